/*
 * Dagger factory that, on every get(), takes a StoryApi from its single provider and wraps it in a
 * new PostBookingStoryFetcher; providePlayer does the same for a StoryApi already in hand.
 */
package com.teldevo.feature.story.api;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class StoryPlayerProvider implements Factory {
   private final Provider provider;

   public StoryPlayerProvider(Provider provider) {
      this.provider = provider;
   }

   public static StoryPlayerProvider create(Provider provider) {
      return new StoryPlayerProvider(provider);
   }

   public static PostBookingStoryFetcher providePlayer(StoryApi api) {
      return new PostBookingStoryFetcher(api);
   }

   @Override
   public PostBookingStoryFetcher get() {
      return providePlayer((StoryApi)this.provider.get());
   }
}
