package unnamed;

/** Defaults of settings stored in Hawk. */
public final class HawkKeys {
    /** "player_speed": the first of the speed choices (2 to 10). */
    public static final int DEFAULT_PLAYER_SPEED = 2;
    /** "play_ad_type": follow the subscription's own rules. */
    public static final int DEFAULT_PLAY_AD_TYPE = 1;
}
