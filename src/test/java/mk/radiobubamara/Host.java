package mk.radiobubamara;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import com.squareup.picasso.Picasso;

import mk.radiobubamara.player.RadioManager;
import mk.radiobubamara.player.RadioService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The host's part, which a device and the radio server play outside the app: the radio server's
 * stand-in from stubs/ on the address that radiobubamara.server names, the binding of the app's
 * service, a device MediaPlayer that knows every stream, and the main looper running.
 */
public final class Host {

    private static Process server;

    public static void startServer() throws Exception {
        if (server != null && server.isAlive()) {
            return;
        }
        String port = App.SERVER.substring(App.SERVER.lastIndexOf(':') + 1);
        server = new ProcessBuilder("node", "stubs/server.js", port).redirectErrorStream(true).start();
        String line = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
        if (line == null || !line.startsWith("radio server stub")) {
            throw new IllegalStateException("stubs/server.js did not start: " + line);
        }
        final Process started = server;
        Runtime.getRuntime().addShutdownHook(new Thread(started::destroy));
    }

    public static void stopServer() throws Exception {
        server.destroy();
        server.waitFor();
    }

    /** What a device does before the app's screens start: a new process, its service bound. */
    public static void startDevice() throws Exception {
        for (Field singleton : new Field[] {RadioManager.class.getDeclaredField("instance"),
                Picasso.class.getDeclaredField("singleton")}) {
            singleton.setAccessible(true);
            singleton.set(null, null);
        }
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        RadioService service = Robolectric.setupService(RadioService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), RadioService.class), service.onBind(null));
    }

    /** Runs the main looper, as the app's other threads post to it, until the condition holds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        fail("timed out");
    }

    /** Sends a song update to the radio server's stand-in. */
    public static void postSong(String json) {
        try {
            HttpURLConnection post = (HttpURLConnection) new URL(App.SERVER + "/song").openConnection();
            post.setDoOutput(true);
            post.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
            post.getInputStream().close();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
