/*
 * Connects the teaser item layout to its binding by locating nine views and filling the base class
 * fields; the layout has no variables, so there is nothing to bind. The static id table gives
 * slots 1 to 8 to views found by id, and slot 0 is the root container. The constructor marks a
 * full rebind through invalidateAll, and executeBindings only resets the bits.
 */
package feature.story.databinding;

import android.view.View;

import androidx.annotation.Nullable;

public class RelatedStoryListTeaserItemBindingImpl extends RelatedStoryListTeaserItemBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers must match the indexes cast in the private constructor, such as card at 1
        // and background at 2.
        sViewsWithIds.put(app.narrative.ViewIds.rsltiCard, 1);
        sViewsWithIds.put(app.narrative.ViewIds.rsltiBackground, 2);
        sViewsWithIds.put(app.narrative.ViewIds.rsltiPublisher, 3);
        sViewsWithIds.put(app.narrative.ViewIds.rsltiContentContainer, 4);
        sViewsWithIds.put(app.narrative.ViewIds.rsltiSubtitle, 5);
        sViewsWithIds.put(app.narrative.ViewIds.rsltiTitle, 6);
        sViewsWithIds.put(app.narrative.ViewIds.rsltiDescription, 7);
        sViewsWithIds.put(app.narrative.ViewIds.rsltiCtaButton, 8);
    }
    private long mDirtyFlags = -1L;

    public RelatedStoryListTeaserItemBindingImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Nine slots: the root plus the eight id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RelatedStoryListTeaserItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.teldevo.feature.story.views.MediaView) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (com.teldevo.feature.story.views.CtaButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (com.teldevo.feature.story.views.PublisherView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // Only the root's tag is reset; the other views are reached through their ids.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing depends on data, so a pass just clears the pending bits, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
