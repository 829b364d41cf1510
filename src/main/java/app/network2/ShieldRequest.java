/*
 * Describes one signed API call. Subclasses supply the method, site, path, headers, params, body
 * and content type, and receive the outcome through onError or onResponse.
 */
package app.network2;

import com.shield.android.ShieldException;

import java.util.HashMap;
import java.util.Map;

public abstract class ShieldRequest {
    public abstract HttpMethod getMethod();
    public abstract String getSiteId();
    public abstract String getPath();
    public abstract String getPayload();
    public abstract HashMap<String, String> getHeaders();
    public abstract Map<String, Object> getParams();
    public abstract String getBody();
    public abstract ContentType getContentType();
    public abstract void onError(ShieldException error);
    public abstract void onResponse(String response);

    public enum HttpMethod {
        GET,
        POST,
        PUT
    }

    /**
     * Each constant carries the MIME string for its content type; for example, JSON maps to
     * application/json.
     */
    public enum ContentType {
        JSON("application/json"),
        FORM_URL_ENCODED("application/x-www-form-urlencoded"),
        TEXT("text/plain");

        public final String mimeType;
        ContentType(String mimeType) {
            this.mimeType = mimeType;
        }
    }
}
