/*
 * Home screen with five bottom tabs over a pager of five fragments, plus interstitial and banner
 * ads. init builds the tabs first, then builds the pager and links the tab segment to it, then
 * starts the ads. Tab i selects fragment i, so the tab list in initTabs and the fragment list in
 * initPager must keep the same order and count. No ads are shown when AdConfig.adDisabled is set.
 */
package tai.cookbook.bizhi;

import android.graphics.Typeface;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import java.util.ArrayList;
import java.util.List;

import tai.cookbook.bizhi.ad.AdActivity;
import tai.cookbook.bizhi.ad.AdConfig;
import tai.cookbook.bizhi.ad.AdManager;
import tai.cookbook.bizhi.base.BaseFragment;
import tai.cookbook.bizhi.fragment.HomeFrament;
import tai.cookbook.bizhi.fragment.SettingFragment;
import tai.cookbook.bizhi.fragment.Tab2Frament;
import tai.cookbook.bizhi.fragment.Tab3Frament;
import tai.cookbook.bizhi.fragment.Tab4Fragment;

public class MainActivity extends AdActivity {

    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    @BindView(R.id.pager)
    QMUIViewPager viewPager;
    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;

    /**
     * The five page fragments are created once in initPager, and the adapter serves these same
     * instances rather than new ones.
     */
    private ArrayList<BaseFragment> fragments;

    @Override protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override protected void init() {
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        initTabs();
        initPager();
        initAd();
    }

    /**
     * Pager adapter backed by a fixed list; getItem returns the pre-built fragment at that index,
     * so positions here run from 0 to 4.
     */
    private class FragmentsAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> fragments;

        public FragmentsAdapter(FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    private void initPager() {
        fragments = new ArrayList<>();
        fragments.add(new HomeFrament());
        fragments.add(new Tab2Frament());
        fragments.add(new Tab3Frament());
        fragments.add(new Tab4Fragment());
        fragments.add(new SettingFragment());

        viewPager.setAdapter(new MainActivity.FragmentsAdapter(getSupportFragmentManager(), fragments));
        // Swiping between pages is turned off, so pages change only through the tabs.
        viewPager.setSwipeable(false);
        // Passing false keeps the tabs built in initTabs instead of building tabs from adapter
        // page titles, which is why initTabs has to run first.
        tabSegment.setupWithViewPager(viewPager, false);
    }

    private void initTabs() {
        // One builder is reused for all five tabs: the bold typeface, top icon position and 13dp
        // text size set once carry into every build, while the icons and text are replaced before
        // each one.
        QMUITabBuilder builder = tabSegment.tabBuilder();
        builder.setTypeface(null, Typeface.DEFAULT_BOLD);
        builder.setIconPosition(QMUITab.ICON_POSITION_TOP);
        // The same size is used for the normal and selected states, so a label does not change
        // size when its tab is selected.
        builder
                .setTextSize(QMUIDisplayHelper.dp2px(this, 13), QMUIDisplayHelper.dp2px(this, 13));
        builder.setDynamicChangeIconColor(false);
        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_sel));
        // The labels mean Home, Video, Notes, Wallpaper and Mine, in the same order as the
        // fragments added in initPager.
        builder.setText("首页");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab tab = builder.build(this);

        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_sel));
        builder.setText("视频");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab tab2 = builder.build(this);

        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_sel));
        builder.setText("笔记");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab tab3 = builder.build(this);

        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab4_nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab4_sel));
        builder.setText("壁纸");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab tab4 = builder.build(this);

        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab5_nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab5_sel));
        builder.setText("我的");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab tab5 = builder.build(this);

        tabSegment.addTab(tab);
        tabSegment.addTab(tab2);
        tabSegment.addTab(tab3);
        tabSegment.addTab(tab4);
        tabSegment.addTab(tab5);
        // Refreshes the segment so that the tabs added above are displayed.
        tabSegment.notifyDataChanged();
    }

    //初始化广告
    private void initAd() {
        // When ads are disabled, neither the interstitial nor the banner is shown.
        if (AdConfig.adDisabled) return;//关闭广告
        AdManager adManager = AdManager.getInstance();
        // The manager comes from getInstance, so it is given this activity before the interstitial
        // is requested.
        adManager.setActivity(this);
        adManager.showInterstitial(false);

        showBanner(bannerView);
    }
}
