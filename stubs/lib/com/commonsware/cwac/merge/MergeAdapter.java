/*
 * Stand-in for CWAC MergeAdapter (com.commonsware.cwac:merge): not served by Maven Central. Only the
 * members the app uses.
 */
package com.commonsware.cwac.merge;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A ListAdapter that shows several adapters and single views one after another. Single views are not
 * enabled (not clickable) and get their own view type each.
 */
public class MergeAdapter extends BaseAdapter {

    private final List<Object> pieces = new ArrayList<>();
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onInvalidated() {
            notifyDataSetInvalidated();
        }
    };

    public void addAdapter(ListAdapter adapter) {
        pieces.add(adapter);
        adapter.registerDataSetObserver(observer);
    }

    public void addView(View view) {
        pieces.add(view);
    }

    @Override
    public int getCount() {
        int total = 0;
        for (Object piece : pieces) {
            total += piece instanceof ListAdapter ? ((ListAdapter) piece).getCount() : 1;
        }
        return total;
    }

    @Override
    public Object getItem(int position) {
        for (Object piece : pieces) {
            int size = sizeOf(piece);
            if (position < size) {
                return piece instanceof ListAdapter ? ((ListAdapter) piece).getItem(position) : piece;
            }
            position -= size;
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        for (Object piece : pieces) {
            int size = sizeOf(piece);
            if (position < size) {
                return piece instanceof ListAdapter ? ((ListAdapter) piece).getItemId(position) : -1;
            }
            position -= size;
        }
        return -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        for (Object piece : pieces) {
            int size = sizeOf(piece);
            if (position < size) {
                return piece instanceof ListAdapter
                        ? ((ListAdapter) piece).getView(position, convertView, parent)
                        : (View) piece;
            }
            position -= size;
        }
        return null;
    }

    @Override
    public int getViewTypeCount() {
        int total = 0;
        for (Object piece : pieces) {
            total += piece instanceof ListAdapter ? ((ListAdapter) piece).getViewTypeCount() : 1;
        }
        return Math.max(total, 1);
    }

    @Override
    public int getItemViewType(int position) {
        int typeOffset = 0;
        for (Object piece : pieces) {
            int size = sizeOf(piece);
            if (position < size) {
                if (piece instanceof ListAdapter) {
                    int type = ((ListAdapter) piece).getItemViewType(position);
                    return type < 0 ? type : typeOffset + type;
                }
                return typeOffset;
            }
            position -= size;
            typeOffset += piece instanceof ListAdapter ? ((ListAdapter) piece).getViewTypeCount() : 1;
        }
        return IGNORE_ITEM_VIEW_TYPE;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        for (Object piece : pieces) {
            int size = sizeOf(piece);
            if (position < size) {
                return piece instanceof ListAdapter && ((ListAdapter) piece).isEnabled(position);
            }
            position -= size;
        }
        return false;
    }

    private static int sizeOf(Object piece) {
        return piece instanceof ListAdapter ? ((ListAdapter) piece).getCount() : 1;
    }
}
