/*
 * Routes callbacks from many listener, supplier and function interfaces onto one shared object, so
 * a single small class can stand in for many lambdas. Each instance holds a fixed `target` and a
 * `selector`, both set once in the constructor. Every interface method casts `target` to the type
 * that method expects. Methods with several cases switch on `selector` to choose both the cast and
 * the behaviour. A caller must therefore pair the right target type and selector with the
 * interface it actually invokes; any mismatch fails with a ClassCastException at the cast.
 */
package app.callbacks;

import android.app.usage.StorageStatsManager;
import android.content.ClipData;
import android.content.Context;
import android.database.Cursor;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import com.cashfree.pg.core.hidden.payment.handler.GooglePlayIntegrityHandler;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.google.android.material.navigation.NavigationBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import analytics.BundleReceiver;
import kotlin.jvm.internal.Intrinsics;
import clients.SessionClient;
import common.LockLogger;
import connectivity.NetworkChecker;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import kotlin.Unit;
import deferred.DeferredValue;
import deferred.ValueSupplier;
import events.DroppedEvent;
import functions.Provider;
import gps.ProviderChangeListener;
import holders.PeekTarget;
import inputcompat.CommitContentListener;
import inputcompat.ContentInfoHolder;
import integrity.TokenResult;
import jobs.RequestExecutor;
import jobs.RequestState;
import listeners.ValueListener;
import locationsettings.ProviderTracker;
import app.user.LocationHandlerImpl;
import logging.Logger;
import messaging.MessageSender;
import app.monitor.ChangeMonitor;
import netutil.NetworkUtils;
import payloads.EventItem;
import payloads.SessionDetails;
import persistence.DatabaseLocksLayer;
import persistence.ResultSource;
import persistence.ResultSupplier;
import push.PushEvent;
import push.PushRegistry;
import records.PaymentEventRecord;
import records.UserEvent;
import refresh.SessionRefresher;
import requests.SessionRequest;
import sessions.SessionCallback;
import sessions.SessionManager;
import state.StateHolder;
import stats.StatsSource;
import sync.LockGuard;
import tasks.AsyncResult;
import tasks.CompletionListener;
import tasks.SuccessListener;

