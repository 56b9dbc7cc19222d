/*
 * Binds an info group: the group's title goes into a text view, and a grid is shown only when the
 * group's list has entries. The layout includes a divider whose binding, held in mboundView3, is
 * invalidated, checked for pending work, given the lifecycle owner and executed alongside this
 * one. setInfoGroup stores the group and sets dirty bit 0x1, invalidateAll sets 0x2, and
 * executeBindings turns either bit into fresh title text and grid visibility. Nothing is observed,
 * so edits made inside the same InfoGroup appear only after setInfoGroup or invalidateAll runs
 * again.
 */
package app.databinding;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.gridlayout.widget.GridLayout;
import androidx.lifecycle.LifecycleOwner;

import com.teldevo.data.models.details.InfoGroup;
import com.teldevo.data.models.details.InfoListItem;

import java.util.List;

public class InfoGroupBindingImpl extends InfoGroupSummaryViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    @NonNull
    private final app.databinding.PlaceholderBinding mboundView3;
    static {
        // Eleven slots: 0 is the root, 1 the title, 2 the grid, 3 the included divider, and 4 to
        // 10 the id'd views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // Declares that the root, slot 0, contains the details_item_divider layout, and that
        // mapBindings places its binding in slot 3.
        sIncludes.setIncludes(0, 
            new String[]{"details_item_divider"},
            new int[]{3},
            new int[]{LayoutIds.details_item_divider});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.disvLoadingDots, 4);
        sViewsWithIds.put(ViewIds.disvInfoTextPlaceHolder, 5);
        sViewsWithIds.put(ViewIds.disvAiCreditPlaceholder, 6);
        sViewsWithIds.put(ViewIds.disvSpacing, 7);
        sViewsWithIds.put(ViewIds.disvInfoText, 8);
        sViewsWithIds.put(ViewIds.disvAiCredit, 9);
        sViewsWithIds.put(ViewIds.b_show_more, 10);
    }

    public InfoGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private InfoGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 means nothing observable is ever registered, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            , (FrameLayout) bindings[4]
            , (Space) bindings[7]
            , (GridLayout) bindings[2]
            );
        this.gridLayout.setTag(null);
        this.mboundView3 = (app.databinding.PlaceholderBinding) bindings[3];
        setContainedBinding(this.mboundView3);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        // The included binding keeps its own dirty state, so it has to be invalidated separately
        // or its views would not be rebound.
        mboundView3.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the divider counts as well, so anything waiting for no pending bindings
        // also waits for the divider.
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the id that setInfoGroup passes to notifyPropertyChanged is accepted, and any other
        // id returns false. The cast throws for a value that is not an InfoGroup.
        if (58 == variableId) {
            setInfoGroup((InfoGroup) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfoGroup(@Nullable InfoGroup infoGroup) {
        this.infoGroup = infoGroup;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included divider binding uses the same lifecycle owner as this
        // one.
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String infoGroupTitle = null;
        boolean infoGroupListIsEmpty = false;
        int infoGroupListIsEmptyViewVISIBLEViewGONE = 0;
        List<InfoListItem> infoGroupList = null;
        boolean infoGroupListIsEmptyJavaLangObjectNull = false;
        boolean infoGroupListNullOrEmpty = false;
        InfoGroup infoGroup = this.infoGroup;

        // Both 0x1 (a new group) and 0x2 (a full invalidation) recompute the title and list state.
        // A null group leaves both the title and the list null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (infoGroup != null) {
                    // read infoGroup.title
                    infoGroupTitle = infoGroup.getTitle();
                    // read infoGroup.list
                    infoGroupList = infoGroup.getList();
                }


                // read (infoGroup.list) == (null)
                infoGroupListIsEmptyJavaLangObjectNull = (infoGroupList) == (null);
            // In the local copy, 0x8 marks a null list and 0x4 a non-null one. Only 0x4 leads to
            // the isEmpty check below, so isEmpty is never called on null.
            if((dirtyFlags & 0x3L) != 0) {
                if(infoGroupListIsEmptyJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
            // read infoGroup.list.isEmpty() if (infoGroup.list) != (null)
            if ((dirtyFlags & 0x4L) != 0) {

                    if (infoGroupList != null) {
                        // read infoGroup.list.isEmpty()
                        infoGroupListIsEmpty = infoGroupList.isEmpty();
                    }
            }

        // Example: a list of three items gives VISIBLE. An empty list, a null list or a null group
        // gives GONE.
        if ((dirtyFlags & 0x3L) != 0) {
            // read ((infoGroup.list) == (null)) || (infoGroup.list.isEmpty())
            infoGroupListNullOrEmpty = infoGroupListIsEmptyJavaLangObjectNull || infoGroupListIsEmpty;
            if(infoGroupListNullOrEmpty) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
            // read (((infoGroup.list) == (null)) || (infoGroup.list.isEmpty())) ? (View.GONE) : (View.VISIBLE)
            infoGroupListIsEmptyViewVISIBLEViewGONE = ((infoGroupListNullOrEmpty) ? (View.GONE) : (View.VISIBLE));
        }

        // Grid visibility and title are written together. The title is null when the group or its
        // title is null.
        if ((dirtyFlags & 0x3L) != 0) {
                this.gridLayout.setVisibility(infoGroupListIsEmptyViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView1, infoGroupTitle);
        }
        // Runs the divider's pending bindings after this binding's own views have been set.
        executeBindingsOn(mboundView3);
    }
}
