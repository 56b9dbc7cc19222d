/*
 * Holds an inquiry form's title, agb text, guest limit and a map of its fields, with lookups that
 * return null instead of empty results.
 */
package com.teldevo.data.models;

import android.text.TextUtils;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public class OnsiteInquiryForm {

    private String agb;
    private Map<String, OnsiteInquiryFormField> fields;
    private Integer maxGuests;
    private String title;

    @Nullable
    public OnsiteInquiryFormField findFieldByKey(@NonNull String key) {

        // Returns null both when fields is null and when the key is absent.
        if (fields != null && fields.containsKey(key)) {

            return fields.get(key);

        } else {

            return null;
        }
    }


    @Nullable
    public Map<String, OnsiteInquiryFormField> findFieldsByType(@NonNull String type) {

        Map<String, OnsiteInquiryFormField> result = null;

        if (fields != null) {

            result = new HashMap<>();

            for (OnsiteInquiryFormField field : fields.values()) {

                if (TextUtils.equals(field.getType(), type)) {

                    // Results are keyed by each field's own name, not by its key in fields, so if
                    // two matching fields share a name, only the one visited last is kept.
                    result.put(field.getFieldName(), field);
                }
            }

            // Callers get null, never an empty map, when no field has the given type.
            if (result.isEmpty()) {

                result = null;
            }
        }

        return result;
    }

    @Nullable
    public String getAgb() {
        return agb;
    }

    @Nullable
    public Map<String, OnsiteInquiryFormField> getFields() {
        return fields;
    }

    @IntRange(from = 0)
    public int getMaxGuests() {
        // A missing maxGuests reads as 0.
        return maxGuests != null ? maxGuests : 0;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    @Override
    @NonNull
    public String toString() {
        return "OnsiteInquiryForm {" +
                " agb = '" + agb + '\'' + ", fields = " + fields + ", maxGuests = " + maxGuests + ", title = '" + title + '\'' +
                " }";
    }
}
