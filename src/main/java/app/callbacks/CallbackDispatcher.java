/*
 * Routes callbacks from several unrelated listener, continuation and transform interfaces through
 * one object that holds a target and an integer selector. Each method casts target to the type it
 * expects, so a dispatcher built with a mismatched target fails with ClassCastException on first
 * use. Methods that serve more than one purpose, such as apply, then(Task) and transform, switch
 * on type; the rest ignore it. Checked exceptions raised inside apply are rethrown unchanged
 * through sneakyThrow rather than wrapped.
 */
package app.callbacks;

import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.drabetia.home.bottom_tab_opinion.v2.OpinionNewFragment;
import com.drabetia.prod.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.abt.AbtException;
import com.google.firebase.encoders.EncodingException;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;

import device.RequestExecutor;
import events.EventCountCallback;
import payments.PaymentsFragment;
import pq.a0_2;
import pq.l0_2;
import pq.n0_2;
import kotlin.ranges.RangesKt;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackDispatcher implements
        DoubleTransform,
        m5.e_2.h_2,
        TabLayoutMediator.TabConfigurationStrategy,
        zi.f_2.a_2.a_3,
        EventCountCallback,
        PaymentsFragment.ChangeListener,
        vm.q_2.a_2,
        com.google.android.gms.tasks.Continuation,
        com.google.android.gms.tasks.SuccessContinuation,
        wt.b_2 {

    /**
     * Selects the branch in apply, then(Task) and transform; a value not listed in a switch falls
     * to its default branch, so an unknown value is treated as the default case rather than
     * rejected.
     */
    public final int type;
    public final Object target;

    public CallbackDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public Object get() {
        // Ignores type and passes the target straight to RequestExecutor.queryStorageStats, so
        // target must be a StorageStatsManager.
        return RequestExecutor.queryStorageStats((StorageStatsManager) target);
    }

    @Override
    public Object apply(Object o1) {
        // Every exception, checked or not, is caught once here and rethrown as is by sneakyThrow,
        // which keeps apply free of a throws clause while callers still see the original exception
        // type.
        try {
            switch (type) {
                case 3:
                    // Type 3 treats target as an SQL statement and runs it on the database passed
                    // in; there is no result, so null is returned.
                    String logMessage = (String) target;
                    ((androidx.sqlite.db.SupportSQLiteDatabase) o1).execSQL(logMessage);
                    return null;
                case 11:
                    mm.b_2 newTransport = (mm.b_2) this.target;
                    mm.b_2.a_2 input = (mm.b_2.a_2) o1;
                    Objects.requireNonNull(newTransport);
                    uh.b_2.f("CctTransportBackend", "Making request to: %s", input.a);
                    // Type 11 sends input.b as a gzip-compressed JSON POST to the URL input.a and
                    // reports the outcome as a mm.b_2.b_3 of status code, redirect URL and a value
                    // read from the response.
                    HttpURLConnection connection = (HttpURLConnection) input.a.openConnection();
                    connection.setConnectTimeout(30000);
                    // The connect timeout is fixed at 30 seconds, while the read timeout comes
                    // from the transport's g field.
                    connection.setReadTimeout(newTransport.g);
                    connection.setDoOutput(true);
                    // Redirects are not followed here; 301, 302 and 307 are handed back to the
                    // caller together with their Location header further down.
                    connection.setInstanceFollowRedirects(false);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.0"));
                    connection.setRequestProperty("Content-Encoding", "gzip");
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = input.c;
                    // The API key header is sent only when one is supplied.
                    if (apiKey != null) {
                        connection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }

                    try {
                        // Closing the gzip stream finishes the compressed body before the response
                        // code is requested below.
                        try (OutputStream outputStream = connection.getOutputStream()) {
                            try (GZIPOutputStream gzipStream = new GZIPOutputStream(outputStream)) {
                                newTransport.a.a(input.b, new BufferedWriter(new OutputStreamWriter(gzipStream)));
                            }
                        }
                    } catch (ConnectException | UnknownHostException e) {
                        // ConnectException and UnknownHostException are IOExceptions, so this
                        // clause must stay ahead of the broader one; an unreachable host is
                        // reported as 500.
                        uh.b_2.i("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                        return new mm.b_2.b_3(500, null, 0);
                    } catch (
                            EncodingException |
                            IOException e
                    ) {
                        // Encoding errors and any other IOException during the write become 400,
                        // so no exception escapes the write step.
                        uh.b_2.i("CctTransportBackend", "Couldn't encode request, returning with 400", e);
                        return new mm.b_2.b_3(400, null, 0);
                    }

                    // Failures from here on are not caught locally and leave through the outer
                    // catch and sneakyThrow.
                    int responseCode = connection.getResponseCode();
                    uh.b_2.l("Status Code: " + responseCode);
                    uh.b_2.l("Content-Type: " + connection.getHeaderField("Content-Type"));
                    uh.b_2.l("Content-Encoding: " + connection.getHeaderField("Content-Encoding"));

                    if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                        String redirectUrl = connection.getHeaderField("Location");
                        return new mm.b_2.b_3(responseCode, new URL(redirectUrl), 0);
                    }

                    // Any other non-200 status, 4xx or 5xx alike, returns just the code with no
                    // URL and 0 as the third value.
                    if (responseCode != 200) {
                        return new mm.b_2.b_3(responseCode, null, 0);
                    }

                    try (InputStream inputStream = connection.getInputStream()) {
                        // The body is decompressed only when the server marks it gzip; otherwise
                        // the raw stream is parsed.
                        try (InputStream responseStream = "gzip".equals(connection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream) {
                            nm.h_2 response = (nm.h_2) nm.n_2.a(new BufferedReader(new InputStreamReader(responseStream)));
                            // Success pairs code 200 with the a field of the parsed response and
                            // no redirect URL.
                            return new mm.b_2.b_3(responseCode, null, response.a);
                        }
                    }
                default:
                    // The default branch walks the cursor row by row, reading an int from column 0
                    // and a string from column 1, and passes each pair to store.g with reason
                    // MESSAGE_TOO_OLD; an empty cursor makes no calls and still returns null.
                    vm.q_2 store = (vm.q_2) target;
                    Cursor cursor = (Cursor) o1;
                    lm.b_2 encoding = vm.q_2.q;
                    Objects.requireNonNull(store);
                    while (cursor.moveToNext()) {
                        int eventCount = cursor.getInt(0);
                        String events = cursor.getString(1);
                        store.g(
                                eventCount,
                                sm.c_2.a_2.MESSAGE_TOO_OLD,
                                events
                        );
                    }
                    return null;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public com.google.android.gms.tasks.Task then(Object o) {
        // Ignores its argument and returns an already completed task holding target, so a chained
        // continuation proceeds at once with that value.
        com.google.firebase.remoteconfig.internal.a_2.a_3 builder = (com.google.firebase.remoteconfig.internal.a_2.a_3) target;
        sr.c_2 container = (sr.c_2) o;
        int[] table = com.google.firebase.remoteconfig.internal.a_2.j;
        return com.google.android.gms.tasks.Tasks.forResult(builder);
    }

    @Override
    public Object then(com.google.android.gms.tasks.Task task) {
        switch (type) {
            case 13:
                // Type 13: on success the report's files are removed and true is returned; on
                // failure only a warning is logged and false is returned, so nothing is deleted.
                l0_2 receiver = (l0_2) target;
                Objects.requireNonNull(receiver);
                if (task.isSuccessful()) {
                    a0_2 sessionInfo = (a0_2) task.getResult();
                    String reportId = sessionInfo.b();
                    String message = "Crashlytics report successfully enqueued to DataTransport: " + reportId;
                    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                        Log.d("FirebaseCrashlytics", message, null);
                    }
                    uq.g_2 storageManager = receiver.b;
                    String sessionId = sessionInfo.b();
                    Objects.requireNonNull(storageManager);
                    // The same value from sessionInfo.b() that was logged serves as the session
                    // filter, and matching entries are gathered from three directories of the
                    // storage manager before deletion.
                    uq.b_2 sessionFilter = new uq.b_2(sessionId);
                    for (File reportDir : (ArrayList<File>) (ArrayList) uq.g_2.a(
                            uq.g_2.d(storageManager.c, sessionFilter),
                            uq.g_2.d(storageManager.e, sessionFilter),
                            uq.g_2.d(storageManager.d, sessionFilter))) {
                        // The boolean from delete is ignored, so a file that cannot be removed
                        // does not change the returned true.
                        reportDir.delete();
                    }
                    return true;
                } else {
                    Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
                    return false;
                }
            case 14:
                // Type 14 copies the finished task's outcome, result or exception, into the
                // TaskCompletionSource so its task completes the same way.
                com.google.android.gms.tasks.TaskCompletionSource source = (com.google.android.gms.tasks.TaskCompletionSource) target;
                com.google.android.gms.tasks.Task task2 = task;

                ExecutorService executor = n0_2.a;
                if (task2.isSuccessful()) {
                    source.setResult(task2.getResult());
                } else {
                    Exception e = task2.getException();
                    // A failed task is expected to carry an exception; if it carries none,
                    // requireNonNull throws and the source is left incomplete.
                    Objects.requireNonNull(e);
                    source.setException(e);
                }
                return null;
            default:
                // Default: on success the cached task held in activatedConfigs is reset to a
                // completed null task and the file named by storage.b is deleted, each under its
                // own lock, before experiments from the result are handed on.
                rr.a_2 remoteConfig = (rr.a_2) target;
                Objects.requireNonNull(remoteConfig);
                if (task.isSuccessful()) {
                    sr.b_2 activatedConfigs = remoteConfig.c;
                    synchronized (activatedConfigs) {
                        activatedConfigs.c = (wo.s_2) com.google.android.gms.tasks.Tasks.forResult(null);
                    }
                    sr.e_2 storage = activatedConfigs.b;
                    synchronized (storage) {
                        storage.a.deleteFile(storage.b);
                    }
                    // A null result still yields true: the task succeeded, and the missing configs
                    // are only logged.
                    if (task.getResult() != null) {
                        JSONArray experiments = ((sr.c_2) task.getResult()).d;
                        if (remoteConfig.a != null) {
                            try {
                                // Parse and update errors are logged, not rethrown, so they never
                                // turn a successful task into false.
                                List<Map<String, String>> activeExperiments = rr.a_2.e(experiments);
                                remoteConfig.a.c(activeExperiments);
                            } catch (JSONException e) {
                                Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e);
                            } catch (AbtException e2) {
                                Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e2);
                            }
                        }
                    } else {
                        Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
                    }
                    return true;
                }
                return false;
        }
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // Position 0 gets the closed-events title and icon and position 1 the open-events ones;
        // any other position leaves the tab unchanged.
        Fragment opinionParentFragment = (OpinionNewFragment) target;
        int initialTab = OpinionNewFragment.INITIAL_TAB;
        Intrinsics.checkNotNullParameter(opinionParentFragment, "this$0");
        if (position != 0) {
            if (position == 1) {
                String title = opinionParentFragment.getString(R.string._open_events);
                tab.setText(title);
                Context context = opinionParentFragment.requireContext();
                Object compatState = k3.a_2.a;
                tab.setIcon(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_calendar));
            }
        } else {
            String closedTitle = opinionParentFragment.getString(R.string._closed_events);
            tab.setText(closedTitle);
            Context context = opinionParentFragment.requireContext();
            Object compatState = k3.a_2.a;
            tab.setIcon(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_closed_events));
        }
    }

    @Override
    public void onChanged(Object o) {
        PaymentsFragment host = (PaymentsFragment) target;
        Boolean flag = (Boolean) o;
        // Each call flips host.toggled whatever the Boolean holds, so two change events restore
        // the previous state; views are refreshed only after the flip so they show the new value.
        host.toggled ^= true;
        host.updateViews();
        host.notifyChanged();
    }

    @Override
    public double transform(double v) {
        switch (type) {
            case 0:
                // Type 0 encodes through the space's encodeFunction and then clamps to [minValue,
                // maxValue]; with a range of 0 to 1, an encoded 1.2 comes back as 1.0.
                RgbSpace space = (RgbSpace) target;
                Intrinsics.checkNotNullParameter(space, "this$0");
                return RangesKt.coerceIn(space.encodeFunction.transform(v), space.minValue, space.maxValue);
            default:
                // Default solves the curve for its input: at or above the threshold e*d it undoes
                // the power segment, below it the linear one, after removing offsets f and g. With
                // a=2, b=1, c=0, d=0.5, e=0.1 and f=g=0, an input of 0.25 passes 0.05 and gives
                // sqrt(0.25)=0.5, while 0.02 gives 0.02/0.5=0.04.
                TransferCurve function = (TransferCurve) target;
                Intrinsics.checkNotNullParameter(function, "$function");
                double b = function.b;
                double c = function.c;
                double d = function.d;
                double e = function.e;
                double f = function.f;
                double g = function.g;
                double a = function.a;
                return v >= e * d ? (Math.pow(v - f, 1.0 / a) - c) / b : (v - g) / d;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no ClassCastException occurs and the original
        // throwable leaves as is; the RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
