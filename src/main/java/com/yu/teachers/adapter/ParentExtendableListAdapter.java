/*
 * Supplies an ExpandableListView with one group per VgclassModel and one child per entry in that
 * model's studentcontacts list. Group rows show the school name from the stored member info and
 * the model's name, with an arrow that follows the expanded state. Child rows show contact text
 * whose format depends on mode. Both row kinds reuse convertView through holder objects stored as
 * the view tag.
 */
package com.yu.teachers.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.yu.teachers.R;
import com.yu.teachers.bean.VgclassModel;
import com.yu.teachers.utils.SPUtils;

import java.util.List;

/**
 * 这是一个自定义的可扩展列表的适配器
 * 继承自BaseExpandableListAdapter
 */
public class ParentExtendableListAdapter extends BaseExpandableListAdapter {
    private Context mcontext;
    private List<VgclassModel> datas;
    /**
     * getChildView compares this with "choose" to pick the child label format.
     */
    private String mode;

    public ParentExtendableListAdapter(Context mcontext, List<VgclassModel> datas, String mode) {
        this.mcontext = mcontext;
        this.datas = datas;
        this.mode=mode;
    }

    //获取组的个数。
    @Override
    public int getGroupCount() {
        return datas.size();
    }

    //获取指定组中的子元素个数。
    @Override
    public int getChildrenCount(int groupPosition) {
        // Counts are read from the live list each time, so changes to studentcontacts show after
        // the next notifyDataSetChanged.
        return datas.get(groupPosition).getStudentcontacts().size();
    }

    //获取指定组中的数据
    @Override
    public Object getGroup(int groupPosition) {
        return datas.get(groupPosition);
    }

    //获取指定组中的指定子元素数据。
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return datas.get(groupPosition).getStudentcontacts().get(childPosition);
    }

    //获取组的唯一标识ID。
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    //获取子元素的唯一标识ID
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child positions repeat across groups (child 0 of every group is 0). ExpandableListView
        // combines them with the group ID through the base class's combined-ID methods.
        return childPosition;
    }

    //分组和子选项是否持有稳定的ID,
    // 就是说底层数据的改变会不会影响到它们。
    @Override
    public boolean hasStableIds() {
        return true;
    }

    //获取显示指定组的视图对象
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        if (convertView == null) {
            // Inflated with a null parent, so the layout params on parent_item's root are not
            // applied.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.parent_item, null);
            holder = new GroupViewHolder();
            holder.tvTitle = convertView.findViewById(R.id.parent_school);
            holder.iv_arrow = convertView.findViewById(R.id.iv_arrow);
            holder.banji= convertView.findViewById(R.id.banji_title);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        // Expanded rows get jiantou_xia and collapsed rows get jiantou_shang. The arrow is set on
        // every bind because a reused view may still show the other state.
        if (isExpanded) {//ture is Expanded or false is not isExpanded
            holder.iv_arrow.setBackgroundResource(R.drawable.jiantou_xia);
        } else {
            holder.iv_arrow.setBackgroundResource(R.drawable.jiantou_shang);
        }

        // Every group shows the same school name, read from SPUtils member info on each bind.
        holder.tvTitle.setText(SPUtils.getMemberInfo().getSchoolname());
        holder.banji.setText(datas.get(groupPosition).getName());
        return convertView;
    }

    //获取一个视图对象，显示指定组中的指定子元素数据
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            // Unlike the group rows, this is inflated against parent with attachToRoot false, so
            // the root's layout params are kept.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.parent_child_item, parent, false);
            holder = new ChildViewHolder();
            holder.tvTitle = convertView.findViewById(R.id.child_name);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        // "choose" shows only sname. Any other mode shows contactsName followed by sname and a
        // parent suffix, for example "A(B家长)" for contactsName "A" and sname "B".
        if (mode.equals("choose")) {
            holder.tvTitle.setText(datas.get(groupPosition).getStudentcontacts().get(childPosition).getSname());
        }else {
            holder.tvTitle.setText(datas.get(groupPosition).getStudentcontacts().get(childPosition).getContactsName()+"("+
                    datas.get(groupPosition).getStudentcontacts().get(childPosition).getSname()+"家长)");
        }

        return convertView;
    }

    //是否选中指定位置上的子元素。
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child is selectable, so a child click listener on the list fires for each child.
        return true;
    }


    static class GroupViewHolder{
        TextView tvTitle;
        ImageView iv_arrow;
        TextView banji;
    }

    static class ChildViewHolder{
        TextView tvTitle;
    }
}
