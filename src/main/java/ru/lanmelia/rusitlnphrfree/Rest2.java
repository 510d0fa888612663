/*
 * Runs a flashcard drill over 52 beach and airport phrases. Three parallel arrays hold, at the
 * same index, a Cyrillic transliteration, the Italian text and the Russian translation, so one
 * index selects one card in all three. onCreate wires every control: a random index picks the
 * card, the checkbox decides whether the prompt is Italian or Russian, and the answer button
 * reveals the other side while text-to-speech reads the Italian. The correct and wrong buttons
 * feed shared counters, which the result button turns into a percentage and a grade. Three other
 * buttons and the back key start Rest, Rest1, SearchActivity and MainActivity.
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
 * Also acts as its own TextToSpeech init listener, so onInit runs once the engine created in
 * onCreate is ready.
 */
public class Rest2 extends Activity implements TextToSpeech.OnInitListener{

	/**
	 * On the back key it first starts MainActivity, then still passes the event on to the default
	 * handling, so the normal back behaviour also applies.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			{
			Intent i = new Intent();
			i.setClass(getApplicationContext(), MainActivity.class);
			startActivity(i);	
			}	
		}
	return super.onKeyDown(keyCode, event);
	}

	
	/**
	 * Kept as fields so the checkbox and next-button handlers built in onCreate can be attached
	 * after they are created.
	 */
	View.OnClickListener checkBoxListener;
	View.OnClickListener NextQuote;
	/**
	 * rNumber holds the current card index plus one, so handlers read the card at rNumber-1. flag
	 * counts how many times the card was marked since it was drawn, so only the first mark scores.
	 * vern and nevrn count correct and wrong marks, and razmer is the card count.
	 */
	int rNumber=0,flag=0,vern=0,nevrn=0,topl=0,razmer;
	/**
	 * toplam is a float so that vern/toplam in the result handler divides in floating point; otvet
	 * holds that percentage.
	 */
	float toplam=0,otvet=0,score=0;
	private TextToSpeech textToSpeech;
	
	/**
	 * Transliteration column; entry i must stay aligned with names[i] and cemyilmaz[i], because
	 * all three are read with the same index.
	 */
	static final String[] rus ={
			"Де’льи ши д, а’куа",
			"Ун педало'",
			"У’на ба’рка",
			"Ун мо’то д, а’ккуа",
			"До’вэ си пуо' ноледжа’рэ:",
			"Омбрэлло’ н. э.",
			"Здра’йо",
			"Летти’но",
			"Иль прэ’ццо компрэ’ндэ:",
			"По’сто до’по ла при’ма ли’неа",
			"По’сто сул при’ма ли’неа",
			"Куа’нто ко’ста:",
			"Спиа’джа, а пагаме’нто",
			"Спиа’джа ли’бера",
			"Бар ди спиа’джа",
			"Ко’ме си арри’ва, а’лла спиа’джа?",
			"До’вэ си тро’ва ла туале’т?",
			"До’вэ си тро’ва ла до’чча?",
			"До’вэ си тро’ва ла каби’на пер камбия’рси?",
			"Куи' чи со’но гра’нки?",
			"Куи' чи со’но меду’зэ?",
			"Косту’ме да ба’ньо",
			"А’ккуа, а’льта",
			"А’ккуа ба’сса",
			"Спия’джа",
			"Ка’рта д имба’рко",
			"Ричеву’та дэль бага’льо",
			"Куа’нто ко’ста ал ки’ло л эччэдэ’нца бага’льо?",
			"Куа’нти ки’ли ди франки’джа?",
			"До’вэ си консе’нья иль бага’льо?",
			"Бага’льо",
			"Бага’льо, а ма’но",
			"До’вэ си пуо' ритира’рэ и со’льди дэль такс-фри?",
			"До’вэ си пуо' рикье’дэрэ иль ти’мбро пер такс-фри?",
			"А ке о’ра арри’ва аэ’рео а…?",
			"А’нно джа инициа’то иль чек-ин?",
			"А’нно джа аннунча’то л имба’рко?",
			"А ке о’ра па’ртэ л аэ’рео пер…?",
			"До’вэ л аэропо’рто?",
			"Че ун во’ло пер…?",
			"До’вэ си тро’ва ил, но’стро, а’утобус/пу’льман?",
			"Ви’сто коллетти’во",
			"До’вэ си рити’ра иль бага’льо?",
			"Ви’сто индивидуа’ле",
			"Ио о ун ви’сто пер ду’э сэттима’ н. э.",
			"Пассапо’рто",
			"Ва’учер",
			"Ви’сто",
			"Докуме’нти",
			"Аэропо’рто",
			"Арри’во",
			"Билье’тто"
	};

