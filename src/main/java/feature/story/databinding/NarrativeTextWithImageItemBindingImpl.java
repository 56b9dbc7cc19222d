/*
 * Fills title, subtitle, description, a call-to-action button, a background media view and a media
 * view from a TextWithImageStoryElement, and uses the element's media position to pick which of
 * two cards shows. BELOW shows the image card when media exists; LEFT, RIGHT and ABOVE show the
 * media card instead; a null or other position hides both. setElement sets dirty bit 0x1,
 * invalidateAll sets bit 0x2, and executeBindings consumes them; higher bits are branch markers
 * inside one pass.
 */
package feature.story.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.core.text.HtmlCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldevo.feature.story.BR;
import app.resources.ColorRes2;
import com.teldevo.feature.story.model.Cta;
import com.teldevo.feature.story.model.Media;
import com.teldevo.feature.story.model.elements.TextWithImageStoryElement;
import com.teldevo.feature.story.views.CtaButton;
import com.teldevo.feature.story.views.MediaView;
import com.teldevo.shared.common.util.StringFormat;

public class NarrativeTextWithImageItemBindingImpl extends NarrativeTextWithImageItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // Dirty flag: bit 0 = element changed, bit 1 = full invalidation
    private long mDirtyFlags = -1L;

    /**
     * Nine slots: 0 content view, 1 subtitle, 2 title, 3 media card, 4 media view, 5 description,
     * 6 image card, 7 background media view, 8 button.
     */
    public NarrativeTextWithImageItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds)
        );
    }

    private NarrativeTextWithImageItemBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // The container and the left, right, above and below media views receive null, so those
        // fields stay null in this binding and are never tagged or bound.
        super(
                bindingComponent, root, 0,
                (CtaButton) bindings[8],
                (View) bindings[0],
                null,
                null,
                null,
                null,
                null,
                (MediaView) bindings[7],
                (com.google.android.material.card.MaterialCardView) bindings[6],
                (MediaView) bindings[4],
                (com.google.android.material.card.MaterialCardView) bindings[3],
                (androidx.appcompat.widget.AppCompatTextView) bindings[5],
                (androidx.appcompat.widget.AppCompatTextView) bindings[1],
                (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        this.cta.setTag(null);
        this.contentView.setTag(null);
        this.backgroundMediaView.setTag(null);
        this.imageCard.setTag(null);
        this.mediaView.setTag(null);
        this.mediaCard.setTag(null);
        this.descriptionView.setTag(null);
        this.subTitleView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // The full-invalidation bit makes the first pass also apply the button colour.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 alone suffices, since all element-dependent writes test mask 0x3.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setElement(TextWithImageStoryElement element) {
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
            // Snapshot and clear under the lock, so a concurrent setElement keeps its bit for the
            // next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TextWithImageStoryElement element = this.element;
        long elementDirtyFlags = dirtyFlags & 0x3L;
        Media.Position elementMediaPosition;
        boolean mediaPositionRight;
        boolean mediaPositionBelow;
        boolean hasDescription;
        Cta elementCta;
        String elementTitle;
        String elementSubTitle;
        String elementDescription;
        int subTitleVisibility;
        int descriptionVisibility;

        if (elementDirtyFlags != 0) {
            if (element != null) {
                elementCta = element.getCta();
                elementMediaPosition = element.getMediaPosition();
                elementTitle = element.getTitle();
                elementSubTitle = element.getSubTitle();
                elementDescription = element.getDescription();
            } else {
                elementMediaPosition = null;
                elementCta = null;
                elementTitle = null;
                elementSubTitle = null;
                elementDescription = null;
            }
            // A null element gives a null position, so both comparisons are false.
            mediaPositionRight = elementMediaPosition == Media.Position.RIGHT;
            mediaPositionBelow = elementMediaPosition == Media.Position.BELOW;
            if (elementDirtyFlags != 0) {
                dirtyFlags |= mediaPositionRight ? 0x8L : 0x4L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                // 0x800 (BELOW) gates the retrieveMedia call below; 0x400 marks any other
                // position.
                dirtyFlags |= mediaPositionBelow ? 0x800L : 0x400L;
            }
            boolean hasSubTitle = !TextUtils.isEmpty(elementSubTitle);
            hasDescription = !TextUtils.isEmpty(elementDescription);
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= hasSubTitle ? 0x20L : 0x10L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                // 0x200 inside 0x2200 marks a non-empty description and gates the HTML parse.
                dirtyFlags |= hasDescription ? 0x2200L : 0x1100L;
            }
            subTitleVisibility = hasSubTitle ? View.VISIBLE : View.GONE;
            descriptionVisibility = hasDescription ? View.VISIBLE : View.GONE;
        } else {
            elementDescription = null;
            subTitleVisibility = 0;
            elementCta = null;
            mediaPositionRight = false;
            elementMediaPosition = null;
            mediaPositionBelow = false;
            hasDescription = false;
            elementTitle = null;
            elementSubTitle = null;
            descriptionVisibility = 0;
        }

        int mediaCardVisibility = 0;
        // fromHtml only ever sees a non-empty description.
        CharSequence trimmedDescription = (dirtyFlags & 0x200L) != 0
                ? StringFormat.trimTrailingWhitespace(HtmlCompat.fromHtml(elementDescription, HtmlCompat.FROM_HTML_MODE_LEGACY)) : null;

        // media shown below the text
        Media elementMedia;
        boolean hasMedia;
        // Media is fetched here only for BELOW; for every other position hasMedia starts false.
        if ((dirtyFlags & 0x800L) != 0) {
            if (element != null) {
                elementMedia = element.retrieveMedia();
            } else {
                elementMedia = null;
            }
            hasMedia = elementMedia != null;
        } else {
            hasMedia = false;
            elementMedia = null;
        }

        // 0x4 means the position is not RIGHT, so this is true only for LEFT; the block below adds
        // RIGHT, which makes the flag mean LEFT or RIGHT.
        boolean mediaPositionSide = (dirtyFlags & 0x4L) != 0 && elementMediaPosition == Media.Position.LEFT;
        long bindDirtyFlags = dirtyFlags & 0x3L;
        int imageCardVisibility;
        CharSequence descriptionText;
        if (bindDirtyFlags != 0) {
            if (mediaPositionRight) {
                mediaPositionSide = true;
            }
            descriptionText = hasDescription ? trimmedDescription : null;
            boolean showBelowMedia;
            if (mediaPositionBelow) {
                showBelowMedia = hasMedia;
            } else {
                showBelowMedia = false;
            }
            if (bindDirtyFlags != 0) {
                dirtyFlags |= mediaPositionSide ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= showBelowMedia ? 0x80000L : 0x40000L;
            }
            // The image card needs both BELOW and media. Its visibility is fixed here before
            // hasMedia is reused for the other card, so this order must stay.
            imageCardVisibility = showBelowMedia ? View.VISIBLE : View.GONE;
        } else {
            imageCardVisibility = 0;
            mediaPositionSide = false;
            descriptionText = null;
        }

        // media shown left, right or above the text
        boolean mediaPositionSideOrAbove = (dirtyFlags & 0x40L) != 0 && elementMediaPosition == Media.Position.ABOVE;
        long sideOrAboveDirtyFlags = dirtyFlags & 0x3L;
        // 0x40 means neither LEFT nor RIGHT, so the test above catches ABOVE; together with
        // mediaPositionSide, the flag means LEFT, RIGHT or ABOVE.
        if (sideOrAboveDirtyFlags != 0) {
            if (mediaPositionSide) {
                mediaPositionSideOrAbove = true;
            }
            if (sideOrAboveDirtyFlags != 0) {
                dirtyFlags |= mediaPositionSideOrAbove ? 0x8000L : 0x4000L;
            }
        } else {
            mediaPositionSideOrAbove = false;
        }
        // Media is fetched again only for those three positions; BELOW never shares a pass with
        // them, so retrieveMedia runs at most once per pass.
        if ((dirtyFlags & 0x8000L) != 0) {
            hasMedia = (element != null ? element.retrieveMedia() : elementMedia) != null;
        }
        long mediaCardDirtyFlags = dirtyFlags & 0x3L;
        if (mediaCardDirtyFlags != 0) {
            // Example: position ABOVE with media leaves hasMedia true, so the media card is
            // VISIBLE and the image card GONE; BELOW with media gives the reverse.
            if (!mediaPositionSideOrAbove) {
                hasMedia = false;
            }
            if (mediaCardDirtyFlags != 0) {
                dirtyFlags |= hasMedia ? 0x20000L : 0x10000L;
            }
            mediaCardVisibility = hasMedia ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x2L) != 0) {
            // The primary colour is applied only on full invalidation, not on element changes.
            this.cta.setColorResource(ViewDataBinding.getColorFromResource(this.cta, ColorRes2.primary));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.cta.setCta(elementCta);
            // Both media views receive the whole element whatever the position; only the two
            // cards' visibility depends on it.
            this.backgroundMediaView.setMediaSource(element);
            this.imageCard.setVisibility(imageCardVisibility);
            this.mediaView.setMediaSource(element);
            this.mediaCard.setVisibility(mediaCardVisibility);
            this.descriptionView.setVisibility(descriptionVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, descriptionText);
            this.subTitleView.setVisibility(subTitleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subTitleView, elementSubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, elementTitle);
        }
    }
}
