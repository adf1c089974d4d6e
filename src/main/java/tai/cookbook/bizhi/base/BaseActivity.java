/*
 * Base for the app's screens: onCreate sets the subclass's layout, binds its views with
 * ButterKnife and sets mContext before calling init, so init may use both. showLoading and
 * hideLoading keep at most one loading dialog.
 */
package tai.cookbook.bizhi.base;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Sets the layout, binds its views, then runs init.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Context mContext;
    private QMUITipDialog loading;

    protected abstract int getLayoutId();

    protected abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        mContext = this;
        init();
    }

    public void showLoading(String message) {
        // Dismissing first keeps a repeated call from leaving an earlier dialog on screen with
        // nothing left to close it.
        hideLoading();
        loading = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(message)
                .create();
        loading.show();
    }

    public void hideLoading() {
        if (loading != null) {
            loading.dismiss();
            loading = null;
        }
    }
}
