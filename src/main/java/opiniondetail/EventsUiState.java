package opiniondetail;

import com.drabetia.home.bottom_tab_opinion.v2.OpinionEventDetailActivity;

import app.lorrovio.BetterSessionActivity;

/**
 * Hilt base of OpinionEventDetailActivity: injects it once, when its context is available.
 */
public abstract class EventsUiState extends BetterSessionActivity {
    public boolean injected;

    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            ((OpinionEventDetailInjector) generatedComponent()).injectOpinionEventDetailActivity((OpinionEventDetailActivity) this);
        }
    }
}
