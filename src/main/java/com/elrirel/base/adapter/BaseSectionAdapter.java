/*
 * Displays sectioned data in a RecyclerView as one flat run of rows, where each section is a
 * header row followed by its child rows. Sections come from an ordered list of header keys, a map
 * from key to Header and a map from key to child list. viewTypes and headerPositions turn an
 * adapter position back into a section and child index. Binding fills whichever optional views a
 * GridViewHolder has, loads images with Picasso and attaches listeners that post events on the
 * default EventBus and then call an optional CallBack. A flat list is handled as a single section
 * under DUMMY_HEADER.
 */
package com.elrirel.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elrirel.R;
import com.elrirel.base.event.IdentifierClickedEvent;
import com.elrirel.base.event.IdentifierLongClickedEvent;
import com.elrirel.base.event.ViewClickedEvent;
import com.elrirel.util.Util;
import com.elrirel.util.preferences.LocalPreferences;
import com.google.common.base.Strings;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

import org.greenrobot.eventbus.EventBus;

public class BaseSectionAdapter<T extends BaseSectionAdapter.GridSectionObject> extends RecyclerView.Adapter<GridViewHolder> {

    public static final String DUMMY_HEADER = "dummy";
    private static final int GREYED_COLOR_OVERLAY = 0xBB222222;
    /**
     * Child rows per header key. The same map is read again each time the count is taken, so
     * changes to these lists show up after the adapter is notified.
     */
    HashMap<String, List<T>> listChildData;
    /**
     * Header objects by key, read only when header rows are bound.
     */
    HashMap<String, Header> listHeaderData;
    /**
     * Header keys in the order given, which fixes the order of sections on screen.
     */
    List<String> listDataHeader;

    private final int contentLayout;
    private final int headerLayout;

    /**
     * Holds one entry per adapter position. It is rebuilt from the maps whenever the count is read.
     */
    List<Integer> viewTypes;
    /**
     * Adapter position of each section's header row, indexed by section. For section A with two
     * children and B with one, this is [0, 3].
     */
    List<Integer> headerPositions;

    /**
     * View ids inside each row that get their own click listener reporting that id. Ids not found
     * in a row are skipped.
     */
    private int[] clickables;
    /**
     * May be null, in which case clicks are reported only through the EventBus.
     */
    private final CallBack<T> callBack;

    protected static final int VIEW_TYPE_CONTENT = 0;
    protected static final int VIEW_TYPE_HEADER = 1;

    public BaseSectionAdapter(int contentLayout, int headerLayout, List<Header> headers,
                              HashMap<String, List<T>> listChildData,
                              int... clickables) {
        this(contentLayout, headerLayout, headers, listChildData, null, clickables);
    }

    /**
     * Sectioned form: listChildData is stored as given, so the caller's lists back the adapter.
     */
    public BaseSectionAdapter(int contentLayout, int headerLayout, List<Header> headers,
                              HashMap<String, List<T>> listChildData,
                              CallBack<T> callBack, int... clickables) {
        this.listChildData = listChildData;
        this.callBack = callBack;
        prepareLists2(headers, listChildData);
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.clickables = clickables;
    }

    public BaseSectionAdapter(int contentLayout, int headerLayout, List<T> list, int... clickables) {
        this(contentLayout, headerLayout, list, null, clickables);
    }

    /**
     * Flat form: the list becomes the only section, so position 0 is a header row and item i sits
     * at position i + 1.
     */
    public BaseSectionAdapter(int contentLayout, int headerLayout, List<T> list,
                              CallBack<T> callBack, int... clickables) {
        prepareLists(list);
        this.callBack = callBack;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.clickables = clickables;
    }

