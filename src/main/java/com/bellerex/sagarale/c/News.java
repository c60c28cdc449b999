/*
 * Holds one news item and lets it travel between screens inside an Intent. writeToParcel and
 * CREATOR must read and write the three strings in the same order.
 */
package com.bellerex.sagarale.c;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One item of the news list that ApiService reads: {title, description, link}. Parcelable, so
 * that NewsDetails gets it as the extra "news".
 */
public class News implements Parcelable {
    private String title;
    private String description;
    private String link;

    /**
     * Used both by the parcel reader and directly; Gson fills the fields of list items itself.
     */
    public News(String title, String description, String link) {
        this.title = title;
        this.description = description;
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getLink() {
        return link;
    }

    @Override
    public int describeContents() {
        // 0 because the item holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order title, description, link must match the reads in createFromParcel.
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(link);
    }

    public static final Creator<News> CREATOR = new Creator<News>() {
        @Override
        public News createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the three reads return title, description
            // and link in their written order.
            return new News(in.readString(), in.readString(), in.readString());
        }

        @Override
        public News[] newArray(int size) {
            // Required by the Parcelable contract for array extras; the slots start null.
            return new News[size];
        }
    };
}
