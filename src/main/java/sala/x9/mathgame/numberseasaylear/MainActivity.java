/*
 * Drives the game's screens in one container, from a menu fragment to play and result fragments,
 * and shows a banner ad and a full-page ad. onCreate sets up both ads and the first screen. Each
 * later screen change builds a fresh fragment with a Bundle and passes it, with R.id.container, to
 * a new transaction.
 */
package sala.x9.mathgame.numberseasaylear;

import a.b.d.a.B;
import a.b.d.a.c_2;
import a.b.d.a.o;
import a.b.d.a.v;
import a.b.e.a.m;

import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.WindowManager;

import app.screens.EndGameLauncher;
import app.screens.fragments.EndGameFragment;
import app.screens.fragments.HomeFragment;
import app.screens.fragments.PlayGameFragment;

import c.b.b.a.a.d_2;
import c.b.b.a.a.h_2;
import c.b.b.a.e.a.D;

import com.google.android.gms.ads.AdView;

public class MainActivity extends m {

    public HomeFragment menuFragment;
    public PlayGameFragment gameFragment;
    public EndGameFragment resultFragment;
    public AdView bannerAd;
    /**
     * Null until onCreate assigns it, and showResult uses it without a check, so showResult must
     * not run before onCreate.
     */
    public h_2 interstitialAd = null;
    /**
     * Rises by one per showResult call and returns to zero in either ad branch; for example, four
     * results in a row on the second branch count 1, 2, 3, 4, and the fourth sends a new request
     * and resets.
     */
    public int adCounter = 0;

    /**
     * Each finished game counts toward adCounter. If the first branch is taken, the result screen
     * is left to EndGameLauncher with level and score, and no fragment is built here.
     */
    public void showResult(int level, int score) {
        MediaPlayer mp = MediaPlayer.create(this, R.raw.loss);
        // Releasing in the completion listener frees each player once its sound ends, since every
        // result creates a new one.
        mp.setOnCompletionListener(MediaPlayer::release);
        mp.start();
        adCounter++;

        // Full-page Ad
        if (interstitialAd.a.b()) {
            adCounter = 0;
            interstitialAd.a.c();
            interstitialAd.a(new EndGameLauncher(this, level, score));
        } else {
            if (adCounter == 4) {
                d_2 adRequest = new d_2.a_2().a();
                interstitialAd.a.a(adRequest.a);
                adCounter = 0;
            }

            resultFragment = new EndGameFragment();
            Bundle args = new Bundle();
            // Both values are stored as strings, not ints, under these two keys.
            args.putString("Level_P", String.valueOf(level));
            args.putString("STT_P", String.valueOf(score));
            resultFragment.e(args);

            o fragmentManager = d();
            // Pop the whole back stack
            fragmentManager.a(null, 1);
            B transaction = new c_2((v) fragmentManager);
            transaction.a(R.id.container, resultFragment);
            transaction.a();
        }
    }

    public void showGameFragment() {
        gameFragment = new PlayGameFragment();
        Bundle args = new Bundle();
        gameFragment.e(args);

        o fragmentManager = d();
        // Pop the whole back stack
        fragmentManager.a(null, 1);
        B transaction = new c_2((v) fragmentManager);
        transaction.a(R.id.container, gameFragment);
        transaction.a();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // A failed orientation request is swallowed so that layout setup still runs.
        try {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception ignored) {
        }
        // Must come before the findViewById call below, which looks up the banner in this layout.
        setContentView(R.layout.activity_main);

        i().d();

        D.a().a(this, getString(R.string.ad_app_id), null, null);

        menuFragment = new HomeFragment();
        Bundle args = new Bundle();
        menuFragment.e(args);

        B ft = d().a();
        ft.a(R.id.container, menuFragment);
        ft.a();

        bannerAd = findViewById(R.id.av_banner);
        d_2 adRequest = new d_2.a_2().a();
        bannerAd.a(adRequest);

        // Created with its unit id and given a first request here, before any game can end.
        interstitialAd = new h_2(this);
        interstitialAd.a(getString(R.string.ad_unit_full));
        d_2 interstitialRequest = new d_2.a_2().a();
        interstitialAd.a.a(interstitialRequest.a);
    }

    // Back button is ignored
    @Override
    public void onBackPressed() {
    }
}
