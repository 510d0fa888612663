package ru.lanmelia.rusitlnphrfree;

/**
 * The quiz of the Myself2 phrases.
 */
public class Myself1 extends TopicQuiz {
	public Myself1() {
		super(Myself2.rus, Myself2.names, Myself2.cemyilmaz, Myself2.class);
	}
}
