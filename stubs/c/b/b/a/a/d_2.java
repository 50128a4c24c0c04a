/* Stand-in for the ad SDK's ad request (obfuscated name c.b.b.a.a.d_2) and its builder. */
package c.b.b.a.a;

import android.os.Bundle;

public class d_2 {
    /** The request's parameters, as the full-page ad's loader takes them. */
    public final Bundle a;

    public d_2(Bundle parameters) {
        this.a = parameters;
    }

    public static class a_2 {

        /** Builds the request. */
        public d_2 a() {
            return new d_2(new Bundle());
        }
    }
}
