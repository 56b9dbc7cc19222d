package app.data;

import flows.StateFlow;

import kotlin.coroutines.Continuation;

/**
 * fetchData and refresh are Kotlin suspend functions; getState exposes state as a flow.
 */
public interface DataSource {
    Object fetchData(Continuation continuation);

    VoucherState getConfig();

    StateFlow getState();

    Object refresh(Continuation continuation);
}
