/*
 * Shows a scrollable Russian–Italian phrasebook of greetings and reads phrases aloud. Three
 * parallel arrays hold, at each index, a Russian-letter transcription, a Russian translation and
 * the Italian original. Tapping a row speaks that phrase at once. The Play button steps through
 * all phrases in order: a short sound starts, its completion listener calls startNextFile again,
 * and the shared fields playing, mNext, continuePlayback and navigationState decide whether the
 * chain goes on. Next, Back and the hardware back key open other screens and show a full-screen ad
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
 * Acts as its own TextToSpeech init listener, so onInit runs once the engine passed to the
 * constructor is ready.
 */
public class Greetings extends Activity implements  TextToSpeech.OnInitListener {
    MediaPlayer mp;
    ArrayAdapter<String> adapter;
    ListView lvMain;
    InterstitialAd mInterstitialAd;
    /**
     * All three phrase arrays must have the same length (27 each): the adapter loop and
     * startNextFile index names and namesr with positions bounded by rus.length.
     */
    final String[] rus = { "Буон Джорно !",
            "Буона сера !", "Чао !", "Арриведерчи", "Буон Лаворо",
            "Буона серата!", "Буона Нотте", "Грацие !", "Прего", "Скузи",
            "Мольто джентиле", "Мольто симпатико", "Бене", "Мольто  бене !",
            "Маньифико !", "Чао, Марта. Коме стай ?", "- Аббастанца бене, э ту ?",
            "Бене. Чи ведьямо !", "- А престо. Арривердерчи !",
            "Буон Джорно, синьор Бьянки !", "- Коме ста ?",
            "Бене, грацие, э Лей ?", "Аббастанцабене, грацие !",
            "Буона сера, синьори Мерати !", "- Коме ва ?",
            "Нон к'э мале, грацие, э Лей ?", "- Кози, кози !"};
    String[] names = { "Добрый день !", "Добрый  вечер !", "Привет,пока !",
            "До свидания", "Хорошо поработать!", "Приятного вам вечера",
            "Спокойной ночи", "Спасибо", "Пожалуйста", "Извините",
            "Вы очень любезны", "Вы очень симпатичны", "Хорошо",
            "Очень хорошо!", "Здорово! Великолепно!",
            "Привет Марта, как дела?", "- Нормально, а у тебя?",
            "Прекрасно. Увидимся", "- До скорого. До свидания",
            "Добрый день синьор Бианки", "- Как дела?",
            "Все в порядке, а у Вас?", "- Нормально, спасибо",
            "Добрый день синьоры Мерати", "- Как дела?", "Помаленьку, спасибо, а у вас?", "- Да так себе" };

    String[] namesr = {"Buon giorno !", "Buona sera !", "Ciao !", "Arrivederci",
            "Buon lavoro", "Buona serata!", "Buona notte", "Grazie !",
            "Prego", "Scusi", "Molto gentile", "Molto simpatico", "Bene",
            "Molto  bene !", "Magnifico !", "Ciao, Marta. Come stai ?",
            "- Abbastanza bene, e tu ?", "Bene. Ci vediamo !",
            "- A presto. Arriverderci !", "Buon giorno, signor Bianchi !",
            "- Come sta ?", "Bene, grazie, e Lei ?",
            "Abbastanzabene, grazie !", "Buona sera, signori Merati !",
            "- Come va ?", "Non c'è male, grazie, e Lei ?", "- Cosi, cosi !" };


    /**
     * Map keys linking each row's values to its three TextViews; only their match with the from
     * array matters, not their wording.
     */
    final String ATTRIBUTE_NAME_TEXT = "text";
    final String ATTRIBUTE_NAME_TEXT1 = "checked";
    final String ATTRIBUTE_NAME_TEXT2 = "checkefd";

