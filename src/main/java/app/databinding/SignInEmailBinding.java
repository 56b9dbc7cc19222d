/*
 * Binds the email sign-in form to its view model by observing four slots: the email field (0), the
 * error field (1), the loading boolean (2) and the view model itself (3). Each observed change
 * sets one bit in mDirtyFlags; executeBindings clears the bits under the lock, re-reads and
 * re-registers the fields whose bits are set, and updates the send button's enabled state and
 * label, the loading dots and the error text view. The button is enabled only for an address
 * matching the platform email pattern while loading is false.
 */
package app.databinding;

import app.resources2.ViewIds;
import app.resources.StringResourceIds;

import android.util.Patterns;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.errors2.ExceptionMapper;

import com.teldevo.shared.common.errors.exceptions.LocalizedException;
import com.teldevo.shared.view.android.LoadingDotsView;
import com.teldevo.ui.screens.authentication.email.SignInEmailViewModel;
import com.teldevo.ui.views.WatchedEditText;

import java.util.regex.Matcher;

public class SignInEmailBinding extends SignInEmailBinding6 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Registers four view ids at slots 4 to 7, which the private constructor reads for the
        // tv_title, tv_message, et_email and wrapper_button views; slots 0 to 3 hold the other
        // bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.tv_title, 4);
        sViewsWithIds.put(ViewIds.tv_message, 5);
        sViewsWithIds.put(ViewIds.et_email, 6);
        sViewsWithIds.put(ViewIds.wrapper_button, 7);
    }

    /**
     * The loading dots in slot 2 are held only by this class, not passed to the superclass, and
     * executeBindings shows them while loading.
     */
    private final LoadingDotsView loadingDotsView;

    // Dirty flags: 0x1 email, 0x2 error, 0x4 submitEnabled, 0x8 view model, 0x10 full rebind
    private long mDirtyFlags = -1L;

    public SignInEmailBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots cover indices 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds)
        );
    }

    private SignInEmailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 4 gives the slots used by onFieldChange and updateRegistration: 0
        // email, 1 error, 2 loading, 3 view model.
        super(bindingComponent, root, 4
                , (AppCompatButton) bindings[1]
                , (LinearLayout) bindings[0]
                , (WatchedEditText) bindings[6]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[4]
                , (FrameLayout) bindings[7]
        );
        this.btnSendLink.setTag(null);
        this.container.setTag(null);
        this.loadingDotsView = (LoadingDotsView) bindings[2];
        this.loadingDotsView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit 0x10 remains, and every input mask in executeBindings
            // (0x1a, 0x1c, 0x1d, 0x1f) includes it, so the next pass recomputes everything.
            mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 59, the view model, is accepted; any other id returns false.
        if (59 == variableId) {
            setViewModel((com.teldevo.ui.screens.authentication.email.SignInEmailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by slot: 0 email, 1 error, 2 loading field, 3 view model; each handler marks
        // its bit only for field id 0 and returns false otherwise.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        return false;
                    }
                    return onChangeViewModel((SignInEmailViewModel) object, fieldId);
                }
                return onChangeViewModelSubmitEnabled((ObservableBoolean) object, fieldId);
            }
            return onChangeViewModelError((ObservableField) object, fieldId);
        }
        return onChangeViewModelEmail((ObservableField) object, fieldId);
    }

    private boolean onChangeViewModel(SignInEmailViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelEmail(ObservableField email, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelError(ObservableField error, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelSubmitEnabled(ObservableBoolean submitEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(com.teldevo.ui.screens.authentication.email.SignInEmailViewModel ViewModel) {
        // Moves the slot-3 observation to the new model first; the email, error and loading fields
        // are re-registered from it in the next executeBindings, since bit 0x8 is in all three of
        // their masks.
        updateRegistration(3, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear in one locked step, so changes arriving during the pass set new bits
        // for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SignInEmailViewModel viewModel = this.viewModel;
        boolean hasEmail;
        String errorMessage;
        String submitText;
        boolean submitEnabled;
        int loadingVisibility;
        int errorVisibility;
        String email;
        ObservableBoolean submitEnabledField;
        if ((0x1fL & dirtyFlags) != 0L) {
            long emailFlags = dirtyFlags & 0x1dL;
            // Mask 0x1d covers email, loading, view model and full rebind, because the enabled
            // state derived from the email also depends on loading.
            if (emailFlags != 0L) {
                ObservableField etEmail;
                if (viewModel != null) {
                    etEmail = viewModel.email;
                } else {
                    etEmail = null;
                }
                // Re-registering on each pass makes slot 0 follow the model's current email field,
                // or stop observing when the model or field is null.
                updateRegistration(0, etEmail);
                if (etEmail != null) {
                    email = (String) etEmail.get();
                } else {
                    email = null;
                }
                hasEmail = email != null;
                if (emailFlags != 0L) {
                    if (hasEmail) {
                        // Bit 0x1000 marks a non-null email on this local copy and guards the
                        // pattern match below against a null string.
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
            } else {
                hasEmail = false;
                email = null;
            }
            long errorFlags = dirtyFlags & 0x1aL;
            int gone = 8;
            if (errorFlags != 0L) {
                ObservableField errorField;
                if (viewModel != null) {
                    errorField = viewModel.error;
                } else {
                    errorField = null;
                }
                updateRegistration(1, errorField);
                Throwable error;
                if (errorField != null) {
                    error = (Throwable) errorField.get();
                } else {
                    error = null;
                }
                // The mapper is called even when error is null; errorMessage is the localized
                // message of whatever it returns, or null if it returns null.
                LocalizedException localizedException = ExceptionMapper.toLocalizedException(getRoot().getContext(), error);
                boolean noError = error == null;
                if (errorFlags != 0L) {
                    dirtyFlags |= noError ? 256L : 128L;
                }
                errorMessage = localizedException != null ? localizedException.getLocalizedMessage() : null;
                // No error hides the text view with GONE; any throwable makes it VISIBLE.
                if (noError) {
                    errorVisibility = View.GONE;
                } else {
                    errorVisibility = View.VISIBLE;
                }
            } else {
                errorMessage = null;
                errorVisibility = 0;
            }
            long submitFlags = dirtyFlags & 0x1cL;
            if (submitFlags != 0L) {
                if (viewModel != null) {
                    // The model's loading field is what this pass calls submitEnabled.
                    submitEnabledField = viewModel.loading;
                } else {
                    submitEnabledField = null;
                }
                updateRegistration(2, submitEnabledField);
                if (submitEnabledField != null) {
                    submitEnabled = submitEnabledField.get();
                } else {
                    submitEnabled = false;
                }
                if (submitFlags != 0L) {
                    if (submitEnabled) {
                        dirtyFlags |= 0x440L;
                    } else {
                        dirtyFlags |= 0x220L;
                    }
                }
                // While loading, the button label is blank and the dots are VISIBLE (0); otherwise
                // the label comes from the string resource and the dots are GONE (8).
                submitText = submitEnabled ? "" : btnSendLink.getResources().getString(StringResourceIds.app_sign_in_email_input_submit);
                loadingVisibility = submitEnabled ? 0 : gone;
            } else {
                submitText = null;
                submitEnabled = false;
                loadingVisibility = 0;
                submitEnabledField = null;
            }
        } else {
            errorMessage = null;
            submitText = null;
            email = null;
            errorVisibility = 0;
            hasEmail = false;
            submitEnabled = false;
            loadingVisibility = 0;
            submitEnabledField = null;
        }
        Matcher matcher;
        boolean emailValid;
        // The match runs only when the email is non-null, so Patterns.EMAIL_ADDRESS.matcher never
        // receives null.
        if ((0x1000L & dirtyFlags) != 0L && (matcher = Patterns.EMAIL_ADDRESS.matcher(email)) != null) {
            emailValid = matcher.matches();
        } else {
            emailValid = false;
        }
        long validationFlags = dirtyFlags & 0x1dL;
        if (validationFlags != 0L) {
            if (!hasEmail) {
                emailValid = false;
            }
            if (validationFlags != 0L) {
                if (emailValid) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
        } else {
            emailValid = false;
        }
        boolean notSubmitEnabled;
        // Reads loading again for a valid email, because a pass triggered only by the email bit
        // skipped the loading block above and left the field null.
        if ((dirtyFlags & 0x4000L) != 0L) {
            if (viewModel != null) {
                submitEnabledField = viewModel.loading;
            }
            updateRegistration(2, submitEnabledField);
            if (submitEnabledField != null) {
                submitEnabled = submitEnabledField.get();
            }
            if ((dirtyFlags & 0x1cL) != 0L) {
                dirtyFlags |= submitEnabled ? 1088L : 544L;
            }
            notSubmitEnabled = !submitEnabled;
        } else {
            notSubmitEnabled = false;
        }
        long enabledFlags = dirtyFlags & 0x1dL;
        // Worked case: a matching address with loading false enables the button; the same address
        // with loading true, or a null or non-matching email, disables it.
        boolean buttonEnabled = enabledFlags != 0L && emailValid ? notSubmitEnabled : false;
        if (enabledFlags != 0L) {
            this.btnSendLink.setEnabled(buttonEnabled);
        }
        if ((dirtyFlags & 0x1cL) != 0L) {
            TextViewBindingAdapter.setText(this.btnSendLink, submitText);
            this.loadingDotsView.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            // The titleText view shows the error: visible with the mapped message when an error is
            // set, GONE otherwise.
            this.titleText.setVisibility(errorVisibility);
            TextViewBindingAdapter.setText(this.titleText, errorMessage);
        }
    }
}
