package opiniondetail;

import com.drabetia.home.bottom_tab_opinion.v2.PollOpinionEventDetailActivity;

/**
 * Implemented by the activity component; injects the fields of a PollOpinionEventDetailActivity.
 */
public interface PollOpinionEventDetailInjector {
    void injectPollOpinionEventDetailActivity(PollOpinionEventDetailActivity activity);
}
