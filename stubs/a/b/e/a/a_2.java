/*
 * Stand-in for the support library's action bar, as a.b.e.a.m.i() gives it. It hands on to
 * android.app.ActionBar.
 */
package a.b.e.a;

import android.app.ActionBar;

public class a_2 {
    public final ActionBar actionBar;

    public a_2(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /** Hides the action bar. */
    public void d() {
        actionBar.hide();
    }
}
