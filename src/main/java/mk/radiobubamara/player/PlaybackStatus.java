package mk.radiobubamara.player;

/**
 * This class is used for determining the different states of the
 * player's lifecycle.
 * It will facilitate with informing the UI components
 * with updates about the current state of the player.
 */
public class PlaybackStatus {

    /**
     * These are posted as plain strings on the event bus and matched in switch statements, so each
     * value must stay unique.
     */
    public static final String
            LOADING = "PlaybackStatus_LOADING",
            ERROR = "PlaybackStatus_ERROR",
            PLAYING = "PlaybackStatus_PLAYING",
            PAUSED = "PlaybackStatus_PAUSED",
            STOPPED = "PlaybackStatus_STOPPED",
            IDLE = "PlaybackStatus_IDLE";
}
