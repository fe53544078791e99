package unnamed;

/**
 * The pooled list handed out by EntryPool.
 */
public final class EntryList extends BaseEntryList {
}
