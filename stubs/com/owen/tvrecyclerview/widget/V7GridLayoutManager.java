// Stand-in for the unserved owen TvRecyclerView library: its grid layout manager, here the
// recyclerview GridLayoutManager it extends.
package com.owen.tvrecyclerview.widget;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public class V7GridLayoutManager extends GridLayoutManager {
    public V7GridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
