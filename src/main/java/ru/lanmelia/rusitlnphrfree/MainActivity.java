/*
 * Shows the start menu as a list of eighteen topic titles and, on a tap, starts the activity at
 * the same position in the parallel activities array. The row position is the only link between
 * the two arrays, so adding, removing or reordering a title needs the same change in activities.
 * The last row opens Weather instead of a phrase topic.
 */
package ru.lanmelia.rusitlnphrfree;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * The start screen: a menu of the topics and the pro screen. A tap starts the row's activity.
 */
public class MainActivity extends Activity {

	final String[] topics = { "Приветствия", "Разговор", "О себе", "Семья", "Общие слова", "Числа",
			"Время", "Цвета и одежда", "Путешествие", "Граница", "Такси", "Гостиница", "Ресторан",
			"Покупки", "Банк", "Телефон", "Отдых", "Русско-английский разговорник" };

	// activities[i] is started by the row topics[i]
	final Class<?>[] activities = { Greetings.class, Conversation.class, Myself.class, Family.class,
			Common.class, Numbers.class, Time.class, Color.class, Travel.class, Border.class,
			Taksi.class, Accommodation.class, Restoran.class, Shopping.class, Bank.class,
			Telefon.class, Rest.class, Weather.class };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu);

		ListView lvMain = (ListView) findViewById(R.id.lvMain);
		// simple_list_item_1 shows each title in one TextView, and the adapter keeps the array
		// order, so row 14 shows "Банк".
		lvMain.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, topics));
		lvMain.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View itemClicked, int position, long id) {
				Intent i = new Intent();
				// For example, tapping position 14 starts Bank.class. A title without a matching
				// activities entry would throw ArrayIndexOutOfBoundsException here.
				i.setClass(getApplicationContext(), activities[position]);
				startActivity(i);
			}
		});
	}
}
