/*
 * Binds GrowMultipleItem entries into a RecyclerView with two row layouts: view type 1 inflates
 * grow_secend_type and view type 2 inflates grow_licheng_item. The multi-item base class picks the
 * layout for each item. convert first sets the icon and time views that every row has, then fills
 * the fields that belong to that row's view type.
 */
package com.yu.teachers.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.yu.teachers.R;
import com.yu.teachers.utils.DateUtils;
import com.yu.teachers.utils.GrowMultipleItem;

import java.util.List;

public class GrowLichengRvAdapter extends BaseMultiItemQuickAdapter<GrowMultipleItem,BaseViewHolder> {
    private Context mc;
    public GrowLichengRvAdapter(List<GrowMultipleItem> data, Context mc) {
        super(data);
        this.mc=mc;
        // The numbers registered here are the values that helper.getItemViewType() returns later
        // in convert, so they must match the item types the GrowMultipleItem entries report.
        addItemType(1, R.layout.grow_secend_type);
        addItemType(2, R.layout.grow_licheng_item);
    }


    @Override
    protected void convert(final BaseViewHolder helper, GrowMultipleItem item) {
        //设置图片
        ImageView mainrvImg=helper.getView(R.id.huodong);
        // The icon follows the data's own type string, which is separate from the view type.
        // Values other than "1" to "4" leave the image as it was.
        switch (item.getData().getType()) {
            case "1":
                mainrvImg.setImageResource(R.drawable.jchengji);
                break;
            case "2":
                mainrvImg.setImageResource(R.drawable.qingjia);
                break;
            case "3":
                mainrvImg.setImageResource(R.drawable.jpingyu);
                break;
            case "4":
                mainrvImg.setImageResource(R.drawable.huodong);
                break;
        }

        try {
            // addtime is a number stored as a string. A null or non-numeric value throws, the
            // exception is logged, and mainrv_time keeps its previous text.
            helper.setText(R.id.mainrv_time, DateUtils.t2sMDHM(Long.parseLong(item.getData().getAddtime()) ));
        } catch (Exception e) {
            e.printStackTrace();
        }

        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.mainrv_content,item.getData().getTitle());
                ImageView loadimg = helper.getView(R.id.qushi_img);
                // Picasso shows resbg both while the image loads and when the load fails.
                Picasso.with(mc)
                        .load(item.getData().getImageaddress())
                        .placeholder(R.drawable.resbg) //加载图片等待时显示的图片
                        .error(R.drawable.resbg)              //加载失败时显示
                        .into(loadimg);
                break;

            case 2:
                helper.setText(R.id.mainrv_title,item.getData().getTitle());
                break;
        }

    }

}
