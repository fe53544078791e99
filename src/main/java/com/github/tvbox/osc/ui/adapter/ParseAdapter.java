/*
 * Binds each ParseBean to the shared home item layout, writing only its name; the list starts
 * empty and is filled through the base adapter.
 */
package com.github.tvbox.osc.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.ParseBean;

/** The config's parsers, each shown by its name. */
public class ParseAdapter extends BaseQuickAdapter<ParseBean, BaseViewHolder> {
    public ParseAdapter() {
        super(R.layout.item_home);
    }

    @Override
    protected void convert(BaseViewHolder holder, ParseBean item) {
        // The getter's name is shown as given, with no formatting.
        holder.setText(R.id.tvName, item.getName());
    }
}
