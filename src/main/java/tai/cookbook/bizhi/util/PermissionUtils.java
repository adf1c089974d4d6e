/*
 * Gathers the permissions not yet held and asks for them through a one-time callback on the
 * activity's result registry.
 */
package tai.cookbook.bizhi.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class PermissionUtils {
    /**
     * Runs onGranted at once when every permission is held, else asks for the missing ones and runs
     * it once all are granted. A refusal shows a toast.
     */
    public static void request(Context context, Runnable onGranted, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            onGranted.run();
            return;
        }
        // The one-element list lets the callback reach its own launcher, which a lambda can't do
        // through the local being assigned.
        List<ActivityResultLauncher<String[]>> launcher = new ArrayList<>();
        // The context must be a ComponentActivity or the cast throws; registering on the registry
        // directly needs no lifecycle owner, so the registration lasts until it is unregistered.
        launcher.add(((ComponentActivity) context).getActivityResultRegistry().register("permissions",
                new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                    // Each answer unregisters its launcher, so no callback stays registered.
                    launcher.get(0).unregister();
                    // An empty result, as when the request is cancelled, counts as a refusal.
                    if (!result.isEmpty() && !result.containsValue(false)) {
                        onGranted.run();
                    } else {
                        Toast.makeText(context, "没有权限", Toast.LENGTH_SHORT).show();
                    }
                }));
        launcher.get(0).launch(missing.toArray(new String[0]));
    }
}
