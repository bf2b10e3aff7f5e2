/*
 * Binds XiaoxiModel messages in an AbsListView, where each row has two mirrored sides: an stype of
 * "1" uses imagelayout and text1, and any other non-null stype uses imagelayout2 and text2. On the
 * chosen side, a type of "1" shows detail as text. Any other type treats detail as an image path,
 * which getimage appends to the resultDate1 prefix and loads with Picasso. The time view is shown
 * on every row.
 */
package com.yu.teachers.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.yu.teachers.R;
import com.yu.teachers.bean.XiaoxiModel;
import com.yu.teachers.utils.DateUtils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class NewYouhuiAdapter extends CommonAdapter<XiaoxiModel>{
	Context context;
	String resultDate1;
	public NewYouhuiAdapter(Context context, int layoutId, List<XiaoxiModel> datas,String resultDate1) {
		super(context, layoutId, datas);
		this.context=context;
		this.resultDate1=resultDate1;
		
	}
	@Override
	protected void convert(ViewHolder mHolder, XiaoxiModel t, int position) {
		ImageView imageView=mHolder.getView(R.id.image);
		ImageView imageView2=mHolder.getView(R.id.image2);

		// With a null stype none of the visibility calls run, so a recycled row keeps whichever
		// side it showed last.
		if(t.getStype()!=null)
		{
			if(t.getStype().equals("1"))
			{
				mHolder.setVisible(R.id.imagelayout2, false);
				mHolder.setVisible(R.id.imagelayout, true);
				mHolder.setVisible(R.id.text1, true);
				mHolder.setVisible(R.id.text2, false);
				if(t.getType().equals("1")){
					mHolder.setVisible(R.id.text1, true);
					mHolder.setVisible(R.id.imagelayout, false);
					mHolder.setText(R.id.text1, t.getDetail());
				}else {
					mHolder.setVisible(R.id.imagelayout, true);
					mHolder.setVisible(R.id.text1, false);
					getimage(t.getDetail(), imageView, context);
				}
			}
			else
			{
				mHolder.setVisible(R.id.imagelayout, false);
				mHolder.setVisible(R.id.imagelayout2, true);
				mHolder.setVisible(R.id.text2, true);
				mHolder.setVisible(R.id.text1, false);
				if(t.getType().equals("1"))
				{
					mHolder.setVisible(R.id.text2, true);
					mHolder.setVisible(R.id.imagelayout2, false);
					mHolder.setText(R.id.text2, t.getDetail());
				}
				else
				{
					mHolder.setVisible(R.id.imagelayout2, true);
					mHolder.setVisible(R.id.text2, false);
					getimage(t.getDetail(), imageView2, context);
				}
			
			}
			
			
		}	
		mHolder.setVisible(R.id.time, true);
		try {
			// This adapter formats with DateUtils.getDateStr. A non-numeric addtime is logged and
			// leaves the time text unchanged.
			mHolder.setText(R.id.time, DateUtils.getDateStr(Long.parseLong(t.getAddtime())));
		} catch (Exception e) {
			e.printStackTrace();
		}
	
	}

	void getimage(String imagePath,ImageView imageView2,Context mcontext){
		// The URL is the prefix followed by the path; for example, prefix P and detail "a.jpg"
		// give "Pa.jpg". resbg is shown while the image loads.
		Picasso.with(mcontext)
				.load(resultDate1+imagePath)
				.placeholder(R.drawable.resbg)
				.into(imageView2);
	}

	
	
}
