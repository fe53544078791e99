package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

/** A platform ContentInfo seen through ContentInfoCompat: the wrapped info, its clip, flags and source. */
public interface RootHolder {
    ContentInfo getInfo();

    ClipData getClip();

    /**
     * The flags and source values are ContentInfo's constants.
     */
    int getFlags();

    int getSource();
}
