/*
 * Turns a DiskCacheStats snapshot into a log line and a Firebase Performance trace whose metrics
 * carry the counts, percentages and cache sizes.
 */
package com.teldevo.glide;

import com.google.firebase.perf.metrics.Trace;

import com.google.firebase.perf.FirebasePerformance;

import timber.log.Timber;

abstract class CacheMetricsReporter {
   // Logs the stats and sends them as a performance trace named after the given cache.
   static void report(DiskCacheStats stats, String name) {
      long hits = stats.getPutCount();
      long requests = stats.getRequestCount();
      // With no requests nothing is logged or sent, which also keeps the divisions below off zero.
      if(requests > 0L) {
         // Integer percent of the put count over all requests, rounded down: 3 puts and 1 hit key
         // give 3 * 100 / 4 = 75.
         long hitPercent = hits * 100L / requests;
         long usedPercent;
         if(stats.getInitialSize() > 0L) {
            usedPercent = stats.getAddedBytes() * 100L / stats.getInitialSize();
         } else {
            usedPercent = 0L;
         }

         Timber.tag(name).d("hits=%d/%d\nhit_perc=%d\ncache_used=%d/%d\nused_perc=%d", new Object[]{Long.valueOf(hits), Long.valueOf(requests), Long.valueOf(hitPercent), Long.valueOf(stats.getAddedBytes()), Long.valueOf(stats.getInitialSize()), Long.valueOf(usedPercent)});
         Trace trace = FirebasePerformance.getInstance().newTrace(name);
         trace.start();
         trace.incrementMetric("requests", requests);
         trace.incrementMetric("hits", hits);
         trace.incrementMetric("hit_perc", hitPercent);
         trace.incrementMetric("cache_used", stats.getAddedBytes());
         trace.incrementMetric("cache_size", stats.getInitialSize());
         // A zero initial size sends no used percent rather than a zero one.
         if(stats.getInitialSize() > 0L) {
            trace.incrementMetric("cache_used_perc", usedPercent);
         }

         trace.stop();
      }

   }
}
