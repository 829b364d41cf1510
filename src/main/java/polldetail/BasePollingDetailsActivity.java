package polldetail;

import com.drabetia.home.poll.PollingDetailsActivity;

import app.lorrovio.BetterSessionActivity;
import poll.PollingDetailsInjector;

/**
 * Hilt base of PollingDetailsActivity: injects it once, when its context is available.
 */
public abstract class BasePollingDetailsActivity extends BetterSessionActivity {
    public boolean injected;

    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            ((PollingDetailsInjector) generatedComponent()).injectPollingDetailsActivity((PollingDetailsActivity) this);
        }
    }
}
