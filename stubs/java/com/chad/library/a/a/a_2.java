package com.chad.library.a.a;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper's BaseQuickAdapter under its obfuscated name: a
 * RecyclerView adapter over a list that inflates one layout (or one per item type), binds each row
 * through {@link #a(com.chad.library.a.a.b_2, Object)} and reports item and child clicks.
 */
public abstract class a_2<T, K extends com.chad.library.a.a.b_2> extends RecyclerView.Adapter<K> {

    /** OnItemClickListener. It extends the child-click type so that a plain lambda given to the
     * overloaded a(...) picks this one. */
    public interface b_2 extends a_3 {
    }

    /** OnItemChildClickListener */
    public interface a_3 {
        void a(a_2 adapter, View view, int position);
    }

    /** mContext */
    protected Context b;
    private final int layoutResId;
    private List<T> data;
    private com.chad.library.a.a.c.a_2<T> typeDelegate;
    private b_2 itemClickListener;
    private a_3 childClickListener;

    public a_2(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<>() : data;
    }

    public a_2(List<T> data) {
        this(0, data);
    }

    public a_2(int layoutResId) {
        this(layoutResId, null);
    }

    /** convert: binds one row */
    protected abstract void a(K helper, T item);

    /** getData */
    public List<T> f() {
        return data;
    }

    /** setNewData */
    public void a(List<T> newData) {
        data = newData == null ? new ArrayList<>() : newData;
        notifyDataSetChanged();
    }

    /** addData */
    public void a(Collection<? extends T> newData) {
        int start = data.size();
        data.addAll(newData);
        notifyItemRangeInserted(start, newData.size());
    }

    /** getItem */
    public T a(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    /** setData */
    public void a(int index, T item) {
        data.set(index, item);
        notifyItemChanged(index);
    }

    /** setOnItemClickListener */
    public void a(b_2 listener) {
        itemClickListener = listener;
    }

    /** setOnItemChildClickListener */
    public void a(a_3 listener) {
        childClickListener = listener;
    }

    /** setMultiTypeDelegate */
    public void a(com.chad.library.a.a.c.a_2<T> delegate) {
        typeDelegate = delegate;
    }

    /** getMultiTypeDelegate */
    public com.chad.library.a.a.c.a_2<T> m() {
        return typeDelegate;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return typeDelegate == null ? 0 : typeDelegate.getDefItemViewType(data, position);
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        b = parent.getContext();
        int layout = typeDelegate == null ? layoutResId : typeDelegate.getLayoutId(viewType);
        K holder = createBaseViewHolder(LayoutInflater.from(b).inflate(layout, parent, false));
        holder.adapter = this;
        return holder;
    }

    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        return (K) new com.chad.library.a.a.b_2(view);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                int current = holder.getAdapterPosition();
                if (itemClickListener != null && current != RecyclerView.NO_POSITION) {
                    itemClickListener.a(this, v, current);
                }
            });
        }
        a(holder, data.get(position));
    }

    void childClicked(View view, int position) {
        if (childClickListener != null) {
            childClickListener.a(this, view, position);
        }
    }
}
