/*
 * Base for the Robolectric tests. startMain and play start MainActivity, and idle drives the
 * paused main looper so that posted work and timers run. Sounds are made to load before every
 * test. The ad stub's static fillRequests is switched off after each test, because a static field
 * outlives its test. The button helpers work out the answer from the game fragment's own fields.
 */
package sala.x9.mathgame.numberseasaylear;

import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.os.Looper;
import android.widget.Button;

import app.screens.fragments.HomeFragment;
import app.screens.fragments.PlayGameFragment;

import c.b.b.a.a.h_2;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Runs the app in Robolectric, its host, with sounds that load. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected ActivityController<MainActivity> host;
    protected MainActivity main;

    @Before
    public void loadSounds() {
        // Every source reports a length of 60 000 ms and no preparation delay, so each MediaPlayer
        // the app makes can prepare and play.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
    }

    @After
    public void stopFillingAds() {
        h_2.fillRequests = false;
    }

    protected static void idle(long millis) {
        // idleFor runs the tasks that fall due within millis on the paused clock, so idle(0) runs
        // only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected MainActivity startMain() {
        host = Robolectric.buildActivity(MainActivity.class).setup();
        main = host.get();
        idle(0);
        return main;
    }

    protected Fragment shown() {
        return main.getFragmentManager().findFragmentById(R.id.container);
    }

    /** Starts a game from the home screen. */
    protected PlayGameFragment play() {
        ((HomeFragment) startMain().menuFragment).appImage.performClick();
        idle(0);
        return (PlayGameFragment) shown();
    }

    /** The choice that answers the current question. */
    protected static Button rightButton(PlayGameFragment game) {
        // The parts are ordered as hiddenPosition counts them, 0 to 3. For 3 + 4 = 7 with
        // hiddenPosition 2, the button reading "4" is returned.
        String[] parts = {String.valueOf(game.operand1), game.operatorSymbol,
                String.valueOf(game.operand2), String.valueOf(game.result)};
        for (Button button : new Button[]{game.answerButton1, game.answerButton2, game.answerButton3, game.answerButton4}) {
            if (button.getText().toString().equals(parts[game.hiddenPosition])) {
                return button;
            }
        }
        throw new AssertionError("no choice holds the answer");
    }

    protected static Button wrongButton(PlayGameFragment game) {
        Button right = rightButton(game);
        // With the operator hidden, "-" is never right when "+" or "x" is, and "+" never when "-"
        // or "÷" is.
        return right == game.answerButton1 || right == game.answerButton3 ? game.answerButton2 : game.answerButton1;
    }
}
