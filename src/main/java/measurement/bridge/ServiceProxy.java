/*
 * Client-side proxy turning each MeasurementService call into a Binder transaction on the wrapped
 * IBinder. Each service method gets a parcel from createRequest, which starts it with the
 * service's interface token, writes its arguments in a fixed order and hands it to transact with a
 * code of its own. transact sends it synchronously, surfaces any exception stored in the reply,
 * recycles both parcels and rethrows any failure unchecked. The parcel carries no names, so
 * argument order and codes must match what the remote side reads.
 */
package measurement.bridge;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzcl;

import do_.a_2;

public final class ServiceProxy implements MeasurementService, IInterface {
  /**
   * Binder every transaction goes to; asBinder also returns it.
   */
  public final IBinder remote;

  public final void getMaxUserProperties(String s, BundleCallback bundleCallback) throws RemoteException {
    Parcel request = createRequest();
    request.writeString(s);
    SessionApi.writeInterface(request, bundleCallback);
    // Code 6; like every callback method it returns after the call, so any answer comes only
    // through bundleCallback.
    transact(6, request);
  }

  public final void getConditionalUserProperties(String s, String s2, BundleCallback bundleCallback) throws RemoteException {
    Parcel request = createRequest();
    request.writeString(s);
    request.writeString(s2);
    SessionApi.writeInterface(request, bundleCallback);
    transact(10, request);
  }

  /**
   * Precondition: parcel comes from createRequest and is not used afterwards, because it is
   * recycled here whether the call succeeds or fails.
   */
  public final void transact(int code, Parcel parcel) {
    try {
      Parcel p = Parcel.obtain();
      try {
        // Flags 0 make this a blocking two-way call, so the thread waits for the remote reply.
        remote.transact(code, parcel, p, 0);
        // Throws any exception the remote side recorded in the reply.
        p.readException();
      } finally {
        parcel.recycle();
        p.recycle();
      }
    } catch (Throwable th) {
      // Every failure, including a checked RemoteException, leaves through rethrowUnchecked, so it
      // propagates even though transact declares nothing.
      throw rethrowUnchecked(th);
    }
  }

  /**
   * Screen and activity calls use codes 25 to 30: paused 25, stopped 26, created 27, destroyed 28,
   * setCurrentScreen 29, resumed 30.
   */
  public final void setCurrentScreen(a_2 iObjectWrapper, long tid) throws RemoteException {
    Parcel request = createRequest();
    SessionApi.writeInterface(request, iObjectWrapper);
    request.writeLong(tid);
    transact(29, request);
  }

  public final void getAppInstanceId(BundleCallback bundleCallback) throws RemoteException {
    Parcel request = createRequest();
    SessionApi.writeInterface(request, bundleCallback);
    transact(21, request);
  }

  public final void logEvent(String str, String str2, Bundle bundle, boolean z, boolean z2, long tid) throws RemoteException {
    Parcel request = createRequest();
    request.writeString(str);
    request.writeString(str2);
    SessionApi.writeParcelable(request, bundle);
    // Booleans travel as ints, e.g. z true and z2 false become 1 then 0, before tid.
    request.writeInt(z ? 1 : 0);
    request.writeInt(z2 ? 1 : 0);
    request.writeLong(tid);
    transact(2, request);
  }

  public final void initialize(a_2 iObjectWrapper, zzcl zzcl, long tid) throws RemoteException {
    Parcel request = createRequest();
    SessionApi.writeInterface(request, iObjectWrapper);
    SessionApi.writeParcelable(request, zzcl);
    request.writeLong(tid);
    transact(1, request);
  }

  public final void setUserProperty(String str, String str2, a_2 iObjectWrapper, boolean z, long tid) throws RemoteException {
    Parcel request = createRequest();
    request.writeString(str);
    request.writeString(str2);
    SessionApi.writeInterface(request, iObjectWrapper);
    request.writeInt(z ? 1 : 0);
    request.writeLong(tid);
    transact(4, request);
  }

  public final void notifyActivityStopped(a_2 activity, long timestamp) throws RemoteException {
    Parcel request = createRequest();
    SessionApi.writeInterface(request, activity);
    request.writeLong(timestamp);
    transact(26, request);
  }

  public final void setDefaultEventParameters(Bundle bundle, long tid) throws RemoteException {
    Parcel request = createRequest();
    SessionApi.writeParcelable(request, bundle);
    request.writeLong(tid);
    transact(44, request);
  }

  public final void notifyActivityResumed(a_2 activity, long timestamp) throws RemoteException {
    Parcel request = createRequest();
    SessionApi.writeInterface(request, activity);
    request.writeLong(timestamp);
    transact(30, request);
  }

  /**
   * bundle may be null, as from ActivityCreatedTask; it is written through
   * SessionApi.writeParcelable between the wrapper and tid.
   */
  public final void notifyActivityCreated(a_2 iObjectWrapper, Bundle bundle, long tid) throws RemoteException {
    Parcel request = createRequest();
    SessionApi.writeInterface(request, iObjectWrapper);
    SessionApi.writeParcelable(request, bundle);
    request.writeLong(tid);
    transact(27, request);
  }

