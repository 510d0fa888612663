/*
 * Runs an Italian phrase flashcard quiz with a self-scored tally. Three arrays hold each phrase in
 * the same order: Italian, a Cyrillic transliteration and the Russian meaning. onCreate shows a
 * random phrase, then wires buttons that draw a new phrase, reveal the other side, tally right and
 * wrong answers, show a graded result and open other screens. The shared counters rNumber, flag,
 * vern, nevrn and toplam carry state between these click handlers, and a TextToSpeech engine set
 * to Italian reads the phrases aloud.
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

import com.appbrain.AppBrain;

import java.util.Locale;
import java.util.Random;

public class Greetings2 extends Activity implements TextToSpeech.OnInitListener {
	/**
	 * checkBoxListener relabels the language checkbox, and NextQuote opens Greetings1.
	 */
	View.OnClickListener checkBoxListener, NextQuote;
	private TextToSpeech textToSpeech;
	/**
	 * Holds one past the index of the current phrase; each handler indexes with rNumber - 1.
	 */
	int rNumber = 0;
	/**
	 * flag counts answer taps since the last draw, vern and nevrn count right and wrong answers,
	 * topl is the integer copy of the total, and kolv counts draws toward the next ad.
	 */
	int flag = 0, vern = 0, nevrn = 0, topl = 0, kolv = 0;
	float toplam = 0, otvet = 0, score = 0;
	int razmer;
	/**
	 * Index i here matches index i in cemyilmaz and names, so one random index selects the same
	 * phrase in every form.
	 */
	static final String[] rus = new String[] {
			"Буон Джорно !",
			"Буона сера !",
			"Чао !",
			"Арриведерчи",
			"Буон Лаворо",
			"Буона серата!",
			"Буона Нотте",
			"Грацие !",
			"Прего",
			 "Скузи",
			 "Мольто джентиле",
			 "Мольто симпатико",
			 "Бене",
			 "Мольто  бене !",
			 "Маньифико !",
			 "Чао, Марта. Коме стай ?",
			 "- Аббастанца бене, э ту ?",
			 "Бене. Чи ведьямо !",
			 "- А престо. Арривердерчи !",
			 "Буон Джорно, синьор Бьянки !",
			 "- Коме ста ?",
			 "Бене, грацие, э Лей ?",
			 "Аббастанцабене, грацие !",
			 "Буона сера, синьори Мерати !",
			 "- Коме ва ?",
			 "Нон к'э мале, грацие, э Лей ?",
			 "- Кози, кози !"
           };
static String[] cemyilmaz={"Добрый день !",
		"Добрый  вечер !",
		"Привет,пока !",
		"До свидания",
		"Хорошо поработать!",
		"Приятного вам вечера",
		"Спокойной ночи",
		"Спасибо",
		"Пожалуйста",
		"Извините",
		"Вы очень любезны",
		"Вы очень симпатичны",
		"Хорошо",
		"Очень хорошо!",
		"Здорово! Великолепно!",
		"Привет Марта, как дела?",
		"- Нормально, а у тебя?",
		"Прекрасно. Увидимся",
		"- До скорого. До свидания",
		"Добрый день синьор Бианки",
		"- Как дела?",
		"Все в порядке, а у Вас?",
		"- Нормально, спасибо",
		"Добрый день синьоры Мерати",
		"- Как дела?",
		"Помаленьку, спасибо, а у вас?",
		"- Да так себе"
};

	static String[] names = new String[] {"Buon giorno !",
		"Buona sera !",
		"Ciao !",
		"Arrivederci",
		"Buon lavoro",
		"Buona serata!",
		"Buona notte",
		"Grazie !",
		"Prego",
		 "Scusi",
		 "Molto gentile",
		 "Molto simpatico",
		 "Bene",
		 "Molto  bene !",
		 "Magnifico !",
		 "Ciao, Marta. Come stai ?",
		 "- Abbastanza bene, e tu ?",
		 "Bene. Ci vediamo !",
		 "- A presto. Arriverderci !",
		 "Buon giorno, signor Bianchi !",
		 "- Come sta ?",
		 "Bene, grazie, e Lei ?",
		 "Abbastanzabene, grazie !",
		 "Buona sera, signori Merati !",
		 "- Come va ?",
		 "Non c'è male, grazie, e Lei ?",
		 "- Cosi, cosi !"
    };

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Opens MainActivity, then still passes the key to the default handling below.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent i = new Intent();
			i.setClass(this.getApplicationContext(), MainActivity.class);
			startActivity(i);
		}
		return super.onKeyDown(keyCode, event);
	}

/**
 * Called from the random-phrase handler once kolv reaches 7.
 */
