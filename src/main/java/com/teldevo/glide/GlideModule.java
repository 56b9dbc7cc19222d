/*
 * Configures Glide for the app: default request options, a memory cache that empties or halves
 * itself under memory pressure, and a disk cache in the app cache directory sized from
 * preferences. When either image cache tracking flag is on, the disk cache is built with a
 * CompositeCacheListener feeding per-screen and/or per-session stats collectors; otherwise a plain
 * DiskLruCacheFactory is used. Manifest module parsing is off, so only this module configures
 * Glide.
 */
package com.teldevo.glide;

import com.teldevo.MainApplication;
import app.debugutil.FeatureFlag;
import app.glide.CacheBuilder;
import app.resources.ColorRes2;

import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.module.AppGlideModule;

import timber.log.Timber;

import android.content.Context;

import java.io.File;

public class GlideModule extends AppGlideModule {
   private DiskCache.Factory createDiskCacheFactory(Context context) {
      File cacheDir = new File(context.getCacheDir(), "image_manager_disk_cache");
      // Read when Glide is configured, so a changed preference applies only the next time Glide is
      // set up.
      int diskCacheSize = MainApplication.requireAppComponent().getPreferences().getImageCacheSizeInBytes();
      boolean screenTracking = ((Boolean)MainApplication.requireAppComponent().getFeatureFlags().load(FeatureFlag.ImageCachePerfPerScreenTracking.INSTANCE)).booleanValue();
      boolean sessionTracking = ((Boolean)MainApplication.requireAppComponent().getFeatureFlags().load(FeatureFlag.ImageCachePerfPerSessionTracking.INSTANCE)).booleanValue();
      if(!screenTracking && !sessionTracking) {
         return new DiskLruCacheFactory(cacheDir.getPath(), diskCacheSize);
      } else {
         // Both collectors measure the same directory, each taking its own initial size when
         // constructed.
         CompositeCacheListener listener = new CompositeCacheListener();
         if(screenTracking) {
            listener.addListener(new ScreenImageCache(cacheDir, MainApplication.requireAppComponent().getTracker(), MainApplication.requireInstance().getStateObservable()));
         }

         if(sessionTracking) {
            listener.addListener(new SessionImageCache(cacheDir, MainApplication.requireInstance().getStateObservable()));
         }

         // The listener is fully populated before CacheBuilder receives it.
         return new CacheBuilder(cacheDir.getPath(), diskCacheSize, listener);
      }
   }

   @Override
   public void applyOptions(Context context, GlideBuilder builder) {
      builder.setDefaultRequestOptions(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).placeholder(ColorRes2.gray_light).error(ColorRes2.gray_light).priority(Priority.NORMAL).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC));
      // Memory cache size is the default Glide computes for this device.
      MemorySizeCalculator calculator = (new MemorySizeCalculator.Builder(context)).build();
      builder.setMemoryCache((new LruResourceCache(calculator.getMemoryCacheSize()) {
         @Override
         public void trimMemory(int level) {
            // Levels as in ComponentCallbacks2: 60 moderate, 40 background, 15 running critical
            if(level >= 60) {
               // Levels 60 and above, 80 included, empty the cache entirely.
               this.clearMemory();
            } else if(level >= 40) {
               // Levels 40 to 59 and level 15 both trim to half the maximum size, so 80000 becomes 40000.
               // Levels below 40 other than 15 change nothing.
               this.trimToSize(this.getMaxSize() / 2L);
            } else if(level == 15) {
               // The logged size is the maximum before this trim halves it.
               Timber.tag("ImageMemoryCache").i("Device memory running low. Image cache size: %s", new Object[]{this.getMaxSize()});
               this.trimToSize(this.getMaxSize() / 2L);
            }

         }
      })).setDiskCache(this.createDiskCacheFactory(context));
   }

   @Override
   public boolean isManifestParsingEnabled() {
      // Turning this off makes Glide skip looking for modules declared in the manifest.
      return false;
   }
}
