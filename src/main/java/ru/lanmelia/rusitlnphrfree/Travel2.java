/*
 * Runs a flashcard quiz over travel phrases: each card picks a random index into the three phrase
 * arrays and shows either the Russian translation or the Italian phrase with its transcription,
 * depending on the checkbox. The answer button reveals the other side and reads the Italian aloud
 * through a TextToSpeech engine that onInit sets to Italian. The correct and wrong buttons tally
 * one verdict per card, guarded by flag, which the random button resets. The result button turns
 * the tallies into a percentage and a rating. rNumber is shared by every handler and always holds
 * one past the current card's index, so readers subtract one.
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
 * Implements OnInitListener so the activity itself receives the speech engine's ready callback,
 * passed as the second constructor argument in onCreate.
 */
public class Travel2 extends Activity implements TextToSpeech.OnInitListener{
	  /**
	   * Index one past the card on screen: it is set from nextInt(razmer) and then incremented, so
	   * it ranges from 1 to razmer and rNumber-1 is a valid names index.
	   */
	  int rNumber=0;
	  int razmer;
	  /**
	   * Number of verdict taps since the last new card; only a tap made while it is 0 is scored,
	   * so repeated taps on one card count once.
	   */
	  int flag=0;
      /**
       * vern and nevrn count correct and wrong verdicts; topl is an int copy of toplam, used only
       * for the "Всего" label.
       */
      int vern=0,nevrn=0,topl=0;
      /**
       * toplam is a float so that vern/toplam in the result handler divides in floating point
       * instead of truncating to 0.
       */
      float toplam=0,otvet=0, score=0;
      /**
       * Created in onCreate and released in onDestroy.
       */
      private TextToSpeech textToSpeech;
      View.OnClickListener checkBoxListener, NextQuote;
	   
