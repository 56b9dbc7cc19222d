/*
 * Data binding mapper for a module with no binding layouts of its own. Its layout and tag tables
 * are empty, so getDataBinder builds no binding and getLayoutId returns 0 for every tag.
 * collectDependencies lists the mappers of the base adapters library and two other modules so the
 * data binding runtime also consults them. convertBrIdToString knows only id 0, "_all".
 */
package com.teldevo.feature.shared;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final SparseIntArray layoutIds = new SparseIntArray(0);

    private static abstract class BrIdLookup {
        static final SparseArray brIdNames = new SparseArray(1);

        static {
            brIdNames.put(0, "_all");
        }
    }

    private static abstract class LayoutIdLookup {
        static final HashMap layoutIdMap = new HashMap(0);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        // layoutIds is empty, so get returns 0 for any id and the method returns null without
        // reading the tag.
        if (layoutIds.get(layoutId) <= 0 || view.getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        // The checks run left to right, so a null or empty array returns null before views[0] is
        // read.
        if (views == null || views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public List collectDependencies() {
        ArrayList arrayList = new ArrayList(3);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.teldevo.shared.common.DataBinderMapperImpl());
        arrayList.add(new com.teldevo.shared.view.android.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for any id other than 0.
        return (String) BrIdLookup.brIdNames.get(localId);
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // The map is empty, so any non-null tag also yields 0.
        Integer layoutId = (Integer) LayoutIdLookup.layoutIdMap.get(tag);
        return layoutId != null ? layoutId.intValue() : 0;
    }
}
