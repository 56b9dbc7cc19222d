/*
 * SizeCondition that ignores the size and answers both isEnabled and matches with the boolean
 * given at construction.
 */
package app.util;

import coil.size.Size;

final class ConstantCondition implements SizeCondition {
    private final boolean value;

    public ConstantCondition(boolean value) {
        this.value = value;
    }

    @Override
    public boolean isEnabled() {
        return value;
    }

    @Override
    public boolean matches(Size size) {
        return value;
    }
}
