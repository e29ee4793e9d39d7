/*
 * Fills a swipe-menu list with blocked users. Each Blocklist entry supplies the avatar image,
 * username and block date for one row. Rows are recycled through a ViewHolder kept in the view's
 * tag, and the holder binds its views through ButterKnife. Tapping a row's unblock icon opens
 * UnblockUserConfirmDialog on the given FragmentManager with that entry's username, position and
 * image. Every getView call also overwrites the shared static blockUsername.
 */
package com.belbetra.olegok.adapters;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baoyz.swipemenulistview.BaseSwipListAdapter;
import com.belbetra.olegok.R;
import com.belbetra.olegok.customdialogs.UnblockUserConfirmDialog;
import com.belbetra.olegok.models.Blocklist;
import com.belbetra.olegok.utilities.PicassoRoundTransform;
import com.pkmmte.view.CircularImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ProfilePersonalBlockUserAdapter extends BaseSwipListAdapter {

    /**
     * The adapter keeps the caller's list by reference, so getCount and getView always read that
     * same list.
     */
    ArrayList<Blocklist> blocklistArrayList;
    private LayoutInflater inflater = null;
    private Context mcontext;
    private FragmentManager fragmentManager;
    /**
     * Static, so all instances share it. It holds the username of whichever row getView bound
     * last, which need not be the row the user tapped.
     */
    public static String blockUsername;
    /**
     * Reassigned on every getView call, so after a layout pass it points at the last bound row's
     * holder.
     */
    ViewHolder holder;

    public ProfilePersonalBlockUserAdapter(ArrayList<Blocklist> blocklistArrayList, Context context, FragmentManager fm) {
        this.blocklistArrayList = blocklistArrayList;
        this.mcontext = context;
        this.fragmentManager = fm;

        inflater = (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return blocklistArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the index boxed as an Integer, not the Blocklist entry; callers must go through
        // the list to get row data.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, final ViewGroup viewGroup) {

        // A null view means there is no recycled row, so one is inflated and its holder stored as
        // the tag; otherwise the tag set here is read back.
        if (view == null) {
            view = inflater.inflate(R.layout.row_profile_personal_block_user_list, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // ic_default is shown until the image loads, and PicassoRoundTransform is applied to the
        // loaded bitmap.
        Picasso.with(mcontext).load(blocklistArrayList.get(position).getImg()).placeholder(R.drawable.ic_default).transform(new PicassoRoundTransform()).into(holder.ivUserImage);
        holder.tvUsername.setText(blocklistArrayList.get(position).getUsername());
        holder.tvBlockDate.setText(blocklistArrayList.get(position).getBlockdate());
        // A fresh listener replaces the old one on each bind, so a recycled row opens the dialog
        // for its current position, not an earlier one.
        holder.ivUnBlockUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //call click un-block...
                 UnblockUserConfirmDialog unBlockUserDialog = new UnblockUserConfirmDialog(blocklistArrayList.get(position).getUsername(),position,blocklistArrayList.get(position).getImg());
                    unBlockUserDialog.show(fragmentManager, "UnBlockUserDialog");
            }
        });
        // Records only the username of the row just bound.
        blockUsername = blocklistArrayList.get(position).getUsername();
        return view;
    }

    class ViewHolder {
        @BindView(R.id.ivUserImage)
        CircularImageView ivUserImage;
        @BindView(R.id.tvBlockDate)
        TextView tvBlockDate;
        @BindView(R.id.tvUsername)
        TextView tvUsername;
        @BindView(R.id.ivUnblockUser)
        ImageView ivUnBlockUser;

        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }

}
