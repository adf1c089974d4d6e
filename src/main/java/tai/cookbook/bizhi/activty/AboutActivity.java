/*
 * About screen that sets the top bar title, adds a right-side back button that closes the screen,
 * and shows a fixed version label.
 */
package tai.cookbook.bizhi.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.cookbook.bizhi.R;
import tai.cookbook.bizhi.base.BaseActivity;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.version)
    TextView version;

    @Override
    protected int getLayoutId() {
        return R.layout.about_ui;
    }

    @Override
    protected void init() {
        topBar.setTitle("关于我们");
        topBar.addRightImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(view -> onBackClick(view));

        // The version text is a fixed string and is not read from the package.
        version.setText("V1.1");
    }

    private void onBackClick(View view) {
        finish();
    }
}
