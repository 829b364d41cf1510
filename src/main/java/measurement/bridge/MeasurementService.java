/*
 * Binder interface of the remote measurement service; ServiceProxy implements it by writing each
 * call into a parcel with its own transaction code. Methods taking a BundleCallback return
 * nothing, so their answer can only come back through that callback, which BundleFuture
 * implements. Activity lifecycle methods get the Activity wrapped as an a_2 plus a long timestamp,
 * and every method declares RemoteException.
 */
package measurement.bridge;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzcl;

import do_.a_2;

public interface MeasurementService extends IInterface {
  
  void getMaxUserProperties(String s, BundleCallback bundleCallback) throws RemoteException;

  void getConditionalUserProperties(String s, String s2, BundleCallback bundleCallback) throws RemoteException;

  void setCurrentScreen(a_2 iObjectWrapper, long tid) throws RemoteException;

  void getAppInstanceId(BundleCallback bundleCallback) throws RemoteException;

  /**
   * ServiceProxy sends both booleans as int 1 or 0, followed by tid.
   */
  void logEvent(String str, String str2, Bundle extras, boolean z, boolean z2, long tid) throws RemoteException;

  void initialize(a_2 iObjectWrapper, zzcl zzcl, long tid) throws RemoteException;

  void setUserProperty(String str, String str2, a_2 iObjectWrapper, boolean z, long tid) throws RemoteException;

  void notifyActivityStopped(a_2 activity, long timestamp) throws RemoteException;

  void setDefaultEventParameters(Bundle bundle, long tid) throws RemoteException;

  void notifyActivityResumed(a_2 activity, long timestamp) throws RemoteException;

  /**
   * bundle may be null; ActivityCreatedTask passes null when the activity had no extras.
   */
  void notifyActivityCreated(a_2 iObjectWrapper, Bundle bundle, long tid) throws RemoteException;

  void notifyActivityDestroyed(a_2 activity, long timestamp) throws RemoteException;

  /**
   * No timestamp here; ServiceProxy also writes a fixed int before the string.
   */
  void logHealthData(String str, a_2 iObjectWrapper, a_2 iObjectWrapper2, a_2 iObjectWrapper3) throws RemoteException;

  void getGmpAppId(BundleCallback bundleCallback) throws RemoteException;

  void setMinimumSessionDuration(String s, long tid) throws RemoteException;

  void setConsent(Bundle bundle, BundleCallback bundleCallback, long tid) throws RemoteException;

  void setCurrentScreenName(a_2 iObjectWrapper, String s, String s2, long tid) throws RemoteException;

  /**
   * The boolean precedes the callback in the parcel, as int 1 or 0.
   */
  void getUserProperties(String s, String s2, boolean z, BundleCallback bundleCallback) throws RemoteException;

  void notifyActivityPaused(a_2 activity, long timestamp) throws RemoteException;

  void getCachedAppInstanceId(BundleCallback bundleCallback) throws RemoteException;

  void getCurrentScreenClass(BundleCallback bundleCallback) throws RemoteException;

  void setCurrentScreenCallback(a_2 iObjectWrapper, BundleCallback bundleCallback, long tid) throws RemoteException;

  void setUserId(String s, long tid) throws RemoteException;

  void setConditionalUserProperty(Bundle bundle, long tid) throws RemoteException;

  void getAppId(BundleCallback bundleCallback) throws RemoteException;

  /**
   * Called by SendEventTask; it carries no timestamp, unlike setDefaultEventParameters.
   */
  void setEventParameters(String str, String str2, Bundle extras) throws RemoteException;
}
