/*
 * Feedback form with two text fields, a top bar back button and a banner ad. Submitting only shows
 * a success toast, clears both fields and closes the screen; this class does not pass the entered
 * text anywhere.
 */
package tai.cookbook.bizhi.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.cookbook.bizhi.R;
import tai.cookbook.bizhi.ad.AdActivity;

public class FeedbackActivity extends AdActivity {

    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.etContent1)
    EditText etContent1;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void init() {

        topBar.setTitle("问题反馈");
        topBar.addRightImageButton(R.mipmap.back_ic, R.id.qmui_dialog_edit_right_icon).setOnClickListener(view -> onBackClick(view));

        showBanner(bannerView);
    }

    private void onBackClick(View view) {
        finish();
    }

    @OnClick(R.id.btnSubmit)
    public void onViewClick(View view) {
        // The submit button binding is the only caller, so this check always holds there.
        if (view.getId() == R.id.btnSubmit) {
            Toast.makeText(mContext, "提交成功", Toast.LENGTH_SHORT).show();
            etContent.setText("");
            etContent1.setText("");
            finish();
        }
    }
}
