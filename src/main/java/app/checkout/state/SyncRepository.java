package app.checkout.state;

import java.util.List;

import app.environment2.SessionEnvironmentProvider;
import kotlin.coroutines.Continuation;
import search2.Country;
import search2.SearchCache;
import search2.SearchSettings;
import app.search.list.SearchListSection;

/**
 * The Object-returning methods are Kotlin suspend functions seen from Java. Each takes a
 * Continuation last and returns its result as Object.
 */
public abstract interface SyncRepository {
   public abstract SessionEnvironmentProvider getClient();

   public abstract SearchSettings getSettings();

   public abstract Country getConfig();

   public abstract Country getState();

   public abstract SearchCache getCache();

   public abstract Object submit(List items, boolean force, Continuation continuation);

   public abstract Object handleError(Throwable error, Continuation continuation);

   public abstract Object store(SearchListSection section, boolean force, Continuation continuation);

   public abstract Object fetch(SearchListSection section, Continuation continuation);

   public abstract Object remove(SearchListSection section, Continuation continuation);

   public abstract Object refresh(SearchListSection section, Continuation continuation);

   public abstract Object awaitSync(Continuation continuation);

   public abstract Object execute(SyncAction action, Continuation continuation);
}
