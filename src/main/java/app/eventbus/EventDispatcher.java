/*
 * A contract for adding and removing FragmentInjectors subscribers per event class, optionally
 * delivering through a given Executor.
 */
package app.eventbus;

import java.util.concurrent.Executor;

public interface EventDispatcher {
	void subscribe(Class<?> event, FragmentInjectors subscriber);
	void unsubscribe(Class<?> event, FragmentInjectors subscriber);
	void subscribeOn(Class<?> event, Executor executor, FragmentInjectors subscriber);
}
