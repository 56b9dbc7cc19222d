/*
 * Fills a related-story carousel card from its element: the media source, the title and an
 * optional publisher row. setElement or setVariable stores the element, marks bit 0x1 and requests
 * a rebind. executeBindings takes and clears the flags under the lock and pushes the values to the
 * views. The card view is only located by id and never bound, and the compact publisher style is
 * applied only on the full-refresh pass (bit 0x2) that invalidateAll starts.
 */
package feature.story.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.teldevo.feature.story.BR;
import com.teldevo.R;
import com.teldevo.feature.story.model.Publisher;
import com.teldevo.feature.story.model.elements.RelatedStoryElement;
import com.teldevo.feature.story.views.MediaView;
import com.teldevo.feature.story.views.PublisherView;

public class RelatedStoryCarouselItemBindingImpl extends RelatedStoryCarouselItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The card has an id but no expression, so it is found by id at index 4 and is not among
        // the views whose tags are cleared.
        sViewsWithIds.put(R.id.nrsciImageContainer, 4);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public RelatedStoryCarouselItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are mapped: container at 0, media at 1, publisher at 2, title at 3 and card
        // at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RelatedStoryCarouselItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            , (MediaView) bindings[1]
            , (MaterialCardView) bindings[4]
            , (AppCompatTextView) bindings[3]
            , (PublisherView) bindings[2]
            );
        this.container.setTag(null);
        this.mediaView.setTag(null);
        this.titleView.setTag(null);
        this.publisherView.setTag(null);
        setRootTag(root);
        // Sets 0x2 and schedules the first pass, so the compact style and the current element are
        // applied.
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
        // Only the element id is handled; other ids return false and a non-null value of the wrong
        // type throws on the cast.
        if (BR.element == variableId) {
            setElement((RelatedStoryElement) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setElement(@Nullable RelatedStoryElement Element) {
        this.mElement = Element;
        synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags together lets a setElement that arrives during this
            // pass trigger another one.
            mDirtyFlags = 0;
        }
        Publisher elementPublisher = null;
        RelatedStoryElement element = mElement;
        // Zero is View.VISIBLE, so the publisher row stays visible unless the element has no
        // publisher.
        int publisherVisibility = 0;
        String elementTitle = null;
        boolean hasPublisher = false;

        if ((dirtyFlags & 0x3L) != 0) {
                if (element != null) {
                    elementTitle = element.getTitle();
                    elementPublisher = element.getPublisher();
                }
                hasPublisher = (elementPublisher) != (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(hasPublisher) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // Example: an element with no publisher, or a null element, leaves elementPublisher
            // null, so the row becomes GONE and setPublisher receives null.
            if (!hasPublisher) {
                publisherVisibility = View.GONE;
            }
        }
        if ((3L & dirtyFlags) != 0) {
            // The media view is handed the element on each element change or full refresh, null
            // included.
            this.mediaView.setMediaSource(element);
            TextViewBindingAdapter.setText(this.titleView, elementTitle);
            this.publisherView.setVisibility(publisherVisibility);
            this.publisherView.setPublisher(elementPublisher);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only when bit 0x2 is set, so later element changes do not apply it again.
            this.publisherView.setCompact(true);
        }
    }
}
