package unnamed;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;

/**
 * A set of {@link Option}s for configuring how GIFs are decoded.
 */
public abstract class GifOptions {

    /**
     * Defaults to DecodeFormat.DEFAULT. The string is the option's key.
     */
    public static final Option DECODE_FORMAT = Option.memory(
            "com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat", DecodeFormat.DEFAULT);

    /**
     * Animation stays on unless this is set to true.
     */
    public static final Option DISABLE_ANIMATION = Option.memory(
            "com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation", Boolean.FALSE);

}
