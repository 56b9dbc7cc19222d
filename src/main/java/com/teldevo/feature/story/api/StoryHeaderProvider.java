/*
 * Dagger factory that assembles a StoryServiceSelector from a StoryFeedFetcher, a
 * StoryDocumentFetcher and a PostBookingStoryFetcher. Each get() pulls one value from every
 * provider and builds a new selector, so whether fetchers are shared between selectors is decided
 * by the providers, not here. The fetcher types match what StoryBundleProvider, StoryFeedProvider
 * and StoryPlayerProvider produce.
 */
package com.teldevo.feature.story.api;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class StoryHeaderProvider implements Factory {
   private final Provider feedFetcherProvider;
   private final Provider documentFetcherProvider;
   private final Provider postBookingFetcherProvider;

   public StoryHeaderProvider(Provider feedFetcherProvider, Provider documentFetcherProvider, Provider postBookingFetcherProvider) {
      this.feedFetcherProvider = feedFetcherProvider;
      this.documentFetcherProvider = documentFetcherProvider;
      this.postBookingFetcherProvider = postBookingFetcherProvider;
   }

   public static StoryHeaderProvider create(Provider feedFetcherProvider, Provider documentFetcherProvider, Provider postBookingFetcherProvider) {
      return new StoryHeaderProvider(feedFetcherProvider, documentFetcherProvider, postBookingFetcherProvider);
   }

   /**
    * Builds the selector without any provider, for callers that already hold the three fetchers.
    */
   public static StoryServiceSelector provideStoryHeader(StoryFeedFetcher feedFetcher, StoryDocumentFetcher documentFetcher, PostBookingStoryFetcher postBookingFetcher) {
      return new StoryServiceSelector(feedFetcher, documentFetcher, postBookingFetcher);
   }

   @Override
   public StoryServiceSelector get() {
      // Casts follow argument position: feedFetcherProvider must yield StoryFeedFetcher,
      // documentFetcherProvider StoryDocumentFetcher and postBookingFetcherProvider PostBookingStoryFetcher. Passing them
      // to create in another order fails here with ClassCastException.
      return provideStoryHeader((StoryFeedFetcher)this.feedFetcherProvider.get(), (StoryDocumentFetcher)this.documentFetcherProvider.get(), (PostBookingStoryFetcher)this.postBookingFetcherProvider.get());
   }
}
