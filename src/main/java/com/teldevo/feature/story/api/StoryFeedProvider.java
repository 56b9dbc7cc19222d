/*
 * Dagger factory that, on every get(), builds a new StoryDocumentFetcher from the StoryApi its one
 * provider yields; a provider of any other type fails that cast with ClassCastException.
 */
package com.teldevo.feature.story.api;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class StoryFeedProvider implements Factory {
   private final Provider provider;

   public StoryFeedProvider(Provider provider) {
      this.provider = provider;
   }

   public static StoryFeedProvider create(Provider provider) {
      return new StoryFeedProvider(provider);
   }

   public static StoryDocumentFetcher provideFeed(StoryApi api) {
      return new StoryDocumentFetcher(api);
   }

   @Override
   public StoryDocumentFetcher get() {
      return provideFeed((StoryApi)this.provider.get());
   }
}
