/*
 * Shows a scrollable list of family-themed phrases, each with its Russian text, Italian text and a
 * Russian-letter transliteration, and reads the Italian text aloud with TextToSpeech. Three arrays
 * are joined by index into the list rows. Tapping a row speaks that one phrase. The play button
 * starts a chain: startNextFile plays a short sound, speaks phrase mNext and shows it, and the
 * sound's completion listener calls startNextFile again until the last phrase or until
 * continuePlayback drops to 0. The back and next buttons and the Back key raise navigationState,
 * start another activity and may show an interstitial ad; onResume clears navigationState.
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

/**
 * Implements OnInitListener so the speech engine created in onCreate reports through onInit when
 * it is ready.
 */
public class Family extends Activity implements TextToSpeech.OnInitListener {
	
	/**
	 * razmer is set to rus.length in onCreate and is the upper bound for mNext during sequential
	 * playback.
	 */
	int razmer,i;
	View footer1;
	 /**
	  * Entry i here must line up with entry i of names and namesr; the row builder and
	  * startNextFile index all three arrays with the same number.
	  */
	 final String[] rus = {"[ла фамилья]",
			"[мадрэ-мамма-маммина]","[падрэ-папА-папи]","[и дженитори]","[фильо/филья]","[фильи]","[бамбина-бимба]","[бамбино-бимбо]","[иль фратэлло]","[ла сорэлла]","[ла нонна]","[иль нонно]",
			"[ла циа]","[ло цио]","[иль фильо]","[ла филья]","[иль нипотэ]","[ла нипотэ]","[иль номэ]","[иль коньомэ]","[л^амико/а]","[л^ун л^альтро]","[комэ ти кьями]","[комэ ми кьямо]","[ком^э иль туо коньёмэ]",
			"[комэ си кьяма иль туо папА]","[комэ си кьяма иль туо амико]","[ми кьямо]","[ту ти кьями]","[ла туа сорэлла си кьяама]","[лэй/луй си кьяма]","[иль мио коньёмэ Э]","[иль ностро коньёмэ Э]",
			"[сэй мио фильо]","[сэй миа филья]","[сэй ун бамбино пикколо]","[сэй ун бамбино грандэ]","[э лэй Э уна бамбина пиккола]","[ту   э   туо   фратэлло   сьетэ  бамбини]","[соно бамбинэ]",
			"[ио соно ла туа мамма]","[ио соно иль туо папА]","[куэсто Э иль туо папА]","[куэста Э ла туа мамма]","[сьямо и туой дженитори]",
			"[сьямо   джэнитори   ди   тэ   э   ди   туа   сорэлла]","[сьямо   джэнитори   ди   тэ   э   ди   туо   фратэлло]",
			"[куэсо Э иль туо фратэлло]","[куэста Э туа сорэлла]","[лоро соно и туой фратэлли]","[лоро соно лэ туэ сорэллэ]","[соно фратэлло э сорелла]","[сьямо ла фамилья]",
			"[ту ай ла фамилья грандэ]","[ту   ай   ла   фамилья   пиккола]","[куэсти   соно   туой   нонна   е  нонно]","[куести соно и суои дженитори]",
			"[ти вольо бэнэ]","[ми/льи вой бэнэ]","[ти вольямо бэнэ]","[чи вольямо бэнэ]","[луй/лэй ти воле бэнэ]","[лоро ти вольоно бэнэ]",
			"[челай ла фамилья]","[челай ла мамма/иль папА/иль фратэлло]","[куанэ сорэллэ ай]","[челай 2 сорэллэ]",
			"[ке коза фаччиамо]","[ной корриамо ]","[ке фай]","[ио сто сeдуто]","[челай ун амико]","[чело ун амико]",
			"[луй си кьяма]","[иль   туо   амико чела  ла  фамилья]","[ки соно]","[иль   туо   амико а ла фамилья грандэ]",
			"[куанти анни ай]","[куанти анни а]","[куанти анни о]","[о чинкуэ анни]","[луй а дуэ анни]","[ки э пью альто иль туо папА о ту]",
			"[ки   э   пью   альто   нэлла   ностра   фамилья]","[ки   э   пью   грандэ   нэлла   ностра   фамилья]"};
	 
	 
	 String[] names = { 	"семья",
			 "мать – мама — мамочка","отец- папа — папочка","родители","ребенок","дети","девочка","мальчик","брат","сестра","бабушка","дедушка","тетя","дядя","сын","дочь","внук","внучка","имя","фамилия","друг",
			 "друг друга","Как тебя зовут?","Как меня зовут?","Как твоя фамилия?","Как зовут твоего папу?","Как зовут твоего друга?","Меня зовут …","Тебя зовут …","Твою сестру зовут …","Ее/его зовут …","Моя фамилия …","Наша фамилия …",
			 "Ты мой сын.","Ты моя дочь","Ты маленький мальчик","Ты большой мальчик,","Она маленькая девочка","Ты и твой брат — мальчики","Они — девочки",
			 "Я твоя мама.","Я твой папа","Это твой папа.","Это твоя мама","Мы твои родители.","Мы твои и твоей сестры родители","Мы твои и твоего брата родители",
			 "Это твой брат.","Это твоя сестра?","Они твои братья.","Они твои сестры","Они брат и сестра.","Мы – семья.",
			 "У тебя большая семья.","У тебя маленькая семья.","Это твои бабушка и дедушка.","Это его / ее родители","Я тебя люблю","Ты меня/его/их любишь","Мы тебя любим","Мы любим друг друга",
			 "Он / она тебя любит","Они тебя любят","У тебя есть семья","У тебя есть мама/папа/брат?","Сколько у тебя сестер?",
			 "У тебя 2 сестры","Что мы делаем?","Мы бегаем","Что ты делаешь?","Я сижу.","У тебя есть друг?","У меня есть друг.",
			 "Его зовут…","У твоего друга есть семья?","Кто они?","У твоего друга большая семья?",
			 "Сколько тебе лет?","Сколько ему лет?","Сколько мне лет?","Мне 5 лет","Ему 2 года","Кто выше папа или ты?",
			 "Кто самый высокий в нашей семье?","Кто самый старший в нашей семье?" 
			 };
	 
