/*
 * Runs a self-marked phrase quiz: three parallel string arrays share one index, a random draw
 * picks a phrase, and the user reveals its counterpart, hears the matching entry from names spoken
 * by TextToSpeech, and marks it right or wrong. onCreate wires every control, and the listeners
 * talk to each other only through the activity's fields. Chief among these is rNumber, which after
 * each draw holds one past the shown index, so every reader uses rNumber - 1. The other is flag,
 * which lets only the first mark per phrase count. A checkbox picks which array is the prompt, and
 * a result button turns the tallies into a percentage with a rating band.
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
 * Acts as its own TextToSpeech init listener, so onInit runs once the engine created in onCreate
 * is ready and can set its language there.
 */
public class Shopping2 extends Activity implements OnInitListener {

	/**
	 * Index one past the phrase on screen: each draw sets it to a value in [0, razmer) and then
	 * increments it, so after a draw it lies in 1..razmer and every reader subtracts one.
	 */
	int rNumber = 0;
	/**
	 * Number of right or wrong taps since the last random draw; the draw resets it to 0, and only
	 * a tap made while it is 0 is tallied.
	 */
	int flag = 0;
	/**
	 * Count of phrases marked right, the numerator of the percentage in the result handler.
	 */
	int vern = 0;
	/**
	 * Count of phrases marked wrong; it is only displayed, since the percentage is built from vern
	 * and toplam.
	 */
	int nevrn = 0;
	int topl = 0;
	/**
	 * Total phrases marked, kept as a float so that vern / toplam divides in floating point rather
	 * than truncating, e.g. 3 / 4.0f gives 0.75 instead of 0.
	 */
	float toplam = 0;
	/**
	 * Percentage of right answers, recomputed on each press of the result button.
	 */
	float otvet = 0;
	float score = 0;
	/**
	 * Upper bound for every random draw, taken from names.length; the same index also reads rus
	 * and cemyilmaz, so those arrays must hold at least this many entries.
	 */
	int razmer;
	OnClickListener NextQuote;
	OnClickListener checkBoxListener;
	private TextToSpeech textToSpeech;

