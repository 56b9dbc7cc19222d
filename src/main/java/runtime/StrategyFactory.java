/*
 * Returns a new EnabledStrategy when the condition is true, and a new DisabledStrategy otherwise.
 */
package runtime;

public abstract class StrategyFactory {

    public static final Strategy create(boolean condition) {
        if (condition) {
            return new EnabledStrategy();
        }
        return new DisabledStrategy();
    }
}
