/*
 * On a click, starts the home fragment's click sound when that player exists, then passes a view
 * intent for the store's math game search to the fragment's a.
 */
package app.screens.fragments;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the store's search for more math games. Plays the click sound only if it loaded.
 */
public class MoreClickListener implements View.OnClickListener {
	public final HomeFragment fragment;
	public MoreClickListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		if(fragment.clickSound!= null){
			fragment.clickSound.start();
		}
		fragment.a(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=math%20game&c=apps")));
	}
}
