/*
 * Runs a flashcard drill over Italian family phrases, using three arrays read at the same index
 * for the Italian phrase, its pronunciation spelled in Cyrillic, and its Russian translation. The
 * random button draws a card and shows one side, chosen by the checkbox. The answer button reveals
 * the other side, and text-to-speech reads the Italian aloud. Two scoring buttons record a
 * self-graded right or wrong once per drawn card, and the result button turns these counts into a
 * percentage with a verbal grade. Handlers share state through instance fields, and other buttons
 * and the back key start neighbouring activities.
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

/**
 * Acts as its own text-to-speech init listener, so onInit receives the status of the engine
 * created in onCreate.
 */
public class Family2 extends Activity implements OnInitListener {
	 /**
	  * Holds one more than the index of the current card, so handlers read the card at rNumber-1;
	  * after any draw it lies between 1 and razmer.
	  */
	 int rNumber = 0;
	 int razmer;
	 /**
	  * Counts score taps since the last draw; a tap is recorded only while this is 0, and only the
	  * random button sets it back to 0.
	  */
	 int flag = 0;
	 /**
	  * Number of cards marked right.
	  */
	 int vern = 0;
	 /**
	  * Number of cards marked wrong.
	  */
	 int nevrn = 0;
		/**
		 * Whole-number copy of toplam, used for the running total label.
		 */
		int topl = 0;
	    /**
	     * Total cards scored, right plus wrong; the divisor of the result percentage.
	     */
	    float toplam = 0;
	    /**
	     * Percentage of scored cards marked right, from 0 to 100, set by the result button.
	     */
	    float otvet = 0;
	    float score = 0;
	    CheckBox.OnClickListener checkBoxListener;
	   

         
        
