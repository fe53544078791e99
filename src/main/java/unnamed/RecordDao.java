package unnamed;

import androidx.media3.extractor.text.CuesWithTiming;

import com.google.common.collect.ImmutableList;

/**
 * Cues are looked up by a time in microseconds, except in addCues, which takes the cues.
 */
public interface RecordDao {
    void clear();

    long deleteById(long id);

    ImmutableList getCuesAtTimeUs(long timeUs);

    long insertRecord(long id);

    void discardCuesBeforeTimeUs(long timeUs);

    boolean addCues(CuesWithTiming cues, long currentPositionUs);
}