	/**
	 * Italian column, shown on the card and passed to text-to-speech.
	 */
	static final String[] names = {
			"Degli sci d’acqua",
			"Un pedalo'",
			"Una barca",
			"Una moto d’acqua",
			"Dove si puo' noleggiare:",
			"Ombrellone",
			"Sdraio",
			"Lettino",
			"Il prezzo comprende:",
			"Posto dopo la prima linea",
			"Posto sulla prima linea",
			"Quanto costa:",
			"Spiaggia a pagamento",
			"Spiaggia libera",
			"Bar di spiaggia",
			"Come si arriva alla spiaggia?",
			"Dove si trova la toilette?",
			"Dove si trova la doccia?",
			"Dove si trova la cabina per cambiarsi?",
			"Qui ci sono granchi?",
			"Qui ci sono meduse?",
			"Costume da bagno",
			"Acqua alta",
			"Acqua bassa",
			"Spiaggia",
			"Carta d’imbarco",
			"Rricevuta del bagaglio",
			"Quanto costa al chilo l’eccedenza bagaglio?",
			"Quanti chili di franchigia?",
			"Dove si consegna il bagaglio?",
			"Bagaglio",
			"Bagaglio a mano",
			"Dove si possono ritirare i soldi del tax-free?",
			"Dove si puo' richiedere il timbro per tax-free?",
			"A che ora arriva l’aereo a…?",
			"Hanno gia' iniziato il check-in?",
			"Hanno gia' annunciato l’imbarco?",
			"A che ora parte l’aereo per…?",
			"Dov’e' l’aeroporto?",
			"C’e' un volo per…?",
			"Dove si trova il nostro autobus/pulman?",
			"Visto collettivo",
			"Dove si ritira il bagaglio?",
			"Visto individuale",
			"Io ho un visto per due settimane",
			"Passaporto",
			"Voucher",
			"Visto",
			"Documenti",
			"Aeroporto",
			"Arrivo",
			"Biglietto"
	};

	/**
	 * Russian column; its numbered comments are 1-based, so comment n is array index n-1.
	 */
	static final String[] cemyilmaz={
			//1
			"Водные лыжи",
			//2
			"Водный велосипед",
			//3
			"Лодку",
			//4
			"Водное мото",
			//5
			"Где можно арендовать:",
			//6
			"Зонт",
			//7
			"Шезлонг",
			//8
			"Лежак",
			//9
			"В стоимость входит:",
			//10
			"Место за первой линией",
			//11
			"Место на первой линии",
			//12
			"Сколько стоит:",
			//13
			"Платный пляж",
			//14
			"Свободный пляж",
			//15
			"Пляжный бар",
			//16
			"Как дойти до пляжа?",
			//17
			"Где находится туалет?",
			//18
			"Где находится душ?",
			//19
			"Где находится кабина для переодевания?",
			//20
			"Здесь есть крабы?",
			//21
			"Здесь есть медузы?",
			//22
			"Купальник",
			//23
			"Глубоко",
			//24
			"Мелко",
			//25
			"Пляж",
			//26
			"Посадочный талон",
			//27
			"Багажная бирка",
			//28
			"Сколько стоит килограмм багажа при превышении веса?",
			//29
			"Сколько килограммов багажа можно провозить?",
			//30
			"Где оформляют багаж?",
			//31
			"Багаж",
			//32
			"Ручная кладь",
			//33
			"Где можно получить деньги от tax-free?",
			//34
			"Где можно поставить печать для tax-free?",
			//35
			"Когда прилетает самолёт в…?",
			//36
			"Регистрация началась?",
			//37
			"Посадка объявлена?",
			//38
			"В котором часу вылетает самолёт на…?",
			//39
			"Где аэропорт?",
			//40
			"Есть ли рейс на…?",
			//41
			"Где наш автобус?",
			//42
			"Коллективная виза",
			//43
			"Где выдают багаж?",
			//44
			"Индивидуальная виза",
			//45
			"У меня виза на две недели",
			//46
			"Паспорт",
			//47
			"Ваучер",
			//48
			"Виза",
			//49
			"Документы",
			//50
			"Аэропорт",
			//51
			"Прилёт",
			//52
			"Билет"

	};

