/*
 * Runs a three-choice phrase quiz over the parallel arrays namesr (Italian phrases), names
 * (Russian translations) and rus, which all share one index per entry. onCreate builds the arrays,
 * looks up the views, deals the first round and registers the click listeners. A local int array
 * dealt holds the three button indices and the target index, and the flag field lets only one
 * answer per round be scored. Each answer handler updates the counters, colours the tapped button
 * and shows the percentage correct with a rating word; a correct answer also speaks the Italian
 * phrase. The checkbox picks which language the next round prompts in.
 */
package ru.lanmelia.rusitlnphrfree;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import com.appbrain.AppBrain;

import java.util.Locale;
import java.util.Random;

/**
 * The activity is its own TextToSpeech init listener, so onInit below receives the engine's ready
 * status some time after the constructor call in onCreate.
 */
public class Family1 extends Activity implements TextToSpeech.OnInitListener{
	 
	 /**
	  * Percentage of correct answers, recomputed after every scored tap as dogru / total * 100 and
	  * used to choose the rating word.
	  */
	 float otvet = 0;
	 float score = 0;
	 /**
	  * Count of scored answers, kept as float so the division for otvet is floating point; e.g.
	  * dogru 2 and total 3 give 66.66…, not 0.
	  */
	 float total = 0;
	 /**
	  * Correct answers so far; this counter and total are the only inputs to the percentage.
	  */
	 int dogru = 0;
	 /**
	  * Wrong answers so far, incremented in each wrong branch together with total.
	  */
	 int yanlis = 0;
	
	 /**
	  * Created in onCreate, given its language in onInit and released in onDestroy; the answer
	  * handlers only call setSpeechRate and speak on it.
	  */
	 private TextToSpeech textToSpeech;
	 /**
	  * Entry count taken from rus.length; every random index is drawn below it, so names and
	  * namesr must have at least as many entries as rus, in the same order.
	  */
	 int razmer = 0;
	 
	 /**
	  * 0 while the current round is unanswered; the first answer tap raises it to 1, after which
	  * taps on any of the three buttons match neither branch until next resets it.
	  */
	 int flag = 0;
	 
	 /**
	  * Checkbox click handler, built in onCreate and attached near the end of it.
	  */
	 View.OnClickListener checkBoxListener;
	 
