/*
 * Shows one region tab of a parent SearchTabFragment as three horizontal image rows. Each row has
 * an expand link that opens ExpandGridActivity with that row's singers. The tab index from the
 * arguments picks two things: the region code sent to the parent's apiCall, with this fragment
 * passed as the listener, and the local broadcast action this tab listens for. The
 * DataLoadInterFace callbacks dataLoaded, dataLoaded1 and dataLoaded2 fill rows one, two and three
 * and keep their lists for the expand links. A receiver registered in onResume and removed in
 * onPause turns that broadcast into a call to refresh().
 */
package com.belbetra.olegok.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.belbetra.olegok.R;
import com.belbetra.olegok.activities.ExpandGridActivity;
import com.belbetra.olegok.adapters.ImageGridAdapter;
import com.belbetra.olegok.models.Singer;
import com.belbetra.olegok.utilities.DataLoadInterFace;

import java.util.ArrayList;

public class ImageGridFragment extends Fragment implements DataLoadInterFace {


    /**
     * Argument key whose value onCreate copies into Region.
     */
    public static final String REGION = "REGION";
    private int position;
    /**
     * Argument key for the tab index, which selects both the region code in refresh() and the
     * broadcast action in onResume.
     */
    public static final String POSITION = "POSITION";
    ArrayList<Singer> singerArrayList;
    /**
     * These three lists start empty, so an expand click before any data arrives sends an empty
     * list. Each callback replaces the reference with the list it receives.
     */
    ArrayList<Singer> tmpsingerListMale = new ArrayList<Singer>();
    ArrayList<Singer> tmpFemalelist = new ArrayList<Singer>();
    ArrayList<Singer> tmpBandList = new ArrayList<Singer>();
    View v;
    private String name;
    MySongListFrgmentRefresReceiver mySongListFrgmentRefresReceiver;
    /**
     * Rows one to three, filled by dataLoaded, dataLoaded1 and dataLoaded2 in that order.
     */
    public RecyclerView recyclerView1, recyclerView2, recyclerView3;

