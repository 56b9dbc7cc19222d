/*
 * Wires the story intro backdrop layout to its binding class. mapBindings collects the root and
 * the eleven id-mapped views into a slot array, and the private constructor hands them, typed, to
 * the parent. The only state is one long, dirtyFlags, guarded by this object's lock: invalidateAll
 * sets it and asks for a rebind, hasPendingBindings reads it, and executeBindings resets it to
 * zero. Construction runs invalidateAll once, so a first rebind is requested right away.
 */
package storybindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.narrative.ViewIds;
import com.teldevo.feature.story.views.CtaButton;
import com.teldevo.feature.story.views.MediaView;
import com.teldevo.feature.story.views.PublisherView;
import feature.story.databinding.StoryElementIntroBackdropItemBinding;

/**
 * Binding with no variables for story_element_intro_backdrop_item. executeBindings only clears
 * the dirty flag, so the views keep whatever the layout sets.
 */
public class StoryElementIntroBackdropItemBindingImpl extends StoryElementIntroBackdropItemBinding {
    /**
     * There are no included layouts, so each slot is filled from the root or from sViewsWithIds.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array. Slot 0 is the root (the container).
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Any non-zero value means a rebind is pending; the start value of -1 reads as pending until
     * the constructor sets it to 1.
     */
    private long dirtyFlags = -1;

    static {
        // Slots 1 to 11 are each used once; the count of 12 passed to mapBindings rests on this
        // range.
        sViewsWithIds.put(ViewIds.seibiBackgroundImageContainer, 1);
        sViewsWithIds.put(ViewIds.seibiBackgroundImage, 2);
        sViewsWithIds.put(ViewIds.seibiTopGuideline, 3);
        sViewsWithIds.put(ViewIds.seibiStartGuideline, 4);
        sViewsWithIds.put(ViewIds.seibiEndGuideline, 5);
        sViewsWithIds.put(ViewIds.seibiBottomGuideline, 6);
        sViewsWithIds.put(ViewIds.seibiDescription, 7);
        sViewsWithIds.put(ViewIds.seibiTitle, 8);
        sViewsWithIds.put(ViewIds.seibiSubtitle, 9);
        sViewsWithIds.put(ViewIds.seibiPublicher, 10);
        sViewsWithIds.put(ViewIds.seibiCtaButton, 11);
    }

    public StoryElementIntroBackdropItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 12 is the slot count: the root plus the eleven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private StoryElementIntroBackdropItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order.
        super(bindingComponent, root, 0, (MediaView) bindings[2], (MaterialCardView) bindings[1], (Guideline) bindings[6], (ConstraintLayout) bindings[0], (CtaButton) bindings[11], (AppCompatTextView) bindings[7], (Guideline) bindings[5], (PublisherView) bindings[10], (Guideline) bindings[4], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[8], (Guideline) bindings[3]);
        // The container's tag from the layout is cleared first, and setRootTag then links the root
        // view to this binding.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        // Every read and write of dirtyFlags happens under this object's lock.
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * No fields are observed, so a field change never marks the binding dirty.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
