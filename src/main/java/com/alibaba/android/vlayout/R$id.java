/*
 * Holds view tag ids that the vlayout library uses on item views.
 */
package com.alibaba.android.vlayout;

public final class R$id {
    private R$id() {
    }

    public static int item_touch_helper_previous_elevation = 2131296587;
    public static int tag_layout_helper_bg = 2131296993;
}
