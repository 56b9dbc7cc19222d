/*
 * Binds a text-with-image story element to its views: title, subtitle, HTML description, a
 * call-to-action button and four media views. At most one media view is shown, chosen by the
 * element's media position. setElement stores the element, marks bit 0x1 and requests a rebind;
 * executeBindings snapshots and clears the bits, derives texts and visibilities, then applies
 * them. The CTA colour is set only on a full rebind, bit 0x2, which invalidateAll sets and the
 * constructor triggers.
 */
package feature.story.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.core.text.HtmlCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.teldevo.feature.story.BR;
import app.resources.ColorRes2;

import com.teldevo.feature.story.model.Cta;
import com.teldevo.feature.story.model.Media;
import com.teldevo.feature.story.model.elements.TextWithImageStoryElement;
import com.teldevo.shared.common.util.StringFormat;

public class TextWithImageElementBindingImpl extends NarrativeTextWithImageItemBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the content container is found by id, in slot 9; slots 0 to 8 hold the other views
        // cast in the private constructor.
        sViewsWithIds.put(app.narrative.ViewIds.container_content, 9);
    }
    // bit 0: element changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;

    public TextWithImageElementBindingImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private TextWithImageElementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.teldevo.feature.story.views.CtaButton) bindings[7]
            , (android.view.View) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.teldevo.feature.story.views.MediaView) bindings[4]
            , (com.teldevo.feature.story.views.MediaView) bindings[6]
            , (com.teldevo.feature.story.views.MediaView) bindings[8]
            , (com.teldevo.feature.story.views.MediaView) bindings[1]
            , null
            , null
            , null
            , null
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.cta.setTag(null);
        this.contentView.setTag(null);
        this.leftMediaView.setTag(null);
        this.rightMediaView.setTag(null);
        this.descriptionView.setTag(null);
        this.subTitleView.setTag(null);
        this.titleView.setTag(null);
        this.aboveMediaView.setTag(null);
        this.belowMediaView.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the initial -1 with 0x2, so the first pass runs as a full rebind
        // that also sets the CTA colour.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only the element variable is accepted; the cast throws ClassCastException for any other
        // non-null type.
        if (BR.element == variableId) {
            setElement((com.teldevo.feature.story.model.elements.TextWithImageStoryElement) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setElement(@androidx.annotation.Nullable com.teldevo.feature.story.model.elements.TextWithImageStoryElement Element) {
        // The element is stored before the bit is set, so the next pass reads this value.
        this.element = Element;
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
        long dirtyFlags;
        // Reading and clearing the bits in one locked step means a setElement call during this
        // pass schedules a new rebind instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TextWithImageStoryElement element = this.element;
        // Bit 0x1 (element changed) and bit 0x2 (full rebind) both lead to the same derivation
        // below.
        long elementDirty = dirtyFlags & 0x3L;
        Cta elementCta;
        String elementTitle;
        boolean mediaAbove;
        boolean mediaRight;
        boolean mediaBelow;
        boolean mediaLeft;
        int subTitleVisibility;
        String elementSubTitle;
        String elementDescription;
        boolean hasDescription;
        int descriptionVisibility;
        if (elementDirty != 0) {
            Media.Position mediaPosition;
            // A null element leaves every value null, so the texts clear, the CTA receives null
            // and all four media views go GONE.
            if (element != null) {
                elementCta = element.getCta();
                mediaPosition = element.getMediaPosition();
                elementTitle = element.getTitle();
                elementSubTitle = element.getSubTitle();
                elementDescription = element.getDescription();
            } else {
                elementCta = null;
                mediaPosition = null;
                elementTitle = null;
                elementSubTitle = null;
                elementDescription = null;
            }
            // Each flag compares against the single position value, so at most one can be true; a
            // null position makes all four false.
            mediaAbove = mediaPosition == Media.Position.ABOVE;
            mediaRight = mediaPosition == Media.Position.RIGHT;
            mediaBelow = mediaPosition == Media.Position.BELOW;
            mediaLeft = mediaPosition == Media.Position.LEFT;
            // Null and empty strings both count as missing and hide the matching view.
            boolean subTitleEmpty = TextUtils.isEmpty(elementSubTitle);
            boolean descriptionEmpty = TextUtils.isEmpty(elementDescription);
            if (elementDirty != 0) {
                dirtyFlags |= mediaAbove ? 0x200000L : 0x100000L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= mediaRight ? 0x20L : 0x10L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= mediaBelow ? 0x8000L : 0x4000L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= mediaLeft ? 0x200L : 0x100L;
            }
            boolean hasSubTitle = !subTitleEmpty;
            hasDescription = !descriptionEmpty;
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= hasSubTitle ? 0x8L : 0x4L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                // 0x800 marks that the formatted description is needed
                dirtyFlags |= hasDescription ? 0x20800L : 0x10400L;
            }
            // VISIBLE or GONE, never INVISIBLE, so hidden texts take no layout space.
            subTitleVisibility = hasSubTitle ? View.VISIBLE : View.GONE;
            descriptionVisibility = hasDescription ? View.VISIBLE : View.GONE;
        } else {
            elementDescription = null;
            hasDescription = false;
            elementSubTitle = null;
            mediaAbove = false;
            mediaLeft = false;
            mediaRight = false;
            mediaBelow = false;
            elementCta = null;
            subTitleVisibility = 0;
            elementTitle = null;
            descriptionVisibility = 0;
        }
        int belowMediaVisibility = 0;
        // The HTML is parsed in legacy mode and trimmed only when the description is non-empty,
        // the case that set 0x800 above; otherwise the result stays null.
        CharSequence formattedDescription = (dirtyFlags & 0x800L) != 0
                ? StringFormat.trimTrailingWhitespace(HtmlCompat.fromHtml(elementDescription, HtmlCompat.FROM_HTML_MODE_LEGACY)) : null;
        // The mask joins the four position-true bits (0x200000 above, 0x8000 below, 0x200 left,
        // 0x20 right), so retrieveMedia runs only when the element names one of those positions;
        // the media must also be non-null.
        boolean hasMedia = (dirtyFlags & 0x208220L) != 0
                && (element != null ? element.retrieveMedia() : null) != null;
        long mediaDirty = dirtyFlags & 0x3L;
        int rightMediaVisibility;
        int leftMediaVisibility;
        int aboveMediaVisibility;
        CharSequence descriptionText;
        // Worked case: position LEFT with media present gives showLeft true and the other three
        // false, so only leftMediaView is VISIBLE; with no media, all four are GONE.
        if (mediaDirty != 0) {
            boolean showRight = mediaRight && hasMedia;
            boolean showLeft = mediaLeft && hasMedia;
            // The description text is the formatted HTML when present, else null.
            descriptionText = hasDescription ? formattedDescription : null;
            boolean showBelow = mediaBelow && hasMedia;
            boolean showAbove = mediaAbove && hasMedia;
            if (mediaDirty != 0) {
                dirtyFlags |= showRight ? 0x2000L : 0x1000L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= showLeft ? 0x80000L : 0x40000L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= showBelow ? 0x800000L : 0x400000L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= showAbove ? 0x80L : 0x40L;
            }
            rightMediaVisibility = showRight ? View.VISIBLE : View.GONE;
            leftMediaVisibility = showLeft ? View.VISIBLE : View.GONE;
            belowMediaVisibility = showBelow ? View.VISIBLE : View.GONE;
            aboveMediaVisibility = showAbove ? View.VISIBLE : View.GONE;
        } else {
            rightMediaVisibility = 0;
            leftMediaVisibility = 0;
            aboveMediaVisibility = 0;
            descriptionText = null;
        }
        // Uses the primary colour resource; this runs only on a full rebind, not when just the
        // element changes.
        if ((dirtyFlags & 0x2L) != 0) {
            this.cta.setColorResource(ViewDataBinding.getColorFromResource(this.cta, ColorRes2.primary));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Every media view receives the whole element as its source, even the hidden ones;
            // only visibility decides which one is seen.
            this.cta.setCta(elementCta);
            this.aboveMediaView.setVisibility(aboveMediaVisibility);
            this.aboveMediaView.setMediaSource(element);
            this.belowMediaView.setVisibility(belowMediaVisibility);
            this.belowMediaView.setMediaSource(element);
            this.rightMediaView.setVisibility(rightMediaVisibility);
            this.rightMediaView.setMediaSource(element);
            this.leftMediaView.setVisibility(leftMediaVisibility);
            this.leftMediaView.setMediaSource(element);
            this.descriptionView.setVisibility(descriptionVisibility);
            TextViewBindingAdapter.setText(this.descriptionView, descriptionText);
            this.subTitleView.setVisibility(subTitleVisibility);
            TextViewBindingAdapter.setText(this.subTitleView, elementSubTitle);
            TextViewBindingAdapter.setText(this.titleView, elementTitle);
        }
    }
}
