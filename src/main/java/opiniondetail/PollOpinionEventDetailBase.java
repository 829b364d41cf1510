package opiniondetail;

import com.drabetia.home.bottom_tab_opinion.v2.PollOpinionEventDetailActivity;

import app.lorrovio.BetterSessionActivity;

/**
 * Hilt base of PollOpinionEventDetailActivity: injects it once, when its context is available.
 */
public abstract class PollOpinionEventDetailBase extends BetterSessionActivity {
    public boolean injected;

    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            ((PollOpinionEventDetailInjector) generatedComponent()).injectPollOpinionEventDetailActivity((PollOpinionEventDetailActivity) this);
        }
    }
}
