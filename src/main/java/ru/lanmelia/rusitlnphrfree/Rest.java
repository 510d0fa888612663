/*
 * Shows a list of 52 travel phrases, each with its Russian text, its Italian translation and a
 * Russian-letter pronunciation guide, and speaks the Italian through the text-to-speech engine.
 * Tapping a row speaks that phrase and plays a short sound. The play button starts a chain in
 * which the end of each sound calls startNextFile to show and speak the next phrase. The fields
 * playing, autoPlay, mNext and leaveCount are shared by the click handlers, the two completion
 * listeners and the lifecycle callbacks to steer that chain. The next button, the back button and
 * the Back key open other screens and show an interstitial ad if one has loaded.
 */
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

public class Rest extends Activity implements TextToSpeech.OnInitListener {
	
	/**
	 * Player for the play-button chain. Each step of startNextFile replaces it with a new sound2
	 * player, and onDestroy releases the last one. Row taps use their own local player instead.
	 */
	MediaPlayer mp;
	
	ListView lvMain;
	
	private TextToSpeech textToSpeech;
	
	InterstitialAd mInterstitialAd;	//межстраничная AdMob
	
	View footer1;
	ArrayAdapter<String> adapter;
	
	int counter;
	
	/**
	 * Russian column. names, namesr and italianPhonetic are parallel: index i in each is the same
	 * phrase. onCreate reads names[i] and namesr[i] for every index of italianPhonetic, so all
	 * three must keep the same length and order.
	 */
	String[] names = {
			"Водные лыжи",						 	//1
			"Водный велосипед",					 	//2
			"Лодку",								//3
			"Водное мото",						 	//4
			"Где можно арендовать:",				//5
			"Зонт",								 	//6
			"Шезлонг",							 	//7
			"Лежак",								//8
			"В стоимость входит:",				 	//9
			"Место за первой линией",			 	//10
			"Место на первой линии",				//11
			"Сколько стоит:",						//12
			"Платный пляж",						 	//13
			"Свободный пляж",					 	//14
			"Пляжный бар",						 	//15
			"Как дойти до пляжа?",				 	//16
			"Где находится туалет?",			 	//17
			"Где находится душ?",					//18
			"Где находится кабина для переодевания?", //19
			"Здесь есть крабы?", 					//20
			"Здесь есть медузы?", 					//21
			"Купальник", 							//22
			"Глубоко", 								//23
			"Мелко", 								//24
			"Пляж", 								//25
			"Посадочный талон", 					//26
			"Багажная бирка", 						//27
			"Сколько стоит килограмм багажа при превышении веса?", //28
			"Сколько килограммов багажа можно провозить?", 	//29
			"Где оформляют багаж?", 				//30
			"Багаж", 								//31
			"Ручная кладь", 						//32
			"Где можно получить деньги от tax-free?", //33
			"Где можно поставить печать для tax-free?", //34
			"Когда прилетает самолёт в…?", 			//35
			"Регистрация началась?", 				//36
			"Посадка объявлена?", 					//37
			"В котором часу вылетает самолёт на…?", //38
			"Где аэропорт?", 						//39
			"Есть ли рейс на…?", 					//40
			"Где наш автобус?", 					//41
			"Коллективная виза", 					//42
			"Где выдают багаж?", 					//43
			"Индивидуальная виза", 					//44
			"У меня виза на две недели", 			//45
			"Паспорт", 								//46
			"Ваучер", 								//47
			"Виза", 								//48
			"Документы", 							//49
			"Аэропорт", 							//50
			"Прилёт", 								//51
			"Билет" 								//52
	    };
	    
