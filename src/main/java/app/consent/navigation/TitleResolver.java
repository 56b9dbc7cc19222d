/*
 * Turns Android Resources into a title string; each implementation chooses how.
 */
package app.consent.navigation;

import android.content.res.Resources;

public interface TitleResolver {
   String resolve(Resources resources);
}
