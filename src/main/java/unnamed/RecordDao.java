package unnamed;

/**
 * Records are addressed by long id, except in update, which takes a SourceKey.
 */
public interface RecordDao {
    void clear();

    long deleteById(long id);

    BaseImmutableList findById(long id);

    long insertRecord(long id);

    void touchRecord(long id);

    boolean update(SourceKey id, long updateTime);
}
