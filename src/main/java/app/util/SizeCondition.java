/*
 * Condition on a coil Size, with isEnabled and matches answered separately.
 */
package app.util;

import coil.size.Size;

public interface SizeCondition {
    boolean isEnabled();

    boolean matches(Size size);
}
