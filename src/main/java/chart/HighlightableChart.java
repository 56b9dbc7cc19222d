/*
 * Adds highlight checking and resolution to ChartConfig and redeclares getData with the narrower
 * d_2 return type.
 */
package chart;

import m1.h_2;

import n1.d_2;

import v1.e;

public interface HighlightableChart extends ChartConfig{
    e resolveHighlight(h_2.a_2 highlight);

    boolean isHighlightable(h_2.a_2 highlight);

    d_2 getData();
}
