/*
 * Base Activity for screens made of tabs over a ViewPager. A subclass fills the tab list in
 * supplyTabs and names the title string in setTitle. onCreate adds every tab Fragment to the pager
 * at once, keeps all pages alive and links a TitleIndicator to the pager. Page changes go from the
 * pager to onPageSelected, which updates mCurrentTab, marks the indicator and calls initData on
 * the shown BaseFrag, so a tab reloads its data each time it is selected. The adapter is never
 * notified of changes, so mTabs should stay as supplyTabs left it.
 */
package com.ixdenex.oil.viewpage;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixdenex.oil.R;
import com.ixdenex.oil.activity.FragBaseActivity;
import com.ixdenex.oil.fragment.BaseFrag;

import java.util.ArrayList;
import java.util.List;

/**
 * 带标签栏和ViewPager的Activity基类。子类通过supplyTabs提供标签页，
 * 所有标签页Fragment在onCreate中就已添加到ViewPager。
 */
public abstract class IndicatorFragmentActivity extends FragBaseActivity implements ViewPager.OnPageChangeListener {

    /**
     * Index of the shown tab: first the value supplyTabs returns, then the position of every page
     * change.
     */
    protected int mCurrentTab = 0;
    protected ArrayList<TabInfo> mTabs = new ArrayList<TabInfo>();
    protected ViewPager mPager;
    protected TitleIndicator mIndicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getMainViewResId());

        View title = findViewById(R.id.text_title);
        // The title is set only when the layout has a TextView with this id; setTitle() returns a
        // string resource id, which setText(int) resolves.
        if (title instanceof TextView) {
            ((TextView) title).setText(setTitle());
        }

        // supplyTabs must fill mTabs before the pager and indicator are set up below.
        mCurrentTab = supplyTabs(mTabs);
        mPager = (ViewPager) findViewById(R.id.pager);

        // Every tab fragment is added to the pager at once, so the subclass can use them right
        // after super.onCreate. Fragments restored from a saved state are replaced by the new ones.
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < mTabs.size(); i++) {
            Fragment old = fm.findFragmentByTag(makeTag(i));
            if (old != null) {
                ft.remove(old);
            }
            // Each fragment goes into the pager container under the tag indicator_tab:i, for
            // example indicator_tab:2 for the third tab.
            ft.add(R.id.pager, mTabs.get(i).fragment, makeTag(i));
        }
        // Executing the pending transactions runs the adds now rather than on a later loop pass.
        ft.commitAllowingStateLoss();
        fm.executePendingTransactions();

        // The limit equals the tab count, so every page stays within range and destroyItem is not
        // reached in normal use.
        mPager.setOffscreenPageLimit(mTabs.size());
        mPager.setAdapter(new TabAdapter());
        // The listener is added only after this call, so onPageSelected does not run for the start
        // tab; onPostCreate loads that tab instead.
        mPager.setCurrentItem(mCurrentTab);
        mPager.addOnPageChangeListener(this);

        mIndicator = (TitleIndicator) findViewById(R.id.pagerindicator);
        mIndicator.init(mCurrentTab, mTabs, mPager);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The tab views exist from onStart on, so the start tab loads its data here.
        initTabData(mCurrentTab);
    }

    private String makeTag(int position) {
        return "indicator_tab:" + position;
    }

    private void initTabData(int position) {
        // Out-of-range positions and fragments without a view are skipped, so a call made before
        // the views exist does nothing.
        if (position >= 0 && position < mTabs.size()) {
            Fragment fragment = mTabs.get(position).fragment;
            if (fragment instanceof BaseFrag && fragment.getView() != null) {
                ((BaseFrag) fragment).initData();
            }
        }
    }

    /**
     * 主布局，需包含 R.id.titleView、R.id.pagerindicator、R.id.pager
     */
    protected int getMainViewResId() {
        return R.layout.main_tab_layout;
    }

    /**
     * 添加标签页
     * @return 初始显示的标签位置
     */
    protected abstract int supplyTabs(List<TabInfo> tabs);

    /**
     * 标题栏文字的字符串资源
     */
    public abstract int setTitle();

    /**
     * 按标签id查找标签
     */
    protected TabInfo getFragmentById(int tabId) {
        // The first tab with the id wins; null when no tab has it.
        for (TabInfo tab : mTabs) {
            if (tab.id == tabId) {
                return tab;
            }
        }
        return null;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentTab = position;
        // Keeps the indicator in step when a page is swiped, not only when a title is clicked.
        mIndicator.setCurrentTab(position);
        initTabData(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * 标签信息
     */
    public static class TabInfo {
        public int id;
        public String name;
        public Fragment fragment;

        public TabInfo(int id, String name, Fragment fragment) {
            this.id = id;
            this.name = name;
            this.fragment = fragment;
        }
    }

    /**
     * Pages are the tab fragments already added in onCreate; a page leaving the offscreen range is
     * detached and attached again when it comes back.
     */
    private class TabAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mTabs.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = mTabs.get(position).fragment;
            // The fragment is already in the manager from onCreate, so here it is only attached
            // again, never added.
            if (fragment.isDetached()) {
                getSupportFragmentManager().beginTransaction().attach(fragment).commitAllowingStateLoss();
            }
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Detaching keeps the fragment in the manager but drops its view until instantiateItem
            // attaches it again.
            getSupportFragmentManager().beginTransaction().detach((Fragment) object).commitAllowingStateLoss();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Matches the page view that ViewPager asks about against the fragment's current view.
            return ((Fragment) object).getView() == view;
        }
    }
}
