package unnamed;

import java.util.ArrayList;

/**
 * A reusable list that goes back to its pool when done.
 */
public class BaseEntryList extends ArrayList<Object> implements PooledEntry {
}
