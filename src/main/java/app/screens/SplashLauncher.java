/*
 * When run, starts MainActivity from the given SplashScreen with request code 0, then finishes the
 * splash screen right after.
 */
package app.screens;

import android.content.Intent;

import sala.x9.mathgame.numberseasaylear.MainActivity;
import sala.x9.mathgame.numberseasaylear.SplashScreen;

public class SplashLauncher implements Runnable {
	public final SplashScreen screen;
	public SplashLauncher(SplashScreen screen) {
		this.screen = screen;
	}

	@Override
	public void run() {
		Intent i = new Intent(screen, MainActivity.class);
		screen.startActivityForResult(i, 0);
		screen.finish();
	}
}