    /**
     * Records header order and lookup, then lays out rows as each header followed by one content
     * entry per child. When childData is non-null, every header key must map to a list, because
     * the loop iterates the mapped list directly.
     */
    private void prepareLists2(List<Header> headers, HashMap<String, List<T>> childData) {
        listDataHeader = new ArrayList<>();
        listHeaderData = new HashMap<>();
        for (Header header : headers) {
            listDataHeader.add(header.header);
            listHeaderData.put(header.header, header);
        }

        viewTypes = new ArrayList<>();
        headerPositions = new ArrayList<>();

        // count equals the number of rows laid out so far, so it is each header's position at the
        // moment that header is recorded.
        int count = 0;
        for (String header : listDataHeader) {
            headerPositions.add(count);
            count++;

            viewTypes.add(VIEW_TYPE_HEADER);
            if (childData != null) {
                for (T ignored : childData.get(header)) {
                    viewTypes.add(VIEW_TYPE_CONTENT);
                    count++;
                }
            }
        }
    }

    /**
     * Wraps a flat list as one section so the sectioned code paths serve both forms.
     */
    private void prepareLists(List<T> list) {
        List<Header> headers = new ArrayList<>();
        listChildData = new HashMap<>();
        headers.add(new Header(DUMMY_HEADER));
        listChildData.put(DUMMY_HEADER, list);

        prepareLists2(headers, listChildData);
    }

