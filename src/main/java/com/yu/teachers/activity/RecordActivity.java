/*
 * Shows two record pages in a swipeable pager with a tab strip. init builds a HeatFragment and a
 * BusFragment and hands them, with their tab titles, to a RecordAdapter. It then links the tabs to
 * the pager.
 */
package com.yu.teachers.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.yu.teachers.R;
import com.yu.teachers.adapter.RecordAdapter;
import com.yu.teachers.base.NewBaseActivity;
import com.yu.teachers.fragment.BusFragment;
import com.yu.teachers.fragment.HeatFragment;

import java.util.ArrayList;
import java.util.List;

public class RecordActivity extends NewBaseActivity {
	@BindView(R.id.tab_record)
	TabLayout mTabRecord;
	@BindView(R.id.vp_record)
	ViewPager mVpRecord;
	private List<Fragment> fragments = new ArrayList<>();
	private HeatFragment heatFragment;
	private BusFragment busFragment;
	/**
	 * Titles are matched to fragments by position, so this array must stay in the same order as
	 * the adds in setView: index 0 is the HeatFragment page and index 1 is the BusFragment page.
	 */
	private String[] mTabSpecs = {"体温", "出入校"};

	@Override
	public void init() {
		setView();
	}

	private void setView() {
		busFragment = new BusFragment();
		heatFragment = new HeatFragment();
		fragments.add(heatFragment);
		fragments.add(busFragment);
		RecordAdapter adapter = new RecordAdapter(getSupportFragmentManager(),
				fragments, mTabSpecs);
		mVpRecord.setAdapter(adapter);
		// Must run after setAdapter, because setupWithViewPager builds the tabs from the pager's
		// current adapter.
		mTabRecord.setupWithViewPager(mVpRecord);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_record;
	}
}
