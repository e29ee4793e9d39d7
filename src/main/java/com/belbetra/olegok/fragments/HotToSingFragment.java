/*
 * Shows the songs of the "new songs" theme, fetched through bannerThemeSongList when the page
 * becomes visible and MainActivity marks the stored token as proper. Each received song is wrapped
 * to work out its status from the user level, the paid song IDs kept in preferences and the
 * downloads recorded in the local database. The list is then regrouped so downloaded songs come
 * first, unlocked ones next and all others last, each group ordered by NameLengthComp. The adapter
 * receives both the server-ordered songs and this sorted list, and calls back here to refresh
 * statuses or record a favorite change.
 */
package com.belbetra.olegok.fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.belbetra.olegok.ApiCallBack.BannerThemeSongListCallBack;
import com.belbetra.olegok.ApiInterface.API;
import com.belbetra.olegok.App;
import com.belbetra.olegok.Compartor.NameLengthComp;
import com.belbetra.olegok.R;
import com.belbetra.olegok.activities.MainActivity;
import com.belbetra.olegok.adapters.LatestSongAdapter;
import com.belbetra.olegok.db.DatabaseHelper;
import com.belbetra.olegok.models.DownloadFileDetailModel;
import com.belbetra.olegok.models.GenericSongModel;
import com.belbetra.olegok.models.Song;
import com.belbetra.olegok.models.TmpSong;
import com.belbetra.olegok.myinterface.LoginRegister;
import com.belbetra.olegok.utilities.Const;
import com.belbetra.olegok.utilities.SongAdapterHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HotToSingFragment extends Fragment implements SongAdapterHelper.RefreshList, SongAdapterHelper.FavoriteInterFace {
    @BindView(R.id.lvHotToSingList)
    RecyclerView lvHotToSingList;
    View v;
    LatestSongAdapter latestSongAdapter;
    ArrayList<Song> songArrayList;
    SharedPreferences sharedPreferences;
    String access_token, userName;
    Call<BannerThemeSongListCallBack> bannerThemeSongListCallBackCall;
    SongAdapterHelper.RefreshList refreshListListner;
    private LoginRegister loginRegisterListner;
    private boolean isViewShown;
    private String username;
    private String token;

    private String userLevel;

    /**
     * These lists are rebuilt on every setGenericModelList call from fresh preference and database
     * reads.
     */
    private ArrayList<String> paidSongIds;
    private ArrayList<TmpSong> tmpSongArrayList;
    private ArrayList<DownloadFileDetailModel> downloadedList;
    private ArrayList<String> status_list;

     /**
      * Sent to the server as the theme value.
      */
     final String type = "new songs";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.fragment_hot_to_sing, container, false);
        ButterKnife.bind(this, v);
        intializeData();
        return v;
    }

    public void intializeData()
    {
        getPrefData();
    }

    public void getPrefData()
    {
        // Fills access_token and userName; the later load reads the same preference file again
        // into username and token.
        sharedPreferences = getActivity().getSharedPreferences("USER_PROFILE", Context.MODE_PRIVATE);
        access_token = sharedPreferences.getString(Const.ACCESS_TOKEN, "");
        userName = sharedPreferences.getString(Const.USERNAME, "");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // As in the diamond list, loading starts only once the view exists and the page becomes
        // visible.
        if (this.getView() != null) {
            if (isVisibleToUser) {
                isViewShown = true;
                Log.d("TAG", "setUserVisibleHint: diamond view is shown");
                getHotToSingList();
                Log.d("TAG", "onCreateView: diamond api call HotToSingFragment");

            }
        } else {
            isViewShown = false;
            Log.d("TAG", "setUserVisibleHint: diamond view is not shown");

        }
    }

    /**
     * Splits tmpSongArrayList by status into three groups and joins them. For example, statuses
     * Unlocked, Downloaded, X, Downloaded come out as Downloaded, Downloaded, Unlocked, X.
     */
    public void getSortedSongList(ArrayList<TmpSong> tmpList, ArrayList<String> status_list)
    {
        ArrayList<TmpSong> d_list = new ArrayList<>();
        ArrayList<TmpSong> un_list = new ArrayList<>();
        ArrayList<TmpSong> l_list = new ArrayList<>();
        for (TmpSong s : tmpSongArrayList) {
            Log.d("TAG", "getsortedList: "+s.getStatus());
            // Status strings are matched exactly and case-sensitively; anything other than
            // Downloaded or Unlocked falls into the last group.
            if (s.getStatus().equals("Downloaded")) {
                d_list.add(s);
            } else if (s.getStatus().equals("Unlocked")) {
                un_list.add(s);
            } else {
                l_list.add(s);
            }
        }

        java.util.Collections.sort(d_list, new NameLengthComp());
        java.util.Collections.sort(un_list, new NameLengthComp());
        java.util.Collections.sort(l_list, new NameLengthComp());

        // A new list replaces the field, so the adapter below receives the regrouped order.
        tmpSongArrayList = new ArrayList<>();
        tmpSongArrayList.addAll(d_list);
        tmpSongArrayList.addAll(un_list);
        tmpSongArrayList.addAll(l_list);

        // The host activity must implement LoginRegister. This fragment is both the refresh
        // listener and the favorite listener.
        refreshListListner = this;
        loginRegisterListner = (LoginRegister) getActivity();
        latestSongAdapter = new LatestSongAdapter(songArrayList, getActivity(), getActivity().getSupportFragmentManager(), tmpSongArrayList, refreshListListner,this,loginRegisterListner);
        lvHotToSingList.setLayoutManager(new LinearLayoutManager(getActivity()));
        lvHotToSingList.setAdapter(latestSongAdapter);
        lvHotToSingList.setNestedScrollingEnabled(false);
    }

    /**
     * Linear search of downloadedList by song ID; null means the song has no download record, and
     * getStatus receives it as is.
     */
    private DownloadFileDetailModel getDownlaoded(String songId) {

        for (DownloadFileDetailModel model : downloadedList
                ) {
            if (model.getSongId().equals(songId)) {
                return model;
            }
        }
        return null;
    }

    public void getHotToSingList() {
        // Without a proper token nothing is requested, and the list stays as it was.
        if (MainActivity.isUserTokenProper) {
            Log.v("TAG", "Theme Word : " + type);
            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("USER_PROFILE", Context.MODE_PRIVATE);
            username = sharedPreferences.getString(Const.USERNAME, "");
            // The request carries two entries, theme and username.
            Map<String, String> map = new HashMap<>();
            map.put("theme", type);
            map.put("username", username);

            API api = App.retrofit.create(API.class);
            final Dialog dialog = ProgressDialog.show(getActivity(), "", "Please Wait...");
            dialog.show();
            bannerThemeSongListCallBackCall = (api.bannerThemeSongList(map));
            bannerThemeSongListCallBackCall.enqueue(new Callback<BannerThemeSongListCallBack>() {
                @Override
                public void onResponse(Call<BannerThemeSongListCallBack> call, Response<BannerThemeSongListCallBack> response) {
                    dialog.dismiss();
                    // Returns right after closing the dialog if the fragment is no longer
                    // attached, since the code below needs getActivity for toasts and preferences.
                    if (getActivity() == null) {
                        return;
                    }
                    if (response.code() == 400) {
                        Log.d("TAG", "onResponse - Status : " + response.code());
                        Gson gson = new Gson();
                        TypeAdapter<BannerThemeSongListCallBack> adapter = gson.getAdapter(BannerThemeSongListCallBack.class);
                        try {
                            if (response.errorBody() != null) {
                                BannerThemeSongListCallBack f = adapter.fromJson(response.errorBody().string());
                                Log.d("qwe", f.getMeta().getCode());
                                Toast.makeText(getActivity(), f.getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    else if (response.body() == null) {
                        // A reply with no body and a status other than 400 is only logged.
                        Log.d("TAG", "onResponse - Status : " + response.code());
                    }
                    /**
                     * If Case When Response Is Ok
                     */
                    else if (response.body().getMeta().getCode().equalsIgnoreCase("RESP_OKAY")) {
                        dialog.dismiss();
                        Log.d("TAG", "BannerThemeSongList Response" + new Gson().toJson(response));
                        // songArrayList keeps the server order, and refreshList reprocesses it
                        // later.
                        songArrayList = (ArrayList<Song>) response.body().getData().getSongs();
                        setGenericModelList(songArrayList);

                    } else {
                        // Any other meta code shows the server's message.
                        dialog.dismiss();
                        Toast.makeText(getActivity(), response.body().getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
                @Override
                public void onFailure(Call<BannerThemeSongListCallBack> call, Throwable t) {
                    // Failures and cancellations only close the dialog.
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Recomputes every song's status from fresh preference and database reads, so calling it again
     * reflects changes stored since the last call.
     */
    public void setGenericModelList(ArrayList<Song> songs)
    {

        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("USER_PROFILE", Context.MODE_PRIVATE);
        username = sharedPreferences.getString(Const.USERNAME, "");
        token = sharedPreferences.getString(Const.ACCESS_TOKEN, "");
        // A missing level counts as free.
        userLevel = sharedPreferences.getString(Const.USER_LEVEL, "free");
        // Paid IDs are stored per user as one comma-separated string under PAID_SONG_IDS plus an
        // underscore and the user name.
        String ids = sharedPreferences.getString(Const.PAID_SONG_IDS + "_" + username, "");
        paidSongIds = new ArrayList<>(Arrays.asList(ids.split(",")));
        // The helper is closed right after the downloads list is read.
        DatabaseHelper db = new DatabaseHelper(getActivity());
        downloadedList = db.getDownloadFileModelList(userName);
        db.close();

        status_list = new ArrayList<>();
        tmpSongArrayList = new ArrayList<>();

        GenericSongModel song;
        DownloadFileDetailModel model;

        for(Song s : songs)
        {
            song = new GenericSongModel(s);
            model = getDownlaoded(song.getSongId());
            GenericSongModel.Status status = song.getStatus(userLevel, paidSongIds, model, getActivity(), username);
            status_list.add(String.valueOf(status));
            Log.d("TAG", "setGenericModelList: " + status);

            // TmpSong pairs the name length and status string with the song, so sorting needs no
            // second lookup.
            tmpSongArrayList.add(new TmpSong(s.getSongName().length(), String.valueOf(status), s));
        }
        getSortedSongList(tmpSongArrayList,status_list);
    }

    @Override
    public void favoriteStatus(int pos, String fav) {
        // pos indexes the sorted list handed to the adapter, not the server order.
        tmpSongArrayList.get(pos).getSong().setFavorite(fav);
    }

    /**
     * Needs a prior successful load: until then songArrayList is null and the loop in
     * setGenericModelList throws.
     */
    @Override
    public void refreshList() {
        setGenericModelList(songArrayList);
    }
}
