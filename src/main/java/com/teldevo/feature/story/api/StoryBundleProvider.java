/*
 * Dagger factory that builds a StoryFeedFetcher from a StoryApi, a ResourceText, a ScreenTracker
 * and a DataLoader, each taken from its own Provider. Every get() reads all four providers again
 * and constructs a new fetcher, so this class keeps no instance of its own; any reuse or scoping
 * depends on the providers it is given. The static provideStoryBundle does the same construction
 * for callers that already hold the four values.
 */
package com.teldevo.feature.story.api;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.config2.DataLoader;
import app.holder.ResourceText;
import app.holder.ScreenTracker;

public final class StoryBundleProvider implements Factory {
   /**
    * Raw Provider fields: their element types are checked only by the casts in get(), not at
    * construction.
    */
   private final Provider storyApiProvider;
   private final Provider resourceTextProvider;
   private final Provider screenTrackerProvider;
   private final Provider dataLoaderProvider;

   public StoryBundleProvider(Provider storyApiProvider, Provider resourceTextProvider, Provider screenTrackerProvider, Provider dataLoaderProvider) {
      this.storyApiProvider = storyApiProvider;
      this.resourceTextProvider = resourceTextProvider;
      this.screenTrackerProvider = screenTrackerProvider;
      this.dataLoaderProvider = dataLoaderProvider;
   }

   public static StoryBundleProvider create(Provider storyApiProvider, Provider resourceTextProvider, Provider screenTrackerProvider, Provider dataLoaderProvider) {
      return new StoryBundleProvider(storyApiProvider, resourceTextProvider, screenTrackerProvider, dataLoaderProvider);
   }

   public static StoryFeedFetcher provideStoryBundle(StoryApi api, ResourceText resourceText, ScreenTracker screenTracker, DataLoader dataLoader) {
      return new StoryFeedFetcher(api, resourceText, screenTracker, dataLoader);
   }

   @Override
   public StoryFeedFetcher get() {
      // Providers are matched by position, not by name: storyApiProvider must yield StoryApi,
      // resourceTextProvider ResourceText, screenTrackerProvider ScreenTracker and dataLoaderProvider DataLoader. Any
      // other order at construction throws ClassCastException here.
      return provideStoryBundle((StoryApi)this.storyApiProvider.get(), (ResourceText)this.resourceTextProvider.get(), (ScreenTracker)this.screenTrackerProvider.get(), (DataLoader)this.dataLoaderProvider.get());
   }
}
