/*
 * A phrase quiz. Each round puts three randomly chosen phrases on three buttons and shows a prompt
 * that matches one of them; the user taps the button they think matches. onCreate builds three
 * parallel phrase arrays that one shared index reads, deals the first round, and wires listeners
 * that share the dealt array and the counter fields dogru, yanlis, total and flag. A correct tap
 * colours the button green, updates the running percentage with a rating word, and speaks the
 * namesr phrase through the TextToSpeech engine that onInit sets to Italian. The checkbox decides
 * which array goes on the buttons at the next deal, and two image buttons open MainActivity and
 * Rest2.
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
 * The activity is also the speech engine's init listener, so the TextToSpeech built in onCreate
 * reports back through onInit on this same object.
 */
public class Rest1 extends Activity implements TextToSpeech.OnInitListener{
	
	/**
	 * Attached to the checkbox in onCreate, this listener only swaps the checkbox label between
	 * "it" and "ru". The deal itself reads isChecked only when the next button is tapped, so a
	 * toggle shows up one round later.
	 */
	View.OnClickListener checkBoxListener;
	/**
	 * Created in onCreate with this activity as its listener and released in onDestroy. The three
	 * answer listeners call speak on it, and only after a correct tap.
	 */
	private TextToSpeech textToSpeech;
	/**
	 * otvet holds the latest percentage of correct answers and total counts answered rounds.
	 * Because both are float, dogru/total divides without truncating. Since dogru never exceeds
	 * total, otvet stays between 0 and 100.
	 */
	float otvet=0, score=0, total=0;
	/**
	 * dogru counts correct answers and yanlis wrong ones, across every round since the activity
	 * was created. flag is 0 while the current round is unanswered and becomes 1 after the first
	 * tap, which turns later taps into no-ops until next_click resets it. razmer is the exclusive
	 * bound for every random index.
	 */
	int dogru = 0, yanlis=0, flag=0, razmer;
	
	@Override
	  public boolean onKeyDown(int keyCode, KeyEvent event) {  
	      if (keyCode == KeyEvent.KEYCODE_BACK) {
	            Intent i = new Intent();
	            i.setClass(getApplicationContext(), MainActivity.class); // переход
	            startActivity(i); // запустить

	      }
	      return super.onKeyDown(keyCode, event);
	  } 

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls below, which would otherwise find
		// no views.
		setContentView(R.layout.bilgi);
	    // The library is initialised here, before getAds is used further down in this method.
	    AppBrain.init(this);

