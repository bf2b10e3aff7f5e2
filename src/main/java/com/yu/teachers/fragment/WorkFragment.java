/*
 * Drives a teacher home screen. init sends five GET requests, each tagged with an integer id, and
 * every reply comes back through onSucess. onSucess routes on that id to fill the banner, the
 * permission grid, the notice flipper, the announcement dialog or a toast. The grid request (id 1)
 * is sent again on every resume and whenever an EventBus BaseFlag carrying the refresh flag
 * arrives. The announcement reply (id 3) stores ggid, which the later close report (id 4) sends
 * back.
 */
package com.yu.teachers.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.yu.teachers.R;
import com.yu.teachers.activity.AssignmentActivity;
import com.yu.teachers.activity.BanjiHuoActivity;
import com.yu.teachers.activity.ChengJiActivity;
import com.yu.teachers.activity.ChuRuActivity;
import com.yu.teachers.activity.GrowthRecordDetailsActivity;
import com.yu.teachers.activity.MyXiaozhangActivity;
import com.yu.teachers.activity.QingJiaActivity;
import com.yu.teachers.activity.TemperatureActivity;
import com.yu.teachers.activity.XueQiPingActivity;
import com.yu.teachers.activity.XueShengGuanActivity;
import com.yu.teachers.adapter.GridAdapter;
import com.yu.teachers.base.NewBaseFragment;
import com.yu.teachers.bean.BaseFlag;
import com.yu.teachers.bean.BaseResult;
import com.yu.teachers.bean.CollectionResultOfVBannerModel;
import com.yu.teachers.bean.CollectionResultOfVperModel;
import com.yu.teachers.bean.MyDialog;
import com.yu.teachers.bean.ObjectResultOfVNoticeModel;
import com.yu.teachers.bean.VBannerModel;
import com.yu.teachers.bean.VNoticeModel;
import com.yu.teachers.bean.VperModel;
import com.yu.teachers.net.HTTP;
import com.yu.teachers.net.HttpRequest;
import com.yu.teachers.net.OnRequestListener;
import com.yu.teachers.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WorkFragment extends NewBaseFragment  implements OnRequestListener{


    @BindView(R.id.banner_main_depth)
    BGABanner bannerMainDepth;
    @BindView(R.id.work_grid)
    GridView workGrid;
    /**
     * Latest notice from reply 2. It stays null until that reply succeeds, and the flipper click
     * checks for null before opening the details page.
     */
    private VNoticeModel notiData;
    @BindView(R.id.viewflipper)
    ViewFlipper viewflipper;
    /**
     * Not bound by annotation. setNoti reassigns it to the text view of each notice item it
     * inflates.
     */
    TextView contentTv;
    @BindView(R.id.gonggao_img)
    ImageView gonggaoImg;

    /**
     * Announcement dialog, created anew for each successful reply 3. The close callback reads this
     * field at click time, so it dismisses whatever dialog the field holds then.
     */
    MyDialog mdialog;
    @BindView(R.id.guanbi)
    ImageView guanbi;
    /**
     * Announcement id, taken from the third data value of reply 3 and sent by getGuanbiData. While
     * it is still null, string concatenation puts the text null into that request.
     */
    private String ggid;
    @BindView(R.id.rela_gonggao)
    RelativeLayout relaGonggao;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_work;
    }

    /**
     * Registers with EventBus, then issues requests 0, 1, 2, 3 and 5. Replies may arrive in any
     * order because each id is handled on its own. EventBus throws if the same instance registers
     * twice, so init must run only once before each onDestroy.
     */
    @Override
    public void init() {
        //注册
        EventBus.getDefault().register(this);
        //banner
        HttpRequest.intance().getRequest(getContext(),HTTP.GET,0,"https://api.school.example:7081/api/Index/BannerBysid"
                +"?u_icId="+ SPUtils.getMemberInfo().getU_icId(),this);
        //角标
        getWeidu();
        //通知
        HttpRequest.intance().getRequest(getContext(),HTTP.GET,2,"https://api.school.example:7081/api/Index/NewTongZhi"
                +"?sid="+SPUtils.getMemberInfo().getU_icId(),this);
        //公告
        getGonggao();
        //视频

        isShipin();

    }

    /**
     * Request 5 asks about a video alert. A successful reply shows the server's message as a long
     * toast.
     */
    private void isShipin() {
        HttpRequest.intance().getRequest(getContext(), HTTP.GET, 5, "https://api.school.example:7081/api/Index/IsVideoAlert", this);
    }

    /**
     * Pairs with the register call in init, so EventBus stops delivering events to a destroyed
     * fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        //解注册
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only the flag string weidushuaxin triggers a new request 1, the same call getWeidu makes.
     * Events with any other flag are ignored.
     */
    @Subscribe
    public void getEventBus(BaseFlag baseFlag){
        if(baseFlag!= null){
            if(baseFlag.getFlag().equals("weidushuaxin")){
                HttpRequest.intance().getRequest(getContext(),HTTP.GET,1,"https://api.school.example:7081/api/User/Userper",this);
            }
        }
    }

    @Override
    public void onSucess(int id, int httpcode, String result) {
        // A reply that comes after the fragment left its screen has nowhere to show.
        if (getActivity() == null) {
            return;
        }
        // Each branch parses the body with fastjson into the model for its request id. A result
        // code of 0 means success. Only the banner branch reports a nonzero code, and it does so
        // through disPlay.
        if (id==0){
            System.out.println("mainfragmentbannnnnnnnnnn0000000"+result);
            final CollectionResultOfVBannerModel bannerResult = JSON.parseObject(result, CollectionResultOfVBannerModel.class);
            if (bannerResult.getResultCode()==0){
                // The first data value is saved as the URL prefix that fillBannerItem puts in
                // front of every image path.
                SPUtils.setString(getContext(),"banner",bannerResult.getResultDate1());
                setBanner(bannerResult);
            }else{
                disPlay("mainfragment==="+bannerResult.getResultMessage());
            }
        }
        if (id==1){
            System.out.println("gridgridgridgridgridgrid========"+result);
            final CollectionResultOfVperModel gridResult = JSON.parseObject(result, CollectionResultOfVperModel.class);
            if (gridResult.getResultCode()==0){
                setGridData(gridResult.getDatas());
            }
        }

        if (id==2){
            System.out.println("mainfragmenttongzhitongzhitongzhi11111111111"+result);
            final ObjectResultOfVNoticeModel notiResult = JSON.parseObject(result, ObjectResultOfVNoticeModel.class);
            if (notiResult.getResultCode()==0){
                // Kept in a field so the flipper's click listener can read the htmladd of the
                // notice being shown.
                notiData = notiResult.getData();
                setNoti();
            }

        }
        if (id==3){
            System.out.println("mainfragmenttongzhitongzhitongzhi3333"+result);
            BaseResult baseResult = JSON.parseObject(result, BaseResult.class);
            if(baseResult.getResultCode() == 0){
                // A fresh dialog on each reply. Its close button first sends request 4 for ggid,
                // then dismisses the dialog.
                mdialog=new MyDialog(getContext());
                ggid = baseResult.getResultDate3();
                mdialog.setDetails(baseResult.getResultDate1()+"<br/>"+baseResult.getResultDate2());
                mdialog.setCloseOnclickListener("关闭", new MyDialog.onCloseOnclickListener() {
                    @Override
                    public void oncloseClick() {
                        getGuanbiData();
                        mdialog.dismiss();
                    }
                });
                // Showing a dialog over a finishing activity can throw, so the dialog is shown
                // only while the activity is still alive.
                if(!getActivity().isFinishing()){
                    mdialog.show();
                }

            }
        }
        if (id==4){
            System.out.println("mainfragmenttongzhitongzhitongzhi444444"+result);
            BaseResult  baseResult = JSON.parseObject(result, BaseResult.class);
        }
        if (id==5){
            System.out.println("mainfragmenttongzhitongzhitongzhi5555"+result);
            BaseResult baseResult = JSON.parseObject(result, BaseResult.class);
            if (baseResult.getResultCode() ==0){
                Toast.makeText(getActivity(),baseResult.getResultMessage(),Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Inflates one notice item and appends it to the flipper. The item shows the notice title, or
     * the fallback text 暂无通知 (no notice yet) when the notice or its title is null. The click
     * listener sits on the flipper itself, so a tap anywhere opens the details page at htmladd,
     * and a tap does nothing while notiData is null.
     */
    private void setNoti() {
        View view = View.inflate(getContext(), R.layout.view_ads, null);
        contentTv = view.findViewById(R.id.ads_content_tv);
        if(notiData!=null &&  notiData.getTitle()!=null){
            contentTv.setText(notiData.getTitle());
        }else{
            contentTv.setText("暂无通知");
        }
        viewflipper.addView(view);
        viewflipper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (notiData != null) {
                    Intent intent = new Intent(getContext(), GrowthRecordDetailsActivity.class);
                    intent.putExtra("url", notiData.getHtmladd());
                    startActivity(intent);
                }
            }
        }) ;
    }

    /**
     * datas is final so the click listener reads the same list the adapter shows, and position
     * indexes that list directly.
     */
    private void setGridData(final List<VperModel> datas) {
        GridAdapter gridAdapter = new GridAdapter(getContext(), datas);
        workGrid.setAdapter(gridAdapter);
        workGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Routes on the permission id string. For example, perid 22 opens
                // TemperatureActivity, while an id with no case, such as 2, does nothing.
                switch (datas.get(position).getPerid()){
                    case "1":
                        startActivity(new Intent(getContext(), MyXiaozhangActivity.class));
                        break;
                    case "9"://学生管理
                        Intent intent = new Intent(getContext(), XueShengGuanActivity.class);
                        startActivity(intent);
                        break;
                    case "16"://入区记录
                        Intent churuintent = new Intent(getContext(), ChuRuActivity.class);
                        startActivity(churuintent);
                        break;
                    case "20"://成绩录入
                        Intent chegnjiintent = new Intent(getContext(), ChengJiActivity.class);
                        startActivity(chegnjiintent);
                        break;
                    case "22"://体温
                        Intent tempertureintent = new Intent(getContext(), TemperatureActivity.class);
                        startActivity(tempertureintent);
                        break;
                    case "26"://作业
                        Intent AssignmentIntent = new Intent(getContext(), AssignmentActivity.class);
                        startActivity(AssignmentIntent);
                        break;
                    case "29"://班级活
                        Intent bindint = new Intent(getContext(), BanjiHuoActivity.class);
                        startActivity(bindint);
                        break;
                    case "35"://学期评
                        Intent xueqiintent = new Intent(getContext(), XueQiPingActivity.class);
                        startActivity(xueqiintent);
                        break;
                    case "48"://请假消息
                        Intent qingjiaintent = new Intent(getContext(), QingJiaActivity.class);
                        startActivity(qingjiaintent);
                        break;
                }
            }
        });
    }

    /**
     * Builds the banner. The adapter loads each image with Glide from the stored prefix plus the
     * item's path, and a click opens that item's hyperlink in GrowthRecordDetailsActivity.
     * Example: prefix p/ and path a.jpg load p/a.jpg.
     */
    private void setBanner(final CollectionResultOfVBannerModel bannerResult) {
        bannerMainDepth.setAdapter(new BGABanner.Adapter<LinearLayout, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, LinearLayout itemView, String model, int position) {
                ImageView sdv = itemView.findViewById(R.id.sdv_item_fresco_content);
                Glide.with(getActivity()).load(SPUtils.getString("banner","")+model).into(sdv);
            }
        });
        // Positions in imgSrc match bannerResult.getDatas() one to one, and the click delegate
        // relies on this to look up the hyperlink by position.
        List<String> imgSrc = new ArrayList<String>();
        for(int i=0;i<bannerResult.getDatas().size();i++){
            imgSrc.add(bannerResult.getDatas().get(i).getImgPath());
        }
        // Passes no tip texts, so the banner items show images only.
        bannerMainDepth.setData(R.layout.item_image, imgSrc, null);
        bannerMainDepth.setDelegate(new BGABanner.Delegate<LinearLayout, String>() {
            @Override
            public void onBannerItemClick(BGABanner banner, LinearLayout itemView, String model, int position) {
                Intent intent= new Intent(getContext(), GrowthRecordDetailsActivity.class);
                intent.putExtra("url",bannerResult.getDatas().get(position).getHyperLink());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onFail(int id, int httpcode, String result) {

    }

    /**
     * Tapping the close icon sends request 4 for the current ggid and hides the announcement bar.
     * A tap on the bar itself has no action.
     */
    @OnClick({R.id.guanbi, R.id.rela_gonggao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.guanbi:
                getGuanbiData();
                relaGonggao.setVisibility(View.GONE);
                break;
            case R.id.rela_gonggao:
                break;
        }
    }


    /**
     * Request 3. Its successful reply stores ggid and shows the announcement dialog.
     */
    private void getGonggao(){
        HttpRequest.intance().getRequest(getContext(),HTTP.GET,3,"https://api.school.example:7081/api/Index/IsAlertInfoNotice",this);
    }
    private void getGuanbiData(){
        HttpRequest.intance().getRequest(getContext(),HTTP.GET,4,"https://api.school.example:7081/api/Index/LiuLanTeacher?id="+ggid,this);
    }

    /**
     * Reloads the grid with request 1 each time the fragment resumes, so the grid reflects the
     * latest reply after the user returns from another screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        getWeidu();
    }



    /**
     * Request 1 is shared by onResume, init and the EventBus refresh. Each successful reply builds
     * a new grid adapter from scratch.
     */
    private void getWeidu() {
        HttpRequest.intance().getRequest(getContext(),HTTP.GET,1,"https://api.school.example:7081/api/User/Userper",this);
    }
}
