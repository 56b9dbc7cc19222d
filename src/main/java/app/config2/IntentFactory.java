/*
 * Builds an Android Intent from the Activity passed to createIntent.
 */
package app.config2;

import android.app.Activity;
import android.content.Intent;

public interface IntentFactory {
   Intent createIntent(Activity activity);
}
