package unnamed;

import androidx.media3.common.DeviceInfo;

import java.util.List;

/**
 * Player state written by events: the output device, the loaded items and running sizes.
 */
public final class StateRecord implements MutableState {
    /**
     * Null by default; no device is known until an event writes one.
     */
    public DeviceInfo device;
    public List session;
    public int count;
    public long total;
}
