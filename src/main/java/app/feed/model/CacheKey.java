/*
 * Chat list item identified by a seed and a type fixed at construction. Its id is its hash code,
 * so equal keys share an id.
 */
package app.feed.model;

import app.chat.model.ChatItem;
import app.chat.model.ChatItemType;

public class CacheKey implements ChatItem {
   private final int index;
   private final int seed;
   private final ChatItemType type;

   public CacheKey(int seed) {
      this(0, seed);
   }

   public CacheKey(int index, int seed) {
      this.index = index;
      this.seed = seed;
      this.type = ChatItemType.ofCode8();
   }

   public int getIndex() {
      return this.index;
   }

   /**
    * Equality compares seed and type only and ignores index. For example, new CacheKey(1, 5)
    * equals new CacheKey(2, 5), and both report the same id.
    */
   @Override
   public boolean equals(Object other) {
      boolean result = true;
      if(this == other) {
         result = true;
      } else {
         if(other == null || this.getClass() != other.getClass()) {
            return false;
         }

         CacheKey key = (CacheKey)other;
         if(this.seed != key.seed) {
            return false;
         }

         if(!this.type.equals(key.type)) {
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
    * Consistent with equals: a type hash h and seed 5 give h*31+5, whatever the index.
    */
   @Override
   public int hashCode() {
      return this.type.hashCode() * 31 + this.seed;
   }
}
