/*
 * Declares a web socket that sends text or bytes, closes with a code and reason, or cancels, and a
 * factory that opens one for a request and listener.
 */
package http;

import buffers.ByteString;

public interface WebSocket {

    void cancel();

    boolean close(int code, String reason);

    boolean sendBytes(ByteString bytes);

    boolean sendText(String text);

    public interface Factory {
        WebSocket newWebSocket(Request request, WebSocketListener webSocketListener);
    }
}
