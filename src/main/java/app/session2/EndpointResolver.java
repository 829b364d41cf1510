/*
 * Contract for endpoint sources that report a pair of strings to a callback; callers read the pair
 * as host, then path.
 */
package app.session2;

import android.util.Pair;

import app.monitor.ResultCallback;

public interface EndpointResolver {
    void resolve(ResultCallback<Pair<String, String>> resultCallback);
}
