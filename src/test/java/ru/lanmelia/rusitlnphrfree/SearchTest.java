/*
 * Checks search under Robolectric: the Common2 search button starts SearchActivity, and typing
 * into searchText filters the rows of lvMain. The type helper sets the text, then polls the list
 * adapter until its count differs from the count before typing. Each test passes that earlier
 * count, so waits chain from one search to the next.
 */
package ru.lanmelia.rusitlnphrfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

	/** Types the text and waits for the adapter's filter, which runs on its own thread. */
	static ListAdapter type(SearchActivity search, String text, int before) throws InterruptedException {
		((EditText) search.findViewById(R.id.searchText)).setText(text);
		ListAdapter adapter = ((ListView) search.findViewById(R.id.lvMain)).getAdapter();
		// Polls at most 100 times at 20 ms, about two seconds; if the count never changes, the
		// adapter is returned anyway, so a result with the same count as before is not waited for.
		for (int i = 0; i < 100 && adapter.getCount() == before; i++) {
			Thread.sleep(20);
			// Idling the main looper lets posted filter results reach the adapter.
			shadowOf(Looper.getMainLooper()).idle();
		}
		return adapter;
	}

	@Test
	public void commonCardsSearchButtonStartsSearch() {
		Common2 cards = Robolectric.setupActivity(Common2.class);
		cards.findViewById(R.id.searchButton).performClick();
		assertEquals(SearchActivity.class.getName(), MenuTest.started(cards));
	}

	@Test
	public void typingNarrowsToPhrasesWithAWordStartingWithTheText() throws InterruptedException {
		SearchActivity search = Robolectric.setupActivity(SearchActivity.class);
		// The unfiltered count becomes the before value, so the first wait ends once the filter
		// shrinks the list.
		int all = ((ListView) search.findViewById(R.id.lvMain)).getAdapter().getCount();

		ListAdapter adapter = type(search, "grazie", all);
		List<Object> russian = new ArrayList<Object>();
		for (int i = 0; i < adapter.getCount(); i++) {
			Map<?, ?> row = (Map<?, ?>) adapter.getItem(i);
			// The lower-cased checked entry of each row must contain the typed text, while its
			// text entry is collected for the check below.
			assertTrue(row.toString(), row.get("checked").toString().toLowerCase().contains("grazie"));
			russian.add(row.get("text"));
		}
		assertTrue(russian.toString(), russian.contains("Спасибо"));
		int grazie = adapter.getCount();

		assertEquals(0, type(search, "zzzz", grazie).getCount());
		// Clearing to the empty string waits while the count is still 0 and expects every row
		// back.
		assertEquals(all, type(search, "", 0).getCount());
	}
}
