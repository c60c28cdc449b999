package com.bellerex.sagarale.b;

import com.bellerex.sagarale.c.News;
import com.bellerex.sagarale.c.Video;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * The app's server: two JSON lists, relative to RetrofitClient.BASE_URL.
 */
public interface ApiService {
    @GET("news.json")
    Call<List<News>> getNews();

    @GET("videos.json")
    Call<List<Video>> getVideos();
}
