/*
 * Plays one movie of a series with tap-to-show controls, a seek bar, fullscreen switching and a
 * SeriesDetailFragment that reports other movies to play. onCreate loads the movie from the
 * intent, and onMovieSelected or onMovieLoaded swap the stream. Each prepared stream passes
 * through onPrepared, which wires the player listeners, builds the ProgressTimer and starts
 * playback. The package's helper classes read and write its package-private fields and mostly
 * start or stop playback through togglePlayback, which keeps video, timer and play icon in step.
 */
package com.caldavex.hdcartoon.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.caldavex.hdcartoon.MyApplication;
import com.caldavex.hdcartoon.R;
import com.caldavex.hdcartoon.TrackerName;
import com.caldavex.hdcartoon.config.AppConfig;
import com.caldavex.hdcartoon.model.Movie;
import com.caldavex.hdcartoon.net.RequestTask;
import com.caldavex.hdcartoon.net.ResultListener;
import com.caldavex.hdcartoon.controls.OhchoiVideoView;
import com.caldavex.hdcartoon.fragment.MovieSelectionListener;
import com.caldavex.hdcartoon.fragment.SeriesDetailFragment;

public class VideoPlayerActivity extends BaseActivity implements
		MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener,
		View.OnTouchListener, ResultListener, MovieSelectionListener {

	/**
	 * Static, so shared by every instance; onPrepared clears it for each newly ready video.
	 */
	public static boolean finished = false;

	protected SeriesDetailFragment seriesDetailFragment;
	/**
	 * Package-private, as are several fields below, so the listener classes in this package can
	 * update them directly.
	 */
	TextView startTimeText;
	private TextView endTimeText;
	private Movie movie;

	private String seriesName;
	private String seriesAlias;

	/**
	 * Height of a 16:9 frame on the screen's shorter side, computed once in onCreate.
	 */
	private int fixedHeight;
	private int screenWidth;
	private int screenHeight;
	/**
	 * Source video size, set in onPrepared and by VideoSizeListener; togglePlayback and
	 * onConfigurationChanged apply it to the view. Zero before the first prepare.
	 */
	int videoHeight;
	int videoWidth;

	private ImageView playButton;
	private ImageView returnButton;
	private ImageView fullscreenButton;

	/**
	 * Progress is a 0 to 100 percentage; secondary progress holds the buffered percentage from
	 * BufferingListener, which also caps touch seeks.
	 */
	SeekBar timeSeekbar;
	OhchoiVideoView videoView;
	/**
	 * Null until onPrepared builds one for the prepared video's duration; each later prepare
	 * replaces it.
	 */
	private CountDownTimer progressTimer;

	LinearLayout loadingView;
	private LinearLayout titleLayout;
	/**
	 * Its visibility doubles as the fullscreen marker: FullscreenClickListener treats GONE as
	 * fullscreen.
	 */
	LinearLayout contentContainer;

	private FrameLayout contentVideoFrame;
	private FrameLayout controlContainer;

	private TextView titleText;
	private TextView episodeText;

	private Handler playerHandler = new PlayerHandler(this);
	private boolean controlsVisible = false;

	/**
	 * Milliseconds to m:ss, with minutes not wrapped at the hour: 65000 gives "1:05", 754000 gives
	 * "12:34", 3725000 gives "62:05".
	 */
	public static String formatTime(int time) {
		int min = time / 60000;
		int sec = time % 60000 / 1000;
		return min + ":" + (sec < 10 ? "0" + sec : sec);
	}

	private void setTitles(final String top, final String bottom) {
		titleText.setText(top);
		episodeText.setText(bottom);
	}

	/**
	 * Drives the details container and title bar, not controlContainer; the playback controls are
	 * shown and hidden through controlsVisible instead.
	 */
	private void setControlsVisibility(int status) {
		contentContainer.setVisibility(status);
		titleLayout.setVisibility(status);
	}

	// Leaves fullscreen and returns to portrait with the details shown
	static void exitFullscreen(VideoPlayerActivity activity) {
		activity.getWindow().clearFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		activity.getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		activity.setControlsVisibility(View.VISIBLE);
	}

	/**
	 * Only hides details and title; FullscreenClickListener sets the window flags and landscape
	 * orientation itself.
	 */
	static void hideDetails(VideoPlayerActivity activity) {
		activity.setControlsVisibility(View.GONE);
	}

	private void loadRecommendations(Movie movie) {
		// Request id 1, sent without a progress indicator and carrying the movie's alias; the
		// reply arrives in onResult.
		RequestTask req = new RequestTask(
				VideoPlayerActivity.this,
				"http://media.example/cartoon-service/mostview?page=", "GET",
				1);
		req.showProgress = false;
		req.addParam("alias", movie.getAlias());
		req.setListener(this);
		req.execute();
	}

	final void hideControls() {
		controlsVisible = false;
		controlContainer.setVisibility(View.GONE);
	}

	private void showLoading() {
		// Stays up until PlayerHandler message 3, posted 500 ms after onPrepared.
		loadingView.setVisibility(View.VISIBLE);
		hideControls();
	}

	@Override
	public final void onMovieSelected(Movie movie) {
		// Rewinds and stops the previous video's timer first; resetPlayback does nothing when the
		// position is already 0.
		resetPlayback();
		this.movie = movie;

		Uri uri = Uri.parse(this.movie.getUrl());
		videoView.setVideoURI(uri);
		setTitles(seriesName, movie.getEpisode());
		showLoading();
		loadRecommendations(this.movie);
	}

	@Override
	public final void onResult(final String result, int requestId) {
		// Only the recommendation reply, id 1, is recognized, and it is displayed only when
		// AppConfig.DEBUG is set.
		if (requestId == 1) {
			if (AppConfig.DEBUG) {
				Toast.makeText(VideoPlayerActivity.this, result,
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public final void onMovieLoaded(Movie movie) {
		// Same loading path as onMovieSelected, minus the rewind of a previous video.
		this.movie = movie;
		Uri uri = Uri.parse(this.movie.getUrl());
		videoView.setVideoURI(uri);
		setTitles(seriesName, movie.getEpisode());
		showLoading();
		loadRecommendations(this.movie);
	}

	public final void togglePlayback(boolean playing) {
		System.err.println("height:- " + videoHeight);
		System.err.println("width:- " + videoWidth);

		// Starting needs progressTimer, so requests before onPrepared are ignored; the stored
		// source size is applied before start.
		if (playing) {

			if (videoView != null && progressTimer != null) {
				videoView.setVideoSize(videoWidth, videoHeight);
				videoView.start();
				progressTimer.start();
				playButton.setImageResource(R.drawable.bt_lockscreen_pause_nor);

			}
		} else {
			// Pausing only acts on a playing video, so a repeat call leaves the timer and icon as
			// they are.
			if (videoView.isPlaying()) {

				videoView.pause();
				progressTimer.cancel();
				playButton.setImageResource(R.drawable.bt_lockscreen_play_nor);

			}
		}
	}

	public final void resetPlayback() {
		// At position 0 nothing changes; otherwise the video is paused and rewound, the timer
		// cancelled, and the bar and elapsed text reset.
		if (videoView.getCurrentPosition() != 0) {
			videoView.pause();
			videoView.seekTo(0);
			progressTimer.cancel();
			startTimeText.setText(formatTime(videoView.getCurrentPosition()));
			timeSeekbar.setProgress(0);
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Both branches reapply the stored source size to the view and its surface holder.
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			setControlsVisibility(View.GONE);
			// Remove the forced non-fullscreen flag
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
			// Set full screen
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			videoView.setVideoSize(videoWidth, videoHeight);
			videoView.getHolder().setFixedSize(videoWidth, videoHeight);
			adView.setVisibility(View.GONE);

		} else {
			// Show detail + info with ad
			adView.setVisibility(View.VISIBLE);
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);

			setControlsVisibility(View.VISIBLE);
			// Explicitly remove full screen flags
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			// Force non-fullscreen
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
			videoView.setVideoSize(videoWidth, videoHeight);
			videoView.getHolder().setFixedSize(videoWidth, videoHeight);

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.video_detail_activity);

		videoView = (OhchoiVideoView) findViewById(R.id.videoView);

		controlContainer = (FrameLayout) findViewById(R.id.controlContainer);
		loadingView = (LinearLayout) findViewById(R.id.loadingData);

		contentContainer = (LinearLayout) findViewById(R.id.video_detail_activity_segment_content_fragment);
		contentVideoFrame = (FrameLayout) findViewById(R.id.contentVideo);

		titleLayout = (LinearLayout) findViewById(R.id.title_layout);
		titleText = titleLayout
				.findViewById(R.id.video_detail_activity_tv_title);
		episodeText = titleLayout
				.findViewById(R.id.video_detail_activity_tv_episode);

		returnButton = (ImageView) findViewById(R.id.head_return);
		returnButton.setOnClickListener(new ReturnClickListener(this));

		playButton = (ImageView) findViewById(R.id.head_play_all);
		playButton.setOnClickListener(new PlayToggleClickListener(this));

		fullscreenButton = (ImageView) findViewById(R.id.fullscreenBtn);
		fullscreenButton.setOnClickListener(new FullscreenClickListener(this));

		startTimeText = (TextView) findViewById(R.id.startTime);
		timeSeekbar = (SeekBar) findViewById(R.id.timeSeekbar);
		endTimeText = (TextView) findViewById(R.id.endTime);

		videoView.setOnErrorListener(this);
		videoView.setOnPreparedListener(this);
		videoView.setOnTouchListener(this);

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
		// Uses the shorter side, as the swap below does, e.g. 1080 * 9 / 16 = 607 after integer
		// truncation.
		fixedHeight = Math.min(screenWidth, screenHeight) * 9 / 16;

		// E.g. a 1920 x 1080 landscape reading becomes width 1080, height 1920.
		if (screenWidth > screenHeight) {
			int temp = screenWidth;
			screenWidth = screenHeight;
			screenHeight = temp;
		}

		videoView.setVideoSize(screenWidth, fixedHeight);

		// Expects intent extras holding a "Movie" parcelable plus "seriesName" and "seriesAlias"
		// strings.
		movie = getIntent().getExtras().getParcelable("Movie");
		seriesName = getIntent().getExtras().getString("seriesName");
		seriesAlias = getIntent().getExtras().getString("seriesAlias");

		// Without a movie, nothing plays until the series fragment reports a selection.
		if (movie != null) {
			Uri uri = Uri.parse(movie.getUrl());
			videoView.setVideoURI(uri);
			Log.d("-----Streamming URL:-----", movie.getUrl());
			showLoading();
			loadRecommendations(movie);

		}
		// Runs after the movie branch, so even a movie from the intent shows episode "0" until
		// onMovieLoaded or onMovieSelected sets it.
		setTitles(seriesName, "0");

		videoView.requestFocus();
		videoView.setKeepScreenOn(true);

		// Wired on a fresh start only: the fragment loads the series by alias and reports movies
		// back here.
		if (savedInstanceState == null) {
			seriesDetailFragment = (SeriesDetailFragment) getSupportFragmentManager()
					.findFragmentById(R.id.seriesDetailFragment);
			seriesDetailFragment.setSelectionListener(this);
			seriesDetailFragment.setSeriesAlias(seriesAlias);
			seriesDetailFragment.reload();
		}

		adView = (AdView) findViewById(R.id.adView);
		// PlayerAdListener pauses playback while an ad is open or has left the app, and resumes it
		// when the ad closes.
		adView.setAdListener(new PlayerAdListener(this));
		// Create an ad request.

		AdRequest adRequest = new AdRequest.Builder().build();

		// Start loading the ad in the background.
		adView.loadAd(adRequest);

		// Tracker
		MyApplication application = (MyApplication) getApplication();
		Tracker tracker = application.getTracker(TrackerName.APP_TRACKER);
		tracker.setScreenName(this.getClass().getName());
		tracker.send(new HitBuilders.AppViewBuilder().build());

	}

	/** Called when the activity is about to be destroyed. */
	@Override
	protected void onDestroy() {
		adView.destroy();
		// Else the progress timer would tick on for the rest of the video.
		if (progressTimer != null) {
			progressTimer.cancel();
		}
		super.onDestroy();

	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		return false;
	}

	@Override
	protected void onPause() {
		adView.pause();
		super.onPause();

	}

	/** Called when MediaPlayer is ready */
	@Override
	public void onPrepared(MediaPlayer mp) {
		// Captured before togglePlayback at the end, which applies this size to the view.
		videoWidth = mp.getVideoWidth();
		videoHeight = mp.getVideoHeight();
		playButton.setImageResource(R.drawable.bt_lockscreen_pause_nor);

		finished = false;

		mp.setOnVideoSizeChangedListener(new VideoSizeListener(this));

		mp.setOnBufferingUpdateListener(new BufferingListener(this));

		mp.setOnSeekCompleteListener(new SeekCompleteListener(this));

		// Touch seeking is enabled only now, once a duration exists to scale the seek.
		timeSeekbar.setOnTouchListener(new SeekTouchListener(this));

		int duration = videoView.getDuration();
		int progress = videoView.getCurrentPosition();

		timeSeekbar.setProgress(progress);
		// Runs for the whole duration; on finish it rewinds through resetPlayback.
		progressTimer = new ProgressTimer(this, duration);

		startTimeText.setText(formatTime(progress));

		endTimeText.setText(formatTime(videoView.getDuration()));
		// Message 3 hides the loading view and controls after 500 ms.
		playerHandler.sendEmptyMessageDelayed(3, 500);
		playerHandler.sendEmptyMessageDelayed(2, 100);
		togglePlayback(true);
	}

	@Override
	protected void onResume() {
		super.onResume();
		adView.resume();

	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// On a tap, hidden controls appear and message 1 is queued to hide them after 2000 ms;
		// visible controls hide at once.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (!this.controlsVisible) {
				this.controlsVisible = true;
				controlContainer.setVisibility(View.VISIBLE);
				playerHandler.sendEmptyMessageDelayed(1, 2000);
			} else {
				// Drops the pending auto-hide, so the loading view's message 3 still runs.
				playerHandler.removeMessages(1);
				hideControls();
			}
		}

		return false;
	}
}
