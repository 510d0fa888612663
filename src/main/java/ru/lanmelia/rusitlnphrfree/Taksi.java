/*
 * Shows a Russian–Italian taxi and travel phrasebook screen: three parallel arrays hold the
 * Russian meaning, the Italian text and a Cyrillic-letter rendering of each phrase, and they feed
 * a list and a text-to-speech reader. Tapping a row speaks that Italian phrase once. The play
 * button starts a chain in which each finished click sound triggers the next phrase through
 * mListener, and the chain is steered by the shared fields playing, mNext, continuePlayback and
 * navigationState. The next, back and hardware back actions open another screen and may show a
 * full-screen ad loaded in onCreate.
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
 * Also acts as its own TextToSpeech init listener, so speech only gets an Italian voice after
 * onInit has run.
 */
public class Taksi extends Activity implements TextToSpeech.OnInitListener
{ ListView lvMain;
  View footer1;
  /**
   * Created in onCreate and shut down in onDestroy; it is shared by row taps and the playback
   * chain.
   */
  private TextToSpeech textToSpeech;
  /**
   * Holds the player of the current step in the play-button chain; startNextFile releases it
   * before replacing it.
   */
  MediaPlayer mp;
  ArrayAdapter<String> adapter;
  int index;
  /**
   * Copied from rus.length in onCreate and used as the chain's end bound, so names and namesr need
   * at least that many entries.
   */
  int razmer;
  InterstitialAd mInterstitialAd;// блок межстраничной рекламы
  /**
   * Index i in rus, names and namesr must describe the same phrase, because both the list rows and
   * the playback text read all three arrays at the same index.
   */
  final String [] rus = {
	 "Сальве! Воррей пренотаре ун такси", 
	 "Сальве! А ке Ора Ле серве ла маккина? ", 
	 "Чирка тра ун Ора",  
	 "Перфетто! Лей дове си трова э дове вуоле андаре, синьоре?", 
	 "Бениссимо! Аллора тра ун Ора иль такси сара да Лей",
     "Мольто бене! Грацие!",
	 "Прего! Буон вьяджо! Чао!",
     "Сьямо арривати!",
     "Бене! Куанто вьене? ",   
     "45 эуро. Куэсто э ун преццо фиссо",
     "Экко тенга! ", 
     "Грацие! Арриведерла!",
     "Арриведерла!",
    "ла страда", 
    "ла виа",
    "иль корсо",
    "иль виале",
    "иль виколо",
    "иль муничипио",
    "ла кьеза",
    "ла скуола",
    "иль пулльман",
    "ль'аутиста",
    "иль седиле инклинабиле",
    "Нон си деве парларе алль'аутиста",
    "ль'аэрео",
    "ла карта д'имбарко",
    "иль воло нумеро ...",
    "аллаччаре ле чинтуре",
    "вьетато фумаре",
    "деколларе",
    "аттерраре",
    "иль багальо а мано",
    "фаре иль пьено",
    "гуидаре",
    "паркеджаре",
    "сорпассаре",
    "иль дивьето ди соста",
    "ла мульта",
    "ла бенцина",
    "иль гуасто",
    "ла патента",
    "ла фречча",
    "иль бауле",
    "и фари",
    "ла руота ди скорта",
    "иль семафоро",
    "ла страда",
    "ль'инкрочо",
    "ла ротонда",
    "иль сенсо унико",
    "а дестра",
    "а синистра",
    "даванти",
    "ди фьянко",
    "ди фронте",
    "дьетро",
    "прима",
    "допо",
    "дритто/диритто",
    "фуори"  
   };
  
  
  String[] names = {"Здравствуйте! Я бы хотел заказать такси",
                    "Здравствуйте! В какое время Вам требуется машина?",
                    "Примерно через час",
                    "Отлично! Вы где находитесь и куда хотите поехать, синьор?",
                    "Прекрасно! Тогда через час такси будет у Вас.",
                    "Очень хорошо! Спасибо!",
                    "Пожалуйста! Хорошей поездки! До свидания!",
                    "Мы приехали!",
                    "Хорошо! Сколько выходит? (сколько стоит)",   
                    "45 евро. Это фиксированная цена\t", 
                    "Вот возьмите!", 
                    "Спасибо! До свидания!",
                    "До свидания! ",
                   "Дорога", 
                   "Улица",
                   "Проспект",
                   "Бульвар, проспект",
                   "Переулок",
                   "Муниципалитет, ратуша",
                   "Церковь",
                   "Школа",
                   "Пульман",
                   "Водитель",
                   "Сиденье регулируемое ",
                   "С водителем не разговаривать",
                   "Самолет",
                   "Посадочный талон",
                   "Рейс номер...",
                   "Пристегнуть ремень безопасности",
                   "Не курить",
                   "Взлетать",
                   "Приземляться",
                   "Ручная кладь",
                   "залить полный бак",
                   "вести машину",
                   "парковаться",
                   "обгонять",
                   "стоянка запрещена",
                   "штраф",
                   "бензин",
                   "поломка",
                   "водительские права",
                   "стрелка (указатель)",
                   "кофр",
                   "фары",
                   "запасное колесо",
                   "светофор",
                   "дорога",
                   "перекресток",
                   "круг",
                   "одностороннее движение",
                   "направо",
                   "налево",
                   "спереди",
                   "сбоку",
                   "напротив",
                   "за",
                   "до",
                   "после",
                   "прямо",
                   "снаружи"
                  

  };
  String[] namesr = {"Salve! Vorrei prenotare un taxi",
                    "Salve! A che ora Le serve la macchina? ",
                    "Circa tra un ora",
                    "Perfetto! Lei dove si trova e dove vuole andare, signore?",
                    "Benissimo! Allora tra un ora il taxi sar\u00e0 da Lei",
                    "Molto bene! Grazie!",
                    "Prego! Buon viaggio! Ciao!",
                    "Siamo arrivati!",
                    "Bene! Quanto viene? ",                    
                    "45 euro. Questo è un prezzo fisso",
                    "Ecco tenga! ", 
                    "Grazie! Arrivederla!",
                    "Arrivederla!",
                   "la strada", 
                   "la via",
                   "il corso",
                   "il viale",
                   "il vicolo",
                   "il municipio",
                   "la chiesa",
                   "la scuola",
                   "il pullman",
                   "l'autista",
                   "il sedile inclinabile",
                   "Non si deve parlare all'autista",
                   "l'aereo",
                   "la carta d'imbarco",
                   "il volo numero ...",
                   "allacciare le cinture",
                   "vietato fumare",
                   "decollare",
                   "atterrare",
                   "il bagaglio a mano",
                   "fare il pieno",
                   "guidare",
                   "parcheggiare",
                   "sorpassare",
                   "il divieto di sosta",
                   "la multa",
                   "la benzina",
                   "il guasto",
                   "la patenta",
                   "la freccia",
                   "il baule",
                   "i fari",
                   "la ruota di scorta",
                   "il semaforo",
                   "la strada",
                   "l'incrocio",
                   "la rotonda",
                   "il senso unico",
                   "a destra",
                   "a sinistra",
                   "davanti",
                   "di fianco",
                   "di fronte",
                   "dietro",
                   "prima",
                   "dopo",
                   "dritto(diritto)",
                   "fuori"  
  };
  /**
   * These keys only need to match the from array in onCreate; each one links a phrase field to a
   * row view.
   */
  final String ATTRIBUTE_NAME_TEXT = "text";
  final String ATTRIBUTE_NAME_TEXT1 = "checked";
  final String ATTRIBUTE_NAME_TEXT2 = "checkefd";
  /**
   * 1 while the chain is running and the button shows pause, 0 otherwise.
   */
  int playing=0;
  /**
   * Index of the next phrase the chain will speak; it is not reset by pausing, so pressing play
   * again moves on to the following phrase.
   */
  int mNext=0;
  /**
   * When 0, startNextFile does nothing, so the chain stops at the next completion.
   */
  int continuePlayback=1;
  int navigationState=0;
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
      
