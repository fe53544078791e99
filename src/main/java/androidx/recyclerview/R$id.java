/*
 * Holds the view tag id that the RecyclerView library uses for touch-helper elevation.
 */
package androidx.recyclerview;

public final class R$id {
    private R$id() {
    }

    public static int item_touch_helper_previous_elevation = 2131296587;
}
