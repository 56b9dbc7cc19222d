/*
 * Image-request helpers: deciding whether a request's size may be reused, a shared default Options
 * object, and placeholder resolution.
 */
package app.util;

import android.graphics.drawable.Drawable;

import kotlin.NoWhenBranchMatchedException;

import request.Options;
import request.Request;
import sizing.DefaultSizeResolver;

public abstract class RequestDefaults {
    private static final Options defaultOptions = new Options(null, null, null, null, null, null, null, false, false, null, null, null, null, null, null, 32767, null);

    /**
     * EXACT never reuses and INEXACT always does. AUTOMATIC reuses only when there is no size
     * override and the resolver is a DefaultSizeResolver; otherwise it calls warnOnSize and
     * refuses.
     */
    public static final boolean canReuseSize(Request request) {
        switch (request.getPrecision()) {
            case EXACT:
                return false;
            case AUTOMATIC:
                if (request.getDefined().getSizeOverride() == null && (request.getSizeResolver() instanceof DefaultSizeResolver)) {
                    break;
                }
                request.warnOnSize();
                return false;
            case INEXACT:
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return true;
    }

    public static final Options getDefaultOptions() {
        return defaultOptions;
    }

    /**
     * Precedence is the given drawable, then the resource id, then the fallback; an id of 0 yields
     * null without consulting the fallback.
     */
    public static final Drawable resolvePlaceholder(Request request, Drawable original, Integer resourceId, Drawable fallback) {
        if (original != null) {
            return original;
        }
        if (resourceId != null) {
            int intValue = resourceId.intValue();
            return intValue == 0 ? null : DrawableResources.getDrawable(request.getContext(), intValue);
        }
        return fallback;
    }
}
