/*
 * Receives binder transactions for the IMediationAdapter interface and turns each numbered call
 * into work on the MediationAdapterWrapper that this stub is cast to, or on the adapter object
 * that wrapper holds. handleTransaction reads the arguments from the input parcel in a fixed
 * order, rebuilds callback objects from strong binders, and calls ParcelUtil.enforceNoDataAvail
 * before doing any work. It then chooses a path by testing which adapter interfaces the object
 * implements: the legacy banner, interstitial and native ones, ProxyableAdapter, or the optional
 * lifecycle, show, immersive and video interfaces. Every successful reply starts with
 * writeNoException followed by any result, and failures surface as RemoteException. Some state is
 * shared across calls on the wrapper: code 10 stores a context and listener that code 13 reports
 * on, and native requests (code 14) store a callbacks object that codes 24 and 27 read back.
 */
package ads.binder;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.ads.internal.client.zzl;
import com.google.android.gms.ads.internal.client.zzq;
import com.google.android.gms.ads.mediation.MediationBannerAdapter;
import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;
import com.google.android.gms.ads.mediation.MediationNativeAdapter;
import com.google.android.gms.internal.ads.zzbdl;
import com.google.android.gms.internal.ads.zzbjv;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import AdFormatPackage.AdFormat;
import AdFormatPackage.InterscrollerSize;
import AdapterConfigPackage.AdapterInitOption;
import AdapterPackage.AppOpenAdRequest;
import AdapterPackage.ImmersiveModeAdapter;
import AdapterPackage.InterscrollerAdRequest;
import AdapterPackage.LifecycleAdapter;
import AdapterPackage.NativeAdRequest;
import AdapterPackage.ProxyableAdapter;
import AdapterPackage.RewardedAdRequest;
import AdapterPackage.ShowableAdapter;
import AdapterPackage.VideoControllerProvider;
import CallbackPackage.MediationCallback;
import InitializationPackage.ConfigSource;
import NativeAdDataPackage.NativeAdData;
import ObjectWrapperPackage.IObjectWrapper;
import ObjectWrapperPackage.ObjectWrapper;
import VideoControllerPackage.VideoController;

/**
 * Binder stub that dispatches IMediationAdapter transactions to the wrapped mediation adapter.
 */
public abstract class MediationAdapterStub extends AdapterStubBase {
    /**
     * Passes the interface descriptor string up to AdapterStubBase. The constructor takes no
     * adapter; the adapter object is later read from the adapter field of the
     * MediationAdapterWrapper subclass.
     */
    public MediationAdapterStub() {
        super("com.google.android.gms.ads.internal.mediation.client.IMediationAdapter");
    }

