/*
 * Data binding mapper for this module, with no binding layouts registered here: its layout and tag
 * tables start empty, so getDataBinder returns null on every path that does not throw, and
 * getLayoutId returns 0. The one binding id it can name is 0, which maps to "_all".
 * collectDependencies points data binding at the base adapters mapper, so lookups can go on to
 * that mapper.
 */
package com.teldevo.shared.view.android;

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
  private static final SparseIntArray tagRequiredLayouts = new SparseIntArray(0);
  private static abstract class LayoutIds {
      static final HashMap layoutIds = new HashMap(0);
  }

  private static abstract class BrIdNames {
      static final SparseArray names = new SparseArray(1);
      static {
          names.put(0, "_all");
      }
  }

  public DataBinderMapperImpl() {
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
   int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, and this table is empty, so the call ends in
    // a null return.
    if (tagRequiredLayouts.get(layoutId) > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    } else {
      return null;
    }

    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
   int layoutId) {
      // A null or empty array returns null before views[0] is read.
      if (views == null || views.length == 0) {
          return null;
      }
      if (tagRequiredLayouts.get(layoutId) > 0) {
        if (views[0].getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        return null;
      }
      return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Listing the base adapters mapper lets the data binding lookup consult it as well as this
    // one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localizedId) {
    // Only id 0 is mapped, to "_all"; any other id gives null.
    return (String) BrIdNames.names.get(localizedId);
  }

  @Override
  public int getLayoutId(String tag) {
      // A null tag, or a tag missing from the empty map, yields layout id 0.
      if (tag == null) {
          return 0;
      }
      Integer tmpVal = (Integer) LayoutIds.layoutIds.get(tag);
      return tmpVal == null ? 0 : tmpVal;
  }
}
