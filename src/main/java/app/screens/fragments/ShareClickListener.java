/*
 * Plays the click sound, then calls shareScore at once if the storage check returns
 * PERMISSION_GRANTED. Otherwise it passes the permission with code 112 to a.b.d.a.b_2.a, and
 * EndGameFragment's result handler calls shareScore when that code comes back granted.
 */
package app.screens.fragments;

import android.content.pm.PackageManager;
import android.view.View;

public class ShareClickListener implements View.OnClickListener {
	public final EndGameFragment fragment;
	public ShareClickListener(EndGameFragment endGameFragment) {
		this.fragment = endGameFragment;
	}

	@Override
	public void onClick(View view) {
		if (fragment.clickSound != null) {
			fragment.clickSound.start();
		}
		if (a.b.d.b.a_2.a(fragment.e(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
			// permission granted
			fragment.shareScore();
		} else {
			// permission not granted, request it (request code 112)
			a.b.d.a.b_2.a(fragment.e(), new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 112);
		}

	}
}
