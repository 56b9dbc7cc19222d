/*
 * Dagger factory for the remote config storage, which takes a URL transformer and the local config
 * storage. Both are fetched on each get call, so the new storage wraps whatever local storage the
 * second provider supplies at that moment.
 */
package app.config;

import app.di.UrlTransformer;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PairProvider implements Factory {
   private final Provider first;
   private final Provider second;

   public PairProvider(Provider first, Provider second) {
      this.first = first;
      this.second = second;
   }

   public static PairProvider create(Provider first, Provider second) {
      return new PairProvider(first, second);
   }

   public static RemoteConfigStorage newInstance(UrlTransformer transformer, LocalConfigStorage localStorage) {
      return new RemoteConfigStorage(transformer, localStorage);
   }

   public RemoteConfigStorage get() {
      return newInstance((UrlTransformer)this.first.get(), (LocalConfigStorage)this.second.get());
   }
}
