package com.github.tvbox.osc.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.tvbox.osc.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.SpanItem;

/**
 * Items of the home grid, each shown by its name; each item says how many grid columns it spans.
 */
public class HomeMultipleItemQuickAdapter extends BaseQuickAdapter<SpanItem, BaseViewHolder> {
    /**
     * The list handed to the adapter as its data; changes need a notify call to show.
     */
    public final List<SpanItem> items;

    public HomeMultipleItemQuickAdapter() {
        this(new ArrayList<>());
    }

    /**
     * Private, so items is always the list given to super.
     */
    private HomeMultipleItemQuickAdapter(List<SpanItem> items) {
        super(R.layout.item_home, items);
        this.items = items;
    }

    @Override
    protected void convert(BaseViewHolder holder, SpanItem item) {
        holder.setText(R.id.tvName, item.name);
    }
}
