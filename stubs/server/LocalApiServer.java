// Stands in for the app's backend (the ApiEndpoints URLs under AppConfig.API_URL): a local HTTP server that answers each request from a JSON file named by its path.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.Writer;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;

/**
 * Local HTTP server on 127.0.0.1. A request for {@code /a/b/c} (any method, query ignored) is
 * answered with the file {@code <folder>/a/b/c.json}, or 404 when no such file stands; a file
 * standing under the path itself (an image, {@code /ad/splash.png}) is served as it is. A PUT that
 * no file answers is an object upload (OSS) and is answered 200 with its ETag. Every
 * request is recorded in memory and appended to a log file.
 */
public class LocalApiServer {

    /** One request the server received. */
    public static final class Request {
        public final String method;
        public final String path;
        public final String query;
        public final String body;

        Request(String method, String path, String query, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
        }

        @Override
        public String toString() {
            return method + " " + path + (query == null ? "" : "?" + query)
                    + (body == null || body.isEmpty() ? "" : " " + body);
        }
    }

    private final File folder;
    private final File logFile;
    private final List<Request> requests = Collections.synchronizedList(new ArrayList<Request>());
    private HttpServer server;

    /** Serves answers from folder and logs requests to {@code target/server-requests.log}. */
    public LocalApiServer(File folder) {
        this(folder, new File("target", "server-requests.log"));
    }

    public LocalApiServer(File folder, File logFile) {
        this.folder = folder;
        this.logFile = logFile;
    }

    /** Starts listening on 127.0.0.1; port 0 takes any free port. Returns the bound port. */
    public synchronized int start(int port) throws IOException {
        if (server != null) {
            return getPort();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "local-api-server");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        return getPort();
    }

    /** Stops the server at once. */
    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public int getPort() {
        return server == null ? -1 : server.getAddress().getPort();
    }

    /** Base URL ending in "/", as AppConfig.API_URL expects. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /** A copy of the requests received so far, in order. */
    public List<Request> getRequests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** The requests received for one path (e.g. "/ad/v1/pullres"). */
    public List<Request> getRequests(String path) {
        List<Request> out = new ArrayList<>();
        for (Request r : getRequests()) {
            if (r.path.equals(path)) {
                out.add(r);
            }
        }
        return out;
    }

    public void clearRequests() {
        requests.clear();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            String query = exchange.getRequestURI().getRawQuery();
            byte[] data = readAll(exchange.getRequestBody());
            String body = new String(data, StandardCharsets.UTF_8);
            Request request = new Request(method, path, query, body);
            requests.add(request);

            File answer = answerFile(path);
            File asset = assetFile(path);
            int status;
            byte[] out;
            if (asset != null) {
                status = 200;
                out = Files.readAllBytes(asset.toPath());
            } else if (answer != null) {
                status = 200;
                out = Files.readAllBytes(answer.toPath());
            } else if ("PUT".equals(method)) {
                // an object upload (OSS PutObject): 200 with the ETag OSS gives, the MD5
                status = 200;
                out = new byte[0];
                exchange.getResponseHeaders().set("ETag", "\"" + md5(data) + "\"");
            } else {
                status = 404;
                out = ("{\"code\":404,\"msg\":\"no answer for " + path + "\"}").getBytes(StandardCharsets.UTF_8);
            }
            log(status + " " + request);
            String type = asset == null ? null : Files.probeContentType(asset.toPath());
            exchange.getResponseHeaders().set("Content-Type", asset == null ? "application/json; charset=utf-8"
                    : type == null ? "application/octet-stream" : type);
            exchange.sendResponseHeaders(status, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        } finally {
            exchange.close();
        }
    }

    /** The JSON file for a path, or null when none stands (or the path leaves the folder). */
    private File answerFile(String path) throws IOException {
        String rel = path;
        while (rel.startsWith("/")) {
            rel = rel.substring(1);
        }
        while (rel.endsWith("/")) {
            rel = rel.substring(0, rel.length() - 1);
        }
        if (rel.isEmpty()) {
            return null;
        }
        File file = new File(folder, rel + ".json");
        String root = folder.getCanonicalPath() + File.separator;
        if (!file.getCanonicalPath().startsWith(root) || !file.isFile()) {
            return null;
        }
        return file;
    }

    /** A file (an image, say) that stands in the folder under the path itself, or null. */
    private File assetFile(String path) throws IOException {
        File file = new File(folder, path);
        String root = folder.getCanonicalPath() + File.separator;
        if (path.endsWith(".json") || !file.getCanonicalPath().startsWith(root) || !file.isFile()) {
            return null;
        }
        return file;
    }

    private synchronized void log(String line) {
        if (logFile == null) {
            return;
        }
        File dir = logFile.getAbsoluteFile().getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        try (Writer w = new PrintWriter(Files.newBufferedWriter(logFile.toPath(), StandardCharsets.UTF_8,
                java.nio.file.StandardOpenOption.CREATE, java.nio.file.StandardOpenOption.APPEND))) {
            w.write(line);
            w.write(System.lineSeparator());
        } catch (IOException e) {
            System.err.println("LocalApiServer: cannot write log " + logFile + ": " + e);
        }
    }

    /** Upper-case hex MD5 of data, as OSS names a simple upload's ETag. */
    private static String md5(byte[] data) {
        try {
            return String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(data)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }

    /** Runs the server from the command line: {@code folder [port]}. */
    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: LocalApiServer <answers-folder> [port]");
            System.exit(2);
        }
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 0;
        File folder = new File(args[0]);
        LocalApiServer s = new LocalApiServer(folder, new File(folder.getAbsoluteFile().getParentFile(), "server-requests.log"));
        int bound = s.start(port);
        System.out.println("LocalApiServer serving " + folder.getAbsolutePath() + " at http://127.0.0.1:" + bound + "/");
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        try {
            Thread.currentThread().join();
        } catch (InterruptedException e) {
            s.stop();
        }
    }
}
