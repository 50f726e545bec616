// Stand-in for the AdController ad service's SDK, which no package registry serves:
// only the members MainActivity calls, and it shows no ad.
package com.mfzyzzyfnimpxdmujcwv;

import android.content.Context;

public class AdController {

	public AdController(Context context, String placementId) {
	}

	public void loadAd() {
	}
}
