/*
 * Builds the teacher's message list screen: getData fetches the conversation list from the server,
 * and the reply is sorted newest-first and shown in a RecyclerView. Tapping a row opens
 * ChattingActivity for that student. Long-pressing a row asks for confirmation, then sends a
 * delete request; the reply removes that row. Both requests share one callback, onSucess, which
 * tells them apart by request type: 0 for the list and 3 for the delete. The list reloads in init,
 * on every resume, and whenever an EventBus NoticeEntity of type "interact" arrives.
 */
package com.yu.teachers.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yu.teachers.R;
import com.yu.teachers.activity.ChattingActivity;
import com.yu.teachers.adapter.ChatlistRvAdapter;
import com.yu.teachers.base.NewBaseFragment;
import com.yu.teachers.bean.BaseResult;
import com.yu.teachers.bean.CollectionResultOfVcomXiaoXiLieBiaoModel;
import com.yu.teachers.bean.NoticeEntity;
import com.yu.teachers.bean.VcomXiaoXiLieBiaoModel;
import com.yu.teachers.net.HTTP;
import com.yu.teachers.net.HttpRequest;
import com.yu.teachers.net.OnRequestListener;
import com.yu.teachers.utils.SPUtils;
import com.yu.teachers.utils.SpacesItemDecoration;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ChatListFragment extends NewBaseFragment implements OnRequestListener{


    @BindView(R.id.chat_recycle)
    RecyclerView chatRecycle;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Starts as "0" and is overwritten with the stored member's id each time getData runs while
     * member info is present.
     */
    private String teacherId="0";
    private ChatlistRvAdapter adapter;
    /**
     * Rows in display order; the click handlers and the delete reply index into it by adapter
     * position, so it must stay in step with the adapter's rows.
     */
    List<VcomXiaoXiLieBiaoModel> datas;
    /**
     * Position of the row whose delete was last confirmed; it is written before the type-3 request
     * and read when that reply arrives, because the callback only carries the request type.
     */
    private int posTag;

    public ChatListFragment() {
        // Required empty public constructor
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat_list;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from ChattingActivity shows a fresh list.
        getData();


    }

    @Override
    public void init() {
        // Needed for getEventBus to receive notices; it is paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);

        linearLayoutManager=new LinearLayoutManager(getContext());
        chatRecycle.setNestedScrollingEnabled(false);
        chatRecycle.setLayoutManager(linearLayoutManager);
        chatRecycle.addItemDecoration(new SpacesItemDecoration(1));
        getData();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void getEventBus(NoticeEntity entity){
        if(entity!=null){
            // Only notices of type "interact" trigger a reload; every other type is ignored.
            if(entity.getType().equals("interact")){
                getData();
            }
        }
    }

    private void getData() {
        if(SPUtils.getMemberInfo()!=null){
            teacherId=SPUtils.getMemberInfo().getU_id();
        }
        // Request type 0 routes the reply to the list branch of onSucess.
        HttpRequest.intance().getRequest(getContext(),HTTP.GET,0, "https://api.school.example:7081/api/Index/comXiaoXiLieBiaoInfo",this);

    }

    @Override
    public void onSucess(int requestType, int status, String content) {
        // A reply that comes after the fragment left its screen has nowhere to show.
        if (getActivity() == null) {
            return;
        }
       System.out.println("teacherchatlist111111111==============="+content );
        if(requestType==0){
            System.out.println("teacherchatlist==============="+content );
            CollectionResultOfVcomXiaoXiLieBiaoModel model= JSON.parseObject(content, CollectionResultOfVcomXiaoXiLieBiaoModel.class);
            // A non-zero result code leaves the current list on screen and shows no message.
            if(model.getResultCode()==0){
                datas=model.getDatas();
                setRecycleView();
            }

        }
        if(requestType==3){
            BaseResult result=JSON.parseObject(content,BaseResult.class);
            if(result.getResultCode()==0){
                // The row is dropped from both the adapter and datas, so later datas.get(position)
                // calls still match the rows shown.
                adapter.remove(posTag);
                datas.remove(posTag);
                adapter.notifyDataSetChanged();
            }else {
                disPlay(result.getResultMessage()+"" );
            }
        }

    }



    @Override
    public void onFail(int requestType, int status, String content) {
        // A failure that comes after the fragment left its screen has nowhere to show.
        if (getActivity() == null) {
            return;
        }
        disPlay(""+content);
    }
    private void setRecycleView(){
        // A new adapter is built on each load, so rows from the previous load are not kept
        // alongside the new ones.
        adapter=new ChatlistRvAdapter(R.layout.chatlist_item,getActivity());
        chatRecycle.setAdapter(adapter);
        TimeSort timeSort=new TimeSort();
        // Sorting happens in place before addData, so each adapter position equals the index into
        // datas used by the listeners below.
        Collections.sort(datas,timeSort);
        adapter.addData(datas);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(getActivity(), ChattingActivity.class);

                intent.putExtra("StudentId",datas.get(position).getStudentId());
                intent.putExtra("phone",datas.get(position).getContactsPhone());
                intent.putExtra("name",datas.get(position).getSname());
                startActivity(intent);
            }
        });

        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
                AlertDialog.Builder builder= new AlertDialog.Builder(getContext());
                builder    .setTitle("是否删除该消息？")
                        .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The position is saved before the request because the type-3
                                // reply has no other way to know which row to remove.
                                posTag=position;
                                deleteMsg(datas.get(position).getStudentId());
                                dialog.dismiss();
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });

                builder.create().show();
                return true;
            }
        });
    }
    private void deleteMsg(String sId) {
        // The student id travels in the query string, and request type 3 sends the reply to the
        // delete branch of onSucess.
        HttpRequest.intance().getRequest(getContext(),HTTP.POST,3,"https://api.school.example:7081/api/Index/Deletecom"+"?"+"studentid="+sId,this);
    }


    // Newest messages first
    public class TimeSort implements Comparator {

        @Override
        public int compare(Object o, Object t1) {
            VcomXiaoXiLieBiaoModel s1=(VcomXiaoXiLieBiaoModel)o;
            VcomXiaoXiLieBiaoModel s2=(VcomXiaoXiLieBiaoModel)t1;
            // The arguments are swapped to get descending order: if o's addtime compares lower
            // than t1's, s2.compareTo(s1) is positive, so o is placed after t1.
            return s2.getAddtime().compareTo(s1.getAddtime());
        }

    }

}
