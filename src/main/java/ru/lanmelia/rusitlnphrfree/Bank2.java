/*
 * Runs a flash-card drill over 19 banking phrases held in three arrays that share one index: the
 * Italian phrase in names, its Cyrillic transcription in rus, and its Russian translation in
 * cemyilmaz. The random button picks an index, stores it plus one in rNumber and shows a prompt,
 * and the answer button reads index rNumber - 1 to show the other side and speak the Italian
 * phrase. The checkbox picks which side is the prompt. The right and wrong buttons keep a running
 * score that the result button turns into a percentage and a grade. The navigation buttons and the
 * Back key open other screens.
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

public class Bank2 extends Activity implements TextToSpeech.OnInitListener
{

	/**
	 * Number of phrases, taken from names.length (19), so every random index stays within all
	 * three arrays.
	 */
	int razmer;
	/**
	 * Holds the shown index plus one, so handlers that read the current phrase use rNumber - 1.
	 */
	int rNumber=0;
	/**
	 * Counts right/wrong clicks on the current phrase; only the click made while it is 0 is
	 * scored, and the random button sets it back to 0.
	 */
	int flag=0;
	int vern=0;
	int nevrn=0;
	int topl=0;
	/**
	 * toplam is a float, so vern / toplam in the result handler is float division and keeps
	 * fractions.
	 */
	float toplam=0,otvet=0,score=0;
	private TextToSpeech textToSpeech;
	View.OnClickListener checkBoxListener;
	View.OnClickListener NextQuote;
	/**
	 * All three arrays must keep the same length and order, because one index selects matching
	 * entries from each.
	 */
	static final String[] rus = {"Скузи, дове си трова ла Банка Коммерчале?",
	                      "Куандо апре/кьюде ла банка?", "Воррей камбьяре 100 эуро ин рубли.", "Вуоле ла ричевута?", "Си, ми диа прего.", "Воррей трасферире куэста сомма ...", "аль номе ди", "ин банка", "нелла филиале делла востра банка ин Руссиа",
	                      "Аспетто ун трасферименто далла банка...", "Иль нумеро дель мио конто ?...",
	                      "Иль кодиче банкарио ? ...", "Воррей ..... куэста сомма."
			, "- депозитаре", "- прелеваре", "- трасферире", "Фирми куи!", "трасферире сольди", "пагаменто", };
	static final String[] names = {
			"Scusi, dove si trova la Banca Commerciale?", "Quando apre/chiude la banca?","Vorrei cambiare 100 euro in rubli.", "Vuole la ricevuta?", "Si, mi dia prego.", "Vorrei trasferire questa somma ...",
			"al nome di", "in banca", "nella filiale della vostra banca in Russia",
			"Aspetto un trasferimento dalla banca...", "Il numero del mio conto ?...", "Il codice bancario ? ...", "Vorrei ..... questa somma.",
			"- depositare", "- prelevare", "- trasferire",
			"Firmi qui!", "trasferire soldi", "pagamento" };
	static final String[] cemyilmaz = {"Простите, где коммерческий банк?", "Когда  открытие / закрытие банка?",
	                            " Я хочу поменять 100 евро в рублях.",
	                            "-Хотели бы вы квитанцию?", " Да, дайте мне, пожалуйста.", "Я хочу передать эту сумму ...",
	                            "на имя", "в банк", "в отделение вашего банка в России" , "Я жду перевода из банка ...  ", "Номер моего счета ",
	                            "Банковский счет ",  "Я хотел бы ..... этой суммы"   ,"- Заложить(внести)", "- Взять",
	                            "- Трансфер", "Распишитесь!" , "перевести деньги", "оплата"};

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cart);

		ImageButton RandomQuote = (ImageButton) findViewById(R.id.random);
		ImageButton search = (ImageButton) findViewById(R.id.searchButton);
		ImageButton next = (ImageButton) findViewById(R.id.next);
		ImageButton BackQuote=(ImageButton)findViewById(R.id.back);
		final TextView display;
		final Button button1;
		final TextView toplm;
		final Button dogru,sonuc,yanlis;
		final CheckBox checkBox1;
		display = (TextView) findViewById(R.id.textView1);
		button1 = (Button) findViewById(R.id.sifat);
		toplm=(TextView) findViewById(R.id.textView2);
		dogru=(Button) findViewById(R.id.dogru);
		sonuc=(Button) findViewById(R.id.result);
		yanlis=(Button) findViewById(R.id.yanlis);
		// Passing this as the listener makes the engine call onInit, which sets the Italian
		// language.
		textToSpeech = new TextToSpeech(this, this);
		checkBox1 = (CheckBox) findViewById(R.id.checkBox1);
		display.setMovementMethod(new ScrollingMovementMethod());
		Random numGen = new Random();
		razmer = names.length;
		// setAlpha takes 0 to 255, so 80 makes the button backgrounds mostly transparent.
		button1.getBackground().setAlpha(80);
		dogru.getBackground().setAlpha(80);
		sonuc.getBackground().setAlpha(80);
		yanlis.getBackground().setAlpha(80);
		// The first card is always shown in Russian, whatever the checkbox state, and rNumber is
		// then moved one past it.
		rNumber = numGen.nextInt(razmer);
		display.setGravity(Gravity.CENTER);
		System.out.println(cemyilmaz.length);
		display.setText(cemyilmaz[rNumber]);
		rNumber++;
		checkBox1.setText("it");
		// Only relabels the box; the checked state itself is read when a card is drawn or
		// answered.
		checkBoxListener = new View.OnClickListener() {

			@Override
			public void onClick(View v)
			{
				if (checkBox1.isChecked())
				{
					checkBox1.setText("ru");
				}
				else if (!checkBox1.isChecked())
				{
					checkBox1.setText("it");
				}
			}

		};

		// Kept as a field but used only by the next button.
		NextQuote = new View.OnClickListener() {

			@Override
			public void onClick(View v)
			{
				Intent i = new Intent();
				i.setClass(getApplicationContext(), Bank1.class);
				startActivity(i);
			}

		};

		next.setOnClickListener(NextQuote);
		search.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{

				Intent i = new Intent();
				i.setClass(getApplicationContext(), SearchActivity.class);
				startActivity(i);
			}
		});
		BackQuote.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{

				Intent i = new Intent();
				i.setClass(getApplicationContext(), Bank.class);
				startActivity(i);
			}
		});
		dogru.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// only the first answer per phrase is counted
				if (flag == 0)
				{
					vern += 1;
					toplam += 1;
					topl = (int) toplam;
					toplm.setText("Всего: " + topl);
				}
				// Grows on every click, so a second click on the same phrase, right or wrong, adds
				// nothing until a new card resets it.
				flag += 1;
			}
		});
		yanlis.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (flag == 0)
				{
					nevrn += 1;
					toplam += 1;
					topl = (int) toplam;
					toplm.setText("Всего: " + topl);
				}
				flag += 1;
			}
		});
		sonuc.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// For example, 3 right out of 4 scored gives 75. With no answers scored, 0 / 0 is
				// NaN, every comparison below is false and the display is left unchanged.
				otvet = (vern / toplam) * 100;
				if (otvet < 20)
				{
					display.setText("Верно: " + vern + "\nНеверно: " + nevrn
							+ "\nРезультат: "
							+ String.format("%.1f", otvet) + "% Верно"
							+ "\nПлохой");
				}
				// The ranges share endpoints and each matching branch overwrites the text, so the
				// last match wins: 40 shows Средний, 60 shows Хороший and 85 shows Отличный.
				if ((otvet >= 20) && (otvet <= 40))
				{
					display.setText("Верно: " + vern + "\nНеверно: " + nevrn
							+ "\nРезультат: "
							+ String.format("%.1f", otvet) + "% Верно"
							+ "\nСлабый");
				}
				if (otvet >= 40 && otvet <= 60)
				{
					display.setText("Верно: " + vern + "\nНеверно: " + nevrn
							+ "\nРезультат: "
							+ String.format("%.1f", otvet) + "% Верно"
							+ "\nСредний");
				}
				if (otvet >= 60 && otvet <= 85)
				{
					display.setText("Верно: " + vern + "\nНеверно: " + nevrn
							+ "\nРезультат: "
							+ String.format("%.1f", otvet) + "% Верно"
							+ "\nХороший");
				}
				if (otvet >= 85 && otvet <= 100)
				{
					display.setText("Верно: " + vern + "\nНеверно: " + nevrn
							+ "\nРезультат: "
							+ String.format("%.1f", otvet) + "% Верно"
							+ "\nОтличный");
				}
			}
		});
		RandomQuote.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Random numGen = new Random();
				// A fresh index from 0 to 18, drawn independently each time, so the same phrase
				// can come up twice in a row.
				rNumber = numGen.nextInt(razmer);
				flag = 0;
				if (checkBox1.isChecked())
				{
					// Checked mode shows the Italian and its transcription as the prompt and
					// speaks it at once; unchecked mode shows the Russian and stays silent.
					display.setText(names[rNumber] + '\n' + rus[rNumber]);
					rNumber++;
					button1.setText("Ответ");
					textToSpeech.setSpeechRate(0.8f);
					// 0.8 is slower than the normal rate of 1.0; QUEUE_ADD plays after any speech
					// already queued instead of cutting it off.
					textToSpeech.speak(names[rNumber - 1], TextToSpeech.QUEUE_ADD, null);

				}
				else if (!checkBox1.isChecked())
				{
					display.setText(cemyilmaz[rNumber]);
					rNumber++;
					button1.setText("Ответ");
				}
			}
		});

		button1.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (checkBox1.isChecked())
				{
					// Shows whichever side the prompt did not show, and both modes speak the
					// Italian phrase.
					button1.setText(cemyilmaz[rNumber - 1]);
					textToSpeech.setSpeechRate(0.8f);
					textToSpeech.speak(names[rNumber - 1], TextToSpeech.QUEUE_ADD, null);
				}
				else if (!checkBox1.isChecked())
				{
					button1.setText(names[rNumber - 1] + '\n' + rus[rNumber
							- 1]);
					textToSpeech.setSpeechRate(0.8f);
					textToSpeech.speak(names[rNumber - 1], TextToSpeech.QUEUE_ADD, null);
				}
			}
		});
		checkBox1.setOnClickListener(checkBoxListener);

	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		switch (keyCode)
		{
			// Opens MainActivity and then still passes the key to the default handling, so the
			// usual Back behaviour of this screen also applies.
			case KeyEvent.KEYCODE_BACK:
				Intent i = new Intent();
				i.setClass(getApplicationContext(), MainActivity.class);
				startActivity(i);
				break;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		// Releases the speech engine that was created in onCreate.
		textToSpeech.shutdown();
		super.onDestroy();
	}

	@Override
	public void onInit(int status)
	{
		if (status == TextToSpeech.SUCCESS)
		{
			// A missing or unsupported language is only logged, so a later speak call may produce
			// no sound.
			int result = textToSpeech.setLanguage(Locale.ITALIAN);
			if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED)
			{
				Log.e("error", "This Language is not supported");
			}
		}
		else
		{
			Log.e("error", "Initilization Failed!");
		}

	}


}
