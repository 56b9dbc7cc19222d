package com.teldevo.feature.story.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class StoryApiProvider2 implements Factory {
   private final StoryApiProvider api;
   private final Provider retrofitProvider;

   public StoryApiProvider2(StoryApiProvider api, Provider retrofitProvider) {
      this.api = api;
      this.retrofitProvider = retrofitProvider;
   }

   public static StoryApiProvider2 create(StoryApiProvider api, Provider retrofitProvider) {
      return new StoryApiProvider2(api, retrofitProvider);
   }

   public static StoryApi provideStoryApi(StoryApiProvider api, Retrofit retrofit) {
      return Preconditions.checkNotNullFromProvides(api.createStoryApi(retrofit));
   }

   @Override
   public StoryApi get() {
      // Each call takes the retrofit value from retrofitProvider and has api create a StoryApi from
      // it; the cast needs an x_2.
      return provideStoryApi(this.api, (Retrofit)this.retrofitProvider.get());
   }
}
