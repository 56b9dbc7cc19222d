package com.teldevo.feature.story.api;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class StoryHeaderProvider implements Factory {
   private final Provider publisherProvider;
   private final Provider feedProvider;
   private final Provider playerProvider;

   public StoryHeaderProvider(Provider publisherProvider, Provider feedProvider, Provider playerProvider) {
      this.publisherProvider = publisherProvider;
      this.feedProvider = feedProvider;
      this.playerProvider = playerProvider;
   }

   public static StoryHeaderProvider create(Provider publisherProvider, Provider feedProvider, Provider playerProvider) {
      return new StoryHeaderProvider(publisherProvider, feedProvider, playerProvider);
   }

   public static StoryServiceSelector provideStoryHeader(StoryFeedFetcher feedFetcher, StoryDocumentFetcher documentFetcher, PostBookingStoryFetcher postBookingFetcher) {
      return new StoryServiceSelector(feedFetcher, documentFetcher, postBookingFetcher);
   }

   @Override
   public StoryServiceSelector get() {
      // Casts follow argument position: publisherProvider must yield StoryFeedFetcher,
      // feedProvider StoryDocumentFetcher and playerProvider PostBookingStoryFetcher. Passing them
      // to create in another order fails here with ClassCastException.
      return provideStoryHeader((StoryFeedFetcher)this.publisherProvider.get(), (StoryDocumentFetcher)this.feedProvider.get(), (PostBookingStoryFetcher)this.playerProvider.get());
   }
}
