package com.quexin.pickmedialib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the media picker library (see MediaPickRequest): opens the system's picker for the
 * request's type, several items allowed, and keeps at most the request's max of what comes back.
 */
public class MediaPickContract extends ActivityResultContract<MediaPickRequest, MediaPickResult> {
    private MediaPickRequest request = new MediaPickRequest();

    @Override
    public Intent createIntent(Context context, MediaPickRequest request) {
        this.request = request;
        return new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)
                .setType(request.mimeType).putExtra(Intent.EXTRA_ALLOW_MULTIPLE, request.max > 1);
    }

    @Override
    public MediaPickResult parseResult(int resultCode, Intent intent) {
        List<MediaItem> items = new ArrayList<>();
        if (resultCode == Activity.RESULT_OK && intent != null) {
            ClipData clip = intent.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount() && items.size() < request.max; i++) {
                    items.add(new MediaItem(clip.getItemAt(i).getUri().toString()));
                }
            } else if (intent.getData() != null) {
                items.add(new MediaItem(intent.getData().toString()));
            }
        }
        return new MediaPickResult(request.requestCode, items);
    }
}
