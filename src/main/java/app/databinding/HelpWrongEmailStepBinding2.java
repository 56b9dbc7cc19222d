/*
 * Keeps a help form for a wrong email address in step with a view model that exposes six
 * ObservableField<String> values. Toward the screen, a field change sets one bit in mDirtyFlags
 * through onFieldChange, and executeBindings then pushes only the values whose masks match. Toward
 * the model, six InverseBindingListener objects copy typed text back into the same fields; they
 * are attached as text watchers in the first pass. Without a view model, set by setViewModel or by
 * setVariable with id 59, the inputs receive null and typed text is dropped. Outside its
 * initializer, mDirtyFlags is only touched under this binding's monitor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.callbacks.objects.InputFieldBindings;

/**
 * The view fields set up below (rootLayout, email, firstNameField and the rest) and mViewModel are
 * inherited from HelpWrongEmailStepBinding; this class fills them and runs the binding logic.
 */
public class HelpWrongEmailStepBinding2 extends HelpWrongEmailStepBinding  {

    /**
     * This layout includes no other layouts, so mapBindings receives null for includes.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views reached only by resource id, not by binding tag, are mapped to slots 8 to 13 of
        // the bindings array; slots 0 to 7 are the tagged views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.resources2.ViewIds.container_form, 8);
        sViewsWithIds.put(app.resources2.ViewIds.tv_no_booking_title, 9);
        sViewsWithIds.put(app.resources2.ViewIds.container_bottom_button, 10);
        sViewsWithIds.put(app.resources2.ViewIds.b_submit_form, 11);
        sViewsWithIds.put(app.resources2.ViewIds.appbar, 12);
        sViewsWithIds.put(app.resources2.ViewIds.toolbar, 13);
    }

    /**
     * Runs when the text watcher attached to bookingNumberField in the one-time block reports an
     * edit, and copies the field's text into viewModel.bookingNumber. Nothing is stored when
     * mViewModel or its bookingNumber field is null, so edits made before a view model is set are
     * not kept.
     */
    private androidx.databinding.InverseBindingListener bookingNumberListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.bookingNumber.get()
            //         is viewModel.bookingNumber.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = InputFieldBindings.getInputText(bookingNumberField);
            // localize variables for thread safety
            // viewModel.bookingNumber
            androidx.databinding.ObservableField<java.lang.String> viewModelBookingNumber = null;
            // viewModel
            com.teldevo.ui.screens.help.steps.HelpWrongEmailStepViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelBookingNumber = viewModel.getBookingNumber();

