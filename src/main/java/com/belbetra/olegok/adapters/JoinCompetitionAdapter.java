/*
 * Supplies a list widget with one row per Top5list entry, showing rank, user, song and singer,
 * diamond and mark values, upload day and a rounded user picture. getView reuses a recycled row
 * when one is offered and takes its ViewHolder back from the view tag. Otherwise it inflates the
 * row layout and binds a new holder through ButterKnife. The first position always shows the crown
 * image. Every other row falls back to the visibility the crown view had when its holder was
 * created.
 */
package com.belbetra.olegok.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetra.olegok.R;
import com.belbetra.olegok.models.Top5list;
import com.belbetra.olegok.utilities.PicassoRoundTransform;
import com.pkmmte.view.CircularImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class JoinCompetitionAdapter extends BaseAdapter {

    /**
     * Stored by reference, so getCount and getView read whatever the caller's list holds at the
     * moment they run.
     */
    ArrayList<Top5list> top5listArrayList;
    private Context mcontext;
    private LayoutInflater inflater = null;
    /**
     * Reassigned on every getView call, so it names only the row currently being bound.
     */
    ViewHolder holder;

    public JoinCompetitionAdapter(ArrayList<Top5list> top5listArrayList, Context context) {
        this.top5listArrayList = top5listArrayList;
        this.mcontext = context;
        inflater = (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return top5listArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position boxed as an Integer, not the Top5list entry. Callers who need the
        // data must index top5listArrayList themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int pos, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = inflater.inflate(R.layout.row_join_top_five_singer_list, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Ranks are 1-based: position 0 shows "1" and position 4 shows "5".
        holder.tvNumber.setText("" + (pos+1));
        holder.tvUsername.setText(top5listArrayList.get(pos).getUsername());

        holder.tvSongNameAndSingerName.setText(top5listArrayList.get(pos).getSongname()+" - "+top5listArrayList.get(pos).getSinger());

        holder.tvDiamondRate.setText(top5listArrayList.get(pos).getDiamond());
        holder.tvStarRate.setText(top5listArrayList.get(pos).getTotalmark());

        // Only the text before the first space of the upload value is shown; for "day time" the
        // row shows "day". A value with no space is shown whole.
        String[] split_date = top5listArrayList.get(pos).getUldate().split(" ");
        holder.tvUploadedDate.setText(split_date[0]);

        Picasso.with(mcontext).load(top5listArrayList.get(pos).getUserimg()).placeholder(R.drawable.ic_default).transform(new PicassoRoundTransform()).into(holder.ivUserImage);
        // Rows are recycled, so the else branch must reset the crown. Without it, a view that once
        // showed position 0 would keep the crown visible at another position.
        if(pos == 0) {
            holder.ivKingImg.setImageResource(R.drawable.ic_crown1);
            holder.ivKingImg.setVisibility(View.VISIBLE);
        } else {
            holder.ivKingImg.setVisibility(holder.kingImgVisibility);
        }
        return view;
    }

    public interface InterfaceCommunicator {
        void sendRequestCode(int code);
    }

    class ViewHolder {
        @BindView(R.id.ivUserImage)
        CircularImageView ivUserImage;
        @BindView(R.id.tvSongNameAndSingerName)
        TextView tvSongNameAndSingerName;
        @BindView(R.id.tvUsername)
        TextView tvUsername;
        @BindView(R.id.tvUploadedDate)
        TextView tvUploadedDate;
        @BindView(R.id.tvStarRate)
        TextView tvStarRate;
        @BindView(R.id.tvDiamondRate)
        TextView tvDiamondRate;
        @BindView(R.id.tvNumber)
        TextView tvNumber;
        @BindView(R.id.ivRightArrow)
        ImageView ivArrow;
        @BindView(R.id.ivKingImg)
        ImageView ivKingImg;
        /**
         * Crown visibility exactly as inflated, captured in the constructor before any binding. It
         * reflects the layout default, not a state left behind by position 0.
         */
        int kingImgVisibility;
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
            kingImgVisibility = ivKingImg.getVisibility();
        }
    }
}