      // After opening the main screen, the call to super still handles the back key, so this
      // screen is also closed.
      if (keyCode == KeyEvent.KEYCODE_BACK) {
    	  
		  // Raising the value above 1 makes any chain step that is still running pause its sound
		  // and stop speech.
		  navigationState+=2;
		  Intent i = new Intent();
	         i.setClass(getApplicationContext(), MainActivity.class);
	         // запускаем
	         startActivity(i);
		   showInterstitial();
	
      }

      return super.onKeyDown(keyCode, event);
 }   
  
  
  
  
  /** Called when the activity is first created. */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.main);
    ImageButton next = (ImageButton) findViewById(R.id.next);
    final ImageButton play = (ImageButton) findViewById(R.id.play);
   
    ImageButton back = (ImageButton) findViewById(R.id.back);
    final TextView text = (TextView) findViewById(R.id.textView2);
    textToSpeech = new TextToSpeech(this, this);
    // блок загрузки рекламы
    mInterstitialAd = new InterstitialAd(this); 
    // The ad is requested only once, here, so showInterstitial can show it only after this load
    // has finished.
    mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen)); 

    AdRequest adRequest = new AdRequest.Builder().build();
    // загрузка межстраничной рекламы
    mInterstitialAd.loadAd(adRequest);
    mInterstitialAd.setAdListener(new AdListener() {
      public void onAdLoaded() {
      }
    
  });
    text.setBackgroundResource(R.drawable.blue);
    text.setText("Русско-итальянский разговорник");
    
    // Playback stops once mNext passes razmer - 1, so the chain covers every row in the list.
    razmer=rus.length;
    
    // упаковываем данные в понятную для адаптера структуру
    ArrayList<Map<String, Object>> data = new ArrayList<Map<String, Object>>(
    		rus.length);
    Map<String, Object> m;
    // Builds one map per phrase for SimpleAdapter; the id passed to a row click is the row
    // position, which is used to index namesr.
    for (int i = 0; i < rus.length; i++) {
      m = new HashMap<String, Object>();
      m.put(ATTRIBUTE_NAME_TEXT, names[i]);
      m.put(ATTRIBUTE_NAME_TEXT1, namesr[i]);
      m.put(ATTRIBUTE_NAME_TEXT2, rus[i]);
      data.add(m);
    }
    
    // массив имен атрибутов, из которых будут читаться данные
    String[] from = { ATTRIBUTE_NAME_TEXT , ATTRIBUTE_NAME_TEXT1,ATTRIBUTE_NAME_TEXT2};
    // массив ID View-компонентов, в которые будут вставлять данные
    int[] to = { R.id.tvText, R.id.tvText1,R.id.tvText2 };
    // создаем адаптер
    SimpleAdapter sAdapter = new SimpleAdapter(this, data, R.layout.item, from,
        to);

    lvMain = (ListView) findViewById(R.id.lvMain);
    
    lvMain.setAdapter(sAdapter);
    lvMain.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position,
          long id) {
    	  text.setText("Русско-итальянский разговорник");
        navigationState=1;
        // Setting this to 0 ends a running chain at its next completion, because startNextFile
        // then returns without acting.
        continuePlayback=0;
   	    textToSpeech.setSpeechRate(0.8f);

   	    // QUEUE_ADD places the phrase after any speech already playing instead of cutting it off.
   	    textToSpeech.speak(namesr[(int) id], TextToSpeech.QUEUE_ADD, null);
   	   
   	    // A separate local player is used, so the chain's player in the field mp is not replaced;
   	    // gListener releases it when the sound ends.
   	    MediaPlayer mp = MediaPlayer.create(Taksi.this, R.raw.sound2);
        mp.setOnCompletionListener(gListener);
        navigationState=0;
        play.setImageResource(R.drawable.play);
        playing=0;
        mp.start();
        
       
      }
    });

    // слушатель кнопки "Далее"
    next.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
       

			  navigationState+=2;
	    	  Intent i = new Intent();
	          i.setClass(getApplicationContext(), Taksi2.class);
	          // запускаем
	          startActivity(i);
    	    showInterstitial();
       
      }
    });

   
    	
    // This sound is never started; the first play press releases it in startNextFile and loads
    // sound2 instead.
    mp= MediaPlayer.create(Taksi.this, R.raw.sound1);	
  
    // слушатель кнопки воспроизведения
    play.setOnClickListener(new View.OnClickListener() {
	  public void onClick(View v) {
		  continuePlayback=1;
		  // Re-attaching mListener makes the current player's completion continue the chain.
		  if (mp != null)
			mp.setOnCompletionListener(mListener);
		if(playing==1)
		{
		// A paused player never completes, so the chain waits; the next press calls startNextFile,
		// which drops this player and speaks the next phrase.
		mp.pause();
		play.setImageResource(R.drawable.play);
		playing=0;
		}
		else
			startNextFile();
	  }
  });
    
    // слушатель кнопки "Назад"
    back.setOnClickListener(new View.OnClickListener() {
	  public void onClick(View v) {
		 
			  navigationState+=2;
			  Intent i = new Intent();
	          i.setClass(getApplicationContext(), MainActivity.class);
	          // запускаем
	          startActivity(i);
			 showInterstitial();
		   
	
		  }
  });
   }

  
  /**
   * Plays one step of the chain: it replaces mp with a new click sound, queues the Italian phrase
   * for speech, shows all three forms of the phrase and advances mNext. The completion of that
   * sound calls mListener, which calls this method again until the guard fails.
   */
  private void startNextFile()
	{
	if (mNext <= razmer - 1&&continuePlayback==1) {
	TextView text = (TextView) findViewById(R.id.textView2);
	ImageButton play = (ImageButton) findViewById(R.id.play);
	if (mp != null) mp.release();
	mp= MediaPlayer.create(Taksi.this, R.raw.sound2);
	mp.start();
	textToSpeech.setSpeechRate(0.8f);

	textToSpeech.speak(namesr[mNext], TextToSpeech.QUEUE_ADD, null);
	text.setText(namesr[mNext] + '\n' + names[mNext] + '\n' + rus[mNext]);
	mNext++;
	play.setImageResource(R.drawable.pause);
	
	mp.setOnCompletionListener(mListener);
	playing=1;
	// Example: if razmer is 3 and mNext was 2, it becomes 3 here, so the index wraps to 0 and
	// continuePlayback becomes 0, and the next completion does nothing.
	if (mNext>razmer-1){continuePlayback=0;mNext=0;play.setImageResource(R.drawable.play);playing=0;}
	// Every navigation adds 2 to navigationState, so a value above 1 means the user has left this
	// screen. The new sound is paused instead of continuing the chain, and its phrase is not spoken.
	if (navigationState>1){mp.pause();textToSpeech.stop();}
	}
	}
  
  
	/**
	 * Releases the finished player before the next step creates a new one; startNextFile then
	 * releases the same object again through the mp field.
	 */
	MediaPlayer.OnCompletionListener mListener = new MediaPlayer.OnCompletionListener() {
		public void onCompletion(MediaPlayer mp) {
			mp.release();
			startNextFile();
		}
	};
	
	/**
	 * Ends a single-row playback and sets continuePlayback back to 1, so the play button can start
	 * the chain again.
	 */
	MediaPlayer.OnCompletionListener gListener = new MediaPlayer.OnCompletionListener() {
		public void onCompletion(MediaPlayer mp) {
			
			mp.release();
			playing=0;
			continuePlayback=1;
		}
	};  
  
  
	@Override
	protected void onResume() {
		super.onResume();
		// Coming back to this screen clears the counter that blocks chain steps.
		navigationState = 0;
	}

	@Override
	protected void onDestroy() {
		textToSpeech.shutdown();
		if (mp != null) mp.release();
		super.onDestroy();
	}

	@Override
	public void onInit(int status) {
	int result;
	if (status == TextToSpeech.SUCCESS) {
	// Failure is only logged, so speak is still called later even when Italian is unavailable.
	result = textToSpeech.setLanguage(Locale.ITALIAN);
	if (result == TextToSpeech.LANG_MISSING_DATA
	|| result == TextToSpeech.LANG_NOT_SUPPORTED) {
	Log.e("error", "This Language is not supported");
	}
	} else {
	Log.e("error", "Initilization Failed!");
	}
	}
	
	/**
	 * Does nothing when the ad has not finished loading; the navigation has already started either
	 * way.
	 */
	private void showInterstitial() {
		// показываем полноэкранную рекламу
		if (mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
		} 
	}
  
}
