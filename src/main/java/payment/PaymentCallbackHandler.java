/*
 * One handler type plays many callback roles: the int kind set by a constructor picks the role,
 * and the mutable target field holds what that role works on, such as a task, an activity, a
 * key-value store, a preference holder, an entry array or a concurrent map. Each method casts
 * target to the type its role expects, so calling a method that does not match how the instance
 * was built fails with a ClassCastException. Among the methods, only onTaskResult reads kind.
 * saveToPrefs, clearPaymentState and restoreFromPrefs all work on the store's values map and the
 * "SdkPrefs" preferences file.
 */
package payment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Base64;
import android.util.Log;

import api.AnalyticsSession;
import api.ApiCallback;

import appset.AppSetCallback;
import appset.AppSetClient;
import appset.AppSetServiceProxy;

import breadcrumb.CachedEndpointStrategy;
import breadcrumb.SessionApi;

import client.BaseClient;

import com.cashfree.pg.ui.gpay.GooglePayActivity;
import com.facebook.appevents.v_2;
import com.google.android.gms.appset.zza;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationSettingsResult;

import config.FlagPreferences;
import ads.binder.Provider;

import holder.DefaultHolder;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import listeners.TaskListeners;

import location.EffectRegistry;

import store.SdkKeyValueStore;

import tasks.ConfigureEventReporterTask;
import tasks.EventsUiState;
import tasks.RemoteEndpointStrategy;

import ui.BasePaymentActivity;

/**
 * Multi-purpose callback; {@code kind} selects the role and {@code target} holds the state that
 * role works on.
 */
public class PaymentCallbackHandler implements RemoteEndpointStrategy, Provider, AnalyticsSession, ApiCallback, SessionApi {
        /**
         * Fixed at construction; onTaskResult treats 0 as the payment-availability check and every
         * other value as a plain completion listener.
         */
        public final int kind;
        /**
         * Not final because setAnalyticsReceiver replaces it after construction.
         */
        public Object target;

        @Override
        public final void requestLocationSettings(Object gApi, Object source) throws RemoteException {
            BaseClient client = (AppSetClient) gApi;
            EventsUiState task = (EventsUiState) source;

            AppSetServiceProxy gmsApi = (AppSetServiceProxy) client.getService();
            zza request = new zza(null, null);
            AppSetCallback callback = new AppSetCallback(task);

            Parcel parcel = Parcel.obtain();
            parcel.writeInterfaceToken(gmsApi.descriptor);
            // presence marker, then the request itself
            parcel.writeInt(1);
            request.writeToParcel(parcel, 0);
            parcel.writeStrongBinder(callback);
            Parcel reply = Parcel.obtain();

            try {
                // Flags 0 make this a synchronous call, and readException rethrows any exception
                // the remote side wrote into the reply.
                gmsApi.remote.transact(1, parcel, reply, 0);
                reply.readException();
                return;
            } finally {
                // Both parcels are recycled in finally, so they are released even when transact or
                // readException throws.
                parcel.recycle();
                reply.recycle();
            }
        }

        @Override
        public final void onLocationSettingsResult(Object result) {
            LocationSettingsResult settingsResult = (LocationSettingsResult) result;
            Status status = settingsResult.l;
            if (status.c()) {
                (((EventsUiState) this.target)).setResult(new EffectRegistry(settingsResult));
            } else if (status.o != null) {
                (((EventsUiState) target)).setException(new ResolvableApiException(status));
            } else {
                (((EventsUiState) target)).setException(new ApiException(status));
            }
        }

        @Override
        public final void onTaskResult(ConfigureEventReporterTask task) {
            switch (kind) {
                case 0: {
                    try {
                        // Unboxing a null result throws NullPointerException, a RuntimeException,
                        // so that case also lands in the catch as an unknown error.
                        if ((Boolean) task.getResult(RuntimeException.class)) {
                            BasePaymentActivity activity = (GooglePayActivity) target;
                            activity.startPayment(activity.paymentData);
                        } else {
                            BasePaymentActivity activity = (GooglePayActivity) target;
                            activity.handleFailure("Either you don't have gpay app or it has not been configure with your bank", false);
                        }
                        return;
                    } catch (RuntimeException re) {
                        BasePaymentActivity activity = (GooglePayActivity) target;
                        activity.handleFailure("Unknown Error Occurred.", false);
                        return;
                    }
                }
                // Every kind other than 0 treats target as a listener and only signals completion;
                // the task's result is not read.
                default: {
                    TaskListeners.Listener listener = (TaskListeners.Listener) target;
                    listener.onComplete();
                }
            }
        }

