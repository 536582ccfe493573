/*
 * Binds a list of choicelist entries to rows of the lview layout, showing type, quantity, and the
 * percent followed by a percent sign. Row views are reused through a ViewHolder stored as each
 * row's tag.
 */
package com.lanravia.maximumcarton;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class choiceadapter extends BaseAdapter {

    private LayoutInflater mInflater;
    /**
     * Static, so all adapters share one list: constructing a new adapter replaces the items that
     * every existing instance reads.
     */
    private static ArrayList<choicelist> choiceitems;

    public choiceadapter(Context c, ArrayList<choicelist> results) {

        choiceitems = results;
        mInflater = LayoutInflater.from(c);
    }

    public int getCount() {
        return choiceitems.size();
    }

    public Object getItem(int position) {
        return choiceitems.get(position);
    }

    public long getItemId(int position) {
        // Position doubles as the id, so ids stay stable only while the list order does not
        // change.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Focus is blocked for child views so the row itself receives list clicks and focus.
            convertView = mInflater.inflate(R.layout.lview, null);
            ((ViewGroup) convertView).setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

            holder = new ViewHolder();
            holder.txtType = (TextView) convertView.findViewById(R.id.type);
            holder.txtQuantity = (TextView) convertView.findViewById(R.id.quantity);
            holder.txtPercent = (TextView) convertView.findViewById(R.id.percent);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Sizes are reapplied on every bind, including recycled rows; at 1080 px, type and percent
        // are 90 px and quantity is 54 px.
        holder.txtType.setTextSize(TypedValue.COMPLEX_UNIT_PX,FragmentInput.screenWidth*50/600);
        holder.txtQuantity.setTextSize(TypedValue.COMPLEX_UNIT_PX,FragmentInput.screenWidth*30/600);
        holder.txtPercent.setTextSize(TypedValue.COMPLEX_UNIT_PX,FragmentInput.screenWidth*50/600);

        holder.txtType.setText(choiceitems.get(position).gettype());
        holder.txtQuantity.setText(choiceitems.get(position).getquantity());
        holder.txtPercent.setText(choiceitems.get(position).getpercent()+"%");

        return convertView;
    }

    static class ViewHolder {
        TextView txtType;
        TextView txtQuantity;
        TextView txtPercent;
    }
}
