/*
 * Reads admin-only API settings from the app's default SharedPreferences: basic-auth credentials,
 * an internal market and an internal-server switch. The preference keys are looked up once from
 * string resources when the object is built. The stored values are read again on every getter
 * call, so edits made elsewhere show up without building a new object. The disabled flag makes
 * both status checks return false whatever is stored.
 */
package app.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import app.resources.StringResourceIds;

public class AdminSettings {
    private static final String INTERNAL_SERVER_VALUE = "api.rentals.example";

    private final SharedPreferences preferences;
    private final String internalServerKey;
    private final String internalMarketKey;
    private final String usernameKey;
    private final String passwordKey;
    private final boolean disabled;

    /**
     * Only create calls this constructor. The keys come from the context's string resources, so
     * changing a resource changes which stored entry is read.
     */
    private AdminSettings(Context context, boolean disabled) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        internalServerKey = context.getString(StringResourceIds.preference_admin_api_internal_server);
        internalMarketKey = context.getString(StringResourceIds.preference_admin_api_internal_market);
        usernameKey = context.getString(StringResourceIds.preference_admin_basic_auth_username);
        passwordKey = context.getString(StringResourceIds.preference_admin_basic_auth_password);
        this.disabled = disabled;
    }

    public static AdminSettings create(Context context, boolean disabled) {
        return new AdminSettings(context, disabled);
    }

    public String getBasicAuthPassword() {
        return preferences.getString(passwordKey, null);
    }

    public String getBasicAuthUsername() {
        return preferences.getString(usernameKey, null);
    }

    /**
     * Returns the fixed host constant. Neither the internal-server switch nor any stored
     * preference is consulted.
     */
    public String getApiHost() {
        return INTERNAL_SERVER_VALUE;
    }

    public String getInternalMarket() {
        return preferences.getString(internalMarketKey, null);
    }

    /**
     * TextUtils.isEmpty treats null and "" alike. For example, username "ops" with no stored
     * password gives false.
     */
    public boolean isConfigured() {
        return !disabled &&
                !TextUtils.isEmpty(getBasicAuthUsername()) &&
                !TextUtils.isEmpty(getBasicAuthPassword());
    }

    /**
     * Needs the switch stored as true and a non-empty market. A true switch with a missing market
     * still gives false.
     */
    public boolean isInternalServerEnabled() {
        return !disabled &&
                preferences.getBoolean(internalServerKey, false) &&
                !TextUtils.isEmpty(getInternalMarket());
    }
}