    /**
     * Recomputes the layout of prepareLists2 from the current maps, using viewTypes.size() as the
     * next position. A header whose key is missing from listChildData gets no content rows.
     */
    private void rebuildPositions() {
        viewTypes = new ArrayList<>();
        headerPositions = new ArrayList<>();
        for (String header : listDataHeader) {
            headerPositions.add(viewTypes.size());
            viewTypes.add(VIEW_TYPE_HEADER);
            if (listChildData != null && listChildData.containsKey(header)) {
                for (int i = 0; i < listChildData.get(header).size(); i++) {
                    viewTypes.add(VIEW_TYPE_CONTENT);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        rebuildPositions();
        int count = viewTypes.size();

        // A lone header with no children shows nothing. For example, a flat adapter over an empty
        // list has a viewTypes size of 1 and reports 0 items.
        return count == 1 ? 0 : count;
    }

    @Override
    public int getItemViewType(int position) {
        // Reflects the data as of construction or the last getItemCount call.
        return viewTypes.get(position);
    }

    @Override
    public GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId = 0;
        // Only the two view types produced by the layout lists arrive here; any other value is
        // rejected.
        switch (viewType) {
            case VIEW_TYPE_CONTENT:
                layoutId = contentLayout;
                break;
            case VIEW_TYPE_HEADER:
                layoutId = headerLayout;
                break;
            default:
                throw new IllegalStateException();
        }

        View view = LayoutInflater.from(parent.getContext())
                        .inflate(layoutId, parent, false);
        return new GridViewHolder(view);
    }

    /**
     * Walks the sections, adding one for the header plus the child count, until the running total
     * passes index. With A (2 children) and B (1 child), index 4 gives a total of 3 after A, then
     * 5 after B, so the result is section 1. A position past the end throws.
     */
    private int getHeaderIndex(int index) {
        int headerIndex = 0;
        int count = 0;
        for (String header : listDataHeader) {
            count++;
            if (listChildData != null && listChildData.containsKey(header)) {
                count += listChildData.get(header).size();
            }

            if (index < count) return headerIndex;

            headerIndex++;
        }

        throw new IllegalStateException(
                String.format("header index not found for position %d", index));
    }

    public T getItem(int index) {
        int headerIndex = getHeaderIndex(index);
        // Takes the offset from the section's header row, minus the header itself: position 4 in
        // section B, whose header is at 3, is child 0. A header position would give -1, so only
        // content positions belong here.
        int childIndex = index - headerPositions.get(headerIndex) - 1;

        if (listChildData == null) return null;

        return listChildData.get(listDataHeader.get(headerIndex)).get(childIndex);
    }

    @Override
    public void onBindViewHolder(GridViewHolder holder, int position) {
        // Headers are bound with their section index; content rows are bound with the item
        // resolved through getItem.
        if (getItemViewType(position) == VIEW_TYPE_HEADER) {
            int headerIndex = getHeaderIndex(position);
            bindHeader(listHeaderData.get(listDataHeader.get(headerIndex)), holder, headerIndex);

        } else if(getItemViewType(position) == VIEW_TYPE_CONTENT) {
            T obj = getItem(position);
            bindContent(obj, holder, holder.rootView);
        }
    }

    /**
     * Fills whichever header views the layout has. sectionName gets the key and name gets the
     * title. wideHeader is shown with a rounded, placeholder-backed image only when imageUrl is
     * non-empty.
     */
    protected void bindHeader(Header<T> header, GridViewHolder holder, int headerIndex) {
        if (holder.sectionName != null) {
            holder.sectionName.setText(listDataHeader.get(headerIndex));
        }

        if (holder.name != null) {
            holder.name.setText(header.title);
        }

        if (holder.wideHeader != null) {
            if (!Strings.isNullOrEmpty(header.imageUrl)) {
                holder.wideHeader.setVisibility(View.VISIBLE);
                final Context context = holder.rootView.getContext();
                Picasso.get()
                        .load(Util.getImageUrl(header.imageUrl))
                        .transform(new RoundedCornersTransformation(
                                context.getResources()
                                        .getDimensionPixelSize(R.dimen.image_corner_radius), 0))
                        .placeholder(R.drawable.placeholder_banner)
                        .fit()
                        .into(holder.image);
            } else {
                holder.wideHeader.setVisibility(View.GONE);
            }
        }

        // A header that carries an element is clickable like a content row. Otherwise the
        // listeners are cleared, so a recycled row does not keep those of an earlier header.
        if (header.element != null) {
            setClickTarget(header.element, holder.rootView);
        } else {
            holder.rootView.setOnClickListener(null);
            holder.rootView.setOnLongClickListener(null);
        }

        // Set on every bind: full alpha when LocalPreferences.isTrialOrPremium() is true, 0.99
        // otherwise, so a recycled row never keeps the other value.
        holder.rootView.setAlpha(LocalPreferences.isTrialOrPremium() ? 1f : 0.99f);
    }

    /**
     * Binds a header the way bindHeader does, then wires the clickables and whole-row clicks to
     * the given element. Listeners are not cleared first when the header has no element.
     */
    protected void bindHeaderDj(Header<T> header, GridViewHolder holder, int headerIndex, T element, View rootView) {
        if (holder.sectionName != null) {
            holder.sectionName.setText(listDataHeader.get(headerIndex));
        }

        if (holder.name != null) {
            holder.name.setText(header.title);
        }

        if (holder.wideHeader != null) {
            if (!Strings.isNullOrEmpty(header.imageUrl)) {
                holder.wideHeader.setVisibility(View.VISIBLE);
                final Context context = holder.rootView.getContext();
                Picasso.get()
                        .load(Util.getImageUrl(header.imageUrl))
                        .transform(new RoundedCornersTransformation(
                                context.getResources()
                                        .getDimensionPixelSize(R.dimen.image_corner_radius), 0))
                        .placeholder(R.drawable.placeholder_banner)
                        .fit()
                        .into(holder.image);
            } else {
                holder.wideHeader.setVisibility(View.GONE);
            }
        }

        if (header.element != null) {
            setClickTarget(header.element, holder.rootView);
        }

        for (int id : clickables) {
            final View view = rootView.findViewById(id);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(new ViewClickedEvent<>(v.getId(), element, v));
                        if (callBack != null) callBack.onViewClicked(v.getId(), element);
                    }
                });
            }
        }

        // When rootView is holder.rootView, this replaces the listeners just set for
        // header.element, so row clicks report element.
        setClickTarget(element, rootView);

        holder.rootView.setAlpha(LocalPreferences.isTrialOrPremium() ? 1f : 0.99f);
    }

    /**
     * Fills name, bpm and image from the element when the layout has those views. The image URL
     * passes through Util.getImageUrl and loads with a square placeholder.
     */
    protected void bindContent(final T element, GridViewHolder holder, View rootView) {
        if (holder.name != null) holder.name.setText(element.getTitle());

        if (holder.bpm != null) holder.bpm.setText(element.getBpm());

        holder.rootView.setAlpha(LocalPreferences.isTrialOrPremium() ? 1f : 0.99f);

        if (holder.image != null) {
            final String url = Util.getImageUrl(element.getImage());

            final Context context = holder.rootView.getContext();
            Picasso.get()
                    .load(url)
                    .placeholder(R.drawable.placeholder_square)
                    .fit()
                    .into(holder.image);
        }

        // Listeners are replaced on every bind so each one captures the element now shown, not one
        // from before recycling. Each posts a ViewClickedEvent with the clicked view's id and then
        // calls the callback.
        for (int id : clickables) {
            final View view = rootView.findViewById(id);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(new ViewClickedEvent<>(v.getId(), element, v));
                        if (callBack != null) callBack.onViewClicked(v.getId(), element);
                    }
                });
            }
        }
        setClickTarget(element, rootView);
    }

    /**
     * Row click and long click both post to the default EventBus, tagging the event with this
     * adapter's runtime class, then call the callback if one is set.
     */
    private void setClickTarget(final T element, View rootView) {
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault()
                        .post(new IdentifierClickedEvent<T>(element, BaseSectionAdapter.this.getClass()));
                if (callBack != null) callBack.onIdentifierClicked(element);
            }
        });

        rootView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                EventBus.getDefault()
                        .post(new IdentifierLongClickedEvent<T>(element,
                                BaseSectionAdapter.this.getClass()));
                if (callBack != null) callBack.onIdentifierLongClicked(element);
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            }
        });
    }

    /**
     * Describes one section: header is the key into the child map and the text shown in
     * sectionName.
     */
    public static class Header<T extends GridSectionObject> {
        String header;
        String id;
        boolean isEnabled;
        public String imageUrl;
        public String title;
        boolean isVisible;
        /**
         * When set, the header row is clickable and reports this element.
         */
        public T element;

        /**
         * Builds a visible header from a section object and keeps that object as element.
         */
        public Header(T object) {
            this(object.getSectionName(), object.isEnabled(), object.getImage(),
                object.getTitle(), object.getObjectId(), true);
            this.element = object;
        }

        /**
         * Bare key: disabled, invisible and without image, title or id. DUMMY_HEADER is made this
         * way.
         */
        public Header(String s) {
            this(s, false, null, null, null, false);
        }

        public Header(String s, boolean isEnabled) {
            this(s, isEnabled, null, null, null, true);
        }

        public Header(String s, boolean isEnabled, boolean isVisible) {
            this(s, isEnabled, null, null, null, isVisible);
        }

        public Header(String s, boolean isEnabled, String imageUrl, String title, String id) {
            this(s, isEnabled, imageUrl, title, id, true);
        }

        public Header(String s, boolean isEnabled, String imageUrl, String title,
                      String id, boolean isVisible) {
            header = s;
            this.isEnabled = isEnabled;
            this.imageUrl = imageUrl;
            this.title = title;
            this.id = id;
            this.isVisible = isVisible;
        }

        public boolean isVisible() {
            return isVisible;
        }

        public String getHeader() {
            return header;
        }
    }

    /**
     * Optional listener that receives each click after the matching event has been posted.
     */
    public interface CallBack<T> {
        void onViewClicked(int id, T element);

        void onIdentifierClicked(T element);

        void onIdentifierLongClicked(T element);
    }

    /**
     * Contract for items shown as rows or carried by headers. getSectionName and getObjectId feed
     * Header(T).
     */
    public interface GridSectionObject {
        String getSectionName();

        boolean isEnabled();

        String getImage();

        String getBpm();

        String getTitle();

        String getObjectId();
    }
}