    private String Region = "";
    private boolean isShown = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (this.getView() != null) {
            if (isVisibleToUser) {
                isShown = true;
                Log.d("TAG", "setUserVisibleHint: Image Fragment view is shown - " + position);
                SearchTabFragment searchTabFragment = (SearchTabFragment) getParentFragment();
            }
            InputMethodManager mgr = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            mgr.hideSoftInputFromWindow(this.getView().getWindowToken(), 0);
        } else {
            isShown = false;
            Log.d("TAG", "setUserVisibleHint: Image Fragment view is not shown - " + position);
        }
    }

    public String getTitle() {
        return name;
    }

    public void setTitle(String name) {
        this.name = name;
    }

    /**
     * The fragment must be created with an arguments bundle, or getArguments() returns null and
     * this throws. A missing POSITION reads as 0, which makes the tab behave as the first tab.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Region = getArguments().getString(REGION);
        position = getArguments().getInt(POSITION);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.image_grid_layout, container, false);
        Log.d("TAG", "onCreateView: Image Fragment onCreateView");
        singerArrayList = new ArrayList<Singer>();
        recyclerView1 = v.findViewById(R.id.rv_img);
        recyclerView2 = v.findViewById(R.id.rv_img1);
        recyclerView3 = v.findViewById(R.id.rv_img2);

        TextView tvGridExpandText = v.findViewById(R.id.tv_grid_right);
        TextView tvGridExpandText1 = v.findViewById(R.id.tv_grid_right1);
        TextView tvGridExpandText2 = v.findViewById(R.id.tv_grid_right2);

        TextView tvGridHeading = v.findViewById(R.id.tv_grid_left);
        TextView tvGridHeading1 = v.findViewById(R.id.tv_grid_left1);
        TextView tvGridHeading2 = v.findViewById(R.id.tv_grid_left2);

        // Heading texts are read from the inflated layout once, and each is forwarded as the
        // grid_heading extra of its row.
        final String heading = tvGridHeading.getText().toString();
        final String heading1 = tvGridHeading1.getText().toString();
        final String heading2 = tvGridHeading2.getText().toString();

        tvGridExpandText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list field is read at click time, so the latest loaded list is sent. The
                // list goes in as a Serializable extra, so its Singer elements must be
                // serializable. The region extra is the title set through setTitle, not Region,
                // and it is null if setTitle was never called.
                startActivity((new Intent(getActivity(), ExpandGridActivity.class).putExtra("grid_heading", heading)).putExtra("region", name).putExtra("List", tmpsingerListMale));
            }
        });

        tvGridExpandText1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity((new Intent(getActivity(), ExpandGridActivity.class).putExtra("grid_heading", heading1)).putExtra("region", name).putExtra("List", tmpFemalelist));
            }
        });

        tvGridExpandText2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity((new Intent(getActivity(), ExpandGridActivity.class).putExtra("grid_heading", heading2)).putExtra("region", name).putExtra("List", tmpBandList));
            }
        });

        // Only the tab at position 0 requests data when its view is created. Tabs at other
        // positions load through refresh().
        if(position==0) {
            ((SearchTabFragment) getParentFragment()).apiCall("HK", this);
        }


        return v;
    }

    // Reloads the singers of the region that belongs to this tab
    public void refresh() {
        Log.i("Refresh", "YES " + position);
        // Maps the tab index to a region code: 0 is HK, 1 is TW, 2 is CN and 3 is EU. Any other
        // index sends no request. The parent must be a SearchTabFragment, or the cast throws.
        switch (position) {
            case 0:
                ((SearchTabFragment) getParentFragment()).apiCall("HK", this);
                break;
            case 1:
                ((SearchTabFragment) getParentFragment()).apiCall("TW", this);
                break;
            case 2:
                ((SearchTabFragment) getParentFragment()).apiCall("CN", this);
                break;
            case 3:
                ((SearchTabFragment) getParentFragment()).apiCall("EU", this);
                break;
        }
    }


    /**
     * Called with the first row's data. A new adapter and a new horizontal layout manager are set
     * on every call, so each load fully replaces the row. A null list throws at size().
     */
    @Override
    public void dataLoaded(ArrayList<Singer> singerList) {
        Log.d("dataLoaded:::", singerList.size() + "");
        tmpsingerListMale = singerList;
        recyclerView1.setAdapter(new ImageGridAdapter(getContext(), singerList));
        recyclerView1.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    /**
     * Same as dataLoaded, but for the second row and the list used by the second expand link.
     */
    @Override
    public void dataLoaded1(ArrayList<Singer> singerList) {
        tmpFemalelist = singerList;
        recyclerView2.setAdapter(new ImageGridAdapter(getContext(), singerList));
        recyclerView2.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

    }

    /**
     * Same as dataLoaded, but for the third row and the list used by the third expand link.
     */
    @Override
    public void dataLoaded2(ArrayList<Singer> singerList) {
        tmpBandList = singerList;
        recyclerView3.setAdapter(new ImageGridAdapter(getContext(), singerList));
        recyclerView3.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

    }

    /**
     * Pairs with onResume, so a paused tab no longer reacts to refresh broadcasts. The receiver
     * unregistered here is the one created by the most recent onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(getActivity()).
                unregisterReceiver(mySongListFrgmentRefresReceiver);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * A new receiver is created on each resume, and its action depends on the position. For
     * example, position 2 listens for THREE_REFRESH. Positions outside 0 to 3 register nothing.
     */
    @Override
    public void onResume() {
        super.onResume();
        switch (position) {

            case 0: {
                mySongListFrgmentRefresReceiver = new MySongListFrgmentRefresReceiver();
                LocalBroadcastManager.getInstance(getActivity()).
                        registerReceiver((mySongListFrgmentRefresReceiver),
                                new IntentFilter("ONE_REFRESH")
                        );
            }
            break;

            case 1: {
                mySongListFrgmentRefresReceiver = new MySongListFrgmentRefresReceiver();
                LocalBroadcastManager.getInstance(getActivity()).
                        registerReceiver((mySongListFrgmentRefresReceiver),
                                new IntentFilter("TWO_REFRESH")
                        );
            }

            break;
            case 2: {
                mySongListFrgmentRefresReceiver = new MySongListFrgmentRefresReceiver();
                LocalBroadcastManager.getInstance(getActivity()).
                        registerReceiver((mySongListFrgmentRefresReceiver),
                                new IntentFilter("THREE_REFRESH")
                        );
            }
            break;

            case 3: {
                mySongListFrgmentRefresReceiver = new MySongListFrgmentRefresReceiver();
                LocalBroadcastManager.getInstance(getActivity()).
                        registerReceiver((mySongListFrgmentRefresReceiver),
                                new IntentFilter("FOUR_REFRESH")
                        );
            }
            break;
        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Because this is an inner class, onReceive reaches the enclosing fragment's refresh(), which
     * reloads the region for that fragment's position.
     */
    private class MySongListFrgmentRefresReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            refresh();
            Log.i("Refresh", "OnReceive " + position);
        }
    }
}
