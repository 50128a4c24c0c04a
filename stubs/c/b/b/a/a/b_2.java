/* Stand-in for the ad SDK's ad listener (obfuscated name c.b.b.a.a.b_2); no ad network is reached. */
package c.b.b.a.a;

public abstract class b_2 {

    /** The ad has closed. */
    public void a() {
    }

    /** The ad failed to load, with an error code. */
    public void a(int errorCode) {
    }
}
