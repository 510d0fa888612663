/*
 * Runs an Italian numbers flashcard screen with Russian prompts. The arrays names, rus and
 * cemyilmaz are read at the same index, so each index is one card: the Italian word, its
 * Russian-letter transcription, and the digits or Russian ordinal. A random index picks the card.
 * The checkbox decides which side is shown and which side the answer button reveals, and the
 * Italian word is spoken through TextToSpeech, whose language is set in onInit. The correct and
 * wrong buttons count one grade per card, and the result button turns the counts into a percentage
 * and a rating.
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

public class Numbers2 extends Activity implements TextToSpeech.OnInitListener{
    View.OnClickListener NextQuote;
	/**
	 * Holds one past the index of the card on screen, because it is incremented right after each
	 * pick; readers use rNumber-1.
	 */
	int rNumber=0;
	View.OnClickListener checkBoxListener;
	/**
	 * Taken from names.length and used as the bound for every random pick, so rus and cemyilmaz
	 * must be at least this long and stay in the same order.
	 */
	int razmer;
	/**
	 * Counts grading clicks since the last random card; only a click made while it is 0 changes
	 * the tallies.
	 */
	int flag=0;
	int vern=0;
	int nevrn=0;
	int topl=0;
	/**
	 * Kept as a float so vern/toplam divides as a float when the result is computed; topl is its
	 * integer copy for the label.
	 */
	float toplam=0;
	float otvet=0;
	float score=0;	
	private TextToSpeech textToSpeech;

	@Override	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Opens MainActivity on back, then still passes the key event on to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK){
			Intent i = new Intent();
			i.setClass(getApplicationContext(), MainActivity.class);
			startActivity(i);
		}
		return super.onKeyDown(keyCode, event);

	}
	
	/**
	 * Russian-letter transcription of each Italian word in names, at the same position.
	 */
	static final String[] rus = { 
			"уно", "дуэ", "тре", "куатро", "чинкуэ", "сей", "сетте", "отто", "нове", "дьечи", "ундичи", "додичи", "тредичи", "куаттордичи", "куиндичи",
			"седичи", "дичассетте", "дичотто", "дичаннове", "венти", "вентуно", "вентидуэ", "вентитре", "вентикуатро", "вентичинкуэ", "вентизей",
			"вентизетте", "вентотто", "вентинове", "трента", "трентуно", "куаранта", "чинкуанта", "сессанта", "сеттанта", "оттанта", "нованта",
			"ченто", "чентоуно", "чентодуэ", "чентотрента", "дуэченто", "треченто", "треченточинкуантазетте", "милле", "миллеуно", "миллеченто",
			"дуэмила", "вентимила", "чентомила", "ун милионе", "ун мильярдо",	"примо", "секондо", "терцо", "куарто", "куинто",
			"сесто", "сеттимо", "оттаво", "ноно", "дечимо", "ундичезимо", "додичезимо", "тредичезимо", "куаттордичезимо", "куиндичезимо", 
			"седичезимо", "дичассеттезимо", "дичоттезимо", "дичанновезимо", "вентезимо"
	
	};
	
	static final String[] names = { 
			"uno", "due", "tre", "quattro", "cinque", "sei", "sette", "otto", "nove", "dieci", "undici", "dodici", "tredici",
			"quattordici", "quindici",
			"sedici", "diciassette", "diciotto", "diciannove", "venti", "ventuno", "ventidue", "ventitré", 
			"ventiquattro", "venticinque", "ventisei",
			"ventisette", "ventotto", "ventinove", "trenta", "trentuno", "quaranta", "cinquanta", "sessanta", "settanta",
			"ottanta", "novanta",
			"cento", "centouno", "centodue", "centotrenta", "duecento", "trecento", "trecentocinquantasette", "mille",
			"milleuno", "millecento",
			"duemila", "ventimila", "centomila", "un milione", "un miliardo", "primo", "secondo", "terzo", "quarto", "quinto",
			"sesto", "settimo", "ottavo",
			"nono", "decimo", "undicesimo", "dodicesimo", "tredicesimo", "quattordicesimo", "quindicesimo", "sedicesimo",
			"diciassettesimo", "diciottesimo", "diciannovesimo", "ventesimo"};
	
	/**
	 * Digits, with dots as thousands separators, for the cardinal entries and Russian ordinal
	 * words for the ordinal entries; this is the side shown in unchecked mode.
	 */
	static final String[] cemyilmaz = { 
			"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13",
			"14", "15",
			"16", "17", "18", "19", "20", "21", "22", "23", 
			"24", "25", "26",
			"27", "28", "29", "30", "31", "40", "50", "60", "70", "80", "90",
			"100", "101", "102", "130", "200", "300", "357", "1.000",
			"1.001", "1.100",
			"2.000", "20.000", "100.000", "1.000.000", "1.000.000.000", "Первый", "Второй", "Третий", "Четвертый", 
			"Пятый", "Шестой", "Седьмой", "Восьмой",
			"Девятый", "Десятый", "Одиннадцатый", "Двенадцатый", "Тринадцатый", "Четырнадцатый", "Пятнадцатый", "Шестнадцатый",
			"Семнадцатый", "Восемнадцатый", "Девятнадцатый", "Двадцатый"};
	  
			
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cart);
		ImageButton RandomQuote = (ImageButton) findViewById(R.id.random);
	    ImageButton search = (ImageButton) findViewById(R.id.searchButton);
	    ImageButton next = (ImageButton)findViewById(R.id.next);
	    ImageButton BackQuote = (ImageButton)findViewById(R.id.back);
	    final TextView display = (TextView) findViewById(R.id.textView1);
	    final Button button1 = (Button) findViewById(R.id.sifat);
	    final TextView toplm = (TextView) findViewById(R.id.textView2);
	    final Button dogru = (Button) findViewById(R.id.dogru);
	    final Button sonuc = (Button) findViewById(R.id.result);
	    final Button yanlis = (Button) findViewById(R.id.yanlis);
	    // Passing this as the listener means onInit runs later, once the engine is ready, and the
	    // Italian language is set there.
	    textToSpeech = new TextToSpeech(this, this);
	    final CheckBox checkBox1 = (CheckBox) findViewById(R.id.checkBox1);
	    display.setMovementMethod(new ScrollingMovementMethod());
	    Random numGen = new Random();
	    razmer=names.length;
	    //----------- semi-transparent button backgrounds -------------------------------------------------
	    button1.getBackground().setAlpha(80);
	    dogru.getBackground().setAlpha(80); 
	    sonuc.getBackground().setAlpha(80);
	    yanlis.getBackground().setAlpha(80); 
	  //--------------------------------------------------------------------------------------------------
	    //---show a random first item----
	    rNumber = numGen.nextInt(razmer);
	    display.setGravity(Gravity.CENTER);
	    System.out.println(cemyilmaz.length);
	    // The first card always shows the digit side. For example, a pick of 4 displays "5", and
	    // rNumber becomes 5, so the answer button reads names[4], "cinque".
	    display.setText(cemyilmaz[rNumber]);
	    rNumber++;
    	// The label starts as "it" to match the unchecked state; the listener only keeps the label
    	// in sync, and the mode itself is read from isChecked at each click.
    	checkBox1.setText("it");
    checkBoxListener = new View.OnClickListener() {
    	    public void onClick(View v) {
    		//------------- When Checkbox is checked the label shows "ru" ---------
    		if (checkBox1.isChecked()) {
				 checkBox1.setText("ru"); 
    		}
    		
    		//---------------------------------------------------------------------
    		//------------- When Checkbox is unchecked the label shows "it" -------
			if (!checkBox1.isChecked()) {
				 checkBox1.setText("it");
			}
			//---------------------------------------------------------------------
		}
    	};
    	//---------------------------------------------------------------------------
    	//---button for opening the next numbers screen---
    	NextQuote = new View.OnClickListener() {
    		public void onClick(View v) {
    			Intent i = new Intent();
    			i.setClass(getApplicationContext(), Numbers1.class);
    			startActivity(i);
    		}
    	}; 
    	next.setOnClickListener(NextQuote); 
    	
    search.setOnClickListener(new View.OnClickListener() {
        
    	public void onClick(View v) {
    	 Intent i = new Intent();
         i.setClass(getApplicationContext(), SearchActivity.class);
         startActivity(i);
        }
    }); 
    
	 BackQuote.setOnClickListener(new View.OnClickListener() {
      
    	public void onClick(View v) {
    	 Intent i = new Intent();
    	 i.setClass(getApplicationContext(), Numbers.class);
         startActivity(i);
        }
    }); 
	 dogru.setOnClickListener(new View.OnClickListener() {
      
    	public void onClick(View v) {
    	 // flag starts at 0, so the first card can be graded before any random click; later clicks
    	 // on either grading button only raise flag.
    	 if (flag==0) 
    		 {
    		   vern=vern+1;
    		   toplam=toplam+1;
    		   topl=(int)toplam;
    		   toplm.setText("Всего: " + topl); 
    		   
    		 }
    	 flag=flag+1;
        }
    }); 
	 
	 yanlis.setOnClickListener(new View.OnClickListener() {
	      
	    	public void onClick(View v) {
	    	 if (flag==0) 
	    		 {
	    		   nevrn=nevrn+1;
	    		   toplam=toplam+1;
	    		   topl=(int)toplam;
	    		   toplm.setText("Всего: " + topl); 
	    		   
	    		 }
	    	 flag=flag+1;
	        }
	    });
	 
	 sonuc.setOnClickListener(new View.OnClickListener() {
	      
	    	public void onClick(View v) {
	    			 // With 3 correct out of 4, this gives 3/4.0*100 = 75.0, which falls in the
	    			 // "Хороший" range. With no grades toplam is 0, 0/0 gives NaN, no branch
	    			 // matches, and the display stays as it was.
	    			 otvet=vern/toplam*100;
	 	    		 if ((otvet<20))
	 	    		 {
	 	    		  display.setText("Верно: " + vern + "\nНеверно: " + nevrn + "\nРезультат: " + String.format("%.1f",otvet)  + "% Верно" + "\n" + "Плохой");
	 	    		 }
	 	    		 
	 	    		// The branches are separate ifs with shared edges, so the last match wins:
	 	    		// exactly 40 passes both this test and the next, and ends as "Средний".
	 	    		if ((otvet>=20) && (otvet<=40))
		    		 {
		    		  display.setText("Верно: " + vern + "\nНеверно: " + nevrn + "\nРезультат: " + String.format("%.1f",otvet) + "% Верно" + "\n" + "Слабый");
		    		 }
	 	    		
	 	    		if ((otvet>=40) && (otvet<=60))
		    		 {
		    		  display.setText("Верно: " + vern + "\nНеверно: " + nevrn + "\nРезультат: " + String.format("%.1f",otvet) + "% Верно" + "\n" + "Средний");
		    		 }
	 	    		
	 	    		if ((otvet>=60) && (otvet<=85))
		    		 {
		    		  display.setText("Верно: " + vern + "\nНеверно: " + nevrn + "\nРезультат: " + String.format("%.1f",otvet) + "% Верно" + "\n" + "Хороший");
		    		 }
	 	    		
	 	    		if ((otvet>=85) && (otvet<=100))
		    		 {
		    		  display.setText("Верно: " + vern + "\nНеверно: " + nevrn + "\nРезультат: " + String.format("%.1f",otvet) + "% Верно" + "\n" + "Отличный");
		    		 }
	        }
	    });          
    //--------------------------------------------------------------------
    RandomQuote.setOnClickListener(new View.OnClickListener() {
        
    	public void onClick(View v) {
    	   Random numGen = new Random();
           // Each new card resets flag so it can be graded once; the same index may be picked
           // again.
           rNumber = numGen.nextInt(razmer);
           flag=0;
           // Checked mode shows the Italian word with its transcription and speaks it; unchecked
           // mode shows only the digit or ordinal side, silently.
           if (checkBox1.isChecked()) {
    	        display.setText(names[rNumber] + '\n' +rus[rNumber]);
    	        rNumber++;
    	        button1.setText("Ответ");
    	        textToSpeech.setSpeechRate(0.8f);
				// Reads rNumber-1 because of the increment above. QUEUE_ADD plays after any speech
				// already queued instead of cutting it off.
				textToSpeech.speak(names[rNumber-1], TextToSpeech.QUEUE_ADD, null);
    	   		 }
    	   	 else if (!checkBox1.isChecked())
    	   		 {
    	   		 display.setText(cemyilmaz[rNumber]);
    	        rNumber++;
    	        button1.setText("Ответ");
    	        }
        }
    }); 
    //--------------------------------------------------------------------
    button1.setOnClickListener(new View.OnClickListener() {
        
    	public void onClick(View v) {
    	 // Reveals the side that was not shown: the digits or ordinal in checked mode, and the
    	 // Italian word with its transcription in unchecked mode. Both modes speak the Italian
    	 // word.
    	 if (checkBox1.isChecked()) {
    	 button1.setText(cemyilmaz[rNumber - 1]);
    	 textToSpeech.setSpeechRate(0.8f);
				textToSpeech.speak(names[rNumber-1], TextToSpeech.QUEUE_ADD, null); 
    	 }
    	 else if (!checkBox1.isChecked()) {
    		 button1.setText(names[rNumber-1]+'\n'+rus[rNumber-1]);
    		 textToSpeech.setSpeechRate(0.8f);
				textToSpeech.speak(names[rNumber-1], TextToSpeech.QUEUE_ADD, null);
    	 }
        }
    }); 
    // Attached last; the other listeners read checkBox1 directly, not this handler's state.
    checkBox1.setOnClickListener(checkBoxListener);
   }

	@Override
	protected void onDestroy() {
		// Releases the speech engine bound in onCreate before the activity goes away.
		textToSpeech.shutdown();
		super.onDestroy();
	}

	@Override
	public void onInit(int status) {
		if (status == TextToSpeech.SUCCESS) {

			// Italian matches the words in names. A missing or unsupported language is only
			// logged, and the speak calls still run.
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
