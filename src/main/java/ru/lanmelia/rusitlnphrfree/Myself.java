/*
 * Shows a scrollable list of phrases, each row pairing a Russian meaning, an Italian phrase and a
 * Russian-letter spelling of it, and reads the Italian aloud with an Italian text-to-speech
 * engine. Tapping a row speaks that one phrase and plays a short clip. The play button instead
 * walks through the phrases in order: each clip's completion callback calls startNextFile for the
 * next index, and the same button pauses the walk. The fields playing, autoAdvance, mNext and
 * navCounter are shared by the listeners and decide whether that chain goes on. The back key and
 * the back and next buttons open other screens and raise navCounter, so a running walk stops.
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

public class Myself extends Activity implements TextToSpeech.OnInitListener{
	
	ArrayAdapter<String> adapter;
	int i;
	/**
	 * The three phrase arrays are parallel, so one index picks the same phrase in rus, names and
	 * namesr. The row loop and startNextFile index names and namesr by positions up to rus.length
	 * - 1, so all three need matching lengths (24 here).
	 */
	final String [] rus = {"йо воррей", "ту воррести", "лей ворреббе", "луи ворреббе", "ной ворреммо", "вой ворресте", "лоро ворребберо",
			"йо потрей", "ту потрести", "лей потреббе", "луи потреббе", "ной потреммо", "вой потресте", "лоро потребберо",
			"Воррей уна пицца Маргерита", "Воррей ун каффе. ", "Воррей эссере Феличе", "Воррести венире ин Италия кон ме? ", "Лей ворреббе ун каффе? ",
			"Потрести портарми куэль либро? ", "Потрей венире кон те домани? \t", "Ми потреббе дире дове си трова ла банка? \t",
			"Ми потрести дире коме арриваре ин виа Кондотти?", "Чи потреббе фаре уна фото? "};

	String [] names = { "я хотел бы", "ты хотел бы", "она хотела бы", "он хотел бы", "мы хотели бы", "вы хотели бы", "они хотели бы", 
								  "я мог бы",   "ты мог бы",  "она могла бы", "он мог бы", "мы могли бы", "вы могли бы", "они могли бы",
								  "Я бы хотела пиццу Маргарита. (просьба)", "Я бы хотела кофе. (просьба)",  "Я бы хотела быть счастливой. (желание)", 
								  "Ты бы хотел поехать в Италию со мной?", "Вы не желаете кофе?", 
								  "Ты бы не мог принести мне вон ту книгу?", "Можно я завтра пойду с тобой?",
								  "Вы не доскажете где находиться банк?", "Ты не подскажешь как дойти до улицы Кондотти?", "Вы бы не могла нас сфотографировать."};
	String [] namesr = { "io vorrei", "tu vorresti", "lei vorrebbe", "lui vorrebbe", "noi vorremmo", "voi vorreste", "loro vorrebbero",
			"io potrei", "tu potresti", "lei potrebbe", "lui potrebbe", "noi potremmo", "voi potreste", "loro potrebbero", 
			"Vorrei una pizza Margherita",  "Vorrei un caffè. ", "Vorrei essere felice" , "Vorresti venire in Italia con me? ",
			"Lei vorrebbe un caffè? ", "Potresti portarmi quel libro? ", "Potrei venire con te domani? \t", "Mi potrebbe dire dove si trova la banca? \t", "Mi potresti dire come arrivare in via Condotti?", "Ci potrebbe fare una foto? "};
   
    /**
     * Map keys for each row; from and to below pair them in order with the three text views of the
     * item layout, so key order must match view order.
     */
    final String ATTRIBUTE_NAME_TEXT = "text";
    final String ATTRIBUTE_NAME_TEXT1 = "checked", ATTRIBUTE_NAME_TEXT2 = "checkefd";
    /**
     * playing is 1 while the sequence runs and the button shows pause, and 0 otherwise. razmer
     * caches the phrase count.
     */
    int razmer, playing=0;
     MediaPlayer mp;
     /**
      * Index of the next phrase the sequence will show; it survives a pause so playback resumes
      * where it stopped, and is reset to 0 after the last phrase.
      */
     int mNext = 0;
     ListView lvMain;
     View footer1;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Raising navCounter above 1 makes a still-running sequence pause its clip and stop
            // speech on its next step.
            navCounter=navCounter+2;
        final Intent i = new Intent();
        i.setClass(getApplicationContext(), MainActivity.class);
        startActivity(i);}
        return super.onKeyDown(keyCode, event);
    }


  private TextToSpeech tts;
  
  /**
   * 1 lets startNextFile advance; a row tap or reaching the last phrase sets it to 0, which ends
   * the completion chain.
   */
  int autoAdvance=1;
  /**
   * Navigation marker: each screen change adds 2, onResume sets it back to 0, and startNextFile
   * halts the sequence while it is above 1.
   */
  int navCounter=0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        final ImageButton next = (ImageButton) this.findViewById(R.id.next);
        final ImageButton play = (ImageButton) this.findViewById(R.id.play);
        ImageButton back = (ImageButton) this.findViewById(R.id.back);
        
        final TextView text = (TextView)findViewById(R.id.textView2);
        
        tts = new TextToSpeech(this, this);
        
        text.setBackgroundResource(R.drawable.blue);
        text.setText("Русско-итальянский разговорник");
  		
  		razmer = rus.length;
        
  		        // упаковываем данные в понятную для адаптера структуру
  		        ArrayList<Map<String, Object>> data = new ArrayList<Map<String, Object>>(
  		                rus.length);
  		        Map<String, Object> m;
  		        for (int i = 0; i < rus.length; i++) {
  		            m = new HashMap<String, Object>();
  		            m.put(ATTRIBUTE_NAME_TEXT,names[i]);
  		            m.put(ATTRIBUTE_NAME_TEXT1, namesr[i]);
  		            m.put(ATTRIBUTE_NAME_TEXT2, rus[i]);
  		            data.add(m);
  		        }
  		        String[] from = { ATTRIBUTE_NAME_TEXT, ATTRIBUTE_NAME_TEXT1, ATTRIBUTE_NAME_TEXT2};
  		        int[] to = { R.id.tvText, R.id.tvText1, R.id.tvText2};
  		        
  		        // создаем адаптер
  		        SimpleAdapter sAdapter = new SimpleAdapter(this, data,
  		                R.layout.item, from, to);
  		        
  		        // определяем список и присваиваем ему адаптер
  		        lvMain = (ListView) findViewById(R.id.lvMain);
  		        lvMain.setAdapter(sAdapter);   
  		        lvMain.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    public void onItemClick(AdapterView<?> parent, View view, int position, 
                            long id) {
                    	text.setText("Русско-итальянский разговорник");
                    	navCounter=1;
                    	// Clearing autoAdvance keeps the clip of a running sequence from starting
                    	// the next phrase when it completes; gListener sets it back to 1 once this
                    	// tap's clip ends.
                    	autoAdvance=0;
                    	tts.setSpeechRate(0.8f);
                    	 // SimpleAdapter reports each row's position as its id, so this is the
                    	 // phrase index.
                         // QUEUE_ADD appends the phrase after any pending speech instead of
                         // cutting it off.
                         tts.speak(namesr[(int) id],  TextToSpeech.QUEUE_ADD, null);
                         // This local player shadows the field mp, so the sequence's player is
                         // left alone; gListener releases this one when its clip finishes.
                         MediaPlayer mp = MediaPlayer.create(Myself.this, R.raw.sound2);
                         mp.setOnCompletionListener(gListener);
                         navCounter=0;
                         play.setImageResource(R.drawable.play);
                    	 playing=0;
                         mp.start();
                     }
                  });
  		
     // кнопка "Дальше"
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navCounter=navCounter+2;
            final Intent i = new Intent();
            i.setClass(getApplicationContext(), Myself2.class);
            startActivity(i);
            }
        });
        
     // Кнопка "Воспроизведение"
        mp = MediaPlayer.create(this, R.raw.sound1);
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               autoAdvance=1;
               if(mp != null) {
               mp.setOnCompletionListener(mListener);
               }
               // Pausing leaves mNext unchanged; the next press calls startNextFile, which
               // releases the paused player and goes on with the following phrase.
               if (playing == 1) {
                   mp.pause();
                   play.setImageResource(R.drawable.play);
                   playing = 0;
               }
               else {
                    startNextFile();
               }
        }
        });      
     // кнопка "BACK"
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            navCounter=navCounter+2;
            final Intent i = new Intent();
            i.setClass(getApplicationContext(), MainActivity.class);
            startActivity(i);
            }
        });
    }
       
    /**
     * Drives the sequence: each finished clip releases its player and asks for the next phrase, so
     * phrases advance at the pace of the clip while speech queues behind earlier speech.
     */
    MediaPlayer.OnCompletionListener mListener = new MediaPlayer.OnCompletionListener() {
        public void onCompletion(MediaPlayer mp) {
            mp.release();
            startNextFile();
        }
    };
     
    /**
     * Used only for single-row taps: after the clip it restores the idle state so the play button
     * can start a sequence again.
     */
    MediaPlayer.OnCompletionListener gListener = new MediaPlayer.OnCompletionListener() {
        public void onCompletion(MediaPlayer mp) {
            mp.release();
            playing=0;
            autoAdvance=1;
        }
    };


    private void startNextFile() {
        // Proceeds only while phrases remain and auto-advance is allowed; otherwise the completion
        // chain ends here.
        if (mNext <= razmer-1 && autoAdvance==1) {
    	 TextView text = (TextView)findViewById(R.id.textView2);
    	 final ImageButton play = (ImageButton) this.findViewById(R.id.play);
        	   if (mp != null) mp.release();
        	   mp = MediaPlayer.create(Myself.this, R.raw.sound2);
        	   mp.start();
        	   tts.setSpeechRate(0.8f);
               tts.speak(namesr[mNext],  TextToSpeech.QUEUE_ADD, null);
        	   text.setText(namesr[mNext]+'\n' + names[mNext] + '\n' +rus[mNext] );
                mNext++;
                play.setImageResource(R.drawable.pause);
                mp.setOnCompletionListener(mListener);
                playing=1;
              // Example: with 24 phrases, showing index 23 makes mNext 24, which exceeds 23, so
              // the sequence resets to the first phrase and the button shows play. The clip just
              // started still completes, but its startNextFile call does nothing because
              // autoAdvance is now 0.
              if (mNext > razmer-1) {
            	autoAdvance=0;
            	mNext=0;
            	play.setImageResource(R.drawable.play);
        		playing=0;
        	}
              // After navigation the just-started clip is paused so its completion never fires,
              // and queued speech is dropped, ending the sequence.
              if (navCounter>1){
              mp.pause();
              tts.stop();
              }
        } 
    }

	@Override
	protected void onResume() {
		super.onResume();
		// Returning to this screen clears the navigation marker so a new sequence is not halted at
		// once.
		navCounter = 0;
	}

	@Override
	protected void onDestroy() {
		// Frees the speech engine and the sequence player; row-tap players are released by
		// gListener when their clip ends.
		tts.shutdown();
		if (mp != null) mp.release();
		super.onDestroy();
	}

    @Override
  	public void onInit(int status) {
  		if(status == TextToSpeech.SUCCESS){
  			// Phrases are Italian, so the engine is switched to that locale; a missing or
  			// unsupported language is only logged, and later speak calls still go ahead.
  			int result = tts.setLanguage(Locale.ITALIAN);
  			
  			if(result == TextToSpeech.LANG_MISSING_DATA ||
  					result == TextToSpeech.LANG_NOT_SUPPORTED){
  				Log.e("error", "This Language is not supported");
  			}
  		}
  		else{
  			Log.e("error", "Initilization Failed!");
  		}
  	}}
