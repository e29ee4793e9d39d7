/*
 * A single page of a category pager that fetches one category's blocks from the server and shows
 * them in a two-column grid. onCreate reads the category id and page position from the arguments,
 * and onCreateView binds the grid. onCreateView requests the list only for position 0. Every
 * onResume requests it again, and setUserVisibleHint calls onResume whenever the page becomes
 * visible after its view exists. Each response is handled in one of four ways: a 400 error body is
 * parsed for its message, a success fills the grid, an unauthorized-token error redirects to
 * login, and any other code toasts the server message.
 */
package com.belbetra.olegok.fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.belbetra.olegok.ApiCallBack.ThemeListCallBack;
import com.belbetra.olegok.ApiInterface.API;
import com.belbetra.olegok.App;
import com.belbetra.olegok.R;
import com.belbetra.olegok.adapters.BannerAdapter;
import com.belbetra.olegok.models.Blocklist;
import com.belbetra.olegok.utilities.Const;
import com.belbetra.olegok.utilities.Functions;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlayListFilterFragment extends Fragment {

    BannerAdapter bannerAdapter;
    /**
     * Category sent to themeList, taken from the CATEGORY_ID argument.
     */
    private int category_id;
    View v;
    private ArrayList<Blocklist> themeArrayList;
    /**
     * Set true when a visible hint arrives with a view present, and false when any hint arrives
     * before the view exists.
     */
    private boolean isShown = false;
    private int position;
    /**
     * Argument keys read in onCreate, for whoever builds this fragment's Bundle.
     */
    public static final String CATEGORY_ID = "CATEGORY_ID";
    public static final String POSITION = "POSITION";

    @BindView(R.id.recyclerViewBanner)
    RecyclerView recyclerViewBanner;

    public PlayListFilterFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        v = inflater.inflate(R.layout.fragment_play_list_filter, container, false);
        ButterKnife.bind(this, v);
        // Only the first page loads as soon as its view is built; the other pages wait for
        // onResume or a visible hint.
        if (position == 0) {
            apiCallThemeList();
        }
        return v;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        // getArguments must not be null here. A key that was never put reads as 0, so a Bundle
        // without POSITION makes this page behave as page 0 and load in onCreateView.
        category_id = bundle.getInt(CATEGORY_ID);
        position = bundle.getInt(POSITION);

    }

    public void apiCallThemeList() {

        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("USER_PROFILE", Context.MODE_PRIVATE);
        String access_token = sharedPreferences.getString(Const.ACCESS_TOKEN,"");
        // The progress dialog opens before the call is queued, and each callback branch closes it.
        final Dialog dialog = ProgressDialog.show(getActivity(), "", "Please Wait...");
        dialog.show();
        API api = App.retrofit.create(API.class);
        // The token comes from the USER_PROFILE preferences under Const.ACCESS_TOKEN and is sent
        // with the category id.
        Call<ThemeListCallBack> themeListCallBackCall = api.themeList(access_token,category_id);
        themeListCallBackCall.enqueue(new Callback<ThemeListCallBack>() {
            @Override
            public void onResponse(Call<ThemeListCallBack> call, Response<ThemeListCallBack> response) {

                // Dismissing first closes the dialog even when the fragment is gone and the method
                // returns early.
                dialog.dismiss();
                // The page may have left its activity while the call ran.
                if (getActivity() == null) {
                    return;
                }

                // A 400 has no parsed body, so the raw error body is read with the same class's
                // Gson adapter to reach its meta message.
                if (response.code() == 400) {
                    Log.d("TAG", "onResponse - Status : " + response.code());
                    Gson gson = new Gson();
                    TypeAdapter<ThemeListCallBack> adapter = gson.getAdapter(ThemeListCallBack.class);
                    try {
                        if (response.errorBody() != null) {
                            ThemeListCallBack f = adapter.fromJson(response.errorBody().string());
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
                    Log.d("TAG", "Theme List Response : " + new Gson().toJson(response));

                    themeArrayList = new ArrayList<>();
                    // The list returned by getBlocklist must be an ArrayList at runtime for this
                    // cast to succeed; it replaces the list created on the line above.
                    themeArrayList = (ArrayList<Blocklist>) response.body().getBlocklist();

                    bannerAdapter = new BannerAdapter(themeArrayList, getActivity());
                    // Two columns; each response builds a new adapter and layout manager rather
                    // than updating the old ones.
                    RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getActivity(),2);
                    recyclerViewBanner.setLayoutManager(mLayoutManager);
                    recyclerViewBanner.setHasFixedSize(true);
                    recyclerViewBanner.setAdapter(bannerAdapter);

                } else if (response.body().getMeta().getCode().equalsIgnoreCase("error") && response.body().getMeta().getMessage().equalsIgnoreCase("user token Unauthorized")) {

                    // Reached only when the meta code is "error" and the message matches exactly,
                    // ignoring case; any other error text falls through to the toast.
                    new Functions(getContext()).redirectLogin();

                } else {
                    dialog.dismiss();
                    Toast.makeText(getActivity(), response.body().getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ThemeListCallBack> call, Throwable t) {
                // Network or parsing failures only close the dialog; no message is shown.
                dialog.dismiss();
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // With no view yet, the hint came before onCreateView, so only the flag is cleared.
        if (this.getView() != null) {

            if (isVisibleToUser) {
                isShown = true;
                // Calling onResume directly makes a tab switch reload this page's list.
                onResume();
                PlayListFragment playListFragment = (PlayListFragment) getParentFragment();


            }
            // Runs for both visible and hidden hints once a view exists, closing the keyboard on
            // this page's window.
            InputMethodManager mgr = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            mgr.hideSoftInputFromWindow(this.getView().getWindowToken(), 0);

        } else {
            isShown = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume, whether from the lifecycle or from setUserVisibleHint, starts a new request
        // and a new progress dialog.
        apiCallThemeList();
    }
}
