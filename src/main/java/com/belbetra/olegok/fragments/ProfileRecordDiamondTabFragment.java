/*
 * Shows a user's 'diamond' recordings from the server in a top RecyclerView, collapsed to at most
 * three rows or expanded to all of them by the arrow buttons. Below it sits a swipeable list whose
 * delete item removes a recording's file and database row. apiCall fetches the server list with
 * the stored username and token and rebuilds the top adapter. It runs when the view is created,
 * whenever the tab's visibility hint changes while a view exists, and after request code 15
 * returns. Results under request codes 10 and 11 update or remove a row of the bottom list, then
 * detach and re-attach the fragment so its view is rebuilt.
 */
package com.belbetra.olegok.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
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
import com.belbetra.olegok.adapters.ProfileRecordDiamondListAdapter;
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

public class ProfileRecordDiamondTabFragment extends Fragment {

    /**
     * Shared by the swipe menu and onActivityResult, both of which look up recordings by adapter
     * position.
     */
    private ProfileRecordBottomListAdapter bottomListAdapter;
    @BindView(R.id.secondList)
    SwipeMenuListView profileRecordBottomList;
    @BindView(R.id.firstList)
    RecyclerView profileRecordTopList;
    @BindView(R.id.scrollview)
    NestedScrollView scrollView;
    @BindView(R.id.downArrow)
    ImageButton downArrow;
    @BindView(R.id.upArrow)
    ImageButton upArrow;
    private boolean isViewShown = false;
    SharedPreferences sharedPreferences;
    View v;
    /**
     * Replaced with a new adapter whenever the visible row count changes, and null until a
     * non-empty list arrives, so every caller checks for null before touching its media player.
     */
    private ProfileRecordDiamondListAdapter songListAdapter;
    /**
     * Server list in reversed order, shared by the response handler, expandList and collapse; it
     * stays null until the first successful response.
     */
    ArrayList<Songlist> songlistArrayList;

    public ProfileRecordDiamondTabFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.fragment_profile_record_diamond, container, false);
        ButterKnife.bind(this, v);
        // The request only starts here; its callback runs later on the main thread, after the rest
        // of this method has set up the bottom list.
        apiCall();
        scrollView.fullScroll(View.FOCUS_UP);
        bottomListAdapter = new ProfileRecordBottomListAdapter(this);
        profileRecordBottomList.setAdapter(bottomListAdapter);
        Utilities.setListViewHeightBasedOnChildren(profileRecordBottomList);

        // Each row's menu gets exactly one item, so index 0 in the click listener below is always
        // the delete entry.
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                // create "delete" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
                deleteItem.setBackground(R.color.view_color);
                deleteItem.setWidth(Utilities.dp2px(getContext(), 90));
                deleteItem.setTitle("Delete");
                deleteItem.setIcon(R.drawable.ic_dltrash);
                menu.addMenuItem(deleteItem);

            }
        };
        profileRecordBottomList.setMenuCreator(creator);

        profileRecordBottomList.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                switch (index) {
                    case 0:
                        // The recording is read before removePosition, because removing the row
                        // shifts the positions of the rows after it.
                        Recording recording = bottomListAdapter.getItem(position);
                        // The file goes first, then the database row, then the adapter row, so the
                        // list never shows a recording whose data is already gone.
                        recording.removeFile();
                        new DatabaseHelper(getContext()).removeRecordingById(recording.getId());
                        bottomListAdapter.removePosition(position);
                        break;
                }
                // false : close the menu; true : not close the menu
                return false;
            }
        });
        // View.setNestedScrollingEnabled exists only from API 21, hence the version check.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            profileRecordTopList.setNestedScrollingEnabled(false);
        }
        return v;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 10 carries delete or upload results; the "Position" extra is the row index
        // in bottomListAdapter.
        if (requestCode == 10) {
            if (resultCode == UploadSongActivity.RESULT_CODE_DELETE) {
                int position = data.getIntExtra("Position", -1);
                Recording recording = bottomListAdapter.getItem(position);
                recording.removeFile();
                new DatabaseHelper(getContext()).removeRecordingById(recording.getId());
                bottomListAdapter.removePosition(position);
                // Detaching and re-attaching destroys and re-creates the view, so onCreateView
                // runs again and calls apiCall to refresh the top list.
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.detach(ProfileRecordDiamondTabFragment.this).attach(ProfileRecordDiamondTabFragment.this).commit();
            } else if (resultCode == UploadSongActivity.RESULT_CODE_UPLOAD) {
                int position = data.getIntExtra("Position", -1);
                String uploadId = data.getStringExtra("UploadId");
                String recordingUrl = data.getStringExtra("RecordingUrl");
                bottomListAdapter.getItem(position).setUploadId(uploadId);
                bottomListAdapter.getItem(position).setRecordingUrl(recordingUrl);
                // The server id, URL and "uploaded" status are stored on the row in place;
                // notifyDataSetChanged then redraws it.
                bottomListAdapter.getItem(position).setStatusOnServer("uploaded");
                bottomListAdapter.notifyDataSetChanged();
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.detach(ProfileRecordDiamondTabFragment.this).attach(ProfileRecordDiamondTabFragment.this).commit();
            }

        } else if (requestCode == 11) {
            // Request code 11 carries promote and extend results, which combine into one status.
            if (resultCode == UploadSongActivity.RESULT_CODE_PROMOTE) {
                int position = data.getIntExtra("Position", -1);

                // A recording already "delayed" (extended) that is now promoted becomes "super";
                // any other status becomes "promoted".
                if (bottomListAdapter.getItem(position).getStatusOnServer().equals("delayed")) {
                    bottomListAdapter.getItem(position).setStatusOnServer("super");
                } else {
                    bottomListAdapter.getItem(position).setStatusOnServer("promoted");
                }
                bottomListAdapter.notifyDataSetChanged();
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.detach(ProfileRecordDiamondTabFragment.this).attach(ProfileRecordDiamondTabFragment.this).commit();
            } else if (resultCode == UploadSongActivity.RESULT_CODE_EXTEND) {
                int position = data.getIntExtra("Position", -1);

                // The mirror of promotion: a "promoted" recording that is extended becomes
                // "super", and any other status becomes "delayed".
                if (bottomListAdapter.getItem(position).getStatusOnServer().equals("promoted")) {
                    bottomListAdapter.getItem(position).setStatusOnServer("super");
                } else {
                    bottomListAdapter.getItem(position).setStatusOnServer("delayed");
                }
                bottomListAdapter.notifyDataSetChanged();
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.detach(ProfileRecordDiamondTabFragment.this).attach(ProfileRecordDiamondTabFragment.this).commit();
            }
        } else if (requestCode == 15) {
            // The callback of apiCall uses the bound views, so the refresh runs only while a view
            // exists; the arrows are reset to the collapsed state that the response builds.
            if (getView() != null) {
                apiCall();
                downArrow.setVisibility(View.VISIBLE);
                upArrow.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback in the top list stops when the fragment pauses, but the player is kept for
        // reuse.
        if (songListAdapter != null) {
            songListAdapter.pauseMediaPlayer();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unlike onPause, this frees the player, since the list it belongs to goes away with the
        // view.
        if (songListAdapter!=null) {
            songListAdapter.releaseMediaPlayer();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // This can be called before onCreateView, when no view exists yet, so each step below
        // guards against that.
        super.setUserVisibleHint(isVisibleToUser);

        // Redraws the top rows when the tab becomes visible.
        if (isVisibleToUser) {
            if (songListAdapter!=null) {
                songListAdapter.notifyDataSetChanged();
            }
        }

        // Playback stops as soon as the tab is hidden.
        if (!isVisibleToUser) {
            if (songListAdapter!=null) {
                songListAdapter.pauseMediaPlayer();
            }

        }
        // This runs for both true and false, so a refresh and arrow reset happen on hiding the tab
        // as well as on showing it.
        if (getView() != null) {
            apiCall();
            downArrow.setVisibility(View.VISIBLE);
            upArrow.setVisibility(View.GONE);
        }
    }

    /*
    If Button is clicked then listview display all its elements of listview.
    */
    @OnClick(R.id.downArrow)
    public void goDown() {
        expandList();
    }


    /*
    Collapse the list back to at most three elements.
    */
    @OnClick(R.id.upArrow)
    public void goUp() {
        collapse();
    }

    @SuppressLint("NewApi")
    public void expandList() {
        // The arrows swap so only the up arrow, which collapses the list again, is shown.
        downArrow.setVisibility(View.GONE);
        upArrow.setVisibility(View.VISIBLE);
        if (songlistArrayList != null && songlistArrayList.size() > 0) {
            // The last argument is the row limit; passing the full size shows every item.
            songListAdapter = new ProfileRecordDiamondListAdapter(this, songlistArrayList, getActivity(), songlistArrayList.size());
            profileRecordTopList.setAdapter(songListAdapter);
            profileRecordTopList.setHasFixedSize(true);
        } else {
            // With no items the down arrow is made unclickable. A response with items makes it
            // clickable again.
            downArrow.setClickable(false);
        }
        scrollView.setNestedScrollingEnabled(false);
        // The version check guards the API 21 method on the bottom list.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            profileRecordBottomList.setNestedScrollingEnabled(false);
        }
    }

    /*
    set up arrow button and down button view visibility.
    */
    @SuppressLint("NewApi")
    public void collapse() {
        downArrow.setVisibility(View.VISIBLE);
        upArrow.setVisibility(View.GONE);
        // Nothing is rebuilt when the list is empty, so the top list keeps whatever adapter it
        // has.
        if (songlistArrayList != null && songlistArrayList.size() > 0) {
            // The row limit is the smaller of the size and 3: for example 2 items give a limit of
            // 2, and 7 items give 3.
            if (songlistArrayList.size() < 3) {
                songListAdapter = new ProfileRecordDiamondListAdapter(this, songlistArrayList, getActivity(), songlistArrayList.size());
            } else {
                songListAdapter = new ProfileRecordDiamondListAdapter(this, songlistArrayList, getActivity(), 3);

            }
            profileRecordTopList.setAdapter(songListAdapter);
            profileRecordTopList.setHasFixedSize(true);
        }
        scrollView.setNestedScrollingEnabled(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            profileRecordBottomList.setNestedScrollingEnabled(false);
        }
        // Scrolls back to the top so the view is not left past the end of the shortened list.
        scrollView.fullScroll(View.FOCUS_UP);
    }

    /**
     * Implementation of retrofit call back handler methods for the API
     * hit for 'Profile Record' channel with 'diamond' Type.
     */
    public void apiCall() {
        // Missing preferences become empty strings and are sent as they are.
        sharedPreferences = getActivity().getSharedPreferences("USER_PROFILE", Context.MODE_PRIVATE);
        String username = sharedPreferences.getString(Const.USERNAME, "");
        String token = sharedPreferences.getString(Const.ACCESS_TOKEN, "");

        // The progress dialog is dismissed in every callback path, including failure.
        final Dialog dialog = ProgressDialog.show(getActivity(), "", "Please Wait...");
        dialog.show();
        API api = App.retrofit.create(API.class);
        // "diamond" selects the channel type of the uploaded-record request.
        Call<UploadedRecordCallBack> uploadedRecordCallBackCall = api.uploadedRecord(token, "diamond", username);
        uploadedRecordCallBackCall.enqueue(new Callback<UploadedRecordCallBack>() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onResponse(Call<UploadedRecordCallBack> call, Response<UploadedRecordCallBack> response) {
                // The dialog is dismissed before the activity check so it never stays up after the
                // call ends.
                dialog.dismiss();
                // The tab may have left its activity while the call ran.
                if (getActivity() == null) {
                    return;
                }
                // For a 400 response Retrofit leaves body() empty; the payload is in errorBody,
                // parsed here with Gson into the same response type to read its meta message.
                if (response.code() == 400) {
                    Log.d("TAG", "onResponse - Status : " + String.valueOf(response.body()));
                    Gson gson = new Gson();
                    TypeAdapter<UploadedRecordCallBack> adapter = gson.getAdapter(UploadedRecordCallBack.class);
                    try {
                        // errorBody().string() reads the stream once, and a read error is only
                        // printed.
                        if (response.errorBody() != null) {
                            UploadedRecordCallBack f = adapter.fromJson(
                                    response.errorBody().string()
                            );
                            Log.d("qwe", f.getMeta().getCode());
                            Toast.makeText(getActivity(), f.getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else if (response.code() == 200 && response.body().getMeta().getCode().equalsIgnoreCase("RESP_OKAY")) {
                    // Only a 200 whose meta code is "RESP_OKAY", in any letter case, replaces the
                    // list.
                    songlistArrayList = new ArrayList();
                    songlistArrayList = (ArrayList<Songlist>) response.body().getSonglist();
                    // A fresh layout manager is set on each successful response, before any
                    // adapter.
                    profileRecordTopList.setLayoutManager(new LinearLayoutManager(getActivity()));
                    // The list is reversed in place, and expand and collapse reuse this same
                    // object, so all three show the same order.
                    Collections.reverse(songlistArrayList);
                    // An empty list clears the previous adapter.
                    if (songlistArrayList.size() > 0) {
                        // Re-enables the down arrow that expandList makes unclickable when it
                        // finds no items.
                        downArrow.setClickable(true);
                        // Same row limit as collapse: the smaller of the size and 3.
                        if (songlistArrayList.size() < 3) {
                            songListAdapter = new ProfileRecordDiamondListAdapter(ProfileRecordDiamondTabFragment.this, songlistArrayList, getActivity(), songlistArrayList.size());
                        } else {
                            songListAdapter = new ProfileRecordDiamondListAdapter(ProfileRecordDiamondTabFragment.this, songlistArrayList, getActivity(), 3);
                        }
                        profileRecordTopList.setAdapter(songListAdapter);
                        profileRecordTopList.setHasFixedSize(true);
                    } else {
                        // The old adapter's player is paused before the adapter is dropped, so
                        // nothing keeps playing from a list that is no longer shown.
                        if (songListAdapter != null) {
                            songListAdapter.pauseMediaPlayer();
                        }
                        profileRecordTopList.setAdapter(null);
                    }
                    // The version check below guards the API 21 method on the bottom list.
                    scrollView.setNestedScrollingEnabled(false);
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                        profileRecordBottomList.setNestedScrollingEnabled(false);
                    }
                    Log.d("TAG", "ProfileRecordSDiamondTabFragment Response" + new Gson().toJson(response));

                } else if (response.body() != null && response.body().getMeta().getCode().equalsIgnoreCase("error") &&
                        response.body().getMeta().getMessage().equalsIgnoreCase("user token Unauthorized")) {
                    // A meta code of "error" with the message "user token Unauthorized" sends the
                    // user to log in again.
                    Functions functions = new Functions(getActivity());
                    functions.redirectLogin();
                } else {
                    dialog.dismiss();
                    // Any other response shows the meta message, or the HTTP status message when
                    // there is no body.
                    Toast.makeText(getActivity(), response.body() != null ? response.body().getMeta().getMessage() : response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<UploadedRecordCallBack> call, Throwable t) {
                // On a network failure only the dialog is dismissed; the lists keep their current
                // contents.
                dialog.dismiss();
            }
        });
    }


}
