/*
 * Shows one row for the match at the index given to the constructor. The row holds match rate,
 * match name, song and singer, mark and diamond values, upload day, the stored profile picture,
 * and a tap target that opens UploadedSongDetailActivity. getCount is fixed at 1, and getView
 * reads matchlistArrayList at the stored position field rather than at the pos it receives. Each
 * bind also re-reads the profile image path from the USER_PROFILE preferences into
 * MainActivity.UserProfileImg before Picasso loads it.
 */
package com.belbetra.olegok.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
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
import com.belbetra.olegok.activities.MainActivity;
import com.belbetra.olegok.activities.UploadedSongDetailActivity;
import com.belbetra.olegok.models.Matchlist;
import com.belbetra.olegok.utilities.Const;
import com.belbetra.olegok.utilities.PicassoRoundTransform;
import com.pkmmte.view.CircularImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class MyDetailsAdapter extends BaseAdapter {

    ArrayList<Matchlist> matchlistArrayList;
    private Context mcontext;
    private LayoutInflater inflater = null;
    ViewHolder holder;
    SharedPreferences sharedPreferences;
    /**
     * Index into matchlistArrayList chosen by the caller. It must lie within the list, or every
     * getView call and every tap throws IndexOutOfBoundsException.
     */
    int position;
    public MyDetailsAdapter(ArrayList<Matchlist> matchlistArrayList, Context context, int position) {
        this.matchlistArrayList = matchlistArrayList;
        this.mcontext = context;

        this.position = position;
        Log.d("TAG", "MyDetailsAdapter: "+position);
        inflater = (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {
        // Always one row, whatever the list's size. That row shows the entry at position.
        return 1;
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
    public View getView(int pos, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = inflater.inflate(R.layout.row_after_join_record, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // pos is not used here: with a count of 1 it is always 0, and the data comes from the
        // constructor's position.
        holder.tvNumber.setText(matchlistArrayList.get(position).getMatchrate());
        holder.tvUsername.setText(matchlistArrayList.get(position).getMatchname());
        holder.tvSongNameAndSingerName.setText(matchlistArrayList.get(position).getSongname()+" - "+matchlistArrayList.get(position).getSinger());
        holder.tvStarRate.setText(matchlistArrayList.get(position).getMatchmark());
        holder.tvDiamondRate.setText(matchlistArrayList.get(position).getMatchdiamond());
        // Only the part of the upload value before the first space is shown; for "day time" the
        // row shows "day", and a value with no space is shown whole.
        String[] split_date = matchlistArrayList.get(position).getUldate().split(" ");
        holder.tvUploadedDate.setText(split_date[0]);

        // Preferences are read on every bind, so a newly stored profile image appears the next
        // time the row binds. When none is stored, the Const.onServer fallback is used. The result
        // is written into the static MainActivity.UserProfileImg, which overwrites that shared
        // value.
        sharedPreferences = mcontext.getSharedPreferences("USER_PROFILE", Context.MODE_PRIVATE);
        MainActivity.UserProfileImg = sharedPreferences.getString(Const.USER_PROFILE_IMG, Const.onServer("http://203.0.113.10/karaoke_development/img/user/defaulticon.png"));

        Picasso.with(mcontext).load(MainActivity.UserProfileImg).placeholder(R.drawable.ic_default).transform(new PicassoRoundTransform()).into(holder.ivUserImage);

        // A new listener replaces the previous one on each bind. On a tap it reads the entry at
        // position and sends its song id, upload id and song link as the extras SongId, UploadId
        // and SongLink.
        holder.linearJoined.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(mcontext, UploadedSongDetailActivity.class).putExtra("SongId",matchlistArrayList.get(position).getSongid())
                        .putExtra("UploadId",matchlistArrayList.get(position).getUploadid())
                        .putExtra("SongLink",matchlistArrayList.get(position).getSonglink());
                mcontext.startActivity(i);
            }
        });
        return view;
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
        @BindView(R.id.linearJoined)
        LinearLayout linearJoined;

        /**
         * ButterKnife.bind fills all annotated fields through
         * MyDetailsAdapter$ViewHolder_ViewBinding, and throws if the row layout lacks any of the
         * ids.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
