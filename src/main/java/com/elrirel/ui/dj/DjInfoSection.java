/*
 * A sectioned RecyclerView section that shows one DJ's profile card in its footer. The header and
 * the single content item use an empty layout, and the footer uses widget_dj_info. Binding the
 * footer binds the section's own view fields to that footer and fills them from the DJ and mix
 * count given at construction. Taps on the social buttons reach onFollowDJ, which hands off to
 * ShareManager.
 */
package com.elrirel.ui.dj;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrirel.R;
import com.elrirel.base.adapter.GridViewHolder;
import com.elrirel.model.response.DjInfoResponse;
import com.elrirel.util.ShareManager;
import com.elrirel.util.Util;
import com.squareup.picasso.Picasso;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

import jp.wasabeef.picasso.transformations.BlurTransformation;

public class DjInfoSection extends Section {


    /**
     * getContentItemsTotal reports this one item, and onBindItemViewHolder binds nothing into it.
     */
    private static final int ITEMS_TOTAL = 1;
    private static final int BLUR_RADIUS = 10;
    private final Activity activity;
    private final BlurTransformation blurTransformation;

    /**
     * Shown as given in mixesCount; it comes from the caller, not from the DJ record.
     */
    private int mixes = 0;

    @BindView(R.id.dj_info_name)
    TextView name;
    @BindView(R.id.dj_info_picture)
    ImageView picture;
    @BindView(R.id.dj_photo_background)
    ImageView background;

    @BindView(R.id.dj_info_mixes_count)
    TextView mixesCount;
    @BindView(R.id.dj_info_about)
    TextView aboutDj;
    @BindView(R.id.dj_info_follower_count)
    TextView followerCount;
    @BindView(R.id.dj_info_plays_count)
    TextView playsCount;
    @BindView(R.id.dj_info_twitter_button)
    ImageView twitterButton;
    @BindView(R.id.dj_info_facebook_button)
    ImageView facebookButton;

    /**
     * May be null, which both the footer bind and onFollowDJ check for.
     */
    private final DjInfoResponse.Dj dj;

    public DjInfoSection(Activity activity, DjInfoResponse.Dj dj, int mixes) {
        super(SectionParameters.builder()
                .headerResourceId(R.layout.widget_empty)
                .footerResourceId(R.layout.widget_dj_info)
                .itemResourceId(R.layout.widget_empty)
                .build());
        this.activity = activity;
        this.dj = dj;
        this.mixes = mixes;
        blurTransformation = new BlurTransformation(activity, BLUR_RADIUS);
    }

    @Override
    public int getContentItemsTotal() {
        return ITEMS_TOTAL;
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new GridViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder getFooterViewHolder(View view) {
        return new GridViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new GridViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        super.onBindHeaderViewHolder(holder);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {


    }

    @Override
    public void onBindFooterViewHolder(RecyclerView.ViewHolder holder) {
        GridViewHolder viewHolder = ((GridViewHolder) holder);
        // The views are bound on each footer bind so that the fields point at the views of the
        // holder being bound. Because the fields belong to the section, they reflect only the last
        // footer bound.
        ButterKnife.bind(this, viewHolder.rootView);

        // With no DJ, only the name is set and the other views keep their layout content.
        if (dj == null) {
            name.setText(R.string.unknown_dj);
        } else {
            name.setText(dj.getName());

            String imageUrl = Util.getImageUrl(dj.getThumbnail());
            Picasso.get().load(imageUrl)
                    .placeholder(R.drawable.placeholder_square).into(picture);

            // Follower and play counts are shown in the compact form returned by
            // Util.getShortenedQuantity.
            followerCount.setText(Util.getShortenedQuantity(dj.getFollow()));
            playsCount.setText(Util.getShortenedQuantity(dj.getPlays()));

            aboutDj.setText(dj.getDescription());
            mixesCount.setText(String.valueOf(mixes));
            // The twitter button is hidden when the handle is null or empty, while the facebook
            // and instagram buttons are left as the layout has them.
            twitterButton.setVisibility(!android.text.TextUtils.isEmpty(dj.getTwitter()) ? View.VISIBLE : View.GONE);

        }
    }

    @OnClick({R.id.dj_info_instagram_button, R.id.dj_info_twitter_button, R.id.dj_info_facebook_button})
    public void onFollowDJ(View v) {
        // Clicks do nothing without a DJ, since every branch reads from it.
        if (dj == null) {
            return;
        }
        // All three buttons share this handler, so the clicked view's id picks the action, and any
        // other id falls through with no effect.
        switch (v.getId()) {
            case R.id.dj_info_facebook_button:
                // The shared link is the dj_url string resource formatted with the DJ's id.
                ShareManager.shareFacebook(activity, dj.getName(), dj.getDescription(), v.getContext().getString(R.string.dj_url, dj.getId()));
                break;
            case R.id.dj_info_instagram_button:
                ShareManager.followOnInstagram(activity, dj.getInstagram());
                break;
            case R.id.dj_info_twitter_button:
                ShareManager.followTwitter(activity, dj.getTwitter());
                break;
        }

    }
}
