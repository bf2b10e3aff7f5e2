/*
 * Shows a list of banji items taken from the intent's "data" extra and sends the choice back over
 * EventBus as a BaseFlag. The intent's "tag" extra picks the mode. With "dan", queding is hidden
 * and a single tap posts the tapped item at once under flag "tuto". With any other value, the
 * "duo" adapter is used and queding posts every item whose isTrue() holds under flag "duo". Both
 * modes close the screen after posting.
 */
package com.yu.teachers.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yu.teachers.R;
import com.yu.teachers.adapter.XuanzeBanjiListAdapter;
import com.yu.teachers.base.NewBaseActivity;
import com.yu.teachers.bean.BaseFlag;
import com.yu.teachers.bean.banji;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class XuanzeBanjiActivity extends NewBaseActivity {
    @BindView(R.id.card_back_img)
    ImageView cardBackImg;
    @BindView(R.id.card_back_title)
    TextView cardBackTitle;
    @BindView(R.id.banji_list)
    ListView banjiList;
    @BindView(R.id.queding)
    TextView queding;
    /**
     * Deserialized from the "data" extra; the same list instance is given to the adapter and later
     * read by both the item-click listener and the confirm handler.
     */
    List<banji> datas;
    private XuanzeBanjiListAdapter adapter;

    @Override
    public void init() {
        cardBackImg.setVisibility(View.VISIBLE);
        cardBackTitle.setText("选择班级");
        datas = (List<banji>) getIntent().getSerializableExtra("data");
        // Only the exact value "dan" selects single mode; every other tag value falls into the
        // else branch.
        if (getIntent().getStringExtra("tag").equals("dan")) {
            // queding is hidden in this mode, so the list's bottom margin is set to zero.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) banjiList.getLayoutParams();
            params.bottomMargin = 0;//相应改变控件位置
            banjiList.setLayoutParams(params);
            queding.setVisibility(android.view.View.GONE);
            adapter = new XuanzeBanjiListAdapter(this, datas, "dan");
            banjiList.setAdapter(adapter);
            banjiList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // A tap selects exactly one item: data1 carries its id and data2 its enroll
                    // year, and the screen closes without a confirm step.
                    BaseFlag flag = new BaseFlag();
                    flag.setFlag("tuto");
                    flag.setData1(datas.get(position).getId());
                    flag.setData2(datas.get(position).getEnrollYear());
                    EventBus.getDefault().post(flag);
                    finish();
                }
            });
        } else {
            // In multiple mode nothing is posted on tap; selection is read from each item's
            // isTrue() only when queding is clicked.
            adapter = new XuanzeBanjiListAdapter(this, datas, "duo");
            banjiList.setAdapter(adapter);
            queding.setVisibility(android.view.View.VISIBLE);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_xuanze_banji;
    }

    @OnClick({R.id.card_back_img, R.id.queding})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.card_back_img:
                finish();
                break;
            case R.id.queding:
                // ids end with a comma and years with a space, in list order; for example, items
                // with ids 3 and 7 selected give ids "3,7," plus the two years, each followed by a
                // space.
                String ids = "";
                String years = "";
                for (int i = 0; i < datas.size(); i++) {
                    if (datas.get(i).isTrue()) {
                        ids = ids + datas.get(i).getId() + ",";
                        years=years+datas.get(i).getEnrollYear()+" ";
                    }
                }
                // Empty ids means no item was selected, so a message is shown and the screen stays
                // open without posting.
                if (TextUtils.isEmpty(ids)){
                    disPlay("请先选择班级");
                    return;
                }
                // Subscribers can tell this multi-select result from the single-tap one by the
                // flag "duo".
                BaseFlag flag = new BaseFlag();
                flag.setFlag("duo");
                flag.setData1(ids);
                flag.setData2(years);
                EventBus.getDefault().post(flag);
                finish();
                break;
        }
    }
}
