/*
 * Keeps a related-stories header in step with its element. setElement or setVariable stores the
 * element, sets dirty bit 0x1 and requests a rebind. executeBindings then shows or hides the title
 * depending on whether the element's title is empty. A full refresh from invalidateAll sets bit
 * 0x2, which also turns off state persistence on the list.
 */
package feature.story.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.teldevo.feature.story.BR;
import com.teldevo.feature.story.model.elements.RelatedStoriesElement;
import com.teldevo.shared.view.android.PersistentStateRecyclerView;

public class RelatedStoriesItemBindingImpl extends RelatedStoriesItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is looked up by id; all three are found through their binding tags, which is the
     * count of three passed to mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * All bits are set until the constructor calls invalidateAll, which leaves only 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public RelatedStoriesItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RelatedStoriesItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (PersistentStateRecyclerView) bindings[2]
            , (AppCompatTextView) bindings[1]
            );
        // Clears the tags that mapBindings relied on to locate these views.
        this.container.setTag(null);
        this.recyclerView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Any other variable id returns false; a non-null value of the wrong type throws
        // ClassCastException.
        if (BR.element == variableId) {
            setElement((RelatedStoriesElement) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setElement(@Nullable RelatedStoriesElement Element) {
        this.mElement = Element;
        synchronized(this) {
            // Bit 0x1 marks only the element as changed, so the full-refresh work under 0x2 does
            // not run for it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.element);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping the flags out under the lock lets a setElement arriving during this pass
            // schedule a new one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int titleVisibility = 0;
        String elementTitle = null;
        boolean elementTitleIsEmpty = false;
        RelatedStoriesElement element = mElement;

        if ((dirtyFlags & 0x3L) != 0) {
                if (element != null) {
                    elementTitle = element.getTitle();
                }
                // A null element gives a null title, which counts as empty, so the title is hidden
                // and its text cleared.
                elementTitleIsEmpty = TextUtils.isEmpty(elementTitle);
            if((dirtyFlags & 0x3L) != 0) {
                if(elementTitleIsEmpty) {
                        dirtyFlags |= 0x4L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                titleVisibility = ((elementTitleIsEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Applied only when bit 0x2 is set; a plain element change leaves the list's
            // persistence setting as it is.
            this.recyclerView.setStatePersistenceEnabled(false);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: a title of "More" makes the view VISIBLE with that text, while an empty
            // title makes it GONE with no text.
            this.titleView.setVisibility(titleVisibility);
            TextViewBindingAdapter.setText(this.titleView, elementTitle);
        }
    }
}
