/*
 * Shows personal notifications in a RecyclerView, with rows filled by type as in the list adapter.
 * Tapping a "pm" or "DiamondNotice" row first fetches the song details through Retrofit. Only a
 * RESP_OKAY reply opens the uploaded-song screen, with the song link from that reply. An
 * unauthorized-token reply sends the user to login, and other replies and failures show a toast.
 * Reward rows open the reward history directly. Token and username come from the "USER_PROFILE"
 * shared preferences at click time.
 */
package com.belbetra.olegok.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetra.olegok.ApiCallBack.GetSongDetailCallBack;
import com.belbetra.olegok.ApiInterface.API;
import com.belbetra.olegok.App;
import com.belbetra.olegok.R;
import com.belbetra.olegok.activities.RewardHistoryActivity;
import com.belbetra.olegok.activities.UploadedSongDetailActivity;
import com.belbetra.olegok.models.Noticelist;
import com.belbetra.olegok.utilities.Const;
import com.belbetra.olegok.utilities.Functions;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfilePersonalNotificationRecyclerAdapter extends RecyclerView.Adapter {

    public Context context;
    ArrayList<Noticelist> noticelistArrayList;
    /**
     * Holder most recently bound; each onBindViewHolder call overwrites it.
     */
    ViewHolder holder;
    /**
     * Set in the constructor; onCreateViewHolder uses the parent's own inflater instead.
     */
    private LayoutInflater inflater = null;

    public ProfilePersonalNotificationRecyclerAdapter(ArrayList<Noticelist> noticelistArrayList, Context context) {
        this.context = context;
        this.noticelistArrayList = noticelistArrayList;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Inflates with the parent and attachToRoot false, so the row gets the RecyclerView's layout
     * params and the RecyclerView attaches it itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // create a new view
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.row_profile_personal_notification, viewGroup, false);

        ViewHolder vh = new ViewHolder(itemView);
        return vh;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder vHolder, final int position) {

        holder = (ViewHolder)vHolder;
        // Hidden first for every row, so a reused holder that last showed a diamond notice drops
        // the prefix unless this row is also a diamond notice.
        holder.tvStatictxtdiamond.setVisibility(View.GONE);
        if (noticelistArrayList.get(position).getNoticeType().equalsIgnoreCase("pm")) {
            holder.ivNoticeImg.setImageResource(R.drawable.ic_notificomment);
            holder.tvNoticeMessage.setText(noticelistArrayList.get(position).getNoticeMessage());
            holder.tvStatictxt.setText("");
        }
        // These are separate ifs, but the type strings differ, so at most one of them matches a
        // notice (ignoring case).
        if (noticelistArrayList.get(position).getNoticeType().equalsIgnoreCase("reward")) {
            holder.ivNoticeImg.setImageResource(R.drawable.ic_noticegift);
            holder.tvNoticeMessage.setText("恭喜你中獎了！");
            holder.tvStatictxt.setText("立即查看");
        }
        if (noticelistArrayList.get(position).getNoticeType().equalsIgnoreCase("DiamondNotice")) {
            holder.ivNoticeImg.setImageResource(R.drawable.ic_noticediamond);
            holder.tvStatictxtdiamond.setVisibility(View.VISIBLE);
            holder.tvStatictxtdiamond.setText("你的 ");
            holder.tvNoticeMessage.setText(noticelistArrayList.get(position).getNoticeMessage());
            holder.tvStatictxt.setText("獲得一個鑽石");
        }

        // The listener reads the type again at click time through the captured position rather
        // than choosing the target at bind time.
        holder.wholeRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noticelistArrayList.get(position).getNoticeType().equalsIgnoreCase("pm")
                        || noticelistArrayList.get(position).getNoticeType().equalsIgnoreCase("DiamondNotice")) {
                    // Nothing opens yet; the screen starts only after the server answers below.
                    apiCallGetSongDetail(noticelistArrayList.get(position).getNoticeDetailId());
                } else if (noticelistArrayList.get(position).getNoticeType().equalsIgnoreCase("reward")) {
                    context.startActivity(new Intent(context, RewardHistoryActivity.class));
                }
            }
        });


        holder.tvDate.setText(noticelistArrayList.get(position).getNoticeDatetime());

    }


    @Override
    public int getItemCount() {
        return noticelistArrayList.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so an entry's id changes when items before it are added
        // or removed.
        return position;
    }

    /**
     * The super(view) call hands the row to RecyclerView.ViewHolder as itemView; Butter Knife then
     * fills the annotated fields.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivNoticeImg)
        ImageView ivNoticeImg;
        @BindView(R.id.tvNoticeMessage)
        TextView tvNoticeMessage;
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.wholeRow)
        LinearLayout wholeRow;
        @BindView(R.id.tvStatictxtdiamond)
        TextView tvStatictxtdiamond;
        @BindView(R.id.tvStatictxt)
        TextView tvStatictxt;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Missing preferences fall back to empty strings, which are still sent. enqueue returns at
     * once, and Retrofit on Android delivers the callbacks on the main thread, so the toasts and
     * the activity start run there using the adapter's context.
     */
    public void apiCallGetSongDetail(final String UploadId) {
        SharedPreferences spProfile = context.getSharedPreferences("USER_PROFILE", Context.MODE_PRIVATE);
        final String access_token = spProfile.getString(Const.ACCESS_TOKEN, "");
        final String userName = spProfile.getString(Const.USERNAME, "");

        API api = App.retrofit.create(API.class);
        Call<GetSongDetailCallBack> getSongDetailCallBackCall = api.getSongDetails(access_token, userName, UploadId);
        getSongDetailCallBackCall.enqueue(new Callback<GetSongDetailCallBack>() {
            @Override
            public void onResponse(Call<GetSongDetailCallBack> call, Response<GetSongDetailCallBack> response) {
                // Retrofit gives a null body for unsuccessful HTTP responses, so for example a 500
                // shows "Failed : 500" and nothing opens.
                if (response.body() == null) {
                    Toast.makeText(context, "Failed : " + response.code(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (response.body().getMeta().getCode().equalsIgnoreCase("RESP_OKAY")) {

                    // Unlike the list adapter, SongLink carries the link from the server reply.
                    context.startActivity(new Intent(context, UploadedSongDetailActivity.class).putExtra("UploadId", UploadId).putExtra("SongLink", response.body().getSonglink()));

                } else if (response.body().getMeta().getCode().equalsIgnoreCase("error") && response.body().getMeta().getMessage().equalsIgnoreCase("user token Unauthorized")) {
                    // Reached only when the code is "error" and the message is the
                    // unauthorized-token text, both compared ignoring case.
                    Functions functions = new Functions(context);
                    functions.redirectLogin();
                } else {
                    // Any other reply shows the server's own message.
                    Toast.makeText(context, response.body().getMeta().getMessage(), Toast.LENGTH_SHORT).show();

                }

            }

            @Override
            public void onFailure(Call<GetSongDetailCallBack> call, Throwable t) {
                // Covers transport and parsing failures, such as no connection, by showing the
                // throwable's message.
                Toast.makeText(context, "Failed : " + t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });


    }

}