private void show1(){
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
final TextView  display = (TextView) findViewById(R.id.textView1);
final Button button1 = (Button)findViewById(R.id.sifat);
final TextView toplm=(TextView)findViewById(R.id.textView2);
final Button dogru = (Button)findViewById(R.id.dogru);
final Button sonuc = (Button)findViewById(R.id.result);
final Button yanlis = (Button)findViewById(R.id.yanlis);
button1.getBackground().setAlpha(80);
dogru.getBackground().setAlpha(80);
sonuc.getBackground().setAlpha(80);
yanlis.getBackground().setAlpha(80);
// Passes this activity as the listener, so onInit runs once the engine is ready and selects
// Italian.
textToSpeech = new TextToSpeech(this, this);
final CheckBox checkBox1 = (CheckBox) findViewById(R.id.checkBox1);
display.setMovementMethod(new ScrollingMovementMethod());
Random numGen = new Random();
// Random bounds use names.length, so an index from nextInt(razmer) is only valid if the other two
// arrays are at least as long.
razmer = names.length;
rNumber = numGen.nextInt(razmer);
display.setGravity(Gravity.CENTER);

System.out.println(cemyilmaz.length);
// The first phrase is shown in Russian, which matches the checkbox starting unchecked with the
// label "it".
display.setText(cemyilmaz[rNumber]);
// Incremented right after display so that rNumber - 1 is the phrase now on screen.
rNumber++;


checkBox1.setText("it");
 checkBoxListener = new View.OnClickListener() {
	          @Override
	          public void onClick(View v) {
	              // The label names the side revealed by the answer button, not the side on
	              // screen: when checked the phrase is shown in Italian and the answer gives
	              // Russian.
	              if (checkBox1.isChecked()) {
	                  checkBox1.setText("ru");
	              } else if (!checkBox1.isChecked()) {
	                  checkBox1.setText("it");
	              }
	          }
	      };
	      NextQuote = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent i = new Intent();
					i.setClass(getApplicationContext(), Greetings1.class);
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
					Intent i = new Intent();
					i.setClass(getApplicationContext(), Greetings.class);
					startActivity(i);
				}
			});
			dogru.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// only the first answer per phrase is counted
					if (flag==0){vern=vern+1;toplam=toplam+1;topl=(int)toplam;
					toplm.setText("Всего: "+topl);
					}
					flag=flag+1;

				}
			});
			yanlis.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Mirrors the correct-answer handler, adding to the wrong count instead.
					if (flag==0){nevrn=nevrn+1;toplam=toplam+1;topl=(int)toplam;
					toplm.setText("Всего: "+topl);
					}
					flag=flag+1;

				}
			});
			sonuc.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Example: 3 right out of 5 gives 60.0; if toplam is still 0 the division
					// gives NaN, no band below matches and the display stays as it was.
					otvet=(vern/toplam)*100;

					if (otvet<20){display.setText("Верно: "+vern+"\n" + "Неверно: "+nevrn+"\n"+"Результат: "+(String.format("%.1f",otvet))+"% Верно"+"\nПлохой");}
					if (otvet>=20&&otvet<=40){display.setText("Верно: "+vern+"\n" + "Неверно: "+nevrn+"\n"+"Результат: "+(String.format("%.1f",otvet))+"% Верно"+"\nСлабый");}

					// The bands share their end points, and each later setText overwrites an
					// earlier one, so 40 reads Средний, 60 Хороший and 85 Отличный.
					if (otvet>=40&&otvet<=60){display.setText("Верно: "+vern+"\n" + "Неверно: "+nevrn+"\n"+"Результат: "+(String.format("%.1f",otvet))+"% Верно"+"\nСредний");}
					if (otvet>=60&&otvet<=85){display.setText("Верно: "+vern+"\n" + "Неверно: "+nevrn+"\n"+"Результат: "+(String.format("%.1f",otvet))+"% Верно"+"\nХороший");}
					if (otvet>=85&&otvet<=100){display.setText("Верно: "+vern+"\n" + "Неверно: "+nevrn+"\n"+"Результат: "+(String.format("%.1f",otvet))+"% Верно"+"\nОтличный");}

				}
			});
RandomQuote.setOnClickListener(new View.OnClickListener() {

	@Override
	public void onClick(View v) {
		Random numGen = new Random();

rNumber = numGen.nextInt(razmer);
// an interstitial ad is shown every seventh phrase
kolv=kolv+1;
// Example: draws 1 to 6 only count up, the seventh shows the interstitial and restarts the count
// at 0.
if(kolv==7){show1();kolv=0;}
// Opens answering for the new phrase.
flag=0;
if (checkBox1.isChecked()) {
	display.setText(names[rNumber] + '\n' + rus[rNumber]);
	rNumber++;
	button1.setText("Ответ");
	textToSpeech.setSpeechRate(0.8f);
	// Speaks the Italian text at 0.8 speed; QUEUE_ADD plays it after any speech already queued.
	textToSpeech.speak(names[rNumber - 1], TextToSpeech.QUEUE_ADD, null);

   } else if (!checkBox1.isChecked()) {
	   display.setText(cemyilmaz[rNumber]);
	   rNumber++;

  // Resets the answer button to its prompt, replacing the answer revealed for the previous phrase.
  button1.setText("Ответ");;

}

	}

});

		button1.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {

			if (checkBox1.isChecked()) {
				// Reveals whichever side is not on screen, and both branches speak the Italian
				// phrase.
				button1.setText(cemyilmaz[rNumber - 1]);
				textToSpeech.setSpeechRate(0.8f);
				textToSpeech.speak(names[rNumber - 1], TextToSpeech.QUEUE_ADD, null);

			   } else if (!checkBox1.isChecked()) {
				   button1.setText(names[rNumber - 1] + '\n' + rus[rNumber - 1]);
					textToSpeech.setSpeechRate(0.8f);
					textToSpeech.speak(names[rNumber - 1], TextToSpeech.QUEUE_ADD, null);
			   }
		}
	});
		checkBox1.setOnClickListener(checkBoxListener);
	}

	@Override
	protected void onDestroy() {
		// Releases the speech engine created in onCreate.
		textToSpeech.shutdown();
		super.onDestroy();
	}

	@Override
	public void onInit(int status) {
		if (status == TextToSpeech.SUCCESS) {
			// LANG_MISSING_DATA or LANG_NOT_SUPPORTED is only logged, and speak is still called by
			// the click handlers.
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
