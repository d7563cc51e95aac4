/*
 * Binds a pair of parallel arrays, titles and drawable ids, into grid cells, one cell per title.
 * Each cell is inflated from R.layout.text and holds a text view and an image view.
 */
package com.meldavio.healthbenefitsofsex;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class TopicAdapter extends RecyclerView.Adapter<TopicAdapter.TopicViewHolder> {
    private String[] titles;
    private int[] icons;

    /**
     * Caches the cell's two views so that binding doesn't search the layout again.
     */
    public class TopicViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView iconView;

        public TopicViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.text);
            iconView = view.findViewById(R.id.cake_image);
        }
    }

    public TopicAdapter(String[] titles, int[] icons) {
        this.titles = titles;
        this.icons = icons;
    }

    @Override
    public TopicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.text, parent, false);
        return new TopicViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(TopicViewHolder holder, int position) {
        holder.titleView.setText(this.titles[position]);
        // icons needs at least as many entries as titles, since the count comes from titles alone;
        // a shorter icons array throws ArrayIndexOutOfBoundsException here.
        holder.iconView.setImageResource(this.icons[position]);
    }

    @Override
    public int getItemCount() {
        return this.titles.length;
    }

}
