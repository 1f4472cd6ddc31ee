/*
 * Square grid tile that shows one DJ's name and image and posts a DJSelectedEvent with the DJ's id
 * when the image is tapped. The constructor inflates the layout and binds its views, setDJ fills
 * them, and the stored id links setDJ to the click handler.
 */
package com.elrirel.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrirel.R;
import com.elrirel.model.tables.DJ;
import com.elrirel.ui.dj.event.DJSelectedEvent;
import com.elrirel.util.Util;
import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;

public class DjGridLayout extends SquareRelativeLayout implements View.OnClickListener {

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.image)
    ImageView image;

    private String djId;

    public DjGridLayout(Context context) {
        this(context, null);
    }

    public DjGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.grid_dj_item, this);
        // Must follow inflate, since binding looks up the name and image views inside the inflated
        // layout.
        ButterKnife.bind(this);

        image.setOnClickListener(this);
    }

    public void setDJ(final DJ dLocal) {

        name.setText(dLocal.getName());
        djId = dLocal.getObjectId();

        String imageUrl = Util.getImageUrl(dLocal.getImage());

        Picasso.get().load(imageUrl).placeholder(R.drawable.placeholder_square).into(this.image);


    }

    public String getDjId() {
        return djId;
    }

    @Override
    public void onClick(View v) {
        // Taps before setDJ has run are ignored.
        if (djId != null) {
            EventBus.getDefault().post(new DJSelectedEvent(djId));
        }
    }

}
