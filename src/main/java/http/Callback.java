/*
 * Receives a queued call's outcome: either an IOException or the response.
 */
package http;

import java.io.IOException;

public interface Callback {
    void onFailure(Call call, IOException exception);

    void onResponse(Call call, Response response);
}
