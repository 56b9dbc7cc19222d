// Stand-in for com.crystal:crystalrangeseekbar (not served by any registry): only the members the app calls.
package com.crystal.crystalrangeseekbar.interfaces;

public interface OnRangeSeekbarFinalValueListener {
    void finalValue(Number minValue, Number maxValue);
}
