// Stand-in for com.github.PhilJay:MPAndroidChart (not served by any registry): only the members the app calls.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
