package unnamed;

/**
 * A set of {@link Option}s for configuring how GIFs are decoded.
 */
public abstract class GifOptions {

    /**
     * Defaults to DecodeFormat.DEFAULT. The string is the option's key.
     */
    public static final Option DECODE_FORMAT = Option.of(DecodeFormat.DEFAULT,
            "com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat");

    /**
     * Animation stays on unless this is set to true.
     */
    public static final Option DISABLE_ANIMATION = Option.of(Boolean.FALSE,
            "com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation");

}
