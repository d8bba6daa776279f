// Stands in for the Agora RTM SDK (io.agora.rtm), a host SDK not served on Maven Central: the result callback of login, join, leave and sends.
package io.agora.rtm;

/**
 * Receives the outcome of an asynchronous RTM operation.
 */
public interface ResultCallback<T> {
    void onSuccess(T result);

    void onFailure(ErrorInfo errorInfo);
}