  public final void notifyActivityDestroyed(a_2 activity, long timestamp) throws RemoteException {
    Parcel request = createRequest();
    SessionApi.writeInterface(request, activity);
    request.writeLong(timestamp);
    transact(28, request);
  }

  public final void logHealthData(String str, a_2 iObjectWrapper, a_2 iObjectWrapper2, a_2 iObjectWrapper3) throws RemoteException {
    Parcel request = createRequest();
    // A constant int 5 precedes the string on every call; it comes from no argument and is part of
    // this call's layout.
    request.writeInt(5);
    request.writeString(str);
    SessionApi.writeInterface(request, iObjectWrapper);
    SessionApi.writeInterface(request, iObjectWrapper2);
    SessionApi.writeInterface(request, iObjectWrapper3);
    transact(33, request);
  }

  public final void getGmpAppId(BundleCallback bundleCallback) throws RemoteException {
    Parcel request = createRequest();
    SessionApi.writeInterface(request, bundleCallback);
    transact(17, request);
  }

  public final void setMinimumSessionDuration(String s, long tid) throws RemoteException {
    Parcel request = createRequest();
    request.writeString(s);
    request.writeLong(tid);
    transact(24, request);
  }

  public final void setConsent(Bundle bundle, BundleCallback bundleCallback, long tid) throws RemoteException {
    Parcel request = createRequest();
    SessionApi.writeParcelable(request, bundle);
    SessionApi.writeInterface(request, bundleCallback);
    request.writeLong(tid);
    transact(32, request);
  }

  public final void setCurrentScreenName(a_2 iObjectWrapper, String s, String s2, long tid) throws RemoteException {
    Parcel request = createRequest();
    SessionApi.writeInterface(request, iObjectWrapper);
    request.writeString(s);
    request.writeString(s2);
    request.writeLong(tid);
    transact(15, request);
  }

  /**
   * Code 5: both strings, the boolean as int 1 or 0, then the callback.
   */
  public final void getUserProperties(String s, String s2, boolean z, BundleCallback bundleCallback) throws RemoteException {
    Parcel request = createRequest();
    request.writeString(s);
    request.writeString(s2);
    int i = SessionApi.flags;
    request.writeInt(z ? 1 : 0);
    SessionApi.writeInterface(request, bundleCallback);
    transact(5, request);
  }

  public final void notifyActivityPaused(a_2 activity, long timestamp) throws RemoteException {
    Parcel request = createRequest();
    SessionApi.writeInterface(request, activity);
    request.writeLong(timestamp);
    transact(25, request);
  }

  public final void getCachedAppInstanceId(BundleCallback bundleCallback) throws RemoteException {
    Parcel request = createRequest();
    SessionApi.writeInterface(request, bundleCallback);
    transact(22, request);
  }

  public final void getCurrentScreenClass(BundleCallback bundleCallback) throws RemoteException {
    Parcel request = createRequest();
    SessionApi.writeInterface(request, bundleCallback);
    transact(16, request);
  }

  public final void setCurrentScreenCallback(a_2 iObjectWrapper, BundleCallback bundleCallback, long tid) throws RemoteException {
    Parcel request = createRequest();
    SessionApi.writeInterface(request, iObjectWrapper);
    SessionApi.writeInterface(request, bundleCallback);
    request.writeLong(tid);
    transact(31, request);
  }

  public final void setUserId(String s, long tid) throws RemoteException {
    Parcel request = createRequest();
    request.writeString(s);
    request.writeLong(tid);
    transact(23, request);
  }

  public final void setConditionalUserProperty(Bundle bundle, long tid) throws RemoteException {
    Parcel request = createRequest();
    SessionApi.writeParcelable(request, bundle);
    request.writeLong(tid);
    transact(8, request);
  }

  public final void getAppId(BundleCallback bundleCallback) throws RemoteException {
    Parcel request = createRequest();
    SessionApi.writeInterface(request, bundleCallback);
    transact(19, request);
  }

  /**
   * Each call gets a fresh pooled parcel from Parcel.obtain, and transact returns it to the pool.
   */
  public final Parcel createRequest() {
    Parcel p = Parcel.obtain();
    // Must come first so a receiving enforceInterface check, like the one in BundleReceiverStub,
    // finds the matching descriptor.
    p.writeInterfaceToken("com.google.android.gms.measurement.api.internal.IAppMeasurementDynamiteService");
    return p;
  }

  public final void setEventParameters(String str, String str2, Bundle bundle) throws RemoteException {
    Parcel request = createRequest();
    request.writeString(str);
    request.writeString(str2);
    SessionApi.writeParcelable(request, bundle);
    transact(9, request);
  }

  /**
   * The binder is stored unchecked; a null one surfaces as a NullPointerException, rethrown from
   * the first transact.
   */
  public ServiceProxy(IBinder iBinder) {
    remote = iBinder;
  }

  public final IBinder asBinder() {
    return this.remote;
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
    // The cast to T is erased at run time, so the original throwable, checked or not, is thrown
    // unchanged and the method never returns.
    throw (T) th;
  }
}
