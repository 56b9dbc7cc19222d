/*
 * Carries an inquiry form response: a Content holding the form and its version, or an error code,
 * label and message with a hasErrors flag.
 */
package com.teldevo.data.models;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class OnsiteInquiryFormResult {

    private Content content;
    private String errorCode;
    private String errorLabel;
    private String errorMessage;
    /**
     * A plain boolean, so it reads false when never set.
     */
    private boolean hasErrors;

    @Nullable
    public Content getContent() {
        return content;
    }

    @Nullable
    public String getErrorCode() {
        return errorCode;
    }

    @Nullable
    public String getErrorLabel() {
        return errorLabel;
    }

    @Nullable
    public String getErrorMessage() {
        return errorMessage;
    }

    public boolean hasErrors() {
        return hasErrors;
    }

    /**
     * Prints content through Content.toString, which prints the form through
     * OnsiteInquiryForm.toString and then each field's own toString, so the output can be long for
     * large forms.
     */
    @Override
    @NonNull
    public String toString() {
        return "OnsiteInquiryFormResult {" +
                " content = " + content +
                ", errorCode = '" + errorCode + '\'' +
                ", errorLabel = '" + errorLabel + '\'' +
                ", errorMessage = '" + errorMessage + '\'' +
                ", hasErrors = " + hasErrors +
                " }";
    }

    /**
     * Inner wrapper that pairs the form with a version string; either may be null.
     */
    public static class Content {

        private OnsiteInquiryForm form;
        private String version;

        @Nullable
        public OnsiteInquiryForm getForm() {
            return form;
        }

        @Nullable
        public String getVersion() {
            return version;
        }

        @Override
        @NonNull
        public String toString() {
            return "Content {" +
                    " form = " + form +
                    ", version = '" + version + '\'' +
                    " }";
        }
    }
}