    /**
     * playing is 1 while the step-through is running and the button shows pause; mNext is the
     * index of the next phrase to play; continuePlayback must be 1 for startNextFile to go on.
     */
    int playing = 0;
    int mNext = 0;
    int continuePlayback = 1;
    View footer1;
    int razmer;
    int i;
    /**
     * Rises by 2 on each move to another screen and is reset to 0 in onResume. Any value above 1
     * makes startNextFile pause what it has just started.
     */
    int navigationState = 0;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only back is handled here, and the event still goes on to the default handling after
        // MainActivity is started.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            navigationState = navigationState + 2;
            Intent i = new Intent();
            i.setClass(getApplicationContext(), MainActivity.class);
            startActivity(i);
            showInterstitial();
        }

        return super.onKeyDown(keyCode, event);
    }

    // Called when the activity is first created.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        ImageButton next = (ImageButton) findViewById(R.id.next);
        ImageButton play = (ImageButton) findViewById(R.id.play);
        ImageButton back = (ImageButton) findViewById(R.id.back);

        final TextView text = (TextView) findViewById(R.id.textView2);

        // Passing this as the listener makes the engine call onInit, where the Italian locale is
        // set.
        textToSpeech = new TextToSpeech(this, this);

        // The ad is requested once per creation, and showInterstitial shows it only if it has
        // finished loading.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
            }
        });

        text.setBackgroundResource(R.drawable.blue);
        text.setText("Русско-итальянский разговорник");
        // Sets the bound that startNextFile uses to decide when the sequence is finished.
        razmer = rus.length;

        // упаковываем данные в понятную для адаптера структуру
        ArrayList<Map<String, Object>> data = new ArrayList<Map<String, Object>>(
                rus.length);
        Map<String, Object> m;
        // Builds one map per phrase index, so row position i in the list always matches index i in
        // every array.
        for (int i = 0; i < rus.length; i++) {
            m = new HashMap<String, Object>();
            m.put(ATTRIBUTE_NAME_TEXT, names[i]);
            m.put(ATTRIBUTE_NAME_TEXT1, namesr[i]);
            m.put(ATTRIBUTE_NAME_TEXT2, rus[i]);
            data.add(m);
        }

        // массив имен атрибутов, из которых будут читаться данные
        String[] from = { ATTRIBUTE_NAME_TEXT, ATTRIBUTE_NAME_TEXT1,
                ATTRIBUTE_NAME_TEXT2 };

        // массив ID View-компонентов, в которые будут вставлять данные
        int[] to = { R.id.tvText, R.id.tvText1, R.id.tvText2 };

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
                // Setting continuePlayback to 0 stops a running sequence: when its current sound
                // ends, mListener calls startNextFile, and that call does nothing.
                navigationState = 1;
                continuePlayback = 0;

                textToSpeech.setSpeechRate(0.8f);
                // SimpleAdapter reports the row position as the item id, so id indexes namesr
                // directly.
                // QUEUE_ADD places this phrase after any speech still pending instead of cutting
                // it off.
                textToSpeech.speak(namesr[(int) id],
                        TextToSpeech.QUEUE_ADD, null);
                // This local player hides the field mp, so the sequence's player is not replaced;
                // it gets gListener, not mListener, so it does not advance the sequence.
                MediaPlayer mp = MediaPlayer.create(Greetings.this,
                        R.raw.sound2);
                // gListener restores continuePlayback to 1 and playing to 0 when this one-off sound
                // ends, so Play can start the sequence again.
                mp.setOnCompletionListener(gListener);
                navigationState = 0;

                play.setImageResource(R.drawable.play);
                playing = 0;
                mp.start();

            }
        });

        // Leaving for Greetings2 raises navigationState, so a sequence whose sound ends in the
        // background pauses its next step.
        next.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                navigationState = navigationState + 2;
                Intent i = new Intent();
                i.setClass(getApplicationContext(), Greetings2.class);
                startActivity(i);
                showInterstitial();

			}

		});

		// This player only gets the listener when Play is pressed, and startNextFile releases it
		// before creating its own, so it is never started here.
		mp = MediaPlayer.create(Greetings.this, R.raw.sound1);

		// слушатель нажатия на кнопку
		play.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// Clears a stop left by a row tap or by the end of the last run, so startNextFile
				// can go on.
				continuePlayback = 1;

				if (mp != null) {
					mp.setOnCompletionListener(mListener);
				}

				// playing is 1 while the sequence runs and the button shows the pause icon;
				// pressing it then pauses instead of advancing.
				if (playing == 1) {
					mp.pause();

					play.setImageResource(R.drawable.play);
					playing = 0;
				} else {

					// Pausing leaves mNext past the phrase already spoken, so pressing Play again
					// continues with the next phrase, not the paused one.
					startNextFile();

				}

			}

		});

		back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

                navigationState = navigationState + 2;
                Intent i = new Intent();
                i.setClass(getApplicationContext(), MainActivity.class);
                startActivity(i);

                showInterstitial();
            }

        });


    }

    // по окончании звука запускает следующую фразу
    MediaPlayer.OnCompletionListener mListener = new MediaPlayer.OnCompletionListener() {
        // Releasing the finished player before startNextFile makes the chain go on: each phrase's
        // sound ending starts the next one.
        public void onCompletion(MediaPlayer mp) {
            mp.release();
            startNextFile();
        }
    };

	/**
	 * Used only for the one-off sound of a tapped row; it resets the flags the tap changed, so the
	 * Play button can start the sequence again.
	 */
	MediaPlayer.OnCompletionListener gListener = new MediaPlayer.OnCompletionListener() {
		public void onCompletion(MediaPlayer mp) {
			mp.release();
			playing = 0;
			continuePlayback = 1;

		}
	};

    /**
     * Does nothing unless mNext is within the array and continuePlayback is 1, so a sequence ends
     * either when it runs out of phrases or when a tap clears the flag.
     */
    private void startNextFile() {
        if (mNext <= razmer - 1 && continuePlayback == 1) {


            final TextView text = (TextView) findViewById(R.id.textView2);
            ImageButton play = (ImageButton) findViewById(R.id.play);

            // Replaces the shared player with a new sound for each phrase; mListener is attached
            // again below because each new player starts without a listener.
            if (mp != null) mp.release();
            mp = MediaPlayer.create(Greetings.this, R.raw.sound2);
            mp.start();

            textToSpeech.setSpeechRate(0.8f);
            textToSpeech.speak(namesr[mNext],
                    TextToSpeech.QUEUE_ADD, null);

            // Shows the Italian, Russian and transcription lines of the current phrase, one per
            // line.
            text.setText(namesr[mNext] + '\n' + names[mNext] + '\n'
                    + rus[mNext]);
            // Incrementing before the end check lets the check see the index of the phrase to play
            // next. For example, with 27 phrases, playing index 26 sets mNext to 27, which is
            // above 26, so everything resets.
            mNext++;

            play.setImageResource(R.drawable.pause);
            mp.setOnCompletionListener(mListener);
            playing = 1;

            // After the last phrase, mNext goes back to 0 and the button shows play;
            // continuePlayback 0 makes the next completion callback stop, and pressing Play starts
            // again from the first phrase.
            if (mNext > razmer - 1) {
                continuePlayback = 0;
                mNext = 0;
                play.setImageResource(R.drawable.play);
                playing = 0;
            }

            // Runs after start and speak, so when the user has left, the new phrase is paused and
            // its speech is stopped, not just kept from starting.
            if (navigationState > 1) {
                mp.pause();
                textToSpeech.stop();
            }

        }
    }


    private TextToSpeech textToSpeech;

	@Override
	protected void onResume() {
		super.onResume();
		// Coming back to this screen clears the leave marker, so a new sequence is not paused.
		navigationState = 0;
	}

	@Override
	protected void onDestroy() {
		// Frees the speech engine and the current shared player; a player created for a tapped row
		// is freed only by gListener.
		textToSpeech.shutdown();
		if (mp != null) mp.release();
		super.onDestroy();
	}

    @Override
    public void onInit(int status) {
        // Any other status means the engine did not start, and the only effect is a log entry.
        if (status == TextToSpeech.SUCCESS) {
            // Set preferred language to Italian.
            // Note that a language may not be available, and the result will
            // indicate this.
            int result = textToSpeech.setLanguage(Locale.ITALIAN);

            // An unsupported or missing Italian voice is only logged; speak is still called later
            // without a check.
            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                // Lanuage data is missing or the language is not supported.
                Log.e("error", "This Language is not supported");
            }
        } else {
            // Initialization failed.
            Log.e("error", "Initilization Failed!");
        }

    }

    /**
     * If the ad has not loaded yet, nothing is shown and navigation goes on without it.
     */
    private void showInterstitial(){
        if(mInterstitialAd.isLoaded()){
            mInterstitialAd.show();
        }

    }
}
