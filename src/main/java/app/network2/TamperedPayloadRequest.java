/*
 * A POST to the payload-tampered endpoint carrying a JSON body. Each call to getHeaders stamps the
 * current time and a fresh signature. Errors are logged and kept in lastError, while successful
 * responses are ignored.
 */
package app.network2;

import com.shield.android.ShieldException;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import logging.Logger;

public final class TamperedPayloadRequest extends ShieldRequest {
    // Service Properties
    public final String siteId;
    public final String secretKey;
    public Map<String,Object> params;
    public String body;
    public String payload;
    public ShieldException lastError;

    public TamperedPayloadRequest(String siteId, String secretKey) {
        super();
        this.siteId = siteId;
        this.secretKey = secretKey;
        // Body and payload start as empty strings rather than null.
        this.body = "";
        this.payload = "";
    }

    @Override
    public final ShieldRequest.HttpMethod getMethod() {
        return ShieldRequest.HttpMethod.POST;
    }

    @Override
    public final String getSiteId() {
        return this.siteId;
    }

    @Override
    public final String getPath() {
        return "/shield-fp/v1/api/intelligence/action/payload-tampered";
    }

    @Override
    public final String getPayload() {
        return this.payload;
    }

    @Override
    public final HashMap<String, String> getHeaders() {
        HashMap<String, String> hashMap = new HashMap<>();
        // The timestamp is in whole seconds, and the same value is both sent and signed, so the
        // header and the signature always agree.
        long timestamp = System.currentTimeMillis() / 1000L;
        hashMap.put("Timestamp", String.valueOf(timestamp));
        hashMap.put("Site-Id", this.siteId);
        // The site id is the value that Signature.sign signs, keyed through the secret key.
        hashMap.put("Shield-Signature", Signature.sign(timestamp, this.siteId, this.secretKey));
        return hashMap;
    }

    @Override
    public final Map<String,Object> getParams() {
        Map<String,Object> params = this.params;
        // A null params field yields a new empty map on each call that is never stored, so any
        // writes to it are lost.
        return params == null ? new LinkedHashMap<String, Object>() : params;
    }

    @Override
    public final String getBody() {
        return this.body;
    }

    @Override
    public final ShieldRequest.ContentType getContentType() {
        return ShieldRequest.ContentType.JSON;
    }

    @Override
    public final void onError(ShieldException error) {
        // If logging throws, the catch skips the assignment, so lastError keeps its previous
        // value.
        try {
            if (error.errorType == ShieldException.ErrorType.HTTP) {
                Logger.getInstance().logFormatted(error, "%s - %s", error.errorMessage, error.errorDetails);
            } else {
                Logger.getInstance().logFormatted(error, error.errorMessage);
            }
            this.lastError = error;
        } catch (Exception ignored) {
            // Ignored
        }
    }

    @Override
    public final void onResponse(String response) {
    }
}
