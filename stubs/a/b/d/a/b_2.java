/* Stand-in for the support library's permission request (obfuscated name a.b.d.a.b_2). */
package a.b.d.a;

import android.app.Activity;

public class b_2 {

    /** Asks for the permissions; the answer comes to the activity with this request code. */
    public static void a(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
