/* Stand-in for the ad SDK's entry point (obfuscated name c.b.b.a.e.a.D); no ad network is reached. */
package c.b.b.a.e.a;

import android.content.Context;

public class D {
    public static final D sdk = new D();
    public String appId;

    /** The SDK. */
    public static D a() {
        return sdk;
    }

    /** Starts the SDK with the app's id; the settings and listener are not used. */
    public void a(Context context, String appId, Object settings, Object listener) {
        this.appId = appId;
    }
}
