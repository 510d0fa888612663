/*
 * Runs a flashcard quiz screen that shows a random entry from three parallel phrase arrays, lets
 * the user reveal the other side, speaks the phrase in Italian and tallies right and wrong
 * self-assessments. onCreate wires every control. rNumber is shared between the draw button and
 * the answer button: it holds the drawn index plus one, so the answer reads entry rNumber - 1. The
 * checkbox picks which side is shown first, flag limits scoring to one mark per card, and the
 * result button turns the tallies into a percentage and a rating.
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

public class Common2 extends Activity implements TextToSpeech.OnInitListener {

  /**
   * Holds the index of the shown entry plus one, from 1 to razmer. The +1 is applied right after
   * each draw, and every reader subtracts one.
   */
  int rNumber = 0;
  /**
   * Counts dogru and yanlis presses since the last draw. Only a press made while it is 0 is
   * scored.
   */
  int flag = 0;
  int vern = 0;
  int nevrn = 0;
  int topl = 0;
  /**
   * Counts RandomQuote presses and is reset to 0 when it reaches 7.
   */
  int kolv = 0;
  /**
   * Total of scored presses. It is kept as a float so the percentage in the result handler uses
   * floating division.
   */
  float toplam = 0;
  float otvet = 0;
  float score = 0;
  /**
   * rus, names and cemyilmaz are all read with the same index, so all three must keep the same
   * length and order. razmer is taken from names alone.
   */
  static final String[] rus = { "Куа’ндо?", "Перке'?", "До’вэ?", "Ки?", "Ке ко’за?", "Ко’ме?", "Ску’ро/а", "Н. э.’ро/а", "Кья’ро/а",
      "Вио’ла", "Гри’джо/а", "Аранчо’не", "Ро’за", "Блу", "Марро’ н. э.", "Ро’ссо/а", "Джа’лло/а", "Ве’рдэ", "Бья’нко/а",
      "Адзу’рро/а", "Туо/туа", "Ло’ро", "Мио/миа", "Ту", "Луй- лей", "Ной", "Вой", "Ио", "Ску’зи", "Гра’цие",
      "Прэ’го/пер фаво’рэ", "Ми пья’че", "Нон ми пья’че", "Си", "Но", "Ва бе’не", "Дакко’рдо", "Синьори’на", "Бамби’но",
      "Синьо’рэ", "Синьо’ра" };
  /**
   * These entries are the text passed to speech, which onInit sets to the Italian locale.
   */
  static final String[] names = { "Quando?", "Perche?", "Dove?", "Chi?", "Che cosa?", "Come?", "Scuro(a)", "Nero(a)", "Chiaro(a)",
      "Viola", "Grigio(a)", "Arancione", "Rosa", "Blu", "Marrone", "Rosso(a)", "Giallo(a)", "Verde", "Bianco(a)", "Azzurro(a)",
      "Tuo(tua)", "Loro", "Mio(mia)", "Tu", "Lui — lei", "Noi", "Voi", "Io", "Scusi", "Grazie", "Prego(per favore)", "Mi piace",
      "Non mi piace", "Si", "No", "Va bene", "D’accordo", "Signorina", "Bambino", "Signore", "Signora" };

  static final String cemyilmaz[] = { "Когда?", "Почему?", "Где?", "Кто?", "Что?", "Как?", "Тёмный/ая", "Чёрный/ая", "Светлый/ая",
      "Фиолетовый/ая", "Серый", "Оранжевый/ая", "Розовый/ая", "Синий/ая", "Коричневый/ая", "Красный/ая", "Жёлтый/ая",
      "Зелёный/ая", "Белый/ая", "Голубой/ая", "Твой/твоя", "Они", "Мой/моя", "Ты", "Он-она", "Мы", "Вы", "Я", "Извините",
      "Спасибо", "Пожалуйста", "Мне нравится", "Мне не нравится", "Да", "Нет", "Хорошо", "Согласен/на", "Девушка", "Ребёнок",
      "Мужчина", "Женщина" };

  View.OnClickListener NextQuote;
  View.OnClickListener checkBoxListener;
  int razmer;
  private TextToSpeech textToSpeech;

  @Override

  public boolean onKeyDown(int keyCode, KeyEvent event) {

    // If the Back key was pressed...
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      // Starts MainActivity, then still passes the key on to the default handling below.
      Intent i = new Intent();
      i.setClass(getApplicationContext(), MainActivity.class);
      startActivity(i);
    }

    return super.onKeyDown(keyCode, event);
  }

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
    Button dogru = (Button) findViewById(R.id.dogru);
    Button sonuc = (Button) findViewById(R.id.result);
    Button yanlis = (Button) findViewById(R.id.yanlis);
    // Drawable alpha runs from 0 to 255, so 80 leaves these backgrounds mostly transparent.
    button1.getBackground().setAlpha(80);
    dogru.getBackground().setAlpha(80);
    sonuc.getBackground().setAlpha(80);
    yanlis.getBackground().setAlpha(80);
    // Passing this as the listener means onInit is called once the engine is ready; speech setup
    // finishes asynchronously.
    textToSpeech = new TextToSpeech(this, this);
    final CheckBox checkBox1 = (CheckBox) findViewById(R.id.checkBox1);
    // Lets multi-line text such as the result summary scroll inside the view.
    display.setMovementMethod(new ScrollingMovementMethod());
    Random numGen = new Random();
    razmer = names.length;
    rNumber = numGen.nextInt(razmer);
    display.setGravity(Gravity.CENTER);

    System.out.println(cemyilmaz.length);
    display.setText(cemyilmaz[rNumber]);
    // The first card is shown in unchecked mode, so it comes from cemyilmaz. The +1 keeps rNumber
    // consistent with later draws.
    rNumber += 1;
    // The checkbox starts unchecked, so its label starts as "it". The listener switches it to "ru"
    // while checked.
    checkBox1.setText("it");
    checkBoxListener = new CheckBox.OnClickListener() {

      @Override
      public void onClick(View v) {

        if (checkBox1.isChecked()) {
          checkBox1.setText("ru");
        } else if (!checkBox1.isChecked()) {
          checkBox1.setText("it");
        }

      }
    };

    // Opens the next phrase screen
    NextQuote = new CheckBox.OnClickListener() {

      public void onClick(View v) {
        Intent i = new Intent();
        i.setClass(getApplicationContext(), Common1.class);
        startActivity(i);
      }
    };
    next.setOnClickListener(NextQuote);
    search.setOnClickListener(new Button.OnClickListener() {

      public void onClick(View v) {
        Intent i = new Intent();
        i.setClass(getApplicationContext(), SearchActivity.class);
        startActivity(i);
      }
    });
    BackQuote.setOnClickListener(new Button.OnClickListener() {

      public void onClick(View v) {
        Intent i = new Intent();
        i.setClass(getApplicationContext(), Common.class);
        startActivity(i);
      }
    });

    dogru.setOnClickListener(new Button.OnClickListener() {

      @Override
      public void onClick(View v) {

        // Only the first of dogru or yanlis after a draw counts. flag stays above 0 until
        // RandomQuote resets it, so repeated taps change nothing.
        if (flag == 0) {
          vern++;
          toplam += 1;
          topl = (int) toplam;
          toplm.setText("Всего: " + topl);
        }

        flag++;

      }
    });
    yanlis.setOnClickListener(new Button.OnClickListener() {

      @Override
      public void onClick(View v) {

        if (flag == 0) {
          nevrn++;
          toplam += 1;
          topl = (int) toplam;
          toplm.setText("Всего: " + topl);
        }
        flag++;

      }
    });

    sonuc.setOnClickListener(new Button.OnClickListener() {

      @Override
      public void onClick(View v) {

        // Worked example: vern 3 with toplam 4 gives 75.0, which falls in the 60 to 85 band and
        // shows "Хороший". With toplam 0 the result is NaN, no band matches, and the display keeps
        // its text.
        otvet = (vern / toplam) * 100;

        if (otvet < 20) {

          display.setText("Верно: " + vern + "\n" + "Неверно: " + nevrn + "\n" + "Результат: " + String.format("%.1f", otvet) + "% Верно" + "\n"
              + "Плохой");
        }
        if (otvet >= 20 && otvet <= 40) {

          display.setText("Верно: " + vern + "\n" + "Неверно: " + nevrn + "\n" + "Результат: " + String.format("%.1f", otvet) + "% Верно" + "\n"
              + "Слабый");
        }
        // Bands share their end points and are checked in order, so a later match overwrites an
        // earlier one. Exactly 40 shows "Средний", exactly 60 "Хороший" and exactly 85 "Отличный".
        if (otvet >= 40 && otvet <= 60) {

          display.setText("Верно: " + vern + "\n" + "Неверно: " + nevrn + "\n" + "Результат: " + String.format("%.1f", otvet) + "% Верно" + "\n"
              + "Средний");
        }
        if (otvet >= 60 && otvet <= 85) {

          display.setText("Верно: " + vern + "\n" + "Неверно: " + nevrn + "\n" + "Результат: " + String.format("%.1f", otvet) + "% Верно" + "\n"
              + "Хороший");
        }
        if (otvet >= 85 && otvet <= 100) {

          display.setText("Верно: " + vern + "\n" + "Неверно: " + nevrn + "\n" + "Результат: " + String.format("%.1f", otvet) + "% Верно" + "\n"
              + "Отличный");
        }

      }
    });

    RandomQuote.setOnClickListener(new CheckBox.OnClickListener() {

      public void onClick(View v) {
        Random numGen = new Random();
        // nextInt(razmer) yields 0 to razmer - 1. The +1 that follows keeps rNumber - 1 a valid
        // index.
        rNumber = numGen.nextInt(razmer);
        kolv++;
        // Every seventh draw shows an AppBrain interstitial, then the count starts over.
        if (kolv == 7) {
          show1();
          kolv = 0;
        }

        // Reopens scoring so the new card can be marked once.
        flag = 0;

        if (checkBox1.isChecked()) {
          display.setText(names[rNumber] + '\n' + rus[rNumber]);
          rNumber += 1;
          // Clears the revealed answer left on the button from the previous card.
          button1.setText("Ответ");
          // A rate of 1.0 is normal speed, so 0.8 speaks somewhat slower.
          textToSpeech.setSpeechRate(0.8f);
          // rNumber was already advanced, so step back one to get the shown entry.
          // QUEUE_ADD plays after any speech still running instead of cutting it off.
          textToSpeech.speak(names[rNumber - 1], TextToSpeech.QUEUE_ADD, null);

        } else if (!checkBox1.isChecked()) {

          display.setText(cemyilmaz[rNumber]);
          rNumber += 1;
          button1.setText("Ответ");
        }

      }
    });
    button1.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {

        if (checkBox1.isChecked()) {
          // Reveals the side opposite the one drawn: checked mode reveals cemyilmaz, and unchecked
          // mode reveals names with rus. Both branches speak the names entry.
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
    // put the listener on the checkbox
    checkBox1.setOnClickListener(checkBoxListener);
  }

	@Override
	protected void onDestroy() {
		// Frees the speech engine created in onCreate before the activity is torn down.
		textToSpeech.shutdown();
		super.onDestroy();
	}

  @Override
  public void onInit(int status) {
    if (status == TextToSpeech.SUCCESS) {
      // The language is set only after the engine reports success. If Italian data is missing or
      // unsupported, this is only logged, and later speak calls are still made.
      int result = textToSpeech.setLanguage(Locale.ITALIAN);
      if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
        Log.e("error", "This Language is not supported");
      }
    } else
      Log.e("error", "Initilization Failed!");

  }

}
