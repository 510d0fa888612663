/*
 * Runs a three-choice vocabulary quiz that pairs Italian colour and clothing terms with Russian
 * meanings, using three parallel arrays built in onCreate that share one index per entry. Each
 * round puts three random indices on three buttons, copies one of them into a target slot, and
 * shows that entry as the prompt. A button click scores the round once: it colours the button,
 * updates the running percentage with a rating, and speaks the Italian word when the answer is
 * right. The next button deals a fresh round, and the checkbox decides which language goes on the
 * buttons and which goes in the prompt. Text-to-speech is created in onCreate, set to Italian in
 * onInit and released in onDestroy.
 */
package ru.lanmelia.rusitlnphrfree;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import com.appbrain.AppBrain;

import java.util.Locale;
import java.util.Random;

public class Color1
  extends Activity
  implements TextToSpeech.OnInitListener
{
  /**
   * Click handler for the checkbox. It is built in onCreate and attached there at the end.
   */
  View.OnClickListener checkBoxListener;
  /**
   * Percentage of correct answers, recomputed after every scored click as dogru / total * 100.
   */
  float otvet;
  /**
   * Written only in the constructor; no other shown method reads or changes it.
   */
  float score;
  /**
   * Count of scored rounds. It is a float, so the division into otvet is floating point, and the
   * label shows values such as "4.0".
   */
  float total;
  /**
   * Count of rounds answered correctly. Only a correct first click in a round increments it.
   */
  int dogru;
  /**
   * Count of rounds answered wrongly. It is incremented alongside total on a wrong first click.
   */
  int yanlis;
  /**
   * Round lock: 0 means the current round has not been scored yet. A click sets it to 1, and only
   * next_click resets it to 0.
   */
  int flag;
  private TextToSpeech textToSpeech;
  /**
   * Number of entries, taken from rus.length. It is the bound for every random index, so names and
   * namesr must be at least as long as rus.
   */
  int razmer;
  
  public Color1()
  {
    this.otvet = 0.0F;
    this.score = 0.0F;
    this.total = 0.0F;
    this.dogru = 0;
    this.yanlis = 0;
    this.flag = 0;
  }
  
  /**
   * MainActivity is started first, then super still handles the key, so this screen also closes.
   */
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    if (keyCode == KeyEvent.KEYCODE_BACK)
    {
      Intent i = new Intent();
      i.setClass(getApplicationContext(), MainActivity.class);
      startActivity(i);
    }
    return super.onKeyDown(keyCode, event);
  }
  
  /**
   * Builds the data tables, finds the views, deals the first round and creates the click handlers.
   * All the handlers share the local arrays, the dealt array and the views.
   */
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.bilgi);
    
    // AppBrain must be initialised before the getAds() call further down.
    AppBrain.init(this);
    // Transliterations of the Italian terms. Index i in rus, namesr and names describes the same
    // entry, so the three arrays have to stay aligned if entries are added or removed.
    String[] rus = { 
      "АККУАМАРИНА \t", "АНТИКО\t", "АНТРАЧИТЕ\t", "АРАНЧОНЕ \t", "АЦЦУРРО \t", 
      "АВОРИО  \t", "АКАЧА  \t", "БЕЙДЖЕ(КОРДА) ", "Бьянко \t", "БИСКОТТО \t", "БЛУ \t", 
      "БОРДЕАУКС \t", "БОРСА\t", "БУРРО\t", "КАМЕЛЛО\t", "КАМИЧА \t", "КАНОТТА \t", 
      "КАНИОН\t", "КАРНЕ\t", "ЧЕДРО\t", "ЧИПРИА\t", "ЧИКЛАМИНО\t", "ЧИНТУРА\t", "ЧИПРИА\t", "ЧИПОЛЛА\t", "КОЧЧО\t", 
      "КОНЬЯК\t", "КОРАЛЛО\t", "СОРДА\t", "КАМЕЛЛО\t", "ДЕССЕРТ \t", "ДОЛЬЧЕВИТА\t", "ЭКРУ\t", 
      "ФАНГО\t", "ФЕРРО\t", "ФРАГОЛА\t", "ФУКСИА\t", "ФУМО\t", "ГЬЯЧЧО\t", "ДЖАЛЛО(ОРО)", 
      "ДЖУББИНО\t", "ГОННА\t", "ГРИДЖО\t", "ГУСКО(УОВО)", "ИНТОНАКО\t", "ЛАМПОНЕ\t", 
      "ЛАВАНЬЯ\t", "ЛАТТЕ\t", "МАЛЬЯ\t", "МАРИНА\t", "МАРРОНЕ\t", "МАТТОНЕ\t", 
      "МИЛИТАРЕ\t", "МЕЛАНДЖЕ\t", "МОРО\t", "НЕРО \t", "НОЧЧОЛА\t", 
      "НОЧЕ\t", "НАВИ \t", "ОЧЕАНО\t", "ОЛИВА \t", "ОТТАНИО\t", 
      "ПАННА \t", "ПАВОНЕ\t", "ПЕРЛА\t", "ПЕСКА\t", "ПЕТРОЛИО\t", 
      "ПЬОМБО\t", "ПОЛЬВЕРЕ\t", "ПРУНЬЯ\t", "Роза (САЛЬМОНЕ)", "РОССО\t", 
      "САНГРИА \t", "СКУРО БЛУ\t", "ЗМЕРАЛЬДО\t", "СТОНЕ\t", "СПАГО\t", 
      "ТОРТОРА(САББИА)\t", "САББИА\t", "ТАБАККО\t", "Т-СИРТ\t", "ТУБИНО\t", 
      "ТУРКЕСЕ\t", "ТУТА \t", "УНИКО\t", "УВА\t", "ВЕРДЕ\t", "ВЕРДЕ БАНДЬЕРА\t", 
      "ВЕРДИНО\t", "ВИНО\t", "ВЬОЛА\t", "ЛОУНГУЭТТЕ\t", "ЭКОПЕЛЛЕ\t" };
    
    // Italian spellings. These strings are the ones passed to the speech engine.
    String[] namesr = { 
      "ACQUAMARINA \t", "ANTICO\t", "ANTRACITE\t", "ARANCIONE \t", "AZZURRO \t", 
      "AVORIO  \t", "ACACIA  \t", "BEIGE(CORDA) ", "BIANCO \t", "BISCOTTO \t", "BLU \t", "BORDEAUX \t", "BORSA\t", 
      "BURRO\t", "CAMELLO\t", "CAMICIA \t", "CANOTTA \t", "CANYON\t", "CARNE\t", "CEDRO\t", "CIPRIA\t", 
      "CICLAMINO\t", "CINTURA\t", "CIPRIA\t", "CIPOLLA\t", "COCCIO\t", "COGNAC\t", "CORALLO\t", 
      "\u0421ORDA\t", "CAMELLO\t", "DESSERT \t", "DOLCEVITA\t", "ECRU\t", "FANGO\t", "FERRO\t", "FRAGOLA\t", 
      "FUXIA\t", "FUMO\t", "GHIACCIO\t", "GIALLO(ORO)", "GIUBBINO\t", "GONNA\t", 
      "GRIGIO\t", "GUSCO(UOVO)", "INTONACO\t", "LAMPONE\t", "LAVAGNA\t", 
      "LATTE\t", "MAGLIA\t", "MARINA\t", "MARRONE\t", "MATTONE\t", "MILITARE\t", 
      "MELANGE\t", "MORO\t", "NERO \t", "NOCCIOLA\t", "NOCE\t", "NAVY \t", 
      "OCEANO\t", "OLIVA \t", "OTTANIO\t", "PANNA \t", "PAVONE\t", "PERLA\t", "PESCA\t", 
      "PETROLIO\t", "PIOMBO\t", "POLVERE\t", "PRUGNA\t", "ROSA (SALMONE)", 
      "ROSSO\t", "SANGRIA \t", "SCURO BLU\t", "SMERALDO\t", "STONE\t", "SPAGO\t", 
      "TORTORA(SABBIA)\t", "SABBIA\t", "TABACCO\t", "T-SHIRT\t", "TUBINO\t", 
      "TURCHESE\t", "TUTA \t", "UNICO\t", "UVA\t", "VERDE\t", "VERDE BANDIERA\t", 
      "VERDINO\t", "VINO\t", "VIOLA\t", "LOUNGUETTE\t", "ECOPELLE\t" };
    
    // Russian meanings, in the same order as rus and namesr.
    String[] names = { 
      "АКВАМАРИН", "ПОД СТАРИНУ", "СЕРО-СВИНЦОВЫЙ(ТЕМНО-СЕРЫЙ)", "КИРПИЧНЫЙ", "ГОЛУБОЙ", "СВЕТЛО-СЕРЫЙ", "ФИОЛЕТОВЫЙ", "БЕЖЕВЫЙ", "БЕЛЫЙ", "СВЕТЛО-КОРИЧНЕВЫЙ (шоколадный)", "ГОЛУБОЙ (СИНИЙ)", "БОРДОВЫЙ", "СУМКА", "БЕЛО-БЕЖЕВЫЙ/МАСЛО", "ПЕСОЧНЫЙ", "РУБАШКА", 
      "КОФТА", "ПЕСОЧНЫЙ С КРАСНОВАТЫМ ОТТЕНКОМ", "ТЕЛЕСНЫЙ", "ЖЕЛТО-ЗЕЛЕНЫЙ", "СВЕТЛО-РОЗОВЫЙ", "ФИОЛЕТОВЫЙ", "РЕМЕНЬ (ПОЯС)", "ПЕСОЧНЫЙ", "ФИОЛЕТОВЫЙ", "КИРПИЧНО-ОРАНЖЕВЫЙ", "КОНЬЯЧНЫЙ", "КОРАЛЛОВЫЙ", "БЕЖЕВЫЙ", "БЕЖЕВЫЙ", "БЕЖЕВЫЙ", "ВОДОЛАЗКА", "БЕЛЫЙ", "БОЛОТНЫЙ", "СТАЛЬНОЙ", 
      "КЛУБНИЧНЫЙ", "ФУКСИЯ", "ТАБАЧНЫЙ", "ЦВЕТ ЛЬДА", "ЖЕЛТЫЙ", "КУРТКА", "ЮБКА", "СЕРЫЙ", "МОЛОЧНЫЙ", "БЛЕДНО-БЕЛЫЙ", "СВЕТЛО-ФИОЛЕТОВЫЙ", "ТЕМНО-КОРИЧНЕВЫЙ", "МОЛОЧНЫЙ", "КОФТА", "МОРСКОЙ", "КОРИЧНЕВЫЙ", "КОРИЧНЕВЫЙ", 
      "ВОЕННАЯ", "СЕРЫЙ", "КОРИЧНЕВЫЙ", "ЧЕРНЫЙ", "ОРЕХОВЫЙ", "СВЕТЛО-СЕРЫЙ", "СИНИЙ", "СИНИЙ", "ОЛИВКОВЫЙ", "ТЕМНО-СИНИЙ", 
      "МОЛОЧНО-БЕЛЫЙ(КРЕМОВЫЙ)", "ФИОЛЕТОВЫЙ", "СЕРЫЙ", "ПЕРСИКОВЫЙ", "СИНИЙ", 
      "СЕРЫЙ", "КОРИЧНЕВЫЙ", "СЛИВОВЫЙ", "РОЗОВЫЙ", "КРАСНЫЙ", "БОРДОВЫЙ", 
      "ТЕМНО-СИНИЙ", "ИЗУМРУДНЫЙ", "СЕРО-КОРИЧНЕВЫЙ", "СЕРО-БЕЖЕВЫЙ", 
      "БЛЕДНО-КОРИЧНЕВЫЙ(КОРИЧНЕВЫЙ)", "ПЕСОЧНЫЙ", "ТЕМНО-БЕЖЕВЫЙ", 
      "МАЙКА", "ПЛАТЬЕ", "БИРЮЗОВЫЙ", "КОМБИНЕЗОН", "ОДИН ЦВЕТ", 
      "ВИНОГРАДНЫЙ(КОРИЧНЕВЫЙ)", "ЗЕЛЕНЫЙ", "ИТАЛЬЯНСКИЙ ФЛАГ/ТЕМНО-ЗЕЛЕНЫЙ", "ЗЕЛЕНЫЙ", 
      "ВИННЫЙ /БАРДОВЫЙ", "ФИОЛЕТОВЫЙ", "ЮБКА КАРАНДАШ", "КОЖЗАМЕНИТЕЛЬ" };
    
    // dealt[0..2] hold the table indices shown on btn1..btn3; dealt[3] is a copy of one of them and
    // marks the correct answer for the round.
    int[] dealt = new int[4];
    // The ids and variable names do not line up. next is the play view and deals a new round,
    // right opens MainActivity, and back opens Color2.
    ImageButton next = (ImageButton)findViewById(R.id.play);
    ImageButton right = (ImageButton)findViewById(R.id.next);
    ImageButton back = (ImageButton)findViewById(R.id.back);
    Button btn1 = (Button)findViewById(R.id.button1);
    Button btn2 = (Button)findViewById(R.id.button2);
    Button btn3 = (Button)findViewById(R.id.button3);
    TextView text = (TextView)findViewById(R.id.textView1);
    CheckBox checkBox1 = (CheckBox)findViewById(R.id.checkBox1);
    TextView toplm = (TextView)findViewById(R.id.textView2);
    
    // Alpha 5 out of 255 makes the answer buttons' backgrounds almost fully transparent.
    btn1.getBackground().setAlpha(5);
    btn2.getBackground().setAlpha(5);
    btn3.getBackground().setAlpha(5);
    
    next.getBackground().setAlpha(25);
    right.getBackground().setAlpha(25);
    back.getBackground().setAlpha(25);
    
    razmer = rus.length;
    
    AppBrain.getAds().showInterstitial(this);
    
    // The engine starts asynchronously and calls onInit on this activity once it is ready.
    textToSpeech = new TextToSpeech(this, this);
    
    // The label "it" matches the unchecked state. The first round below always uses the unchecked
    // layout: Russian on the buttons, Italian plus transliteration in the prompt.
    checkBox1.setText("it");
    
    right.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View v)
      {
        // Starts MainActivity without finishing this screen, so this screen stays on the back
        // stack.
        Intent i = new Intent();
        i.setClass(getApplicationContext(), MainActivity.class);
        startActivity(i);
      }
    });
    back.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View v)
      {
        Intent i = new Intent();
        i.setClass(getApplicationContext(), Color2.class);
        startActivity(i);
      }
    });
    // Changes only the label. The new direction takes effect when next_click deals the next round,
    // and the round already on screen keeps its layout.
    checkBoxListener = new View.OnClickListener()
    {
      public void onClick(View v)
      {
        if (checkBox1.isChecked()) {
          checkBox1.setText("ru");
        } else if (!checkBox1.isChecked()) {
          checkBox1.setText("it");
        }
      }
    };
    Random numGen = new Random();
    // nextInt(razmer) returns 0 to razmer - 1. The three draws are independent, so two buttons can
    // end up with the same index.
    int rNumber = numGen.nextInt(razmer);
    btn1.setText(names[rNumber]);
    dealt[0] = rNumber;
    System.out.println(dealt[0]);
    Random numGen1 = new Random();
    rNumber = numGen1.nextInt(razmer);
    btn2.setText(names[rNumber]);
    dealt[1] = rNumber;
    System.out.println(dealt[1]);
    Random numGen2 = new Random();
    rNumber = numGen2.nextInt(razmer);
    btn3.setText(names[rNumber]);
    dealt[2] = rNumber;
    Random numGen3 = new Random();
    // g is 0, 1 or 2 and picks which button holds the correct answer.
    int g = numGen3.nextInt(3);
    dealt[3] = dealt[g];
    // The prompt and the stored target use the same dealt[g], which keeps the question and the answer
    // check in step.
    text.setText(namesr[dealt[g]] + "\n" + rus[dealt[g]]);
    // Deals a new round. It unlocks scoring, restores the default button look, and fills the
    // buttons and prompt according to the checkbox.
    View.OnClickListener next_click = new View.OnClickListener()
    {
      public void onClick(View v)
      {
        // Without this reset, no click in the new round would score, because every handler
        // requires flag == 0.
        flag = 0;
        // Checked ("ru") mode puts Italian words on the buttons and shows only the Russian meaning
        // as the prompt.
        if (checkBox1.isChecked())
        {
          // This replaces the green or red drawable from the last answer. Because it is a new
          // drawable, the alpha has to be set again below.
          btn1.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
          btn2.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
          btn3.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
          btn1.getBackground().setAlpha(5);
          btn2.getBackground().setAlpha(5);
          btn3.getBackground().setAlpha(5);
          
          Random numGen = new Random();
          int rNumber = numGen.nextInt(razmer);
          btn1.setText(namesr[rNumber]);
          dealt[0] = rNumber;
          System.out.println(dealt[0]);
          Random numGen1 = new Random();
          rNumber = numGen1.nextInt(razmer);
          btn2.setText(namesr[rNumber]);
          dealt[1] = rNumber;
          System.out.println(dealt[1]);
          Random numGen2 = new Random();
          rNumber = numGen2.nextInt(razmer);
          btn3.setText(namesr[rNumber]);
          dealt[2] = rNumber;
          Random numGen3 = new Random();
          int g = numGen3.nextInt(3);
          dealt[3] = dealt[g];
          // In this mode the prompt is names[dealt[g]] alone, and the buttons use namesr.
          text.setText(names[dealt[g]]);
        }
        else if (!checkBox1.isChecked())
        {
          btn1.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
          btn2.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
          btn3.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
          
          btn1.getBackground().setAlpha(5);
          btn2.getBackground().setAlpha(5);
          btn3.getBackground().setAlpha(5);
          
          Random numGen = new Random();
          int rNumber = numGen.nextInt(razmer);
          btn1.setText(names[rNumber]);
          dealt[0] = rNumber;
          System.out.println(dealt[0]);
          Random numGen1 = new Random();
          rNumber = numGen1.nextInt(razmer);
          btn2.setText(names[rNumber]);
          dealt[1] = rNumber;
          System.out.println(dealt[1]);
          Random numGen2 = new Random();
          rNumber = numGen2.nextInt(razmer);
          btn3.setText(names[rNumber]);
          dealt[2] = rNumber;
          Random numGen3 = new Random();
          int g = numGen3.nextInt(3);
          dealt[3] = dealt[g];
          text.setText(namesr[dealt[g]] + "\n" + rus[dealt[g]]);
        }
      }
    };
    // Scores a click on the first button against the target stored in dealt[3].
    View.OnClickListener btn1_click = new View.OnClickListener()
    {
      public void onClick(View v)
      {
        // The check compares indices, not button text, so the click counts as correct whenever
        // this button was dealt the target index.
        if ((dealt[0] == dealt[3]) && (flag == 0))
        {
          btn1.setBackgroundResource(R.drawable.lightgreen);
          dogru += 1;
          total += 1.0F;
          // Locks the round so that further clicks on any button do nothing until next_click.
          flag += 1;
          // Shows the running total of rounds, for example "  Всего: 4.0".
          toplm.setText("  Всего: " + total);
          // The int is divided by a float, so the result is fractional. For example, 3 correct out
          // of 4 gives 75.0, which falls in the 60–85 band, "Хороший".
          otvet = (dogru / total * 100.0F);
          // The bands share their edges, and the later if overwrites the text. At exactly 40.0
          // both the "Слабый" and "Средний" tests pass, so "Средний" is shown. At 60.0 "Хороший"
          // wins, and at 85.0 "Отличный" wins.
          if (otvet < 20.0F) {
            text.setText(names[dealt[3]] + '\n' + namesr[dealt[3]] + '\n' + "Результат: " + String.format("%.1f", otvet) + "% верно." + "Плохой");
          }
          if ((otvet >= 20.0F) && (otvet <= 40.0F)) {
            text.setText(names[dealt[3]] + '\n' + namesr[dealt[3]] + '\n' + "Результат: " + String.format("%.1f", otvet) + "% верно." + "Слабый");
          }
          if ((otvet >= 40.0F) && (otvet <= 60.0F)) {
            text.setText(names[dealt[3]] + '\n' + namesr[dealt[3]] + '\n' + "Результат: " + String.format("%.1f", otvet) + "% верно." + "Средний");
          }
          if ((otvet >= 60.0F) && (otvet <= 85.0F)) {
            text.setText(names[dealt[3]] + '\n' + namesr[dealt[3]] + '\n' + "Результат: " + String.format("%.1f", otvet) + "% верно." + "Хороший");
          }
          if ((otvet >= 85.0F) && (otvet <= 100.0F)) {
            text.setText(names[dealt[3]] + '\n' + namesr[dealt[3]] + '\n' + "Результат: " + String.format("%.1f", otvet) + "% верно." + "Отличный");
          }
          // A rate of 0.8 is slower than the normal 1.0.
          textToSpeech.setSpeechRate(0.8F);
          // QUEUE_ADD queues a word behind any speech still playing rather than cutting it off.
          textToSpeech.speak(namesr[dealt[0]], TextToSpeech.QUEUE_ADD, null);
        }
        else if (flag == 0)
        {
          btn1.setBackgroundResource(R.drawable.lightred);
          yanlis += 1;
          total += 1.0F;
          toplm.setText("  Всего: " + total);
          // For example, 2 correct out of 5 gives 40.0 and shows "Средний". After a first wrong
          // answer, 0 out of 1 gives 0.0 and shows "Плохой".
          otvet = (dogru / total * 100.0F);
          if (otvet < 20.0F) {
            text.setText(names[dealt[3]] + '\n' + namesr[dealt[3]] + '\n' + "Результат: " + String.format("%.1f", otvet) + "% верно." + "Плохой");
          }
          if ((otvet >= 20.0F) && (otvet <= 40.0F)) {
            text.setText(names[dealt[3]] + '\n' + namesr[dealt[3]] + '\n' + "Результат: " + String.format("%.1f", otvet) + "% верно." + "Слабый");
          }
          if ((otvet >= 40.0F) && (otvet <= 60.0F)) {
            text.setText(names[dealt[3]] + '\n' + namesr[dealt[3]] + '\n' + "Результат: " + String.format("%.1f", otvet) + "% верно." + "Средний");
          }
          if ((otvet >= 60.0F) && (otvet <= 85.0F)) {
            text.setText(names[dealt[3]] + '\n' + namesr[dealt[3]] + '\n' + "Результат: " + String.format("%.1f", otvet) + "% верно." + "Хороший");
          }
          if ((otvet >= 85.0F) && (otvet <= 100.0F)) {
            text.setText(names[dealt[3]] + '\n' + namesr[dealt[3]] + '\n' + "Результат: " + String.format("%.1f", otvet) + "% верно." + "Отличный");
          }
          // Nothing in this branch reads flag before this line, so setting it last has the same
          // effect as setting it first, as the correct branch does.
          flag += 1;
        }
      }
    };
    // Same scoring as btn1_click, checked against slot dealt[1].
    View.OnClickListener btn2_click = new View.OnClickListener()
    {
      public void onClick(View v)
      {
        if ((dealt[1] == dealt[3]) && (flag == 0))
        {
          btn2.setBackgroundResource(R.drawable.lightgreen);
          dogru += 1;
          total += 1.0F;
          flag += 1;
          
          toplm.setText("  Всего: " + total);
          otvet = (dogru / total * 100.0F);
          if (otvet < 20.0F) {
            text.setText(names[dealt[3]] + '\n' + namesr[dealt[3]] + '\n' + "Результат: " + String.format("%.1f", otvet) + "% верно." + "Плохой");
          }
          if ((otvet >= 20.0F) && (otvet <= 40.0F)) {
            text.setText(names[dealt[3]] + '\n' + namesr[dealt[3]] + '\n' + "Результат: " + String.format("%.1f", otvet) + "% верно." + "Слабый");
          }
          if ((otvet >= 40.0F) && (otvet <= 60.0F)) {
            text.setText(names[dealt[3]] + '\n' + namesr[dealt[3]] + '\n' + "Результат: " + String.format("%.1f", otvet) + "% верно." + "Средний");
          }
          if ((otvet >= 60.0F) && (otvet <= 85.0F)) {
            text.setText(names[dealt[3]] + '\n' + namesr[dealt[3]] + '\n' + "Результат: " + String.format("%.1f", otvet) + "% верно." + "Хороший");
          }
          if ((otvet >= 85.0F) && (otvet <= 100.0F)) {
            text.setText(names[dealt[3]] + '\n' + namesr[dealt[3]] + '\n' + "Результат: " + String.format("%.1f", otvet) + "% верно." + "Отличный");
          }
          textToSpeech.setSpeechRate(0.8F);
          // dealt[1] equals dealt[3] in this branch, so the target word is spoken.
          textToSpeech.speak(namesr[dealt[1]], TextToSpeech.QUEUE_ADD, null);
        }
        else if (flag == 0)
        {
          // The wrong branch speaks nothing. The prompt shows the correct pair in both languages
          // instead.
          btn2.setBackgroundResource(R.drawable.lightred);
          yanlis += 1;
          total += 1.0F;
          toplm.setText("  Всего: " + total);
          otvet = (dogru / total * 100.0F);
          if (otvet < 20.0F) {
            text.setText(names[dealt[3]] + '\n' + namesr[dealt[3]] + '\n' + "Результат: " + String.format("%.1f", otvet) + "% верно." + "Плохой");
          }
          if ((otvet >= 20.0F) && (otvet <= 40.0F)) {
            text.setText(names[dealt[3]] + '\n' + namesr[dealt[3]] + '\n' + "Результат: " + String.format("%.1f", otvet) + "% верно." + "Слабый");
          }
          if ((otvet >= 40.0F) && (otvet <= 60.0F)) {
            text.setText(names[dealt[3]] + '\n' + namesr[dealt[3]] + '\n' + "Результат: " + String.format("%.1f", otvet) + "% верно." + "Средний");
          }
          if ((otvet >= 60.0F) && (otvet <= 85.0F)) {
            text.setText(names[dealt[3]] + '\n' + namesr[dealt[3]] + '\n' + "Результат: " + String.format("%.1f", otvet) + "% верно." + "Хороший");
          }
          if ((otvet >= 85.0F) && (otvet <= 100.0F)) {
            text.setText(names[dealt[3]] + '\n' + namesr[dealt[3]] + '\n' + "Результат: " + String.format("%.1f", otvet) + "% верно." + "Отличный");
          }
          flag += 1;
        }
      }
    };
    // Scores a click on the third button.
    View.OnClickListener btn3_click = new View.OnClickListener()
    {
      public void onClick(View v)
      {
        // The same rules as btn1_click, checked against slot dealt[2].
        if ((dealt[2] == dealt[3]) && (flag == 0))
        {
          btn3.setBackgroundResource(R.drawable.lightgreen);
          
          dogru += 1;
          total += 1.0F;
          flag += 1;
          
          toplm.setText("  Всего: " + total);
          otvet = (dogru / total * 100.0F);
          if (otvet < 20.0F) {
            text.setText(names[dealt[3]] + '\n' + namesr[dealt[3]] + '\n' + "Результат: " + String.format("%.1f", otvet) + "% верно." + "Плохой");
          }
          if ((otvet >= 20.0F) && (otvet <= 40.0F)) {
            text.setText(names[dealt[3]] + '\n' + namesr[dealt[3]] + '\n' + "Результат: " + String.format("%.1f", otvet) + "% верно." + "Слабый");
          }
          if ((otvet >= 40.0F) && (otvet <= 60.0F)) {
            text.setText(names[dealt[3]] + '\n' + namesr[dealt[3]] + '\n' + "Результат: " + String.format("%.1f", otvet) + "% верно." + "Средний");
          }
          if ((otvet >= 60.0F) && (otvet <= 85.0F)) {
            text.setText(names[dealt[3]] + '\n' + namesr[dealt[3]] + '\n' + "Результат: " + String.format("%.1f", otvet) + "% верно." + "Хороший");
          }
          if ((otvet >= 85.0F) && (otvet <= 100.0F)) {
            text.setText(names[dealt[3]] + '\n' + namesr[dealt[3]] + '\n' + "Результат: " + String.format("%.1f", otvet) + "% верно." + "Отличный");
          }
          textToSpeech.setSpeechRate(0.8F);
          textToSpeech.speak(namesr[dealt[2]], TextToSpeech.QUEUE_ADD, null);
        }
        else if (flag == 0)
        {
          // The red background is set at the end of this branch, after the text update, rather
          // than first. The visible result is the same.
          yanlis += 1;
          total += 1.0F;
          toplm.setText("  Всего: " + total);
          otvet = (dogru / total * 100.0F);
          if (otvet < 20.0F) {
            text.setText(names[dealt[3]] + '\n' + namesr[dealt[3]] + '\n' + "Результат: " + String.format("%.1f", otvet) + "% верно." + "Плохой");
          }
          if ((otvet >= 20.0F) && (otvet <= 40.0F)) {
            text.setText(names[dealt[3]] + '\n' + namesr[dealt[3]] + '\n' + "Результат: " + String.format("%.1f", otvet) + "% верно." + "Слабый");
          }
          if ((otvet >= 40.0F) && (otvet <= 60.0F)) {
            text.setText(names[dealt[3]] + '\n' + namesr[dealt[3]] + '\n' + "Результат: " + String.format("%.1f", otvet) + "% верно." + "Средний");
          }
          if ((otvet >= 60.0F) && (otvet <= 85.0F)) {
            text.setText(names[dealt[3]] + '\n' + namesr[dealt[3]] + '\n' + "Результат: " + String.format("%.1f", otvet) + "% верно." + "Хороший");
          }
          if ((otvet >= 85.0F) && (otvet <= 100.0F)) {
            text.setText(names[dealt[3]] + '\n' + namesr[dealt[3]] + '\n' + "Результат: " + String.format("%.1f", otvet) + "% верно." + "Отличный");
          }
          flag += 1;
          btn3.setBackgroundResource(R.drawable.lightred);
        }
      }
    };
    // Handlers are attached only after every listener object exists. The listeners change the
    // contents of the dealt array, which they can do because the array reference itself never
    // changes.
    checkBox1.setOnClickListener(checkBoxListener);
    btn1.setOnClickListener(btn1_click);
    btn2.setOnClickListener(btn2_click);
    btn3.setOnClickListener(btn3_click);
    next.setOnClickListener(next_click);
  }
  
	@Override
	protected void onDestroy() {
		// Releases the speech engine created in onCreate before the activity is torn down.
		textToSpeech.shutdown();
		super.onDestroy();
	}

  /**
   * A failure is only logged, and later speak calls still run.
   */
  public void onInit(int status)
  {
    if (status == TextToSpeech.SUCCESS)
    {
      // Italian is chosen because the spoken strings come from namesr.
      int result = textToSpeech.setLanguage(Locale.ITALIAN);
      // In either case the Italian terms are not spoken with an Italian voice, but the quiz still
      // works.
      if ((result == TextToSpeech.LANG_MISSING_DATA) || (result == TextToSpeech.LANG_NOT_SUPPORTED)) {
        Log.e("error", "This Language is not supported");
      }
    }
    else
    {
      Log.e("error", "Initilization Failed!");
    }
  }
}