	/**
	 * Entries parallel to names: the entry at index i is printed under names[i], both in the
	 * checked mode's prompt and in the unchecked mode's revealed answer.
	 */
	static final String rus[] = { "\u2026\u0438\u043d \u0434\u043e\u2019\u043b\u043b\u0430\u0440\u0438",
			"\u2026\u0438\u043d \u044d\u2019\u0443\u0440\u043e",
			"\u042d \u043f\u043e\u0441\u0441\u0438\u2019\u0431\u0438\u043b\u0435 \u0430\u043f\u0440\u0438\u2019\u0440\u044d \u0443\u043d \u043a\u043e\u2019\u043d\u0442\u043e\u2026?",
			"\u0420\u0438\u0447\u0435\u0432\u0443\u2019\u0442\u0430",
			"\u0422\u0440\u0430\u0442\u0442\u0435\u043d\u0443\u2019\u0442\u0430 \u0434\u0438-\u043a\u0430\u2019\u043c\u0431\u044c\u0451",
			"\u0424\u0438\u2019\u043d\u043e, \u0430 \u043a\u0443\u0430\u2019\u043d\u0442\u043e \u0440\u043e\u2019\u0441\u0441\u043e \u043a\u0430\u043c\u0431\u044c\u044f\u2019\u0440\u044d?",
			"\u042d\u2019\u0443\u0440\u043e", "\u0414\u043e\u2019\u043b\u043b\u0430\u0440\u043e",
			"\u041a\u0443\u0430\u2019\u043b\u0435 \u0438\u043b\u044c-\u043a\u0430\u2019\u043c\u0431\u044c\u0451\u2026",
			"\u0421\u043e\u2019\u043b\u044c\u0434\u0438, \u0434\u0435\u043d\u0430\u2019\u0440\u043e",
			"\u041a\u043e\u2019\u0440\u0441\u043e \u0434\u0438-\u043a\u0430\u2019\u043c\u0431\u044c\u0451",
			"\u0414\u043e\u2019\u0432\u044d \u043f\u043e\u2019\u0441\u0441\u043e \u0442\u0440\u043e\u0432\u0430\u2019\u0440\u044d \u0443\u2019\u043d\u0430 \u0431\u0430\u2019\u043d\u043a\u0430?",
			"\u0411\u0430\u2019\u043d\u043a\u0430",
			"\u041c\u0438 \u0434\u0438\u2019\u0430 \u043b\u043e \u0441\u043a\u043e\u043d\u0442\u0440\u0438\u2019\u043d\u043e, \u043f\u0435\u0440 \u0444\u0430\u0432\u043e\u2019\u0440\u044d",
			"\u0414\u043e\u2019\u0432\u044d \u043f\u043e\u2019\u0441\u0441\u043e \u043a\u043e\u043c\u043f\u0440\u0430\u2019\u0440\u0435\u2026?",
			"\u041f\u043e\u043e \u0444\u0430\u2019\u0440\u043c\u0438 \u0443\u2019\u043d\u043e \u0441\u043a\u043e\u2019\u043d\u0442\u043e?",
			"\u041c\u0438 \u0444\u0430\u0447\u0447\u0430 \u0438\u043b\u044c \u0442\u0430\u043a\u0441\u0444\u0440\u0438 \u043f\u0435\u0440 \u0444\u0430\u0432\u043e\u0440\u044d.",
			"\u041f\u0440\u0435\u043d\u0434\u043e \u043a\u0443\u044d\u0441\u0442\u043e, \u0433\u0440\u0430\u0446\u0438\u0435.",
			"\u041c\u0438 \u0444\u0430\u0447\u0447\u0430 \u0438\u043d \u0434\u043e\u043b\u043b\u0430\u0440\u0438?",
			"\u0414\u043e\u0432\u2019\u044d \u0438\u043b\u044c \u043a\u0430\u043c\u0435\u0440\u043d\u043e?",
			"\u041f\u043e \u0432\u043e\u0440\u0440\u0435\u0439 \u0434\u0438 \u043a\u043e\u043b\u043e\u0440\u044d \u043c\u0430\u0440\u0440\u043e\u043d\u044d \u043a\u044c\u044f\u0440\u043e.",
			"\u041f\u0440\u043e\u0441\u0441\u043e \u043f\u0440\u043e\u0432\u0430\u043b\u043e,",
			"\u042d\u2019\u0442\u0440\u043e\u043f\u043f\u043e \u043b\u0443\u043d\u0433\u043e (\u043a\u043e\u0440\u0442\u043e).",
			"\u042d\u2019\u0442\u0440\u043e\u043f\u043f\u043e \u0433\u0440\u0430\u043d\u0434\u044d (\u043f\u0438\u043a\u043a\u043e\u043b\u043e)",
			"\u041c\u0438 \u0441\u0435\u0440\u0432\u0435 \u0430\u0431\u0438\u0442\u043e \u0434\u0430 \u0443\u043e\u043c\u043e (\u0434\u0430 \u0434\u043e\u043d\u043d\u0430)",
			"\u041c\u0438 \u0441\u0435\u0440\u0432\u0435 \u043c\u0438\u0437\u0443\u0440\u0430 \u0442\u0440\u044d\u043d\u0442\u0430\u0441\u044d\u0442\u0442\u044d.",
			"\u041c\u0438 \u0444\u0430\u0447\u0447\u0430 \u0432\u0435\u0434\u0435\u0440\u0435\u2026 (\u043a\u0443\u044d\u0441\u0442\u043e)",
			"\u0414\u043e\u0432\u2019\u044d\u2026?",
			"\u0412\u043e\u0440\u0440\u0435\u0439 \u0434\u0430\u0440\u044d \u0443\u043d \u043e\u043a\u044c\u044f\u0442\u0430.",
			"\u0412\u043e\u0440\u0440\u0435\u0439 \u043a\u043e\u043c\u043f\u0440\u0430\u0440\u044d",
			"\u041a\u0443\u0430\u2019\u043d\u0442\u043e?",
			"\u041a\u0443\u0430\u2019\u043d\u0442\u043e \u043a\u043e\u2019\u0441\u0442\u0430?",
			"\u0438 \u0441\u043e\u043b\u044c\u0434\u0438",
			"\u043b\u044c\u0438 \u0441\u043f\u0438\u0447\u0447\u043e\u043b\u0438",
			"\u043b\u0430 \u043a\u0430\u0440\u0442\u0430 \u0434\u0438 \u043a\u0440\u0435\u0434\u0438\u0442\u043e",
			"\u043b\u044c'\u0430\u0441\u0441\u0435\u043d\u044c\u043e",
			"\u0438\u043b\u044c \u043d\u0435\u0433\u043e\u0446\u0438\u043e",
			"\u0438\u043b\u044c \u0440\u0435\u043f\u0430\u0440\u0442\u043e",
			"\u043b\u0430 \u0441\u0430\u043b\u0443\u043c\u0435\u0440\u0438\u0430",
			"\u043b\u0430 \u0434\u0440\u043e\u0433\u0435\u0440\u0438\u0430",
			"\u043b\u0430 \u043c\u0430\u0447\u0435\u043b\u043b\u0435\u0440\u0438\u0430",
			"\u043b\u0430 \u0444\u043e\u0440\u043d\u0435\u0440\u0438\u0430",
			"\u043b\u0430 \u043f\u0435\u0441\u043a\u0435\u0440\u0438\u0430",
			"\u0438\u043b\u044c \u043c\u0435\u0440\u043a\u0430\u0442\u043e",
			"\u0438 \u0441\u0430\u043b\u044c\u0434\u0438",
			"\u0438\u043b\u044c \u043a\u043e\u043c\u043c\u0435\u0441\u0441\u043e (\u043b\u0430 \u043a\u043e\u043c\u043c\u0435\u0441\u0441\u0430)",
			"\u043b\u0430 \u043a\u0430\u0441\u0441\u0430", "\u0438 \u0432\u0435\u0441\u0442\u0438\u0442\u0438",
			"\u043b\u0430 \u0442\u0430\u043b\u044c\u044f", "\u0438\u043b\u044c \u043d\u0443\u043c\u0435\u0440\u043e",
			"\u043b\u0430 \u043c\u0430\u043b\u044c\u0435\u0442\u0442\u0430",
			"\u043b\u0430 \u043a\u0430\u043c\u0438\u0447\u0430",
			"\u0438 \u043f\u0430\u043d\u0442\u0430\u043b\u043e\u043d\u0438",
			"\u043b\u0430 \u0433\u043e\u043d\u043d\u0430", "\u043b\u044c'\u0430\u0431\u0438\u0442\u043e",
			"\u0438\u043b\u044c \u0432\u0435\u0441\u0442\u0438\u0442\u043e",
			"\u0438\u043b\u044c \u043a\u0430\u043f\u043f\u043e\u0442\u0442\u043e",
			"\u043b\u0435 \u0441\u043a\u0430\u0440\u043f\u0435",
			"\u0438\u043b\u044c \u0444\u0430\u0446\u0446\u043e\u043b\u0435\u0442\u0442\u043e",
			"\u043b\u044c'\u043e\u043c\u0431\u0440\u0435\u043b\u043b\u043e",
			"\u043b\u0430 \u0431\u043e\u0440\u0441\u0430", "\u043a\u043e\u043c\u043f\u0440\u0430\u0440\u0435",
			"\u0432\u0435\u043d\u0434\u0435\u0440\u0435", "\u043f\u0430\u0433\u0430\u0440\u0435",
			"\u0444\u0430\u0440\u0435 \u043b\u0430 \u043a\u043e\u0434\u0430",
			"\u0444\u0430\u0440\u0435 \u043b\u0435 \u0441\u043f\u0435\u0441\u0435",
			"\u043f\u0440\u043e\u0432\u0430\u0440\u0435", "\u043c\u0438 \u0432\u0430 \u0431\u0435\u043d\u0435",
			"\u043c\u0438 \u0441\u0442\u0430 \u0431\u0435\u043d\u0435" };

