package ru.lanmelia.rusitlnphrfree;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;

/**
 * Search over the phrases of all topics: the list keeps the phrases that have a word starting
 * with the typed text, in Russian, Italian or transliteration.
 */
public class SearchActivity extends Activity {

	/**
	 * Each topic's Russian, Italian and transliteration arrays, from its card screen.
	 */
	final String[][][] topics = { { Greetings2.cemyilmaz, Greetings2.names, Greetings2.rus },
			{ Conversation2.cemyilmaz, Conversation2.names, Conversation2.rus },
			{ Myself2.cemyilmaz, Myself2.names, Myself2.rus },
			{ Family2.cemyilmaz, Family2.names, Family2.rus },
			{ Common2.cemyilmaz, Common2.names, Common2.rus },
			{ Numbers2.cemyilmaz, Numbers2.names, Numbers2.rus },
			{ Time2.cemyilmaz, Time2.names, Time2.rus },
			{ Color2.cemyilmaz, Color2.names, Color2.rus },
			{ Travel2.cemyilmaz, Travel2.names, Travel2.rus },
			{ Border2.cemyilmaz, Border2.names, Border2.rus },
			{ Taksi2.russianText, Taksi2.italianText, Taksi2.transliterations },
			{ Accommodation2.cemyilmaz, Accommodation2.names, Accommodation2.rus },
			{ Restoran2.cemyilmaz, Restoran2.names, Restoran2.rus },
			{ Shopping2.cemyilmaz, Shopping2.names, Shopping2.rus },
			{ Bank2.cemyilmaz, Bank2.names, Bank2.rus },
			{ Telefon2.cemyilmaz, Telefon2.names, Telefon2.rus },
			{ Rest2.cemyilmaz, Rest2.names, Rest2.rus } };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search);

		final SimpleAdapter sAdapter = TopicList.phraseAdapter(this, topics);
		((ListView) findViewById(R.id.lvMain)).setAdapter(sAdapter);

		// SimpleAdapter's own filter keeps the rows with a word that starts with the text.
		((EditText) findViewById(R.id.searchText)).addTextChangedListener(new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
				sAdapter.getFilter().filter(s);
			}

			public void afterTextChanged(Editable s) {
			}
		});
	}
}
