/*
 * Shows the diamond ranking list in a RecyclerView. The list is loaded from the server in one of
 * two ways: unfiltered through getSongListBySongRate with type "singer_diamond", or filtered
 * through filterApi. Loading starts when the fragment becomes visible in its pager, and again on
 * local broadcasts with action "DIMAOND_REFRESH", which the inner receiver turns into one of the
 * two requests. Both requests handle their replies the same way: on success they replace
 * diamondlistArrayList, build a fresh DiamondListRecyclerAdapter and report the row count to
 * WrapContentViewPager's static state. The receiver is registered from onResume to onPause, and
 * pending calls are cancelled in onDestroyView.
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
import com.belbetra.olegok.adapters.DiamondListRecyclerAdapter;
import com.belbetra.olegok.customwidgets.WrapContentViewPager;
import com.belbetra.olegok.models.Songlist;
import com.belbetra.olegok.myinterface.LoginRegister;
import com.belbetra.olegok.utilities.Const;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DrawListFragment extends Fragment {
    View v;
    SharedPreferences sharedPreferences;
    String access_token, userName;
    @BindView(R.id.lvDrawList)
    RecyclerView lvDrawList;
    @BindView(R.id.scrollview)
    ScrollView scrollview;

    public static int sizeOfDrawFragment = 0;
    /**
     * Replaced as a whole by each successful response, never appended to, so after any success it
     * mirrors the last server reply.
     */
    ArrayList<Songlist> diamondlistArrayList = new ArrayList<>();
    DiamondListRecyclerAdapter diamondListAdapter;
    /**
     * Held, like rankingFilterCallBackCall, so onDestroyView can cancel a request still in flight;
     * each new request overwrites the reference.
     */
    Call<JudgeRateCallBack> judgeRateCallBackCall;
    /**
     * Becomes true only when a visibility hint arrives while the view exists; onCreateView reads
     * it to decide whether to load at once.
     */
    private boolean isViewShown = false;
    MyDimondListFrgmentRefresReceiver myDimondListFrgmentRefresReceiver;
    Call<RankingFilterCallBack> rankingFilterCallBackCall;
    LoginRegister loginRegister;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads only when the view already exists and the page becomes visible. Hiding a created
        // view changes nothing, while any hint that arrives before the view exists clears
        // isViewShown.
        if (this.getView() != null) {
            if (isVisibleToUser) {
                isViewShown = true;
                Log.d("TAG", "setUserVisibleHint: diamond view is shown");
                getSongListBySongRate("singer_diamond");
                Log.d("TAG", "onCreateView: diamond api call");

            }
        } else {
            isViewShown = false;
            Log.d("TAG", "setUserVisibleHint: diamond view is not shown");

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.fragment_draw_list, container, false);
        ButterKnife.bind(this, v);
        // Token and user name are read once per view creation and sent with every later request,
        // so a change to the stored profile takes effect only when the view is rebuilt.
        sharedPreferences = getActivity().getSharedPreferences("USER_PROFILE", Context.MODE_PRIVATE);
        access_token = sharedPreferences.getString(Const.ACCESS_TOKEN, "");
        userName = sharedPreferences.getString(Const.USERNAME, "");
        // The host activity must implement LoginRegister or this cast throws ClassCastException;
        // the listener is handed to every adapter built here.
        loginRegister = (LoginRegister) getActivity();
        if (isViewShown) {
            getSongListBySongRate("singer_diamond");
            Log.d("TAG", "onCreateView: diamond api call");
        }
        return v;
    }


    /**
     * Requests the ranking list for the given type. Retrofit on Android delivers the callback on
     * the main thread, so it can touch views and show toasts directly.
     */
    public void getSongListBySongRate(final String type) {
        Log.v("TAG", "type : " + type);
        API api = App.retrofit.create(API.class);
        // The modal dialog stays up until onResponse or onFailure dismisses it.
        final Dialog dialog = ProgressDialog.show(getActivity(), "", "Please Wait...");
        dialog.show();
        judgeRateCallBackCall = (api.judgeRateListResult(access_token, userName, type));
        judgeRateCallBackCall.enqueue(new Callback<JudgeRateCallBack>() {
            @Override
            public void onResponse(Call<JudgeRateCallBack> call, Response<JudgeRateCallBack> response) {
                dialog.dismiss();
                // A 400 reply carries its error as JSON in the error body, which is parsed with
                // Gson into the same callback type so its meta message can be toasted.
                if (response.code() == 400) {
                    Log.d("TAG", "onResponse - Status : " + response.code());
                    Gson gson = new Gson();
                    TypeAdapter<JudgeRateCallBack> adapter = gson.getAdapter(JudgeRateCallBack.class);
                    try {
                        if (response.errorBody() != null) {
                            // string() consumes the error body, so it can be read only once; an
                            // IOException while reading only prints the stack trace.
                            JudgeRateCallBack f = adapter.fromJson(response.errorBody().string());
                            Log.d("qwe", f.getMeta().getCode());
                            dialog.dismiss();

                            Log.d("TAG", "Diamond Response else part : " + new Gson().toJson(response));
                            Toast.makeText(getActivity(), f.getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                /**
                 * If Case When Response Is Ok
                 */
                else if (response.body() != null && response.body().getMeta().getCode().equalsIgnoreCase("RESP_OKAY")) {
                    // Reached only with a non-null body whose meta code equals RESP_OKAY, ignoring
                    // case.
                    dialog.dismiss();
                    Log.d("TAG", "Diamond Response" + new Gson().toJson(response));
                    diamondlistArrayList = new ArrayList<>();
                    // The cast holds because Gson fills List fields with ArrayList by default.
                    diamondlistArrayList = (ArrayList<Songlist>) response.body().getSonglist();
                    // A new adapter and layout manager are created per response rather than
                    // updating the old adapter.
                    diamondListAdapter = new DiamondListRecyclerAdapter(diamondlistArrayList, getActivity(), loginRegister);
                    lvDrawList.setLayoutManager(new LinearLayoutManager(getActivity()));
                    lvDrawList.setAdapter(diamondListAdapter);
                    lvDrawList.setHasFixedSize(true);
                    // Clears the static height kept on WrapContentViewPager and passes it this
                    // list's row count, so 12 songs give setMeasureSpecCount(12); filterApi sets
                    // the same state.
                    WrapContentViewPager.height = 0;
                    WrapContentViewPager.setMeasureSpecCount(diamondlistArrayList.size());
//                    Otherwise case
                } else if (response.body() != null && response.body().getMeta().getCode().equalsIgnoreCase("error") && response.body().getMeta().getMessage().equalsIgnoreCase("user token Unauthorized")) {
                } else {
                    // Any other reply, including a null body, only closes the dialog.
                    dialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<JudgeRateCallBack> call, Throwable t) {
                // Network failures, and calls cancelled in onDestroyView, end here; the dialog
                // closes with no message shown.
                dialog.dismiss();
            }
        });
    }

    /**
     * The key becomes filterApi's query argument and the name its date argument, always paired
     * with the stored user name.
     */
    public void refresh(String key, String name) {
        Log.i("Refresh", "YES");
        filterApi(userName, key, name);
    }

    @Override
    public void onPause() {

        super.onPause();
        // Pairs with the registration in onResume, so refresh broadcasts are handled only while
        // the fragment is resumed.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(myDimondListFrgmentRefresReceiver);
    }

    @Override
    public void onResume() {

        super.onResume();
        // A new receiver is made on each resume and kept in the field so onPause unregisters that
        // same instance.
        myDimondListFrgmentRefresReceiver = new MyDimondListFrgmentRefresReceiver();
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(myDimondListFrgmentRefresReceiver,
                new IntentFilter("DIMAOND_REFRESH"));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling keeps late responses from touching lvDrawList after its view is gone; either
        // call may be null if that request never ran.
        if (judgeRateCallBackCall != null) {
            judgeRateCallBackCall.cancel();
        }
        if (rankingFilterCallBackCall != null) {
            rankingFilterCallBackCall.cancel();
        }
    }

    /**
     * Broad cast receiver class
     */
    private class MyDimondListFrgmentRefresReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Senders must put a from extra, and a filter extra when from is filter; otherwise
            // getStringExtra returns null and equalsIgnoreCase throws. Any other from value is
            // ignored.
            if (intent.getStringExtra("from").equalsIgnoreCase("filter")) {
                String type = intent.getStringExtra("type");
                String filter = intent.getStringExtra("filter");
                // A filter of all, in any letter case, reloads the unfiltered list; type T with
                // filter F instead becomes filterApi(userName, T, F).
                if (filter.equalsIgnoreCase("all")) {
                    getSongListBySongRate("singer_diamond");
                } else {
                    refresh(type, filter);
                }
            }
        }
    }

    /**
     * Requests the ranking list narrowed by query and date. Username is passed through, the token
     * comes from the field read in onCreateView, and the reply is handled as in
     * getSongListBySongRate.
     */
    public void filterApi(String Username, final String query, final String date) {
        API api = App.retrofit.create(API.class);
        final Dialog dialog = ProgressDialog.show(getActivity(), "", "Please Wait...");
        dialog.show();
        rankingFilterCallBackCall = (api.filter(access_token, Username, query, date));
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
                            RankingFilterCallBack f = adapter.fromJson(response.errorBody().string());
                            Log.d("qwe", f.getMeta().getCode());
                            Log.d("TAG", "Song Response else part : " + new Gson().toJson(response));
                            Toast.makeText(getActivity(), f.getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                /**
                 * If Case When Response Is Ok
                 */
                else if (response.body() != null && response.body().getMeta().getCode().equalsIgnoreCase("RESP_OKAY")) {
                    dialog.dismiss();
                    Log.d("TAG", "Filter Song Response" + new Gson().toJson(response));
                    diamondlistArrayList = (ArrayList<Songlist>) response.body().getSonglist();
                    diamondListAdapter = new DiamondListRecyclerAdapter(diamondlistArrayList, getActivity(), loginRegister);
                    WrapContentViewPager.height = 0;
                    WrapContentViewPager.setMeasureSpecCount(diamondlistArrayList.size());
                    lvDrawList.setLayoutManager(new LinearLayoutManager(getActivity()));
                    lvDrawList.setAdapter(diamondListAdapter);
                    lvDrawList.setHasFixedSize(true);
                    diamondListAdapter.notifyDataSetChanged();
//                    Otherwise case
                } else if (response.body() != null && response.body().getMeta().getCode().equalsIgnoreCase("error") && response.body().getMeta().getMessage().equalsIgnoreCase("user token Unauthorized")) {
                } else {
                    dialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<RankingFilterCallBack> call, Throwable t) {
                dialog.dismiss();
            }
        });
    }
}
