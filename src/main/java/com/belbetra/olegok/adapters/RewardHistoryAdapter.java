/*
 * Shows a numbered list of reward entries, one row per Rewardlist item, and colours and labels
 * each row by its result; only won rows are clickable. getView reuses recycled rows through the
 * ViewHolder kept in the view tag. The holder records each view's starting colours and visibility
 * when its row is first inflated, so non-winning rows can be put back to that look. A click on a
 * won row passes that row's reward id to the RewardLayoutDisplay given to the constructor.
 */
package com.belbetra.olegok.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetra.olegok.R;
import com.belbetra.olegok.models.Rewardlist;
import com.belbetra.olegok.myinterface.RewardLayoutDisplay;

import java.util.ArrayList;

public class RewardHistoryAdapter extends BaseAdapter {
    /**
     * Holder of the row most recently bound; getView overwrites it on every call.
     */
    public RewardHistoryAdapter.ViewHolder holder;
    public Context context;
    ArrayList<Rewardlist> rewardlistArrayList;
    /**
     * Id of the last won row bound. It is read only right after it is set, through a final copy
     * made for the click listener.
     */
    String rewardId;
    private LayoutInflater inflater = null;
    private RewardLayoutDisplay rewardLayoutDisplay;

    public RewardHistoryAdapter(ArrayList<Rewardlist> rewardlistArrayList, Context context, RewardLayoutDisplay rewardLayoutDisplay) {
        this.context = context;
        this.rewardlistArrayList = rewardlistArrayList;
        this.rewardLayoutDisplay = rewardLayoutDisplay;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return rewardlistArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A null convertView means a fresh row: inflate it, build a holder (which captures the
        // default styling) and tag it. Otherwise the tag gives back the holder created for that
        // recycled row.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.row_history, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Rows are numbered from one: position 0 shows "1".
        holder.tvNumber.setText((position + 1) + "");

        holder.tvRewardName.setText(rewardlistArrayList.get(position).getRewardname());
        holder.tvDate.setText(rewardlistArrayList.get(position).getRewardstartdate() + " - " + rewardlistArrayList.get(position).getRewardenddate());
        holder.tvDiamond.setText(rewardlistArrayList.get(position).getRewarddiamond());

        holder.tvRewardResult.setText(rewardlistArrayList.get(position).getRewardresult());

        // The result is compared ignoring case, so "Win" and "WIN" also count; a null result
        // throws here.
        if (rewardlistArrayList.get(position).getRewardresult().equalsIgnoreCase("win")) {
            holder.tvNumber.setTextColor(Color.BLACK);
            holder.tvRewardName.setTextColor(Color.BLACK);
            holder.tvDate.setTextColor(Color.BLACK);
            holder.tvDiamond.setTextColor(Color.BLACK);
            holder.tvRewardResult.setTextColor(Color.BLACK);
            holder.tvRewardResult.setText("中獎");
            rewardId = rewardlistArrayList.get(position).getRewardid();
            holder.ivRightArrow.setVisibility(View.VISIBLE);
            convertView.setBackgroundColor(Color.parseColor("#DAA520"));
        } else {
            holder.tvNumber.setTextColor(holder.defaultTextColors[0]);
            holder.tvRewardName.setTextColor(holder.defaultTextColors[1]);
            holder.tvDate.setTextColor(holder.defaultTextColors[2]);
            holder.tvDiamond.setTextColor(holder.defaultTextColors[3]);
            holder.tvRewardResult.setTextColor(holder.defaultTextColors[4]);
            holder.ivRightArrow.setVisibility(holder.defaultArrowVisibility);
            convertView.setBackgroundColor(holder.defaultBackgroundColor);
        }

        // Only "waiting" and "lost" get their own fixed label; any other non-winning result keeps
        // the raw text set above.
        if (rewardlistArrayList.get(position).getRewardresult().equalsIgnoreCase("waiting")) {
            holder.tvRewardResult.setText("等待");
        }

        if (rewardlistArrayList.get(position).getRewardresult().equalsIgnoreCase("lost")) {
            holder.tvRewardResult.setText("落空");
        }
        // The listener is set or cleared on every bind because holders are reused. Without the
        // null branch, a recycled row would keep firing the id of the won row it last showed.
        if (rewardlistArrayList.get(position).getRewardresult().equalsIgnoreCase("win")) {
            // keep this row's reward id for its own click
            final String clickedRewardId = rewardId;
            holder.wholeRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rewardLayoutDisplay.rewardLayoutDisplay(clickedRewardId);
                }
            });
        } else {
            holder.wholeRow.setOnClickListener(null);
        }
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.wholeRow)
        LinearLayout wholeRow;
        @BindView(R.id.tvNumber)
        TextView tvNumber;
        @BindView(R.id.tvRewardName)
        TextView tvRewardName;
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.tvDiamond)
        TextView tvDiamond;
        @BindView(R.id.tvRewardResult)
        TextView tvRewardResult;
        @BindView(R.id.ivRightArrow)
        ImageView ivRightArrow;

        /**
         * Styling read from the freshly inflated row, in the order number, name, date, diamond,
         * result. getView reapplies it to non-winning rows.
         */
        ColorStateList[] defaultTextColors;
        int defaultBackgroundColor;
        int defaultArrowVisibility;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
            defaultTextColors = new ColorStateList[]{tvNumber.getTextColors(), tvRewardName.getTextColors(), tvDate.getTextColors(), tvDiamond.getTextColors(), tvRewardResult.getTextColors()};
            // The row root's background must be a ColorDrawable, otherwise this cast throws when
            // the holder is built.
            defaultBackgroundColor = ((ColorDrawable) view.getBackground()).getColor();
            defaultArrowVisibility = ivRightArrow.getVisibility();
        }
    }
}