    /**
     * This method dispatches calls from a remote stub.
     *
     * @param transactionCode Identifies which method to dispatch based on the remote.
     * @param inputParcel The input IPC parcel.
     * @param outputParcel The output IPC parcel.
     * @return True if the remote method was known and successfully dispatched.
     * @throws RemoteException for any exception thrown by the code which executed based on the
     * received IPC event.
     */
    @Override
    public final boolean handleTransaction(
            int transactionCode, Parcel inputParcel, Parcel outputParcel)
            throws RemoteException {
        // Each code maps to one interface method. Any code with no case here, such as 29 or
        // anything above 39, reaches default and returns false, which the javadoc above defines as
        // an unknown call. Every handled case returns true, either by breaking to the final return
        // or, for code 37, by returning directly. Parcel reads are positional, so each case must
        // read its arguments in exactly the order the caller wrote them.
        switch (transactionCode) {
            case 1: { // Request banner ad.
                // Reads, in order: a context wrapper binder, a zzq parcelable, a zzl request, a
                // custom data string and a listener binder. This variant carries no second string,
                // so requestBannerAd receives null where code 6 passes its server data.
                IObjectWrapper contextWrapper =
                        IObjectWrapper.ObjectWrapperStub.asInterface(inputParcel.readStrongBinder());
                Parcelable.Creator<zzq> bannerAdCreator = zzq.CREATOR;
                zzq bannerAd = (zzq) ParcelUtil.readParcelable(inputParcel, bannerAdCreator);
                Parcelable.Creator<zzl> adRequestCreator = zzl.CREATOR;
                zzl adRequest = (zzl) ParcelUtil.readParcelable(inputParcel, adRequestCreator);
                final String customData = inputParcel.readString();
                MediationAdapterListener listener = null;
                IBinder bannerAdListenerBinder = inputParcel.readStrongBinder();
                // A null listener binder is allowed and passes a null listener through. Otherwise,
                // queryLocalInterface returns the listener object itself when the binder lives in
                // this process under the matching descriptor, and a proxy is built around the
                // binder only for a remote caller. The same choice repeats in codes 3, 6, 7, 14,
                // 28, 32, 35 and 38.
                if (bannerAdListenerBinder == null) {
                    listener = null;
                }
                else {
                    IInterface iface =
                            bannerAdListenerBinder.queryLocalInterface(
                                    "com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
                    if (iface instanceof MediationAdapterListener) {
                        listener = (MediationAdapterListener) iface;
                    }
                    else { listener = new MediationAdapterListenerProxy(bannerAdListenerBinder); }
                }
                // Runs after the last read and before any adapter or wrapper call. A new argument
                // has to be read before this line to keep that order.
                ParcelUtil.enforceNoDataAvail(inputParcel);
                ((MediationAdapterWrapper) this)
                        .requestBannerAd(contextWrapper, bannerAd, adRequest, customData, null, listener);
                // In a binder reply the exception header comes before any payload, and the caller
                // reads it first. This call has no payload after it.
                outputParcel.writeNoException();
                break;
            }
            case 2: { // Get banner adapter view.
                // Answers with the adapter's view wrapped in an ObjectWrapper. A legacy banner
                // adapter supplies its view. A ProxyableAdapter has no view to give here, so the
                // caller gets a wrapper around null instead of an error. Any other adapter type is
                // logged as a class mismatch and fails.
                MediationAdapterWrapper mediationAdapterWrapper = (MediationAdapterWrapper) this;
                ObjectWrapper wrappedAdView;
                Object adapter = mediationAdapterWrapper.adapter;
                // MediationBannerAdapter is tested first, so an object that implements both it and
                // ProxyableAdapter takes the legacy path and returns its banner view.
                if (adapter instanceof MediationBannerAdapter) {
                    try {
                        View adView = ((MediationBannerAdapter) adapter).getBannerView();
                        wrappedAdView = new ObjectWrapper(adView);
                    }
                    catch (Throwable remoteEx) {
                        // Any Throwable from getBannerView, runtime errors included, is converted
                        // by RemoteExceptionFactory and thrown. The remote caller then sees a
                        // RemoteException and no reply payload.
                        throw RemoteExceptionFactory.createRemoteException("", remoteEx);
                    }
                }
                else if (adapter instanceof ProxyableAdapter) {
                    wrappedAdView = new ObjectWrapper(null);
                }
                else {
                    AdLog.error(
                            MediationBannerAdapter.class.getCanonicalName() + " or "
                                    + ProxyableAdapter.class.getCanonicalName()
                                    + " #009 Class mismatch: "
                                    + mediationAdapterWrapper.adapter.getClass().getCanonicalName());
                    // Nothing is written to the reply on this path. The thrown RemoteException
                    // takes the place of writeNoException and the view.
                    throw new RemoteException();
                }
                outputParcel.writeNoException();
                // The view wrapper goes after the exception header, and the caller reads the two
                // in that order.
                ParcelUtil.writeParcelable(outputParcel, wrappedAdView);
                break;
            }
            case 3: { // Request interstitial ad.
                // Uses the code 1 layout without the zzq parcelable: context binder, zzl request,
                // custom data, then listener binder. Server data is passed as null, unlike code 7.
                IObjectWrapper contextWrapper =
                        IObjectWrapper.ObjectWrapperStub.asInterface(inputParcel.readStrongBinder());
                Parcelable.Creator<zzl> adRequestCreator = zzl.CREATOR;
                zzl adRequest = (zzl) ParcelUtil.readParcelable(inputParcel, adRequestCreator);
                final String customData = inputParcel.readString();
                MediationAdapterListener listener = null;
                IBinder binder = inputParcel.readStrongBinder();
                if (binder == null) {
                    listener = null;
                }
                else {
                    IInterface iface =
                            binder.queryLocalInterface(
                                    "com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
                    if (iface instanceof MediationAdapterListener) {
                        listener = (MediationAdapterListener) iface;
                    }
                    else { listener = new MediationAdapterListenerProxy(binder); }
                }
                ParcelUtil.enforceNoDataAvail(inputParcel);
                ((MediationAdapterWrapper) this)
                        .requestInterstitialAd(contextWrapper, adRequest, customData, null, listener);
                outputParcel.writeNoException();
                break;
            }
            case 4: { // Show interstitial ad.
                // Delegates directly, with no adapter type check in this stub. Code 37 performs
                // the same show but checks the adapter type first.
                MediationAdapterWrapper mediationAdapterWrapper = (MediationAdapterWrapper) this;
                mediationAdapterWrapper.showInterstitial();
                outputParcel.writeNoException();
                break;
            }
            case 5: { // Destroy adapter.
                MediationAdapterWrapper mediationAdapterWrapper = (MediationAdapterWrapper) this;
                // Destroy, pause (code 8) and resume (code 9) share one shape. An adapter that is
                // not a LifecycleAdapter makes the call a silent success with an empty reply. An
                // exception thrown inside the lifecycle method is wrapped and rethrown, so the
                // caller gets a RemoteException instead.
                Object adapter = mediationAdapterWrapper.adapter;
                if (adapter instanceof LifecycleAdapter) {
                    // onDestroy is forwarded as it arrives. Nothing on the wrapper is cleared
                    // here, so the wrapper's stored listener and callbacks remain set after a
                    // destroy.
                    try { ((LifecycleAdapter) adapter).onDestroy(); }
                    catch (Throwable remoteEx) {
                        throw RemoteExceptionFactory.createRemoteException("", remoteEx);
                    }
                }
                outputParcel.writeNoException();
                break;
            }
            case 6: { // Request banner ad (with server parameter).
                // Same reads as code 1 plus a second string directly after the custom data,
                // forwarded as the server data argument of requestBannerAd.
                IObjectWrapper contextWrapper =
                        IObjectWrapper.ObjectWrapperStub.asInterface(inputParcel.readStrongBinder());
                Parcelable.Creator<zzq> bannerAdCreator = zzq.CREATOR;
                zzq bannerAd = (zzq) ParcelUtil.readParcelable(inputParcel, bannerAdCreator);
                Parcelable.Creator<zzl> adRequestCreator = zzl.CREATOR;
                zzl adRequest = (zzl) ParcelUtil.readParcelable(inputParcel, adRequestCreator);
                final String customData = inputParcel.readString();
                // The two readString calls are distinguished only by position. Swapping them would
                // silently swap the custom data and server data values.
                final String serverData = inputParcel.readString();
                MediationAdapterListener listener = null;
                IBinder bannerAdListenerBinder = inputParcel.readStrongBinder();
                if (bannerAdListenerBinder == null) {
                    listener = null;
                }
                else {
                    IInterface iface =
                            bannerAdListenerBinder.queryLocalInterface(
                                    "com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
                    if (iface instanceof MediationAdapterListener) {
                        listener = (MediationAdapterListener) iface;
                    }
                    else { listener = new MediationAdapterListenerProxy(bannerAdListenerBinder); }
                }
                ParcelUtil.enforceNoDataAvail(inputParcel);
                ((MediationAdapterWrapper) this)
                        .requestBannerAd(contextWrapper, bannerAd, adRequest, customData, serverData, listener);
                outputParcel.writeNoException();
                break;
            }
            case 7: { // Request interstitial ad (with server parameter).
                // Adds a server data string to the code 3 layout, read directly after the custom
                // data and forwarded to requestInterstitialAd in the position where code 3 passes
                // null.
                IObjectWrapper contextWrapper =
                        IObjectWrapper.ObjectWrapperStub.asInterface(inputParcel.readStrongBinder());
                Parcelable.Creator<zzl> adRequestCreator = zzl.CREATOR;
                zzl adRequest = (zzl) ParcelUtil.readParcelable(inputParcel, adRequestCreator);
                final String customData = inputParcel.readString();
                final String serverData = inputParcel.readString();
                MediationAdapterListener listener = null;
                IBinder binder = inputParcel.readStrongBinder();
                if (binder == null) {
                    listener = null;
                }
                else {
                    IInterface iface =
                            binder.queryLocalInterface(
                                    "com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
                    if (iface instanceof MediationAdapterListener) {
                        listener = (MediationAdapterListener) iface;
                    }
                    else { listener = new MediationAdapterListenerProxy(binder); }
                }
                ParcelUtil.enforceNoDataAvail(inputParcel);
                ((MediationAdapterWrapper) this)
                        .requestInterstitialAd(contextWrapper, adRequest, customData, serverData, listener);
                outputParcel.writeNoException();
                break;
            }
            case 8: { // Pause adapter.
                // The stub enforces no pairing between pause and resume. Each call is forwarded as
                // it arrives, and nothing is recorded on the wrapper.
                MediationAdapterWrapper mediationAdapterWrapper = (MediationAdapterWrapper) this;
                Object adapter = mediationAdapterWrapper.adapter;
                if (adapter instanceof LifecycleAdapter) {
                    try { ((LifecycleAdapter) adapter).onPause(); }
                    catch (Throwable remoteEx) {
                        throw RemoteExceptionFactory.createRemoteException("", remoteEx);
                    }
                }
                outputParcel.writeNoException();
                break;
            }
            case 9: { // Resume adapter.
                MediationAdapterWrapper mediationAdapterWrapper = (MediationAdapterWrapper) this;
                Object adapter = mediationAdapterWrapper.adapter;
                if (adapter instanceof LifecycleAdapter) {
                    try { ((LifecycleAdapter) adapter).onResume(); }
                    catch (Throwable remoteEx) {
                        throw RemoteExceptionFactory.createRemoteException("", remoteEx);
                    }
                }
                outputParcel.writeNoException();
                break;
            }
            case 10: { // Initialize rewarded video adapter.
                // Reads, in order: a context binder, a zzl request, a string, the rewarded
                // listener binder, and another string. Neither string is kept; both are read so
                // that the listener binder and the end-of-data check line up with the caller's
                // layout.
                IObjectWrapper contextWrapper =
                        IObjectWrapper.ObjectWrapperStub.asInterface(inputParcel.readStrongBinder());
                Parcelable.Creator<zzl> adRequestCreator = zzl.CREATOR;
                zzl adRequest = (zzl) ParcelUtil.readParcelable(inputParcel, adRequestCreator);
                // This string sits between the request and the listener binder, so it has to be
                // consumed even though its value is dropped.
                inputParcel.readString();
                // The rewarded listener comes through
                // MediationRewardedVideoAdListenerStub.asInterface instead of the inline
                // queryLocalInterface check used for IMediationAdapterListener.
                final MediationRewardedVideoAdListener rewardedAdListener =
                        MediationRewardedVideoAdListenerStub
                                .asInterface(inputParcel.readStrongBinder());
                inputParcel.readString();
                ParcelUtil.enforceNoDataAvail(inputParcel);
                MediationAdapterWrapper mediationAdapterWrapper = (MediationAdapterWrapper) this;
                Object adapter = mediationAdapterWrapper.adapter;
                // For a ProxyableAdapter, the context and listener are stored on the wrapper,
                // where code 13 finds them. The adapter object itself is then sent back to the
                // listener through onAdLoaded, wrapped in an ObjectWrapper.
                if (adapter instanceof ProxyableAdapter) {
                    mediationAdapterWrapper.contextWrapper = contextWrapper;
                    mediationAdapterWrapper.rewardedListener = rewardedAdListener;
                    rewardedAdListener.onAdLoaded(new ObjectWrapper(adapter));
                    outputParcel.writeNoException();
                    break;
                }
                AdLog.error(
                        ProxyableAdapter.class.getCanonicalName()
                                + " #009 Class mismatch: "
                                + mediationAdapterWrapper.adapter.getClass().getCanonicalName());
                // Other adapter types are logged as a class mismatch and fail. Nothing is stored
                // on the wrapper on this path.
                throw new RemoteException();
            }
            case 11: { // Request rewarded ad.
                // Reads only the zzl request and one string and hands both to requestRewardedAd.
                // No context or listener is read for this code.
                Parcelable.Creator<zzl> adRequestCreator = zzl.CREATOR;
                zzl adRequest = (zzl) ParcelUtil.readParcelable(inputParcel, adRequestCreator);
                String customData = inputParcel.readString();
                ParcelUtil.enforceNoDataAvail(inputParcel);
                ((MediationAdapterWrapper) this).requestRewardedAd(adRequest, customData);
                outputParcel.writeNoException();
                break;
            }
            case 12: { // Show rewarded ad.
                // This code never succeeds. A ProxyableAdapter gets a warning and a
                // RemoteException; any other type gets a class mismatch error and a
                // RemoteException. No reply is written on either path.
                MediationAdapterWrapper mediationAdapterWrapper = (MediationAdapterWrapper) this;
                if (mediationAdapterWrapper.adapter instanceof ProxyableAdapter) {
                    AdLog.warn("Can not show null mediated rewarded ad.");
                    throw new RemoteException();
                }
                AdLog.error(
                        ProxyableAdapter.class.getCanonicalName()
                                + " #009 Class mismatch: "
                                + mediationAdapterWrapper.adapter.getClass().getCanonicalName());
                throw new RemoteException();
            }
            case 13: { // Whether a rewarded video listener is set.
                MediationAdapterWrapper mediationAdapterWrapper = (MediationAdapterWrapper) this;
                if (mediationAdapterWrapper.adapter instanceof ProxyableAdapter) {
                    // True only after code 10 has stored a non-null listener for a
                    // ProxyableAdapter. The value is sent as an int, 1 for true and 0 for false.
                    boolean hasVideo = mediationAdapterWrapper.rewardedListener != null;
                    outputParcel.writeNoException();
                    outputParcel.writeInt(hasVideo ? 1 : 0);
                    break;
                }
                AdLog.error(
                        ProxyableAdapter.class.getCanonicalName()
                                + " #009 Class mismatch: "
                                + mediationAdapterWrapper.adapter.getClass().getCanonicalName());
                throw new RemoteException();
            }
            case 14: { // Request native ad.
                // Reads, in order: context binder, zzl request, custom data, server data, listener
                // binder, a zzbdl parcelable, and a string list. The listener binder comes before
                // the zzbdl value here, unlike any other ordering in this file, so these reads
                // cannot be regrouped to match the other request codes.
                IObjectWrapper contextWrapper =
                        IObjectWrapper.ObjectWrapperStub.asInterface(inputParcel.readStrongBinder());
                Parcelable.Creator<zzl> adRequestCreator = zzl.CREATOR;
                zzl adRequest = (zzl) ParcelUtil.readParcelable(inputParcel, adRequestCreator);
                final String customData = inputParcel.readString();
                final String serverData = inputParcel.readString();
                IBinder binder = inputParcel.readStrongBinder();
                MediationAdapterListener listener = null;
                if (binder == null) {
                    listener = null;
                }
                else {
                    IInterface iface =
                            binder.queryLocalInterface(
                                    "com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
                    if (iface instanceof MediationAdapterListener) {
                        listener = (MediationAdapterListener) iface;
                    }
                    else { listener = new MediationAdapterListenerProxy(binder); }
                }
                // The zzbdl value and the string list are used only by the MediationNativeAdapter
                // branch, where they go into AdRequestOptions. They are still read for both
                // adapter kinds to keep the parcel aligned.
                Parcelable.Creator<zzbdl> nativeAdOptionsCreator = zzbdl.CREATOR;
                zzbdl nativeAdOptions = (zzbdl) ParcelUtil.readParcelable(inputParcel, nativeAdOptionsCreator);
                ArrayList<String> nameForNameException = inputParcel.createStringArrayList();
                ParcelUtil.enforceNoDataAvail(inputParcel);
                MediationAdapterWrapper mediationAdapterWrapper = (MediationAdapterWrapper) this;
                Object adapter = mediationAdapterWrapper.adapter;
                // Accepts two adapter kinds and fails with a class mismatch for anything else. For
                // an object that is both, the MediationNativeAdapter test below comes first and
                // wins.
                if (adapter instanceof MediationNativeAdapter
                        || adapter instanceof ProxyableAdapter) {
                    AdLog.info("Requesting native ad from adapter.");
                    Object unwrappedAdapter = mediationAdapterWrapper.adapter;
                    if (unwrappedAdapter instanceof MediationNativeAdapter) {
                        try {
                            MediationNativeAdapter mediationNativeAdapter =
                                    (MediationNativeAdapter) unwrappedAdapter;
                            // A null p field gives a null keyword set. Otherwise p is copied into
                            // a HashSet, which drops duplicates, so a list of "a", "a", "b"
                            // becomes a set of two.
                            Set keywords =
                                    adRequest.p == null ? null : new HashSet(adRequest.p);
                            // A value of -1 in m gives a null date. Any other value is passed to
                            // Date as milliseconds since the epoch, so 0 gives the epoch itself.
                            Date birthday =
                                    adRequest.m == -1 ? null : new Date(adRequest.m);
                            int genderValue = adRequest.o;
                            boolean testRequest = MediationAdapterWrapper.isTestRequest(adRequest);
                            int childDirectedValue = adRequest.r;
                            boolean contentFlag = adRequest.C;
                            MediationAdapterWrapper.resolveAdUnitId(customData, adRequest);
                            AdRequestOptions adRequestOptions =
                                    new AdRequestOptions(birthday, genderValue,
                                            keywords, testRequest,
                                            childDirectedValue,
                                            nativeAdOptions, nameForNameException,
                                            contentFlag);
                            // The adapter-specific extras are looked up in the x bundle under this
                            // adapter's runtime class name. A null x gives null, and
                            // Bundle.getBundle also returns null when no entry has that name.
                            Bundle customParams =
                                    adRequest.x != null
                                            ? adRequest.x.getBundle(mediationNativeAdapter
                                                    .getClass().getName())
                                            : null;
                            // A new MediationCallbacks replaces whatever the wrapper held before,
                            // and the adapter reports into it. Codes 24 and 27 read it back, so
                            // each native request through this branch replaces what the previous
                            // one left there.
                            mediationAdapterWrapper.callbacks = new MediationCallbacks(
                                    listener);
                            // The server parameters come from buildCustomParams using both strings
                            // and the request. The per-adapter extras found above go in the last
                            // position.
                            mediationNativeAdapter
                                    .requestNativeAd((Context) ObjectWrapper.unwrap(contextWrapper),
                                            mediationAdapterWrapper.callbacks,
                                            mediationAdapterWrapper
                                                    .buildCustomParams(customData, adRequest, serverData),
                                            adRequestOptions, customParams);
                        }
                        catch (Throwable remoteEx) {
                            throw RemoteExceptionFactory.createRemoteException("", remoteEx);
                        }
                    }
                    else if (unwrappedAdapter instanceof ProxyableAdapter) {
                        try {
                            ProxyableAdapter proxyableAdapter =
                                    (ProxyableAdapter) unwrappedAdapter;
                            // Results for the ProxyableAdapter path go to a NativeAdLoadCallback
                            // built from the wrapper and listener. This branch does not assign
                            // wrapper.callbacks itself.
                            NativeAdLoadCallback adLoadCallback =
                                    new NativeAdLoadCallback(mediationAdapterWrapper,
                                            listener);
                            Context context = (Context) ObjectWrapper.unwrap(contextWrapper);
                            Bundle serverParameters = mediationAdapterWrapper.buildCustomParams(
                                    customData, adRequest, serverData);
                            Bundle customParams = mediationAdapterWrapper.buildPublisherExtras(
                                    adRequest);
                            boolean adTestMode = MediationAdapterWrapper.isTestRequest(adRequest);
                            Location adLocation = adRequest.v;
                            int gender = adRequest.r;
                            int taggedForChildDirectedTreatment = adRequest.E;
                            String resolvedAdUnitId =
                                    MediationAdapterWrapper.resolveAdUnitId(customData, adRequest);
                            String adUnitId = mediationAdapterWrapper.adUnitId;
                            // The last two arguments are the ad unit ID resolved from the custom
                            // data and request, followed by the adUnitId already held on the
                            // wrapper. The second argument is an empty string.
                            NativeAdRequest nativeAdRequest =
                                    new NativeAdRequest(context, "", serverParameters,
                                            customParams, adTestMode,
                                            adLocation, gender, taggedForChildDirectedTreatment,
                                            resolvedAdUnitId, adUnitId);
                            proxyableAdapter.loadNativeAd(nativeAdRequest, adLoadCallback);
                        }
                        catch (Throwable remoteEx) {
                            // Any Throwable from building the request or from loadNativeAd becomes
                            // a RemoteException. The writeNoException below therefore runs only
                            // when the load call returned normally.
                            throw RemoteExceptionFactory.createRemoteException("", remoteEx);
                        }
                    }
                    outputParcel.writeNoException();
                    break;
                }
                AdLog.error(
                        MediationNativeAdapter.class.getCanonicalName()
                                + " or " + ProxyableAdapter.class.getCanonicalName()
                                + " #009 Class mismatch: "
                                + mediationAdapterWrapper.adapter.getClass().getCanonicalName());
                throw new RemoteException();
            }
            // Codes 15, 16 and 36 read no arguments and always answer with a null parcelable after
            // the exception header.
            case 15: { // Always null.
                outputParcel.writeNoException();
                ParcelUtil.writeParcelable(outputParcel, null);
                break;
            }
            case 16: { // Always null.
                outputParcel.writeNoException();
                ParcelUtil.writeParcelable(outputParcel, null);
                break;
            }
            case 17: { // Empty bundle.
                // Codes 17, 18 and 19 each reply with a new empty Bundle. Nothing is read from the
                // input, and the adapter is not consulted.
                final Bundle interstitialAdapterInfo = new Bundle();
                outputParcel.writeNoException();
                ParcelUtil.writeBundle(outputParcel, interstitialAdapterInfo);
                break;
            }
            case 18: { // Empty bundle.
                final Bundle nativeAdapterInfo = new Bundle();
                outputParcel.writeNoException();
                ParcelUtil.writeBundle(outputParcel, nativeAdapterInfo);
                break;
            }
            case 19: { // Empty bundle.
                final Bundle rewardedAdapterInfo = new Bundle();
                outputParcel.writeNoException();
                ParcelUtil.writeBundle(outputParcel, rewardedAdapterInfo);
                break;
            }
            case 20: { // Request rewarded ad (with server parameter).
                // Reads the same fields as code 11 plus one more string, which is read and
                // dropped. The call that follows is the same as code 11.
                Parcelable.Creator<zzl> adRequestCreator = zzl.CREATOR;
                zzl adRequest = (zzl) ParcelUtil.readParcelable(inputParcel, adRequestCreator);
                String customData = inputParcel.readString();
                inputParcel.readString();
                ParcelUtil.enforceNoDataAvail(inputParcel);
                ((MediationAdapterWrapper) this).requestRewardedAd(adRequest, customData);
                outputParcel.writeNoException();
                break;
            }
            case 21: { // Show ad.
                // Reads a context binder and unwraps it, then calls show only when the adapter is
                // a ShowableAdapter. For any other type the call still succeeds with no effect.
                // Exceptions from show are not caught here.
                IObjectWrapper contextWrapper =
                        IObjectWrapper.ObjectWrapperStub.asInterface(inputParcel.readStrongBinder());
                ParcelUtil.enforceNoDataAvail(inputParcel);
                MediationAdapterWrapper mediationAdapterWrapper = (MediationAdapterWrapper) this;
                Context context = (Context) ObjectWrapper.unwrap(contextWrapper);
                Object adapter = mediationAdapterWrapper.adapter;
                // show is called with no arguments, so the context read above is not passed to the
                // adapter on this path.
                if (adapter instanceof ShowableAdapter) { ((ShowableAdapter) adapter).show(); }
                outputParcel.writeNoException();
                break;
            }
            case 22: { // Always false.
                // Always answers 0, which the caller reads as false, and reads no input.
                outputParcel.writeNoException();
                outputParcel.writeInt(0);
                break;
            }
            case 23: { // Rewarded video adapter initialization is not supported.
                // All three arguments are read and the parcel is checked before failing, so the
                // layout still has to match: context binder, rewarded listener binder, then string
                // list. The call then always logs an error and throws RemoteException.
                IObjectWrapper.ObjectWrapperStub.asInterface(inputParcel.readStrongBinder());
                MediationRewardedVideoAdListenerStub.asInterface(inputParcel.readStrongBinder());
                inputParcel.createStringArrayList();
                ParcelUtil.enforceNoDataAvail(inputParcel);
                AdLog.error("Could not initialize rewarded video adapter.");
                throw new RemoteException();
            }
            case 24: { // Get custom template ad.
                // Produces a CustomTemplateAd only when wrapper.callbacks has been set, as code
                // 14's MediationNativeAdapter branch does, and its callback is a
                // CustomTemplateAdWrapper. In every other case a null parcelable is written.
                CustomTemplateAd customTemplateAd = null;
                MediationCallbacks mediationCallbacks =
                        ((MediationAdapterWrapper) this).callbacks;
                if (mediationCallbacks != null) {
                    MediationCallback mediationCallback = mediationCallbacks.callback;
                    if (mediationCallback instanceof CustomTemplateAdWrapper) {
                        customTemplateAd =
                                ((CustomTemplateAdWrapper) mediationCallback).customTemplateAd;
                    }
                }
                outputParcel.writeNoException();
                ParcelUtil.writeParcelable(outputParcel, customTemplateAd);
                break;
            }
            case 25: { // Set immersive mode.
                // The flag arrives as an int. Any non-zero value counts as true, so 2 enables
                // immersive mode the same way 1 does.
                boolean immersiveModeEnabled = inputParcel.readInt() != 0;
                ParcelUtil.enforceNoDataAvail(inputParcel);
                MediationAdapterWrapper mediationAdapterWrapper = (MediationAdapterWrapper) this;
                Object immersiveModeAdapter = mediationAdapterWrapper.adapter;
                // Failures here are only logged. An exception from onImmersiveModeUpdated goes to
                // AdLog, and an adapter without the interface gets an info line. In both cases the
                // reply still reports success.
                if (immersiveModeAdapter instanceof ImmersiveModeAdapter) {
                    try {
                        ((ImmersiveModeAdapter) immersiveModeAdapter)
                                .onImmersiveModeUpdated(immersiveModeEnabled);
                    }
                    catch (Throwable e) { AdLog.logThrowable("", e); }
                }
                else {
                    AdLog.info(
                            ImmersiveModeAdapter.class.getCanonicalName() + " #009 Class mismatch: "
                                    + mediationAdapterWrapper.adapter.getClass()
                                    .getCanonicalName());
                }
                outputParcel.writeNoException();
                break;
            }
            case 26: { // Get video controller.
                // An adapter that is not a VideoControllerProvider, or whose getVideoController
                // throws, yields a null parcelable. The exception is logged, not rethrown.
                VideoController videoControllerProviderResponse = null;
                Object videoControllerProvider =
                        ((MediationAdapterWrapper) this).adapter;
                if (videoControllerProvider instanceof VideoControllerProvider) {
                    try {
                        videoControllerProviderResponse =
                                ((VideoControllerProvider) videoControllerProvider)
                                        .getVideoController();
                    }
                    catch (Throwable e) {
                        AdLog.logThrowable("", e);
                    }
                }
                outputParcel.writeNoException();
                ParcelUtil.writeParcelable(outputParcel, videoControllerProviderResponse);
                break;
            }
            case 27: { // Get wrapped native ad.
                // Returns a holder around the native ad data in wrapper.callbacks, which code 14's
                // MediationNativeAdapter branch sets. A null callbacks object, a null
                // nativeAdData, or a ProxyableAdapter each give a null reply.
                AdLoaderHolder2 wrappedMediatedNativeAd = null;
                MediationAdapterWrapper mediationAdapterWrapper = (MediationAdapterWrapper) this;
                Object loadCallbackProxyable = mediationAdapterWrapper.adapter;
                if (loadCallbackProxyable instanceof MediationNativeAdapter) {
                    MediationCallbacks mediationCallbacks = mediationAdapterWrapper.callbacks;
                    if (mediationCallbacks != null) {
                        NativeAdData nativeAdData = mediationCallbacks.nativeAdData;
                        if (nativeAdData != null) {
                            wrappedMediatedNativeAd = new AdLoaderHolder2(nativeAdData);
                        }
                    }
                }
                else if (loadCallbackProxyable instanceof ProxyableAdapter) {}
                outputParcel.writeNoException();
                ParcelUtil.writeParcelable(outputParcel, wrappedMediatedNativeAd);
                break;
            }
            case 28: { // Load rewarded ad.
                // Reads a context binder, a zzl request, custom data, then a listener binder. All
                // the work is done by loadRewardedAd on the wrapper, with no adapter type check in
                // this stub.
                IObjectWrapper contextWrapper =
                        IObjectWrapper.ObjectWrapperStub.asInterface(inputParcel.readStrongBinder());
                Parcelable.Creator<zzl> adRequestCreator = zzl.CREATOR;
                zzl adRequest = (zzl) ParcelUtil.readParcelable(inputParcel, adRequestCreator);
                final String customData = inputParcel.readString();
                MediationAdapterListener listener = null;
                IBinder binder = inputParcel.readStrongBinder();
                if (binder == null) {
                    listener = null;
                }
                else {
                    IInterface iface =
                            binder.queryLocalInterface(
                                    "com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
                    if (iface instanceof MediationAdapterListener) {
                        listener = (MediationAdapterListener) iface;
                    }
                    else { listener = new MediationAdapterListenerProxy(binder); }
                }
                ParcelUtil.enforceNoDataAvail(inputParcel);
                ((MediationAdapterWrapper) this)
                        .loadRewardedAd(contextWrapper, adRequest, customData, listener);
                outputParcel.writeNoException();
                break;
            }
            case 30: { // Show rewarded ad.
                // Reads and checks the context binder but never shows anything. A ProxyableAdapter
                // logs info and a warning before the RemoteException; any other type logs a class
                // mismatch.
                IObjectWrapper wrappedContext = IObjectWrapper.ObjectWrapperStub
                        .asInterface(inputParcel.readStrongBinder());
                ParcelUtil.enforceNoDataAvail(inputParcel);
                MediationAdapterWrapper mediationAdapterWrapper = (MediationAdapterWrapper) this;
                if (mediationAdapterWrapper.adapter instanceof ProxyableAdapter) {
                    AdLog.info("Show rewarded ad from adapter.");
                    AdLog.warn("Can not show null mediation rewarded ad.");
                    throw new RemoteException();
                }
                AdLog.error(
                        ProxyableAdapter.class.getCanonicalName()
                                + " #009 Class mismatch: "
                                + mediationAdapterWrapper.adapter.getClass().getCanonicalName());
                throw new RemoteException();
            }
            case 31: { // Initialize adapter with mediation configurations.
                // Reads a context binder, an IAdapterInitializationCallback binder, and a typed
                // list of zzbjv configurations. Only a ProxyableAdapter is initialized; any other
                // type throws RemoteException without logging.
                IObjectWrapper operationContextWrapper =
                        IObjectWrapper.ObjectWrapperStub.asInterface(inputParcel.readStrongBinder());
                AdapterInitializationCallback initializationCallback = null;
                IBinder adapterInitializationCallbackBinder = inputParcel.readStrongBinder();
                if (adapterInitializationCallbackBinder == null) {
                    initializationCallback = null;
                }
                else {
                    IInterface iface =
                            adapterInitializationCallbackBinder
                                    .queryLocalInterface(
                                            "com.google.android.gms.ads.internal.initialization.IAdapterInitializationCallback");
                    // The same local-or-proxy choice as the listener cases, but under the
                    // initialization callback descriptor, so a local object must implement
                    // AdapterInitializationCallback.
                    if (iface instanceof AdapterInitializationCallback) {
                        initializationCallback = (AdapterInitializationCallback) iface;
                    }
                    else { initializationCallback =
                            new AdapterInitializationCallbackProxy(adapterInitializationCallbackBinder); }
                }
                // The configurations are read before the end-of-data check. Like every other read
                // here, this call is positional and must stay after the callback binder.
                List configurations = inputParcel.createTypedArrayList(zzbjv.CREATOR);
                ParcelUtil.enforceNoDataAvail(inputParcel);
                MediationAdapterWrapper mediationAdapterWrapper = (MediationAdapterWrapper) this;
                Object adapter = mediationAdapterWrapper.adapter;
                if (adapter instanceof ProxyableAdapter) {
                    // The adapter's initialize receives the callback wrapped in a ConfigSource,
                    // not the callback itself.
                    ConfigSource initializationCompleteCallback =
                            new ConfigSource(initializationCallback);
                    ArrayList adapterInitOptions = new ArrayList();
                    Iterator configIterator = configurations.iterator();
                    while (configIterator.hasNext()) {
                        zzbjv adapterConfig =
                                (zzbjv) configIterator.next();
                        // The l field of each config selects the format by exact, case-sensitive
                        // string match. For example, configs whose l values are "banner", "video"
                        // and "native" produce two options, BANNER then NATIVE, in list order.
                        // "video" adds nothing, and neither would "Banner".
                        String type = adapterConfig.l;
                        AdFormat adFormat = null;
                        switch (((String) type)) {
                            case "app_open": {
                                adFormat = AdFormat.APP_OPEN_AD;
                                break;
                            }
                            case "banner": {
                                adFormat = AdFormat.BANNER;
                                break;
                            }
                            case "interstitial": {
                                adFormat = AdFormat.INTERSTITIAL;
                                break;
                            }
                            case "native": {
                                adFormat = AdFormat.NATIVE;
                                break;
                            }
                            case "rewarded": {
                                adFormat = AdFormat.REWARDED;
                                break;
                            }
                            case "rewarded_interstitial": {
                                adFormat = AdFormat.REWARDED_INTERSTITIAL;
                                break;
                            }
                        }
                        if (adFormat != null) {
                            // Each option pairs the matched format with that config's m field. The
                            // third argument is the same constant for every option.
                            adapterInitOptions.add(
                                    new AdapterInitOption(adFormat, adapterConfig.m, 6));
                        }
                    }
                    // initialize receives the unwrapped context, the ConfigSource and the filtered
                    // list. When no config matched, the list is passed on empty.
                    Context context = (Context) ObjectWrapper.unwrap(operationContextWrapper);
                    ((ProxyableAdapter) mediationAdapterWrapper.adapter).initialize(context,
                            initializationCompleteCallback, adapterInitOptions);
                    outputParcel.writeNoException();
                    break;
                }
                throw new RemoteException();
            }
            case 32: { // Request rewarded interstitial ad.
                // Reads a context binder, a zzl request, custom data, then a listener binder.
                // There is no server data string, so buildCustomParams is given null in its place.
                IObjectWrapper contextWrapper =
                        IObjectWrapper.ObjectWrapperStub.asInterface(inputParcel.readStrongBinder());
                Parcelable.Creator<zzl> adRequestCreator = zzl.CREATOR;
                zzl adRequest = (zzl) ParcelUtil.readParcelable(inputParcel, adRequestCreator);
                final String customData = inputParcel.readString();
                MediationAdapterListener listener = null;
                IBinder binder = inputParcel.readStrongBinder();
                if (binder == null) {
                    listener = null;
                }
                else {
                    IInterface iface =
                            binder.queryLocalInterface(
                                    "com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
                    if (iface instanceof MediationAdapterListener) {
                        listener = (MediationAdapterListener) iface;
                    }
                    else { listener = new MediationAdapterListenerProxy(binder); }
                }
                ParcelUtil.enforceNoDataAvail(inputParcel);
                MediationAdapterWrapper mediationAdapterWrapper = (MediationAdapterWrapper) this;
                // Only a ProxyableAdapter is supported. Results go to a
                // RewardedInterstitialCallback built from the wrapper and the listener.
                if (mediationAdapterWrapper.adapter instanceof ProxyableAdapter) {
                    AdLog.info("Requesting rewarded interstitial ad from adapter.");
                    try {
                        ProxyableAdapter proxyable =
                                (ProxyableAdapter) mediationAdapterWrapper.adapter;
                        RewardedInterstitialCallback callbacks =
                                new RewardedInterstitialCallback(mediationAdapterWrapper, listener);
                        Context context = (Context) ObjectWrapper.unwrap(contextWrapper);
                        Bundle customParameters =
                                mediationAdapterWrapper.buildCustomParams(customData, adRequest,
                                        null);
                        Bundle adNetworkExtras =
                                mediationAdapterWrapper.buildPublisherExtras(adRequest);
                        boolean isTestRequest = MediationAdapterWrapper.isTestRequest(adRequest);
                        // The location comes from v, and r and E fill the next two int positions.
                        // The native proxy path, the interscroller request and the app open
                        // request pass these three fields in the same positions.
                        Location location = adRequest.v;
                        int taggedForChildDirectedTreatment = adRequest.r;
                        int publisherProvidedId = adRequest.E;
                        String adUnitIdParsedFromSettings =
                                MediationAdapterWrapper.resolveAdUnitId(customData, adRequest);
                        // The second and last string arguments are empty. The resolved ad unit ID
                        // sits just before the final empty string.
                        RewardedAdRequest rewardedAdRequest =
                                new RewardedAdRequest(context, "", customParameters,
                                        adNetworkExtras,
                                        isTestRequest, location, taggedForChildDirectedTreatment,
                                        publisherProvidedId, adUnitIdParsedFromSettings,
                                        "");
                        proxyable.loadRewardedInterstitialAd(rewardedAdRequest, callbacks);
                    }
                    catch (Exception e) {
                        // Only Exception is caught here, not Throwable as in the banner and native
                        // paths. A caught exception is logged and replaced by a new
                        // RemoteException built without a cause, so its detail reaches only the
                        // log.
                        AdLog.logThrowable("", e);
                        throw new RemoteException();
                    }
                    outputParcel.writeNoException();
                    break;
                }
                AdLog.error(
                        ProxyableAdapter.class.getCanonicalName()
                                + " #009 Class mismatch: "
                                + mediationAdapterWrapper.adapter.getClass().getCanonicalName());
                throw new RemoteException();
            }
            case 33: { // Get version info.
                // A ProxyableAdapter supplies its own version object as a parcelable, and any
                // other adapter gets a null written with writeBundle. Code 34 follows the same
                // rule with getSDKVersionInfo.
                Object adapter = ((MediationAdapterWrapper) this).adapter;
                if (adapter instanceof ProxyableAdapter) {
                    outputParcel.writeNoException();
                    ParcelUtil.writeParcelable(outputParcel, ((ProxyableAdapter) adapter).getVersionInfo());
                    break;
                }
                outputParcel.writeNoException();
                ParcelUtil.writeBundle(outputParcel, null);
                break;
            }
            case 34: { // Get SDK version info.
                Object adapter = ((MediationAdapterWrapper) this).adapter;
                if (adapter instanceof ProxyableAdapter) {
                    outputParcel.writeNoException();
                    ParcelUtil.writeParcelable(outputParcel, ((ProxyableAdapter) adapter).getSDKVersionInfo());
                    break;
                }
                outputParcel.writeNoException();
                ParcelUtil.writeBundle(outputParcel, null);
                break;
            }
            case 35: { // Request interscroller ad.
                // Reads a context binder, a zzq size, a zzl request, custom data, server data,
                // then a listener binder, the same order as code 6. adListener starts as null, so
                // a null binder needs no separate branch.
                IObjectWrapper contextWrapper = IObjectWrapper.ObjectWrapperStub.asInterface(inputParcel.readStrongBinder());
                Parcelable.Creator<zzq> creatorSize = zzq.CREATOR;
                zzq size = (zzq) ParcelUtil.readParcelable(inputParcel, creatorSize);
                Parcelable.Creator<zzl> creatorAdRequest = zzl.CREATOR;
                zzl adRequest = (zzl) ParcelUtil.readParcelable(inputParcel, creatorAdRequest);
                final String customData = inputParcel.readString();
                final String serverData = inputParcel.readString();
                MediationAdapterListener adListener = null;
                IBinder binder = inputParcel.readStrongBinder();
                if (binder != null) {
                    IInterface iinterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
                    if (iinterface instanceof MediationAdapterListener) {
                        adListener = (MediationAdapterListener) iinterface;
                    } else {
                        adListener = new MediationAdapterListenerProxy(binder);
                    }
                }
                ParcelUtil.enforceNoDataAvail(inputParcel);
                MediationAdapterWrapper mediationAdapterWrapper = (MediationAdapterWrapper) this;
                if (mediationAdapterWrapper.adapter instanceof ProxyableAdapter) {
                    AdLog.info("Requesting interscroller ad from adapter.");
                    try {
                        ProxyableAdapter proxyable = (ProxyableAdapter) mediationAdapterWrapper.adapter;
                        // InterscrollerAdCallback is built from the listener and the adapter
                        // itself, while the rewarded interstitial and app open callbacks are built
                        // from the wrapper.
                        InterscrollerAdCallback callbacks = new InterscrollerAdCallback(adListener, proxyable);
                        Context context = (Context) ObjectWrapper.unwrap(contextWrapper);
                        Bundle customParameters = mediationAdapterWrapper.buildCustomParams(customData, adRequest, serverData);
                        Bundle adNetworkExtras = mediationAdapterWrapper.buildPublisherExtras(adRequest);
                        boolean isTestRequest = MediationAdapterWrapper.isTestRequest(adRequest);
                        Location location = adRequest.v;
                        int taggedForChildDirectedTreatment = adRequest.r;
                        int publisherProvidedId = adRequest.E;
                        String adUnitIdParsedFromSettings = MediationAdapterWrapper.resolveAdUnitId(customData, adRequest);
                        InterscrollerSize interscrollerSize = new InterscrollerSize(size.p, size.m);
                        interscrollerSize.fixed = true;
                        interscrollerSize.maxHeight = size.m;
                        InterscrollerAdRequest adRequestForAdapter = new InterscrollerAdRequest(context, "", customParameters, adNetworkExtras, isTestRequest, location, taggedForChildDirectedTreatment, publisherProvidedId, adUnitIdParsedFromSettings, "");
                        proxyable.loadInterscrollerAd(adRequestForAdapter, callbacks);
                    } catch (Exception e) {
                        // As in code 32, only Exception is caught. It is logged and replaced by a
                        // RemoteException with no cause.
                        AdLog.logThrowable("", e);
                        throw new RemoteException();
                    }
                    outputParcel.writeNoException();
                    break;
                } else {
                    AdLog.error(ProxyableAdapter.class.getCanonicalName() + " #009 Class mismatch: " + mediationAdapterWrapper.adapter.getClass().getCanonicalName());
                    throw new RemoteException();
                }
            }
            case 36: { // Always null.
                outputParcel.writeNoException();
                ParcelUtil.writeParcelable(outputParcel, null);
                break;
            }
            case 37: { // Show interstitial ad.
                // Unlike code 4, this code checks the adapter type before showing. A legacy
                // MediationInterstitialAdapter is shown through the wrapper. An object that is
                // only a ProxyableAdapter fails with a warning, and any other type fails with a
                // class mismatch.
                IObjectWrapper operationContextWrapper = IObjectWrapper.ObjectWrapperStub.asInterface(inputParcel.readStrongBinder());
                ParcelUtil.enforceNoDataAvail(inputParcel);
                MediationAdapterWrapper mediationAdapterWrapper = (MediationAdapterWrapper) this;
                // isLegacyAdapter is tested inside the branch, so an object that implements both
                // interfaces takes the legacy path and is shown.
                boolean isLegacyAdapter = mediationAdapterWrapper.adapter instanceof MediationInterstitialAdapter;
                if (mediationAdapterWrapper.adapter instanceof ProxyableAdapter || isLegacyAdapter) {
                    if (!isLegacyAdapter) {
                        AdLog.info("Show interstitial ad from adapter.");
                        AdLog.warn("Can not show null mediation interstitial ad.");
                        throw new RemoteException();
                    }
                    mediationAdapterWrapper.showInterstitial();
                    outputParcel.writeNoException();
                    // Returning true here has the same effect as the break followed by the final
                    // return used by the other cases.
                    return true;
                }
                AdLog.error(MediationInterstitialAdapter.class.getCanonicalName() + " or " + ProxyableAdapter.class.getCanonicalName() + " #009 Class mismatch: " + mediationAdapterWrapper.adapter.getClass().getCanonicalName());
                throw new RemoteException();
            }
            case 38: { // Request app open ad.
                // Same layout and flow as code 32, with an AppOpenAdCallback and loadAppOpenAd in
                // place of the rewarded interstitial pieces. Server data is again passed as null.
                IObjectWrapper contextWrapper = IObjectWrapper.ObjectWrapperStub.asInterface(inputParcel.readStrongBinder());
                Parcelable.Creator<zzl> creatorAdRequest = zzl.CREATOR;
                zzl adRequest = (zzl) ParcelUtil.readParcelable(inputParcel, creatorAdRequest);
                final String customData = inputParcel.readString();
                MediationAdapterListener listener = null;
                IBinder binder = inputParcel.readStrongBinder();
                if (binder != null) {
                    IInterface iinterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
                    if (iinterface instanceof MediationAdapterListener) {
                        listener = (MediationAdapterListener) iinterface;
                    } else {
                        listener = new MediationAdapterListenerProxy(binder);
                    }
                }
                ParcelUtil.enforceNoDataAvail(inputParcel);
                MediationAdapterWrapper mediationAdapterWrapper = (MediationAdapterWrapper) this;
                if (mediationAdapterWrapper.adapter instanceof ProxyableAdapter) {
                    AdLog.info("Requesting app open ad from adapter.");
                    try {
                        ProxyableAdapter proxyable = (ProxyableAdapter) mediationAdapterWrapper.adapter;
                        AppOpenAdCallback callbacks = new AppOpenAdCallback(mediationAdapterWrapper, listener);
                        Context context = (Context) ObjectWrapper.unwrap(contextWrapper);
                        Bundle customParameters = mediationAdapterWrapper.buildCustomParams(customData, adRequest, null);
                        Bundle adNetworkExtras = mediationAdapterWrapper.buildPublisherExtras(adRequest);
                        boolean isTestRequest = MediationAdapterWrapper.isTestRequest(adRequest);
                        Location location = adRequest.v;
                        int taggedForChildDirectedTreatment = adRequest.r;
                        int publisherProvidedId = adRequest.E;
                        String adUnitIdParsedFromSettings = MediationAdapterWrapper.resolveAdUnitId(customData, adRequest);
                        AppOpenAdRequest appOpenAppRequest = new AppOpenAdRequest(context, "", customParameters, adNetworkExtras, isTestRequest, location, taggedForChildDirectedTreatment, publisherProvidedId, adUnitIdParsedFromSettings, "");
                        proxyable.loadAppOpenAd(appOpenAppRequest, callbacks);
                    } catch (Exception e) {
                        AdLog.logThrowable("", e);
                        throw new RemoteException();
                    }
                    outputParcel.writeNoException();
                    break;
                } else {
                    AdLog.error(ProxyableAdapter.class.getCanonicalName() + " #009 Class mismatch: " + mediationAdapterWrapper.adapter.getClass().getCanonicalName());
                    throw new RemoteException();
                }
            }
            case 39: { // Show app open ad.
                // Like codes 12 and 30, this code never succeeds. Both branches log and then
                // throw, after the context binder has been read and checked.
                IObjectWrapper operationContextWrapper = IObjectWrapper.ObjectWrapperStub.asInterface(inputParcel.readStrongBinder());
                ParcelUtil.enforceNoDataAvail(inputParcel);
                MediationAdapterWrapper mediationAdapterWrapper = (MediationAdapterWrapper) this;
                if (mediationAdapterWrapper.adapter instanceof ProxyableAdapter) {
                    AdLog.info("Show app open ad from adapter.");
                    AdLog.warn("Can not show null mediation app open ad.");
                    throw new RemoteException();
                } else {
                    AdLog.error(ProxyableAdapter.class.getCanonicalName() + " #009 Class mismatch: " + mediationAdapterWrapper.adapter.getClass().getCanonicalName());
                    throw new RemoteException();
                }
            }
            // Unknown codes return before reading the input or writing anything to the reply.
            default:
                return false;
        }
        return true;
    }
}
