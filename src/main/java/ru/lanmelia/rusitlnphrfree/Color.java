/*
 * Shows a list of colour and clothing words in three columns (a Russian meaning, the Italian word
 * and a Cyrillic spelling of the Italian) and speaks the Italian word through text-to-speech with
 * Italian set as the language. Tapping a row speaks that row and plays a short sound. The play
 * button steps through the entries in order, and each step is started from the previous sound's
 * MediaPlayer completion callback. The fields playing, nextIndex, continuePlayback and
 * navigationState are shared by the click handlers, the completion listeners and the lifecycle
 * methods, and together they decide whether the sequence goes on. Moving to another screen raises
 * navigationState, which pauses any step that starts afterwards.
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

public class Color extends Activity implements TextToSpeech.OnInitListener {
	/**
	 * Keys of each row map, read by SimpleAdapter in the order of from[]: "text" holds names[i],
	 * "checked" holds namesr[i] and "checkefd" holds rus[i].
	 */
	final String ATTRIBUTE_NAME_TEXT = "text";
	final String ATTRIBUTE_NAME_TEXT1 = "checked";
	final String ATTRIBUTE_NAME_TEXT2 = "checkefd";

	ArrayAdapter<String> adapter;
	ListView lvMain;
	/**
	 * itemCount is set to rus.length in onCreate and bounds the sequential playback.
	 */
	int counter, itemCount;
	View footer1;

	private TextToSpeech textToSpeech;

	/**
	 * Entry i lines up with names[i] and namesr[i]; onCreate indexes all three arrays with one
	 * index up to rus.length, so the other two must be at least this long. Trailing spaces and
	 * tabs are shown as part of the text.
	 */
	final String rus[] = { ("АККУАМАРИНА" +" \t"), ("АНТИКО"+"\t"),
			("АНТРАЧИТЕ"+"\t"),
			("АРАНЧОНЕ" +" \t"),
			("АЦЦУРРО" +" \t"), 
						("АВОРИО  \t"), ("АКАЧА  \t"), 
						("БЕЙДЖЕ(КОРДА) "),("Бьянко" +" \t"),
						("БИСКОТТО" +" \t"), ("БЛУ" +" \t"), 
						("БОРДЕАУКС"+" \t"),
						("БОРСА"+"\t")
						, ("БУРРО"+"\t"), 
						("КАМЕЛЛО"+"\t"), ("КАМИЧА" +" \t"), 
						("КАНОТТА" +" \t"), ("КАНИОН"+"\t"), 
						("КАРНЕ"+"\t"), ("ЧЕДРО"+"\t"), ("ЧИПРИА"+"\t"),
						("ЧИКЛАМИНО"+"\t"), ("ЧИНТУРА"+"\t"), ("ЧИПРИА"+"\t")
						, ("ЧИПОЛЛА"+"\t"), ("КОЧЧО"+"\t"), ("КОНЬЯК"+"\t"), 
						("КОРАЛЛО"+"\t"),
						("СОРДА"+"\t"), ("КАМЕЛЛО"+"\t"), ("ДЕССЕРТ" +" \t")
						, ("ДОЛЬЧЕВИТА"+"\t"), ("ЭКРУ"+"\t"), ("ФАНГО"+"\t")
						, ("ФЕРРО"+"\t"), ("ФРАГОЛА"+"\t"), ("ФУКСИА"+"\t")
						,("ФУМО"+"\t"), ("ГЬЯЧЧО"+"\t"), ("ДЖАЛЛО(ОРО)")
						, ("ДЖУББИНО"+"\t"), ("ГОННА"+"\t"), ("ГРИДЖО"+"\t")
						, ("ГУСКО(УОВО)"), ("ИНТОНАКО"+"\t"), ("ЛАМПОНЕ"+"\t")
						, ("ЛАВАНЬЯ"+"\t"), ("ЛАТТЕ"+"\t"), ("МАЛЬЯ"+"\t")
						, ("МАРИНА"+"\t"), ("МАРРОНЕ"+"\t"), ("МАТТОНЕ"+"\t")
						, ("МИЛИТАРЕ"+"\t"), ("МЕЛАНДЖЕ"+"\t"), ("МОРО"+"\t")
						, ("НЕРО"+" \t"), ("НОЧЧОЛА"+"\t"), ("НОЧЕ"+"\t"),
			("НАВИ"+" \t"), ("ОЧЕАНО"+"\t"), ("ОЛИВА"+" \t"), 
			("ОТТАНИО"+"\t"),
			("ПАННА"+" \t"), ("ПАВОНЕ"+"\t"), ("ПЕРЛА"+"\t"), 
			("ПЕСКА"+"\t"), ("ПЕТРОЛИО"+"\t"), ("ПЬОМБО"+"\t"), ("ПОЛЬВЕРЕ"+"\t")
			, ("ПРУНЬЯ"+"\t"),
			("Роза (САЛЬМОНЕ)"), ("РОССО"+"\t"), ("САНГРИА"+" \t")
			, ("СКУРО БЛУ"+"\t"), ("ЗМЕРАЛЬДО"+"\t"), ("СТОНЕ"+"\t")
			, ("СПАГО"+"\t"), ("ТОРТОРА(СА" +"ББИА)" +"\t"), ("САББИА"+"\t")
			, ("ТАБАККО"+"\t"), ("Т-СИРТ"+"\t"), ("ТУБИНО"+"\t")
			, ("ТУРКЕСЕ"+"\t"), ("ТУТА"+" \t"), ("УНИКО"+"\t"), ("УВА"+"\t")
			, ("ВЕРДЕ"+"\t"), ("ВЕРДЕ БАНДЬЕРА"+"\t"),
			("ВЕРДИНО"+"\t"), ("ВИНО"+"\t"), ("ВЬОЛА"+"\t"), ("ЛОУНГУЭТТЕ"+"\t")
			, ("ЭКОПЕЛЛЕ"+"\t") };

	String[] names = {"АКВАМАРИН", "ПОД СТАРИНУ","СЕРО-СВИНЦОВЫЙ(ТЕМНО-СЕРЫЙ)", "КИРПИЧНЫЙ",
			"ГОЛУБОЙ", "СВЕТЛО-СЕРЫЙ", "ФИОЛЕТОВЫЙ", "БЕЖЕВЫЙ", "БЕЛЫЙ", "СВЕТЛО-КОРИЧНЕВЫЙ (шоколадный)","ГОЛУБОЙ (СИНИЙ)",
			"БОРДОВЫЙ", "СУМКА", "БЕЛО-БЕЖЕВЫЙ/МАСЛО","ПЕСОЧНЫЙ", "РУБАШКА", "КОФТА","ПЕСОЧНЫЙ С КРАСНОВАТЫМ ОТТЕНКОМ",
			"ТЕЛЕСНЫЙ", "ЖЕЛТО-ЗЕЛЕНЫЙ", "СВЕТЛО-РОЗОВЫЙ", "ФИОЛЕТОВЫЙ", "РЕМЕНЬ (ПОЯС)",
			"ПЕСОЧНЫЙ", "ФИОЛЕТОВЫЙ", "КИРПИЧНО-ОРАНЖЕВЫЙ", "КОНЬЯЧНЫЙ", "КОРАЛЛОВЫЙ",
			"БЕЖЕВЫЙ","БЕЖЕВЫЙ","БЕЖЕВЫЙ", "ВОДОЛАЗКА","БЕЛЫЙ", "БОЛОТНЫЙ", "СТАЛЬНОЙ",
			"КЛУБНИЧНЫЙ", "ФУКСИЯ", "ТАБАЧНЫЙ", "ЦВЕТ ЛЬДА", "ЖЕЛТЫЙ", "КУРТКА", "ЮБКА",
			"СЕРЫЙ", "МОЛОЧНЫЙ", "БЛЕДНО-БЕЛЫЙ", "СВЕТЛО-ФИОЛЕТОВЫЙ", "ТЕМНО-КОРИЧНЕВЫЙ",
			"МОЛОЧНЫЙ","КОФТА", "МОРСКОЙ","КОРИЧНЕВЫЙ", "КОРИЧНЕВЫЙ", "ВОЕННАЯ", "СЕРЫЙ", "КОРИЧНЕВЫЙ",
			"ЧЕРНЫЙ", "ОРЕХОВЫЙ", "СВЕТЛО-СЕРЫЙ", "СИНИЙ", "СИНИЙ",
			"ОЛИВКОВЫЙ", "ТЕМНО-СИНИЙ", "МОЛОЧНО-БЕЛЫЙ(КРЕМОВЫЙ)", "ФИОЛЕТОВЫЙ",
			"СЕРЫЙ", "ПЕРСИКОВЫЙ", "СИНИЙ", "СЕРЫЙ","КОРИЧНЕВЫЙ", "СЛИВОВЫЙ",
			"РОЗОВЫЙ", "КРАСНЫЙ", "БОРДОВЫЙ", "ТЕМНО-СИНИЙ", "ИЗУМРУДНЫЙ", "СЕРО-КОРИЧНЕВЫЙ",
			"СЕРО-БЕЖЕВЫЙ", "БЛЕДНО-КОРИЧНЕВЫЙ(КОРИЧНЕВЫЙ)", "ПЕСОЧНЫЙ", "ТЕМНО-БЕЖЕВЫЙ",
			"МАЙКА", "ПЛАТЬЕ", "БИРЮЗОВЫЙ", "КОМБИНЕЗОН", "ОДИН ЦВЕТ","ВИНОГРАДНЫЙ(КОРИЧНЕВЫЙ)",
			"ЗЕЛЕНЫЙ", "ИТАЛЬЯНСКИЙ ФЛАГ/ТЕМНО-ЗЕЛЕНЫЙ", "ЗЕЛЕНЫЙ", "ВИННЫЙ /БАРДОВЫЙ",
			"ФИОЛЕТОВЫЙ", "ЮБКА КАРАНДАШ", "КОЖЗАМЕНИТЕЛЬ"};

	/**
	 * These Italian strings are the ones passed to text-to-speech, and the ones shown first in the
	 * header during the sequence.
	 */
	String[] namesr = {"ACQUAMARINA \t","ANTICO\t", "ANTRACITE\t",
			"ARANCIONE \t", "AZZURRO \t", "AVORIO  \t", "ACACIA  \t",
			"BEIGE(CORDA) ","BIANCO \t","BISCOTTO \t","BLU \t",
			"BORDEAUX \t", "BORSA\t" , "BURRO\t","CAMELLO\t", 
			"CAMICIA \t", "CANOTTA \t","CANYON\t","CARNE\t", 
			"CEDRO\t", "CIPRIA\t", "CICLAMINO\t","CINTURA\t",
			"CIPRIA\t", "CIPOLLA\t","COCCIO\t", "COGNAC\t", 
			"CORALLO\t","\u0421ORDA\t","CAMELLO\t", "DESSERT \t",
			"DOLCEVITA\t", "ECRU\t","FANGO\t","FERRO\t", 
			"FRAGOLA\t","FUXIA\t","FUMO\t", "GHIACCIO\t",
			"GIALLO(ORO)","GIUBBINO\t","GONNA\t","GRIGIO\t",
			"GUSCO(UOVO)", "INTONACO\t", "LAMPONE\t","LAVAGNA\t",
			"LATTE\t","MAGLIA\t","MARINA\t", "MARRONE\t",
			"MATTONE\t", "MILITARE\t","MELANGE\t","MORO\t",
			"NERO \t", "NOCCIOLA\t","NOCE\t", "NAVY \t",
			"OCEANO\t","OLIVA \t","OTTANIO\t", "PANNA \t",
			"PAVONE\t","PERLA\t", "PESCA\t","PETROLIO\t",
			"PIOMBO\t","POLVERE\t","PRUGNA\t", "ROSA (SALMONE)",
			"ROSSO\t","SANGRIA \t", "SCURO BLU\t","SMERALDO\t", 
			"STONE\t","SPAGO\t", "TORTORA(SABBIA)\t","SABBIA\t",
			"TABACCO\t", "T-SHIRT\t","TUBINO\t","TURCHESE\t", 
			"TUTA \t","UNICO\t", "UVA\t","VERDE\t","VERDE BANDIERA\t",
			"VERDINO\t", "VINO\t","VIOLA\t", "LOUNGUETTE\t", "ECOPELLE\t"	};

	
	
	/**
	 * 1 while the sequence runs and the button shows the pause icon; 0 makes the next play press
	 * start a step instead of pausing.
	 */
	int playing = 0;
	/**
	 * Index of the next entry the sequence speaks; it wraps back to 0 after the last entry.
	 */
	int nextIndex = 0;
	/**
	 * startNextFile proceeds only while this is 1; a row tap sets it to 0 to end the chain, and
	 * the play button sets it back to 1.
	 */
	int continuePlayback = 1;
	MediaPlayer mp;
	/**
	 * 0 while this screen is shown; each move to another screen adds 2, so any value above 1 means
	 * the user has left.
	 */
	int navigationState = 0;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Adding 2 makes any later sequence step pause at once instead of sounding from the hidden
		// screen.
		if (keyCode == KeyEvent.KEYCODE_BACK) {		
			navigationState = navigationState + 2;
			Intent i = new Intent();
			i.setClass(getApplicationContext(), MainActivity.class);
			startActivity(i);
		}
		return super.onKeyDown(keyCode, event);
	}
	
	
	
	
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.main);
		final ImageButton next = (ImageButton) findViewById(R.id.next);
		final ImageButton play = (ImageButton) findViewById(R.id.play);

		final ImageButton back = (ImageButton) findViewById(R.id.back);
		final TextView text = (TextView) findViewById(R.id.textView2);
		// onInit is called back later with this activity as the listener, and the language is set
		// there.
		textToSpeech = new TextToSpeech(this, this);

		text.setBackgroundResource(R.drawable.blue);
		text.setText("Русско-итальянский разговорник");
		// кол-во элементов
		itemCount = rus.length;

		// упаковываем данные в понятную для адаптера структуру
		ArrayList<Map<String, Object>> data = new ArrayList<Map<String, Object>>(
				rus.length);
		Map<String, Object> m;
		// One map per row; names and namesr are read with the index of rus.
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

		lvMain = (ListView) findViewById(R.id.lvMain);

		

		lvMain.setAdapter(sAdapter);

		lvMain.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View itemClicked,
					int position, long id) {

				// Setting continuePlayback to 0 makes startNextFile return at its guard when the
				// current sequence sound completes, so the row's speech is not followed by the
				// next entry.
				text.setText("Русско-итальянский разговорник");
				navigationState = 1;

				continuePlayback = 0;
				textToSpeech.setSpeechRate(0.8f);
				// SimpleAdapter reports the position as the item ID, so id equals the row index
				// here.
				// QUEUE_ADD places the word after any speech already queued instead of cutting it
				// off.
				textToSpeech.speak(namesr[(int) id], TextToSpeech.QUEUE_ADD, null);

				// This player is local and separate from the field mp; resetListener releases it
				// when the sound ends.
				MediaPlayer mp = MediaPlayer.create(Color.this, R.raw.sound2);
				mp.setOnCompletionListener(resetListener);
				navigationState = 0;
				// With playing at 0 the next play press resumes the sequence through startNextFile
				// rather than pausing.
				play.setImageResource(R.drawable.play);
				playing = 0;
				mp.start();

			}
		});

		next.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				navigationState = navigationState + 2;
				Intent i = new Intent();
				i.setClass(getApplicationContext(), Color2.class);
				startActivity(i);
			}
		});

		// The field's first value; startNextFile releases it before creating the player for the
		// first step.
		mp = MediaPlayer.create(this, R.raw.sound1);
		play.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				continuePlayback = 1;
				// Whatever player the field holds gets nextFileListener, so its completion moves
				// the sequence on.
				if (mp != null) {
					mp.setOnCompletionListener(nextFileListener);
				}
				// Pausing stops the completion callback, so the chain halts; the next press calls
				// startNextFile, which continues from nextIndex, e.g. after entries 0 to 2 have
				// played it speaks namesr[3].
				if (playing == 1) {
					mp.pause();
					play.setImageResource(R.drawable.play);
					playing = 0;
				} else {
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
			}
		});

	}

	/**
	 * Plays one step: a sound, the spoken Italian word and the header text for nextIndex, then
	 * arms the completion listener that runs the following step.
	 */
	private void startNextFile() {

		// Returns once the index is past the last entry or a row tap has stopped the chain.
		if (nextIndex > itemCount - 1 || continuePlayback != 1)
			return;
		// The views are looked up again because this method runs outside onCreate, from listeners.
		TextView text = (TextView) findViewById(R.id.textView2);
		ImageButton play = (ImageButton) findViewById(R.id.play);
		// The previous player, whether finished, paused or never started, is released before this
		// call replaces the field.
		if (mp != null) mp.release();
		mp = MediaPlayer.create(this, R.raw.sound2);
		mp.start();
		textToSpeech.setSpeechRate(0.8f);
		textToSpeech.speak(namesr[nextIndex], TextToSpeech.QUEUE_ADD, null);
		// The header shows the Italian word, the Russian meaning and the Cyrillic spelling on
		// three lines.
		text.setText(namesr[nextIndex] + '\n' + names[nextIndex] + '\n'
				+ rus[nextIndex]);
		// When this sound completes, nextFileListener calls this method again, so one entry is
		// played per sound.
		nextIndex++;
		play.setImageResource(R.drawable.pause);
		mp.setOnCompletionListener(nextFileListener);
		playing = 1;

		// With N entries, speaking index N-1 raises nextIndex to N, so the chain stops, the index
		// wraps to 0 and the button returns to the play icon; a later press starts over at entry
		// 0.
		if (nextIndex > itemCount - 1) {
			continuePlayback = 0;
			nextIndex = 0;
			play.setImageResource(R.drawable.play);
			playing = 0;
		}
		// после перехода на другой экран воспроизведение останавливается
		if (navigationState > 1) {
			// Pausing keeps the completion callback from firing, and stop drops any queued speech.
			mp.pause();
			textToSpeech.stop();
		}
	}

	/**
	 * Used for the player created by a row tap; it releases that player and sets continuePlayback
	 * back to 1.
	 */
	MediaPlayer.OnCompletionListener resetListener = new MediaPlayer.OnCompletionListener() {
		public void onCompletion(final MediaPlayer mp) {

			mp.release();
			playing = 0;
			continuePlayback = 1;

		}

	};

	/**
	 * Chains the sequence: when a step's sound finishes, it releases that player and starts the
	 * next step.
	 */
	MediaPlayer.OnCompletionListener nextFileListener = new MediaPlayer.OnCompletionListener() {
		public void onCompletion(final MediaPlayer mp) {

			mp.release();
			startNextFile();

		}

	};

	@Override
	protected void onResume() {
		super.onResume();
		// Coming back to this screen clears navigationState so later steps play instead of
		// pausing.
		navigationState = 0;
	}

	@Override
	protected void onDestroy() {
		// Releases the speech engine and the sequence player when the activity is destroyed.
		textToSpeech.shutdown();
		if (mp != null) mp.release();
		super.onDestroy();
	}

	@Override
	public void onInit(int status) {
		if (status == TextToSpeech.SUCCESS) {
			// A missing or unsupported language is only logged, and later speak calls are still
			// made.
			int result = textToSpeech.setLanguage(Locale.ITALIAN);

			if (result == TextToSpeech.LANG_MISSING_DATA
					|| result == TextToSpeech.LANG_NOT_SUPPORTED) {
				Log.e("error", "This Language is not supported");
			}
		} else
			Log.e("error", "Initilization Failed!");

	}

}
