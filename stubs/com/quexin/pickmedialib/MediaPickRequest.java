package com.quexin.pickmedialib;

/**
 * Stand-in for the media picker library, which no registry reached here serves: what to pick, how
 * many at most, and the code the result carries back.
 */
public class MediaPickRequest {
    String mimeType = "*/*";
    int max = 1;
    int requestCode;

    public MediaPickRequest picture() {
        mimeType = "image/*";
        return this;
    }

    public MediaPickRequest max(int max) {
        this.max = max;
        return this;
    }

    public MediaPickRequest requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }
}
