package ru.lanmelia.rusitlnphrfree;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start example: launches MainActivity in Robolectric and prints its menu rows.
 * Run it with: mvn -B -q test -Dtest=StartMenu
 */
@RunWith(RobolectricTestRunner.class)
public class StartMenu {

	@Test
	public void start() {
		ListView lvMain = (ListView) Robolectric.setupActivity(MainActivity.class).findViewById(R.id.lvMain);
		for (int i = 0; i < lvMain.getAdapter().getCount(); i++) {
			System.out.println(lvMain.getAdapter().getItem(i));
		}
	}
}