	    // rus holds escaped strings, one per phrase. Entry i belongs to entry i of namesr and
	    // names, because a single random index reads all three arrays. In the unchecked mode, the
	    // prompt shows the rus entry on a second line under the namesr entry.
	    final String [] rus = {"\u0414\u0435\u2019\u043b\u044c\u0438 \u0448\u0438 \u0434, \u0430\u2019\u043a\u0443\u0430",
	            "\u0423\u043d \u043f\u0435\u0434\u0430\u043b\u043e'",
	            "\u0423\u2019\u043d\u0430 \u0431\u0430\u2019\u0440\u043a\u0430",
	            "\u0423\u043d \u043c\u043e\u2019\u0442\u043e \u0434, \u0430\u2019\u043a\u043a\u0443\u0430",
	            "\u0414\u043e\u2019\u0432\u044d \u0441\u0438 \u043f\u0443\u043e' \u043d\u043e\u043b\u0435\u0434\u0436\u0430\u2019\u0440\u044d:",
	            "\u041e\u043c\u0431\u0440\u044d\u043b\u043b\u043e\u2019 \u043d. \u044d.",
	            "\u0417\u0434\u0440\u0430\u2019\u0439\u043e", "\u041b\u0435\u0442\u0442\u0438\u2019\u043d\u043e",
	            "\u0418\u043b\u044c \u043f\u0440\u044d\u2019\u0446\u0446\u043e \u043a\u043e\u043c\u043f\u0440\u044d\u2019\u043d\u0434\u044d:",
	            "\u041f\u043e\u2019\u0441\u0442\u043e \u0434\u043e\u2019\u043f\u043e \u043b\u0430 \u043f\u0440\u0438\u2019\u043c\u0430 \u043b\u0438\u2019\u043d\u0435\u0430",
	            "\u041f\u043e\u2019\u0441\u0442\u043e \u0441\u0443\u043b \u043f\u0440\u0438\u2019\u043c\u0430 \u043b\u0438\u2019\u043d\u0435\u0430",
	            "\u041a\u0443\u0430\u2019\u043d\u0442\u043e \u043a\u043e\u2019\u0441\u0442\u0430:",
	            "\u0421\u043f\u0438\u0430\u2019\u0434\u0436\u0430, \u0430 \u043f\u0430\u0433\u0430\u043c\u0435\u2019\u043d\u0442\u043e",
	            "\u0421\u043f\u0438\u0430\u2019\u0434\u0436\u0430 \u043b\u0438\u2019\u0431\u0435\u0440\u0430",
	            "\u0411\u0430\u0440 \u0434\u0438 \u0441\u043f\u0438\u0430\u2019\u0434\u0436\u0430",
	            "\u041a\u043e\u2019\u043c\u0435 \u0441\u0438 \u0430\u0440\u0440\u0438\u2019\u0432\u0430, \u0430\u2019\u043b\u043b\u0430 \u0441\u043f\u0438\u0430\u2019\u0434\u0436\u0430?",
	            "\u0414\u043e\u2019\u0432\u044d \u0441\u0438 \u0442\u0440\u043e\u2019\u0432\u0430 \u043b\u0430 \u0442\u0443\u0430\u043b\u0435\u2019\u0442?",
	            "\u0414\u043e\u2019\u0432\u044d \u0441\u0438 \u0442\u0440\u043e\u2019\u0432\u0430 \u043b\u0430 \u0434\u043e\u2019\u0447\u0447\u0430?",
	            "\u0414\u043e\u2019\u0432\u044d \u0441\u0438 \u0442\u0440\u043e\u2019\u0432\u0430 \u043b\u0430 \u043a\u0430\u0431\u0438\u2019\u043d\u0430 \u043f\u0435\u0440 \u043a\u0430\u043c\u0431\u0438\u044f\u2019\u0440\u0441\u0438?",
	            "\u041a\u0443\u0438' \u0447\u0438 \u0441\u043e\u2019\u043d\u043e \u0433\u0440\u0430\u2019\u043d\u043a\u0438?",
	            "\u041a\u0443\u0438' \u0447\u0438 \u0441\u043e\u2019\u043d\u043e \u043c\u0435\u0434\u0443\u2019\u0437\u044d?",
	            "\u041a\u043e\u0441\u0442\u0443\u2019\u043c\u0435 \u0434\u0430 \u0431\u0430\u2019\u043d\u044c\u043e",
	            "\u0410\u2019\u043a\u043a\u0443\u0430, \u0430\u2019\u043b\u044c\u0442\u0430",
	            "\u0410\u2019\u043a\u043a\u0443\u0430 \u0431\u0430\u2019\u0441\u0441\u0430",
	            "\u0421\u043f\u0438\u044f\u2019\u0434\u0436\u0430",
	            "\u041a\u0430\u2019\u0440\u0442\u0430 \u0434 \u0438\u043c\u0431\u0430\u2019\u0440\u043a\u043e",
	            "\u0420\u0438\u0447\u0435\u0432\u0443\u2019\u0442\u0430 \u0434\u044d\u043b\u044c \u0431\u0430\u0433\u0430\u2019\u043b\u044c\u043e",
	            "\u041a\u0443\u0430\u2019\u043d\u0442\u043e \u043a\u043e\u2019\u0441\u0442\u0430 \u0430\u043b \u043a\u0438\u2019\u043b\u043e \u043b \u044d\u0447\u0447\u044d\u0434\u044d\u2019\u043d\u0446\u0430 \u0431\u0430\u0433\u0430\u2019\u043b\u044c\u043e?",
	            "\u041a\u0443\u0430\u2019\u043d\u0442\u0438 \u043a\u0438\u2019\u043b\u0438 \u0434\u0438 \u0444\u0440\u0430\u043d\u043a\u0438\u2019\u0434\u0436\u0430?",
	            "\u0414\u043e\u2019\u0432\u044d \u0441\u0438 \u043a\u043e\u043d\u0441\u0435\u2019\u043d\u044c\u044f \u0438\u043b\u044c \u0431\u0430\u0433\u0430\u2019\u043b\u044c\u043e?",
	            "\u0411\u0430\u0433\u0430\u2019\u043b\u044c\u043e",
	            "\u0411\u0430\u0433\u0430\u2019\u043b\u044c\u043e, \u0430 \u043c\u0430\u2019\u043d\u043e",
	            "\u0414\u043e\u2019\u0432\u044d \u0441\u0438 \u043f\u0443\u043e' \u0440\u0438\u0442\u0438\u0440\u0430\u2019\u0440\u044d \u0438 \u0441\u043e\u2019\u043b\u044c\u0434\u0438 \u0434\u044d\u043b\u044c \u0442\u0430\u043a\u0441-\u0444\u0440\u0438?",
	            "\u0414\u043e\u2019\u0432\u044d \u0441\u0438 \u043f\u0443\u043e' \u0440\u0438\u043a\u044c\u0435\u2019\u0434\u044d\u0440\u044d \u0438\u043b\u044c \u0442\u0438\u2019\u043c\u0431\u0440\u043e \u043f\u0435\u0440 \u0442\u0430\u043a\u0441-\u0444\u0440\u0438?",
	            "\u0410 \u043a\u0435 \u043e\u2019\u0440\u0430 \u0430\u0440\u0440\u0438\u2019\u0432\u0430 \u0430\u044d\u2019\u0440\u0435\u043e \u0430\u2026?",
	            "\u0410\u2019\u043d\u043d\u043e \u0434\u0436\u0430 \u0438\u043d\u0438\u0446\u0438\u0430\u2019\u0442\u043e \u0438\u043b\u044c \u0447\u0435\u043a-\u0438\u043d?",
	            "\u0410\u2019\u043d\u043d\u043e \u0434\u0436\u0430 \u0430\u043d\u043d\u0443\u043d\u0447\u0430\u2019\u0442\u043e \u043b \u0438\u043c\u0431\u0430\u2019\u0440\u043a\u043e?",
	            "\u0410 \u043a\u0435 \u043e\u2019\u0440\u0430 \u043f\u0430\u2019\u0440\u0442\u044d \u043b \u0430\u044d\u2019\u0440\u0435\u043e \u043f\u0435\u0440\u2026?",
	            "\u0414\u043e\u2019\u0432\u044d \u043b \u0430\u044d\u0440\u043e\u043f\u043e\u2019\u0440\u0442\u043e?",
	            "\u0427\u0435 \u0443\u043d \u0432\u043e\u2019\u043b\u043e \u043f\u0435\u0440\u2026?",
	            "\u0414\u043e\u2019\u0432\u044d \u0441\u0438 \u0442\u0440\u043e\u2019\u0432\u0430 \u0438\u043b, \u043d\u043e\u2019\u0441\u0442\u0440\u043e, \u0430\u2019\u0443\u0442\u043e\u0431\u0443\u0441/\u043f\u0443\u2019\u043b\u044c\u043c\u0430\u043d?",
	            "\u0412\u0438\u2019\u0441\u0442\u043e \u043a\u043e\u043b\u043b\u0435\u0442\u0442\u0438\u2019\u0432\u043e",
	            "\u0414\u043e\u2019\u0432\u044d \u0441\u0438 \u0440\u0438\u0442\u0438\u2019\u0440\u0430 \u0438\u043b\u044c \u0431\u0430\u0433\u0430\u2019\u043b\u044c\u043e?",
	            "\u0412\u0438\u2019\u0441\u0442\u043e \u0438\u043d\u0434\u0438\u0432\u0438\u0434\u0443\u0430\u2019\u043b\u0435",
	            "\u0418\u043e \u043e \u0443\u043d \u0432\u0438\u2019\u0441\u0442\u043e \u043f\u0435\u0440 \u0434\u0443\u2019\u044d \u0441\u044d\u0442\u0442\u0438\u043c\u0430\u2019 \u043d. \u044d.",
	            "\u041f\u0430\u0441\u0441\u0430\u043f\u043e\u2019\u0440\u0442\u043e",
	            "\u0412\u0430\u2019\u0443\u0447\u0435\u0440", "\u0412\u0438\u2019\u0441\u0442\u043e",
	            "\u0414\u043e\u043a\u0443\u043c\u0435\u2019\u043d\u0442\u0438",
	            "\u0410\u044d\u0440\u043e\u043f\u043e\u2019\u0440\u0442\u043e",
	            "\u0410\u0440\u0440\u0438\u2019\u0432\u043e", "\u0411\u0438\u043b\u044c\u0435\u2019\u0442\u0442\u043e"};

