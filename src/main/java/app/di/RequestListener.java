/*
 * Callback contract that receives one EnvironmentChangedEvent per onRequest call and returns
 * nothing.
 */
package app.di;

import app.environment2.EnvironmentChangedEvent;

public interface RequestListener {
    void onRequest(EnvironmentChangedEvent environmentChangedEvent);
}
