/*
 * Shows a short toast of a string resource, using the application context.
 */
package mk.radiobubamara.utils;

import android.widget.Toast;

import mk.radiobubamara.App;

public class AlertUtils {

    public static void shortToast(int message) {
        Toast.makeText(App.get(), message, Toast.LENGTH_SHORT).show();
    }
}
