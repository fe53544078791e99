package unnamed;

import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;

import java.io.IOException;

/**
 * Load and DRM events of a child media source (media3 MediaSourceEventListener and
 * DrmSessionEventListener under ControllerHub's names).
 */
public interface PageCallback {
    void onPageFailed(int pageType, MediaPeriodId tab, LoadEventInfo request, MediaLoadData status, IOException ioException, boolean flag);

    void onPageLoaded(int pageType, MediaPeriodId tab);

    void onItemSelected(int pageType, MediaPeriodId tab, LoadEventInfo request, MediaLoadData status);

    void onRecordChanged(int pageType, MediaPeriodId tab, MediaLoadData status);

    void onWriteComplete(int pageType, MediaPeriodId tab, LoadEventInfo request, MediaLoadData status);

    void onPageStarted(int pageType, MediaPeriodId tab);

    void onPageFinished(int pageType, MediaPeriodId tab);

    void onPageRedirect(int pageType, MediaPeriodId tab);

    void onPageError(int kind, MediaPeriodId tab, Exception exception);

    void onPageDone(int pageType, MediaPeriodId tab, MediaLoadData status);

    void onPageSuccess(int kind, MediaPeriodId tab, LoadEventInfo request, MediaLoadData status);

    void onPageRetry(int kind, MediaPeriodId tab, int gravity);
}
