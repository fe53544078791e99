package unnamed;

/**
 * Role marker: several classes implement it with different methods; only the noisy-audio callback
 * is declared, empty for those that play nothing.
 */
public interface Notifier {
    /** Audio is about to become noisy (e.g. headphones unplugged); players pause here. */
    default void onAudioBecomingNoisy() {
    }
}
