/*
 * Lists singers from a search in a RecyclerView. Each row shows a round, square-cropped picture,
 * the singer name and a category string. Tapping the row opens SingleGridImageDetailActivity with
 * that singer's name and image passed as intent extras. The target image size is computed once in
 * the constructor and reused for every bind.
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
import com.belbetra.olegok.activities.SingleGridImageDetailActivity;
import com.belbetra.olegok.models.SingerResult;
import com.belbetra.olegok.utilities.PicassoRoundTransform;
import com.belbetra.olegok.utilities.Utilities;
import com.pkmmte.view.CircularImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class SearchedRecordTopListAdapter extends RecyclerView.Adapter {

    /**
     * Edge length in pixels for the singer picture, derived from 60dp for the given context.
     */
    public int size = 0;
    ArrayList<SingerResult> singerResultArrayList;
    private LayoutInflater inflater = null;
    private Context mcontext;

    public SearchedRecordTopListAdapter(Context context, ArrayList<SingerResult> arrayList) {
        singerResultArrayList = arrayList;
        mcontext = context;
        inflater = (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        size = Utilities.dp2px(context, 60.0F);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // infalte the item Layout
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_searched_record_top_recycler_view_list, parent, false);
        SearchedRecordTopListAdapter.RecyclerViewHolder vh = new SearchedRecordTopListAdapter.RecyclerViewHolder(v); // pass the view to View Holder
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        SearchedRecordTopListAdapter.RecyclerViewHolder recyclerViewHolder = (SearchedRecordTopListAdapter.RecyclerViewHolder) holder;

        // The image is resized to size by size, center-cropped to fill that square, then passed
        // through PicassoRoundTransform; the placeholder shows until it loads.
        Picasso.with(mcontext)
                .load(singerResultArrayList.get(position).getImage())
                .placeholder(R.drawable.ic_default)
                .transform(new PicassoRoundTransform())
                .resize(size, size)
                .centerCrop()
                .into(((RecyclerViewHolder) holder).singerImage);

        recyclerViewHolder.tvSingerName.setText(singerResultArrayList.get(position).getSingerName());
        recyclerViewHolder.tvCategory.setText(singerResultArrayList.get(position).getCategorystring());

        // Values are copied into finals at bind time, so the listener sends this row's singer even
        // after the list changes or the holder is reused.
        final String singerName = singerResultArrayList.get(position).getSingerName();
        final String image = singerResultArrayList.get(position).getImage();

        // Setting a new listener on each bind replaces the one a recycled holder carried from its
        // previous row.
        recyclerViewHolder.linearRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mcontext, SingleGridImageDetailActivity.class);
                // The keys "singerName" and "singerImage" are what the opened activity receives.
                intent.putExtra("singerName", singerName);
                intent.putExtra("singerImage", image);
                mcontext.startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        return singerResultArrayList.size();
    }

    /**
     * Holder filled by ButterKnife.bind from the five ids below. ivRightArrow is bound, but this
     * adapter never changes it.
     */
    public static class RecyclerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.singerImage)
        CircularImageView singerImage;
        @BindView(R.id.tvSingerName)
        TextView tvSingerName;
        @BindView(R.id.tvCategory)
        TextView tvCategory;
        @BindView(R.id.ivRightArrow)
        ImageView ivRightArrow;
        @BindView(R.id.linearRow)
        LinearLayout linearRow;

        public RecyclerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
