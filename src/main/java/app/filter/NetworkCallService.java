package app.filter;

import kotlin.coroutines.Continuation;

import responses.HttpClient;

/**
 * Java implementors must follow the continuation convention: the return value may be a suspension
 * marker rather than the response.
 */
public interface NetworkCallService {
  // Suspend function: the result is delivered through the continuation.
  public Object fetchResponse(String request, HttpClient client, Continuation $completion);

}
