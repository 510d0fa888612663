package ru.lanmelia.rusitlnphrfree;

/**
 * The quiz of the Greetings2 phrases.
 */
public class Greetings1 extends TopicQuiz {
	public Greetings1() {
		super(Greetings2.rus, Greetings2.names, Greetings2.cemyilmaz, Greetings2.class);
	}
}
