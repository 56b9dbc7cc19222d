/*
 * Declares two suspending conversation calls over a given HttpClient. Fetching messages yields T,
 * and sending takes the text plus the last message number.
 */
package app.remote;

import responses.HttpClient;

import kotlin.coroutines.Continuation;

public interface RemoteRequester<T> {
    Object fetchMessages(String conversationId, HttpClient httpClient, Continuation<? super T> continuation);

    Object sendMessage(String conversationId, String messageText, int lastMessageNumber, HttpClient httpClient, Continuation continuation);
}
