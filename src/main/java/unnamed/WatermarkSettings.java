package unnamed;

/**
 * Shared settings of the first-run watermark: its text, colour, size (sp) and angle.
 */
public final class WatermarkSettings {
    public static WatermarkSettings instance;
    public String watermark;
    public int textColor;
    public float textSize;
    public float rotation;

    /**
     * Creates the shared instance on the first call; every later call returns that same object.
     */
    public static WatermarkSettings getInstance() {
        if (instance == null) {
            instance = new WatermarkSettings();
        }
        return instance;
    }
}
