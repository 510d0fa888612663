/*
 * Shows a list of customs and border phrases and speaks the Italian text of a phrase aloud with
 * text-to-speech. Each list row pairs a Russian phrase with its Italian text and a Cyrillic
 * spelling of that Italian. Tapping a row speaks that one phrase. The play button starts a
 * run-through: each step plays a short sound, queues the next phrase for speech and shows it, and
 * the sound's completion listener calls the next step until the list ends. The shared fields
 * playing, mNext, continuePlayback and navigationState tie the buttons, listeners and lifecycle
 * methods together, and the next and back buttons open other screens and show an interstitial ad
 * if one has loaded.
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
 * Implements OnInitListener so that onInit learns when the engine created in onCreate is ready.
 */
public class Border extends Activity implements TextToSpeech.OnInitListener {
	
	/**
	 * Player for the run-through, released and replaced with a new one at each step in
	 * startNextFile.
	 */
	MediaPlayer mp;
	ListView lvMain;
    ArrayAdapter<String> adapter;
    View footer1;
    /**
     * Phrase count, taken from rus.length in onCreate; startNextFile uses it as the upper bound
     * for mNext.
     */
    int razmer;
    
	/**
	 * rus, names and namesr are indexed together, so the same index must hold the same phrase in
	 * all three arrays, in the same order.
	 */
	final String[] rus = new String[] {"Дове поссо фаре ла карта верде?", "Поссо кьюдере?", "Кампьони ди мерче", 
		     
		 	 "Дево априре ла валиджа/ла борса?", "Регали", "Куэсто э' пер узо персонале", "Куэсто э' иль мио багальо",
		     
		     "Нон о нулла да дикьяраре" , "Карта верде" , "Карта д’идентита'", "Пассапорто" , "Догана", 
		     
		     "Контролло доганале", "Синьора, иль Суо пассапорто, пер фаворе","Ун моменто. Э` нелла миа борса. Экколо",
		     
		     "Грацие. Леви льи оккьяли да соле, пер фаворе", "Ке э` иль скопо делла Суа визита ин Италия?",
		     "Соно куи ин инвито привато", "Пер куанто темпо?", "Пер дуэ сеттимане" , 
		     
		     "Дове си ферма?", "Нелль’альберго Анкла"
		 };
		 
final String[] names = new String[] {"Где можно сделать зелёную карту?", "Можно закрыть?", "Образцы товаров",
		
		"Нужно открыть чемодан/сумку?", "Подарки", "Это мои личные вещи", "Это мой багаж", "Мне нечего декларировать", 
	
		"Зелёная карта", "Удостоверение личности", "Паспорт", "Таможня", "Таможенный контроль", "Синьора, Ваш паспорт, пожалуйста",
	      
		"Минуточку. Он находится в сумочке. Вот он", "Благодарю. Снимите темные очки, пожалуйста", 
		
		"Какова цель Вашего визита в Италию?", "Я приехала по частному приглашению", "Надолго?", "На две недели", 

		"Где Вы хотите остановиться?", "В гостинице Анкла"};

final String[] namesr = new String[] {"Dove posso fare la carta verde?", "Posso chiudere?", "Campioni di merce", 
	     
 	 	 "Devo aprire la valigia(la borsa)?", "Regali", "Questo e' per uso personale", "Questo e' il mio bagaglio",
     
     	 "Non ho nulla da dichiarare" , "Carta verde" , "Carta d’identita'", "Passaporto" , "Dogana", 
     
     	 "Controllo doganale", "Signora, il Suo passaporto, per favore","Un momento. E` nella mia borsa. Eccolo",
     
     	 "Grazie. Levi gli occhiali da sole, per favore", "Che e` il scopo della Sua visita in Italia?",
     	 "Sono qui in invito privato", "Per quanto tempo?", "Per due settimane" , 
     
     	 "Dove si ferma?", "Nell’albergo Ancla"
 };
    
