package com.teldevo.shared.view.android;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.regex.Pattern;

import app.resources.StringResourceIds;

/**
 * A form text field (a TextInputLayout around its own edit text) whose value is checked against a
 * required flag and an optional regular expression.
 */
public class InputFieldView extends TextInputLayout {
    private final TextInputEditText editText;
    @Nullable
    private String fieldName;
    @Nullable
    private String fieldType;
    private boolean required;
    @Nullable
    private Pattern validationRule;

    public InputFieldView(@NonNull Context context) {
        this(context, null);
    }

    public InputFieldView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        editText = new TextInputEditText(getContext());
        addView(editText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @NonNull
    public String getValue() {
        Editable text = editText.getText();
        return text == null ? "" : text.toString();
    }

    public void setValue(@NonNull String value) {
        editText.setText(value);
    }

    /** The name of the form field this view fills: the key of its value in the inquiry request. */
    @Nullable
    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(@NonNull String fieldName) {
        this.fieldName = fieldName;
    }

    /** The form's type of the field ("input", "textInput"), as the inquiry form sends it. */
    @Nullable
    public String getFieldType() {
        return fieldType;
    }

    public void setFieldType(@NonNull String fieldType) {
        this.fieldType = fieldType;
    }

    /** A multi-line field (a text area) wraps its text and grows with it, from three lines. */
    public void setMultiLine(boolean multiLine) {
        if (multiLine) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE
                    | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
            editText.setMinLines(3);
        } else {
            editText.setInputType(InputType.TYPE_CLASS_TEXT);
            editText.setMinLines(1);
        }
        editText.setSingleLine(!multiLine);
    }

    /**
     * Text shown inside the empty field instead of a floating hint; null removes it.
     */
    public void setPlaceHolder(@Nullable CharSequence placeHolder) {
        setHintEnabled(false);
        setPlaceholderText(placeHolder);
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    /** The whole value must match regex; an empty value is judged by the required flag only. */
    public void setValidationRule(@NonNull String regex) {
        validationRule = Pattern.compile(regex);
    }

    public void setTextChangedListener(@NonNull TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
    }

    /**
     * True when the value is present (if required) and matches the rule. A valid value clears a
     * shown error; an invalid one shows the error only when showError is true.
     */
    public boolean validate(boolean showError) {
        String value = getValue();
        boolean valid = value.isEmpty()
                ? !required
                : validationRule == null || validationRule.matcher(value).matches();
        if (valid) {
            setError(null);
        } else if (showError) {
            showError();
        }
        return valid;
    }

    public void showError() {
        setError(getContext().getString(StringResourceIds.app_onsite_inquiry_data_validation_error_message));
    }
}
