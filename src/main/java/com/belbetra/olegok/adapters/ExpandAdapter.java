/*
 * Supplies one grid cell per Singer, showing the singer's image with the name beneath. The image
 * is scaled to a 60 dp square, center-cropped and rounded. Views are recycled through a ViewHolder
 * kept as the cell's tag. Tapping a cell starts SingleGridImageDetailActivity with that singer's
 * name and image under the extras "singerName" and "singerImage".
 */
package com.belbetra.olegok.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetra.olegok.R;
import com.belbetra.olegok.activities.SingleGridImageDetailActivity;
import com.belbetra.olegok.models.Singer;
import com.belbetra.olegok.utilities.PicassoRoundTransform;
import com.belbetra.olegok.utilities.Utilities;
import com.pkmmte.view.CircularImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ExpandAdapter extends BaseAdapter{


    public Context mContext;
    ArrayList<Singer> singerArrayList;
    /**
     * Edge length in pixels of the loaded image. It is converted once from 60 dp for this
     * context's density, so every request resizes to the same size.
     */
    private int size = 0;
    private LayoutInflater inflater=null;
    /**
     * Holder of the latest getView call, kept in a field; each call reassigns it before use.
     */
    ViewHolder holder;

    public ExpandAdapter(Context context,ArrayList<Singer> singerArrayList)
    {   this.mContext=context;
        this.singerArrayList=singerArrayList;
        inflater= (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        size = Utilities.dp2px(context,60);

    }
    @Override
    public int getCount() {
        return singerArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return singerArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        if (convertView == null) {
            // First use: inflate the cell and store its holder as the tag.
            convertView = inflater.inflate(R.layout.rxpand_image_grid_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // Recycled cell: reuse the holder saved at inflation.
            holder = (ViewHolder) convertView.getTag();
        }
        Picasso.with(mContext).load(singerArrayList.get(position).getImage())
                .placeholder(R.drawable.ic_default)
                .resize(size, size)
                .centerCrop()
                .transform(new PicassoRoundTransform())
                .into(holder.rowImg);
        holder.rowText.setText(singerArrayList.get(position).getSingerName());
        // A new listener replaces the previous one each time the view is reused, so a recycled
        // cell opens the singer at its current position.
        holder.gridItem1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String singerName, singerImage;
                // Reads the list when tapped, not when bound, using the position captured for this
                // binding.
                singerName = singerArrayList.get(position).getSingerName();
                singerImage = singerArrayList.get(position).getImage();
                mContext.startActivity(new Intent(mContext,
                        SingleGridImageDetailActivity.class)
                        .putExtra("singerName", singerName)
                        .putExtra("singerImage", singerImage));
            }
        });

        return convertView;
    }

    /**
     * Bound by ButterKnife through ExpandAdapter$ViewHolder_ViewBinding when constructed.
     */
    class ViewHolder
    {
        @BindView(R.id.row_img)
        CircularImageView rowImg;
        @BindView(R.id.row_img_text)
        TextView rowText;
        @BindView(R.id.LinearLayoutgridItem1)
        LinearLayout gridItem1;

        public ViewHolder(View row) {
            ButterKnife.bind(this, row);
        }
    }
}
