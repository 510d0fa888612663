/*
 * Robolectric tests for the phrase list screens, mainly Bank, plus Color and Taksi. They cover the
 * rows the adapter builds, speaking a tapped row, and the play-through. The play-through runs by
 * MediaPlayer completion: each finished sound starts the next phrase. The tests make every sound
 * last 300 ms and advance the main looper's clock, so a chosen number of completions fire. The
 * phrase shown in textView2, the last text spoken and the play button's image reveal how far
 * playback has got.
 */
package ru.lanmelia.rusitlnphrfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class ListTest {

	@Before
	public void soundsLast300ms() {
		// Each MediaPlayer reports a 300 ms sound. Idling 400 ms therefore ends exactly one sound
		// and starts the next.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(300, 0));
	}

	static String spoken() {
		// Gives the last text passed to the most recently created TextToSpeech. CardsTest uses it
		// too.
		return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText();
	}

	static String shown(Bank list) {
		return ((TextView) list.findViewById(R.id.textView2)).getText().toString();
	}

	static int playImage(Bank list) {
		// getCreatedFromResId gives the drawable's resource id, so it can be compared with
		// R.drawable.play or R.drawable.pause.
		return shadowOf(((ImageButton) list.findViewById(R.id.play)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void bankCardsBackStartsTheBankList() {
		Bank2 cards = Robolectric.setupActivity(Bank2.class);
		cards.findViewById(R.id.back).performClick();
		assertEquals(Bank.class.getName(), MenuTest.started(cards));
	}

	@Test
	public void bankListsBankCardsPhrasesAndATapSpeaksTheRowsItalian() {
		Bank list = Robolectric.setupActivity(Bank.class);
		ListView lvMain = (ListView) list.findViewById(R.id.lvMain);
		// Expects one row per Bank2 phrase, 19 in all. Each item is the map that phraseAdapter
		// builds, with the Russian under "text".
		assertEquals(19, lvMain.getAdapter().getCount());
		Map<?, ?> row = (Map<?, ?>) lvMain.getAdapter().getItem(3);
		assertEquals(Bank2.cemyilmaz[3], row.get("text"));

		// The row's id indexes names, so the Italian of phrase 3 is spoken. The click also sets
		// autoPlay to 0 and restores the play icon.
		lvMain.performItemClick(null, 3, 3);

		assertEquals(Bank2.names[3], spoken());
		assertEquals(R.drawable.play, playImage(list));
	}

	@Test
	public void playShowsEachPhraseInTurnAndStopsAfterTheLast() {
		Bank list = Robolectric.setupActivity(Bank.class);
		list.findViewById(R.id.play).performClick();
		assertEquals(Bank2.names[0] + "\n" + Bank2.cemyilmaz[0] + "\n" + Bank2.rus[0], shown(list));
		assertEquals(R.drawable.pause, playImage(list));

		// The first 300 ms sound ends within 400 ms, and mListener's startNextFile then shows and
		// speaks phrase 1.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
		assertEquals(Bank2.names[1] + "\n" + Bank2.cemyilmaz[1] + "\n" + Bank2.rus[1], shown(list));
		assertEquals(Bank2.names[1], spoken());

		// 19 sounds of 300 ms take 5.7 s, so 30 s reaches the last phrase. startNextFile then
		// resets nextIndex to 0 and sets autoPlay to 0, which brings back the play icon and makes
		// the next press start again at phrase 0.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
		assertEquals(Bank2.names[18], spoken());
		assertEquals(R.drawable.play, playImage(list));
		list.findViewById(R.id.play).performClick();
		assertEquals(Bank2.names[0], spoken());
	}

	@Test
	public void playWhileRunningPauses() {
		Bank list = Robolectric.setupActivity(Bank.class);
		list.findViewById(R.id.play).performClick();
		// The second press pauses mp while playState is 1. A paused player never completes, so a
		// second later phrase 0 is still the last one spoken.
		list.findViewById(R.id.play).performClick();
		assertEquals(R.drawable.play, playImage(list));

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(Bank2.names[0], spoken());
	}

	@Test
	public void playRunsThroughWhenTheFirstSoundCannotBeMade() {
		int[] made = { 0 };
		// The first media request returns null, so the first sound cannot be made. Later requests
		// get 300 ms sounds, and the test expects phrase 1 to be reached anyway.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> made[0]++ == 0 ? null : new ShadowMediaPlayer.MediaInfo(300, 0));
		Color list = Robolectric.setupActivity(Color.class);
		list.findViewById(R.id.play).performClick();

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
		assertEquals(list.namesr[1], spoken());
	}

	@Test
	public void playReleasesTheFirstAndThePausedPlayer() {
		Color list = Robolectric.setupActivity(Color.class);
		// mp is read right after setup, before play is pressed. Both it and the player paused by
		// the second press are expected to be released, in state END, after the third press.
		MediaPlayer first = list.mp;
		list.findViewById(R.id.play).performClick();
		list.findViewById(R.id.play).performClick();
		MediaPlayer paused = list.mp;
		list.findViewById(R.id.play).performClick();

		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(paused).getState());
	}

	@Test
	public void afterNextAndBackPlayRunsThroughAgain() {
		ActivityController<Taksi> controller = Robolectric.buildActivity(Taksi.class).setup();
		Taksi list = controller.get();
		list.findViewById(R.id.next).performClick();
		// The next click leaves the screen. Running the lifecycle back through resume must let the
		// following play press run through again.
		controller.pause().stop().restart().start().resume();
		list.findViewById(R.id.play).performClick();

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
		assertEquals(list.namesr[1], spoken());
	}

	@Test
	public void leavingShutsTheSpeechDown() {
		// Destroying a list screen must shut down its TextToSpeech, just as the card and quiz
		// tests check.
		Robolectric.buildActivity(Color.class).setup().destroy();
		assertTrue(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).isShutdown());
	}
}
