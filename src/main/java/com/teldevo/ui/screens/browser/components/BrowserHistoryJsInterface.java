/*
 * Carries a WebView's session history state into Java. The instance is registered as the
 * JavaScript object BrowserHistory. The injected script then wraps history.pushState and
 * history.replaceState and listens for popstate, and each time it sends the state as a JSON string
 * to propagate. propagate parses the string with a lenient Gson into a HistoryItem and hands it to
 * the listener. A parse or listener failure is logged rather than thrown. attachToWebView has to
 * run before the script calls BrowserHistory, since the script looks up that name on the page.
 */
package com.teldevo.ui.screens.browser.components;

import app.logging.AppLogger;

import app.errors2.HtgErrorUtils;
import app.errors2.Severity;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.teldevo.logging.AppErrorCategory;

public class BrowserHistoryJsInterface {

    // @formatter:off
    // ``` JS code:
    // function propagateHistoryState(state) {
    //     BrowserHistory.propagate(JSON.stringify(state));
    // }
    //
    // window.addEventListener("popstate", (event) => {
    //     propagateHistoryState(event.state);
    // });
    //
    // (function (history) {
    //     var originalPushState = history.pushState;
    //     history.pushState = function (state) {
    //         propagateHistoryState(state);
    //         return originalPushState.apply(history, arguments);
    //     };
    //
    //     var originalReplaceState = history.replaceState;
    //     history.replaceState = function (state) {
    //         propagateHistoryState(state);
    //         return originalReplaceState.apply(history, arguments);
    //     };
    // })(window.history);
    // ```
    // @formatter:on
    private static final String HISTORY_STATE_PROPAGATION_SCRIPT = "function propagateHistoryState(t){BrowserHistory.propagate(JSON.stringify(t))}window.addEventListener('popstate',t=>{propagateHistoryState(t.state)}),function(t){var a=t.pushState;t.pushState=function(e){return propagateHistoryState(e),a.apply(t,arguments)};var e=t.replaceState;t.replaceState=function(a){return propagateHistoryState(a),e.apply(t,arguments)}}(window.history)";

    private final HistoryStateListener listener;
    /**
     * Lenient mode lets Gson accept JSON that a strict reader would reject. Gson fills the final
     * fields reflectively by their Java names: key, state and activeModal.
     */
    private final Gson gson = new GsonBuilder().setLenient().create();

    private BrowserHistoryJsInterface(@NonNull HistoryStateListener listener) {
        this.listener = listener;
    }

    @NonNull
    public static BrowserHistoryJsInterface create(@NonNull HistoryStateListener listener) {
        return new BrowserHistoryJsInterface(listener);
    }

    public void attachToWebView(@NonNull WebView webView) {
        // The name must match the BrowserHistory identifier used inside the injected script.
        webView.addJavascriptInterface(this, "BrowserHistory");
    }

    public void injectHistoryScript(@NonNull WebView webView) {
        // No result callback is given, so the value the script returns is discarded.
        webView.evaluateJavascript(HISTORY_STATE_PROPAGATION_SCRIPT, null);
    }

    /**
     * Exposed to page JavaScript through the annotation. WebView calls such methods on a
     * background thread, not the main thread, so the listener also runs there.
     */
    @JavascriptInterface
    public void propagate(@NonNull String state) {
        try {
            // JavaScript JSON.stringify(null) produces "null", which Gson turns into a null item.
            // Reading item.key then throws a NullPointerException, which the catch below logs.
            HistoryItem item = gson.fromJson(state, HistoryItem.class);
            AppLogger.debug("Received a new history item with key '%s' from the JS bridge interface. Item details: %s.", item.key, item);
            this.listener.onHistoryStateChanged(item);
        } catch (Exception throwable) {
            HtgErrorUtils.logThrowable(throwable, AppErrorCategory.INSTANCE.getBrowser(), null, Severity.ERROR);
        }
    }

    public interface HistoryStateListener {
        void onHistoryStateChanged(@NonNull HistoryItem historyState);
    }

    /**
     * Value type for one history entry. equals compares key and state by value, and hashCode
     * combines the same two fields with the 31 multiplier, so equal items hash alike.
     */
    public static class HistoryItem {
        @NonNull
        public final String key;
        @NonNull
        public final State state;

        HistoryItem(@NonNull String key, @NonNull State state) {
            this.key = key;
            this.state = state;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            HistoryItem that = (HistoryItem) o;

            return this.key.equals(that.key)
                    && this.state.equals(that.state)
                    ;
        }

        @Override
        public int hashCode() {
            int result = this.key.hashCode();
            result = 31 * result + this.state.hashCode();
            return result;
        }

        @Override
        @NonNull
        public String toString() {
            return "HistoryItem { " +
                    "key = '" + this.key + '\'' +
                    ", state = " + this.state +
                    " }";
        }

        /**
         * activeModal may be null. equals treats two nulls as equal, and hashCode maps null to 0
         * to match.
         */
        public static class State {
            @Nullable
            public final String activeModal;

            State(@Nullable String modalHref) {
                this.activeModal = modalHref;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (o == null || getClass() != o.getClass()) return false;

                State state = (State) o;

                return this.activeModal == null ? state.activeModal == null : this.activeModal.equals(state.activeModal);
            }

            @Override
            public int hashCode() {
                return this.activeModal != null ? this.activeModal.hashCode() : 0;
            }

            @Override
            @NonNull
            public String toString() {
                return "State { " +
                        "activeModal = '" + this.activeModal + '\'' +
                        " }";
            }
        }
    }
}
