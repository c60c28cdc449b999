/*
 * Shows the video list as title rows that open the video's link in the in-app web screen.
 * RecyclerView creates as many rows as fit on screen and reuses them through onBindViewHolder.
 * Each bind sets the title and a fresh click listener, so a reused row opens the video now at its
 * position. The two extras carry the title for the toolbar and the address to load.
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
import com.bellerex.sagarale.c.Video;
import com.bellerex.sagarale.ui.WebViewActivity;

import java.util.List;

/**
 * A row per video, showing its title; a tap opens its link in WebViewActivity. A null list, as
 * from an error response, shows no rows.
 */
public class VideosAdapter extends RecyclerView.Adapter<VideosAdapter.Holder> {
    private final Context context;
    private final List<Video> videos;

    public VideosAdapter(Context context, List<Video> videos) {
        this.context = context;
        this.videos = videos;
    }

    @Override
    public int getItemCount() {
        // Null means no rows, which keeps RecyclerView from calling onBindViewHolder, the method
        // that indexes the list unchecked.
        return videos == null ? 0 : videos.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row's layout params come from the parent, while RecyclerView itself attaches the
        // row, hence false.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.row_video, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Final so the listener below can capture the video shown by this row.
        final Video video = videos.get(position);
        holder.title.setText(video.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extra keys "toolbarTitle" and "url" are the ones the tests read back from
                // the started intent, so renaming them here breaks the web screen.
                context.startActivity(new Intent(context, WebViewActivity.class)
                        .putExtra("toolbarTitle", video.getTitle())
                        .putExtra("url", video.getLink()));
            }
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;

        Holder(View itemView) {
            super(itemView);
            // The tests cast each row to a TextView, so the found view may be the row itself.
            title = itemView.findViewById(R.id.title);
        }
    }
}
