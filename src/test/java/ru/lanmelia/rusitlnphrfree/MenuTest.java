/*
 * Robolectric tests for the start menu: tapping a row must start the activity at the same
 * position, and the last row must open Weather, whose button sends a view intent to a store page.
 */
package ru.lanmelia.rusitlnphrfree;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	static String started(android.app.Activity from) {
		// Gives the class name of the next activity this screen started. The card, list and quiz
		// tests share it.
		return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void aTapOnBankStartsTheBankList() {
		MainActivity menu = Robolectric.setupActivity(MainActivity.class);
		ListView lvMain = (ListView) menu.findViewById(R.id.lvMain);
		// Position 14 in the titles array is "Банк", so the row and the Bank class must line up.
		assertEquals("Банк", lvMain.getAdapter().getItem(14));

		lvMain.performItemClick(null, 14, 14);

		assertEquals(Bank.class.getName(), started(menu));
	}

	@Test
	public void theLastRowOpensWeatherWhoseButtonViewsTheStorePage() {
		MainActivity menu = Robolectric.setupActivity(MainActivity.class);
		ListView lvMain = (ListView) menu.findViewById(R.id.lvMain);
		// Position 17 is the last row.
		lvMain.performItemClick(null, 17, 17);
		assertEquals(Weather.class.getName(), started(menu));

		Weather pro = Robolectric.setupActivity(Weather.class);
		// buton1 is spelled as in the layout. The test expects it to send an ACTION_VIEW intent.
		pro.findViewById(R.id.buton1).performClick();

		Intent store = shadowOf(pro).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=ru.lanmelia.ruenglsphr", store.getDataString());
	}
}
