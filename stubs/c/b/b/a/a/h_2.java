/*
 * Stand-in for the ad SDK's full-page ad (obfuscated name c.b.b.a.a.h_2). No ad network is
 * reached, so a request is not filled unless a test's own call sets fillRequests. A filled ad stays
 * loaded until it is shown; showing clears it and, as a real ad closes later, posts the listener's
 * a() to the main looper.
 */
package c.b.b.a.a;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class h_2 {
    /** Off: requests are not filled. Only a test's own call turns it on. */
    public static boolean fillRequests = false;

    /** The loader, which loads, holds and shows the ad. */
    public final Loader a = new Loader();
    public String unitId;
    public b_2 listener;

    public h_2(Context context) {
    }

    /** Sets the ad unit id. */
    public void a(String unitId) {
        this.unitId = unitId;
    }

    /** Sets the listener. */
    public void a(b_2 listener) {
        this.listener = listener;
    }

    public class Loader {
        public boolean loaded;

        /** Loads an ad for the request. */
        public void a(Bundle request) {
            loaded = loaded || fillRequests;
        }

        /** Whether an ad is loaded. */
        public boolean b() {
            return loaded;
        }

        /** Shows the loaded ad; it closes at once. */
        public void c() {
            // This also runs when no ad is loaded and still posts a(). A real full-page ad shows
            // nothing in that case.
            loaded = false;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listener != null) {
                    listener.a();
                }
            });
        }
    }
}
