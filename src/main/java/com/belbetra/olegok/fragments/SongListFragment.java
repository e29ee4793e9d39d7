/*
 * Shows a server-provided song list in a RecyclerView, ranked by song rate by default and narrowed
 * by filter broadcasts. getSongListBySongRate loads the default list when the view is created and
 * again whenever the page becomes visible. A receiver that is live from onResume to onPause
 * listens for SONG_REFRESH and either reloads that default list or calls filterApi through
 * refresh. Both load paths build a new adapter and set WrapContentViewPager's static measurement
 * to the list size. In-flight calls are kept in fields so onDestroyView can cancel them, and the
 * adapter's media player is released when the page is hidden or its view is destroyed.
 */
package com.belbetra.olegok.fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.belbetra.olegok.ApiCallBack.JudgeRateCallBack;
import com.belbetra.olegok.ApiCallBack.RankingFilterCallBack;
import com.belbetra.olegok.ApiInterface.API;
import com.belbetra.olegok.ApiInterface.Filters;
import com.belbetra.olegok.App;
import com.belbetra.olegok.R;
import com.belbetra.olegok.adapters.SongListRecyclerAdapter;
import com.belbetra.olegok.customwidgets.WrapContentViewPager;
import com.belbetra.olegok.models.Songlist;
import com.belbetra.olegok.myinterface.LoginRegister;
import com.belbetra.olegok.utilities.Const;
import com.belbetra.olegok.utilities.Functions;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SongListFragment extends Fragment {

    @BindView(R.id.lvTopSongList)
    RecyclerView lvSongList;

    @BindView(R.id.scrollview)
    ScrollView scrollview;

    /**
     * Set from the host activity in onCreateView and passed to each new adapter.
     */
    LoginRegister loginRegister;
    public static int sizeOfSongFragment=0;

    View v;
    SharedPreferences pref;
    /**
     * token and userName are read from USER_PROFILE preferences in onCreateView and default to
     * empty strings when absent. Both requests send them.
     */
    String token;
    String userName="";
    SongListRecyclerAdapter songListAdapter;
    private boolean isViewShown = false;
    /**
     * Each new request overwrites its field, so only the latest call of each kind can be cancelled
     * in onDestroyView.
     */
    Call<RankingFilterCallBack> rankingFilterCallBackCall;
    MySongListFrgmentRefresReceiver mySongListFrgmentRefresReceiver;
    Call<JudgeRateCallBack> judgeRateCallBackCall;

    Filters.filterListener filterListener;

    /**
     * Hiding releases the adapter's media player even when no view exists. Showing the page with a
     * live view reloads the song_rate list, so every return to this page drops any filter in
     * effect.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if(!isVisibleToUser && songListAdapter!=null){
            songListAdapter.releaseMediaPlayer();
        }
        if (getView() != null) {
            if (isVisibleToUser) {
                isViewShown = true;
                getSongListBySongRate("song_rate");
                Log.d("TAG", "setUserVisibleHint: song view is shown");
            }
        } else {
            isViewShown = false;
            Log.d("TAG", "setUserVisibleHint: song view is not shown");
        }
    }

    /**
     * Replaced as a whole by each successful response instead of being appended to.
     */
    ArrayList<Songlist> songlistArrayList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        v = inflater.inflate(R.layout.fragment_song_list, container, false);
        ButterKnife.bind(this, v);
        // The host activity must implement LoginRegister, or this cast throws ClassCastException.
        loginRegister = (LoginRegister) getActivity();
        pref = getActivity().getSharedPreferences("USER_PROFILE", Context.MODE_PRIVATE);
        token = pref.getString(Const.ACCESS_TOKEN, "");
        userName = pref.getString(Const.USERNAME, "");

        // Preferences are read before this first load because the request sends token and
        // userName.
        getSongListBySongRate("song_rate");

        return v;
    }

    /**
     * Cancelling keeps late replies from touching lvSongList after the view is gone. A cancelled
     * Retrofit call reports through onFailure, which here only dismisses the dialog.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(judgeRateCallBackCall!=null){
            judgeRateCallBackCall.cancel();
        }
        if(rankingFilterCallBackCall!=null){
            rankingFilterCallBackCall.cancel();
        }
        if(songListAdapter!=null){
            songListAdapter.releaseMediaPlayer();
        }
    }

    /**
     * Requests the judge-rate list for the stored user, with type passed through unchanged; every
     * caller here passes song_rate. A success swaps in a new adapter, and an expired token sends
     * the user to login.
     */
    public void getSongListBySongRate(String type) {
        API api = App.retrofit.create(API.class);

        final Dialog dialog = ProgressDialog.show(getActivity(), "", "Please Wait...");
        dialog.show();

        judgeRateCallBackCall = api.judgeRateListResult(token, userName, type);

        judgeRateCallBackCall.enqueue(new Callback<JudgeRateCallBack>() {
            @Override
            public void onResponse(Call<JudgeRateCallBack> call, Response<JudgeRateCallBack> response) {

                dialog.dismiss();

                // A 400 reply is parsed from errorBody to show the server's message. A read
                // failure is only printed, with no toast.
                if (response.code() == 400) {
                    Log.d("TAG", "onResponse - Status : " + response.code());
                    Gson gson = new Gson();
                    TypeAdapter<JudgeRateCallBack> adapter = gson.getAdapter(JudgeRateCallBack.class);
                    try {
                        if (response.errorBody() != null) {
                            JudgeRateCallBack f = adapter.fromJson(response.errorBody().string());
                            Log.d("qwe", f.getMeta().getCode());

                            dialog.dismiss();
                            Log.d("TAG", "Song Response else part : " + new Gson().toJson(response));
                            Toast.makeText(getActivity(), f.getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                } else if (response.body() != null) {
                    if (response.body().getMeta().getCode().equalsIgnoreCase("RESP_OKAY")) {
                        dialog.dismiss();
                        Log.d("TAG", "Song Response" + new Gson().toJson(response));

                        // The cast requires getSonglist to return an ArrayList at runtime.
                        songlistArrayList = (ArrayList<Songlist>) response.body().getSonglist();

                        // A new adapter is built on each load instead of updating the old one's
                        // data.
                        songListAdapter = new SongListRecyclerAdapter(songlistArrayList, getActivity(), loginRegister);
                        lvSongList.setAdapter(songListAdapter);
                        lvSongList.setLayoutManager(new LinearLayoutManager(getActivity()));

                        // The static pager height is cleared and the measure count follows the
                        // song count; for example, 12 songs gives setMeasureSpecCount(12).
                        WrapContentViewPager.height = 0;
                        WrapContentViewPager.setMeasureSpecCount(songlistArrayList.size());
                    } else if (response.body().getMeta().getCode().equalsIgnoreCase("error") && response.body().getMeta().getMessage().equalsIgnoreCase("user token Unauthorized")){
                        new Functions(getContext()).redirectLogin();
                    }else {
                        dialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Call<JudgeRateCallBack> call, Throwable t) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Sends the Username argument rather than the userName field, along with the stored token,
     * type and date. A success replaces the adapter the same way the default load does.
     */
    public void filterApi(String Username,String type,String date) {
        API api = App.retrofit.create(API.class);

        final Dialog dialog = ProgressDialog.show(getActivity(), "", "Please Wait...");
        dialog.show();

        rankingFilterCallBackCall = api.filter(token, Username,type,date);

        rankingFilterCallBackCall.enqueue(new Callback<RankingFilterCallBack>() {
            @Override
            public void onResponse(Call<RankingFilterCallBack> call, Response<RankingFilterCallBack> response) {

                dialog.dismiss();

                // As in the default load, a 400 reply shows the parsed server message, and a read
                // failure is only printed.
                if (response.code() == 400) {
                    Log.d("TAG", "onResponse - Status : " + response.code());
                    Gson gson = new Gson();
                    TypeAdapter<RankingFilterCallBack> adapter = gson.getAdapter(RankingFilterCallBack.class);
                    try {
                        if (response.errorBody() != null) {
                            RankingFilterCallBack f = adapter.fromJson(response.errorBody().string());
                            Log.d("qwe", f.getMeta().getCode());
                            Log.d("TAG", "Song Response else part : " + new Gson().toJson(response));
                            Toast.makeText(getActivity(), f.getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                } else if (response.body() != null) {
                    if (response.body().getMeta().getCode().equalsIgnoreCase("RESP_OKAY")) {
                        dialog.dismiss();
                        Log.d("TAG", "Filter Song Response" + new Gson().toJson(response));

                        // The adapter is created and the pager measurements reset before the
                        // adapter is attached to the list below.
                        songlistArrayList = (ArrayList<Songlist>) response.body().getSonglist();
                        songListAdapter = new SongListRecyclerAdapter(songlistArrayList, getActivity(), loginRegister);
                        WrapContentViewPager.height = 0;
                        WrapContentViewPager.setMeasureSpecCount(songlistArrayList.size());

                        lvSongList.setAdapter(songListAdapter);
                        lvSongList.setLayoutManager(new LinearLayoutManager(getActivity()));
                        songListAdapter.notifyDataSetChanged();
                    } else {
                        dialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Call<RankingFilterCallBack> call, Throwable t) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Acts only when the from extra is filter. A filter of all, in any case such as ALL, restores
     * the song_rate list. Any other filter value is sent to filterApi as the date argument, with
     * type unchanged.
     */
    private class MySongListFrgmentRefresReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getStringExtra("from").equalsIgnoreCase("filter")) {
                String type = intent.getStringExtra("type");
                String filter = intent.getStringExtra("filter");


                if(filter.equalsIgnoreCase("all")){
                    getSongListBySongRate("song_rate");
                }else {
                    refresh(type,filter);
                }

            }

        }

    }

    /**
     * Runs the filter for the stored userName, passing filter through as filterApi's date
     * parameter.
     */
    public void refresh(String type,String filter) {

        Log.i("TAG", "Refresh YES");
        filterApi(userName,type,filter);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Pairs with the registration in onResume, so the receiver only hears SONG_REFRESH while
        // resumed; broadcasts sent while paused are missed.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mySongListFrgmentRefresReceiver);

        if(songListAdapter!=null && isViewShown){
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // A new receiver on each resume keeps the field pointing at the one currently registered,
        // which is the one onPause removes.
        mySongListFrgmentRefresReceiver = new MySongListFrgmentRefresReceiver();
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mySongListFrgmentRefresReceiver, new IntentFilter("SONG_REFRESH"));
    }
}