	    /**
	     * Italian column. This text is passed to the speech engine and shown first in the header
	     * during the chain.
	     */
	    String[] namesr = {
	    		"Degli sci d’acqua", 				//1
	    		"Un pedalo'", 						//2
	    		"Una barca", 						//3
	    		"Una moto d’acqua", 				//4
	    		"Dove si puo' noleggiare:", 		//5
	    		"Ombrellone", 						//6
	    		"Sdraio", 							//7
	    		"Lettino", 							//8
	    		"Il prezzo comprende:", 			//9
	    		"Posto dopo la prima linea", 		//10
	    		"Posto sulla prima linea", 			//11
	    		"Quanto costa:", 					//12
	    		"Spiaggia a pagamento", 			//13
	    		"Spiaggia libera", 					//14
	    		"Bar di spiaggia", 					//15
	    		"Come si arriva alla spiaggia?", //16
	    		"Dove si trova la toilette?", 	//17
	    		"Dove si trova la doccia?", 		//18
	    		"Dove si trova la cabina per cambiarsi?", //19
	    		"Qui ci sono granchi?", 			//20
	    		"Qui ci sono meduse?", 				//21
	    		"Costume da bagno", 				//22
	    		"Acqua alta", 						//23
	    		"Acqua bassa", 						//24
	    		"Spiaggia", 						//25
	    		"Carta d’imbarco", 					//26
	    		"Rricevuta del bagaglio", 			//27
	    		"Quanto costa al chilo l’eccedenza bagaglio?", //28
	    		"Quanti chili di franchigia?", 		//29
	    		"Dove si consegna il bagaglio?", 	//30
	    		"Bagaglio", 						//31
	    		"Bagaglio a mano", 					//32
	    		"Dove si possono ritirare i soldi del tax-free?", //33
	    		"Dove si puo' richiedere il timbro per tax-free?", //34
	    		"A che ora arriva l’aereo a…?", 	//35
	    		"Hanno gia' iniziato il check-in?", //36
	    		"Hanno gia' annunciato l’imbarco?", //37
	    		"A che ora parte l’aereo per…?", 	//38
	    		"Dov’e' l’aeroporto?", 				//39
	    		"C’e' un volo per…?", 				//40
	    		"Dove si trova il nostro autobus/pulman?", //41
	    		"Visto collettivo", 				//42
	    		"Dove si ritira il bagaglio?", 		//43
	    		"Visto individuale", 				//44
	    		"Io ho un visto per due settimane", //45
	    		"Passaporto", 						//46
	    		"Voucher", 							//47
	    		"Visto", 							//48
	    		"Documenti", 						//49
	    		"Aeroporto", 						//50
	    		"Arrivo", 							//51
	    		"Biglietto" 						//52
	    		};
	    
	    /**
	     * Pronunciation column. Its length sets count, so it fixes both the number of rows and the
	     * number of chain steps.
	     */
	    final String[] italianPhonetic = {
	    		"Де’льи ши д, а’куа", 				//1
	    		"Ун педало'", 						//2
	    		"У’на ба’рка", 						//3
	    		"Ун мо’то д, а’ккуа", 				//4
	    		"До’вэ си пуо' ноледжа’рэ:", 		//5
	    		"Омбрэлло’ н. э.", 					//6
	    		"Здра’йо", 							//7
	    		"Летти’но", 						//8
	    		"Иль прэ’ццо компрэ’ндэ:", 			//9
	    		"По’сто до’по ла при’ма ли’неа", 	//10
	    		"По’сто сул при’ма ли’неа", 		//11
	    		"Куа’нто ко’ста:", 					//12
	    		"Спиа’джа, а пагаме’нто", 			//13
	    		"Спиа’джа ли’бера", 				//14
	    		"Бар ди спиа’джа", 					//15
	    		"Ко’ме си арри’ва, а’лла спиа’джа?", //16
	    		"До’вэ си тро’ва ла туале’т?", 		//17
	    		"До’вэ си тро’ва ла до’чча?", 		//18
	    		"До’вэ си тро’ва ла каби’на пер камбия’рси?", //19
	    		"Куи' чи со’но гра’нки?", 			//20
	    		"Куи' чи со’но меду’зэ?", 			//21
	    		"Косту’ме да ба’ньо", 				//22
	    		"А’ккуа, а’льта", 					//23
	    		"А’ккуа ба’сса", 					//24
	    		"Спия’джа", 						//25
	    		"Ка’рта д имба’рко", 				//26
	    		"Ричеву’та дэль бага’льо", 			//27
	    		"Куа’нто ко’ста ал ки’ло л эччэдэ’нца бага’льо?", //28
	    		"Куа’нти ки’ли ди франки’джа?", 	//29
	    		"До’вэ си консе’нья иль бага’льо?", //30
	    		"Бага’льо", 						//31
	    		"Бага’льо, а ма’но", 				//32
	    		"До’вэ си пуо' ритира’рэ и со’льди дэль такс-фри?", //33
	    		"До’вэ си пуо' рикье’дэрэ иль ти’мбро пер такс-фри?", //34
	    		"А ке о’ра арри’ва аэ’рео а…?", 	//35
	    		"А’нно джа инициа’то иль чек-ин?", //36
	    		"А’нно джа аннунча’то л имба’рко?", //37
	    		"А ке о’ра па’ртэ л аэ’рео пер…?", 	//38
	    		"До’вэ л аэропо’рто?", 				//39
	    		"Че ун во’ло пер…?", 				//40
	    		"До’вэ си тро’ва ил, но’стро, а’утобус/пу’льман?", //41
	    		"Ви’сто коллетти’во", 				//42
	    		"До’вэ си рити’ра иль бага’льо?", 	//43
	    		"Ви’сто индивидуа’ле", 				//44
	    		"Ио о ун ви’сто пер ду’э сэттима’ н. э.", //45
	    		"Пассапо’рто", 						//46
	    		"Ва’учер", 							//47
	    		"Ви’сто", 							//48
	    		"Докуме’нти", 						//49
	    		"Аэропо’рто", 						//50
	    		"Арри’во", 							//51
	    		"Билье’тто" 						//52
	    };
	
