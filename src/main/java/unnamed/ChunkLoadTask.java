package unnamed;

import androidx.media3.common.Format;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSourceUtil;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.StatsDataSource;
import androidx.media3.exoplayer.source.chunk.Chunk;
import androidx.media3.exoplayer.source.chunk.ChunkExtractor;
import androidx.media3.extractor.DefaultExtractorInput;
import androidx.media3.extractor.PositionHolder;

import java.io.IOException;

/**
 * Loads one chunk, resuming from bytesLoaded after a cancel or an error.
 */
public final class ChunkLoadTask extends Chunk {
    public long bytesLoaded;
    public volatile boolean canceled;
    public final LoaderHolder callback;
    public ChunkExtractor.TrackOutputProvider format;

    public ChunkLoadTask(DataSource dataSource, DataSpec trackFormat, Format resultPosition, int callbackResult, Object resultHolder2, LoaderHolder callback) {
        super(dataSource, trackFormat, 2, resultPosition, callbackResult, resultHolder2, -9223372036854775807L, -9223372036854775807L);
        this.callback = callback;
    }

    @Override
    public final void load() throws IOException {
        // Initialization happens only on a fresh start; a resumed load keeps the state it already
        // has.
        if (this.bytesLoaded == 0L) {
            LoaderHolder loaderHolder = this.callback;
            ChunkExtractor.TrackOutputProvider mediaFormatInfo = this.format;
            ((ChunkSource) loaderHolder).init(mediaFormatInfo, -9223372036854775807L, -9223372036854775807L);
        }
        try {
            // The request starts bytesLoaded bytes in, so a retry skips the data already read.
            DataSpec loadDataSpec = this.dataSpec.subrange(this.bytesLoaded);
            StatsDataSource chunkDataFactory = this.dataSource;
            DefaultExtractorInput loadEventInfo = new DefaultExtractorInput(chunkDataFactory, loadDataSpec.position, chunkDataFactory.open(loadDataSpec));
            try {
                // canceled is volatile so a cancelLoad call from another thread stops this loop
                // between reads.
                while (!this.canceled) {
                    ChunkSource chunkSource = (ChunkSource) this.callback;
                    PositionHolder positionHolder = ChunkSource.POSITION_HOLDER;
                    int result = chunkSource.track.read(loadEventInfo, positionHolder);
                    // A result of 1 must never come back here; the check fails on it.
                    Checks2.checkState(true ^ result == 1);
                    // 0 means more data is to be read
                    if (result != 0) {
                        break;
                    }
                }
            } finally {
                // Runs even on an exception, so a later call resumes at the last read position.
                this.bytesLoaded = loadEventInfo.getPosition() - this.dataSpec.position;
            }
        } finally {
            // The chunk factory is released whether the read succeeds or fails.
            DataSourceUtil.closeQuietly(this.dataSource);
        }
    }

    @Override
    public final void cancelLoad() {
        this.canceled = true;
    }
}
