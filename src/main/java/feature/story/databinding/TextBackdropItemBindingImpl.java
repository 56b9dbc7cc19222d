/*
 * Shows a text story element over a backdrop. The media view takes the element as its source, the
 * title is shown as plain text and the description is parsed as HTML, each hidden when empty.
 * setElement or setVariable records dirty bit 0x1 and requests a rebind, while invalidateAll
 * records 0x2. executeBindings takes and clears these bits under the lock, works out visibility
 * and text, and writes them only when 0x1 or 0x2 was set. The card and the guidelines are only
 * looked up by id.
 */
package feature.story.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.text.HtmlCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.teldevo.feature.story.BR;
import com.teldevo.R;
import com.teldevo.feature.story.model.elements.TextStoryElement;
import com.teldevo.feature.story.views.MediaView;
import com.teldevo.shared.common.util.StringFormat;

public class TextBackdropItemBindingImpl extends TextBackdropItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The views without binding expressions get indexes 4 to 8 from their ids. The constructor
        // reads them back as the card, then the top, bottom, start and end guidelines.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ntbiBackgroundImageContainer, 4);
        sViewsWithIds.put(R.id.gl_top, 5);
        sViewsWithIds.put(R.id.gl_bottom, 6);
        sViewsWithIds.put(R.id.gl_start, 7);
        sViewsWithIds.put(R.id.gl_end, 8);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public TextBackdropItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine views in all: container, media, title, description and the five views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private TextBackdropItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (Guideline) bindings[6]
            , (Guideline) bindings[8]
            , (Guideline) bindings[7]
            , (Guideline) bindings[5]
            , (MediaView) bindings[1]
            , (MaterialCardView) bindings[4]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            );
        // Only the four views that were found by tag have that tag cleared.
        this.container.setTag(null);
        this.mediaView.setTag(null);
        this.descriptionView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Starts the first pass with bit 0x2, so the views reflect a null element until setElement
        // is called.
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
        if (BR.element == variableId) {
            // A non-null value of any type other than TextStoryElement makes the cast throw; null
            // is accepted.
            setElement((TextStoryElement) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setElement(@Nullable TextStoryElement Element) {
        this.mElement = Element;
        synchronized(this) {
            // Marks only the element as changed; the pass that follows still runs the full 0x3
            // update.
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
            // Swapping the flags out under the lock lets a setElement during this pass schedule
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String elementDescription = null;
        int descriptionVisibility = 0;
        // Starts true so that, when no bit is dirty, the guard before descriptionText keeps it
        // null; no view is touched in that case either.
        boolean elementDescriptionIsEmpty = true;
        TextStoryElement element = mElement;
        int titleVisibility = 0;
        String elementTitle = null;
        boolean elementTitleIsEmpty = false;

        if ((dirtyFlags & 0x3L) != 0) {
                if (element != null) {
                    elementDescription = element.getDescription();
                    elementTitle = element.getTitle();
                }
                // Each text counts as empty when null or zero-length, which covers a null element
                // too.
                elementDescriptionIsEmpty = TextUtils.isEmpty(elementDescription);
                elementTitleIsEmpty = TextUtils.isEmpty(elementTitle);
            if((dirtyFlags & 0x3L) != 0) {
                if(elementDescriptionIsEmpty) {
                        // 0x14 and 0x28 are the two branch sets for the description; only 0x28
                        // carries bit 0x8, which turns on the HTML parse.
                        dirtyFlags |= 0x14L;
                }
                else {
                        dirtyFlags |= 0x28L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(elementTitleIsEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                descriptionVisibility = ((elementDescriptionIsEmpty) ? (View.GONE) : (View.VISIBLE));
                titleVisibility = ((elementTitleIsEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        // bit 0x8 is only set when the description is not empty
        CharSequence trimmedDescription = null;
        if ((dirtyFlags & 0x8L) != 0) {
                // Example: a description of "<b>Hi</b>" is parsed into styled "Hi" and passed to
                // StringFormat.trimTrailingWhitespace. An empty one never reaches fromHtml, so
                // that call never gets null.
                trimmedDescription = StringFormat.trimTrailingWhitespace(HtmlCompat.fromHtml(elementDescription, HtmlCompat.FROM_HTML_MODE_LEGACY));
        }
        CharSequence descriptionText = null;
        // An empty description leaves descriptionText null, which clears the view's earlier text
        // while the view goes GONE.
        if ((dirtyFlags & 0x3L) != 0 && !elementDescriptionIsEmpty) {
            descriptionText = trimmedDescription;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Every write shares the 0x3 guard, so a full refresh and an element change update the
            // same views.
            this.mediaView.setMediaSource(element);
            this.descriptionView.setVisibility(descriptionVisibility);
            TextViewBindingAdapter.setText(this.descriptionView, descriptionText);
            this.titleView.setVisibility(titleVisibility);
            TextViewBindingAdapter.setText(this.titleView, elementTitle);
        }
    }
}
