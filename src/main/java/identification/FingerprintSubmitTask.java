/*
 * Gathers device signals and identifiers, sends them in one request, and reports the parsed
 * outcome to one of two callbacks. run first takes a FingerprintSdk from the shared
 * FingerprintSdkHolder cache, creating it if needed, then obtains three fingerprint handles from
 * that SDK: one through FingerprintCallbackLambda and two through ModeCallbackLambda in OPTIMAL
 * and UNIQUE modes. The hardware details and the three fingerprint strings become sixteen
 * NamedValue entries, and the device id is chosen from three sources. These values and the owner's
 * SdkConfig form a SubmitRequest, which the NetworkClient executes and SubmitPayload parses. A
 * missing body or a parsed error is logged and sent to errorListener; a parsed response without an
 * error goes to listener.
 */
package identification;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

import androidid.AndroidIdSource;

import api.ApiModule;

import config.ConfigSource;

import device.CpuInfo;
import device.InputDevice;

import deviceid.DeviceIdReader;
import deviceid.FallbackIdProvider;

import hardware.FingerprintResponse;
import hardware.FingerprintSet;
import hardware.HardwareFingerprint;

import host.FingerprintHost;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.dispatch.Logger;

import mapping.CamerasMapper;
import mapping.FingerprintCallbackLambda;
import mapping.InputDevicesMapper;
import mapping.ModeMapper;
import mapping.SensorsMapper;

import network.NetworkClient;
import network.NetworkRequest;
import network.NetworkResponse;

import payload.NamedValue;
import payload.ResultStatus;
import payload.SubmitPayload;
import payload.SubmitRequest;

import response.EmptyError;
import response.ErrorPayload;
import response.ErrorResponse;
import response.ResponseInfo;

import sdk.FingerprintHandle;
import sdk.FingerprintOptions;
import sdk.FingerprintSdk;
import sdk.FingerprintSdkHolder;

import signal.FingerprintMode;
import signal.FingerprintValue;

import util.ListFactory;

/**
 * Holds everything run needs in final fields, so one instance describes one submission.
 */
public final class FingerprintSubmitTask implements Runnable {
    /**
     * Supplies the config, which must be an SdkConfig, and the logger used for error lines.
     */
    public final FingerprintHost owner;
    public final Map tags;
    public final String linkedId;
    /**
     * Receives an EmptyError or an ErrorPayload; each run calls it at most once and never together
     * with listener.
     */
    public final Function1 errorListener;
    /**
     * Receives the parsed ResponseInfo when the reply carries no error.
     */
    public final Function1 listener;

