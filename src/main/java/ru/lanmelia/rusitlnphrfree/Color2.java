/*
 * Runs a flash-card quiz on Italian color and clothing words, with Russian translations and an
 * Italian text-to-speech voice. onCreate picks a random index into three parallel arrays, shows
 * one side of the card and wires the buttons. Every handler shares the activity's fields, and
 * rNumber always holds the current card's index plus one. One button reveals the other side of the
 * card and speaks the Italian word. The right and wrong buttons count one answer per card, and the
 * result button turns those counts into a percentage and a grade.
 */
package ru.lanmelia.rusitlnphrfree;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import com.appbrain.AppBrain;

import java.util.Locale;
import java.util.Random;

/**
 * Also acts as its own TextToSpeech init listener, so onInit runs once the engine created in
 * onCreate has finished starting.
 */
public class Color2 extends Activity implements TextToSpeech.OnInitListener {
	View.OnClickListener NextQuote;

	OnClickListener checkBoxListener;
	/**
	 * Holds the shown card's index plus one, because every display step increments it, so readers
	 * index with rNumber - 1.
	 */
	int rNumber = 0;
	/**
	 * Counts right/wrong clicks on the current card; only the click made while it is 0 is scored,
	 * and drawing a new card resets it.
	 */
	int flag = 0;
	/**
	 * Right and wrong answer counts, read by the result button.
	 */
	int vern = 0;
	int nevrn = 0;
	int topl = 0;
	/**
	 * Counts random-card clicks so that every 20th one shows an interstitial ad.
	 */
	int kolv = 0;
	/**
	 * Total scored answers; as a float it makes vern / toplam a real division rather than integer
	 * division.
	 */
	float toplam = 0;
	/**
	 * Last computed percentage of correct answers.
	 */
	float otvet = 0;
	float score = 0;
	/**
	 * Upper bound for random indexes, set from names.length.
	 */
	int razmer;
	/**
	 * The engine used for outputting speech messages.
	 */
	private TextToSpeech textToSpeech;
	/**
	 * Italian words written in Cyrillic; the same index gives the matching entry in names and
	 * cemyilmaz.
	 */
	static final String[] rus = { "АККУАМАРИНА \t", "АНТИКО\t",
			"АНТРАЧИТЕ\t", "АРАНЧОНЕ \t", "АЦЦУРРО \t",
			"АВОРИО  \t", "АКАЧА  \t", "БЕЙДЖЕ(КОРДА) ", "Бьянко \t",
			"БИСКОТТО \t", "БЛУ \t", "БОРДЕАУКС \t", "БОРСА\t", "БУРРО\t",
			"КАМЕЛЛО\t", "КАМИЧА \t", "КАНОТТА \t", "КАНИОН\t", "КАРНЕ\t",
			"ЧЕДРО\t", "ЧИПРИА\t", "ЧИКЛАМИНО\t", "ЧИНТУРА\t", "ЧИПРИА\t",
			"ЧИПОЛЛА\t", "КОЧЧО\t", "КОНЬЯК\t", "КОРАЛЛО\t", "СОРДА\t",
			"КАМЕЛЛО\t", "ДЕССЕРТ \t", "ДОЛЬЧЕВИТА\t", "ЭКРУ\t", "ФАНГО\t",
			"ФЕРРО\t", "ФРАГОЛА\t", "ФУКСИА\t", "ФУМО\t", "ГЬЯЧЧО\t",
			"ДЖАЛЛО(ОРО)", "ДЖУББИНО\t", "ГОННА\t", "ГРИДЖО\t", "ГУСКО(УОВО)",
			"ИНТОНАКО\t", "ЛАМПОНЕ\t", "ЛАВАНЬЯ\t", "ЛАТТЕ\t", "МАЛЬЯ\t",
			"МАРИНА\t", "МАРРОНЕ\t", "МАТТОНЕ\t", "МИЛИТАРЕ\t", "МЕЛАНДЖЕ\t",
			"МОРО\t", "НЕРО \t", "НОЧЧОЛА\t", "НОЧЕ\t", "НАВИ \t", "ОЧЕАНО\t",
			"ОЛИВА \t", "ОТТАНИО\t", "ПАННА \t", "ПАВОНЕ\t", "ПЕРЛА\t",
			"ПЕСКА\t", "ПЕТРОЛИО\t", "ПЬОМБО\t", "ПОЛЬВЕРЕ\t", "ПРУНЬЯ\t",
			"Роза (САЛЬМОНЕ)", "РОССО\t", "САНГРИА \t", "СКУРО БЛУ\t",
			"ЗМЕРАЛЬДО\t", "СТОНЕ\t", "СПАГО\t", "ТОРТОРА(САББИА)\t",
			"САББИА\t", "ТАБАККО\t", "Т-СИРТ\t", "ТУБИНО\t", "ТУРКЕСЕ\t",
			"ТУТА \t", "УНИКО\t", "УВА\t", "ВЕРДЕ\t", "ВЕРДЕ БАНДЬЕРА\t",
			"ВЕРДИНО\t", "ВИНО\t", "ВЬОЛА\t", "ЛОУНГУЭТТЕ\t", "ЭКОПЕЛЛЕ\t" };

