/*
 * A fragment that holds no state and binds no data, so everything it shows comes from
 * R.layout.fragment_gallery.
 */
package com.bellerex.sagarale.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bellerex.sagarale.R;

public class GalleryFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_gallery, container, false);
    }
}
