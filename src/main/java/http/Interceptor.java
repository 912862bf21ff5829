/*
 * An interceptor gets a Chain whose proceed method forwards a request and returns its Response.
 */
package http;

/**
 * Interceptor middleware
 */
public interface Interceptor {
    Response intercept(Chain chain);

    interface Chain {
        Call call();
        Request request();
        Response proceed(Request request);
        Connection getConnection();
    }
}
