/*
 * Supplies the data-binding mapper list for the app. It returns a new single-entry list holding
 * the base adapters mapper, so lookups are handled there.
 */
package com.github.tvbox.osc;

import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.List;

import unnamed.DataBinderMapperBase;

public class DataBinderMapperImpl extends DataBinderMapperBase {
    static {
        new SparseIntArray(0);
    }

    @Override
    public final List collectMappers() {
        ArrayList mappers = new ArrayList(1);
        mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return mappers;
    }
}
