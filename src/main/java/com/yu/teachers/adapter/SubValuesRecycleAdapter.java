/*
 * Lists score models as rows, each with a name and an editable field, and turns every edit into a
 * callback that carries the row position. On each bind the holder's previous watcher is removed
 * and a hint is set through WorkUtils.setEditTextHintSize. The field then gets the model's score,
 * and only after that is a fresh watcher attached and stored in the holder. The field's tag
 * carries the bound position, which the watcher checks before reporting. The callback is invoked
 * with no null check, so setOnPriceFillListener is called before the user edits anything.
 */
package com.yu.teachers.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.yu.teachers.R;
import com.yu.teachers.bean.PScoreDetailModel;
import com.yu.teachers.utils.WorkUtils;

import java.util.List;

/**
 * Uses the same row layout as ScoreDetailsRvAdapter; the field shows the row's score (none until one
 * is typed) under a hint. Typed text goes out through OnPriceFillListener as (position, text).
 */
public class SubValuesRecycleAdapter extends RecyclerView.Adapter<SubValuesRecycleAdapter.MyViewHolder> {
    private List<PScoreDetailModel> priceSubPairs;
    private Context context;
    public SubValuesRecycleAdapter(Context context, List<PScoreDetailModel> priceSubPairs) {
          this.priceSubPairs=priceSubPairs;
          this.context=context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.editstudent_item,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The position the field shows now; the watcher built below compares it with the position
        // it captured.
        holder.etPrice.setTag(position);
        // The watcher of the holder's last bind goes, so each field keeps one.
        holder.etPrice.removeTextChangedListener(holder.watcher);
        // The hint text and the value 12 go to WorkUtils on every bind, before the score is
        // written into the field.
        WorkUtils.setEditTextHintSize(holder.etPrice,"请输入考试分数",12);
        // The field shows the score typed for this row, if any.
        holder.etPrice.setText(priceSubPairs.get(position).getScore());
        holder.name.setText(priceSubPairs.get(position).getName());
        // Attached after setText, so the score written during the bind is not reported back.
        // Typing "9" and then "95" in row 2 reports (2, "9") and then (2, "95").
        holder.etPrice.addTextChangedListener(holder.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The tag comes back as an Object, so the stored Integer is converted to text and
                // parsed before it is compared with the captured position.
                if (Integer.parseInt(String.valueOf(holder.etPrice.getTag())) == position) { //防止EditText错乱
                    onPriceFillListener.onPriceFill(position, s.toString());
                }
            }
        });




    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of failing.
        return priceSubPairs == null ? 0 : priceSubPairs.size();
    }
    class MyViewHolder extends RecyclerView.ViewHolder {
        EditText etPrice;
        TextView name;
        /**
         * Holds the watcher attached now, so the holder's next bind removes that one before adding
         * its own.
         */
        TextWatcher watcher;
        public MyViewHolder(View itemView) {
            super(itemView);
            etPrice = itemView.findViewById(R.id.edit_score);
            name=itemView.findViewById(R.id.edit_name);
        }
    }
    public interface OnSubFillListener {
        void onSubFill(int position, String newSub);
    }
    public void setOnPriceFillListener(OnPriceFillListener onPriceFillListener) {
        this.onPriceFillListener = onPriceFillListener;
    }
    private OnPriceFillListener onPriceFillListener;
    private OnSubFillListener onSubFillListener;
    public interface OnPriceFillListener {
        void onPriceFill(int position, String newPrice);
    }
}
