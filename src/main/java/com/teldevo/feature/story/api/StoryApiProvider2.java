package com.teldevo.feature.story.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class StoryApiProvider2 implements Factory {
   private final StoryApiProvider api;
   private final Provider requestProvider;

   public StoryApiProvider2(StoryApiProvider api, Provider requestProvider) {
      this.api = api;
      this.requestProvider = requestProvider;
   }

   public static StoryApiProvider2 create(StoryApiProvider api, Provider requestProvider) {
      return new StoryApiProvider2(api, requestProvider);
   }

   public static StoryApi provideStoryApi(StoryApiProvider api, Retrofit retrofit) {
      return Preconditions.checkNotNullFromProvides(api.createStoryApi(retrofit));
   }

   @Override
   public StoryApi get() {
      // Each call takes the retrofit value from requestProvider and has api create a StoryApi from
      // it; the cast needs an x_2.
      return provideStoryApi(this.api, (Retrofit)this.requestProvider.get());
   }
}
