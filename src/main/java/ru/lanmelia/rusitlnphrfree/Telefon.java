/*
 * Shows a phrasebook of telephone phrases as a list where each row holds a Russian meaning, the
 * Italian phrase and a Cyrillic transcription of it, and speaks the Italian through
 * text-to-speech. Tapping a row plays a sound and speaks that one phrase. The play button instead
 * walks through the phrases in order: each finished sound clip starts the next step through a
 * completion listener until the list ends. The fields isPlaying, autoAdvance, nextIndex and
 * leaveState are shared by the click handlers, both listeners and startNextFile, and they decide
 * whether that chain goes on.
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

public class Telefon extends Activity implements TextToSpeech.OnInitListener  {
	ListView lvMain;
	private TextToSpeech ttobj;
	MediaPlayer mp;
	/**
	 * Count of phrases, taken from rus.length in onCreate; the three phrase arrays must be equally
	 * long, since every index reads all three.
	 */
	int itemCount;
	int index; // здесь хранится номер элемента
	View footer1;
	ArrayAdapter<String> adapter;
	//  названия элементов для массива Map
    final String ATTRIBUTE_NAME_TEXT = "text";
    final String ATTRIBUTE_NAME_TEXT1 = "checked";
    final String ATTRIBUTE_NAME_TEXT2 = "checkefd";
    /**
     * One index names the same phrase in rus, names and namesr; only namesr, the Italian text, is
     * passed to the speech engine.
     */
    final String[] rus = { // итальянские фразы русскими буквами
    "Пронто ?",        //0
    "Парла Луиза !",     //1
    "Воррей парларе кон ...",    //2
    "Рести ин линеа !",   //3
    "Ла суа линеа э оккупата !",    //4
    "Пуо рикьямаре фра ун'Ора ?",   //5
    "А сбальято нумеро !",    //6
    "Иль мио нумеро э ...",   //7
    "ла карта телефоника",       //8
    "ла телефоната",          //9
    "иль кольпо ди телефоно",           //10
    "черкаре ун нумеро",            //11
     "стаккаре",              //12             
    "рьяттакаре",             //13
  };
    String[] names = {
            "Алло ?",    //0
            "Говорит Луиза!",     //1
            "Я хотела бы поговорить с ...",    //2
            "Оставайтесь на линии !",   //3
            "Его линия занята !",    //4
            "Вы могли бы перезвонить через час?",   //5
            "Вы ошиблись номером!",    //6
            "Мой номер ...",   //7
            "Телефонная карта",       //8
            "Телефонный звонок",          //9
            "Телефонный звонок",           //10
            "Искать номер",            //11
             "Разъединить",              //12             
            "Повесть трубку",             //13
    };
    String[] namesr = {
            "Pronto ?",//0
            "Parla Luisa !",  //1
            "Vorrei parlare con ...",//2
            "Resti in linea !",//3
            "La sua linea è occupata !",//4
            "Puo richiamare fra un'ora ?",//5
            "Ha sbagliato numero !",//6
            "Il mio numero è ...",//7
            "la carta telefonica",//8
            "la telefonata",//9
            "il colpo di telefono",//10
            "cercare un numero",//11
            "staccare",//12
            "riattacare", //13
    };
	//Controlling the playing
		  int isPlaying = 0;
		  // номер следующей фразы для автоперехода
		  int nextIndex = 0;
		  // разрешать автопереход
		  int autoAdvance = 1;
		  /**
		   * Zero while the screen is in use; each way of leaving adds 2, and startNextFile
		   * silences its step once the value is above 1.
		   */
		  int leaveState = 0;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // Leaving by the back key opens the main screen, then still hands the key to the default
	    // handling.
	    if (keyCode == KeyEvent.KEYCODE_BACK){
       		leaveState += 2;
	    	Intent i = new Intent();
	        i.setClass(getApplicationContext(), MainActivity.class);
	        startActivity(i);	    	
	    }
	    return super.onKeyDown(keyCode, event);
	}
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    	setContentView(R.layout.main);
    	final ImageButton next=(ImageButton)findViewById(R.id.next);
    	final ImageButton play=(ImageButton)findViewById(R.id.play);
    	final ImageButton back=(ImageButton)findViewById(R.id.back);
    	final TextView text = (TextView) findViewById(R.id.textView2);
		 // This activity is its own init listener, so the Italian language is chosen in onInit
		 // once the engine reports ready.
		 ttobj = new TextToSpeech(this, this);
		text.setBackgroundResource(R.drawable.blue);	
		text.setText("Русско-итальянский разговорник");
        itemCount = rus.length;
    	// упаковываем данные в понятную для адаптера структуру
        ArrayList<Map<String, Object>> data = new ArrayList<Map<String, Object>>(
        		rus.length);
        Map<String, Object> m;
        // SimpleAdapter pairs from and to by position, so the value under "text" goes to tvText,
        // "checked" to tvText1 and "checkefd" to tvText2.
        for (int i = 0; i < rus.length; i++) {
          m = new HashMap<String, Object>();
          m.put(ATTRIBUTE_NAME_TEXT, names[i]);
          m.put(ATTRIBUTE_NAME_TEXT1, namesr[i]);
          m.put(ATTRIBUTE_NAME_TEXT2, rus[i]);
          data.add(m);
        }
        // массив имен атрибутов, из которых будут читаться данные
        String[] from = { ATTRIBUTE_NAME_TEXT, ATTRIBUTE_NAME_TEXT1, ATTRIBUTE_NAME_TEXT2 };
        // массив ID View-компонентов, в которые будут вставляться данные
        int[] to = { R.id.tvText, R.id.tvText1, R.id.tvText2};
        // создаем адаптер
        SimpleAdapter sAdapter = new SimpleAdapter(this, data, R.layout.item,
          from, to);
        // определяем список и присваиваем ему адаптер		
        lvMain = (ListView) findViewById(R.id.lvMain);
        lvMain.setAdapter(sAdapter);
        
        lvMain.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			          @Override
			          public void onItemClick(AdapterView<?> parent, View view,
			              int position, long id) {
			        	  text.setText("Русско-итальянский разговорник");
			        	  // Setting autoAdvance to 0 makes any pending startNextFile call do
			        	  // nothing, so a tap stops a running walk through the list.
			        	  leaveState = 1;
						  // запрет автоперехода
						  autoAdvance = 0;
			    			// 0.8 is slower than the engine's normal rate of 1.0.
			    			ttobj.setSpeechRate(0.8f);
						  // SimpleAdapter reports an item's position as its id, so id indexes the
						  // phrase arrays directly.
			    	    	// QUEUE_ADD puts this phrase after any speech still running, so the
			    	    	// earlier one is not cut off.
			    	    	ttobj.speak(namesr[(int)id], TextToSpeech.QUEUE_ADD, null);
		    		  	  // Create a new sound object containing the audio
						  	MediaPlayer mp = MediaPlayer.create(Telefon.this,
								R.raw.sound2);
							// Register a callback to be invoked when the end of a media source has been
							// reached during playback.
							mp.setOnCompletionListener(resetListener);
							leaveState = 0;
							// set button to 'play'
						  	play.setImageResource(R.drawable.play);
							// update the mode (not playing)
						  	isPlaying = 0;

					      // This local player hides the field mp, so the play button's player is
					      // untouched; resetListener releases this one when it ends.
					      mp.start();
			          }
			        });
        
    	next.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
       		// Opening the next phrase screen also counts as leaving.
       		leaveState += 2;
		    	Intent i = new Intent();
		        i.setClass(getApplicationContext(), Telefon2.class);
		        startActivity(i);
			}
		});		
        // The field starts as a sound1 player that is never started here; play only attaches a
        // listener to it or pauses it, and startNextFile releases it before making a sound2
        // player.
        mp = MediaPlayer.create(this, R.raw.sound1);
    	play.setOnClickListener(new View.OnClickListener() {
        	@Override
        	public void onClick(View v) {
          // Pressing while playing pauses the clip; pressing again calls startNextFile, which has
          // already moved nextIndex on, so playback resumes with the following phrase, not the
          // paused one.
          autoAdvance = 1;
          if (mp != null) {
                mp.setOnCompletionListener(nextFileListener);
          }

          if (isPlaying == 1) {
  			// set button to 'play'
        	  mp.pause();
        	  play.setImageResource(R.drawable.play);
  			// update the mode (not playing)
  			isPlaying = 0;
          } else { 
            // start the next file
              startNextFile();
          }
        }
      });
    	
        //возврат на головной экран       
        back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The back button also counts as leaving before the main screen opens.
				leaveState += 2;
    	    	Intent i = new Intent();
    	        i.setClass(getApplicationContext(), MainActivity.class);
    	        startActivity(i);	    	
			}
		});
        
    }
    /**
     * Plays one step of the automatic walk: a sound clip, the spoken phrase and its three-line
     * text, then moves nextIndex on; the clip's completion listener calls this again.
     */
    private void startNextFile() {
        if ((nextIndex <= itemCount - 1) && (autoAdvance == 1)){
        	TextView text = (TextView) findViewById(R.id.textView2);
        	// set button to 'pause'
        	ImageButton play=(ImageButton)findViewById(R.id.play);
            // Releasing the old player first means the field holds at most one player at a time.
            if (mp != null) mp.release();
    	// обьявляем обьект напрямую и присваиваем его значение для звука
            mp = MediaPlayer.create(this,
    				R.raw.sound2);
    	// запускаем его
            mp.start();
  			ttobj.setSpeechRate(0.8f);
   	    	// QUEUE_ADD places this phrase after any speech still running instead of cutting it
   	    	// off.
   	    	ttobj.speak(namesr[nextIndex], TextToSpeech.QUEUE_ADD, null);  			
            text.setText(namesr[nextIndex] + '\n' + names[nextIndex]
    				+ '\n' + rus[nextIndex]);
            nextIndex++;
        	play.setImageResource(R.drawable.pause);
            // по окончании звука запускаем следующий файл
            mp.setOnCompletionListener(nextFileListener);
            isPlaying = 1;
            // With 14 phrases, showing index 13 raises nextIndex to 14, which is above 13, so the
            // chain is switched off and nextIndex goes back to 0; when that clip ends the
            // listener's call does nothing, and the next play press starts at the first phrase.
            if (nextIndex > itemCount - 1) {
    		// запрет автоперехода
			autoAdvance = 0;
			nextIndex = 0;
			// set button to 'play'
			play.setImageResource(R.drawable.play);
			// update the mode (not playing)
			isPlaying = 0;
            }
            // After navigation away, the new clip is paused at once and speech stopped; a paused
            // clip does not complete, so the chain ends here.
            if (leaveState > 1){
    	    	mp.pause();
    	    	ttobj.stop();
    	    	}	
    }
    }
    /**
     * Releases the finished clip and moves to the next phrase; the chain keeps going only while
     * autoAdvance stays 1.
     */
    MediaPlayer.OnCompletionListener nextFileListener = new MediaPlayer.OnCompletionListener() {

        @Override
        public void onCompletion(MediaPlayer mp) {
          mp.release();
          startNextFile();
        }
      };
    /**
     * Used for row-tap clips: releases the clip, then marks nothing as playing and turns automatic
     * advance back on for the play button.
     */
    MediaPlayer.OnCompletionListener resetListener = new MediaPlayer.OnCompletionListener() {

        @Override
        public void onCompletion(MediaPlayer mp) {
          mp.release();
          isPlaying = 0;
          autoAdvance = 1;
        }
      };
     

	@Override
	protected void onResume() {
		super.onResume();
		// Coming back clears the leaving count, so later steps are heard again.
		leaveState = 0;
	}

	@Override
	protected void onDestroy() {
		// Frees the speech engine and the current field player when the activity ends.
		ttobj.shutdown();
		if (mp != null) mp.release();
		super.onDestroy();
	}

    	 @Override 
        public void onInit(int status) { 
                 if (status == TextToSpeech.SUCCESS) { 
                         // A missing or unsupported Italian voice is only logged; speech calls go
                         // ahead regardless.
                         int result = ttobj.setLanguage(Locale.ITALIAN); 
                         if (result == TextToSpeech.LANG_MISSING_DATA ||  
                                         result == TextToSpeech.LANG_NOT_SUPPORTED) { 
                                 Log.e("error", "This Language is not supported"); 
                         } 
                 } 
                 else { 
                         Log.e("error", "Initilization Failed!"); 
                 } 
                 
         }
    }
