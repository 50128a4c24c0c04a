/* Stand-in for the support library's permission check (obfuscated name a.b.d.b.a_2). */
package a.b.d.b;

import android.content.Context;

public class a_2 {

    /** PERMISSION_GRANTED or PERMISSION_DENIED. */
    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
