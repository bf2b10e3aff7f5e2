/*
 * Shows one row per score model, with a name label and an editable score field, and reports each
 * edit through OnPriceFillListener as the row position and the field's full text. Each bind first
 * detaches the holder's previous TextWatcher. It then fills the field, attaches a new watcher and
 * stores it in the holder, so the next bind can detach it. The field's tag holds the bound
 * position, and the watcher reports only while that tag matches the position it was built for. The
 * listener is called without a null check, so setOnPriceFillListener comes before any editing.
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

import java.util.List;

public class ScoreDetailsRvAdapter extends RecyclerView.Adapter<ScoreDetailsRvAdapter.MyViewHolder> {
    private List<PScoreDetailModel> priceSubPairs;
    private Context context;
    public ScoreDetailsRvAdapter(Context context, List<PScoreDetailModel> priceSubPairs) {
        this.priceSubPairs=priceSubPairs;
        this.context=context;
    }

    @Override
    public ScoreDetailsRvAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.editstudent_item,parent,false);
        return new ScoreDetailsRvAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ScoreDetailsRvAdapter.MyViewHolder holder, final int position) {
        // Records which position the field shows now; the watcher reads it back before reporting.
        holder.etPrice.setTag(position);
        // The watcher of the holder's last bind goes, so each field keeps one.
        holder.etPrice.removeTextChangedListener(holder.watcher);
        // A null score empties the field.
        if(priceSubPairs.get(position).getScore()!=null){
            holder.etPrice.setText(priceSubPairs.get(position).getScore());
        } else {
            holder.etPrice.setText("");
        }
        holder.name.setText(priceSubPairs.get(position).getName());
        // The watcher is attached only after setText, so filling the field during the bind is not
        // reported as an edit. With position 4 bound, typing "8" and then "87" reports (4, "8")
        // and then (4, "87").
        holder.etPrice.addTextChangedListener(holder.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // getTag returns an Object, so the Integer stored at bind time is turned into text
                // and parsed back before it is compared with the captured position.
                if (Integer.parseInt(String.valueOf(holder.etPrice.getTag())) == position) { //防止EditText错乱
                    onPriceFillListener.onPriceFill(position, s.toString());
                }
            }
        });




    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound.
        return priceSubPairs == null ? 0 : priceSubPairs.size();
    }
    class MyViewHolder extends RecyclerView.ViewHolder {
        EditText etPrice;
        TextView name;
        /**
         * The watcher attached at the holder's last bind, kept so the next onBindViewHolder can
         * remove exactly that one.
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
