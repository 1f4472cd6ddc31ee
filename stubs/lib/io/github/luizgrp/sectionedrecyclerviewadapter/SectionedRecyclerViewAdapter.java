/*
 * Stand-in for SectionedRecyclerViewAdapter (io.github.luizgrp.sectionedrecyclerviewadapter, 1.x/2.x API):
 * not served by Maven Central (published on JitPack only). Written from the app's callers; only the
 * members they use.
 */
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * A RecyclerView adapter made of {@link Section}s, shown one after another. Each section gets its own
 * block of view types (header, footer, item), so every section inflates and binds its own layouts.
 */
public class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int VIEW_TYPE_HEADER = 0;
    public static final int VIEW_TYPE_FOOTER = 1;
    public static final int VIEW_TYPE_ITEM_LOADED = 2;

    /** View types reserved per section. */
    private static final int VIEW_TYPE_QTY = 3;

    private final LinkedHashMap<String, Section> sections = new LinkedHashMap<>();
    private final Map<String, Integer> sectionViewTypeNumbers = new LinkedHashMap<>();
    private int viewTypeCount = 0;

    /**
     * Adds a section under a generated tag and returns the tag.
     */
    public String addSection(Section section) {
        String tag = UUID.randomUUID().toString();
        addSection(tag, section);
        return tag;
    }

    public void addSection(String tag, Section section) {
        sections.put(tag, section);
        sectionViewTypeNumbers.put(tag, viewTypeCount);
        viewTypeCount += VIEW_TYPE_QTY;
    }

    public Section getSection(String tag) {
        return sections.get(tag);
    }

    /**
     * The section at the given index, in the order the sections were added.
     */
    public Section getSection(int index) {
        return new ArrayList<>(sections.values()).get(index);
    }

    public int getSectionCount() {
        return sections.size();
    }

    public void removeAllSections() {
        sections.clear();
        sectionViewTypeNumbers.clear();
        viewTypeCount = 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        for (Map.Entry<String, Integer> entry : sectionViewTypeNumbers.entrySet()) {
            int first = entry.getValue();
            if (viewType >= first && viewType < first + VIEW_TYPE_QTY) {
                Section section = sections.get(entry.getKey());
                switch (viewType - first) {
                    case VIEW_TYPE_HEADER:
                        return section.getHeaderViewHolder(inflate(section.getHeaderResourceId(), parent));
                    case VIEW_TYPE_FOOTER:
                        return section.getFooterViewHolder(inflate(section.getFooterResourceId(), parent));
                    default:
                        return section.getItemViewHolder(inflate(section.getItemResourceId(), parent));
                }
            }
        }
        throw new IllegalArgumentException("Invalid viewType " + viewType);
    }

    private static View inflate(Integer layoutResourceId, ViewGroup parent) {
        if (layoutResourceId == null) {
            throw new IllegalStateException("Section has no layout resource for this view type");
        }
        return LayoutInflater.from(parent.getContext()).inflate(layoutResourceId, parent, false);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int currentPos = 0;
        for (Section section : sections.values()) {
            int sectionTotal = section.getSectionItemsTotal();
            if (position >= currentPos && position <= currentPos + sectionTotal - 1) {
                if (section.hasHeader() && position == currentPos) {
                    section.onBindHeaderViewHolder(holder);
                    return;
                }
                if (section.hasFooter() && position == currentPos + sectionTotal - 1) {
                    section.onBindFooterViewHolder(holder);
                    return;
                }
                section.onBindItemViewHolder(holder, getPositionInSection(section, position, currentPos));
                return;
            }
            currentPos += sectionTotal;
        }
        throw new IndexOutOfBoundsException("Invalid position " + position);
    }

    private static int getPositionInSection(Section section, int position, int sectionStart) {
        return position - sectionStart - (section.hasHeader() ? 1 : 0);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Section section : sections.values()) {
            count += section.getSectionItemsTotal();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int currentPos = 0;
        for (Map.Entry<String, Section> entry : sections.entrySet()) {
            Section section = entry.getValue();
            int sectionTotal = section.getSectionItemsTotal();
            if (position >= currentPos && position <= currentPos + sectionTotal - 1) {
                int first = sectionViewTypeNumbers.get(entry.getKey());
                if (section.hasHeader() && position == currentPos) {
                    return first + VIEW_TYPE_HEADER;
                }
                if (section.hasFooter() && position == currentPos + sectionTotal - 1) {
                    return first + VIEW_TYPE_FOOTER;
                }
                return first + VIEW_TYPE_ITEM_LOADED;
            }
            currentPos += sectionTotal;
        }
        throw new IndexOutOfBoundsException("Invalid position " + position);
    }

    /**
     * The kind of row at an adapter position: {@link #VIEW_TYPE_HEADER}, {@link #VIEW_TYPE_FOOTER}
     * or {@link #VIEW_TYPE_ITEM_LOADED}, whatever section it belongs to.
     */
    public int getSectionItemViewType(int position) {
        return getItemViewType(position) % VIEW_TYPE_QTY;
    }

    /**
     * Adapter position where the given section starts (its header, if it has one).
     */
    private int getSectionPosition(Section section) {
        int currentPos = 0;
        for (Section s : sections.values()) {
            if (s == section) {
                return currentPos;
            }
            currentPos += s.getSectionItemsTotal();
        }
        throw new IllegalArgumentException("Invalid section");
    }

    public void notifyHeaderChangedInSection(Section section) {
        if (!section.hasHeader()) {
            throw new IllegalStateException("This section has no header");
        }
        notifyItemChanged(getSectionPosition(section));
    }

    public void notifyItemChangedInSection(Section section, int position) {
        notifyItemChanged(getSectionPosition(section) + (section.hasHeader() ? 1 : 0) + position);
    }

    /**
     * Holder for header and footer rows of sections that do not provide their own.
     */
    public static class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

}
