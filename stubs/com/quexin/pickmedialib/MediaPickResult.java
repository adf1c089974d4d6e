package com.quexin.pickmedialib;

import java.util.List;

/**
 * Stand-in for the media picker library (see MediaPickRequest): the picked items, empty when the
 * pick failed or was cancelled.
 */
public class MediaPickResult {
    private final int requestCode;
    private final List<MediaItem> items;

    MediaPickResult(int requestCode, List<MediaItem> items) {
        this.requestCode = requestCode;
        this.items = items;
    }

    public boolean isSuccess() {
        return !items.isEmpty();
    }

    public int getRequestCode() {
        return requestCode;
    }

    public List<MediaItem> getResultData() {
        return items;
    }
}
