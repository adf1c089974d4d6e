/*
 * Application class that stores itself in a static field and, when created, initialises the
 * LitePal database, QMUI swipe-back tracking and the startup and data helpers, then
 * pre-initialises Umeng.
 */
package tai.cookbook.bizhi;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.tools.config.DebugConfig;
import com.umeng.commonsdk.UMConfigure;

import org.litepal.LitePal;

import tai.cookbook.bizhi.ad.AdConfig;
import tai.cookbook.bizhi.util.DataInitializer;
import tai.cookbook.bizhi.util.StartupHelper;

public class App extends Application {
    private static App instance;

    /**
     * Returns null until onCreate has set instance.
     */
    public static App getContext() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed here, before onCreate, so that classes in secondary dex files can load during
        // startup.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        DebugConfig.setDebug(true);

        LitePal.initialize(this);
        QMUISwipeBackActivityManager.init(this);

        StartupHelper.init(this);

        new DataInitializer().init(instance);
        UMConfigure.preInit(this, AdConfig.umengKey,getString(R.string.channel));
    }

}
