package com.lorrorex.courser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.robolectric.Shadows;

import server.LocalApiServer;

/**
 * The backend stand-in for tests: one server per test JVM on the port the build reserved
 * (courser.server.port, which AppConfig.API_URL uses), answering from a folder the tests write.
 */
public final class TestServer {

    private static LocalApiServer server;
    private static File folder;

    private TestServer() {
    }

    /** The running server, with no answers and no recorded requests left from earlier tests. */
    public static synchronized LocalApiServer fresh() throws IOException {
        if (server == null) {
            folder = Files.createTempDirectory("answers").toFile();
            server = new LocalApiServer(folder, new File("target/test-requests.log"));
            server.start(Integer.getInteger("courser.server.port", 8080));
        }
        clear(folder);
        server.clearRequests();
        return server;
    }

    /** Answers requests for path (e.g. "sign/get_status") with json. */
    public static void answer(String path, String json) throws IOException {
        answer(path, json.getBytes(StandardCharsets.UTF_8));
    }

    /** Answers requests for path with these bytes (a picture, a file to download). */
    public static void answer(String path, byte[] data) throws IOException {
        File f = new File(folder, path + ".json");
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), data);
    }

    /** Answers with every file of the example folder (stubs/server/answers), keeping its paths. */
    public static void answerExamples() throws IOException {
        copy(new File("stubs/server/answers"), folder);
    }

    private static void copy(File from, File to) throws IOException {
        File[] files = from.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            File target = new File(to, f.getName());
            if (f.isDirectory()) {
                target.mkdirs();
                copy(f, target);
            } else {
                Files.copy(f.toPath(), target.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** Runs the main looper until done holds (answers come back on OkHttp's threads), at most 5 s. */
    public static boolean await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return done.getAsBoolean();
    }

    /** Runs the main looper for about ms of real time, so answers on OkHttp's threads come back. */
    public static void settle(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        do {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
    }

    private static void clear(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                clear(f);
            }
            f.delete();
        }
    }
}