	/**
	 * Italian phrases, the only array that is spoken (the engine is set to Locale.ITALIAN in
	 * onInit) and the one whose length bounds every draw.
	 */
	static final String names[] = { "\u2026in dollari", "\u2026in euro", "E' possibile aprire un conto\u2026?", "Ricevuta",
			"Trattenuta di cambio", "Fino a quanto posso cambiare?", "Euro", "Dollaro", "Quale' il cambio\u2026",
			"Soldi, denaro", "Corso di cambio", "Dove posso trovare una banca?", "Banca",
			"Mi dia lo scontrino, per favore", "Dove posso comprare\u2026?", "Puo' farmi uno sconto?",
			"Mi faccia il tax free per favore.", "Prendo questo, grazie.", "Posso pagare in dollari?",
			"Dov\u2019e' il camerino?", "Lo vorrei di colore marrone chiaro.", "Posso provarlo?",
			"E\u2019tropo lungo (corto).", "E\u2019troppo grande (piccolo)", "Mi sreve abito da uomo",
			"Mi sreve misura trantasette.", "Mi faccia vedere\u2026 (questo)", "Dov\u2019e' \u2026?",
			"Vorrei dare un\u2019occhiata", "\u2026 Vorrei compare\u2026", "Quanto?", "Quanto costa?", "i soldi",
			"gli spiccioli", "la carta di credito", "l'assegno", "il negozio", "il reparto", "la salumeria",
			"la drogheria", "la macelleria", "la forneria", "la pescheria", "il mercato", "i saldi",
			"il commesso (la commessa)", "la cassa", "i vestiti", "la taglia", "il numero", "la maglietta",
			"la camicia", "i pantaloni", "la gonna", "l'abito", "il vestito", "il cappotto", "le scarpe",
			"il fazzoletto", "l'ombrello", "la borsa", "comprare", "vendere", "pagare", "fare la coda", "fare le spese",
			"provare", "mi va bene", "mi sta bene" };

