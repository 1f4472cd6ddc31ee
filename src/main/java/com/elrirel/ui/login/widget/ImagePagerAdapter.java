/*
 * Supplies a ViewPager with image pages. The page count comes from an integer resource, and each
 * page is a freshly inflated ImageView that Picasso fills from a URL built from a string pattern.
 * Pages are added to the container when created and removed when destroyed, with the view itself
 * serving as the page key.
 */
package com.elrirel.ui.login.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.elrirel.R;
import com.squareup.picasso.Picasso;

public class ImagePagerAdapter extends PagerAdapter {
    Context context;

    LayoutInflater layoutInflater;

    public ImagePagerAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return context.getResources().getInteger(R.integer.login_bg_image_count);
    }

    @Override
    public boolean isViewFromObject(View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = (ImageView) LayoutInflater.from(context).inflate(R.layout.widget_walkthrough_image, null);

        // The pattern takes a 1-based index, so position 0 loads image 1 and position 2 loads
        // image 3.
        Picasso.get().load(context.getString(R.string.login_bg_image_pattern, (position + 1))).into(imageView);

        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
