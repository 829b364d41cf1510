/*
 * Dispatches Play services task callbacks, Firebase deferred handlers and a transform to a host
 * object chosen at construction, with kind selecting the branch in onSuccess and
 * isNetworkConnected. The location branch of onSuccess starts updates and schedules a follow-up
 * after five seconds, while handle swaps in a new analytics event handler and replays listeners
 * saved earlier by EventCallbackDispatcher.j. transform maps values of the curve in
 * EventCallbackDispatcher.transform back to their inputs.
 */
package app.callbacks;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.drabetia.onboarding.login.LoginActivity;
import com.cashfree.pg.core.hidden.payment.handler.GooglePlayIntegrityHandler;
import com.cashfree.pg.ui.hidden.seamless.CFDropSeamlessActivity;
import com.google.android.gms.location.LocationRequest;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import device.LocationTracker;
import pq.n0_2;
import kotlin.jvm.internal.Intrinsics;

public final class TaskListenerDispatcher implements
        DoubleTransform,
        com.google.android.gms.tasks.OnCompleteListener,
        com.google.android.gms.tasks.OnSuccessListener,
        com.google.android.gms.tasks.OnFailureListener,
        ri.h_2,
        com.google.firebase.inject.Deferred.DeferredHandler,
        com.google.android.gms.tasks.Continuation {

    public final int kind;
    public final Object host;

    public TaskListenerDispatcher(Object host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public Object then(com.google.android.gms.tasks.Task task) {
        CountDownLatch latch = (CountDownLatch) host;
        ExecutorService EXECUTOR = n0_2.a;
        // The latch is counted down whether the task succeeded or failed, so a thread waiting on
        // it is not left blocked by a failed task.
        latch.countDown();
        return null;
    }

    @Override
    public void onSuccess(Object o) {
        switch (kind) {
            case 2:
                // Kind 2 passes the success value straight to the stored Kotlin function.
                kotlin.jvm.functions.Function1 function1 = (kotlin.jvm.functions.Function1) host;
                kotlin.reflect.KProperty<Object>[] propertyArray = LoginActivity.propertyDelegates;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(o);
                break;
            default:
                LocationTracker locationHelper = (LocationTracker) host;
                com.google.android.gms.location.LocationSettingsResponse locationResult = (com.google.android.gms.location.LocationSettingsResponse) o;

                Objects.requireNonNull(locationHelper);
                Exception failure;
                try {
                    try {
                        try {
                            // Updates are delivered on the main looper. An
                            // IncompatibleClassChangeError, thrown when the client class does not
                            // match the one compiled against, is retried through reflection with
                            // the same three arguments.
                            locationHelper.locationClient.requestLocationUpdates(locationHelper.locationRequest, locationHelper.locationCallback, Looper.getMainLooper());
                        } catch (IncompatibleClassChangeError e) {
                            // Falls back to a reflective call; failures here are ignored.
                            try {
                                Class<?> locationClass = locationHelper.locationClient.getClass();
                                Method requestLocationUpdates = locationClass.getMethod("requestLocationUpdates", LocationRequest.class, com.google.android.gms.location.LocationCallback.class, Looper.class);
                                requestLocationUpdates.invoke(locationHelper.locationClient, locationHelper.locationRequest, locationHelper.locationCallback, Looper.getMainLooper());
                            } catch (Exception ignored) {
                            }
                        }
                        // Once updates are requested, a follow-up task built from locationHelper
                        // is posted to run on the main thread 5000 ms later.
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.postDelayed(
                                new androidx.activity.j_2(
                                        locationHelper,
                                        14
                                ), 5000
                        );
                        return;
                    } catch (Exception e) {
                        // Exceptions from the request or the posting are reported through
                        // pq.d_2.a().d below; other Throwables, such as Errors, are dropped by the
                        // outer catch and nothing is reported.
                        failure = e;
                    }
                } catch (Throwable ignored) {
                    return;
                }
                pq.d_2.a().d(failure);
                break;
        }
    }

    @Override
    public void onComplete(com.google.android.gms.tasks.Task task) {
        yu.v_2 channel = (yu.p_2) host;
        if (task.isSuccessful()) {
            String token = (String) task.getResult();
            if (token != null) {
                // Only a successful task with a non-null String result reaches channel.v; failures
                // and null tokens are ignored without logging.
                channel.v(token);
            }
        }
    }

    @Override
    public void handle(com.google.firebase.inject.Provider provider) {
        lq.a_2 loggerHandler = (lq.a_2) host;
        Objects.requireNonNull(loggerHandler);
        a7.d_2 logger = a7.d_2.d;
        logger.c("AnalyticsConnector now available.");
        jq.a_2 connector = (jq.a_2) provider.get();
        qr.d_2 analyticsConnectorListener2 = new qr.d_2(connector, 11);
        // connector.h() is tried a second time when the first call returns null; success on the
        // retry only adds a warning, and both paths continue with the listener found.
        jq.a_2.a_3 listener = connector.h();
        if (listener == null) {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null);
            }
            listener = connector.h();
            if (listener != null) {
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
            }
        }
        if (listener != null) {
            logger.c("Registered Firebase Analytics listener.");
            d.a_2 eventHandler = new d.a_2(8);
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            nq.b_2 executorStrategy = new nq.b_2(analyticsConnectorListener2);
            // The handler and executor are replaced under the same lock that
            // EventCallbackDispatcher.j holds, so no listener added meanwhile is lost: saved
            // listeners are replayed into the new handler before it becomes loggerHandler.b.
            synchronized (loggerHandler) {
                for (oq.a_2 analyticsListener : (ArrayList<oq.a_2>) loggerHandler.c) {
                    eventHandler.j(analyticsListener);
                }
                loggerHandler.b = eventHandler;
                loggerHandler.a = executorStrategy;
            }
            return;
        }
        // Reached only when both calls return null; the old handler stays in place.
        logger.g("Could not register Firebase Analytics listener; a listener is already registered.", null);
    }

    @Override
    public double transform(double v) {
        TransferCurve function = (TransferCurve) host;
        Intrinsics.checkNotNullParameter(function, "$function");
        double b = function.b;
        double c = function.c;
        double d = function.d;
        double e = function.e;
        double a = function.a;
        // Without offsets: at or above e*d the power segment is solved, below it the linear one.
        // With a=2, b=1, c=0, d=0.5, e=0.1, an input of 0.25 gives 0.5 and 0.02 gives 0.04.
        return v >= e * d ? (Math.pow(v, 1.0 / a) - c) / b : v / d;
    }

    @Override
    public void onFailure(Exception err) {
        GooglePlayIntegrityHandler.a((GooglePlayIntegrityHandler) host, err);
    }

    @Override
    public boolean isNetworkConnected(){
        // Both kinds call uh.b_2.m with the application context and differ only in the cast: kind
        // 4 accepts any Context, while the default requires a CFDropSeamlessActivity.
        switch (kind) {
            case 4:
                Context context = (Context) host;
                int dialogValue = zi.j_2.z;
                return uh.b_2.m(context.getApplicationContext());
            default:
                Context activity = (CFDropSeamlessActivity) host;
                int activityValue = CFDropSeamlessActivity.y;
                return uh.b_2.m(activity.getApplicationContext());
        }
    }
}
