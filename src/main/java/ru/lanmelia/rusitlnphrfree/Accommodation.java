/*
 * Presents an Italian–Russian accommodation phrasebook as a list and reads phrases aloud with
 * text-to-speech. Three parallel arrays hold each phrase as a Russian-letter transcription, a
 * Russian translation and the Italian original, and onCreate joins them by index into row maps for
 * a SimpleAdapter. Tapping a row speaks that one phrase. The play button starts a chain in which
 * startNextFile shows and speaks phrase mNext, and the completion listener of its short sound clip
 * calls startNextFile again. The flags playing, autoAdvance and navigationFlag are shared by the
 * click handlers, the listeners and startNextFile, and decide whether the chain goes on, pauses or
 * stops.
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

public class Accommodation  extends Activity implements TextToSpeech.OnInitListener {
	/**
	 * These map keys are used both when filling each row map and in the from array, so each key
	 * must match in both places or its TextView stays empty.
	 */
	final String ATTRIBUTE_NAME_TEXT = "text";
	final String ATTRIBUTE_NAME_TEXT1 = "checked";
	final String ATTRIBUTE_NAME_TEXT2 = "checkefd";
	InterstitialAd mInterstitialAd;
	/**
	 * 1 while the play chain is running, so the next play tap pauses instead of advancing; 0
	 * otherwise.
	 */
	int playing=0;
	 MediaPlayer mp;
	  /**
	   * Index of the phrase the next startNextFile call shows; it wraps to 0 after the last
	   * phrase.
	   */
	  int mNext = 0;
	  int i;
	  /**
	   * startNextFile does nothing unless this is 1. Play sets it, a row tap clears it so a
	   * running chain stops at its next clip end, and gListener sets it back once the row's clip
	   * ends.
	   */
	  int autoAdvance = 1;
	  /**
	   * Raised by 2 each time the user leaves through next, back or the Back key, so a value above
	   * 1 tells startNextFile the screen is being left; onResume resets it to 0.
	   */
	  int navigationFlag = 0;
	  int razmer;
	  private TextToSpeech textToSpeech;
		  
	 /**
	  * Index i here, in names and in namesr must be the same phrase. onCreate indexes names and
	  * namesr up to rus.length, so neither may be shorter than this array.
	  */
	 final String[] rus = { 
			 "О уна камера пренотата !",
			 "- Куаль э иль Суо номе ?",
			 "Амедео Сальвато",
			 "- Ведьямо ... а, си, экко : э ла камера вентитре, уне сингола !",
			 "Куаль э иль преццо ?",
			 "- Вентичинкуэмила лире, инклуза ла прима колационе !",
			 "Ва бене !",
			 "- А ун документо, пер фаворе ?",
			 "Си, че ль'о ! Вуоле иль пассапорто ?",
			 "- Куанти джорни интенде фермази ?",
			 "Чинкуэ джорни !",
			 "- А ке Ора фа колационе Лей ?",
			 "Йо нон фаччо май колационе !",
			 "Коноше ун альберго экономико ?",
			"- Си, ль'отель Рим !",
			"Са дов'э ль'отель Рим ?",
			"- Дритто ди куа !",
			"Авете уна станца либера пер куэста Нотте ?",
			"- Нон чи реста ке уна камера кон баньо !",
			"А ке Ора сервите ла колационе ?",
			"- Алле отто !",
			"Ми пуо звельяре алле сетте э меццо ?",
			"Румо’рэ",
			"Ми пуо' звелья’рэ дома’ни?",
			"Нон фунцио’на",
			"Биккье’рэ",
			"Ка’рта иджэ’ника",
			"Ленцуо’ло",
			"Коприле’тто",
			"Ра’дио",
			"Лу’че",
			"Теле"+"виз"+"о’рэ",
	"Габине’тто",
	"Портаче’нерэ",
	"Куши’но",
	"Ашугама’но",
	"Финэ’стра",
	"Копе’рта",
	"Спо’рко/а",
	"Пату’мэ",
	"Сапо’ н. э.",
	"Пули’то/а",
	"До’чча",
	"Рубине’тто",
	"А’куа-ка’льда",
	"А’куа фрэ’дда",
	"По’рта",
	"Отэ’ль/альбе’рго",
	"Мия-ка’мера",
	"Аттаккапа’нни"
			 
	 }; 
	 
	/**
	 * Russian translations, shown in tvText and as the second line of the playback header.
	 */
	String[] names = { "У меня забронирован номер !",
			 "- Как ваше имя?",
					"Амедео Сальвато!",
					"- Посмотрим ... а!, да, вот: номер двадцать три, одноместный!",
					"Какова цена?",
					"- 25.000 лир включая первый завтрак!",
					"Хорошо!",
					"- У вас есть какой-нибудь документ?",
					"Да есть. Подойдет паспорт?",
					"- Сколько дней вы намереваетесь пробыть у нас?",
					"пять дней !",
					"- Во сколько Вы обычно завтракаете ?",
					"Я вообще никогда не завтракаю.",
					"Вы не знаете какую-нибудь недорогую гостиницу?",
			"- Да, отель Рим!",
			"Вы знаете где находится отель Рим ?",
			"- Прямо туда!",
			"У вас есть свободный номер на сегодня?",
			"- Ничего нет кроме одной комнаты с ванной!",
			"Во сколько у вас завтрак?",
			"- в восемь часов !",
			"Вы не могли бы меня разбудить в семь тридцать?",
			"Шум",
			"Разбудите завтра утром",
			"Не работает что-либо",
			"Стакан",
			"Туалетная бумага",
			"Простыня",
			"Покрывало",
			"Радио",
			"Свет",
			"Телевизор",
			"Туалет",
			"Пепельница",
			"Подушка",
			"Полотенце",
			"Окно",
			"Одеяло",
			"Грязный/ая",
			"Мусор",
			"Мыло",
			"Чистый/ая",
			"Душ",
			"Кран",
			"Горячая вода",
			"Холодная вода",
			"Дверь",
			"Гостиница",
			"Мой номер",
			"Вешалка"
					 
			 
			 }; 
	 /**
	  * Italian originals; these are the strings the speech engine reads, after onInit selects the
	  * Italian locale.
	  */
	 String[] namesr = { "Ho una camera prenotata !",
			 "- Qual è il Suo nome ?",
					"Amedeo Salvato",
					"- Vediamo ... ah, sí, ecco : è la camera ventitré, une singola !",
					"Qual è il prezzo ?",
					"- Venticinquemila lire, inclusa la prima colazione !",
					"Va bene !",
					"- Ha un documento, per favore ?",
					"Si, ce l'ho ! Vuole il passaporto ?",
					"- Quanti giorni intende fermasi ?",
					"Cinque giorni !",
					"- A che ora fa colazione Lei ?",
					"Io non faccio mai colazione !",
					"Conosce un albergo economico ?",
			"- Si, l'hotel Roma !",
			"Sa dov'è l'hotel Roma ?",
			"- Dritto di qua !",
			"Avete una stanza libera per questa notte ?",
			"- Non ci resta che una camera con bagno !",
			"A che ora servite la colazione ?",
			"- Alle otto !",
			"Mi puo svegliare alle sette e mezzo ?",
			"Rumore",
			"Mi puo svegliare domani?",
			"Non funziona…",
			"Bicchiere",
			"Carta igenica",
			"Lenzuolo",
			"Copriletto",
			"Radio",
			"Luce",
			"Televisore",
			"Gabinetto",
					"Portacenere",
					"Cuscino",
					"Asciugamano",
					"Finestra",
					"Coperta",
					"Sporco(a)",
					"Patume",
					"Sapone",
					"Pulito(a)",
					"Doccia",
					"Rubinetto",
					"Aqcua calda",
					"Aqcua fredda",
					"Porta",
					"Hotel(albergo)",
					"Mia camera",
					"Attaccapanni"
					 
			 }; 
	 
	  ListView lvMain;
	  ArrayAdapter<String> adapter;
	  View footer1;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
	        // Only the Back key is handled here: it opens MainActivity and shows the ad. Every
	        // key, Back included, still goes to super, so the default handling also runs.
	        if (keyCode == KeyEvent.KEYCODE_BACK) {
	        	navigationFlag = navigationFlag + 2;
	                Intent i = new Intent();
	                i.setClass(getApplicationContext(), MainActivity.class);
	                startActivity(i);
	                showInterstitial();
	        }
	       
	        return super.onKeyDown(keyCode, event);
	}
    
    @Override
      public void onCreate(Bundle bundle) {
       super.onCreate(bundle);
       setContentView(R.layout.main);
           ImageButton next = (ImageButton) findViewById(R.id.next);
           ImageButton play = (ImageButton) findViewById(R.id.play);
           ImageButton back = (ImageButton) findViewById(R.id.back);
           final TextView text;
           text = (TextView) findViewById(R.id.textView2); 
           // This activity is the init listener, so onInit runs once the engine is ready and sets
           // the language there.
           textToSpeech = new TextToSpeech(this, this);
           // получаем экземпляр
           mInterstitialAd = new InterstitialAd(this);

           // устанавливаем юнит ID
           mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));

           // создаем запрос 
           AdRequest adRequest = new AdRequest.Builder().build();

           // загружаем объявление
           mInterstitialAd.loadAd(adRequest);

           // устанавливаем  AdListener
           mInterstitialAd.setAdListener(new AdListener() { 
               public void onAdLoaded() { 
               } 
           });
          
           text.setBackgroundResource(R.drawable.blue);
       
          
       text.setText("Русско-итальянский разговорник");
         // Phrase count that startNextFile uses as the end of the chain. It is taken from rus, so
         // the other two arrays must be at least this long.
         razmer=rus.length;
         
         // Each row map carries the three strings of one index; for example, index 0 gives "У меня
         // забронирован номер !", "Ho una camera prenotata !" and its transcription.
         ArrayList<Map<String, Object>> data = new ArrayList<Map<String, Object>>(rus.length);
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
         int[] to = { R.id.tvText, R.id.tvText1, R.id.tvText2 };
        
      // from and to are paired by position: "text" fills tvText, "checked" fills tvText1 and
      // "checkefd" fills tvText2 in each R.layout.item row.
      SimpleAdapter sAdapter = new SimpleAdapter(this, data, R.layout.item,
      from, to);
        lvMain = (ListView) findViewById(R.id.lvMain);
      
        
      lvMain.setAdapter(sAdapter);
      lvMain.setOnItemClickListener(new AdapterView.OnItemClickListener(){

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
			// A row tap resets the header and clears autoAdvance, so a running play chain stops
			// when its current clip ends instead of moving on.
			text.setText("Русско-итальянский разговорник");
	    	  navigationFlag=1;
	    	  autoAdvance = 0;
	    	  textToSpeech.setSpeechRate(0.8f);
	    	  // SimpleAdapter reports the row position as the id, so id indexes namesr directly.
	    	  // QUEUE_ADD queues this after any phrase still being spoken instead of cutting it
	    	  // off.
	    	  textToSpeech.speak(namesr[(int)id], TextToSpeech.QUEUE_ADD, null);
	    	  // This local player shadows the field mp, so the chain's player is left alone;
	    	  // gListener releases this one when it finishes.
	    	  MediaPlayer mp = MediaPlayer.create(Accommodation.this, R.raw.sound2);
	    		mp.setOnCompletionListener(gListener);
	    		navigationFlag=0;
	    	     
	    		// The icon is reset and playing is cleared so that the next play tap starts a new
	    		// step rather than trying to pause.
	    		play.setImageResource(R.drawable.play);
				playing = 0;

				mp.start();
			}});
     
       next.setOnClickListener(new View.OnClickListener() {
       public void onClick(View v) {
       	navigationFlag = navigationFlag + 2;
       	 Intent i = new Intent();
          i.setClass(getApplicationContext(), Accommodation2.class);
       	 startActivity(i);
  		showInterstitial();
  	}
  	});

       // startNextFile replaces mp on every step, so this player is released and replaced on the
       // first play.
       mp = MediaPlayer.create(this, R.raw.sound1);

       play.setOnClickListener(new View.OnClickListener() {
         public void onClick(View v) {
        	
        	 autoAdvance = 1;
        
        	 
        	 // The listener is reattached before toggling, so a clip that is already playing
        	 // advances the chain when it ends.
        	 if (mp != null) mp.setOnCompletionListener(mListener);
        
             // Pausing keeps mNext, but a second tap goes through startNextFile, which releases
             // the paused player and moves on to phrase mNext rather than resuming the paused
             // clip.
             if (playing==1) {mp.pause();    	  
				play.setImageResource(R.drawable.play);
				playing = 0;
        	 } 
        	 else 
        	 {
             	startNextFile(); 
	             }
         }
       });    
       back.setOnClickListener(new View.OnClickListener() {
           public void onClick(View v) {
           	navigationFlag = navigationFlag + 2;
				Intent i = new Intent();
	          i.setClass(getApplicationContext(), MainActivity.class);
				startActivity(i);
				showInterstitial();
       	}
       	});

    }
    
    
    /**
     * One chain step: frees the finished clip and asks for the next phrase. startNextFile decides
     * whether to go on, so the chain ends when autoAdvance is 0 or all phrases are done.
     */
    MediaPlayer.OnCompletionListener mListener = new MediaPlayer.OnCompletionListener() {
 	   public void onCompletion(MediaPlayer mp) {
 		       mp.release(); 
 		       startNextFile();
 		    	
 	   }
 	 };

 	// обработчик событий транша композиции
 	MediaPlayer.OnCompletionListener gListener = new MediaPlayer.OnCompletionListener() {
 	   // Ends single-row playback: frees its player and turns autoAdvance back on so the play
 	   // button can start a chain again.
 	   public void onCompletion(MediaPlayer mp) {
 	       mp.release();
 	       playing=0;
 	       autoAdvance = 1;

 	   }
 	};
 	 
 	   /**
 	    * Shows, speaks and cues one phrase, then leaves the rest of the chain to mListener. It
 	    * does nothing once mNext is past the end or autoAdvance is 0.
 	    */
 	   private void startNextFile() {  
 		   if (mNext <= razmer - 1 && autoAdvance ==1) {
 			   final TextView text = (TextView) findViewById(R.id.textView2); 
 			  final ImageButton play = (ImageButton) findViewById(R.id.play);
   			// The previous player is released before it is replaced, so the chain holds only one
   			// player at a time.
   			if (mp != null) mp.release();
   			mp = MediaPlayer.create(Accommodation.this, R.raw.sound2);
 			mp.start(); 
 			 textToSpeech.setSpeechRate(0.8f);
	    	  textToSpeech.speak(namesr[mNext], TextToSpeech.QUEUE_ADD, null);
 			 // The header shows the Italian, Russian and transcription on three lines, all taken
 			 // from the same index.
 			 text.setText(namesr[mNext] + '\n' + names[mNext] + '\n' 
				 	                  + rus[mNext]); 
 			 mNext ++;
			play.setImageResource(R.drawable.pause); 
			 mp.setOnCompletionListener(mListener);
 		   
 			 playing = 1;
  
 			 // With razmer 50, showing phrase 49 raises mNext to 50, which is past 49. The chain
 			 // is switched off, mNext wraps to 0 and the icon returns to play; the last clip still
 			 // ends in mListener, whose startNextFile call then does nothing.
 			 if (mNext > razmer - 1) 
 				 
 			 {autoAdvance = 0;
 			 mNext =0;
 			play.setImageResource(R.drawable.play); 
 			playing = 0;
 			 }
 			// Pauses audio started after leaving through next, back or the Back key, and stops the
 			// speech queued above.
 			if (navigationFlag > 1)
			  {
				  mp.pause();
				  textToSpeech.stop();
			  }

 		  
 		   }
 		  
 		    
 		  } 

	@Override
	protected void onResume() {
		super.onResume();
		// Returning to this screen clears the leave marks, so a chain started later is not paused
		// at once.
		navigationFlag = 0;
	}

	@Override
	protected void onDestroy() {
		// Shutting the engine down frees its resources; the chain player is released here as well.
		textToSpeech.shutdown();
		if (mp != null) mp.release();
		super.onDestroy();
	}

	@Override
	public void onInit(int status) {
		   if(status == TextToSpeech.SUCCESS){
	          // setLanguage reports missing data or an unsupported locale through its return
	          // value, and that result is only logged.
	          int result = textToSpeech.setLanguage(Locale.ITALIAN);
	          if(result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED){
	              Log.e("error", "This Language is not supported");
	           }
	       }  else{
	          Log.e("error", "Initilization Failed!");
	       }
		
	}
	private void showInterstitial() {
        // Показываем рекламу только если она загружена
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }
}
