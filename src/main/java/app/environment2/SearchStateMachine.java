package app.environment2;

import app.data2.AuthToken;
import app.settings.Country;
import app.settings.Currency;
import app.settings.Language;

import Mf.B_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The setters return a SearchStateMachine so calls can be chained. await, refresh, start and stop
 * use Kotlin's suspend-style Continuation.
 */
public interface SearchStateMachine extends StateHolder {
    Object await(Continuation<?> continuation);

    /**
     * Returns a SearchStateMachine; callers should not assume it is this one.
     */
    SearchStateMachine copy();

    EnvHandle getEnvHandle();

    B_2 getStateFlow();

    Object refresh(Continuation<?> continuation);

    void reset();

    SearchStateMachine setAuthToken(AuthToken token);

    SearchStateMachine setCountry(Country country);

    SearchStateMachine setCurrency(Currency currency);

    SearchStateMachine setLanguage(Language language);

    SearchStateMachine setQuery(String string);

    Object start(Continuation<? super Unit> continuation);

    Object stop(Continuation<? super Unit> continuation);
}