	 @Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) 
	 {
	      // The back key opens MainActivity, then the event still goes to super so the usual back
	      // handling runs as well.
	      if(keyCode == KeyEvent.KEYCODE_BACK) 
	      {
		       Intent i = new Intent();
	           // getApplicationContext is enough to name the target class; the activity itself
	           // starts the intent.
	           i.setClass(getApplicationContext(), MainActivity.class);
	           startActivity(i);      
	      }
	      return super.onKeyDown(keyCode, event);
	 }
	 
	 /**
	  * Asks the AppBrain SDK to show an interstitial ad over this activity.
	  */
	 private void show1()
	 {
	      AppBrain.getAds().showInterstitial(this);
	 }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) { 
	 super.onCreate(savedInstanceState); 
	 // The bilgi layout must supply every id looked up below; findViewById returns null for a
	 // missing id, and the first method call on that view would throw.
	 setContentView(R.layout.bilgi);
	 
	 // The ad request is made on every creation of this screen, before any quiz content is set up.
	 show1();
	 
	 //массив транскрипций итальянских слов. индекс выбирается рандомно
	 final String[] rus = {"[\u043b\u0430 \u0444\u0430\u043c\u0438\u043b\u044c\u044f]",
                "[\u043c\u0430\u0434\u0440\u044d-\u043c\u0430\u043c\u043c\u0430-\u043c\u0430\u043c\u043c\u0438\u043d\u0430]",
                "[\u043f\u0430\u0434\u0440\u044d-\u043f\u0430\u043f\u0410-\u043f\u0430\u043f\u0438]",
                "[\u0438 \u0434\u0436\u0435\u043d\u0438\u0442\u043e\u0440\u0438]",
                "[\u0444\u0438\u043b\u044c\u043e/\u0444\u0438\u043b\u044c\u044f]", "[\u0444\u0438\u043b\u044c\u0438]",
                "[\u0431\u0430\u043c\u0431\u0438\u043d\u0430-\u0431\u0438\u043c\u0431\u0430]",
                "[\u0431\u0430\u043c\u0431\u0438\u043d\u043e-\u0431\u0438\u043c\u0431\u043e]",
                "[\u0438\u043b\u044c \u0444\u0440\u0430\u0442\u044d\u043b\u043b\u043e]",
                "[\u043b\u0430 \u0441\u043e\u0440\u044d\u043b\u043b\u0430]",
                "[\u043b\u0430 \u043d\u043e\u043d\u043d\u0430]", "[\u0438\u043b\u044c \u043d\u043e\u043d\u043d\u043e]",
                "[\u043b\u0430 \u0446\u0438\u0430]", "[\u043b\u043e \u0446\u0438\u043e]",
                "[\u0438\u043b\u044c \u0444\u0438\u043b\u044c\u043e]", "[\u043b\u0430 \u0444\u0438\u043b\u044c\u044f]",
                "[\u0438\u043b\u044c \u043d\u0438\u043f\u043e\u0442\u044d]",
                "[\u043b\u0430 \u043d\u0438\u043f\u043e\u0442\u044d]", "[\u0438\u043b\u044c \u043d\u043e\u043c\u044d]",
                "[\u0438\u043b\u044c \u043a\u043e\u043d\u044c\u043e\u043c\u044d]",
                "[\u043b^\u0430\u043c\u0438\u043a\u043e/\u0430]",
                "[\u043b^\u0443\u043d \u043b^\u0430\u043b\u044c\u0442\u0440\u043e]",
                "[\u043a\u043e\u043c\u044d \u0442\u0438 \u043a\u044c\u044f\u043c\u0438]",
                "[\u043a\u043e\u043c\u044d \u043c\u0438 \u043a\u044c\u044f\u043c\u043e]",
                "[\u043a\u043e\u043c^\u044d \u0438\u043b\u044c \u0442\u0443\u043e \u043a\u043e\u043d\u044c\u0451\u043c\u044d]",
                "[\u043a\u043e\u043c\u044d \u0441\u0438 \u043a\u044c\u044f\u043c\u0430 \u0438\u043b\u044c \u0442\u0443\u043e \u043f\u0430\u043f\u0410]",
                "[\u043a\u043e\u043c\u044d \u0441\u0438 \u043a\u044c\u044f\u043c\u0430 \u0438\u043b\u044c \u0442\u0443\u043e \u0430\u043c\u0438\u043a\u043e]",
                "[\u043c\u0438 \u043a\u044c\u044f\u043c\u043e]",
                "[\u0442\u0443 \u0442\u0438 \u043a\u044c\u044f\u043c\u0438]",
                "[\u043b\u0430 \u0442\u0443\u0430 \u0441\u043e\u0440\u044d\u043b\u043b\u0430 \u0441\u0438 \u043a\u044c\u044f\u0430\u043c\u0430]",
                "[\u043b\u044d\u0439/\u043b\u0443\u0439 \u0441\u0438 \u043a\u044c\u044f\u043c\u0430]",
                "[\u0438\u043b\u044c \u043c\u0438\u043e \u043a\u043e\u043d\u044c\u0451\u043c\u044d \u042d]",
                "[\u0438\u043b\u044c \u043d\u043e\u0441\u0442\u0440\u043e \u043a\u043e\u043d\u044c\u0451\u043c\u044d \u042d]",
                "[\u0441\u044d\u0439 \u043c\u0438\u043e \u0444\u0438\u043b\u044c\u043e]",
                "[\u0441\u044d\u0439 \u043c\u0438\u0430 \u0444\u0438\u043b\u044c\u044f]",
                "[\u0441\u044d\u0439 \u0443\u043d \u0431\u0430\u043c\u0431\u0438\u043d\u043e \u043f\u0438\u043a\u043a\u043e\u043b\u043e]",
                "[\u0441\u044d\u0439 \u0443\u043d \u0431\u0430\u043c\u0431\u0438\u043d\u043e \u0433\u0440\u0430\u043d\u0434\u044d]",
                "[\u044d \u043b\u044d\u0439 \u042d \u0443\u043d\u0430 \u0431\u0430\u043c\u0431\u0438\u043d\u0430 \u043f\u0438\u043a\u043a\u043e\u043b\u0430]",
                "[\u0442\u0443   \u044d   \u0442\u0443\u043e   \u0444\u0440\u0430\u0442\u044d\u043b\u043b\u043e   \u0441\u044c\u0435\u0442\u044d  \u0431\u0430\u043c\u0431\u0438\u043d\u0438]",
                "[\u0441\u043e\u043d\u043e \u0431\u0430\u043c\u0431\u0438\u043d\u044d]",
                "[\u0438\u043e \u0441\u043e\u043d\u043e \u043b\u0430 \u0442\u0443\u0430 \u043c\u0430\u043c\u043c\u0430]",
                "[\u0438\u043e \u0441\u043e\u043d\u043e \u0438\u043b\u044c \u0442\u0443\u043e \u043f\u0430\u043f\u0410]",
                "[\u043a\u0443\u044d\u0441\u0442\u043e \u042d \u0438\u043b\u044c \u0442\u0443\u043e \u043f\u0430\u043f\u0410]",
                "[\u043a\u0443\u044d\u0441\u0442\u0430 \u042d \u043b\u0430 \u0442\u0443\u0430 \u043c\u0430\u043c\u043c\u0430]",
                "[\u0441\u044c\u044f\u043c\u043e \u0438 \u0442\u0443\u043e\u0439 \u0434\u0436\u0435\u043d\u0438\u0442\u043e\u0440\u0438]",
                "[\u0441\u044c\u044f\u043c\u043e   \u0434\u0436\u044d\u043d\u0438\u0442\u043e\u0440\u0438   \u0434\u0438   \u0442\u044d   \u044d   \u0434\u0438   \u0442\u0443\u0430   \u0441\u043e\u0440\u044d\u043b\u043b\u0430]",
                "[\u0441\u044c\u044f\u043c\u043e   \u0434\u0436\u044d\u043d\u0438\u0442\u043e\u0440\u0438   \u0434\u0438   \u0442\u044d   \u044d   \u0434\u0438   \u0442\u0443\u043e   \u0444\u0440\u0430\u0442\u044d\u043b\u043b\u043e]",
                "[\u043a\u0443\u044d\u0441\u043e \u042d \u0438\u043b\u044c \u0442\u0443\u043e \u0444\u0440\u0430\u0442\u044d\u043b\u043b\u043e]",
                "[\u043a\u0443\u044d\u0441\u0442\u0430 \u042d \u0442\u0443\u0430 \u0441\u043e\u0440\u044d\u043b\u043b\u0430]",
                "[\u043b\u043e\u0440\u043e \u0441\u043e\u043d\u043e \u0438 \u0442\u0443\u043e\u0439 \u0444\u0440\u0430\u0442\u044d\u043b\u043b\u0438]",
                "[\u043b\u043e\u0440\u043e \u0441\u043e\u043d\u043e \u043b\u044d \u0442\u0443\u044d \u0441\u043e\u0440\u044d\u043b\u043b\u044d]",
                "[\u0441\u043e\u043d\u043e \u0444\u0440\u0430\u0442\u044d\u043b\u043b\u043e \u044d \u0441\u043e\u0440\u0435\u043b\u043b\u0430]",
                "[\u0441\u044c\u044f\u043c\u043e \u043b\u0430 \u0444\u0430\u043c\u0438\u043b\u044c\u044f]",
                "[\u0442\u0443 \u0430\u0439 \u043b\u0430 \u0444\u0430\u043c\u0438\u043b\u044c\u044f \u0433\u0440\u0430\u043d\u0434\u044d]",
                "[\u0442\u0443   \u0430\u0439   \u043b\u0430   \u0444\u0430\u043c\u0438\u043b\u044c\u044f   \u043f\u0438\u043a\u043a\u043e\u043b\u0430]",
                "[\u043a\u0443\u044d\u0441\u0442\u0438   \u0441\u043e\u043d\u043e   \u0442\u0443\u043e\u0439   \u043d\u043e\u043d\u043d\u0430   \u0435  \u043d\u043e\u043d\u043d\u043e]",
                "[\u043a\u0443\u0435\u0441\u0442\u0438 \u0441\u043e\u043d\u043e \u0438 \u0441\u0443\u043e\u0438 \u0434\u0436\u0435\u043d\u0438\u0442\u043e\u0440\u0438]",
                "[\u0442\u0438 \u0432\u043e\u043b\u044c\u043e \u0431\u044d\u043d\u044d]",
                "[\u043c\u0438/\u043b\u044c\u0438 \u0432\u043e\u0439 \u0431\u044d\u043d\u044d]",
                "[\u0442\u0438 \u0432\u043e\u043b\u044c\u044f\u043c\u043e \u0431\u044d\u043d\u044d]",
                "[\u0447\u0438 \u0432\u043e\u043b\u044c\u044f\u043c\u043e \u0431\u044d\u043d\u044d]",
                "[\u043b\u0443\u0439/\u043b\u044d\u0439 \u0442\u0438 \u0432\u043e\u043b\u0435 \u0431\u044d\u043d\u044d]",
                "[\u043b\u043e\u0440\u043e \u0442\u0438 \u0432\u043e\u043b\u044c\u043e\u043d\u043e \u0431\u044d\u043d\u044d]",
                "[\u0447\u0435\u043b\u0430\u0439 \u043b\u0430 \u0444\u0430\u043c\u0438\u043b\u044c\u044f]",
                "[\u0447\u0435\u043b\u0430\u0439 \u043b\u0430 \u043c\u0430\u043c\u043c\u0430/\u0438\u043b\u044c \u043f\u0430\u043f\u0410/\u0438\u043b\u044c \u0444\u0440\u0430\u0442\u044d\u043b\u043b\u043e]",
                "[\u043a\u0443\u0430\u043d\u044d \u0441\u043e\u0440\u044d\u043b\u043b\u044d \u0430\u0439]",
                "[\u0447\u0435\u043b\u0430\u0439 2 \u0441\u043e\u0440\u044d\u043b\u043b\u044d]",
                "[\u043a\u0435 \u043a\u043e\u0437\u0430 \u0444\u0430\u0447\u0447\u0438\u0430\u043c\u043e]",
                "[\u043d\u043e\u0439 \u043a\u043e\u0440\u0440\u0438\u0430\u043c\u043e ]",
                "[\u043a\u0435 \u0444\u0430\u0439]",
                "[\u0438\u043e \u0441\u0442\u043e \u0441e\u0434\u0443\u0442\u043e]",
                "[\u0447\u0435\u043b\u0430\u0439 \u0443\u043d \u0430\u043c\u0438\u043a\u043e]",
                "[\u0447\u0435\u043b\u043e \u0443\u043d \u0430\u043c\u0438\u043a\u043e]",
                "[\u043b\u0443\u0439 \u0441\u0438 \u043a\u044c\u044f\u043c\u0430]",
                "[\u0438\u043b\u044c   \u0442\u0443\u043e   \u0430\u043c\u0438\u043a\u043e \u0447\u0435\u043b\u0430  \u043b\u0430  \u0444\u0430\u043c\u0438\u043b\u044c\u044f]",
                "[\u043a\u0438 \u0441\u043e\u043d\u043e]",
                "[\u0438\u043b\u044c   \u0442\u0443\u043e   \u0430\u043c\u0438\u043a\u043e \u0430 \u043b\u0430 \u0444\u0430\u043c\u0438\u043b\u044c\u044f \u0433\u0440\u0430\u043d\u0434\u044d]",
                "[\u043a\u0443\u0430\u043d\u0442\u0438 \u0430\u043d\u043d\u0438 \u0430\u0439]",
                "[\u043a\u0443\u0430\u043d\u0442\u0438 \u0430\u043d\u043d\u0438 \u0430]",
                "[\u043a\u0443\u0430\u043d\u0442\u0438 \u0430\u043d\u043d\u0438 \u043e]",
                "[\u043e \u0447\u0438\u043d\u043a\u0443\u044d \u0430\u043d\u043d\u0438]",
                "[\u043b\u0443\u0439 \u0430 \u0434\u0443\u044d \u0430\u043d\u043d\u0438]",
                "[\u043a\u0438 \u044d \u043f\u044c\u044e \u0430\u043b\u044c\u0442\u043e \u0438\u043b\u044c \u0442\u0443\u043e \u043f\u0430\u043f\u0410 \u043e \u0442\u0443]",
                "[\u043a\u0438   \u044d   \u043f\u044c\u044e   \u0430\u043b\u044c\u0442\u043e   \u043d\u044d\u043b\u043b\u0430   \u043d\u043e\u0441\u0442\u0440\u0430   \u0444\u0430\u043c\u0438\u043b\u044c\u044f]",
                "[\u043a\u0438   \u044d   \u043f\u044c\u044e   \u0433\u0440\u0430\u043d\u0434\u044d   \u043d\u044d\u043b\u043b\u0430   \u043d\u043e\u0441\u0442\u0440\u0430   \u0444\u0430\u043c\u0438\u043b\u044c\u044f]"};
	 // Italian phrases; one index selects the same entry here, in names and in rus, which lets a
	 // single dealt index drive the prompt, the button labels and the spoken text.
	 final String[] namesr = {"la famiglia", "madre — mamma — mammina", "padre — papà — papi", "i genitori", "figlio(a)", "figli", "bambina-bimba", "bambino-bimbo", "il fratello", "la sorella", "la nonna", "il nonno", "la zia", "lo zio", "il figlio", "la figlia", "il nipote", "la nipote", "il nome", "il cognome", "l’amico(a)", "l’un l’altro", "Come ti chiami?", "Come mi chiamo?", "Com’è il tuo cognome?", "Come si chiama il tuo papà?", "Come si chiama il tuo amico?", "Mi chiamo …", "Tu ti chiami …", "La tua sorella si chiama …", "Lei/lui si chiama …", "Il mio cognome è …", "Il nostro cognome è …", "Sei mio figlio.", "Sei mia figlia", "Sei un bambino piccolo", "Sei un bambino grande", "Lei è una bambina piccola", "Tu e tuo fratello siete bambini", "Sono bambine", "Io sono la tua mamma.", "Io sono il tuo papà", "Questo è il tuo papa.", "Questa è la tua mamma.", "Siamo I tuoi genitori.", "Siamo   genitori   di  te  e  di tua  sorella", "Siamo   genitori   di  te  e  di tuo  fratello", "Questo è  tuo fratello.", "Questa è  tua sorella?", "Loro sono I tuoi fratelli.", "Loro sono le tue sorelle", "Sono fratello e sorella.", "Siamo la famiglia.", "Tu hai la famiglia grande.", "Tu   hai   la   famiglia  piccola.", "Questi   sono   tuoi   nonna e nonno", "Questi sono i suoi genitori", "Ti voglio bene", "Mi(gli) vuoi bene", "Ti vogliamo bene", "Ci vogliamo bene", "Lui/lei ti vuole bene", "Loro ti vogliono bene", "Ce l’hai la famiglia?", "Ce l’hai la mamma (il papà) (il fratello)?", "Quante sorelle hai?", "Ce l’hai 2 sorelle", "Che cosa facciamo?", "Noi corriamo", "Che fai?", "Io sto seduto.", "Ce l’hai un amico?", "Ce l’ho un amico.", "Lui si chiama", "Il   tuo   amico   ce   l’ha   la   famiglia?", "Chi sono?", "Il   tuo   amico   ha   la   famiglia  grande?", "Quanti anni hai?", "Quanti anni ha?", "Quanti anni ho?", "Ho 5 anni", "Lui ha 2 anni?", "Chi è più alto il tuo papà o tu?", "Chi   è   il   più   alto   nella   nostra   famiglia?", "Chi   è   il   più   grande   nella   nostra   famiglia?"};
	 // Russian translations, parallel to namesr; in the default unchecked mode these label the
	 // answer buttons.
	 final String[] names = {"семья", "мать – мама — мамочка", "отец- папа — папочка", "родители", "ребенок", "дети", "девочка", "мальчик", "брат", "сестра", "бабушка", "дедушка", "тетя", "дядя", "сын", "дочь", "внук", "внучка", "имя", "фамилия", "друг", "друг друга", "Как тебя зовут?", "Как меня зовут?", "Как твоя фамилия?", "Как зовут твоего папу?", "Как зовут твоего друга?", "Меня зовут …", "Тебя зовут …", "Твою сестру зовут …", "Ее/его зовут …", "Моя фамилия …", "Наша фамилия …", "Ты мой сын.", "Ты моя дочь", "Ты маленький мальчик", "Ты большой мальчик,", "Она маленькая девочка", "Ты и твой брат — мальчики", "Они — девочки", "Я твоя мама.", "Я твой папа", "Это твой папа.", "Это твоя мама", "Мы твои родители.", "Мы твои и твоей сестры родители", "Мы твои и твоего брата родители", "Это твой брат.", "Это твоя сестра?", "Они твои братья.", "Они твои сестры", "Они брат и сестра.", "Мы – семья.", "У тебя большая семья.", "У тебя маленькая семья.", "Это твои бабушка и дедушка.", "Это его / ее родители", "Я тебя люблю", "Ты меня/его/их любишь", "Мы тебя любим", "Мы любим друг друга", "Он / она тебя любит", "Они тебя любят", "У тебя есть семья", "У тебя есть мама/папа/брат?", "Сколько у тебя сестер?", "У тебя 2 сестры", "Что мы делаем?", "Мы бегаем", "Что ты делаешь?", "Я сижу.", "У тебя есть друг?", "У меня есть друг.", "Его зовут…", "У твоего друга есть семья?", "Кто они?", "У твоего друга большая семья?", "Сколько тебе лет?", "Сколько ему лет?", "Сколько мне лет?", "Мне 5 лет", "Ему 2 года", "Кто выше папа или ты?", "Кто самый высокий в нашей семье?", "Кто самый старший в нашей семье?"};
	 
	 //установка названий элементов
	 ImageButton next=(ImageButton) findViewById(R.id.play);
	 // right (view id next) opens MainActivity, back opens Family2, and next (view id play) deals
	 // a new round.
	 ImageButton right=(ImageButton) findViewById(R.id.next);
	 ImageButton back=(ImageButton) findViewById(R.id.back);
	 
	 final Button btn1=(Button) findViewById(R.id.button1);
	 final Button btn2=(Button) findViewById(R.id.button2);
	 final Button btn3=(Button) findViewById(R.id.button3);
	 
	 // Prompt area; after an answer it is replaced by the target pair and the score until next
	 // refills it.
	 final TextView text=(TextView) findViewById(R.id.textView1);
	 
	 // Unchecked means an Italian prompt with Russian choices, checked means a Russian prompt with
	 // Italian choices; the mode is read only when next is tapped.
	 final CheckBox checkBox1 = (CheckBox)findViewById(R.id.checkBox1);
	 // Shows the running count of scored answers.
	 final TextView toplm=(TextView) findViewById(R.id.textView2);
	 
	 
	      
	 // Alpha 5 out of 255 leaves the answer button backgrounds at about 2 percent opacity, so
	 // mostly the label is seen.
	 btn1.getBackground().setAlpha(5);  // прозрачность фона button
	 btn2.getBackground().setAlpha(5);
	 btn3.getBackground().setAlpha(5);
	     
	     
	 // Alpha 25 out of 255 is roughly 10 percent opacity for the three navigation icons.
	 next.getBackground().setAlpha(25);  // прозрачность фона button
	 right.getBackground().setAlpha(25);
	 back.getBackground().setAlpha(25);
	     
	 razmer = rus.length;   //размер массива
	    
	 // Engine start-up is asynchronous and reports through onInit, which is why the Italian
	 // language is set there and not here.
	 textToSpeech = new TextToSpeech(this, this);
	 // The initial label matches the unchecked state and the unchecked layout dealt below.
	 checkBox1.setText("it");
	    
	    
	 right.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Starts MainActivity; finish is not called on this activity.
			Intent i = new Intent();
	        i.setClass(getApplicationContext(), MainActivity.class);
	        startActivity(i);   
		}
	 });
	    
	    
	 back.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Intent i = new Intent();
	        // Opens Family2 the same way, again without finishing this activity.
	        i.setClass(getApplicationContext(), Family2.class);
	        startActivity(i);      
		}
	 });
	        
	
	 // Only relabels the checkbox to match its state; the round on screen keeps its layout until
	 // next deals again.
	 checkBoxListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
		// Perform action on clicks, depending on whether it's now checked
			if (checkBox1.isChecked()) 
			{
				
				// Checked shows ru, matching next's checked mode, where the prompt is the Russian
				// text.
				checkBox1.setText("ru");
			} 
			else if (!checkBox1.isChecked()) 
			{
				// Unchecked shows it, matching the mode with the Italian prompt.
				checkBox1.setText("it");
			}
		}
		};
		    
	 // The first round uses the unchecked layout: Russian labels on the buttons and the Italian
	 // prompt with its rus line.
	 Random numGen=new Random();  // 1-й random
	 // nextInt(razmer) yields 0 to razmer - 1; e.g. with razmer 10 it gives an index from 0 to 9.
	 int rNumber=numGen.nextInt(razmer);
	 btn1.setText(names[rNumber]);
	 // dealt is a final local array so the anonymous listeners below can change its slots. Java
	 // only lets them capture final locals.
	 final int[] dealt = new int[4];
	 dealt[0] = rNumber;
	 // Prints the dealt index to standard output, which Android sends to logcat.
	 System.out.println(dealt[0]);	 
		        
	 Random numGen1=new Random();  // 2-й random
	 rNumber=numGen1.nextInt(razmer);	
	 btn2.setText(names[rNumber]);	
	 dealt[1] = rNumber;

	 System.out.println(dealt[1]);
	       
	 Random numGen2=new Random();  // 3-й random
	 rNumber=numGen2.nextInt(razmer);
	 btn3.setText(names[rNumber]);
	 dealt[2] = rNumber;
	 
	 Random numGen3=new Random();  // выбор слова: 1 - 2 или 3-е слово
	 // nextInt(3) gives 0, 1 or 2, the button slot whose word becomes the prompt; e.g. g = 2 makes
	 // btn3 the correct button.
	 int g = numGen3.nextInt(3);
	 // dealt[0..2] hold the word indices now on btn1..btn3 and dealt[3] holds the index of the
	 // prompted word; every button handler decides right or wrong by comparing its own slot with
	 // dealt[3]. The three draws are independent, so two or three buttons can carry the same index,
	 // and then each of them counts as correct.
	 dealt[3] = dealt[g];
	    	
	 // The prompt is the Italian phrase with the matching rus entry on the next line, both taken
	 // at the target index.
	 text.setText(namesr[dealt[g]]+"\n"+rus[dealt[g]]);
		        
	 // КНОПКА NEXT
	 View.OnClickListener next_click = new View.OnClickListener() 
	 {
		 public void onClick(View v) 
		 { 
			// Reopens scoring for the new round before any of the three buttons can be tapped
			// again.
			flag = 0;
		 if (checkBox1.isChecked()) 
		 {
		 // Swapping in the platform default drawable clears the green or red marking from the last
		 // answer; the fresh drawable is opaque, so alpha 5 is set again straight after.
		 btn1.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
		 btn2.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
		 btn3.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
			
		  btn1.getBackground().setAlpha(5);  // прозрачность фона button
		  btn2.getBackground().setAlpha(5);
		  btn3.getBackground().setAlpha(5);

		  // The checked mode deals the same way but labels the buttons with the Italian namesr
		  // text.
		  Random numGen=new Random();  
		  int rNumber=numGen.nextInt(razmer);
		  btn1.setText(namesr[rNumber]);
		  dealt[0] = rNumber;
		  System.out.println(dealt[0]);

			       
		  Random numGen1=new Random();  // 2-й random
		  rNumber=numGen1.nextInt(razmer);	
		  btn2.setText(namesr[rNumber]);	
		  dealt[1] = rNumber;

		  System.out.println(dealt[1]);

			       
		  Random numGen2=new Random();  // 3-й random
		  rNumber=numGen2.nextInt(razmer);
		  btn3.setText(namesr[rNumber]);
		  dealt[2] = rNumber;

			 
		  Random numGen3=new Random();  // выбор слова: 1 - 2 или 3-е слово
		  int g = numGen3.nextInt(3);
		  // dealt[3] copies the chosen slot, so the answer handlers compare against the new target
		  // from this point on.
		  dealt[3] = dealt[g];
			    	
		  // The checked mode prompts with the Russian text alone, without a rus line.
		  text.setText(names[dealt[g]]);
		    } 
			else if (!checkBox1.isChecked())
			{

			 btn1.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
			 btn2.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
			 btn3.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
				
			  btn1.getBackground().setAlpha(5);  // прозрачность фона button
			  btn2.getBackground().setAlpha(5);
			  btn3.getBackground().setAlpha(5);

			  // The unchecked branch repeats the first-round deal from onCreate step for step.
			  Random numGen=new Random();  //1-й random 
			  int rNumber=numGen.nextInt(razmer);
			  btn1.setText(names[rNumber]);
			  dealt[0] = rNumber;
			  System.out.println(dealt[0]);

				       
			  Random numGen1=new Random();  // 2-й random
			  rNumber=numGen1.nextInt(razmer);	
			  btn2.setText(names[rNumber]);	
			  dealt[1] = rNumber;

			  System.out.println(dealt[1]);

				       
			  Random numGen2=new Random();  //3-й random
			  rNumber=numGen2.nextInt(razmer);
			  btn3.setText(names[rNumber]);
			  dealt[2] = rNumber;

				 
			  Random numGen3=new Random();  // выбор слова: 1 - 2 или 3-е слово
			  int g = numGen3.nextInt(3);
			  dealt[3] = dealt[g];
				    	
			  text.setText(namesr[dealt[g]]+"\n"+rus[dealt[g]]);
			   }}};
			        
			        
	 // КНОПКА  btn1	        
	 View.OnClickListener btn1_click = new View.OnClickListener() 
	 {
		 public void onClick(View v) 
		 { 
			 
		 // Correct only when this button's index equals the target and the round is still open; a
		 // tap after the round is scored matches neither branch and changes nothing.
		 if(dealt[0] == dealt[3] && flag == 0)
		 {
		  // The green background marks the correct tap and stays until next restores the default
		  // drawable.
		  btn1.setBackgroundResource(R.drawable.lightgreen);
		  dogru++;
		  total++;
		  // Closing the round here, before the text and speech, keeps further taps in this round
		  // from scoring.
		  flag++;
		  toplm.setText("  Всего: "+total);
		  // dogru is promoted to float because total is float; e.g. 3 correct of 4 gives 75.0, in
		  // the 60 to 85 band. total was just incremented, so it is at least 1 here and the
		  // division never has a zero divisor.
		  otvet = dogru/total*100;

		  // The text holds the target's Russian and Italian forms, then the percentage to one
		  // decimal and a rating word. The bands share end points and every if is tested in turn,
		  // so at exactly 40, 60 or 85 two tests pass and the later text stays: 40 shows Средний,
		  // 60 Хороший, 85 Отличный, while 20 passes only the second test.
		  if(otvet < 20) text.setText((names[dealt[3]])+'\n'+(namesr[dealt[3]])+'\n'+"Результат: "+(String.format("%.1f", otvet))+"% верно."+"Плохой");

		  if(otvet >= 20 && otvet <= 40) text.setText((names[dealt[3]])+'\n'+(namesr[dealt[3]])+'\n'+"Результат: "+(String.format("%.1f", otvet))+"% верно."+"Слабый");

		  if(otvet >= 40 && otvet <= 60) text.setText((names[dealt[3]])+'\n'+(namesr[dealt[3]])+'\n'+"Результат: "+(String.format("%.1f", otvet))+"% верно."+"Средний");

		  if(otvet >= 60 && otvet <= 85) text.setText((names[dealt[3]])+'\n'+(namesr[dealt[3]])+'\n'+"Результат: "+(String.format("%.1f", otvet))+"% верно."+"Хороший");

		  // otvet cannot exceed 100 because dogru never exceeds total, so one of these five tests
		  // always passes.
		  if(otvet >= 85 && otvet <= 100) text.setText((names[dealt[3]])+'\n'+(namesr[dealt[3]])+'\n'+"Результат: "+(String.format("%.1f", otvet))+"% верно."+"Отличный");

			// Only a correct answer is spoken, and it speaks the namesr text of the tapped button,
			// which equals namesr[dealt[3]]. QUEUE_ADD puts it after any speech still playing, so
			// quick rounds queue up instead of cutting off.
			textToSpeech.setSpeechRate(0.8f);
			textToSpeech.speak(namesr[dealt[0]], TextToSpeech.QUEUE_ADD, null);
		 }
		 else if (flag == 0)
		 {
		   	
		   // Red marks only the wrong tap; the button holding the right answer is not highlighted,
		   // though the prompt area shows the target.
		   btn1.setBackgroundResource(R.drawable.lightred);
		   yanlis++;
		   total++;
		   toplm.setText("  Всего: "+total);
		   // Same formula as on the correct path; e.g. 1 correct and then 1 wrong give 1 / 2 * 100
		   // = 50.0, the Средний band.
		   otvet = dogru/total*100;

		   if(otvet < 20) text.setText((names[dealt[3]])+'\n'+(namesr[dealt[3]])+'\n'+"Результат: "+(String.format("%.1f", otvet))+"% верно."+"Плохой");

		   if(otvet >= 20 && otvet <= 40) text.setText((names[dealt[3]])+'\n'+(namesr[dealt[3]])+'\n'+"Результат: "+(String.format("%.1f", otvet))+"% верно."+"Слабый");

		   if(otvet >= 40 && otvet <= 60) text.setText((names[dealt[3]])+'\n'+(namesr[dealt[3]])+'\n'+"Результат: "+(String.format("%.1f", otvet))+"% верно."+"Средний");

		   if(otvet >= 60 && otvet <= 85) text.setText((names[dealt[3]])+'\n'+(namesr[dealt[3]])+'\n'+"Результат: "+(String.format("%.1f", otvet))+"% верно."+"Хороший");

		   if(otvet >= 85 && otvet <= 100) text.setText((names[dealt[3]])+'\n'+(namesr[dealt[3]])+'\n'+"Результат: "+(String.format("%.1f", otvet))+"% верно."+"Отличный");

		   // The round closes after the text update; nothing is spoken on a wrong answer.
		   flag++;
		 }
	} };       
			                 
			        
	// КНОПКА  btn2	        
	 View.OnClickListener btn2_click = new View.OnClickListener() 
	 {
		 public void onClick(View v) 
		 { 
			 // Same scoring as btn1, with btn2 compared through dealt[1].
			 if(dealt[1] == dealt[3] && flag == 0)
			 {
			  // flag is one shared field, so a scored tap on btn2 also closes the round for the
			  // btn1 and btn3 handlers.
			  btn2.setBackgroundResource(R.drawable.lightgreen);
			  dogru++;
			  total++;
			  flag++;
			  toplm.setText("  Всего: "+total);
			  otvet = dogru/total*100;

			   if(otvet < 20) text.setText((names[dealt[3]])+'\n'+(namesr[dealt[3]])+'\n'+"Результат: "+(String.format("%.1f", otvet))+"% верно."+"Плохой");

			   if(otvet >= 20 && otvet <= 40) text.setText((names[dealt[3]])+'\n'+(namesr[dealt[3]])+'\n'+"Результат: "+(String.format("%.1f", otvet))+"% верно."+"Слабый");

			   if(otvet >= 40 && otvet <= 60) text.setText((names[dealt[3]])+'\n'+(namesr[dealt[3]])+'\n'+"Результат: "+(String.format("%.1f", otvet))+"% верно."+"Средний");

			   if(otvet >= 60 && otvet <= 85) text.setText((names[dealt[3]])+'\n'+(namesr[dealt[3]])+'\n'+"Результат: "+(String.format("%.1f", otvet))+"% верно."+"Хороший");

			   if(otvet >= 85 && otvet <= 100) text.setText((names[dealt[3]])+'\n'+(namesr[dealt[3]])+'\n'+"Результат: "+(String.format("%.1f", otvet))+"% верно."+"Отличный");

				// A rate of 0.8 is slower than the engine's normal rate of 1.0.
				textToSpeech.setSpeechRate(0.8f);
				// On this path dealt[1] equals dealt[3], so the phrase spoken is the prompted
				// Italian one.
				textToSpeech.speak(namesr[dealt[1]], TextToSpeech.QUEUE_ADD, null);
			 }
			 else if (flag == 0)
			 {
			   	
			   // The wrong path paints btn2 red before counting; the rating text below is built
			   // the same way as for btn1.
			   btn2.setBackgroundResource(R.drawable.lightred);
			   yanlis++;
			   total++;
			   toplm.setText("  Всего: "+total);
			   otvet = dogru/total*100;

			   if(otvet < 20) text.setText((names[dealt[3]])+'\n'+(namesr[dealt[3]])+'\n'+"Результат: "+(String.format("%.1f", otvet))+"% верно."+"Плохой");

			   if(otvet >= 20 && otvet <= 40) text.setText((names[dealt[3]])+'\n'+(namesr[dealt[3]])+'\n'+"Результат: "+(String.format("%.1f", otvet))+"% верно."+"Слабый");

			   if(otvet >= 40 && otvet <= 60) text.setText((names[dealt[3]])+'\n'+(namesr[dealt[3]])+'\n'+"Результат: "+(String.format("%.1f", otvet))+"% верно."+"Средний");

			   if(otvet >= 60 && otvet <= 85) text.setText((names[dealt[3]])+'\n'+(namesr[dealt[3]])+'\n'+"Результат: "+(String.format("%.1f", otvet))+"% верно."+"Хороший");

			   if(otvet >= 85 && otvet <= 100) text.setText((names[dealt[3]])+'\n'+(namesr[dealt[3]])+'\n'+"Результат: "+(String.format("%.1f", otvet))+"% верно."+"Отличный");
			   
			   flag++;}}};
			   
			        
	// КНОПКА  btn3	        
	 View.OnClickListener btn3_click = new View.OnClickListener() 
	 {
		 public void onClick(View v) 
		 { 
			 
			 // Same scoring as btn1, with btn3 compared through dealt[2].
			 if(dealt[2] == dealt[3] && flag == 0)
			 {
			  // Green here likewise stays until next restores the default drawable on all three
			  // buttons.
			  btn3.setBackgroundResource(R.drawable.lightgreen);
			  dogru++;
			  total++;
			  flag++;
			  toplm.setText("  Всего: "+total);
			  otvet = dogru/total*100;

			   if(otvet < 20) text.setText((names[dealt[3]])+'\n'+(namesr[dealt[3]])+'\n'+"Результат: "+(String.format("%.1f", otvet))+"% верно."+"Плохой");

			   if(otvet >= 20 && otvet <= 40) text.setText((names[dealt[3]])+'\n'+(namesr[dealt[3]])+'\n'+"Результат: "+(String.format("%.1f", otvet))+"% верно."+"Слабый");

			   if(otvet >= 40 && otvet <= 60) text.setText((names[dealt[3]])+'\n'+(namesr[dealt[3]])+'\n'+"Результат: "+(String.format("%.1f", otvet))+"% верно."+"Средний");

			   if(otvet >= 60 && otvet <= 85) text.setText((names[dealt[3]])+'\n'+(namesr[dealt[3]])+'\n'+"Результат: "+(String.format("%.1f", otvet))+"% верно."+"Хороший");

			   if(otvet >= 85 && otvet <= 100) text.setText((names[dealt[3]])+'\n'+(namesr[dealt[3]])+'\n'+"Результат: "+(String.format("%.1f", otvet))+"% верно."+"Отличный");

				textToSpeech.setSpeechRate(0.8f);
				// dealt[2] equals dealt[3] on this path, so the spoken phrase is the target's
				// Italian text.
				textToSpeech.speak(namesr[dealt[2]], TextToSpeech.QUEUE_ADD, null);
			 }
			 else if (flag == 0)
			 {
			   	
			   // Unlike the other two handlers, btn3 turns red only after the score text and flag
			   // are set; all of this runs in one click callback, so the screen ends up the same.
			   yanlis++;
			   total++;
			   toplm.setText("  Всего: "+total);
			   otvet = dogru/total*100;

			   if(otvet < 20) text.setText((names[dealt[3]])+'\n'+(namesr[dealt[3]])+'\n'+"Результат: "+(String.format("%.1f", otvet))+"% верно."+"Плохой");

			   if(otvet >= 20 && otvet <= 40) text.setText((names[dealt[3]])+'\n'+(namesr[dealt[3]])+'\n'+"Результат: "+(String.format("%.1f", otvet))+"% верно."+"Слабый");

			   if(otvet >= 40 && otvet <= 60) text.setText((names[dealt[3]])+'\n'+(namesr[dealt[3]])+'\n'+"Результат: "+(String.format("%.1f", otvet))+"% верно."+"Средний");

			   if(otvet >= 60 && otvet <= 85) text.setText((names[dealt[3]])+'\n'+(namesr[dealt[3]])+'\n'+"Результат: "+(String.format("%.1f", otvet))+"% верно."+"Хороший");

			   if(otvet >= 85 && otvet <= 100) text.setText((names[dealt[3]])+'\n'+(namesr[dealt[3]])+'\n'+"Результат: "+(String.format("%.1f", otvet))+"% верно."+"Отличный");
			   flag++;
			   btn3.setBackgroundResource(R.drawable.lightred);
			 }
		 } };

	
	 // The listeners are attached last; each captures dealt, the word arrays and the views
	 // declared above.
	 checkBox1.setOnClickListener(checkBoxListener);         
	 btn1.setOnClickListener(btn1_click); 
	 btn2.setOnClickListener(btn2_click);  
	 btn3.setOnClickListener(btn3_click);
	 // next deals a fresh round in whichever mode the checkbox shows at the moment of the tap.
	 next.setOnClickListener(next_click);           
	}

	   
	@Override
	protected void onDestroy() {
		// shutdown releases what the TextToSpeech instance holds; it runs before super.onDestroy.
		textToSpeech.shutdown();
		super.onDestroy();
	}

	@Override
	public void onInit(int status) {
	// The language is set only after the engine reports SUCCESS; a failed start is only logged.
	if (status == TextToSpeech.SUCCESS) {
	// setLanguage reports problems through its return code, not an exception, which is what the
	// check below reads.
	int result = textToSpeech.setLanguage(Locale.ITALIAN);
	           
	// Missing or unsupported Italian data is only logged; the speak calls in the answer handlers
	// still run afterwards.
	if (result == TextToSpeech.LANG_MISSING_DATA  || result == TextToSpeech.LANG_NOT_SUPPORTED) {
	Log.e("error", "This Language is not supported");
	} 
	} else {
	Log.e("error", "Initilization Failed!");
	      }
	}
}
