/*
 * Binds an AlternativeSearchItem and a Boolean selection flag onto a card with a title, a
 * subtitle, an action button and a container view. setSearch and setSelected store the value, set
 * a dirty bit and request a rebind. executeBindings later takes a snapshot of the bits and derives
 * further bits from whether a search is present and whether it is selected. It then writes only
 * the views those bits touch. invalidateAll marks everything, so the first pass also applies the
 * one-time button margin, and all dirty-bit access is synchronized on the binding.
 */
package app.databinding;

import app.util.ViewUtils;
import app.resources.DimenRes;
import app.feed.model.AlternativeSearchItem;
import app.resources2.ViewIds;
import app.serp.feed.AdjustMessages;

import android.text.Spanned;
import android.view.View;

import androidx.core.text.HtmlCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class AlternativeSearchItemBinding2 extends AlternativeSearchItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The divider is found by this view ID and placed in slot 5 of the bindings array.
        sViewsWithIds.put(ViewIds.tv_alternative_search_divider, 5);
    }

    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout container3;

    /**
     * Bit 0x1 is the search, 0x2 the selected flag and 0x4 a full rebind. The starting value of -1
     * is replaced by 0x4 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public AlternativeSearchItemBinding2(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings fills a six-slot array from the root, and every index cast in the private
        // constructor must fall within it.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AlternativeSearchItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.view.View) bindings[4]
            );
        // Tags on the mapped views are reset to null once mapping has used them.
        this.button.setTag(null);
        this.container3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container3.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so that the first pass writes every view, including the button
        // margin.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A plain assignment is enough, because 0x4 lies in every mask tested later (0x5, 0x6,
            // 0x7) and so already covers any pending 0x1 or 0x2.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Id 30 sets the search and id 28 the selected flag. A value of the wrong type throws
        // ClassCastException, and any other id returns false.
        if (30 == variableId) {
            setSearch((AlternativeSearchItem) variable);
        } else if (28 == variableId) {
            setSelected((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearch(@androidx.annotation.Nullable AlternativeSearchItem Search) {
        // Only the reference is stored; the views change on the next executeBindings pass, not
        // here.
        this.mSearch = Search;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setSelected(@androidx.annotation.Nullable java.lang.Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and cleared under the lock, so a setter called during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AlternativeSearchItem Search = mSearch;
        java.lang.Boolean Selected = mSelected;
        boolean buttonHidden = true;
        int buttonVisibility = 0;
        boolean hasSearch;
        boolean selectedUnboxed;
        java.lang.CharSequence adjustMessage;
        int selectedVisibility;

        // Mask 0x7 means the search, the selection or a full rebind changed. The higher bits set
        // below record which branch each later expression takes.
        if ((dirtyFlags & 0x7L) != 0) {
            hasSearch = Search != null;
            // safeUnbox turns a null Boolean into false, so an unset selection behaves as not
            // selected.
            selectedUnboxed = ViewDataBinding.safeUnbox(Selected);
            if ((dirtyFlags & 0x5L) != 0) {
                if (hasSearch) {
                    // 0x40 and 0x20 record a present or a missing search, which the heading
                    // depends on.
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (hasSearch) {
                    // 0x1000 marks that the title may be built from the search, and 0x800 marks
                    // that there is no search.
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x1000L) != 0) {
                if (selectedUnboxed) {
                    // With a search present, 0x10 picks the reduced subheading when the item is
                    // selected and 0x8 picks the normal subheading otherwise.
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= selectedUnboxed ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (selectedUnboxed) {
                    // 0x200 (not selected) gates the filter-type check that decides the button's
                    // visibility.
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            // the heading and the container are hidden while the item is selected
            selectedVisibility = (dirtyFlags & 0x6L) != 0 && selectedUnboxed ? View.GONE : View.VISIBLE;
            if ((dirtyFlags & 0x5L) != 0) {
                // A null search passes a null type to getAdjustMessage, whose result becomes the
                // button text.
                AlternativeSearchItem.AlternativeType searchType = Search != null ? Search.getSearchType() : null;
                adjustMessage = AdjustMessages.getAdjustMessage(getRoot().getContext(), searchType);
            } else {
                adjustMessage = null;
            }
        } else {
            selectedUnboxed = false;
            selectedVisibility = 0;
            hasSearch = false;
            adjustMessage = null;
        }

        java.lang.String subheadingReduced;
        Spanned headingHtml;
        java.lang.String subheading;
        boolean noFilterType;
        // 0x258 is 0x200|0x40|0x10|0x8, so the search getters run only for the branches chosen
        // above.
        if ((dirtyFlags & 0x258L) != 0) {
            subheadingReduced = (dirtyFlags & 0x10L) != 0 && Search != null ? Search.getAlternativeSubheading() : null;
            java.lang.String heading = (dirtyFlags & 0x40L) != 0 && Search != null ? Search.getHeading() : null;
            headingHtml = heading != null ? HtmlCompat.fromHtml(heading, HtmlCompat.FROM_HTML_MODE_LEGACY) : null;
            subheading = (dirtyFlags & 0x8L) != 0 && Search != null ? Search.getSubheading() : null;
            // With no search, noFilterType is true, because the inner ternary yields false and is
            // then negated. With a search, it is the negation of hasFilterType().
            noFilterType = (dirtyFlags & 0x200L) != 0 ? !(Search != null ? Search.hasFilterType() : false) : false;
        } else {
            noFilterType = false;
            headingHtml = null;
            subheading = null;
            subheadingReduced = null;
        }

        // read Selected ? Search.getAlternativeSubheading() : Search.getSubheading()
        java.lang.String titleSource = selectedUnboxed ? subheadingReduced : subheading;
        // The title HTML is parsed only when a search is present (0x1000). Otherwise it stays
        // null, which clears the title.
        Spanned titleHtml = (dirtyFlags & 0x1000L) != 0 && titleSource != null ? HtmlCompat.fromHtml(titleSource, HtmlCompat.FROM_HTML_MODE_LEGACY) : null;
        // The heading is kept only when the search or a full rebind changed and a search exists;
        // otherwise it is cleared.
        if ((dirtyFlags & 0x5L) == 0 || !hasSearch) {
            headingHtml = null;
        }
        long visibilityFlags = dirtyFlags & 0x7L;
        if (visibilityFlags != 0) {
            // A selected item always hides the button, and an unselected one hides it only when
            // noFilterType is true. Example: selected is false and hasFilterType() returns true,
            // so buttonHidden becomes false and buttonVisibility stays 0, which is View.VISIBLE.
            if (!selectedUnboxed) {
                buttonHidden = noFilterType;
            }
            if (visibilityFlags != 0) {
                dirtyFlags |= buttonHidden ? 0x4000L : 0x2000L;
            }
            if (buttonHidden) {
                buttonVisibility = View.GONE;
            }
        }
        long bindFlags = dirtyFlags & 0x7L;
        Spanned subheadingText = bindFlags != 0 && hasSearch ? titleHtml : null;

        // Only a full rebind sets the margin: margin_serp_card_horizontal minus xxxs, both read as
        // pixel dimensions.
        if ((dirtyFlags & 0x4L) != 0) {
            View buttonView = this.button;
            ViewUtils.setHorizontalMargin(buttonView,
                    buttonView.getResources().getDimension(DimenRes.margin_serp_card_horizontal)
                    - this.button.getResources().getDimension(DimenRes.xxxs));
        }
        // Button visibility and title text are rewritten whenever any input changed.
        if (bindFlags != 0) {
            this.button.setVisibility(buttonVisibility);
            TextViewBindingAdapter.setText(this.title, subheadingText);
        }
        // The button text and the subtitle depend on the search alone, so bit 0x1 or 0x4 triggers
        // them.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.button, adjustMessage);
            TextViewBindingAdapter.setText(this.subtitle, headingHtml);
        }
        // The subtitle and container visibility depend on the selection alone, so bit 0x2 or 0x4
        // triggers them.
        if ((dirtyFlags & 0x6L) != 0) {
            this.subtitle.setVisibility(selectedVisibility);
            this.container.setVisibility(selectedVisibility);
        }
    }
}
