// Stand-in for the unserved owen TvRecyclerView library: a RecyclerView for remote-control use;
// only what the app calls (a plain RecyclerView here).
package com.owen.tvrecyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class TvRecyclerView extends RecyclerView {
    public TvRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
