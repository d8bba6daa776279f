/*
 * Configures the shared OkGo client once through a lazily created singleton. init builds an
 * OkHttpClient with optional body-level logging, an optional caller interceptor, 60-second
 * timeouts, and TLS that checks certificate expiry plus the platform trust store and restricts
 * host names. It then installs that client in OkGo with caching off and no retries. Log events
 * pass through the logListener field when they happen, so the listener can be set before or after
 * init. toHttpParams is a separate static helper that turns a string map into OkGo request
 * parameters.
 */
package app.net;

import android.app.Application;

import app.net.callback.LogListener;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class HttpManager {

    /**
     * This holder class is initialised only on the first getInstance call, so the instance is
     * created lazily and JVM class initialisation builds it exactly once.
     */
    private static class SingletonHolder {
        private static final HttpManager instance = new HttpManager();
    }

    public static HttpManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Accepts a server chain only if every certificate is inside its validity period and the
     * platform's default trust manager also accepts the chain.
     */
    private static class CertTrustManager implements X509TrustManager {

        /**
         * Looked up once per instance; if the lookup failed this stays null and every server check
         * then throws.
         */
        private final X509TrustManager systemTrustManager = findSystemTrustManager();

        /**
         * A factory initialised with a null KeyStore uses the platform default trust store; the
         * first X509 manager it offers is returned, or null after printing any security exception.
         */
        private static X509TrustManager findSystemTrustManager() {
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                factory.init((KeyStore) null);
                for (TrustManager manager : factory.getTrustManagers()) {
                    if (manager instanceof X509TrustManager) {
                        return (X509TrustManager) manager;
                    }
                }
            } catch (GeneralSecurityException ex) {
                ex.printStackTrace();
            }
            return null;
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType)
                throws CertificateException {

        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType)
                throws CertificateException {
            // checkValidity throws for an expired or not-yet-valid certificate; any such failure
            // is wrapped as a CertificateException so the handshake is rejected.
            try {
                for (X509Certificate cert : chain) {
                    // Make sure that it hasn't expired.
                    cert.checkValidity();
                }
            } catch (Exception e) {
                throw new CertificateException(e);
            }
            // The chain must also be trusted by the system's certificate authorities.
            if (systemTrustManager == null) {
                throw new CertificateException("No system trust manager available");
            }
            // Throws if the system trust store does not anchor the chain, so both the expiry check
            // and this check must pass.
            systemTrustManager.checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }

    private static class HostVerifier implements HostnameVerifier {

        @Override
        public boolean verify(String hostname, SSLSession session) {
            // Both conditions must hold: "api.example.com" passes the substring test and then goes
            // to the default verifier, while "api.other.com" is rejected without that second
            // check.
            return hostname.contains("example")
                    && HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    }

    /**
     * Copies each entry unchanged into a new HttpParams; a null map throws NullPointerException at
     * entrySet.
     */
    public static com.lzy.okgo.model.HttpParams toHttpParams(Map<String, String> params) {
        com.lzy.okgo.model.HttpParams httpParams = new com.lzy.okgo.model.HttpParams();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String value = entry.getValue();
            httpParams.put(entry.getKey(), value);
        }
        return httpParams;
    }

    public static void prepare() {

    }

    /**
     * Read at each log event, so setting or replacing it after init takes effect; while it is
     * null, log messages are dropped.
     */
    private LogListener logListener;

    public void setLogListener(LogListener logListener) {
        this.logListener = logListener;
    }

    private HttpManager() {

    }

    /**
     * Must run before requests go through OkGo, because the OkHttpClient built here only takes
     * effect through the setOkHttpClient call at the end of this method.
     */
    public void init(Application application, Interceptor interceptor, boolean isEnableLog) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (isEnableLog) {
            LoggingInterceptor loggingInterceptor = new LoggingInterceptor("OkGo");
            loggingInterceptor.setPrintLevel(LoggingInterceptor.PrintLevel.BODY);
            //log打印级别，决定了log显示的详细程度
            loggingInterceptor.setColorLevel(Level.INFO);
            //log颜色级别，决定了log在控制台显示的颜色
            loggingInterceptor.setLogListener(new LogListener() {
                @Override
                public void onLog(String message) {
                    if (logListener != null) logListener.onLog(message);
                }

                @Override
                public void onLogResponse(int code, Request request, String message) {
                    if (logListener != null){
                        logListener.onLogResponse(code, request, message);
                    }
                }
            });
            builder.addInterceptor(loggingInterceptor);
        }

        // Added after the logging interceptor, so logging sits outside it and records requests
        // before this interceptor changes them.
        if (interceptor != null) builder.addInterceptor(interceptor);
        //全局的超时配置
        builder.readTimeout(60000L, TimeUnit.MILLISECONDS);
        //全局的读取超时时间
        builder.writeTimeout(60000L, TimeUnit.MILLISECONDS);
        //全局的写入超时时间
        builder.connectTimeout(60000L, TimeUnit.MILLISECONDS);
        //全局的连接超时时间
        com.lzy.okgo.https.HttpsUtils.SSLParams sslParams = com.lzy.okgo.https.HttpsUtils.getSslSocketFactory(new CertTrustManager());
        // Passes the trust manager together with the socket factory, so OkHttp applies
        // CertTrustManager's checks when validating the server.
        builder.sslSocketFactory(sslParams.sSLSocketFactory, sslParams.trustManager);
        builder.hostnameVerifier(new HostVerifier());
        // NO_CACHE with a cache time of -1 means no responses are stored, and a retry count of 0
        // reports each failed request once, without a retry.
        com.lzy.okgo.OkGo.getInstance().init(application).setOkHttpClient(builder.build()).
                        setCacheMode(com.lzy.okgo.cache.CacheMode.NO_CACHE).
                //设置缓存模式
                        setCacheTime(-1L).
                //设置缓存的超时时间
                        setRetryCount(0);
    }
}
