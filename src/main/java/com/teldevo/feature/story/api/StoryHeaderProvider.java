package com.teldevo.feature.story.api;

public final class StoryHeaderProvider implements Ee.c_2 {
   private final nf.a_2 publisherProvider;
   private final nf.a_2 feedProvider;
   private final nf.a_2 playerProvider;

   public StoryHeaderProvider(nf.a_2 publisherProvider, nf.a_2 feedProvider, nf.a_2 playerProvider) {
      this.publisherProvider = publisherProvider;
      this.feedProvider = feedProvider;
      this.playerProvider = playerProvider;
   }

   public static StoryHeaderProvider create(nf.a_2 publisherProvider, nf.a_2 feedProvider, nf.a_2 playerProvider) {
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