                boolean viewModelBookingNumberJavaLangObjectNull = false;
                viewModelBookingNumberJavaLangObjectNull = (viewModelBookingNumber) != (null);
                if (viewModelBookingNumberJavaLangObjectNull) {

                    // Setting the field notifies its observers; once executeBindings has
                    // registered this field at slot 2, that notification sets bit 0x4 and the next
                    // pass writes the value back into bookingNumberField.
                    viewModelBookingNumber.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same as the booking number listener, but targets viewModel.correctEmail; a write-back sets bit 0x1.
     */
    private androidx.databinding.InverseBindingListener emailListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.correctEmail.get()
            //         is viewModel.correctEmail.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = InputFieldBindings.getInputText(email);
            // localize variables for thread safety
            // viewModel
            com.teldevo.ui.screens.help.steps.HelpWrongEmailStepViewModel viewModel = mViewModel;
            // viewModel.correctEmail
            androidx.databinding.ObservableField<java.lang.String> viewModelEmail = null;
            // viewModel.correctEmail != null
            boolean viewModelEmailJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelEmail = viewModel.getCorrectEmail();

                viewModelEmailJavaLangObjectNull = (viewModelEmail) != (null);
                if (viewModelEmailJavaLangObjectNull) {

                    // The text is stored whether or not it matches the EMAIL_ADDRESS rule set on
                    // this view; this listener applies no check of its own.
                    viewModelEmail.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies firstNameField text into viewModel.firstName; whatever
     * InputFieldBindings.getInputText returns is stored unchanged.
     */
    private androidx.databinding.InverseBindingListener firstNameListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.firstName.get()
            //         is viewModel.firstName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = InputFieldBindings.getInputText(firstNameField);
            // localize variables for thread safety
            // viewModel.firstName
            androidx.databinding.ObservableField<java.lang.String> viewModelFirstName = null;
            // viewModel
            com.teldevo.ui.screens.help.steps.HelpWrongEmailStepViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.firstName != null
            boolean viewModelFirstNameJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelFirstName = viewModel.getFirstName();

                viewModelFirstNameJavaLangObjectNull = (viewModelFirstName) != (null);
                if (viewModelFirstNameJavaLangObjectNull) {

                    viewModelFirstName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies lastNameField text into viewModel.lastName. Its set call comes back through
     * onFieldChange as local slot 3, which sets bit 0x8, the bit that refreshes lastNameField.
     */
    private androidx.databinding.InverseBindingListener lastNameListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.lastName.get()
            //         is viewModel.lastName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = InputFieldBindings.getInputText(lastNameField);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.lastName != null
            boolean viewModelLastNameJavaLangObjectNull = false;
            // viewModel
            com.teldevo.ui.screens.help.steps.HelpWrongEmailStepViewModel viewModel = mViewModel;
            // viewModel.lastName
            androidx.databinding.ObservableField<java.lang.String> viewModelLastName = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelLastName = viewModel.getLastName();

                viewModelLastNameJavaLangObjectNull = (viewModelLastName) != (null);
                if (viewModelLastNameJavaLangObjectNull) {

                    viewModelLastName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the repeated email into viewModel.repeatedCorrectEmail; a write-back sets bit 0x2.
     */
    private androidx.databinding.InverseBindingListener emailRepeatListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.repeatedCorrectEmail.get()
            //         is viewModel.repeatedCorrectEmail.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = InputFieldBindings.getInputText(emailConfirmation);
            // localize variables for thread safety
            // viewModel
            com.teldevo.ui.screens.help.steps.HelpWrongEmailStepViewModel viewModel = mViewModel;
            // viewModel.repeatedCorrectEmail
            androidx.databinding.ObservableField<java.lang.String> viewModelEmailRepeat = null;
            // viewModel.repeatedCorrectEmail != null
            boolean viewModelEmailRepeatJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelEmailRepeat = viewModel.getRepeatedCorrectEmail();

                viewModelEmailRepeatJavaLangObjectNull = (viewModelEmailRepeat) != (null);
                if (viewModelEmailRepeatJavaLangObjectNull) {

                    // Only stores the confirmation text; no comparison with correctEmail takes
                    // place in this binding.
                    viewModelEmailRepeat.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies wrongEmailField text into viewModel.wrongEmail. Like the other five listeners, it is
     * only attached in the one-time block of executeBindings, so no edit reaches it before the
     * first binding pass has run.
     */
    private androidx.databinding.InverseBindingListener wrongEmailListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.wrongEmail.get()
            //         is viewModel.wrongEmail.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = InputFieldBindings.getInputText(wrongEmailField);
            // localize variables for thread safety
            // viewModel
            com.teldevo.ui.screens.help.steps.HelpWrongEmailStepViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.wrongEmail != null
            boolean viewModelWrongEmailJavaLangObjectNull = false;
            // viewModel.wrongEmail
            androidx.databinding.ObservableField<java.lang.String> viewModelWrongEmail = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelWrongEmail = viewModel.getWrongEmail();

                viewModelWrongEmailJavaLangObjectNull = (viewModelWrongEmail) != (null);
                if (viewModelWrongEmailJavaLangObjectNull) {

                    viewModelWrongEmail.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Finds all 14 views the layout uses, slots 0 to 13, in one walk over root and passes them to
     * the private constructor.
     */
    public HelpWrongEmailStepBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private HelpWrongEmailStepBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observed slots: the six string fields in slots 0 to 5 and the
        // view model in slot 6, matching the cases of onFieldChange. Each cast must agree with the
        // view type at that slot in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 7
            , (com.google.android.material.appbar.AppBarLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (com.teldevo.shared.view.android.InputFieldView) bindings[7]
            , (com.teldevo.shared.view.android.InputFieldView) bindings[4]
            , (com.teldevo.shared.view.android.InputFieldView) bindings[2]
            , (com.teldevo.shared.view.android.InputFieldView) bindings[3]
            , (com.teldevo.shared.view.android.InputFieldView) bindings[5]
            , (com.teldevo.shared.view.android.InputFieldView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        // Removes the binding tags through which mapBindings found these eight views.
        this.rootLayout.setTag(null);
        this.bookingNumberField.setTag(null);
        this.email.setTag(null);
        this.firstNameField.setTag(null);
        this.lastNameField.setTag(null);
        this.emailConfirmation.setTag(null);
        this.wrongEmailField.setTag(null);
        this.descriptionText.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Schedules the first pass with only the one-time bit 0x80 set; because every value mask
        // in executeBindings contains 0x80, that pass also fills all six inputs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of adding to them. 0x80 alone is enough because each
                // value mask (0xc1, 0xc2, 0xc4, 0xc8, 0xd0, 0xe0) contains it, so hints, watchers
                // and all values are applied again.
                mDirtyFlags = 0x80L;
        }
        // Only schedules executeBindings; several requests made before it runs lead to a single
        // pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a change or invalidation has not yet been applied; executeBindings
        // clears the flags at its start, so this turns false as soon as a pass begins.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 59 is accepted; any other id returns false and changes nothing. A value of the wrong
     * type for id 59 throws ClassCastException from the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 59 is the id of the viewModel variable
        if (59 == variableId) {
            setViewModel((com.teldevo.ui.screens.help.steps.HelpWrongEmailStepViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.teldevo.ui.screens.help.steps.HelpWrongEmailStepViewModel ViewModel) {
        // Moves the observer in slot 6 from the old view model to the new one, so the old one's
        // notifications no longer reach onFieldChange; with null the slot is simply emptied.
        updateRegistration(6, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only bit 0x40 is added. Each value mask contains 0x40, so the next pass rereads and
            // re-registers all six fields from the new view model, while the one-time block under
            // 0x80 is not repeated.
            mDirtyFlags |= 0x40L;
        }
        // Notifies observers of this binding that property 59 changed.
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    /**
     * Routes a change by the slot number that was given to updateRegistration: 0 to 5 are the
     * fields registered in executeBindings, and 6 is the view model. Slot n sets bit 1 << n, so
     * the numbers here, in executeBindings and in the masks must stay aligned. An unknown slot
     * returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelEmailRepeat((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelBookingNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelLastName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelFirstName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelWrongEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModel((com.teldevo.ui.screens.help.steps.HelpWrongEmailStepViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-object change id that ObservableField.set reports; for it, bit 0x1 is
     * set and true is returned, and any other id is ignored.
     */
    private boolean onChangeViewModelEmail(androidx.databinding.ObservableField<java.lang.String> ViewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 makes the next pass reread repeatedCorrectEmail and refresh emailConfirmation.
     */
    private boolean onChangeViewModelEmailRepeat(androidx.databinding.ObservableField<java.lang.String> ViewModelEmailRepeat, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 covers bookingNumber and bookingNumberField.
     */
    private boolean onChangeViewModelBookingNumber(androidx.databinding.ObservableField<java.lang.String> ViewModelBookingNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 covers lastName and lastNameField.
     */
    private boolean onChangeViewModelLastName(androidx.databinding.ObservableField<java.lang.String> ViewModelLastName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 covers firstName and firstNameField.
     */
    private boolean onChangeViewModelFirstName(androidx.databinding.ObservableField<java.lang.String> ViewModelFirstName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 covers wrongEmail and wrongEmailField.
     */
    private boolean onChangeViewModelWrongEmail(androidx.databinding.ObservableField<java.lang.String> ViewModelWrongEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a whole-object notification of the view model sets 0x40. A notification for one of its
     * properties carries a nonzero fieldId and returns false, so it does not refresh the inputs.
     */
    private boolean onChangeViewModel(com.teldevo.ui.screens.help.steps.HelpWrongEmailStepViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits in one locked step; a change arriving while this
        // method runs sets a new bit and is handled in the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.correctEmail
        androidx.databinding.ObservableField<java.lang.String> viewModelEmail = null;
        // viewModel.correctEmail.get()
        java.lang.String viewModelEmailGet = null;
        // viewModel.firstName
        androidx.databinding.ObservableField<java.lang.String> viewModelFirstName = null;
        // viewModel.firstName.get()
        java.lang.String viewModelFirstNameGet = null;
        // viewModel.lastName
        androidx.databinding.ObservableField<java.lang.String> viewModelLastName = null;
        // viewModel.lastName.get()
        java.lang.String viewModelLastNameGet = null;
        // viewModel.wrongEmail.get()
        java.lang.String viewModelWrongEmailGet = null;
        // viewModel.repeatedCorrectEmail
        androidx.databinding.ObservableField<java.lang.String> viewModelEmailRepeat = null;
        // viewModel.bookingNumber
        androidx.databinding.ObservableField<java.lang.String> viewModelBookingNumber = null;
        // viewModel.wrongEmail
        androidx.databinding.ObservableField<java.lang.String> viewModelWrongEmail = null;
        // viewModel.repeatedCorrectEmail.get()
        java.lang.String viewModelEmailRepeatGet = null;
        // viewModel
        com.teldevo.ui.screens.help.steps.HelpWrongEmailStepViewModel viewModel = mViewModel;
        // viewModel.bookingNumber.get()
        java.lang.String viewModelBookingNumberGet = null;

        // 0xff covers all eight bits. Each block below reads one field when its own bit, the view
        // model bit 0x40 or the one-time bit 0x80 is set; the values of blocks that do not run
        // stay null but are also not pushed.
        if ((dirtyFlags & 0xffL) != 0) {

            // 0xc1 is 0x80 | 0x40 | 0x1: a first pass, a new view model or a changed correctEmail
            // each require reading it again.
            if ((dirtyFlags & 0xc1L) != 0) {

                    viewModelEmail = null;
                if (viewModel != null) {
                    // read viewModel.correctEmail
                    viewModelEmail = viewModel.getCorrectEmail();
                }
                // Re-registers slot 0 on the field object the view model returns now, so a
                // replaced ObservableField is observed instead of the old one; with null, the slot
                // is emptied.
                updateRegistration(0, viewModelEmail);

                // With no view model or no field, viewModelEmailGet stays null, and null is still
                // pushed into the email view below.
                if (viewModelEmail != null) {
                    // read viewModel.correctEmail.get()
                    viewModelEmailGet = viewModelEmail.get();
                }
            }
            // 0xc2 = 0x80 | 0x40 | 0x2, for repeatedCorrectEmail in slot 1.
            if ((dirtyFlags & 0xc2L) != 0) {

                    viewModelEmailRepeat = null;
                if (viewModel != null) {
                    // read viewModel.repeatedCorrectEmail
                    viewModelEmailRepeat = viewModel.getRepeatedCorrectEmail();
                }
                updateRegistration(1, viewModelEmailRepeat);

                if (viewModelEmailRepeat != null) {
                    // read viewModel.repeatedCorrectEmail.get()
                    viewModelEmailRepeatGet = viewModelEmailRepeat.get();
                }
            }
            // 0xc4 = 0x80 | 0x40 | 0x4, for bookingNumber in slot 2.
            if ((dirtyFlags & 0xc4L) != 0) {

                    viewModelBookingNumber = null;
                if (viewModel != null) {
                    // read viewModel.bookingNumber
                    viewModelBookingNumber = viewModel.getBookingNumber();
                }
                updateRegistration(2, viewModelBookingNumber);

                if (viewModelBookingNumber != null) {
                    // read viewModel.bookingNumber.get()
                    viewModelBookingNumberGet = viewModelBookingNumber.get();
                }
            }
            // 0xc8 = 0x80 | 0x40 | 0x8, for lastName in slot 3.
            if ((dirtyFlags & 0xc8L) != 0) {

                    viewModelLastName = null;
                if (viewModel != null) {
                    // read viewModel.lastName
                    viewModelLastName = viewModel.getLastName();
                }
                updateRegistration(3, viewModelLastName);

                if (viewModelLastName != null) {
                    // read viewModel.lastName.get()
                    viewModelLastNameGet = viewModelLastName.get();
                }
            }
            // 0xd0 = 0x80 | 0x40 | 0x10. Example: after only firstName.set, dirtyFlags is 0x10.
            // 0x10 & 0xd0 is 0x10, while its AND with 0xc1, 0xc2, 0xc4, 0xc8 and 0xe0 is 0, so
            // only firstName is read and only firstNameField is updated.
            if ((dirtyFlags & 0xd0L) != 0) {

                    viewModelFirstName = null;
                if (viewModel != null) {
                    // read viewModel.firstName
                    viewModelFirstName = viewModel.getFirstName();
                }
                updateRegistration(4, viewModelFirstName);

                if (viewModelFirstName != null) {
                    // read viewModel.firstName.get()
                    viewModelFirstNameGet = viewModelFirstName.get();
                }
            }
            // 0xe0 = 0x80 | 0x40 | 0x20, for wrongEmail in slot 5.
            if ((dirtyFlags & 0xe0L) != 0) {

                    viewModelWrongEmail = null;
                if (viewModel != null) {
                    // read viewModel.wrongEmail
                    viewModelWrongEmail = viewModel.getWrongEmail();
                }
                updateRegistration(5, viewModelWrongEmail);

                if (viewModelWrongEmail != null) {
                    // read viewModel.wrongEmail.get()
                    viewModelWrongEmailGet = viewModelWrongEmail.get();
                }
            }
        }
        // Runs only on a pass after invalidateAll and sets hints, required flags, validation
        // rules, the six text watchers and the description text. setViewModel does not set 0x80,
        // so none of this is redone when the view model changes.
        if ((dirtyFlags & 0x80L) != 0) {

            // Booking number and wrong email are optional: their hints skip
            // RequiredLabelFormatter, and setRequired is false.
            this.bookingNumberField.setHint(this.bookingNumberField.getResources().getString(app.resources.StringResourceIds.app_help_wrong_email_booking_number));
            this.bookingNumberField.setRequired(false);
            InputFieldBindings.setInputTextWatcher(this.bookingNumberField, bookingNumberListener);
            this.email.setHint(app.search.util.RequiredLabelFormatter.withRequiredMarker(getRoot().getContext(), this.email.getResources().getString(app.resources.StringResourceIds.app_help_wrong_email_email)));
            this.email.setRequired(true);
            // Email and its confirmation get the same rule, the source string of the platform
            // EMAIL_ADDRESS regular expression.
            this.email.setValidationRule(android.util.Patterns.EMAIL_ADDRESS.toString());
            InputFieldBindings.setInputTextWatcher(this.email, emailListener);
            this.firstNameField.setHint(app.search.util.RequiredLabelFormatter.withRequiredMarker(getRoot().getContext(), this.firstNameField.getResources().getString(app.resources.StringResourceIds.app_help_wrong_email_first_name)));
            this.firstNameField.setRequired(true);
            InputFieldBindings.setInputTextWatcher(this.firstNameField, firstNameListener);
            this.lastNameField.setHint(app.search.util.RequiredLabelFormatter.withRequiredMarker(getRoot().getContext(), this.lastNameField.getResources().getString(app.resources.StringResourceIds.app_help_wrong_email_last_name)));
            this.lastNameField.setRequired(true);
            InputFieldBindings.setInputTextWatcher(this.lastNameField, lastNameListener);
            this.emailConfirmation.setHint(app.search.util.RequiredLabelFormatter.withRequiredMarker(getRoot().getContext(), this.emailConfirmation.getResources().getString(app.resources.StringResourceIds.app_help_wrong_email_email_repeat)));
            this.emailConfirmation.setRequired(true);
            this.emailConfirmation.setValidationRule(android.util.Patterns.EMAIL_ADDRESS.toString());
            InputFieldBindings.setInputTextWatcher(this.emailConfirmation, emailRepeatListener);
            this.wrongEmailField.setHint(this.wrongEmailField.getResources().getString(app.resources.StringResourceIds.app_help_wrong_email_wrong_email));
            this.wrongEmailField.setRequired(false);

            InputFieldBindings.setInputTextWatcher(this.wrongEmailField, wrongEmailListener);
            // Built from the context, not the view model, so it is set once here and is not
            // refreshed by later view model changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText,
                    app.help2.BookingHelpText.buildWrongEmailText(getRoot().getContext()));
        }
        // Values are pushed after the one-time setup, each under the mask that read it, so a view
        // is only written when its value was just reread.
        if ((dirtyFlags & 0xc4L) != 0) {

            InputFieldBindings.setInputText(this.bookingNumberField, viewModelBookingNumberGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            InputFieldBindings.setInputText(this.email, viewModelEmailGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            InputFieldBindings.setInputText(this.firstNameField, viewModelFirstNameGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            InputFieldBindings.setInputText(this.lastNameField, viewModelLastNameGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            InputFieldBindings.setInputText(this.emailConfirmation, viewModelEmailRepeatGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            InputFieldBindings.setInputText(this.wrongEmailField, viewModelWrongEmailGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.correctEmail
        flag 1 (0x2L): viewModel.repeatedCorrectEmail
        flag 2 (0x4L): viewModel.bookingNumber
        flag 3 (0x8L): viewModel.lastName
        flag 4 (0x10L): viewModel.firstName
        flag 5 (0x20L): viewModel.wrongEmail
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): one-time bindings
    flag mapping end*/
}
