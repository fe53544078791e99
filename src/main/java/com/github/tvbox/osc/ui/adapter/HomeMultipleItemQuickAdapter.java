package com.github.tvbox.osc.ui.adapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.SpanItem;

/**
 * Items of the home grid; each item says how many grid columns it spans.
 */
public class HomeMultipleItemQuickAdapter {
    public final List<SpanItem> items = new ArrayList<>();
}
