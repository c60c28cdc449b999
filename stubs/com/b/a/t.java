// Stand-in for the image loader's short name: t.a(context).a(url).a(imageView) loads the image
// into the view, handed on to Picasso 2.5.2.
package com.b.a;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class t {
    private final Picasso picasso;
    private final RequestCreator request;

    private t(Picasso picasso, RequestCreator request) {
        this.picasso = picasso;
        this.request = request;
    }

    public static t a(Context context) {
        return new t(Picasso.with(context), null);
    }

    /** The image's url. */
    public t a(String url) {
        return new t(picasso, picasso.load(url));
    }

    /** Loads the image into the view. */
    public void a(ImageView view) {
        request.into(view);
    }
}
