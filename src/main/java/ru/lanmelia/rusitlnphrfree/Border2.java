/*
 * Runs a flash-card drill over three index-aligned phrase arrays: Italian text, its Cyrillic
 * transliteration and a Russian translation. onCreate shows a random Russian card and wires the
 * buttons. They draw a new random card, reveal the other side, tally self-graded right or wrong
 * answers and open sibling screens. A checkbox picks which side a new card shows first, and the
 * Italian side is spoken by a TextToSpeech engine that onInit sets to Italian and onDestroy shuts
 * down. The click handlers share rNumber, flag and the counters as fields.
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

import java.util.Locale;
import java.util.Random;

public class Border2 extends Activity implements TextToSpeech.OnInitListener {
	/**
	 * rNumber holds one past the index of the card on screen, because each draw picks an index and
	 * then increments. E.g. nextInt gives 4, phrase 4 is shown, rNumber becomes 5, and the answer
	 * handler reads element rNumber - 1 = 4.
	 */
	int rNumber = 0;
	/**
	 * flag counts grading presses on the current card; only while it is 0 does a press change the
	 * tallies, and drawing a new card resets it.
	 */
	int flag = 0;
	int vern = 0;
	int nevrn = 0;
	int topl = 0;
	/**
	 * toplam is a float so that vern / toplam in the result handler divides as floats instead of
	 * truncating to 0.
	 */
	float toplam = 0;
	float otvet = 0;
	float score = 0;
	/**
	 * razmer is the card count, taken from names, and bounds every random draw, so the three
	 * arrays must keep the same length and order.
	 */
	int razmer;
	private TextToSpeech textToSpeech;

	// Italian phrases transliterated into Cyrillic
	static final String[] rus = 
        {
				"\u0414\u043e\u0432\u0435 \u043f\u043e\u0441\u0441\u043e \u0444\u0430\u0440\u0435 \u043b\u0430 \u043a\u0430\u0440\u0442\u0430 \u0432\u0435\u0440\u0434\u0435?",
				"\u041f\u043e\u0441\u0441\u043e \u043a\u044c\u044e\u0434\u0435\u0440\u0435?",
				"\u041a\u0430\u043c\u043f\u044c\u043e\u043d\u0438 \u0434\u0438 \u043c\u0435\u0440\u0447\u0435",
				"\u0414\u0435\u0432\u043e \u0430\u043f\u0440\u0438\u0440\u0435 \u043b\u0430 \u0432\u0430\u043b\u0438\u0434\u0436\u0430/\u043b\u0430 \u0431\u043e\u0440\u0441\u0430?",
				"\u0420\u0435\u0433\u0430\u043b\u0438",
				"\u041a\u0443\u044d\u0441\u0442\u043e \u044d' \u043f\u0435\u0440 \u0443\u0437\u043e \u043f\u0435\u0440\u0441\u043e\u043d\u0430\u043b\u0435",
				"\u041a\u0443\u044d\u0441\u0442\u043e \u044d' \u0438\u043b\u044c \u043c\u0438\u043e \u0431\u0430\u0433\u0430\u043b\u044c\u043e",
				"\u041d\u043e\u043d \u043e \u043d\u0443\u043b\u043b\u0430 \u0434\u0430 \u0434\u0438\u043a\u044c\u044f\u0440\u0430\u0440\u0435",
				"\u041a\u0430\u0440\u0442\u0430 \u0432\u0435\u0440\u0434\u0435",
				"\u041a\u0430\u0440\u0442\u0430 \u0434\u2019\u0438\u0434\u0435\u043d\u0442\u0438\u0442\u0430'",
				"\u041f\u0430\u0441\u0441\u0430\u043f\u043e\u0440\u0442\u043e",
				"\u0414\u043e\u0433\u0430\u043d\u0430",
				"\u041a\u043e\u043d\u0442\u0440\u043e\u043b\u043b\u043e \u0434\u043e\u0433\u0430\u043d\u0430\u043b\u0435",
				"\u0421\u0438\u043d\u044c\u043e\u0440\u0430, \u0438\u043b\u044c \u0421\u0443\u043e \u043f\u0430\u0441\u0441\u0430\u043f\u043e\u0440\u0442\u043e, \u043f\u0435\u0440 \u0444\u0430\u0432\u043e\u0440\u0435",
				"\u0423\u043d \u043c\u043e\u043c\u0435\u043d\u0442\u043e. \u042d` \u043d\u0435\u043b\u043b\u0430 \u043c\u0438\u0430 \u0431\u043e\u0440\u0441\u0430. \u042d\u043a\u043a\u043e\u043b\u043e",
				"\u0413\u0440\u0430\u0446\u0438\u0435. \u041b\u0435\u0432\u0438 \u043b\u044c\u0438 \u043e\u043a\u043a\u044c\u044f\u043b\u0438 \u0434\u0430 \u0441\u043e\u043b\u0435, \u043f\u0435\u0440 \u0444\u0430\u0432\u043e\u0440\u0435",
				"\u041a\u0435 \u044d` \u0438\u043b\u044c \u0441\u043a\u043e\u043f\u043e \u0434\u0435\u043b\u043b\u0430 \u0421\u0443\u0430 \u0432\u0438\u0437\u0438\u0442\u0430 \u0438\u043d \u0418\u0442\u0430\u043b\u0438\u044f?",
				"\u0421\u043e\u043d\u043e \u043a\u0443\u0438 \u0438\u043d \u0438\u043d\u0432\u0438\u0442\u043e \u043f\u0440\u0438\u0432\u0430\u0442\u043e",
				"\u041f\u0435\u0440 \u043a\u0443\u0430\u043d\u0442\u043e \u0442\u0435\u043c\u043f\u043e?",
				"\u041f\u0435\u0440 \u0434\u0443\u044d \u0441\u0435\u0442\u0442\u0438\u043c\u0430\u043d\u0435",
				"\u0414\u043e\u0432\u0435 \u0441\u0438 \u0444\u0435\u0440\u043c\u0430?",
				"\u041d\u0435\u043b\u043b\u044c\u2019\u0430\u043b\u044c\u0431\u0435\u0440\u0433\u043e \u0410\u043d\u043a\u043b\u0430" };

		/**
		 * Italian originals; these are the strings passed to the speech engine.
		 */
		static final String[] names =
        {
				"Dove posso fare la carta verde?",
				"Posso chiudere?",
				"Campioni di merce",
				"Devo aprire la valigia(la borsa)?",
				"Regali",
				"Questo e' per uso personale",
				"Questo e' il mio bagaglio",
				"Non ho nulla da dichiarare",
				"Carta verde",
				"Carta d’identita'",
				"Passaporto",
				"Dogana",
				"Controllo doganale",
				"Signora, il Suo passaporto, per favore",
				"Un momento. E` nella mia borsa. Eccolo",
				"Grazie. Levi gli occhiali da sole, per favore", 
				"Che e` il scopo della Sua visita in Italia?",
				"Sono qui in invito privato",
				"Per quanto tempo?",
				"Per due settimane",
				"Dove si ferma?",
				"Nell’albergo Ancla" };
		
		/**
		 * Russian translations, index-aligned with names and rus.
		 */
		static final String[] cemyilmaz =
            {
				"Где можно сделать зелёную карту?",
				"Можно закрыть?",
				"Образцы товаров",
				"Нужно открыть чемодан/сумку?",
				"Подарки",
		        "Это мои личные вещи",
				"Это мой багаж",
				"Мне нечего декларировать",
				"Зелёная карта",
				"Удостоверение личности",
                "Паспорт",
				"Таможня",
				"Таможенный контроль",
		        "Синьора, Ваш паспорт, пожалуйста",
				"Минуточку. Он находится в сумочке. Вот он",
				"Благодарю. Снимите темные очки, пожалуйста",
				"Какова цель Вашего визита в Италию?",
				"Я приехала по частному приглашению",
				"Надолго?",
				"На две недели",
				"Где Вы хотите остановиться?",
				"В гостинице Анкла" };

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back opens MainActivity, and the default key handling below still runs afterwards.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent i = new Intent();

			i.setClass(getApplicationContext(), MainActivity.class);
			startActivity(i);
		}

		return super.onKeyDown(keyCode, event);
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
		final Button button = (Button) findViewById(R.id.sifat);
		final TextView toplm = (TextView) findViewById(R.id.textView2);
		Button dogru = (Button) findViewById(R.id.dogru);
		Button sonuc = (Button) findViewById(R.id.result);
		Button yanlis = (Button) findViewById(R.id.yanlis);
		// Drawable alpha runs from 0 to 255, so 80 leaves the button backgrounds mostly
		// transparent.
		button.getBackground().setAlpha(80);
		dogru.getBackground().setAlpha(80);
		sonuc.getBackground().setAlpha(80);
		yanlis.getBackground().setAlpha(80);
		// Passing this as the listener makes onInit run once the engine has finished starting.
		textToSpeech = new TextToSpeech(this, this);

		final CheckBox checkBox1 = (CheckBox) findViewById(R.id.checkBox1);

		display.setMovementMethod(new ScrollingMovementMethod());

		Random numGen = new Random();

		razmer = names.length;
		// nextInt returns 0 to razmer - 1, and the increment two lines below keeps rNumber one
		// ahead of the shown index.
		rNumber = numGen.nextInt(razmer);
		display.setGravity(Gravity.CENTER);
		System.out.println(cemyilmaz.length);
		display.setText(cemyilmaz[rNumber]);
		rNumber++;
		// The label names the language of the answer side: "it" while unchecked, when the card
		// shows Russian, and "ru" while checked, when it shows Italian.
		checkBox1.setText("it");

		// Only relabels the box; the card on screen changes with the next draw.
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

		NextQuote = new OnClickListener() {
			public void onClick(View v) {

				Intent i = new Intent();

				i.setClass(getApplicationContext(), Border1.class);
				startActivity(i);
			}
		};

		next.setOnClickListener(NextQuote);

		search.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent i = new Intent();

				i.setClass(getApplicationContext(), SearchActivity.class);
				startActivity(i);
			}
		});

		
		BackQuote.setOnClickListener(new OnClickListener() 
		{

			@Override
			public void onClick(View v) {
				
				Intent i = new Intent();
				i.setClass(getApplicationContext(), Border.class);
				startActivity(i);
			}
		});

		dogru.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Only the first grading press on a card counts; later presses just raise flag, so
				// a card can't be scored twice or as both right and wrong.
				if (flag == 0) {
					vern++;
					toplam = toplam + 1;
					topl = (int) toplam;
					toplm.setText("Всего: " + topl);
				}
				flag++;
			}
		});

		yanlis.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (flag == 0) {
					nevrn++;
					toplam = toplam + 1;
					topl = (int) toplam;
					toplm.setText("Всего: " + topl);
				}
				flag++;
			}
		});
		sonuc.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// E.g. 3 right out of 4 gives 0.75 * 100 = 75, shown as "75.0" with the fourth
				// rating. With nothing graded, toplam is 0 and the quotient is NaN, so every
				// comparison below fails and the display keeps its text.
				otvet = (vern / toplam) * 100;

				if (otvet < 20)
					display.setText("Верно: " + vern + "\nНеверно: " + nevrn
							+ "\nРезультат: " + String.format("%.1f", otvet)
							+ "% Верно" + "\nПлохой");
				// The ranges share endpoints, and each matching branch overwrites the text, so a
				// boundary takes the higher band: exactly 40 ends on the third rating, 60 on the
				// fourth and 85 on the fifth.
				if (otvet >= 20 && otvet <= 40)
					display.setText("Верно: " + vern + "\nНеверно: " + nevrn
							+ "\nРезультат: " + String.format("%.1f", otvet)
							+ "% Верно" + "\nСлабый");
				if (otvet >= 40 && otvet <= 60)
					display.setText("Верно: " + vern + "\nНеверно: " + nevrn
							+ "\nРезультат: " + String.format("%.1f", otvet)
							+ "% Верно" + "\nСредний");
				if (otvet >= 60 && otvet <= 85)
					display.setText("Верно: " + vern + "\nНеверно: " + nevrn
							+ "\nРезультат: " + String.format("%.1f", otvet)
							+ "% Верно" + "\nХороший");
				if (otvet >= 85 && otvet <= 100)
					display.setText("Верно: " + vern + "\nНеверно: " + nevrn
							+ "\nРезультат: " + String.format("%.1f", otvet)
							+ "% Верно" + "\nОтличный");
			}
		});
		
		RandomQuote.setOnClickListener(new OnClickListener()
        {
			@Override
			public void onClick(View v)
            {
				Random numGen = new Random();
				rNumber = numGen.nextInt(razmer);
                // A new card is ungraded, which reopens the right/wrong buttons for one press.
                flag = 0;
                
                // Checked shows the Italian with its transliteration and speaks the Italian at
                // once; unchecked shows only the Russian, with no speech until the reveal.
                if (checkBox1.isChecked()) 
                {
                    display.setText(names[rNumber] + '\n' + rus[rNumber]);
                    rNumber++;
                    // Clears the text left on the answer button by the previous reveal.
                    button.setText("Ответ");
					textToSpeech.setSpeechRate(0.8f);
                    // rNumber was already incremented, so minus one points back at the phrase just
                    // shown.
					// QUEUE_ADD plays after any speech already queued instead of cutting it off.
					textToSpeech.speak(names[rNumber-1], TextToSpeech.QUEUE_ADD, null);
				}
				else if (!checkBox1.isChecked())
                {
					display.setText(cemyilmaz[rNumber]);
					rNumber++;
					button.setText("Ответ");
				}
			}
		});

		// Reveals the side the card did not show, using the checkbox state: Russian when checked,
		// Italian with transliteration when unchecked. Both branches speak the Italian. It relies
		// on rNumber pointing one past a valid index, which onCreate sets up before any click can
		// arrive.
		button.setOnClickListener(new OnClickListener()
        {
			@Override
			public void onClick(View v)
            {
				if (checkBox1.isChecked())
                {
					button.setText(cemyilmaz[rNumber - 1]);
                    textToSpeech.setSpeechRate(0.8f);
					textToSpeech.speak(names[rNumber - 1], TextToSpeech.QUEUE_ADD, null);
				} else if (!checkBox1.isChecked()) {
					button.setText(names[rNumber - 1] + '\n' + rus[rNumber - 1]);

					textToSpeech.setSpeechRate(0.8f);
					textToSpeech.speak(names[rNumber - 1], TextToSpeech.QUEUE_ADD, null);
				}
			}
		});
		checkBox1.setOnClickListener(checkBoxListener);
	}
 
	@Override
	protected void onDestroy() {
		// Frees the speech engine's resources before the activity itself is torn down.
		textToSpeech.shutdown();
		super.onDestroy();
	}

	@Override
	public void onInit(int status) {
		if (status == TextToSpeech.SUCCESS) {
			// setLanguage reports missing or unsupported data through its return code rather than
			// by throwing, so both codes are checked and only logged; the click handlers still
			// call speak either way.
			int result = textToSpeech.setLanguage(Locale.ITALIAN);
			if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
				Log.e("error", "This Language is not supported");
			}
		} else {
			Log.e("error", "Initilization Failed!");
		}
	}

	/**
	 * Assigned in onCreate: checkBoxListener is attached last, to checkBox1, and NextQuote goes to
	 * the next button, which opens Border1.
	 */
	View.OnClickListener checkBoxListener;
	View.OnClickListener NextQuote;
}
