package unnamed;

import java.util.ArrayList;

public abstract interface ResultListener2 {
    /**
     * The list is a raw ArrayList, so its element types are unchecked.
     */
    abstract void applySelection(ArrayList items, boolean checked);
    abstract void setAllChecked(boolean checked);
}
