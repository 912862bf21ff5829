/*
 * Receives the asynchronous outcome of a Call, which is either an IOException or a Response.
 */
package http;

import java.io.IOException;

public interface Callback {
    void onFailure(Call call, IOException exception);

    void onResponse(Call call, Response response);
}
