package app.ids.startup;

import android.content.Context;

import androidx.multidex.MultiDex;

public final class ContextInstaller {
    public static void install(Context context) {
        MultiDex.install(context);
    }
}