public final class CallbackAdapter implements TransferFunction, CommitContentListener, NavigationBarView.b_2,
        CompletionListener, NetworkChecker, ValueListener, SuccessListener, ProviderTracker.Callbacks.Listener,
        StatsSource, LockGuard.Section, DatabaseLocksLayer.Producer, DatabaseLocksLayer.Function, BundleReceiver,
        DeferredValue.Handler, ProviderChangeListener, Provider {
    /**
     * Chooses the branch in methods that switch on it (values used here include 3, 4, 6, 9, 11 and
     * 14); methods without a switch ignore it.
     */
    public final int selector;
    /**
     * The single object every callback acts on; its required runtime type differs per method and
     * per selector.
     */
    public final Object target;

    @Override
    public final Object get() {
        // Works only when the adapter was built around a StorageStatsManager; the query itself is
        // delegated to RequestExecutor.
        return RequestExecutor.queryStats((StorageStatsManager) this.target);
    }

    @Override
    public final Object getResult() {
        // Selector 11 reads from a ResultSupplier; any other selector expects a ResultSource
        // target.
        switch (this.selector) {
            case 11:
                return ((ResultSupplier) this.target).fetch();
            default:
                return ((ResultSource) this.target).fetch();
        }
    }

    // Builds a session request for every stored record and sends it with its payment session id.
    @Override
    public final void accept(Object obj) {
        SessionManager sessionManager = (SessionManager) this.target;
        List list = (List) obj;
        // Fails fast on a null manager before any record is read.
        Objects.requireNonNull(sessionManager);
        // An empty list sends nothing; each record otherwise produces exactly one postSession
        // call.
        if (list.size() > 0) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                PaymentEventRecord paymentEventRecord = (PaymentEventRecord) it.next();
                // One callback per record, so each server response can be matched back to the
                // record it came from.
                SessionCallback sessionCallback = new SessionCallback(sessionManager, paymentEventRecord);
                String str = paymentEventRecord.paymentSessionId;
                Context context = sessionManager.context;
                // The session details start from the record's own fields; the event list and
                // timestamp are filled in after the events are converted.
                SessionDetails sessionDetails = new SessionDetails(paymentEventRecord.id, str, paymentEventRecord.environment, paymentEventRecord.source, paymentEventRecord.platform, paymentEventRecord.deviceInfo, paymentEventRecord.appInfo, paymentEventRecord.networkInfo);
                ArrayList arrayList = new ArrayList();
                for (UserEvent userEvent : paymentEventRecord.events) {
                    // Each stored UserEvent becomes an EventItem tied to the record's payment
                    // session id and the manager's context, then has its id, timestamp, status and
                    // source copied over.
                    EventItem eventItem = new EventItem(userEvent.eventName, null, str, context);
                    eventItem.id = userEvent.id;
                    eventItem.timestamp = userEvent.timestamp;
                    eventItem.status = userEvent.status;
                    eventItem.source = userEvent.source;
                    String str2 = userEvent.paramsJson;
                    HashMap hashMap = new HashMap();
                    try {
                        // The stored params JSON is flattened into a string map, because getString
                        // coerces each value to text; for example {"amount":5} becomes amount ->
                        // "5".
                        JSONObject jSONObject = new JSONObject(str2);
                        Iterator<String> keys = jSONObject.keys();
                        while (keys.hasNext()) {
                            String next = keys.next();
                            hashMap.put(next, jSONObject.getString(next));
                        }
                    } catch (Exception e) {
                        // A parse failure only logs; keys read before the failure stay in the map
                        // and the event is still sent.
                        Logger.getInstance().error("CFEvent", e.getMessage());
                    }
                    eventItem.params = hashMap;
                    arrayList.add(eventItem);
                }
                sessionDetails.events = arrayList;
                sessionDetails.timestamp = paymentEventRecord.timestamp;
                SessionRequest sessionRequest = new SessionRequest(sessionDetails);
                ExecutorService executorService = sessionManager.executors.executor;
                // The manager's network checker is itself a CallbackAdapter and is handed on to
                // the request.
                CallbackAdapter callbackAdapter = sessionManager.networkChecker;
                PeekTarget peekTarget = new PeekTarget(sessionRequest, executorService, callbackAdapter, sessionCallback);
                // The payment session id is sent a second time, as a separate parameter map,
                // alongside the request body.
                HashMap map = MapUtils.mapOf("payment_session_id", paymentEventRecord.paymentSessionId);
                ((SessionClient) peekTarget.client).postSession((SessionRequest) peekTarget.request, map, peekTarget, (NetworkChecker) peekTarget.networkChecker);
            }
        }
    }

    /**
     * Bridges an IME content commit to the view's receive-content pipeline and returns true only
     * when the view consumes all of it.
     */
    public final boolean commitContent(ContentInfoHolder contentInfoHolder, int i, Bundle bundle) {
        View view = (View) this.target;
        int sdkInt = Build.VERSION.SDK_INT;
        // Bit 1 of the flags asks for read permission on the content URI; on API 25+ that
        // permission must be granted before the URI is handed on.
        if (sdkInt >= 25 && (i & 1) != 0) {
            try {
                contentInfoHolder.compat.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                // Without the permission the content cannot be read, so the commit is rejected
                // rather than passed on.
                return false;
            }
            InputContentInfo inputContentInfo = (InputContentInfo) contentInfoHolder.compat.getInputContentInfo();
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                // Copies the caller's bundle so adding the content-info extra does not mutate it.
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
        }
        ClipData clipData = new ClipData(contentInfoHolder.compat.getDescription(), new ClipData.Item(contentInfoHolder.compat.getContentUri()));
        // API 31+ uses the platform-backed builder; older levels use the compat builder with the
        // same clip and source.
        ContentInfoCompat.Builder builder = sdkInt >= 31 ? new ContentInfoCompat.Api31Builder(clipData, 2) : new ContentInfoCompat.Api25Builder(clipData, 2);
        builder.setLinkUri(contentInfoHolder.compat.getLinkUri());
        builder.setExtras(bundle);
        // onReceiveContent returns whatever part of the content was not consumed, so null means
        // the view took everything.
        if (ViewCompat.onReceiveContent(view, builder.build()) == null) {
            return true;
        }
        return false;
    }

    // Parametric transfer curve: power segment above the threshold, linear segment below it.
    @Override
    public final double evaluate(double d) {
        MiscUseCase miscUseCase = (MiscUseCase) this.target;
        // Throws at once if the adapter was built without a curve.
        Intrinsics.checkNotNullParameter(miscUseCase, "$function");
        double d2 = miscUseCase.b;
        double d3 = miscUseCase.c;
        double d4 = miscUseCase.d;
        double d5 = miscUseCase.e;
        double d6 = miscUseCase.f;
        double d7 = miscUseCase.g;
        double d8 = miscUseCase.a;
        // For example, with a=2, b=1, c=0, d=0.5, e=0.5, f=0 and g=0, the input 1 takes the power
        // branch and gives 1, while 0.25 falls below e and gives 0.125.
        return d >= d5 ? Math.pow((d2 * d) + d3, d8) + d6 : (d4 * d) + d7;
    }

    @Override
    public final void dispatchMessage(ValueSupplier valueSupplier) {
        // The target is the message text; the sender is fetched from the supplier on every call,
        // not cached.
        String str = (String) this.target;
        ((MessageSender) valueSupplier.get()).send(str);
    }

    @Override
    public final void reportGpsChange() {
        ChangeMonitor changeMonitor = (ChangeMonitor) this.target;
        AtomicBoolean atomicBoolean = ChangeMonitor.ACTIVE;
        changeMonitor.getClass();
        HashMap hashMap = new HashMap();
        hashMap.put("event_name", "gps_provider_change_detected");
        // Notifies the channel with no result callback, then re-checks the provider state.
        changeMonitor.getChannel().invokeMethod(ChangeMonitor.METHOD_NAME.get(), hashMap, null);
        changeMonitor.checkProvider();
    }

    @Override
    public final void onLocationResult(AsyncResult asyncResult) {
        // Selector 3 stores a location result on the user; any other selector only marks the
        // target RequestState inactive.
        switch (this.selector) {
            case 3:
                LocationHandlerImpl locationHandlerImpl = (LocationHandlerImpl) this.target;
                Intrinsics.checkNotNullParameter(locationHandlerImpl, "this$0");
                Intrinsics.checkNotNullParameter(asyncResult, "it");
                // On failure the stack trace is printed and the method returns without touching
                // the stored location.
                if (asyncResult.getError() != null) {
                    Throwable error = asyncResult.getError();
                    Unit unit = null;
                    if (error != null) {
                        error.printStackTrace();
                        unit = Unit.INSTANCE;
                    }
                    Log.d("Location Exception", "###### " + unit);
                    return;
                }
                Location location = (Location) asyncResult.getValue();
                if (location != null) {
                    // Stored as "latitude,longitude", for example "12.5,77.25"; a null location
                    // leaves the previous value in place.
                    locationHandlerImpl.user.setLocation(location.getLatitude() + "," + location.getLongitude());
                    StringBuilder sb = new StringBuilder("###### Lat ");
                    sb.append(location.getLatitude());
                    sb.append(", Long = ");
                    sb.append(location.getLongitude());
                    Log.d("Location Found", sb.toString());
                }
                return;
            default:
                ((RequestState) this.target).active = false;
                return;
        }
    }

    public CallbackAdapter(Object obj, int i) {
        this.selector = i;
        this.target = obj;
    }

    @Override
    public final boolean isNetworkConnected() {
        // Selector 4 checks with the target context directly; otherwise the target is the checkout
        // activity, and its application context is used.
        switch (this.selector) {
            case 4:
                return NetworkUtils.isNetworkConnected((Context) this.target);
            default:
                int i = CashfreeNativeCheckoutActivity.M;
                return NetworkUtils.isNetworkConnected(((CashfreeNativeCheckoutActivity) this.target).getApplicationContext());
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Both branches only read the cursor to mutate their target and return null; the caller
        // must not expect a value.
        switch (this.selector) {
            case 14:
                Cursor cursor = (Cursor) obj;
                LockLogger lockLogger = DatabaseLocksLayer.LOG;
                Map map = (Map) this.target;
                // Groups rows by the long in column 0, creating each set on first use; rows
                // (7,"a","x") and (7,"b","y") both end up in the set under key 7.
                while (cursor.moveToNext()) {
                    long j = cursor.getLong(0);
                    Object obj2 = map.get(Long.valueOf(j));
                    if (obj2 == null) {
                        obj2 = new HashSet();
                        map.put(Long.valueOf(j), obj2);
                    }
                    ((Set) obj2).add(new DatabaseLocksLayer.LockEntry(cursor.getString(1), cursor.getString(2)));
                }
                return null;
            default:
                Cursor cursor2 = (Cursor) obj;
                LockLogger lockLogger2 = DatabaseLocksLayer.LOG;
                DatabaseLocksLayer databaseLocksLayer = (DatabaseLocksLayer) this.target;
                Objects.requireNonNull(databaseLocksLayer);
                // Every remaining row is recorded as dropped for reaching max retries, using
                // column 0 as the id and column 1 as the text.
                while (cursor2.moveToNext()) {
                    databaseLocksLayer.record(cursor2.getInt(0), DroppedEvent.Reason.MAX_RETRIES_REACHED, cursor2.getString(1));
                }
                return null;
        }
    }

    @Override
    public final void onResult(Object obj) {
        // Selector 6 forwards an integrity token result, selector 9 starts the refresh scheduler,
        // and any other selector reconciles push registrations.
        switch (this.selector) {
            case 6:
                GooglePlayIntegrityHandler.b((GooglePlayIntegrityHandler.IntegrityCallback) this.target, (TokenResult) obj);
                return;
            case 9:
                Void voidR = (Void) obj;
                SessionRefresher sessionRefresher = (SessionRefresher) this.target;
                sessionRefresher.scheduler.start();
                return;
            default:
                Void voidR2 = (Void) obj;
                PushRegistry pushRegistry = (PushRegistry) this.target;
                // Pending types are added first, then every type already backed by a push event is
                // removed, even if it was registered earlier; pending {A,B} with events of type B
                // adds A and leaves B out.
                pushRegistry.registeredTypes.addAll(pushRegistry.pendingTypes);
                for (PushEvent pushType : pushRegistry.pushEvents) {
                    pushRegistry.registeredTypes.remove(pushType.getPushType());
                }
                return;
        }
    }

    @Override
    public final void restoreState(Bundle bundle) {
        ((StateHolder) this.target).stateStore.restore(bundle);
    }
}
