/*
 * The news section shows a progress bar while it fetches the news list through Retrofit. A
 * successful reply goes to a NewsAdapter in a vertical RecyclerView. If the call fails, the bar is
 * replaced by a retry message chosen by the kind of error. The request starts in onViewCreated, so
 * a new fetch runs each time the view is created, and both callbacks update the views found there.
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
import com.bellerex.sagarale.adapter.NewsAdapter;
import com.bellerex.sagarale.b.ApiService;
import com.bellerex.sagarale.b.RetrofitClient;
import com.bellerex.sagarale.c.News;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsFragment extends Fragment {
    private RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    private ProgressBar progressBar;
    private TextView messageText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_news, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.newsRecyclerView);
        progressBar = view.findViewById(R.id.progressBar);
        messageText = view.findViewById(R.id.generalMessage);
        progressBar.setVisibility(View.VISIBLE);
        messageText.setVisibility(View.GONE);
        // Tells the RecyclerView that its own size does not change with adapter content, so
        // content changes need no full relayout.
        recyclerView.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        ApiService apiService = RetrofitClient.getRetrofit().create(ApiService.class);
        Call<List<News>> call = apiService.getNews();
        // enqueue runs the request off the main thread. On Android, Retrofit delivers both
        // callbacks on the main thread, so they can touch views.
        call.enqueue(new Callback<List<News>>() {
            @Override
            public void onFailure(retrofit2.Call<List<News>> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                messageText.setVisibility(View.VISIBLE);
                // An IOException comes from the network layer, such as no connection or a timeout.
                // Anything else, such as a failure to convert the body, gets the generic message.
                if (t instanceof IOException) {
                    messageText.setText("No Internet Connection. Please try again");
                } else {
                    messageText.setText("Something went wrong. Please try again");
                }
            }

            @Override
            public void onResponse(retrofit2.Call<List<News>> call, Response<List<News>> response) {
                progressBar.setVisibility(View.GONE);
                messageText.setVisibility(View.GONE);
                List<News> news = response.body();
                // A new adapter is built for each response and replaces the one set before.
                adapter = new NewsAdapter(getContext(), news);
                recyclerView.setAdapter(adapter);
            }
        });
    }
}
