package unnamed;

import com.orhanobut.hawk.Hawk;

/** Shared TypedHolder instances: the loading dialog, and the custom DoH entries saved in "doh_list". */
public final class Holders {
    public static final TypedHolder loadingDialog = new TypedHolder(3, false);
    /**
     * Read from Hawk once, when the class loads; it is null when nothing is saved.
     */
    public static final TypedHolder doh = new TypedHolder(Hawk.get("doh_list", null), 4);
}
