package lib.http.client.convert;

/**
 * Turns a raw HTTP response into the value handed to the callback.
 */
public interface ResponseConverter<T> {

    T convertResponse(okhttp3.Response response) throws Throwable;
}
