package unnamed;

import androidx.fragment.app.Fragment;

/** A fragment with the tag it is shown under. */
public abstract class FragmentOwner {
    public final Fragment fragment;
    public final String tag;

    /**
     * Both the fragment and its tag are fixed for the owner's life.
     */
    public FragmentOwner(Fragment fragment, String tag) {
        this.fragment = fragment;
        this.tag = tag;
    }
}
