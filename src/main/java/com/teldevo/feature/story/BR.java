/*
 * Holds four int constants numbered zero to three, one per name.
 */
package com.teldevo.feature.story;

public class BR {
  public static final int _all = 0;

  public static final int compact = 1;

  public static final int element = 2;

  public static final int publisher = 3;
}
