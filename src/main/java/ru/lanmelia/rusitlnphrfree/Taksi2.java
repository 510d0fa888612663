/*
 * Runs a flashcard quiz over Italian travel and taxi phrases with Russian translations. Each tap
 * on the random button picks an entry from three parallel phrase arrays and shows one side,
 * Russian or Italian with a Cyrillic transliteration, depending on the checkbox. The answer button
 * shows the other side, and text-to-speech reads the Italian phrase aloud. The user grades
 * themselves with the correct and wrong buttons, and the result button turns the tallies into a
 * percentage and a verbal grade. All click listeners share state through the fields quoteIndex,
 * answered and the counters, so a phrase must be picked before its answer or grade applies.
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

public class Taksi2 extends Activity implements TextToSpeech.OnInitListener 
{
	/**
	 * Set in onCreate to the length of italianText and used as the exclusive bound for every
	 * random pick.
	 */
	int quoteCount;
	OnClickListener nextQuoteListener;
	/**
	 * Holds one past the entry on screen, because each pick calls nextInt and then increments. A
	 * draw of 0..60 leaves it at 1..61, and the answer handler reads quoteIndex-1.
	 */
	int quoteIndex=0;
	/**
	 * Counts grade taps since the last random pick. Only a tap made while it is 0 is tallied, so
	 * repeated taps on the same phrase do not inflate the score.
	 */
	int answered=0;
	int correctCount=0;
	int wrongCount=0;
	int totalShown=0;
	/**
	 * Kept as a float so that correctCount/totalFloat in the result handler is float division
	 * rather than integer division. totalShown is its int copy for the label.
	 */
	float totalFloat=0;
	float percent = 0f;
	float score=0;
	private TextToSpeech textToSpeech;
	Button.OnClickListener checkBoxListener;
	
	/**
	 * Entry i of this array, transliterations and russianText is the same phrase in Italian,
	 * Cyrillic transliteration and Russian. The handlers use one index across all three arrays, so
	 * any insertion or reordering must be made in each of them.
	 */
	static final String [] italianText = {
			"Salve! Vorrei prenotare un taxi", 
			"Salve! A che ora Le serve la macchina? ",
			"Circa tra un ora",
			"Perfetto! Lei dove si trova e dove vuole andare, signore?",
			"Benissimo! Allora tra un ora il taxi sar\u00e0 da Lei",
			"Molto bene! Grazie!",
			"Prego! Buon viaggio! Ciao!",
			"Siamo arrivati!",
			"Bene! Quanto viene? ",
			"45 euro. Questo è un prezzo fisso", 
			"Ecco tenga! ",
			"Grazie! Arrivederla!",
			"Arrivederla!",
			"la strada",
			"la via",
			"il corso",
			"il viale",
			"il vicolo",
			"il municipio",
			"la chiesa",
			"la scuola",
			"il pullman",
			"l'autista",
			"il sedile inclinabile",
			"Non si deve parlare all'autista",
			"l'aereo",
			"la carta d'imbarco",
			"il volo numero ...",
			"allacciare le cinture",
			"vietato fumare",
			"decollare",
			"atterrare",
			"il bagaglio a mano",
			"fare il pieno",
			"guidare",
			"parcheggiare",
			"sorpassare",
			"il divieto di sosta",
			"la multa",
			"la benzina",
			"il guasto",
			"la patenta",
			"la freccia",
			"il baule",
			"i fari",
			"la ruota di scorta",
			"il semaforo",
			"la strada",
			"l'incrocio",
			"la rotonda",
			"il senso unico",
			"a destra",
			"a sinistra",
			"davanti",
			"di fianco",
			"di fronte",
			"dietro",
			"prima",
			"dopo",
			"dritto(diritto)",
			"fuori"
	
	};
	static final String [] transliterations= {
			"Сальве! Воррей пренотаре ун такси",
			"Сальве! А ке Ора Ле серве ла маккина? ",
			"Чирка тра ун Ора",
			"Перфетто! Лей дове си трова э дове вуоле андаре, синьоре?",
			"Бениссимо! Аллора тра ун Ора иль такси сара да Лей",
			"Мольто бене! Грацие!",
			"Прего! Буон вьяджо! Чао!",
			"Сьямо арривати!",
			"Бене! Куанто вьене? ",
			"45 эуро. Куэсто э ун преццо фиссо",
			"Экко тенга! ",
			"Грацие! Арриведерла!",
			"Арриведерла!",
			"ла страда",
			"ла виа",
			"иль корсо",
			"иль виале",
			"иль виколо",
			"иль муничипио",
			"ла кьеза",
			"ла скуола",
			"иль пулльман",
			"ль'аутиста",
			"иль седиле инклинабиле",
			"Нон си деве парларе алль'аутиста",
			"ль'аэрео",
			"ла карта д'имбарко",
			"иль воло нумеро ...",
			"аллаччаре ле чинтуре",
			"вьетато фумаре",
			"деколларе",
			"аттеррарe",
			"иль багальо а мано",
			"фаре иль пьено",
			"гуидаре",
			"паркеджаре",
			"сорпассаре",
			"иль дивьето ди соста",
			"ла мульта",
			"ла бенцина",
			"иль гуасто",
			"ла патента",
			"ла фречча",
			"иль бауле",
			"и фари",
			"ла руота ди скорта",
			"иль семафоро",
			"ла страда",
			"ль'инкрочо",
			"ла ротонда",
			"иль сенсо унико",
			"а дестра",
			"а синистра",
			"даванти",
			"ди фьянко",
			"ди фронте",
			"дьетро",
			"прима",
			"допо",
			"дритто/диритто",
			"фуори"
	};
	static final String [] russianText= {
			"Здравствуйте! Я бы хотел заказать такси",
			"Здравствуйте! В какое время Вам требуется машина?",
			"Примерно через час",
			"Отлично! Вы где находитесь и куда хотите поехать, синьор?",
			"Прекрасно! Тогда через час такси будет у Вас.",
			"Очень хорошо! Спасибо!",
			"Пожалуйста! Хорошей поездки! До свидания!",
			"Мы приехали!",
			"Хорошо! Сколько выходит? (сколько стоит)",
			"45 евро. Это фиксированная цена\t",
			"Вот возьмите!",
			"Спасибо! До свидания!", 
			"До свидания! ",
			"Дорога",
			"Улица",
			"Проспект",
			"Бульвар, проспект",
			"Переулок",
			"Муниципалитет, ратуша",
			"Церковь",
			"Школа",
			"Пульман",
			"Водитель",
			"Сиденье регулируемое ",
			"С водителем не разговаривать",
			"Самолет",
			"Посадочный талон",
			"Рейс номер...",
			"Пристегнуть ремень безопасности",
			"Не курить",
			"Взлетать",
			"Приземляться",
			"Ручная кладь",
			"залить полный бак",
			"вести машину",
			"парковаться",
			"обгонять",
			"стоянка запрещена",
			"штраф",
			"бензин",
			"поломка",
			"водительские права",
			"стрелка (указатель)",
			"кофр",
			"фары",
			"запасное колесо",
			"светофор",
			"дорога",
			"перекресток",
			"круг",
			"одностороннее движение",
			"направо",
			"налево",
			"спереди",
			"сбоку",
			"напротив",
			"за",
			"до",
			"после",
			"прямо",
			"снаружи"
	};

	 protected void onCreate(Bundle savedInstanceState) 
	 {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cart); 
		
		final ImageButton randomQuote = (ImageButton) findViewById(R.id.random);
		final ImageButton search = (ImageButton) findViewById(R.id.searchButton);
		final ImageButton next = (ImageButton) findViewById(R.id.next);	
		final ImageButton backQuote = (ImageButton) findViewById(R.id.back);
		final TextView display = (TextView) findViewById(R.id.textView1); 
		final Button answerButton = (Button) findViewById(R.id.sifat);
		final TextView totalView = (TextView) findViewById(R.id.textView2);
		final Button correctButton = (Button) findViewById(R.id.dogru);
		final Button resultButton = (Button) findViewById(R.id.result);
		final Button wrongButton = (Button) findViewById(R.id.yanlis);
		// onInit is called later through this activity as listener, and it selects the Italian
		// voice there.
		textToSpeech = new TextToSpeech(this, this);
		final CheckBox checkBox = (CheckBox) findViewById(R.id.checkBox1);
		
		
	
		display.setMovementMethod(new ScrollingMovementMethod());
		Random random = new Random();
		quoteCount= italianText.length;
		// Drawable alpha runs from 0 to 255, so 80 makes these button backgrounds translucent.
		answerButton.getBackground().setAlpha(80);
		correctButton.getBackground().setAlpha(80);
		resultButton.getBackground().setAlpha(80);
		wrongButton.getBackground().setAlpha(80);
		// Shows a first Russian phrase and advances the index to keep the one-past rule, so the
		// answer button works before the random button is ever pressed.
		quoteIndex= random.nextInt(quoteCount);
        display.setGravity(Gravity.CENTER);
        System.out.println(russianText.length);
        display.setText(russianText[quoteIndex]); 
        quoteIndex++;
        checkBox.setText("it");
        
        
        // Only relabels the checkbox: checked reads "ru" and means Italian is shown with Russian
        // as the answer. The card on screen is not redrawn; the new mode applies from the next
        // random or answer tap.
        checkBoxListener = new OnClickListener () 
        {  
        	public void onClick(View v) 
        	{  
        		 	if(checkBox.isChecked()) 
        		 	{  
        		 		checkBox.setText("ru");
        		 		  
        		 	 } 
        		 	else if (!checkBox.isChecked()) 
        		 	 { 
        		 		checkBox.setText("it");
        		 		} 
        		 	
        		 	 }
        };
        
        
        
	    
        // Opens Taksi1 rather than changing the phrase.
        nextQuoteListener = new OnClickListener ()
        {
        	public void onClick(View v) 
        	{
            	Intent intent = new Intent();
            	intent.setClass(getApplicationContext(), Taksi1.class);
            	startActivity(intent);
        	}
        
		};
		
        
		
		next.setOnClickListener(nextQuoteListener);
		
		search.setOnClickListener(new OnClickListener ()
        {
        	public void onClick(View v) 
        	{
            	Intent intent = new Intent();
            	intent.setClass(getApplicationContext(), SearchActivity.class);
            	startActivity(intent);
            	
        	}
        
		});
		
		
		
		backQuote.setOnClickListener(new OnClickListener ()
        {
        	public void onClick(View v) 
        	{
            	Intent intent = new Intent();
            	intent.setClass(getApplicationContext(), Taksi.class);
            	startActivity(intent);
        	}
        
		});
		
				    
		correctButton.setOnClickListener(new OnClickListener ()
        {
        	public void onClick(View v) 
        	{
        		// The correct and wrong buttons share the answered gate and both increment it.
        		// Tapping correct then wrong on one phrase therefore counts only the correct tap,
        		// until the next random pick resets the gate.
        		if(answered==0)
           		{
           			correctCount++;
           			totalFloat=totalFloat+1;
           			totalShown =(int)totalFloat;
           			totalView.setText("Всего: "+totalShown);    			
           		}
        			answered++;	
        	}
        
		});
		
		
		wrongButton.setOnClickListener(new OnClickListener ()
        {
        	public void onClick(View v) 
        	{
        		if(answered==0)
           		{
           			wrongCount++;
           			totalFloat=totalFloat+1;
           			totalShown =(int)totalFloat;
           			totalView.setText("Всего: "+totalShown);    			
           		}
        		answered++;
        	}
			
		});
		
			
		
		resultButton.setOnClickListener(new OnClickListener ()
        {
        	
        	public void onClick(View v) 
        	{
        			// Dividing an int by a float gives a float. For example, 3 correct of 4 gives
        			// 75.0, which falls in the 60 to 85 range and shows "Хороший". Before anything
        			// is graded, 0/0f is NaN, no range matches, and the display is left as it was.
        			percent = correctCount/totalFloat*100;
	       			
	       			if(percent<20)
	       			{
	       				display.setText("Верно: "+correctCount+"\n"+"Неверно: "+wrongCount+"\n"+
	       				"Результат: "+(String.format("%.1f",percent))+"% "+"Верно"+"\n"+"Плохой");
	       			}
	       			// Neighbouring ranges share their boundary values, so a percentage matching
	       			// two blocks keeps the text of the later block. Exactly 40 ends as "Средний",
	       			// 60 as "Хороший" and 85 as "Отличный".
	       			if(percent>=20 && percent<=40 )
	       			{
	       				display.setText("Верно: "+correctCount+"\n"+"Неверно: "+wrongCount+"\n"+
	       	       				"Результат: "+(String.format("%.1f",percent))+"% "+"Верно"+"\n"+"Слабый");
	       			}
	       			if(percent>=40 && percent<=60)
	       			{
	       				display.setText("Верно: "+correctCount+"\n"+"Неверно: "+wrongCount+"\n"+
	       	       				"Результат: "+(String.format("%.1f",percent))+"% "+"Верно"+"\n"+"Средний");
	       			}
	       			if(percent>=60 && percent<=85)
	       			{
	       				display.setText("Верно: "+correctCount+"\n"+"Неверно: "+wrongCount+"\n"+
	       	       				"Результат: "+(String.format("%.1f",percent))+"% "+"Верно"+"\n"+"Хороший");
	       			}
	       			if(percent>=85 && percent<=100)
	       			{
	       			    display.setText("Верно: "+correctCount+"\n"+"Неверно: "+wrongCount+"\n"+
	       	       			"Результат: "+(String.format("%.1f",percent))+"% "+"Верно"+"\n"+"Отличный");
	       				
	       			}
        	}
		});
		
		
		
		randomQuote.setOnClickListener(new OnClickListener ()
        {
        	public void onClick(View v) 
        	{
        		Random random = new Random();
        		// A new pick clears answered so the next grade tap counts. Consecutive picks can
        		// land on the same phrase.
        		quoteIndex= random.nextInt(quoteCount);
        		answered=0;
        		if(checkBox.isChecked())
        		{  
        		 display.setText(italianText[quoteIndex]+'\n'+transliterations[quoteIndex]);
        		 quoteIndex++;
         		 answerButton.setText("Ответ");
         		// A rate of 0.8 is slower than the normal 1.0. QUEUE_ADD appends the phrase after
         		// any speech still playing, so quick taps queue up rather than cut each other off.
         		textToSpeech.setSpeechRate(0.8f);
         		// quoteIndex has already been incremented, so the phrase just displayed is at
         		// quoteIndex-1.
         		String s=italianText[quoteIndex-1];
         		textToSpeech.speak(s, TextToSpeech.QUEUE_ADD, null); 
        		}
        		else if (!checkBox.isChecked())
        		{  
        		display.setText(russianText[quoteIndex]);
        		quoteIndex++;
         		answerButton.setText("Ответ");
        		}
        	}
		});
		

	
		
		answerButton.setOnClickListener(new OnClickListener ()
        {   
			public void onClick(View v) 
			{
				// Shows the side that the random pick did not show: checked mode displayed
				// Italian, so the answer is Russian, and the reverse when unchecked. Both branches
				// speak the Italian phrase.
				if(checkBox.isChecked())
        		{
				answerButton.setText(russianText[quoteIndex-1]);
				textToSpeech.setSpeechRate(0.8f);
				String s=italianText[quoteIndex-1];
         		textToSpeech.speak(s, TextToSpeech.QUEUE_ADD, null); 
        		}
				else if (!checkBox.isChecked())
        		{
			 	answerButton.setText(italianText[quoteIndex-1]+'\n'+transliterations[quoteIndex-1]);
			 	textToSpeech.setSpeechRate(0.8f);
			 	String s=italianText[quoteIndex-1];
			    textToSpeech.speak(s, TextToSpeech.QUEUE_ADD, null); 
        		}
			 }
		});
		
		checkBox.setOnClickListener(checkBoxListener);
		
		
	 }
	 @Override
	    public boolean onKeyDown(int keyCode, KeyEvent event) {
	        
	        // Opens MainActivity on the back key, then still returns the superclass result so the
	        // default back handling also runs.
	        if (keyCode == KeyEvent.KEYCODE_BACK) {
	            Intent intent = new Intent();
	            intent.setClass(getApplicationContext(), MainActivity.class);
	            startActivity(intent);
	        }
	            return super.onKeyDown(keyCode, event);
	    }


//TTS
	

	@Override
	protected void onDestroy() {
		// Releases the speech engine that onCreate bound, before the activity itself is destroyed.
		textToSpeech.shutdown();
		super.onDestroy();
	}

	public void onInit(int status)
	{
		if (status == TextToSpeech.SUCCESS) 
		{
			// The language result is only logged when the data is missing or the language is not
			// supported. Later speak calls are made either way.
			int result = textToSpeech.setLanguage(Locale.ITALIAN);
	           
			if (result == TextToSpeech.LANG_MISSING_DATA
                   || result == TextToSpeech.LANG_NOT_SUPPORTED) 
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
