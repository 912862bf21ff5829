/*
 * Models the exchange for one request, run by execute or enqueue and open to cancelling, with new
 * calls created through Factory.
 */
package http;

import stream.Timeout;

public interface Call extends Cloneable {
    Request request();

    Response execute();

    void enqueue(Callback callback);

    void cancel();

    boolean isCanceled();

    Timeout timeout();

    interface Factory {
        Call newCall(Request request);
    }
}
