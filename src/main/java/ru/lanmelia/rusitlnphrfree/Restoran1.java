/*
 * Runs one vocabulary quiz round after another over a fixed set of Italian restaurant phrases,
 * each held in three parallel arrays: Cyrillic transcription, Italian and Russian. onCreate fills
 * three buttons with randomly chosen entries, marks one of them as the answer and shows that
 * entry's prompt in the other language. A tap on a button scores the round once, updates the
 * running percentage and speaks the Italian form on a correct pick; the play button starts the
 * next round. The checkbox state is read only when a new round is dealt, and the TextToSpeech
 * engine created in onCreate is set to Italian in onInit and shut down in onDestroy.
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

import java.util.Locale;
import java.util.Random;

/**
 * Acts as its own TextToSpeech init listener, so onInit is called on this activity once the engine
 * created in onCreate is ready.
 */
public class Restoran1 extends Activity implements TextToSpeech.OnInitListener
{
    /**
     * Holds the checkbox listener so it can be built before the other listeners and attached with
     * them at the end of onCreate.
     */
    View.OnClickListener checkBoxListener;
    /**
     * Created in onCreate and released in onDestroy; speak calls made before onInit reports
     * success have no engine ready to play them.
     */
    private TextToSpeech textToSpeech;
    /**
     * Running score for the life of this activity: correct and wrong count scored taps, total is
     * their sum kept as a float so correct/total divides in floating point, and percent is
     * recomputed from them after each scored tap.
     */
    float percent=0,score=0,total=0;  int correct=0,wrong=0,count;
    /**
     * Round lock: 0 means the current round is still open, and any scored tap raises it so later
     * taps in the same round change nothing until nextClick sets it back to 0.
     */
    int flag=0;

   /**
    * Back opens MainActivity and then still passes the key to the default handler, so this
    * activity is also closed rather than kept below the new one.
    */
   @Override
   public boolean onKeyDown(int keyCode, KeyEvent event)  
   {
	   
	   if (keyCode == KeyEvent.KEYCODE_BACK)  
	   {
			Intent i = new Intent();         
			i.setClass(getApplicationContext(), MainActivity.class);
	        startActivity(i);				
	   }
	   
	   return super.onKeyDown(keyCode, event);   
   }