	 String[] namesr = { 	"la famiglia",
			 "madre — mamma — mammina","padre — papà — papi","i genitori","figlio(a)","figli","bambina-bimba","bambino-bimbo","il fratello","la sorella","la nonna","il nonno",
			 "la zia","lo zio","il figlio","la figlia","il nipote","la nipote","il nome","il cognome","l’amico(a)","l’un l’altro","Come ti chiami?",
			 "Come mi chiamo?","Com’è il tuo cognome?", "Come si chiama il tuo papà?", "Come si chiama il tuo amico?","Mi chiamo …","Tu ti chiami …","La tua sorella si chiama …","Lei/lui si chiama …",
			 "Il mio cognome è …","Il nostro cognome è …","Sei mio figlio.","Sei mia figlia","Sei un bambino piccolo","Sei un bambino grande","Lei è una bambina piccola",
			 "Tu e tuo fratello siete bambini","Sono bambine","Io sono la tua mamma.","Io sono il tuo papà","Questo è il tuo papa.","Questa è la tua mamma.","Siamo I tuoi genitori.",
			 "Siamo   genitori   di  te  e  di tua  sorella","Siamo   genitori   di  te  e  di tuo  fratello","Questo è  tuo fratello.","Questa è  tua sorella?","Loro sono I tuoi fratelli.","Loro sono le tue sorelle","Sono fratello e sorella.","Siamo la famiglia.",
			 "Tu hai la famiglia grande.","Tu   hai   la   famiglia  piccola.","Questi   sono   tuoi   nonna e nonno","Questi sono i suoi genitori","Ti voglio bene","Mi(gli) vuoi bene","Ti vogliamo bene","Ci vogliamo bene",
			 "Lui/lei ti vuole bene","Loro ti vogliono bene","Ce l’hai la famiglia?","Ce l’hai la mamma (il papà) (il fratello)?","Quante sorelle hai?",
			 "Ce l’hai 2 sorelle","Che cosa facciamo?","Noi corriamo","Che fai?","Io sto seduto.","Ce l’hai un amico?","Ce l’ho un amico.",
			 "Lui si chiama","Il   tuo   amico   ce   l’ha   la   famiglia?","Chi sono?","Il   tuo   amico   ha   la   famiglia  grande?",
			 "Quanti anni hai?","Quanti anni ha?","Quanti anni ho?","Ho 5 anni","Lui ha 2 anni?","Chi è più alto il tuo papà o tu?", "Chi   è   il   più   alto   nella   nostra   famiglia?","Chi   è   il   più   grande   nella   nostra   famiglia?"
			 };

	
	/**
	 * These keys only link map entries to views: each must be distinct and appear in the from
	 * array in the same order as the view ids in to.
	 */
	final String ATTRIBUTE_NAME_TEXT = "text";
	final String ATTRIBUTE_NAME_TEXT1 = "checked";
	final String ATTRIBUTE_NAME_TEXT2 =  "checkefd";
	ListView lvMain;
	ArrayAdapter<String> adapter;
	MediaPlayer mp;
	/**
	 * playing is 1 while sequential playback is running and the pause icon is shown, and 0 otherwise.
	 * The play button reads it to choose between pausing and resuming.
	 */
	int playing=0;
	/**
	 * mNext is the index of the next phrase to play in sequence; it runs from 0 to razmer-1 and
	 * returns to 0 after the last phrase.
	 */
	int mNext =0;
	/**
	 * continuePlayback must be 1 for startNextFile to do anything; a row tap sets it to 0, and the
	 * play button and gListener set it back to 1.
	 */
	int continuePlayback =1;
	/**
	 * navigationState above 1 means a button or the Back key has sent the user to another screen;
	 * startNextFile then pauses the sound and stops speech.
	 */
	int navigationState = 0;
	private TextToSpeech textToSpeech;
	InterstitialAd mInterstitialAd;