	/**
	 * Entries parallel to names: shown alone as the prompt when the checkbox is clear, and shown
	 * as the revealed answer when it is checked.
	 */
	static final String cemyilmaz[] = { "\u2026\u0432 \u0434\u043e\u043b\u043b\u0430\u0440\u0430\u0445",
			"\u2026\u0432 \u0435\u0432\u0440\u043e",
			"\u0412\u043e\u0437\u043c\u043e\u0436\u043d\u043e \u043e\u0442\u043a\u0440\u044b\u0442\u044c \u0441\u0447\u0451\u0442\u2026?",
			"\u041a\u0432\u0438\u0442\u0430\u043d\u0446\u0438\u044f",
			"\u041d\u0430\u043b\u043e\u0433 \u043f\u0440\u0438 \u043e\u0431\u043c\u0435\u043d\u0435",
			"\u0421\u043a\u043e\u043b\u044c\u043a\u043e \u0434\u0435\u043d\u0435\u0433 \u044f \u043c\u043e\u0433\u0443 \u043f\u043e\u043c\u0435\u043d\u044f\u0442\u044c?",
			"\u0415\u0432\u0440\u043e", "\u0414\u043e\u043b\u043b\u0430\u0440",
			"\u041a\u0430\u043a\u043e\u0439 \u0440\u0430\u0437\u043c\u0435\u043d\u043d\u044b\u0439 \u043a\u0443\u0440\u0441\u2026",
			"\u0414\u0435\u043d\u044c\u0433\u0438",
			"\u0420\u0430\u0437\u043c\u0435\u043d\u043d\u044b\u0439 \u043a\u0443\u0440\u0441",
			"\u0413\u0434\u0435 \u044f \u043c\u043e\u0433\u0443 \u043d\u0430\u0439\u0442\u0438 \u0431\u0430\u043d\u043a?",
			"\u0411\u0430\u043d\u043a",
			"\u0414\u0430\u0439\u0442\u0435 \u043c\u043d\u0435 \u043f\u043e\u0436\u0430\u043b\u0443\u0439\u0441\u0442\u0430 \u0447\u0435\u043a",
			"\u0413\u0434\u0435 \u044f \u043c\u043e\u0433\u0443 \u043a\u0443\u043f\u0438\u0442\u044c\u2026?",
			"\u0412\u044b \u043d\u0435 \u043c\u043e\u0433\u043b\u0438 \u0431\u044b \u0441\u0434\u0435\u043b\u0430\u0442\u044c \u043c\u043d\u0435 \u0441\u043a\u0438\u0434\u043a\u0443?",
			"\u041e\u0444\u043e\u0440\u043c\u0438\u0442\u0435 \u043c\u043d\u0435 taxfree, \u043f\u043e\u0436\u0430\u043b\u0443\u0439\u0441\u0442\u0430.",
			"\u042d\u0442\u043e \u044f \u0432\u043e\u0437\u044c\u043c\u0443, \u0441\u043f\u0430\u0441\u0438\u0431\u043e.",
			"\u041c\u043e\u0436\u043d\u043e \u0437\u0430\u043f\u043b\u0430\u0442\u0438\u0442\u044c \u0434\u043e\u043b\u043b\u0430\u0440\u0430\u043c\u0438?",
			"\u0413\u0434\u0435 \u043f\u0440\u0438\u043c\u0435\u0440\u043e\u0447\u043d\u0430\u044f \u043a\u043e\u043c\u043d\u0430\u0442\u0430?",
			"\u042f \u0431\u044b \u0445\u043e\u0442\u0435\u043b(\u0430) \u0441\u0432\u0435\u0442\u043b\u043e \u043a\u043e\u0440\u0438\u0447\u043d\u0435\u0432\u043e\u0433\u043e \u0446\u0432\u0435\u0442\u0430.",
			"\u042f \u043c\u043e\u0433\u0443 \u044d\u0442\u043e \u043f\u0440\u0438\u043c\u0435\u0440\u0438\u0442\u044c?",
			"\u0421\u043b\u0438\u0448\u043a\u043e\u043c \u0434\u043b\u0438\u043d\u043d\u044b\u0439 (\u043a\u043e\u0440\u043e\u0442\u043a\u0438\u0439).",
			"\u0421\u043b\u0438\u0448\u043a\u043e\u043c \u0431\u043e\u043b\u044c\u0448\u043e\u0439 (\u043c\u0430\u043b\u0435\u043d\u044c\u043a\u0438\u0439)",
			"\u041c\u043d\u0435 \u043d\u0443\u0436\u0435\u043d \u043c\u0443\u0436\u0441\u043a\u043e\u0439 (\u0436\u0435\u043d\u0441\u043a\u0438\u0439) \u043a\u043e\u0441\u0442\u044e\u043c",
			"\u041c\u043d\u0435 \u043d\u0443\u0436\u0435\u043d 37-\u0439 \u0440\u0430\u0437\u043c\u0435\u0440.",
			"\u041f\u043e\u043a\u0430\u0436\u0438\u0442\u0435 \u043c\u043d\u0435\u2026 (\u044d\u0442\u043e)",
			"\u0413\u0434\u0435 \u043d\u0430\u0445\u043e\u0434\u0438\u0442\u0441\u044f\u2026?",
			"\u042f \u0445\u043e\u0447\u0443 \u0442\u043e\u043b\u044c\u043a\u043e \u043f\u043e\u0441\u043c\u043e\u0442\u0440\u0435\u0442\u044c.",
			"\u042f \u0445\u043e\u0442\u0435\u043b(\u0430) \u043a\u0443\u043f\u0438\u0442\u044c",
			"\u0421\u043a\u043e\u043b\u044c\u043a\u043e?",
			"\u0421\u043a\u043e\u043b\u044c\u043a\u043e \u0441\u0442\u043e\u0438\u0442?",
			"\u0434\u0435\u043d\u044c\u0433\u0438", "\u043c\u0435\u043b\u043e\u0447\u044c",
			"\u043a\u0440\u0435\u0434\u0438\u0442\u043d\u0430\u044f \u043a\u0430\u0440\u0442\u043e\u0447\u043a\u0430",
			"\u0447\u0435\u043a", "\u043c\u0430\u0433\u0430\u0437\u0438\u043d", "\u043e\u0442\u0434\u0435\u043b",
			"\u0433\u0430\u0441\u0442\u0440\u043e\u043d\u043e\u043c",
			"\u0431\u0430\u043a\u0430\u043b\u0435\u0439\u043d\u0430\u044f \u043b\u0430\u0432\u043a\u0430",
			"\u043c\u044f\u0441\u043d\u0430\u044f \u043b\u0430\u0432\u043a\u0430",
			"\u043f\u0435\u043a\u0430\u0440\u043d\u044f",
			"\u0440\u044b\u0431\u043d\u0430\u044f \u043b\u0430\u0432\u043a\u0430", "\u0440\u044b\u043d\u043e\u043a",
			"\u0440\u0430\u0441\u043f\u0440\u043e\u0434\u0430\u0436\u0430",
			"\u043f\u0440\u043e\u0434\u0430\u0432\u0435\u0446 / \u043f\u0440\u043e\u0434\u0430\u0432\u0449\u0438\u0446\u0430",
			"\u043a\u0430\u0441\u0441\u0430", "\u043e\u0434\u0435\u0436\u0434\u0430",
			"\u0440\u0430\u0437\u043c\u0435\u0440", "\u0440\u0430\u0437\u043c\u0435\u0440 ",
			"\u043c\u0430\u0439\u043a\u0430", "\u0440\u0443\u0431\u0430\u0448\u043a\u0430",
			"\u0431\u0440\u044e\u043a\u0438", "\u044e\u0431\u043a\u0430",
			"\u043e\u0434\u0435\u0436\u0434\u0430, \u043f\u043b\u0430\u0442\u044c\u0435, \u043a\u043e\u0441\u0442\u044e\u043c",
			"\u043a\u043e\u0441\u0442\u044e\u043c", "\u043f\u0430\u043b\u044c\u0442\u043e",
			"\u043e\u0431\u0443\u0432\u044c", "\u043f\u043b\u0430\u0442\u043e\u043a", "\u0437\u043e\u043d\u0442",
			"\u0441\u0443\u043c\u043a\u0430", "\u041f\u043e\u043a\u0443\u043f\u0430\u0442\u044c",
			"\u041f\u0440\u043e\u0434\u0430\u0432\u0430\u0442\u044c", "\u041f\u043b\u0430\u0442\u0438\u0442\u044c",
			"\u0417\u0430\u043d\u044f\u0442\u044c \u043e\u0447\u0435\u0440\u0435\u0434\u044c",
			"\u0414\u0435\u043b\u0430\u0442\u044c \u043f\u043e\u043a\u0443\u043f\u043a\u0438",
			"\u041c\u0435\u0440\u0438\u0442\u044c (\u043f\u0440\u0438\u043c\u0435\u0440\u044f\u0442\u044c)",
			"\u041c\u043d\u0435 \u043f\u043e\u0434\u0445\u043e\u0434\u0438\u0442",
			"\u041c\u043d\u0435 \u0438\u0434\u0435\u0442" };

