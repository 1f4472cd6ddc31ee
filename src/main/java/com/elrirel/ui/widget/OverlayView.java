/*
 * Inflates widget_overlay into this LinearLayout, binds its image and title views, sets the title
 * and loads the image with Picasso fitted to the ImageView. One constructor takes a drawable
 * resource id, the other a Uri.
 */
package com.elrirel.ui.widget;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrirel.R;
import com.squareup.picasso.Picasso;

public class OverlayView extends LinearLayout {
    @BindView(R.id.overlay_image)
    ImageView ivImage;

    @BindView(R.id.overlay_title)
    TextView tvtitle;

    public OverlayView(Context context, String title, int image) {
        super(context);
        init(title);
        // fit() waits until the ImageView has a measured size and resizes the image to it.
        Picasso.get().load(image).fit().into(ivImage);
    }

    public OverlayView(Context context, String title, Uri image) {
        super(context);
        init(title);
        Picasso.get().load(image).fit().into(ivImage);
    }

    private void init(String title){
        // Binding has to come before the title and image calls, because those fields stay null
        // until bind runs.
        ButterKnife.bind(this, inflate(getContext(), R.layout.widget_overlay, this));
        tvtitle.setText(title);
    }
}
