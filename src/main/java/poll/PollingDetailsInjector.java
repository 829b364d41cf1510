package poll;

import com.drabetia.home.poll.PollingDetailsActivity;

/**
 * Implemented by the activity component; injects the fields of a PollingDetailsActivity.
 */
public interface PollingDetailsInjector {
    void injectPollingDetailsActivity(PollingDetailsActivity activity);
}
