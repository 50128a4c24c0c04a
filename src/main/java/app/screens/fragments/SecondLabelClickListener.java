/*
 * Passes the text shown on answerButton2 at click time to PlayGameFragment.checkAnswer for the
 * owning fragment.
 */
package app.screens.fragments;

import android.view.View;

public class SecondLabelClickListener implements View.OnClickListener {
	public final PlayGameFragment owner;


	public SecondLabelClickListener(PlayGameFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		PlayGameFragment.checkAnswer(owner, owner.answerButton2.getText().toString());
	}

}
