/*
 * Holds one session's identifiers and lazily builds the collaborators it needs: crypto and native
 * helpers, the API client, the request objects, the event encoder, the tracker and the session
 * handler. Each getter creates its object on first use and returns the same instance afterwards,
 * so fields written by one call stay on the shared object. The static helpers fill those shared
 * objects and hand the work to one of two single-thread executors or to the API client. The
 * requestXEndpoint methods resolve an endpoint first and then run a deferred task with the result.
 */
package app.session2;

import android.content.Context;
import android.os.Looper;

import app.monitor.ResultCallback;
import app.monitor.SdkConfig;
import app.network2.ApiClient;
import app.network2.Encoder;
import app.network2.ReportTracker;
import app.network2.RequestSender;
import app.network2.TamperedPayloadRequest;

import com.shield.android.ShieldException;
import com.shield.android.internal.NativeUtils;

import app.storage.StorageProvider;

import app.logging.Logger;

import app.signals.AppInfoProvider;
import app.signals.CacheStore;
import app.signals.DeviceInfoCollector;
import app.signals.EnvironmentConfig;
import app.signals.EventRecorder;
import app.signals.LocaleInfoProvider;
import app.signals.NativeKeyProvider;
import app.signals.NativeSignatureProvider;
import app.signals.PackageInfoProvider;
import app.signals.RequestExecutor;
import app.signals.SessionHandler;
import app.signals.SystemInfoProvider;

import app.http.HttpConfig;

import app.callbacks.ResponseCallback;

import app.common.AsyncCallable;
import app.common.CryptoProvider;
import app.common.NativeHelper;

