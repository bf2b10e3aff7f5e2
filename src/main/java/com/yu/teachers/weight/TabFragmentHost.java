/*
 * Keeps its own list of tabs alongside FragmentTabHost's. addTab records each tab's tag, fragment
 * class and arguments. Each tab change builds one transaction that hides every visible tab
 * fragment and then adds or shows the selected one. setup() must run before addTab, because addTab
 * uses the FragmentManager and context that setup stores. The listener given to
 * setOnTabChangedListener is kept here and called from onTabChanged after the fragment transaction
 * has been committed.
 */
package com.yu.teachers.weight;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * FragmentTabHost that hides and shows the tab fragments instead of detaching them. Each tab
 * fragment is created once, on first selection, and keeps its view (and its init() state) while
 * another tab is shown; onHiddenChanged tells it when it comes back.
 */
public class TabFragmentHost extends FragmentTabHost {
    /**
     * Holds one entry per addTab call, in order; doTabChanged scans it by tag.
     */
    private final List<TabInfo> mTabs = new ArrayList<>();
    private Context mContext;
    private FragmentManager mFragmentManager;
    private int mContainerId;
    private OnTabChangeListener mOnTabChangeListener;
    /**
     * The tab whose fragment was last added or shown; selecting it again builds no transaction.
     */
    private TabInfo mLastTab;
    /**
     * True between onAttachedToWindow and onDetachedFromWindow; onTabChanged builds transactions
     * only while it is set.
     */
    private boolean mAttached;

    private static final class TabInfo {
        final String tag;
        final Class<?> clss;
        final Bundle args;
        /**
         * Stays null until the tab is first shown, unless the FragmentManager already held a
         * fragment with this tag when addTab ran.
         */
        Fragment fragment;

        TabInfo(String tag, Class<?> clss, Bundle args) {
            this.tag = tag;
            this.clss = clss;
            this.args = args;
        }
    }

    public TabFragmentHost(Context context) {
        super(context);
    }

    public TabFragmentHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setup(Context context, FragmentManager manager, int containerId) {
        super.setup(context, manager, containerId);
        // Stored for addTab and doTabChanged, which create fragments with this context and add
        // them into containerId.
        mContext = context;
        mFragmentManager = manager;
        mContainerId = containerId;
    }

    @Override
    public void setOnTabChangedListener(OnTabChangeListener l) {
        mOnTabChangeListener = l;
    }

    @Override
    public void addTab(TabSpec tabSpec, Class<?> clss, Bundle args) {
        // Gives TabHost the per-tab content it expects, as an empty View with zero minimum size.
        tabSpec.setContent(new TabContentFactory() {
            @Override
            public View createTabContent(String tag) {
                // 真正的内容在containerId里，这里只占位
                View v = new View(mContext);
                v.setMinimumWidth(0);
                v.setMinimumHeight(0);
                return v;
            }
        });
        TabInfo info = new TabInfo(tabSpec.getTag(), clss, args);
        // After the activity is recreated the FragmentManager already holds the fragment.
        info.fragment = mFragmentManager.findFragmentByTag(info.tag);
        mTabs.add(info);
        // The TabInfo is listed before the spec reaches TabHost, so a tab-change callback raised
        // from here can already find it by tag.
        addTab(tabSpec);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mAttached = true;
        // Applies whichever tab is current at attach time. executePendingTransactions runs the
        // commit immediately, so the fragment is in place without waiting for the main loop.
        FragmentTransaction ft = doTabChanged(getCurrentTabTag());
        if (ft != null) {
            ft.commit();
            mFragmentManager.executePendingTransactions();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // While detached, tab changes reach only the listener. On reattach, onAttachedToWindow
        // applies the current tab, and the mLastTab check skips it if it is unchanged.
        mAttached = false;
    }

    /**
     * Before the host is attached only the current tab is remembered; onAttachedToWindow then
     * creates its fragment, so tabs set in onCreate cost nothing.
     */
    @Override
    public void onTabChanged(String tabId) {
        if (mAttached) {
            FragmentTransaction ft = doTabChanged(tabId);
            if (ft != null) {
                // Unlike the attach path, this commit is not executed immediately; it runs later
                // on the main loop.
                ft.commit();
            }
        }
        if (mOnTabChangeListener != null) {
            mOnTabChangeListener.onTabChanged(tabId);
        }
    }

    private FragmentTransaction doTabChanged(String tabId) {
        TabInfo newTab = null;
        // The loop does not stop at the first match, so with duplicate tags the last one added
        // wins.
        for (TabInfo tab : mTabs) {
            if (tab.tag.equals(tabId)) {
                newTab = tab;
            }
        }
        // An unknown tag or the tab already shown returns null, and both callers then commit
        // nothing.
        if (newTab == null || newTab == mLastTab) {
            return null;
        }
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        for (TabInfo tab : mTabs) {
            // Hides every other created fragment that is visible, not only mLastTab. This also
            // covers fragments the FragmentManager restored after recreation, when mLastTab is
            // still null.
            if (tab != newTab && tab.fragment != null && !tab.fragment.isHidden()) {
                ft.hide(tab.fragment);
            }
        }
        if (newTab.fragment == null) {
            // On first selection the fragment is created from the class name with the addTab
            // arguments. It is added under the tab's tag, which is what findFragmentByTag looks up
            // after recreation.
            newTab.fragment = Fragment.instantiate(mContext, newTab.clss.getName(), newTab.args);
            ft.add(mContainerId, newTab.fragment, newTab.tag);
        } else {
            // Shown rather than added again, so its view and state carry over from the last
            // selection.
            ft.show(newTab.fragment);
        }
        // Set before the commit runs, so a second change to the same tab in the meantime builds
        // nothing.
        mLastTab = newTab;
        return ft;
    }
}
