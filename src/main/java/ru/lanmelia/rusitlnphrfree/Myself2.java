/*
 * Runs a flash-card drill over Italian conditional phrases kept in three index-aligned arrays: the
 * Italian text, its transliteration in Russian letters, and a Russian translation. The shuffle
 * button picks a random index and shows one side of the card, chosen by the checkbox. The answer
 * button reveals the other side and speaks the Italian through TextToSpeech. The learner marks
 * each card right or wrong, and the result button turns those tallies into a percentage and a
 * grade. The handlers share rNumber and flag, so the answer button relies on a card having been
 * drawn first, which onCreate does for the opening card.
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.Locale;
import java.util.Random;

/**
 * The activity is its own OnInitListener, so onInit runs once the speech engine created in
 * onCreate has finished starting.
 */
public class Myself2 extends Activity implements TextToSpeech.OnInitListener {

	/**
	 * Holds the current card index plus one, because every draw increments it after displaying;
	 * readers subtract one. Example: nextInt returns 5, cemyilmaz[5] is shown, rNumber becomes 6,
	 * and the answer reads names[5].
	 */
	int rNumber=0;
	/**
	 * Counts right/wrong taps on the current card; only a tap that finds it at zero is scored, and
	 * each new draw resets it.
	 */
	int flag=0;
	int vern=0, nevrn=0, topl=0;
	/**
	 * toplam is a float so that vern/toplam divides in floating point; razmer bounds the random
	 * index.
	 */
	float toplam=0, otvet=0, score=0; int razmer;
	View.OnClickListener NextQuote;
	View.OnClickListener checkBoxListener;
	
	/**
	 * One index addresses rus, cemyilmaz and names together, so the three arrays must keep the
	 * same order and at least names.length entries, since razmer comes from names alone.
	 */
	static final String[] rus={"йо воррей", "ту воррести", "лей ворреббе", "луи ворреббе", "ной ворреммо",
			   "вой ворресте", "лоро ворребберо", "йо потрей", "ту потрести", "лей потреббе", "луи потреббе",
			   "ной потреммо", "вой потресте", "лоро потребберо", "Воррей уна пицца Маргерита", "Воррей ун каффе. ",
			   "Воррей эссере Феличе", "Воррести венире ин Италия кон ме? ", "Лей ворреббе ун каффе? ", 
			   "Потрести портарми куэль либро? ", "Потрей венире кон те домани? \t",
			   "Ми потреббе дире дове си трова ла банка? \t", "Ми потрести дире коме арриваре ин виа Кондотти?",
			   "Чи потреббе фаре уна фото? "};

