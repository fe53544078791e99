/*
 * Loads one media chunk by feeding bytes from a data source through an extractor, and can resume
 * after an interrupted attempt. On the first load, before any bytes are counted, the extractor
 * (held as a ChunkSource) is initialised with the track output provider. Each load then opens the
 * data spec from the bytes already loaded and lets the extractor read until it returns something
 * other than 0 or the task is canceled. The loaded byte count is updated in a finally block, so a
 * failed or canceled read still records its progress, and the data source is closed in an outer
 * finally block.
 */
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

public final class ChunkLoadTask extends Chunk {
    public long bytesLoaded;
    public volatile boolean canceled;
    public final LoaderHolder chunkExtractor;
    public ChunkExtractor.TrackOutputProvider trackOutputProvider;

    public ChunkLoadTask(DataSource dataSource, DataSpec dataSpec, Format trackFormat, int trackSelectionReason, Object trackSelectionData, LoaderHolder chunkExtractor) {
        // Passes data type 2 and, for both start and end times, Long.MIN_VALUE + 1, the value
        // media3 uses for an unset time.
        super(dataSource, dataSpec, 2, trackFormat, trackSelectionReason, trackSelectionData, -9223372036854775807L, -9223372036854775807L);
        this.chunkExtractor = chunkExtractor;
    }

    @Override
    public final void load() throws IOException {
        // Initialisation happens only while nothing has been loaded, so a retried load continues
        // without resetting the extractor.
        if (this.bytesLoaded == 0L) {
            LoaderHolder loaderHolder = this.chunkExtractor;
            ChunkExtractor.TrackOutputProvider trackOutputProvider = this.trackOutputProvider;
            ((ChunkSource) loaderHolder).init(trackOutputProvider, -9223372036854775807L, -9223372036854775807L);
        }
        try {
            // Skipping the bytes already read lets a retry continue where the previous attempt
            // stopped, and the input's position starts at that absolute offset.
            DataSpec loadDataSpec = this.dataSpec.subrange(this.bytesLoaded);
            StatsDataSource statsDataSource = this.dataSource;
            DefaultExtractorInput input = new DefaultExtractorInput(statsDataSource, loadDataSpec.position, statsDataSource.open(loadDataSpec));
            try {
                // The volatile flag is checked before each read, so a cancelLoad call from another
                // thread stops the loop after the current read.
                while (!this.canceled) {
                    ChunkSource chunkSource = (ChunkSource) this.chunkExtractor;
                    PositionHolder positionHolder = ChunkSource.POSITION_HOLDER;
                    int result = chunkSource.extractor.read(input, positionHolder);
                    // An extractor result of 1 requests a seek, which this loop cannot serve, so
                    // it fails the state check.
                    Checks2.checkState(true ^ result == 1);
                    // 0 means more data is to be read
                    if (result != 0) {
                        break;
                    }
                }
            } finally {
                // Progress is stored relative to the spec's start: with spec position 1000 and
                // input position 1500, 500 bytes count as loaded and the next subrange starts
                // there.
                this.bytesLoaded = input.getPosition() - this.dataSpec.position;
            }
        } finally {
            DataSourceUtil.closeQuietly(this.dataSource);
        }
    }

    @Override
    public final void cancelLoad() {
        // Only sets the flag; the load loop notices it before its next read.
        this.canceled = true;
    }
}
