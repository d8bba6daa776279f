// Stands in for the Agora RTM SDK (io.agora.rtm), a host SDK not served on Maven Central: the error passed to a failed ResultCallback.
package io.agora.rtm;

/**
 * Error code and description of a failed RTM operation.
 */
public class ErrorInfo {
    private final int errorCode;
    private final String errorDescription;

    public ErrorInfo(int errorCode, String errorDescription) {
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return "ErrorInfo{errorCode=" + errorCode + ", errorDescription='" + errorDescription + "'}";
    }
}
