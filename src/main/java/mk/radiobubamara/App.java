package mk.radiobubamara;

import android.app.Application;

import com.orm.SugarContext;

import mk.radiobubamara.models.Radio;
import mk.radiobubamara.network.ApiEndpoints;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the state the screens share: the API, the station shown in details, the slug that plays
 * and whether playback is meant to run.
 */
public class App extends Application {

    /**
     * The radio server's address, for the stations API and the socket. The system property
     * radiobubamara.server points it elsewhere.
     */
    public static final String SERVER = System.getProperty("radiobubamara.server", "http://203.0.113.10:3000");

    private static App instance;

    private ApiEndpoints api;
    private boolean playing;
    private Radio currentStation;
    private String currentlyPlayingSlug;

    public static App get() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        SugarContext.init(this);
        api = new Retrofit.Builder()
                .baseUrl(SERVER)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiEndpoints.class);
    }

    @Override
    public void onTerminate() {
        SugarContext.terminate();
        super.onTerminate();
    }

    public ApiEndpoints getApi() {
        return api;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public Radio getCurrentStation() {
        return currentStation;
    }

    public void setCurrentStation(Radio currentStation) {
        this.currentStation = currentStation;
    }

    public String getCurrentlyPlayingSlug() {
        return currentlyPlayingSlug;
    }

    public void setCurrentlyPlayingSlug(String currentlyPlayingSlug) {
        this.currentlyPlayingSlug = currentlyPlayingSlug;
    }
}