	/**
	 * Italian words shown and spoken, in the same order as rus and cemyilmaz.
	 */
	static final String[] names = { "ACQUAMARINA \t", "ANTICO\t",
			"ANTRACITE\t", "ARANCIONE \t", "AZZURRO \t", "AVORIO  \t",
			"ACACIA  \t", "BEIGE(CORDA) ", "BIANCO \t", "BISCOTTO \t",
			"BLU \t", "BORDEAUX \t", "BORSA\t", "BURRO\t", "CAMELLO\t",
			"CAMICIA \t", "CANOTTA \t", "CANYON\t", "CARNE\t", "CEDRO\t",
			"CIPRIA\t", "CICLAMINO\t", "CINTURA\t", "CIPRIA\t", "CIPOLLA\t",
			"COCCIO\t", "COGNAC\t", "CORALLO\t", "\u0421ORDA\t", "CAMELLO\t",
			"DESSERT \t", "DOLCEVITA\t", "ECRU\t", "FANGO\t", "FERRO\t",
			"FRAGOLA\t", "FUXIA\t", "FUMO\t", "GHIACCIO\t", "GIALLO(ORO)",
			"GIUBBINO\t", "GONNA\t", "GRIGIO\t", "GUSCO(UOVO)", "INTONACO\t",
			"LAMPONE\t", "LAVAGNA\t", "LATTE\t", "MAGLIA\t", "MARINA\t",
			"MARRONE\t", "MATTONE\t", "MILITARE\t", "MELANGE\t", "MORO\t",
			"NERO \t", "NOCCIOLA\t", "NOCE\t", "NAVY \t", "OCEANO\t",
			"OLIVA \t", "OTTANIO\t", "PANNA \t", "PAVONE\t", "PERLA\t",
			"PESCA\t", "PETROLIO\t", "PIOMBO\t", "POLVERE\t", "PRUGNA\t",
			"ROSA (SALMONE)", "ROSSO\t", "SANGRIA \t", "SCURO BLU\t",
			"SMERALDO\t", "STONE\t", "SPAGO\t", "TORTORA(SABBIA)\t",
			"SABBIA\t", "TABACCO\t", "T-SHIRT\t", "TUBINO\t", "TURCHESE\t",
			"TUTA \t", "UNICO\t", "UVA\t", "VERDE\t", "VERDE BANDIERA\t",
			"VERDINO\t", "VINO\t", "VIOLA\t", "LOUNGUETTE\t", "ECOPELLE\t" };
	/**
	 * Russian meanings, shown as the question when the check box is unchecked and as the answer
	 * when it is checked.
	 */
	static final String[] cemyilmaz = { "АКВАМАРИН", "ПОД СТАРИНУ",
			"СЕРО-СВИНЦОВЫЙ(ТЕМНО-СЕРЫЙ)", "КИРПИЧНЫЙ", "ГОЛУБОЙ",
			"СВЕТЛО-СЕРЫЙ", "ФИОЛЕТОВЫЙ", "БЕЖЕВЫЙ", "БЕЛЫЙ",
			"СВЕТЛО-КОРИЧНЕВЫЙ (шоколадный)", "ГОЛУБОЙ (СИНИЙ)",
			"БОРДОВЫЙ", "СУМКА", "БЕЛО-БЕЖЕВЫЙ/МАСЛО", "ПЕСОЧНЫЙ",
			"РУБАШКА", "КОФТА", "ПЕСОЧНЫЙ С КРАСНОВАТЫМ ОТТЕНКОМ",
			"ТЕЛЕСНЫЙ", "ЖЕЛТО-ЗЕЛЕНЫЙ", "СВЕТЛО-РОЗОВЫЙ", "ФИОЛЕТОВЫЙ",
			"РЕМЕНЬ (ПОЯС)", "ПЕСОЧНЫЙ", "ФИОЛЕТОВЫЙ",
			"КИРПИЧНО-ОРАНЖЕВЫЙ", "КОНЬЯЧНЫЙ", "КОРАЛЛОВЫЙ", "БЕЖЕВЫЙ",
			"БЕЖЕВЫЙ", "БЕЖЕВЫЙ", "ВОДОЛАЗКА", "БЕЛЫЙ", "БОЛОТНЫЙ",
			"СТАЛЬНОЙ", "КЛУБНИЧНЫЙ", "ФУКСИЯ", "ТАБАЧНЫЙ", "ЦВЕТ ЛЬДА",
			"ЖЕЛТЫЙ", "КУРТКА", "ЮБКА", "СЕРЫЙ", "МОЛОЧНЫЙ",
			"БЛЕДНО-БЕЛЫЙ", "СВЕТЛО-ФИОЛЕТОВЫЙ", "ТЕМНО-КОРИЧНЕВЫЙ",
			"МОЛОЧНЫЙ", "КОФТА", "МОРСКОЙ", "КОРИЧНЕВЫЙ", "КОРИЧНЕВЫЙ",
			"ВОЕННАЯ", "СЕРЫЙ", "КОРИЧНЕВЫЙ", "ЧЕРНЫЙ", "ОРЕХОВЫЙ",
			"СВЕТЛО-СЕРЫЙ", "СИНИЙ", "СИНИЙ", "ОЛИВКОВЫЙ",
			"ТЕМНО-СИНИЙ", "МОЛОЧНО-БЕЛЫЙ(КРЕМОВЫЙ)", "ФИОЛЕТОВЫЙ",
			"СЕРЫЙ", "ПЕРСИКОВЫЙ", "СИНИЙ", "СЕРЫЙ", "КОРИЧНЕВЫЙ",
			"СЛИВОВЫЙ", "РОЗОВЫЙ", "КРАСНЫЙ", "БОРДОВЫЙ", "ТЕМНО-СИНИЙ",
			"ИЗУМРУДНЫЙ", "СЕРО-КОРИЧНЕВЫЙ", "СЕРО-БЕЖЕВЫЙ",
			"БЛЕДНО-КОРИЧНЕВЫЙ(КОРИЧНЕВЫЙ)", "ПЕСОЧНЫЙ",
			"ТЕМНО-БЕЖЕВЫЙ", "МАЙКА", "ПЛАТЬЕ", "БИРЮЗОВЫЙ",
			"КОМБИНЕЗОН", "ОДИН ЦВЕТ", "ВИНОГРАДНЫЙ(КОРИЧНЕВЫЙ)", "ЗЕЛЕНЫЙ",
			"ИТАЛЬЯНСКИЙ ФЛАГ/ТЕМНО-ЗЕЛЕНЫЙ", "ЗЕЛЕНЫЙ", "ВИННЫЙ /БАРДОВЫЙ",
			"ФИОЛЕТОВЫЙ", "ЮБКА КАРАНДАШ", "КОЖЗАМЕНИТЕЛЬ" };

