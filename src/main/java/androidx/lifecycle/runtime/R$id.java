/*
 * Holds the view tag id that the lifecycle runtime library uses for its stored owner.
 */
package androidx.lifecycle.runtime;

public final class R$id {
    private R$id() {
    }

    public static int view_tree_lifecycle_owner = 2131297233;
}
