/*
 * Lays a list of Singer entries out in a RecyclerView as rows of two, so adapter position p shows
 * list entries 2p and 2p+1. The row count is half the list size rounded up, and on the last row of
 * an odd-sized list the second slot is hidden. Each slot has Picasso load the singer's image into
 * a center-cropped 60 dp square and shows the name. Tapping a slot starts
 * SingleGridImageDetailActivity with the name and image as extras.
 */
package com.belbetra.olegok.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetra.olegok.R;
import com.belbetra.olegok.activities.SingleGridImageDetailActivity;
import com.belbetra.olegok.models.Singer;
import com.belbetra.olegok.utilities.Utilities;
import com.pkmmte.view.CircularImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ImageGridAdapter extends RecyclerView.Adapter<ImageGridAdapter.ViewHolder> {
    /**
     * Last value returned by getItemCount, rewritten on each call.
     */
    public int items;
    public Context mContext;
    ArrayList<Singer> singerArrayList;
    int position1 = 0;
    private LayoutInflater inflater = null;
    /**
     * Pixel edge of each loaded image, converted from 60 dp at construction.
     */
    private int size = 0;

    public ImageGridAdapter(Context context, ArrayList<Singer> singerArrayList) {
        this.mContext = context;
        this.singerArrayList = singerArrayList;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        size = Utilities.dp2px(context, 60);

    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // create a new view
        View itemLayoutView = inflater.inflate(R.layout.row_image_grid_layout, parent, false);
        // Binding happens in the holder's constructor, so the views are looked up once per created
        // row rather than on every bind.
        ViewHolder viewHolder = new ViewHolder(itemLayoutView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // each row shows two singers; the second slot is hidden when the list ends on an odd count
        setData1(holder, position * 2);
        // Example: with 5 singers, row 2 shows entry 4, and 5 == 2*2+1, so the second slot is
        // hidden. With 6 singers, row 2 shows entries 4 and 5.
        if (!(singerArrayList.size() == ((position * 2) + 1))) {
            // Visibility is set in both branches because rows are recycled: a row hidden for the
            // odd tail can later be rebound to a full pair.
            holder.rowImg1.setVisibility(View.VISIBLE);
            holder.rowText1.setVisibility(View.VISIBLE);
            setData2(holder, position * 2 + 1);
        } else {
            holder.rowImg1.setVisibility(View.GONE);
            holder.rowText1.setVisibility(View.GONE);
            // Clears the old listener so tapping the empty slot of a reused row does not open the
            // singer it showed before.
            holder.gridItem2.setOnClickListener(null);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // Example: 7 singers give 7/2 = 3 plus 1, so 4 rows; 6 singers give 3 rows; an empty list
        // gives 0 rows.
        if (singerArrayList.size() % 2 == 0) {
            items = singerArrayList.size() / 2;
        } else {
            items = singerArrayList.size() / 2 + 1;
        }
        return items;
    }

    /**
     * Fills the left slot. Here position is already the list index (row times two), not the
     * adapter position.
     */
    private void setData1(final ViewHolder holder, final int position) {
        Picasso.with(mContext).load(singerArrayList.get(position).getImage())
                .placeholder(R.drawable.ic_default)
                .resize(size, size)
                .centerCrop()
                .into(holder.rowImg);
        holder.rowText.setText(singerArrayList.get(position).getSingerName());
        // Replaces any listener from the row's previous binding. The captured index is read again
        // when tapped.
        holder.gridItem1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String singerName, singerImage;
                singerName = singerArrayList.get(position).getSingerName();
                singerImage = singerArrayList.get(position).getImage();
                mContext.startActivity(new Intent(mContext,
                        SingleGridImageDetailActivity.class)
                        .putExtra("singerName", singerName)
                        .putExtra("singerImage", singerImage));
            }
        });
    }

    /**
     * Fills the right slot the same way, using rowImg1, rowText1 and gridItem2. It is only called
     * when onBindViewHolder found an entry at this index.
     */
    private void setData2(final ViewHolder holder, final int position) {
        Picasso.with(mContext).load(singerArrayList.get(position).getImage())
                .placeholder(R.drawable.ic_default)
                .resize(size, size)
                .centerCrop()
                .into(holder.rowImg1);
        holder.rowText1.setText(singerArrayList.get(position).getSingerName());
        holder.gridItem2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String singerName, singerImage;
                singerName = singerArrayList.get(position).getSingerName();
                singerImage = singerArrayList.get(position).getImage();
                mContext.startActivity(new Intent(mContext,
                        SingleGridImageDetailActivity.class)
                        .putExtra("singerName", singerName)
                        .putExtra("singerImage", singerImage));
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.row_img)
        CircularImageView rowImg;
        @BindView(R.id.row_img_text)
        TextView rowText;
        @BindView(R.id.row_img1)
        CircularImageView rowImg1;
        @BindView(R.id.row_img_text1)
        TextView rowText1;
        @BindView(R.id.LinearLayoutgridItem1)
        LinearLayout gridItem1;
        @BindView(R.id.LinearLayoutgridItem2)
        LinearLayout gridItem2;

        public ViewHolder(View row) {
            super(row);
            ButterKnife.bind(this, row);

        }
    }
}