	     // namesr holds the phrases that the Italian speech engine reads aloud. Each entry must
	     // keep the same position as its partners in rus and names, or the prompt, the buttons and
	     // the spoken phrase drift apart.
	     final String[] namesr = {"Degli sci d’acqua", "Un pedalo'", "Una barca", "Una moto d’acqua",
	             "Dove si puo' noleggiare:", "Ombrellone", "Sdraio", "Lettino", "Il prezzo comprende:",
	             "Posto dopo la prima linea", "Posto sulla prima linea", "Quanto costa:", "Spiaggia a pagamento",
	             "Spiaggia libera", "Bar di spiaggia", "Come si arriva alla spiaggia?", "Dove si trova la toilette?",
	             "Dove si trova la doccia?", "Dove si trova la cabina per cambiarsi?", "Qui ci sono granchi?",
	             "Qui ci sono meduse?", "Costume da bagno", "Acqua alta", "Acqua bassa", "Spiaggia",
	             "Carta d’imbarco", "Rricevuta del bagaglio", "Quanto costa al chilo l’eccedenza bagaglio?",
	             "Quanti chili di franchigia?", "Dove si consegna il bagaglio?", "Bagaglio", "Bagaglio a mano",
	             "Dove si possono ritirare i soldi del tax-free?", "Dove si puo' richiedere il timbro per tax-free?",
	             "A che ora arriva l’aereo a…?", "Hanno gia' iniziato il check-in?",
	             "Hanno gia' annunciato l’imbarco?", "A che ora parte l’aereo per…?",
	             "Dov’e' l’aeroporto?", "C’e' un volo per…?",
	             "Dove si trova il nostro autobus/pulman?", "Visto collettivo", "Dove si ritira il bagaglio?",
	             "Visto individuale", "Io ho un visto per due settimane", "Passaporto", "Voucher", "Visto", "Documenti",
	             "Aeroporto", "Arrivo", "Biglietto"
	    };

