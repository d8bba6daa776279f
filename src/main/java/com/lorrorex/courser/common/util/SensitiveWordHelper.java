/*
 * Keeps a local table of sensitive words in the database, refreshed from a server, and checks user
 * text against it. updateSensitiveWords fetches on a background thread and replaces the whole
 * table only when the reply has words. containsSensitiveWord reads the table on the caller's
 * thread. A stored timestamp, kept in default shared preferences under a one-letter key, goes into
 * each request URL.
 */
package com.lorrorex.courser.common.util;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.prefs.SharedPrefsUtil;
import com.lorrorex.base.util.MyLogger;
import com.lorrorex.courser.bean.sensitiveword.SensitiveWordsResponse;
import com.lorrorex.courser.database.greendao.bean.SensitiveWord;
import com.lorrorex.courser.database.greendao.operatingtable.DaoUtil;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lib.http.client.HttpClient;
import okhttp3.Response;

public class SensitiveWordHelper {
    private static final String TIMESTAMP_PREF_KEY = "s";

    private SensitiveWordHelper() {
    }

    private static class SingletonHolder {
        private static SensitiveWordHelper INSTANCE = new SensitiveWordHelper();
    }

    public static SensitiveWordHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Clear comes before save, so the table ends up holding exactly the new list rather than a
     * merge with the old words.
     */
    private static void replaceStoredWords(List<String> words) {
        // clear stored sensitive words in database
        DaoUtil.getDBSensitiveWordInstance().clear();

        // save updated sensitive words to database
        DaoUtil.getDBSensitiveWordInstance().save(words);
    }

    public boolean containsSensitiveWord(@NonNull String inputContent) {
        // Whitespace is removed first, so spaced-out text still matches: "x y z" becomes "xyz" and
        // contains the word "yz". Every stored word is then tested with contains, and the first
        // hit returns true.
        inputContent = inputContent.replaceAll("\\s*", "");
        List<SensitiveWord> allSensitiveWordInDB = DaoUtil.getDBSensitiveWordInstance().listAll();
        int sensitiveWordNumInDB = allSensitiveWordInDB.size();
        for (int i = 0; i < sensitiveWordNumInDB; i++) {
            String sensitiveWord = allSensitiveWordInDB.get(i).getWord();
            if (inputContent.contains(sensitiveWord)) {
                MyLogger.e("TAG", "word ============================ " + sensitiveWord);
                return true;
            }
        }
        return false;
    }

    public void updateSensitiveWords() {
        ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();
        singleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // The timestamp is 0 until a successful update has stored one.
                long timestamp = (long) SharedPrefsUtil.getDefault(BaseApplication.getAppContext(), TIMESTAMP_PREF_KEY, 0L);
                String url = String.format(Locale.getDefault(), ApiEndpoints.sensitiveWordsUrl, timestamp);

                try {
                    Response resp = HttpClient.get(url).execute();
                    if (resp.body() != null) {
                        String jsonString = resp.body().string();
                        SensitiveWordsResponse response = new Gson().fromJson(jsonString, SensitiveWordsResponse.class);
                        // A missing or empty word list leaves both the timestamp and the table as
                        // they were. Any exception, whether from the network or from parsing, is
                        // only printed.
                        if (response != null && response.words != null && response.words.size() > 0) {
                            // update sensitive word timestamp
                            SharedPrefsUtil.putDefault(BaseApplication.getAppContext(), TIMESTAMP_PREF_KEY, response.timestamp);
                            // replace all stored words in database
                            replaceStoredWords(response.words);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // shutdown lets the queued task finish and then ends the thread. Each call builds its own
        // executor.
        singleThreadExecutor.shutdown();
    }
}
