// Stand-in for the AppBrain ad service, which is not rebuilt here: no network and no ad content;
// showing an interstitial only logs a line.
package com.appbrain;

import android.content.Context;
import android.util.Log;

public class AppBrain {
    public static class Ads {
        public void showInterstitial(Context context) {
            Log.i("AppBrain", "stand-in: interstitial for " + context.getClass().getSimpleName());
        }
    }

    private static final Ads ADS = new Ads();

    public static void init(Context context) {
    }

    public static Ads getAds() {
        return ADS;
    }
}
