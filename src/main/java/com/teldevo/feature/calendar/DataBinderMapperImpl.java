/*
 * Maps calendar layout resources to their binding classes. A layout ID is turned into a small
 * local code through layoutCodes. The view's tag must then equal the one string expected for that
 * layout before the matching binding is built. getLayoutId goes the other way, from tag string to
 * layout ID, and convertBrIdToString names binding-variable IDs. All tables are static, filled
 * once, and shared by every instance.
 */
package com.teldevo.feature.calendar;

import calendar.LayoutIds;

import app.calendar.binding.CalendarActivityBindingImpl;
import app.calendar.binding.CalendarTabsFragmentBindingImpl;
import app.calendar.binding.CalendarValuesBindingImpl;
import app.calendar.binding.PillViewBindingImpl;
import app.calendar.binding.RecyclerViewBindingImpl;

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
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 stays free
   * to mean "not a layout of this module".
   */
  private static final int LAYOUT_CALENDARACTIVITY = 1;

  private static final int LAYOUT_CALENDARBOTTOMSHEET = 2;

  private static final int LAYOUT_CALENDARBOTTOMSHEETWITHOUTPADDING = 3;

  private static final int LAYOUT_CALENDARTABSFRAGMENT = 4;

  private static final int LAYOUT_PILLVIEW = 5;

  private static final SparseIntArray layoutCodes = new SparseIntArray(5);

  static {
    layoutCodes.put(LayoutIds.calendar_activity, LAYOUT_CALENDARACTIVITY);
    layoutCodes.put(LayoutIds.calendar_bottom_sheet, LAYOUT_CALENDARBOTTOMSHEET);
    layoutCodes.put(LayoutIds.calendar_bottom_sheet_without_padding, LAYOUT_CALENDARBOTTOMSHEETWITHOUTPADDING);
    layoutCodes.put(LayoutIds.calendar_tabs_fragment, LAYOUT_CALENDARTABSFRAGMENT);
    layoutCodes.put(LayoutIds.pill_view, LAYOUT_PILLVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unregistered layout ID yields 0, so the block is skipped and null is returned.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag. For example, LayoutIds.calendar_bottom_sheet gives code
      // 2, and the tag "layout/calendar_bottom_sheet_0" builds a CalendarValuesBindingImpl. Any
      // other non-null tag throws IllegalArgumentException rather than returning null.
      switch(localizedLayoutId) {
        case  LAYOUT_CALENDARACTIVITY: {
          if ("layout/calendar_activity_0".equals(tag)) {
            return new CalendarActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for calendar_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CALENDARBOTTOMSHEET: {
          if ("layout/calendar_bottom_sheet_0".equals(tag)) {
            return new CalendarValuesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for calendar_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_CALENDARBOTTOMSHEETWITHOUTPADDING: {
          if ("layout/calendar_bottom_sheet_without_padding_0".equals(tag)) {
            return new RecyclerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for calendar_bottom_sheet_without_padding is invalid. Received: " + tag);
        }
        case  LAYOUT_CALENDARTABSFRAGMENT: {
          if ("layout/calendar_tabs_fragment_0".equals(tag)) {
            return new CalendarTabsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for calendar_tabs_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PILLVIEW: {
          if ("layout/pill_view_0".equals(tag)) {
            return new PillViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pill_view is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // This early return makes sure views[0] is read only when at least one view exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    // Only the first view's tag is checked, and even when it passes, no binding is built and null
    // is returned.
    if(localizedLayoutId > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list of new mapper instances is built on each call, so changing one result never
    // affects the next.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.teldevo.feature.shared.DataBinderMapperImpl());
    result.add(new com.teldevo.shared.common.DataBinderMapperImpl());
    result.add(new com.teldevo.shared.view.android.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for IDs outside the table, so only 0 and 1 have names.
    return BrIdLookup.brIdNames.get(localId);
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0. For example, "layout/pill_view_0" gives
    // LayoutIds.pill_view.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagLookup.layoutIdsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * This holder's table is built on first access to brIdNames, because a nested class initializes
   * on first use of its static field.
   */
  private abstract static class BrIdLookup {
    static final SparseArray<String> brIdNames = new SparseArray<String>(2);

    static {
      brIdNames.put(0, "_all");
      brIdNames.put(1, "viewModel");
    }
  }

  /**
   * These five tags match the strings the switch compares against, so adding a layout needs
   * entries here, in layoutCodes and in the switch.
   */
  private abstract static class LayoutTagLookup {
    static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(5);

    static {
      layoutIdsByTag.put("layout/calendar_activity_0", LayoutIds.calendar_activity);
      layoutIdsByTag.put("layout/calendar_bottom_sheet_0", LayoutIds.calendar_bottom_sheet);
      layoutIdsByTag.put("layout/calendar_bottom_sheet_without_padding_0", LayoutIds.calendar_bottom_sheet_without_padding);
      layoutIdsByTag.put("layout/calendar_tabs_fragment_0", LayoutIds.calendar_tabs_fragment);
      layoutIdsByTag.put("layout/pill_view_0", LayoutIds.pill_view);
    }
  }
}
