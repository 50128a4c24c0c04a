package app.screens.fragments;

import android.os.CountDownTimer;

public class GameCountDownTimer extends CountDownTimer {
	public final PlayGameFragment owner;

	public GameCountDownTimer(PlayGameFragment owner, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.owner  = owner;
	}

	@Override
	public void onFinish() {
		// Exceptions here are dropped, so a failure leaves the game without ending it.
		try {
			this.cancel();// stop timer on finish
			owner.progressMax--;
			owner.timerProgressBar.setProgress(0);
			PlayGameFragment.endGame(owner);

		} catch (Exception exc) {
		}
	}
	@Override
	public void onTick(long millisUntilFinished) {
		try {
			// Get milli remaining, divide by base unit of timer
			owner.progressMax = (int) (millisUntilFinished / 100);
			// With secondsPerQuestion 5, the divisor is 50, so progressMax 25 gives 50, minus the
			// penalty. secondsPerQuestion must be at least 1, or the division throws and the tick is
			// dropped.
			int updatedValue = (owner.progressMax*100 / (owner.secondsPerQuestion*1000/100)) - owner.penalty; 
			if (updatedValue <=0) {
				this.cancel();// stop timer before over
				PlayGameFragment.endGame(owner);
			} else {
				owner.timerProgressBar.setProgress(updatedValue); 
			}

		} catch (Exception exc) {
		}
	}

}
