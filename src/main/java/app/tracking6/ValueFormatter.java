package app.tracking6;

import app.tracking.EventParam;
import app.tracking.TrackingParams;

import com.teldevo.shared.common.util.StringFormat;

import kotlin.text.j_2;

import re.AbValuesKt;

public abstract class ValueFormatter {
    public static final void putRangedInt(AbValuesKt values, TrackingParams trackingParams, String key, EventParam eventParam, int min, int max) {
        putRangedIntImpl(values, trackingParams, key, eventParam, min, max);
    }

    public static final void putText(AbValuesKt values, TrackingParams trackingParams, String key, EventParam eventParam, int maxLength, boolean putMissing) {
        putTextImpl(values, trackingParams, key, eventParam, maxLength, putMissing);
    }

    /**
     * Only Number params are written, and missing or non-numeric ones write nothing. intValue()
     * drops any fraction first, so 3.9 becomes 3.
     */
    private static final void putRangedIntImpl(AbValuesKt values, TrackingParams trackingParams, String key, EventParam eventParam, int min, int max) {
        Object param = trackingParams.getParam(eventParam);
        if (param instanceof Number) {
            values.put(key, kotlin.ranges.g_2.m(((Number) param).intValue(), min, max));
        }
    }

    // Writes the trimmed text; a blank text writes the missing marker only when asked to
    static final void putTextImpl(AbValuesKt values, TrackingParams trackingParams, String key, EventParam eventParam, int maxLength, boolean putMissing) {
        String stringParam = trackingParams.getStringParam(eventParam);
        if (stringParam == null || j_2.c0(stringParam)) {
            // When putMissing is false, a blank or null text leaves the key unset.
            if (putMissing) {
                values.put(key, ClickIdLengths.Missing.INSTANCE);
            }
        } else {
            values.putString(key, StringFormat.trim(stringParam, maxLength));
        }
    }
}
