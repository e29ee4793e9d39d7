package com.belbetra.olegok.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.belbetra.olegok.R;
import com.belbetra.olegok.models.Songlist;

import java.util.ArrayList;

/**
 * Top list of the "diamond" record tab: the user's uploads on the server with their diamonds, shown as the "total"
 * tab's list shows their score.
 */
public class ProfileRecordDiamondListAdapter extends ProfileRecordStarListAdapter {

    public ProfileRecordDiamondListAdapter(Fragment fragment, ArrayList<Songlist> songlistArrayList, Context context, int count) {
        super(fragment, songlistArrayList, context, count);
    }

    @Override
    protected int rowLayout() {
        return R.layout.row_profile_record_diamond_list;
    }

    @Override
    protected String mark(Songlist song) {
        return song.getDiamond();
    }
}