	   // rus, names and cemyilmaz are parallel: transcription, Italian phrase, Russian translation
	   static final String []rus={"Че иль ваго’ н. э. ле’тто/иль ристора’нтэ?",
		        "До’вэ дэ’во камбиа’рэ ли’ниа?",
		        "Трэ’но дире’тто",
		        "А кэ стацио’ н. э. дэ’во ше’ндэрэ пер аррива’рэ а…?",
		        "Да куа’ле бина’рио па’ртэ иль трэ’но пер…?",
		        "Со’ло анд’ата",
		        "До’вэ бизо’нья тимбра’рэ и биలье’тти?".replace("ల", "л"),
		        "До’вэ ве’ндоно и билье’тти?",
		        "Пер фаво’рэ, ун билье’тто/ду’э билье’тти анда’та э рито’рно",
		        "Ферма’та",
		        "Бильеттери’я",
		        "Билье’тто",
		        "До’вэ ва куэ’сто трэ’но?",
		        "Кэ трэ’но дэ’во прэ’ндэрэ пер аррива’рэ а…?",
		        "А кэ о’ра па’ртэ иль трэ’но пер… /арри’ва иль трэ’но да…?",
		        "До’вэ э л ора’рио дэй трэ’ни ин партэ’нца/арри’во?",
		        "Ваго’ н. э./карро’цца",
		        "До’вэ э ла стацио’ н. э. ферровиа’рия?",
		        "Трэ’но",
		        "А сини’стра",
		        "Дри’тто",
		        "А дэ’стра",
		        "Си пуо' пага’рэ ин до’ллари?",
		        "Си фе’рми куи, пер фаво’рэ",
		        "Куа’нто ле дэ’во?",
		        "О фрэ’тта",
		        "Пью вело’че, пер фаво’рэ",
		        "Со’но ин рита’рдо",
		        "Ва’да сэ’мпрэ дири’тто",
		        "Джи’ри, а сини’стра/дэ’стра",
		        "Пу’о порта’рми, а куэ’сто индири’ццо?",
		        "Пу’о прэ’ндэрэ и мие’и бага’льи?",
		        "До’вэ си тро’ва ла ферма’та пью вичи’на дэль та’кси?",
		        "Э ли’беро?",
		        "Фра куа’нто тэ’мпо арри’ва иль та’кси?",
		        "Ми пуо' кьяма’рэ ун та’кси, пер фаво’рэ?",
		        "Та’кси",
		        "О бизо’ньо ди ун та’кси",
		        "Ла миа ма’ккина э ассикура’та кон…",
		        "О бизо’ньо ди ун мекка’нико",
		        "Куа’нто ко’ста ла рипарацио’ н. э. дэль, а’уто?",
		        "О аву’то ун инчидэ’нтэ",
		        "Иль пие’но",
		        "Ми контро’лли л о’льо/л, а’ккуа",
		        "До’вэ иль про’ссимо дистрибуто’рэ?",
		        "Си пуо' паркеджиа’рэ куи'?",
		        "Парке’джио, а пагаме’нто",
		        "Парке’джио ли’беро",
		        "А’уто",
		        "Карти’на страда’ле",
		        "Аэ’рэо",
		        "А куа’ле ферма’та?",
		        "Му’льта",
		        "До’вэ бизо’нья ше’ндэрэ?",
		        "До’вэ бизо’нья тимбра’рэ и билье’тти?",
		        "До’вэ си фе’рма л, а’утобус?",
		        "О’ньи куа’нто па’сса л, а’утобус?",
		        "Ферма’та",
		        "Билье’тто",
		        "До’вэ си ве’ндоно и билье’тти?",
		        "Трам",
		        "Минибу’с/пульми’но",
		        "Фи’лобус",
		        "А’утобус",
		        "Л ассикурацио’ н. э. ко’нтро иль фу’рто э инче’ндио",
		        "Л ассикурацио’ н. э.",
		        "…гра’ндэ",
		        "Километра’джьо иллимита’то",
		        "…а ба’ссо консу’мо ди карбура’нтэ",
		        "…пер ун мезе",
		        "…экономика",
		        "…пер трэ джо’рни",
		        "…пер уна сэттима’на",
		        "…пер ун джо’рно",
		        "Воррэ’й ноледжа’рэ ун аутомо’биле",
		        "А’уто",
		        "Аутомо’биле, а ноле’джьо"
       };
	   static final String []names = {"C' e' il vagone letto(il ristorante)?",
		        "Dove devo cambiare linea?",
		        "Treno diretto",
		        "A che stazione devo scendere per arrivare a…?",
		        "Da quale binario parte il treno per…?",
		        "Solo andata",
		        "Dove bisogna timbrare i biglietti?",
		        "Dove vendono i biglietti?",
		        "Per favore,un biglietto(due biglietti) andata e ritorno",
		        "Fermata",
		        "Biglietteria",
		        "Biglietto",
		        "Dove va questo treno?",
		        "Che treno devo prendere per arrivare a…?",
		        "A che ora parte il treno per… (arriva il treno da)…?",
		        "Dov' e' l’orario dei treni in partenza(arrivo)?",
		        "Vagone(carrozza)",
		        "Dov' e' la stazione ferroviaria?",
		        "Treno",
		        "A sinistra",
		        "Dritto",
		        "A destra",
		        "Si puo' pagare in dollari?",
		        "Si fermi qui, per favore",
		        "Quanto le devo?",
		        "Ho fretta",
		        "Piu veloce, per favore",
		        "Sono in ritardo",
		        "Vada sempre diritto",
		        "Giri a sinistra(destra)",
		        "Puo' portarmi a questo indirizzo?",
		        "Puo' prendere i miei bagagli?",
		        "Dove si trova la fermata piu' vicina del taxi?",
		        "E’libero?",
		        "Fra quanto tempo arriva il taxi?",
		        "Mi puo' chiamare un taxi, per favore?",
		        "Taxi",
		        "Ho bisogno di un taxi",
		        "La mia macchina e' assicurata con…",
		        "Ho bisogno di un meccanico",
		        "Quanto costa la riparazione dell’auto?",
		        "Ho avuto un incidente",
		        "Il pieno",
		        "Mi controlli l’olio(l’acqua)",
		        "Dov' e' il prossimo distributore?",
		        "Si puo' parcheggiare qui?",
		        "Parcheggio a pagamento", "Parcheggio libero",
		        "Auto",
		        "Cartina stradale",
		        "Aereo",
		        "A quale fermata?",
		        "Multa",
		        "Dove bisogna scendere?",
		        "Dove bisogna timbrare i biglietti?",
		        "Dove si ferma l’autobus?",
		        "Ogni quanto passa l’autobus?",
		        "Fermata",
		        "Biglietto",
		        "Dove si vendono i biglietti?",
		        "Tram",
		        "Minibus(pulmino)",
		        "Filobus",
		        "Autobus",
		        "L’assicurazione contro il furto e incendio",
		        "L’assicurazione",
		        "…grande",
		        "Chilometraggio illimitato",
		        "…a basso consumo di carburante",
		        "…per un mese",
		        "…economica",
		        "…per tre giorni",
		        "…per una settimana",
		        "…per un giorno",
		        "Vorrei noleggiare un’automobile",
		        "Auto", "Automobile a noleggio"
   };
	   /**
	    * Russian side of each card: the prompt when the checkbox is clear and the answer when it
	    * is checked.
	    */
	   static final String []cemyilmaz={"Есть ли спальный вагон/ресторан?",
			   "Где мне нужно сделать пересадку?",
			   "Прямой поезд",
			   "На какой станции мне нужно выйти, чтобы попасть в…?",
			   "С какого пути отправляется поезд на…?",
			   "Только туда",
			   "Где нужно компостировать билеты?",
			   "Где продаются билеты?",
			   "Пожалуйста, два билета/один билет туда и обратно",
			   "Остановка",
			   "Билетная касса",
			   "Билет",
			   "В каком направлении идёт этот поезд?",
			   "На какой поезд мне нужно сесть, чтобы доехать до…?",
			   "Когда отправляется поезд на…/прибывает поезд из…?",
			   "Где расписание отправления/прибытия поездов?",
			   "Вагон",
			   "Где железнодорожный вокзал?",
			   "Поезд",
			   "Налево",
			   "Прямо",
			   "Направо",
			   "Можно заплатить в долларах?",
			   "Здесь остановитесь, пожалуйста",
			   "Сколько я вам должен/должна?",
			   "Я тороплюсь",
			   "Быстрее, пожалуйста",
			   "Я опаздываю",
			   "Поезжайте прямо",
			   "Поверните налево/направо",
			   "Отвезите меня по этому адресу",
			   "Возьмите, пожалуйста мои вещи",
			   "Где находится ближайшая стоянка такси?",
			   "Вы свободны?",
			   "Через сколько времени приедет такси?",
			   "Вызовите, пожалуйста, такси",
			   "Такси",
			   "Мне необходимо такси",
			   "Мой автомобиль застрахован в…",
			   "Мне нужен механик",
			   "Сколько стоит ремонт автомобиля?",
			   "Я попал в аварию",
			   "Налейте полный бак",
			   "Проверьте уровень масла/уровень воды",
			   "Где находится ближайшая бензоколонка?",
			   "Здесь можно парковать машину?",
			   "Платная стоянка", "Бесплатная стоянка",
			   "Автомобиль",
			   "Дорожная карта",
			   "Самолёт",
			   "На какой остановке?",
			   "Штраф",
			   "Где нужно сойти?",
			   "Где нужно компостировать билеты?",
			   "Где останавливается автобус?",
			   "Как часто проезжает автобус?",
			   "Остановка",
			   "Билет",
			   "Где продаются билеты?",
			   "Трамвай",
			   "Микроавтобус",
			   "Троллейбус",
			   "Автобус",
			   "Страхование от угона и пожара",
			   "Страховка",
			   "…большой",
			   "Неограниченный пробег",
			   "…с экономным расходом горючего",
		       "…на месяц",
		       "…дешёвый",
		       "…на три дня",
		       "…на неделю",
		       "…на один день",
		       "Я хочу взять автомобиль на прокат",
		       "Автомобиль",
		       "Автомобиль на прокат"};



