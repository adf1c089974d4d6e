/*
 * Assigns AboutActivity's top bar and version text view from the root view, failing at once if
 * either id is missing or the view has another type.
 */
package tai.cookbook.bizhi.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.cookbook.bizhi.R;

public class AboutActivity_ViewBinding implements Unbinder {
  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
  }

  /**
   * Empty, because no listeners were set and there is nothing to detach.
   */
  @Override
  public void unbind() {
  }
}
