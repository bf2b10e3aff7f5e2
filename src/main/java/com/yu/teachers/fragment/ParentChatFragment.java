/*
 * Lists student contacts in groups in an ExpandableListView and opens ChattingActivity for the
 * contact tapped. init loads the full list as request code 0, then sends a name search as code 1
 * on every text change in edit_seach. onSucess parses either reply into
 * CollectionResultOfVgclassModel and passes the groups to setLiew or setSearcherLiew. Both install
 * a new ParentExtendableListAdapter and a child-click listener over that same list, but only
 * search results are expanded automatically.
 */
package com.yu.teachers.fragment;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.yu.teachers.R;
import com.yu.teachers.activity.ChattingActivity;
import com.yu.teachers.adapter.ParentExtendableListAdapter;
import com.yu.teachers.base.NewBaseFragment;
import com.yu.teachers.bean.CollectionResultOfVgclassModel;
import com.yu.teachers.bean.VgclassModel;
import com.yu.teachers.net.HTTP;
import com.yu.teachers.net.HttpRequest;
import com.yu.teachers.net.OnRequestListener;

import java.util.List;

public class ParentChatFragment extends NewBaseFragment implements OnRequestListener {


    @BindView(R.id.expend_list)
    ExpandableListView expendList;
    @BindView(R.id.edit_seach)
    EditText edit_seach;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_parent_chat;
    }

    @Override
    public void init() {
        // Removes the default group arrow.
        expendList.setGroupIndicator(null);
        getData();
        edit_seach.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                System.out.println("您输入的数据为============"+charSequence.toString());
                getSearch(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Uri.encode turns the typed text into a valid query value; for example, a space becomes %20.
     */
    private void getSearch(String trim) {

        HttpRequest.intance().getRequest(getContext(), HTTP.GET,
                1, "https://teachers.example:7081/api/Index/StudentContactByName?name="+Uri.encode(trim), ParentChatFragment.this);
    }

    private void getData() {
        HttpRequest.intance().getRequest(getContext(), HTTP.GET,
                0, "https://teachers.example:7081/api/Index/StudentContact", ParentChatFragment.this);
    }

    /**
     * A reply with a non-zero resultCode leaves the current list in place.
     */
    @Override
    public void onSucess(int requestType, int extra, String content) {
        // A reply that comes after the fragment left its screen has nowhere to show.
        if (getActivity() == null) {
            return;
        }
        if(requestType==0){
            System.out.println("teacherchatlist==============="+content);
            CollectionResultOfVgclassModel collectionResultOfVgclassModel = JSON.parseObject(content, CollectionResultOfVgclassModel.class);
            if(collectionResultOfVgclassModel.getResultCode()==0){
                setLiew(collectionResultOfVgclassModel.getDatas());

            }
        }
        if(requestType==1){
            System.out.println("teacherchatlist22222==============="+content);
            CollectionResultOfVgclassModel collectionResultOfVgclassModel = JSON.parseObject(content, CollectionResultOfVgclassModel.class);
            if(collectionResultOfVgclassModel.getResultCode()==0){
                setSearcherLiew(collectionResultOfVgclassModel.getDatas());

            }
        }
    }

    /**
     * Positions map straight into datas: group i and child i1 select the contact whose StudentId,
     * phone and name are passed to ChattingActivity. Returning false leaves the click unconsumed.
     */
    private void setSearcherLiew(final List<VgclassModel> datas) {
        expendList.setAdapter(new ParentExtendableListAdapter(getActivity(),datas,"chat"));
        expendList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i1, long l) {

                Intent intent = new Intent(getActivity(), ChattingActivity.class);
                intent.putExtra("StudentId",datas.get(i).getStudentcontacts().get(i1).getStudentId());
                intent.putExtra("phone",datas.get(i).getStudentcontacts().get(i1).getContactsPhone());
                intent.putExtra("name",datas.get(i).getStudentcontacts().get(i1).getSname());
                startActivity(intent);

                return  false ;
            }
        });
        //展开全部
        int count = expendList.getCount();
        for (int i = 0; i < count; i++) {
            expendList.expandGroup(i);
        }
    }

    /**
     * Same adapter and click handling as setSearcherLiew, but the groups stay collapsed until the
     * user opens them.
     */
    private void setLiew(final List<VgclassModel> datas) {
        expendList.setAdapter(new ParentExtendableListAdapter(getActivity(),datas,"chat"));
        expendList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i1, long l) {

                Intent intent = new Intent(getActivity(), ChattingActivity.class);
                intent.putExtra("StudentId",datas.get(i).getStudentcontacts().get(i1).getStudentId());
                intent.putExtra("phone",datas.get(i).getStudentcontacts().get(i1).getContactsPhone());
                intent.putExtra("name",datas.get(i).getStudentcontacts().get(i1).getSname());
                startActivity(intent);
                return  false ;
            }
        });

    }

    /**
     * A failure of either request is ignored: nothing is shown and the previous list stays.
     */
    @Override
    public void onFail(int requestType, int extra, String content) {

    }
}
