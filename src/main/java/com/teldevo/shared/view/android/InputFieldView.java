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
    private boolean shouldUpdateEmptyValue = true;
    private boolean multiLine;
    @Nullable
    private AfterTextChangeListener afterTextChangeListener;
    // Set while the text is replaced without telling the listener.
    private boolean silent;

    /** Told the field's text after each edit by the user. */
    public interface AfterTextChangeListener {
        void onAfterTextChanged(@NonNull String value);
    }

    public InputFieldView(@NonNull Context context) {
        this(context, null);
    }

    public InputFieldView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        editText = new TextInputEditText(getContext());
        addView(editText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // One watcher for the view's life, so a recycled row that sets a new listener does not
        // keep reporting to the old one.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!silent && afterTextChangeListener != null) {
                    afterTextChangeListener.onAfterTextChanged(s.toString());
                }
            }
        });
    }

    @NonNull
    public String getValue() {
        Editable text = editText.getText();
        return text == null ? "" : text.toString();
    }

    public void setValue(@NonNull String value) {
        // An empty value keeps the shown text unless empty values are to update the field.
        if (value.isEmpty() && !shouldUpdateEmptyValue) {
            return;
        }
        editText.setText(value);
    }

    /** Whether setValue with an empty value clears the field (the default) or leaves it as it is. */
    public void setShouldUpdateEmptyValue(boolean shouldUpdateEmptyValue) {
        this.shouldUpdateEmptyValue = shouldUpdateEmptyValue;
    }

    /**
     * Replaces the text without telling the after-text-change listener, keeping the cursor at the
     * end; the same text is left alone so typing is not disturbed.
     */
    public void setValueSilently(@NonNull String value) {
        if (value.equals(getValue())) {
            return;
        }
        silent = true;
        try {
            editText.setText(value);
            editText.setSelection(value.length());
        } finally {
            silent = false;
        }
    }

    public void setAfterTextChangeListener(@Nullable AfterTextChangeListener listener) {
        afterTextChangeListener = listener;
    }

    /**
     * The field is not typed into: a tap runs the action (a date picker, say).
     */
    public void setOnClickAction(@NonNull Runnable action) {
        setOnFieldClickListener(v -> action.run());
    }

    /** The field is not typed into: a tap goes to the listener (a popup of options, say). */
    public void setOnFieldClickListener(@NonNull OnClickListener listener) {
        editText.setFocusable(false);
        editText.setCursorVisible(false);
        editText.setOnClickListener(listener);
    }

    public int getImeOptions() {
        return editText.getImeOptions();
    }

    public void setImeOptions(int imeOptions) {
        editText.setImeOptions(imeOptions);
    }

    public void setInputType(int inputType) {
        editText.setInputType(inputType);
    }

    public int getMinLines() {
        return editText.getMinLines();
    }

    public void setMinLines(int minLines) {
        editText.setMinLines(minLines);
    }

    public boolean isMultiLine() {
        return multiLine;
    }

    /** A field not yet filled in shows no error. */
    public void setEmptyState() {
        setError(null);
    }

    /** A filled-in field shows the error when its value is not valid. */
    public void setFilledState() {
        validate(true);
    }

    /** When set, the value is checked (and an error shown) each time the field loses focus. */
    public void setValidateRegexOnFocusLoss(boolean validateOnFocusLoss) {
        editText.setOnFocusChangeListener(validateOnFocusLoss ? (v, hasFocus) -> {
            if (!hasFocus) {
                validate(true);
            }
        } : null);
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
        this.multiLine = multiLine;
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
