package unnamed;

import com.github.tvbox.osc.bean.IJKCode;

/**
 * Player factory of the IJK core.
 * Stands in for the IJK player core: its native player is not available here, so playback goes
 * through the Exo-backed player, decoding in hardware when the codec is "硬解码".
 */
public class IjkCoreFactory extends PlayerCoreFactory {
    public IjkCoreFactory(IJKCode codec) {
        super("硬解码".equals(codec.getName()), false);
    }
}
