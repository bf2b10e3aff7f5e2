/*
 * Shows one student's leave request, read as a VStudentLeaveModel from the starting Intent's
 * "data" extra. init fills the title and the bound text views from that model. The click handler
 * finishes the screen on the back image and calls shanchu on the shanchu view only when a model
 * was read.
 */
package com.yu.teachers.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yu.teachers.R;
import com.yu.teachers.base.NewBaseActivity;
import com.yu.teachers.bean.VStudentLeaveModel;

/*
请假详情页面
 */
public class LeaveDetailsActivity extends NewBaseActivity {

    @BindView(R.id.card_back_img)
    ImageView cardBackImg;
    @BindView(R.id.card_back_title)
    TextView cardBackTitle;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.shijian)
    TextView shijian;
    @BindView(R.id.qingjiashijian)
    TextView qingjiashijian;
    @BindView(R.id.kapiancishu)
    TextView kapiancishu;
    @BindView(R.id.qingjiashiyou)
    TextView qingjiashiyou;
    @BindView(R.id.istrue)
    TextView istrue;
    @BindView(R.id.querenshijian)
    TextView querenshijian;
    @BindView(R.id.shanchu)
    TextView shanchu;

    private VStudentLeaveModel data;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_leave_details;
    }

    @Override
    public void init() {

        cardBackImg.setVisibility(View.VISIBLE);
        // The Intent must carry a VStudentLeaveModel under "data". Every following line reads from
        // it.
        data = (VStudentLeaveModel) getIntent().getSerializableExtra("data");


        cardBackTitle.setText(data.getSname()+"的请假");
        shijian.setText(data.getStarttime());
        // The leave period is shown as start and end joined by a hyphen.
        qingjiashijian.setText(data.getTimekaishi() +"-" + data.getTimejieshu());
        kapiancishu.setText(data.getNumbers());
        name.setText(data.getSname());
        qingjiashiyou.setText(data.getLeaveReason());
        // Only the exact string "1" counts as parent-confirmed. Every other value shows the
        // unconfirmed text.
        if (data.getPconfirm().equals("1")){
            istrue.setText("家长已确认");
        }else{
            istrue.setText("家长未确认");
        }

    }

    private void shanchu(){

    }

    /**
     * Both ids share one handler, which tells them apart by the clicked view's id. The listeners
     * themselves are attached by the generated binding class.
     */
    @OnClick({R.id.card_back_img, R.id.shanchu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.card_back_img:
                finish();
                break;
            case R.id.shanchu:
                // Skips the call when no model was read from the Intent.
                if (data!=null){
                    shanchu();
                }
                break;
        }
    }
}
