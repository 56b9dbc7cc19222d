/*
 * Drives a cancellation-reason screen from a view model's three observables: the cancellation
 * form, a message-visibility flag and a loading flag. Setting the view model, or any of those
 * observables firing, sets a dirty bit and requests a rebind. executeBindings then snapshots and
 * clears the bits and reads only the inputs whose bits are set. From them it derives visibilities,
 * enablement, hint, text and padding, and applies each view property only when one of its inputs
 * was dirty. Higher bits set in the local copy during the pass decide which follow-up reads run,
 * such as the reason-list read that happens only when the message is hidden.
 */
package app.databinding;

import app.resources.DimenRes;
import app.resources2.ViewIds;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.teldevo.shared.common.model.orders.OrderCancellationForm;
import com.teldevo.shared.view.android.LoadingDotsView;
import com.teldevo.ui.screens.cancellation.steps.CancellationReasonStepViewModel;

public class CancellationReasonBinding2 extends CancellationReasonBinding {

    /**
     * The scroll view is held here rather than in the base class; its visibility and bottom
     * padding are bound.
     */
    private final NestedScrollView scrollView;
    // Flags: 0x1 form, 0x2 message visibility, 0x4 loading state, 0x8 view model, 0x10 invalidate all
    private long dirtyFlags = -1;