	/**
	 * On Back, starts MainActivity and then still passes the key to the superclass for its default
	 * handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent i = new Intent();
			i.setClass(getApplicationContext(), MainActivity.class);
			startActivity(i);
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Shows an AppBrain interstitial; called from the random-card handler every 20 draws.
	 */
	private void show1() {
		AppBrain.getAds().showInterstitial(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.cart);

		ImageButton RandomQuote = (ImageButton) findViewById(R.id.random);
		ImageButton search = (ImageButton) findViewById(R.id.searchButton);
		ImageButton next = (ImageButton) findViewById(R.id.next);
		ImageButton BackQuote = (ImageButton) findViewById(R.id.back);
		final TextView display = (TextView) findViewById(R.id.textView1);
		final Button button1 = (Button) findViewById(R.id.sifat);
		final TextView toplm = (TextView) findViewById(R.id.textView2);
		final Button dogru = (Button) findViewById(R.id.dogru);
		final Button sonuc = (Button) findViewById(R.id.result);
		final Button yanlis = (Button) findViewById(R.id.yanlis);

		// Alpha 80 out of 255 makes the four button backgrounds mostly transparent.
		button1.getBackground().setAlpha(80);
		dogru.getBackground().setAlpha(80);
		sonuc.getBackground().setAlpha(80);
		yanlis.getBackground().setAlpha(80);

		// initialize the textToSpeech engine
		textToSpeech = new TextToSpeech(this, this);
		final CheckBox checkBox1 = (CheckBox) findViewById(R.id.checkBox1);

		// Lets long texts, such as the result summary, scroll inside the view.
		display.setMovementMethod(new ScrollingMovementMethod());
		Random numGen = new Random();
		razmer = names.length;
		// nextInt(razmer) returns 0..razmer-1, so the first card is any entry.
		rNumber = numGen.nextInt(razmer);
		display.setGravity(Gravity.CENTER);
		System.out.println(cemyilmaz.length);
		display.setText(cemyilmaz[rNumber]);

		// Keeps the index-plus-one rule before any button reads rNumber - 1.
		rNumber++;

		checkBox1.setText("it");
		// Only relabels the box: "ru" when checked, "it" when unchecked; the mode is read from
		// isChecked() at each click.
		checkBoxListener = new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (checkBox1.isChecked()) {
					checkBox1.setText("ru");
				} else if (!checkBox1.isChecked()) {
					checkBox1.setText("it");
				}
			}
		};

		// Opens the Color1 screen; the back image button opens Color and the search button opens
		// SearchActivity.
		NextQuote = new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent();
				i.setClass(getApplicationContext(), Color1.class);
				startActivity(i);
			}
		};
		next.setOnClickListener(NextQuote);

		search.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				Intent i = new Intent();
				i.setClass(getApplicationContext(), SearchActivity.class);
				startActivity(i);
			}
		});

		BackQuote.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent();
				i.setClass(getApplicationContext(), Color.class);
				startActivity(i);
			}
		});

		// initialise the button
		dogru.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				// Only the first answer on a card is scored; later clicks just raise flag, so a
				// card cannot be counted twice.
				if (flag == 0) {
					vern++;
					toplam++;
					topl = (int) toplam;
					toplm.setText("Всего: " + topl);

				}
				// Runs even when the answer was already scored, so flag stays above 0 until the
				// next card.
				flag++;

			}

		});

		yanlis.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Same single-score rule as the right button, but adds to the wrong count.
				if (flag == 0) {
					nevrn++;
					toplam++;
					topl = (int) toplam;
					toplm.setText("Всего: " + topl);

				}
				flag++;
			}
		});

		sonuc.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Example: 3 right of 4 gives 3 / 4.0 * 100 = 75.0. With no answers 0/0 gives NaN,
				// no range below matches, and the display is left unchanged.
				otvet = (vern / toplam) * 100;
				// The ranges share their end values and the checks run in order, so the last match
				// wins: exactly 40 ends as "Средний", 60 as "Хороший", 85 as "Отличный".
				if (otvet < 20) {
					display.setText("Верно: " + vern + "\nНеверно: " + nevrn
							+ "\nРезультат: " + String.format("%.1f", otvet)
							+ "% Верно\nПлохой");

				}
				if (otvet >= 20 && otvet <= 40) {
					display.setText("Верно: " + vern + "\nНеверно: " + nevrn
							+ "\nРезультат: " + String.format("%.1f", otvet)
							+ "% Верно\nСлабый");

				}
				if (otvet >= 40 && otvet <= 60) {
					display.setText("Верно: " + vern + "\nНеверно: " + nevrn
							+ "\nРезультат: " + String.format("%.1f", otvet)
							+ "% Верно\nСредний");

				}
				if (otvet >= 60 && otvet <= 85) {
					display.setText("Верно: " + vern + "\nНеверно: " + nevrn
							+ "\nРезультат: " + String.format("%.1f", otvet)
							+ "% Верно\nХороший");

				}
				// 100 is the highest possible value, because vern never exceeds toplam.
				if (otvet >= 85 && otvet <= 100) {
					display.setText("Верно: " + vern + "\nНеверно: " + nevrn
							+ "\nРезультат: " + String.format("%.1f", otvet)
							+ "% Верно\nОтличный");

				}
			}
		});

		RandomQuote.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Random numGen = new Random();
				// A new draw can repeat an earlier card, since no used-index list is kept.
				rNumber = numGen.nextInt(razmer);
				kolv++;
				// kolv goes back to 0 after the ad, so the ad repeats on draws 20, 40, 60 and so
				// on.
				if (kolv == 20) {
					show1();
					kolv = 0;
				}
				// Opens scoring for the new card.
				flag = 0;
				
				// Checked: show Italian plus Cyrillic spelling and speak it at once. Unchecked:
				// show only the Russian meaning, with no speech.
				if (checkBox1.isChecked()) {
					display.setText(names[rNumber] + '\n' + rus[rNumber]);
					rNumber++;
					button1.setText("Ответ");
					textToSpeech.setSpeechRate(0.8F);
					// rNumber was already incremented, so rNumber-1 is the word just shown;
					// QUEUE_ADD plays it after any speech already queued.
					textToSpeech.speak(names[rNumber-1], TextToSpeech.QUEUE_ADD, null);

				} else if (!checkBox1.isChecked()) {

					display.setText(cemyilmaz[rNumber]);
					rNumber++;
					button1.setText("Ответ");

				}
			}
		});

		button1.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				// Shows the side not shown by the random button: Russian when checked, Italian
				// plus Cyrillic spelling when unchecked. Both branches speak the Italian word.
				if (checkBox1.isChecked()) {
					button1.setText(cemyilmaz[rNumber - 1]);
					textToSpeech.setSpeechRate(0.8F);
					textToSpeech.speak(names[rNumber-1], TextToSpeech.QUEUE_ADD, null);

				} else if (!checkBox1.isChecked()) {
					// rNumber - 1 is the current card because each draw leaves rNumber one past
					// the shown index.
					button1.setText(names[rNumber - 1] + '\n' + rus[rNumber - 1]);
					textToSpeech.setSpeechRate(0.8F);
					textToSpeech.speak(names[rNumber-1], TextToSpeech.QUEUE_ADD, null);
				}
			}

		});

		checkBox1.setOnClickListener(checkBoxListener);
	}

	/**
	 * Shuts the engine down before the activity is destroyed, so it stops holding speech
	 * resources.
	 */
	@Override
	protected void onDestroy() {
		textToSpeech.shutdown();
		super.onDestroy();
	}

	@Override
	// Implements TextToSpeech.OnInitListener.
	public void onInit(int status) {
		// status can be either TextToSpeech.SUCCESS or TextToSpeech.ERROR.
		if (status == TextToSpeech.SUCCESS) {
			// Set preferred language to Italian.
			// Note that a language may not be available, and the result will
			// indicate this.
			int result = textToSpeech.setLanguage(Locale.ITALIAN);
			// A supported language returns a value other than these two codes; here the failure is
			// only logged, and later speak calls are made anyway.
			if (result == TextToSpeech.LANG_MISSING_DATA
					|| result == TextToSpeech.LANG_NOT_SUPPORTED) {
				// Language data is missing or the language is not supported.
				Log.e("error", "This Language is not supported");
			}
		} else {
			Log.e("error", "Initilization Failed!");
		}
	}
}
