/*
 * Supplies rows for an AdapterView from a list of Songlist entries, each showing a rate, name,
 * location, diamond count, profile picture and level icon. getView inflates row_top_star_list only
 * when no recycled view is passed in. It keeps a ViewHolder in the view's tag so later calls skip
 * the id lookups, then refills every field from the entry at that position. The list is kept by
 * reference, so the caller's later changes appear on the next getCount or getView. Tapping a row
 * opens a profile screen only when the static isLogin flag of either the login or register screen
 * is set.
 */
package com.belbetra.olegok.adapters;

import android.content.Context;
import android.content.Intent;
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
import com.belbetra.olegok.activities.LoginActivity;
import com.belbetra.olegok.activities.ProfileFavSingerDetailActivity;
import com.belbetra.olegok.activities.RegisterActivity;
import com.belbetra.olegok.models.Songlist;
import com.belbetra.olegok.utilities.PicassoRoundTransform;
import com.pkmmte.view.CircularImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class StarListAdapter extends BaseAdapter{

    private Context mcontext;
    private LayoutInflater inflater = null;
    /**
     * This is the caller's own list object, and getCount, getItem and getView all index straight
     * into it.
     */
    ArrayList<Songlist> starListArrayList;
    /**
     * Holds the holder of whichever row the latest getView call filled. The click listener reads
     * only position, not this field.
     */
    ViewHolder holder;

    public StarListAdapter(ArrayList<Songlist> starListArray,Context context) {

        mcontext = context;
        starListArrayList = starListArray;
        // The inflater is fetched once from the context and reused for every new row.
        inflater = (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return starListArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return starListArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an entry's id changes when entries before it are inserted or
        // removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView==null)
        {
            // The row is inflated with no parent, so the root layout params written in the row XML
            // are not applied.
            convertView=inflater.inflate(R.layout.row_top_star_list,null);

            Log.d("TAG","POSITION : "+position);
            holder = new ViewHolder(convertView);
            // Storing the holder in the tag lets a recycled row take the else branch and skip the
            // view lookups.
            convertView.setTag(holder);
        }
        else
            holder = (ViewHolder) convertView.getTag();

        // The rate is turned into text with String.valueOf, so a rate of 1 yields the label "1".
        // The crown check below depends on that label.
        holder.tvSerialNumber.setText(String.valueOf(starListArrayList.get(position).getRate()));
        holder.tvUsername.setText(starListArrayList.get(position).getUsername());
        holder.tvLocation.setText(starListArrayList.get(position).getLocation());
        holder.tvDiamond.setText(starListArrayList.get(position).getUserDiamond());

        // The crown depends on the label just set, not on the rate value. Only a row reading "1"
        // shows ivKingImg; every other row sets it INVISIBLE, so a reused first-place row loses
        // its crown.
        if (holder.tvSerialNumber.getText().toString().equalsIgnoreCase("1")) {
            holder.ivKingImg.setVisibility(View.VISIBLE);
        } else {
            holder.ivKingImg.setVisibility(View.INVISIBLE);
        }

        // An empty image URL skips loading. Any other URL loads with the ic_default placeholder
        // and is reshaped by PicassoRoundTransform.
        if (!starListArrayList.get(position).getUserimg().equals("")) {
            Picasso.with(mcontext)
                    .load(starListArrayList.get(position).getUserimg())
                    .placeholder(R.drawable.ic_default)
                    .transform(new PicassoRoundTransform())
                    .into(holder.ivUserProfile);
        }

        // Level names are matched ignoring case. A level other than free, Diamond or VIP sets no
        // icon.
        if(starListArrayList.get(position).getUserLevel().equalsIgnoreCase("free")){
            holder.ivUserLevel.setImageResource(R.drawable.ic_normalac);
        }
        else if(starListArrayList.get(position).getUserLevel().equalsIgnoreCase("Diamond")){
            holder.ivUserLevel.setImageResource(R.drawable.ic_diamond_account);
        }
        else if(starListArrayList.get(position).getUserLevel().equalsIgnoreCase("VIP")){
            holder.ivUserLevel.setImageResource(R.drawable.ic_vip_account);
        }

        // Each getView sets a new listener, replacing the one from the row's earlier position. The
        // final position makes the tap use the entry this call displayed.
        holder.wholeRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When neither flag is set, the tap does nothing.
                if(LoginActivity.isLogin||RegisterActivity.isLogin){
                    String username = starListArrayList.get(position).getUsername();
                    // The profile screen receives only the username, under the extra key UserName.
                    mcontext.startActivity(new Intent(mcontext, ProfileFavSingerDetailActivity.class).putExtra("UserName", username));
                }

            }
        });
        return convertView;
    }

    class ViewHolder {

        @BindView(R.id.tvSerialNumber)
        TextView tvSerialNumber;
        @BindView(R.id.tvUsername)
        TextView tvUsername;
        @BindView(R.id.tvLocation)
        TextView tvLocation;
        @BindView(R.id.tvDiamond)
        TextView tvDiamond;
        @BindView(R.id.ivUserProfile)
        CircularImageView ivUserProfile;
        @BindView(R.id.ivUserLevel)
        ImageView ivUserLevel;
        @BindView(R.id.ivKingImg)
        ImageView ivKingImg;
        @BindView(R.id.wholeRow)
        LinearLayout wholeRow;


        public ViewHolder(View row)
        {
            // This fills the annotated fields from row, so row_top_star_list must contain a view
            // for every id listed above.
            ButterKnife.bind(this,row);
        }
    }
}
