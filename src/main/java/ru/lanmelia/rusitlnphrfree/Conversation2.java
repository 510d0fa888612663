/*
 * Runs a phrase-card drill over three same-index arrays holding Italian phrases, their Cyrillic
 * transliterations and their Russian translations. The random button picks an index and shows
 * either the Russian line or the Italian line with its transliteration, depending on the check
 * box. The answer button then reveals the other side and speaks the Italian through a TextToSpeech
 * engine, which onInit sets to Italian. The learner grades each card with the correct or wrong
 * button, and the result button turns those counts into a percentage and a rating. rNumber, flag
 * and the counters are shared fields that these click listeners read and update in turn.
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

public class Conversation2 extends Activity implements TextToSpeech.OnInitListener {
	/**
	 * Index of the card on screen plus one. Every display step increments it after use, so
	 * listeners read the current card as rNumber-1, which stays within 0..razmer-1.
	 */
	int rNumber = 0;
	/**
	 * Counts grade presses since the last new card. Only a press made while it is 0 is scored, so
	 * each card adds to the tally once.
	 */
	int flag = 0;
	/**
	 * vern counts cards graded correct and nevrn counts cards graded wrong.
	 */
	int vern = 0;
    int nevrn = 0;
    int topl = 0;
    int kolv=0; 
    /**
     * Held as a float so vern/toplam divides in floating point instead of truncating to 0.
     */
    float toplam = 0;
    float otvet = 0;
    float score = 0;
    private TextToSpeech textToSpeech;	
    int razmer;
    // create the list of quotes and names so that they correspond to each other
    static final String[] rus = {"Ми кьямо …", "Коме си кьяма?", "Пьячере", "Коме  ста", "Бене, грацие, э лей?", "Скузи, нон о капито", "Парло италиано поко-поко", 
    					  "Соно туриста", "Андьямо а…", "Вьяджеремо ин пулльман", "Мольто интерессанте!", "Ми пьяче…", "Суа читта", "Ла лингуа итальяна", 
    					  "Иль маре э иль соле",  "Сей ту Джакомо Мори ?", "- Си соно йо !", "Пьячере, Сильвиа Данери !", "- Пьячере ! ", 
    					  "Сьете вой Карла э Луиза ?", "- Си сьямо ной !", "Э Лей ла синьориа Мария Росси ?", "- Си соно йо !", "Мольто льето, Гвидо Сала !", 
    					  "- Пьячере !", "Куанти анни а ?", "Куандо э нато (а)?", "Дове абита?", "Э спозато (а)?", "Ке Лаворо фа?", "Ди дов'э?", 
    					  "Куаль э иль суо индириццо?" , "Куаль э иль суо нумеро ди телефоно?"};
	/**
	 * Holds the Italian text that is spoken aloud; razmer is taken from this array's length, so
	 * random indices are bounded by it.
	 */
	static final String[] names = {"Mi chiamo …", "Come si chiama?", "Piacere", "Come  sta","Bene, grazie, e lei?", "Scusi, non ho capito", "Parlo italiano poco-poco", 
							"Sono turista", "Andiamo a…", "Viaggeremo in pullman", "Molto interessante!", "Mi piace…", "Sua citta", "La lingua italiana", 
							"Il mare e il sole", "Sei tu Giacomo Mori ?","- Si sono io !","Piacere, Silvia Daneri !","- Piacere ! ",
							"Siete voi Carla e Luisa ?","- Si siamo noi !","E Lei la signoria Maria Rossi ?","- Si sono io !",
							"Molto lieto, Guido Sala !","- Piacere !", "Quanti anni ha ?","Quando è nato (a)?", "Dove abita?", "E sposato (a)?", "Che lavoro fa?", "Di dov'è?",
							"Qual è il suo indirizzo?" ,"Qual è il suo numero di telefono?"  };
	/**
	 * Holds the Russian translations, shown as the prompt when the check box is unchecked and as
	 * the answer when it is checked.
	 */
	static final String[] cemyilmaz = {"Меня зовут …..", "Как вас зовут?", "Очень приятно", "Как дела (у вас)", 
								"Спасибо, хорошо, а у вас?", "Извините, мне не понятно", 
								"Совсем чуть-чуть говорю по-итальянски",
								"Я турист", "Мы едем в…", "Путешествуем на автобусе", 
								"Очень интересно","Мне нравится", "Ваш город", "Итальянский язык", "Море и солнце",
								 "Это ты Джакомо Мори?", "- Да это я! ", "Очень приятно, Сильвия Данери! ", "- очень приятно", 
								 "Это вы Карла и Луиза?", "- Да. Это мы!", "Это Вы синьорина Мария Росси?", "- Да, это я", 
								 "Очень рад, Гуидо Сала", "- Очень приятно", "Сколько Вам лет?","Когда Вы родились?", "Где Вы живете?", 
								 "Вы женаты/замужем?", "Кем Вы работаете?", "Вы откуда?", "Какой Ваш адрес?", 
								 "Какой Ваш номер телефона?" };
	View.OnClickListener NextQuote;
	View.OnClickListener checkBoxListener;

	// if back button is pressed then go to MainActivity
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // Opens MainActivity but still passes the key to the superclass, so the default back
	    // handling also runs.
	    if (keyCode == KeyEvent.KEYCODE_BACK ) {
	    	Intent i = new Intent();
			i.setClass(getApplicationContext(), MainActivity.class);
			startActivity(i);
	    }
	    return super.onKeyDown(keyCode, event);
	}
	private void show1() {
		// Called from the random button on every seventh new card.
		AppBrain.getAds().showInterstitial(this);
		}
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cart);
        
        ImageButton RandomQuote = (ImageButton)findViewById(R.id.random);
        ImageButton search = (ImageButton)findViewById(R.id.searchButton);
        ImageButton next = (ImageButton)findViewById(R.id.next);
        ImageButton BackQuote = (ImageButton)findViewById(R.id.back);
        final TextView display = (TextView) findViewById(R.id.textView1);
        final Button button1 = (Button)findViewById(R.id.sifat);
        final TextView toplm = (TextView)findViewById(R.id.textView2);
        final Button dogru = (Button)findViewById(R.id.dogru);
        final Button sonuc = (Button)findViewById(R.id.result);
        final Button yanlis = (Button)findViewById(R.id.yanlis);
        
		// The activity is its own init listener, and onInit receives the status once the engine is
		// ready.
		textToSpeech = new TextToSpeech(this, this);
		final CheckBox checkBox1=(CheckBox)findViewById(R.id.checkBox1);
		display.setMovementMethod(new ScrollingMovementMethod());
        Random numGen = new Random();  
        razmer = names.length;
        // An alpha of 80 out of 255 leaves the button backgrounds mostly transparent.
        button1.getBackground().setAlpha(80);
        dogru.getBackground().setAlpha(80);
        sonuc.getBackground().setAlpha(80);
        yanlis.getBackground().setAlpha(80);
        // The first card is drawn here in the Russian-prompt mode, which matches the unchecked box
        // and its "it" label set below.
        rNumber = numGen.nextInt(razmer);
        display.setGravity(Gravity.CENTER);
        System.out.println(cemyilmaz.length);
        display.setText(cemyilmaz[rNumber]);
        // Keeps the rNumber-1 convention, so the answer button works before the random button is
        // ever pressed.
        ++rNumber;
        checkBox1.setText("it");
        checkBoxListener=new View.OnClickListener() 
        {
        public void onClick(View v) 
        {
        // The label names the language that the answer button will reveal: "ru" when checked
        // (Italian prompt, Russian answer) and "it" when unchecked.
        if (checkBox1.isChecked()){
        	checkBox1.setText ("ru");
        	}
        else if (!checkBox1.isChecked()){ 
        	checkBox1.setText ("it");
        	}
        }

        };
        // listener for next conversation
        NextQuote = new View.OnClickListener() { 
			public void onClick(View v) {
				Intent i = new Intent();
				i.setClass(getApplicationContext(), Conversation1.class);
				startActivity(i);
			}
			};	
			// set the listener
			next.setOnClickListener(NextQuote);
			search.setOnClickListener(new View.OnClickListener(){
				@Override
	            public void onClick(View arg0) {
					Intent i = new Intent();
					i.setClass(getApplicationContext(), SearchActivity.class);
					startActivity(i);
				
	            }
	        });
			
			BackQuote.setOnClickListener(new View.OnClickListener(){
				@Override
	            public void onClick(View arg0) {
					Intent i = new Intent();
					i.setClass(getApplicationContext(), Conversation.class);
					startActivity(i);
				
	            }
	        });
			dogru.setOnClickListener(new View.OnClickListener(){
	            @Override
	            public void onClick(View opt1) {
	            	// dogru and yanlis share flag, so after either one is pressed both are ignored
	            	// until the random button resets it. For example, pressing correct then wrong
	            	// on one card leaves vern=1, nevrn=0 and a total of 1.
	            	if(flag==0){
	            		vern+=1;
	            		toplam+=1;
	            		topl = (int) toplam;
	            		toplm.setText("Всего: "+topl); 
	            	}
	            	++flag;
	            }  
	        });
			yanlis.setOnClickListener(new View.OnClickListener(){
	            @Override
	            public void onClick(View opt2) {
	            	if(flag==0){
	            		nevrn+=1;
	            		toplam+=1;
	            		topl = (int) toplam;
	            		toplm.setText("Всего: "+topl);
	            	}
	            	++flag;
	            }  
	        });
		
		sonuc.setOnClickListener(new View.OnClickListener(){
	            @Override
	            public void onClick(View res) {
	            	// Example: vern=3 and toplam=5 give 60.0. If toplam is 0, 0/0f is NaN, every
	            	// comparison below is false and the display keeps its text.
	            	otvet = (vern/toplam)*100;
	            	
	            	if(otvet<20)
	            	{
	            		display.setText("Верно: "+vern+"\n"+"Неверно: "+nevrn+"\n"+"Результат: "+String.format("%.1f", otvet)+"% Верно" +"\n"+"Плохой");
	            	}
	            	// The ranges overlap at 40, 60 and 85, and every if is checked, so the last
	            	// matching branch wins. For 60.0 the code first sets "Средний" and then
	            	// overwrites it with "Хороший".
	            	if(otvet>=20&&otvet<=40)
	            	{
	            		display.setText("Верно: "+vern+"\n"+"Неверно: "+nevrn+"\n"+"Результат: "+String.format("%.1f", otvet)+"% Верно" +"\n"+"Слабый");
	            	}
	            	if(otvet>=40&&otvet<=60)
	            	{
	            		display.setText("Верно: "+vern+"\n"+"Неверно: "+nevrn+"\n"+"Результат: "+String.format("%.1f", otvet)+"% Верно" +"\n"+"Средний");
	            	}
	            	if(otvet>=60&&otvet<=85)
	            	{
	            		display.setText("Верно: "+vern+"\n"+"Неверно: "+nevrn+"\n"+"Результат: "+String.format("%.1f", otvet)+"% Верно" +"\n"+"Хороший");
	            	}
	            	if(otvet>=85&&otvet<=100)
	            	{
	            		display.setText("Верно: "+vern+"\n"+"Неверно: "+nevrn+"\n"+"Результат: "+String.format("%.1f", otvet)+"% Верно" +"\n"+"Отличный");
	            	}
	            }  
	        });
			// set the listener to show new text
         RandomQuote.setOnClickListener(new View.OnClickListener() { 
        	 public void onClick(View v) {
        		 Random numGen = new Random();
        		 // A new Random is made on each click, and a pick may repeat the card already on
        		 // screen.
        		 rNumber = numGen.nextInt(razmer);
        		 kolv+=1;
        		 // Shows an interstitial every seventh press and restarts the count.
        		 if(kolv==7){
        			 show1();
        		 kolv=0;}
        		 // Re-arms grading for the new card.
        		 flag=0;
        		 if (checkBox1.isChecked()){
 					display.setText(names[rNumber]+'\n'+rus[rNumber]);
 					++rNumber; 
 					button1.setText("Ответ");
 					// 0.8 is below the normal rate of 1.0. QUEUE_ADD appends to anything still
 					// being spoken instead of cutting it off.
 					textToSpeech.setSpeechRate(0.8f);
 		    		// rNumber was already incremented, so rNumber-1 is the card just displayed.
 		    		textToSpeech.speak(names[rNumber-1], TextToSpeech.QUEUE_ADD, null);
 				}
 				else if (!checkBox1.isChecked()){ 
 					display.setText(""+cemyilmaz[rNumber]);
 					++rNumber; 
 					button1.setText("Ответ");
 				}
        		}
			});
         button1.setOnClickListener(new View.OnClickListener(){
    		public void onClick(View visibl) {
    			// Reveals the side the prompt did not show; in both modes the Italian text is
    			// spoken again.
    			if (checkBox1.isChecked()){
 					button1.setText(""+cemyilmaz[rNumber-1]);
 					textToSpeech.setSpeechRate(0.8f);
 		    		textToSpeech.speak(names[rNumber-1], TextToSpeech.QUEUE_ADD, null);
 				}
 				else if (!checkBox1.isChecked()){ 
 					button1.setText(names[rNumber-1]+'\n'+rus[rNumber-1]);
 					textToSpeech.setSpeechRate(0.8f);
 		    		textToSpeech.speak(names[rNumber-1], TextToSpeech.QUEUE_ADD, null);
 				}
    		}
         });checkBox1.setOnClickListener(checkBoxListener);
         }

	@Override
	protected void onDestroy() {
		// Releases the speech engine's resources when the activity is destroyed.
		textToSpeech.shutdown();
		super.onDestroy();
	}

	@Override
	public void onInit(int status) {
		if (status == TextToSpeech.SUCCESS) {
			// A failure to set Italian is only logged, and the speak calls are still made later.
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