	static final String[] cemyilmaz={"я хотел бы", "ты хотел бы", "она хотела бы", "он хотел бы", "мы хотели бы", "вы хотели бы",
			"они хотели бы", "я мог бы", "ты мог бы", "она могла бы", "он мог бы", "мы могли бы", "вы могли бы", 
			"они могли бы", "Я бы хотела пиццу Маргарита. (просьба)", "Я бы хотела кофе. (просьба)", "Я бы хотела быть счастливой. (желание)",
			"Ты бы хотел поехать в Италию со мной?", "Вы не желаете кофе?", "Ты бы не мог принести мне вон ту книгу?",
			"Можно я завтра пойду с тобой?","Вы не доскажете где находиться банк?",
			"Ты не подскажешь как дойти до улицы Кондотти?", "Вы бы не могла нас сфотографировать."};
	static String[] names={"io vorrei", "tu vorresti", "lei vorrebbe", "lui vorrebbe", "noi vorremmo", 
			"voi vorreste", "loro vorrebbero", "io potrei", "tu potresti", "lei potrebbe", "lui potrebbe", 
			"noi potremmo", "voi potreste", "loro potrebbero", "Vorrei una pizza Margherita", "Vorrei un caffè. ",
			"Vorrei essere felice", "Vorresti venire in Italia con me? ", "Lei vorrebbe un caffè? ", 
			"Potresti portarmi quel libro? ", "Potrei venire con te domani? \t",
			"Mi potrebbe dire dove si trova la banca? \t", "Mi potresti dire come arrivare in via Condotti?",
			"Ci potrebbe fare una foto? "};
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Opens the main screen, then still hands the key to super so the default back handling
		// also runs.
		if ( keyCode == KeyEvent.KEYCODE_BACK ) {
		Intent i = new Intent();
		i.setClass(getApplicationContext(), MainActivity.class);
		startActivity(i);
		}
		return super.onKeyDown(keyCode, event);
	}
	private TextToSpeech textToSpeech;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cart);
		ImageButton RandomQuote = (ImageButton) findViewById(R.id.random);
		ImageButton search = (ImageButton) findViewById(R.id.searchButton);
		ImageButton next = (ImageButton) findViewById(R.id.next);
		ImageButton BackQuote = (ImageButton) findViewById(R.id.back);
		final TextView display=(TextView) findViewById(R.id.textView1);
		final Button button1= (Button)findViewById(R.id.sifat);
		final TextView toplm=(TextView) findViewById(R.id.textView2);
		final Button dogru=(Button) findViewById(R.id.dogru);
		final Button sonuc=(Button) findViewById(R.id.result);
		final Button yanlis=(Button) findViewById(R.id.yanlis);
		// The engine starts asynchronously and reports its status to onInit.
		textToSpeech = new TextToSpeech(this, this);
		final CheckBox checkBox1 = (CheckBox) findViewById(R.id.checkBox1);
		
		display.setMovementMethod(new ScrollingMovementMethod());
		
		 Random numGen = new Random();
		 razmer=names.length;
		 
		 // An alpha of 80 out of 255 leaves these button backgrounds mostly transparent.
		 button1.getBackground().setAlpha(80);
		 dogru.getBackground().setAlpha(80);
		 sonuc.getBackground().setAlpha(80);
		 yanlis.getBackground().setAlpha(80);
		 
		 rNumber = numGen.nextInt(razmer);
		 
		 display.setGravity(Gravity.CENTER);
		 System.out.println(cemyilmaz.length);
		 // The opening card always shows the Russian translation, and the increment keeps the
		 // plus-one rule so the answer button works before any shuffle.
		 display.setText(cemyilmaz[rNumber]);
		 rNumber++;
		 checkBox1.setText("it");
		 
		 checkBoxListener = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The label only reports the mode, "ru" when checked and "it" otherwise; the
					// draw and answer handlers read isChecked directly.
					if (checkBox1.isChecked())
						checkBox1.setText("ru");
					else if (!checkBox1.isChecked())
						checkBox1.setText("it");
				}
			};
			
		 NextQuote = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent i = new Intent();
					i.setClass(getApplicationContext(), Myself1.class);
					startActivity(i);
				}
			};
			next.setOnClickListener(NextQuote);
			search.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent i = new Intent();
					i.setClass(getApplicationContext(), SearchActivity.class);
					startActivity(i);
				}
			});
			
			BackQuote.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent i=new Intent();
					i.setClass(getApplicationContext(),Myself.class);
					startActivity(i);
				}
			});
			
			dogru.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Only the first mark on a card is scored; further taps just raise flag until
					// the next draw.
					if (flag==0){
					vern++;
					toplam++;
					topl = (int) toplam;
					toplm.setText("Всего: "+ topl);
					}
					flag++;
				}
			});
			yanlis.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (flag==0){
					nevrn++;
					toplam++;
					topl = (int) toplam;
					toplm.setText("Всего: "+ topl);
					}
					flag++;
				}
			});
			sonuc.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Example: vern 3 and toplam 4 give 75.0, graded Хороший. With no marks yet,
					// 0/0 is NaN, no branch below matches, and the display is left unchanged.
					otvet=vern/toplam*100;
					 // The ranges share endpoints and are tested in order, so at a boundary the
					 // later setText wins: 40 gives Средний, 60 gives Хороший and 85 gives
					 // Отличный.
					 if (otvet<20) display.setText("Верно: "+ vern + "\n" + "Неверно: " + nevrn + "\n" + "Результат: " + String.format("%.1f",otvet) +"% Верно\n" + "Плохой"); 
					 if (otvet>=20 && otvet<=40) display.setText("Верно: "+ vern + "\n" + "Неверно: " + nevrn + "\n" + "Результат: " + String.format("%.1f",otvet) +"% Верно\n" + "Слабый");
					 if (otvet>=40 && otvet<=60) display.setText("Верно: "+ vern + "\n" + "Неверно: " + nevrn + "\n" + "Результат: " + String.format("%.1f",otvet) +"% Верно\n" + "Средний");
					 if (otvet>=60 && otvet<=85) display.setText("Верно: "+ vern + "\n" + "Неверно: " + nevrn + "\n" + "Результат: " + String.format("%.1f",otvet) +"% Верно\n" + "Хороший");
					 if (otvet>=85 && otvet<=100) display.setText("Верно: "+ vern + "\n" + "Неверно: " + nevrn + "\n" + "Результат: " + String.format("%.1f",otvet) +"% Верно\n" + "Отличный");
				}
			});
		RandomQuote.setOnClickListener(new View.OnClickListener() {
				//Overriden method by View. Can be used to handle the clicked event
			@Override
			public void onClick(View v) {
				//Use of Random Number for randomizing. 
				Random numGen = new Random();
				// Picks an index from 0 to razmer-1 and clears flag so the new card can be scored
				// once.
				rNumber = numGen.nextInt(razmer);
				 flag=0;
				if (checkBox1.isChecked())
				{
					// In checked mode the front is the Italian plus transliteration, and the
					// phrase is spoken at 0.8 speed right away; the speak call uses rNumber-1
					// because of the increment just before it.
					display.setText(names[rNumber] + '\n' + rus[rNumber]);
					rNumber++;
					button1.setText("Ответ");
					textToSpeech.setSpeechRate(0.8f);
					textToSpeech.speak(names[rNumber-1], TextToSpeech.QUEUE_ADD, null);

				}
				else if (!checkBox1.isChecked())
				{
					display.setText(cemyilmaz[rNumber]);
					rNumber++;
					button1.setText("Ответ");
				}
		 }
			});
		
		button1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (checkBox1.isChecked())
				{
					// Shows whichever side the draw did not show; the Italian phrase is queued for
					// speech in both modes.
					button1.setText(cemyilmaz[rNumber-1]);
					textToSpeech.setSpeechRate(0.8f);
					textToSpeech.speak(names[rNumber-1], TextToSpeech.QUEUE_ADD, null);

				}
				else if (!checkBox1.isChecked())
				{
					button1.setText(names[rNumber-1] + '\n' + rus[rNumber-1]);
					textToSpeech.setSpeechRate(0.8f);
					textToSpeech.speak(names[rNumber-1], TextToSpeech.QUEUE_ADD, null);
				}
			}
		});
		
		checkBox1.setOnClickListener(checkBoxListener);

	}

	@Override
	protected void onDestroy() {
		// Releases the speech engine before the activity goes away.
		textToSpeech.shutdown();
		super.onDestroy();
	}

	@Override
	public void onInit(int status) {
		if (status == TextToSpeech.SUCCESS) {

			// A missing or unsupported Italian voice is only logged; the buttons still issue speak
			// calls.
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
