/*
 * Shows a list of shopping phrases built from three parallel string arrays, and plays them either
 * one at a time on tap or as an automatic chain. onCreate builds the list, the speech engine, the
 * ad and the first player. Tapping a row speaks its namesr entry through TextToSpeech and plays a
 * short sound. The play button drives startNextFile, which plays a sound, speaks and shows the
 * entry at mNext, and through mListener calls itself again when that sound completes. The shared
 * fields playing, mNext, autoAdvance and navigationCount decide whether the chain continues,
 * pauses or restarts. Next, back and the hardware back key open other screens and may show an
 * interstitial ad.
 */
package ru.lanmelia.rusitlnphrfree;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Acts as its own TextToSpeech.OnInitListener, so onInit runs once the engine created in onCreate
 * is ready and selects the Italian locale.
 */
public class Shopping extends Activity  implements TextToSpeech.OnInitListener{
	ListView lvMain;
	ArrayAdapter<String> adapter;
	/**
	 * Entry i of rus, names and namesr belongs to one phrase: onCreate puts all three into list
	 * row i, and startNextFile shows all three for index mNext. The loop in onCreate and razmer
	 * both use rus.length, so names and namesr must have at least as many entries, or indexing
	 * them throws ArrayIndexOutOfBoundsException.
	 */
	final String[] rus = {"\u2026\u0438\u043d \u0434\u043e\u2019\u043b\u043b\u0430\u0440\u0438",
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
			"\u043c\u0438 \u0441\u0442\u0430 \u0431\u0435\u043d\u0435"};
	/**
	 * Shown in R.id.tvText of each row and as the second header line while the chain plays.
	 */
	String[] names = {"\u2026\u0432 \u0434\u043e\u043b\u043b\u0430\u0440\u0430\u0445",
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
			"\u041c\u043d\u0435 \u0438\u0434\u0435\u0442"};
	/**
	 * The only array passed to TextToSpeech: a row tap speaks namesr[id] and the chain speaks
	 * namesr[mNext], both in the locale set in onInit; it is also the first header line during the
	 * chain.
	 */
	String[] namesr = {"\u2026in dollari", "\u2026in euro", "E' possibile aprire un conto\u2026?", "Ricevuta",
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
			"provare", "mi va bene", "mi sta bene"};
	/**
	 * Map keys that join each row's values to the views listed in the adapter's from and to
	 * arrays; a key only has to match between put and from, and its text is never displayed.
	 */
	final String ATTRIBUTE_NAME_TEXT = "text";
	final String ATTRIBUTE_NAME_TEXT1 = "checked";
	final String ATTRIBUTE_NAME_TEXT2 = "checkefd";
	  View footer1;
	  int i;
	  /**
	   * playing is 1 while the chain runs, 0 otherwise. mNext is the index of the next entry to
	   * play.
	   */
	  int playing=0,mNext=0;
	  /**
	   * Number of entries the chain walks, set to rus.length in onCreate; valid mNext values run
	   * from 0 to razmer-1.
	   */
	  int razmer;
	  /**
	   * Chain player, replaced for every entry in startNextFile and released in onDestroy; a row
	   * tap uses its own local player instead.
	   */
	  MediaPlayer mp;
	  /**
	   * While 1, startNextFile plays the next entry; while 0, it does nothing. A row tap and the
	   * end of the list set 0; the play button and gListener set 1.
	   */
	  int autoAdvance=1;
	  /**
	   * Raised by 2 each time the user leaves through next, back or the back key, and reset to 0
	   * in onResume. While it is above 1, startNextFile pauses the player it just started and
	   * stops speech, so a chain step that fires after leaving goes silent and the chain stops
	   * there.
	   */
	  int navigationCount=0;
	  private TextToSpeech textToSpeech;

