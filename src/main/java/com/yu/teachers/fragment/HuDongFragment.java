/*
 * Holds two tab pages, the chat list and the parent chat, in a ViewPager driven by RecordAdapter.
 * The TabLayout is linked to the pager so tabs and pages stay in step. Both pages are created in
 * setView, which runs from init.
 */
package com.yu.teachers.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.yu.teachers.R;
import com.yu.teachers.adapter.RecordAdapter;
import com.yu.teachers.base.NewBaseFragment;

import java.util.ArrayList;
import java.util.List;

public class HuDongFragment extends NewBaseFragment {


    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private ChatListFragment chatListFragment;
    private ParentChatFragment parentChatFragment;
   List<Fragment> fragments=new ArrayList<>();
    /**
     * Titles are matched to pages by index, so their order must follow the order in which
     * fragments are added.
     */
    private String[] mTabSpecs = new String[]{"消息","家长"};
    public HuDongFragment() {
        // Required empty public constructor
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hu_dong;
    }


    @Override
    public void init() {
        setView();
    }

    private void setView() {
        chatListFragment=new ChatListFragment();
        parentChatFragment=new ParentChatFragment();
        fragments.add(chatListFragment);
        fragments.add(parentChatFragment);
        // The child fragment manager is used because the pages live inside this fragment rather
        // than directly in the activity.
        RecordAdapter tabPageAdapter=new RecordAdapter(getChildFragmentManager(),fragments,mTabSpecs);
        viewPager.setAdapter(tabPageAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }
}
