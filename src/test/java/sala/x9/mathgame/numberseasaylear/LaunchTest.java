/*
 * Checks start-up. It covers the splash screen's window and its delayed hand-over to MainActivity,
 * the main screen's home fragment and ad stubs, and the home images that start a game or open
 * store pages. The splash test builds MainActivity from the very intent the splash started.
 */
package sala.x9.mathgame.numberseasaylear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.view.WindowManager;

import app.screens.fragments.HomeFragment;
import app.screens.fragments.PlayGameFragment;

import c.b.b.a.e.a.D;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The splash, the main screen and the home screen's images. */
public class LaunchTest extends AppTest {

    @Test
    public void splashOpensHomeScreen() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // The splash must run full-screen and in portrait, with its action bar hidden.
        assertTrue((splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, splash.getRequestedOrientation());
        assertFalse(splash.getActionBar().isShowing());
        // Back neither stops nor hurries the hand-over. Nothing has started at 1.9 s, and by 2.1 s
        // MainActivity has started and the splash is finishing.
        splash.onBackPressed();
        idle(1900);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        idle(200);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle(0);
        assertTrue(shown() instanceof HomeFragment);
    }

    @Test
    public void mainShowsHomeAndStartsAds() {
        startMain();
        assertTrue(shown() instanceof HomeFragment);
        assertFalse(main.getActionBar().isShowing());
        assertEquals(main.findViewById(R.id.av_banner), main.bannerAd);
        // The ad SDK stub records the app id it was started with, which here must be the one from
        // resources.
        assertEquals(main.getString(R.string.ad_app_id), D.a().appId);
        assertEquals(main.getString(R.string.ad_unit_full), main.interstitialAd.unitId);
        // Back on the main screen does not finish the activity.
        main.onBackPressed();
        assertFalse(main.isFinishing());
    }

    @Test
    public void playOpensGame() {
        PlayGameFragment game = play();
        assertEquals("1", game.questionNumberText.getText().toString());
        // The home fragment's click sound must be playing after the play click.
        assertTrue(((HomeFragment) main.menuFragment).clickSound.isPlaying());
    }

    @Test
    public void moreAndRateOpenStorePages() {
        HomeFragment home = (HomeFragment) startMain().menuFragment;
        home.moreImage.performClick();
        // Each click queues one started intent, and getNextStartedActivity takes them off in
        // order.
        Intent more = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals(Uri.parse("https://play.google.com/store/search?q=math%20game&c=apps"), more.getData());

        home.rateImage.performClick();
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=sala.x9.mathgame.numberseasaylear"), rate.getData());
    }
}
