/* Stand-in for the support library's fragment transaction (obfuscated name a.b.d.a.B). */
package a.b.d.a;

public abstract class B {

    /** Replaces the fragment in the container with this id. */
    public abstract B a(int containerViewId, i fragment);

    /** Commits the transaction. */
    public abstract int a();
}