	    // names is the third parallel array. It fills the buttons in the unchecked mode and the
	    // prompt in the checked mode, and after any tap its entry for the answer comes first in
	    // the result text. It needs at least rus.length entries, since indexes up to razmer-1 read
	    // it.
	    final String[] names = {"\u0412\u043e\u0434\u043d\u044b\u0435 \u043b\u044b\u0436\u0438",
	            "\u0412\u043e\u0434\u043d\u044b\u0439 \u0432\u0435\u043b\u043e\u0441\u0438\u043f\u0435\u0434",
	            "\u041b\u043e\u0434\u043a\u0443", "\u0412\u043e\u0434\u043d\u043e\u0435 \u043c\u043e\u0442\u043e",
	            "\u0413\u0434\u0435 \u043c\u043e\u0436\u043d\u043e \u0430\u0440\u0435\u043d\u0434\u043e\u0432\u0430\u0442\u044c:",
	            "\u0417\u043e\u043d\u0442", "\u0428\u0435\u0437\u043b\u043e\u043d\u0433",
	            "\u041b\u0435\u0436\u0430\u043a",
	            "\u0412 \u0441\u0442\u043e\u0438\u043c\u043e\u0441\u0442\u044c \u0432\u0445\u043e\u0434\u0438\u0442:",
	            "\u041c\u0435\u0441\u0442\u043e \u0437\u0430 \u043f\u0435\u0440\u0432\u043e\u0439 \u043b\u0438\u043d\u0438\u0435\u0439",
	            "\u041c\u0435\u0441\u0442\u043e \u043d\u0430 \u043f\u0435\u0440\u0432\u043e\u0439 \u043b\u0438\u043d\u0438\u0438",
	            "\u0421\u043a\u043e\u043b\u044c\u043a\u043e \u0441\u0442\u043e\u0438\u0442:",
	            "\u041f\u043b\u0430\u0442\u043d\u044b\u0439 \u043f\u043b\u044f\u0436",
	            "\u0421\u0432\u043e\u0431\u043e\u0434\u043d\u044b\u0439 \u043f\u043b\u044f\u0436",
	            "\u041f\u043b\u044f\u0436\u043d\u044b\u0439 \u0431\u0430\u0440",
	            "\u041a\u0430\u043a \u0434\u043e\u0439\u0442\u0438 \u0434\u043e \u043f\u043b\u044f\u0436\u0430?",
	            "\u0413\u0434\u0435 \u043d\u0430\u0445\u043e\u0434\u0438\u0442\u0441\u044f \u0442\u0443\u0430\u043b\u0435\u0442?",
	            "\u0413\u0434\u0435 \u043d\u0430\u0445\u043e\u0434\u0438\u0442\u0441\u044f \u0434\u0443\u0448?",
	            "\u0413\u0434\u0435 \u043d\u0430\u0445\u043e\u0434\u0438\u0442\u0441\u044f \u043a\u0430\u0431\u0438\u043d\u0430 \u0434\u043b\u044f \u043f\u0435\u0440\u0435\u043e\u0434\u0435\u0432\u0430\u043d\u0438\u044f?",
	            "\u0417\u0434\u0435\u0441\u044c \u0435\u0441\u0442\u044c \u043a\u0440\u0430\u0431\u044b?",
	            "\u0417\u0434\u0435\u0441\u044c \u0435\u0441\u0442\u044c \u043c\u0435\u0434\u0443\u0437\u044b?",
	            "\u041a\u0443\u043f\u0430\u043b\u044c\u043d\u0438\u043a", "\u0413\u043b\u0443\u0431\u043e\u043a\u043e",
	            "\u041c\u0435\u043b\u043a\u043e", "\u041f\u043b\u044f\u0436",
	            "\u041f\u043e\u0441\u0430\u0434\u043e\u0447\u043d\u044b\u0439 \u0442\u0430\u043b\u043e\u043d",
	            "\u0411\u0430\u0433\u0430\u0436\u043d\u0430\u044f \u0431\u0438\u0440\u043a\u0430",
	            "\u0421\u043a\u043e\u043b\u044c\u043a\u043e \u0441\u0442\u043e\u0438\u0442 \u043a\u0438\u043b\u043e\u0433\u0440\u0430\u043c\u043c \u0431\u0430\u0433\u0430\u0436\u0430 \u043f\u0440\u0438 \u043f\u0440\u0435\u0432\u044b\u0448\u0435\u043d\u0438\u0438 \u0432\u0435\u0441\u0430?",
	            "\u0421\u043a\u043e\u043b\u044c\u043a\u043e \u043a\u0438\u043b\u043e\u0433\u0440\u0430\u043c\u043c\u043e\u0432 \u0431\u0430\u0433\u0430\u0436\u0430 \u043c\u043e\u0436\u043d\u043e \u043f\u0440\u043e\u0432\u043e\u0437\u0438\u0442\u044c?",
	            "\u0413\u0434\u0435 \u043e\u0444\u043e\u0440\u043c\u043b\u044f\u044e\u0442 \u0431\u0430\u0433\u0430\u0436?",
	            "\u0411\u0430\u0433\u0430\u0436", "\u0420\u0443\u0447\u043d\u0430\u044f \u043a\u043b\u0430\u0434\u044c",
	            "\u0413\u0434\u0435 \u043c\u043e\u0436\u043d\u043e \u043f\u043e\u043b\u0443\u0447\u0438\u0442\u044c \u0434\u0435\u043d\u044c\u0433\u0438 \u043e\u0442 tax-free?",
	            "\u0413\u0434\u0435 \u043c\u043e\u0436\u043d\u043e \u043f\u043e\u0441\u0442\u0430\u0432\u0438\u0442\u044c \u043f\u0435\u0447\u0430\u0442\u044c \u0434\u043b\u044f tax-free?",
	            "\u041a\u043e\u0433\u0434\u0430 \u043f\u0440\u0438\u043b\u0435\u0442\u0430\u0435\u0442 \u0441\u0430\u043c\u043e\u043b\u0451\u0442 \u0432\u2026?",
	            "\u0420\u0435\u0433\u0438\u0441\u0442\u0440\u0430\u0446\u0438\u044f \u043d\u0430\u0447\u0430\u043b\u0430\u0441\u044c?",
	            "\u041f\u043e\u0441\u0430\u0434\u043a\u0430 \u043e\u0431\u044a\u044f\u0432\u043b\u0435\u043d\u0430?",
	            "\u0412 \u043a\u043e\u0442\u043e\u0440\u043e\u043c \u0447\u0430\u0441\u0443 \u0432\u044b\u043b\u0435\u0442\u0430\u0435\u0442 \u0441\u0430\u043c\u043e\u043b\u0451\u0442 \u043d\u0430\u2026?",
	            "\u0413\u0434\u0435 \u0430\u044d\u0440\u043e\u043f\u043e\u0440\u0442?",
	            "\u0415\u0441\u0442\u044c \u043b\u0438 \u0440\u0435\u0439\u0441 \u043d\u0430\u2026?",
	            "\u0413\u0434\u0435 \u043d\u0430\u0448 \u0430\u0432\u0442\u043e\u0431\u0443\u0441?",
	            "\u041a\u043e\u043b\u043b\u0435\u043a\u0442\u0438\u0432\u043d\u0430\u044f \u0432\u0438\u0437\u0430",
	            "\u0413\u0434\u0435 \u0432\u044b\u0434\u0430\u044e\u0442 \u0431\u0430\u0433\u0430\u0436?",
	            "\u0418\u043d\u0434\u0438\u0432\u0438\u0434\u0443\u0430\u043b\u044c\u043d\u0430\u044f \u0432\u0438\u0437\u0430",
	            "\u0423 \u043c\u0435\u043d\u044f \u0432\u0438\u0437\u0430 \u043d\u0430 \u0434\u0432\u0435 \u043d\u0435\u0434\u0435\u043b\u0438",
	            "\u041f\u0430\u0441\u043f\u043e\u0440\u0442", "\u0412\u0430\u0443\u0447\u0435\u0440",
	            "\u0412\u0438\u0437\u0430", "\u0414\u043e\u043a\u0443\u043c\u0435\u043d\u0442\u044b",
	            "\u0410\u044d\u0440\u043e\u043f\u043e\u0440\u0442", "\u041f\u0440\u0438\u043b\u0451\u0442",
	            "\u0411\u0438\u043b\u0435\u0442"
	    };


