/*
 * Loads something for a given FeatureFlag and returns it as an untyped Object.
 */
package app.config2;

import app.debugutil.FeatureFlag;

public interface DataLoader {
   Object load(FeatureFlag flag);
}
