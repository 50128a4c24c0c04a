/*
 * Stand-in for the support library's activity base class (obfuscated name a.b.e.a.m), which no
 * registry serves. It hands on to android.app.Activity and its FragmentManager.
 */
package a.b.e.a;

import a.b.d.a.o;
import a.b.d.a.v;

import android.app.Activity;
import android.app.Fragment;

public class m extends Activity {

    /** The fragment manager. */
    public o d() {
        return new v(getFragmentManager());
    }

    /** The action bar. */
    public a_2 i() {
        return new a_2(getActionBar());
    }

    /** Hands a permission answer on to the fragments, which handle the request codes they know. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards every answer to all fragments. The support library's FragmentActivity passes on
        // only answers to requests that fragments made.
        for (Fragment fragment : getFragmentManager().getFragments()) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