		// dealt[0..2] hold the indexes shown on btn1..btn3, and dealt[3] holds the index of the
		// prompt. A tap is correct when its slot equals dealt[3].
		int dealt[] = new int[4];


		
		// next (R.id.play) deals a new round, right (R.id.next) opens MainActivity, and back opens
		// Rest2.
		final ImageButton next = (ImageButton) findViewById(R.id.play);
		final ImageButton right = (ImageButton) findViewById(R.id.next);
		final ImageButton back = (ImageButton) findViewById(R.id.back);

		final Button btn1 = (Button) findViewById(R.id.button1);
		final Button btn2 = (Button) findViewById(R.id.button2);
		final Button btn3 = (Button) findViewById(R.id.button3);

		final TextView text = (TextView) findViewById(R.id.textView1);
		final CheckBox checkBox1 = (CheckBox) findViewById(R.id.checkBox1);
		final TextView toplm =(TextView) findViewById(R.id.textView2);

		// An alpha of 5 out of 255 leaves the answer button backgrounds almost fully transparent.
		// next_click sets it again because it installs fresh drawables that do not keep this
		// alpha.
		btn1.getBackground().setAlpha(5);
		btn2.getBackground().setAlpha(5);
		btn3.getBackground().setAlpha(5);
		
	// The three image buttons get a lighter tint of 25 out of 255.
	next.getBackground().setAlpha(25);
	right.getBackground().setAlpha(25);
	back.getBackground().setAlpha(25);
	
	
	
		// Every index below comes from nextInt(razmer), which gives 0 to razmer-1. That range is
		// valid for rus, and for names and namesr as long as they are no shorter.
		razmer = rus.length;
		// An interstitial ad is requested on every creation of this screen, after AppBrain.init
		// above.
		AppBrain.getAds().showInterstitial(this);
		
		// The engine starts up asynchronously, and its outcome arrives in onInit. Language setup
		// therefore happens there, not here.
		textToSpeech = new TextToSpeech(this,this);
		// The label starts at "it", which matches the unchecked state. The first deal below uses
		// the unchecked layout.
		checkBox1.setText("it");
		// No finish call follows the start, so this screen stays behind MainActivity.
		right.setOnClickListener(new View.OnClickListener() {
	         @Override
	         public void onClick(View v) {
	             Intent i = new Intent();
	             i.setClass(getApplicationContext(), MainActivity.class);
	             startActivity(i);

	         }
	     });
		
