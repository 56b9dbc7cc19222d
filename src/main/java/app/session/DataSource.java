package app.session;

import app.data2.UrlString;

import kotlin.coroutines.Continuation;

/**
 * Each method taking a Continuation is a Kotlin suspend function. Its Object return may be the
 * suspension marker rather than the result.
 */
public interface DataSource {
    VoucherState getRepository();

    Mf.f_2 observeState();

    Object submit(UrlString urlString, Continuation continuation);

    Object clearCache(Continuation continuation);

    Object refresh(Continuation continuation);

    Object sync(Continuation continuation);
}
