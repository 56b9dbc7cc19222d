package com.teldevo.feature.story.api;

import Gg.x_2;

public final class StoryApiProvider2 implements Ee.c_2 {
   private final StoryApiProvider api;
   private final nf.a_2 requestProvider;

   public StoryApiProvider2(StoryApiProvider api, nf.a_2 requestProvider) {
      this.api = api;
      this.requestProvider = requestProvider;
   }

   public static StoryApiProvider2 create(StoryApiProvider api, nf.a_2 requestProvider) {
      return new StoryApiProvider2(api, requestProvider);
   }

   public static StoryApi provideStoryApi(StoryApiProvider api, x_2 retrofit) {
      return (StoryApi)Ee.e.e(api.createStoryApi(retrofit));
   }

   @Override
   public StoryApi get() {
      // Each call takes the retrofit value from requestProvider and has api create a StoryApi from
      // it; the cast needs an x_2.
      return provideStoryApi(this.api, (x_2)this.requestProvider.get());
   }
}
