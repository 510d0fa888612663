package ru.lanmelia.rusitlnphrfree;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import com.appbrain.AppBrain;

import java.util.Random;

/**
 * A topic's three-choice quiz, as Color1, Family1, Rest1 and Restoran1 are for theirs. A subclass
 * hands it the topic's arrays from its card screen and that card screen for the back button.
 */
public abstract class TopicQuiz extends TopicScreen {

	float otvet = 0, total = 0;
	int dogru = 0, yanlis = 0, razmer;
	/**
	 * 0 while the current round is unanswered. Only then does an answer count.
	 */
	int flag = 0;
	/**
	 * dealt[0..2] hold the entries on button1..button3 and dealt[3] the one asked for.
	 */
	final int[] dealt = new int[4];
	Button[] buttons;
	TextView text, toplm;

	TopicQuiz(String[] rus, String[] names, String[] cemyilmaz, Class<?> cards) {
		super(rus, names, cemyilmaz, cards);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			open(MainActivity.class);
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bilgi);
		AppBrain.getAds().showInterstitial(this);

		ImageButton play = (ImageButton) findViewById(R.id.play);
		ImageButton next = (ImageButton) findViewById(R.id.next);
		ImageButton back = (ImageButton) findViewById(R.id.back);
		buttons = new Button[] { (Button) findViewById(R.id.button1), (Button) findViewById(R.id.button2),
				(Button) findViewById(R.id.button3) };
		text = (TextView) findViewById(R.id.textView1);
		toplm = (TextView) findViewById(R.id.textView2);
		final CheckBox checkBox1 = (CheckBox) findViewById(R.id.checkBox1);

		for (Button button : buttons) {
			button.getBackground().setAlpha(5); // прозрачность фона button
		}
		play.getBackground().setAlpha(25);
		next.getBackground().setAlpha(25);
		back.getBackground().setAlpha(25);

		razmer = rus.length;
		textToSpeech = new TextToSpeech(this, this);
		checkBox1.setText("it");

		next.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				open(MainActivity.class);
			}
		});
		back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				open(cards);
			}
		});
		// Only the label changes; the new direction takes effect with the next round.
		checkBox1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				checkBox1.setText(checkBox1.isChecked() ? "ru" : "it");
			}
		});
		play.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				for (Button button : buttons) {
					button.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
					button.getBackground().setAlpha(5);
				}
				flag = 0;
				deal(checkBox1.isChecked());
			}
		});
		for (int i = 0; i < 3; i++) {
			final int b = i;
			buttons[i].setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					answer(b);
				}
			});
		}
		deal(false);
	}

	/**
	 * Three independent random entries go on the buttons and one of them is asked for. Checked:
	 * Italian on the buttons, Russian asked. Unchecked: Russian on the buttons, Italian and its
	 * transliteration asked.
	 */
	void deal(boolean checked) {
		Random numGen = new Random();
		for (int i = 0; i < 3; i++) {
			dealt[i] = numGen.nextInt(razmer);
			buttons[i].setText(checked ? names[dealt[i]] : cemyilmaz[dealt[i]]);
		}
		dealt[3] = dealt[numGen.nextInt(3)];
		text.setText(checked ? cemyilmaz[dealt[3]] : names[dealt[3]] + "\n" + rus[dealt[3]]);
	}

	/**
	 * Scores the first answer of a round; later clicks change nothing until the next round.
	 */
	void answer(int b) {
		if (flag != 0) {
			return;
		}
		flag++;
		total++;
		if (dealt[b] == dealt[3]) {
			buttons[b].setBackgroundResource(R.drawable.lightgreen);
			dogru++;
			textToSpeech.setSpeechRate(0.8f);
			textToSpeech.speak(names[dealt[b]], TextToSpeech.QUEUE_ADD, null);
		} else {
			buttons[b].setBackgroundResource(R.drawable.lightred);
			yanlis++;
		}
		toplm.setText("  Всего: " + total);
		otvet = dogru / total * 100;

		// The bands share their end points and the later one wins: 40 is "Средний", 60
		// "Хороший" and 85 "Отличный".
		String grade = "";
		if (otvet < 20) grade = "Плохой";
		if (otvet >= 20 && otvet <= 40) grade = "Слабый";
		if (otvet >= 40 && otvet <= 60) grade = "Средний";
		if (otvet >= 60 && otvet <= 85) grade = "Хороший";
		if (otvet >= 85 && otvet <= 100) grade = "Отличный";
		text.setText(cemyilmaz[dealt[3]] + '\n' + names[dealt[3]] + '\n' + "Результат: "
				+ String.format("%.1f", otvet) + "% верно." + grade);
	}
}
