package unnamed;

import androidx.media3.common.C;
import androidx.media3.exoplayer.source.chunk.ChunkExtractor;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.TrackOutput;

/**
 * Runs one extractor over chunks, handing the tracks it finds to the chunk's track output
 * provider.
 */
public final class ChunkSource implements LoaderHolder, ExtractorOutput {
    /** Takes the extractor's seek requests, which a chunk read does not follow. */
    public static final PositionHolder POSITION_HOLDER = new PositionHolder();

    public final Extractor extractor;
    /**
     * Replaced on every init, so tracks go to the current chunk's provider.
     */
    public ChunkExtractor.TrackOutputProvider trackOutputProvider;
    /**
     * extractor.init runs once per extractor; later chunks seek instead.
     */
    public boolean initialized;

    public ChunkSource(Extractor extractor) {
        this.extractor = extractor;
    }

    /** The first chunk initializes the extractor; later ones seek it to their start. */
    public void init(ChunkExtractor.TrackOutputProvider trackOutputProvider, long startTimeUs, long endTimeUs) {
        this.trackOutputProvider = trackOutputProvider;
        if (!initialized) {
            extractor.init(this);
            initialized = true;
        } else {
            // The first argument is the byte position 0. With no start time (C.TIME_UNSET), the
            // extractor seeks to time 0.
            extractor.seek(0, startTimeUs == C.TIME_UNSET ? 0 : startTimeUs);
        }
    }

    @Override
    public TrackOutput track(int id, int type) {
        // Called by the extractor while it reads, after init has set the provider.
        return trackOutputProvider.track(id, type);
    }

    @Override
    public void endTracks() {
    }

    @Override
    public void seekMap(SeekMap seekMap) {
    }
}
