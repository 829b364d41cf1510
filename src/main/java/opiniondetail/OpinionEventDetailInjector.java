package opiniondetail;

import com.drabetia.home.bottom_tab_opinion.v2.OpinionEventDetailActivity;

/**
 * Implemented by the activity component; injects the fields of an OpinionEventDetailActivity.
 */
public interface OpinionEventDetailInjector {
    void injectOpinionEventDetailActivity(OpinionEventDetailActivity activity);
}