    private static final IncludedLayouts includes = null;
    /**
     * Views that have an id but no binding expression are found through this map and placed in
     * slots 7 to 10 of the mapped array. Slots 0 to 6 are the tagged views that the constructor
     * un-tags.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {

        viewIds.put(ViewIds.container_reasons, 7);
        viewIds.put(ViewIds.b_submit_message, 8);
        viewIds.put(ViewIds.appbar, 9);
        viewIds.put(ViewIds.toolbar, 10);
    }

    public CancellationReasonBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewIds));
    }

    private CancellationReasonBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed local fields: 0 form, 1 message visibility, 2 loading state and 3 view
        // model, matching the cases in onFieldChange.
        super(bindingComponent, root, 4,
                (AppBarLayout) bindings[9],
                (AppCompatButton) bindings[8],
                (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0],
                (LinearLayout) bindings[5],
                (LinearLayout) bindings[7],
                (AppCompatEditText) bindings[4],
                (LoadingDotsView) bindings[6],
                (RecyclerView) bindings[3],
                (Toolbar) bindings[10],
                (AppCompatTextView) bindings[2]);
        this.coordinatorLayout.setTag(null);
        this.listContainer.setTag(null);
        this.searchEditText.setTag(null);
        this.loadingView.setTag(null);
        this.scrollView = (NestedScrollView) bindings[1];
        this.scrollView.setTag(null);
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 alone is enough for a full pass, because every mask tested in executeBindings
            // includes it.
            dirtyFlags = 0x10;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 59 is the view model's variable id. Any other id returns false, so the caller knows the
        // variable was not taken.
        if (59 == variableId) {
            setViewModel((com.teldevo.ui.screens.cancellation.steps.CancellationReasonStepViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(com.teldevo.ui.screens.cancellation.steps.CancellationReasonStepViewModel ViewModel) {
        // Registering the view model as local field 3 makes its whole-object change notifications
        // arrive at onReasonChanged.
        updateRegistration(3, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x8;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Each case maps a local field id to its own bit, so executeBindings knows which
                // observable changed.
                return onFormChanged((androidx.databinding.ObservableField) object, fieldId);
            case 1 :
                return onSubmittingChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onLoadingChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onReasonChanged((CancellationReasonStepViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onFormChanged(androidx.databinding.ObservableField form, int fieldId) {
        // Only fieldId 0, a change of the observable as a whole, marks the form dirty; any other
        // property id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }
    private boolean onSubmittingChanged(androidx.databinding.ObservableBoolean submitting, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingChanged(androidx.databinding.ObservableBoolean loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }
    private boolean onReasonChanged(CancellationReasonStepViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so changes that arrive during this pass set
        // fresh bits and cause another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CancellationReasonStepViewModel viewModel = this.viewModel;
        ObservableField viewModelCancellationForm = null;
        OrderCancellationForm orderFormValue = null;
        java.lang.String messageInputValueLabel = null;
        int messageInputValueLabelLength = 0;
        java.lang.String messageInputValueValue = null;
        boolean messageInputEnabled = false;
        ObservableBoolean viewModelMessageVisibility = null;
        boolean orderFormMessageVisibilityGet = false;
        boolean messageHidden = false;
        float scrollViewPaddingBottom = 0.0F;
        int searchEditTextVisibility = 0;
        int titleTextVisibility = 0;
        boolean viewModelLoadingStateGet = false;
        int loadingViewVisibility = 0;
        int scrollViewVisibility = 0;
        int listContainerVisibility = 0;
        int recyclerViewVisibility = 0;
        boolean reasonSelectionEnabled = false;

        // 0x1f covers every input bit; the three inner blocks each test only the bits their values
        // depend on.
        if ((dirtyFlags & 0x1fL) != 0) {
            // A form, view model or full-invalidation change re-reads the message input. With no
            // form or no message input, the hint and text stay null and the max length stays 0.
            // The input stays enabled, because disabled defaults to false.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    viewModelCancellationForm = viewModel.getCancellationForm();
                }
                // Re-registers local field 0 on whichever form observable the view model now
                // returns, so later form changes reach onFormChanged.
                updateRegistration(0, viewModelCancellationForm);

                if (viewModelCancellationForm != null) {
                    orderFormValue = (OrderCancellationForm) viewModelCancellationForm.get();
                }

                OrderCancellationForm.MessageInput messageInput = null;
                if (orderFormValue != null) {
                    messageInput = orderFormValue.getMessageInput();
                }

                boolean messageInputDisabled = false;
                if (messageInput != null) {
                    messageInputValueLabel = messageInput.getLabel();
                    messageInputValueLabelLength = messageInput.getMaxLength();
                    messageInputValueValue = messageInput.getValue();
                    messageInputDisabled = messageInput.isDisabled();
                }
                messageInputEnabled = !messageInputDisabled;
            }
            // 0x1b: the visibility flag is needed both for its own views and, through
            // messageHidden, for the reason list, so a form change (0x1) also reads it.
            if ((dirtyFlags & 0x1bL) != 0) {
                if (viewModel != null) {
                    viewModelMessageVisibility = viewModel.getMessageVisibility();
                }
                updateRegistration(1, viewModelMessageVisibility);

                if (viewModelMessageVisibility != null) {
                    orderFormMessageVisibilityGet = viewModelMessageVisibility.get();
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (orderFormMessageVisibilityGet) {
                        dirtyFlags |= 0x4500L;
                    }
                    else {
                        dirtyFlags |= 0x2280L;
                    }
                }
                // Message shown: input visible, title gone and the bottom-button-bar padding.
                // Message hidden: input gone, title visible and the activity padding.
                if ((dirtyFlags & 0x1aL) != 0) {
                    searchEditTextVisibility = orderFormMessageVisibilityGet ? View.VISIBLE : View.GONE;
                    scrollViewPaddingBottom = scrollView.getResources().getDimension(orderFormMessageVisibilityGet
                            ? DimenRes.padding_content_with_bottom_button_bar_bottom
                            : DimenRes.padding_cancellation_activity);
                    titleTextVisibility = orderFormMessageVisibilityGet ? View.GONE : View.VISIBLE;
                }
                messageHidden = !orderFormMessageVisibilityGet;
                // Bit 0x1000 in the local copy turns on the reason-selection read further down;
                // 0x800 leaves it off.
                if ((dirtyFlags & 0x1bL) != 0) {
                    if (messageHidden) {
                        dirtyFlags |= 0x1000L;
                    }
                    else {
                        dirtyFlags |= 0x800L;
                    }
                }
            }
            // The loading state feeds both the loading/scroll swap (0x1c) and the list-container
            // decision (0x1e), so a visibility change (0x2) also reads it.
            if ((dirtyFlags & 0x1eL) != 0) {
                ObservableBoolean viewModelLoadingState = null;
                if (viewModel != null) {
                    viewModelLoadingState = viewModel.getLoadingState();
                }
                updateRegistration(2, viewModelLoadingState);

                if (viewModelLoadingState != null) {
                    viewModelLoadingStateGet = viewModelLoadingState.get();
                }
                if ((dirtyFlags & 0x1eL) != 0) {
                    if (viewModelLoadingStateGet) {
                        dirtyFlags |= 0x10000L;
                    }
                    else {
                        // Bit 0x8000 requests the message-visibility read in the block below.
                        dirtyFlags |= 0x8000L;
                    }
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModelLoadingStateGet) {
                        dirtyFlags |= 0x440000L;
                    }
                    else {
                        dirtyFlags |= 0x220000L;
                    }
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                    // While loading, only the dots show and the scroll view is gone; otherwise it
                    // is the reverse.
                    loadingViewVisibility = viewModelLoadingStateGet ? View.VISIBLE : View.GONE;
                    scrollViewVisibility = viewModelLoadingStateGet ? View.GONE : View.VISIBLE;
                }
            }
        }

        // Not loading: the message visibility decides whether the list container is shown
        if ((dirtyFlags & 0x8000L) != 0) {
            // The visibility read is repeated because, when only the loading bit 0x4 is dirty, the
            // 0x1b block above is skipped and messageHidden would still hold its false default.
            if (viewModel != null) {
                viewModelMessageVisibility = viewModel.getMessageVisibility();
            }
            updateRegistration(1, viewModelMessageVisibility);

            if (viewModelMessageVisibility != null) {
                orderFormMessageVisibilityGet = viewModelMessageVisibility.get();
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (orderFormMessageVisibilityGet) {
                    dirtyFlags |= 0x4500L;
                }
                else {
                    dirtyFlags |= 0x2280L;
                }
            }
            messageHidden = !orderFormMessageVisibilityGet;
            if ((dirtyFlags & 0x1bL) != 0) {
                if (messageHidden) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }
        }

        if ((dirtyFlags & 0x1eL) != 0) {
            // Loading always hides the container; otherwise it follows messageHidden. Example: not
            // loading and message shown gives messageHidden false, so the container is VISIBLE.
            boolean listContainerHidden = viewModelLoadingStateGet ? true : messageHidden;
            if ((dirtyFlags & 0x1eL) != 0) {
                if (listContainerHidden) {
                    dirtyFlags |= 0x100000L;
                }
                else {
                    dirtyFlags |= 0x80000L;
                }
            }
            listContainerVisibility = listContainerHidden ? View.GONE : View.VISIBLE;
        }

        // Message hidden: the reason list is shown unless the reason selection is disabled
        if ((dirtyFlags & 0x1000L) != 0) {
            // The form is read again because a change of only the visibility bit 0x2 skips the
            // 0x19 block, which leaves orderFormValue null. A missing reason selection counts as
            // enabled.
            if (viewModel != null) {
                viewModelCancellationForm = viewModel.getCancellationForm();
            }
            updateRegistration(0, viewModelCancellationForm);

            if (viewModelCancellationForm != null) {
                orderFormValue = (OrderCancellationForm) viewModelCancellationForm.get();
            }

            OrderCancellationForm.ReasonSelection reasonSelection = null;
            if (orderFormValue != null) {
                reasonSelection = orderFormValue.getReasonSelection();
            }
            reasonSelectionEnabled = !(reasonSelection != null ? reasonSelection.isDisabled() : false);
        }

        if ((dirtyFlags & 0x1bL) != 0) {
            // A shown message forces the reason list off whatever the selection says, so the list
            // is VISIBLE only when the message is hidden and the selection is not disabled.
            if (!messageHidden) {
                reasonSelectionEnabled = false;
            }
            if ((dirtyFlags & 0x1bL) != 0) {
                if (reasonSelectionEnabled) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            recyclerViewVisibility = reasonSelectionEnabled ? View.VISIBLE : View.GONE;
        }

        // Each setter runs under the same mask as the values it uses, so a view is touched only
        // when one of its inputs was dirty.
        if ((dirtyFlags & 0x1eL) != 0) {
            this.listContainer.setVisibility(listContainerVisibility);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.searchEditText.setVisibility(searchEditTextVisibility);
            ViewBindingAdapter.setPaddingBottom(this.scrollView, scrollViewPaddingBottom);
            this.titleText.setVisibility(titleTextVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.searchEditText.setEnabled(messageInputEnabled);
            this.searchEditText.setHint(messageInputValueLabel);
            // Passes messageInputValueLabelLength, which stays 0 when the form or its message
            // input is null.
            TextViewBindingAdapter.setMaxLength(this.searchEditText, messageInputValueLabelLength);
            TextViewBindingAdapter.setText(this.searchEditText, messageInputValueValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.loadingView.setVisibility(loadingViewVisibility);
            this.scrollView.setVisibility(scrollViewVisibility);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            this.recyclerView.setVisibility(recyclerViewVisibility);
        }
    }
}
