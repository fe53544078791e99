// Stand-in for the unserved owen TvRecyclerView library: a RecyclerView for remote-control use;
// only what the app calls: the selected position, and an item listener told when an item gains
// or loses focus (taps go to the adapter's own listeners).
package com.owen.tvrecyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class TvRecyclerView extends RecyclerView {
    private int selectedPosition;

    public TvRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    /**
     * onItemClick is never called here, while the library also reports item clicks through it.
     */
    public void setOnItemListener(OnItemListener listener) {
        addOnChildAttachStateChangeListener(new OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                view.setOnFocusChangeListener((v, focused) -> {
                    int position = getChildAdapterPosition(v);
                    if (focused) {
                        selectedPosition = position;
                        listener.onItemSelected(TvRecyclerView.this, v, position);
                    } else {
                        listener.onItemPreSelected(TvRecyclerView.this, v, position);
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                view.setOnFocusChangeListener(null);
            }
        });
    }

    public interface OnItemListener {
        void onItemPreSelected(TvRecyclerView parent, View itemView, int position);

        void onItemSelected(TvRecyclerView parent, View itemView, int position);

        void onItemClick(TvRecyclerView parent, View itemView, int position);
    }
}
