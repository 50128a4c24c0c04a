/*
 * Passes the text shown on answerButton3 at click time to PlayGameFragment.checkAnswer for the
 * owning fragment.
 */
package app.screens.fragments;

import android.view.View;

public class ThirdLabelClickListener implements View.OnClickListener {
	public final PlayGameFragment owner;

	public ThirdLabelClickListener(PlayGameFragment owner) {
		this.owner = owner;
	}


	@Override
	public void onClick(View v) {
		PlayGameFragment.checkAnswer(owner, owner.answerButton3.getText().toString());
	}


}
