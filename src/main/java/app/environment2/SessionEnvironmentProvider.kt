/*
 * Wraps a StateHolder through Kotlin delegation and adds an exposed HTTP client.
 */
package app.environment2

import responses.HttpClient

class SessionEnvironmentProvider(val session: HttpClient, environmentProvider: StateHolder) : StateHolder by environmentProvider
