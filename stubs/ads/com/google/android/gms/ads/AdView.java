// Stand-in for the ad library's banner view, which is not rebuilt here: it loads no ad and shows
// nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Unlike the real AdView, which stays visible in its layout, this one hides itself.
		setVisibility(GONE);
	}

	public void loadAd(AdRequest request) {
	}
}
