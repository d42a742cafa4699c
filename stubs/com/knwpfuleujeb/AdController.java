// Stand-in for an outside ad network's SDK (not rebuilt): logs which ad was asked for, for which section.
package com.knwpfuleujeb;

import android.app.Activity;
import android.util.Log;

public class AdController {
    private final String sectionId;

    public AdController(Activity activity, String sectionId) {
        this.sectionId = sectionId;
    }

    public void loadAd() {
        Log.i("AdController", "loadAd " + sectionId);
    }

    public void loadAudioAd() {
        Log.i("AdController", "loadAudioAd " + sectionId);
    }
}
