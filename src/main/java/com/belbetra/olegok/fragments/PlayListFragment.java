/*
 * A tabbed screen that builds one pager page per category fetched from the server. onCreateView
 * binds the views and fetches the categories. On success it stores them in categoryList, builds
 * the pager adapter from them, colours the tabs and links the TabLayout to the pager. Choosing one
 * of the first four tabs moves the pager and sends a matching local refresh broadcast. Becoming
 * visible again rebuilds the pager from the stored categories. apiCallThemeList loads blocks for
 * the category at the pager's current page into this fragment's own grid, so categoryList must
 * already hold that page.
 */
package com.belbetra.olegok.fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.belbetra.olegok.ApiCallBack.BlockList;
import com.belbetra.olegok.ApiCallBack.CategoryCallBack;
import com.belbetra.olegok.ApiCallBack.ThemeListCallBack;
import com.belbetra.olegok.ApiInterface.API;
import com.belbetra.olegok.App;
import com.belbetra.olegok.R;
import com.belbetra.olegok.adapters.BannerAdapter;
import com.belbetra.olegok.adapters.PlayListPagerAdapter;
import com.belbetra.olegok.models.Blocklist;
import com.belbetra.olegok.utilities.Const;
import com.belbetra.olegok.utilities.Functions;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlayListFragment extends Fragment {

    View v;
    /**
     * Records the last visibility hint that arrived with a view present, and false when a hint
     * arrives before the view exists.
     */
    private boolean isViewShown = false;
    private ArrayList<Blocklist> themeArrayList;
    BannerAdapter bannerAdapter;
    /**
     * Starts empty, so a pager built before the fetch completes has no pages; the fetch replaces
     * the whole list.
     */
    private ArrayList<BlockList> categoryList = new ArrayList<>();


    /**
     * Public, so that code outside this fragment can reach the pager.
     */
    @BindView(R.id.viewpager)
    public ViewPager viewPager;


    @BindView(R.id.tabs)
    TabLayout tabLayout;

    @BindView(R.id.recyclerViewBanner)
    RecyclerView recyclerViewBanner;


    public PlayListFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        v = inflater.inflate(R.layout.fragment_play_list, container, false);
        ButterKnife.bind(this, v);
        getCategoryList();
        return v;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (this.getView() != null) {
            if (isVisibleToUser) {
                isViewShown = true;
                Log.d("TAG", "setUserVisibleHint: Search Fragment view is shown");
                // Rebuilding creates a new adapter each time the fragment becomes visible, and the
                // pager returns to the first page.
                setupViewPager(viewPager);
                tabLayout.setupWithViewPager(viewPager);
                InputMethodManager mgr = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                mgr.hideSoftInputFromWindow(this.getView().getWindowToken(), 0);
            }

        } else {
            isViewShown = false;
            Log.d("TAG", "setUserVisibleHint: Search Fragment view is not shown");

        }
    }

    /**
     * Each tab must carry a custom view containing R.id.tabText. Tab 0 gets av_color4, and every
     * other tab gets the dark card colour.
     */
    private void setupTabLayout() {

        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            if (i == 0) {
                View tabItem = tabLayout.getTabAt(i).getCustomView();
                TextView tvTab = tabItem.findViewById(R.id.tabText);
                tvTab.setTextColor(getResources().getColor(R.color.av_color4));
                // Highlight the first tab
            } else {
                View tabItem = tabLayout.getTabAt(i).getCustomView();
                TextView tvTab = tabItem.findViewById(R.id.tabText);
                tvTab.setTextColor(getResources().getColor(R.color.cardview_dark_background));
            }
        }
    }

    public void apiCallThemeList() {

        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("USER_PROFILE", Context.MODE_PRIVATE);
        String access_token = sharedPreferences.getString(Const.ACCESS_TOKEN, "");
        final Dialog dialog = ProgressDialog.show(getActivity(), "", "Please Wait...");
        dialog.show();
        API api = App.retrofit.create(API.class);
        // The pager's current page indexes categoryList. For example, page 2 needs at least three
        // categories, or get throws.
        Call<ThemeListCallBack> themeListCallBackCall = api.themeList(access_token, categoryList.get(viewPager.getCurrentItem()).getCategoryId());
        themeListCallBackCall.enqueue(new Callback<ThemeListCallBack>() {
            @Override
            public void onResponse(Call<ThemeListCallBack> call, Response<ThemeListCallBack> response) {

                dialog.dismiss();

                // Same four-way handling as the child page: a 400 error body is parsed for its
                // message, a missing body is only logged, success fills the grid, and other codes
                // redirect to login or toast.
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

                    // The list must be an ArrayList at runtime for this cast to succeed.
                    themeArrayList = (ArrayList<Blocklist>) response.body().getBlocklist();

                    bannerAdapter = new BannerAdapter(themeArrayList, getActivity());
                    RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
                    recyclerViewBanner.setLayoutManager(mLayoutManager);
                    recyclerViewBanner.setHasFixedSize(true);
                    recyclerViewBanner.setAdapter(bannerAdapter);
                    // Called after setAdapter so the grid redraws from the new list.
                    bannerAdapter.notifyDataSetChanged();
                    recyclerViewBanner.invalidate();
                } else if (response.body().getMeta().getCode().equalsIgnoreCase("error") && response.body().getMeta().getMessage().equalsIgnoreCase("user token Unauthorized")) {

                    new Functions(getContext()).redirectLogin();

                } else {
                    dialog.dismiss();
                    Toast.makeText(getActivity(), response.body().getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ThemeListCallBack> call, Throwable t) {
                dialog.dismiss();
            }
        });
    }

    private void setupViewPager(ViewPager viewPager) {

        // Pages are created through the child fragment manager, so each page's getParentFragment
        // returns this fragment.
        PlayListPagerAdapter adapter = new PlayListPagerAdapter(getChildFragmentManager(), categoryList);
        viewPager.setAdapter(adapter);
        // Always resets to the first category, whichever tab was showing before.
        viewPager.setCurrentItem(0);

        // setOnTabSelectedListener replaces any listener set by an earlier call, so repeated
        // setups do not stack copies.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(final TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                // Each of positions 0 to 3 sends its own action name; selecting position 4 or
                // higher only moves the pager.
                if (tab.getPosition() == 0) {

                    LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(getActivity());
                    Intent i = new Intent("ONE_REFRESH");
                    lbm.sendBroadcast(i);
                    // refresh first Tab

                } else if (tab.getPosition() == 1) {

                    LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(getActivity());
                    Intent i = new Intent("TWO_REFRESH");
                    lbm.sendBroadcast(i);
                    // refresh second Tab

                } else if (tab.getPosition() == 2) {

                    LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(getActivity());
                    Intent i = new Intent("THREE_REFRESH");
                    lbm.sendBroadcast(i);
                    // refresh third Tab

                } else if (tab.getPosition() == 3) {

                    LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(getActivity());
                    Intent i = new Intent("FOUR_REFRESH");
                    lbm.sendBroadcast(i);
                    // refresh fourth Tab

                }
            }

            // Leaving a tab and choosing the same tab again do nothing.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    public void getCategoryList() {
        // Unlike themeList, this request sends no access token.
        final Dialog dialog = ProgressDialog.show(getActivity(), "", "Please Wait...");
        dialog.show();
        API api = App.retrofit.create(API.class);
        Call<CategoryCallBack> getCategoryCallBackCall = api.getCategoryList();
        getCategoryCallBackCall.enqueue(new Callback<CategoryCallBack>() {
            @Override
            public void onResponse(Call<CategoryCallBack> call, Response<CategoryCallBack> response) {

                dialog.dismiss();

                // The code is checked before body() is used. Here the meta code must equal
                // "RESP_OKAY" exactly, so "resp_okay" is ignored, though apiCallThemeList would
                // accept it. Other outcomes only close the dialog.
                if (response.code() == 200 && response.body().getMeta().getCode().equals("RESP_OKAY")) {


                    // Assigned before setupViewPager, because the adapter is built from this
                    // field.
                    categoryList = (ArrayList<BlockList>) response.body().getBlockList();
                    setupViewPager(viewPager);
                    // Tabs are coloured here, before setupWithViewPager runs on the next line.
                    setupTabLayout();
                    tabLayout.setupWithViewPager(viewPager);

                }


            }

            @Override
            public void onFailure(Call<CategoryCallBack> call, Throwable t) {
                dialog.dismiss();
                // The callback can run after the fragment has left its activity, so the toast is
                // shown only while an activity is attached.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "Unable to load categories", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
