/*
 * Shows a scrollable phrasebook of restaurant phrases and reads the Italian of each aloud with
 * text-to-speech. Each row pairs a Russian line with its Italian original and a Cyrillic rendering
 * of the Italian. Three parallel arrays share one index, so the list, the auto-play sequence and
 * the text panel all read the same position from each. The play button starts a chain: each sound
 * clip's completion listener calls startNextFile, which speaks the next phrase and starts another
 * clip, until the last index is reached. The fields playing, mNext, autoAdvance and navState are
 * shared by the listeners and gate that chain, and leaving the screen opens another activity and
 * may show an interstitial ad.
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

public class Restoran extends Activity implements TextToSpeech.OnInitListener  {

	
	/**
	 * The back key behaves like the back button: it opens MainActivity and offers the
	 * interstitial, then still hands the key to the superclass so the platform's default back
	 * handling runs too.
	 */
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        
        if (keyCode == KeyEvent.KEYCODE_BACK ) {
        	// Raising navState above 1 tells startNextFile to pause the clip and stop speech if
        	// the playback chain fires again after the screen is left.
        	navState += 2;
			Intent i = new Intent();
			i.setClass(getApplicationContext(), MainActivity.class);
			startActivity(i);
			showInterstitial();
        }   
    return super.onKeyDown(keyCode, event);
	}
	
	
	ListView lvMain;
	/**
	 * Player for the auto-play chain; startNextFile replaces it for every phrase, and onDestroy
	 * releases whatever it holds last.
	 */
	MediaPlayer mp;
	int i;
	/**
	 * Number of phrases in the auto-play sequence, taken from rus; names and namesr are read at
	 * the same indices, so they must be at least this long.
	 */
	int razmer;
	InterstitialAd mInterstitialAd;
	private TextToSpeech textToSpeech;

	/**
	 * Map keys for SimpleAdapter; the from and to arrays in onCreate bind them in order to tvText
	 * (Russian), tvText1 (Italian) and tvText2 (Cyrillic).
	 */
	final String ATTRIBUTE_NAME_TEXT = "text";
	final String ATTRIBUTE_NAME_TEXT1 = "checked";
	final String ATTRIBUTE_NAME_TEXT2 = "checkefd";
	ArrayAdapter<String> adapter;
	
	View footer1;
	/**
	 * Set to 1 while the auto-play sequence is running, which makes the play button act as pause;
	 * the play/pause icon is switched alongside it.
	 */
	int playing = 0;
	/**
	 * Index of the next phrase startNextFile will present; it wraps back to 0 after the last one.
	 */
	int mNext = 0;
	/**
	 * A value of 1 lets startNextFile advance; 0 stops the chain at its next completion callback.
	 */
	int autoAdvance = 1;
	/**
	 * Navigation flag: 0 while on screen, above 1 after a button or the back key has started
	 * another activity; onResume resets it.
	 */
	int navState = 0;


	
	/**
	 * Cyrillic rendering of each Italian phrase; entry i matches names[i] and namesr[i].
	 */
	final String[] rus = {
			"Авете уне тавола пер дуэ ?",
			"- Си, прего ! Прендоно иль примо пьятто синьори ?",
			
			"Йо сальто, перке нон о мольта фаме !", 
			"Йо, инвече, прендо льи спагетти аль помодоро. Перо ли вольо аль денте, э !",
			"- Чертаменте, синьоре !", 
			"Ди секонда, ке коза к'э ?",
			
			"- Карне о пеше ?", 
			"Соно стуффа делла карне : ла манджо оньи Джорно !", 
			"- Аллора пуо прендере уна трота ай ферри о делле коцце !", 
			"Ле коцце нон ле манджо волентьери. Ми порти уна трота кон конторно ди патате фритте !",
			"Э а ме порти ун филетто бен котто кон конторно д'инсалата миста !",
			"- Да бере ке коза преферисконо ?",
			"Ун литро ди вино Бьянко э мецца минерале !",
			"Чи порти иль конто пер фаворе ",
			"- Субито, синьоре ... Экко а Лей : соно вентидуэмилачинкуэченто лире !",
			"Пренда !",
			"- Нон ли а спиччоли ?",
			"Но, ма нон импорта. Тенга пуре иль ресто !",
			"- Грацие, синьоре !",
			"Ке коза пренде, синьора ?",
			"Ун каппучино, грацие !",
			"Вуоле анке уна торта ?",
			"Но грацие, префериско ун кройссант !",
			"Э ту, Луиза, ке коза пренди ?",
			"Ун каффе, грацие !",
			"Нон вуой уна кростата ?",
			"Но, грацие, ми баста иль каффе : нон фаччо май колационе !",
			"Камерьере ! Пер фаворе, ун каппучино, ун кройссант э дуэ каффе !",
			"Куанто цуккеро, синьора ?",
			"Ньенте цукерро, грацие !",
			"Э ту, Луиза ?",
			"Ун куккьяйно, грацие, мольто джентиле !",
			"Нон к'э ди ке !",
			"ла колационе",
			"иль пранцо",
			"ла чена",
			"иль пьятто дель Джорно",
			"ль'антипасто",
			"иль примо",
			"иль секондо",
			"иль конторно",
			"иль формаджо",
			"иль дессерт",
			"иль конто",
			"иль камерьере/ла камерьера",
			"ла тавола",
			"препараре ла тавола",
			"спареккьяре ла тавола",
			"иль пьятто фондо",
			"иль пьятто пиано",
			"иль пьяттино",
			"иль биккьере",
			"ле позате",
			"иль кольтелло",
			"ла форкетта",
			"иль куккьяйо",
			"иль куккьяйно",
			"иль товальоло",
			"ла боттилья",
			"ла караффа",
			"ль'олио",
			"ль'ачето",
			"иль сале",
			"иль пепе",
			"ла сенапе",
			"ла сальса",
			"льи аффеттати мисти",
			"ла карне",
			"иль пеше",
			"иль вителло",
			"иль манцо",
			"ль'аньелло",
			"иль конильо",
			"иль полло",
			"иль таккино",
			"ла вердура",
			"ле патате",
			"ль'инсалата миста",
			"иль каффе (лунго, ристретто, эспрессо)",
			"ла панна монтата",
			"иль корнетто/ла брьоке",
			"иль сукко ди фрутта алла песка",
			"ла спремута д'аранча",
			"иль панино",
			"ло цуккеро",
			"иль биккьере ди аккуа натурале"
			
			};
	
	/**
	 * Russian meaning of each phrase, shown in the first text field of a row.
	 */
	String[] names = {
			"У вас свободен столик на двоих ?",
			"- Да, прошу вас! Господа возьмут первое блюдо?",
			
			"Я не буду. Я не слишком голоден !", 
			"А я буду, возьму спагетти с помидорами. Только должны быть на зубок!",
			"- Естественно, синьор !", 
			"А что есть на второе ?",
			
			"- Мясо или рыба?", 
			"Мясо мне надоело : я ем его каждый день!",
			"- Тогда можно взять форель на решетке или мидии !",
			"Мидии мне не очень нравятся. Принесите мне форель с картофелем фри на гарнир!",
			"А мне принесите филе, хорошо прожаренное с разными овощами на гарнир !",
			"- Что будете пить ?",
			"Литр белого вина и пол-литра минералки !",
			"Принесите пожалуйста счет ",
			"- Минутку синьор ... Вот для Вас: 22.500 лир !",
			"Возьмите !",
			"- У вас нет мелочи?",
			"Нет, но ничего страшного. Сдачи не надо !",
			"- Спасибо, синьор !",
			"Что возьмете, синьора ?",
			"Капучино, спасибо !",
			"Хотите еще немного торта ?",
			"Нет, Спасибо, лучше круассан !",
			"А ты, Луиза, что хочешь ?",
			"Кофе, спасибо !",
			"Не хочешь кростату ?",
			"Нет, спасибо, мне достаточно кофе : я никогда не завтракаю !",			
			"Официант ! Пожалуйста, один капучино, один круассан и два кофе!",
			"Сколько сахару, синьора ?",
			"Без сахара, спасибо !",
			"А ты, Луиза ?",
			"Одну чайную ложку, спасибо, вы очень любезны!",
			"Что вы, не за что !",
			"Завтрак",
			"Обед",
			"Ужин",
			"Блюдо дня",
			"Закуски",
			"Первое блюдо",
			"Второе блюдо",
			"Гарнир",
			"Сыр",
			"Десерт",
			"Счет",
			"Официант/официантка",
			"Стол",
			"Накрыть на стол",
			"Убрать со стола",
			"Глубокая тарелка",
			"Мелкая тарелка",
			"Блюдце",
			"Стакан",
			"Столовые приборы",
			"Нож",
			"Вилка",
			"Ложка",
			"Чайная ложка",
			"Салфетка",
			"Бутылка",
			"Графин",
			"Растительное масло",
			"Уксус",
			"Соль",
			"Перец",
			"Горчица",
			"Соус",
			"Нарезка ассорти",
			"Мясо",
			"Рыба",
			"Телятина",
			"Говядина",
			"Ягнятина",
			"Кролик",
			"Курица",
			"Индейка",
			"Овощи",
			"Картофель",
			"Овощное ассорти",
			"Кофе (лунго, ристретто, еспрессо)",
			"Взбитые сливки",
			"Круосан/бриошь",
			"Персиковый сок",
			"Свежевыжатый апельсиновый сок",
			"Бутерброд",
			"Сахар",
			"Стакан простой воды"
			
			};
	
	
	/**
	 * Italian text passed to the speech engine and shown in the second field.
	 */
	String[] namesr = {
			"Avete une tavola per due ?",
			"- Si, prego ! Prendono il primo piatto signori ?",
			
			"Io salto, perché non ho molta fame !", 
			"Io, invece, prendo gli spaghetti al pomodoro. Pero li voglio al dente, eh !",
			"- Certamente, signore !", 
			"Di seconda, che cosa c'è ?",
			
			"- Carne o pesce ?", 
			"Sono stuffa della carne : la mangio ogni giorno !",
			"- Allora puo prendere una trota ai ferri o delle cozze !", 
			"Le cozze non le mangio volentieri. Mi porti una trota con contorno di patate fritte !",
			"E a me porti un filetto ben cotto con contorno d'insalata mista !",
			"- Da bere che cosa preferiscono ?",
			"Un litro di vino bianco e mezza minerale !",
			"Ci porti il conto per favore ",
			"- Subito, signore ... Ecco a Lei : sono ventiduemilacinquecento lire !",
			"Prenda !",
			"- Non li ha spiccioli ?",
			"No, ma non importa. Tenga pure il resto !",
			"- Grazie, signore !",
			"Che cosa prende, signora ?",
			"Un cappucino, grazie !",
			"Vuole anche una torta ?",
			"No grazie, preferisco un croissant !",
			"E tu, Luisa, che cosa prendi ?",
			"Un caffè, grazie !",
			"Non vuoi una crostata ?",
			"No, grazie, mi basta il caffé : non faccio mai colazione !",
			"Cameriere ! Per favore, un cappucino, un croissant e due caffè !",
			"Quanto zucchero, signora ?",
			"Niente zucherro, grazie !",
			"E tu, luisa ?",
			"Un cucchiaino, grazie, molto gentile !",
			"Non c'è di che !",
			"la colazione",
			"il pranzo",
			"la cena",
			"il piatto del giorno",
			"l'antipasto",
			"il primo",
			"il secondo",
			"il contorno",
			"il formaggio",
			"il dessert",
			"il conto",
			"il cameriere/la cameriera",
			"la tavola",
			"preparare la tavola",
			"sparecchiare la tavola",
			"il piatto fondo",
			"il piatto piano",
			"il piattino",
			"il bicchiere",
			"le posate",
			"il coltello",
			"la forchetta",
			"il cucchiaio",
			"il cucchiaino",
			"il tovagliolo", 
			"la bottiglia", 
			"la caraffa", 
			"l'olio", 
			"l'aceto", 
			"il sale", 
			"il pepe", 
			"la senape", 
			"la salsa", 
			"gli affettati misti", 
			"la carne", 
			"il pesce", 
			"il vitello", 
			"il manzo", 
			"l'agnello", 
			"il coniglio", 
			"il pollo", 
			"il tacchino", 
			"la verdura", 
			"le patate", 
			"l'insalata mista", 
			"il caffè (lungo, ristretto, espresso)", 
			"la panna montata", 
			"il cornetto/la brioche", 
			"il succo di frutta alla pesca", 
			"la spremuta d'arancia", 
			"il panino", 
			"lo zucchero", 
			"il bicchiere di acqua naturale"
			
			};
	

	/**
	 * Completion listener for the auto-play chain: when a clip ends it frees that player and moves
	 * to the next phrase, so the sequence advances one phrase per clip.
	 */
	MediaPlayer.OnCompletionListener mListener = new MediaPlayer.OnCompletionListener() {

		@Override
		public void onCompletion(MediaPlayer mp) {
			mp.release();
			startNextFile();

		}

	};
	
	/**
	 * Completion listener for a clip started by tapping a row; it frees the player and restores
	 * playing and autoAdvance so the play button starts the sequence again.
	 */
	MediaPlayer.OnCompletionListener gListener = new MediaPlayer.OnCompletionListener() {

		@Override
		public void onCompletion(MediaPlayer mp) {
			mp.release();
			playing = 0;
			autoAdvance =1;

		}

	};
	


	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        ImageButton next = (ImageButton) findViewById(R.id.next); 
        ImageButton play = (ImageButton) findViewById(R.id.play); 
        ImageButton back = (ImageButton) findViewById(R.id.back);    
        final TextView text = (TextView) findViewById(R.id.textView2);
        
        // The activity itself is the init listener; the speech engine only gets its Italian locale
        // when onInit runs, asynchronously.
        textToSpeech= new TextToSpeech(this, this);
        
        // One interstitial is requested here and later shown by showInterstitial only if it has
        // finished loading.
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

	        
	        // упаковываем данные в понятную для адаптера структуру
		
		ArrayList<Map<String, Object>> data = new ArrayList<Map<String, Object>>(
	            rus.length);
				    Map<String, Object> m;
				    // Builds one map per phrase; rus.length bounds the loop, so names and namesr
				    // must have at least as many entries.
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
				    SimpleAdapter sAdapter = new SimpleAdapter(this, data, R.layout.item, from, to);
		    				// определяем список и присваиваем ему адаптер
				    lvMain = (ListView) findViewById(R.id.lvMain);
				    lvMain.setAdapter(sAdapter);
				   
				    // Tapping a row speaks that phrase alone and plays a clip, without moving the
				    // auto-play position mNext.
				    lvMain.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			            public void onItemClick(AdapterView<?> parent, View view,
			            int position, long id) {
				    		text.setText("Русско-итальянский разговорник");
				    		navState = 1;
				    		// With autoAdvance at 0, the next mListener completion finds
				    		// startNextFile's condition false and the running sequence ends there,
				    		// unless gListener has already set it back to 1.
				    		autoAdvance = 0;
				    		textToSpeech.setSpeechRate(0.8f);
				    		// SimpleAdapter uses the position as the item id, so id indexes namesr
				    		// the same way position would.
				    		// QUEUE_ADD plays this after any utterance already queued instead of
				    		// interrupting it.
				    		textToSpeech.speak(namesr[(int) id],TextToSpeech.QUEUE_ADD, null);
				    		// Local player, separate from the field mp; gListener releases it when
				    		// the clip ends.
				    		MediaPlayer mp = MediaPlayer.create(Restoran.this, R.raw.sound2);
				    		mp.setOnCompletionListener(gListener);
				    		
				    		navState = 0;
				    		play.setImageResource(R.drawable.play);
				            playing = 0;
				            mp.start();
				        }       
				      });
 
				    
				    // Opens the next restaurant screen, Restoran2, raising navState first so a
				    // still-running chain pauses itself.
				    next.setOnClickListener(new View.OnClickListener() {
			            public void onClick(View v) {
			            navState += 2;
			          	Intent i = new Intent();
				  		i.setClass(getApplicationContext(), Restoran2.class);	
				  		startActivity(i);	
				  		showInterstitial();

			            }
			        });
				    
				   // This initial clip only receives mListener; startNextFile releases it before
				   // playing anything, so it is never started itself.
				   mp = MediaPlayer.create(this, R.raw.sound1);
				    play.setOnClickListener(new View.OnClickListener() {
				         public void onClick(View v) {
				        	autoAdvance = 1;
				        	
				        	if (mp != null) {
				        		mp.setOnCompletionListener(mListener);
				        	}
				        	
				            // Pausing only pauses the current clip and clears playing; mNext
				            // already points past the shown phrase, so pressing play again moves
				            // on to the next phrase instead of resuming.
				            if (playing==1){	            	
				            	mp.pause();
				            	play.setImageResource(R.drawable.play);
				                playing=0;

				            }
				            else {				            	

				            	startNextFile();

				            }
				        }
				    });
				    
				    // Returns to MainActivity, with the same navState bump and ad offer as the
				    // back key.
				    back.setOnClickListener(new View.OnClickListener() {
			            public void onClick(View v) {
			            	navState += 2;
			            	Intent i = new Intent();
			            	i.setClass(getApplicationContext(), MainActivity.class);
			            	startActivity(i);
			            	showInterstitial();
			            }
			        });
	}

	
	
	/**
	 * Presents phrase mNext: it replaces the player, starts the clip, queues the Italian speech at
	 * 0.8 of normal rate, shows the three texts stacked, and advances mNext. mListener calls it
	 * again after each clip, so one press of play walks through every phrase. Example with razmer
	 * 3: calls show indices 0, 1 and 2; after index 2 mNext becomes 3, which exceeds 2, so it is
	 * reset to 0 and autoAdvance is cleared, and the following completion call does nothing.
	 */
	private void startNextFile() {

		// Runs only while an index remains and auto-advance is allowed; otherwise the chain stops
		// silently.
		if (mNext<=razmer-1 && autoAdvance==1){
						
		final TextView text = (TextView) findViewById(R.id.textView2); 
		ImageButton play = (ImageButton) findViewById(R.id.play); 

		
		// The previous player, whether finished, paused or never started, is released and replaced
		// here; mp always points at the clip for the current phrase.
		if (mp != null) mp.release();
		mp = MediaPlayer.create(Restoran.this, R.raw.sound2);
	    mp.start();
	    textToSpeech.setSpeechRate(0.8f);
	    textToSpeech.speak(namesr[mNext],TextToSpeech.QUEUE_ADD, null);
	    text.setText(namesr[mNext] + '\n' + names[mNext] + '\n' + rus[mNext]);
	    mNext++; 
	    play.setImageResource(R.drawable.pause);
	    mp.setOnCompletionListener(mListener);
		playing = 1;
		
		// The last phrase was just shown: rewind to the start and reset the button, so this clip
		// still plays but no further phrase follows.
		if (mNext>razmer-1) { autoAdvance = 0;
							  mNext = 0;
							  play.setImageResource(R.drawable.play);
							  playing = 0; }
		
		// If the user has left the screen, the new clip is paused and queued speech is dropped so
		// audio does not continue behind another activity.
		if (navState>1){
			
			mp.pause();
			textToSpeech.stop();
			
		}

		}

	}


	/**
	 * Coming back to this screen clears the navigation flag so startNextFile plays again.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		navState = 0;
	}

	/**
	 * Frees the speech engine and the chain's player when the activity ends.
	 */
	@Override
	protected void onDestroy() {
		textToSpeech.shutdown();
		if (mp != null) mp.release();
		super.onDestroy();
	}

	/**
	 * Called once the speech engine is ready; on failure or when Italian is unsupported it only
	 * logs, and the speak calls elsewhere are still made.
	 */
	@Override
	public void onInit(int status) {
			
			if (status==TextToSpeech.SUCCESS) {
		        int result=textToSpeech.setLanguage(Locale.ITALIAN);
		        if (result==TextToSpeech.LANG_MISSING_DATA || result==TextToSpeech.LANG_NOT_SUPPORTED) {
		            Log.e("error", "This Language is not supported");
		        }
		    }
		    else
		        Log.e("error", "Initilization Failed!");

	}
	
	
	/**
	 * Does nothing if the ad has not loaded yet; the ad is requested only once, in onCreate.
	 */
	private void showInterstitial() {
        // Показываем межстраничное объявление, если оно загружено
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

}
