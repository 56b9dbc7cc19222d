/*
 * Maps the seven contact-form layouts to their binding classes. layoutCodes turns a layout
 * resource ID into a local code from 1 to 7. The switch then checks that the view's tag equals the
 * single string for that layout before building the binding. getLayoutId maps those same tag
 * strings back to layout IDs, and convertBrIdToString knows only "_all". The tables are static,
 * filled once, and shared by all instances.
 */
package com.teldevo.feature.contactform;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import contactform.ContactLayouts;

import app.databinding3.CheckBoxBindingImpl;
import app.databinding3.ContactFormFragmentBindingImpl;
import app.databinding3.FlexboxLayoutBindingImpl;
import app.databinding3.InputFieldAltBindingImpl;
import app.databinding3.InputFieldBindingImpl;
import app.databinding3.InputFieldLastBindingImpl;
import app.databinding3.LinearLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Codes start at 1 because SparseIntArray.get returns 0 for a missing key, and 0 must mean
   * "unknown layout".
   */
  private static final int LAYOUT_CONTACTFORMCHECKBOXITEM = 1;

  private static final int LAYOUT_CONTACTFORMDATEPICKERITEM = 2;

  private static final int LAYOUT_CONTACTFORMFRAGMENT = 3;

  private static final int LAYOUT_CONTACTFORMINPUTITEM = 4;

  private static final int LAYOUT_CONTACTFORMMESSAGEITEM = 5;

  private static final int LAYOUT_CONTACTFORMRADIOITEM = 6;

  private static final int LAYOUT_CONTACTFORMSELECTITEM = 7;

  /**
   * The capacity of 7 matches the seven entries put below; each layout maps to a distinct code.
   */
  private static final SparseIntArray layoutCodes = new SparseIntArray(7);

  static {
    layoutCodes.put(ContactLayouts.contact_form_checkbox_item, LAYOUT_CONTACTFORMCHECKBOXITEM);
    layoutCodes.put(ContactLayouts.contact_form_date_picker_item, LAYOUT_CONTACTFORMDATEPICKERITEM);
    layoutCodes.put(ContactLayouts.contact_form_fragment, LAYOUT_CONTACTFORMFRAGMENT);
    layoutCodes.put(ContactLayouts.contact_form_input_item, LAYOUT_CONTACTFORMINPUTITEM);
    layoutCodes.put(ContactLayouts.contact_form_message_item, LAYOUT_CONTACTFORMMESSAGEITEM);
    layoutCodes.put(ContactLayouts.contact_form_radio_item, LAYOUT_CONTACTFORMRADIOITEM);
    layoutCodes.put(ContactLayouts.contact_form_select_item, LAYOUT_CONTACTFORMSELECTITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout ID not listed in layoutCodes gives 0 and falls through to return null, letting
    // another mapper handle it.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // For example, ContactLayouts.contact_form_date_picker_item gives code 2, and the tag
      // "layout/contact_form_date_picker_item_0" builds an InputFieldBindingImpl. Any other
      // non-null tag throws IllegalArgumentException. A case either returns or throws, so none
      // falls through to the next.
      switch(localizedLayoutId) {
        case  LAYOUT_CONTACTFORMCHECKBOXITEM: {
          if ("layout/contact_form_checkbox_item_0".equals(tag)) {
            return new CheckBoxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contact_form_checkbox_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTACTFORMDATEPICKERITEM: {
          if ("layout/contact_form_date_picker_item_0".equals(tag)) {
            return new InputFieldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contact_form_date_picker_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTACTFORMFRAGMENT: {
          if ("layout/contact_form_fragment_0".equals(tag)) {
            return new ContactFormFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contact_form_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTACTFORMINPUTITEM: {
          if ("layout/contact_form_input_item_0".equals(tag)) {
            return new InputFieldAltBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contact_form_input_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTACTFORMMESSAGEITEM: {
          if ("layout/contact_form_message_item_0".equals(tag)) {
            return new LinearLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contact_form_message_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTACTFORMRADIOITEM: {
          if ("layout/contact_form_radio_item_0".equals(tag)) {
            return new FlexboxLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contact_form_radio_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTACTFORMSELECTITEM: {
          if ("layout/contact_form_select_item_0".equals(tag)) {
            return new InputFieldLastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contact_form_select_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // The empty check comes first so that views[0] below cannot be out of range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    // For a known layout only the first view's tag is checked, and the method returns null whether
    // or not the check passes.
    if(localizedLayoutId > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list and the four mappers in it are created anew on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.teldevo.feature.shared.DataBinderMapperImpl());
    result.add(new com.teldevo.shared.common.DataBinderMapperImpl());
    result.add(new com.teldevo.shared.view.android.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any ID other than 0.
    String tmpVal = BrIdLookup.brIdNames.get(localId);
    return tmpVal;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0. For example, "layout/contact_form_radio_item_0" gives
    // ContactLayouts.contact_form_radio_item.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagLookup.layoutIdsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The table is built when brIdNames is first read, since a nested class initializes on first use
   * of its static field. The abstract modifier keeps the holder from being instantiated.
   */
  private abstract static class BrIdLookup {
    static final SparseArray<String> brIdNames = new SparseArray<String>(1);

    static {
      brIdNames.put(0, "_all");
    }
  }

  /**
   * These seven tags must match the switch's strings and layoutCodes' keys, so a new layout needs
   * an entry in all three places.
   */
  private abstract static class LayoutTagLookup {
    static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(7);

    static {
      layoutIdsByTag.put("layout/contact_form_checkbox_item_0", ContactLayouts.contact_form_checkbox_item);
      layoutIdsByTag.put("layout/contact_form_date_picker_item_0", ContactLayouts.contact_form_date_picker_item);
      layoutIdsByTag.put("layout/contact_form_fragment_0", ContactLayouts.contact_form_fragment);
      layoutIdsByTag.put("layout/contact_form_input_item_0", ContactLayouts.contact_form_input_item);
      layoutIdsByTag.put("layout/contact_form_message_item_0", ContactLayouts.contact_form_message_item);
      layoutIdsByTag.put("layout/contact_form_radio_item_0", ContactLayouts.contact_form_radio_item);
      layoutIdsByTag.put("layout/contact_form_select_item_0", ContactLayouts.contact_form_select_item);
    }
  }
}
