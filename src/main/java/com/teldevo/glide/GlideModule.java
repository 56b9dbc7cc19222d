package com.teldevo.glide;

import com.teldevo.MainApplication;
import app.debugutil.FeatureFlag;
import app.glide.CacheBuilder;
import app.resources.ColorRes2;

import l0.d_2;

import y0.f_2;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Priority;

import android.content.Context;

import java.io.File;

public class GlideModule extends w0.a_2 {
   private l0.a_2.a_3 createDiskCacheFactory(Context context) {
      // Lives under the app cache dir, and both tracking listeners measure this same directory.
      File cacheDir = new File(context.getCacheDir(), "image_manager_disk_cache");
      int diskCacheSize = MainApplication.requireAppComponent().getCacheSettings().getDiskCacheSize();
      boolean screenTracking = ((Boolean)MainApplication.requireAppComponent().getFeatureFlags().get(FeatureFlag.ImageCachePerfPerScreenTracking.INSTANCE)).booleanValue();
      boolean sessionTracking = ((Boolean)MainApplication.requireAppComponent().getFeatureFlags().get(FeatureFlag.ImageCachePerfPerSessionTracking.INSTANCE)).booleanValue();
      // With neither tracking flag on, no listener is attached to the disk cache.
      if(!screenTracking && !sessionTracking) {
         return new d_2(cacheDir.getPath(), diskCacheSize);
      } else {
         // Both listeners can be attached at once, and each keeps its own stats for the same
         // directory.
         CompositeCacheListener listener = new CompositeCacheListener();
         if(screenTracking) {
            listener.addListener(new ScreenImageCache(cacheDir, MainApplication.requireAppComponent().getTracker(), MainApplication.requireInstance().getStateObservable()));
         }

         if(sessionTracking) {
            listener.addListener(new SessionImageCache(cacheDir, MainApplication.requireInstance().getStateObservable()));
         }

         return new CacheBuilder(cacheDir.getPath(), diskCacheSize, listener);
      }
   }

   @Override
   public void b(Context context, GlideBuilder builder) {
      builder.c((f_2)((f_2)((f_2)((f_2)((f_2)(new f_2()).o(h0.b_2.PREFER_ARGB_8888)).e0(ColorRes2.gray_light)).l(ColorRes2.gray_light)).g0(Priority.NORMAL)).j(j0.a_2.e));
      l0.i_2 calculator = (new l0.i_2.a_2(context)).a();
      builder.e((new l0.g_2(calculator.d()) {
         @Override
         public void a(int level) {
            // Levels as in ComponentCallbacks2: 60 moderate, 40 background, 15 running critical
            if(level >= 60) {
               this.b();
            } else if(level >= 40) {
               // Levels 40 to 59 and level 15 both pass n half of h(), so 80000 becomes 40000.
               // Levels below 40 other than 15 change nothing.
               this.n(this.h() / 2L);
            } else if(level == 15) {
               Kg.a_2.f("ImageMemoryCache").i("Device memory running low. Image cache size: %s", new Object[]{this.h()});
               this.n(this.h() / 2L);
            }

         }
      })).d(this.createDiskCacheFactory(context));
   }

   @Override
   public boolean c() {
      return false;
   }
}
