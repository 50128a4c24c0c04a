/*
 * Drives the result screen through MainActivity.showResult and checks what it shows and stores. It
 * also covers playing again, sharing a screenshot and the full-page ad stub. The best score is
 * kept in shared preferences and replaced only by a higher one. Sharing waits for the answer to
 * the storage permission request with code 112. The ad tests switch the stub's fillRequests on so
 * that requests fill.
 */
package sala.x9.mathgame.numberseasaylear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import app.screens.fragments.EndGameFragment;
import app.screens.fragments.PlayGameFragment;

import c.b.b.a.a.h_2;

import java.io.File;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The result screen, play again, share and the full-page ad. */
public class ResultTest extends AppTest {

    private EndGameFragment result(int level, int score) {
        // idle(0) runs the transaction that shows the result before the test reads it.
        main.showResult(level, score);
        idle(0);
        return (EndGameFragment) shown();
    }

    private String best() {
        // The best score is kept as a string under TopLV, and this gives null when none was saved.
        return main.getSharedPreferences("DataNote_Math", Context.MODE_PRIVATE).getString("TopLV", null);
    }

    @Test
    public void resultShowsScoreAndKeepsOnlyAHigherBest() {
        startMain();
        // With no best saved, 7 becomes the best and is shown with the new-best image.
        EndGameFragment first = result(3, 7);
        assertEquals("3", first.endLevelText.getText().toString());
        assertEquals("7", first.endScoreText.getText().toString());
        assertEquals("7", first.topBestText.getText().toString());
        assertEquals(View.VISIBLE, first.newBestImage.getVisibility());
        assertEquals("7", best());

        // A score equal to the best does not count as new, and a lower score leaves 7 shown and
        // stored.
        EndGameFragment tie = result(2, 7);
        assertEquals(View.GONE, tie.newBestImage.getVisibility());
        EndGameFragment lower = result(1, 4);
        assertEquals("7", lower.topBestText.getText().toString());
        assertEquals(View.GONE, lower.newBestImage.getVisibility());
        assertEquals("7", best());
    }

    @Test
    public void playAgainStartsANewGame() {
        startMain();
        result(2, 6).playButton.performClick();
        idle(0);
        assertEquals("1", ((PlayGameFragment) shown()).questionNumberText.getText().toString());
    }

    private void assertSharedScreenshot() {
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_custum_toast);
        assertEquals("Screen capture of score, share now!", toast.getText().toString());
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertEquals("https://play.google.com/store/apps/details?id=sala.x9.mathgame.numberseasaylear",
                send.getStringExtra(Intent.EXTRA_TEXT));
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("sala.x9.mathgame.numberseasaylear.provider", uri.getAuthority());
        File shot = ((EndGameFragment) shown()).screenshotFile;
        assertEquals(new File(Environment.getExternalStorageDirectory(), "MathGame"), shot.getParentFile());
        assertTrue(shot.getName().endsWith(".jpg") && shot.length() > 0);
    }

    @Test
    public void shareSendsAScreenshotOnlyWithStoragePermission() {
        // A mounted external storage lets the screenshot be written to its folder.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        startMain();
        EndGameFragment end = result(1, 3);

        end.shareButton.performClick();
        // The first click has no permission yet, so it asks with request code 112.
        assertEquals(112, shadowOf(main).getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        // Robolectric records the permission dialog as a started activity. Taking it off here
        // leaves only the share intent to be checked later.
        shadowOf(main).getNextStartedActivity(); // the system's permission dialog
        // A denial and an empty answer, as when the request is cancelled, both share nothing and
        // save no screenshot.
        main.onRequestPermissionsResult(112, storage, new int[]{PackageManager.PERMISSION_DENIED});
        main.onRequestPermissionsResult(112, storage, new int[0]);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertNull(end.screenshotFile);

        // A grant for code 112 saves the screenshot and shares it at once.
        main.onRequestPermissionsResult(112, storage, new int[]{PackageManager.PERMISSION_GRANTED});
        assertSharedScreenshot();

        // With the permission already held, a click shares without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(storage);
        end.shareButton.performClick();
        assertSharedScreenshot();
    }

    @Test
    public void fullPageAdShowsBeforeTheResult() {
        startMain();
        EndGameFragment atOnce = result(2, 5);
        assertEquals("5", atOnce.endScoreText.getText().toString());

        // A new MainActivity is started after the switch, so its first ad request fills.
        h_2.fillRequests = true;
        startMain();
        assertTrue(main.interstitialAd.a.b());
        main.showResult(4, 17);
        // Showing the result shows the ad first, which clears it. idle(0) then runs the posted
        // close, and only then does the result appear with the level and score that were held.
        assertFalse(main.interstitialAd.a.b());
        idle(0);
        EndGameFragment afterAd = (EndGameFragment) shown();
        assertEquals("4", afterAd.endLevelText.getText().toString());
        assertEquals("17", afterAd.endScoreText.getText().toString());
        // The close also requests a new ad, which fills.
        assertTrue(main.interstitialAd.a.b());
    }

    @Test
    public void everyFourthResultWithoutAdRequestsOne() {
        startMain();
        h_2.fillRequests = true;
        // fillRequests is switched on only after the first request, so that ad stays unfilled.
        // Three results then make no request, since any request would now fill.
        for (int i = 0; i < 3; i++) {
            result(1, 1);
            assertFalse(main.interstitialAd.a.b());
        }
        assertNotNull(result(1, 1));
        // The fourth result without an ad does request one.
        assertTrue(main.interstitialAd.a.b());
    }
}
