/*
 * Stand-in for the support library's fragment (obfuscated name a.b.d.a.i), which no registry
 * serves. It hands on to android.app.Fragment: the framework calls the hooks below, which the
 * app's fragments override under the support library's short names.
 */
package a.b.d.a;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class i extends Fragment {
    /** The arguments, as set by e(Bundle). */
    public Bundle i_2;
    /** Set by the hooks that the app's fragments override. */
    public boolean I;
    /** The inflater that the view was made with. */
    public LayoutInflater S;

    /** Sets the arguments. */
    public void e(Bundle arguments) {
        setArguments(arguments);
        i_2 = arguments;
    }

    /** The host activity. */
    public Activity e() {
        return getActivity();
    }

    public void a(Intent intent) {
        startActivity(intent);
    }

    /** Gives a layout inflater for this fragment. */
    public LayoutInflater b(Bundle savedInstanceState) {
        S = onGetLayoutInflater(savedInstanceState);
        return S;
    }

    /** On attach. */
    public void a(Context context) {
    }

    /** On create. */
    public void a(Bundle savedInstanceState) {
    }

    /** Makes the view. */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** On resume. */
    public void w() {
    }

    /** On pause. */
    public void v() {
    }

    /** On detach. */
    public void u() {
    }

    /** A permission answer. */
    public void a(int requestCode, String[] permissions, int[] grantResults) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        a(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        S = inflater;
        return a(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        w();
    }

    @Override
    public void onPause() {
        super.onPause();
        v();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        u();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        a(requestCode, permissions, grantResults);
    }
}
