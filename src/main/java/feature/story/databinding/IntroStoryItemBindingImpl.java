/*
 * Binds one intro story element to an intro card of eleven views: a title, a subtitle, an HTML
 * description, a publisher row, a call-to-action button and four media slots. At most one media
 * slot is shown, picked by the element's media position. Callers pass the element through
 * setElement or setVariable, which set a dirty bit and schedule a rebind. executeBindings later
 * takes and clears the bits under the object lock, works out every text and visibility from the
 * element, and writes them to the views. Bit 0x1 marks a new element and bit 0x2 a full refresh.
 * The one-time styling of the button and publisher view runs only when 0x2 is set.
 */
package feature.story.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.text.HtmlCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.teldevo.feature.story.BR;
import com.teldevo.R;
import com.teldevo.feature.story.model.Cta;
import com.teldevo.feature.story.model.Media;
import com.teldevo.feature.story.model.Publisher;
import com.teldevo.feature.story.model.elements.IntroStoryElement;
import com.teldevo.feature.story.views.CtaButton;
import com.teldevo.feature.story.views.MediaView;
import com.teldevo.feature.story.views.PublisherView;
import com.teldevo.shared.common.util.StringFormat;

public class IntroStoryItemBindingImpl extends NarrativeIntroItemBinding {

    /**
     * There are no included layouts, so mapBindings only resolves views inside this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The content container has an id but no binding expression, so it is found by id and
        // lands at index 10 of the bindings array that the constructor reads.
        sViewsWithIds.put(R.id.container_content, 10);
    }

    /**
     * Starts with every bit set, but the constructor's call to invalidateAll replaces it with 0x2
     * before any binding runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public IntroStoryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven is the number of views mapBindings collects; each index it fills is cast to its
        // view type in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private IntroStoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the mapped views to the base class in its parameter order, with two base slots
        // given null. The zero means no observable fields are tracked, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (CtaButton) bindings[8]
            , (View) bindings[0]
            , (ConstraintLayout) bindings[10]
            , null
            , (MediaView) bindings[5]
            , (MediaView) bindings[7]
            , (MediaView) bindings[9]
            , (MediaView) bindings[1]
            , null
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (PublisherView) bindings[2]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.ctaButton.setTag(null);
        this.background.setTag(null);
        this.mediaSecondary.setTag(null);
        this.mediaTertiary.setTag(null);
        this.mediaQuaternary.setTag(null);
        this.mediaQuinary.setTag(null);
        this.description.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        this.publisher.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, so the one-time styling is applied and the views show
        // the current element, which is still null here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops a pending 0x1 bit, and nothing is lost: the
                // 0x3 mask in executeBindings runs the full element work for 0x2 as well.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not yet consumed the latest change. The check
            // uses the same lock under which the flags are taken and cleared.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the element variable is recognised, and any other id returns false. A non-null
        // value that is not an IntroStoryElement makes the cast throw ClassCastException.
        if (BR.element == variableId) {
            setElement((IntroStoryElement) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setElement(@Nullable IntroStoryElement Element) {
        // A null element is allowed: it binds as empty title and text, with the publisher,
        // subtitle, description and all media views hidden.
        this.element = Element;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.element);
        // Only schedules executeBindings, so the views change on the next rebind and not inside
        // this call.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes made inside an element show only after
        // setElement or invalidateAll is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the flags and zeroing them in one locked step means a setElement arriving
            // during this pass sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IntroStoryElement element = this.element;
        long elementDirtyFlags = dirtyFlags & 0x3L;
        Cta elementCtaButton;
        String elementTitle;
        boolean elementMediaPositionAbove;
        boolean elementMediaPositionRight;
        boolean elementMediaPositionBelow;
        boolean elementMediaPositionLeft;
        int subtitleVisibility;
        String elementSubTitle;
        String elementDescription;
        Publisher elementPublisher;
        boolean hasDescription;
        int publisherVisibility;
        int descriptionVisibility;

        // Values are derived from the element only when bit 0x1 or 0x2 is set. Otherwise the
        // defaults below are assigned but never written, because every view update sits behind the
        // same mask.
        if (elementDirtyFlags != 0) {
            Media.Position elementMediaPosition;
            // A null element behaves like one whose properties are all null: no media position,
            // empty texts and no publisher, so every optional view resolves to GONE.
            if (element != null) {
                elementCtaButton = element.getCtaButton();
                elementMediaPosition = element.getMediaPosition();
                elementTitle = element.getTitle();
                elementSubTitle = element.getSubTitle();
                elementDescription = element.getDescription();
                elementPublisher = element.getPublisher();
            } else {
                elementCtaButton = null;
                elementMediaPosition = null;
                elementTitle = null;
                elementSubTitle = null;
                elementDescription = null;
                elementPublisher = null;
            }
            // At most one of these four can be true, since the position is compared against four
            // distinct constants; a null position leaves all four false.
            elementMediaPositionAbove = elementMediaPosition == Media.Position.ABOVE;
            elementMediaPositionRight = elementMediaPosition == Media.Position.RIGHT;
            elementMediaPositionBelow = elementMediaPosition == Media.Position.BELOW;
            elementMediaPositionLeft = elementMediaPosition == Media.Position.LEFT;
            boolean elementSubTitleIsEmpty = TextUtils.isEmpty(elementSubTitle);
            boolean elementDescriptionIsEmpty = TextUtils.isEmpty(elementDescription);
            boolean hasPublisher = elementPublisher != null;
            if (elementDirtyFlags != 0) {
                // Each comparison sets a branch bit. The bits set on a true result (0x800000
                // above, 0x20 right, 0x8000 below, 0x200 left) together form the 0x808220 mask
                // tested before the media lookup.
                dirtyFlags |= elementMediaPositionAbove ? 0x800000L : 0x400000L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= elementMediaPositionRight ? 0x20L : 0x10L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= elementMediaPositionBelow ? 0x8000L : 0x4000L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= elementMediaPositionLeft ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= hasPublisher ? 0x20000L : 0x10000L;
            }
            boolean hasSubTitle = !elementSubTitleIsEmpty;
            hasDescription = !elementDescriptionIsEmpty;
            publisherVisibility = hasPublisher ? View.VISIBLE : View.GONE;
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= hasSubTitle ? 0x8L : 0x4L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                // The 0x80800 pair includes bit 0x800, which gates the HTML parse below. An empty
                // description sets 0x40400 instead and the parse is skipped, so fromHtml is never
                // handed a null string.
                dirtyFlags |= hasDescription ? 0x80800L : 0x40400L;
            }
            subtitleVisibility = hasSubTitle ? View.VISIBLE : View.GONE;
            descriptionVisibility = hasDescription ? View.VISIBLE : View.GONE;
        } else {
            elementDescription = null;
            elementPublisher = null;
            elementSubTitle = null;
            elementMediaPositionAbove = false;
            elementMediaPositionLeft = false;
            elementMediaPositionRight = false;
            elementMediaPositionBelow = false;
            elementCtaButton = null;
            subtitleVisibility = 0;
            elementTitle = null;
            hasDescription = false;
            publisherVisibility = 0;
            descriptionVisibility = 0;
        }
        // bit 0x800 is only set when the description is not empty
        CharSequence elementDescriptionHtml = (dirtyFlags & 0x800L) != 0
                ? StringFormat.trimTrailingWhitespace(HtmlCompat.fromHtml(elementDescription, HtmlCompat.FROM_HTML_MODE_LEGACY)) : null;
        // media is only looked up when the media position matches one of the media views
        boolean elementHasMedia;
        // Example: a RIGHT position sets 0x20, so retrieveMedia is called. A null position sets
        // only 0x400000, 0x10, 0x4000 and 0x100, none of which is in the mask, so elementHasMedia
        // stays false and all four media views are hidden.
        if ((dirtyFlags & 0x808220L) != 0) {
            elementHasMedia = (element != null ? element.retrieveMedia() : null) != null;
        } else {
            elementHasMedia = false;
        }
        long mediaDirtyFlags = dirtyFlags & 0x3L;
        CharSequence descriptionText;
        int belowVisibility;
        int aboveVisibility;
        int leftVisibility;
        int rightVisibility;
        if (mediaDirtyFlags != 0) {
            // A media slot is shown only when the element both places media on that side and
            // returns media; RIGHT with no media hides all four.
            boolean showRight = elementMediaPositionRight && elementHasMedia;
            boolean showLeft = elementMediaPositionLeft && elementHasMedia;
            // With no description the text becomes null, which clears any text left over from an
            // earlier element.
            descriptionText = hasDescription ? elementDescriptionHtml : null;
            boolean showBelow = elementMediaPositionBelow && elementHasMedia;
            boolean showAbove = elementMediaPositionAbove && elementHasMedia;
            if (mediaDirtyFlags != 0) {
                dirtyFlags |= showRight ? 0x2000L : 0x1000L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= showLeft ? 0x200000L : 0x100000L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= showBelow ? 0x2000000L : 0x1000000L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= showAbove ? 0x80L : 0x40L;
            }
            belowVisibility = showBelow ? View.VISIBLE : View.GONE;
            aboveVisibility = showAbove ? View.VISIBLE : View.GONE;
            leftVisibility = showLeft ? View.VISIBLE : View.GONE;
            rightVisibility = showRight ? View.VISIBLE : View.GONE;
        } else {
            aboveVisibility = 0;
            belowVisibility = 0;
            rightVisibility = 0;
            leftVisibility = 0;
            descriptionText = null;
        }
        // Runs only when bit 0x2 is set, so the button colour and the non-compact publisher style
        // are applied on a full refresh and not on element changes alone.
        if ((dirtyFlags & 0x2L) != 0) {
            this.ctaButton.setColorResource(getColorFromResource(this.ctaButton, com.teldevo.R.color.primary));
            this.publisher.setCompact(false);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Every media view receives the element as its source, even when hidden; only
            // visibility picks the slot that is seen: secondary for above, tertiary for below,
            // quaternary for right, quinary for left.
            this.ctaButton.setCta(elementCtaButton);
            this.mediaSecondary.setVisibility(aboveVisibility);
            this.mediaSecondary.setMediaSource(element);
            this.mediaTertiary.setVisibility(belowVisibility);
            this.mediaTertiary.setMediaSource(element);
            this.mediaQuaternary.setVisibility(rightVisibility);
            this.mediaQuaternary.setMediaSource(element);
            this.mediaQuinary.setVisibility(leftVisibility);
            this.mediaQuinary.setMediaSource(element);
            this.description.setVisibility(descriptionVisibility);
            TextViewBindingAdapter.setText(this.description, descriptionText);
            this.subtitle.setVisibility(subtitleVisibility);
            TextViewBindingAdapter.setText(this.subtitle, elementSubTitle);
            TextViewBindingAdapter.setText(this.title, elementTitle);
            this.publisher.setVisibility(publisherVisibility);
            this.publisher.setPublisher(elementPublisher);
        }
    }
}
