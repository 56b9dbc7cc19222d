/*
 * Holds one public static integer field, img_consent_landing, on an abstract class.
 */
package app.consent;

public abstract class ConsentResources {
    public static int img_consent_landing = 2131166101;
}
