package tai.cookbook.bizhi.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A note's images as one string of paths. "0" is the add-image cell and is never stored.
 */
public final class ImagePathUtils {
    private static final String SEPARATOR = ",";

    public static List<String> split(String paths) {
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(paths)) list.addAll(Arrays.asList(paths.split(SEPARATOR)));
        return list;
    }

    public static String join(List<String> paths) {
        List<String> images = new ArrayList<>();
        for (String path : paths) {
            if (!"0".equals(path)) images.add(path);
        }
        return TextUtils.join(SEPARATOR, images);
    }
}
