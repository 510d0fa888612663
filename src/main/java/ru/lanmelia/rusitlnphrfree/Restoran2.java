/*
 * Runs a flashcard drill over restaurant phrases held in three arrays read by the same index:
 * Italian text, its spelling in Russian letters, and a Russian translation. onCreate draws a
 * random card and wires the buttons. One draws a new card, one reveals the answer on itself and
 * speaks the Italian through TextToSpeech, and two tally self-graded right and wrong marks. A
 * fifth turns those marks into a percentage with a grade word. After each draw the shared field
 * rNumber holds one past the index of the card on screen, so every later reader subtracts one. The
 * checkbox decides which side of the card is shown first, and the arrow and search buttons open
 * other screens.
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

public class Restoran2 extends Activity implements TextToSpeech.OnInitListener{
	View.OnClickListener checkBoxListener;
		OnClickListener NextQuote;
		private TextToSpeech textToSpeech;
		/**
		 * Index one past the card on screen, bumped right after each draw so the answer and speech
		 * code read rNumber - 1. Example: drawing 5 shows card 5 and leaves 6 here.
		 */
		int rNumber = 0;
		/**
		 * Counts taps on the right/wrong buttons since the last draw. Only the first tap per card,
		 * while this is still 0, changes the score, and the random button resets it.
		 */
		int flag = 0;
		/**
		 * razmer bounds the random index and comes from names.length. vern and nevrn count right
		 * and wrong marks, and topl is the total shown on screen.
		 */
		int razmer,vern=0,nevrn=0,topl=0;
		/**
		 * toplam is the same total kept as a float so that vern / toplam divides in floating
		 * point. otvet keeps the last percentage.
		 */
		float toplam=0f,otvet=0f,score=0f;

		/**
		 * Russian-letter spelling of each Italian phrase in names at the same index, shown under
		 * the Italian in checked mode and on the answer button in unchecked mode.
		 */
		static final String[] rus = { "Авете уне тавола пер дуэ ?",
"- Си, прего ! Прендоно иль примо пьятто синьори ?",
"Йо сальто, перке нон о мольта фаме !",
"Йо, инвече, прендо льи спагетти аль помодоро. Перо ли вольо аль денте, э !",
"- Чертаменте, синьоре !",
"Ди секонда, ке коза к'э ?",
"- Карне о пеше ?",
"Соно стуффа делла карне : ла манджо оньи Джорно !",
"- Аллора пуо прендере уна трота ай ферри о делле коцце !",
"Ле коцце нон ле манджо волентьери. Ми порти уна трота кон конторно ди патате фритте !",
"Э а ме порти ун филетто бен котто кон конторно д'инсалата миста !",
"- Да бере ке коза преферисконо ?",
"Ун литро ди вино Бьянко э мецца минерале !",
"Чи порти иль конто пер фаворе ",
"- Субито, синьоре ... Экко а Лей : соно вентидуэмилачинкуэченто лире !",
"Пренда !",
"- Нон ли а спиччоли ?",
"Но, ма нон импорта. Тенга пуре иль ресто !",
"- Грацие, синьоре !",
"Ке коза пренде, синьора ?",
"Ун каппучино, грацие !",
"Вуоле анке уна торта ?",
"Но грацие, префериско ун кройссант !",
"Э ту, Луиза, ке коза пренди ?",
"Ун каффе, грацие !",
"Нон вуой уна кростата ?",
"Но, грацие, ми баста иль каффе : нон фаччо май колационе !",
"Камерьере ! Пер фаворе, ун каппучино, ун кройссант э дуэ каффе !",
"Куанто цуккеро, синьора ?",
"Ньенте цукерро, грацие !",
"Э ту, Луиза ?",
"Ун куккьяйно, грацие, мольто джентиле !",
"Нон к'э ди ке !",
"ла колационе",
"иль пранцо",
"ла чена",
"иль пьятто дель Джорно",
"ль'антипасто",
"иль примо",
"иль секондо",
"иль конторно",
"иль формаджо",
"иль дессерт",
"иль конто",
"иль камерьере/ла камерьера",
"ла тавола",
"препараре ла тавола",
"спареккьяре ла тавола",
"иль пьятто фондо",
"иль пьятто пиано",
"иль пьяттино",
"иль биккьере",
"ле позате",
"иль кольтелло",
"ла форкетта",
"иль куккьяйо",
"иль куккьяйно",
"иль товальоло",
"ла боттилья",
"ла караффа",
"ль'олио",
"ль'ачето",
"иль сале",
"иль пепе",
"ла сенапе",
"ла сальса",
"льи аффеттати мисти",
"ла карне",
"иль пеше",
"иль вителло",
"иль манцо",
"ль'аньелло",
"иль конильо",
"иль полло",
"иль таккино",
"ла вердура",
"ле патате",
"ль'инсалата миста",
"иль каффе (лунго, ристретто, эспрессо)",
"ла панна монтата",
"иль корнетто/ла брьоке",
"иль сукко ди фрутта алла песка",
"ла спремута д'аранча",
"иль панино",
"ло цуккеро",
"иль биккьере ди аккуа натурале" };

		/**
		 * Italian phrases. Every speak call reads this array, and its length sets the range of
		 * random draws.
		 */
		static final String[] names = { "Avete une tavola per due ?",
				"- Si, prego ! Prendono il primo piatto signori ?",
				"Io salto, perché non ho molta fame !",
				"Io, invece, prendo gli spaghetti al pomodoro. Pero li voglio al dente, eh !",
				"- Certamente, signore !",
				"Di seconda, che cosa c'è ?", "- Carne o pesce ?",
				"Sono stuffa della carne : la mangio ogni giorno !",
				"- Allora puo prendere una trota ai ferri o delle cozze !",
				"Le cozze non le mangio volentieri. Mi porti una trota con contorno di patate fritte !",
				"E a me porti un filetto ben cotto con contorno d'insalata mista !",
				"- Da bere che cosa preferiscono ?",
				"Un litro di vino bianco e mezza minerale !",
				"Ci porti il conto per favore ",
				"- Subito, signore ... Ecco a Lei : sono ventiduemilacinquecento lire !",
				"Prenda !", "- Non li ha spiccioli ?",
				"No, ma non importa. Tenga pure il resto !", "- Grazie, signore !",
				"Che cosa prende, signora ?", "Un cappucino, grazie !",
				"Vuole anche una torta ?",
				"No grazie, preferisco un croissant !",
				"E tu, Luisa, che cosa prendi ?", "Un caffè, grazie !",
				"Non vuoi una crostata ?",
				"No, grazie, mi basta il caffé : non faccio mai colazione !",
				"Cameriere ! Per favore, un cappucino, un croissant e due caffè !",
				"Quanto zucchero, signora ?", "Niente zucherro, grazie !",
				"E tu, luisa ?", "Un cucchiaino, grazie, molto gentile !",
				"Non c'è di che !", "la colazione", "il pranzo", "la cena",
				"il piatto del giorno", "l'antipasto", "il primo", "il secondo",
				"il contorno", "il formaggio", "il dessert", "il conto",
				"il cameriere/la cameriera", "la tavola",
				"preparare la tavola", "sparecchiare la tavola",
				"il piatto fondo", "il piatto piano", "il piattino",
				"il bicchiere", "le posate", "il coltello", "la forchetta",
				"il cucchiaio", "il cucchiaino", "il tovagliolo", "la bottiglia",
				"la caraffa", "l'olio", "l'aceto", "il sale", "il pepe",
				"la senape", "la salsa", "gli affettati misti", "la carne",
				"il pesce", "il vitello", "il manzo", "l'agnello",
				"il coniglio", "il pollo", "il tacchino", "la verdura",
				"le patate", "l'insalata mista", "il caffè (lungo, ristretto, espresso)",
				"la panna montata", "il cornetto/la brioche", "il succo di frutta alla pesca",
				"la spremuta d'arancia", "il panino", "lo zucchero", "il bicchiere di acqua naturale" };

		/**
		 * Russian translations at the same indexes, shown as the prompt in unchecked mode and as
		 * the answer in checked mode.
		 */
		static final String[] cemyilmaz = { "У вас свободен столик на двоих ?",
				"- Да, прошу вас! Господа возьмут первое блюдо?",
				"Я не буду. Я не слишком голоден !",
				"А я буду, возьму спагетти с помидорами. Только должны быть на зубок!",
				"- Естественно, синьор !",
				"А что есть на второе ?",
				"- Мясо или рыба?",
				"Мясо мне надоело : я ем его каждый день!",
				"- Тогда можно взять форель на решетке или мидии !",
				"Мидии мне не очень нравятся. Принесите мне форель с картофелем фри на гарнир!",
				"А мне принесите филе, хорошо прожаренное с разными овощами на гарнир !",
				"- Что будете пить ?",
				"Литр белого вина и пол-литра минералки !",
				"Принесите пожалуйста счет ",
				"- Минутку синьор ... Вот для Вас: 22.500 лир !",
				"Возьмите !",
				"- У вас нет мелочи?",
				"Нет, но ничего страшного. Сдачи не надо !",
				"- Спасибо, синьор !",
				"Что возьмете, синьора ?",
				"Капучино, спасибо !",
				"Хотите еще немного торта ?",
				"Нет, Спасибо, лучше круассан !",
				"А ты, Луиза, что хочешь ?",
				"Кофе, спасибо !",
				"Не хочешь кростату ?",
				"Нет, спасибо, мне достаточно кофе : я никогда не завтракаю !",
				"Официант ! Пожалуйста, один капучино, один круассан и два кофе!",
				"Сколько сахару, синьора ?",
				"Без сахара, спасибо !",
				"А ты, Луиза ?",
				"Одну чайную ложку, спасибо, вы очень любезны!",
				"Что вы, не за что !",
				"Завтрак", "Обед", "Ужин", "Блюдо дня",
				"Закуски", "Первое блюдо", "Второе блюдо", "Гарнир",
				"Сыр", "Десерт", "Счет",
				"Официант/официантка", "Стол","Накрыть на стол",
				"Убрать со стола","Глубокая тарелка", "Мелкая тарелка", "Блюдце",
				"Стакан","Столовые приборы", "Нож", "Вилка", "Ложка", 
				"Чайная ложка","Салфетка","Бутылка", "Графин", "Растительное масло","Уксус",
				"Соль", "Перец", "Горчица", "Соус", "Нарезка ассорти", 
				"Мясо", "Рыба","Телятина","Говядина","Ягнятина", "Кролик", "Курица", "Индейка", 
				"Овощи","Картофель","Овощное ассорти", "Кофе (лунго, ристретто, еспрессо)", "Взбитые сливки", 
				"Круосан/бриошь","Персиковый сок", "Свежевыжатый апельсиновый сок", 
				"Бутерброд","Сахар", "Стакан простой воды"};

		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) { 
			// Back opens MainActivity, then the event still goes on to the default handling
			// instead of being consumed here.
			if (keyCode == KeyEvent.KEYCODE_BACK)
			{
				Intent i = new Intent();
				i.setClass(getApplicationContext(), MainActivity.class);
				startActivity(i);
				}
				return super.onKeyDown(keyCode, event);
				}

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// The layout must be set before the findViewById calls below, which look up views
			// inside it.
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
			// The engine starts asynchronously and reports to onInit on this activity, and the
			// language is chosen there, not here.
			textToSpeech = new TextToSpeech(this, this);
			final CheckBox checkBox1 = (CheckBox) findViewById(R.id.checkBox1);
			display.setMovementMethod(new ScrollingMovementMethod());
			Random numGen = new Random();
			razmer = names.length;
			// Alpha 80 out of 255 leaves the button backgrounds about a third opaque.
			button1.getBackground().setAlpha(80);
			dogru.getBackground().setAlpha(80);
			sonuc.getBackground().setAlpha(80);
			yanlis.getBackground().setAlpha(80);
			// The first card is drawn without a tap, from 0 to razmer - 1, and shown in Russian
			// because the box starts unchecked.
			rNumber = numGen.nextInt(razmer);
			display.setGravity(Gravity.CENTER);
			System.out.println(cemyilmaz.length);
			display.setText(cemyilmaz[rNumber]);
			// Steps past the shown card so the answer button's rNumber - 1 points back at it.
			rNumber++;
			checkBox1.setText("it");
			checkBoxListener = new View.OnClickListener() {
				public void onClick(View v) {
					// The label shows the mode the box switches between. Checked ("ru") shows
					// Italian on the card and Russian as the answer. Unchecked ("it") does the
					// reverse.
					if (checkBox1.isChecked()) {
						checkBox1.setText("ru");}
				else if (!checkBox1.isChecked()) {
					checkBox1.setText("it");}
				
		}
		        
			};
			// The forward arrow opens Restoran1, while BackQuote below opens Restoran and the
			// search button opens SearchActivity.
			NextQuote = new View.OnClickListener() {

			
				public void onClick(View v) {

					Intent i = new Intent();
					i.setClass(getApplicationContext(), Restoran1.class);
					startActivity(i);

				}

			};
			next.setOnClickListener(NextQuote);
			search.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					Intent i = new Intent();
					i.setClass(getApplicationContext(),
							SearchActivity.class);

					startActivity(i);

				}
			});
			BackQuote.setOnClickListener(new OnClickListener() {

				public void onClick(View v) {

					Intent i = new Intent();
					i.setClass(getApplicationContext(), Restoran.class);
					startActivity(i);

				}

			});
			dogru.setOnClickListener(new OnClickListener() {
				
				public void onClick(View v) {
					// Only the first mark after a draw counts. flag still rises on later taps, so
					// tapping right and then wrong on one card scores only the right.
					if (flag == 0) {
					vern = vern + 1;
					toplam = toplam + 1f;
					topl = (int) toplam;
					toplm.setText("Всего: "+topl);
					}
			        flag++;
			       
				}
				});
			
			yanlis.setOnClickListener(new OnClickListener() {
				
				public void onClick(View v) {
					// Same once-per-card guard as the right button, sharing flag, so a card gets
					// at most one mark of either kind.
					if (flag==0) {
					nevrn = nevrn + 1;
					toplam = toplam + 1f;
					topl = (int) toplam;
					toplm.setText("Всего: "+topl);
					}
					flag++;
			       
				}
				});
			
			sonuc.setOnClickListener(new OnClickListener() {
				
				public void onClick(View v) {
					
					// vern is an int but toplam is a float, so this is float division. Example: 3
					// right out of 4 gives 75.0, which lands in the 60–85 band. With no marks yet,
					// 0 / 0f is NaN, every comparison below is false, and the display keeps its
					// text.
					otvet = vern/toplam*100f;
					// The bands share their edges and the ifs are not chained with else, so at an
					// edge both match and the later text stays: 40 shows Средний, 60 Хороший and
					// 85 Отличный.
					if (otvet<20f) {
						display.setText("Верно: "+vern+"\nНеверно: "+nevrn+"\nРезультат: "+
								String.format("%.1f", otvet)+"% Верно\nПлохой");
					}
					if ((otvet>=20f)&&(otvet<=40f)) {
						display.setText("Верно: "+vern+"\nНеверно: "+nevrn+"\nРезультат: "+
								String.format("%.1f", otvet)+"% Верно\nСлабый"); 
					}
					if ((otvet>=40f)&&(otvet<=60f)) {
						display.setText("Верно: "+vern+"\nНеверно: "+nevrn+"\nРезультат: "+
								String.format("%.1f", otvet)+"% Верно\nСредний"); 
					}
					if ((otvet>=60f)&&(otvet<=85f)) {
						display.setText("Верно: "+vern+"\nНеверно: "+nevrn+"\nРезультат: "+
								String.format("%.1f", otvet)+"% Верно\nХороший"); 
					}
					if ((otvet>=85f)&&(otvet<=100f)) { 
						display.setText("Верно: "+vern+"\nНеверно: "+nevrn+"\nРезультат: "+
								String.format("%.1f", otvet)+"% Верно\nОтличный"); 
					}
				}
				});
			
		    RandomQuote.setOnClickListener(new OnClickListener() {
                

				

				public void onClick(View v) {
					// A fresh Random on each tap draws from 0 to razmer - 1, so the same card can
					// come up again.
					Random numGen = new Random();
					rNumber = numGen.nextInt(razmer);
                    // A new card, so the right/wrong buttons may score again.
                    flag=0;
					if (checkBox1.isChecked()) {
						display.setText(names[rNumber] + '\n' + rus[rNumber]);
						rNumber++;
						// Resets the answer button so it no longer shows the previous card's
						// answer.
						button1.setText("Ответ");
						textToSpeech.setSpeechRate(0.8f);
						// rNumber was already incremented above, so minus one points back to the
						// card just shown.
						// QUEUE_ADD plays this after any speech still running instead of cutting
						// it off.
						textToSpeech.speak(names[rNumber - 1], TextToSpeech.QUEUE_ADD, null);
					}
					else if (!checkBox1.isChecked()) {
						// Unchecked mode shows only the Russian prompt and stays silent, and the
						// Italian is spoken once the answer is revealed.
						display.setText(cemyilmaz[rNumber]);
						rNumber++;
						button1.setText("Ответ");
					}
				}
			});
		 
			button1.setOnClickListener(new OnClickListener() {

				
				public void onClick(View v) {
					// Reveals the other side on the button itself: Russian in checked mode,
					// Italian with its Russian-letter spelling otherwise. Either way it speaks the
					// Italian at 0.8 speed, queued after any speech in progress.
					if (checkBox1.isChecked()) {
						button1.setText(cemyilmaz[rNumber - 1]);
						textToSpeech.setSpeechRate(0.8f);
						textToSpeech.speak(names[rNumber - 1], TextToSpeech.QUEUE_ADD, null);
					} 
					else if (!checkBox1.isChecked()) {
						button1.setText(names[rNumber - 1] + '\n' + rus[rNumber - 1]);
						textToSpeech.setSpeechRate(0.8f);
						textToSpeech.speak(names[rNumber - 1], TextToSpeech.QUEUE_ADD, null);
					}
				}	
			});
		    // This listener only relabels the box. The mode itself is read from isChecked on each
		    // tap of the other buttons, so a switch takes effect on the next draw or reveal.
		    checkBox1.setOnClickListener(checkBoxListener);
		}
		

	@Override
	protected void onDestroy() {
		// Releases the speech engine created in onCreate before the activity is torn down.
		textToSpeech.shutdown();
		super.onDestroy();
	}

		public void onInit(int status) {
			if (status == TextToSpeech.SUCCESS) {
				// Italian locale, since every speak call reads names. If the data is missing or
				// the language is unsupported, only a log entry is written here.
				int result = textToSpeech.setLanguage(Locale.ITALIAN);
				if (result == TextToSpeech.LANG_MISSING_DATA
						|| result == TextToSpeech.LANG_NOT_SUPPORTED) {
					Log.e("error", "This Language is not supported");
				}
			} else
				Log.e("error", "Initilization Failed!");
		}
	 
	}