	/**
	 * Runs when a sequential sound ends: it releases that player and asks startNextFile for the
	 * next phrase, which is how the chain advances without a loop.
	 */
	MediaPlayer.OnCompletionListener mListener = new MediaPlayer.OnCompletionListener() {
		
		@Override
		public void onCompletion(MediaPlayer mp) {
			mp.release();
			startNextFile();
		}
	};
	
	
	@Override
	  public boolean onKeyDown(int keyCode, KeyEvent event) 
	  {
	    // Adds 2 so the value is above 1 even from 0, opens MainActivity, and still passes the key
	    // to super so the default Back handling goes ahead.
	    if ( keyCode==KeyEvent.KEYCODE_BACK ) 
	    {
	       navigationState+=2;
	    	 Intent i=new Intent();
		      i.setClass(getApplicationContext(),MainActivity.class );
		      startActivity(i);
		      showInterstitial();
	    }
	     return super.onKeyDown(keyCode, event);
	  }
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	setContentView(R.layout.main);
	
	final ImageButton next = (ImageButton) findViewById(R.id.next);
	final ImageButton play = (ImageButton) findViewById(R.id.play);
	final ImageButton back = (ImageButton) findViewById(R.id.back);
	final TextView text = (TextView)findViewById(R.id.textView2);
	// The engine starts asynchronously; the Italian locale is only applied later in onInit, so
	// speech requested before then may not use it.
	textToSpeech = new TextToSpeech(this, this);
	
	 // The ad is requested once per creation; showInterstitial shows it only if loading has
	 // finished, so leaving the screen quickly shows nothing.
	 mInterstitialAd = new InterstitialAd(this);

	    mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
	    
