/*
 * Holds one public static int field that any code may reassign.
 */
package app.resources2;

public abstract class FiltersIds {
  public static int filters_fragment = 2131623942;
}
