/*
 * Passes the text shown on answerButton1 at click time to PlayGameFragment.checkAnswer for the
 * owning fragment.
 */
package app.screens.fragments;

import android.view.View;

public class FirstLabelClickListener implements View.OnClickListener {
	public final PlayGameFragment owner;

	public FirstLabelClickListener(PlayGameFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		PlayGameFragment.checkAnswer(owner, owner.answerButton1.getText().toString());
	}
}
