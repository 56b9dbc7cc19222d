/*
 * Abstract binding for a sign-up button group: three sign-up buttons, a check box, an error text
 * and a description, plus a SignUpViewModel variable. Subclasses implement setModel, and getModel
 * returns the protected field that setModel writes. The static inflate methods inflate
 * view_sign_up_buttons with either the default DataBindingComponent or one the caller passes in.
 */
package app.databinding;

import app.resources2.LayoutIds;
import app.ui.common.SignUpViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SignUpButtonsBinding extends ViewDataBinding {

    /**
     * Written by the subclass setModel and read back through getModel.
     */
    protected SignUpViewModel model;
    public final AppCompatButton bEmail;
    public final AppCompatButton bSignUpFacebook;
    public final AppCompatButton bSignUpGoogle;
    public final AppCompatCheckBox checkBox;
    public final AppCompatTextView errorText;
    public final AppCompatTextView descriptionText;

    /**
     * Parameters a to f are assigned in order to the email, Facebook and Google buttons, the check
     * box, the error text and the description.
     */
    protected SignUpButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton a, AppCompatButton b,
                                   AppCompatButton c, AppCompatCheckBox d, AppCompatTextView e, AppCompatTextView f) {
        super(_bindingComponent, _root, _localFieldCount);
        bEmail = a;
        bSignUpFacebook = b;
        bSignUpGoogle = c;
        checkBox = d;
        errorText = e;
        descriptionText = f;
    }

    public abstract void setModel(SignUpViewModel model);

    /**
     * Returns the stored model directly, without triggering a rebind.
     */
    public SignUpViewModel getModel() {
        return model;
    }


    public static SignUpButtonsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return inflateWithComponent(inflater, parent, attach, DataBindingUtil.getDefaultComponent());
    }

    public static SignUpButtonsBinding inflateWithComponent(LayoutInflater inflater, ViewGroup parent, boolean attach, Object component) {
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.view_sign_up_buttons, parent, attach, component);
    }
}
