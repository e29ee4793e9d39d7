/*
 * Shows images in a ViewPager from one of three sources chosen by constructor: a list of image
 * URLs, a list of Matchscreen entries whose getMatchimg is loaded, or an array of drawable
 * resource ids. Each page inflates info_view_item, fills its ImageView, adds the page to the
 * container and returns it as the page key, which destroyItem later removes. Network images fall
 * back to the competitionbanner drawable on error.
 */
package com.belbetra.olegok.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belbetra.olegok.R;
import com.belbetra.olegok.models.Matchscreen;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class InfoViewAdapter extends PagerAdapter {
    /**
     * Page count, fixed at construction from the source's length; later growth of a list is not
     * counted.
     */
    int size;
    int[] mResources;
    /**
     * Stays "main" unless the Matchscreen constructor sets it, and it picks which source
     * instantiateItem reads.
     */
    String type = "main";
    private Context mContext;
    private ArrayList<String> list = null;
    private ArrayList<Matchscreen> list1 = null;


    public InfoViewAdapter(Context context, ArrayList<String> list) {
        mContext = context;
        this.list = list;
        size = list.size();
    }

    public InfoViewAdapter(Context context, ArrayList<Matchscreen> list, String type) {
        mContext = context;
        this.list1 = list;
        size = list.size();
        this.type = type;
    }

    public InfoViewAdapter(Context context, int[] mResources) {
        mContext = context;
        this.mResources = mResources;
        size = mResources.length;
    }

    @Override
    public int getCount() {
        return size;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key is the inflated root itself, cast to LinearLayout, so the item layout's
        // root must be a LinearLayout or this cast throws.
        return view == ((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.info_view_item, container, false);
        ImageView imageView = itemView.findViewById(R.id.img_pager_item);
        if (type.equals("main")) {
            // In "main" mode the URL list is used when present; otherwise the resource array is
            // used, which is the case after the int[] constructor.
            if (size > 0 && list != null) {

                Picasso.with(mContext)
                        .load(list.get(position))
                        .error(R.drawable.competitionbanner)
                        .into(imageView);
            } else {
                imageView.setImageResource(mResources[position]);
            }
        } else {
            // Matchscreen mode loads each entry's image URL with the same error fallback.
            if (size > 0 && list1 != null) {
                Picasso.with(mContext)
                        .load(list1.get(position).getMatchimg())
                        .error(R.drawable.competitionbanner)
                        .into(imageView);
            }
        }
        // Adding before returning is required, because the pager matches this same view against
        // the returned key in isViewFromObject.
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view added in instantiateItem, using the key that is that view.
        container.removeView((LinearLayout) object);
    }
}
