/*
 * Tracks per-key cache activity and bytes written, against the directory size measured at the last
 * reset. A miss puts its key in hitKeys, and a write puts its key in putKeys unless that key was
 * missed first. Subclasses read the getters to report and call reset to start a new period.
 */
package com.teldevo.glide;

import com.bumptech.glide.load.Key;

import java.io.File;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

// Collects disk cache key counts and written bytes since the last reset.
abstract class DiskCacheStats implements app.glide.CacheListener {
   private final Set hitKeys;
   private final Set putKeys;
   private final File directory;
   private final AtomicLong addedBytes;
   private final AtomicLong initialSize;

   protected DiskCacheStats(File directory) {
      this.directory = directory;
      this.putKeys = Collections.synchronizedSet(new HashSet());
      this.hitKeys = Collections.synchronizedSet(new HashSet());
      this.addedBytes = new AtomicLong();
      this.initialSize = new AtomicLong();
      this.reset();
   }

   /**
    * Sums only top-level files; listFiles returns null when the directory is missing or
    * unreadable, which gives 0.
    */
   private long computeDirectorySize() {
      File[] files = this.directory.listFiles();
      long size = 0L;
      if(files != null) {
         int count = files.length;

         for(int i = 0; i < count; ++i) {
            File file = files[i];
            if(file != null) {
               size += file.length();
            }
         }
      }

      return size;
   }

   @Override
   public void onCached(Key key, File file) {
      // Once a key is in hitKeys, caching it adds neither a put nor bytes, so it counts once
      // toward requests. Caching one key twice counts one put but adds its bytes twice.
      if(!this.hitKeys.contains(key)) {
         this.putKeys.add(key);
         this.addedBytes.addAndGet(file.length());
      }

   }

   @Override
   public void onMissed(Key key) {
      this.hitKeys.add(key);
   }

   protected long getInitialSize() {
      return this.initialSize.get();
   }

   protected long getAddedBytes() {
      return this.addedBytes.get();
   }

   protected long getPutCount() {
      return (long)this.putKeys.size();
   }

   protected long getHitCount() {
      return (long)this.hitKeys.size();
   }

   protected long getRequestCount() {
      return this.getPutCount() + this.getHitCount();
   }

   protected void reset() {
      this.putKeys.clear();
      this.hitKeys.clear();
      this.addedBytes.set(0L);
      this.initialSize.set(this.computeDirectorySize());
   }
}
