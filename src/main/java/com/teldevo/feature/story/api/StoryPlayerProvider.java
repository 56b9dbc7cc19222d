package com.teldevo.feature.story.api;

public final class StoryPlayerProvider implements Ee.c_2 {
   private final nf.a_2 provider;

   public StoryPlayerProvider(nf.a_2 provider) {
      this.provider = provider;
   }

   public static StoryPlayerProvider create(nf.a_2 provider) {
      return new StoryPlayerProvider(provider);
   }

   public static PostBookingStoryFetcher providePlayer(StoryApi api) {
      return new PostBookingStoryFetcher(api);
   }

   @Override
   public PostBookingStoryFetcher get() {
      // Every call builds a new PostBookingStoryFetcher around the StoryApi the provider yields;
      // any other type fails the cast.
      return providePlayer((StoryApi)this.provider.get());
   }
}
