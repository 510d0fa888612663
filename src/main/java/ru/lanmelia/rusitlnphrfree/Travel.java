/*
 * Shows a list of Italian travel phrases and reads the Italian aloud with Android text-to-speech
 * set to an Italian locale. Each row gives a Russian translation, the Italian text and a Cyrillic
 * transcription of its pronunciation. Tapping a row speaks that one phrase and plays a short
 * sound. The play button starts an automatic run instead: the completion listener mListener and
 * startNextFile keep calling each other, and each step speaks and shows one phrase until the list
 * ends. The flags playing, autoAdvance and navigationFlag, together with the index mNext, are the
 * state that the buttons, listeners and startNextFile all read and write.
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

/**
 * Acts as its own TextToSpeech init listener, so the engine built in onCreate with this as the
 * listener reports back through onInit.
 */
public class Travel extends Activity implements TextToSpeech.OnInitListener {
	/**
	 * Row count, copied from rus.length in onCreate; startNextFile treats razmer - 1 as the last
	 * valid index.
	 */
	int razmer;
    ArrayAdapter<String> adapter;
    /**
     * The player of the automatic run. Each step of startNextFile releases and replaces it, and
     * onDestroy releases the last one.
     */
    MediaPlayer player;  
    ListView lvMain;
    View footer1;
    int currentIndex;
    private TextToSpeech textToSpeech;
	/**
	 * The three keys name the entries of each row map. The from and to arrays pair them in order
	 * with tvText, tvText1 and tvText2, so names goes to tvText, namesr to tvText1 and rus to
	 * tvText2.
	 */
	final String ATTRIBUTE_NAME_TEXT = "text";
	final String ATTRIBUTE_NAME_TEXT1 = "checked";
	final String ATTRIBUTE_NAME_TEXT2 = "checkefd";
	
