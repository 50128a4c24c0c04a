/*
 * Builds the home screen. It inflates the layout, loads a click sound, applies the asset font to
 * the three labels, starts the avatar animation and attaches listeners to the app, more and rate
 * images. Each listener receives this fragment so it can reach clickSound and the activity. The
 * create and attach overrides only call the superclass.
 */
package app.screens.fragments;

import android.content.Context;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import sala.x9.mathgame.numberseasaylear.R;

public class HomeFragment extends a.b.d.a.i  {
	public View rootView;
	public ImageView avatarImage,appImage,moreImage,rateImage;
	public TextView moreText,playText,rateText;
	public MediaPlayer clickSound;

	@Override
	public void a(Bundle savedInstanceState) {
		super.a(savedInstanceState);
	}

	@Override
	public void u() {
		I = true;
	}

	@Override
	public View a(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_home, container, false);
		// Unlike in EndGameFragment, this call is not wrapped in try; if MediaPlayer.create
		// returns null, HomePlayListener checks for that before playing.
		clickSound = MediaPlayer.create(e(), R.raw.click);
		avatarImage = rootView.findViewById(R.id.imvAV);
		appImage = rootView.findViewById(R.id.imvApp);
		moreImage = rootView.findViewById(R.id.imvMore);
		rateImage = rootView.findViewById(R.id.imvRate);
		moreText = rootView.findViewById(R.id.tvMore);
		playText = rootView.findViewById(R.id.tvPlay);
		rateText = rootView.findViewById(R.id.tvRate);
		Typeface fonts = Typeface.createFromAsset(e().getAssets(), "fonts/UVNGiaDinh.TTF");
		moreText.setTypeface(fonts);
		playText.setTypeface(fonts);
		rateText.setTypeface(fonts);
		Animation avatarAnimation = AnimationUtils.loadAnimation(e(),R.anim.zoomout_2);
		avatarImage.startAnimation(avatarAnimation);
		// Tapping the app image reaches MainActivity.showGameFragment, the same call
		// EndGameFragment's play button makes.
		appImage.setOnClickListener(new HomePlayListener(this));

		
		moreImage.setOnClickListener(new MoreClickListener(this));

		rateImage.setOnClickListener(new RateClickListener(this));
		
		return rootView;
	}
	@Override
	public void a(Context context) {
		super.a(context);
	}

	public interface HomeCallbacks{

	}
}
