/* Stand-in for the support library's fragment manager (obfuscated name a.b.d.a.o). */
package a.b.d.a;

public abstract class o {

    /** Pops the back stack up to the named entry; flags 1 pops that entry too. */
    public abstract void a(String name, int flags);

    /** Begins a transaction. */
    public abstract B a();
}