    @Override
    public final void run() {
        FingerprintHost fingerprintHost = this.owner;
        Map tags = this.tags;
        String linkedId = this.linkedId;
        Function1 errorListener = this.errorListener;
        Function1 listener = this.listener;
        // Checks the captured values for null before use; the quoted names only label the
        // exception message.
        Intrinsics.checkNotNullParameter(fingerprintHost, "this$0");
        Intrinsics.checkNotNullParameter(tags, "$tags");
        Intrinsics.checkNotNullParameter(linkedId, "$linkedId");
        Intrinsics.checkNotNullParameter(errorListener, "$errorListener");
        Intrinsics.checkNotNullParameter(listener, "$listener");
        // Throws ClassCastException if the host holds a config of another type.
        SdkConfig sdkConfig = (SdkConfig) fingerprintHost.config;
        Objects.requireNonNull(sdkConfig);
        Context context = sdkConfig.context;
        // These options are compared with the cached ones below to decide whether the cached SDK
        // can be reused.
        FingerprintOptions fingerprintOptions = new FingerprintOptions(4);
        FingerprintSdkHolder holder = FingerprintSdkHolder.INSTANCE;
        Intrinsics.checkNotNullParameter(context, "context");
        Objects.requireNonNull(FingerprintSdk.ApiVersion.Companion);
        FingerprintSdk.ApiVersion v4 = FingerprintSdk.ApiVersion.V_4;
        // Proceeds only when 4 is not above V_4's int value; otherwise the else branch throws
        // IllegalArgumentException.
        if (4 <= v4.getIntValue$fingerprint_release()) {
            // A cached SDK created with other options is dropped
            if (!Intrinsics.areEqual(FingerprintSdkHolder.lastOptions, fingerprintOptions)) {
                FingerprintSdkHolder.sdk = null;
            }
            // The unlocked check skips the lock once an SDK exists. The check inside the lock
            // stops two threads that both saw null from each creating an SDK.
            if (FingerprintSdkHolder.sdk == null) {
                synchronized (FingerprintSdkHolder.class) {
                    if (FingerprintSdkHolder.sdk == null) {
                        FingerprintSdkHolder.sdk = holder.create(context, fingerprintOptions);
                    }
                }
            }
            FingerprintSdk fingerprintSdk = FingerprintSdkHolder.sdk;
            // Fails fast if the holder's create left the SDK null.
            Intrinsics.checkNotNull(fingerprintSdk);
            // Each handle comes from a_2.k applied to a lambda that requests a fingerprint from
            // the same SDK. All three are obtained before any value is read.
            FingerprintHandle stableHandle = (FingerprintHandle) android.support.v4.media.a_2.k(new FingerprintCallbackLambda(fingerprintSdk, 1));
            FingerprintHandle optimalHandle = (FingerprintHandle) android.support.v4.media.a_2.k(new ModeCallbackLambda(fingerprintSdk, 0));
            FingerprintHandle uniqueHandle = (FingerprintHandle) android.support.v4.media.a_2.k(new ModeCallbackLambda(fingerprintSdk, 1));
            FingerprintResponse fingerprintResponse = (FingerprintResponse) stableHandle.getResult();
            // With a null result, hardwareInfo is null and each inline-built hardware entry below
            // becomes an ERROR entry.
            HardwareFingerprint hardwareInfo = fingerprintResponse != null ? fingerprintResponse.getHardware() : null;
            // Each value is sent with SUCCESS, or as ERROR without a value when missing, empty or zero
            NamedValue[] namedValueArr = new NamedValue[16];
            FingerprintValue manufacturerName = hardwareInfo != null ? hardwareInfo.getManufacturerName() : null;
            // Example: a manufacturer value of "" gives NamedValue("a4", null, ERROR), while a
            // non-empty one keeps its value with SUCCESS. The cast throws ClassCastException if
            // the value is not a String.
            namedValueArr[0] = (manufacturerName == null || ((String) manufacturerName.value).length() == 0) ? new NamedValue("a4", null, ResultStatus.ERROR) : new NamedValue("a4", manufacturerName.value, ResultStatus.SUCCESS);
            FingerprintValue modelName = hardwareInfo != null ? hardwareInfo.getModelName() : null;
            namedValueArr[1] = (modelName == null || ((String) modelName.value).length() == 0) ? new NamedValue("a5", null, ResultStatus.ERROR) : new NamedValue("a5", modelName.value, ResultStatus.SUCCESS);
            FingerprintValue totalRam = hardwareInfo != null ? hardwareInfo.getTotalRam() : null;
            // Numeric entries test for zero through longValue, so a RAM total of 0 is reported as
            // ERROR, the same as a missing one.
            namedValueArr[2] = (totalRam == null || ((Number) totalRam.value).longValue() == 0L) ? new NamedValue("a6", null, ResultStatus.ERROR) : new NamedValue("a6", totalRam.value, ResultStatus.SUCCESS);
            FingerprintValue totalStorage = hardwareInfo != null ? hardwareInfo.getTotalStorage() : null;
            namedValueArr[3] = (totalStorage == null || ((Number) totalStorage.value).longValue() == 0L) ? new NamedValue("a7", null, ResultStatus.ERROR) : new NamedValue("a7", totalStorage.value, ResultStatus.SUCCESS);
            FingerprintValue cpuInfo = hardwareInfo != null ? hardwareInfo.getCpuInfo() : null;
            ModeMapper modeMapper = ModeMapper.INSTANCE;
            // The CPU entry is ERROR when equal to CpuInfo.EMPTY. Otherwise its value passes
            // through ModeMapper before sending, unlike the plain-value entries.
            namedValueArr[4] = (cpuInfo == null || Intrinsics.areEqual((CpuInfo) cpuInfo.value, CpuInfo.EMPTY)) ? new NamedValue("a16", null, ResultStatus.ERROR) : new NamedValue("a16", modeMapper.invoke(cpuInfo.value), ResultStatus.SUCCESS);
            // Sensors, input devices and cameras go through a_2.l with their key and mapper
            // instead of the inline checks.
            namedValueArr[5] = android.support.v4.media.a_2.l(hardwareInfo != null ? hardwareInfo.getSensors() : null, "a13", SensorsMapper.INSTANCE);
            FingerprintSet inputDeviceSet;
            if (hardwareInfo != null) {
                List<InputDevice> inputDevices = hardwareInfo.inputDevices;
                // The plain inputDevices list is wrapped in a FingerprintSet tagged STABLE before
                // mapping. Without hardware info, null is passed instead.
                inputDeviceSet = new FingerprintSet(FingerprintMode.STABLE, inputDevices);
            } else {
                inputDeviceSet = null;
            }
            namedValueArr[6] = android.support.v4.media.a_2.l(inputDeviceSet, "a14", InputDevicesMapper.INSTANCE);
            FingerprintValue batteryHealth = hardwareInfo != null ? hardwareInfo.getBatteryHealth() : null;
            namedValueArr[7] = (batteryHealth == null || ((String) batteryHealth.value).length() == 0) ? new NamedValue("a8", null, ResultStatus.ERROR) : new NamedValue("a8", batteryHealth.value, ResultStatus.SUCCESS);
            FingerprintValue batteryCapacity = hardwareInfo != null ? hardwareInfo.getBatteryCapacity() : null;
            namedValueArr[8] = (batteryCapacity == null || ((String) batteryCapacity.value).length() == 0) ? new NamedValue("a9", null, ResultStatus.ERROR) : new NamedValue("a9", batteryCapacity.value, ResultStatus.SUCCESS);
            namedValueArr[9] = android.support.v4.media.a_2.l(hardwareInfo != null ? hardwareInfo.getCameras() : null, "a15", CamerasMapper.INSTANCE);
            FingerprintValue glesVersion = hardwareInfo != null ? hardwareInfo.getGlesVersion() : null;
            namedValueArr[10] = (glesVersion == null || ((String) glesVersion.value).length() == 0) ? new NamedValue("a10", null, ResultStatus.ERROR) : new NamedValue("a10", glesVersion.value, ResultStatus.SUCCESS);
            FingerprintValue abiType = hardwareInfo != null ? hardwareInfo.getAbiType() : null;
            namedValueArr[11] = (abiType == null || ((String) abiType.value).length() == 0) ? new NamedValue("a11", null, ResultStatus.ERROR) : new NamedValue("a11", abiType.value, ResultStatus.SUCCESS);
            FingerprintValue coreCount = hardwareInfo != null ? hardwareInfo.getCoreCount() : null;
            // Core count is compared through intValue, so 0 cores gives an ERROR entry.
            namedValueArr[12] = (coreCount == null || ((Number) coreCount.value).intValue() == 0) ? new NamedValue("a12", null, ResultStatus.ERROR) : new NamedValue("a12", coreCount.value, ResultStatus.SUCCESS);
            // All three fingerprint strings are read whatever hardwareInfo holds. A null string
            // fails the following check and ends run by exception before any callback.
            String stableFingerprint = stableHandle.getFingerprint();
            Intrinsics.checkNotNullParameter(stableFingerprint, "stableFingerprint");
            namedValueArr[13] = android.support.v4.media.a_2.m(stableFingerprint, "a17");
            String optimalFingerprint = optimalHandle.getFingerprint();
            Intrinsics.checkNotNullParameter(optimalFingerprint, "optimalFingerprint");
            namedValueArr[14] = android.support.v4.media.a_2.m(optimalFingerprint, "a18");
            String uniqueFingerprint = uniqueHandle.getFingerprint();
            Intrinsics.checkNotNullParameter(uniqueFingerprint, "uniqueFingerprint");
            namedValueArr[15] = android.support.v4.media.a_2.m(uniqueFingerprint, "a19");
            // Keeps the sixteen entries in slot order as the request's signal list.
            List asList = ListFactory.asList(namedValueArr);
            AndroidIdSource androidIdSource = sdkConfig.androidIdSource;
            Objects.requireNonNull(androidIdSource);
            String androidId;
            try {
                // Any exception while reading, including the null check on the next line, leaves
                // androidId as an empty string.
                androidId = Settings.Secure.getString((ContentResolver) androidIdSource.contentResolver, "android_id");
                Intrinsics.checkNotNullExpressionValue(androidId, "getString(\n             \u2026.ANDROID_ID\n            )");
            } catch (Exception unused) {
                androidId = "";
            }
            ConfigSource configSource = sdkConfig.deviceInfo;
            Objects.requireNonNull(configSource);
            // If the read throws, storedId stays null and the choice below moves on to the next
            // source.
            DeviceIdReader deviceIdReader = new DeviceIdReader(configSource);
            Object storedIdResult = null;
            try {
                storedIdResult = deviceIdReader.read();
            } catch (Exception unused2) {
            }
            // A non-String result fails this cast outside the try.
            String storedId = (String) storedIdResult;
            FallbackIdProvider fallbackIdProvider = sdkConfig.fallbackIdProvider;
            Objects.requireNonNull(fallbackIdProvider);
            String fallbackId = null;
            try {
                // Exceptions are swallowed and leave fallbackId null.
                fallbackId = FallbackIdProvider.provide(fallbackIdProvider);
            } catch (Exception unused3) {
            }
            // Stored id first, then the fallback id, then the Android id
            String deviceId = storedId == null ? fallbackId == null ? androidId : fallbackId : storedId;
            // Example: with storedId null and fallbackId "x", deviceId is "x"; with both null,
            // deviceId is androidId, which may be empty. All three raw ids are sent alongside the
            // chosen one, together with tags and linkedId.
            SubmitRequest submitRequest = new SubmitRequest(
                    sdkConfig.endpointUrl,
                    sdkConfig.authToken,
                    androidId,
                    storedId,
                    fallbackId,
                    deviceId,
                    asList,
                    tags,
                    sdkConfig.sdkVersion,
                    sdkConfig.appName,
                    sdkConfig.loggingEnabled,
                    sdkConfig.extraParams,
                    linkedId);
            NetworkClient networkClient = sdkConfig.networkClient;
            Objects.requireNonNull(networkClient);
            NetworkRequest networkRequest = new NetworkRequest(networkClient, submitRequest);
            // Starts with a null body, so a thrown execute still leads to the network-error path
            // below.
            Object networkResponse = new NetworkResponse(null);
            try {
                networkResponse = networkRequest.execute();
            } catch (Exception unused4) {
            }
            byte[] body = ((NetworkResponse) networkResponse).body;
            boolean loggingEnabled = sdkConfig.loggingEnabled;
            ApiModule apiModule = new ApiModule();
            // SubmitPayload parses the body into the error and response fields read below; the
            // logging flag and a new ApiModule are passed along.
            SubmitPayload submitResponseParser = new SubmitPayload(body, loggingEnabled, apiModule);
            // A missing body, whether the request failed or threw, produces an EmptyError and a
            // log line with an unknown request id; listener is not called.
            if (body == null) {
                EmptyError errorResponse = new EmptyError();
                ((Logger) fingerprintHost.logger).log(fingerprintHost, "Error: Network error. Check your connection or the endpoint URL Request ID: Unknown");
                errorListener.invoke(errorResponse);
                return;
            }
            ErrorPayload errorPayload = submitResponseParser.error;
            ResponseInfo hostResponse = submitResponseParser.response;
            // Success needs both no error and a parsed response. A response that comes with an
            // error still counts as a failure.
            if (errorPayload == null && hostResponse != null) {
                listener.invoke(hostResponse);
                return;
            }
            if (errorPayload == null) {
                // When neither field was parsed, an ErrorResponse built from "Unknown" strings is
                // logged and reported instead.
                errorPayload = new ErrorResponse("Unknown", "Unknown", 3);
            }
            ((Logger) fingerprintHost.logger).log(fingerprintHost, "Error: " + errorPayload.message + " Request ID: " + errorPayload.requestId);
            errorListener.invoke(errorPayload);
        } else {
            // The message embeds the int values of V_1 and V_4 as the allowed range.
            StringBuilder m = android.support.v4.media.b_2.a("Version must be in ");
            m.append(FingerprintSdk.ApiVersion.V_1.getIntValue$fingerprint_release());
            m.append(" .. ");
            m.append(v4.getIntValue$fingerprint_release());
            m.append(" range");
            throw new IllegalArgumentException(m.toString());
        }
    }


    /**
     * Tags start as an empty map and linkedId as an empty string, so each request built from this
     * constructor carries neither.
     */
    public FingerprintSubmitTask(FingerprintHost fingerprintHost, Function1 errorListener, Function1 listener) {
        Map emptyMap = MapsKt.emptyMap();
        this.owner = fingerprintHost;
        this.tags = emptyMap;
        this.linkedId = "";
        this.errorListener = errorListener;
        this.listener = listener;
    }

}
