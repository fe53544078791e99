package unnamed;

/** Told when the VOD controller's panels have been hidden. */
public interface PanelListener {
    void onStateChanged();
}
