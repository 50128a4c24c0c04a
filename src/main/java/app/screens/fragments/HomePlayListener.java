/*
 * Click handler for the home screen's app image: plays the fragment's click sound if it loaded,
 * then casts fragment.e() to MainActivity and calls showGameFragment.
 */
package app.screens.fragments;

import android.view.View;

import sala.x9.mathgame.numberseasaylear.MainActivity;

public class HomePlayListener implements View.OnClickListener {
	public final HomeFragment fragment;
	public HomePlayListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		//go back to activity
		if(fragment.clickSound!= null){
			fragment.clickSound.start();
		}
		((MainActivity)fragment.e()).showGameFragment ();	
	}
}
