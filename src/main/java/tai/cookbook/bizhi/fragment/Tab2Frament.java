/*
 * Video tab: only titles the top bar; the default list stays empty.
 */
package tai.cookbook.bizhi.fragment;

import tai.cookbook.bizhi.base.BaseFragment;

public class Tab2Frament extends BaseFragment {
    @Override
    protected void init() {
        getTopBar().setTitle("视频");
    }
}