	/**
	 * Looks up the views and draws a first card in Russian. It then attaches all handlers, which
	 * share the counters and rNumber through the fields.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cart);
		ImageButton RandomQuote = (ImageButton) findViewById(R.id.random);
		ImageButton ln=(ImageButton)findViewById(R.id.searchButton);
		ImageButton ln1 = (ImageButton) findViewById(R.id.next);
		ImageButton BackQuote = (ImageButton) findViewById(R.id.back);
		final TextView display = (TextView) findViewById(R.id.textView1);
		final Button button1 = (Button) findViewById(R.id.sifat);
		final TextView toplm = (TextView) findViewById(R.id.textView2);
		final Button dogru = (Button) findViewById(R.id.dogru);
		final Button sonuc = (Button) findViewById(R.id.result);
		final Button yanlis = (Button) findViewById(R.id.yanlis);
		textToSpeech = new TextToSpeech(this, this);
		final CheckBox checkBox1=(CheckBox)findViewById(R.id.checkBox1);
		display.setMovementMethod(new ScrollingMovementMethod());
		Random numGen = new Random();
		razmer=names.length;
		// setAlpha takes 0 to 255, so 80 makes each button background roughly a third opaque.
		button1.getBackground().setAlpha(80);
		dogru.getBackground().setAlpha(80);
		sonuc.getBackground().setAlpha(80);
		yanlis.getBackground().setAlpha(80);
		// nextInt(52) gives 0 to 51; after the increment below, rNumber is 1 to 52, so rNumber-1
		// is always a valid index into all three arrays.
		rNumber = numGen.nextInt(razmer);
		display.setGravity(Gravity.CENTER);
		System.out.println(cemyilmaz.length);

		display.setText(cemyilmaz[rNumber]);
		rNumber++;
		// Unchecked means the prompt shows Russian; the label flips to "ru" when checked, which
		// switches the prompt to Italian.
		checkBox1.setText("it");
		
		checkBoxListener = new View.OnClickListener() {
			public void onClick(View v) {				
				if (checkBox1.isChecked()) {
					checkBox1.setText("ru");
					
				} else if(!checkBox1.isChecked())
				{
					checkBox1.setText("it");
					
				}							
			}
		};
		
		NextQuote = new View.OnClickListener() {
			public void onClick(View v) {
				 Intent i = new Intent();
				 i.setClass(getApplicationContext(), Rest1.class);
				 startActivity(i);
			}
			
		};
		ln1.setOnClickListener(NextQuote);
		
		ln.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				Intent i = new Intent();
				i.setClass(getApplicationContext(), SearchActivity.class);
				startActivity(i);
			}
		});




		BackQuote.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				 Intent i = new Intent();
				 i.setClass(getApplicationContext(), Rest.class);
				 startActivity(i);	
			}
		});
		// Marks the card correct. The flag check makes repeated taps, or a tap after a wrong mark,
		// count nothing until a new card resets flag.
		dogru.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				if (flag==0)
				{

					vern++;
					toplam++;
					topl=(int)toplam;
					toplm.setText("Всего: " + topl);
				}
				// Increments even when nothing was counted, so flag stays non-zero until the
				// random button sets it back to 0.
				flag++;
			}
		});
		yanlis.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				if (flag==0)
				{
					nevrn++;
					toplam++;
					topl=(int)toplam;
					toplm.setText("Всего: " + topl);
				}
				flag++;
			}
		});
		// Turns the counters into a percentage and a grade. For example, 3 correct of 4 marked
		// gives 75.0 and the grade "Хороший".
		sonuc.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// With no marks, toplam is 0 and 0/0.0 is NaN; every comparison below is false, so
				// the display is left unchanged.
				otvet=(vern/toplam)*100;

				// The ranges share their endpoints, and each later setText overwrites the earlier
				// one, so exactly 40 shows "Средний", 60 shows "Хороший" and 85 shows "Отличный".
				if(otvet<20)display.setText("Верно: "+vern+"\n"+"Неверно: "+nevrn+"\n"+"Результат: "+String.format("%.1f", otvet)+"% Верно"+"\n"+"Плохой");
				if((otvet>=20)&&(otvet<=40))display.setText("Верно: "+vern+"\n"+"Неверно: "+nevrn+"\n"+"Результат: "+String.format("%.1f", otvet)+"% Верно"+"\n"+"Слабый");
				if((otvet>=40)&&(otvet<=60))display.setText("Верно: "+vern+"\n"+"Неверно: "+nevrn+"\n"+"Результат: "+String.format("%.1f", otvet)+"% Верно"+"\n"+"Средний");
				if((otvet>=60)&&(otvet<=85))display.setText("Верно: "+vern+"\n"+"Неверно: "+nevrn+"\n"+"Результат: "+String.format("%.1f", otvet)+"% Верно"+"\n"+"Хороший");
				if((otvet>=85)&&(otvet<=100))display.setText("Верно: "+vern+"\n"+"Неверно: "+nevrn+"\n"+"Результат: "+String.format("%.1f", otvet)+"% Верно"+"\n"+"Отличный");

			}
		});
		// Draws a new random card and resets flag so it can be scored. When checked, it shows
		// Italian with the transliteration and reads it aloud; otherwise it shows only Russian.
		RandomQuote.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Random numGen = new Random();
				rNumber = numGen.nextInt(razmer);
				flag =0;
				if (checkBox1.isChecked()) {
				display.setText(names[rNumber] + '\n' + rus[rNumber]);
				rNumber++;
				button1.setText("Ответ");
				textToSpeech.setSpeechRate(0.8f);
				// Uses rNumber-1 because rNumber was already incremented. QUEUE_ADD plays after
				// any speech still queued, and 0.8 is slower than the normal rate of 1.0.
				textToSpeech.speak(names[rNumber-1],TextToSpeech.QUEUE_ADD, null);
				} else if (!checkBox1.isChecked())
				{
				display.setText(cemyilmaz[rNumber]);
				rNumber++;
				button1.setText("Ответ");
				}
			}
		});

		// Reveals the opposite side of the current card on the button itself: Russian when the
		// prompt was Italian, Italian with the transliteration otherwise. The Italian is spoken in
		// both cases.
		button1.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				if (checkBox1.isChecked()) {
					button1.setText(cemyilmaz[rNumber-1]);
					textToSpeech.setSpeechRate(0.8f);
					textToSpeech.speak(names[rNumber-1],TextToSpeech.QUEUE_ADD, null);
					} else if (!checkBox1.isChecked())
					{
					button1.setText(names[rNumber - 1]+ '\n' + rus[rNumber - 1]);
					textToSpeech.setSpeechRate(0.8f);
					textToSpeech.speak(names[rNumber-1],TextToSpeech.QUEUE_ADD, null);
					}
			}
		});
		checkBox1.setOnClickListener(checkBoxListener);
		
	}

	/**
	 * Shuts down the speech engine before the activity goes away, to release the engine this
	 * activity created.
	 */
	@Override
	protected void onDestroy() {
		textToSpeech.shutdown();
		super.onDestroy();
	}

	/**
	 * Called once the engine finishes starting. On success it switches to Italian; if the voice
	 * data is missing or the language is unsupported, it only logs, and speak calls continue with
	 * the engine as it stands.
	 */
	public void onInit(int status) {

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

}
