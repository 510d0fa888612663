/*
 * Launches Restoran2 under Robolectric, clicks its checkBox1 and random views, and checks the text
 * each step leaves in checkBox1 and then in sifat.
 */
package ru.lanmelia.rusitlnphrfree;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Restoran2Test {

	@Test
	public void restaurantCardsSpeakRussianLabels() {
		Restoran2 cards = Robolectric.setupActivity(Restoran2.class);
		cards.findViewById(R.id.checkBox1).performClick();
		assertEquals("ru", ((TextView) cards.findViewById(R.id.checkBox1)).getText().toString());

		// The random click comes after the checkbox click, so sifat's text is checked in the state
		// that first click left.
		cards.findViewById(R.id.random).performClick();
		assertEquals("Ответ", ((TextView) cards.findViewById(R.id.sifat)).getText().toString());
	}
}
