package com.ui.kit.util;

import android.content.Context;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public final class DisplayHelper {
    public static int dp2px(Context context, int dp) {
        return QMUIDisplayHelper.dp2px(context, dp);
    }
}
