/*
 * Looks up the layout's views by id and stores them in the base fields, plus its own e-mail field
 * and send button. It records what needs rebinding in dirtyFlags, changed only under the object's
 * lock. Setting the view model, or a change of its sending flag, marks bit 0x1, and invalidateAll
 * marks 0x2. executeBindings takes the flags and clears them; if either bit was set and a model is
 * present, it copies email, message and sending into the views. Typed text flows the other way
 * through FieldWriter, and a click on the send button calls sendFeedback.
 */
package databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldevo.R;
import com.teldevo.ui.screens.feedback.BookingFeedbackViewModel;

/**
 * Binding of booking_feedback_activity with the view model (variable id 59): the e-mail and message inputs write the
 * view model's email and message both ways, the send button sends and is disabled while sending.
 */
public class BookingFeedbackBindingImpl extends BookingFeedbackBinding {

    /**
     * Gives the slot in the bindings array for each view id. mapBindings is given 6 slots, so
     * indices 1 to 5 fit.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.bottomContainer, 2);
        sViewsWithIds.put(R.id.messageInput, 3);
        sViewsWithIds.put(R.id.emailInput, 4);
        sViewsWithIds.put(R.id.sendButton, 5);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x2, which
     * still makes the first executeBindings copy the model.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final EditText emailInput;
    @NonNull
    private final Button sendButton;
    @Nullable
    private BookingFeedbackViewModel viewModel;

    public BookingFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private BookingFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (Toolbar) bindings[1], (LinearLayout) bindings[2], (EditText) bindings[3]);
        this.emailInput = (EditText) bindings[4];
        this.sendButton = (Button) bindings[5];
        // The watchers are added before any binding, so setText in setIfChanged also fires them
        // and writes the same text back into the model.
        this.emailInput.addTextChangedListener(new FieldWriter(true));
        this.messageInput.addTextChangedListener(new FieldWriter(false));
        this.sendButton.setOnClickListener(v -> {
            if (viewModel != null) {
                viewModel.sendFeedback();
            }
        });
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false, telling the caller this binding has no such variable.
        if (variableId != 59) {
            return false;
        }
        viewModel = (BookingFeedbackViewModel) variable;
        // The sending flag is watched, so the button is enabled again when a send ends.
        updateRegistration(0, viewModel != null ? viewModel.sending : null);
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the sending flag, is registered; returning true lets the base class
        // schedule a rebind.
        if (localFieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        // The flags are taken and cleared in one locked step, so a change that arrives during the
        // copy marks a new rebind instead of being lost.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        BookingFeedbackViewModel model = viewModel;
        // Example: after setVariable flags is 0x1, after invalidateAll it is 0x2; either value
        // passes the 0x3 mask. Without a model nothing is written and the views keep their text.
        if ((flags & 0x3L) != 0 && model != null) {
            setIfChanged(emailInput, model.email.get());
            setIfChanged(messageInput, model.message.get());
            sendButton.setEnabled(!model.sending.get());
        }
    }

    private static void setIfChanged(EditText input, @Nullable String text) {
        String value = text != null ? text : "";
        // Equal text is left untouched, so a value that came from typing and returned through the
        // model does not reset the field.
        if (!value.contentEquals(input.getText())) {
            input.setText(value);
        }
    }

    /** Writes what is typed into the view model's email or message. */
    private class FieldWriter implements TextWatcher {
        private final boolean email;

        FieldWriter(boolean email) {
            this.email = email;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Before a view model is set, typed text is kept nowhere; once one is set,
            // executeBindings overwrites both fields from it.
            if (viewModel != null) {
                (email ? viewModel.email : viewModel.message).set(s.toString());
            }
        }
    }
}
