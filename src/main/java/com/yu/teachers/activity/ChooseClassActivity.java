/*
 * Lets the user pick classes from two lists and returns the picks to the caller. init loads the
 * class data with request 0, and a successful reply fills datas1 and datas2 and gives each its own
 * ChooseClassListAdapter. The confirm view walks both lists, joins the ids and names of items
 * whose isTrue() is true, and finishes with result code 666 and the extras "ids" and "names". An
 * empty selection shows a prompt and keeps the screen open.
 */
package com.yu.teachers.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.yu.teachers.R;
import com.yu.teachers.adapter.ChooseClassListAdapter;
import com.yu.teachers.base.NewBaseActivity;
import com.yu.teachers.bean.CollectionResultsOfVTeachergclassModelAndVTeachergclassModel;
import com.yu.teachers.bean.VTeachergclassModel;
import com.yu.teachers.net.HTTP;
import com.yu.teachers.net.HttpRequest;
import com.yu.teachers.net.OnRequestListener;

import java.util.List;

public class ChooseClassActivity extends NewBaseActivity implements OnRequestListener {
    @BindView(R.id.card_back_img)
    ImageView cardBackImg;
    @BindView(R.id.card_back_title)
    TextView cardBackTitle;
    @BindView(R.id.choose_list1)
    ListView chooseList1;
    @BindView(R.id.choose_list2)
    ListView chooseList2;
    @BindView(R.id.queding)
    TextView queding;
    /**
     * After setList it refers only to the last adapter created, the one for the second list.
     */
    ChooseClassListAdapter adapter;
    /**
     * Both lists come from the same reply and stay null until a successful load.
     */
    private List<VTeachergclassModel> datas1;
    private List<VTeachergclassModel> datas2;
    @Override
    public void init() {
        cardBackImg.setVisibility(View.VISIBLE);
        cardBackTitle.setText("选择班级");
        getData();
        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each id is followed by a comma and each name by a comma and a space, so both
                // strings end with a separator: picking ids 3 and 7 named A and B gives "3,7," and
                // "A, B, ".
                String ids= "";
                String names= "";
                // the lists stay null until the class data has been loaded
                for(int i=0;datas1!=null && i<datas1.size();i++){
                    if (datas1.get(i).isTrue()){
                        ids+=datas1.get(i).getClassid()+",";
                        names+=datas1.get(i).getName()+", ";
                    }
                }
                for(int i=0;datas2!=null && i<datas2.size();i++){
                    if (datas2.get(i).isTrue()){
                        ids+=datas2.get(i).getClassid()+",";
                        names+=datas2.get(i).getName()+", ";
                    }
                }
                System.out.println("r222222============"+names);
                // The ids string stays empty when nothing is picked or no data has loaded, so this
                // one check covers both cases.
                if (TextUtils.isEmpty(ids)){
                    disPlay("请先选择班级");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("ids",ids);
                intent.putExtra("names",names);
                // The caller must match result code 666 rather than RESULT_OK to read these
                // extras.
                setResult(666,intent);
                finish();
            }
        });
    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_class;
    }

    private void getData() {
        HttpRequest.intance().getRequest(this, HTTP.GET,0,"https://api.school.example:7081/api/User/gclass",this);
    }

    @OnClick(R.id.card_back_img)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onSucess(int requestCode, int statusCode, String response) {
        if (requestCode==0){
            System.out.println("mainfragmentbannnnnnnnnnn0000000"+response);
            CollectionResultsOfVTeachergclassModelAndVTeachergclassModel model = JSON.parseObject(response, CollectionResultsOfVTeachergclassModelAndVTeachergclassModel.class);
            // Only result code 0 replaces the lists; other codes show the server message with a
            // fixed prefix and keep whatever was loaded before.
            if (model.getResultCode()==0){
                datas1 = model.getDatas1();
                datas2 = model.getDatas2();
                setList();
            }else {
                disPlay("mainfragment==="+model.getResultMessage());
            }
        }
    }

    @Override
    public void onFail(int requestCode, int statusCode, String response) {
        // Any failure shows the raw response text, and the lists stay as they were.
        disPlay("" + response);
    }

    private void setList() {
        // Each list view gets its own adapter over datas1 or datas2 with the same "xuan" argument,
        // and the confirm handler later reads the same list fields.
        adapter = new ChooseClassListAdapter(this,datas1,"xuan");
        chooseList1.setAdapter(adapter);
        adapter = new ChooseClassListAdapter(this,datas2,"xuan");
        chooseList2.setAdapter(adapter);
    }
}
