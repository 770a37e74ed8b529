/*
 * Starts a view intent for a link and lets the system choose the activity that opens it.
 */
package mk.radiobubamara.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class Utils {

    /**
     * Opens the link in a browser.
     */
    public static void openLink(String url, Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
