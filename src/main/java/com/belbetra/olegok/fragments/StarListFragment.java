/*
 * Shows the signed-in user's songs ranked by singer rate in a RecyclerView, reloading the list
 * whenever the tab becomes visible or a local "STAR_REFRESH" broadcast arrives. Credentials come
 * from the "USER_PROFILE" shared preferences and go with every request. A broadcast whose filter
 * is "all" reloads the full ranking; any other filter goes to the filter endpoint. A successful
 * response of either kind builds a fresh adapter and resizes the shared WrapContentViewPager to
 * the item count. A 400 response shows the server's meta message in a toast. Pending calls are
 * cancelled when the view is destroyed.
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
import com.belbetra.olegok.App;
import com.belbetra.olegok.R;
import com.belbetra.olegok.adapters.StarListRecyclerAdapter;
import com.belbetra.olegok.customwidgets.WrapContentViewPager;
import com.belbetra.olegok.models.Songlist;
import com.belbetra.olegok.myinterface.LoginRegister;
import com.belbetra.olegok.utilities.Const;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StarListFragment extends Fragment {
    View v;
    @BindView(R.id.lvTopStartList)
    RecyclerView lvStarList;
    @BindView(R.id.scrollview)
    ScrollView scrollview;

    StarListRecyclerAdapter starListAdapter;
    /**
     * Each successful response replaces this list with the returned one instead of adding to it.
     */
    ArrayList<Songlist> starListArrayList;
    String token, userName;
    SharedPreferences pref;
    /**
     * Created in onResume and unregistered in onPause, so refresh broadcasts are only handled
     * while the fragment is resumed.
     */
    MyStarListFrgmentRefresReceiver myStarListFrgmentRefresReceiver;

    /**
     * Kept so onDestroyView can cancel it; each new request overwrites it, so only the latest call
     * of each kind is cancelled.
     */
    Call<JudgeRateCallBack> judgeRateCallBackCall;
    Call<RankingFilterCallBack> rankingFilterCallBackCall;

    /**
     * Set from the host activity in onCreateView and handed to every adapter, so the activity must
     * implement LoginRegister or the cast there throws.
     */
    LoginRegister loginRegister;
    private boolean isViewShown = false;
    public static int sizeOfStarFragment = 0;

    /**
     * Starts with an empty list so the field is non-null before any response arrives.
     */
    public StarListFragment() {
        starListArrayList = new ArrayList<>();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // getView() is null until onCreateView has run, so a visibility hint that arrives earlier
        // sends no request.
        if (this.getView() != null) {
            if (isVisibleToUser) {
                isViewShown = true;
                //on visible tab
                pref = getActivity().getSharedPreferences("USER_PROFILE", Context.MODE_PRIVATE);
                // Preferences are read again on each showing so a token stored since onCreateView
                // is used; missing keys fall back to the empty default.
                token = pref.getString(Const.ACCESS_TOKEN, "");
                userName = pref.getString(Const.USERNAME, "");

                Log.d("TAG", "setUserVisibleHint: star view is shown");
                getSongListBySingerRate("singer_rate", userName);
                Log.d("TAG", "onCreateView: star api call");
            }
        } else {
            // Reached only when the view does not exist yet, so the flag is cleared even if the
            // tab is visible.
            isViewShown = false;
            Log.d("TAG", "setUserVisibleHint: star view is not shown");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.fragment_star_list, container, false);
        ButterKnife.bind(this, v);

        // Read here as well so that broadcasts handled before the tab is first shown still send
        // credentials.
        pref = getActivity().getSharedPreferences("USER_PROFILE", Context.MODE_PRIVATE);
        token = pref.getString(Const.ACCESS_TOKEN, "");
        userName = pref.getString(Const.USERNAME, "");


        loginRegister = (LoginRegister) getActivity();

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Retrofit reports a cancelled call through onFailure, which only dismisses that call's
        // dialog.
        if (judgeRateCallBackCall != null) {
            judgeRateCallBackCall.cancel();
        }
        if (rankingFilterCallBackCall != null) {
            rankingFilterCallBackCall.cancel();
        }
    }


    /**
     * Shows a blocking progress dialog, then enqueues the request; the dialog is a local captured
     * by the callback, so each request dismisses its own dialog. The token comes from the field,
     * while the user name comes from the parameter.
     */
    public void getSongListBySingerRate(String type, String userName) {
        Log.v("TAG", "type : " + type);
        final API api = App.retrofit.create(API.class);
        Dialog dialog = ProgressDialog.show(getActivity(), "", "Please Wait...");
        dialog.show();

        judgeRateCallBackCall = api.judgeRateListResult(token, userName, type);
        judgeRateCallBackCall.enqueue(new Callback<JudgeRateCallBack>() {
            @Override
            public void onResponse(Call<JudgeRateCallBack> call, Response<JudgeRateCallBack> response) {
                dialog.dismiss();
                // The 400 error body is parsed into the same JudgeRateCallBack shape to read its
                // meta message; reading it can throw IOException, which is only printed. Retrofit
                // leaves body() null for other non-2xx codes, so those only dismiss the dialog.
                if (response.code() == 400) {
                    Log.d("TAG", "onResponse - Status : " + response.code());
                    Gson gson = new Gson();
                    TypeAdapter<JudgeRateCallBack> adapter = gson.getAdapter(JudgeRateCallBack.class);
                    try {
                        if (response.errorBody() != null) {
                            JudgeRateCallBack errorCallBack = adapter.fromJson(response.errorBody().string());
                            Log.d("qwe", errorCallBack.getMeta().getCode());
                            Toast.makeText(getActivity(), errorCallBack.getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else if (response.body() != null) {
                    // Every status other than 400 that has a body lands here and reads its meta
                    // code directly.
                    if (response.body().getMeta().getCode().equalsIgnoreCase("RESP_OKAY")) {
                        dialog.dismiss();
                        Log.d("TAG", "Star Response" + new Gson().toJson(response));

                        starListArrayList = new ArrayList<>();

                        // The returned list becomes the adapter's backing list directly; the cast
                        // requires getSonglist to return an ArrayList.
                        starListArrayList = (ArrayList<Songlist>) response.body().getSonglist();
                        // A new adapter and layout manager are installed on every response rather
                        // than updating the old adapter.
                        starListAdapter = new StarListRecyclerAdapter(starListArrayList, getActivity(), loginRegister);
                        lvStarList.setLayoutManager(new LinearLayoutManager(getActivity()));
                        lvStarList.setAdapter(starListAdapter);
                        lvStarList.setHasFixedSize(true);
                        // Both pager values are static, so they are shared with every page of the
                        // pager and the last response to arrive wins; for example, 12 songs gives
                        // a count of 12.
                        WrapContentViewPager.height = 0;
                        WrapContentViewPager.setMeasureSpecCount(starListArrayList.size());


                    } else if (response.body().getMeta().getCode().equalsIgnoreCase("error") &&
                            response.body().getMeta().getMessage().equalsIgnoreCase("user token Unauthorized")) {

                    } else {
                        dialog.dismiss();
                    }
                    dialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<JudgeRateCallBack> call, Throwable t) {
                // Network errors and cancellations only close the dialog; the user gets no
                // message.
                dialog.dismiss();
            }
        });

    }

    /**
     * Uses the stored user name; the filter value is sent as filterApi's date argument.
     */
    public void refresh(String type, String filter) {
        Log.i("Refresh", "YES");
        filterApi(userName, type, filter);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so each resume registers exactly one new
        // receiver.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(myStarListFrgmentRefresReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        myStarListFrgmentRefresReceiver = new MyStarListFrgmentRefresReceiver();
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(myStarListFrgmentRefresReceiver, new IntentFilter("STAR_REFRESH"));
    }

    private class MyStarListFrgmentRefresReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The broadcast must carry a "from" extra, since a missing one makes this call throw;
            // any "from" value other than "filter" is ignored.
            if (intent.getStringExtra("from").equalsIgnoreCase("filter")) {
                String type, filter;
                type = intent.getStringExtra("type");
                filter = intent.getStringExtra("filter");
                // Case-insensitive: a filter of "ALL" reloads the unfiltered ranking and ignores
                // the type extra, while "week" with type "x" calls refresh("x", "week").
                if (filter.equalsIgnoreCase("all")) {
                    getSongListBySingerRate("singer_rate", userName);
                } else {
                    refresh(type, filter);
                }
            }
        }
    }

    /**
     * Mirrors getSongListBySingerRate but calls the filter endpoint with type and date and parses
     * errors as RankingFilterCallBack. Its response handling matches, except for an extra log and
     * a notifyDataSetChanged call.
     */
    public void filterApi(String Username, String type, String date) {
        final API api = App.retrofit.create(API.class);
        Dialog dialog = ProgressDialog.show(getActivity(), "", "Please Wait...");
        dialog.show();
        rankingFilterCallBackCall = api.filter(token, Username, type, date);
        rankingFilterCallBackCall.enqueue(new Callback<RankingFilterCallBack>() {
            @Override
            public void onResponse(Call<RankingFilterCallBack> call, Response<RankingFilterCallBack> response) {
                dialog.dismiss();
                if (response.code() == 400) {
                    Log.d("TAG", "onResponse - Status : " + response.code());
                    Gson gson = new Gson();
                    TypeAdapter<RankingFilterCallBack> adapter = gson.getAdapter(RankingFilterCallBack.class);
                    try {
                        if (response.errorBody() != null) {
                            RankingFilterCallBack errorCallBack = adapter.fromJson(response.errorBody().string());
                            Log.d("qwe", errorCallBack.getMeta().getCode());
                            Log.d("TAG", "Song Response else part : " + new Gson().toJson(response));
                            Toast.makeText(getActivity(), errorCallBack.getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else if (response.body() != null) {
                    if (response.body().getMeta().getCode().equalsIgnoreCase("RESP_OKAY")) {
                        dialog.dismiss();
                        Log.d("TAG", "Filter Song Response" + new Gson().toJson(response));

                        starListArrayList = new ArrayList<>();

                        starListArrayList = (ArrayList<Songlist>) response.body().getSonglist();
                        starListAdapter = new StarListRecyclerAdapter(starListArrayList, getActivity(), loginRegister);
                        WrapContentViewPager.height = 0;
                        WrapContentViewPager.setMeasureSpecCount(starListArrayList.size());
                        lvStarList.setLayoutManager(new LinearLayoutManager(getActivity()));
                        lvStarList.setAdapter(starListAdapter);
                        lvStarList.setHasFixedSize(true);
                        starListAdapter.notifyDataSetChanged();


                    } else if (response.body().getMeta().getCode().equalsIgnoreCase("error") &&
                            response.body().getMeta().getMessage().equalsIgnoreCase("user token Unauthorized")) {

                    } else {
                        dialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Call<RankingFilterCallBack> call, Throwable t) {
                // As in the other request, a failure or cancellation only dismisses this request's
                // dialog.
                dialog.dismiss();
            }
        });
    }
}
