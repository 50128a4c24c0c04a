/*
 * Stand-in for the support library's transaction on a fragment manager (obfuscated name
 * a.b.d.a.c_2). It hands on to android.app.FragmentTransaction.
 */
package a.b.d.a;

import android.app.FragmentTransaction;

public class c_2 extends B {
    public final FragmentTransaction transaction;

    public c_2(v manager) {
        transaction = manager.manager.beginTransaction();
    }

    @Override
    public B a(int containerViewId, i fragment) {
        transaction.replace(containerViewId, fragment);
        return this;
    }

    @Override
    public int a() {
        return transaction.commit();
    }
}
