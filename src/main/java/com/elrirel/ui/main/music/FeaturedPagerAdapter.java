/*
 * Pager adapter that builds one page per Featured item. Each page is inflated into the container,
 * shows the item's image through Picasso (resized and cropped to the given width and height, with
 * rounded corners) and forwards clicks to the listener with the item's type, position and id. The
 * page view itself is the key object, so pages are matched by identity.
 */
package com.elrirel.ui.main.music;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.elrirel.R;
import com.elrirel.model.tables.Featured;
import com.elrirel.util.Util;
import com.elrirel.util.preferences.LocalPreferences;
import com.squareup.picasso.Picasso;

import java.util.List;

import jp.wasabeef.picasso.transformations.CropTransformation;
import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

public class FeaturedPagerAdapter extends PagerAdapter {

    private final Context context;
    private final int width;
    private final int height;
    private final List<Featured> featured;
    private OnItemclickListener listener;

    public FeaturedPagerAdapter(final Context context, final int width, final int height, final List<Featured> featured, final OnItemclickListener listener) {
        this.context = context;
        this.width = width;
        this.height = height;
        this.featured = featured;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null list gives an empty pager.
        return featured == null ? 0 : featured.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.grid_featured_item, container, false);
        // PagerAdapter leaves adding the page to instantiateItem, and destroyItem removes it
        // again.
        container.addView(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Looks up the item at click time using the captured position; the listener must
                // not be null.
                listener.onItemClick(featured.get(position).getType(), position, featured.get(position).getId());
            }
        });

        // The image is resized to exactly width by height, then cropped to the same size and given
        // corners with the dimension-resource radius and no margin.
        Picasso.get()
                .load(Util.getImageUrl(featured.get(position).getImage()))
                .resize(width, height)
                .transform(new CropTransformation(width, height))
                .transform(new RoundedCornersTransformation(context.getResources().getDimensionPixelSize(R.dimen.image_corner_radius), 0))
                .into((ImageView) view.findViewById(R.id.featured_item_image));
        view.setAlpha(LocalPreferences.isTrialOrPremium() ? 1f : 0.99f);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public interface OnItemclickListener {
        void onItemClick(String type, int position, String id);
    }
}
