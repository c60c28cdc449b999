// Stand-in for the support library's Fragment, handed on to android.app.Fragment.
package android.support.v4.b;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

public class m extends Fragment {
    /** A view animation that w plays when this fragment's view comes in. */
    int enterAnimation;

    /** Creates the view. */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** The view has been created. */
    public void a(View view, Bundle savedInstanceState) {
    }

    /** A permission result that the activity received. */
    public void a(int requestCode, String[] permissions, int[] grantResults) {
    }

    /** The fragment is shown: paired with o(). */
    public void c() {
    }

    /** The fragment is no longer shown. */
    public void o() {
    }

    public Context g() {
        return getActivity();
    }

    public Activity h() {
        return getActivity();
    }

    public String a(int resId) {
        return getString(resId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        a(view, savedInstanceState);
        if (enterAnimation != 0) {
            view.startAnimation(AnimationUtils.loadAnimation(getActivity(), enterAnimation));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        c();
    }

    @Override
    public void onStop() {
        o();
        super.onStop();
    }
}
