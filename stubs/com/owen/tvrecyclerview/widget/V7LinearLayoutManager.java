// Stand-in for the unserved owen TvRecyclerView library: its linear layout manager, here the
// recyclerview LinearLayoutManager it extends.
package com.owen.tvrecyclerview.widget;

import androidx.recyclerview.widget.LinearLayoutManager;

public class V7LinearLayoutManager extends LinearLayoutManager {
    public V7LinearLayoutManager(int orientation) {
        super(null, orientation, false);
    }
}
