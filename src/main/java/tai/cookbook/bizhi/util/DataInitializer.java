/*
 * Reads the bundled JSON array and saves each object's title and content as one article row.
 */
package tai.cookbook.bizhi.util;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.LitePal;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

import tai.cookbook.bizhi.entity.ArticleModel;

/**
 * On first start, stores the articles bundled in assets/articles.json.
 */
public class DataInitializer {
    public void init(Context context) {
        // Any stored article skips the load, so later starts add no duplicate rows.
        if (LitePal.count(ArticleModel.class) > 0) return;
        try (InputStream in = context.getAssets().open("articles.json")) {
            // The \\A delimiter makes next() return the whole file as one string.
            JSONArray articles = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            for (int i = 0; i < articles.length(); i++) {
                JSONObject item = articles.getJSONObject(i);
                ArticleModel article = new ArticleModel();
                article.title = item.getString("title");
                article.content = item.getString("content");
                article.save();
            }
        } catch (IOException | JSONException e) {
            // A missing file, bad JSON or an item without title or content ends here; rows saved
            // before the failure stay stored.
            throw new IllegalStateException("articles.json can't be read", e);
        }
    }
}
