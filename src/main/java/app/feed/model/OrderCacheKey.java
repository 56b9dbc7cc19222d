/*
 * Chat list item that wraps an order at a list position. Equality, hash and id all depend on the
 * order, the fixed type and the position, so the same order at two positions gives two distinct
 * items.
 */
package app.feed.model;

import app.chat.model.ChatItem;
import app.chat.model.ChatItemType;

import com.teldevo.shared.common.model.orders.Order;

public class OrderCacheKey implements ChatItem {
   private final Order order;
   private final int position;
   private final ChatItemType type = ChatItemType.ofCode12();

   public OrderCacheKey(Order order, int position) {
      this.order = order;
      this.position = position;
   }

   public Order getOrder() {
      return this.order;
   }

   /**
    * Throws NullPointerException if the key was built with a null order; equals and hashCode
    * dereference the order in the same way.
    */
   public String getOrderId() {
      return this.order.getOrderId();
   }

   @Override
   public boolean equals(Object other) {
      boolean result = true;
      if(this == other) {
         result = true;
      } else {
         if(other == null || this.getClass() != other.getClass()) {
            return false;
         }

         OrderCacheKey key = (OrderCacheKey)other;
         if(!this.order.equals(key.order)) {
            return false;
         }

         if(!this.type.equals(key.type)) {
            return false;
         }

         if(this.position != key.position) {
            return false;
         }
      }

      return result;
   }

   @Override
   public long getId() {
      return (long)this.hashCode();
   }

   @Override
   public ChatItemType getType() {
      return this.type;
   }

   /**
    * Combines the parts with multiplier 31: an order hash o, type hash t and position 2 give
    * (o*31+t)*31+2. getId widens this int to long, so two keys whose hashes collide also share an
    * id.
    */
   @Override
   public int hashCode() {
      return (this.order.hashCode() * 31 + this.type.hashCode()) * 31 + this.position;
   }
}