	/**
	 * On the back key this starts MainActivity; in every case the event is then passed to the
	 * default handling, so other keys behave as usual.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent i = new Intent();
			i.setClass(getApplicationContext(), MainActivity.class);
			startActivity(i);
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Finds the views, starts the speech engine, shows one random prompt and attaches one listener
	 * per control; all later state changes happen inside those listeners.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cart);

		final ImageButton RandomQuote = (ImageButton) findViewById(R.id.random);
		ImageButton search = (ImageButton) findViewById(R.id.searchButton);
		ImageButton next = (ImageButton) findViewById(R.id.next);
		ImageButton BackQuote = (ImageButton) findViewById(R.id.back);
		final TextView display = (TextView) findViewById(R.id.textView1);
		final Button button1 = (Button) findViewById(R.id.sifat);
		final TextView toplm = (TextView) findViewById(R.id.textView2);
		final Button dogru = (Button) findViewById(R.id.dogru);
		final Button sonuc = (Button) findViewById(R.id.result);
		final Button yanlis = (Button) findViewById(R.id.yanlis);
		// Engine creation completes asynchronously; the language is applied only when onInit is
		// called back, not here.
		textToSpeech = new TextToSpeech(this, this);
		final CheckBox checkBox1 = (CheckBox) findViewById(R.id.checkBox1);
		// Lets long text, such as the multi-line result summary, scroll inside the view.
		display.setMovementMethod(new ScrollingMovementMethod());

		final Random numGen = new Random();
		razmer = names.length;
		// Alpha 80 out of 255 leaves the four button backgrounds mostly transparent.
		button1.getBackground().setAlpha(80);
		dogru.getBackground().setAlpha(80);
		sonuc.getBackground().setAlpha(80);
		yanlis.getBackground().setAlpha(80);

		// The first prompt always comes from cemyilmaz, the unchecked-mode array; the increment
		// below keeps the one-past rule, so the answer button works before any further draw.
		rNumber = numGen.nextInt(razmer);
		display.setGravity(Gravity.CENTER);
		// Writes the length of cemyilmaz to standard output; it has no effect on the screen.
		System.out.println(cemyilmaz.length);
		display.setText(cemyilmaz[rNumber]);
		rNumber++;
		checkBox1.setText("it");
		// Only relabels the checkbox to show the mode; the prompt on screen stays until the next
		// draw, so the answer button, which reads the box when tapped, uses the new mode for the
		// old index.
		checkBoxListener = new OnClickListener() {
			public void onClick(View v) {
				if (checkBox1.isChecked()) {
					checkBox1.setText("ru");
				} else if (!checkBox1.isChecked()) {
					checkBox1.setText("it");
				}
			}
		};

		// Kept in a field and attached to the next button; it opens Shopping1.
		NextQuote = new OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent();
				i.setClass(getApplicationContext(), Shopping1.class);
				startActivity(i);
			}
		};
		next.setOnClickListener(NextQuote);
		// Opens SearchActivity; no quiz state is passed along.
		search.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent();
				i.setClass(getApplicationContext(), SearchActivity.class);
				startActivity(i);
			}
		});
		// The back arrow opens Shopping rather than finishing this screen.
		BackQuote.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent();
				i.setClass(getApplicationContext(), Shopping.class);
				startActivity(i);
			}
		});
		// Records a right answer for the current phrase and updates the running total shown in
		// toplm.
		dogru.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// only the first answer given for the current phrase is counted
				if (flag == 0) {
					vern++;
					toplam = toplam + 1;
					// Integer copy of toplam so the label shows "5" rather than "5.0".
					topl = (int) toplam;
					toplm.setText("Всего: " + topl);
				}

				// Incremented on every tap, counted or not. Both answer buttons share this flag,
				// so tapping right and then wrong on one phrase keeps only the right mark until
				// RandomQuote sets it back to 0.
				flag++;

			}
		});
		// Mirror of the right-answer handler that bumps nevrn instead; it adds to the same toplam
		// and checks the same flag.
		yanlis.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if (flag == 0) {
					nevrn++;
					toplam = toplam + 1;
					topl = (int) toplam;
					toplm.setText("Всего: " + topl);
				}
				flag++;
			}
		});
		sonuc.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// vern is promoted to float by toplam. For example, 3 right out of 4 gives 3 / 4.0
				// * 100 = 75. With nothing marked yet, 0 / 0.0 yields NaN, every comparison below
				// is false, and the display is left unchanged.
				otvet = vern / toplam * 100;

				// The bands share their edges and are separate ifs, so at exactly 40, 60 or 85 two
				// branches match and the later setText wins; for example, 60 ends up with the
				// 60–85 label. Values under 20 match only this first branch.
				if (otvet < 20)
					display.setText("Верно: " + vern + "\nНеверно: " + (nevrn) + "\nРезультат: " + String.format("%.1f", otvet) + "% Верно\nПлохой");
				if (otvet >= 20 && otvet <= 40)
					display.setText("Верно: " + vern + "\nНеверно: " + (nevrn) + "\nРезультат: " + String.format("%.1f", otvet) + "% Верно\nСлабый");
				if (otvet >= 40 && otvet <= 60)
					display.setText("Верно: " + vern + "\nНеверно: " + (nevrn) + "\nРезультат: " + String.format("%.1f", otvet) + "% Верно\nСредний");
				if (otvet >= 60 && otvet <= 85)
					display.setText("Верно: " + vern + "\nНеверно: " + (nevrn) + "\nРезультат: " + String.format("%.1f", otvet) + "% Верно\nХороший");
				if (otvet >= 85 && otvet <= 100)
					display.setText("Верно: " + vern + "\nНеверно: " + (nevrn) + "\nРезультат: " + String.format("%.1f", otvet) + "% Верно\nОтличный");
			}
		});
		// Draws a new phrase, shows it in the mode the checkbox selects and clears the per-phrase
		// mark gate.
		RandomQuote.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				{

					// A fresh generator each tap, shadowing the one from onCreate; nextInt(razmer)
					// returns 0..razmer-1, so the same phrase can come up twice in a row.
					final Random numGen = new Random();

					rNumber = numGen.nextInt(razmer);
					// Reopens marking for the new phrase so the next right or wrong tap is
					// counted.
					flag = 0;

					// Checked mode shows the Italian phrase with its rus line and speaks it at
					// once at 0.8 times normal rate.
					if (checkBox1.isChecked()) {
						display.setText((names[rNumber]) + '\n' + rus[rNumber]);
						rNumber++;
						button1.setText("Ответ");
						textToSpeech.setSpeechRate(0.8f);
						// Uses rNumber - 1 because rNumber was already moved one past the drawn
						// index.
						// QUEUE_ADD lets a phrase wait behind one that is still being spoken
						// instead of cutting it off.
						textToSpeech.speak(names[rNumber - 1], TextToSpeech.QUEUE_ADD, null);
					} else if (!checkBox1.isChecked()) {

						// Unchecked mode shows only the cemyilmaz entry, with no speech, so the
						// user has to recall the phrase before revealing it.
						display.setText(cemyilmaz[rNumber]);
						rNumber++;
						// Relabels the answer button, hiding the answer revealed for the previous
						// phrase.
						button1.setText("Ответ");

					}
				}
			}

		});
		// Reveals the answer for the phrase on screen by reading index rNumber - 1; the one-past
		// rule set by every draw keeps this at 0 or above.
		button1.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				if (checkBox1.isChecked()) {
					// In checked mode the prompt already shows the phrase, so the answer is the
					// cemyilmaz entry at the same index.
					button1.setText(cemyilmaz[rNumber - 1]);
					textToSpeech.setSpeechRate(0.8f);
					// The phrase is spoken again on each reveal; QUEUE_ADD queues it behind any
					// speech still playing.
					textToSpeech.speak(names[rNumber - 1], TextToSpeech.QUEUE_ADD, null);

				} else if (!checkBox1.isChecked()) {

					// In unchecked mode the prompt was the cemyilmaz entry, so the answer is the
					// Italian phrase plus its rus line, spoken the same way as in checked mode.
					button1.setText(names[rNumber - 1] + '\n' + rus[rNumber - 1]);
					textToSpeech.setSpeechRate(0.8f);
					textToSpeech.speak(names[rNumber - 1], TextToSpeech.QUEUE_ADD, null);
				}
			}
		});
		// Attached last, after the mode-dependent listeners that read the checkbox state when they
		// are tapped.
		checkBox1.setOnClickListener(checkBoxListener);

	}

	@Override
	protected void onDestroy() {
		// Releases the speech engine before the activity goes away; any speech still queued is
		// dropped.
		textToSpeech.shutdown();
		super.onDestroy();
	}

	@Override
	public void onInit(int status) {
		// Called once the engine started in onCreate finishes initialising. Failure, a missing
		// language or an unsupported language is only logged, and later speak calls are still
		// made.
		if (status == TextToSpeech.SUCCESS) {
			// setLanguage returns a status code; only the two failure codes below are checked, so
			// any other result is treated as usable.
			int result = textToSpeech.setLanguage(Locale.ITALIAN);
			if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
				Log.e("error", "This Language is not supported");
			}
		} else {
			Log.e("error", "Initilization Failed!");
		}
	}

}