    /**
     * The list adapter matches these keys to the row views by position in the from and to arrays.
     */
    final String ATTRIBUTE_NAME_TEXT = "text";
    final String ATTRIBUTE_NAME_TEXT1 = "checked";
    final String ATTRIBUTE_NAME_TEXT2 = "checkefd";
    int i;
    /**
     * Set to 1 while a run-through shows the pause icon; the play button reads it to choose
     * between pause and advance.
     */
    int playing = 0;
    /**
     * Index of the next phrase to play, from 0 to razmer; it wraps back to 0 after the last
     * phrase.
     */
    int mNext = 0;
    /**
     * startNextFile advances only while this is 1; setting it to 0 makes the next completion
     * callback end the chain.
     */
    int continuePlayback = 1;
    private TextToSpeech textToSpeech;
    /**
     * onResume resets this to 0 and leaving the screen adds 2, so a value above 1 means the user
     * has navigated away.
     */
    int navigationState = 0;
    InterstitialAd mInterstitialAd;
    
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent msg) 
	    {
	    if(keyCode == KeyEvent.KEYCODE_BACK) 
	      {
	      	// Raising navigationState makes any run-through step that fires after this pause at
	      	// once.
	      	navigationState = navigationState + 2;
	  		Intent i = new Intent(); 
	  		i.setClass(getApplicationContext(),MainActivity.class);
	  		startActivity(i);
	  		showInterstitial();
	    	 }

	    return super.onKeyDown(keyCode, msg);
	    }
	
    public void onCreate(Bundle savedInstanceState) 
{
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        ImageButton next = (ImageButton) findViewById(R.id.next);       
        final ImageButton play = (ImageButton) findViewById(R.id.play);         
        ImageButton back = (ImageButton) findViewById(R.id.back);
        final TextView text = (TextView) findViewById(R.id.textView2);
        textToSpeech = new TextToSpeech(this, this);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
        	@Override
            public void onAdLoaded() {
            }
        });
     
        
        text.setBackgroundResource(R.drawable.blue);
        text.setText("Русско-итальянский разговорник");
        
        razmer = rus.length;
       
        ArrayList<Map<String, Object>> data = new ArrayList<Map<String, Object>>(rus.length);
        
        Map<String, Object> m;
        // One map per row; names and namesr are read with rus's index, so they must be at least as
        // long as rus.
        for (int i = 0; i < rus.length; i++) {
            m = new HashMap<String, Object>();
            m.put(ATTRIBUTE_NAME_TEXT, names[i]);
            m.put(ATTRIBUTE_NAME_TEXT1, namesr[i]);
            m.put(ATTRIBUTE_NAME_TEXT2, rus[i]);
            data.add(m);
        }
        
        String[] from = { ATTRIBUTE_NAME_TEXT, ATTRIBUTE_NAME_TEXT1, ATTRIBUTE_NAME_TEXT2};
        
        
        // Views must be listed in the same order as from, so tvText gets the Russian text, tvText1
        // the Italian and tvText2 the Cyrillic spelling.
        int[] to = { R.id.tvText, R.id.tvText1, R.id.tvText2};
        
        
        SimpleAdapter sAdapter = new SimpleAdapter(this, data, R.layout.item, from,
                to);
        
        lvMain = (ListView) findViewById(R.id.lvMain);
        
        lvMain.setAdapter(sAdapter);
        lvMain.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				 text.setText("Русско-итальянский разговорник");
				 navigationState = 1;
				 // Blocks a run-through in progress from advancing while the tapped phrase plays;
				 // gListener sets it back to 1 when the tap sound ends.
				 continuePlayback = 0;
				 textToSpeech.setSpeechRate(0.8f);
			        // SimpleAdapter uses the position as the item id, so id indexes namesr
			        // directly.
			        textToSpeech.speak(namesr[(int) id], TextToSpeech.QUEUE_ADD, null);
				
				 // A separate player for the tap sound; gListener releases it when it finishes.
				 MediaPlayer mp = MediaPlayer.create(Border.this, R.raw.sound2); 
				 mp.setOnCompletionListener(gListener); 
				 navigationState = 0;
				
				 play.setImageResource(R.drawable.play);
				 playing = 0;
				 mp.start();
			}
		});
    
        next.setOnClickListener(new View.OnClickListener() 
        {           
             public void onClick(View v) 
             {
            	navigationState = navigationState + 2;
          		Intent i = new Intent(); 
          		i.setClass(getApplicationContext(),Border2.class);
          		startActivity(i);
         		showInterstitial();
             }
        });     
        // Gives the first play press a player to attach mListener to before any phrase has played.
        mp = MediaPlayer.create(this, R.raw.sound1); 
         
        play.setOnClickListener(new View.OnClickListener() 
        {          
             public void onClick(View v) 
        {   
        	 continuePlayback = 1;
       	  // playing is 1 while a run-through is on and the pause icon is shown. Pressing play
       	  // then pauses the run. Otherwise play starts the phrase at mNext.
       	  if (mp != null)
           mp.setOnCompletionListener(mListener);
           if (playing==1)
       	{
       		// Pausing does not rewind mNext, which has already advanced, so pressing play again
       		// goes on to the following phrase through startNextFile rather than resuming.
       		mp.pause();
       		play.setImageResource(R.drawable.play);
       		playing = 0;
       		
       	}
       	else
               startNextFile();    
         }
        });
             
        back.setOnClickListener(new View.OnClickListener() 
        {          
             public void onClick(View v) 
             {
             navigationState = navigationState + 2;
 	  		 Intent i = new Intent(); 
 	  		 i.setClass(getApplicationContext(),MainActivity.class);
 	  		 startActivity(i);
 	  		 showInterstitial();
            }
       }); 
        
    }
     
    private void startNextFile()
    {	
    	// Returns without doing anything once the list is done or a row tap has set
    	// continuePlayback to 0, which ends the completion-driven chain.
    	if (mNext <= razmer - 1 && continuePlayback == 1)
    	{
    	 TextView text = (TextView) findViewById(R.id.textView2);
    	 ImageButton play = (ImageButton) findViewById(R.id.play);
    	 // Releases the previous step's player before creating the next one.
    	 if (mp != null) mp.release();
    	 mp = MediaPlayer.create(this, R.raw.sound2); 
    	 mp.start();
    	         textToSpeech.setSpeechRate(0.8f);
 	     // QUEUE_ADD puts the phrase after any speech still playing instead of cutting it off.
 	     textToSpeech.speak(namesr[mNext], TextToSpeech.QUEUE_ADD, null);
         text.setText(namesr[mNext] + '\n' + names[mNext] + '\n' + rus[mNext]);
         mNext++;
         play.setImageResource(R.drawable.pause);
         mp.setOnCompletionListener(mListener);
         playing = 1;
        
         
         	// With 22 phrases and mNext at 21, phrase 21 is spoken and mNext becomes 22, which is
         	// past 21; playback then stops, resets to 0 and restores the play icon.
         	if (mNext > razmer - 1)
         	{
         		continuePlayback = 0;
         		mNext = 0;
         		play.setImageResource(R.drawable.play);
         		playing = 0;
         	}
         	
         	// Pausing the new player means its completion never fires, so the chain stops after
         	// the user has left the screen.
         	if (navigationState > 1)
         	{
         		mp.pause();
         		textToSpeech.stop();
         	}
    	}
        }
    
    /**
     * Each run-through sound's completion releases its player and starts the next step, which
     * keeps the run-through going phrase by phrase.
     */
    MediaPlayer.OnCompletionListener mListener = new MediaPlayer.OnCompletionListener() 
    {
	    @Override 
		public void onCompletion(MediaPlayer mp) 
	    { 
		mp.release(); 
	
		startNextFile(); 
	    
		} 
     };
     
     /**
      * Ends a single tapped phrase by clearing playing and allowing a later run-through to advance
      * again.
      */
     MediaPlayer.OnCompletionListener gListener = new MediaPlayer.OnCompletionListener() 
     {
 	    @Override 
 		public void onCompletion(MediaPlayer mp) 
 	    { 
 		mp.release(); 
 		playing = 0;
 		continuePlayback = 1;
 		}
      };
      
	@Override
	protected void onResume() {
		super.onResume();
		// Returning to this screen clears the leaving flag so that run-throughs play normally
		// again.
		navigationState = 0;
	}

	@Override
	protected void onDestroy() {
		// Frees the speech engine and the current run-through player when the screen is destroyed.
		textToSpeech.shutdown();
		if (mp != null) mp.release();
		super.onDestroy();
	}

      @Override
		public void onInit(int status) {
			// Sets Italian only when the engine started; a missing or unsupported language is just
			// logged, and speak calls still go through.
			if (status == TextToSpeech.SUCCESS) {
				int result = textToSpeech.setLanguage(Locale.ITALIAN);
				if (result == TextToSpeech.LANG_MISSING_DATA
						|| result == TextToSpeech.LANG_NOT_SUPPORTED) {
					Log.e("error", "This Language is not supported");
				} 
			}
			else {
				Log.e("error", "Initilization Failed!");
			}
		}
      
  private void showInterstitial() {
 		// Show the ad if it's ready.
 		if (mInterstitialAd.isLoaded()) {
 			mInterstitialAd.show();
 		} 	
 	}
}
