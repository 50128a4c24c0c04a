/*
 * When run, stops any animation on the owning PlayGameFragment's answer and question layouts.
 */
package app.screens.fragments;

public class ClearAnimationsTask implements Runnable {
	public final PlayGameFragment owner;

	public ClearAnimationsTask(PlayGameFragment owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.answerLayout.clearAnimation();
		owner.questionLayout.clearAnimation();

	}
}
