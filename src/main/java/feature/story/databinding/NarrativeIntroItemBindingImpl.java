/*
 * Binds an IntroStoryElement to the narrative intro item: setElement or invalidateAll marks the
 * binding dirty and requests a rebind, and executeBindings later reads the element once, derives
 * texts and visibilities, and pushes them to the views. Bit 1 means the element changed and bit 2
 * means full invalidation; the higher bits record which branch each condition took, so later steps
 * compute only what that branch needs. The media position decides placement: BELOW shows the
 * tertiary media view, while LEFT, RIGHT and ABOVE show the media card, each only when the element
 * returns media.
 */
package feature.story.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.text.HtmlCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.teldevo.feature.story.model.Cta;
import com.teldevo.feature.story.model.Media;
import com.teldevo.feature.story.model.Publisher;
import com.teldevo.feature.story.model.elements.IntroStoryElement;
import com.teldevo.feature.story.views.CtaButton;
import com.teldevo.feature.story.views.MediaView;
import com.teldevo.feature.story.views.PublisherView;
import com.teldevo.shared.common.util.StringFormat;

import com.teldevo.feature.story.BR;
import app.resources.ColorRes2;

public class NarrativeIntroItemBindingImpl extends NarrativeIntroItemBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * With no id map, mapBindings finds every view through its binding tag, filling the nine slots
     * read in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 2 before any
     * binding runs.
     */
    private long dirtyFlags = -1;

    public NarrativeIntroItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private NarrativeIntroItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This layout yields only nine views, so rootLayout, mediaSecondary, mediaQuaternary and
        // mediaQuinary are passed null and stay null in this implementation.
        super(bindingComponent, root, 0, (CtaButton) bindings[8], (View) bindings[0], null, (MediaView) bindings[5], null, (MediaView) bindings[7], null, null, (MaterialCardView) bindings[4], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3], (PublisherView) bindings[1]);
        this.ctaButton.setTag(null);
        this.background.setTag(null);
        this.mediaPrimary.setTag(null);
        this.mediaTertiary.setTag(null);
        this.mediaCard.setTag(null);
        this.description.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        this.publisher.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to apply both the element-derived values and the fixed
        // styling guarded by bit 2.
        invalidateAll();
    }

    public void setElement(IntroStoryElement element) {
        this.element = element;
        synchronized (this) {
            // OR keeps a pending full invalidation (bit 2) rather than overwriting it.
            this.dirtyFlags |= 1;
        }
        // Observers of the element property hear of the change before the views are rebound.
        notifyPropertyChanged(BR.element);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 2 and drops bit 1, but since the element checks test bits 1 and 2
            // together, a full rebind still refreshes every element-derived view.
            this.dirtyFlags = 2;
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
        boolean variableSet = true;
        // Only BR.element is accepted; any other id returns false and leaves the binding
        // untouched, while a value that isn't an IntroStoryElement fails the cast.
        if (BR.element == variableId) {
            setElement((IntroStoryElement) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        // The bits are taken and cleared under the lock, so a setElement during binding marks a
        // fresh rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once so every value below comes from the same element even if setElement runs
        // meanwhile.
        IntroStoryElement element = this.element;
        long elementDirty = dirtyFlags & 3L;
        Media.Position mediaPosition;
        boolean mediaRight;
        boolean mediaBelow;
        boolean hasDescription;
        Cta cta;
        String title;
        String subTitle;
        String description;
        Publisher publisher;
        int subtitleVisibility;
        int publisherVisibility;
        int descriptionVisibility;
        if (elementDirty != 0L) {
            // A null element yields null texts, no CTA and no media position, so every optional
            // view ends up GONE.
            if (element != null) {
                cta = element.getCtaButton();
                mediaPosition = element.getMediaPosition();
                title = element.getTitle();
                subTitle = element.getSubTitle();
                description = element.getDescription();
                publisher = element.getPublisher();
            } else {
                mediaPosition = null;
                cta = null;
                title = null;
                subTitle = null;
                description = null;
                publisher = null;
            }
            // A null position matches neither RIGHT nor BELOW and later fails the LEFT and ABOVE
            // tests too, so no media view is shown.
            mediaRight = mediaPosition == Media.Position.RIGHT;
            mediaBelow = mediaPosition == Media.Position.BELOW;
            boolean subTitleEmpty = TextUtils.isEmpty(subTitle);
            boolean descriptionEmpty = TextUtils.isEmpty(description);
            boolean hasPublisher = publisher != null;
            if (elementDirty != 0L) {
                if (mediaRight) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
            if ((dirtyFlags & 3L) != 0L) {
                if (mediaBelow) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= hasPublisher ? 8192L : 4096L;
            }
            boolean hasSubTitle = !subTitleEmpty;
            hasDescription = !descriptionEmpty;
            publisherVisibility = hasPublisher ? View.VISIBLE : View.GONE;
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= hasSubTitle ? 32L : 16L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                // 33280 is 0x8200 and 16640 is 0x4100; bit 0x200 is set only when a description
                // exists, which gates the HTML formatting below.
                dirtyFlags |= hasDescription ? 33280L : 16640L;
            }
            subtitleVisibility = hasSubTitle ? View.VISIBLE : View.GONE;
            descriptionVisibility = hasDescription ? View.VISIBLE : View.GONE;
        } else {
            description = null;
            publisher = null;
            cta = null;
            mediaRight = false;
            mediaPosition = null;
            mediaBelow = false;
            hasDescription = false;
            title = null;
            subTitle = null;
            subtitleVisibility = 0;
            publisherVisibility = 0;
            descriptionVisibility = 0;
        }
        // Formatting runs only under bit 0x200, so fromHtml never gets an empty or null
        // description; for example a description of "" sets 16640, leaves 0x200 clear, yields null
        // here and leaves the description view GONE.
        CharSequence formattedDescription = (dirtyFlags & 0x200L) != 0L
                ? StringFormat.trimTrailingWhitespace(HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_LEGACY)) : null;
        Media media;
        boolean hasMedia;
        // Media is fetched here only for a BELOW position; for the other positions hasMedia stays
        // false until the card branch fetches it.
        if ((0x800L & dirtyFlags) != 0L) {
            if (element != null) {
                media = element.retrieveMedia();
            } else {
                media = null;
            }
            hasMedia = media != null;
        } else {
            media = null;
            hasMedia = false;
        }
        // media shown beside the texts (left or right)
        boolean mediaBeside = (dirtyFlags & 4L) != 0L && mediaPosition == Media.Position.LEFT;
        long belowFlags = dirtyFlags & 3L;
        int tertiaryVisibility;
        CharSequence descriptionText;
        if (belowFlags != 0L) {
            // mediaBeside ends true for LEFT or RIGHT: the LEFT test above runs only under bit 4
            // (position not RIGHT), and RIGHT is added here.
            if (mediaRight) {
                mediaBeside = true;
            }
            descriptionText = hasDescription ? formattedDescription : null;
            boolean showMediaBelow;
            // The tertiary view shows only for BELOW with non-null media; BELOW with retrieveMedia
            // returning null leaves it GONE.
            if (mediaBelow) {
                showMediaBelow = hasMedia;
            } else {
                showMediaBelow = false;
            }
            if (belowFlags != 0L) {
                if (mediaBeside) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= showMediaBelow ? 2097152L : 1048576L;
            }
            tertiaryVisibility = showMediaBelow ? View.VISIBLE : View.GONE;
        } else {
            tertiaryVisibility = 0;
            mediaBeside = false;
            descriptionText = null;
        }
        // media shown in the card (above or beside the texts)
        boolean mediaInCard = (dirtyFlags & 0x40L) != 0L && mediaPosition == Media.Position.ABOVE;
        long cardFlags = dirtyFlags & 3L;
        if (cardFlags != 0L) {
            // mediaInCard ends true for LEFT, RIGHT or ABOVE: the ABOVE test runs only under bit
            // 0x40 (media not beside), and the beside positions are added here.
            if (mediaBeside) {
                mediaInCard = true;
            }
            if (cardFlags != 0L) {
                if (mediaInCard) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
        } else {
            mediaInCard = false;
        }
        if ((dirtyFlags & 0x20000L) != 0L) {
            // Bit 0x20000 means the card holds the media, so media is fetched now; for BELOW this
            // is skipped and the earlier result is cleared just below.
            hasMedia = (element != null ? element.retrieveMedia() : media) != null;
        }
        long cardVisibilityFlags = dirtyFlags & 3L;
        int cardVisibility;
        if (cardVisibilityFlags != 0L) {
            // Card visibility must ignore media found for BELOW, which belongs to the tertiary
            // view.
            if (!mediaInCard) {
                hasMedia = false;
            }
            if (cardVisibilityFlags != 0L) {
                dirtyFlags |= hasMedia ? 524288L : 262144L;
            }
            cardVisibility = hasMedia ? View.VISIBLE : View.GONE;
        } else {
            cardVisibility = 0;
        }
        // Bit 2 comes only from invalidateAll, so the CTA colour and non-compact publisher style
        // are applied on the first bind and on full refreshes, not on each setElement.
        if ((2L & dirtyFlags) != 0L) {
            CtaButton ctaButton = this.ctaButton;
            ctaButton.setColorResource(ViewDataBinding.getColorFromResource(ctaButton, ColorRes2.primary));
            this.publisher.setCompact(false);
        }
        // All views update together whenever either bit is set; mediaPrimary and mediaTertiary
        // both receive the whole element as their source, and only the tertiary view and the card
        // get a visibility here.
        if ((dirtyFlags & 3L) != 0L) {
            this.ctaButton.setCta(cta);
            this.mediaPrimary.setMediaSource(element);
            this.mediaTertiary.setVisibility(tertiaryVisibility);
            this.mediaTertiary.setMediaSource(element);
            this.mediaCard.setVisibility(cardVisibility);
            this.description.setVisibility(descriptionVisibility);
            // descriptionText is the formatted HTML when a description exists and null otherwise.
            TextViewBindingAdapter.setText(this.description, descriptionText);
            this.subtitle.setVisibility(subtitleVisibility);
            TextViewBindingAdapter.setText(this.subtitle, subTitle);
            TextViewBindingAdapter.setText(this.title, title);
            this.publisher.setVisibility(publisherVisibility);
            this.publisher.setPublisher(publisher);
        }
    }
}
