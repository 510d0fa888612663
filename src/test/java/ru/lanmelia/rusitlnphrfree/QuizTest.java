/*
 * Robolectric tests for the three-choice quiz through Bank1, with one shutdown check on Family1.
 * Rounds are random, so the tests read dealt to learn which buttons are right and use the button
 * helper to deal again until the kind of answer they need appears. The tests check how answers are
 * scored, coloured and spoken, the total and grade text, including the 40% boundary, and the
 * direction the checkbox sets.
 */
package ru.lanmelia.rusitlnphrfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.speech.tts.TextToSpeech;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

	static int background(Button button) {
		// Gives the resource id the button background was made from, to compare with lightgreen or
		// lightred.
		return shadowOf(button.getBackground()).getCreatedFromResId();
	}

	static String text(android.app.Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** Deals rounds until one has a button that is right (wanted) or wrong, and gives its index. */
	static int button(Bank1 quiz, boolean right) {
		// Presses play to deal new rounds until a wanted button turns up. Since deal copies
		// dealt[3] from one of the three buttons, a right button exists in every round. A wrong
		// one needs a round where the buttons hold different entries.
		while (true) {
			for (int b = 0; b < 3; b++) {
				// Compares entry indexes, just as answer does, so a button that drew the same
				// entry as the question also counts as right.
				if ((quiz.dealt[b] == quiz.dealt[3]) == right) {
					return b;
				}
			}
			quiz.findViewById(R.id.play).performClick();
		}
	}

	@Test
	public void bankCardsNextStartsTheBankQuiz() {
		Bank2 cards = Robolectric.setupActivity(Bank2.class);
		cards.findViewById(R.id.next).performClick();
		assertEquals(Bank1.class.getName(), MenuTest.started(cards));
	}

	@Test
	public void aRightAnswerCountsOnceTurnsGreenAndIsSpokenAWrongOneTurnsRed() {
		Bank1 quiz = Robolectric.setupActivity(Bank1.class);
		int target = quiz.dealt[3];
		// The first deal is unchecked, so textView1 holds the Italian, a newline and the
		// transliteration.
		assertEquals(Bank2.names[target] + "\n" + Bank2.rus[target], text(quiz, R.id.textView1));

		int right = button(quiz, true);
		// target is read again because button may have dealt new rounds.
		target = quiz.dealt[3];
		Button rightButton = quiz.buttons[right];
		assertEquals(Bank2.cemyilmaz[target], rightButton.getText().toString());
		rightButton.performClick();
		rightButton.performClick();
		// flag is already 1 after the first click, so the repeat click and the click on another
		// button do not count.
		quiz.buttons[(right + 1) % 3].performClick();

		assertEquals(R.drawable.lightgreen, background(rightButton));
		assertEquals(1, quiz.dogru);
		assertEquals(0, quiz.yanlis);
		// total is a float, so the label shows "1.0" and not "1".
		assertEquals("  Всего: 1.0", text(quiz, R.id.textView2));
		assertEquals(Bank2.cemyilmaz[target] + "\n" + Bank2.names[target] + "\nРезультат: 100.0% верно.Отличный",
				text(quiz, R.id.textView1));
		TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
		assertEquals(Bank2.names[target], shadowOf(tts).getLastSpokenText());

		// play resets flag and deals again. The checkbox is untouched, so the round is unchecked.
		quiz.findViewById(R.id.play).performClick();
		int wrong = button(quiz, false);
		target = quiz.dealt[3];
		quiz.buttons[wrong].performClick();

		assertEquals(R.drawable.lightred, background(quiz.buttons[wrong]));
		assertEquals(1, quiz.yanlis);
		assertEquals("  Всего: 2.0", text(quiz, R.id.textView2));
		// 50% lies in one band only
		assertEquals(Bank2.cemyilmaz[target] + "\n" + Bank2.names[target] + "\nРезультат: 50.0% верно.Средний",
				text(quiz, R.id.textView1));
	}

	@Test
	public void gradeBandsMeetAndTheLaterOneWins() {
		Bank1 quiz = Robolectric.setupActivity(Bank1.class);
		// 2 right of 5 is exactly 40%, the end of "Слабый" and the start of "Средний".
		boolean[] answers = { true, true, false, false, false };
		for (boolean right : answers) {
			// Pressing play before every answer resets flag, so all five answers count: 2 of 5
			// gives 40.0.
			quiz.findViewById(R.id.play).performClick();
			quiz.buttons[button(quiz, right)].performClick();
		}
		// The message argument prints the actual text if the check fails.
		assertTrue(text(quiz, R.id.textView1), text(quiz, R.id.textView1).endsWith("40.0% верно.Средний"));
	}

	@Test
	public void checkedQuizAsksTheRussianWithItalianOnTheButtons() {
		Bank1 quiz = Robolectric.setupActivity(Bank1.class);
		// The click changes only the label. The deal that follows passes isChecked() as true.
		quiz.findViewById(R.id.checkBox1).performClick();
		assertEquals("ru", text(quiz, R.id.checkBox1));

		quiz.findViewById(R.id.play).performClick();

		for (int b = 0; b < 3; b++) {
			assertEquals(Bank2.names[quiz.dealt[b]], quiz.buttons[b].getText().toString());
		}
		assertEquals(Bank2.cemyilmaz[quiz.dealt[3]], text(quiz, R.id.textView1));
	}

	@Test
	public void leavingShutsTheSpeechDown() {
		// Family1 goes through TopicScreen.onDestroy, so its TextToSpeech must end up shut down.
		Robolectric.buildActivity(Family1.class).setup().destroy();
		assertTrue(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).isShutdown());
	}
}
