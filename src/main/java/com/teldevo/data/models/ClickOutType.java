/*
 * Wraps an int code naming one of four ways to open a clickout. Factory methods create each code,
 * the isX checks test against the same constants, and equality is by value, so two instances with
 * the same code compare equal.
 */
package com.teldevo.data.models;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Class that contains all the clickout types.
 */
public class ClickOutType {

    private static final int IN_APP_BROWSER = 0;
    private static final int CHROME_TAB = 1;
    private static final int INQUIRY = 2;
    private static final int JM_BROWSER = 3;

    int type;

    /**
     * Accepts any int, not only the four constants; an unlisted code such as 7 matches none of the
     * isX checks.
     */
    public ClickOutType(int type) {
        this.type = type;
    }

    public static ClickOutType chromeTab() {
        return new ClickOutType(CHROME_TAB);
    }

    public static ClickOutType inAppBrowser() {
        return new ClickOutType(IN_APP_BROWSER);
    }

    public static ClickOutType inquiry() {
        return new ClickOutType(INQUIRY);
    }

    public static ClickOutType jmBrowser() {
        return new ClickOutType(JM_BROWSER);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ClickOutType that = (ClickOutType) o;

        return type == that.type;
    }

    public int getValue() {
        return type;
    }

    /**
     * Returning the code itself keeps hashCode consistent with equals, which compares only type.
     */
    @Override
    public int hashCode() {
        return type;
    }

    public boolean isChromeTab() {
        return type == CHROME_TAB;
    }

    public boolean isInAppBrowser() {
        return type == IN_APP_BROWSER;
    }

    public boolean isInquiry() {
        return type == INQUIRY;
    }

    public boolean isJmBrowser() {
        return type == JM_BROWSER;
    }

    @Override
    public String toString() {

        switch (type) {

            case IN_APP_BROWSER:
                return "IN_APP_BROWSER";
            case CHROME_TAB:
                return "CHROME_TAB";
            case INQUIRY:
                return "INQUIRY";
            case JM_BROWSER:
                return "JM_BROWSER";

            // Reached for any code outside 0 to 3, so new ClickOutType(7).toString() gives
            // "EMPTY".
            default:
                return "EMPTY";
        }
    }

    /**
     * SOURCE retention means the compiler drops this annotation and it has no runtime effect.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface ClickOutTypeDef {
    }
}
