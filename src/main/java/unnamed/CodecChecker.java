package unnamed;

import android.media.MediaCodecInfo;

/** The device's codec list (media3 MediaCodecListCompat): its codecs and what they support. */
public interface CodecChecker {
    int getCodecCount();

    /**
     * index runs from 0 to getCodecCount() - 1.
     */
    MediaCodecInfo getCodecInfo(int index);

    boolean isSecurePlayback(String name, String mime, MediaCodecInfo.CodecCapabilities caps);

    boolean isSupported(String mime, MediaCodecInfo.CodecCapabilities caps);
}
