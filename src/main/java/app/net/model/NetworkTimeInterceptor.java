/*
 * Times each HTTP call passing through the OkHttp chain. For calls taking 200 ms or more, it
 * appends the request path and the duration to a text file in the public Downloads folder.
 * intercept measures and decides, saveToDownloads moves the write onto a background thread, and
 * writeLine does the append.
 */
package app.net.model;

import android.os.Environment;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 统计请求耗时
 */
public class NetworkTimeInterceptor implements Interceptor {

    /**
     * Opens the file in append mode and writes a line break before the text, so each entry starts
     * on a new line; errors are printed and swallowed.
     */
    private void writeLine(File log, String line) {
        BufferedWriter writer = null;
        try {
            writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(log, true)));
            writer.newLine();//换行
            writer.write(line);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void saveToDownloads(String line) {
        // Creates a fresh single-thread executor for each slow call; calling shutdown right after
        // execute still lets the queued write run, then the thread ends.
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath());
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                File log = new File(dir, "net_request_spend_time.txt");
                writeLine(log, line);
            }
        });
        executorService.shutdown();
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String url = request.url().toString();
        //耗时统计
        long startTime = System.currentTimeMillis();
        Response response = chain.proceed(request);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        String out = url + "=>" + duration + "ms";
        // Only chain.proceed is timed. A 350 ms call logs its encoded path, four spaces and 350ms,
        // while a 199 ms call logs nothing.
        if (duration < 200)   return response;
        saveToDownloads(request.url().encodedPath() + "    " + duration + "ms");
        return response;
    }

}
