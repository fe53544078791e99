/*
 * Five player events, each with its own callback: tracks, write results, failures, metadata, and
 * cues as a raw list.
 */
package unnamed;

import androidx.media3.common.Metadata;

import java.util.List;

/**
 * Player events delivered through SwitchDispatcher.invoke.
 */
public interface PlayerEventListener {
    void onTracksChanged(StorageState tracks);

    void onWriteDone(WriteResult result);

    void onFailure(FailureInfo failure);

    void onMetadata(Metadata metadata);

    void onCues(List cues);
}
