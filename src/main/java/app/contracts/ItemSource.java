/*
 * Exposes a raw, untyped list of items through one accessor.
 */
package app.contracts;

import java.util.List;

public interface ItemSource {
    List items();
}
