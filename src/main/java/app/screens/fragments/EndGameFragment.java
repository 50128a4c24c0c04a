/*
 * Shows the end-of-game result. The create step reads the level and score strings from the
 * fragment's bundle. The view step displays them, compares the score with the top score stored
 * under TopLV, and saves the score when it is higher. The share button goes through
 * ShareClickListener, which either calls shareScore at once or requests storage permission with
 * code 112; the permission result handler here calls shareScore when that request is granted.
 * shareScore shows a toast, saves a capture of the window through saveScreenshot and opens a share
 * chooser with that image.
 */
package app.screens.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.util.DataNoteHelper;

import sala.x9.mathgame.numberseasaylear.R;

public class EndGameFragment extends a.b.d.a.i {
	public View rootView;
	public String scoreValue;
	public String levelValue;
	public ImageView shareButton,playButton,newBestImage,avatarImage;
	public TextView scoreText,bestText,topBestText, endScoreText, levelText,endLevelText;
	public MediaPlayer clickSound;
	/**
	 * Set by saveScreenshot and kept between calls, so when storage is not mounted the method
	 * returns the previous file, or null if none was ever built.
	 */
	public File screenshotFile;

	@Override
	public void a(Bundle savedInstanceState) {
		super.a(savedInstanceState);
		// The keys match those written by EndGameLauncher; the view step parses scoreValue as an
		// int, so it must hold a numeric string by then.
		Bundle stateBundle = this.i_2;
		if(stateBundle!=null){
			//get score info
			levelValue = stateBundle.getString("Level_P");
			scoreValue = stateBundle.getString("STT_P");
		}
	}
	@Override
	public void u() {

		I = true;
	}

	/**
	 * Uses two separate try blocks, so a failure while building the toast does not stop the
	 * capture and share steps; any exception in the second block ends sharing without a message.
	 */
	public final void shareScore() {
		try {
			LayoutInflater inflater = S;
			if (inflater == null) {
	            inflater = b(null);
	        }

			View layout = inflater.inflate(R.layout.custom_toast, e().findViewById(R.id.custom_toast_layout));

			Toast toast = new Toast(e());
			TextView text = layout.findViewById(R.id.tv_custum_toast);
			text.setText("Screen capture of score, share now!");
			toast.setDuration(Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER_VERTICAL, 10, 10); 
			toast.setView(layout);
			toast.show();

		} catch (Exception e) {
			
		}

		try {
			//Root view
			View containingView = e().getWindow().getDecorView().getRootView();
			// Turning the cache off and then on discards any earlier cached bitmap, so
			// getDrawingCache renders the screen as it is now.
			containingView.setDrawingCacheEnabled(false);
			containingView.setDrawingCacheEnabled(true);
			File file = saveScreenshot(containingView.getDrawingCache());
			Uri uri = FileProvider.a(e(), "sala.x9.mathgame.numberseasaylear.provider", file);
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("image/*");
			intent.putExtra(Intent.EXTRA_SUBJECT, "My score");
			intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=sala.x9.mathgame.numberseasaylear");
			intent.putExtra(Intent.EXTRA_STREAM, uri);
			a(Intent.createChooser(intent, "Share"));
		} catch (Exception e2) {
			
		}
	}

	@Override
	public View a(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_end_game, container, false);
		shareButton=rootView.findViewById(R.id.imvShare);
		playButton=rootView.findViewById(R.id.imvPlay);
		newBestImage=rootView.findViewById(R.id.imvNewBest);
		scoreText = rootView.findViewById(R.id.tvScore);
		bestText = rootView.findViewById(R.id.tvBest);
		topBestText=rootView.findViewById(R.id.tvTopBest);
		endScoreText = rootView.findViewById(R.id.tvScoreEnd);
		levelText = rootView.findViewById(R.id.tvLevel);
		endLevelText = rootView.findViewById(R.id.tvLevelEnd);
		// One font is loaded from the app's assets and applied to all six text views.
		Typeface fonts=Typeface.createFromAsset(e().getAssets(), "fonts/UVNGiaDinh.TTF");
		scoreText.setTypeface(fonts);
		bestText.setTypeface(fonts);
		topBestText.setTypeface(fonts);
		endScoreText.setTypeface(fonts);
		levelText.setTypeface(fonts);
		endLevelText.setTypeface(fonts);
		//Avatar
		avatarImage=rootView.findViewById(R.id.imvAV);
		Animation avatarAnimation = AnimationUtils.loadAnimation(e(),R.anim.zoomout_2);
		avatarImage.startAnimation(avatarAnimation);
		// If creation throws, clickSound stays null; both button listeners check for null before
		// playing it.
		try {
			clickSound = MediaPlayer.create(e(), R.raw.btclick);
		} catch (Exception e1) {
		}
		
		//Play same level again
		playButton.setOnClickListener(new EndGamePlayListener(this)); 
		
		shareButton.setOnClickListener(new ShareClickListener(this)); 
		//Show level&score info
		endLevelText.setText(levelValue);
		endScoreText.setText(scoreValue);
		int topScore = 0;
		//Show top score
		if(DataNoteHelper.readPref(e(),"TopLV").equals("")){
			topBestText.setText("0");
			topScore = 0;
		}else{
			topBestText.setText(DataNoteHelper.readPref(e(),"TopLV"));
			topScore = Integer.parseInt(DataNoteHelper.readPref(e(),"TopLV"));
		}

		// Only a strictly higher score counts: with 20 stored, a score of 20 hides the new-best
		// image, while 21 shows it and stores "21".
		if(Integer.parseInt(scoreValue)>topScore){
			newBestImage.setVisibility(View.VISIBLE);
			topBestText.setText(scoreValue);
			// store the new top score
			SharedPreferences.Editor editor = e().getSharedPreferences(DataNoteHelper.prefsName, Context.MODE_PRIVATE).edit();
			editor.remove("TopLV");
			editor.putString("TopLV", scoreValue);
			editor.commit();
		}else{
			newBestImage.setVisibility(View.GONE);
		}
		
		return rootView;
	}

	@Override
	public void a(int requestCode, String permissions[], int[] grantResults) {
		switch (requestCode) {
			// Code 112 is the same request code that ShareClickListener uses when it asks for
			// storage permission.
			case 112: {
				// If request is cancelled, the result arrays are empty.
				if (grantResults.length > 0
						&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					// Permission granted
					I = true;
					shareScore();
					// share score if storage permission
				}
				return;
			}
		}
	}

	/**
	 * Writes the bitmap as JPEG at quality 100 into a MathGame folder on external storage, named
	 * by DataNoteHelper.buildTimestamp(), but only when storage is mounted. An IOException during
	 * the write is ignored and the file is still returned.
	 */
	public File saveScreenshot(Bitmap bitmap) {
	String state = Environment.getExternalStorageState();

	if (state.equals(Environment.MEDIA_MOUNTED)) {
		File externalPublicDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/MathGame");
		if (!externalPublicDir.exists()) {
			externalPublicDir.mkdirs();
		}
		screenshotFile =new File(externalPublicDir.getPath()+ "/"+ DataNoteHelper.buildTimestamp() + ".jpg");
		
		// Try-with-resources closes the stream even when compress or flush throws.
		try (FileOutputStream fos = new FileOutputStream(screenshotFile)) {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			fos.flush();
	
		} catch (IOException e) {
			
		}
	}
	return screenshotFile;
}
	 @Override
	    public void a(Context context) {
	        super.a(context);
	    }
	 	public interface EndGameCallbacks {

		}
}
