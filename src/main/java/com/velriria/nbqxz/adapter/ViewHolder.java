/*
 * Holds one inflated row and caches its child views by id, so repeated binds skip findViewById.
 */
package com.velriria.nbqxz.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

/**
 * Row holder of CommonRecyclerAdapter; child views are looked up once and cached by id.
 */
public class ViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();

    public ViewHolder(View itemView) {
        super(itemView);
    }

    public View getView(int viewId) {
        View view = mViews.get(viewId);
        // An id not found in the row caches null, so the next call searches again rather than
        // reusing a hit.
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return view;
    }
}
