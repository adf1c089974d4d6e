package com.quexin.pickmedialib;

/**
 * Stand-in for the media picker library (see MediaPickRequest): one picked item.
 */
public class MediaItem {
    private final String path;

    MediaItem(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