	AdRequest adRequest = new AdRequest.Builder()
	    .build();
	 mInterstitialAd.loadAd(adRequest);
	 mInterstitialAd.setAdListener(new AdListener() {
	     @Override
	     public void onAdLoaded() {   


	     }

	 });
	text.setBackgroundResource(R.drawable.blue);
	text.setText("Русско-итальянский разговорник");
	// упаковываем данные в понятную для адаптера структуру
    razmer= rus.length;
	// Builds one map per phrase; the loop length comes from rus, so names and namesr must have at
	// least as many entries or an ArrayIndexOutOfBoundsException is thrown.
	ArrayList<Map<String, Object>> data = new ArrayList<Map<String, Object>>(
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
	String[] from = { ATTRIBUTE_NAME_TEXT, ATTRIBUTE_NAME_TEXT1, ATTRIBUTE_NAME_TEXT2 };
	// массив ID View-компонентов, в которые будут вставлять данные
	int[] to = { R.id.tvText, R.id.tvText1, R.id.tvText2 };

	// создаем адаптер
	SimpleAdapter sAdapter = new SimpleAdapter(this, data, R.layout.item,
			from, to);

	// определяем список и присваиваем ему адаптер
	lvMain = (ListView) findViewById(R.id.lvMain);
	
	lvMain.setAdapter(sAdapter);
	
	lvMain.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			text.setText("Русско-итальянский разговорник");
			

			
			
			navigationState = 1;
			// Setting continuePlayback to 0 makes a running sequence stop at its next completion,
			// because startNextFile checks it before playing.
			continuePlayback=0;
			textToSpeech.setSpeechRate(0.8f);

	        
			

			// For a SimpleAdapter the row id equals its position, so id picks the tapped phrase
			// from namesr; QUEUE_ADD places it after any speech still playing.
			textToSpeech.speak(namesr[(int)id], TextToSpeech.QUEUE_ADD, null);
			// This player is local and uses gListener, which releases it and sets playing back to
			// 0 and continuePlayback back to 1 when it ends.
			MediaPlayer mp = MediaPlayer.create(Family.this, R.raw.sound2); 

			 mp.setOnCompletionListener(gListener);
			navigationState = 0;
			play.setImageResource(R.drawable.play);
			playing=0;
			mp.start();
		}
		});
		
	
 
	// Adds 2 to navigationState, opens the Family2 screen and then tries the interstitial ad.
	next.setOnClickListener(new View.OnClickListener() {
		public void onClick(View v) {
			navigationState+=2;
			Intent i=new Intent();
			i.setClass(getApplicationContext(),Family2.class );
		  	         
			startActivity(i);
			showInterstitial();
			
		}
	});
	
	// This first player only holds the field until the first startNextFile call, which releases it
	// and creates a new one.
	mp = MediaPlayer.create(this, R.raw.sound1); 
	play.setOnClickListener(new View.OnClickListener() {
		
		public void onClick(View v) {
			continuePlayback = 1;
			
			
			if (mp != null) {
				mp.setOnCompletionListener(mListener);
	    	}
			
			// Pausing keeps mNext, which already points past the shown phrase. Pressing play again
			// calls startNextFile, which replaces the paused player and moves on to the next
			// phrase instead of replaying the paused sound.
			if(playing==1) {
				mp.pause();
				play.setImageResource(R.drawable.play);

				playing=0;}
			else {
				startNextFile();
				}
		
		}

	});

	
	back.setOnClickListener(new View.OnClickListener() {
		

		public void onClick(View v) {
			navigationState+=2;
			 Intent i=new Intent();
		      i.setClass(getApplicationContext(),MainActivity.class );
		      startActivity(i);
		      showInterstitial();
		}
	});
}

	/**
	 * Ends a single tapped phrase: it releases that player and resets the flags, so the play
	 * button starts sequential playback fresh.
	 */
	MediaPlayer.OnCompletionListener gListener = new MediaPlayer.OnCompletionListener() {
		
		
	
		@Override
		public void onCompletion(MediaPlayer mp) {
			mp.release();		
			playing=0;	
			continuePlayback = 1;
		}
	};
	
	/**
	 * Plays one step of the sequence. It swaps in a new sound, speaks and shows phrase mNext as
	 * Italian, Russian and transliteration on three lines, then advances mNext and sets the pause
	 * icon.
	 */
	private void startNextFile() {

		// Both conditions are needed: the index bound stops the chain after the last phrase, and
		// continuePlayback stops it after a row tap.
		if (mNext <= razmer-1 && continuePlayback == 1) {

			
			TextView text = (TextView)findViewById(R.id.textView2);
			
			final ImageButton play = (ImageButton) findViewById(R.id.play);
			// The previous player is released before a new one is created, so only one sequential
			// player is held in the field at a time.
			if (mp != null) mp.release();
			mp = MediaPlayer.create(this, R.raw.sound2); 
			mp.start();
			textToSpeech.setSpeechRate(0.8f);
	        
			

			textToSpeech.speak(namesr[mNext], TextToSpeech.QUEUE_ADD, null);
			
			text.setText(namesr[mNext]+'\n'+names[mNext]+'\n'+rus[mNext]	);
			
			
			mNext++;
			play.setImageResource(R.drawable.pause);
			mp.setOnCompletionListener(mListener); //Tell it to call the mListener when complete, moving on to the next phrase
			playing=1;
			// Example with razmer = 80: the call with mNext = 79 plays the last phrase and leaves
			// mNext at 80, so playback resets to 0 with the play icon. When that sound ends,
			// startNextFile fails its check and the chain stops.
			if (mNext > razmer-1) {
				continuePlayback = 0;	
			mNext = 0;
				play.setImageResource(R.drawable.play);
				playing=0;	
			}
			
			// the user is leaving this screen
			if(navigationState > 1) {
				
				// The call has already started the sound and queued the speech, so both are
				// stopped here when the user has left for another screen.
				mp.pause();
				textToSpeech.stop();
				}
			
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Returning to this screen clears the leaving flag so that later sequential playback is
		// not paused at once.
		navigationState = 0;
	}

	@Override
	protected void onDestroy() {
		// Shuts down the speech engine and frees the field's player when the activity is
		// destroyed.
		textToSpeech.shutdown();
		if (mp != null) mp.release();
		super.onDestroy();
	}

	// implement OnInitListener
	public void onInit(int status) {
		if (status == TextToSpeech.SUCCESS) {

			// The Italian locale is set only after a successful init; a missing or unsupported
			// language is logged, and the engine keeps its previous language.
			int result = textToSpeech.setLanguage(Locale.ITALIAN);

			if (result == TextToSpeech.LANG_MISSING_DATA
					|| result == TextToSpeech.LANG_NOT_SUPPORTED) {

				Log.e("error", "This Language is not supported");
			}

		} else {
			Log.e("error", "Initilization Failed!");
		}

	}
	
	/**
	 * Called after each navigation intent is started, so the ad appears over the screen change
	 * only if it has finished loading.
	 */
	private void showInterstitial() {
	    // Show the ad if it's ready.
	    if (mInterstitialAd.isLoaded()) {
	        mInterstitialAd.show();       
	    }
	}

}
