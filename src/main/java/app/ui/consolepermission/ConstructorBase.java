/*
 * Gives subclasses a no-argument constructor that hands 0 to BaseLayoutActivity.
 */
package app.ui.consolepermission;

import app.base.BaseLayoutActivity;

public abstract class ConstructorBase extends BaseLayoutActivity {
    protected ConstructorBase() {
        super(0);
    }
}
