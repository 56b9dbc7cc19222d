/*
 * A read-write contract for an expanded flag; rememberExpandableState returns an implementation of
 * it.
 */
package app.ui.material;

public interface Expandable {
   boolean isExpanded();

   void setExpanded(boolean expanded);
}
