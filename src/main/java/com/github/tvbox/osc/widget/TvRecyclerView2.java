/*
 * Keeps a pending position and tries to focus it after every layout pass. A position set before
 * its row is laid out still gets focus once the row exists.
 */
package com.github.tvbox.osc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical list for remote-control use: the selected position gets focus once it is laid out.
 */
public class TvRecyclerView2 extends RecyclerView {
    private int selectedPosition = NO_POSITION;

    public TvRecyclerView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        focusSelected();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        focusSelected();
    }

    private void focusSelected() {
        // NO_POSITION means nothing is pending. Without a layout manager there are no rows to look
        // up.
        if (selectedPosition == NO_POSITION || getLayoutManager() == null) {
            return;
        }
        View child = getLayoutManager().findViewByPosition(selectedPosition);
        // Focus is requested only on a row that is found and not yet focused, and only then is the
        // pending position cleared. This stops later layouts from pulling focus back. A missing or
        // already focused row stays pending.
        if (child != null && !child.hasFocus()) {
            child.requestFocus();
            selectedPosition = NO_POSITION;
        }
    }
}
