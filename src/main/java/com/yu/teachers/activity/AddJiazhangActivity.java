/*
 * Lets the user view or edit a student's parent list in one RecyclerView. init copies the extra
 * list into datas and picks read-only or edit mode; only edit mode gets the header row and row
 * click handling. Add and edit share one dialog, where position -1 means add. Delete asks first.
 * Each change edits datas in place and then calls notifyDataSetChanged. The confirm button hands
 * the whole list back through EventBus only when it is non-empty.
 */
package com.yu.teachers.activity;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yu.teachers.R;
import com.yu.teachers.adapter.AddjiazhangRvAdapter;
import com.yu.teachers.base.NewBaseActivity;
import com.yu.teachers.bean.BaseFlag;
import com.yu.teachers.bean.JiaZhang;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 家长信息. Extras: "data" the parents (List<JiaZhang>, absent for a new student), "tag"
 * "edit"/"new", "tag2" "show" for read-only. Otherwise parents can be added (header row), edited
 * and removed; the button hands the list back to AddStudentsActivity as
 * BaseFlag{"addjiazhang", datas} and closes.
 */
public class AddJiazhangActivity extends NewBaseActivity {
    @BindView(R.id.card_back_img)
    ImageView cardBackImg;
    @BindView(R.id.card_back_title)
    TextView cardBackTitle;
    @BindView(R.id.addjzRecycle)
    RecyclerView addjzRecycle;
    @BindView(R.id.addjiazhang)
    TextView addjiazhang;
    /**
     * A copy of the extra, so the caller's list only changes through the posted event.
     */
    private List<JiaZhang> datas = new ArrayList<>();
    /**
     * Built in init; "gone" or "visible" is passed for the row buttons depending on isShow.
     */
    private AddjiazhangRvAdapter adapter;
    /**
     * True only when the extra "tag2" is "show"; fixes read-only mode for the whole screen.
     */
    private boolean isShow;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_jiazhang;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void init() {
        isShow = "show".equals(getIntent().getStringExtra("tag2"));
        // Null when the extra is absent, which leaves datas empty for a new student.
        List<JiaZhang> list = (List<JiaZhang>) getIntent().getSerializableExtra("data");
        if (list != null) {
            datas.addAll(list);
        }
        cardBackImg.setVisibility(View.VISIBLE);
        cardBackTitle.setText(isShow ? "家长信息" : "添加家长");

        addjzRecycle.setLayoutManager(new LinearLayoutManager(this));
        // "gone" hides each row's edit/delete area
        adapter = new AddjiazhangRvAdapter(isShow ? "gone" : "visible", R.layout.addjiazhang_item, this);
        addjzRecycle.setAdapter(adapter);
        // The same datas list is later changed by add, set and remove, each followed by
        // notifyDataSetChanged rather than a new setNewData.
        adapter.setNewData(datas);
        if (isShow) {
            addjiazhang.setVisibility(View.GONE);
            // Returning here means read-only mode never gets the header or the row click listener,
            // so nothing can be changed.
            return;
        }
        addjiazhang.setText("确 定");
        // The header row is the only way to add a parent.
        adapter.addHeaderView(addHeader());
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.me_bianji:
                        showEditDialog(position);
                        break;
                    case R.id.me_shanchu:
                        delete(position);
                        break;
                }
            }
        });
    }

    private TextView addHeader() {
        TextView header = new TextView(this);
        // 15 dp converted to pixels: at a density of 2.0 this is 30 px on each side.
        int pad = (int) (15 * getResources().getDisplayMetrics().density);
        header.setPadding(pad, pad, pad, pad);
        header.setGravity(Gravity.CENTER);
        header.setText("+ 添加家长");
        header.setTextSize(16);
        header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 tells showEditDialog to append a new parent instead of replacing one.
                showEditDialog(-1);
            }
        });
        return header;
    }

    /**
     * 添加(position -1)或编辑家长: name, relationship (称呼) and phone are all required. The dialog
     * stays open until they are filled in.
     */
    private void showEditDialog(final int position) {
        // old decides the mode: it sets the title, pre-fills the fields, and chooses between
        // appending and replacing the entry at position.
        final JiaZhang old = position >= 0 ? datas.get(position) : null;
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        // 20 dp at the sides and half of that at the top, with no bottom padding: at a density of
        // 3.0 that is 60 px, 30 px and 0 px.
        int pad = (int) (20 * getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad / 2, pad, 0);
        final EditText name = addInput(layout, "家长姓名", InputType.TYPE_CLASS_TEXT, old == null ? null : old.getContactsName());
        final EditText call = addInput(layout, "称呼（如：爸爸、妈妈）", InputType.TYPE_CLASS_TEXT, old == null ? null : old.getContactsCall());
        final EditText phone = addInput(layout, "联系电话", InputType.TYPE_CLASS_PHONE, old == null ? null : old.getContactsPhone());

        // The positive button gets a null listener here and its own listener after show(), because
        // getButton returns null before show(). Replacing the default handler, which closes the
        // dialog, keeps it open when a check fails.
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(old == null ? "添加家长" : "编辑家长")
                .setView(layout)
                .setPositiveButton("确定", null)
                .setNegativeButton("取消", null)
                .create();
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three inputs are trimmed, so input of only spaces counts as empty. The
                // checks run in order, and only the first missing field is reported.
                String n = name.getText().toString().trim();
                String c = call.getText().toString().trim();
                String p = phone.getText().toString().trim();
                if (TextUtils.isEmpty(n)) {
                    disPlay("请输入家长姓名");
                    return;
                }
                if (TextUtils.isEmpty(c)) {
                    disPlay("请输入家长称呼");
                    return;
                }
                if (TextUtils.isEmpty(p)) {
                    disPlay("请输入联系电话");
                    return;
                }
                // A new JiaZhang replaces the entry instead of changing old, so objects that came
                // in the extra list are never modified.
                JiaZhang jz = new JiaZhang();
                jz.setContactsName(n);
                jz.setContactsCall(c);
                jz.setContactsPhone(p);
                if (old == null) {
                    datas.add(jz);
                } else {
                    datas.set(position, jz);
                }
                adapter.notifyDataSetChanged();
                dialog.dismiss();
            }
        });
    }

    /**
     * Adds one full-width, single-line input to layout. A null text leaves it empty, so the hint
     * shows.
     */
    private EditText addInput(LinearLayout layout, String hint, int inputType, String text) {
        EditText et = new EditText(this);
        et.setHint(hint);
        et.setInputType(inputType);
        et.setSingleLine(true);
        et.setText(text);
        layout.addView(et, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return et;
    }

    /**
     * position is the one captured when the dialog opened, and the entry is removed only on "删除".
     */
    private void delete(final int position) {
        new AlertDialog.Builder(this)
                .setTitle("是否删除该家长？")
                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        datas.remove(position);
                        adapter.notifyDataSetChanged();
                    }
                })
                .setNegativeButton("取消", null)
                .create().show();
    }

    @OnClick({R.id.card_back_img, R.id.addjiazhang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.card_back_img:
                finish();
                break;
            case R.id.addjiazhang:
                // An empty list cannot be submitted; the screen stays open with a message.
                if (datas.size() <= 0) {
                    disPlay("请添加家长信息");
                    return;
                }
                BaseFlag flag = new BaseFlag();
                flag.setFlag("addjiazhang");
                flag.setDatas(datas);
                // The event carries this screen's own datas list, and finish() follows right after
                // the post.
                EventBus.getDefault().post(flag);
                finish();
                break;
        }
    }
}
