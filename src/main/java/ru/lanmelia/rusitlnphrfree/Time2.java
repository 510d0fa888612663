/*
 * Runs a flash-card quiz over time and calendar phrases kept in three parallel arrays. A random
 * index picks a card, which is shown either as its Russian meaning or as the Italian phrase with
 * its Cyrillic transliteration, depending on the check box. The answer button then reveals the
 * other side while text-to-speech reads the phrase aloud. The shared field rNumber stores that
 * index plus one, so every reader subtracts one. The two grading buttons add to running counts
 * once per card, guarded by flag, and the result button turns those counts into a percentage and a
 * rating; the other buttons only start neighbouring screens.
 */
package ru.lanmelia.rusitlnphrfree;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.TextToSpeech.OnInitListener;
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

public class Time2 extends Activity implements OnInitListener{

    /**
     * rNumber holds the current card index plus one, and flag counts grading presses since the
     * last random card. vern and nevrn count the cards marked right and wrong, and topl is the
     * integer copy of toplam shown on screen.
     */
    int rNumber=0,flag=0,vern=0,nevrn=0, topl=0;
    /**
     * toplam is a float so that vern/toplam divides in floating point rather than truncating to
     * zero.
     */
    float toplam = 0; float otvet=0; float score=0;
    OnClickListener NextQuote;
    OnClickListener checkBoxListener;
    private TextToSpeech textToSpeech; int razmer;
    /**
     * rus, names and cemyilmaz are parallel: entry i in each describes the same phrase, and razmer
     * comes from names.length but indexes all three, so any added entry must go into every array
     * at the same position.
     */
    static final String rus[]={"Медзоджорно", "меццанотте", "ла мецца", "ль'уна", "ль'уна э чинкуэ", "ль'уна э ун куарто",
            "ль'уна э мецца", "ль'уна э трента", "ле дуэ мено ун куарто", "ле дуэ мено чинкуэ", "ль'уна э чинкуантачинкуэ",
            "ле отто", "ле венти", "а Медзоджорно", "а меццанотте", "алль'уна", "алле отто", "фра ун'Ора", "оньи Ора",
            "оджи", "ери", "ль'альтро ери", "домани", "допо домани", "ла маттина", "нель помериджо", "ла сера",
            "мецц'Ора фа", "фра ун'Ора", "ль'анно скорсо", "ль'анно проссимо", "лунеди", "мартеди",
            "мерколеди", "джоведи", "венерди", "сабато", "доменика", "дженнайо", "фебрайо", "марцо",
            "априле", "маджо", "джуньо", "лульо", "агосто", "сеттембре", "оттобре", "новембре", "дичембре",
            "примавера", "эстате", "аутунно", "инверно"};
    static final String names[]={"mezzogiorno", "mezzanotte", "la mezza", "l'una", "l'una e cinque", "l'una e un quarto",
            "l'una e mezza", "l'una e trenta", "le due meno un quarto", "le due meno cinque", "l'una e cinquantacinque",
            "le otto", "le venti", "a mezzogiorno", "a mezzanotte", "all'una", "alle otto", "fra un'ora", "ogni ora",
            "oggi", "ieri", "l'altro ieri", "domani", "dopo domani", "la mattina", "nel pomeriggio", "la sera",
            "mezz'ora fa", "fra un'ora", "l'anno scorso", "l'anno prossimo", "lunedí", "martedí",
            "mercoledí", "giovedí", "venerdí", "sabato", "domenica", "gennaio", "febbraio", "marzo",
            "aprile", "maggio", "giugno", "luglio", "agosto", "settembre", "ottobre", "novembre", "dicembre",
            "primavera", "estate", "autunno", "inverno"};
    static final String cemyilmaz[]={"Полдень", "Полночь", "половина", "Час (дня или ночи)", "Пять минут второго ",
            "Пятнадцать минут второго ", "Пол второго ", "Час тридцать", "Без пятнадцати два", "Без пяти два",
            "Час пятьдесят пять", "Восемь часов", "Двадцать часов", "В полдень", "В полночь", "В час", "В восемь",
            "Через час", "Каждый час", "Сегодня", "Вчера", "Позавчера", "Завтра", "Послезавтра", "Утром",
            "Во второй половине дня", "Вечером", "Полчаса назад", "Через час", "В прошлом году", "В следующем году",
            "Понедельник", "Вторник", "Среда", "Четверг", "Пятница", "Суббота", "Воскресенье",
            "Январь", "Февраль", "Март", "Апрель", "Май", "Июнь", "Июль", "Август",
            "Сентябрь", "Октябрь", "Ноябрь", "Декабрь", "Весна", "Лето", "Осень", "Зима"};
    /**
     * The back key starts MainActivity and still passes the event on to the default handler, which
     * finishes this activity.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            Intent intent = new Intent();
            intent.setClass(getApplicationContext(), MainActivity.class);
            startActivity(intent);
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
        final Button button1;
        button1= (Button) findViewById(R.id.sifat);

        final TextView toplm = (TextView) findViewById(R.id.textView2);
        final Button dogru = (Button) findViewById(R.id.dogru);

        final Button sonuc = (Button) findViewById(R.id.result);
        final Button yanlis=(Button) findViewById(R.id.yanlis);

        // Engine start-up is asynchronous; the status arrives later in onInit, which sets the
        // speech language.
        textToSpeech=new TextToSpeech(this, this);
        final CheckBox checkBox1= (CheckBox)findViewById(R.id.checkBox1);

        display.setMovementMethod(new ScrollingMovementMethod());
        Random numGen = new Random();
        razmer=names.length;
        // Alpha runs from 0 to 255, so 80 leaves the button backgrounds mostly transparent.
        button1.getBackground().setAlpha(80);
        dogru.getBackground().setAlpha(80);
        sonuc.getBackground().setAlpha(80);
        yanlis.getBackground().setAlpha(80);

        // The first card is always shown from cemyilmaz, whatever the check box says, and rNumber
        // is then advanced so the answer button's rNumber-1 finds it; for example, index 5 is
        // stored as 6. flag starts at 0, so this card can be graded.
        rNumber=numGen.nextInt(razmer);
        display.setGravity(Gravity.CENTER);
        System.out.println(cemyilmaz.length);
        display.setText(cemyilmaz[rNumber]);
        rNumber++;

        checkBox1.setText("it");
        // Only relabels the box; the card on screen stays as it is until the next random pick
        // reads the new state.
        checkBoxListener=new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkBox1.isChecked()){
                    checkBox1.setText("ru");
                }
                else if (!checkBox1.isChecked()){
                    checkBox1.setText("it");
                }
            }
        };

        NextQuote = new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getApplicationContext(),Time1.class);
                startActivity(intent);
            }
        };
        next.setOnClickListener(NextQuote);

        search.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getApplicationContext(),SearchActivity.class);
                startActivity(intent);
            }
        });

        BackQuote.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getApplicationContext(), Time.class);
                startActivity(intent);
            }
        });

        // flag is 0 only at start or right after a new random card, so only the first grading
        // press per card is counted and later presses just raise flag.
        dogru.setOnClickListener(new OnClickListener(){
            @Override
            public void onClick(View v) {
                if (flag==0){
                    vern++; toplam++; topl=(int)toplam;
                    toplm.setText("Всего: "+topl);
                }
                flag++;
            }
        });

        yanlis.setOnClickListener(new OnClickListener(){
            @Override
            public void onClick(View v) {
                if (flag==0){
                    nevrn++; toplam++; topl=(int)toplam;
                    toplm.setText("Всего: "+topl);
                }
                flag++;
            }
        });


        // With 3 right out of 4, otvet is 0.75 × 100 = 75, which falls in the 60–85 band. The
        // bands overlap at 40, 60 and 85, and the checks run in order without else, so the later
        // setText wins; exactly 60 therefore shows the fourth rating rather than the third.
        sonuc.setOnClickListener(new OnClickListener(){
            @Override
            public void onClick(View v) {
                otvet=(vern/toplam)*100;
                if (otvet<20) {
                    display.setText("Верно: "+vern+ "\nНеверно: "+nevrn+"\nРезультат: "+String.format("%.1f", otvet)+"% Верно\nПлохой");
                }
                if ((otvet>=20)&&(otvet<=40)) {
                    display.setText("Верно: "+vern+ "\nНеверно: "+nevrn+"\nРезультат: "+String.format("%.1f", otvet)+"% Верно\nСлабый");
                }
                if ((otvet>=40)&&(otvet<=60)) {
                    display.setText("Верно: "+vern+ "\nНеверно: "+nevrn+"\nРезультат: "+String.format("%.1f", otvet)+"% Верно\nСредний");
                }
                if ((otvet>=60)&&(otvet<=85)) {
                    display.setText("Верно: "+vern+ "\nНеверно: "+nevrn+"\nРезультат: "+String.format("%.1f", otvet)+"% Верно\nХороший");
                }
                if ((otvet>=85)&&(otvet<=100)) {
                    display.setText("Верно: "+vern+ "\nНеверно: "+nevrn+"\nРезультат: "+String.format("%.1f", otvet)+"% Верно\nОтличный");
                }
            }
        });
        // listener for random quote button
        RandomQuote.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                Random numGen = new Random();
                // Choosing a new card resets flag so that this card can be graded once.
                rNumber=numGen.nextInt(razmer); flag=0;
                // Checked mode shows the Italian phrase with its transliteration and speaks it at
                // rate 0.8; QUEUE_ADD plays it after anything already being spoken. Unchecked mode
                // shows only the Russian meaning and stays silent. Either way the answer button
                // goes back to its prompt label.
                if (checkBox1.isChecked()){
                    display.setText(names[rNumber]+'\n'+rus[rNumber]);
                    rNumber++;
                    button1.setText("Ответ");
                    textToSpeech.setSpeechRate(0.8f);
                    textToSpeech.speak(names[rNumber-1], TextToSpeech.QUEUE_ADD, null);
                }
                else if (!checkBox1.isChecked()){
                    display.setText(cemyilmaz[rNumber]);
                    rNumber++;
                    button1.setText("Ответ");
                }
            }
        });
        // Reveals the side that was hidden at pick time: the Russian meaning when checked,
        // otherwise the phrase and transliteration. Both modes speak the phrase, and rNumber-1
        // undoes the increment made when the card was picked.
        button1.setOnClickListener(new OnClickListener(){
            @Override
            public void onClick(View v) {
                if (checkBox1.isChecked()){
                    button1.setText(cemyilmaz[rNumber-1]);
                    textToSpeech.setSpeechRate(0.8f);
                    textToSpeech.speak(names[rNumber-1], TextToSpeech.QUEUE_ADD, null);
                }
                else if (!checkBox1.isChecked()){
                    button1.setText(names[rNumber-1]+'\n'+rus[rNumber-1]);
                    textToSpeech.setSpeechRate(0.8f);
                    textToSpeech.speak(names[rNumber-1], TextToSpeech.QUEUE_ADD, null);
                }
            }
        });
        checkBox1.setOnClickListener(checkBoxListener);
    }

	@Override
	protected void onDestroy() {
		// Releases the speech engine created in onCreate before the activity goes away.
		textToSpeech.shutdown();
		super.onDestroy();
	}

    /**
     * Receives the engine's start-up result; a failed start or a missing or unsupported Italian
     * voice is only logged, and the activity carries on.
     */
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            int result = textToSpeech.setLanguage(Locale.ITALIAN);
            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("error", "This Language is not supported");
            }}
        else {
            Log.e("error", "Initilization Failed!");
        }
    }
}
