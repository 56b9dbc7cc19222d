/*
 * Fans each cache event out to every registered listener, so several stats collectors can share
 * one disk cache callback.
 */
package com.teldevo.glide;

import com.bumptech.glide.load.Key;

import java.io.File;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

class CompositeCacheListener implements app.glide.CacheListener {
   /**
    * A HashSet: adding the same listener twice keeps one entry, and listeners are called in no
    * fixed order.
    */
   private final Set listeners = new HashSet();

   public CompositeCacheListener() {
   }

   @Override
   public void onCached(Key key, File file) {
      Iterator iterator = this.listeners.iterator();

      while(iterator.hasNext()) {
         ((app.glide.CacheListener)iterator.next()).onCached(key, file);
      }

   }

   @Override
   public void onMissed(Key key) {
      Iterator iterator = this.listeners.iterator();

      while(iterator.hasNext()) {
         ((app.glide.CacheListener)iterator.next()).onMissed(key);
      }

   }

   public void addListener(app.glide.CacheListener listener) {
      this.listeners.add(listener);
   }
}
