package tai.cookbook.bizhi.entity;

import org.litepal.crud.LitePalSupport;

/**
 * A note: title, content, image paths joined by ImagePathUtils, and the day it was saved.
 */
public class CAipubhModel extends LitePalSupport {
    public String title;
    public String content;
    public String image;
    public String timel;
}
