/*
 * Stateless helpers that read device state through a Context: whether any network is connected or
 * connecting, and whether the current configuration is landscape. Each returns false instead of
 * throwing when the service is missing or the context is null.
 */
package app.Sen.zpaopao;

import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Utils {
    
    /**
     * 判断网络是否可用
     * 
     * @param context context
     * @return true/false
     */
    public static boolean isNetAvailable(Context context) {
        boolean available = false;
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager != null) {
                // Scans every network; one interface that is connected or still connecting is
                // enough, so a Wi-Fi link that is still associating already counts as available.
                NetworkInfo[] info = manager.getAllNetworkInfo();
                if (info != null) {
                    for (NetworkInfo networkInfo : info) {
                        if (networkInfo.isConnectedOrConnecting()) {
                            available = true;
                            break;
                        }
                    }
                }
            }
        } catch (Throwable tr) {
        }
        return available;
    }
    
    /**
     * 判断屏幕是否为横屏
     */
    public static boolean isScreenLandscape(Context context) {
        boolean landscape = false;
        if (context != null) {
            Configuration config = context.getResources().getConfiguration();
            // Only ORIENTATION_LANDSCAPE gives true; portrait and undefined orientations give
            // false.
            if (config != null && config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                landscape = true;
            }
        }
        return landscape;
    }
}
