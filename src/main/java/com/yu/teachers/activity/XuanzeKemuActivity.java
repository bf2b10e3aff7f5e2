/*
 * Shows a multi-select list of kemu items from the intent's "data" extra. When queding is clicked,
 * the ids and names of every item whose isTrue() holds are posted as a BaseFlag with flag
 * "xuanzexueke", and the screen closes. Unlike the banji screen, queding's listener is attached by
 * hand in init, and only the back image uses @OnClick.
 */
package com.yu.teachers.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yu.teachers.R;
import com.yu.teachers.adapter.XuanzeKemuListAdapter;
import com.yu.teachers.base.NewBaseActivity;
import com.yu.teachers.bean.BaseFlag;
import com.yu.teachers.bean.kemu;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class XuanzeKemuActivity extends NewBaseActivity {
    @BindView(R.id.card_back_img)
    ImageView cardBackImg;
    @BindView(R.id.card_back_title)
    TextView cardBackTitle;
    @BindView(R.id.kemu_list)
    ListView kemuList;
    @BindView(R.id.queding)
    TextView queding;
    /**
     * The same list instance goes to the adapter, and the confirm listener reads each item's
     * isTrue() from it.
     */
    private List<kemu> datads;
    private XuanzeKemuListAdapter adapter;

    @Override
    public void init() {
        cardBackImg.setVisibility(View.VISIBLE);
        cardBackTitle.setText("选择科目");
        datads = (List<kemu>) getIntent().getSerializableExtra("data");
        adapter = new XuanzeKemuListAdapter(XuanzeKemuActivity.this, datads);
        kemuList.setAdapter(adapter);
        // Attached here rather than through @OnClick, so the binding class only looks queding up
        // as a field.
        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, selected items with ids 2 and 5 and names A and B give ids "2,5,"
                // and names "A B ".
                String ids="";
                String names="";
                for (int i=0;i<datads.size();i++){
                    if (datads.get(i).isTrue()){
                        ids=ids+datads.get(i).getId()+",";
                        names=names+datads.get(i).getName()+" ";
                    }
                }
                // If nothing is selected, a message is shown and the screen stays open without
                // posting.
                if (TextUtils.isEmpty(ids)){
                    disPlay("请先选择科目");
                    return;
                }
                BaseFlag flag=new BaseFlag();
                flag.setFlag("xuanzexueke");
                flag.setData1(ids);
                flag.setData2(names);
                EventBus.getDefault().post(flag);
                finish();
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_xuanze_kemu;
    }
    /**
     * The back image closes the screen without posting, so subscribers receive no selection.
     */
    @OnClick(R.id.card_back_img)
    public void onViewClicked() {
        finish();
    }
}
