/*
 * Dagger factory that creates a local config storage from a Context and a URL transformer. Each
 * get call asks both providers and returns a new storage, so this class never reuses a storage.
 */
package app.config;

import app.di.UrlTransformer;
import dagger.internal.Factory;
import javax.inject.Provider;

import android.content.Context;

public final class ConfigProvider implements Factory {
   private final Provider session;
   private final Provider second;

   public ConfigProvider(Provider session, Provider second) {
      this.session = session;
      this.second = second;
   }

   public static ConfigProvider create(Provider session, Provider second) {
      return new ConfigProvider(session, second);
   }

   public static LocalConfigStorage newInstance(Context context, UrlTransformer transformer) {
      return new LocalConfigStorage(context, transformer);
   }

   public LocalConfigStorage get() {
      return newInstance((Context)this.session.get(), (UrlTransformer)this.second.get());
   }
}
