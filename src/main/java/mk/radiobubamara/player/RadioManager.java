package mk.radiobubamara.player;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * The one shared link to RadioService: every screen that calls with() reaches the service that
 * bind() connected.
 */
public class RadioManager {

    private static RadioManager instance;

    private final Context context;
    private RadioService service;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            service = ((RadioService.LocalBinder) binder).getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
        }
    };

    private RadioManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static RadioManager with(Context context) {
        if (instance == null) {
            instance = new RadioManager(context);
        }
        return instance;
    }

    public void bind() {
        context.bindService(new Intent(context, RadioService.class), connection, Context.BIND_AUTO_CREATE);
    }

    public void unbind() {
        context.unbindService(connection);
        service = null;
    }

    /**
     * Plays url, or toggles it between playing and paused when it is the stream already loaded.
     */
    public void playOrPause(String url) {
        if (service != null) {
            service.playOrPause(url);
        }
    }
}
