/*
 * Another type-and-target dispatcher in the same style: each callback method casts host to the
 * receiver it expects and forwards to it, and only transform switches on kind. Several entries
 * finish or hand off asynchronous work: copying a task outcome into a TaskCompletionSource,
 * chaining two config fetches, or waking threads that wait for a location. Its j method records
 * analytics listeners that TaskListenerDispatcher.handle later replays into a new handler, both
 * under the same lock.
 */
package app.callbacks;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.util.Log;

import com.cashfree.pg.core.api.utils.CFUPIUtil;
import com.cashfree.pg.core.api.utils.ThreadUtil;
import com.cashfree.pg.core.hidden.CFPaymentService;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.cashfree.pg.ui.hidden.seamless.CFDropSeamlessActivity;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

import device.LocationTracker;
import pq.n0_2;
import kotlin.ranges.RangesKt;
import kotlin.jvm.internal.Intrinsics;

public final class EventCallbackDispatcher implements
        DoubleTransform,
        ri.h_2,
        aj.a_2,
        zi.k_2.b_2.a_2,
        CFUPIUtil.UPIAppsCallback,
        wm.a_2.a_3,
        vm.q_2.c_2,
        oq.b_2,
        com.google.firebase.inject.Deferred.DeferredHandler,
        com.google.android.gms.tasks.Continuation,
        com.google.android.gms.tasks.SuccessContinuation,
        com.google.android.gms.tasks.OnCompleteListener,
        fv.p_2.b_2 {

    public final int kind;
    public final Object host;

    public EventCallbackDispatcher(Object host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void a() {
        CashfreeNativeCheckoutActivity activity = (CashfreeNativeCheckoutActivity) host;
        activity.C0();
    }

    public Object b() {
        SQLiteDatabase db = (SQLiteDatabase) host;
        lm.b_2 encoding = vm.q_2.q;
        // The transaction is left open on return; the caller must end it.
        db.beginTransaction();
        return null;
    }

    @Override
    public Object then(com.google.android.gms.tasks.Task task) {
        // Mirrors type 14 of CallbackDispatcher: the source completes with the task's result or
        // exception, and a failure without an exception makes requireNonNull throw.
        com.google.android.gms.tasks.TaskCompletionSource source = (com.google.android.gms.tasks.TaskCompletionSource) host;
        com.google.android.gms.tasks.Task task2 = task;
        ExecutorService EXECUTOR = n0_2.a;
        if (task2.isSuccessful()) {
            source.setResult(task2.getResult());
        } else {
            Exception e = task2.getException();
            Objects.requireNonNull(e);
            source.setException(e);
        }
        return null;
    }

    @Override
    public com.google.android.gms.tasks.Task then(Object o) {
        rr.a_2 remoteConfig = (rr.a_2) host;
        Void unused = (Void) o;
        com.google.android.gms.tasks.Task<sr.c_2> numericTask = remoteConfig.c.b();
        com.google.android.gms.tasks.Task<sr.c_2> inlineConfigTask = remoteConfig.d.b();
        // whenAllComplete waits for both fetches whether they succeed or fail, then runs the
        // tm.a_2 continuation on remoteConfig.b, which receives both tasks.
        return com.google.android.gms.tasks.Tasks.whenAllComplete(numericTask, inlineConfigTask)
                .continueWithTask(remoteConfig.b, new tm.a_2(remoteConfig, numericTask, inlineConfigTask, 4));
    }

    @Override
    public void onComplete(com.google.android.gms.tasks.Task o) {
        LocationTracker callback = (LocationTracker) host;
        Objects.requireNonNull(callback);
        // getResult throws for a failed task; the exception is swallowed, so lastLocation keeps
        // its old value, and waiters are woken either way.
        try {
            callback.lastLocation = (Location) o.getResult();
        } catch (Exception ignored) {

        }
        // notifyAll needs the monitor of callback.lock, hence the synchronized block; any thread
        // waiting on that lock resumes and can read lastLocation.
        synchronized (callback.lock) {
            try {
                callback.lock.notifyAll();
            } catch (Exception firelogExp) {
                pq.d_2.a().d(firelogExp);
            }
        }
    }

    @Override
    public Object e() {
        um.m_2 m2 = (um.m_2) host;
        // Calls m2.c.b with 1 for each item returned by m2.b.D(); an empty result does nothing.
        for (om.r_2 event : m2.b.D()) {
            m2.c.b(event, 1);
        }
        return null;
    }

    @Override
    public void handle(com.google.firebase.inject.Provider arg) {
        mq.b_2 receiver = (mq.b_2) host;
        Objects.requireNonNull(receiver);
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        receiver.b.set((mq.a_2) arg.get());
    }

    @Override
    public double transform(double v) {
        switch (kind) {
            case 0:
                RgbSpace space = (RgbSpace) host;
                Intrinsics.checkNotNullParameter(space, "this$0");
                // The reverse order of CallbackDispatcher type 0: clamp to [minValue, maxValue]
                // first, then decode, so 1.2 with a range of 0 to 1 is decoded as 1.0.
                return space.decodeFunction.transform(RangesKt.coerceIn(v, space.minValue, space.maxValue));
            default:
                TransferCurve function = (TransferCurve) host;
                Intrinsics.checkNotNullParameter(function, "$function");
                double b = function.b;
                double c = function.c;
                double d = function.d;
                double e = function.e;
                double a = function.a;
                // Forward curve: the power segment (b*v + c)^a at or above e, linear v*d below.
                // With a=2, b=1, c=0, d=0.5, e=0.1, an input of 0.5 gives 0.25 and 0.04 gives
                // 0.02, the values TaskListenerDispatcher.transform maps back.
                return v >= e ? Math.pow(b * v + c, a) : v * d;
        }
    }

    @Override
    public void j(oq.a_2 analyticsListener) {
        lq.a_2 listenerList = (lq.a_2) host;
        synchronized (listenerList) {
            oq.b_2 receiver = listenerList.b;
            // While the current receiver is an oq.c_2, each listener is also kept in
            // listenerList.c so it can be replayed when the receiver is replaced; it is forwarded
            // to the current receiver in every case.
            if (receiver instanceof oq.c_2) {
                listenerList.c.add(analyticsListener);
            }
            listenerList.b.j(analyticsListener);
        }
    }

    @Override
    public boolean isNetworkConnected(){
        return CFPaymentService.c((Context) host);
    }

    @Override
    public void onUPIAppsFetched(ArrayList arrayList) {
        CFDropSeamlessActivity upiCollectActivity = (CFDropSeamlessActivity) host;
        // The list is stored before the UI-thread task is posted, so that task sees it.
        upiCollectActivity.o = arrayList;

        ThreadUtil.runOnUIThread(new fj.b_2(upiCollectActivity, 1));
    }
}
