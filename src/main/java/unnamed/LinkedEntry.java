package unnamed;

import java.util.ArrayList;

/**
 * Entry of the grouped linked map (ControllerHub kind 8): a key with its values, in a circular
 * list that starts as a ring of itself.
 */
public final class LinkedEntry {
    public final Key key;
    public ArrayList values;
    /**
     * A lone entry links to itself, so insert and unlink need no null checks.
     */
    public LinkedEntry next = this;
    public LinkedEntry prev = this;

    public LinkedEntry(Key key) {
        this.key = key;
    }
}
