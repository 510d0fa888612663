/*
 * Runs a flashcard drill of telephone phrases held in three parallel arrays: a Cyrillic
 * transliteration, the Italian original and a Russian translation. A random card is shown, and the
 * answer button reveals the other side while the TextToSpeech engine reads the Italian aloud. The
 * user grades each card as right or wrong, and the result button turns the counts into a
 * percentage and a rating. The click handlers share rNumber, kept one past the shown index, and
 * flag, which limits grading to once per card. Image buttons open neighbouring screens, and onInit
 * sets the speech language once the engine is ready.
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

public class Telefon2 extends Activity implements TextToSpeech.OnInitListener
{
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Key code 4 is the Android back key: it opens MainActivity, and the event still reaches
		// the superclass so default back handling runs too.
		if (keyCode==4)
		{
		Intent i=new Intent();
		i.setClass(getApplicationContext(), MainActivity.class);
		startActivity(i);
		} 
		return super.onKeyDown(keyCode, event);
	}
	
    /**
     * Assigned in onCreate and attached to the checkbox at the end of it.
     */
    OnClickListener checkBoxListener;
    private TextToSpeech textToSpeech;
    OnClickListener NextQuote;
    /**
     * Holds the drawn index plus one, so handlers that reveal or speak the current card read index
     * rNumber-1.
     */
    int rNumber = 0;
    int razmer;
    /**
     * Zero means the current card is not yet graded; the grade buttons raise it and drawing a new
     * card resets it to 0.
     */
    int flag = 0;
    int vern = 0;
    int nevrn = 0;
    int topl = 0;     
    /**
     * Running count of graded cards, kept as a float so the percentage division is not integer
     * division.
     */
    float toplam = 0;
    float otvet = 0;
    float score = 0;
    
    /**
     * The three arrays are read with one shared index, so all must keep the same length (14 here)
     * and order; razmer is taken from names alone.
     */
    static final String rus[] =
        {"Пронто ?",
         "Парла Луиза !",
         "Воррей парларе кон ...",
         "Рести ин линеа !",
         "Ла суа линеа э оккупата !",
         "Пуо рикьямаре фра ун'Ора ?",
         "А сбальято нумеро !",
         "Иль мио нумеро э ...",
         "ла карта телефоника",
         "ла телефоната",
         "иль кольпо ди телефоно",
         "черкаре ун нумеро",
         "стаккаре",
         "рьяттакаре"};
    static final String names[] =
        {"Pronto ?", "Parla Luisa !", "Vorrei parlare con ...", "Resti in linea !", "La sua linea è occupata !", "Puo richiamare fra un'ora ?", 
    	 "Ha sbagliato numero !", "Il mio numero è ...", "la carta telefonica", "la telefonata", "il colpo di telefono", "cercare un numero","staccare", 
    	 "riattacare"};
    
    static final String cemyilmaz[] =
        {"Алло ?",
    	 "Говорит Луиза!",
         "Я хотела бы поговорить с ...",
         "Оставайтесь на линии !",
         "Его линия занята !",              
         "Вы могли бы перезвонить через час?",
         "Вы ошиблись номером!",
         "Мой номер ...",
         "Телефонная карта",
         "Телефонный звонок",
         "Телефонный звонок",
         "Искать номер",
         "Разъединить",
         "Повесть трубку"};
    

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.cart);
        
        ImageButton RandomQuote = (ImageButton) findViewById(R.id.random);
     	ImageButton search = (ImageButton) findViewById(R.id.searchButton);
        ImageButton next = (ImageButton) findViewById(R.id.next);
        ImageButton BackQuote= (ImageButton) findViewById(R.id.back);
        final TextView display = (TextView) findViewById(R.id.textView1);
        final Button button1 = (Button) findViewById(R.id.sifat);
        final TextView toplm = (TextView) findViewById(R.id.textView2);
        final Button dogru = (Button) findViewById(R.id.dogru);
        Button sonuc = (Button) findViewById(R.id.result);
        Button yanlis = (Button) findViewById(R.id.yanlis);
        
        textToSpeech = new TextToSpeech(this, this);
    	 final CheckBox checkBox1 = (CheckBox) findViewById(R.id.checkBox1);
         display.setMovementMethod(new ScrollingMovementMethod());
        final Random numGen = new Random();
        razmer = names.length;
        button1.getBackground().setAlpha(80);
        dogru.getBackground().setAlpha(80);
        sonuc.getBackground().setAlpha(80);
        yanlis.getBackground().setAlpha(80);
        // nextInt(14) yields 0 to 13; the first card shows the Russian side before any draw.
        rNumber = numGen.nextInt(razmer);      
        display.setGravity(Gravity.CENTER);
        System.out.println(cemyilmaz.length);
    	display.setText(cemyilmaz[rNumber]);
    	// Keeps the index-plus-one convention so the answer button works before any random draw.
    	rNumber+=1;
        checkBox1.setText("it");
        // The label only mirrors the state ("ru" when checked, "it" when not); the card and reveal
        // handlers read isChecked() directly.
        checkBoxListener = new OnClickListener()
        {
        		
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



        
        
        NextQuote=new OnClickListener()
            { 
                public void onClick(View v) 
                { 
                 
                	Intent i=new Intent();
        			
        			i.setClass(getApplicationContext(), Telefon1.class);
        			
        			startActivity(i);
                   
                    
                    
                }
            };
        next.setOnClickListener(NextQuote);
       search.setOnClickListener(new OnClickListener() { 
    public void onClick(View v) {
    
    Intent i=new Intent();		
	i.setClass(getApplicationContext(), SearchActivity.class);		
	startActivity(i);
} 
});
  BackQuote.setOnClickListener(new OnClickListener() { 
    public void onClick(View v) {
    
    Intent i=new Intent();		
	i.setClass(getApplicationContext(), Telefon.class);		
	startActivity(i);
} 
      });
       // Counts a correct answer only while flag is 0; flag still rises on every click, so repeat
       // taps on one card are ignored until a new draw.
       dogru.setOnClickListener(new OnClickListener() { 
           public void onClick(View v) {
           if (flag==0){
           
           vern+=1;          
           toplam+=1;
           topl=(int)toplam;          
           toplm.setText("Всего: "+topl);
            
          }
         flag+=1;        
         
          } 
          });
        // Same once-per-card rule as the correct button, but counts a wrong answer.
        yanlis.setOnClickListener(new OnClickListener() { 
            public void onClick(View v) {
            if (flag==0){
            nevrn+=1;            
            toplam+=1;
            topl=(int)toplam;           
            toplm.setText("Всего: "+topl);
          } 
               
           
          flag+=1;         
          } 
          });
              
        sonuc.setOnClickListener(new OnClickListener() { 
            public void onClick(View v) {
             // vern is promoted to float, so 3 correct out of 4 gives 75.0 and the rating Хороший;
             // with no graded cards 0/0 is NaN, every comparison below is false and the display
             // stays unchanged.
             otvet = (vern / toplam)*100;
             {
            	// The bands share their edges and each branch overwrites the text, so a value of
            	// exactly 40, 60 or 85 ends with the higher band, e.g. 40 shows Средний.
            	if (otvet < 20) display.setText("Верно: "+vern+"\nНеверно: "+nevrn+"\nРезультат: "+String.format("%.1f",otvet)+"% Верно\nПлохой");
            	if (otvet >= 20 && otvet <= 40) display.setText("Верно: "+vern+"\nНеверно: "+nevrn+"\nРезультат: "+String.format("%.1f",otvet)+"% Верно\nСлабый");
            	if (otvet >= 40 && otvet <= 60) display.setText("Верно: "+vern+"\nНеверно: "+nevrn+"\nРезультат: "+String.format("%.1f",otvet)+"% Верно\nСредний");
            	if (otvet >= 60 && otvet <= 85) display.setText("Верно: "+vern+"\nНеверно: "+nevrn+"\nРезультат: "+String.format("%.1f",otvet)+"% Верно\nХороший");
            	if (otvet >= 85 && otvet <= 100) display.setText("Верно: "+vern+"\nНеверно: "+nevrn+"\nРезультат: "+String.format("%.1f",otvet)+"% Верно\nОтличный");
    	             
    	         
                
              }
            } 
            });
        
        RandomQuote.setOnClickListener(new OnClickListener() 
            { 
            
            
            public void onClick(View v)
            {
                final Random numGen = new Random();
                
                rNumber = numGen.nextInt(razmer);
               
                // A fresh card may be graded once again.
                flag=0;
                // Checked mode shows the Italian phrase with its transliteration and speaks it at
                // once; unchecked mode shows only the Russian translation.
                if (checkBox1.isChecked()) { 
               	display.setText(names[rNumber] +'\n'+ rus[rNumber]);
                rNumber+=1;
                button1.setText("Ответ");
                // 0.8 slows speech below the normal rate of 1.0.
                textToSpeech.setSpeechRate(0.8f);
				
    			
    			// rNumber was already incremented, so rNumber-1 is the card just shown; QUEUE_ADD
    			// appends instead of cutting off speech still playing.
    			textToSpeech.speak(names[rNumber-1], TextToSpeech.QUEUE_ADD, null);
                	 } else if (!checkBox1.isChecked())
                     { 
                		 display.setText(cemyilmaz[rNumber]);
                         rNumber+=1;
                         button1.setText("Ответ");
                     } 
            
       }
        

            });
        
        button1.setOnClickListener(new OnClickListener() 
            { 
            
                public void onClick(View v)
                    {
            	// Reveals whichever side the card hid: the Russian translation in checked mode,
            	// the Italian with transliteration otherwise, and speaks the Italian both times.
            	if (checkBox1.isChecked())
                { 
               	 button1.setText(cemyilmaz[rNumber-1]);
    			textToSpeech.setSpeechRate(0.8f);
				
    			
    			textToSpeech.speak(names[rNumber-1], TextToSpeech.QUEUE_ADD, null);
                }  else if (!checkBox1.isChecked())
                {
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
		// Releases the speech engine bound in onCreate before the activity is torn down.
		textToSpeech.shutdown();
		super.onDestroy();
	}

	/**
	 * Called by the engine after the constructor in onCreate finishes binding; the language can
	 * only be set once status is SUCCESS.
	 */
	public void onInit(int status) {
		if (status == TextToSpeech.SUCCESS) {
			int result = textToSpeech.setLanguage(Locale.ITALIAN);
		
			// Both results mean Italian speech cannot be produced, and the failure is only logged.
			if (result == TextToSpeech.LANG_MISSING_DATA
					|| result == TextToSpeech.LANG_NOT_SUPPORTED) {
				Log.e("error", "This Language is not supported");
			}
			
		} else
			Log.e("error", "Initilization Failed!");
	}
}
