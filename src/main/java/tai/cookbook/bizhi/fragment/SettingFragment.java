/*
 * Mine tab: a two-entry list that opens the about or the feedback screen.
 */
package tai.cookbook.bizhi.fragment;

import android.content.Intent;

import java.util.Arrays;

import tai.cookbook.bizhi.activty.AboutActivity;
import tai.cookbook.bizhi.activty.FeedbackActivity;
import tai.cookbook.bizhi.base.BaseFragment;

public class SettingFragment extends BaseFragment {
    @Override
    protected void init() {
        getTopBar().setTitle("我的");
        // Position 0 opens about and any other position opens feedback, so reordering the lines
        // means changing the ternary too.
        showList(Arrays.asList("关于我们", "问题反馈"), (parent, view, position, id) ->
                startActivity(new Intent(mContext, position == 0 ? AboutActivity.class : FeedbackActivity.class)));
    }
}
