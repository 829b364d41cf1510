/*
 * Delivers an activity result that was already known when launched to the result registry: it
 * either calls the registered callback or stores the value until a callback exists.
 */
package androidx.activity;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultRegistry;

import resultcontract.ResultContract;

public final class f_2 implements Runnable {
    public final ComponentActivity.b n;
    public final int l;
    public final ResultContract.SynchronousResult m;

    public f_2(ComponentActivity.b registry, int requestCode, ResultContract.SynchronousResult result) {
        super();
        n = registry;
        l = requestCode;
        m = result;
    }

    @Override
    public final void run() {
        ActivityResultRegistry registry = this.n;
        int requestCode = this.l;
        Object value = m.value;
        // The request code is first mapped to its key; a code with no key makes the run do
        // nothing, and the result is dropped.
        String key = (String) registry.b.get(requestCode);
        if (key != null) {
            ActivityResultRegistry.CallbackAndContract entry = (ActivityResultRegistry.CallbackAndContract) registry.f.get(key);
            if (entry != null) {
                ActivityResultCallback callback = entry.a;
                if (callback != null) {
                    // The callback fires only when the key can be removed from e, so a second run
                    // for the same key finds it gone and skips the call; either way the method
                    // returns without storing the value.
                    if (registry.e.remove(key)) {
                        callback.onActivityResult(value);
                    }
                    return;
                }
            }
            // No registered callback yet: keep the result until one is registered
            registry.h.remove(key);
            registry.g.put(key, value);
        }
    }
}