import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SessionManager implements SessionApi {
    public final Context context;
    public final String handlerTag;
    public final String recorderTag;
    public final String environment;
    public final boolean envConfigFlag;
    public final boolean handlerFlag;

    public HttpConfig httpConfig;
    public RequestSender requestSender;
    public String siteId;
    public String sessionId;
    public String secretKey;
    public final String extraTag;
    public SessionHandler sessionHandler;
    public ApiClient apiClient;
    public TamperedPayloadRequest requestParams;
    public ReportTracker tracker;
    public final SdkConfig.EncryptionConfig configProvider;
    public CacheStore cacheStore;
    /**
     * The request methods create each selector once and reuse it. Preferences are re-read on every
     * resolution, but the constructor arguments are fixed at first use.
     */
    public EndpointSelector primaryEndpoint;
    public EndpointSelector fallbackEndpoint;
    public Encoder eventReporter;
    /**
     * Each executor is created on first dispatch. sendRequest uses primaryExecutor and
     * configureEventReporter uses secondaryExecutor; each is single-threaded, so its tasks run one
     * at a time in submission order.
     */
    public ExecutorService primaryExecutor;
    public ExecutorService secondaryExecutor;
    public CryptoProvider cryptoProvider;
    public NativeHelper nativeHelper;
    /**
     * Shared by getNativeHelper and getSessionHandler; whichever runs first creates it.
     */
    public NativeUtils nativeUtils;

    public SessionManager(Context context, String siteId, String sessionId, String secretKey, String extraTag,
                          String handlerTag, String recorderTag, String environment,
                          SdkConfig.EncryptionConfig config,
                          HttpConfig httpConfig, boolean envConfigFlag, boolean handlerFlag) {
        this.context = context;
        this.handlerTag = handlerTag;
        this.recorderTag = recorderTag;
        this.envConfigFlag = envConfigFlag;
        this.handlerFlag = handlerFlag;
        this.environment = environment;
        this.configProvider = config;
        this.siteId = siteId;
        this.sessionId = sessionId;
        this.secretKey = secretKey;
        this.extraTag = extraTag;
        this.httpConfig = httpConfig;
    }

    /**
     * Points the shared RequestSender at the given host and path, stamps an Fp-Trigger-Time header
     * with the current epoch milliseconds, and queues a RequestDispatchTask on the primary
     * executor. The calling thread and its Looper are passed to the task; Looper.myLooper returns
     * null on a thread that never prepared one.
     */
    public static void sendRequest(SessionManager manager, String hostUrl, String path,
                                   String params, HashMap extraParams, ResultCallback callback) {
        // These writes sit before the try block, so a failure while building the sender propagates
        // to the caller instead of reaching the callback.
        manager.getRequestSender().host = hostUrl;
        manager.getRequestSender().path = path;
        manager.getRequestSender().headers.put("Fp-Trigger-Time",
                String.valueOf(System.currentTimeMillis()));
        Looper mainLooper = Looper.myLooper();
        Thread currentThread = Thread.currentThread();
        try {
            if (manager.primaryExecutor == null) {
                manager.primaryExecutor = Executors.newSingleThreadExecutor();
            }
            manager.primaryExecutor.submit(new RequestDispatchTask(manager,
                    extraParams, params, mainLooper, callback, currentThread));
        } catch (Exception e) {
            // Only failures in creating the executor or submitting the task come here; errors
            // raised later on the executor thread do not pass through this catch.
            callback.onFailure(ShieldException.c(e));
        }
    }

    /**
     * Loads the shared TamperedPayloadRequest with the payload, the key and a params map of
     * session_id and the given label, then sends it. With a callback, the response comes back
     * through ResponseCallback; with a null callback, the request is only posted.
     */
    public static void sendEvent(SessionManager manager, String payload, String key,
                                 ResultCallback callback, String label) {
        Objects.requireNonNull(manager);
        try {
            // A null payload or key becomes an empty string.
            manager.getRequestParams().body = (payload == null) ? "" : payload;
            manager.getRequestParams().payload = (key == null) ? "" : key;
            HashMap<String, Object> params = new HashMap<>();
            params.put("session_id", manager.sessionId);
            params.put("its", label);
            manager.getRequestParams().params = params;
            Looper mainLooper = Looper.myLooper();
            Thread currentThread = Thread.currentThread();
            if (callback != null) {
                manager.getApiClient().send(manager.getRequestParams(),
                        new ResponseCallback(manager, mainLooper, callback, currentThread));
            } else {
                manager.getApiClient().post(manager.getRequestParams());
            }
        } catch (Exception e) {
            // Failures are only logged; the callback is not notified.
            Logger.getInstance().report(e);
        }
    }

    /**
     * Sets the encoder's host and path, then queues a PayloadSender on the secondary executor with
     * the fallback flag, the callback and the caller's thread and Looper.
     */
    public static void configureEventReporter(SessionManager manager, String hostUrl,
                                              String href, boolean useFallback,
                                              ResultCallback callback) {
        // As in sendRequest, these writes sit outside the try block, while exceptions from
        // executor creation or submission are swallowed and no callback is told.
        manager.getEventReporter().host = hostUrl;
        manager.getEventReporter().path = href;
        try {
            Looper mainLooper = Looper.myLooper();
            Thread currentThread = Thread.currentThread();
            if (manager.secondaryExecutor == null) {
                manager.secondaryExecutor = Executors.newSingleThreadExecutor();
            }
            manager.secondaryExecutor.submit(new PayloadSender(manager,
                    useFallback, callback, mainLooper, currentThread));
        } catch (Exception e) {
        }
    }

    /**
     * Resolves the fallback endpoint and then runs the task through TaskResultCallback, which sets
     * the task's host and path, or its error, before calling it. If building the selector's
     * arguments throws, the exception is swallowed and the task never runs.
     */
    public final void requestFallbackEndpoint(AsyncCallable task) {
        try {
            if (fallbackEndpoint == null) {
                fallbackEndpoint = new EndpointSelector(context,
                        environment,
                        getApiClient(),
                        siteId, secretKey, true,
                        getCryptoProvider());
            }
            fallbackEndpoint.resolveEndpoint(new TaskResultCallback(task));
        } catch (Exception e) {
        }
    }

    /**
     * Same flow for the primary endpoint, with FallbackTaskResultCallback feeding the task. Here
     * the selector consults the cached endpoint and the stored environment.
     */
    public final void requestPrimaryEndpoint(AsyncCallable task) {
        try {
            if (primaryEndpoint == null) {
                primaryEndpoint = new EndpointSelector(
                        context,
                        environment,
                        getApiClient(),
                        siteId, secretKey, false,
                        getCryptoProvider());
            }
            primaryEndpoint.resolveEndpoint(new FallbackTaskResultCallback(task));
        } catch (Exception e) {
        }
    }

    /**
     * Built from the encryption config given at construction and shared by the encoder, the
     * request sender and both endpoint selectors.
     */
    public final CryptoProvider getCryptoProvider() {
        if (cryptoProvider == null) {
            cryptoProvider = CryptoProvider.create(configProvider);
        }
        return cryptoProvider;
    }

    /**
     * Wraps nativeUtils, creating it here if getSessionHandler has not already done so.
     */
    public final NativeHelper getNativeHelper() {
        if (nativeHelper == null) {
            if (nativeUtils == null) {
                nativeUtils = new NativeUtils(context);
            }
            nativeHelper = new NativeHelper(nativeUtils);
        }
        return nativeHelper;
    }

    /**
     * This is the encoder configureEventReporter writes to; each configure call overwrites its
     * host and path.
     */
    public final Encoder getEventReporter() {
        if (eventReporter == null) {
            eventReporter = new Encoder(
                    siteId, secretKey, getCryptoProvider(),
                    getNativeHelper());
        }
        return eventReporter;
    }

    /**
     * Builds the client with default Settings and the HttpConfig given at construction. Only the
     * constructor call holds the ApiClient class lock; the null check and the assignment run
     * outside it.
     */
    public final ApiClient getApiClient() {
        if (apiClient == null) {
            ApiClient.Settings settings = new ApiClient.Settings();
            HttpConfig config = this.httpConfig;
            ApiClient client;
            synchronized (ApiClient.class) {
                client = new ApiClient(settings, config);
            }
            apiClient = client;
        }
        return apiClient;
    }

    /**
     * One request object is reused by every sendEvent call, which overwrites its body, payload and
     * params each time.
     */
    public final TamperedPayloadRequest getRequestParams() {
        if (requestParams == null) {
            requestParams = new TamperedPayloadRequest(siteId, secretKey);
        }
        return requestParams;
    }

    /**
     * Reused by every sendRequest call, which rewrites host, path and the trigger-time header.
     */
    public final RequestSender getRequestSender() {
        if (requestSender == null) {
            requestSender = new RequestSender(siteId, sessionId,
                    getCryptoProvider(),
                    getNativeHelper(),
                    environment);
        }
        return requestSender;
    }

    /**
     * Assembles the session handler and its providers on the first call. The cached thread pool
     * goes to RequestExecutor and the empty concurrent map goes to the handler. Both are created
     * only once because the handler is cached.
     */
    public final SessionHandler getSessionHandler() {
        if (sessionHandler == null) {
            Context appContext = context;
            if (nativeUtils == null) {
                nativeUtils = new NativeUtils(appContext);
            }
            // The environment config is shared by the handler and the event recorder.
            EnvironmentConfig environmentConfig = new EnvironmentConfig(appContext, envConfigFlag);
            ExecutorService service = Executors.newCachedThreadPool();
            StorageProvider storageProvider = new StorageProvider(appContext);
            ConcurrentHashMap<String, String> map = new ConcurrentHashMap<>();
            AppInfoProvider appInfoProvider = new AppInfoProvider(appContext);
            RequestExecutor requestExecutor = new RequestExecutor(appContext, storageProvider, service);
            EventRecorder eventRecorder = new EventRecorder(appContext, environmentConfig, recorderTag);
            DeviceInfoCollector deviceInfoCollector = new DeviceInfoCollector(appContext);
            NativeKeyProvider nativeKeyProvider = new NativeKeyProvider(nativeUtils);
            LocaleInfoProvider localeInfoProvider = new LocaleInfoProvider(appContext);
            SystemInfoProvider systemInfoProvider = new SystemInfoProvider(appContext);
            NativeSignatureProvider nativeSignatureProvider = new NativeSignatureProvider(appContext,
                    nativeUtils);
            PackageInfoProvider packageInfoProvider = new PackageInfoProvider(appContext);
            sessionHandler = new SessionHandler(
                    appContext,
                    siteId,
                    sessionId,
                    handlerTag,
                    map,
                    appInfoProvider,
                    requestExecutor,
                    environmentConfig,
                    eventRecorder,
                    deviceInfoCollector,
                    nativeKeyProvider,
                    localeInfoProvider,
                    systemInfoProvider,
                    nativeSignatureProvider,
                    packageInfoProvider,
                    handlerFlag);
        }
        return sessionHandler;
    }

    /**
     * UpdateEnvironmentTask posts this tracker after setting its host, path and fallback flag.
     */
    public final ReportTracker getTracker() {
        if (tracker == null) {
            tracker = new ReportTracker(siteId, secretKey,
                    sessionId);
        }
        return tracker;
    }
}
