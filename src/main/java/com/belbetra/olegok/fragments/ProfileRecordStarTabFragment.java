/*
 * Shows a user's recordings in two lists inside one scroll view: a top RecyclerView of songs
 * fetched from the server and a bottom swipe-to-delete list backed by
 * ProfileRecordBottomListAdapter. onCreateView binds the views, reads the username and token from
 * the "USER_PROFILE" preferences and calls apiCall. The response fills songlistArrayList, builds
 * the top adapter and passes the server statuses to the bottom adapter. The arrow buttons switch
 * the top list between at most three rows and all rows. Results from UploadSongActivity change
 * bottom-list items in place, then detach and reattach the fragment to rebuild its view.
 */
package com.belbetra.olegok.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.belbetra.olegok.ApiCallBack.UploadedRecordCallBack;
import com.belbetra.olegok.ApiInterface.API;
import com.belbetra.olegok.App;
import com.belbetra.olegok.R;
import com.belbetra.olegok.activities.UploadSongActivity;
import com.belbetra.olegok.adapters.ProfileRecordBottomListAdapter;
import com.belbetra.olegok.adapters.ProfileRecordStarListAdapter;
import com.belbetra.olegok.db.DatabaseHelper;
import com.belbetra.olegok.models.Recording;
import com.belbetra.olegok.models.Songlist;
import com.belbetra.olegok.utilities.Const;
import com.belbetra.olegok.utilities.Functions;
import com.belbetra.olegok.utilities.Utilities;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileRecordStarTabFragment extends Fragment {
    @BindView(R.id.secondList)
    SwipeMenuListView profileRecordBottomList;
    @BindView(R.id.downArrow)
    ImageButton downArrow;
    @BindView(R.id.scrollview)
    NestedScrollView scrollView;
    @BindView(R.id.firstList)
    RecyclerView profileRecordTopList;
    @BindView(R.id.upArrow)
    ImageButton upArrow;
    View v;
    /**
     * Server song list, replaced on each successful fetch and reversed in place. expandList,
     * collapse and apiCall all rebuild the top adapter from it.
     */
    ArrayList<Songlist> songlistArrayList = new ArrayList<>();
    /**
     * Stays null until the first non-empty fetch or an arrow tap, so each use checks it before
     * pausing, releasing or refreshing its media player.
     */
    private ProfileRecordStarListAdapter songListAdapter;
    private ProfileRecordBottomListAdapter bottomListAdapter;
    SharedPreferences sharedPreferences;
    /**
     * Read once per onCreateView, defaulting to empty strings, and sent as they are with each
     * server request.
     */
    String username, token;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.fragment_profile_record_diamond, container, false);
        ButterKnife.bind(this, v);
        bottomListAdapter = new ProfileRecordBottomListAdapter(this);
        profileRecordBottomList.setAdapter(bottomListAdapter);
        Utilities.setListViewHeightBasedOnChildren(profileRecordBottomList);

        sharedPreferences = getActivity().getSharedPreferences("USER_PROFILE", 0);
        username = sharedPreferences.getString(Const.USERNAME, "");
        token = sharedPreferences.getString(Const.ACCESS_TOKEN, "");
        // The request is asynchronous, so the scroll to the top below runs before any rows arrive.
        apiCall();
        scrollView.fullScroll(View.FOCUS_UP);

        // create a MenuCreator
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            // Every row gets exactly one swipe item, so the click listener below only ever sees
            // index 0.
            @Override
            public void create(SwipeMenu menu) {
                // create "Delete" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        getContext());
                // set item background
                deleteItem.setBackground(R.color.view_color);

                // set item width
                deleteItem.setWidth(Utilities.dp2px(getContext(), 90));
                // set title and icon
                deleteItem.setTitle("Delete");
                deleteItem.setIcon(R.drawable.ic_dltrash);
                menu.addMenuItem(deleteItem);

            }
        };

        profileRecordBottomList.setMenuCreator(creator);
        profileRecordBottomList.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // The recording is read from the adapter before removePosition, because its file
                // and database id are still needed. Then the file is deleted, the database row is
                // removed and the row is taken out of the list.
                switch (index) {
                    case 0:
                        Recording recording = bottomListAdapter.getItem(position);
                        recording.removeFile();
                        new DatabaseHelper(getContext()).removeRecordingById(recording.getId());
                        bottomListAdapter.removePosition(position);
                        break;
                }
                return false;
            }
        });

        // Nested scrolling is turned off only on API 21 and above, so that scroll gestures go to
        // the outer NestedScrollView and both lists scroll together.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            profileRecordTopList.setNestedScrollingEnabled(false);
        }

        return v;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 10 results carry a "Position" extra that indexes the bottom adapter. A delete
        // does the same as a swipe delete. An upload stores the returned upload id and URL on the
        // item and marks it "uploaded".
        if (requestCode == 10) {
            if (resultCode == UploadSongActivity.RESULT_CODE_DELETE) {
                int position = data.getIntExtra("Position", -1);
                Recording recording = bottomListAdapter.getItem(position);
                recording.removeFile();
                new DatabaseHelper(getContext()).removeRecordingById(recording.getId());
                bottomListAdapter.removePosition(position);

                FragmentTransaction ft = getFragmentManager().beginTransaction();
                // Detaching and reattaching destroys and recreates the view, so onCreateView runs
                // again. That creates a new bottom adapter and refetches from the server.
                ft.detach(this).attach(this).commit();
            } else if (resultCode == UploadSongActivity.RESULT_CODE_UPLOAD && data != null) {
                int position = data.getIntExtra("Position", -1);
                String uploadId = data.getStringExtra("UploadId");
                String recordingUrl = data.getStringExtra("RecordingUrl");
                bottomListAdapter.getItem(position).setUploadId(uploadId);
                bottomListAdapter.getItem(position).setRecordingUrl(recordingUrl);
                bottomListAdapter.getItem(position).setStatusOnServer("uploaded");
                bottomListAdapter.notifyDataSetChanged();

                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.detach(this).attach(this).commit();
            }
        } else if (requestCode == 11) {
            // Request 11 combines two actions. Promote turns "delayed" into "super" and any other
            // status into "promoted". Extend turns "promoted" into "super" and any other status
            // into "delayed". For example, promote then extend gives "promoted" and then "super".
            if (resultCode == UploadSongActivity.RESULT_CODE_PROMOTE) {
                int position = data.getIntExtra("Position", -1);
                if (bottomListAdapter.getItem(position).getStatusOnServer().equals("delayed")) {
                    bottomListAdapter.getItem(position).setStatusOnServer("super");
                } else {
                    bottomListAdapter.getItem(position).setStatusOnServer("promoted");
                }

                bottomListAdapter.notifyDataSetChanged();
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.detach(this).attach(this).commit();
            } else if (resultCode == UploadSongActivity.RESULT_CODE_EXTEND) {
                int position = data.getIntExtra("Position", -1);
                if (bottomListAdapter.getItem(position).getStatusOnServer().equals("promoted")) {
                    bottomListAdapter.getItem(position).setStatusOnServer("super");
                } else {
                    bottomListAdapter.getItem(position).setStatusOnServer("delayed");
                }

                bottomListAdapter.notifyDataSetChanged();

                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.detach(this).attach(this).commit();
            }
        } else {
            // Request 15 only refetches and resets the arrows to the collapsed state, and only
            // while the fragment still has a view.
            if (requestCode == 15) {
                if (getView() != null) {
                    apiCall();
                    downArrow.setVisibility(View.VISIBLE);
                    upArrow.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops playback when the fragment pauses, since the top adapter owns the player.
        if (songListAdapter != null) {
            songListAdapter.pauseMediaPlayer();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (songListAdapter != null) {
            songListAdapter.releaseMediaPlayer();
        }
    }

    /**
     * Called when the tab's visibility changes. Showing the tab refreshes the top rows and hiding
     * it pauses playback. Whenever a view exists, both cases also refetch, with a progress dialog,
     * and reset the arrows.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && songListAdapter != null) {
            songListAdapter.notifyDataSetChanged();
        }
        if (!isVisibleToUser && songListAdapter != null) {
            songListAdapter.pauseMediaPlayer();
        }
        if (getView() != null) {
            apiCall();
            downArrow.setVisibility(View.VISIBLE);
            upArrow.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.downArrow)
    public void goDown() {
        expandList();
    }

    @OnClick(R.id.upArrow)
    public void goUp() {
        collapse();
    }

    /**
     * Passes the full list size as the row count so that every song is shown. With an empty list
     * the current top adapter is kept and only the arrows change.
     */
    @SuppressLint("NewApi")
    public void expandList() {
        downArrow.setVisibility(View.GONE);
        upArrow.setVisibility(View.VISIBLE);
        if (songlistArrayList != null && songlistArrayList.size() > 0) {
            songListAdapter = new ProfileRecordStarListAdapter(this, songlistArrayList,
                    getActivity(), songlistArrayList.size());
            profileRecordTopList.setAdapter(songListAdapter);
            profileRecordTopList.setHasFixedSize(true);
        }
        scrollView.setNestedScrollingEnabled(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            profileRecordBottomList.setNestedScrollingEnabled(false);

        }
    }

    /**
     * Caps the row count at three. For example, 5 songs show 3 rows and 2 songs show 2. It then
     * scrolls back to the top.
     */
    @SuppressLint("NewApi")
    public void collapse() {
        downArrow.setVisibility(View.VISIBLE);
        upArrow.setVisibility(View.GONE);
        if (songlistArrayList != null && songlistArrayList.size() > 0) {
            if (songlistArrayList.size() < 3) {
                songListAdapter = new ProfileRecordStarListAdapter(this, songlistArrayList,
                        getActivity(), songlistArrayList.size());
            } else {
                songListAdapter = new ProfileRecordStarListAdapter(this, songlistArrayList,
                        getActivity(), 3);
            }
            profileRecordTopList.setAdapter(songListAdapter);
            profileRecordTopList.setHasFixedSize(true);
        }
        scrollView.setNestedScrollingEnabled(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            profileRecordBottomList.setNestedScrollingEnabled(false);
        }
        scrollView.fullScroll(View.FOCUS_UP);
    }

    /**
     * Shows a progress dialog and requests the "total" record list for username with token. Both
     * callbacks dismiss the dialog. A 400 response parses the error body and shows its message. A
     * 200 response with meta code RESP_OKAY rebuilds the lists. Any other response either
     * redirects to login or shows the body's message.
     */
    public void apiCall() {
        Log.d("TAG", "apiCall: " + username);
        final Dialog dialog = ProgressDialog.show(getActivity(), "", "Please Wait...");
        dialog.show();
        API api = App.retrofit.create(API.class);
        final Call<UploadedRecordCallBack> uploadedRecordCallBackCall = api.uploadedRecord(token, "total", username);
        uploadedRecordCallBackCall.enqueue(new Callback<UploadedRecordCallBack>() {
            @SuppressLint("NewApi")
            @Override
            public void onResponse(Call<UploadedRecordCallBack> call, Response<UploadedRecordCallBack> response) {
                // The dialog is dismissed before the activity check, so it does not stay on screen
                // when the tab has already left.
                dialog.dismiss();
                // The tab may have left its activity while the call ran.
                if (getActivity() == null) {
                    return;
                }

                Log.d("TAG", "onResponse" + response.code());
                Log.d("TAG", "onResponse - Status ............: " + new Gson().toJson(response.body()));
                Log.d("TAG", "onResponse - Status ............:error " + new Gson().toJson(response.errorBody()));

                if (response.code() == 400) {
                    Gson gson = new Gson();
                    TypeAdapter<UploadedRecordCallBack> adapter = gson.getAdapter(UploadedRecordCallBack.class);
                    try {
                        if (response.errorBody() != null) {
                            // Reading the error body consumes its stream. An IOException from that
                            // read is caught below and only printed.
                            UploadedRecordCallBack f = adapter.fromJson(response.errorBody().string());
                            Log.d("qwe", f.getMeta().getCode());
                            Toast.makeText(getActivity(), f.getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    } catch (IOException e) {
                        // handle failure to read error
                        e.printStackTrace();
                    }

                } else {

                    if (response.code() == 200 && response.body().getMeta().getCode().equalsIgnoreCase("RESP_OKAY")) {
                        songlistArrayList = (ArrayList<Songlist>) response.body().getSonglist();
                        profileRecordTopList.setLayoutManager(new LinearLayoutManager(getActivity()));
                        // Reversed in place, so the last server entry comes first. For example,
                        // [A,B,C,D] becomes [D,C,B,A] and the collapsed view shows D, C, B.
                        // expandList and collapse reuse this order.
                        Collections.reverse(songlistArrayList);
                        // On an empty list the top adapter is cleared; the bottom statuses keep
                        // their previous state.
                        if (songlistArrayList.size() > 0) {
                            // Shows the same row count as collapse: all songs when fewer than
                            // three, otherwise three.
                            if (songlistArrayList.size() < 3) {
                                songListAdapter = new ProfileRecordStarListAdapter(ProfileRecordStarTabFragment.this, songlistArrayList,
                                        getActivity(), songlistArrayList.size());
                            } else {
                                songListAdapter = new ProfileRecordStarListAdapter(ProfileRecordStarTabFragment.this, songlistArrayList,
                                        getActivity(), 3);
                            }
                            profileRecordTopList.setAdapter(songListAdapter);
                            profileRecordTopList.setHasFixedSize(true);

                            // The bottom adapter receives the reversed list to update the server
                            // status of the local recordings.
                            bottomListAdapter.updateRecordStatus(songlistArrayList);
                        } else {
                            if (songListAdapter != null) {
                                // The old adapter's player is paused before the adapter is
                                // dropped, so playback does not continue after the list is
                                // cleared.
                                songListAdapter.pauseMediaPlayer();
                            }
                            profileRecordTopList.setAdapter(null);
                        }

                        scrollView.setNestedScrollingEnabled(false);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            profileRecordBottomList.setNestedScrollingEnabled(false);
                        }
                        Log.d("TAG", "ProfileRecordStarTabFragment Response" + new Gson().toJson(response));
                    } else if (response.code() == 500) {
                        Toast.makeText(getActivity(), "", Toast.LENGTH_SHORT).show();
                    } else {
                        // Only a meta code of "error" together with the message "user token
                        // Unauthorized", both compared ignoring case, sends the user back to
                        // login.
                        if (response.body() != null
                                && response.body().getMeta().getCode().equalsIgnoreCase("error") && response.body().getMeta().getMessage().equalsIgnoreCase("user token Unauthorized")) {
                            new Functions(getActivity()).redirectLogin();
                        } else {
                            dialog.dismiss();
                            if (response.body() != null) {
                                Toast.makeText(getActivity(), response.body().getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getActivity(), "", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }

            }

            @Override
            public void onFailure(Call<UploadedRecordCallBack> call, Throwable t) {
                // On a network failure only the dialog closes. The lists keep their earlier
                // contents and no message is shown.
                dialog.dismiss();
            }
        });
    }
}
