/*
 * On a click, starts the home fragment's click sound when that player exists, then passes a view
 * intent for this app's store page to the fragment's a.
 */
package app.screens.fragments;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens this app's store page to rate it. Plays the click sound only if it loaded.
 */
public class RateClickListener implements View.OnClickListener {
	public final HomeFragment fragment;
	public RateClickListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		if(fragment.clickSound!= null){
			fragment.clickSound.start();
		}
		fragment.a(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=sala.x9.mathgame.numberseasaylear")));
	}
}
