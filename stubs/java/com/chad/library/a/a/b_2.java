package com.chad.library.a.a;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper's BaseViewHolder under its obfuscated name: finds the
 * row's views, sets text and visibility, and turns a child view's click into the adapter's
 * child-click callback.
 */
public class b_2 extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();
    a_2 adapter;

    public b_2(View view) {
        super(view);
    }

    /** getView */
    public View b(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }

    /** setText */
    public b_2 a(int viewId, CharSequence value) {
        ((TextView) b(viewId)).setText(value);
        return this;
    }

    /** setVisible: an invisible view keeps its place */
    public b_2 a(int viewId, boolean visible) {
        b(viewId).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    /** addOnClickListener: a click on this child goes to the adapter's child-click listener */
    public b_2 a(int viewId) {
        View view = b(viewId);
        view.setClickable(true);
        view.setOnClickListener(v -> {
            int position = getAdapterPosition();
            if (adapter != null && position != RecyclerView.NO_POSITION) {
                adapter.childClicked(v, position);
            }
        });
        return this;
    }
}