		// This opens Rest2 the same way, again without finishing this screen.
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent();
				i.setClass(getApplicationContext(), Rest2.class);
				startActivity(i);

			}
		});


	 checkBoxListener = new View.OnClickListener()
	     {
	         // Only the label changes here. The else-if test is always true when it is reached, so
	         // it works as a plain else.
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
	     
		// The three buttons draw their indexes independently, so two or all three can show the
		// same phrase. g (0..2) then picks one button's index as the prompt, so at least one
		// button is always correct. For example, dealt = {7, 12, 7} with g = 2 makes buttons 1 and
		// 3 both correct.
		Random numGen = new Random();
        // This first deal mirrors the unchecked branch of next_click: names entries go on the
        // buttons. Only the first two indexes are printed to standard output.
        int rNumber = numGen.nextInt(razmer);
         btn1.setText(names[rNumber]);
         dealt[0] =rNumber;
         System.out.println(dealt[0]);
         Random numGen1 = new Random();
           rNumber = numGen1.nextInt(razmer);
           btn2.setText(names[rNumber]);
           dealt[1] =rNumber;
           System.out.println(dealt[1]);
           Random numGen2 = new Random();
           rNumber = numGen2.nextInt(razmer);
           btn3.setText(names[rNumber]);
           dealt[2] =rNumber;
          
          Random numGen3 = new Random();
         int g = numGen3.nextInt(3);
          dealt[3] = dealt[g];
          // The prompt shows the answer's namesr entry, a newline, then its rus entry. For
          // example, dealt = {3, 9, 14} with g = 1 shows namesr[9] over rus[9], and only btn2 is
          // correct.
          text.setText(namesr[dealt[g]]+'\n'+rus[dealt[g]]);
         
          
         
         // Tapping next starts a fresh round. It resets flag, clears last round's green or red by
         // restoring default drawables, and redeals. It does not reset dogru, yanlis or total, so
         // the percentage runs across all rounds. Skipping a round without tapping leaves every
         // counter unchanged.
         View.OnClickListener next_click = new View.OnClickListener() {

 
             public void onClick(View v) {
            	 flag =0;
            	
                 if (checkBox1.isChecked())
                 {  
           		// The drawable must be replaced, because the green or red background set by the
           		// answer listeners would otherwise stay. Alpha is set again because it belongs to
           		// the new drawable.
           		btn1.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
           		btn2.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
           		btn3.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
           	btn1.getBackground().setAlpha(5);
           	btn2.getBackground().setAlpha(5);
           	btn3.getBackground().setAlpha(5);
        	
                	 // In the checked mode the roles swap. namesr entries go on the buttons, and
                	 // the prompt shows only the names entry, with no rus line. With dealt = {5,
                	 // 5, 20} and g = 0, buttons 1 and 2 both match.
                	 Random numGen = new Random();
                     int rNumber = numGen.nextInt(razmer);
                      btn1.setText(namesr[rNumber]);
                      dealt[0] =rNumber;
                      System.out.println(dealt[0]);
                      Random numGen1 = new Random();
                        rNumber = numGen1.nextInt(razmer);
                        btn2.setText(namesr[rNumber]);
                        dealt[1] =rNumber;
                        System.out.println(dealt[1]);
                        Random numGen2 = new Random();
                        rNumber = numGen2.nextInt(razmer);
                        btn3.setText(namesr[rNumber]);
                        dealt[2] =rNumber;
                       
                       Random numGen3 = new Random();
                      int g = numGen3.nextInt(3);
                       dealt[3] = dealt[g];
                      
                        // Only the names entry is shown here. After a tap, the answer listeners
                        // replace this text with the result line anyway.
                        text.setText(names[dealt[g]]);
                        
                 }
                 else if (!checkBox1.isChecked())
                 { 

           		// The unchecked branch repeats the onCreate deal: names on the buttons, namesr
           		// plus rus in the prompt.
           		btn1.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
           		btn2.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
           		btn3.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
           	btn1.getBackground().setAlpha(5);
           	btn2.getBackground().setAlpha(5);
           	btn3.getBackground().setAlpha(5);
                	Random numGen = new Random();
                    int rNumber = numGen.nextInt(razmer);
                     btn1.setText(names[rNumber]);
                     dealt[0] =rNumber;
                     System.out.println(dealt[0]);
                     Random numGen1 = new Random();
                       rNumber = numGen1.nextInt(razmer);
                       btn2.setText(names[rNumber]);
                       dealt[1] =rNumber;
                       System.out.println(dealt[1]);
                       Random numGen2 = new Random();
                       rNumber = numGen2.nextInt(razmer);
                       btn3.setText(names[rNumber]);
                       dealt[2] =rNumber;
                      
                      Random numGen3 = new Random();
                     int g = numGen3.nextInt(3);
                      dealt[3] = dealt[g];
                      // As in onCreate, the answer index is read through g, and dealt[3] already
                      // holds the same value for the answer listeners.
                      text.setText(namesr[dealt[g]]+'\n'+rus[dealt[g]]);

                 }



             }
         };





	     
       	//starting with the button 1 .. its controls first
           View.OnClickListener btn1_click = new View.OnClickListener() {
               // A tap on button 1 is judged against dealt[3] only while flag is 0. When flag is
               // already 1, neither branch runs and the tap changes nothing.
               public void onClick(View v) {
          
                   
                      // Values are compared, not slots. So if another button drew the same index
                      // as the answer, tapping this one also counts as correct.
                      if((dealt[0] == dealt[3])  && (flag == 0))
                      {
                    	btn1.setBackgroundResource(R.drawable.lightgreen);
                    	dogru++;
                    	total += 1;
                    	  flag++;
                    	  // total is a float, so the label reads, for example, "1.0" after the
                    	  // first answer.
                    	  toplm.setText( "  Всего: "+total);
                  // total is a float, so the division keeps its fraction. For example,
                  // 3 correct out of 4 gives 3/4.0*100 = 75.0, which falls in the 60–85 band.
                  otvet = dogru/total*100;
             	 // The five ifs are not chained with else, so at a band edge two of them match and
             	 // the later setText wins. For example, otvet of exactly 40.0 passes both the
             	 // 20–40 and 40–60 tests and ends with the third rating, and 85.0 ends with the
             	 // fifth. Every value from 0 to 100 matches at least one band.
             	 if(otvet < 20){
             		  // The result text lists the answer's names entry, then its namesr entry,
             		  // then the percentage to one decimal place and the rating word.
             		  text.setText(names[(dealt[3])]+'\n'+namesr[(dealt[3])]+'\n'+"Результат: "+String.format("%.1f",otvet)+ "% верно."+"Плохой");
             	  }
             	 if(otvet >= 20 && otvet <= 40){
                 	   text.setText(names[(dealt[3])]+'\n'+namesr[(dealt[3])]+'\n'+"Результат: "+String.format("%.1f",otvet)+ "% верно."+"Слабый");
             		}
             	 if(otvet >= 40 && otvet <= 60){
             		  text.setText(names[(dealt[3])]+'\n'+namesr[(dealt[3])]+'\n'+"Результат: "+String.format("%.1f",otvet)+ "% верно."+"Средний");
             	  }
             	 if(otvet >= 60 && otvet <= 85){
             		 text.setText(names[(dealt[3])]+'\n'+namesr[(dealt[3])]+'\n'+"Результат: "+String.format("%.1f",otvet) + "% верно."+"Хороший");
                  }
             	 if(otvet >= 85 && otvet <= 100){
             		  text.setText(names[(dealt[3])]+'\n'+namesr[(dealt[3])]+'\n'+"Результат: "+String.format("%.1f",otvet) + "% верно."+"Отличный");
             	  }
                        // A rate of 0.8 is slower than the normal 1.0. QUEUE_ADD appends the
                        // phrase after any speech still playing instead of cutting it off.
                        textToSpeech.setSpeechRate(0.8f);
               			textToSpeech.speak(namesr[dealt[0]], TextToSpeech.QUEUE_ADD, null);
                  		}
                      
                      
                    else if(flag == 0){
                  	btn1.setBackgroundResource(R.drawable.lightred);
                  	yanlis++;
                  	total++;
                  	toplm.setText("  Всего: "+total);
                  	otvet = dogru/total*100;
                 	 if(otvet < 20){
                 		  text.setText(names[(dealt[3])]+'\n'+namesr[(dealt[3])]+'\n'+"Результат: "+String.format("%.1f",otvet)+ "% верно."+"Плохой");
                 	  }
                 	 if(otvet >= 20 && otvet <= 40){
                     	   text.setText(names[(dealt[3])]+'\n'+namesr[(dealt[3])]+'\n'+"Результат: "+String.format("%.1f",otvet)+ "% верно."+"Слабый");
                 		}
                 	 if(otvet >= 40 && otvet <= 60){
                 		  text.setText(names[(dealt[3])]+'\n'+namesr[(dealt[3])]+'\n'+"Результат: "+String.format("%.1f",otvet)+ "% верно."+"Средний");
                 	  }
                 	 if(otvet >= 60 && otvet <= 85){
                 		 text.setText(names[(dealt[3])]+'\n'+namesr[(dealt[3])]+'\n'+"Результат: "+String.format("%.1f",otvet) + "% верно."+"Хороший");
                      }
                 	 if(otvet >= 85 && otvet <= 100){
                 		  text.setText(names[(dealt[3])]+'\n'+namesr[(dealt[3])]+'\n'+"Результат: "+String.format("%.1f",otvet) + "% верно."+"Отличный");
                 	  }
                  // The round is locked only after the result text has been written. Any further
                  // tap on any button falls through both branches.
                  flag++;
                      }
                    		}
           	};
           	// This is the same logic as btn1_click, checked against slot 1 of dealt.
           	View.OnClickListener btn2_click = new View.OnClickListener() {
               public void onClick(View v) {
          
        	   // As with button 1, a duplicate of the answer's index in slot 1 also counts as
        	   // correct.
        	   if((dealt[1] == dealt[3] ) && (flag == 0))
                 {
               	btn2.setBackgroundResource(R.drawable.lightgreen);
               	dogru++;
               	total++;
               	  flag++;
               	  toplm.setText( "  Всего: "+total);
               	otvet = dogru/total*100;
                	 if(otvet < 20){
                		  text.setText(names[(dealt[3])]+'\n'+namesr[(dealt[3])]+'\n'+"Результат: "+String.format("%.1f",otvet)+ "% верно."+"Плохой");
                	  }
                	 if(otvet >= 20 && otvet <= 40){
                    	   text.setText(names[(dealt[3])]+'\n'+namesr[(dealt[3])]+'\n'+"Результат: "+String.format("%.1f",otvet)+ "% верно."+"Слабый");
                		}
                	 if(otvet >= 40 && otvet <= 60){
                		  text.setText(names[(dealt[3])]+'\n'+namesr[(dealt[3])]+'\n'+"Результат: "+String.format("%.1f",otvet)+ "% верно."+"Средний");
                	  }
                	 if(otvet >= 60 && otvet <= 85){
                		 text.setText(names[(dealt[3])]+'\n'+namesr[(dealt[3])]+'\n'+"Результат: "+String.format("%.1f",otvet) + "% верно."+"Хороший");
                     }
                	 if(otvet >= 85 && otvet <= 100){
                		  text.setText(names[(dealt[3])]+'\n'+namesr[(dealt[3])]+'\n'+"Результат: "+String.format("%.1f",otvet) + "% верно."+"Отличный");
                	  }
                	  
                	 textToSpeech.setSpeechRate(0.8f);
                   	// The spoken phrase comes from this button's own index, which equals dealt[3]
                   	// inside this branch.
               			textToSpeech.speak(namesr[dealt[1]], TextToSpeech.QUEUE_ADD, null);
                   }
                   else if(flag == 0){
                	// A miss on button 2 follows the same steps as a miss on button 1: red
                	// background, yanlis and total counted, percentage and rating refreshed, then
                	// flag locks the round.
                	btn2.setBackgroundResource(R.drawable.lightred);
                	yanlis++;
                	total++;
                	toplm.setText("  Всего: "+total);	
                	otvet = dogru/total*100;
                	 if(otvet < 20){
                		  text.setText(names[(dealt[3])]+'\n'+namesr[(dealt[3])]+'\n'+"Результат: "+String.format("%.1f",otvet)+ "% верно."+"Плохой");
                	  }
                	 if(otvet >= 20 && otvet <= 40){
                    	   text.setText(names[(dealt[3])]+'\n'+namesr[(dealt[3])]+'\n'+"Результат: "+String.format("%.1f",otvet)+ "% верно."+"Слабый");
                		}
                	 if(otvet >= 40 && otvet <= 60){
                		  text.setText(names[(dealt[3])]+'\n'+namesr[(dealt[3])]+'\n'+"Результат: "+String.format("%.1f",otvet)+ "% верно."+"Средний");
                	  }
                	 if(otvet >= 60 && otvet <= 85){
                		 text.setText(names[(dealt[3])]+'\n'+namesr[(dealt[3])]+'\n'+"Результат: "+String.format("%.1f",otvet) + "% верно."+"Хороший");
                     }
                	 if(otvet >= 85 && otvet <= 100){
                		  text.setText(names[(dealt[3])]+'\n'+namesr[(dealt[3])]+'\n'+"Результат: "+String.format("%.1f",otvet) + "% верно."+"Отличный");
                	  }
                    	flag++;
                   }
               }
           	};
           	// This is the same logic as the other two buttons, checked against slot 2 of dealt.
           	View.OnClickListener btn3_click = new View.OnClickListener() {
               public void onClick(View v) {
	
            	   // Correct only while the round is unanswered and slot 2 holds the answer's
            	   // index.
            	   if((dealt[2] == dealt[3]) && (flag == 0))
                   {  	
            		   btn3.setBackgroundResource(R.drawable.lightgreen);
                    	dogru++;
                    	total++;
                    	  flag++;
                    	  toplm.setText( "  Всего: "+total);
                    	otvet = dogru/total*100;
                   	 if(otvet < 20){
                   		  text.setText(names[(dealt[3])]+'\n'+namesr[(dealt[3])]+'\n'+"Результат: "+String.format("%.1f",otvet)+ "% верно."+"Плохой");
                   	  }
                   	 if(otvet >= 20 && otvet <= 40){
                       	   text.setText(names[(dealt[3])]+'\n'+namesr[(dealt[3])]+'\n'+"Результат: "+String.format("%.1f",otvet)+ "% верно."+"Слабый");
                   		}
                   	 if(otvet >= 40 && otvet <= 60){
                   		  text.setText(names[(dealt[3])]+'\n'+namesr[(dealt[3])]+'\n'+"Результат: "+String.format("%.1f",otvet)+ "% верно."+"Средний");
                   	  }
                   	 if(otvet >= 60 && otvet <= 85){
                   		 text.setText(names[(dealt[3])]+'\n'+namesr[(dealt[3])]+'\n'+"Результат: "+String.format("%.1f",otvet) + "% верно."+"Хороший");
                        }
                   	 if(otvet >= 85 && otvet <= 100){
                   		  text.setText(names[(dealt[3])]+'\n'+namesr[(dealt[3])]+'\n'+"Результат: "+String.format("%.1f",otvet) + "% верно."+"Отличный");
                   	  }
                   
                   	 
            		   
            		   textToSpeech.setSpeechRate(0.8f);
                 			// The spoken phrase is namesr[dealt[2]], which equals the answer's
                 			// entry inside this branch.
                 			textToSpeech.speak(namesr[dealt[2]], TextToSpeech.QUEUE_ADD, null);
                 		}
                      else if(flag == 0)
                      {
                    	  // Here the red background is set only at the end, after counting and
                    	  // locking. It still happens inside the same handler, so the user sees
                    	  // the same result as on the other buttons.
                    	  yanlis++;
                    	  total++;
                    	  toplm.setText( "  Всего: "+total);
                    	otvet = dogru/total*100;
                   	 if(otvet < 20){
                   		  text.setText(names[(dealt[3])]+'\n'+namesr[(dealt[3])]+'\n'+"Результат: "+String.format("%.1f",otvet)+ "% верно."+"Плохой");
                   	  }
                   	 if(otvet >= 20 && otvet <= 40){
                       	   text.setText(names[(dealt[3])]+'\n'+namesr[(dealt[3])]+'\n'+"Результат: "+String.format("%.1f",otvet)+ "% верно."+"Слабый");
                   		}
                   	 if(otvet >= 40 && otvet <= 60){
                   		  text.setText(names[(dealt[3])]+'\n'+namesr[(dealt[3])]+'\n'+"Результат: "+String.format("%.1f",otvet)+ "% верно."+"Средний");
                   	  }
                   	 if(otvet >= 60 && otvet <= 85){
                   		 text.setText(names[(dealt[3])]+'\n'+namesr[(dealt[3])]+'\n'+"Результат: "+String.format("%.1f",otvet) + "% верно."+"Хороший");
                        }
                   	 if(otvet >= 85 && otvet <= 100){
                   		  text.setText(names[(dealt[3])]+'\n'+namesr[(dealt[3])]+'\n'+"Результат: "+String.format("%.1f",otvet) + "% верно."+"Отличный");
                   	  }
                      flag++;
                      btn3.setBackgroundResource(R.drawable.lightred);
                      }
           	}
           	};



           		// The listeners are attached only after dealt and the first round are set up, so a
           		// tap can never score against an empty dealt.
           		checkBox1.setOnClickListener(checkBoxListener);
           		btn1.setOnClickListener(btn1_click);
           		btn2.setOnClickListener(btn2_click);
           		btn3.setOnClickListener(btn3_click);
           		// The next button is wired last, after the answer buttons. Each of its taps
           		// overwrites dealt and the button texts for a new round.
           		next.setOnClickListener(next_click);

       	}


	@Override
	protected void onDestroy() {
		// This releases the engine created in onCreate before the activity's own teardown runs.
		textToSpeech.shutdown();
		super.onDestroy();
	}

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
