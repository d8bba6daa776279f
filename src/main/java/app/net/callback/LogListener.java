/*
 * Receives log lines and response summaries that HttpManager's logging interceptor forwards.
 */
package app.net.callback;

import okhttp3.Request;

public interface LogListener {

    void onLog(String message);

    void onLogResponse(int code, Request request, String message);
}
