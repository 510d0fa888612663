package ru.lanmelia.rusitlnphrfree;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Common extends Activity implements
		TextToSpeech.OnInitListener {

	/**
	 * rus, names and namesr are parallel: entry i in each is the same phrase. All three must stay
	 * the same length, because size comes from rus and the loops index names and namesr with that
	 * bound.
	 */
	final String[] rus = { "Куа’ндо?", "Перке'?", "До’вэ?", "Ки?",
			"Ке ко’за?", "Ко’ме?", "Ску’ро/а", "Н. э.’ро/а",
			"Кья’ро/а", "Вио’ла", "Гри’джо/а", "Аранчо’не",
			"Ро’за", "Блу", "Марро’ н. э.", "Ро’ссо/а", "Джа’лло/а",
			"Ве’рдэ", "Бья’нко/а", "Адзу’рро/а", "Туо/туа", "Ло’ро",
			"Мио/миа", "Ту", "Луй- лей", "Ной", "Вой", "Ио",
			"Ску’зи", "Гра’цие", "Прэ’го/пер фаво’рэ",
			"Ми пья’че", "Нон ми пья’че", "Си", "Но", "Ва бе’не",
			"Дакко’рдо", "Синьори’на", "Бамби’но", "Синьо’рэ",
			"Синьо’ра" };

	String[] names = { "Когда?", "Почему?", "Где?", "Кто?", "Что?", "Как?",
			"Тёмный/ая", "Чёрный/ая", "Светлый/ая", "Фиолетовый/ая",
			"Серый", "Оранжевый/ая", "Розовый/ая", "Синий/ая",
			"Коричневый/ая", "Красный/ая", "Жёлтый/ая",
			"Зелёный/ая", "Белый/ая", "Голубой/ая", "Твой/твоя",
			"Они", "Мой/моя", "Ты", "Он-она", "Мы", "Вы", "Я",
			"Извините", "Спасибо", "Пожалуйста", "Мне нравится",
			"Мне не нравится", "Да", "Нет", "Хорошо",
			"Согласен/на", "Девушка", "Ребёнок", "Мужчина",
			"Женщина" };

	String[] namesr = { "Quando?", "Perche?", "Dove?", "Chi?", "Che cosa?", "Come?",
			"Scuro(a)", "Nero(a)", "Chiaro(a)", "Viola", "Grigio(a)",
			"Arancione", "Rosa", "Blu", "Marrone", "Rosso(a)",
			"Giallo(a)", "Verde", "Bianco(a)", "Azzurro(a)", "Tuo(tua)", "Loro",
			"Mio(mia)", "Tu", "Lui \u2014 lei", "Noi", "Voi", "Io", "Scusi",
			"Grazie", "Prego(per favore)", "Mi piace",
			"Non mi piace", "Si", "No", "Va bene", "D\u2019accordo",
			"Signorina", "Bambino", "Signore", "Signora" };
	/**
	 * These keys are matched by position to tvText, tvText1 and tvText2 in the from/to arrays
	 * below.
	 */
	final String ATTRIBUTE_NAME_TEXT = "text";
	final String ATTRIBUTE_NAME_TEXT1 = "checked";
	final String ATTRIBUTE_NAME_TEXT2 = "checkefd";
	

	private TextToSpeech textToSpeech;
	/*
	 * This Variable contain information
	 * whether music is playing, or not
	 */
	int playState =0;
	/*
	 * This Variable will help us to play each file
	 * one after another, when playing mode is on
	 */
	int nextIndex =0;
	/*
	 * When this is equals to 1, that means
	 * Playing Mode is on
	 *
	 */
	int autoPlay=1;
	MediaPlayer mp;
	ArrayAdapter<String> adapter;
	InterstitialAd mInterstitialAd;
	ListView lvMain;
	View footer1;
	int navigationCount=0;
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent e) {
		 if (keyCode == KeyEvent.KEYCODE_BACK) {	
			 // Adding 2 keeps navigationCount above 1, so any pending chained playback pauses.
			 navigationCount+=2; 
			 Intent i = new Intent();
			 i.setClass(getApplicationContext(),MainActivity.class);
			 startActivity(i);
			 showInterstitial();
		 }
		
		// The back key is still passed on, so the default handling runs after MainActivity is
		// started.
		return super.onKeyDown(keyCode, e);
		}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		final ImageButton next = (ImageButton) findViewById(R.id.next);
		final ImageButton play = (ImageButton) findViewById(R.id.play);
		final ImageButton back = (ImageButton) findViewById(R.id.back);
		final TextView text = (TextView) findViewById(R.id.textView2);

		textToSpeech = new TextToSpeech(this, this);
		/*
		 * Here we set up the interstitial ad
		 */
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
		AdRequest adRequest = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequest);
		mInterstitialAd.setAdListener(new AdListener() {
			public void onAdLoaded() {
			}
		});
		text.setBackgroundResource(R.drawable.blue);
		text.setText("Русско-итальянский разговорник");
		
		size = rus.length;
	
		ArrayList<Map<String, Object>> data = new ArrayList(
				rus.length);
		
		Map<String, Object> m;
		for (int i = 0; i < rus.length; i++) {
			m = new HashMap<String, Object>();
			m.put(ATTRIBUTE_NAME_TEXT, names[i]);
			m.put(ATTRIBUTE_NAME_TEXT1, namesr[i]);
			m.put(ATTRIBUTE_NAME_TEXT2, rus[i]);
				
			data.add(m);
		}
		
		// массив имен атрибутов, из которых будут читаться данные
		String[] from = { ATTRIBUTE_NAME_TEXT, ATTRIBUTE_NAME_TEXT1, ATTRIBUTE_NAME_TEXT2};
		// массив ID View-компонентов, в которые будут вставлять данные
		int[] to = { R.id.tvText, R.id.tvText1, R.id.tvText2};
		
		// создаем адаптер
		SimpleAdapter sAdapter = new SimpleAdapter(this, data,
				R.layout.item, from, to);
				
		// определяем список и присваиваем ему адаптер
		lvMain = (ListView) findViewById(R.id.lvMain);
		lvMain.setAdapter(sAdapter);
		lvMain.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			
			public void onItemClick(AdapterView<?> parent, View itemClicked,
					int position, long id) {
				text.setText("Русско-итальянский разговорник");
				navigationCount = 1;
				autoPlay = 0;
				textToSpeech.setSpeechRate(0.8f);
				// SimpleAdapter reports each row's id as its position, so id indexes the same
				// parallel arrays that built the row.
				// QUEUE_ADD appends to speech already queued instead of cutting it off.
				textToSpeech.speak(namesr[(int) id], TextToSpeech.QUEUE_ADD, null);
				// This local player shadows the field mp, so the play/pause button does not
				// control it. gListener releases it when it finishes.
				MediaPlayer mp = MediaPlayer.create(Common.this, R.raw.sound2);
				mp.setOnCompletionListener(gListener);
				navigationCount = 0;
				play.setImageResource(R.drawable.play);
				playState = 0;
				
				
				mp.start();

				

			}

			
		});

		next.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				navigationCount+=2;
				 Intent i = new Intent();
				 i.setClass(getApplicationContext(),Common2.class);
				 startActivity(i);
				 showInterstitial();
			}
		});

		mp = MediaPlayer.create(this, R.raw.sound1);

		play.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				autoPlay = 1;

				if (mp != null) {
					mp.setOnCompletionListener(mListener);
				}

				// playState 1 means sequential playback is running. Otherwise playback continues
				// from the current nextIndex.
				if (playState == 1) {
					/*
					 * If playing then, pause
					 */
					mp.pause();
					play.setImageResource(R.drawable.play);

					/* play state is equals to 0, means pause * */
					playState = 0;
				} else {
					startNextFile();
				}

			}
		});

		back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				 navigationCount+=2; 
				 Intent i = new Intent();
				 i.setClass(getApplicationContext(),MainActivity.class);
				 startActivity(i);
				 showInterstitial();	
			}
		});
	}

	

	int size;

	/*
	 * Listener is attached to mp, and if the music ends, then
	 * it will call to function each time, so we will start next song, which
	 * is inside Raw folder
	 * 
	 */
	int index;
	MediaPlayer.OnCompletionListener mListener = new MediaPlayer.OnCompletionListener() {
		public void onCompletion(MediaPlayer moosie) {
			/**
			 * This is getting called each time, when last sound ends;
			 */
			moosie.release();
			startNextFile();
		}
	};
	
	/*
	 * Listener is attached to the player of a single clicked item; when the
	 * sound ends, it releases the player and resets the play state
	 * 
	 */
	
	MediaPlayer.OnCompletionListener gListener = new MediaPlayer.OnCompletionListener() {
		public void onCompletion(MediaPlayer moosie) {
			moosie.release();
			playState = 0;
			autoPlay=1;
		}
	};

	/*
	 * This function is running each time when one file is played, then we read
	 * Next file, as long as that file index is less than size
	 * 
	 */
	private void startNextFile() {
		// An item click sets autoPlay to 0, so a completion from the sequential chain stops here.
		// gListener sets it back to 1 when the clicked sound ends.
		if (nextIndex <= size - 1 && autoPlay == 1) {
			TextView text = (TextView) findViewById(R.id.textView2);
			ImageButton play = (ImageButton) findViewById(R.id.play);
			if (mp != null) mp.release();
			mp = MediaPlayer.create(Common.this, R.raw.sound2);
			mp.start();
			textToSpeech.setSpeechRate(0.8f);
			textToSpeech.speak(namesr[nextIndex], TextToSpeech.QUEUE_ADD, null);

			text.setText(namesr[nextIndex]+'\n'+names[nextIndex]+'\n'+rus[nextIndex]);
			
			nextIndex++;
			play.setImageResource(R.drawable.pause);

			// mListener releases the finished player and calls back here, chaining one phrase
			// after another.
			mp.setOnCompletionListener(mListener);

			playState = 1;

			// nextIndex was already advanced, so this fires right after the last phrase starts.
			// With 41 phrases, index 40 plays and becomes 41, which is greater than 40. Resetting
			// to 0 and clearing autoPlay makes the next press of play start again from the first
			// phrase.
			if (nextIndex > size - 1) {
				/* we have finished the last file */
				autoPlay = 0;
		
				nextIndex = 0;
				
				play.setImageResource(R.drawable.play);

				/* when playState is equals to 0, means pause * */
				playState = 0;
			}

			// Navigation handlers add 2, so a completion that arrives after leaving this screen
			// pauses the player it just started instead of running on.
			if (navigationCount > 1) {
				mp.pause();				
				textToSpeech.stop();
			}

		}

	}
	
	
	//**** Initialising the TTS object.

	@Override
	protected void onResume() {
		super.onResume();
		navigationCount = 0;
	}

	@Override
	protected void onDestroy() {
		textToSpeech.shutdown();
		if (mp != null) mp.release();
		super.onDestroy();
	}

	@Override
	public void onInit(int status) {

		if (status == TextToSpeech.SUCCESS) {

			// Italian is set because the spoken text is namesr.
			int result = textToSpeech.setLanguage(Locale.ITALIAN);

			if (result == TextToSpeech.LANG_MISSING_DATA
					|| result == TextToSpeech.LANG_NOT_SUPPORTED) {
				Log.e("error", "This Language is not supported");
			}

		} else
			Log.e("error", "Initilization Failed!");

	}
	
	//show Interstitial
	private void showInterstitial() {
	    // The ad is loaded only once, in onCreate. If it has not finished loading, nothing is
	    // shown.
	    if (mInterstitialAd.isLoaded()) {
	      mInterstitialAd.show();
	    }
	  }

}