	/**
	 * Pressing back adds 2 to navigationFlag so that any pending run step pauses, and opens
	 * MainActivity. The key is still passed to super, so the default back handling runs as well;
	 * other keys only pass through.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			navigationFlag += 2;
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
        // These views are final so the anonymous listeners below can capture them.
        final ImageButton next = (ImageButton) findViewById(R.id.next);
        final ImageButton play = (ImageButton) findViewById(R.id.play);
        final ImageButton back = (ImageButton) findViewById(R.id.back);        
        final TextView text = (TextView) findViewById(R.id.textView2);
        textToSpeech = new TextToSpeech(this, this);
        text.setBackgroundResource(R.drawable.blue);
        text.setText("Русско-итальянский разговорник");
        
        // rus sets the row count, so names and namesr must have at least as many entries.
        razmer = rus.length;
        
        
		
		// The list is presized to the row count because exactly one map is added per phrase.
		ArrayList<Map<String, Object>> data = new ArrayList<Map<String, Object>>(
                rus.length);
        Map<String, Object> m;
        // The same index i reads all three arrays, so the arrays must stay in the same order for a
        // row's translation, Italian text and transcription to match. A shorter names or namesr
        // throws ArrayIndexOutOfBoundsException here.
        for (int i = 0; i < rus.length; i++) {
            m = new HashMap<String, Object>();
            m.put(ATTRIBUTE_NAME_TEXT, names[i]);
            m.put(ATTRIBUTE_NAME_TEXT1, namesr[i]);
            m.put(ATTRIBUTE_NAME_TEXT2, rus[i]);
            data.add(m);
        }

        // массив имен атрибутов, из которых будут читаться данные
        String[] from = {ATTRIBUTE_NAME_TEXT, ATTRIBUTE_NAME_TEXT1, ATTRIBUTE_NAME_TEXT2};
        // массив ID View-компонентов, в которые будут вставлять данные
        int[] to = {R.id.tvText, R.id.tvText1, R.id.tvText2};

        // создаем адаптер
        SimpleAdapter sAdapter = new SimpleAdapter(this, data, R.layout.item,
                from, to);
        // определяем список и присваиваем ему адаптер
         lvMain = (ListView) findViewById(R.id.lvMain);
         lvMain.setAdapter(sAdapter);
        lvMain.setOnItemClickListener(new AdapterView.OnItemClickListener(){ 
        			@Override        
        			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        		      
        				// Restores the title, because startNextFile replaces it with the current
        				// phrase.
        				text.setText("Русско-итальянский разговорник");
        				navigationFlag = 1;
        				// Setting this to 0 halts a running sequence: when its current clip ends,
        				// mListener calls startNextFile, which does nothing while autoAdvance is
        				// 0. gListener sets it back to 1 once this tap's sound finishes.
        				autoAdvance = 0;
        				textToSpeech.setSpeechRate(0.80f);
	    	         	// SimpleAdapter reports the position as the item id, so id indexes the
	    	         	// same row in namesr.
	    	         	// QUEUE_ADD queues repeated taps after earlier speech instead of cutting
	    	         	// it off.
	    	         	textToSpeech.speak(namesr[(int) id], TextToSpeech.QUEUE_ADD, null);
						// Each tap gets its own player, separate from the player field, and
						// gListener releases it when it completes.
						MediaPlayer mp = MediaPlayer.create(Travel.this, R.raw.sound2);					  
	    	            mp.setOnCompletionListener(gListener);
	    	            navigationFlag = 0;	    	            
	    	            // Resetting the icon and playing to 0 makes the next play press go to
	    	            // startNextFile, so the run continues from mNext instead of trying to
	    	            // pause.
	    	            play.setImageResource(R.drawable.play);	    	            
	    	            playing = 0;	
	    	            mp.start();
	    	            
        			}
		        });
        
        // Adds 2 to navigationFlag before opening Travel2 so the run pauses at its next step, as
        // the back key does.
        next.setOnClickListener(new View.OnClickListener() {
			   @Override
			   public void onClick(View v) {
				   navigationFlag += 2;				
       			   Intent i = new Intent();
       			   i.setClass(getApplicationContext(), Travel2.class);
       			   startActivity(i);
			   }
			});
         // The first press of play reaches startNextFile while playing is 0, and startNextFile releases
         // this player.
         player = MediaPlayer.create(this, R.raw.sound1);	       
	        		   	        	
	        play.setOnClickListener(new View.OnClickListener() {
			   @Override
			   public void onClick(View v) {
				autoAdvance = 1;
	               // Attaches mListener to whatever player currently exists, so that clip also
	               // advances the run when it completes.
	               if(player != null)
	               {               	
	                	player.setOnCompletionListener(mListener);              
	               }
	            	// A later press after this pause goes to startNextFile, which releases the
	            	// paused player and moves on to phrase mNext. It does not resume the paused
	            	// clip.
	            	if (playing == 1) {
					    player.pause();	               
					    play.setImageResource(R.drawable.play);	               
					    playing = 0;	               
	            	}
	            	else {               	
	               		startNextFile();
	            	}				                               
			   }
			});
                       
        // Adds 2 to navigationFlag before returning to MainActivity, the same as the hardware back
        // key.
        back.setOnClickListener(new View.OnClickListener() {
			   @Override
			public void onClick(View v) {
				   navigationFlag += 2;
				   Intent i = new Intent();
    			   i.setClass(getApplicationContext(), MainActivity.class);
                   startActivity(i);
			   }
			});		
    }
	/**
	 * Runs one step of the automatic run. It does nothing once mNext has passed the last row or
	 * after a row tap has set autoAdvance to 0, and that is what ends the chain with mListener.
	 */
	private void startNextFile() {
		if(mNext <= razmer - 1 && autoAdvance == 1){
	        final TextView text = (TextView) findViewById(R.id.textView2);
			ImageButton play = (ImageButton) findViewById(R.id.play);
			// The old player is released before the field is replaced, so each step holds only one
			// run player.
			if (player != null) player.release();
			player = MediaPlayer.create(this, R.raw.sound2);
			
			player.start();
		
			textToSpeech.setSpeechRate(0.80f);
	        textToSpeech.speak(namesr[mNext], TextToSpeech.QUEUE_ADD, null);
	        // Shows the Italian phrase, its Russian translation and its transcription on three
	        // lines.
	        text.setText(namesr[mNext] + '\n' + names[mNext] + '\n' + rus[mNext]);
	        // The index advances after use, so mNext always points at the phrase that the next
	        // step will speak.
	        mNext++;			
			play.setImageResource(R.drawable.pause);
			// The listener is set again on the new player; its completion calls startNextFile,
			// which gives one phrase per sound clip.
			player.setOnCompletionListener(mListener);
			playing = 1;
			// After the last row the run is reset. For example, with razmer 3 and mNext 2, row 2
			// is shown and mNext becomes 3, which is greater than 2, so mNext goes back to 0 and
			// autoAdvance to 0. When this clip completes, startNextFile then does nothing, and the
			// next play press starts again at row 0.
			if(mNext > razmer - 1){ 
				autoAdvance = 0;
				mNext = 0;
				play.setImageResource(R.drawable.play);
				playing = 0;
			}
			// A value above 1 means the user has left through back or next. The new clip is
			// paused, so it never completes and the chain stops, and queued speech is dropped.
			if(navigationFlag > 1) {
				player.pause();
				textToSpeech.stop();
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Clearing the flag on return lets later run steps play normally again.
		navigationFlag = 0;
	}

	@Override
	protected void onDestroy() {
		// Releases the speech engine and the run player; a tap's player is released only by
		// gListener.
		textToSpeech.shutdown();
		if (player != null) player.release();
		super.onDestroy();
	}

	@Override
	public void onInit(int status) {
		// Only sets the Italian locale. A failed init or a missing language is just logged, and
		// speak calls still go ahead.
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
	
	/**
	 * Releases the finished clip and starts the next step; together with startNextFile this forms
	 * the loop of the automatic run.
	 */
	MediaPlayer.OnCompletionListener mListener = new MediaPlayer.OnCompletionListener() {
        public void onCompletion(MediaPlayer mp) {
            mp.release();
            startNextFile();
        }
};

	/**
	 * Completion of a tap's sound: releases that player and turns autoAdvance back on, so the play
	 * button can resume the run.
	 */
	MediaPlayer.OnCompletionListener gListener = new MediaPlayer.OnCompletionListener() {
        public void onCompletion(MediaPlayer mp) {
            mp.release();            
            playing = 0;
            autoAdvance = 1;          
        }
    }; 
	/**
	 * 1 while a run step is active, otherwise 0. The play button pauses when it is 1 and steps
	 * forward when it is 0.
	 */
	int playing = 0;
	/**
	 * Index of the next row to play, from 0 to razmer - 1; it wraps to 0 after the last row.
	 */
	int mNext = 0;
	/**
	 * Run steps execute only while this is 1.
	 */
	int autoAdvance = 1;
	/**
	 * Each exit adds 2 and onResume resets it to 0. startNextFile pauses when the value is above
	 * 1, and a row tap leaves it at 0.
	 */
	int navigationFlag = 0;
	/**
	 * Cyrillic transcriptions, shown in tvText2; they share their index with names and namesr.
	 */
	final String[] rus = {	 
        		"Че иль ваго’ н. э. ле’тто/иль ристора’нтэ?",        		
        		"До’вэ дэ’во камбиа’рэ ли’ниа?", 
        		"Трэ’но дире’тто",        		
        		"А кэ стацио’ н. э. дэ’во ше’ндэрэ пер аррива’рэ а…?",         		
        		"Да куа’ле бина’рио па’ртэ иль трэ’но пер…?",         		
        		"Со’ло анд’ата",
        		"До’вэ бизо’нья тимбра’рэ и билье’тти?",        		
        		"До’вэ ве’ндоно и билье’тти?",        		
        		"Пер фаво’рэ, ун билье’тто/ду’э билье’тти анда’та э рито’рно", 
        		"Ферма’та",        		
        		"Бильеттери’я",
        		"Билье’тто",        		
        		"До’вэ ва куэ’сто трэ’но?",
        		"Кэ трэ’но дэ’во прэ’ндэрэ пер аррива’рэ а…?",        		
        		"А кэ о’ра па’ртэ иль трэ’но пер… /арри’ва иль трэ’но да…?",        	
        		"До’вэ э л ора’рио дэй трэ’ни ин партэ’нца/арри’во?",        		
        		"Ваго’ н. э./карро’цца",
        		"До’вэ э ла стацио’ н. э. ферровиа’рия?",        		
        		"Трэ’но",
        		"А сини’стра", 
        		"Дри’тто",
        		"А дэ’стра",        		        		   			
        		"Си пуо' пага’рэ ин до’ллари?",
        		"Си фе’рми куи, пер фаво’рэ",        		
        		"Куа’нто ле дэ’во?",
        		"О фрэ’тта",        		
        		"Пью вело’че, пер фаво’рэ",
        		"Со’но ин рита’рдо",        		
        		"Ва’да сэ’мпрэ дири’тто",
        		"Джи’ри, а сини’стра/дэ’стра",
        		"Пу’о порта’рми, а куэ’сто индири’ццо?",        		
        		"Пу’о прэ’ндэрэ и мие’и бага’льи?",  
        		"До’вэ си тро’ва ла ферма’та пью вичи’на дэль та’кси?",        		
        		"Э ли’беро?",     		
        		"Фра куа’нто тэ’мпо арри’ва иль та’кси?",        		
        		"Ми пуо' кьяма’рэ ун та’кси, пер фаво’рэ?", 
        		"Та’кси",        		
        		"О бизо’ньо ди ун та’кси",
        		"Ла миа ма’ккина э ассикура’та кон…",
        		"О бизо’ньо ди ун мекка’нико",        		
        		"Куа’нто ко’ста ла рипарацио’ н. э. дэль, а’уто?",      		
        		"О аву’то ун инчидэ’нтэ",        		
        		"Иль пие’но", 
        		"Ми контро’лли л о’льо/л, а’ккуа",        		
        		"До’вэ иль про’ссимо дистрибуто’рэ?",
        		"Си пуо' паркеджиа’рэ куи'?", 
        		"Парке’джио, а пагаме’нто", 
        		"Парке’джио ли’беро",        		
        		"А’уто",
        		"Карти’на страда’ле",
        		"Аэ’рэо",        		
        		"А куа’ле ферма’та?",
        		"Му’льта",
        		"До’вэ бизо’нья ше’ндэрэ?",
        		"До’вэ бизо’нья тимбра’рэ и билье’тти?",
        		"До’вэ си фе’рма л, а’утобус?",        		
        		"О’ньи куа’нто па’сса л, а’утобус?", 
        		"Ферма’та",
        		"Билье’тто",        		
        		"До’вэ си ве’ндоно и билье’тти?",
        		"Трам", 
        		"Минибу’с/пульми’но",      		
        		"Фи’лобус",
        		"А’утобус",
        		"Л ассикурацио’ н. э. ко’нтро иль фу’рто э инче’ндио",
        		"Л ассикурацио’ н. э.",
        		"…гра’ндэ",  		
        		"Километра’джьо иллимита’то",
        		"…а ба’ссо консу’мо ди карбура’нтэ",
        		"…пер ун мезе",
        		"…экономика",
        		"…пер трэ джо’рни",
        		"…пер уна сэттима’на",        		
        		"…пер ун джо’рно",
        		"Воррэ’й ноледжа’рэ ун аутомо’биле",  
        		"А’уто",
        		"Аутомо’биле, а ноле’джьо"  };

/**
 * Russian translations, shown in tvText, in the same order as rus.
 */
String[] names = {
		        "Есть ли спальный вагон/ресторан?",
		        "Где мне нужно сделать пересадку?",
		        "Прямой поезд",
		        "На какой станции мне нужно выйти, чтобы попасть в…?",
		        "С какого пути отправляется поезд на…?",
		        "Только туда",
		        "Где нужно компостировать билеты?",
		        "Где продаются билеты?",
		        "Пожалуйста, два билета/один билет туда и обратно",
		        "Остановка",
		        "Билетная касса",
		        "Билет",
		        "В каком направлении идёт этот поезд?",
		        "На какой поезд мне нужно сесть, чтобы доехать до…?",
		        "Когда отправляется поезд на…/прибывает поезд из…?",
		        "Где расписание отправления/прибытия поездов?",
		        "Вагон",
		        "Где железнодорожный вокзал?",
		        "Поезд",
		        "Налево",
		        "Прямо",
		        "Направо",
		        "Можно заплатить в долларах?",
		        "Здесь остановитесь, пожалуйста",
		        "Сколько я вам должен/должна?",
		        "Я тороплюсь",
		        "Быстрее, пожалуйста",
		        "Я опаздываю",
		        "Поезжайте прямо",
		        "Поверните налево/направо",
		        "Отвезите меня по этому адресу",
		        "Возьмите, пожалуйста мои вещи",
		        "Где находится ближайшая стоянка такси?",
		        "Вы свободны?",
		        "Через сколько времени приедет такси?",
		        "Вызовите, пожалуйста, такси",
		        "Такси",
		        "Мне необходимо такси",
		        "Мой автомобиль застрахован в…",
		        "Мне нужен механик",
		        "Сколько стоит ремонт автомобиля?",
		        "Я попал в аварию",
		        "Налейте полный бак",
		        "Проверьте уровень масла/уровень воды",
		        "Где находится ближайшая бензоколонка?",
		        "Здесь можно парковать машину?",
		        "Платная стоянка",
		        "Бесплатная стоянка",
		        "Автомобиль",
		        "Дорожная карта",
		        "Самолёт",
		        "На какой остановке?",
		        "Штраф",
		        "Где нужно сойти?",
		        "Где нужно компостировать билеты?",
		        "Где останавливается автобус?",
		        "Как часто проезжает автобус?",
		        "Остановка",
		        "Билет",
		        "Где продаются билеты?",
		        "Трамвай",
		        "Микроавтобус",
		        "Троллейбус",
		        "Автобус",
		        "Страхование от угона и пожара",
		        "Страховка",
		        "…большой",
		        "Неограниченный пробег",
		        "…с экономным расходом горючего",
		        "…на месяц",
		        "…дешёвый",
		        "…на три дня",
		        "…на неделю",
		        "…на один день",
		        "Я хочу взять автомобиль на прокат",
		        "Автомобиль",
		        "Автомобиль на прокат"
};

/**
 * Italian phrases, shown in tvText1 and passed to text-to-speech, in the same order as rus.
 */
String[] namesr = {
		        "C' e' il vagone letto(il ristorante)?",  
		        "Dove devo cambiare linea?",
		        "Treno diretto",
		        "A che stazione devo scendere per arrivare a…?",
		        "Da quale binario parte il treno per…?",
		        "Solo andata",
		        "Dove bisogna timbrare i biglietti?",
		        "Dove vendono i biglietti?",
		        "Per favore,un biglietto(due biglietti) andata e ritorno", 
		        "Fermata",
		        "Biglietteria",
		        "Biglietto",        		
		        "Dove va questo treno?",
		        "Che treno devo prendere per arrivare a…?",
		        "A che ora parte il treno per… (arriva il treno da)…?",        		
		        "Dov' e' l’orario dei treni in partenza(arrivo)?",  
		        "Vagone(carrozza)",
		        "Dov' e' la stazione ferroviaria?", 
		        "Treno",
		        "A sinistra",
		        "Dritto",
		        "A destra",
		        "Si puo' pagare in dollari?",
		        "Si fermi qui, per favore",
		        "Quanto le devo?",
		        "Ho fretta",
		        "Piu veloce, per favore",
		        "Sono in ritardo",      		
		        "Vada sempre diritto",
		        "Giri a sinistra(destra)", 
		        "Puo' portarmi a questo indirizzo?",        		
		        "Puo' prendere i miei bagagli?",  
		        "Dove si trova la fermata piu' vicina del taxi?",
		        "E’libero?", 
		        "Fra quanto tempo arriva il taxi?",
		        "Mi puo' chiamare un taxi, per favore?",  
		        "Taxi",        		
		        "Ho bisogno di un taxi",
		        "La mia macchina e' assicurata con…",
		        "Ho bisogno di un meccanico",
		        "Quanto costa la riparazione dell’auto?",     		
		        "Ho avuto un incidente",        		
		        "Il pieno", 
		        "Mi controlli l’olio(l’acqua)", 
		        "Dov' e' il prossimo distributore?",
		        "Si puo' parcheggiare qui?",
		        "Parcheggio a pagamento",
		        "Parcheggio libero",       		
		        "Auto",
		        "Cartina stradale", 
		        "Aereo",        		
		        "A quale fermata?",
		        "Multa",	        		
		        "Dove bisogna scendere?",
		        "Dove bisogna timbrare i biglietti?",
		        "Dove si ferma l’autobus?", 
		        "Ogni quanto passa l’autobus?",        		
		        "Fermata",
		        "Biglietto",        		
		        "Dove si vendono i biglietti?",
		        "Tram", 
		        "Minibus(pulmino)",
		        "Filobus",     		
		        "Autobus",
		        "L’assicurazione contro il furto e incendio",         		
		        "L’assicurazione",
		        "…grande",  		
		        "Chilometraggio illimitato",
		        "…a basso consumo di carburante",
		        "…per un mese",
		        "…economica", 		        
		        "…per tre giorni",
		        "…per una settimana",        		
		        "…per un giorno",		        
		        "Vorrei noleggiare un’automobile", 
		        "Auto",
		        "Automobile a noleggio",
};
}
