package tai.cookbook.bizhi.fragment;

import tai.cookbook.bizhi.R;
import tai.cookbook.bizhi.base.BaseFragment;

public class Tab2Frament extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    protected void init() {
        getTopBar().setTitle("视频");
    }
}
