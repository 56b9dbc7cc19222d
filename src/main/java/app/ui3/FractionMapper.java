/*
 * Single-method mapping from one float to another, implemented by TopBarElevationCalculator.
 */
package app.ui3;

public interface FractionMapper {
    float map(float f);
}
