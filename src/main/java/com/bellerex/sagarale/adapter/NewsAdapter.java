/*
 * Shows the news list as tappable title rows and opens the tapped item's detail screen.
 * RecyclerView calls onCreateViewHolder only for as many rows as fit on screen and then reuses
 * them through onBindViewHolder. Each bind sets the title and replaces the click listener, so a
 * reused row always opens the item now at its position.
 */
package com.bellerex.sagarale.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bellerex.sagarale.R;
import com.bellerex.sagarale.c.News;
import com.bellerex.sagarale.ui.NewsDetails;

import java.util.List;

/**
 * A row per news item, showing its title; a tap opens NewsDetails with the item. A null list, as
 * from an error response, shows no rows.
 */
public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.Holder> {
    private final Context context;
    private final List<News> news;

    public NewsAdapter(Context context, List<News> news) {
        this.context = context;
        this.news = news;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so RecyclerView never calls onBindViewHolder, which
        // reads the list without a null check.
        return news == null ? 0 : news.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params come from it.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.row_news, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Final so the anonymous listener can capture this row's item.
        final News item = news.get(position);
        holder.title.setText(item.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole News travels as a Parcelable extra, and the key must match the one
                // NewsDetails reads back.
                context.startActivity(new Intent(context, NewsDetails.class).putExtra("news", item));
            }
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;

        Holder(View itemView) {
            super(itemView);
            // Looked up once per holder, so binding a reused row skips the view search.
            title = itemView.findViewById(R.id.title);
        }
    }
}
