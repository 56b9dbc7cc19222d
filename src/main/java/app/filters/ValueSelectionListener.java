/*
 * Callback that reports a filter Value being selected or deselected.
 */
package app.filters;

import com.teldevo.shared.common.model.Value;

public interface ValueSelectionListener {
    void onValueChanged(Value value, boolean selected);
}
