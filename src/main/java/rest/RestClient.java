/*
 * Process-wide REST client that sends form-encoded POST requests on one background thread and
 * reports results on the main thread. getInstance() creates the instance, its executor and its
 * RestHelper on first use. postWithRetry queues one task per call. That task retries failed
 * attempts up to five times, two seconds apart, and posts at most one callback through a
 * main-looper Handler: success for HTTP 200, error for any other status or after the last failure.
 */
package rest;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import endpoint.CachedEndpointStrategy;
import endpoint.SessionApi;

import http.RestHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import strategy.ErrorPoster;
import strategy.RemoteEndpointStrategy;
import strategy.SuccessPoster;

public final class RestClient {

    /**
     * Created lazily by getInstance() and null until the first call.
     */
    public static RestClient instance = null;

    /**
     * Has a single thread, so queued requests run one after another in the order they were
     * submitted.
     */
    public ExecutorService executor;

    public RestHelper helper;

    public static RestClient getInstance() {
        if (instance == null) {
            instance = new RestClient();
            instance.executor = Executors.newSingleThreadExecutor();
            instance.helper = new RestHelper();
        }

        return instance;
    }

    /**
     * POST API call
     *
     * @param url           API endpoint
     * @param headers       list of headers
     * @param params        list of params
     * @param listener      listener to return response
     * @param errorCallback listener to return error
     */
    public void postWithRetry(final String url,
                              final Map<String, String> headers,
                              final Map<String, String> params,
                              final SessionApi listener,
                              final CachedEndpointStrategy errorCallback) {
        // Both fields are set only by getInstance(). On an instance built with the default
        // constructor, the request is dropped with just a log line and no callback.
        if (executor != null && helper != null) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    Log.d("CFRestImpl", "API: " + url);
                    // Callbacks are posted to the main looper, so listeners run on the UI thread
                    // and not on the executor thread.
                    Handler handler = new Handler(Looper.getMainLooper());
                    BufferedReader reader = null;
                    HttpURLConnection connection = null;
                    // Counts attempts, not retries: 5 means one first try plus up to four retries.
                    int attemptsLeft = 5;
                    while (attemptsLeft > 0) {
                        try {
                            connection = (HttpURLConnection) new URL(url).openConnection();
                            connection.setRequestMethod("POST");
                            connection.setRequestProperty("Content-Type",
                                    "application/x-www-form-urlencoded; charset=UTF-8");
                            connection.setDoOutput(true);
                            connection.setDoInput(true);
                            // Each attempt can take up to 10 s to connect and 10 s per blocking
                            // read before it throws into the retry path.
                            connection.setConnectTimeout(10000);
                            connection.setReadTimeout(10000);
                            for (String key : headers.keySet()) {
                                String.format("%s : %s", key, headers.get(key));
                                connection.setRequestProperty(key, headers.get(key));
                            }
                            // The request body is the params map as encoded by RestHelper, and it
                            // is written before the response code is requested.
                            OutputStreamWriter writer = new OutputStreamWriter(connection.getOutputStream());
                            writer.write(helper.encodeParams(params));
                            writer.flush();
                            writer.close();
                            int responseCode = connection.getResponseCode();
                            // For status codes from 400 to 499 the body is read from the error
                            // stream, so those reach the ErrorPoster branch; HttpURLConnection
                            // throws here for 500 and above, which take the retry path.
                            InputStream inputStream = responseCode >= 400 && responseCode < 500
                                    ? connection.getErrorStream() : connection.getInputStream();
                            StringBuilder builder = new StringBuilder();
                            if (inputStream != null) {
                                // readLine drops line terminators, so a multi-line body arrives as
                                // one joined string.
                                reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"), 8);
                                String line;
                                while ((line = reader.readLine()) != null) {
                                    builder.append(line);
                                }
                            }
                            Log.d("CFRestImpl", "API Response: " + builder);
                            // Only exactly 200 counts as success. A 201, a 204 or a 404 body all
                            // go to errorCallback, and a null listener or errorCallback means
                            // nothing is posted.
                            if (responseCode == 200) {
                                if (listener != null) {
                                    handler.post(new SuccessPoster(listener, builder, 0));
                                }
                            } else if (errorCallback != null) {
                                handler.post(new ErrorPoster(errorCallback, builder, 0));
                            }
                            // Any received response ends the task without a retry; the finally
                            // block still runs.
                            return;
                        } catch (Exception e) {
                            try {
                                e.printStackTrace();
                                // The counter is decremented before the check. The fifth failure
                                // takes attemptsLeft to 0 and throws into the inner catch instead
                                // of sleeping.
                                if (--attemptsLeft <= 0) {
                                    throw new Exception("Retry Failed: Total " + 5
                                            + " attempts made at interval " + 2000L + "ms");
                                }
                                Log.d("CFRestImpl", "Exception occurred, retrying API call.");
                                try {
                                    // Waits 2000 ms between attempts, so five failures sleep 4 ×
                                    // 2000 = 8000 ms in total. An interrupt ends the wait early
                                    // and is swallowed.
                                    Thread.sleep(2000L);
                                } catch (InterruptedException ignored) {
                                }
                            } catch (Exception retryFailure) {
                                Log.d("CFRestImpl", "" + retryFailure.getMessage());
                                e.printStackTrace();
                                if (errorCallback != null) {
                                    // Passes the original exception e, not the retry-failure one.
                                    // attemptsLeft is now 0, so the while loop ends after this.
                                    handler.post(new RemoteEndpointStrategy(errorCallback, e));
                                }
                            }
                        } finally {
                            // Runs after every attempt, including the return path, so each
                            // connection is disconnected before the next one opens.
                            Log.d("CFRestImpl", "closing httpConnection: ");
                            if (connection != null) {
                                connection.disconnect();
                            }
                            if (reader != null) {
                                try {
                                    reader.close();
                                } catch (IOException ignored) {
                                }
                            }
                        }
                    }
                }
            });
        } else {
            Log.d("CFExecutorService", "Error initializing  CFExecutorService or CFRestImpl");
        }
    }
}
