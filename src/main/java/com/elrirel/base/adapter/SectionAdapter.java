/*
 * Flattens a list of SectionMix groups into one list-view sequence in which each group's header
 * row is followed by that group's mixes, and inflates and binds rows of both kinds. buildSections
 * records the flat position of each header, plus one final entry equal to the total row count.
 * getCount, isSection, getItem and getItemViewType all read that list. changeList swaps the data,
 * rebuilds the positions and notifies registered observers, so it must run whenever the groups
 * change. Subclasses create and bind the holders, and each holder is stored as its row view's tag.
 */
package com.elrirel.base.adapter;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import com.elrirel.model.tables.Mix;
import com.elrirel.model.tables.SectionMix;

import java.util.ArrayList;
import java.util.List;

/**
 * An adapter implementation that supports having sections in a list view.
 * Sections are inserted into the list of items backing the list.
 */
public abstract class SectionAdapter<VH> implements ListAdapter {

  /**
   * View type ids returned by getItemViewType; they must stay within 0 to getViewTypeCount() - 1.
   */
  private static final int SECTION = 0;
  private static final int ITEM = 1;

  private final DataSetObservable observable = new DataSetObservable();
  private final Context context;
  private final int sectionLayoutResId;
  private final int itemLayoutResId;
  /**
   * Ascending flat positions of the headers; the last entry is one past the final row, not a real
   * header.
   */
  private List<Integer> sections;
  private List<SectionMix> items;
  private LayoutInflater mLayoutInflater;

  public SectionAdapter(final Context context, final List<SectionMix> elements, final int sectionLayout, final int itemLayout) {
    this.context = context;
    this.sectionLayoutResId = sectionLayout;
    this.itemLayoutResId = itemLayout;
    mLayoutInflater = LayoutInflater.from(context);
    changeList(elements);
  }

  /**
   * Loop through the items and add the positions where a section should be
   * displayed. This position is based on the position of items in the combined
   * list.
   */
  protected void buildSections() {
    // For two groups with 2 and 3 mixes this yields [0, 3, 7]: a header at 0, mixes at 1-2, a
    // header at 3, mixes at 4-6, and 7 as the end marker. An empty list gives [0], so getCount
    // returns 0.
    int offset = 0;
    sections = new ArrayList<>();

    sections.add(0);
    offset++;// add section to offset

    // Each pass skips over the group's mixes, records where the next header would sit, and counts
    // that header.
    for (SectionMix section : items) {
      offset += section.getMixes().size();
      sections.add(offset);
      offset++;// add section to offset
    }

  }

  public boolean isSection(int position) {
    // A linear search of the list, which also matches the end marker's value.
    return sections.contains(position);
  }

  @Override
  public Object getItem(int position) {
    // For position 5 with sections [0, 3, 7], index 1 is found; 5 is not a header, so this returns
    // mix 5 - 3 - 1 = 1 of the second group.
    int sectionForPosition = getSectionForPosition(position);
    if (isSection(position)) {
      return items.get(sectionForPosition);
    } else {
      int sectionPosition = sections.get(sectionForPosition);
      return items.get(sectionForPosition).getMixes().get(position - sectionPosition - 1);
    }
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  /**
   * Returns the index of the last entry in sections that is <= position by scanning until the
   * first larger entry; a negative position yields -1.
   */
  private int getSectionForPosition(int position) {
    int i = 0;
    for (i = 0; i < sections.size(); i++) {
      if (sections.get(i) <= position) {
        // keep looping
      } else {
        break;
      }

    }
    // i is the first entry greater than position (or the list size), so i - 1 is the header of the
    // group holding position.
    return i - 1;
  }

  @Override
  public void registerDataSetObserver(final DataSetObserver observer) {
    observable.registerObserver(observer);
  }

  @Override
  public void unregisterDataSetObserver(final DataSetObserver observer) {
    observable.unregisterObserver(observer);
  }

  @Override
  public int getCount() {
    // The end marker equals the number of header and mix rows together.
    return sections.get(sections.size() - 1);
  }

  @Override
  public int getViewTypeCount() {
    // With two types the list hands back only convertViews of the same kind, so the tag casts in
    // getView match.
    return 2;
  }

  @Override
  public int getItemViewType(final int position) {
    return isSection(position) ? SECTION : ITEM;
  }

  @Override
  public boolean hasStableIds() {
    return true;
  }

  @Override
  public boolean isEmpty() {
    return items.isEmpty();
  }

  @Override
  public boolean areAllItemsEnabled() {
    return true;
  }

  @Override
  public boolean isEnabled(final int position) {
    return true;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {

    boolean isSection = isSection(position);
    // Rows are inflated only when there is nothing to reuse; otherwise the holder in the tag is
    // bound again.
    if (convertView == null) {
      if (isSection) {
        convertView = newSectionView(parent, (SectionMix) getItem(position));
      } else {
        convertView = newItemView(parent);
      }
    }

    if (isSection) {
      final SectionMix sectionMix = (SectionMix) getItem(position);
      bindSectionViewHolder((ListHeaderHolder) convertView.getTag(),parent, sectionMix);
    } else {
      bindItemViewHolder((VH) convertView.getTag(),(Mix) getItem(position),parent);
    }

    return convertView;
  }

  protected View newSectionView(final ViewGroup parent, final SectionMix data) {
    final View view = mLayoutInflater.inflate(sectionLayoutResId, parent, false);
    // The holder gets the section name once at creation, and getView still binds the full
    // SectionMix on every call.
    view.setTag(createSectionViewHolder(view,data.getSectionName()));
    return view;
  }

  protected View newItemView(final ViewGroup parent) {
    final View view = mLayoutInflater.inflate(itemLayoutResId, parent, false);
    view.setTag(createItemViewHolder(view));
    return view;
  }

  protected abstract void bindItemViewHolder(VH holder, Mix data, ViewGroup parent);
  protected abstract void bindSectionViewHolder(ListHeaderHolder holder, ViewGroup parent, SectionMix data);
  protected abstract ListHeaderHolder createSectionViewHolder(View rootView, String text);
  protected abstract VH createItemViewHolder(View rootView);

  public Context getContext() {
    return context;
  }

  public void changeList(List<SectionMix> elements) {
    this.items = elements;
    // Positions are rebuilt before observers are notified, so their calls to getCount see the new
    // layout.
    buildSections();
    observable.notifyChanged();
  }


}
