/*
 * Binds each student model to a row showing name, number, a sex icon and one line listing every
 * parent with name and phone.
 */
package com.yu.teachers.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yu.teachers.R;
import com.yu.teachers.bean.VstudentModel;

public class XueShengRvAdapter extends BaseQuickAdapter<VstudentModel,BaseViewHolder> {
    private Context mc;
    public XueShengRvAdapter(int layoutResId, Context mc) {
        super(layoutResId);
        this.mc=mc;
    }

    @Override
    protected void convert(BaseViewHolder holder, VstudentModel item) {
        holder.setText(R.id.xuesheng_name,item.getSname());
        holder.setText(R.id.xuesheng_card,item.getSno());
        ImageView xuesheng_sex=holder.getView(R.id.xuesheng_sex);
        // "0" selects the nan drawable, and any other value selects nv.
        if(item.getSex().equals("0")){
            xuesheng_sex.setImageResource(R.drawable.nan);
        }else{
            xuesheng_sex.setImageResource(R.drawable.nv);
        }
        // Each parent adds its name, a space, its phone and a space. Two parents give "家长: A 111 B
        // 222 ", and an empty parent list leaves only the label.
        String jiazhang="家长: ";
        for (int i=0;i<item.getParents().size();i++){
            jiazhang+=item.getParents().get(i).getContactsName()+" "+item.getParents().get(i).getContactsPhone()+" ";
        }
        holder.setText(R.id.xuesheng_jiazhang,jiazhang);
    }
}
