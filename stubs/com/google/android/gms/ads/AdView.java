// Stand-in for the ad service's banner view (not served here): a plain View that never shows an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The stand-in reaches no ad service, so the banner stays empty. */
    public void loadAd(AdRequest request) {
    }
}
