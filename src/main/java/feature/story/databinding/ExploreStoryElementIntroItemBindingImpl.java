/*
 * Concrete binding for the explore story intro item with no bound variables: it locates the views,
 * then only tracks whether a rebind is pending. Its single dirty bit is set by invalidateAll and
 * cleared by executeBindings, which applies nothing to the views.
 */
package feature.story.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.narrative.ViewIds;
import com.teldevo.feature.story.views.CtaButton;
import com.teldevo.feature.story.views.MediaView;

public class ExploreStoryElementIntroItemBindingImpl extends ExploreStoryElementIntroItemBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each child view id to its slot in the bindings array; slot 0 is the root layout, so the
     * array built by mapBindings has seven entries.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(ViewIds.eseiiImage, 1);
        sViewsWithIds.put(ViewIds.eseiiTextsContainer, 2);
        sViewsWithIds.put(ViewIds.eseiiSubtitle, 3);
        sViewsWithIds.put(ViewIds.eseiiTitle, 4);
        sViewsWithIds.put(ViewIds.eseiiDescription, 5);
        sViewsWithIds.put(ViewIds.eseiiCtaButton, 6);
    }

    public ExploreStoryElementIntroItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 7 must cover slots 0 through 6 read in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ExploreStoryElementIntroItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (CtaButton) bindings[6], (AppCompatTextView) bindings[5], (MediaView) bindings[1], (AppCompatTextView) bindings[3], (LinearLayout) bindings[2], (AppCompatTextView) bindings[4]);
        // Clears the tag on the root layout once the runtime has located it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass runs executeBindings once.
        invalidateAll();
    }

    public void invalidateAll() {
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
        // No variables, so every id is rejected.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Resetting to zero makes hasPendingBindings report false until the next
            // invalidateAll.
            this.dirtyFlags = 0;
        }
    }
}
