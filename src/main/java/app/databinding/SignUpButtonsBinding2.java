/*
 * Binds a sign-up screen's Google, Facebook and email buttons, a checkbox and error text to a
 * SignUpViewModel. setModel and the three observables (Google loading, Facebook loading, error)
 * each set a bit in mDirtyFlags and request a rebind. executeBindings takes a snapshot of the
 * flags and clears them under the lock. It recomputes only values whose inputs are dirty and
 * writes each view only under the matching mask. The views span several roots, so the constructor
 * maps them from an array of roots.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.common.SignUpViewModel;
import app.resources.StringResourceIds;

import com.teldevo.shared.common.errors.exceptions.LocalizedException;
import com.teldevo.shared.view.android.LoadingDotsView;

public class SignUpButtonsBinding2 extends SignUpButtonsBinding {

    /**
     * With no included layouts and no id-only views, mapBindings locates every view through its
     * binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    // 0x1 google loading, 0x2 facebook loading, 0x4 error, 0x8 model, 0x10 full rebind
    private long mDirtyFlags = -1L;

    private final LoadingDotsView googleDots;

    private final FrameLayout googleFrame;
    private final LoadingDotsView facebookDots;
    private final FrameLayout facebookFrame;
    private final LinearLayout emailContainer;
    private final AppCompatTextView emailLabel;

    /**
     * mapBindings walks all root views and gathers twelve bound views into one array, in the slot
     * order the layout assigned.
     */
    public SignUpButtonsBinding2(DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 12, sIncludes, sViewsWithIds));
    }
    private SignUpButtonsBinding2(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Three local fields are reserved, matching the observables registered at slots 0 to 2 in
        // executeBindings. The six views passed up are the ones the superclass exposes, taken from
        // their fixed array slots.
        super(bindingComponent, roots[0], 3
            , (AppCompatButton) bindings[10], (AppCompatButton) bindings[6], (AppCompatButton) bindings[3], (AppCompatCheckBox) bindings[0], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[11]
        );
        // mapBindings found each view by its tag. Clearing the tag frees it once the view is
        // stored in a field.
        this.bEmail.setTag(null);
        this.bSignUpFacebook.setTag(null);
        this.bSignUpGoogle.setTag(null);
        this.checkBox.setTag(null);
        this.googleFrame = (FrameLayout) bindings[2];
        this.googleFrame.setTag(null);
        this.googleDots = (LoadingDotsView) bindings[4];
        this.googleDots.setTag(null);
        this.facebookFrame = (FrameLayout) bindings[5];
        this.facebookFrame.setTag(null);
        this.facebookDots = (LoadingDotsView) bindings[7];
        this.facebookDots.setTag(null);
        this.emailContainer = (LinearLayout) bindings[8];
        this.emailContainer.setTag(null);
        this.emailLabel = (AppCompatTextView) bindings[9];
        this.emailLabel.setTag(null);
        this.errorText.setTag(null);
        this.descriptionText.setTag(null);

        // setRootTag links the binding to every root, and invalidateAll then schedules the first
        // full bind with flag 0x10.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x10 lies inside every mask executeBindings tests
                // (0x1f, 0x1b, 0x19, 0x1a, 0x1c, 0x18), so every value is recomputed.
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the model's id is accepted. Any other id returns false, so the caller knows it was
        // not handled.
        if (32 == variableId) {
            setModel((SignUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(SignUpViewModel model) {
        // A new model marks bit 0x8, which also lies in every recompute mask. All values are
        // therefore read again and the observables are re-registered against the new model.
        this.model = model;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Listeners of the binding itself hear about the model change before the rebind is
        // scheduled.
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is Google loading, 1 is Facebook
        // loading and 2 is the error message.
        switch (localFieldId) {
            case 0 :
                return onChangeGoogleLoading((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeFacebookLoading((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeError((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGoogleLoading(ObservableBoolean ObservableBoolean, int fieldId) {
        // Only field id 0, the id for a change of the observable's value, marks the bit. Other ids
        // return false, and no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFacebookLoading(ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeError(ObservableField ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Because the copy and clear happen under the lock, a change arriving mid-bind sets fresh
        // bits and causes another pass instead of being lost.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SignUpViewModel model = this.model;
        boolean googleNotLoading;
        boolean facebookLoadingValue;
        String facebookText;
        String errorMessage;
        String googleText;
        int emailVisibility;
        boolean checked;
        int googleFrameVisibility;
        int errorVisibility;
        int facebookDotsVisibility;
        int googleDotsVisibility;
        int facebookFrameVisibility;
        ObservableBoolean facebookLoading;
        // Branches that skip a value give it a null, zero or false default. Defaults are never
        // written to views, because every write below is guarded by the same mask as its
        // computation.
        if ((dirtyFlags & 0x1fL) != 0) {
            // Mask 0x1b includes the Facebook bit because the Google state also feeds the shared
            // enabled state of the buttons, not just Google's own views.
            if ((dirtyFlags & 0x1bL) != 0) {
                ObservableBoolean googleLoading;
                if (model != null) {
                    googleLoading = model.googleLoading;
                } else {
                    googleLoading = null;
                }
                // Registering at slot 0 makes later changes call onFieldChange. Passing null drops
                // the earlier listener.
                updateRegistration(0, googleLoading);
                boolean googleLoadingValue;
                if (googleLoading != null) {
                    googleLoadingValue = googleLoading.get();
                } else {
                    // With no model or no observable, Google counts as not loading.
                    googleLoadingValue = false;
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    dirtyFlags |= googleLoadingValue ? 0x100040L : 0x80020L;
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    // While loading, the button text is emptied and the dots show. Otherwise the
                    // label comes from resources and the dots are GONE.
                    googleText = googleLoadingValue ? "" : this.bSignUpGoogle.getResources().getString(StringResourceIds.app_profile_sign_up_continue_with_google);
                    googleDotsVisibility = googleLoadingValue ? View.VISIBLE : View.GONE;
                } else {
                    googleText = null;
                    googleDotsVisibility = 0;
                }
                // When Google is not loading, bit 0x400000 is set below. The enabled step reads
                // that bit rather than this boolean.
                googleNotLoading = !googleLoadingValue;
                if ((dirtyFlags & 0x1bL) != 0) {
                    if (googleNotLoading) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
            } else {
                googleNotLoading = false;
                googleText = null;
                googleDotsVisibility = 0;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (model != null) {
                    facebookLoading = model.facebookLoading;
                } else {
                    facebookLoading = null;
                }
                updateRegistration(1, facebookLoading);
                if (facebookLoading != null) {
                    facebookLoadingValue = facebookLoading.get();
                } else {
                    facebookLoadingValue = false;
                }
                dirtyFlags |= facebookLoadingValue ? 0x4400L : 0x2200L;
                facebookDotsVisibility = facebookLoadingValue ? View.VISIBLE : View.GONE;
                // Facebook follows the same pattern as Google: empty text and visible dots while
                // loading.
                facebookText = facebookLoadingValue ? "" : this.bSignUpFacebook.getResources().getString(StringResourceIds.app_profile_sign_up_continue_with_facebook);
            } else {
                facebookDotsVisibility = 0;
                facebookText = null;
                facebookLoading = null;
                facebookLoadingValue = false;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableField error;
                if (model != null) {
                    error = model.errorMessage;
                } else {
                    error = null;
                }
                updateRegistration(2, error);
                LocalizedException errorValue;
                if (error != null) {
                    // The field must hold a LocalizedException or null; any other value makes this
                    // cast throw.
                    errorValue = (LocalizedException) error.get();
                } else {
                    errorValue = null;
                }
                boolean noError = errorValue == null;
                dirtyFlags |= noError ? 0x40000L : 0x20000L;
                if (errorValue != null) {
                    errorMessage = errorValue.getLocalizedMessage();
                } else {
                    errorMessage = null;
                }
                // Example: an exception present gives VISIBLE with its getLocalizedMessage text.
                // Null gives GONE with null text.
                errorVisibility = noError ? View.GONE : View.VISIBLE;
            } else {
                errorMessage = null;
                errorVisibility = 0;
            }
            if ((dirtyFlags & 0x18L) != 0) {
                boolean googleEnabled;
                boolean emailEnabled;
                boolean facebookEnabled;
                if (model != null) {
                    // The checkbox mirrors shouldShowCredentialDialog, and each provider's enabled
                    // flag decides whether its views are VISIBLE or GONE. With no model, every
                    // option is hidden and the box is unchecked.
                    checked = model.shouldShowCredentialDialog();
                    googleEnabled = model.isGoogleEnabled();
                    emailEnabled = model.isEmailEnabled();
                    facebookEnabled = model.isFacebookEnabled();
                } else {
                    checked = false;
                    googleEnabled = false;
                    emailEnabled = false;
                    facebookEnabled = false;
                }
                dirtyFlags |= googleEnabled ? 0x1000L : 0x800L;
                dirtyFlags |= emailEnabled ? 0x10000L : 0x8000L;
                dirtyFlags |= facebookEnabled ? 0x100L : 0x80L;
                // One visibility value drives both the email button and emailLabel.
                emailVisibility = emailEnabled ? View.VISIBLE : View.GONE;
                googleFrameVisibility = googleEnabled ? View.VISIBLE : View.GONE;
                facebookFrameVisibility = facebookEnabled ? View.VISIBLE : View.GONE;
            } else {
                emailVisibility = 0;
                googleFrameVisibility = 0;
                checked = false;
                facebookFrameVisibility = 0;
            }
        } else {
            googleNotLoading = false;
            googleText = null;
            emailVisibility = 0;
            facebookFrameVisibility = 0;
            googleDotsVisibility = 0;
            facebookText = null;
            facebookDotsVisibility = 0;
            errorVisibility = 0;
            googleFrameVisibility = 0;
            checked = false;
            facebookLoadingValue = false;
            facebookLoading = null;
            errorMessage = null;
        }
        // buttons are enabled only while neither google nor facebook sign-in is loading
        boolean buttonsEnabled;
        // Example: Google idle and Facebook loading sets 0x400000, reads true and gives false.
        // Google loading leaves the bit clear and takes the else, also false. Only both idle gives
        // true.
        if ((dirtyFlags & 0x400000L) != 0) {
            if (model != null) {
                facebookLoading = model.facebookLoading;
            }
            // Facebook is re-read here because the earlier read runs only under mask 0x1a, while
            // this step can run when only the Google bit was dirty.
            updateRegistration(1, facebookLoading);
            if (facebookLoading != null) {
                facebookLoadingValue = facebookLoading.get();
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                dirtyFlags |= facebookLoadingValue ? 0x4400L : 0x2200L;
            }
            buttonsEnabled = !facebookLoadingValue;
        } else {
            buttonsEnabled = false;
        }
        long enabledFlags = dirtyFlags & 0x1bL;
        // This forces false when no Google, Facebook, model or full-rebind bit is dirty, or when
        // Google is loading, overriding the Facebook result.
        if (enabledFlags == 0 || !googleNotLoading) {
            buttonsEnabled = false;
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.bEmail.setVisibility(emailVisibility);
            CompoundButtonBindingAdapter.setChecked(this.checkBox, checked);
            this.googleFrame.setVisibility(googleFrameVisibility);
            this.facebookFrame.setVisibility(facebookFrameVisibility);
            this.emailLabel.setVisibility(emailVisibility);
        }
        // All three buttons share one enabled state, so a sign-in in progress with either provider
        // also disables email.
        if (enabledFlags != 0) {
            this.bEmail.setEnabled(buttonsEnabled);
            this.bSignUpFacebook.setEnabled(buttonsEnabled);
            this.bSignUpGoogle.setEnabled(buttonsEnabled);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.bSignUpFacebook, facebookText);
            this.facebookDots.setVisibility(facebookDotsVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.bSignUpGoogle, googleText);
            this.googleDots.setVisibility(googleDotsVisibility);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.errorText.setVisibility(errorVisibility);
            TextViewBindingAdapter.setText(this.errorText, errorMessage);
        }
    }
}
