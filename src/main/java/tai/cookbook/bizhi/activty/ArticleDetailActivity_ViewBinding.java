/*
 * Assigns ArticleDetailActivity's top bar, progress web view and banner container from the root
 * view; each lookup fails at bind time if the id is missing or the view has another type.
 */
package tai.cookbook.bizhi.activty;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.cookbook.bizhi.R;
import tai.cookbook.bizhi.view.ProgressWebView;

public class ArticleDetailActivity_ViewBinding implements Unbinder {
  public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", ProgressWebView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", ViewGroup.class);
  }

  /**
   * Empty, so the views stay referenced after unbinding.
   */
  @Override
  public void unbind() {
  }
}
