/*
 * Click handler for the end screen's play button: plays the click sound if it loaded, then casts
 * fragment.e() to MainActivity and calls showGameFragment.
 */
package app.screens.fragments;

import android.view.View;

import sala.x9.mathgame.numberseasaylear.MainActivity;

public class EndGamePlayListener implements View.OnClickListener {
	public final EndGameFragment fragment;
	public EndGamePlayListener(EndGameFragment endGameFragment) {
		this.fragment = endGameFragment;
	}

	@Override
	public void onClick(View view) {
		if (fragment.clickSound != null) {
			fragment.clickSound.start();
		}
		((MainActivity) fragment.e()).showGameFragment();
	}
}
