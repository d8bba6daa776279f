/*
 * Turns an HTTP response into an object of type clazz through JsonResponseParser, keeping
 * DelegatingCallback's forwarding of events to the listener.
 */
package app.net.callback;

import java.lang.reflect.Type;

import app.net.gson.JsonResponseParser;
import okhttp3.Response;

public class JsonCallback<T> extends DelegatingCallback<T> {

    private Type responseType;

    public JsonCallback() {
    }

    public JsonCallback(Class<T> clazz, ResponseListener listener) {
        super(clazz, listener);
    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        // Only a clazz set to null afterwards reaches this, because the no-argument constructor
        // keeps the initializer default.
        if (clazz == null) {
            throw new NullPointerException("clazz is null");
        }
        JsonResponseParser<T> parser = new JsonResponseParser<T>(clazz);
        return parser.convertResponse(response);
    }
}
