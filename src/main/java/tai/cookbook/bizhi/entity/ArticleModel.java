package tai.cookbook.bizhi.entity;

import org.litepal.crud.LitePalSupport;

/**
 * An article of the home list: its title and its HTML.
 */
public class ArticleModel extends LitePalSupport {
    public String title;
    public String content;
}
