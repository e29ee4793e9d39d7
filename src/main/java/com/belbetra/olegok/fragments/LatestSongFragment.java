/*
 * Shows a vertical list of songs for one theme, which defaults to top10 and can be replaced
 * through the type argument. When the view is created, and again each time the tab becomes
 * visible, it reads the stored user and requests bannerThemeSongList while a progress dialog is
 * shown. A successful response is kept in songArrayList. Each song then gets a status from
 * GenericSongModel, based on the user level, the stored paid song ids and the local download
 * records. The songs are grouped as Downloaded, then Unlocked, then everything else, and each
 * group is sorted with NameLengthComp. The row callbacks feed back through refreshList, which
 * rebuilds from the cached songs without a network call, and favoriteStatus.
 */
package com.belbetra.olegok.fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LatestSongFragment extends Fragment implements SongAdapterHelper.RefreshList, SongAdapterHelper.FavoriteInterFace {

    /**
     * Songs from the last successful response, in server order. refreshList reuses this list, so
     * it stays null until a response succeeds.
     */
    ArrayList<Song> songArrayList;
    View v;
    String access_token;
    SharedPreferences sharedPreferences;
    String userName;
    Call<BannerThemeSongListCallBack> bannerThemeSongListCallBackCall;
    @BindView(R.id.lvLatestSongList)
    RecyclerView lvLatestSongList;
    LatestSongAdapter latestSongAdapter;
    private boolean isViewShown;

    /**
     * The grouped and sorted list that backs the adapter. favoriteStatus indexes into it.
     */
    private ArrayList<TmpSong> tmpSongArrayList;

    /**
     * If an arguments bundle exists but has no type entry, getString returns null and replaces
     * this default.
     */
    String type = "top10";

    /**
     * username is refreshed on every request and on every rebuild. The separate userName field is
     * filled only by getPrefData, and it is the key for the download lookup.
     */
    private String accessToken, username, userLevel, token;
    private ArrayList<String> paidSongIds;
    private ArrayList<DownloadFileDetailModel> downloadedList;
    private ArrayList<String> status_list;
    SongAdapterHelper.RefreshList refreshListListner;
    LoginRegister loginRegisterListener;

    public static LatestSongFragment newInstance(String type) {

        Bundle args = new Bundle();
        args.putString("type", type);
        LatestSongFragment fragment = new LatestSongFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only overrides type when arguments were supplied, as they are by newInstance.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getString("type");
        }
    }

    /**
     * The order matters. Binding must come first because the response path writes into
     * lvLatestSongList. getPrefData must run before the request because setGenericModelList reads
     * downloads by userName.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.fragment_latest_song, container, false);
        ButterKnife.bind(this, v);
        initializeData();
        apiCallGetLatestSongList();
        return v;
    }

    public void initializeData() {
        getPrefData();
    }

    // Loads the stored access token and user name
    public void getPrefData() {
        sharedPreferences = getActivity().getSharedPreferences("USER_PROFILE", Context.MODE_PRIVATE);
        access_token = sharedPreferences.getString(Const.ACCESS_TOKEN, "");
        userName = sharedPreferences.getString(Const.USERNAME, "");
    }


    /**
     * Each time the tab becomes visible while its view exists, the list is fetched again, in
     * addition to the fetch in onCreateView.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (this.getView() != null) {
            if (isVisibleToUser) {
                isViewShown = true;
                Log.d("TAG", "setUserVisibleHint: diamond view is shown");
                apiCallGetLatestSongList();
                Log.d("TAG", "onCreateView: diamond api call LatestSongFragment");
            }
        } else {
            isViewShown = false;
            Log.d("TAG", "setUserVisibleHint: diamond view is not shown");
        }
    }

    /**
     * Computes each song's status from the stored user level, which defaults to free, and from the
     * paid ids stored under a key suffixed with the user name. It then hands the result to
     * getSortedSongList.
     */
    public void setGenericModelList(ArrayList<Song> songs) {
        SharedPreferences pref = getActivity().getSharedPreferences("USER_PROFILE", Context.MODE_PRIVATE);
        username = pref.getString(Const.USERNAME, "");
        token = pref.getString(Const.ACCESS_TOKEN, "");
        userLevel = pref.getString(Const.USER_LEVEL, "free");
        String ids = pref.getString(Const.PAID_SONG_IDS + "_" + username, "");
        // The stored value is comma separated. For example, "12,34" becomes ["12", "34"]. An empty
        // stored value gives a one-element list holding an empty string.
        paidSongIds = new ArrayList<>(Arrays.asList(ids.split(",")));
        // The helper is closed as soon as the download records have been read.
        DatabaseHelper db = new DatabaseHelper(getActivity());
        downloadedList = db.getDownloadFileModelList(userName);
        db.close();

        status_list = new ArrayList<>();
        tmpSongArrayList = new ArrayList<>();
        for (Song s : songs) {
            GenericSongModel song = new GenericSongModel(s);
            // Null means there is no local download record for this song id.
            DownloadFileDetailModel model = getDownlaoded(song.getSongId());
            GenericSongModel.Status status = song.getStatus(userLevel, paidSongIds, model, getActivity(), username);
            status_list.add(String.valueOf(status));
            Log.d("TAG", "setGenericModelList: " + status);
            // TmpSong keeps the name length, the status text and the original Song, and the sort
            // works on these TmpSong objects.
            tmpSongArrayList.add(new TmpSong(s.getSongName().length(), String.valueOf(status), s));
        }
        getSortedSongList(tmpSongArrayList, status_list);
    }

    /**
     * Groups songs by their exact status text. Downloaded songs come first, Unlocked songs second,
     * and any other status last, and each group is sorted with NameLengthComp. For example,
     * statuses [X, Downloaded, Unlocked] end up in the order Downloaded, Unlocked, X.
     */
    public void getSortedSongList(ArrayList<TmpSong> tmpList, ArrayList<String> status_list) {
        ArrayList<TmpSong> d_list = new ArrayList<>(), un_list = new ArrayList<>(), l_list = new ArrayList<>();
        for (TmpSong s : tmpSongArrayList) {
            Log.d("TAG", "getsortedList: " + s.getStatus());
            if (s.getStatus().equals("Downloaded")) {
                d_list.add(s);
            } else if (s.getStatus().equals("Unlocked")) {
                un_list.add(s);
            } else {
                l_list.add(s);
            }
        }

        Collections.sort(d_list, new NameLengthComp());
        Collections.sort(un_list, new NameLengthComp());
        Collections.sort(l_list, new NameLengthComp());

        // The field is replaced with a new list rather than modified in place, and a fresh adapter
        // is built from both the server-order list and this sorted list.
        tmpSongArrayList = new ArrayList<>();
        tmpSongArrayList.addAll(d_list);
        tmpSongArrayList.addAll(un_list);
        tmpSongArrayList.addAll(l_list);
        for (TmpSong t : tmpSongArrayList) {
            Log.d("TAG", "setGenericModelList: " + t.getStatus());
        }
        // The host activity must implement LoginRegister, or this cast throws ClassCastException.
        // This fragment rebuilds its own list when a row asks for a refresh.
        refreshListListner = this;
        loginRegisterListener = (LoginRegister) getActivity();
        latestSongAdapter = new LatestSongAdapter(songArrayList, getActivity(), getActivity()
                .getSupportFragmentManager(), tmpSongArrayList, refreshListListner, this, loginRegisterListener);
        lvLatestSongList.setLayoutManager(new LinearLayoutManager(getActivity()));
        lvLatestSongList.setAdapter(latestSongAdapter);
        lvLatestSongList.setNestedScrollingEnabled(false);
    }

    /**
     * Linear search that returns the first record whose song id matches, or null if none does.
     * downloadedList must already be loaded.
     */
    private DownloadFileDetailModel getDownlaoded(String songId) {
        Iterator<DownloadFileDetailModel> iterator = downloadedList.iterator();
        while (iterator.hasNext()) {
            DownloadFileDetailModel model = iterator.next();
            Log.d("checkid", "getDownlaoded: " + model.getSongId());
            if (model.getSongId().equals(songId)) {
                return model;
            }
        }
        return null;
    }

    /**
     * Does nothing, and shows no dialog, while MainActivity.isUserTokenProper is false. The
     * request sends the theme and the stored user name as its map entries.
     */
    public void apiCallGetLatestSongList() {
        if (MainActivity.isUserTokenProper) {
            Log.v("TAG", "Theme Word : " + type);
            SharedPreferences sh = getActivity().getSharedPreferences("USER_PROFILE", Context.MODE_PRIVATE);
            username = sh.getString(Const.USERNAME, "");
            Map<String, String> map = new HashMap<>();
            map.put("theme", type);
            map.put("username", username);
            API api = App.retrofit.create(API.class);
            final Dialog dialog = ProgressDialog.show(getActivity(), "", "Please Wait...");
            dialog.show();
            bannerThemeSongListCallBackCall = api.bannerThemeSongList(map);
            bannerThemeSongListCallBackCall.enqueue(new Callback<BannerThemeSongListCallBack>() {
                @Override
                public void onResponse(Call<BannerThemeSongListCallBack> call, Response<BannerThemeSongListCallBack> response) {
                    // The dialog is dismissed before the activity check so that it closes even
                    // when the fragment is detached. The return then skips the work that needs an
                    // activity.
                    dialog.dismiss();
                    if (getActivity() == null) {
                        return;
                    }
                    // A 400 response carries the same JSON shape in its error body, and its meta
                    // message is shown as a toast. A read failure is only printed.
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
                    } else if (response.body() == null) {
                        Log.d("TAG", "onResponse - Status : " + response.code());
                    } else if (response.body().getMeta().getCode().equalsIgnoreCase("RESP_OKAY")) {
                        dialog.dismiss();
                        Log.d("TAG", "BannerThemeSongList Response" + new Gson().toJson(response));
                        songArrayList = new ArrayList<>();
                        // The cast relies on the deserialized songs list being an ArrayList.
                        songArrayList = (ArrayList<Song>) response.body().getData().getSongs();

                        setGenericModelList(songArrayList);

                    } else {
                        dialog.dismiss();
                        Toast.makeText(getActivity(), response.body().getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                    }


                }

                // A failed request only closes the dialog, with no message to the user.
                @Override
                public void onFailure(Call<BannerThemeSongListCallBack> call, Throwable t) {
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Only the favorite value on that Song changes here. The list is not regrouped.
     */
    @Override
    public void favoriteStatus(int pos, String fav) {
        // pos indexes the sorted list handed to the adapter, not songArrayList.
        tmpSongArrayList.get(pos).getSong().setFavorite(fav);
    }

    /**
     * Recomputes statuses and the ordering from the cached songs, so a row that changes state
     * moves to its new group. This needs a prior successful response.
     */
    @Override
    public void refreshList() {
        setGenericModelList(songArrayList);
    }
}
