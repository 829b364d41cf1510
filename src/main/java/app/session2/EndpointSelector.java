/*
 * Chooses how an endpoint is obtained and starts its resolution. A fallback selector always
 * fetches through the API client. A primary selector compares the environment stored in shared
 * preferences with its own. When they match, it reuses a cached endpoint stored under its key;
 * otherwise it clears that cache and fetches. The chosen EndpointResolver is kept in
 * endpointStrategy, and the result or any thrown failure reaches the caller's callback.
 */
package app.session2;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Pair;

import app.monitor.ResultCallback;
import app.network2.ApiClient;
import app.network2.EndpointRequest;
import app.tasks2.DelayedCallback;

import app.prefs.PrefsFactory;

import com.shield.android.ShieldException;

import app.common.CryptoProvider;

public final class EndpointSelector {
    public SharedPreferences prefs;
    public String environment;
    public EndpointResolver endpointStrategy;
    public EndpointRequest endpointRequest;
    public ApiClient apiClient;
    /**
     * Preference key of the cached endpoint; the constructor switches it to "fallback_endpoint" so
     * primary and fallback selectors keep separate caches.
     */
    public String endpointKey = "endpoint";
    public boolean fallback;

    public EndpointSelector(Context context, String environment, ApiClient apiClient, String siteId,
                            String secretKey, boolean fallback, CryptoProvider cryptoProvider) {
        // Any exception here is swallowed, so fields after the failing step stay null.
        // resolveEndpoint checks prefs for null before reading it.
        try {
            this.prefs = PrefsFactory.create(context);
            this.environment = environment;
            this.endpointRequest = new EndpointRequest(siteId, secretKey, environment, fallback,
                    cryptoProvider);
            this.apiClient = apiClient;
            this.fallback = fallback;
            if (fallback) {
                this.endpointKey = "fallback_endpoint";
            }
        } catch (Exception e) {
        }
    }

    public final void resolveEndpoint(ResultCallback<Pair<String, String>> resultCallback) {
        try {
            // Fallback resolution skips the environment check and the cache. The resolver and the
            // caller's callback go to apiClient.send inside a DelayedCallback, and the method
            // returns before the environment bookkeeping below.
            if (this.fallback) {
                AsyncConfigSource asyncConfigSource = new AsyncConfigSource(
                        endpointRequest,
                        apiClient,
                        prefs, true);
                this.endpointStrategy = asyncConfigSource;
                this.apiClient.send(this.endpointRequest,
                        new DelayedCallback(asyncConfigSource, resultCallback, 6));
                return;
            }
            SharedPreferences envPrefs = this.prefs;
            // The cache is trusted when no environment is stored yet or when the stored one equals
            // the current one ignoring case, e.g. stored "PROD" with environment "prod". A null
            // prefs also lands here and then fetches, because the inner check short-circuits on
            // null.
            if (envPrefs == null || !envPrefs.contains("environment") ||
                    this.prefs.getString("environment", "").equalsIgnoreCase(this.environment)) {
                // Use the cached endpoint when one is stored, otherwise fetch it.
                SharedPreferences endpointPrefs = this.prefs;
                // An empty stored string counts as no cached endpoint.
                if (endpointPrefs == null || !endpointPrefs.contains(this.endpointKey) ||
                        this.prefs.getString(this.endpointKey, "").length() <= 0) {
                    this.endpointStrategy = new AsyncConfigSource(
                            this.endpointRequest,
                            this.apiClient,
                            this.prefs, this.fallback);
                } else {
                    this.endpointStrategy = new PrefsConfigSource(this.prefs, this.fallback);
                }
            } else {
                // The environment changed: drop the cached endpoint and fetch a new one.
                this.prefs.edit().putString("environment", this.environment).apply();
                // Removing the old endpoint before fetching keeps a later call from reusing an
                // endpoint that belongs to the previous environment.
                this.prefs.edit().remove(this.endpointKey).apply();
                this.endpointStrategy = new AsyncConfigSource(
                        this.endpointRequest,
                        this.apiClient,
                        this.prefs, this.fallback);
            }
            // Resolution starts before the first-use environment is recorded below.
            this.endpointStrategy.resolve(resultCallback);
            SharedPreferences finalPrefs = this.prefs;
            // On first use no environment was stored, so the current one is written; the next call
            // then compares against it.
            if (finalPrefs != null && !finalPrefs.contains("environment")) {
                this.prefs.edit().putString("environment", this.environment).apply();
            }
        } catch (Exception e) {
            // Exceptions from setup or from a synchronous throw in resolve are wrapped and sent to
            // the failure path, so the caller still hears back.
            ShieldException exception = ShieldException.c(e);
            resultCallback.onFailure(exception);
        }
    }
}
