/*
 * Fills a media view, a title, a subtitle, a description and a call-to-action button from a
 * TextWithImageStoryElement inside the backdrop layout. setElement or setVariable stores the
 * element and sets dirty bit 0x1, invalidateAll sets bit 0x2, and executeBindings consumes the
 * bits and writes the views. The subtitle and description are hidden when empty, and the
 * description is parsed as legacy HTML and trimmed. The button's colour is applied only on a full
 * invalidation, not on element changes.
 */
package feature.story.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.core.text.HtmlCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldevo.feature.story.BR;
import app.narrative.ViewIds;
import app.resources.ColorRes2;
import com.teldevo.feature.story.model.Cta;
import com.teldevo.feature.story.model.elements.TextWithImageStoryElement;
import com.teldevo.feature.story.views.CtaButton;
import com.teldevo.feature.story.views.MediaView;
import com.teldevo.shared.common.util.StringFormat;

public class NarrativeTextWithImageBackdropItemBindingImpl extends NarrativeTextWithImageBackdropItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Views without a binding tag are found by id and stored in the given binding slots: 6 for
        // the media card and 7 to 10 for the four guidelines.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.ntwibiBackgroundImageContainer, 6);
        sViewsWithIds.put(ViewIds.gl_top, 7);
        sViewsWithIds.put(ViewIds.gl_bottom, 8);
        sViewsWithIds.put(ViewIds.gl_start, 9);
        sViewsWithIds.put(ViewIds.gl_end, 10);
    }

    // Dirty flag: bit 0 = element changed, bit 1 = full invalidation
    private long mDirtyFlags = -1L;

    /**
     * Eleven slots: 0 container, 1 media view, 2 subtitle, 3 title, 4 description, 5 button, plus
     * the five id-only views.
     */
    public NarrativeTextWithImageBackdropItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds)
        );
    }

    private NarrativeTextWithImageBackdropItemBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(
                bindingComponent, root, 0,
                (CtaButton) bindings[5],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
                (androidx.constraintlayout.widget.Guideline) bindings[8],
                (androidx.constraintlayout.widget.Guideline) bindings[10],
                (androidx.constraintlayout.widget.Guideline) bindings[9],
                (androidx.constraintlayout.widget.Guideline) bindings[7],
                (MediaView) bindings[1],
                (com.google.android.material.card.MaterialCardView) bindings[6],
                (androidx.appcompat.widget.AppCompatTextView) bindings[4],
                (androidx.appcompat.widget.AppCompatTextView) bindings[2],
                (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
        // Only the tagged views have their tags cleared; the card and the guidelines, found by id,
        // are not touched.
        this.cta.setTag(null);
        this.container.setTag(null);
        this.mediaView.setTag(null);
        this.descriptionView.setTag(null);
        this.subTitleView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit so that the first pass also applies the button colour.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit remains unconsumed.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 alone is enough, since every element-dependent write is gated by mask 0x3.
            this.mDirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind.
        return false;
    }

    @Override
    public void setElement(TextWithImageStoryElement element) {
        // Stored before the dirty bit is raised, so the scheduled pass sees the new element.
        this.element = element;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.element);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Other ids return false; a value of the wrong type throws ClassCastException.
        if (BR.element == variableId) {
            this.setElement((TextWithImageStoryElement) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Take and clear under the lock, so bits set concurrently by setElement survive to the
            // next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TextWithImageStoryElement element = this.element;
        long elementDirtyFlags = dirtyFlags & 0x3L;
        CharSequence descriptionText = null;
        String elementSubTitle;
        Cta elementCta;
        String elementDescription;
        String elementTitle;
        boolean hasDescription;
        int descriptionVisibility;
        int subTitleVisibility;

        if (elementDirtyFlags != 0) {
            if (element != null) {
                elementSubTitle = element.getSubTitle();
                elementCta = element.getCta();
                elementDescription = element.getDescription();
                elementTitle = element.getTitle();
            } else {
                elementSubTitle = null;
                elementCta = null;
                elementDescription = null;
                elementTitle = null;
            }
            boolean hasSubTitle = !TextUtils.isEmpty(elementSubTitle);
            hasDescription = !TextUtils.isEmpty(elementDescription);
            if (elementDirtyFlags != 0) {
                // Bits 0x4 to 0x80 only mark the branch taken within this pass; 0x20 is set only
                // when the description is non-empty.
                dirtyFlags |= hasSubTitle ? 0x8L : 0x4L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= hasDescription ? 0xa0L : 0x50L;
            }
            descriptionVisibility = View.GONE;
            subTitleVisibility = hasSubTitle ? View.VISIBLE : View.GONE;
            if (hasDescription) {
                descriptionVisibility = View.VISIBLE;
            }
        } else {
            descriptionVisibility = 0;
            subTitleVisibility = 0;
            hasDescription = false;
            elementSubTitle = null;
            elementCta = null;
            elementDescription = null;
            elementTitle = null;
        }

        // Parsing runs only for a non-empty description, so a missing description never reaches
        // fromHtml.
        CharSequence trimmedDescription = (dirtyFlags & 0x20L) != 0
                ? StringFormat.trimTrailingWhitespace(HtmlCompat.fromHtml(elementDescription, HtmlCompat.FROM_HTML_MODE_LEGACY)) : null;
        long bindDirtyFlags = dirtyFlags & 0x3L;
        if (bindDirtyFlags != 0 && hasDescription) {
            descriptionText = trimmedDescription;
        }
        // Only invalidateAll sets bit 0x2, so the white colour is set on the first bind and on
        // later full invalidations, but not when only the element changes.
        if ((dirtyFlags & 0x2L) != 0) {
            this.cta.setColorResource(ViewDataBinding.getColorFromResource(this.cta, ColorRes2.white));
        }
        if (bindDirtyFlags != 0) {
            this.cta.setCta(elementCta);
            // The media view receives the whole element, including null when none is set.
            this.mediaView.setMediaSource(element);
            this.descriptionView.setVisibility(descriptionVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, descriptionText);
            this.subTitleView.setVisibility(subTitleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subTitleView, elementSubTitle);
            // The title is always shown, and only the subtitle and description change visibility.
            // Example: a null subtitle with description "Text" leaves the subtitle GONE and shows
            // the parsed description.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, elementTitle);
        }
    }
}