	    OnClickListener NextQuote;
	   /**
	    * Cyrillic pronunciation of each Italian phrase, shown beneath names at the same index.
	    */
	   static final String rus[]= { "[ла фамилья]",	"[мадрэ-мамма-маммина]",	"[падрэ-папА-папи]",	"[и дженитори]",	"[фильо/филья]",	"[фильи]",
	"[бамбина-бимба]",	"[бамбино-бимбо]",	"[иль фратэлло]",	"[ла сорэлла]",	"[ла нонна]",	"[иль нонно]",	"[ла циа]",	"[ло цио]",	"[иль фильо]",
	"[ла филья]",	"[иль нипотэ]",	"[ла нипотэ]",	"[иль номэ]",	"[иль коньомэ]",	"[л^амико/а]",	"[л^ун л^альтро]",
	"[комэ ти кьями]",	"[комэ ми кьямо]",	"[ком^э иль туо коньёмэ]",	"[комэ си кьяма иль туо папА]",	"[комэ си кьяма иль туо амико]",
	"[ми кьямо]",	"[ту ти кьями]",	"[ла туа сорэлла си кьяама]",	"[лэй/луй си кьяма]",	"[иль мио коньёмэ Э]",	"[иль ностро коньёмэ Э]",
	"[сэй мио фильо]",	"[сэй миа филья]",	"[сэй ун бамбино пикколо]",	"[сэй ун бамбино грандэ]",	"[э лэй Э уна бамбина пиккола]",
	"[ту   э   туо   фратэлло   сьетэ  бамбини]",	"[соно бамбинэ]",	"[ио соно ла туа мамма]",	"[ио соно иль туо папА]",
	"[куэсто Э иль туо папА]",	"[куэста Э ла туа мамма]",	"[сьямо и туой дженитори]",	"[сьямо   джэнитори   ди   тэ   э   ди   туа   сорэлла]",
	"[сьямо   джэнитори   ди   тэ   э   ди   туо   фратэлло]",	"[куэсо Э иль туо фратэлло]",	"[куэста Э туа сорэлла]",	"[лоро соно и туой фратэлли]",
	"[лоро соно лэ туэ сорэллэ]",	"[соно фратэлло э сорелла]",	"[сьямо ла фамилья]",	"[ту ай ла фамилья грандэ]",	"[ту   ай   ла   фамилья   пиккола]",
	"[куэсти   соно   туой   нонна   е  нонно]",	"[куести соно и суои дженитори]",	"[ти вольо бэнэ]",	"[ми/льи вой бэнэ]",	"[ти вольямо бэнэ]",
	"[чи вольямо бэнэ]",	"[луй/лэй ти воле бэнэ]",	"[лоро ти вольоно бэнэ]",	"[челай ла фамилья]",	"[челай ла мамма/иль папА/иль фратэлло]",
	"[куанэ сорэллэ ай]",	"[челай 2 сорэллэ]",	"[ке коза фаччиамо]",	"[ной корриамо ]",	"[ке фай]",	"[ио сто сeдуто]",
	"[челай ун амико]",	"[чело ун амико]",	"[луй си кьяма]",	"[иль   туо   амико чела  ла  фамилья]",	"[ки соно]",
	"[иль   туо   амико а ла фамилья грандэ]",	"[куанти анни ай]",	"[куанти анни а]",	"[куанти анни о]",	"[о чинкуэ анни]",
	"[луй а дуэ анни]",	"[ки э пью альто иль туо папА о ту]",	"[ки   э   пью   альто   нэлла   ностра   фамилья]",
	"[ки   э   пью   грандэ   нэлла   ностра   фамилья]"
	};
	   /**
	    * Italian phrases; its length bounds every random draw, and its entries are what
	    * text-to-speech speaks.
	    */
	   static final String names[ ]= {"la famiglia","madre — mamma — mammina","padre — papà — papi", "i genitori","figlio(a)",
			   "figli",	"bambina-bimba","bambino-bimbo","il fratello","la sorella","la nonna", "il nonno",	"la zia","lo zio","il figlio",	"la figlia",
"il nipote","la nipote","il nome","il cognome","l’amico(a)","l’un l’altro","Come ti chiami?","Come mi chiamo?","Com’è il tuo cognome?","Come si chiama il tuo papà?",
"Come si chiama il tuo amico?","Mi chiamo …","Tu ti chiami …","La tua sorella si chiama …","Lei/lui si chiama …","Il mio cognome è …","Il nostro cognome è …",
"Sei mio figlio.","Sei mia figlia","Sei un bambino piccolo","Sei un bambino grande","Lei è una bambina piccola","Tu e tuo fratello siete bambini","Sono bambine",
"Io sono la tua mamma.","Io sono il tuo papà","Questo è il tuo papa.","Questa è la tua mamma.","Siamo I tuoi genitori.","Siamo   genitori   di  te  e  di tua  sorella",
"Siamo   genitori   di  te  e  di tuo  fratello","Questo è  tuo fratello.","Questa è  tua sorella?","Loro sono I tuoi fratelli.","Loro sono le tue sorelle","Sono fratello e sorella.",
"Siamo la famiglia.","Tu hai la famiglia grande.","Tu   hai   la   famiglia  piccola.","Questi   sono   tuoi   nonna e nonno","Questi sono i suoi genitori","Ti voglio bene",
"Mi(gli) vuoi bene","Ti vogliamo bene","Ci vogliamo bene","Lui/lei ti vuole bene","Loro ti vogliono bene","Ce l’hai la famiglia?","Ce l’hai la mamma (il papà) (il fratello)?",
"Quante sorelle hai?","Ce l’hai 2 sorelle","Che cosa facciamo?","Noi corriamo","Che fai?","Io sto seduto.","Ce l’hai un amico?","Ce l’ho un amico.","Lui si chiama","Il   tuo   amico   ce   l’ha   la   famiglia?",
"Chi sono?","Il   tuo   amico   ha   la   famiglia  grande?","Quanti anni hai?","Quanti anni ha?","Quanti anni ho?","Ho 5 anni","Lui ha 2 anni?","Chi è più alto il tuo papà o tu?",
"Chi   è   il   più   alto   nella   nostra   famiglia?","Chi   è   il   più   grande   nella   nostra   famiglia?"};
	   /**
	    * Russian translations, read at the same index as names and rus.
	    */
	   static final String[] cemyilmaz = {"семья","мать – мама — мамочка","отец- папа — папочка","родители","ребенок","дети","девочка","мальчик","брат","сестра","бабушка","дедушка","тетя","дядя","сын","дочь","внук","внучка","имя","фамилия","друг","друг друга","Как тебя зовут?","Как меня зовут?","Как твоя фамилия?","Как зовут твоего папу?","Как зовут твоего друга?","Меня зовут …","Тебя зовут …","Твою сестру зовут …","Ее/его зовут …","Моя фамилия …","Наша фамилия …","Ты мой сын.","Ты моя дочь","Ты маленький мальчик","Ты большой мальчик,","Она маленькая девочка","Ты и твой брат — мальчики","Они — девочки","Я твоя мама.","Я твой папа","Это твой папа.","Это твоя мама","Мы твои родители.","Мы твои и твоей сестры родители","Мы твои и твоего брата родители","Это твой брат.","Это твоя сестра?","Они твои братья.","Они твои сестры","Они брат и сестра.","Мы – семья.","У тебя большая семья.","У тебя маленькая семья.","Это твои бабушка и дедушка.","Это его / ее родители","Я тебя люблю","Ты меня/его/их любишь","Мы тебя любим","Мы любим друг друга","Он / она тебя любит","Они тебя любят","У тебя есть семья","У тебя есть мама/папа/брат?","Сколько у тебя сестер?","У тебя 2 сестры","Что мы делаем?","Мы бегаем","Что ты делаешь?","Я сижу.","У тебя есть друг?","У меня есть друг.","Его зовут…","У твоего друга есть семья?","Кто они?","У твоего друга большая семья?","Сколько тебе лет?","Сколько ему лет?","Сколько мне лет?","Мне 5 лет","Ему 2 года","Кто выше папа или ты?","Кто самый высокий в нашей семье?","Кто самый старший в нашей семье?"};
	   
	   
	    
