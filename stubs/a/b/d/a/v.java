/*
 * Stand-in for the support library's concrete fragment manager (obfuscated name a.b.d.a.v). It
 * hands on to android.app.FragmentManager.
 */
package a.b.d.a;

import android.app.FragmentManager;

public class v extends o {
    public final FragmentManager manager;

    public v(FragmentManager manager) {
        this.manager = manager;
    }

    @Override
    public void a(String name, int flags) {
        manager.popBackStack(name, flags);
    }

    @Override
    public B a() {
        return new c_2(this);
    }
}
