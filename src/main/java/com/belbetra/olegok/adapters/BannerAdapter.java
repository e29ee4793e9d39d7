/*
 * Feeds a RecyclerView with one banner image per Blocklist entry and opens the theme's song list
 * when a banner is tapped. The constructor reads the screen size once. onBindViewHolder then uses
 * the width to size each banner, loads the cover with Picasso, and attaches a click listener that
 * sends the entry's theme image and name to BannerThemeSongListActivity.
 */
package com.belbetra.olegok.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetra.olegok.R;
import com.belbetra.olegok.activities.BannerThemeSongListActivity;
import com.belbetra.olegok.models.Blocklist;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class BannerAdapter extends RecyclerView.Adapter {
    /**
     * Set to the most recently created holder on each onCreateViewHolder call; binding uses the
     * holder passed in instead.
     */
    RecyclerViewHolder holder;
    private LayoutInflater inflater = null;
    private ArrayList<Blocklist> themeArrayList;
    private Context mcontext;
    int width,height;

    public BannerAdapter(ArrayList<Blocklist> themeArrayList, Context context) {
        this.mcontext = context;
        this.themeArrayList = themeArrayList;
        inflater = (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

       DisplayMetrics displaymetrics = new DisplayMetrics();
        ((Activity) mcontext).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        height = displaymetrics.heightPixels;
        width = displaymetrics.widthPixels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_banner_theme_list, viewGroup, false);
        holder = new RecyclerViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {

        RecyclerViewHolder vh = (RecyclerViewHolder) viewHolder;
        // Each banner is half the screen width minus 20 pixels tall, so a 1080-pixel-wide screen
        // gives 540 - 20 = 520.
        vh.ivThemeBanner.getLayoutParams().height=(width/2)-20;
        vh.ivThemeBanner.requestLayout();
        // An empty cover URL skips the Picasso request, so nothing is loaded for that row.
        if(!themeArrayList.get(i).getCover_img().equals("")){
            Picasso.with(mcontext).load(themeArrayList.get(i).getCover_img()).error(R.color.black).placeholder(R.color.black).into(vh.ivThemeBanner);
        }

        vh.ivThemeBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Position i is captured when the row is bound, so a tap reads the entry at that
                // index when the row was last bound.
                Intent intent=new Intent(mcontext, BannerThemeSongListActivity.class);
                intent.putExtra("bannerImage",themeArrayList.get(i).getThemeImg());
                intent.putExtra("theme",themeArrayList.get(i).getThemeName());
                mcontext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return themeArrayList.size();
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivThemeBanner)
        ImageView ivThemeBanner;

        public RecyclerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
