/*
 * Lists items that supply a title, BPM, image and object id, under a header built from a
 * BaseSectionAdapter.Header. Binding fills whichever views the GridViewHolder actually has, loads
 * images through Picasso, and wires click handlers. Every click or long click goes two ways: to an
 * optional callback held through a weak reference, and as an event posted on the default EventBus.
 * Views listed as clickables get per-view handlers, while the whole row or header gets identifier
 * click and long-click handlers.
 */
package com.elrirel.base.sections;

import android.content.Context;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import com.elrirel.R;
import com.elrirel.base.adapter.BaseSectionAdapter;
import com.elrirel.base.adapter.GridViewHolder;
import com.elrirel.base.event.IdentifierClickedEvent;
import com.elrirel.base.event.IdentifierLongClickedEvent;
import com.elrirel.base.event.ViewClickedEvent;
import com.elrirel.util.FeaturedImageOverlay;
import com.elrirel.util.Util;
import com.elrirel.util.preferences.LocalPreferences;
import com.google.common.base.Strings;
import com.squareup.picasso.Picasso;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GridSection<T extends BaseSectionAdapter.GridSectionObject> extends Section {

    /**
     * Backing list, replaceable through setItems. A null list reports zero content items.
     */
    private List<T> items;
    /**
     * View ids inside each item layout that get their own click handler. Ids not found in a layout
     * are skipped.
     */
    private int[] clickables;
    private BaseSectionAdapter.Header<T> header;
    /**
     * The reference is weak, so this section does not keep the callback alive. Once the callback
     * is gone, or was never given, only the EventBus events fire.
     */
    private WeakReference<GridSection.CallBack<T>> listener;

    public GridSection(@LayoutRes int headerLayout,
                       @LayoutRes int itemLayout,
                       BaseSectionAdapter.Header<T> header,
                       List<T> items,
                       GridSection.CallBack<T> listener,
                       @IdRes int... clickables) {
        // The item layout is chosen once, here: if the list is empty at construction, every item
        // uses the empty widget, even if setItems supplies items later.
        super(SectionParameters.builder()
                .itemResourceId(items.isEmpty() ? R.layout.widget_empty : itemLayout)
                .headerResourceId(headerLayout)
                .build());

        this.header = header;
        this.items = items;
        this.listener = new WeakReference<GridSection.CallBack<T>>(listener);
        this.clickables = clickables;
    }

    public GridSection(@LayoutRes int headerLayout,
                       @LayoutRes int itemLayout,
                       BaseSectionAdapter.Header<T> header,
                       List<T> items,
                       @IdRes int... clickables) {
        // Passes a null callback, which the weak reference wraps, so clicks are reported only
        // through EventBus.
        this(headerLayout, itemLayout, header, items, null, clickables);
    }

    @Override
    public int getContentItemsTotal() {
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new GridViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new GridViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (items.isEmpty()) {
            //Empty list uses the empty item layout
            return;
        }
        final T element = items.get(position);
        GridViewHolder itemHolder = (GridViewHolder) holder;

        if (itemHolder.name != null) {
            itemHolder.name.setText(element.getTitle());
        }
        if (itemHolder.bpm != null) {
            itemHolder.bpm.setText(element.getBpm());
        }
        // Rows are drawn fully opaque for trial or premium users and at 0.99 alpha otherwise.
        itemHolder.itemView.setAlpha(LocalPreferences.isTrialOrPremium() ? 1.0f : .99f);
        if (itemHolder.image != null) {
            loadImage(itemHolder, Util.getImageUrl(element.getImage()), itemHolder.rootView.getContext());
        }
        // Each clickable view reports its own id and the bound element, first to the callback,
        // then as a ViewClickedEvent that also carries the view.
        for (int id : clickables) {
            final View clickable = itemHolder.rootView.findViewById(id);
            if (clickable != null) {
                clickable.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null && listener.get() != null) {
                            listener.get().onViewClicked(v.getId(), element);
                        }
                        EventBus.getDefault().post(new ViewClickedEvent<T>(v.getId(), element, v));
                    }
                });
            }
        }
        setClickTarget(element, itemHolder.rootView);
    }

    protected void loadImage(GridViewHolder holder, String imageUrl, Context context) {
        // Resizes to a square whose sides are the workout_item_size dimension in pixels, applies
        // FeaturedImageOverlay, and shows a square placeholder while loading. Subclasses may
        // override this to load differently.
        Picasso.get().load(imageUrl)
                .resize(holder.rootView.getResources().getDimensionPixelSize(R.dimen.workout_item_size),
                        holder.rootView.getResources().getDimensionPixelSize(R.dimen.workout_item_size))
                .transform(new FeaturedImageOverlay())
                .placeholder(R.drawable.placeholder_square)
                .into(holder.image);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        super.onBindHeaderViewHolder(holder);
        final GridViewHolder headerHolder = (GridViewHolder) holder;
        // Each header view is optional, so only the views present in the header layout get filled.
        if (headerHolder.sectionName != null) {
            headerHolder.sectionName.setText(header.getHeader());
        }
        if (headerHolder.name != null) {
            headerHolder.name.setText(header.title);
        }
        if (headerHolder.wideHeader != null) {
            // The wide header is shown only when the header has an image URL. The image itself is
            // loaded into the holder's image view, without the overlay transform and with a banner
            // placeholder.
            if (!Strings.isNullOrEmpty(header.imageUrl)) {
                headerHolder.wideHeader.setVisibility(View.VISIBLE);
                Context context = headerHolder.rootView.getContext();
                Picasso.get().load(Util.getImageUrl(header.imageUrl))
                        .resize(headerHolder.rootView.getResources().getDimensionPixelSize(R.dimen.workout_item_size),
                                headerHolder.rootView.getResources().getDimensionPixelSize(R.dimen.workout_item_size))
                        .placeholder(R.drawable.placeholder_banner).into(headerHolder.image);
            } else {
                headerHolder.wideHeader.setVisibility(View.GONE);
            }
        }
        // The header is made clickable only when it carries an element, and it then reports that
        // element like an item row does.
        if (header.element != null) {
            setClickTarget(header.element, headerHolder.rootView);
        }
        headerHolder.rootView.setAlpha(LocalPreferences.isTrialOrPremium() ? 1.0f : .99f);
    }


    /**
     * Clicking sends onIdentifierClicked and an IdentifierClickedEvent with the element, its
     * runtime class, the object ids of all current items in list order, and the header text. A
     * long click sends the matching long-click pair.
     */
    private void setClickTarget(final T element, View rootView) {
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && listener.get() != null) {
                    listener.get().onIdentifierClicked(element);
                }
                // The ids are gathered at click time, so they reflect any list given later through
                // setItems.
                List<String> objectIds = new ArrayList<String>();
                for (T t : items) {
                    objectIds.add(t.getObjectId());
                }
                EventBus.getDefault().post(new IdentifierClickedEvent<T>(element, element.getClass(), objectIds, header.getHeader()));
            }
        });
        rootView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null && listener.get() != null) {
                    listener.get().onIdentifierLongClicked(element);
                }
                EventBus.getDefault().post(new IdentifierLongClickedEvent<T>(element, element.getClass()));
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            }
        });
    }


    protected List<T> getItems() {
        return items;
    }

    /**
     * This only swaps the reference: nothing here notifies the adapter, and the item layout chosen
     * in the constructor stays as it was.
     */
    public void setItems(List<T> items) {
        this.items = items;
    }

    protected BaseSectionAdapter.Header<T> getHeader() {
        return header;
    }

    /**
     * Receives the same clicks that are also posted as EventBus events. viewId is the id of the
     * clicked clickable view.
     */
    public interface CallBack<T> {
        void onViewClicked(int viewId, T pojo);

        void onIdentifierClicked(T pojo);

        void onIdentifierLongClicked(T pojo);

    }
}
