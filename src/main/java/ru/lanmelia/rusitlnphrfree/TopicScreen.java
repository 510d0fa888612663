package ru.lanmelia.rusitlnphrfree;

import android.app.Activity;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.util.Log;

import java.util.Locale;

/**
 * A screen of one topic, TopicList or TopicQuiz, fed by the arrays of the topic's card screen.
 */
public abstract class TopicScreen extends Activity implements TextToSpeech.OnInitListener {

	/**
	 * Parallel arrays of the card screen: rus is the transliteration, names the Italian and
	 * cemyilmaz the Russian of the same phrase.
	 */
	final String[] rus, names, cemyilmaz;
	final Class<?> cards;
	TextToSpeech textToSpeech;

	TopicScreen(String[] rus, String[] names, String[] cemyilmaz, Class<?> cards) {
		this.rus = rus;
		this.names = names;
		this.cemyilmaz = cemyilmaz;
		this.cards = cards;
	}

	void open(Class<?> screen) {
		Intent i = new Intent();
		i.setClass(getApplicationContext(), screen);
		startActivity(i);
	}

	@Override
	protected void onDestroy() {
		textToSpeech.shutdown();
		super.onDestroy();
	}

	/**
	 * Only the Italian is spoken.
	 */
	@Override
	public void onInit(int status) {
		if (status == TextToSpeech.SUCCESS) {
			int result = textToSpeech.setLanguage(Locale.ITALIAN);
			if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
				Log.e("error", "This Language is not supported");
			}
		} else {
			Log.e("error", "Initilization Failed!");
		}
	}
}
