/*
 * Feeds a RecyclerView with star-ranking rows built from Songlist entries and laid out with
 * row_top_star_list. onCreateViewHolder inflates a row and wraps it in a RecyclerViewHolder, whose
 * fields ButterKnife fills once. onBindViewHolder then rewrites those fields for each position the
 * RecyclerView requests. A row tap opens the profile screen with the username and level when the
 * static isLogin flag of the login or register screen is set; otherwise it calls back into the
 * LoginRegister passed to the constructor.
 */
package com.belbetra.olegok.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.belbetra.olegok.myinterface.LoginRegister;
import com.belbetra.olegok.utilities.PicassoRoundTransform;
import com.pkmmte.view.CircularImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class StarListRecyclerAdapter  extends RecyclerView.Adapter{

    private Context mcontext;
    private LayoutInflater inflater = null;
    ArrayList<Songlist> starListArrayList;
    RecyclerViewHolder holder;
    /**
     * This callback is invoked when a row is tapped while neither login flag is set.
     */
    LoginRegister loginRegister;


    public StarListRecyclerAdapter(ArrayList<Songlist> starListArray, Context context,LoginRegister loginRegister) {

        mcontext = context;
        this.loginRegister = loginRegister;
        starListArrayList = starListArray;
        inflater = (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false keeps the row XML's layout params and
        // leaves attaching the row to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_top_star_list, parent, false);
        RecyclerViewHolder viewHolder = new RecyclerViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // The cast holds because onCreateViewHolder in this adapter always returns a
        // RecyclerViewHolder.
        holder = (RecyclerViewHolder) viewHolder;


        holder.tvSerialNumber.setText(String.valueOf(starListArrayList.get(position).getRate()));
        holder.tvUsername.setText(starListArrayList.get(position).getUsername());
        holder.tvLocation.setText(starListArrayList.get(position).getLocation());
        holder.tvDiamond.setText(starListArrayList.get(position).getUserDiamond());

        // Only a row whose rate text reads "1" shows the crown. INVISIBLE keeps the crown's space
        // in the layout and hides any crown left from a reused first-place holder.
        if (holder.tvSerialNumber.getText().toString().equalsIgnoreCase("1")) {
            holder.ivKingImg.setVisibility(View.VISIBLE);
        } else {
            holder.ivKingImg.setVisibility(View.INVISIBLE);
        }

        // An empty URL skips loading. Any other URL loads with the ic_default placeholder and the
        // round transform.
        if (!starListArrayList.get(position).getUserimg().equals("")) {
            Picasso.with(mcontext)
                    .load(starListArrayList.get(position).getUserimg())
                    .placeholder(R.drawable.ic_default)
                    .transform(new PicassoRoundTransform())
                    .into(holder.ivUserProfile);
        }

        // Levels are compared ignoring case, so "vip" and "VIP" both get the VIP icon. Any other
        // level sets no icon.
        if(starListArrayList.get(position).getUserLevel().equalsIgnoreCase("free")){
            holder.ivUserLevel.setImageResource(R.drawable.ic_normalac);
        }
        else if(starListArrayList.get(position).getUserLevel().equalsIgnoreCase("Diamond")){
            holder.ivUserLevel.setImageResource(R.drawable.ic_diamond_account);
        }
        else if(starListArrayList.get(position).getUserLevel().equalsIgnoreCase("VIP")){
            holder.ivUserLevel.setImageResource(R.drawable.ic_vip_account);
        }

        // Every bind replaces the listener, so a tap uses the position from the holder's latest
        // bind.
        holder.wholeRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(LoginActivity.isLogin||RegisterActivity.isLogin){
                    String username = starListArrayList.get(position).getUsername();
                    String user_level = starListArrayList.get(position).getUserLevel();
                    // The entry's name and level string are passed unchanged under the extras
                    // UserName and User_Level.
                    mcontext.startActivity(new Intent(mcontext, ProfileFavSingerDetailActivity.class).putExtra("UserName", username).putExtra("User_Level",user_level));
                }
                else{
                    // When neither flag is set, the callback from the constructor decides what to
                    // do, so it must be non-null for such a tap.
                    loginRegister.checkLogin();
                }

            }
        });

    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they shift when entries are inserted or removed.
        return position;
    }

    @Override
    public int getItemCount() {
        // The count reads the caller's list directly, so changes to that list show up on the next
        // layout pass.
        return starListArrayList.size();
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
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


        public RecyclerViewHolder(View row)
        {
            super(row);
            // super(row) must run first so the holder's itemView is set. ButterKnife then resolves
            // the child views inside row.
            ButterKnife.bind(this,row);
        }
    }
}
