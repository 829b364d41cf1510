/*
 * Checks a response body against the digest that came with it. The payload is passed through
 * JsonFlattener.flatten, signed with the stored key via Signature.hmacSha256, and compared to the
 * given digest. The response's "result" object is then given an "is_payload_tampered" flag. On a
 * mismatch, a ResolveEndpointTask is also submitted, and its failure callback posts a
 * ResolveVersionTask for the same endpoint. The caller gets the rewritten JSON back, or the
 * original string if it does not parse.
 */
package app.monitor;

import com.shield.android.ShieldException;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import hooks.HttpConfig;
import json.JsonFlattener;
import logging.Logger;
import app.network2.Signature;
import app.session2.ResolveEndpointTask;
import app.session2.ResolveVersionTask;
import app.session2.SchedulerSource;
import app.session2.SessionManager;

public final class SignedPayloadVerifier implements HttpConfig {
    public final String secretKey;
    public final ConfigSource monitor;

    public final String verifySignature(String messageDigest, String endpoint, String payload) {
        ConfigSource configSource = this.monitor;
        String key = this.secretKey;
        try {
            // Parsing comes first, so an unparseable payload skips every step below and is
            // returned exactly as received.
            JSONObject response = new JSONObject(payload);
            String hmacSha256 = null;
            // If flattening or signing throws, hmacSha256 stays null, and below that counts the
            // same as a digest mismatch.
            try {
                JSONObject flatten = JsonFlattener.flatten(new JSONObject(payload));
                hmacSha256 = Signature.hmacSha256(flatten.toString(), key);
            } catch (Exception e) {
            }
            // A payload without a "result" key gets no flag and starts no task on either branch,
            // but it is still re-serialized below.
            if ((hmacSha256 == null || !hmacSha256.equals(messageDigest)) && response.has("result")) {
                try {
                    JSONObject result = response.getJSONObject("result");
                    result.put("is_payload_tampered", true);
                    response.put("result", result);
                    SchedulerSource scheduler = configSource.getScheduler();
                    // The callback captures endpoint, so the follow-up version task targets the
                    // same endpoint as the submitted task.
                    ResultCallback callback = new ResultCallback() {
                        @Override
                        public final void onSuccess(Object obj) {
                            Boolean value = (Boolean) obj;
                        }

                        @Override
                        public final void onFailure(ShieldException exception) {
                            ConfigSource monitor = SignedPayloadVerifier.this.monitor;
                            AtomicBoolean initialized = ConfigSource.initialized;
                            SessionManager manager = (SessionManager) monitor.getScheduler();
                            Objects.requireNonNull(manager);
                            manager.post(new ResolveVersionTask(manager, endpoint));
                        }
                    };
                    SessionManager sessionManager = (SessionManager) scheduler;
                    Objects.requireNonNull(sessionManager);
                    // This method only submits the task. Any follow-up happens in the callback's
                    // failure handler.
                    sessionManager.submit(new ResolveEndpointTask(sessionManager, callback, endpoint));
                } catch (Exception e) {
                }
            } else {
                if (response.has("result")) {
                    try {
                        JSONObject result = response.getJSONObject("result");
                        result.put("is_payload_tampered", false);
                        response.put("result", result);
                    } catch (Exception e2) {
                    }
                }
            }
            // Both branches reach this line, so any payload that parsed is returned in
            // re-serialized form. Both logged values may be null when signing failed.
            payload = response.toString();
            Logger.getInstance().track("flatten signature: " + hmacSha256);
            Logger.getInstance().track("messageDigest: " + messageDigest);
        } catch (Exception e3) {
        }
        return payload;
    }

    public SignedPayloadVerifier(ConfigSource configSource, String key) {
        this.monitor = configSource;
        this.secretKey = key;
    }
}