        /**
         * Rewrites the whole "SdkPrefs" file from the store's values. Clearing first means keys
         * already removed from memory also disappear from the file. Each key and value is
         * Base64-encoded from its default-charset bytes; for example, key "token" is stored as
         * "dG9rZW4=".
         */
        public final void saveToPrefs(Context context) {
            SdkKeyValueStore store = (SdkKeyValueStore) target;
            SharedPreferences.Editor prefs = context.getSharedPreferences("SdkPrefs", Context.MODE_PRIVATE)
                    .edit();
            // clear all existing data
            prefs.clear();
            // keys and values are stored Base64-encoded
            for (Map.Entry<String, String> entry : store.values.entrySet()) {
                prefs.putString(
                        Base64.encodeToString(entry.getKey().getBytes(Charset.defaultCharset()),
                                Base64.NO_WRAP),
                        entry.getValue() == null ? null : Base64.encodeToString(entry.getValue().getBytes(Charset.defaultCharset()), Base64.NO_WRAP));
            }
            // commit writes synchronously, so the file is updated before this method returns.
            prefs.commit();
        }

        @Override
        public final void setAnalyticsReceiver(CachedEndpointStrategy receiver) {
            this.target = receiver;
            boolean loggable = Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);
            if (loggable) {
                Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
            }
        }

        /**
         * Removes the payment, order, customer, card and app-selection keys from the in-memory map
         * only; the preferences file keeps them until saveToPrefs runs again. Removing an absent
         * key does nothing, so a second call leaves the map unchanged.
         */
        public final void clearPaymentState() {
            ((SdkKeyValueStore) target).values.remove("selectedApp");
            ((SdkKeyValueStore) target).values.remove("paymentCode");
            ((SdkKeyValueStore) target).values.remove("tokenData");
            ((SdkKeyValueStore) target).values.remove("token");
            ((SdkKeyValueStore) target).values.remove("transactionId");
            ((SdkKeyValueStore) target).values.remove("source");
            ((SdkKeyValueStore) target).values.remove("orientation");
            ((SdkKeyValueStore) target).values.remove("lastOrderID");
            ((SdkKeyValueStore) target).values.remove("lastTokenData");
            ((SdkKeyValueStore) target).values.remove("phonePeVersionCode");
            ((SdkKeyValueStore) target).values.remove("selectedApp");
            ((SdkKeyValueStore) target).values.remove("upiClientPackage");
            ((SdkKeyValueStore) target).values.remove("app-sdk");
            ((SdkKeyValueStore) target).values.remove("orderId");
            ((SdkKeyValueStore) target).values.remove("orderAmount");
            ((SdkKeyValueStore) target).values.remove("orderNote");
            ((SdkKeyValueStore) target).values.remove("customerName");
            ((SdkKeyValueStore) target).values.remove("customerPhone");
            ((SdkKeyValueStore) target).values.remove("customerEmail");
            ((SdkKeyValueStore) target).values.remove("notifyUrl");
            ((SdkKeyValueStore) target).values.remove("paymentModes");
            ((SdkKeyValueStore) target).values.remove("orderCurrency");
            ((SdkKeyValueStore) target).values.remove("vendorSplit");
            ((SdkKeyValueStore) target).values.remove("paymentOption");
            ((SdkKeyValueStore) target).values.remove("card_number");
            ((SdkKeyValueStore) target).values.remove("card_holder");
            ((SdkKeyValueStore) target).values.remove("card_expiryMonth");
            ((SdkKeyValueStore) target).values.remove("card_expiryYear");
            ((SdkKeyValueStore) target).values.remove("card_cvv");
            ((SdkKeyValueStore) target).values.remove("paymentCode");
            ((SdkKeyValueStore) target).values.remove("paymentCode");
            ((SdkKeyValueStore) target).values.remove("paymentCode");
            ((SdkKeyValueStore) target).values.remove("upi_vpa");
            ((SdkKeyValueStore) target).values.remove("AMAZON");
            ((SdkKeyValueStore) target).values.remove("paymentModes");
            ((SdkKeyValueStore) target).values.remove("paymentMode");
        }

        /**
         * Reads every entry in "SdkPrefs", Base64-decodes each key and value, and merges the
         * results into the store. Each stored value is cast to String, which matches the string
         * entries that saveToPrefs writes.
         */
        public final void restoreFromPrefs(Context context) {
            SdkKeyValueStore store = (SdkKeyValueStore) target;
            SharedPreferences prefs = context.getSharedPreferences("SdkPrefs", Context.MODE_PRIVATE);
            Map<String, String> map = new HashMap<>();
            Map<String, ?> all = prefs.getAll();
            Map<String, String> decoded = new HashMap<>();

            for (String prefKey : all.keySet()) {
                // This reverses the encoding in saveToPrefs; for example, "dG9rZW4=" decodes back
                // to "token" through the default charset.
                String key = new String(Base64.decode(prefKey.getBytes(Charset.defaultCharset()), Base64.NO_WRAP));
                String pref = (String) all.get(prefKey);
                decoded.put(key, new String(Base64.decode(pref.getBytes(Charset.defaultCharset()), Base64.NO_WRAP)));
            }

            for (Map.Entry<String, ?> entry : decoded.entrySet()) {
                Object value = entry.getValue();
                map.put(entry.getKey(), String.valueOf(value));
            }

            // stored values only fill keys that are not already set in memory
            map.putAll(store.values);
            // Example: memory holds token=A and the file holds token=B and orderId=C; map becomes
            // {token=A, orderId=C}, so the store keeps token=A and gains orderId=C.
            store.values.putAll(map);
        }

        @Override
        public final Object provide() {
            return ((FlagPreferences) target).preferences.getString("flag_configuration", "{}");
        }


        /**
         * The three array methods expect target to be the array built by the (arrayCount, size)
         * constructor, and index must lie in 0 to arrayCount-1; secondary is passed through to the
         * chosen entry.
         */
        public final float getValue(int index, int secondary) {
            return ((v_2[]) target)[index].a(secondary);
        }

        /**
         * Writes through the entry's b field cast to Float[], so secondary must lie within that
         * array's bounds.
         */
        public final void setValue(int index, int secondary, float value) {
            ((Float[]) ((v_2[]) target)[index].b)[secondary] = value;
        }

        public final v_2 getEntry(int index) {
            return ((v_2[]) target)[index];
        }


        /**
         * Copies every entry of the given map into the target map, overwriting values for keys
         * already present.
         */
        public final void putAll(ConcurrentMap map) {
            ((ConcurrentMap) target).putAll(map);
        }

        /**
         * A null value is stored as the empty string, because the ConcurrentHashMap that the
         * kind-11 int constructor creates rejects null values; for example, setParamDelim("a",
         * null) stores "a" mapped to "".
         */
        public final void setParamDelim(String key, String value) {
            String nonNullValue = value == null ? "" : value;
            ConcurrentMap put = ((ConcurrentMap) target);
            put.put(key, nonNullValue);
        }

        /**
         * Chooses a default target for the role: kind 11 gets a new concurrent map, kind 4 the
         * shared store instance, kind 8 none, so target stays null until it is set, and every
         * other kind a new DefaultHolder.
         */
        public PaymentCallbackHandler(int kind) {
            this.kind = kind;
            switch (kind) {
                case 8: {
                    break;
                }
                case 11: {
                    target = new ConcurrentHashMap<>();
                    break;
                }
                case 4: {
                    target = SdkKeyValueStore.getInstance();
                    break;
                }
                default: {
                    target = new DefaultHolder();
                    break;
                }
            }
        }

        /**
         * Wraps a caller's map as a kind-11 handler, so putAll and setParamDelim write straight
         * into that map.
         */
        public PaymentCallbackHandler(ConcurrentMap map) {
            this.kind = 11;
            this.target = map;
        }

        /**
         * Used for roles whose state the caller supplies, such as a task, an activity, a listener
         * or a preference holder.
         */
        public PaymentCallbackHandler(Object target, int kind) {
            this.kind = kind;
            this.target = target;
        }

        /**
         * Kind 2 fills an array of arrayCount entries, each created with size and 0; for example,
         * (3, 4) gives three entries that getValue, setValue and getEntry index as 0 to 2.
         */
        public PaymentCallbackHandler(int arrayCount, int size) {
            this.kind = 2;
            v_2[] w = new v_2[arrayCount];
            int j = 0;
            while (j < arrayCount) {
                w[j] = new v_2(size, 0);
                ++j;
            }
            target = w;
        }
    }
