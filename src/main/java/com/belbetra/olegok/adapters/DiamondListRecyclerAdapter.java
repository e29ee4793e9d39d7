package com.belbetra.olegok.adapters;

import android.content.Context;

import com.belbetra.olegok.models.Songlist;
import com.belbetra.olegok.myinterface.LoginRegister;

import java.util.ArrayList;

/**
 * RecyclerView adapter for the diamond ranking rows (judge-rate type "singer_diamond"): the same singer rows as the
 * star ranking, which show each singer's diamonds.
 */
public class DiamondListRecyclerAdapter extends StarListRecyclerAdapter {

    public DiamondListRecyclerAdapter(ArrayList<Songlist> diamondListArray, Context context, LoginRegister loginRegister) {
        super(diamondListArray, context, loginRegister);
    }
}