	    @Override
	    public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // Starts MainActivity on the back key but still hands every key to the default handling,
	    // so the usual back behaviour follows.
	    if (keyCode == KeyEvent.KEYCODE_BACK) {
		    Intent i = new Intent();	
			i.setClass(getApplicationContext(), MainActivity.class);
	    	  startActivity(i);
	    }
	 return super.onKeyDown(keyCode, event);
	    }


	
    @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.cart);
	       ImageButton RandomQuote = (ImageButton)findViewById(R.id.random);
	    	ImageButton search = (ImageButton)findViewById(R.id.searchButton);
	        ImageButton next = (ImageButton)findViewById(R.id.next);
	        ImageButton BackQuote = (ImageButton)findViewById(R.id.back);
	        final TextView display = (TextView)findViewById(R.id.textView1);
	        final Button button1 = (Button)findViewById(R.id.sifat);
	        final TextView toplm = (TextView)findViewById(R.id.textView2);
	        final Button dogru = (Button)findViewById(R.id.dogru);
	        final Button sonuc = (Button)findViewById(R.id.result);
			final Button yanlis = (Button)findViewById(R.id.yanlis);
	        // Passing this as listener routes the engine status to onInit; onDestroy shuts the
	        // engine down.
	        textToSpeech = new TextToSpeech(this, this);
	        final CheckBox checkBox1=(CheckBox)findViewById(R.id.checkBox1);
	        display.setMovementMethod(new ScrollingMovementMethod());

	        
	        // razmer is taken from names, so draws range from 0 to names.length-1.
	        Random numGen = new Random();
	        razmer = names.length;
	        
			// An alpha of 80 out of 255 makes these button backgrounds mostly transparent.
			button1.getBackground().setAlpha(80);
	        dogru.getBackground().setAlpha(80);
	        sonuc.getBackground().setAlpha(80);
			yanlis.getBackground().setAlpha(80);

		   

			
			 // The first card always appears as its Russian translation. The increment leaves
			 // rNumber one past the index: a draw of 4 shows cemyilmaz[4] and stores 5.
			 rNumber = numGen.nextInt(razmer);
     		 display.setGravity(Gravity.CENTER);	    
     		
     		System.out.println(cemyilmaz.length);
     		display.setText(cemyilmaz[rNumber]);
			rNumber++;  	
		      checkBox1.setText("it");
		
	        // Only swaps the checkbox caption between ru when checked and it when unchecked; what
	        // the display shows changes at the next draw.
	        checkBoxListener = new OnClickListener() {
	    		   public void onClick(View v) {
	    		      if (checkBox1.isChecked()){
	    		    	  checkBox1.setText("ru");
	    		    	  }
	    		      else if(checkBox1.isChecked()==false)
	    		      {
	    		    	  checkBox1.setText("it");
	    		      }
	    		   }
	    		};		
		
				// Opens Family1.
				NextQuote = new OnClickListener() {
		public void onClick(View v) {
			Intent i = new Intent();
			i.setClass(getApplicationContext(), Family1.class);
	    	  startActivity(i);
		}
	};
	next.setOnClickListener(NextQuote);

		// Opens SearchActivity.
		search.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				Intent i = new Intent();
				i.setClass(getApplicationContext(), SearchActivity.class);
		    	  startActivity(i);
			}
		});
			// Opens Family.
			BackQuote.setOnClickListener(new OnClickListener() {
				
				public void onClick(View v) {
					
					Intent i = new Intent();
					i.setClass(getApplicationContext(), Family.class);
		    	  startActivity(i);
				}
			});
			
			// Counts a right answer only while flag is 0. Repeated taps, or a tap after the wrong
			// button on the same card, are ignored until the next draw. flag keeps growing, but
			// only its zero value matters.
			dogru.setOnClickListener(new OnClickListener() {
			    public void onClick(View v) {
			    	 if (flag==0)
			    	{	
			    	vern++;
			    	toplam+=1;
					 topl=(int)toplam;	
					 toplm.setText("Всего: "+topl );
			    	 }
			    	 flag++;
		    				}
			});
			// Mirrors the right button, sharing the same flag, so each card is scored at most once
			// either way.
			yanlis.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
			    	if (flag==0) {
			    	nevrn++;
			    	toplam+=1;
					topl=(int)toplam;
					toplm.setText("Всего: "+topl );
			    	}
			    	flag++;
				}
			});
				 
			sonuc.setOnClickListener(new OnClickListener() {
			    public void onClick(View v) {
			    	// vern is an int divided by a float, so this is float division: 3 right out of
			    	// 4 gives 75.0, which lands in the Хороший band. With nothing scored, toplam
			    	// is 0 and the result is NaN. No comparison below holds for NaN, so the
			    	// display keeps its text.
			    	otvet = vern/toplam*100;
			    	if (otvet<20)
			    	{
			    		display.setText("Верно: "+ vern
								+"\nНеверно: "+ nevrn
								+"\nРезультат: "+String.format("%.1f",otvet)+"% "+"Верно"+
			    				"\nПлохой");
			    	}
			    	// The bands share their end points and are tested in turn. At exactly 40, 60
			    	// or 85 a later branch overwrites the text, so 40 shows Средний.
			    	if (otvet>=20 && otvet<=40)
			    	{
			    		display.setText("Верно: "+ vern
								+"\nНеверно: "+ nevrn
								+"\nРезультат: "+String.format("%.1f",otvet)+"% "+"Верно"+
			    				"\nСлабый");
			    	}
			    	if (otvet>=40 && otvet<=60)
			    	{
			    		display.setText("Верно: "+ vern
								+"\nНеверно: "+ nevrn
								+"\nРезультат: "+String.format("%.1f",otvet)+"% "+"Верно"+
			    				"\nСредний");
			    	}
			    	if (otvet>=60 && otvet<=85)
			    	{
			    		display.setText("Верно: "+ vern
								+"\nНеверно: "+ nevrn
								+"\nРезультат: "+String.format("%.1f",otvet)+"% "+"Верно"+
			    				"\nХороший");
			    	}
			    	// otvet cannot exceed 100, because vern only grows together with toplam.
			    	if (otvet>=85 && otvet<=100)
			    	{
			    		display.setText("Верно: "+ vern
								+"\nНеверно: "+ nevrn
								+"\nРезультат: "+String.format("%.1f",otvet)+"% "+"Верно"+
			    				"\nОтличный");
			    	}
			   }
			});
			RandomQuote.setOnClickListener(new OnClickListener() {
				
				public void onClick(View v) {
					
					
					Random numGen = new Random();
					
				
				    // A fresh draw may repeat the previous card. Resetting flag lets the new card
				    // be scored once.
				    rNumber = numGen.nextInt(razmer);
				    
				    
				    flag=0;
				 	if (checkBox1.isChecked()) {
	     		    // In checked mode the prompt is the Italian phrase with its pronunciation, and
	     		    // it is spoken at once.
	     		    display.setText(names[rNumber]+'\n'+(rus[rNumber]));
				    rNumber++;
	     		    button1.setText("Ответ");
	     		    // 0.8 is slower than the normal rate of 1.0. QUEUE_ADD plays after any
	     		    // utterance still pending instead of cutting it off.
	     		    textToSpeech.setSpeechRate(0.8f);
  	         	    // rNumber was already incremented, so rNumber-1 is the card just drawn.
  	         	    textToSpeech.speak(names[rNumber-1], TextToSpeech.QUEUE_ADD, null);
				 	}
		      else if(checkBox1.isChecked()==false) {
		    	  // In unchecked mode only the Russian translation is shown, and nothing is spoken
		    	  // until the answer is revealed.
		    	  display.setText(cemyilmaz[rNumber]);
				  rNumber++;
    		    // Puts the answer button back to its prompt caption, since the previous reveal
    		    // replaced it.
    		    button1.setText("Ответ");
		      }
	    }
	});
			// Writes the opposite side of the current card onto the answer button's own caption,
			// leaving the prompt in the display. It speaks the Italian in either mode. Before any
			// random draw, this uses the card chosen in onCreate.
			button1.setOnClickListener(new OnClickListener() {
			    public void onClick(View v) {
			    	 if (checkBox1.isChecked()) {
			    		 button1.setText(cemyilmaz[rNumber-1]); 
			    		  textToSpeech.setSpeechRate(0.8f);
		         	    textToSpeech.speak(names[rNumber-1], TextToSpeech.QUEUE_ADD, null);
			    	 }
			    	 else if(checkBox1.isChecked()==false) {
			    		 button1.setText(names[rNumber-1]+'\n'+rus[rNumber-1]);
			    		 textToSpeech.setSpeechRate(0.8f);
			         	    textToSpeech.speak(names[rNumber-1], TextToSpeech.QUEUE_ADD, null);
			    	 } 
			    }
			});
			
			// Until this runs, tapping the checkbox toggles its state without changing the
			// caption.
			checkBox1.setOnClickListener(checkBoxListener);
			

			
			
			
			
			
	    }
	
	private TextToSpeech textToSpeech;

	@Override
	protected void onDestroy() {
		// Releases the speech engine before the activity is torn down.
		textToSpeech.shutdown();
		super.onDestroy();
	}

	  @Override
	  public void onInit(int status) {
		  if (status == TextToSpeech.SUCCESS) {
		     // Italian is chosen to match the phrases in names. Missing voice data or an
		     // unsupported language is only logged.
		     int result = textToSpeech.setLanguage(Locale.ITALIAN);
	         if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
		        Log.e("error", "This Language is not supported");}
		     } else {
		    	  Log.e("error", "Initilization Failed!");
		    	  }
		    }
	  

	  
	
	    
}
