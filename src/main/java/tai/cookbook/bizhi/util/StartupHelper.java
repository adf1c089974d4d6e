package tai.cookbook.bizhi.util;

import android.content.Context;

import com.tools.config.DebugConfig;
import com.umeng.commonsdk.UMConfigure;

/**
 * Applies the start-up switches App set before calling it.
 */
public final class StartupHelper {
    public static void init(Context context) {
        UMConfigure.setLogEnabled(DebugConfig.isDebug());
    }
}
