/*
 * Passes the text shown on answerButton4 at click time to PlayGameFragment.checkAnswer for the
 * owning fragment.
 */
package app.screens.fragments;

import android.view.View;

public class FourthLabelClickListener implements View.OnClickListener {
	public final PlayGameFragment owner;

	public FourthLabelClickListener(PlayGameFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		PlayGameFragment.checkAnswer(owner, owner.answerButton4.getText().toString());
	}

}