	    // The listener that jumps to the next file
	    MediaPlayer.OnCompletionListener mListener = new MediaPlayer.OnCompletionListener() {
	        // Releases the finished player and starts the next entry; because startNextFile sets
	        // this listener on each new player, every completion chains to the following index
	        // until autoAdvance becomes 0.
	        public void onCompletion(MediaPlayer mp) {
	            mp.release();
	            startNextFile();
	        }
	    };
	    MediaPlayer.OnCompletionListener gListener = new MediaPlayer.OnCompletionListener() {
	        // Completion of the single sound from a row tap: releases it and sets autoAdvance back
	        // to 1 and playing to 0, so play can start the chain again. If a chain sound is still
	        // running when this happens, its own completion will find autoAdvance at 1 and carry
	        // the chain on.
	        public void onCompletion(MediaPlayer mp) {
	            mp.release();
	            playing = 0;
	            autoAdvance = 1;
	        }
	    };
	    @Override
		 public boolean onKeyDown(int keyCode, KeyEvent event) {
		        // On the back key, marks the screen as left by pushing navigationCount above 1,
		        // opens MainActivity and may show the ad, then still passes the key to the default
		        // handling; other keys go straight to it.
		        if ( keyCode == KeyEvent.KEYCODE_BACK ) {
		          navigationCount=navigationCount+2;
		          Intent i = new Intent();
		          i.setClass(getApplicationContext(), MainActivity.class);
		          startActivity(i);
		          showInterstitial();
		        }
		    return super.onKeyDown(keyCode, event);
		    } 
	/**
	 * Builds the screen: buttons, header text, speech engine, ad, list rows and the initial
	 * player. The listeners set here capture the local play and text views, the same views that
	 * startNextFile looks up again by id.
	 */
	public void onCreate(Bundle savedInstanceState) {
	
	super.onCreate(savedInstanceState);
	setContentView(R.layout.main);
	
	ImageButton next = (ImageButton) findViewById(R.id.next);
	ImageButton play = (ImageButton) findViewById(R.id.play);
	ImageButton back = (ImageButton) findViewById(R.id.back);
	TextView text = (TextView) findViewById(R.id.textView2);
	// Engine start-up is asynchronous; onInit receives the result and sets the language.
	textToSpeech = new TextToSpeech(this, this);
	// A single ad load is requested here; showInterstitial shows the ad only if this load has
	// completed.
	mInterstitialAd = new InterstitialAd(this);
    mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
    AdRequest adRequest = new AdRequest.Builder().build();
    mInterstitialAd.loadAd(adRequest);
    mInterstitialAd.setAdListener(new AdListener() {
        @Override
        public void onAdLoaded() {
        }

    });
	text.setBackgroundResource(R.drawable.blue);
	
	
	text.setText("Русско-итальянский разговорник");
	
	razmer=rus.length;
	// One map per phrase, in array order, so list position i shows entry i of each array.
	ArrayList<Map<String, Object>> data = new ArrayList<Map<String, Object>>(
	rus.length);
	Map<String, Object> m;
	for (int i = 0; i < rus.length; i++) {
	m = new HashMap<String, Object>();
	m.put(ATTRIBUTE_NAME_TEXT, names[i]);
	m.put(ATTRIBUTE_NAME_TEXT1, namesr[i]);
	m.put(ATTRIBUTE_NAME_TEXT2, rus[i]);
	data.add(m);
	}
	
	// массив имен атрибутов, из которых будут читаться данные
	String[] from = { ATTRIBUTE_NAME_TEXT,ATTRIBUTE_NAME_TEXT1,ATTRIBUTE_NAME_TEXT2 };
	// массив ID View-компонентов, в которые будут вставлять данные
	int[] to = { R.id.tvText, R.id.tvText1,R.id.tvText2 };
	
	// создаем адаптер
	SimpleAdapter sAdapter = new SimpleAdapter(this, data, R.layout.item, from, to);
	lvMain = (ListView) findViewById(R.id.lvMain);
	
	
	lvMain.setAdapter(sAdapter);
	// A row tap plays that one phrase and stops any running chain from advancing.
	lvMain.setOnItemClickListener(new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// Restores the title, because startNextFile replaces it with the current entry.
			text.setText("Русско-итальянский разговорник");
			// navigationCount goes to 1 here and back to 0 below within the same handler, so it
			// always ends at 0.
			navigationCount=1;
	        // Stops a running chain: when the chain's current sound ends, mListener calls
	        // startNextFile, which then does nothing.
	        autoAdvance = 0;
			textToSpeech.setSpeechRate(0.8f);
			// For a SimpleAdapter the row id equals its position, so id picks the entry shown in
			// the tapped row. QUEUE_ADD places the phrase after anything still being spoken rather
			// than cutting it off.
			textToSpeech.speak(namesr[(int) id],
			TextToSpeech.QUEUE_ADD, null);	
			// This local player shadows the field mp, so the chain's player is neither replaced
			// nor released here; gListener releases this one when its sound ends.
			MediaPlayer mp = MediaPlayer.create(Shopping.this, R.raw.sound2);
			mp.setOnCompletionListener(gListener);
			navigationCount=0;
            // Shows the play icon and clears playing, so the next press of play starts the chain again
            // instead of trying to pause.
            play.setImageResource( R.drawable.play); 
			playing = 0;
            
			mp.start();

		}
		
	});
	
	// Like back, counts as leaving (navigationCount rises by 2) so a chain does not keep sounding
	// over the next screen, then opens Shopping2.
	next.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			navigationCount=navigationCount+2;
	          Intent i = new Intent();
	          i.setClass(getApplicationContext(), Shopping2.class);
	          startActivity(i);
	          showInterstitial();
			
		}
	});
	
    // Initial player for the field; it is never started here, and the first press of play releases
    // it in startNextFile before the chain's player is created.
    mp = MediaPlayer.create(this, R.raw.sound1);
	play.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Re-enables advancing after a row tap or the end of the list has set autoAdvance to
			// 0.
			autoAdvance = 1;
			if (mp != null)  mp.setOnCompletionListener(mListener);
            // playing is 1 while the chain runs and the pause icon is shown. Pressing in that
            // state pauses the current player. Pressing again does not resume that player; it goes
            // through startNextFile and plays the entry at mNext.
            if (playing==1)  {
            	mp.pause();
            	play.setImageResource( R.drawable.play);
            	playing=0;
            }
            else {
            	startNextFile();
            }
			
		}
	});
	// Leaves for MainActivity the same way as the back key, including the navigationCount increase
	// and the ad.
	back.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			navigationCount=navigationCount+2;
	          Intent i = new Intent();
	          i.setClass(getApplicationContext(), MainActivity.class);
	          startActivity(i);
	          showInterstitial();
			
		}
	});


	}
	/**
	 * Plays one entry of the chain: checks the index and autoAdvance, swaps in a fresh player,
	 * speaks and displays entry mNext, then advances mNext. It is entered from the play button and
	 * from mListener, so each completed sound leads to the next call.
	 */
	private void startNextFile() {
        // Both conditions must hold; after the last entry autoAdvance is 0 and mNext is 0, so the
        // chain stays stopped until play sets autoAdvance to 1 again.
        if (mNext <= (razmer-1) && autoAdvance == 1) {
        	TextView text = (TextView) findViewById(R.id.textView2);
        	ImageButton play = (ImageButton) findViewById(R.id.play);
            // Releases the previous player, including the unstarted one from onCreate, before the
            // field is overwritten, so the field never holds more than one chain player.
            if (mp != null) mp.release();
            mp = MediaPlayer.create(this, R.raw.sound2);
            mp.start();
            textToSpeech.setSpeechRate(0.8f);
			textToSpeech.speak(namesr[(int) mNext],
			TextToSpeech.QUEUE_ADD, null);
			// The header shows three lines, the namesr, names and rus entries for one index.
			// Adding the char '\n' gives text because the left operand is already a String.
			text.setText(namesr[mNext]+'\n'+names[mNext]+'\n'+rus[mNext]);
            mNext++;
            play.setImageResource( R.drawable.pause);
            // Setting mListener on every new player is what carries the chain to the next entry.
            mp.setOnCompletionListener(mListener);
            playing=1;
            // Wraps after the last entry: with razmer 3, playing index 2 leaves mNext at 3, which
            // is above 2, so mNext returns to 0, autoAdvance to 0 and the icon to play; this sound
            // still finishes, but the mListener call that follows does nothing.
            if (mNext>razmer-1){
            	autoAdvance = 0;
            	mNext=0;
            	play.setImageResource( R.drawable.play);
            	playing=0;
            	}
            // After the screen has been left, the player just started is paused and speech
            // stopped; a paused player does not complete, so mListener is not called and the chain
            // halts. playing stays 1 here unless the wrap above cleared it, so after returning the
            // first press of play takes the pause branch.
            if (navigationCount>1) { mp.pause(); textToSpeech.stop(); }
            
        }

    }

	@Override
	protected void onResume() {
		super.onResume();
		navigationCount = 0;
	}

	@Override
	protected void onDestroy() {
		textToSpeech.shutdown();
		if (mp != null) mp.release();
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
	  /**
	   * Shows the ad only when the load started in onCreate has finished; otherwise it does
	   * nothing and the new screen opens without an ad. Each caller runs it right after
	   * startActivity.
	   */
	  private void showInterstitial() {
	      
	        if (mInterstitialAd.isLoaded()) {
	            mInterstitialAd.show();
	        }
	     
	    }
	    /**
	     * Created and loaded in onCreate and read only by showInterstitial.
	     */
	    private InterstitialAd mInterstitialAd;
}
