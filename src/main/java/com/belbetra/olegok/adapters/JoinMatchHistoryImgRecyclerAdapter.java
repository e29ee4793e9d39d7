package com.belbetra.olegok.adapters;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetra.olegok.R;
import com.belbetra.olegok.models.Matchlist;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Match history rows: one banner image per joined match. A tap returns that match's id to the
 * competition screen, which then shows the match.
 */
public class JoinMatchHistoryImgRecyclerAdapter extends RecyclerView.Adapter {

    private Activity mcontext;
    ArrayList<Matchlist> matchlistArrayList;

    public JoinMatchHistoryImgRecyclerAdapter(Activity context, ArrayList<Matchlist> matchlistArrayList) {
        this.mcontext = context;
        this.matchlistArrayList = matchlistArrayList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_join_match_history_img, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        Matchlist match = matchlistArrayList.get(position);

        // The first screen image of the match is its banner. A match without one shows the
        // default competition banner.
        if (match.getMatchscreen() != null && match.getMatchscreen().size() > 0) {
            Picasso.with(mcontext)
                    .load(match.getMatchscreen().get(0).getMatchimg())
                    .error(R.drawable.competitionbanner)
                    .into(holder.ivMatchImg);
        } else {
            holder.ivMatchImg.setImageResource(R.drawable.competitionbanner);
        }

        holder.ivMatchImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // JoinCompetitionActivity reads result code 10 with the int extra "id" and selects
                // the match with that id, if its own list holds it.
                Intent intent = new Intent().putExtra("id", matchlistArrayList.get(position).getMatchid().intValue());
                mcontext.setResult(10, intent);
                mcontext.finish();
            }
        });
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return matchlistArrayList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivMatchImg)
        ImageView ivMatchImg;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
