package unnamed;

import androidx.media3.extractor.text.CuesWithTiming;

import com.google.common.collect.ImmutableList;

/**
 * Records are addressed by long id, except in update, which takes a SourceKey.
 */
public interface RecordDao {
    void clear();

    long deleteById(long id);

    ImmutableList findById(long id);

    long insertRecord(long id);

    void touchRecord(long id);

    boolean update(CuesWithTiming id, long updateTime);
}
