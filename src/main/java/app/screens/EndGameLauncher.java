/*
 * Holds a finished game's level and score. When the no-argument override a() runs, it builds a
 * fresh request and passes it to the activity's interstitialAd, then puts a new EndGameFragment
 * carrying both numbers into the activity's container. The override a(int) does nothing.
 */
package app.screens;

import android.os.Bundle;

import c.b.b.a.a.d_2;

import a.b.d.a.B;
import a.b.d.a.o;
import a.b.d.a.v;

import app.screens.fragments.EndGameFragment;

import sala.x9.mathgame.numberseasaylear.MainActivity;
import sala.x9.mathgame.numberseasaylear.R;

public class EndGameLauncher extends c.b.b.a.a.b_2 {
	public final MainActivity activity;
	public final int level;
	public final int score;

	public EndGameLauncher(MainActivity activity, int level, int score) {
		this.activity = activity;
		this.level = level;
		this.score = score;
	}

	@Override
	public void a(int i) {

	}

	@Override
	public void a() {
		// Request a new ad
		d_2 adRequest = new d_2.a_2().a();
		activity.interstitialAd.a.a(adRequest.a);
		//create a new EndGame fragment
		EndGameFragment resultFragment = new EndGameFragment();
		//send level and score data to fragment
		Bundle resultBundle = new Bundle();
		// Both numbers travel as strings under the keys Level_P and STT_P, which EndGameFragment
		// reads back in its create step; level 3 and score 12 arrive as "3" and "12".
		resultBundle.putString("Level_P", String.valueOf(level));
		resultBundle.putString("STT_P", String.valueOf(score));
		resultFragment.e(resultBundle);
		//show the result fragment in the container
		activity.resultFragment = resultFragment;
		o fragmentManager = activity.d();
		fragmentManager.a(null, 1);
		B fragTransaction = new a.b.d.a.c_2((v) fragmentManager);
		fragTransaction.a(R.id.container, activity.resultFragment);
		fragTransaction.a();
	}
}
