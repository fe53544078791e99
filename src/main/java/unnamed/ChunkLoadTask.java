package unnamed;

import java.io.IOException;

/**
 * Loads one chunk, resuming from bytesLoaded after a cancel or an error.
 */
public final class ChunkLoadTask extends BaseLoadable {
    public long bytesLoaded;
    public volatile boolean canceled;
    public final LoaderHolder callback;
    public MediaFormatInfo format;

    public ChunkLoadTask(DataSourceHandle dataSource, DataSpecInfo trackFormat, androidx.media3.common.u5207u52ffu4ed8u8d39u8d2du4e70 resultPosition, int callbackResult, Object resultHolder2, LoaderHolder callback) {
        super(dataSource, trackFormat, 2, resultPosition, callbackResult, resultHolder2, -9223372036854775807L, -9223372036854775807L);
        this.callback = callback;
    }

    @Override
    public final void load() throws IOException {
        // Initialization happens only on a fresh start; a resumed load keeps the state it already
        // has.
        if (this.bytesLoaded == 0L) {
            LoaderHolder loaderHolder = this.callback;
            MediaFormatInfo mediaFormatInfo = this.format;
            ((ChunkSource) loaderHolder).init(mediaFormatInfo, -9223372036854775807L, -9223372036854775807L);
        }
        try {
            // The request starts bytesLoaded bytes in, so a retry skips the data already read.
            DataSpecInfo loadDataSpec = this.dataSource.getLoadDataSpec(this.bytesLoaded);
            ChunkDataFactory chunkDataFactory = this.chunkFactory;
            LoadEventInfo loadEventInfo = new LoadEventInfo(chunkDataFactory, loadDataSpec.position, chunkDataFactory.createRequest(loadDataSpec));
            try {
                // canceled is volatile so a cancelLoad call from another thread stops this loop
                // between reads.
                while (!this.canceled) {
                    ChunkSource chunkSource = (ChunkSource) this.callback;
                    PositionHolder positionHolder = ChunkSource.POSITION_HOLDER;
                    int result = chunkSource.track.readChunk(loadEventInfo, positionHolder);
                    // A result of 1 must never come back here; the check fails on it.
                    Checks2.check(true ^ result == 1);
                    // 0 means more data is to be read
                    if (result != 0) {
                        break;
                    }
                }
            } finally {
                // Runs even on an exception, so a later call resumes at the last read position.
                this.bytesLoaded = loadEventInfo.endPosition - this.dataSource.position;
            }
        } finally {
            // The chunk factory is released whether the read succeeds or fails.
            Releaser.release(this.chunkFactory);
        }
    }

    @Override
    public final void cancelLoad() {
        this.canceled = true;
    }
}
