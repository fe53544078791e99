package unnamed;

import androidx.activity.result.ActivityResultLauncher;

import java.io.IOException;

/**
 * Holders of a resource made once and handed out again: a rewindable stream, a launcher, a codec
 * adapter, an engine job.
 */
public interface BufferedCallback {
    void onRefresh();

    /**
     * May throw IOException while making or rewinding the resource.
     */
    Object onPlaybackCancel() throws IOException;

    ActivityResultLauncher getLauncher();

    CodecAdapter onCreateRenderer(Placeholder3 trackAdapter) throws IOException;

    Object createSession();
}
