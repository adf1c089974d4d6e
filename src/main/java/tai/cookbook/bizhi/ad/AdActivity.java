package tai.cookbook.bizhi.ad;

import android.view.ViewGroup;

import tai.cookbook.bizhi.base.BaseActivity;

/**
 * A screen that may show ads. showAd always ends in onAdClosed.
 */
public abstract class AdActivity extends BaseActivity {
    public void showAd() {
        if (AdConfig.adDisabled) {
            onAdClosed();
            return;
        }
        AdManager adManager = AdManager.getInstance();
        adManager.setActivity(this);
        adManager.showInterstitial(true);
    }

    protected void onAdClosed() {
    }

    /**
     * The banner goes into container; the ad network in this build has none to place.
     */
    protected void showBanner(ViewGroup container) {
    }
}
