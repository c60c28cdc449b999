package com.bellerex.sagarale.c;

/**
 * One item of the videos list that ApiService reads: {title, link}.
 */
public class Video {
    private String title;
    private String link;

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }
}