	/**
	 * Back opens MainActivity and then falls through to the default handling, so the usual back
	 * behaviour still runs after the new start; other keys go straight to the default.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

	    switch (keyCode) {

	    case KeyEvent.KEYCODE_BACK:
	        Intent i = new Intent(); 
			   i.setClass(getApplicationContext(), MainActivity.class);
			   startActivity(i);


	    }

	    return super.onKeyDown(keyCode, event);
	}

	   @Override
	  protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    // The cart layout supplies every view looked up below.
	    setContentView(R.layout.cart);

	    ImageButton RandomQuote=(ImageButton)findViewById(R.id.random);
	    ImageButton search=(ImageButton)findViewById(R.id.searchButton);
	    ImageButton next=(ImageButton)findViewById(R.id.next);
	    ImageButton BackQuote=(ImageButton)findViewById(R.id.back);
	    final TextView display = (TextView)findViewById(R.id.textView1);
	    final Button button1 = (Button)findViewById(R.id.sifat);
	    final TextView toplm=(TextView)findViewById(R.id.textView2);
	    final Button dogru=(Button)findViewById(R.id.dogru);
	    final Button sonuc=(Button)findViewById(R.id.result);
	    final Button yanlis=(Button)findViewById(R.id.yanlis);
	    textToSpeech=new TextToSpeech(this, this);
	   final CheckBox checkBox1 = (CheckBox)findViewById(R.id.checkBox1);

	    // Lets the long multi-line result text scroll inside the TextView instead of being cut
	    // off.
	    display.setMovementMethod(new ScrollingMovementMethod());
	    
	    Random numGen = new Random();
        // nextInt excludes its bound, so indices run from 0 to names.length-1.
        razmer=names.length;
       
        // Alpha 80 out of 255 leaves the button backgrounds roughly a third opaque.
        button1.getBackground().setAlpha(80);
        dogru.getBackground().setAlpha(80);
        sonuc.getBackground().setAlpha(80);
        yanlis.getBackground().setAlpha(80);
        
         // The first card is always shown in Russian, whatever the checkbox state, and rNumber
         // then steps past it to keep the one-past convention.
         rNumber=numGen.nextInt(razmer);
         display.setGravity(Gravity.CENTER_VERTICAL|Gravity.CENTER_HORIZONTAL);
         System.out.println(cemyilmaz.length);
         display.setText(cemyilmaz[rNumber]); 
         rNumber++;
         // Starts as "it" to match the unchecked state, in which the answer is the Italian side.
         checkBox1.setText("it");
         
         // The label names the language of the answer: checked shows an Italian prompt with a
         // Russian answer, so it reads "ru"; unchecked reads "it".
         checkBoxListener=new View.OnClickListener(){
        	
				@Override
				public void onClick(View v) {
					
					if(checkBox1.isChecked()){
						checkBox1.setText("ru");
					}else if(checkBox1.isChecked()==false){
						checkBox1.setText("it");
						
					}
					
				}
				        	 
         };
        // Opens Travel1; like the back and search buttons, it starts a new activity without
        // finishing this one here.
        NextQuote=new View.OnClickListener(){

			@Override
			public void onClick(View arg0) {
				{
					Intent i = new Intent(); 
					 i.setClass(getApplicationContext(), Travel1.class);
					 startActivity(i);
				}
				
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
				i.setClass(getApplicationContext(), Travel.class);
				startActivity(i);
				
			}
		});
		 
		
		
		// Example: on a fresh card with flag 0, one tap makes vern 1 and toplam 1 and shows
		// "Всего: 1". A second tap only raises flag to 2 and changes no count.
		dogru.setOnClickListener(new View.OnClickListener() {
			

			@Override
			public void onClick(View v) {
				if(flag==0)
				{
					vern+=1;
					toplam+=1;
					topl=(int)toplam;
					toplm.setText("Всего: "+topl);
					
				}
					flag++;
					
			
						
			}
		});
		
		// Mirrors the correct button but adds to nevrn; both share flag, so a card gets at most
		// one verdict of either kind.
		yanlis.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				if(flag==0)
				{
					nevrn+=1;
					toplam+=1;
					topl=(int)toplam;
					toplm.setText("Всего: "+topl);
					
				}
					flag++;
			
			
						
			}
		});
		
		sonuc.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
   						
						 // Example: 3 correct out of 4 gives 3/4.0*100 = 75.0, which falls in the
						 // 60–85 band, "Хороший". With no verdicts yet, 0/0f is NaN, every
						 // comparison is false and the display keeps the card.
						 otvet=vern/toplam*100;
						 if(otvet<20)
						 {display.setText("Верно: "+vern+"\nНеверно: "+nevrn+"\nРезультат: "+String.format("%.1f", otvet)+"% Верно"+"\nПлохой");}
						 // The bands overlap at 40, 60 and 85. Because the checks run in order and
						 // the later setText wins, exactly 40 gives "Средний", 60 gives "Хороший"
						 // and 85 gives "Отличный".
						 if (otvet>=20&&otvet<=40)
						 {display.setText("Верно: "+vern+"\nНеверно: "+nevrn+"\nРезультат: "+String.format("%.1f", otvet)+"% Верно"+"\nСлабый");}
						 if (otvet>=40&&otvet<=60)
					     {display.setText("Верно: "+vern+"\nНеверно: "+nevrn+"\nРезультат: "+String.format("%.1f", otvet)+"% Верно"+"\nСредний");}
						 if (otvet>=60&&otvet<=85)
						 {display.setText("Верно: "+vern+"\nНеверно: "+nevrn+"\nРезультат: "+String.format("%.1f", otvet)+"% Верно"+"\nХороший");}
						 if (otvet>=85&&otvet<=100)
						 {display.setText("Верно: "+vern+"\nНеверно: "+nevrn+"\nРезультат: "+String.format("%.1f", otvet)+"% Верно"+"\nОтличный");}
						
												
					}
			});
		
		
		
		
		
		RandomQuote.setOnClickListener(new View.OnClickListener() {							
			@Override
			public void  onClick(View v) {

				// Picks the next card and clears flag, so a verdict on this card can be scored
				// again.
				Random numGen = new Random();
				rNumber=numGen.nextInt(razmer);
				flag=0;
				
				if(checkBox1.isChecked()){	
					// Checked mode shows the Italian phrase over its transcription and speaks it
					// at once.
					display.setText(names[rNumber]+'\n'+rus[rNumber]); 
					rNumber++;
					// Resets the answer button so the previous card's answer is hidden.
					button1.setText("Ответ"); 
					textToSpeech.setSpeechRate(0.8f);
		    		// QUEUE_ADD places the phrase after anything still being spoken rather than
		    		// interrupting it; a rate of 0.8 is slower than the normal 1.0.
		    		textToSpeech.speak(names[rNumber-1], TextToSpeech.QUEUE_ADD, null);
				}else if(checkBox1.isChecked()==false){
					// Unchecked mode shows only the Russian translation, with no speech until the
					// answer is requested.
					display.setText(cemyilmaz[rNumber]);
					rNumber++;
					button1.setText("Ответ"); 
				}}
		} );
		

		 
		// Reveals the side opposite the prompt for index rNumber-1. The Italian phrase is spoken
		// in both modes, since the engine is set to Italian.
		button1.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
				   
			    	if(checkBox1.isChecked()){
			    		button1.setText(cemyilmaz[rNumber-1]);
			    		textToSpeech.setSpeechRate(0.8f);
					    textToSpeech.speak(names[rNumber-1], TextToSpeech.QUEUE_ADD, null);
			    	}else if(checkBox1.isChecked()==false){
			    		
			    	button1.setText(names[rNumber-1]+'\n'+rus[rNumber-1]); 
			    	textToSpeech.setSpeechRate(0.8f);
	    		    textToSpeech.speak(names[rNumber-1], TextToSpeech.QUEUE_ADD, null);
			    	}
					
				}
			});
		
		// The checkbox listener is attached last, after every view it reads has been set up.
		checkBox1.setOnClickListener(checkBoxListener);	
        
		
	  }
	
	@Override
	protected void onDestroy() {
		// Releases the speech engine's resources before the activity is torn down.
		textToSpeech.shutdown();
		super.onDestroy();
	}

	  @Override
	    public void onInit(int status) {
	 
	        if (status == TextToSpeech.SUCCESS) {
	            // Italian is chosen because names, the only text ever spoken, holds the Italian
	            // phrases.
	            int result = textToSpeech.setLanguage(Locale.ITALIAN);
	 
	            if (result == TextToSpeech.LANG_MISSING_DATA
	                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
	                // Missing or unsupported Italian data is only logged; the quiz keeps running
	                // and the speak calls are still made.
	                Log.e("error", "This Language is not supported");
	            } 
	        } else {
	            // Engine start-up failed; this is only logged, and the text side of the quiz still
	            // works.
	            Log.e("error", "Initilization Failed!");
	        }
	 
	    }
}
