/*
 * A screen that loads student contacts grouped by class into an expandable list and filters them
 * by name as the user types. init starts the full load as request 0, and every edit of the search
 * box sends request 1 with the typed text. onSucess routes each reply by request id: id 0 goes to
 * setLiew and id 1 goes to setSearcherLiew, and each builds a fresh adapter over the returned
 * groups. Tapping a student posts a BaseFlag on the default EventBus with flag "xueshengid", the
 * student id and the name, then closes the screen.
 */
package com.yu.teachers.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.yu.teachers.R;
import com.yu.teachers.adapter.ParentExtendableListAdapter;
import com.yu.teachers.base.NewBaseActivity;
import com.yu.teachers.bean.BaseFlag;
import com.yu.teachers.bean.CollectionResultOfVgclassModel;
import com.yu.teachers.bean.VgclassModel;
import com.yu.teachers.net.HTTP;
import com.yu.teachers.net.HttpRequest;
import com.yu.teachers.net.OnRequestListener;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChooseStudentsActivity extends NewBaseActivity implements OnRequestListener {


    /**
     * Views are injected by the ButterKnife binding from the layout, so they can only be used
     * after binding has run.
     */
    @BindView(R.id.expend_list)
    ExpandableListView expendList;
    @BindView(R.id.card_back_img)
    ImageView cardBackImg;
    @BindView(R.id.card_back_title)
    TextView cardBackTitle;
    @BindView(R.id.edit_seach)
    EditText edit_seach;

    @Override
    public void init() {
        cardBackImg.setVisibility(View.VISIBLE);
        cardBackTitle.setText("选择学生");
        // A null indicator removes the list's default expand/collapse arrow from group rows.
        expendList.setGroupIndicator(null);

        // The full list is requested before the watcher is attached, so the first reply normally
        // fills the list with every group before any search runs.
        getData();
        edit_seach.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {

                System.out.println("您输入的数据为============" + sequence.toString());
                // Every change sends a search, including deleting back to an empty box, which
                // sends an empty name.
                getSearch(sequence.toString());

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


    }

    private void getSearch(String s) {

        String name;
        try {
            // The name goes straight into the query string, so it is percent-encoded as UTF-8; for
            // example "Li Ming" becomes "Li+Ming" and non-ASCII characters become their %XX byte
            // sequences.
            name = URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so falling back to the raw text
            // is only a formality.
            name = s;
        }
        HttpRequest.intance().clearRequest(this);
        // Request id 1 tells onSucess to show this reply through setSearcherLiew rather than
        // setLiew.
        HttpRequest.intance().getRequest(this, HTTP.GET, 1, "https://api.example:7081/api/Index/StudentContactByName?name=" + name, ChooseStudentsActivity.this);
    }

    private void getData() {

        HttpRequest.intance().getRequest(this, HTTP.GET, 0, "https://api.example:7081/api/Index/StudentContact", ChooseStudentsActivity.this);

    }

    @Override
    public void onFail(int requestId, int status, String message) {
    }


    @Override
    public void onSucess(int requestId, int status, String response) {

        if (requestId == 0) {
            System.out.println("teacherchatlist===============" + response);

            // fastjson maps the reply onto CollectionResultOfVgclassModel, whose getDatas holds
            // the groups, and each group's getStudentcontacts holds its child rows.
            CollectionResultOfVgclassModel model = JSON.parseObject(response, CollectionResultOfVgclassModel.class);
            if (model.getResultCode() == 0) {
                setLiew(model.getDatas());
            }
        }

        if (requestId == 1) {
            System.out.println("teacherchatlist22222===============" + response);
            CollectionResultOfVgclassModel model = JSON.parseObject(response, CollectionResultOfVgclassModel.class);
            if (model.getResultCode() == 0) {


                setSearcherLiew(model.getDatas());

            }

        }
    }

    /**
     * Shows search results the same way setLiew shows the full list, then expands every group so
     * matching students are visible without tapping a class.
     */
    private void setSearcherLiew(List<VgclassModel> datas) {
        expendList.setAdapter(new ParentExtendableListAdapter(this, datas, "choose"));

        expendList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

                BaseFlag flag = new BaseFlag();
                flag.setFlag("xueshengid");

                // Positions index the same list the adapter was built from: groupPosition 1 and
                // childPosition 2 select the third contact of the second group.
                System.out.println("xueshnegidddddddddddddddd===============" + datas.get(groupPosition).getStudentcontacts().get(childPosition).getStudentId());
                flag.setData1(datas.get(groupPosition).getStudentcontacts().get(childPosition).getStudentId());
                flag.setData2(datas.get(groupPosition).getStudentcontacts().get(childPosition).getSname());
                // Receivers tell this event apart by the flag string "xueshengid"; data1 carries
                // the student id and data2 the student's name.
                EventBus.getDefault().post(flag);

                finish();
                return false;
            }


        });


        // Immediately after setAdapter every group is collapsed, so getCount equals the number of
        // groups. The count is read once before the loop because expanding groups adds child rows
        // to it; with 3 groups, groups 0 to 2 are expanded.
        int groupCount = expendList.getCount();
        for (int i = 0; i < groupCount; i++) {
            expendList.expandGroup(i);
        }


    }

    /**
     * Shows the full contact list with all groups collapsed; a child click posts the same
     * "xueshengid" event as a search result click.
     */
    private void setLiew(List<VgclassModel> datas) {

        expendList.setAdapter(new ParentExtendableListAdapter(this, datas, "choose"));

        expendList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

                BaseFlag flag = new BaseFlag();
                flag.setFlag("xueshengid");


                flag.setData1(datas.get(groupPosition).getStudentcontacts().get(childPosition).getStudentId());
                flag.setData2(datas.get(groupPosition).getStudentcontacts().get(childPosition).getSname());
                EventBus.getDefault().post(flag);

                finish();
                return false;
            }


        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_students;
    }


    @OnClick(R.id.card_back_img)
    public void onViewClicked() {
        finish();
    }
}
