/*
 * Robolectric tests for the Bank2 card screen: revealing the hidden side of a card, scoring each
 * card once with a grade on request, and shutting speech down on destroy. They reuse the text
 * helper from QuizTest and the spoken helper from ListTest.
 */
package ru.lanmelia.rusitlnphrfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.lanmelia.rusitlnphrfree.QuizTest.text;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class CardsTest {

	@Test
	public void sifatRevealsTheOtherSideAndSpeaksTheItalian() {
		Bank2 cards = Robolectric.setupActivity(Bank2.class);
		// The test treats rNumber minus one as the index of the phrase on the current card.
		int shown = cards.rNumber - 1;
		assertEquals(Bank2.cemyilmaz[shown], text(cards, R.id.textView1));

		cards.findViewById(R.id.sifat).performClick();

		assertEquals(Bank2.names[shown] + "\n" + Bank2.rus[shown], text(cards, R.id.sifat));
		assertEquals(Bank2.names[shown], ListTest.spoken());

		// Once the box is checked, the test expects a new card to show the Italian and
		// transliteration, while sifat reveals the Russian.
		cards.findViewById(R.id.checkBox1).performClick();
		cards.findViewById(R.id.random).performClick();
		shown = cards.rNumber - 1;
		assertEquals(Bank2.names[shown] + "\n" + Bank2.rus[shown], text(cards, R.id.textView1));
		cards.findViewById(R.id.sifat).performClick();
		assertEquals(Bank2.cemyilmaz[shown], text(cards, R.id.sifat));
	}

	@Test
	public void eachPhraseScoresOnceAndResultShowsTheGrade() {
		Bank2 cards = Robolectric.setupActivity(Bank2.class);
		String card = text(cards, R.id.textView1);
		cards.findViewById(R.id.result).performClick();
		// no answers yet: the card stays
		assertEquals(card, text(cards, R.id.textView1));

		// The repeated dogru click and the yanlis click on the same card must leave the count at
		// 1, because each card scores once.
		cards.findViewById(R.id.dogru).performClick();
		cards.findViewById(R.id.dogru).performClick();
		cards.findViewById(R.id.yanlis).performClick();
		assertEquals("Всего: 1", text(cards, R.id.textView2));

		cards.findViewById(R.id.random).performClick();
		cards.findViewById(R.id.yanlis).performClick();
		assertEquals("Всего: 2", text(cards, R.id.textView2));

		cards.findViewById(R.id.result).performClick();
		// One right and one wrong gives 50.0%, which the test expects to be graded "Средний".
		assertEquals("Верно: 1\nНеверно: 1\nРезультат: 50.0% Верно\nСредний", text(cards, R.id.textView1));
	}

	@Test
	public void leavingShutsTheSpeechDown() {
		// setup() followed by destroy() runs onDestroy, which must shut down the most recently
		// created TextToSpeech.
		Robolectric.buildActivity(Bank2.class).setup().destroy();
		assertTrue(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).isShutdown());
	}
}
