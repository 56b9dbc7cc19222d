/*
 * Declares an interface that adds nothing beyond ComposeIconProvider's members.
 */
package bridge;

import app.ui.icons.ComposeIconProvider;

public interface TypedBridge extends ComposeIconProvider {
}
