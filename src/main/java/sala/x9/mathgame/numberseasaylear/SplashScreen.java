/*
 * Full-screen portrait splash activity that ignores the back button and, two seconds after
 * creation, runs a SplashLauncher built with this activity.
 */
package sala.x9.mathgame.numberseasaylear;

import a.b.e.a.m;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import app.screens.SplashLauncher;

public class SplashScreen extends m {

    // Back button is ignored
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        try {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception ignored) {
        }
        setContentView(R.layout.activity_splash_screen);

        i().d();

        // Posting with a delay keeps onCreate from blocking; the 2000 ms value sets how long the
        // splash shows.
        new Handler().postDelayed(new SplashLauncher(SplashScreen.this), 2000);
    }
}
