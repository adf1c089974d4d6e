/*
 * Home tab: titles the top bar, lists the titles of the stored articles, and passes the tapped
 * article's title and HTML to the detail screen.
 */
package tai.cookbook.bizhi.fragment;

import org.litepal.LitePal;

import java.util.ArrayList;
import java.util.List;

import tai.cookbook.bizhi.activty.ArticleDetailActivity;
import tai.cookbook.bizhi.base.BaseFragment;
import tai.cookbook.bizhi.entity.ArticleModel;

/**
 * The stored articles; a tap opens one.
 */
public class HomeFrament extends BaseFragment {
    @Override
    protected void init() {
        getTopBar().setTitle("首页");
        List<ArticleModel> articles = LitePal.findAll(ArticleModel.class);
        List<String> titles = new ArrayList<>();
        for (ArticleModel article : articles) titles.add(article.title);
        // The titles were built in article order, so the tapped position indexes articles
        // directly; the list is read once, at init.
        showList(titles, (parent, view, position, id) -> ArticleDetailActivity.start(mContext,
                articles.get(position).title, articles.get(position).content));
    }
}
