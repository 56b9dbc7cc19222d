/*
 * Declares an interceptor given a chain that exposes the call, request, connection and proceed
 * step.
 */
package http;

public interface Interceptor {
    Response intercept(Chain chain);

    public interface Chain {
        Call call();

        BodyProvider connection();

        Response proceed(Request request);

        Request request();
    }
}
