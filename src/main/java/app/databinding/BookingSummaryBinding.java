/*
 * Setters store a value, set one bit in mDirtyFlags under the instance lock and request a rebind;
 * executeBindings later takes and clears those bits in one locked step and recomputes only the
 * view properties whose input bits are set. The view model is also observed through local field
 * slot 0, so a change it reports sets the same bit as replacing it. Click listeners are attached
 * only on a full rebind, and each click is routed through _internalCallbackOnClick, which reads
 * the details state and view model current at click time.
 */
package app.databinding;

import app.resources2.ViewIds;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.generated.callback.OnClickListener;
import app.details2.OfferDetailsFormatter;
import app.feed.model.DetailsItem;

import com.teldevo.shared.common.model.guests.Guests;
import com.teldevo.shared.common.model.offers.OfferPriceInfo;
import com.teldevo.shared.common.search.SearchParams;
import com.teldevo.shared.view.android.LoadingDotsView;
import com.teldevo.ui.screens.details.DetailsBaseViewModel;

import java.text.SimpleDateFormat;

/**
 * Binds the booking summary layout. It shows a date and guest summary, picks which of the primary
 * and secondary buttons are visible from buttonsVisible and loading, and passes button clicks to
 * the view model through OnClickListener source ids.
 */
public class BookingSummaryBinding extends OfferDetailsBinding2
        implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Puts four view ids at array slots 8 to 11; the private constructor reads those slots for
        // the edge view, the price ComposeView, the button guideline and the booking indicator,
        // while slots 0 to 7 hold the other views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.v_edge, 8);
        sViewsWithIds.put(ViewIds.dibvPrice, 9);
        sViewsWithIds.put(ViewIds.dibv_button_guideline, 10);
        sViewsWithIds.put(ViewIds.dibv_booking_indicator, 11);
    }

    /**
     * The ids 1 and 2 given to OnClickListener are the sourceId values that _internalCallbackOnClick
     * switches on.
     */
    private final View.OnClickListener clickHandler1;
    private final View.OnClickListener clickHandler2;

    // Dirty flags: 0x1 view model, 0x2 details state, 0x4 loading, 0x10 buttons visible, 0x20 full rebind
    private long mDirtyFlags = -1L;

    /**
     * Asks mapBindings for 12 slots, enough for indices 0 to 11, the highest of which (11) comes
     * from sViewsWithIds.
     */
    public BookingSummaryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private BookingSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because only the view model is observed, in slot 0; each cast
        // fixes which array index becomes which superclass view, and an index holding a different
        // view type fails with ClassCastException.
        super(bindingComponent, root, 1,
                (LoadingDotsView) bindings[2],
                (AppCompatButton) bindings[7],
                (AppCompatButton) bindings[5],
                (ConstraintLayout) bindings[0],
                (LinearLayout) bindings[3],
                (LoadingDotsView) bindings[11],
                (Guideline) bindings[10],
                (AppCompatTextView) bindings[4],
                (ComposeView) bindings[9],
                (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[1],
                (View) bindings[8]
        );
        // Resets the tag of each mapped view to null, then setRootTag ties this binding to the
        // root view.
        this.loadingDotsView.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.priceContainer.setTag(null);
        this.itemsContainer.setTag(null);
        this.titleText.setTag(null);
        this.priceText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Both click handlers must exist before invalidateAll, because the full rebind it requests
        // attaches them to the buttons; source id 2 goes to the primary button and 1 to the
        // secondary.
        clickHandler2 = new OnClickListener(this, 2);
        clickHandler1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing leaves only the full-rebind bit 0x20, which every input
            // mask tested in executeBindings (0x23, 0x24, 0x30, 0x34, 0x36, 0x37) includes, so the
            // next pass recomputes and applies every property.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The field starts at -1 (all bits set), so the binding reports pending work even
            // before invalidateAll replaces that with 0x20.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes by variable id: 30 details state, 23 loading, 37 price info, 59 view model, 27
        // buttons visible; any other id returns false and stores nothing. A wrong type throws
        // ClassCastException, and a null for the two boolean ids throws NullPointerException on
        // unboxing.
        boolean variableSet = true;
        if (30 == variableId) {
            setDetailsState((app.feed.model.DetailsItem) variable);
        } else if (23 == variableId) {
            setLoading((boolean) variable);
        } else if (37 == variableId) {
            setPriceInfo((com.teldevo.shared.common.model.offers.OfferPriceInfo) variable);
        } else if (59 == variableId) {
            setViewModel((com.teldevo.ui.screens.details.DetailsBaseViewModel) variable);
        } else if (27 == variableId) {
            setButtonsVisible((boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the view model registered by setViewModel, is handled; other slots report
        // no change.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModel((DetailsBaseViewModel) object, fieldId);
    }

    private boolean onChangeViewModel(DetailsBaseViewModel viewModel, int fieldId) {
        // Only a notification with field id 0 marks the view model bit and asks for a rebind by
        // returning true; other field ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLoading(boolean Loading) {
        // These setters share one order: store the value, mark its bit under the lock, notify
        // listeners of this binding with the variable id, then request a rebind; loading uses bit
        // 0x4, buttons visible 0x10 and details state 0x2.
        this.mLoading = Loading;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setButtonsVisible(boolean ButtonsVisible) {
        this.mButtonsVisible = ButtonsVisible;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setDetailsState(app.feed.model.DetailsItem DetailsState) {
        this.mDetailsState = DetailsState;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setPriceInfo(com.teldevo.shared.common.model.offers.OfferPriceInfo PriceInfo) {
        // Only stores the price info; no dirty bit is set, no rebind is requested, and
        // executeBindings does not read it.
        this.mPriceInfo = PriceInfo;
    }
    @Override
    public void setViewModel(com.teldevo.ui.screens.details.DetailsBaseViewModel ViewModel) {
        // Registers the new view model in slot 0 before storing it, so notifications from a
        // previously set model stop reaching onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear happen in one locked step, so a setter called during this pass leaves
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Inputs are read once into locals so the whole pass works from one set of values. Bits
        // OR-ed into dirtyFlags below exist only on this local copy; 0x2000 (isJmOffer true),
        // 0x80000 (buttons hidden) and 0x200000 (dates missing) are read later in the pass.
        DetailsItem detailsState = mDetailsState;
        boolean loading = mLoading;
        DetailsBaseViewModel viewModel = mViewModel;
        boolean buttonsVisible = mButtonsVisible;
        boolean isJmOffer;
        SearchParams searchParams;
        Guests guests;
        if ((0x37L & dirtyFlags) != 0L) {
            // isJmOffer feeds the date check and the subtitle, so it is computed when details
            // state, loading, buttons visible or a full rebind is dirty; a null details state
            // counts as false.
            long jmOfferFlags = dirtyFlags & 0x36L;
            if (jmOfferFlags != 0L) {
                if (detailsState != null) {
                    isJmOffer = detailsState.isJmOffer();
                } else {
                    isJmOffer = false;
                }
                if (jmOfferFlags != 0L) {
                    if (isJmOffer) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
            } else {
                isJmOffer = false;
            }
            // Search params and guests are read only when the summary text will be rebuilt, that
            // is for view model, details state or full rebind changes.
            if ((dirtyFlags & 0x23L) != 0L && detailsState != null) {
                searchParams = detailsState.getOfferSearchParams();
                guests = detailsState.getGuests();
            } else {
                searchParams = null;
                guests = null;
            }
        } else {
            isJmOffer = false;
            searchParams = null;
            guests = null;
        }
        String summaryText;
        if ((dirtyFlags & 0x23L) != 0L) {
            // A null view model passes a null date format to the formatter; whatever text it
            // returns, including null, is set on titleText at the end of the pass.
            SimpleDateFormat dateFormat = viewModel != null ? viewModel.getDateFormat() : null;
            summaryText = OfferDetailsFormatter.getSummaryText(getRoot().getContext(), dateFormat, searchParams, guests);
        } else {
            summaryText = null;
        }
        int subtitleVisibility = View.GONE;
        int loadingVisibility;
        boolean buttonsHidden;
        if ((dirtyFlags & 0x34L) != 0L) {
            if ((dirtyFlags & 0x30L) != 0L) {
                if (buttonsVisible) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            // When applied (only if 0x30 is dirty), the loading dots are GONE when buttonsVisible
            // is false and VISIBLE when it is true.
            loadingVisibility = (dirtyFlags & 0x30L) != 0L && !buttonsVisible ? View.GONE : View.VISIBLE;
            buttonsHidden = !buttonsVisible;
            if ((dirtyFlags & 0x34L) != 0L) {
                if (buttonsHidden) {
                    dirtyFlags |= 0x880000L;
                } else {
                    dirtyFlags |= 0x440000L;
                }
            }
        } else {
            loadingVisibility = 0;
            buttonsHidden = false;
        }
        boolean datesMissing;
        if ((0x2000L & dirtyFlags) != 0L) {
            // 0x2000 is set only when isJmOffer was true, so datesMissing starts as !hasDates2();
            // the next block forces it false for other offers, giving datesMissing = isJmOffer &&
            // !hasDates2().
            datesMissing = !(detailsState != null ? detailsState.hasDates2() : false);
        } else {
            datesMissing = false;
        }
        long datesFlags = dirtyFlags & 0x36L;
        if (datesFlags != 0L) {
            if (!isJmOffer) {
                datesMissing = false;
            }
            if (datesFlags != 0L) {
                if (datesMissing) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
        } else {
            datesMissing = false;
        }
        // When only the details state changed, the else branch above left buttonsHidden false;
        // this recomputes it from buttonsVisible so the subtitle check below sees the real value.
        if ((dirtyFlags & 0x200000L) != 0L) {
            if ((dirtyFlags & 0x30L) != 0L) {
                if (buttonsVisible) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            buttonsHidden = !buttonsVisible;
            if ((dirtyFlags & 0x34L) != 0L) {
                if (buttonsHidden) {
                    dirtyFlags |= 0x880000L;
                } else {
                    dirtyFlags |= 0x440000L;
                }
            }
        }
        long hintFlags = dirtyFlags & 0x36L;
        boolean datesMissingAndButtonsHidden;
        if (hintFlags != 0L) {
            // True only when dates are missing and buttonsVisible is false.
            if (datesMissing) {
                datesMissingAndButtonsHidden = buttonsHidden;
            } else {
                datesMissingAndButtonsHidden = false;
            }
            if (hintFlags != 0L) {
                dirtyFlags |= datesMissingAndButtonsHidden ? 131072L : 65536L;
            }
        } else {
            datesMissingAndButtonsHidden = false;
        }
        boolean showPrimary;
        // 0x80000 is set only when buttonsHidden is true, and the button block below clears
        // showPrimary otherwise, so the applied value is buttonsHidden && !loading.
        if ((0x8a0000L & dirtyFlags) != 0L && (0x80000L & dirtyFlags) != 0L) {
            showPrimary = !loading;
        } else {
            showPrimary = false;
        }
        long subtitleFlags = dirtyFlags & 0x36L;
        if (subtitleFlags != 0L) {
            boolean showSubtitle;
            // Worked case: an offer with isJmOffer true and no dates, buttonsVisible false and
            // loading true shows the subtitle; any other combination applies GONE.
            if (datesMissingAndButtonsHidden) {
                showSubtitle = loading;
            } else {
                showSubtitle = false;
            }
            if (subtitleFlags != 0L) {
                dirtyFlags |= showSubtitle ? 512L : 256L;
            }
            if (showSubtitle) {
                subtitleVisibility = 0;
            }
        } else {
            subtitleVisibility = 0;
        }
        long buttonFlags = dirtyFlags & 0x34L;
        int primaryVisibility;
        int secondaryVisibility;
        if (buttonFlags != 0L) {
            if (!buttonsHidden) {
                showPrimary = false;
            }
            boolean showSecondary;
            // Secondary shows only while loading with buttons hidden, primary only when hidden and
            // not loading. Example: buttonsVisible false and loading false give primary VISIBLE
            // and secondary INVISIBLE; loading true swaps them. With buttonsVisible true both are
            // INVISIBLE, not GONE, so they keep their layout space.
            if (buttonsHidden) {
                showSecondary = loading;
            } else {
                showSecondary = false;
            }
            if (buttonFlags != 0L) {
                dirtyFlags |= showPrimary ? 32768L : 16384L;
            }
            if ((dirtyFlags & 0x34L) != 0L) {
                dirtyFlags |= showSecondary ? 2048L : 1024L;
            }
            if (showPrimary) {
                primaryVisibility = View.VISIBLE;
            } else {
                primaryVisibility = View.INVISIBLE;
            }
            secondaryVisibility = !showSecondary ? View.INVISIBLE : View.VISIBLE;
        } else {
            secondaryVisibility = 0;
            primaryVisibility = 0;
        }
        if ((dirtyFlags & 0x30L) != 0L) {
            this.loadingDotsView.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0x34L) != 0L) {
            this.primaryButton.setVisibility(primaryVisibility);
            this.secondaryButton.setVisibility(secondaryVisibility);
            // The items container follows the secondary button and the price text follows the
            // primary button.
            this.itemsContainer.setVisibility(secondaryVisibility);
            this.priceText.setVisibility(primaryVisibility);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Listeners are attached only on a full rebind because the handler fields never change
            // after construction.
            this.primaryButton.setOnClickListener(clickHandler2);
            this.secondaryButton.setOnClickListener(clickHandler1);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // Enabled tracks loading directly, whatever the button's visibility.
            this.secondaryButton.setEnabled(loading);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, summaryText);
        }
        if ((dirtyFlags & 0x36L) != 0) {
            this.subtitleText.setVisibility(subtitleVisibility);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // detailsState.isJmOffer()
        boolean detailsStateIsJmOffer = false;
        // detailsState
        app.feed.model.DetailsItem detailsState = mDetailsState;
        // detailsState.hasDates2()
        boolean detailsStateHasDates2 = false;
        // viewModel
        com.teldevo.ui.screens.details.DetailsBaseViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Source ids come from the OnClickListener instances built in the constructor: 1 for the
        // secondary button, 2 for the primary.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // detailsState != null
                boolean detailsStateJavaLangObjectNull = (detailsState) != (null);

                // With no details state a secondary click does nothing, even when a view model is
                // set.
                if(detailsStateJavaLangObjectNull) {

                    // detailsState.isJmOffer()
                    detailsStateIsJmOffer = detailsState.isJmOffer();
                    // Same condition as the subtitle's dates check: an isJmOffer offer without
                    // dates goes to onSecondaryButtonClickWithoutDates, every other non-null
                    // details state to onSecondaryButtonClick.
                    if(detailsStateIsJmOffer) {
                        // detailsState.hasDates2()
                        detailsStateHasDates2 = detailsState.hasDates2();
                        // !detailsState.hasDates2()
                        detailsStateHasDates2 = !detailsStateHasDates2;
                        if(detailsStateHasDates2) {
                            if(viewModelJavaLangObjectNull) {
                                viewModel.onSecondaryButtonClickWithoutDates(detailsState);
                            }
                        }
                        else {
                            if(viewModelJavaLangObjectNull) {
                                viewModel.onSecondaryButtonClick(detailsState);
                            }
                        }
                    }
                    else {
                        if(viewModelJavaLangObjectNull) {
                            viewModel.onSecondaryButtonClick(detailsState);
                        }
                    }
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if(viewModelJavaLangObjectNull) {

                    // Unlike source 1, the primary click reaches the view model even when the
                    // details state is null, passing that null through.
                    viewModel.onPrimaryButtonClick(detailsState);
                }
                break;
            }
        }
    }
}
