package com.teldevo.core.helpers;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.teldevo.logging.AppErrorCategory;

import app.actions.OpenUriAction;
import app.errors2.HtgErrorUtils;

/**
 * Takes over when a browser screen fails to start (for instance while the system WebView is
 * missing or being updated): the failure is logged, the page the screen was to show opens in
 * another app, and the screen closes.
 */
public final class CrashHandler {

    private CrashHandler() {
    }

    public static void handle(@NonNull FragmentActivity activity, @NonNull Throwable error, @Nullable Uri pageUri) {
        HtgErrorUtils.logThrowable(error, AppErrorCategory.INSTANCE.getBrowser());
        if (pageUri != null) {
            new OpenUriAction(pageUri).startFromActivity(activity);
        }
        activity.finish();
    }
}
