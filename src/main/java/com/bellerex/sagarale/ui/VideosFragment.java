/*
 * The video section shows a progress bar while it requests the video list through Retrofit, then
 * lists the results with a VideosAdapter in a vertical RecyclerView. On failure it shows a message
 * that depends on whether the error is a network one. The call is started from onViewCreated, so
 * every time the view is created it triggers a fresh request, and the callbacks update the views
 * found there.
 */
package com.bellerex.sagarale.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bellerex.sagarale.R;
import com.bellerex.sagarale.adapter.VideosAdapter;
import com.bellerex.sagarale.b.ApiService;
import com.bellerex.sagarale.b.RetrofitClient;
import com.bellerex.sagarale.c.Video;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideosFragment extends Fragment {
    private RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    private ProgressBar progressBar;
    private TextView messageText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_videos, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.videoRecyclerView);
        progressBar = view.findViewById(R.id.progressBar);
        messageText = view.findViewById(R.id.generalMessage);
        progressBar.setVisibility(View.VISIBLE);
        messageText.setVisibility(View.GONE);
        // The RecyclerView's own dimensions are declared independent of its content, which lets it
        // skip relayout on content changes.
        recyclerView.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        ApiService apiService = RetrofitClient.getRetrofit().create(ApiService.class);
        Call<List<Video>> call = apiService.getVideos();
        // The call runs asynchronously. On Android, Retrofit posts onFailure and onResponse back
        // to the main thread, where view updates are allowed.
        call.enqueue(new Callback<List<Video>>() {
            @Override
            public void onFailure(retrofit2.Call<List<Video>> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                messageText.setVisibility(View.VISIBLE);
                // Network-level problems such as no connection or a timeout arrive as IOException.
                // Other throwables, for example conversion errors, get the general message.
                if (t instanceof IOException) {
                    messageText.setText("No Internet Connection. Please try again");
                } else {
                    messageText.setText("Something went wrong. Please try again");
                }
            }

            @Override
            public void onResponse(retrofit2.Call<List<Video>> call, Response<List<Video>> response) {
                progressBar.setVisibility(View.GONE);
                messageText.setVisibility(View.GONE);
                List<Video> videos = response.body();
                // Each response builds a fresh adapter, which replaces any adapter set earlier.
                adapter = new VideosAdapter(getContext(), videos);
                recyclerView.setAdapter(adapter);
            }
        });
    }
}
