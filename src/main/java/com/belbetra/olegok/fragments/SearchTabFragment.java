/*
 * Runs a search screen with a text field that opens a results screen, a button that opens the
 * download list, and a tab strip tied to a pager of image-grid pages. The pager is wired up in
 * onCreateView and rebuilt each time the fragment becomes visible. Selecting a tab moves the pager
 * and sends a local broadcast named for the tab position, so the matching page can reload. apiCall
 * fetches singer lists for three artist categories in separate parallel requests. It hands each
 * result to one of three methods of the supplied DataLoadInterFace, chosen by the category's
 * position.
 */
package com.belbetra.olegok.fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.belbetra.olegok.ApiCallBack.SearchImageGridCallBack;
import com.belbetra.olegok.ApiInterface.API;
import com.belbetra.olegok.App;
import com.belbetra.olegok.R;
import com.belbetra.olegok.activities.ProfilePersonalDownloadActivityCopy;
import com.belbetra.olegok.activities.SearchedRecordActivity;
import com.belbetra.olegok.adapters.ImageGridSlidingPagerAdapter;
import com.belbetra.olegok.customwidgets.WrapContentViewPager;
import com.belbetra.olegok.models.Singer;
import com.belbetra.olegok.utilities.DataLoadInterFace;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchTabFragment extends Fragment {

    @BindView(R.id.search_view)
    EditText search_view;

    @BindView(R.id.tabs)
    TabLayout tabLayout;

    @BindView(R.id.viewpager)
            public
    ViewPager viewPager;

    @BindView(R.id.ivDownloadList)
    ImageView ivDownloadList;

    FragmentManager fm;

    View v;

    private boolean isViewShown = false;

    /**
     * Acts only when the view already exists and the page turns visible: it installs a fresh
     * adapter, re-links the tabs and closes the keyboard.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The else below pairs with this null check, not with isVisibleToUser, so a hide event
        // with a live view changes nothing.
        if (getView() != null) {
            if (isVisibleToUser) {
                isViewShown = true;
                Log.d("TAG", "setUserVisibleHint: Search Fragment view is shown");

                // A new adapter on every show rebuilds the child pages, and setupViewPager resets
                // the pager to page 0.
                setupViewPager(viewPager);
                tabLayout.setupWithViewPager(viewPager);
                InputMethodManager mgr = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                // Closes the soft keyboard by passing this fragment's window token.
                mgr.hideSoftInputFromWindow(getView().getWindowToken(), 0);
            }
        } else {
            isViewShown = false;
            Log.d("TAG", "setUserVisibleHint: Search Fragment view is not shown");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        Log.d("TAG", "onCreateView: SearchTab onCreateView");

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        v = inflater.inflate(R.layout.fragment_search_tab_layout, container, false);

        // Binding must come first, because setupViewPager and setupTabLayout dereference the bound
        // viewPager and tabLayout.
        ButterKnife.bind(this, v);

        setupViewPager(viewPager);
        // Tab colors are applied before setupWithViewPager below, so they apply to the tabs that
        // exist at this point.
        setupTabLayout();

        tabLayout.setupWithViewPager(viewPager);


        // height is static, so this reset affects every WrapContentViewPager and keeps a previous
        // screen's measured height from carrying over before the count is set.
        WrapContentViewPager.height = 0;
        WrapContentViewPager.setMeasureSpecCount(10);

        // The same child manager type backs the pager adapter, so the pages belong to this
        // fragment rather than to the activity.
        fm = getChildFragmentManager();

        return v;
    }

    /**
     * Gives tab 0 the av_color4 title color and every later tab the dark background color. Each
     * color is set on the tabText view inside the tab's custom view. For example, with four tabs,
     * tab 0 is highlighted and tabs 1 to 3 are dark.
     */
    private void setupTabLayout() {

        for (int i = 0; i < tabLayout.getTabCount(); i++) {

            if (i == 0) {
                TextView tv_tab = tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tabText);
                tv_tab.setTextColor(getResources().getColor(R.color.av_color4));
            } else {
                TextView tv_tab = tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tabText);
                tv_tab.setTextColor(getResources().getColor(R.color.cardview_dark_background));
            }
        }
    }

    /**
     * Opens the download list activity with a searchTab extra that identifies this screen as the
     * caller.
     */
    @OnClick(R.id.ivDownloadList)
    public void goToDownloadSongList() {
        startActivity(new Intent(getActivity(), ProfilePersonalDownloadActivityCopy.class).putExtra("searchTab", "searchTab"));
    }

    /**
     * Builds an adapter on the child fragment manager, attaches it and starts on page 0.
     * setOnTabSelectedListener keeps one listener set through it, so calling this again replaces
     * the previous tab listener rather than stacking another.
     */
    private void setupViewPager(final ViewPager viewPager) {

        ImageGridSlidingPagerAdapter adapter = new ImageGridSlidingPagerAdapter(
                getChildFragmentManager());

        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Keeps the pager in step with the tapped tab before any refresh is broadcast.
                viewPager.setCurrentItem(tab.getPosition());

                // Positions 0 to 3 map to ONE_REFRESH through FOUR_REFRESH; for example, tapping
                // tab 2 sends THREE_REFRESH. A position above 3 sends nothing.
                if (tab.getPosition() == 0) {
                    // The local broadcast manager delivers only to receivers registered inside
                    // this app's process.
                    LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(getActivity());
                    Intent i = new Intent("ONE_REFRESH");
                    lbm.sendBroadcast(i);
                } else if (tab.getPosition() == 1) {
                    LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(getActivity());
                    Intent i = new Intent("TWO_REFRESH");
                    lbm.sendBroadcast(i);
                } else if (tab.getPosition() == 2) {
                    LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(getActivity());
                    Intent i = new Intent("THREE_REFRESH");
                    lbm.sendBroadcast(i);
                } else if (tab.getPosition() == 3) {
                    LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(getActivity());
                    Intent i = new Intent("FOUR_REFRESH");
                    lbm.sendBroadcast(i);
                }
            }

            // No action on unselect.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Reselecting the current tab sends no refresh broadcast; only a change of tab does.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Blank input is not searched: for example, "   " trims to empty, so focus stays on the field
     * and the keyboard is hidden. Otherwise the trimmed text is passed to the results activity as
     * the searchInput extra.
     */
    @OnClick(R.id.search)
    public void searchedRecord() {
        if (search_view.getText().toString().trim().equalsIgnoreCase("")) {
            search_view.requestFocus();
            InputMethodManager mgr = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            mgr.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        } else {
            String getSearchedInput = search_view.getText().toString().trim();
            startActivity(new Intent(getActivity(), SearchedRecordActivity.class).putExtra("searchInput", getSearchedInput));
        }

    }

    /**
     * Sends one searchImageGrid request per category, in the order male, female, band, all for the
     * same region. The requests run at the same time, each with its own progress dialog, and their
     * replies may arrive in any order. For example, the female list, at index 1, always reaches
     * dataLoaded1, whichever reply comes back first.
     */
    public void apiCall(String region, DataLoadInterFace dataLoadInterFace) {


        String[] artist_category = {"male", "female", "band"};
        for (int i = 0; i < artist_category.length; i++) {
            Log.v("CAT", artist_category[i]);

            // A new map on each pass gives each request its own region and artist_category form
            // fields.
            Map<String, String> map = new HashMap<>();
            map.put("region", region);
            map.put("artist_category", artist_category[i]);

            // Builds the API proxy from the app-wide Retrofit instance.
            API api = App.retrofit.create(API.class);

            final Dialog dialog = ProgressDialog.show(getActivity(), "", "Please Wait...");
            dialog.show();

            Call<SearchImageGridCallBack> searchImageGridCallBackCall = api.searchImageGrid(map);

            // This final copy of i is needed because the anonymous callback can only capture
            // effectively final locals, and it runs after the loop has moved on.
            final int finalI = i;
            searchImageGridCallBackCall.enqueue(new Callback<SearchImageGridCallBack>() {
                @Override
                public void onResponse(Call<SearchImageGridCallBack> call, Response<SearchImageGridCallBack> response) {

                    dialog.dismiss();

                    // On a 400 status the JSON is in errorBody, not body. It is parsed with Gson
                    // into the same callback type so the server's meta message can be shown.
                    if (response.code() == 400) {

                        Log.d("TAG", "onResponse - Status : " + response.code());
                        Gson gson = new Gson();
                        TypeAdapter<SearchImageGridCallBack> adapter = gson.getAdapter(SearchImageGridCallBack.class);
                        try {
                            if (response.errorBody() != null) {

                                SearchImageGridCallBack f = adapter.fromJson(response.errorBody().string());
                                Log.d("qwe", f.getMeta().getCode());

                                dialog.dismiss();
                                Log.d("TAG", "Search Image Grid Response else part : " + new Gson().toJson(response));
                                Toast.makeText(getActivity(), f.getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } catch (IOException e) {
                            // The error body could not be read, so a generic message is shown
                            // instead of the server's.
                            e.printStackTrace();
                            Toast.makeText(getActivity(), "Could not load data", Toast.LENGTH_SHORT).show();
                        }

                    } else if (response.body() == null) {
                        // Other non-success statuses reach this branch, because Retrofit leaves
                        // body null for them.
                        Toast.makeText(getActivity(), "Could not load data", Toast.LENGTH_SHORT).show();
                    } else {
                        // Only a meta code of RESP_OKAY, in any letter case, counts as success.
                        // Any other code shows the server's message.
                        if (response.body().getMeta().getCode().equalsIgnoreCase("RESP_OKAY")) {

                            dialog.dismiss();
                            Log.d("TAG", "SearchImageGrid Response ok " + new Gson().toJson(response));

                            ArrayList<Singer> singerArrayList = new ArrayList<>();
                            // The cast requires getSingers to return an ArrayList at runtime. The
                            // empty list created just above is discarded.
                            singerArrayList = (ArrayList<Singer>) response.body().getData().getSingers();
                            // The category index decides which loader receives the list
                            switch (finalI) {
                                // There is no default case, because the loop only produces indices
                                // 0 to 2.
                                case 0:
                                    dataLoadInterFace.dataLoaded(singerArrayList);
                                    break;
                                case 1:
                                    dataLoadInterFace.dataLoaded1(singerArrayList);
                                    break;
                                case 2:
                                    dataLoadInterFace.dataLoaded2(singerArrayList);
                                    break;
                            }

                        } else {
                            dialog.dismiss();
                            Toast.makeText(getActivity(), response.body().getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<SearchImageGridCallBack> call, Throwable t) {
                    // A network failure only closes this request's dialog, so that category's
                    // DataLoadInterFace method is not called.
                    dialog.dismiss();

                }
            });

        }
    }
}
