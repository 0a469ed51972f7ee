/*
 * Drives VideoPlayerActivity for the series "Captain Comet" against the local CartoonServer. It
 * checks playback, the progress timer, the seek bar, the on-screen controls, orientation and the
 * ad. open runs before each test and leaves the first answers handled, so every test starts with
 * episode 1 in videoView. prepared registers a 120-second clip for that URL, prepares a
 * MediaPlayer on it and passes it to the activity's prepared listener, which is what starts
 * playback. Time moves only through idle, which steps the main looper, so the timer and
 * control-hiding delays are exact.
 */
package com.caldavex.hdcartoon.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.caldavex.hdcartoon.R;
import com.caldavex.hdcartoon.ServerTestBase;
import com.caldavex.hdcartoon.fragment.SeriesDetailFragment;
import com.google.android.gms.ads.AdListener;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest extends ServerTestBase {

	/**
	 * Each episode's video is this prefix plus the episode number and ".mp4"; for example, episode
	 * 3 ends in "captain-comet-3.mp4".
	 */
	private static final String VIDEO = "http://media.example/cartoon-service/video/captain-comet-";
	private ActivityController<VideoPlayerActivity> controller;
	private VideoPlayerActivity a;
	private MediaPlayer mp;

	@Before
	public void open() {
		// Requests run inside execute(): page 1, the page 2 the list's first layout asks for and
		// their answers are all handled before a test starts.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// The extras name only the series and no "Movie" is given; the first test shows that
		// episode 1 is what gets played.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class)
				.putExtra("seriesName", "Captain Comet").putExtra("seriesAlias", "captain-comet");
		controller = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup();
		a = controller.get();
		// One second of looper time lets the work posted by the answers run before any assertion.
		idle(1000);
	}

	private void prepared() throws Exception {
		String url = shadowOf(a.videoView).getVideoURIString();
		// 120_000 ms is the clip length: endTime shows it as "2:00", and the progress percentages
		// are taken from it.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(120_000, 0));
		mp = new MediaPlayer();
		mp.setDataSource(a, Uri.parse(url));
		mp.prepare();
		// The shadow VideoView keeps its own duration, so it is set to match the MediaPlayer's.
		shadowOf(a.videoView).setDuration(120_000);
		// The listener is called by hand, so tests that skip prepared() work with a player that
		// was never prepared.
		shadowOf(a.videoView).getOnPreparedListener().onPrepared(mp);
	}

	private void idle(long ms) {
		ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
	}

	private String text(int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private int icon(int id) {
		return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	private void touch(View v, float x) {
		// Only ACTION_DOWN is sent, at height 10. The x value picks the spot, which matters for
		// the seek bar.
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 10, 0));
	}

	@Test
	public void firstEpisodeLoadsAndATappedEpisodePlaysAfterRewinding() throws Exception {
		assertEquals(VIDEO + "1.mp4", shadowOf(a.videoView).getVideoURIString());
		assertEquals("Captain Comet", text(R.id.video_detail_activity_tv_title));
		assertEquals("1", text(R.id.video_detail_activity_tv_episode));
		// Both the activity and its detail fragment must have logged a screen view under the
		// "Tracker" tag.
		for (Class<?> screen : new Class<?>[] { VideoPlayerActivity.class, SeriesDetailFragment.class }) {
			assertTrue(ShadowLog.getLogsForTag("Tracker").stream()
					.anyMatch(l -> l.msg.equals("screenview " + screen.getName())));
		}
		prepared();
		a.videoView.seekTo(30_000);

		ListView list = (ListView) a.seriesDetailFragment.getView();
		// Position 2 is the third row, so the URL switches to episode 3.
		list.performItemClick(null, 2, 2);
		// Switching episodes rewinds to 0 and stops playback before the new URL is loaded. The
		// loading view stays until the next prepare.
		assertEquals(0, a.videoView.getCurrentPosition());
		assertFalse(a.videoView.isPlaying());
		assertEquals(VIDEO + "3.mp4", shadowOf(a.videoView).getVideoURIString());
		assertEquals("3", text(R.id.video_detail_activity_tv_episode));
		assertEquals(View.VISIBLE, a.loadingView.getVisibility());
		// Runs the tasks that are due now, including handling the recommendations answer.
		idle(0);
		// The recommendations (request 1) answer only as a debug toast, off here.
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void preparedPlaysAndTheTimerMovesProgressThenRewindsAtItsEnd() throws Exception {
		prepared();
		assertEquals(View.VISIBLE, a.loadingView.getVisibility());
		// 500 ms is enough for the first timer tick, which hides the loading view.
		idle(500);
		assertEquals(View.GONE, a.loadingView.getVisibility());
		assertEquals("2:00", text(R.id.endTime));
		assertTrue(a.videoView.isPlaying());
		assertEquals(R.drawable.bt_lockscreen_pause_nor, icon(R.id.head_play_all));

		a.videoView.seekTo(30_000);
		idle(500);
		// 30 000 of 120 000 ms is 25 percent.
		assertEquals(25, a.timeSeekbar.getProgress());
		assertEquals("0:30", a.startTimeText.getText().toString());

		// Idling past the whole 120 s reaches the end, where the activity rewinds to 0 and stops.
		// The bar and the time label both go back to zero.
		idle(120_000);
		assertEquals(0, a.videoView.getCurrentPosition());
		assertFalse(a.videoView.isPlaying());
		assertEquals(0, a.timeSeekbar.getProgress());
		assertEquals("0:00", a.startTimeText.getText().toString());
	}

	@Test
	public void playButtonFlipsPlaybackAndIcon() throws Exception {
		prepared();
		a.findViewById(R.id.head_play_all).performClick();
		assertFalse(a.videoView.isPlaying());
		assertEquals(R.drawable.bt_lockscreen_play_nor, icon(R.id.head_play_all));
		a.findViewById(R.id.head_play_all).performClick();
		assertTrue(a.videoView.isPlaying());
		assertEquals(R.drawable.bt_lockscreen_pause_nor, icon(R.id.head_play_all));
	}

	@Test
	public void playBeforePreparedAndPauseWhileNotPlayingDoNothing() {
		// Before prepared, the play button leaves the player stopped with the play icon, and
		// togglePlayback(false) while stopped changes nothing.
		a.findViewById(R.id.head_play_all).performClick();
		a.togglePlayback(false);
		assertFalse(a.videoView.isPlaying());
		assertEquals(R.drawable.bt_lockscreen_play_nor, icon(R.id.head_play_all));
	}

	@Test
	public void seekBarTouchSeeksHeldToBufferedPercentAndSeekEndShowsTime() throws Exception {
		prepared();
		// A 400-pixel-wide bar maps x straight to a percentage, so x 100 is 25 percent, that is 30
		// 000 ms.
		a.timeSeekbar.layout(0, 0, 400, 40);
		// The activity's buffering listener is read from the MediaPlayer by reflection, so an
		// update can be sent by hand.
		MediaPlayer.OnBufferingUpdateListener buffering = ReflectionHelpers.getField(mp, "mOnBufferingUpdateListener");
		buffering.onBufferingUpdate(mp, 50);
		assertEquals(50, a.timeSeekbar.getSecondaryProgress());

		touch(a.timeSeekbar, 100);
		assertEquals(25, a.timeSeekbar.getProgress());
		assertEquals(30_000, a.videoView.getCurrentPosition());
		// x 300 would be 75 percent, but the seek is held to the 50 percent that has buffered,
		// which is 60 000 ms.
		touch(a.timeSeekbar, 300);
		assertEquals(50, a.timeSeekbar.getProgress());
		assertEquals(60_000, a.videoView.getCurrentPosition());

		shadowOf(mp).invokeSeekCompleteListener();
		// The time label changes only once the seek completes, and 60 000 ms shows as "1:00".
		assertEquals("1:00", a.startTimeText.getText().toString());
	}

	@Test
	public void tapShowsControlsForTwoSecondsAndASecondTapHidesThem() {
		View controls = a.findViewById(R.id.controlContainer);
		touch(a.videoView, 10);
		assertEquals(View.VISIBLE, controls.getVisibility());
		// The controls stay for 2000 ms: still shown at 1900 ms, gone at 2000 ms.
		idle(1900);
		assertEquals(View.VISIBLE, controls.getVisibility());
		idle(100);
		assertEquals(View.GONE, controls.getVisibility());

		// The first tap shows the controls and the second, while they are shown, hides them again.
		touch(a.videoView, 10);
		touch(a.videoView, 10);
		assertEquals(View.GONE, controls.getVisibility());
	}

	@Test
	public void fullscreenButtonGoesLandscapeWithoutDetailsAndBack() {
		a.findViewById(R.id.fullscreenBtn).performClick();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, a.getRequestedOrientation());
		assertEquals(View.GONE, a.contentContainer.getVisibility());
		a.findViewById(R.id.fullscreenBtn).performClick();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, a.getRequestedOrientation());
		assertEquals(View.VISIBLE, a.contentContainer.getVisibility());
	}

	@Test
	public void landscapeHidesDetailsTitleAndAdAndPortraitShowsThemWithAFreshAd() {
		// The count is kept in an array so the anonymous listener can change it.
		int[] loads = { 0 };
		a.adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				loads[0]++;
			}
		});
		// Setting the qualifiers and then calling configurationChange delivers a real orientation
		// change to the activity.
		RuntimeEnvironment.setQualifiers("+land");
		controller.configurationChange();
		assertEquals(View.GONE, a.contentContainer.getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.title_layout).getVisibility());
		assertEquals(View.GONE, a.adView.getVisibility());
		// No ad is asked for while it is hidden in landscape; going back to portrait asks for
		// exactly one.
		assertEquals(0, loads[0]);

		RuntimeEnvironment.setQualifiers("+port");
		controller.configurationChange();
		assertEquals(View.VISIBLE, a.contentContainer.getVisibility());
		assertEquals(View.VISIBLE, a.findViewById(R.id.title_layout).getVisibility());
		assertEquals(View.VISIBLE, a.adView.getVisibility());
		assertEquals(1, loads[0]);
	}

	@Test
	public void videoSizeChangeAppliesAndZeroSizeIsIgnored() throws Exception {
		prepared();
		MediaPlayer.OnVideoSizeChangedListener size = ReflectionHelpers.getField(mp, "mOnVideoSizeChangedListener");
		// 640 by 360 is stored as the video size.
		size.onVideoSizeChanged(mp, 640, 360);
		assertEquals(640, a.videoWidth);
		assertEquals(360, a.videoHeight);
		// A zero width is ignored, so the earlier 640 by 360 stays.
		size.onVideoSizeChanged(mp, 0, 480);
		assertEquals(640, a.videoWidth);
		assertEquals(360, a.videoHeight);
	}

	@Test
	public void returnButtonRewindsAndFinishes() throws Exception {
		prepared();
		a.videoView.seekTo(30_000);
		// The return button rewinds and stops playback before it finishes the activity.
		a.findViewById(R.id.head_return).performClick();
		assertEquals(0, a.videoView.getCurrentPosition());
		assertFalse(a.videoView.isPlaying());
		assertTrue(a.isFinishing());
	}

	@Test
	public void backWhilePlayingStopsTheProgressTimer() throws Exception {
		prepared();
		idle(500);
		a.onBackPressed();
		// After Back and destroy, a seek must not move the bar, which shows that the timer no
		// longer runs.
		controller.pause().stop().destroy();
		a.videoView.seekTo(30_000);
		idle(1000);
		assertEquals(0, a.timeSeekbar.getProgress());
	}

	@Test
	public void leavingThroughTheAdPausesAndClosingItResumes() throws Exception {
		prepared();
		// Clicking the ad counts as leaving the activity and pauses playback. Pausing and then
		// resuming the activity starts playback again.
		a.adView.performClick();
		assertFalse(a.videoView.isPlaying());
		controller.pause().resume();
		assertTrue(a.videoView.isPlaying());
	}
}
