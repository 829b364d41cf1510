/*
 * Server side of a measurement binder interface. onTransact decodes transaction codes 1 to 19,
 * reads arguments in the order the caller wrote them and hands each request to the
 * MeasurementBridge held by this object's source. Every call casts this to AndroidIdSource, so
 * only such a subclass can serve it. Calls that only record data queue a task and reply at once.
 * Calls that return data queue a task with a BundleFuture, block the binder thread until it is
 * filled or a timeout passes, then substitute a fallback.
 */
package ads.binder;

import android.app.Activity;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import dynamic.RemoteObject;
import dynamic.Wrapper;
import measurement.AppIdTask;
import measurement.bridge.BundleFuture;
import measurement.ConfigTask;
import measurement.GetMaxUserPropertiesTask;
import measurement.IdTask;
import measurement.LogEventTask;
import measurement.MeasurementBridge;
import measurement.bridge.MultiEventTask;
import measurement.ScreenNameTask;
import measurement.bridge.SendEventTask;
import measurement.bridge.SendEventWithCallbackTask;
import measurement.SetCurrentScreenTask;
import measurement.SetUserPropertyTask;
import measurement.UserPropertiesTask;

public abstract class MeasurementProxyStub extends AdapterStubBase implements MeasurementListener {

    public MeasurementProxyStub() {
        super("com.google.android.gms.ads.measurement.IAppMeasurementProxy");
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) throws RemoteException {
        // map builds case 5's reply; activity and unwrap hold the optional objects unwrapped for
        // cases 15 and 4.
        Map map;
        Activity activity = null;
        Object unwrap;
        switch (code) {
            case 1:
                // Arguments are read and finishRead is called before the bridge is touched; cases
                // that take no arguments skip finishRead.
                Bundle bundle = (Bundle) ParcelUtil.readParcelable(data, Bundle.CREATOR);
                ParcelUtil.finishRead(data);
                // The bridge is fetched from source afresh on every call, not cached in this stub.
                MeasurementBridge iAppMeasurementProxy = (MeasurementBridge) ((AndroidIdSource) this).source.bridge;
                // With false the processed bundle is discarded, unlike case 2.
                iAppMeasurementProxy.processBundle(bundle, false);
                reply.writeNoException();
                break;
            case 2:
                Bundle bundle2 = (Bundle) ParcelUtil.readParcelable(data, Bundle.CREATOR);
                ParcelUtil.finishRead(data);
                MeasurementBridge iAppMeasurementProxy2 = (MeasurementBridge) ((AndroidIdSource) this).source.bridge;
                // With true the processed bundle is written after the no-exception marker.
                Bundle processBundle = iAppMeasurementProxy2.processBundle(bundle2, true);
                reply.writeNoException();
                ParcelUtil.writeParcelable(reply, processBundle);
                break;
            case 3:
                String readString = data.readString();
                String readString2 = data.readString();
                Bundle bundle3 = (Bundle) ParcelUtil.readParcelable(data, Bundle.CREATOR);
                ParcelUtil.finishRead(data);
                MeasurementBridge iAppMeasurementProxy3 = (MeasurementBridge) ((AndroidIdSource) this).source.bridge;
                // The task is only queued; the reply does not wait for it to run.
                iAppMeasurementProxy3.execute(new LogEventTask(iAppMeasurementProxy3, readString, readString2, bundle3));
                reply.writeNoException();
                break;
            case 4:
                String readString3 = data.readString();
                String readString4 = data.readString();
                RemoteObject asInterface = RemoteObject.Stub.asInterface(data.readStrongBinder());
                ParcelUtil.finishRead(data);
                AndroidIdSource androidIdSource = (AndroidIdSource) this;
                // A null binder gives a null value instead of being unwrapped.
                if (asInterface == null) {
                    unwrap = null;
                } else {
                    unwrap = Wrapper.unwrap(asInterface);
                }
                MeasurementBridge iAppMeasurementProxy4 = (MeasurementBridge) androidIdSource.source.bridge;
                iAppMeasurementProxy4.execute(new SetUserPropertyTask(iAppMeasurementProxy4, readString3, readString4, unwrap));
                reply.writeNoException();
                break;
            case 5:
                String readString5 = data.readString();
                String readString6 = data.readString();
                ClassLoader classLoader = ParcelUtil.classLoader;
                // Booleans arrive as ints, and any nonzero value is true.
                boolean z = data.readInt() != 0;
                ParcelUtil.finishRead(data);
                MeasurementBridge iAppMeasurementProxy5 = (MeasurementBridge) ((AndroidIdSource) this).source.bridge;
                BundleFuture bundleFuture = new BundleFuture();
                iAppMeasurementProxy5.execute(new UserPropertiesTask(iAppMeasurementProxy5, readString5, readString6, z, bundleFuture));
                // Waits with a timeout of 5000; a null or empty result replies an empty map.
                BaseBundle awaitResult = bundleFuture.awaitResult(5000);
                if (awaitResult == null || awaitResult.size() == 0) {
                    map = Collections.emptyMap();
                } else {
                    map = new HashMap(awaitResult.size());
                    for (String str : awaitResult.keySet()) {
                        Object obj = awaitResult.get(str);
                        // Only Double, Long and String values survive. A result of {a=1L, b=true,
                        // c=2} replies {a=1}, dropping the boolean and the Integer.
                        if ((obj instanceof Double) || (obj instanceof Long) || (obj instanceof String)) {
                            map.put(str, obj);
                        }
                    }
                }
                reply.writeNoException();
                reply.writeMap(map);
                break;
            case 6:
                String readString7 = data.readString();
                ParcelUtil.finishRead(data);
                MeasurementBridge iAppMeasurementProxy6 = (MeasurementBridge) ((AndroidIdSource) this).source.bridge;
                BundleFuture bundleFuture2 = new BundleFuture();
                iAppMeasurementProxy6.execute(new GetMaxUserPropertiesTask(iAppMeasurementProxy6, readString7, bundleFuture2));
                // Waits with a timeout of 10000; if no Integer comes back, 25 is replied.
                Integer num = (Integer) BundleFuture.extractTypedValue(bundleFuture2.awaitResult(10000), Integer.class);
                int intValue = num == null ? 25 : num.intValue();
                reply.writeNoException();
                reply.writeInt(intValue);
                break;
            case 7:
                Bundle bundle4 = (Bundle) ParcelUtil.readParcelable(data, Bundle.CREATOR);
                ParcelUtil.finishRead(data);
                MeasurementBridge iAppMeasurementProxy7 = (MeasurementBridge) ((AndroidIdSource) this).source.bridge;
                // MultiEventTask in mode 0; case 19 passes the same kind of bundle in mode 1.
                iAppMeasurementProxy7.execute(new MultiEventTask(iAppMeasurementProxy7, bundle4, 0));
                reply.writeNoException();
                break;
            case 8:
                String readString8 = data.readString();
                String readString9 = data.readString();
                Bundle bundle5 = (Bundle) ParcelUtil.readParcelable(data, Bundle.CREATOR);
                ParcelUtil.finishRead(data);
                MeasurementBridge iAppMeasurementProxy8 = (MeasurementBridge) ((AndroidIdSource) this).source.bridge;
                // Queued without waiting, like case 3, but through SendEventTask.
                iAppMeasurementProxy8.execute(new SendEventTask(iAppMeasurementProxy8, readString8, readString9, bundle5));
                reply.writeNoException();
                break;
            case 9:
                String readString10 = data.readString();
                String readString11 = data.readString();
                ParcelUtil.finishRead(data);
                MeasurementBridge iAppMeasurementProxy9 = (MeasurementBridge) ((AndroidIdSource) this).source.bridge;
                BundleFuture bundleFuture3 = new BundleFuture();
                iAppMeasurementProxy9.execute(new SendEventWithCallbackTask(iAppMeasurementProxy9, readString10, readString11, bundleFuture3));
                // A null result replies an empty list instead of null.
                List list = (List) BundleFuture.extractTypedValue(bundleFuture3.awaitResult(5000), List.class);
                if (list == null) {
                    list = Collections.emptyList();
                }
                reply.writeNoException();
                reply.writeList(list);
                break;
            case 10:
                MeasurementBridge iAppMeasurementProxy10 = (MeasurementBridge) ((AndroidIdSource) this).source.bridge;
                BundleFuture bundleFuture4 = new BundleFuture();
                iAppMeasurementProxy10.execute(new AppIdTask(iAppMeasurementProxy10, bundleFuture4));
                // The shortest wait here, a timeout of 50; the string is written as received.
                String awaitStringResult = bundleFuture4.awaitStringResult(50);
                reply.writeNoException();
                reply.writeString(awaitStringResult);
                break;
            case 11:
                MeasurementBridge iAppMeasurementProxy11 = (MeasurementBridge) ((AndroidIdSource) this).source.bridge;
                BundleFuture bundleFuture5 = new BundleFuture();
                iAppMeasurementProxy11.execute(new ScreenNameTask(iAppMeasurementProxy11, bundleFuture5, 0));
                // ScreenNameTask in mode 0 here and mode 1 in case 17; both wait with a timeout of
                // 500.
                String awaitStringResult2 = bundleFuture5.awaitStringResult(500);
                reply.writeNoException();
                reply.writeString(awaitStringResult2);
                break;
            case 12:
                MeasurementBridge iAppMeasurementProxy12 = (MeasurementBridge) ((AndroidIdSource) this).source.bridge;
                BundleFuture bundleFuture6 = new BundleFuture();
                iAppMeasurementProxy12.execute(new ConfigTask(iAppMeasurementProxy12, bundleFuture6, 1));
                // Waits with a timeout of 500 for a Long.
                Long l = (Long) BundleFuture.extractTypedValue(bundleFuture6.awaitResult(500), Long.class);
                long id;
                if (l == null) {
                    // no value arrived in time: generate one locally
                    long seed = System.nanoTime() ^ System.currentTimeMillis();
                    // Adding the incremented counter separates fallbacks that draw the same random
                    // value. With idCounter at 4, the id is the random long plus 5, and the sum
                    // wraps on overflow.
                    id = new Random(seed).nextLong() + ++iAppMeasurementProxy12.idCounter;
                } else {
                    id = l.longValue();
                }
                reply.writeNoException();
                reply.writeLong(id);
                break;
            case 13:
                String readString12 = data.readString();
                ParcelUtil.finishRead(data);
                MeasurementBridge iAppMeasurementProxy13 = (MeasurementBridge) ((AndroidIdSource) this).source.bridge;
                // Same task class as case 12, but given a string and mode 0, and not awaited.
                iAppMeasurementProxy13.execute(new ConfigTask(iAppMeasurementProxy13, readString12, 0));
                reply.writeNoException();
                break;
            case 14:
                String readString13 = data.readString();
                ParcelUtil.finishRead(data);
                MeasurementBridge iAppMeasurementProxy14 = (MeasurementBridge) ((AndroidIdSource) this).source.bridge;
                // IdTask with a string in mode 0, not awaited; case 16 uses mode 1 and waits for a
                // string.
                iAppMeasurementProxy14.execute(new IdTask(iAppMeasurementProxy14, readString13, 0));
                reply.writeNoException();
                break;
            case 15:
                RemoteObject asInterface2 = RemoteObject.Stub.asInterface(data.readStrongBinder());
                String readString14 = data.readString();
                String readString15 = data.readString();
                ParcelUtil.finishRead(data);
                AndroidIdSource androidIdSource2 = (AndroidIdSource) this;
                // Without a binder the task gets a null activity; otherwise the unwrapped object
                // must be an Activity or the cast throws.
                if (asInterface2 != null) {
                    activity = (Activity) Wrapper.unwrap(asInterface2);
                }
                MeasurementBridge iAppMeasurementProxy15 = (MeasurementBridge) androidIdSource2.source.bridge;
                iAppMeasurementProxy15.execute(new SetCurrentScreenTask(iAppMeasurementProxy15, activity, readString14, readString15));
                reply.writeNoException();
                break;
            case 16:
                MeasurementBridge iAppMeasurementProxy16 = (MeasurementBridge) ((AndroidIdSource) this).source.bridge;
                BundleFuture bundleFuture7 = new BundleFuture();
                iAppMeasurementProxy16.execute(new IdTask(iAppMeasurementProxy16, bundleFuture7, 1));
                String awaitStringResult3 = bundleFuture7.awaitStringResult(500);
                reply.writeNoException();
                reply.writeString(awaitStringResult3);
                break;
            case 17:
                MeasurementBridge iAppMeasurementProxy17 = (MeasurementBridge) ((AndroidIdSource) this).source.bridge;
                BundleFuture bundleFuture8 = new BundleFuture();
                iAppMeasurementProxy17.execute(new ScreenNameTask(iAppMeasurementProxy17, bundleFuture8, 1));
                String awaitStringResult4 = bundleFuture8.awaitStringResult(500);
                reply.writeNoException();
                reply.writeString(awaitStringResult4);
                break;
            case 18:
                // Reads the bridge's appInstanceId field directly, with no task and no wait.
                String str2 = ((MeasurementBridge) ((AndroidIdSource) this).source.bridge).appInstanceId;
                reply.writeNoException();
                reply.writeString(str2);
                break;
            case 19:
                Bundle bundle6 = (Bundle) ParcelUtil.readParcelable(data, Bundle.CREATOR);
                ParcelUtil.finishRead(data);
                MeasurementBridge iAppMeasurementProxy18 = (MeasurementBridge) ((AndroidIdSource) this).source.bridge;
                iAppMeasurementProxy18.execute(new MultiEventTask(iAppMeasurementProxy18, bundle6, 1));
                reply.writeNoException();
                break;
            default:
                // Unrecognised codes return false so the caller can treat the transaction as
                // unhandled.
                return false;
        }
        return true;
    }
}
