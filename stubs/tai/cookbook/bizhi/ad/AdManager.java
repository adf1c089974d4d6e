package tai.cookbook.bizhi.ad;

/**
 * Stand-in for the ad network's SDK, which this build does not include: it has no ad to show, so
 * every interstitial is reported closed at once.
 */
public final class AdManager {
    private static final AdManager INSTANCE = new AdManager();
    private AdActivity activity;

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void setActivity(AdActivity activity) {
        this.activity = activity;
    }

    public void showInterstitial(boolean required) {
        activity.onAdClosed();
    }
}
