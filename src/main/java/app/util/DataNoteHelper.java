/*
 * Static helpers that build a timestamp string and read strings from the private
 * shared-preferences file named by prefsName.
 */
package app.util;

import android.content.Context;

import java.util.Date;

public class DataNoteHelper {
    public static String prefsName = "DataNote_Math";

    public static String buildTimestamp() {
        long ms = System.currentTimeMillis();
        // The GMT date text loses its spaces and colons, then gets an underscore and the epoch
        // milliseconds.
        return new Date().toGMTString().replace(" ", "").replace(":", "") + "_" + ms;
    }

    public static String readPref(Context ctx, String key) {
        // A missing key yields an empty string.
        return ctx.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(key, "");
    }
}
