package com.teldevo.feature.story.api;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.config2.DataLoader;
import app.holder.ResourceText;
import app.holder.ScreenTracker;

public final class StoryBundleProvider implements Factory {
   private final Provider storyProvider;
   private final Provider cardProvider;
   private final Provider mapProvider;
   private final Provider filterProvider;

   public StoryBundleProvider(Provider storyProvider, Provider cardProvider, Provider mapProvider, Provider filterProvider) {
      this.storyProvider = storyProvider;
      this.cardProvider = cardProvider;
      this.mapProvider = mapProvider;
      this.filterProvider = filterProvider;
   }

   public static StoryBundleProvider create(Provider storyProvider, Provider cardProvider, Provider mapProvider, Provider filterProvider) {
      return new StoryBundleProvider(storyProvider, cardProvider, mapProvider, filterProvider);
   }

   /**
    * Builds a new fetcher on every call; no instance is kept.
    */
   public static StoryFeedFetcher provideStoryBundle(StoryApi api, ResourceText resourceText, ScreenTracker screenTracker, DataLoader dataLoader) {
      return new StoryFeedFetcher(api, resourceText, screenTracker, dataLoader);
   }

   @Override
   public StoryFeedFetcher get() {
      // Providers are matched by position, not by name: storyProvider must yield StoryApi,
      // cardProvider ResourceText, mapProvider ScreenTracker and filterProvider DataLoader. Any
      // other order at construction throws ClassCastException here.
      return provideStoryBundle((StoryApi)this.storyProvider.get(), (ResourceText)this.cardProvider.get(), (ScreenTracker)this.mapProvider.get(), (DataLoader)this.filterProvider.get());
   }
}
