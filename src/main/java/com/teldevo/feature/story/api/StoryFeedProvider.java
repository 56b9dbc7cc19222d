package com.teldevo.feature.story.api;

public final class StoryFeedProvider implements Ee.c_2 {
   private final nf.a_2 provider;

   public StoryFeedProvider(nf.a_2 provider) {
      this.provider = provider;
   }

   public static StoryFeedProvider create(nf.a_2 provider) {
      return new StoryFeedProvider(provider);
   }

   public static StoryDocumentFetcher provideFeed(StoryApi api) {
      return new StoryDocumentFetcher(api);
   }

   @Override
   public StoryDocumentFetcher get() {
      // Every call builds a new StoryDocumentFetcher, and the provider must yield a StoryApi or
      // the cast fails.
      return provideFeed((StoryApi)this.provider.get());
   }
}
