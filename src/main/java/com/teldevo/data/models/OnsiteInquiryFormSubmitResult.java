/*
 * Holds the reply to a form submission: code, label and message strings, and a Data object
 * carrying the offer id.
 */
package com.teldevo.data.models;

import androidx.annotation.Nullable;

public class OnsiteInquiryFormSubmitResult {

    private String code;
    private Data data;
    private String label;
    private String message;

    @Nullable
    public String getCode() {
        return code;
    }

    @Nullable
    public Data getData() {
        return data;
    }

    @Nullable
    public String getLabel() {
        return label;
    }

    @Nullable
    public String getMessage() {
        return message;
    }

    /**
     * Nested holder for offerId; getData may return null, so check it before reading the id.
     */
    public static class Data {

        private String offerId;

        @Nullable
        public String getOfferId() {
            return offerId;
        }
    }
}
