package opiniondetail;

/**
 * Implemented by the fragment component; called once when the sell-trades sheet of an opinion's
 * details attaches (nothing is assigned into it).
 */
public interface OpinionDetailFragmentInjector {
    void injectSellTradesFragment();
}
