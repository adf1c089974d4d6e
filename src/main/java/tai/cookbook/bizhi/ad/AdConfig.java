package tai.cookbook.bizhi.ad;

/**
 * Ad and analytics settings. This build wires no ad network, so ads are off.
 */
public final class AdConfig {
    public static boolean adDisabled = true;

    /**
     * Umeng's app key: a placeholder, to be set to the key of the app's own Umeng account.
     */
    public static String umengKey = "umeng-app-key";
}