   @Override
    protected void onCreate(Bundle savedInstanceState) 
   {
        super.onCreate(savedInstanceState);
        // Every findViewById below depends on this layout providing the ids button1 to button3,
        // play, next, back, textView1, textView2 and checkBox1.
        setContentView(R.layout.bilgi);
      		
        // RusIT, italian and ru are parallel: index i is the same phrase as a Cyrillic transcription, in
        // Italian and in Russian. All three must keep the same length and order, because one
        // random index is used in all of them.
        String RusIT[]={
	"Авете уне тавола пер дуэ ?","- Си, прего ! Прендоно иль примо пьятто синьори ?",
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
"ла колационе","иль пранцо","ла чена","иль пьятто дель Джорно","ль'антипасто","иль примо","иль секондо",
"иль конторно","иль формаджо","иль дессерт","иль конто","иль камерьере/ла камерьера",
"ла тавола","препараре ла тавола","спареккьяре ла тавола","иль пьятто фондо",
"иль пьятто пиано","иль пьяттино","иль биккьере","ле позате","иль кольтелло",
"ла форкетта","иль куккьяйо","иль куккьяйно","иль товальоло","ла боттилья",
"ла караффа","ль'олио","ль'ачето","иль сале","иль пепе","ла сенапе",
"ла сальса","льи аффеттати мисти","ла карне","иль пеше","иль вителло",
"иль манцо","ль'аньелло","иль конильо","иль полло","иль таккино",
"ла вердура","ле патате","ль'инсалата миста","иль каффе (лунго, ристретто, эспрессо)",
"ла панна монтата","иль корнетто/ла брьоке","иль сукко ди фрутта алла песка",
"ла спремута д'аранча","иль панино","ло цуккеро","иль биккьере ди аккуа натурале"
 };
     String italian[]=
     { "Avete une tavola per due ?","- Si, prego ! Prendono il primo piatto signori ?",
"Io salto, perché non ho molta fame !",
"Io, invece, prendo gli spaghetti al pomodoro. Pero li voglio al dente, eh !",
"- Certamente, signore !",
"Di seconda, che cosa c'è ?",
"- Carne o pesce ?",
"Sono stuffa della carne : la mangio ogni giorno !",
"- Allora puo prendere una trota ai ferri o delle cozze !",
"Le cozze non le mangio volentieri. Mi porti una trota con contorno di patate fritte !",
"E a me porti un filetto ben cotto con contorno d'insalata mista !",
"- Da bere che cosa preferiscono ?",
"Un litro di vino bianco e mezza minerale !",
"Ci porti il conto per favore ",
"- Subito, signore ... Ecco a Lei : sono ventiduemilacinquecento lire !",
"Prenda !",
"- Non li ha spiccioli ?",
"No, ma non importa. Tenga pure il resto !",
"- Grazie, signore !",
"Che cosa prende, signora ?",
"Un cappucino, grazie !",
"Vuole anche una torta ?",
"No grazie, preferisco un croissant !",
"E tu, Luisa, che cosa prendi ?",
"Un caffè, grazie !",
"Non vuoi una crostata ?",
"No, grazie, mi basta il caffé : non faccio mai colazione !",
"Cameriere ! Per favore, un cappucino, un croissant e due caffè !",
"Quanto zucchero, signora ?",
"Niente zucherro, grazie !",
"E tu, luisa ?",
"Un cucchiaino, grazie, molto gentile !",
"Non c'è di che !",
"la colazione","il pranzo","la cena","il piatto del giorno", "l'antipasto","il primo","il secondo",
"il contorno","il formaggio","il dessert","il conto","il cameriere/la cameriera","la tavola",
"preparare la tavola","sparecchiare la tavola","il piatto fondo","il piatto piano",
"il piattino","il bicchiere","le posate","il coltello","la forchetta","il cucchiaio",
"il cucchiaino","il tovagliolo","la bottiglia","la caraffa","l'olio","l'aceto",
"il sale","il pepe","la senape","la salsa","gli affettati misti",
"la carne","il pesce","il vitello","il manzo","l'agnello","il coniglio",
"il pollo","il tacchino","la verdura","le patate","l'insalata mista",
 "il caffè (lungo, ristretto, espresso)","la panna montata","il cornetto/la brioche","il succo di frutta alla pesca",
 "la spremuta d'arancia","il panino","lo zucchero","il bicchiere di acqua naturale"};
     String ru[]={

	"У вас свободен столик на двоих ?","- Да, прошу вас! Господа возьмут первое блюдо?",
"Я не буду. Я не слишком голоден !","А я буду, возьму спагетти с помидорами. Только должны быть на зубок!","- Естественно, синьор !","А что есть на второе ?","- Мясо или рыба?","Мясо мне надоело : я ем его каждый день!",
"- Тогда можно взять форель на решетке или мидии !","Мидии мне не очень нравятся. Принесите мне форель с картофелем фри на гарнир!",
"А мне принесите филе, хорошо прожаренное с разными овощами на гарнир !","- Что будете пить ?",
"Литр белого вина и пол-литра минералки !","Принесите пожалуйста счет ","- Минутку синьор ... Вот для Вас: 22.500 лир !",
"Возьмите !","- У вас нет мелочи?","Нет, но ничего страшного. Сдачи не надо !","- Спасибо, синьор !","Что возьмете, синьора ?",
"Капучино, спасибо !","Хотите еще немного торта ?","Нет, Спасибо, лучше круассан !",
"А ты, Луиза, что хочешь ?","Кофе, спасибо !","Не хочешь кростату ?","Нет, спасибо, мне достаточно кофе : я никогда не завтракаю !",
"Официант ! Пожалуйста, один капучино, один круассан и два кофе!","Сколько сахару, синьора ?","Без сахара, спасибо !",
"А ты, Луиза ?","Одну чайную ложку, спасибо, вы очень любезны!","Что вы, не за что !","Завтрак","Обед","Ужин",
"Блюдо дня","Закуски","Первое блюдо","Второе блюдо","Гарнир","Сыр",
"Десерт","Счет","Официант/официантка","Стол","Накрыть на стол","Убрать со стола","Глубокая тарелка","Мелкая тарелка","Блюдце","Стакан",
"Столовые приборы","Нож","Вилка","Ложка","Чайная ложка","Салфетка","Бутылка","Графин","Растительное масло",
"Уксус","Соль","Перец","Горчица","Соус","Нарезка ассорти","Мясо","Рыба","Телятина","Говядина","Ягнятина",
"Кролик","Курица","Индейка","Овощи","Картофель","Овощное ассорти","Кофе (лунго, ристретто, еспрессо)","Взбитые сливки",
"Круосан/бриошь","Персиковый сок","Свежевыжатый апельсиновый сок","Бутерброд","Сахар","Стакан простой воды"};
     
       // Bounds every random index for all three arrays. If italian or ru were shorter than RusIT, an
       // index could overrun them.
       count=RusIT.length;       
       
       // dealt[0..2] hold the indexes shown on the buttons, dealt[3] the correct one
       int dealt[]=new int[4];

        final ImageButton play = (ImageButton)findViewById(R.id.play);
        final ImageButton next = (ImageButton)findViewById(R.id.next);
        final ImageButton back = (ImageButton)findViewById(R.id.back);

        final Button btn1 = (Button)findViewById(R.id.button1);
        final Button btn2 = (Button)findViewById(R.id.button2);
        final Button btn3 = (Button)findViewById(R.id.button3);

        final TextView text = (TextView)findViewById(R.id.textView1);
        final CheckBox checkBox1 = (CheckBox) findViewById(R.id.checkBox1);
        
         final TextView totalView = (TextView)findViewById(R.id.textView2);

        // Drawable alpha runs from 0 to 255, so 5 leaves the answer buttons almost see-through and
        // 25 keeps the image buttons faint.
        btn1.getBackground().setAlpha(5);
        btn2.getBackground().setAlpha(5);
        btn3.getBackground().setAlpha(5);
        play.getBackground().setAlpha(25);
        next.getBackground().setAlpha(25);
        back.getBackground().setAlpha(25);
        
        // Passing this as listener means onInit runs asynchronously; the engine is not usable for
        // speech until then.
        textToSpeech = new TextToSpeech(this, this);
      
      
      // The label shows the current direction and starts as "it" to match the first round, which
      // puts Russian on the buttons and the Italian prompt in the text view.
      checkBox1.setText("it");
        
      
		  
		  // Despite its name this button leaves the quiz for MainActivity; the next round is dealt
		  // by the play button.
		  next.setOnClickListener(new View.OnClickListener() {
			  public void onClick(View v) {	
				  Intent i = new Intent();         
				  i.setClass(getApplicationContext(), MainActivity.class);
			      startActivity(i);
			      
			}});
		  // Opens the Restoran2 screen on top of this one without closing it.
		  back.setOnClickListener(new View.OnClickListener() {
			  public void onClick(View v) {	
				  Intent i = new Intent();         
				  i.setClass(getApplicationContext(), Restoran2.class);
			      startActivity(i);
			}});
		 
		  // Only relabels the checkbox; the round on screen keeps its language until play deals a
		  // new one, which reads isChecked again.
		  checkBoxListener = new View.OnClickListener() {  
			  public void onClick(View v) {  
				    
				  
				  if (checkBox1.isChecked()) { 
					  
					  checkBox1.setText("ru"); 
					  
					  }
				  else if (checkBox1.isChecked()==false) { checkBox1.setText("it"); }
				  }};			  
		  
		  // The first round is dealt here in the Russian-on-buttons direction whatever the
		  // checkbox says. Each nextInt(count) returns 0 to count-1, and the three picks are
		  // independent, so two buttons can hold the same index; both would then score as correct,
		  // because scoring compares indexes rather than buttons.
		  Random numGen = new Random();
		  int rNumber = numGen.nextInt(count);
		  
		  btn1.setText(ru[rNumber]);  dealt[0]=rNumber;System.out.println(dealt[0]);	  
		  Random numGen1 = new Random();
		  rNumber = numGen1.nextInt(count);
		  btn2.setText(ru[rNumber]);  dealt[1]=rNumber;System.out.println(dealt[1]);
		  Random numGen2 = new Random();
		  rNumber = numGen2.nextInt(count);
		  btn3.setText(ru[rNumber]);  dealt[2]=rNumber;
		  Random numGen3 = new Random();
		  
		  // g in 0..2 picks which button holds the answer, and dealt[3] copies its index; for
		  // example dealt = {12, 40, 7} and g = 1 make 40 the answer and show italian[40] above
		  // RusIT[40].
		  int g = numGen3.nextInt(3);  
		  dealt[3]=dealt[g];
		  text.setText(italian[dealt[g]]+ "\n"+ RusIT[dealt[g]]); 
		  
		  // Deals a new round in the direction the checkbox shows now: checked puts Italian on the
		  // buttons with a Russian prompt, unchecked puts Russian on the buttons with the Italian
		  // prompt and its transcription. It also resets the button backgrounds to the platform
		  // default at alpha 5, which removes the green or red set by the previous answer.
		  View.OnClickListener nextClick = new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			    // Reopening the round first lets the next button tap be scored again.
			    flag=0;			
				if (checkBox1.isChecked()) {	
				  btn1.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
				  btn2.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
				  btn3.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
			      btn1.getBackground().setAlpha(5);btn2.getBackground().setAlpha(5);	btn3.getBackground().setAlpha(5);
				  Random numGen = new Random();
				  int rNumber = numGen.nextInt(count);
				  btn1.setText(italian[rNumber]);  dealt[0]=rNumber;System.out.println(dealt[0]);
				  Random numGen1 = new Random();
				  rNumber = numGen1.nextInt(count);
				  btn2.setText(italian[rNumber]);  dealt[1]=rNumber;System.out.println(dealt[1]);
				  Random numGen2 = new Random();
				  rNumber = numGen2.nextInt(count);
				  btn3.setText(italian[rNumber]);  dealt[2]=rNumber;	
				  Random numGen3 = new Random();
				  int g = numGen3.nextInt(3);	dealt[3]=dealt[g];
				  // Only the Russian phrase is shown here; the transcription appears only when the
				  // prompt is Italian.
				  text.setText(ru[dealt[g]]); }
				else if (checkBox1.isChecked()==false) {   
				  btn1.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
				  btn2.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
				  btn3.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
			      btn1.getBackground().setAlpha(5);btn2.getBackground().setAlpha(5);btn3.getBackground().setAlpha(5);
				  Random numGen = new Random();
				  
				  int rNumber = numGen.nextInt(count);
				  btn1.setText(ru[rNumber]);  dealt[0]=rNumber;System.out.println(dealt[0]);
				  Random numGen1 = new Random();
				  rNumber = numGen1.nextInt(count);
				  btn2.setText(ru[rNumber]);  dealt[1]=rNumber;System.out.println(dealt[1]);
				  Random numGen2 = new Random();
				  rNumber = numGen2.nextInt(count);
				  btn3.setText(ru[rNumber]);  dealt[2]=rNumber;
				  Random numGen3 = new Random();
				  int g = numGen3.nextInt(3);	dealt[3]=dealt[g];
				  text.setText(italian[dealt[g]]+ "\n"+ RusIT[dealt[g]]); }				  
				  }};
		  
		 // Scores a tap on the first button against dealt[3]. A correct first tap turns it green,
		 // raises correct and total, rewrites the text view with the answer in both languages plus
		 // the new percentage and grade, and speaks it. A wrong first tap turns it red and raises
		 // wrong and total instead, and the grade text then reveals the right answer. Once flag is
		 // set, a tap does nothing on a correct button and nothing on a wrong one either, because
		 // the else branch rechecks flag.
		 View.OnClickListener btn1_click = new View.OnClickListener() {
		  @Override  public void onClick(View v) {
			  if ((dealt[0]==dealt[3])&&(flag==0)) {
				  btn1.setBackgroundResource(R.drawable.lightgreen); correct++; total++; flag++; 
				  totalView.setText("  Всего: "+total);
			      // correct is an int and total a float, so the division is done in floating
			      // point; 3 correct out of 4 gives 0.75 and a percent of 75.0.
			      percent=(correct/total)*100;
			      // The grade tests run one after another rather than as else-if, and their ranges
			      // share edges, so on 20, 40, 60 and 85 the later test overwrites the text:
			      // exactly 40.0 ends as "Средний" and exactly 85.0 as "Отличный". String.format
			      // uses the default locale, so the decimal separator can be a comma.
			      if ((percent<20)) {   text.setText(ru[dealt[3]]   +'\n'+italian[dealt[3]]+'\n'+"Результат: "+String.format("%.1f",percent)+"% верно."+"Плохой"); }
			      if ((percent>=20)&&(percent<=40)) {  text.setText(ru[dealt[3]]  +'\n'+italian[dealt[3]]+'\n'+"Результат: "+String.format("%.1f",percent)+"% верно."+"Слабый"); }
			      if ((percent>=40)&&(percent<=60)) {  text.setText(ru[dealt[3]]  +'\n'+italian[dealt[3]]+'\n'+"Результат: "+String.format("%.1f",percent)+"% верно."+"Средний"); }
			      if ((percent>=60)&&(percent<=85)) {  text.setText(ru[dealt[3]]   +'\n'+italian[dealt[3]]+'\n'+"Результат: "+String.format("%.1f",percent)+"% верно."+"Хороший"); }
			      if ((percent>=85)&&(percent<=100)) {  text.setText(ru[dealt[3]]  +'\n'+italian[dealt[3]]+'\n'+"Результат: "+String.format("%.1f",percent)+"% верно."+"Отличный"); }
			  
			  textToSpeech.setSpeechRate(0.8f);
			  // In this branch dealt[0] equals dealt[3], so this speaks the Italian form of the
			  // answer whichever direction the quiz runs.
			  // QUEUE_ADD plays after any phrase still being spoken instead of cutting it off.
			  textToSpeech.speak(italian[dealt[0]], TextToSpeech.QUEUE_ADD, null);
			  
			  }
			else { 
				// A miss still adds to total, so the percentage falls; after 3 correct and 1 wrong
				// it is 75.0, and one more miss makes it 60.0, which ends on "Хороший" because
				// that test comes after the "Средний" one.
				if (flag==0) { btn1.setBackgroundResource(R.drawable.lightred); wrong++; total++; totalView.setText("  Всего: "+total);
			       percent=(correct/total)*100;
			       if ((percent<20)) {   text.setText(ru[dealt[3]]   +'\n'+italian[dealt[3]]+'\n'+"Результат: "+String.format("%.1f",percent)+"% верно."+"Плохой"); }
			       if ((percent>=20)&&(percent<=40)) {  text.setText(ru[dealt[3]]  +'\n'+italian[dealt[3]]+'\n'+"Результат: "+String.format("%.1f",percent)+"% верно."+"Слабый"); }
			       if ((percent>=40)&&(percent<=60)) {  text.setText(ru[dealt[3]]  +'\n'+italian[dealt[3]]+'\n'+"Результат: "+String.format("%.1f",percent)+"% верно."+"Средний"); }
			       if ((percent>=60)&&(percent<=85)) {  text.setText(ru[dealt[3]]   +'\n'+italian[dealt[3]]+'\n'+"Результат: "+String.format("%.1f",percent)+"% верно."+"Хороший"); }
			       if ((percent>=85)&&(percent<=100)) {  text.setText(ru[dealt[3]]  +'\n'+italian[dealt[3]]+'\n'+"Результат: "+String.format("%.1f",percent)+"% верно."+"Отличный"); }
				   // Raising flag closes the round after a miss as well, so the player cannot
				   // retry until play deals again.
				   flag++;
			       }     } }};
	 
	   // Same scoring as btn1_click, applied to the second slot dealt[1].
	   View.OnClickListener btn2_click = new View.OnClickListener() {
							  @Override  public void onClick(View v) {
							  // Only the first tap in a round can take this branch; afterwards
							  // flag is nonzero and a tap on the right button does nothing.
							  if ((dealt[1]==dealt[3])&&(flag==0)) {
								  btn2.setBackgroundResource(R.drawable.lightgreen); correct++; total++; flag++;
								  totalView.setText("  Всего: "+total);
							      percent=(correct/total)*100;
							      if ((percent<20)) {   text.setText(ru[dealt[3]]   +'\n'+italian[dealt[3]]+'\n'+"Результат: "+String.format("%.1f",percent)+"% верно."+"Плохой"); }
							      if ((percent>=20)&&(percent<=40)) {  text.setText(ru[dealt[3]]  +'\n'+italian[dealt[3]]+'\n'+"Результат: "+String.format("%.1f",percent)+"% верно."+"Слабый"); }
							      if ((percent>=40)&&(percent<=60)) {  text.setText(ru[dealt[3]]  +'\n'+italian[dealt[3]]+'\n'+"Результат: "+String.format("%.1f",percent)+"% верно."+"Средний"); }
							      if ((percent>=60)&&(percent<=85)) {  text.setText(ru[dealt[3]]   +'\n'+italian[dealt[3]]+'\n'+"Результат: "+String.format("%.1f",percent)+"% верно."+"Хороший"); }
							      if ((percent>=85)&&(percent<=100)) {  text.setText(ru[dealt[3]]  +'\n'+italian[dealt[3]]+'\n'+"Результат: "+String.format("%.1f",percent)+"% верно."+"Отличный"); }
							      
								  textToSpeech.setSpeechRate(0.8f);
								  // Speaks the chosen phrase, which equals the answer here, in
								  // Italian at 0.8 of normal speed.
								  textToSpeech.speak(italian[dealt[1]], TextToSpeech.QUEUE_ADD, null);
								  }
							else {
								// Misses are counted only while the round is open; once it is
								// scored, a wrong button does nothing.
								if (flag==0) {  btn2.setBackgroundResource(R.drawable.lightred); wrong++; total++; 
								totalView.setText("  Всего: "+total); 
							    percent=(correct/total)*100;
							    if ((percent<20)) {   text.setText(ru[dealt[3]]   +'\n'+italian[dealt[3]]+'\n'+"Результат: "+String.format("%.1f",percent)+"% верно."+"Плохой"); }
							    if ((percent>=20)&&(percent<=40)) {  text.setText(ru[dealt[3]]  +'\n'+italian[dealt[3]]+'\n'+"Результат: "+String.format("%.1f",percent)+"% верно."+"Слабый"); }
							    if ((percent>=40)&&(percent<=60)) {  text.setText(ru[dealt[3]]  +'\n'+italian[dealt[3]]+'\n'+"Результат: "+String.format("%.1f",percent)+"% верно."+"Средний"); }
							    if ((percent>=60)&&(percent<=85)) {  text.setText(ru[dealt[3]]   +'\n'+italian[dealt[3]]+'\n'+"Результат: "+String.format("%.1f",percent)+"% верно."+"Хороший"); }
							    if ((percent>=85)&&(percent<=100)) {  text.setText(ru[dealt[3]]  +'\n'+italian[dealt[3]]+'\n'+"Результат: "+String.format("%.1f",percent)+"% верно."+"Отличный"); }							     
							    flag++;}   }  }};
		 
							 // Same scoring as btn1_click, applied to the third slot dealt[2]. On a
							 // miss the red background is set after scoring, which has the same
							 // visible effect.
							 View.OnClickListener btn3_click = new View.OnClickListener() {
								  @Override  public void onClick(View v) {
								  // A correct tap on the third button turns it green and speaks
								  // italian[dealt[2]], which in this branch is the answer.
								  if ((dealt[2]==dealt[3])&&(flag==0)) {
									  btn3.setBackgroundResource(R.drawable.lightgreen); correct++; total++; flag++;
									  totalView.setText("  Всего: "+total); 
								      percent=(correct/total)*100;
								      if ((percent<20)) {   text.setText(ru[dealt[3]]   +'\n'+italian[dealt[3]]+'\n'+"Результат: "+String.format("%.1f",percent)+"% верно."+"Плохой"); }
								      if ((percent>=20)&&(percent<=40)) {  text.setText(ru[dealt[3]]  +'\n'+italian[dealt[3]]+'\n'+"Результат: "+String.format("%.1f",percent)+"% верно."+"Слабый"); }
								      if ((percent>=40)&&(percent<=60)) {  text.setText(ru[dealt[3]]  +'\n'+italian[dealt[3]]+'\n'+"Результат: "+String.format("%.1f",percent)+"% верно."+"Средний"); }
								      if ((percent>=60)&&(percent<=85)) {  text.setText(ru[dealt[3]]   +'\n'+italian[dealt[3]]+'\n'+"Результат: "+String.format("%.1f",percent)+"% верно."+"Хороший"); }
								      if ((percent>=85)&&(percent<=100)) {  text.setText(ru[dealt[3]]  +'\n'+italian[dealt[3]]+'\n'+"Результат: "+String.format("%.1f",percent)+"% верно."+"Отличный"); }							     
									  
									  textToSpeech.setSpeechRate(0.8f);
									  textToSpeech.speak(italian[dealt[2]], TextToSpeech.QUEUE_ADD, null);
									  }
								else { 
									// The miss path updates the counts and the grade text before
									// marking the button red.
									if (flag==0) {  wrong++; total++; 
								     totalView.setText("  Всего: "+total); 
								     percent=(correct/total)*100;
								     if ((percent<20)) {   text.setText(ru[dealt[3]]   +'\n'+italian[dealt[3]]+'\n'+"Результат: "+String.format("%.1f",percent)+"% верно."+"Плохой"); }
								     if ((percent>=20)&&(percent<=40)) {  text.setText(ru[dealt[3]]  +'\n'+italian[dealt[3]]+'\n'+"Результат: "+String.format("%.1f",percent)+"% верно."+"Слабый"); }
								     if ((percent>=40)&&(percent<=60)) {  text.setText(ru[dealt[3]]  +'\n'+italian[dealt[3]]+'\n'+"Результат: "+String.format("%.1f",percent)+"% верно."+"Средний"); }
								     if ((percent>=60)&&(percent<=85)) {  text.setText(ru[dealt[3]]   +'\n'+italian[dealt[3]]+'\n'+"Результат: "+String.format("%.1f",percent)+"% верно."+"Хороший"); }
								     if ((percent>=85)&&(percent<=100)) {  text.setText(ru[dealt[3]]  +'\n'+italian[dealt[3]]+'\n'+"Результат: "+String.format("%.1f",percent)+"% верно."+"Отличный"); }								      
								    flag++;
								     btn3.setBackgroundResource(R.drawable.lightred);
								    }
								     }  }};
		
		       // The listeners are attached only after dealt and the first round are set up, so no
		       // tap can see an unfilled dealt.
		       checkBox1.setOnClickListener(checkBoxListener);
		       btn1.setOnClickListener(btn1_click);		  
			   btn2.setOnClickListener(btn2_click);
			   btn3.setOnClickListener(btn3_click);
		       // The play image button is the one that deals each new round through nextClick.
		       play.setOnClickListener(nextClick);   
		  
    }

	/**
	 * Shutting the engine down here frees it when the activity is destroyed; no speak call should
	 * run after this point.
	 */
	@Override
	protected void onDestroy() {
		textToSpeech.shutdown();
		super.onDestroy();
	}

    /**
     * Called once the engine started in onCreate finishes its setup; status tells whether it can
     * be used at all.
     */
    @Override   
    public void onInit(int status)
  	{ 
  		if (status == TextToSpeech.SUCCESS) 
  		{
       	    // Italian, because every spoken string comes from italian.
       	    int result = textToSpeech.setLanguage(Locale.ITALIAN);   
            	
            	// Both results mean Italian cannot be spoken on this device; the quiz keeps
            	// working, only the spoken answer is affected.
            	if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                 Log.e("error", "This Language is not supported");
  			}
            }
            	else
  			{
                 	// Reached when the engine itself failed to start, so no language is set and
                 	// nothing will be spoken.
                 	Log.e("error", "Initilization Failed!");
  			}
  		
    }
    

	}
