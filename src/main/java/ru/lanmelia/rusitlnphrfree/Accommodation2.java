/*
 * Runs one page of an Italian phrasebook quiz for a hotel stay. Three parallel 50-entry arrays
 * hold each phrase in Italian, in Cyrillic letters and in Russian, and a random index picks one
 * entry to show. The checkbox sets the direction: either a Russian prompt with the Italian as the
 * answer, or the reverse. The Italian text is read aloud through a TextToSpeech engine this
 * activity owns from onCreate to onDestroy. The user marks each phrase right or wrong, and
 * counters kept in fields become a percentage and a rating on request, while other buttons and the
 * back key open neighbouring screens.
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

public class Accommodation2 extends Activity implements OnInitListener
 {
	/**
	 * Created in onCreate with this activity as its init listener, switched to Italian in onInit
	 * and shut down in onDestroy.
	 */
	private TextToSpeech textToSpeech;
	
	/**
	 * NextQuote opens the next screen; checkBoxListener only relabels the checkbox.
	 */
	View.OnClickListener NextQuote,checkBoxListener;
	/**
	 * Holds the shown index plus one after each pick, so handlers read the current entry at
	 * rNumber - 1. With 50 entries it ranges 1..50, and rNumber - 1 stays within 0..49.
	 */
	int rNumber = 0;
	/**
	 * Counts marks since the last phrase was picked, and only a mark made while it is 0 is scored,
	 * so repeated taps on one phrase count once.
	 */
	int flag=0;
	/**
	 * Running counts of phrases marked right (vern) and wrong (nevrn).
	 */
	int vern=0;
    int nevrn=0;
    int topl=0;
    /**
     * Number of marked phrases, kept as a float so vern / toplam divides in floating point; topl
     * is its int copy for display.
     */
    float toplam=0;
    /**
     * Last computed percentage of right answers.
     */
    float otvet=0;
    float score=0;
   /**
    * Set to names.length in onCreate; all three arrays have 50 entries, so any index below it is
    * valid in each.
    */
   int razmer;
   
    /**
     * Cyrillic rendering of each Italian phrase in names. Index i in rus, names and cemyilmaz is
     * the same phrase, so entries must be added or removed in all three together.
     */
    static final String[] rus = new String[]{"О уна камера пренотата !",
        											"- Куаль э иль Суо номе ?",
    		"Амедео Сальвато",
    		"- Ведьямо ... а, си, экко : э ла камера вентитре, уне сингола !",
    		"Куаль э иль преццо ?",
    		"- Вентичинкуэмила лире, инклуза ла прима колационе !",
    		"Ва бене !", 
    		"- А ун документо, пер фаворе ?", 
    		"Си, че ль'о ! Вуоле иль пассапорто ?", 
    		"- Куанти джорни интенде фермази ?", 
    		"Чинкуэ джорни !", 
    		"- А ке Ора фа колационе Лей ?", 
    		"Йо нон фаччо май колационе !",
    		"Коноше ун альберго экономико ?",
    		"- Си, ль'отель Рим !",
    		"Са дов'э ль'отель Рим ?",
    		"- Дритто ди куа !",
    		"Авете уна станца либера пер куэста Нотте ?",
    		"- Нон чи реста ке уна камера кон баньо !",
    		"А ке Ора сервите ла колационе ?",
    		"- Алле отто !",
    		"Ми пуо звельяре алле сетте э меццо ?",
    		"Румо’рэ",
    		"Ми пуо' звелья’рэ дома’ни?",
    		"Нон функцио’на",
    		"Биккье’рэ",
    		"Ка’рта иджэ’ника",
    		"Ленцуо’ло",
    		"Коприле’тто",
    		"Ра’дио", "Лу’че",
    		"Телевизо’рэ",
    		"Габине’тто",
    		"Портаче’нерэ",
    		"Куши’но",
    		"Ашугама’но",
    		"Финэ’стра",
    		"Копе’рта", "Спо’рко/а",
    		"Пату’мэ", "Сапо’ н. э.",
    		"Пули’то/а", "До’чча",
    		"Рубине’тто",
    		"А’куа-ка’льда",
    		"А’куа фрэ’дда",
    		"По’рта",
    		"Отэ’ль/альбе’рго",
    		"Мия-ка’мера",
    		"Аттаккапа’нни"
    		
};
    
    /**
     * Italian phrases; these are the only strings passed to the speech engine.
     */
    static final String[] names = new String[]{"Ho una camera prenotata !",
			"- Qual è il Suo nome ?",
			"Amedeo Salvato",
			"- Vediamo ... ah, sí, ecco : è la camera ventitré, une singola !",
			"Qual è il prezzo ?",
			"- Venticinquemila lire, inclusa la prima colazione !",
			"Va bene !", 
			"- Ha un documento, per favore ?", 
			"Si, ce l'ho ! Vuole il passaporto ?", 
			"- Quanti giorni intende fermasi ?", 
			"Cinque giorni !", 
			"- A che ora fa colazione Lei ?", 
			"Io non faccio mai colazione !",
			"Conosce un albergo economico ?","- Si, l'hotel Roma !","Sa dov'è l'hotel Roma ?", "- Dritto di qua !", 
			"Avete una stanza libera per questa notte ?",
			"- Non ci resta che una camera con bagno !",
			"A che ora servite la colazione ?",
			"- Alle otto !",
			"Mi puo svegliare alle sette e mezzo ?", 
			"Rumore","Mi puo svegliare domani?","Non funziona…","Bicchiere","Carta igenica","Lenzuolo","Copriletto","Radio","Luce","Televisore","Gabinetto","Portacenere","Cuscino","Asciugamano","Finestra","Coperta","Sporco(a)","Patume","Sapone","Pulito(a)","Doccia","Rubinetto","Aqcua calda","Aqcua fredda","Porta","Hotel(albergo)","Mia camera","Attaccapanni"
			
	};
    
    /**
     * Russian meaning of each entry, shown as the prompt while the checkbox is clear and as the
     * answer while it is checked.
     */
    static final String[] cemyilmaz = new String[]{
    										"У меня забронирован номер !",
    										"- Как ваше имя?",
    										"Амедео Сальвато!",
    										"- Посмотрим ... а!, да, вот: номер двадцать три, одноместный!",
    										"Какова цена?",
    										"- 25.000 лир включая первый завтрак!",
    										"Хорошо!",
    										"- У вас есть какой-нибудь документ?",
    										"Да есть. Подойдет паспорт?",
    										"- Сколько дней вы намереваетесь пробыть у нас?",
    										"пять дней !",
    										"- Во сколько Вы обычно завтракаете ?",
    										"Я вообще никогда не завтракаю.",
    										"Вы не знаете какую-нибудь недорогую гостиницу?",
    										"- Да, отель Рим!",
    										"Вы знаете где находится отель Рим ?",
    										"- Прямо туда!",
    										"У вас есть свободный номер на сегодня?",
    										"- Ничего нет кроме одной комнаты с ванной!",
    										"Во сколько у вас завтрак?",
    										"- в восемь часов !",
    										"Вы не могли бы меня разбудить в семь тридцать?",
    										"Шум",
    										"Разбудите завтра утром",
    										"Не работает что-либо",
    										"Стакан",
    										"Туалетная бумага",
    										"Простынь",
    										"Покрывало",
    										"Радио",
    										"Свет",
    										"Телевизор",
    										"Туалет",
    										"Пепельница",
    										"Подушка",
    										"Полотенце",
    										"Окно",
    										"Одеяло",
    										"Грязный/ая",
    										"Мусор",
    										"Мыло",
    										"Чистый/ая",
    										"Душ",
    										"Кран",
    										"Горячая вода",
    										"Холодная вода",
    										"Дверь",
    										"Гостиница",
    										"Мой номер",
    										"Вешалка"
    										
    										
    										
};
   
    
    
    // При нажатии кнопки «назад» открываем MainActivity
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back starts MainActivity and then still passes the key on to the default Activity
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
        	Intent i = new Intent();
			i.setClass(getApplicationContext(), MainActivity.class);
			
			startActivity(i);
            
            
        } return super.onKeyDown(keyCode, event);
        
    
    }
    
    /**
     * Wires every control of the cart layout, with listeners that close over the final view
     * locals, and shows the first phrase.
     */
    @Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cart);
		
		ImageButton RandomQuote = (ImageButton)findViewById(R.id.random);
		ImageButton search = (ImageButton)findViewById(R.id.searchButton);
		final ImageButton next = (ImageButton)findViewById(R.id.next);
		final ImageButton BackQuote = (ImageButton)findViewById(R.id.back);
		final TextView display = (TextView)findViewById(R.id.textView1);
		final Button button1 = (Button)findViewById(R.id.sifat);
		final TextView toplm = (TextView)findViewById(R.id.textView2);
		 final Button dogru = (Button)findViewById(R.id.dogru);
		final Button sonuc = (Button)findViewById(R.id.result);
		final Button yanlis = (Button)findViewById(R.id.yanlis);
		 // The engine starts asynchronously, and onInit reports the outcome later.
		 textToSpeech = new TextToSpeech(this,this);
		 final CheckBox checkBox1 = (CheckBox) findViewById(R.id.checkBox1);
		display.setMovementMethod(new ScrollingMovementMethod());
		Random numGen = new Random();
		 razmer = names.length;
		 // A background alpha of 80 out of 255 leaves these buttons about one third opaque.
		 button1.getBackground().setAlpha(80);
		 dogru.getBackground().setAlpha(80);
		 sonuc.getBackground().setAlpha(80);
		 yanlis.getBackground().setAlpha(80);
		
		// The first phrase is shown in Russian, as in the unchecked mode.
		rNumber = numGen.nextInt(razmer);
		display.setGravity(Gravity.CENTER);
		// Prints the array length, 50, to standard output only; the screen is unaffected.
		System.out.println(cemyilmaz.length);
	    display.setText(cemyilmaz[rNumber]);
	    
		// Keeps rNumber one past the shown index, which is what the answer button expects.
		rNumber++;
		checkBox1.setText("it");
		
		// Changes only the label: "ru" while checked, "it" while clear. The mode itself is read by
		// the random and answer handlers each time they run.
		checkBoxListener = new OnClickListener()
        {
            public void onClick(View v) 
            {
            	
            	
            	
                if (checkBox1.isChecked()) {
                	checkBox1.setText("ru");
                	}
                else if(!checkBox1.isChecked()){
                	
                	checkBox1.setText("it");
                }
                
            }
        };
		
	    	
	    
		 
	    // The next, back and search buttons each open a fixed activity and never call finish on
	    // this one.
	    NextQuote = new OnClickListener() 
	    {
	    	public void onClick(View v) 
	    	{
	    		Intent i = new Intent();
				i.setClass(getApplicationContext(), Accommodation1.class);
				
				startActivity(i);
	    		
	    		         
	    		
	    	}

	    	
	    };
	    next.setOnClickListener(NextQuote);
	   

	    	
	    	search.setOnClickListener(new OnClickListener() 
	    	 {
				
				@Override
				public void onClick(View arg0) {
					Intent i = new Intent();
					i.setClass(getApplicationContext(), SearchActivity.class);

					startActivity(i);

					
					
				}
			});
	    	
		 BackQuote.setOnClickListener(new OnClickListener() 
	    	 {
				
				@Override
				public void onClick(View arg0) {
					Intent i = new Intent();
					i.setClass(getApplicationContext(), Accommodation.class);

					startActivity(i);
		    		
	
				}
			});
		 
		 // Marks the current phrase right, and each counted mark raises toplam by one.
		 dogru.setOnClickListener(new OnClickListener() 
		    	 {
					
					@Override
					public void onClick(View arg0) {
						if(flag==0){
							
						vern++;
						toplam+=1;
						topl = (int)toplam;
						toplm.setText("Всего: "+topl);
						}
						// flag rises on every tap, so after the first mark both buttons stop
						// counting until a new pick resets it.
						flag++;
						
		    		
	
					}
				});
		 
		 yanlis.setOnClickListener(new OnClickListener() 
		    	 {
					
					@Override
					public void onClick(View arg0) {
						if(flag==0){
							
						nevrn++;
						toplam+=1;
						topl = (int)toplam;
						toplm.setText("Всего: "+topl);
					}
						flag++;
						
		    		
	
					}
				});
		 
		 // Shows the right and wrong counts and a rating from the share of right answers.
		 sonuc.setOnClickListener(new OnClickListener() 
		    	 {
					
					@Override
					public void onClick(View arg0) {
				 
						// Example: 3 right out of 4 marked gives 3 / 4.0 * 100 = 75.0, which falls
						// in the 60..85 range and shows "Хороший". With nothing marked, 0 / 0.0 is
						// NaN, every comparison below is false, and the display is left as it was.
						otvet=(vern/toplam)*100;
						
						if(otvet<20){
							display.setText("Верно: "+vern+"\nНеверно: "+nevrn+"\nРезультат: "+String.format("%.1f",otvet)+"% Верно\nПлохой");
							
						}
						// The ranges share their ends and are checked in order, so a later match
						// overwrites the text: exactly 40 ends as "Средний", 60 as "Хороший" and
						// 85 as "Отличный".
						if(otvet>=20&&otvet<=40){
							display.setText("Верно: "+vern+"\nНеверно: "+nevrn+"\nРезультат: "+String.format("%.1f",otvet)+"% Верно\nСлабый");
							
						}
						if(otvet>=40&&otvet<=60){
							display.setText("Верно: "+vern+"\nНеверно: "+nevrn+"\nРезультат: "+String.format("%.1f",otvet)+"% Верно\nСредний");
							
						}
						if(otvet>=60&&otvet<=85){
							display.setText("Верно: "+vern+"\nНеверно: "+nevrn+"\nРезультат: "+String.format("%.1f",otvet)+"% Верно\nХороший");
							
						}
						if(otvet>=85&&otvet<=100){
							display.setText("Верно: "+vern+"\nНеверно: "+nevrn+"\nРезультат: "+String.format("%.1f",otvet)+"% Верно\nОтличный");
							
						}
						
	
					}
				});

	    	
	    	// Picks a new random phrase and resets flag so the phrase can be scored.
	    	RandomQuote.setOnClickListener(new OnClickListener()
	    	 {
				
				
				public void onClick(View arg0)
				{
					
					 Random numGen = new Random();
					 rNumber = numGen.nextInt(razmer );
					 flag=0;
					 
					 // Checked mode shows the Italian with its Cyrillic spelling and speaks it at
					 // once, and the answer button then reveals the Russian.
					 if (checkBox1.isChecked()) 
	                	{
	                	 display.setText(names[rNumber] + '\n'+rus[rNumber]);
	                	 rNumber++;
	                	 button1.setText("Ответ");
	                	 textToSpeech.setSpeechRate(0.8f);
							// A speech rate of 0.8 is slower than the normal 1.0, and QUEUE_ADD
							// queues after anything still speaking instead of cutting it off.
							textToSpeech.speak(names[rNumber -1], TextToSpeech.QUEUE_ADD, null);
					         
	                	}
	                else if(!checkBox1.isChecked())
	                {
	                	 // Clear mode shows only the Russian and stays silent until the answer is
	                	 // asked for.
	                	 display.setText(cemyilmaz[rNumber]);
	                	 rNumber++;
	                	 button1.setText("Ответ");
	                }
	                
				
				}
			
			
	    	 });
					
					// Puts the answer on the button itself for the entry at rNumber - 1, and
					// speaks the Italian in both modes.
					button1.setOnClickListener(new OnClickListener() 
	    	 {
				
				
				public void onClick(View arg0)
				{
					
					 if (checkBox1.isChecked()) 
	                	{
	                	 button1.setText(cemyilmaz[rNumber-1]);
	                
	                	 textToSpeech.setSpeechRate(0.8f);
							textToSpeech.speak(names[rNumber -1], TextToSpeech.QUEUE_ADD, null);
	                	}
	                else if(!checkBox1.isChecked())
	                {
	                	 button1.setText(names[rNumber-1]+'\n'+rus[rNumber -1]);
	                	 textToSpeech.setSpeechRate(0.8f);
							textToSpeech.speak(names[rNumber -1], TextToSpeech.QUEUE_ADD, null);
	                }
	                
				
				}
			
			
	    	 });
					
					checkBox1.setOnClickListener(checkBoxListener);
	    	 }
	
	
    
	@Override
	protected void onDestroy() {
		// Releases the speech engine before the activity is torn down.
		textToSpeech.shutdown();
		super.onDestroy();
	}

	/**
	 * Sets Italian once the engine is ready; a missing or unsupported language and a failed start
	 * are only logged.
	 */
	@Override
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
