/*
 * Describes one field of an inquiry form: its label, name, current value, type, selection data,
 * validation rules and flags, plus a list of choice options. Equality and hashing cover all eleven
 * fields, and options compare element by element through FieldOption and OptionLabel, so two
 * fields are equal only when their full option trees match. Only fieldLabel and fieldValue can be
 * changed after construction.
 */
package com.teldevo.data.models;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public class OnsiteInquiryFormField {

    /**
     * activeIndex and activeValue are boxed and may be null; equals treats two nulls as equal.
     */
    private Integer activeIndex;
    private Integer activeValue;
    private String fieldLabel;
    private String fieldName;
    private String fieldValue;
    private boolean isRequired;
    private boolean isValid;
    private List<FieldOption> options;
    private String selectType;
    private String type;
    private String validationRules;

    /**
     * Checks the two booleans first, then each reference field in declaration order with a
     * null-safe equals; the first mismatch returns false.
     */
    @Override
    public boolean equals(Object o) {

        if (this == o) {

            return true;
        }

        // Comparing getClass rather than using instanceof means a subclass instance is never equal
        // to a plain OnsiteInquiryFormField, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) {

            return false;
        }

        OnsiteInquiryFormField that = (OnsiteInquiryFormField) o;

        if (isRequired != that.isRequired) {

            return false;
        }

        if (isValid != that.isValid) {

            return false;
        }

        // Integer values are compared with equals rather than ==, so a value like 1000 held in two
        // distinct Integer objects still matches.
        if (activeIndex != null ? !activeIndex.equals(that.activeIndex) : that.activeIndex != null) {

            return false;
        }

        if (activeValue != null ? !activeValue.equals(that.activeValue) : that.activeValue != null) {

            return false;
        }

        if (fieldLabel != null ? !fieldLabel.equals(that.fieldLabel) : that.fieldLabel != null) {

            return false;
        }

        if (fieldName != null ? !fieldName.equals(that.fieldName) : that.fieldName != null) {

            return false;
        }

        if (fieldValue != null ? !fieldValue.equals(that.fieldValue) : that.fieldValue != null) {

            return false;
        }

        // List.equals compares size and then each pair of FieldOption elements in order, so the
        // same options in a different order are not equal.
        if (options != null ? !options.equals(that.options) : that.options != null) {

            return false;
        }

        if (selectType != null ? !selectType.equals(that.selectType) : that.selectType != null) {

            return false;
        }

        if (type != null ? !type.equals(that.type) : that.type != null) {

            return false;
        }

        return validationRules != null ? validationRules.equals(that.validationRules) : that.validationRules == null;

    }

    @Nullable
    public Integer getActiveIndex() {
        return activeIndex;
    }

    @Nullable
    public Integer getActiveValue() {
        return activeValue;
    }

    @Nullable
    public String getFieldLabel() {
        return fieldLabel;
    }

    @Nullable
    public String getFieldName() {
        return fieldName;
    }

    @Nullable
    public String getFieldValue() {
        return fieldValue;
    }

    @Nullable
    public List<FieldOption> getOptions() {
        return options;
    }

    @Nullable
    public String getSelectType() {
        return selectType;
    }

    @Nullable
    public String getType() {
        return type;
    }

    @Nullable
    public String getValidationRules() {
        return validationRules;
    }

    @Override
    public int hashCode() {

        // Builds the hash by starting from activeIndex and folding in each later field as 31 *
        // result + fieldHash, with null counting as 0 and booleans as 1 or 0. Every field used by
        // equals appears here, so equal objects hash alike.
        int result = activeIndex != null ? activeIndex.hashCode() : 0;

        result = 31 * result + (activeValue != null ? activeValue.hashCode() : 0);
        result = 31 * result + (fieldLabel != null ? fieldLabel.hashCode() : 0);
        result = 31 * result + (fieldName != null ? fieldName.hashCode() : 0);
        result = 31 * result + (fieldValue != null ? fieldValue.hashCode() : 0);
        // Example: if every earlier field is null, result is still 0 here, and isRequired true
        // makes it 31 * 0 + 1 = 1.
        result = 31 * result + (isRequired ? 1 : 0);
        result = 31 * result + (isValid ? 1 : 0);
        result = 31 * result + (options != null ? options.hashCode() : 0);
        result = 31 * result + (selectType != null ? selectType.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (validationRules != null ? validationRules.hashCode() : 0);

        return result;
    }

    public boolean isRequired() {
        return isRequired;
    }

    public boolean isValid() {
        return isValid;
    }

    /**
     * fieldLabel and fieldValue take part in equals and hashCode, so changing either while the
     * object sits in a HashSet or is a HashMap key leaves it stored under its old hash.
     */
    public void setFieldLabel(@Nullable String fieldLabel) {
        this.fieldLabel = fieldLabel;
    }

    public void setFieldValue(@Nullable String fieldValue) {
        this.fieldValue = fieldValue;
    }

    @Override
    @NonNull
    public String toString() {
        return "OnsiteInquiryFormField {" +
                " activeIndex = " + activeIndex +
                ", activeValue = " + activeValue +
                ", fieldLabel = '" + fieldLabel + '\'' +
                ", fieldName = '" + fieldName + '\'' +
                ", fieldValue = '" + fieldValue + '\'' +
                ", isRequired = " + isRequired +
                ", isValid = " + isValid +
                ", options = " + options +
                ", selectType = '" + selectType + '\'' +
                ", type = '" + type + '\'' +
                ", validationRules = '" + validationRules + '\'' +
                " }";
    }

    /**
     * One selectable choice: a nested label object plus an integer value; equality and hash use
     * both.
     */
    public static class FieldOption {

        private OptionLabel label;
        private Integer value;

        @Override
        public boolean equals(Object o) {

            if (this == o) {

                return true;
            }

            if (o == null || getClass() != o.getClass()) {

                return false;
            }

            FieldOption that = (FieldOption) o;

            if (label != null ? !label.equals(that.label) : that.label != null) {

                return false;
            }

            return value != null ? value.equals(that.value) : that.value == null;
        }

        @Nullable
        public OptionLabel getLabel() {
            return label;
        }

        @Nullable
        public Integer getValue() {
            return value;
        }

        @Override
        public int hashCode() {

            int result = label != null ? label.hashCode() : 0;

            // Example: with label null and value 5, result is 0 and then 31 * 0 + 5 = 5, since an
            // Integer hashes to its own value.
            result = 31 * result + (value != null ? value.hashCode() : 0);

            return result;
        }

        @Override
        @NonNull
        public String toString() {
            return "FieldOption {" +
                    " label = " + label +
                    ", value = " + value +
                    " }";
        }
    }

    /**
     * A text label with its own integer value, nested inside FieldOption.
     */
    public static class OptionLabel {

        private String label;
        private Integer value;

        @Override
        public boolean equals(Object o) {

            if (this == o) {

                return true;
            }

            if (o == null || getClass() != o.getClass()) {

                return false;
            }

            OptionLabel that = (OptionLabel) o;

            if (label != null ? !label.equals(that.label) : that.label != null) {

                return false;
            }

            return value != null ? value.equals(that.value) : that.value == null;
        }

        @Nullable
        public String getLabel() {
            return label;
        }

        @Nullable
        public Integer getValue() {
            return value;
        }

        @Override
        public int hashCode() {

            // Example: label "a" hashes to 97, and value 2 gives 31 * 97 + 2 = 3009.
            int result = label != null ? label.hashCode() : 0;

            result = 31 * result + (value != null ? value.hashCode() : 0);

            return result;
        }

        @Override
        @NonNull
        public String toString() {
            return "OptionLabel {" +
                    " label = '" + label + '\'' +
                    ", value = " + value +
                    " }";
        }
    }
}
