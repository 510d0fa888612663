/*
 * Presents a phrasebook list where each row shows a Russian phrase, its Italian text and a
 * Cyrillic transcription of the Italian, built from three parallel arrays. Tapping a row speaks
 * that Italian phrase with text-to-speech and plays a short sound. The play button instead walks
 * through the phrases one by one, and each step is started by the previous sound's completion
 * callback. The shared fields mNext, autoPlayEnabled, playing and leaveCounter coordinate that
 * chain: autoPlayEnabled and leaveCounter decide whether the next step runs or halts, and leaving
 * for another screen adds 2 to leaveCounter so a pending step pauses itself.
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Conversation extends Activity implements TextToSpeech.OnInitListener {
	
	/**
	 * These are the map keys for one list row; onCreate binds them in this order to tvText,
	 * tvText1 and tvText2.
	 */
	final String ATTRIBUTE_NAME_TEXT = "text";
	final String ATTRIBUTE_NAME_TEXT1 = "checked";
	final String ATTRIBUTE_NAME_TEXT2 = "checkefd";
	ListView lvMain;
	/**
	 * Holds 1 while auto-play is running and the button shows the pause icon, and 0 otherwise.
	 */
	int playing=0;	
	
	  /**
	   * In these three parallel arrays, rus holds the Cyrillic transcription, names the Russian
	   * meaning and namesr the Italian text that is spoken aloud. All three must have the same
	   * length, because onCreate and startNextFile index each of them with one position.
	   */
	  final String[] rus = { "Ми кьямо …","Коме си кьяма?","Пьячере","Коме  ста","Бене, грацие, э лей?", 
	    		"Скузи, нон о капито","Парло италиано поко-поко","Соно туриста","Андьямо а…",
	    		"Вьяджеремо ин пулльман","Мольто интерессанте!","Ми пьяче…",
	    		"Суа читта","Ла лингуа итальяна","Иль маре э иль соле",
	    		"Сей ту Джакомо Мори ?", "- Си соно йо !", "Пьячере, Сильвиа Данери !","- Пьячере ! ", "Сьете вой Карла э Луиза ?",
	    		"- Си сьямо ной !", "Э Лей ла синьориа Мариа Росси ?", "- Си соно йо !", "Мольто льето, Гвидо Сала !", 
	    		"- Пьячере !", "Куанти анни а ?", "Куандо э нато (а)?", "Дове абита?" ,
	    		"Э спозато (а)?","Ке Лаворо фа?", "Ди дов'э?", "Куаль э иль суо индириццо?", "Куаль э иль суо нумеро ди телефоно?" };
	  String[] names={"Меня зовут …..","Как вас зовут?","Очень приятно","Как дела (у вас)","Спасибо, хорошо, а у вас?","Извините, мне не понятно","Совсем чуть-чуть говорю по-итальянски","Я турист","Мы едем в…","Путешествуем на автобусе","Очень интересно","Мне нравится","Ваш город","Итальянский язык","Море и солнце","Это ты Джакомо Мори?","- Да это я! ","Очень приятно, Сильвия Данери! ","- очень приятно","Это вы Карла и Луиза?","- Да. Это мы!","Это Вы синьорина Мария Росси?","- Да, это я","Очень рад, Гуидо Сала","- Очень приятно","Сколько Вам лет?","Когда Вы родились?","Где Вы живете?","Вы женаты/замужем?","Кем Вы работаете?","Вы откуда?","Какой Ваш адрес?","Какой Ваш номер телефона?"};
	  String[] namesr={"Mi chiamo …","Come si chiama?","Piacere","Come  sta","Bene, grazie, e lei?","Scusi, non ho capito","Parlo italiano poco-poco","Sono turista","Andiamo a…","Viaggeremo in pullman","Molto interessante!","Mi piace…","Sua citta","La lingua italiana","Il mare e il sole","Sei tu Giacomo Mori ?", "- Si sono io !", "Piacere, Silvia Daneri !","- Piacere ! ", "Siete voi Carla e Luisa ?",
	  "- Si siamo noi !", "E Lei la signoria Maria Rossi ?", "- Si sono io !", "Molto lieto, Guido Sala !", "- Piacere !", "Quanti anni ha ?", "Quando è nato (a)?", "Dove abita?" ,
	  "E sposato (a)?","Che lavoro fa?", "Di dov'è?", "Qual è il suo indirizzo?", "Qual è il suo numero di telefono?" };
	 MediaPlayer mp;
    /**
     * Index of the next phrase auto-play will speak, from 0 to razmer-1; it is reset to 0 after
     * the last phrase.
     */
    int mNext=0;
    ArrayAdapter<String> adapter;
    /**
     * Gate for the auto-play chain: startNextFile does nothing while this is 0.
     */
    int autoPlayEnabled=1;
    int razmer;
    /**
     * A value above 1 means the user has left for another screen, and the next auto-play step then
     * pauses itself; onResume sets it back to 0.
     */
    int leaveCounter=0;
    View footer1;
	private TextToSpeech 	textToSpeech;
	int counter;
	 
	 
	 /**
	  * The back key opens MainActivity and raises leaveCounter so that any pending auto-play step
	  * halts, then the default key handling still runs.
	  */
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
	        if (keyCode == KeyEvent.KEYCODE_BACK) {
	        	leaveCounter=leaveCounter+2;
	        	Intent i = new Intent();
				i.setClass(getApplicationContext(), MainActivity.class);
				startActivity(i);	        	
	        }
	        return super.onKeyDown(keyCode, event);
	    }
	 
	 

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		
		ImageButton next = (ImageButton)findViewById(R.id.next);
        ImageButton play = (ImageButton)findViewById(R.id.play);
        ImageButton back = (ImageButton)findViewById(R.id.back);
        final TextView text = (TextView)findViewById(R.id.textView2);
       
        // The engine reports its startup result to onInit, which selects the Italian language.
        textToSpeech = new TextToSpeech(this, this);
        
        text.setBackgroundResource(R.drawable.blue); 
        text.setText("Русско-итальянский разговорник");
        // This is 33 with the arrays as given; startNextFile compares mNext against razmer-1.
        razmer=rus.length;
       
        ArrayList<Map<String, Object>> data = new ArrayList<Map<String, Object>>(rus.length);
        Map<String, Object> m;
        for (int i = 0; i < rus.length; i++) {
          m = new HashMap<String, Object>();
          m.put(ATTRIBUTE_NAME_TEXT, names[i]);
          m.put(ATTRIBUTE_NAME_TEXT1, namesr[i]);
          m.put(ATTRIBUTE_NAME_TEXT2, rus[i]);
          data.add(m);
        }
        String[] from = { ATTRIBUTE_NAME_TEXT, ATTRIBUTE_NAME_TEXT1,  ATTRIBUTE_NAME_TEXT2 };
        // массив ID View-компонентов, в которые будут вставлять данные
        int[] to = { R.id.tvText, R.id.tvText1, R.id.tvText2  };
        
        // Through the order of from and to, names fills tvText, namesr fills tvText1 and rus fills
        // tvText2.
        SimpleAdapter sAdapter = new SimpleAdapter(this, data, R.layout.item,
            from, to);
        
        // определяем список и присваиваем ему адаптер
        lvMain = (ListView) findViewById(R.id.lvMain);
        lvMain.setAdapter(sAdapter);
        
        
        // слушатель выбора в списке
        lvMain.setOnItemClickListener(new AdapterView.OnItemClickListener() {
          public void onItemClick(AdapterView<?> parent, View view,
              int position, long id) {
        	  text.setText("Русско-итальянский разговорник");
        	  // Setting autoPlayEnabled to 0 stops a running auto-play chain, because its next
        	  // completion callback reaches startNextFile with the gate closed; gListener reopens
        	  // the gate once the tap sound ends.
        	  leaveCounter=1;
        	  autoPlayEnabled=0;
        	  textToSpeech.setSpeechRate(0.8f);
        	  // The id from SimpleAdapter equals the position, so it indexes the same row in
        	  // namesr.
	      	  // QUEUE_ADD speaks this phrase after any speech still in progress rather than
	      	  // cutting it off.
	      	  textToSpeech.speak(namesr[(int) id], TextToSpeech.QUEUE_ADD, null);  
              // This local player is separate from the field mp, so a tap does not replace the
              // auto-play player; gListener releases it when it finishes.
              MediaPlayer mp = MediaPlayer.create(Conversation.this, R.raw.sound2);
              mp.setOnCompletionListener(gListener);
              leaveCounter=0;
              // Auto-play is treated as stopped here, so the button shows the play icon again.
              play.setImageResource(R.drawable.play);
              playing=0;
              mp.start();
          }
        });
        
        
        next.setOnClickListener(new View.OnClickListener(){
        	public void onClick(View v){
        		// Adding 2 pushes leaveCounter above 1, so auto-play halts at its next step while
        		// this activity is in the background.
        		leaveCounter=leaveCounter+2;
        		Intent i = new Intent();
				i.setClass(getApplicationContext(), Conversation2.class);
				startActivity(i);
        		}
        });
             
       // This player is not started here; the first startNextFile call releases and replaces it.
       mp = MediaPlayer.create(this, R.raw.sound1);
       
       play.setOnClickListener(new View.OnClickListener(){
       	public void onClick(View v){
       		// Pressing play always reopens the gate, even after a row tap has closed it.
       		autoPlayEnabled=1;
       		if (mp!=null){
    	   		   mp.setOnCompletionListener(mListener);
    	   		  }
       		// Pausing leaves the player unfinished, so no completion callback fires and the chain
       		// stops. The next press does not resume playback but starts a new player on the phrase
       		// at mNext, which has already been advanced.
       		if (playing==1){
       			mp.pause();
       			play.setImageResource(R.drawable.play);
       			playing=0;
       		}else{
	       		startNextFile();
       		}        
       	}
       });
        
       back.setOnClickListener(new View.OnClickListener(){
       	public void onClick(View v){
       		leaveCounter=leaveCounter+2;
       		Intent i = new Intent();
				i.setClass(getApplicationContext(), MainActivity.class);
				startActivity(i);        	
			}
       });
        


	}
	/**
	 * Plays one auto-play step: replaces the field player with a new sound2 player, speaks and
	 * shows phrase mNext, advances mNext and attaches mListener so that the sound's completion
	 * starts the following step.
	 */
	private void startNextFile(){
        if (mNext <= razmer-1 && autoPlayEnabled==1){
        	final TextView text = (TextView)findViewById(R.id.textView2);
        	final ImageButton play = (ImageButton)findViewById(R.id.play);
        	if (mp != null) mp.release();
        	mp = MediaPlayer.create(this, R.raw.sound2);
            mp.start();
            textToSpeech.setSpeechRate(0.8f);
	      	// QUEUE_ADD places this phrase behind any speech that is still playing.
	      	textToSpeech.speak(namesr[mNext], TextToSpeech.QUEUE_ADD, null);   	      		
            // Shows the Italian text, Russian meaning and transcription on three lines.
            text.setText(namesr[mNext]+'\n'+names[mNext]+'\n'+rus[mNext]);          
            mNext++;
            play.setImageResource(R.drawable.pause);
            mp.setOnCompletionListener(mListener);
            playing=1;
        // With 33 phrases, speaking index 32 makes mNext 33, which is above 32, so the gate closes
        // and mNext wraps to 0. The completion callback of that last sound then finds the gate
        // closed, and the chain ends.
        if (mNext > razmer-1) {
          autoPlayEnabled=0;
          mNext=0;
          play.setImageResource(R.drawable.play);
          playing=0;
        }
        // If the user has left the screen, the sound that just started is paused and speech is
        // stopped, so no completion arrives and the chain ends; mNext has already moved past this
        // phrase.
        if (leaveCounter > 1) {
            mp.pause();
            textToSpeech.stop();
          }
        }
          
}
	/**
	 * Completion callback of the auto-play chain: releases the finished player and tries the next
	 * step.
	 */
	private MediaPlayer.OnCompletionListener mListener = new MediaPlayer.OnCompletionListener() {
        public void onCompletion(MediaPlayer mp) {
            mp.release();
            startNextFile();
         }
    };
/**
 * Completion callback for a tapped row: frees that row's player and reopens the auto-play gate
 * without starting the chain.
 */
private MediaPlayer.OnCompletionListener gListener = new MediaPlayer.OnCompletionListener() {
        public void onCompletion(MediaPlayer mp) {
            mp.release();
            playing=0;
            autoPlayEnabled=1;
         }
    };

	@Override
	protected void onResume() {
		super.onResume();
		// Returning to this screen clears the leave flag so auto-play can run again.
		leaveCounter = 0;
	}

	@Override
	protected void onDestroy() {
		// Frees the speech engine and the current auto-play player when the activity ends.
		textToSpeech.shutdown();
		if (mp != null) mp.release();
		super.onDestroy();
	}

	@Override
	public void onInit(int status) {
		// A failed language setup is only logged; the speak calls still run.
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
	
}
