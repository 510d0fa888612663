package ru.lanmelia.rusitlnphrfree;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * A topic's phrase list, as Common, Family and the other list screens are for theirs. A subclass
 * hands it the topic's arrays from its card screen and that card screen for the next button.
 */
public abstract class TopicList extends TopicScreen {

	static final String ATTRIBUTE_NAME_TEXT = "text";
	static final String ATTRIBUTE_NAME_TEXT1 = "checked";
	static final String ATTRIBUTE_NAME_TEXT2 = "checkefd";

	/*
	 * 1 while the list is played through
	 */
	int playState = 0;
	/*
	 * the phrase the play-through speaks next
	 */
	int nextIndex = 0;
	/*
	 * 0 stops the play-through at the end of the current sound
	 */
	int autoPlay = 1;
	/*
	 * above 1 once the screen is left: a step that starts then is paused, until the screen is back
	 */
	int navigationCount = 0;
	MediaPlayer mp;
	TextView text;
	ImageButton play;

	TopicList(String[] rus, String[] names, String[] cemyilmaz, Class<?> cards) {
		super(rus, names, cemyilmaz, cards);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent e) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			leave(MainActivity.class);
		}
		return super.onKeyDown(keyCode, e);
	}

	@Override
	protected void onResume() {
		super.onResume();
		navigationCount = 0;
	}

	@Override
	protected void onDestroy() {
		if (mp != null) mp.release();
		super.onDestroy();
	}

	void leave(Class<?> screen) {
		navigationCount += 2;
		open(screen);
	}

	/**
	 * One row in layout item for each phrase of the topics, each given as its Russian, Italian
	 * and transliteration arrays: Russian in tvText, Italian in tvText1, transliteration in tvText2.
	 */
	static SimpleAdapter phraseAdapter(Context context, String[][]... topics) {
		ArrayList<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
		for (String[][] topic : topics) {
			for (int i = 0; i < topic[1].length; i++) {
				Map<String, Object> m = new HashMap<String, Object>();
				m.put(ATTRIBUTE_NAME_TEXT, topic[0][i]);
				m.put(ATTRIBUTE_NAME_TEXT1, topic[1][i]);
				m.put(ATTRIBUTE_NAME_TEXT2, topic[2][i]);
				data.add(m);
			}
		}
		String[] from = { ATTRIBUTE_NAME_TEXT, ATTRIBUTE_NAME_TEXT1, ATTRIBUTE_NAME_TEXT2 };
		int[] to = { R.id.tvText, R.id.tvText1, R.id.tvText2 };
		return new SimpleAdapter(context, data, R.layout.item, from, to);
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		ImageButton next = (ImageButton) findViewById(R.id.next);
		ImageButton back = (ImageButton) findViewById(R.id.back);
		play = (ImageButton) findViewById(R.id.play);
		text = (TextView) findViewById(R.id.textView2);

		textToSpeech = new TextToSpeech(this, this);
		text.setBackgroundResource(R.drawable.blue);
		text.setText("Русско-итальянский разговорник");

		ListView lvMain = (ListView) findViewById(R.id.lvMain);
		lvMain.setAdapter(phraseAdapter(this, new String[][] { cemyilmaz, names, rus }));
		lvMain.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View itemClicked, int position, long id) {
				text.setText("Русско-итальянский разговорник");
				autoPlay = 0;
				textToSpeech.setSpeechRate(0.8f);
				textToSpeech.speak(names[(int) id], TextToSpeech.QUEUE_ADD, null);
				// gListener releases this player and lets play-through run again when it ends.
				MediaPlayer clicked = MediaPlayer.create(TopicList.this, R.raw.sound2);
				clicked.setOnCompletionListener(gListener);
				navigationCount = 0;
				play.setImageResource(R.drawable.play);
				playState = 0;
				clicked.start();
			}
		});

		next.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				leave(cards);
			}
		});
		back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				leave(MainActivity.class);
			}
		});
		play.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				autoPlay = 1;
				if (playState == 1) {
					mp.pause();
					play.setImageResource(R.drawable.play);
					playState = 0;
				} else {
					startNextFile();
				}
			}
		});
	}

	/*
	 * the end of a play-through sound starts the next phrase
	 */
	MediaPlayer.OnCompletionListener mListener = new MediaPlayer.OnCompletionListener() {
		public void onCompletion(MediaPlayer moosie) {
			moosie.release();
			startNextFile();
		}
	};

	MediaPlayer.OnCompletionListener gListener = new MediaPlayer.OnCompletionListener() {
		public void onCompletion(MediaPlayer moosie) {
			moosie.release();
			playState = 0;
			autoPlay = 1;
		}
	};

	private void startNextFile() {
		if (nextIndex <= rus.length - 1 && autoPlay == 1) {
			if (mp != null) mp.release();
			mp = MediaPlayer.create(TopicList.this, R.raw.sound2);
			mp.start();
			textToSpeech.setSpeechRate(0.8f);
			textToSpeech.speak(names[nextIndex], TextToSpeech.QUEUE_ADD, null);
			text.setText(names[nextIndex] + '\n' + cemyilmaz[nextIndex] + '\n' + rus[nextIndex]);
			nextIndex++;
			play.setImageResource(R.drawable.pause);
			mp.setOnCompletionListener(mListener);
			playState = 1;

			// After the last phrase the next play-through starts again from the first.
			if (nextIndex > rus.length - 1) {
				autoPlay = 0;
				nextIndex = 0;
				play.setImageResource(R.drawable.play);
				playState = 0;
			}
			if (navigationCount > 1) {
				mp.pause();
				textToSpeech.stop();
			}
		}
	}
}