	/**
	 * Row-map keys. The from array below binds them in order to tvText, tvText1 and tvText2. Their
	 * string values only need to match between the put calls and from.
	 */
	final String ATTRIBUTE_NAME_TEXT = "text";
	final String ATTRIBUTE_NAME_TEXT1 = "checked";
	final String ATTRIBUTE_NAME_TEXT2 = "checkefd";
	/**
	 * Number of phrases, set in onCreate. startNextFile stops once mNext passes count - 1.
	 */
	int count;
	int playing = 0;
	/**
	 * Index of the next phrase the chain will speak. It is kept across pauses, so play resumes
	 * where it stopped, and it returns to 0 after the last phrase.
	 */
	int mNext = 0;
	/**
	 * Must be 1 for startNextFile to advance. A row tap sets it to 0 so the chain stops at the
	 * next completion. The play button and gListener set it back to 1.
	 */
	int autoPlay = 1;
	/**
	 * Each navigation adds 2 and onResume resets it to 0. While it is above 1, startNextFile
	 * pauses each step right after starting it.
	 */
	int leaveCount = 0;
	
	//Метод нажатия на "Назад"	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Adding 2 pushes leaveCount above 1, so a chain step that runs after this point is
			// paused at once.
			leaveCount += 2;
			Intent intent = new Intent();
			intent.setClass(getApplicationContext(), MainActivity.class);
			startActivity(intent);
			// The ad is shown after the new activity is started. If the ad has not loaded yet,
			// nothing is shown.
			showInterstitial();
		}
		// The key event still goes to the superclass after the handling above, so Back keeps its
		// default handling as well.
		return super.onKeyDown(keyCode, event);
	}
		

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		
		ImageButton next = (ImageButton) findViewById(R.id.next);
		final ImageButton play = (ImageButton) findViewById(R.id.play);
		ImageButton back = (ImageButton) findViewById(R.id.back);
		final TextView text = (TextView) findViewById(R.id.textView2);
		
		// The engine reports readiness through onInit on this activity, which sets the Italian
		// language.
		textToSpeech = new TextToSpeech(this, this);
		
		  //Межстраничная AdMob
	      mInterstitialAd = new InterstitialAd(this);
	      mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
	      AdRequest adRequest = new AdRequest.Builder().build();
	      // One ad is requested each time this activity is created. showInterstitial shows it only
	      // once isLoaded reports true.
	      mInterstitialAd.loadAd(adRequest);
	      mInterstitialAd.setAdListener(new AdListener() {
	      public void onAdLoaded() {}});	
		
		text.setBackgroundResource(R.drawable.blue);
		text.setText("Русско-итальянский разговорник");
		
		//Считываем количество элементов массива phonetic (размерность массива)
		count = italianPhonetic.length;
	
	    // список атрибутов для ListView
	    ArrayList<Map<String, Object>> data = new ArrayList<Map<String, Object>>(italianPhonetic.length);
	    Map<String, Object> m;
	    // Each row map holds the entries at the same index from all three arrays.
	    for (int i = 0; i < italianPhonetic.length; i++) {
	      m = new HashMap<String, Object>();
	      m.put(ATTRIBUTE_NAME_TEXT, names[i]);
	      m.put(ATTRIBUTE_NAME_TEXT1, namesr[i]);
	      m.put(ATTRIBUTE_NAME_TEXT2, italianPhonetic[i]);
	      data.add(m);
	    }

	    // массив имен атрибутов, из которых будут читаться данные
	    String[] from = { ATTRIBUTE_NAME_TEXT, ATTRIBUTE_NAME_TEXT1, ATTRIBUTE_NAME_TEXT2};
	    // массив ID View-компонентов, в которые будут вставлять данные 
	    int[] to = { R.id.tvText, R.id.tvText1, R.id.tvText2 };
	
	    // создаем адаптер
	    SimpleAdapter sAdapter = new SimpleAdapter(this, data, R.layout.item, from, to);
	    
	    lvMain = (ListView) findViewById(R.id.lvMain);
	    
	    lvMain.setAdapter(sAdapter);
	    
	    //Выделение выбранной строки и произношение фразы на выбранном языке
	    lvMain.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	    	@Override
	    	public void onItemClick(AdapterView<?> parent, View view, int position,
	    			long id) {	   		
	    		
	    		// A tap restores the title text, replacing the three-line phrase the chain may
	    		// have shown.
	    		text.setText("Русско-итальянский разговорник");
	    		leaveCount = 1;
	    		 	
	    		autoPlay = 0;								//Отключаем последовательное воспроизведение
	    		
	    		textToSpeech.setSpeechRate(0.8f);
	    		// SimpleAdapter reports an item's id as its position, so id is the row index into
	    		// namesr.
	    		//Получаем фразу по позиции элемента
	    		// QUEUE_ADD places the phrase after any speech still playing instead of cutting it
	    		// off.
	    		textToSpeech.speak(namesr[(int)id], TextToSpeech.QUEUE_ADD, null);
	    		// Each tap creates a new player. gListener releases it when the sound ends and
	    		// sets autoPlay back to 1, so the play button can resume the chain.
	    		MediaPlayer mp = MediaPlayer.create(Rest.this, R.raw.sound2);
				mp.setOnCompletionListener(gListener);
	    		
	    		leaveCount = 0;
	    		// Clearing playing and showing the play icon means the next press of play calls
	    		// startNextFile rather than pause.
	    		play.setImageResource(R.drawable.play);
	    		playing = 0;
	    							
				mp.start();									//Воспроизводим звук
	     	}
	    });		
		
		//Переход на следующую страницу
  		next.setOnClickListener(new View.OnClickListener() {
  			public void onClick(View v) {
  				leaveCount += 2;
  				Intent intent = new Intent();
  				intent.setClass(getApplicationContext(), Rest2.class);
  				startActivity(intent);
  				showInterstitial();
  		  	}
  		  });	
        
		//Воспроизведение звуков
		mp = MediaPlayer.create(this, R.raw.sound1);
	     play.setOnClickListener(new View.OnClickListener() {
	  	      public void onClick(View v) {
	  	    	autoPlay = 1;
	  	    	
			    if (mp != null) {
			    	// Attaching mListener makes the end of the current sound advance the chain.
			    	mp.setOnCompletionListener(mListener);
			    }
			    // Pausing means no completion fires, so the chain halts at mNext until play is
			    // pressed again. Otherwise startNextFile continues from mNext.
			    if (playing == 1) {
			    	mp.pause();
			    	play.setImageResource(R.drawable.play);
			    	playing = 0;
	   		    }
			    else{
	  	
					startNextFile();				   
  	    	   }
	  	}
	  });
	         
	     //Возврат в основное меню
  		back.setOnClickListener(new View.OnClickListener() {
  			public void onClick(View v) {
  				leaveCount += 2;
  				Intent intent = new Intent();
  				intent.setClass(getApplicationContext(), MainActivity.class);
  				startActivity(intent);
  				showInterstitial();
  		  	}
  		  });
  		    			    
}
	
	//Последовательное воспроизведение файлов
	private void startNextFile(){
		// The chain ends when this guard fails, either because all phrases have been spoken or
		// because autoPlay was cleared.
		if (mNext <= count - 1 && autoPlay == 1) {
			final TextView text = (TextView) findViewById(R.id.textView2);
			final ImageButton play = (ImageButton) findViewById(R.id.play);
			// The previous player is released before the field is replaced, so only one chain
			// player is held at a time.
			if (mp != null) mp.release();
			mp = MediaPlayer.create(this, R.raw.sound2);
			mp.start();
			textToSpeech.setSpeechRate(0.8f);
			textToSpeech.speak(namesr[mNext], TextToSpeech.QUEUE_ADD, null);
			// The header shows the Italian, Russian and pronunciation lines of the current phrase.
			text.setText(namesr[mNext] + '\n' + names[mNext] + '\n'
					+ italianPhonetic[mNext]);
			mNext++;
			play.setImageResource(R.drawable.pause);
			// The end of this sound calls startNextFile again. The chain therefore advances once
			// per sound2 playback, whether or not the speech has finished.
			mp.setOnCompletionListener(mListener);
			// playing is 1 while the chain plays. The play button uses it to choose between pausing
			// and advancing.
			playing = 1;
			// With 52 phrases, the step for index 51 raises mNext to 52. autoPlay then becomes 0,
			// mNext returns to 0 and the icon resets, so the completion of this last sound ends
			// the chain.
			if (mNext > count - 1) {							//Достигли конца списка?
				autoPlay = 0;
				mNext = 0;
				play.setImageResource(R.drawable.play);
				playing = 0;
			}
			// After navigation, the sound is paused so its completion never fires, and queued
			// speech is stopped. Both halt the chain.
			if (leaveCount > 1) {
			mp.pause();
			textToSpeech.stop();
			}
		}
	}
	
	/**
	 * Chain listener. It releases the finished player and starts the next step. Its parameter
	 * shadows the mp field.
	 */
	MediaPlayer.OnCompletionListener mListener = new MediaPlayer.OnCompletionListener() {
		public void onCompletion(MediaPlayer mp) {
			mp.release();
			startNextFile();
	}};
	
	/**
	 * Listener for row-tap players. It releases the player and re-enables the chain without
	 * starting it.
	 */
	MediaPlayer.OnCompletionListener gListener = new MediaPlayer.OnCompletionListener() {
		public void onCompletion(MediaPlayer mp) {
			mp.release();
			playing = 0;
			autoPlay = 1;
				}};
	
	
	@Override
	protected void onResume() {
		super.onResume();
		// Clearing leaveCount on return lets chain steps play without being paused immediately.
		leaveCount = 0;
	}

	@Override
	protected void onDestroy() {
		// The engine is shut down and the chain player released when the activity is destroyed.
		textToSpeech.shutdown();
		if (mp != null) mp.release();
		super.onDestroy();
	}

	 //Устанавливаем язык синтезатора речи и выводим сообщение об ошибке при неудаче
	@Override
	public void onInit(int status) {
		// On failure or an unsupported language the problem is only logged. Later speak calls
		// still run.
		if (status == TextToSpeech.SUCCESS) {
            int result = textToSpeech.setLanguage(Locale.ITALIAN);
            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("error", "This Language is not supported");
            }
        } else {
            Log.e("error", "Initilization Failed!");
        }	
	}
	
	//Метод показа межстраничной AdMob
    private void showInterstitial() {
        if (mInterstitialAd.isLoaded()) {
          mInterstitialAd.show();
            }
    }	
	
}
