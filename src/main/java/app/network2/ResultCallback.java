/*
 * A single-method callback that receives a decoded ApiClient response body.
 */
package app.network2;

public interface ResultCallback {
    void onResult(ApiClient.DecodedBody decodedBody);
}
