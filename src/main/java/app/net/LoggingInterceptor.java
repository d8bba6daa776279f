/*
 * An OkHttp interceptor that, unless the print level is NONE, logs the request line before passing
 * the request on. It adds headers at HEADERS or BODY and text bodies at BODY, then logs the
 * response status, URL and elapsed milliseconds. Every line goes through log, which writes to the
 * java.util.logging logger at the chosen level and also to the listener. After each logged
 * response the listener also gets the status code, the request and the body text. A call that
 * throws is logged, and the exception is thrown again.
 */
package app.net;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.logging.Level;
import java.util.logging.Logger;

import app.net.callback.LogListener;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * Logs each HTTP request and its response to java.util.logging under the given tag, in as much
 * detail as the print level asks, and hands every line and each response to the log listener.
 */
public class LoggingInterceptor implements Interceptor {

    /** How much of each exchange is logged. */
    public enum PrintLevel {
        NONE,
        BASIC,
        HEADERS,
        BODY
    }

    private static final Charset UTF8 = Charset.forName("UTF-8");
    /** Bodies longer than this are not read into the log. */
    private static final long MAX_BODY_BYTES = 1024 * 1024;

    private final Logger logger;
    /**
     * Volatile so that a level set on one thread is seen by calls running on OkHttp's threads.
     */
    private volatile PrintLevel printLevel = PrintLevel.NONE;
    private Level colorLevel = Level.INFO;
    private LogListener logListener;

    public LoggingInterceptor(String tag) {
        logger = Logger.getLogger(tag);
    }

    public void setPrintLevel(PrintLevel level) {
        this.printLevel = level == null ? PrintLevel.NONE : level;
    }

    /**
     * The java.util.logging level the lines are logged at.
     */
    public void setColorLevel(Level level) {
        this.colorLevel = level;
    }

    public void setLogListener(LogListener listener) {
        this.logListener = listener;
    }

    private void log(String message) {
        logger.log(colorLevel, message);
        if (logListener != null) {
            logListener.onLog(message);
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // At NONE nothing is logged, and the listener's onLogResponse is not called either.
        if (printLevel == PrintLevel.NONE) {
            return chain.proceed(request);
        }
        logRequest(request);
        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            log("<-- HTTP FAILED: " + e);
            throw e;
        }
        // Nanoseconds to milliseconds by integer division: 2,500,000 ns gives 2 ms.
        long tookMs = (System.nanoTime() - start) / 1000000L;
        return logResponse(request, response, tookMs);
    }

    private void logRequest(Request request) {
        log("--> " + request.method() + ' ' + request.url());
        if (printLevel == PrintLevel.BASIC) {
            return;
        }
        logHeaders(request.headers());
        RequestBody body = request.body();
        // Only a text-like request body is written into a buffer and decoded with its content
        // type's charset.
        if (printLevel == PrintLevel.BODY && body != null && isText(body.contentType())) {
            try {
                Buffer buffer = new Buffer();
                body.writeTo(buffer);
                log("\tbody:" + buffer.readString(charset(body.contentType())));
            } catch (IOException e) {
                log("\tbody: (unreadable) " + e);
            }
        }
        log("--> END " + request.method());
    }

    private Response logResponse(Request request, Response response, long tookMs) {
        log("<-- " + response.code() + ' ' + response.message() + ' ' + response.request().url()
                + " (" + tookMs + "ms)");
        String text = null;
        // Headers are logged at HEADERS and BODY, the same rule as for the request.
        if (printLevel != PrintLevel.BASIC) {
            logHeaders(response.headers());
        }
        ResponseBody body = response.body();
        // The text is read at every level past NONE so the listener gets it. peekBody copies at
        // most 1,048,576 bytes without using up the response body, so the caller can still read
        // the body in full.
        if (body != null && isText(body.contentType())) {
            try {
                text = response.peekBody(MAX_BODY_BYTES).string();
                if (printLevel == PrintLevel.BODY) {
                    log("\tbody:" + text);
                }
            } catch (IOException e) {
                log("\tbody: (unreadable) " + e);
            }
        }
        log("<-- END HTTP");
        if (logListener != null) {
            // The text is null for a missing, non-text or unreadable body.
            logListener.onLogResponse(response.code(), request, text);
        }
        return response;
    }

    private void logHeaders(Headers headers) {
        for (int i = 0; i < headers.size(); i++) {
            log("\t" + headers.name(i) + ": " + headers.value(i));
        }
    }

    private static Charset charset(MediaType type) {
        // Uses the content type's charset, and UTF-8 when the type names none or is missing.
        Charset charset = type == null ? null : type.charset(UTF8);
        return charset == null ? UTF8 : charset;
    }

    private static boolean isText(MediaType type) {
        if (type == null) {
            return false;
        }
        // A body counts as text when its main type is text or its subtype mentions json, xml,
        // html, form encoding or plain. For example, application/json and application/vnd.api+json
        // pass, and image/png does not.
        String subtype = type.subtype() == null ? "" : type.subtype().toLowerCase();
        return "text".equals(type.type()) || subtype.contains("json") || subtype.contains("xml")
                || subtype.contains("html") || subtype.contains("x-www-form-urlencoded") || subtype.contains("plain");
    }
}
