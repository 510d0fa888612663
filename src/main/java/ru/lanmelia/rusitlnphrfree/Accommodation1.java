package ru.lanmelia.rusitlnphrfree;

/**
 * The quiz of the Accommodation2 phrases.
 */
public class Accommodation1 extends TopicQuiz {
	public Accommodation1() {
		super(Accommodation2.rus, Accommodation2.names, Accommodation2.cemyilmaz, Accommodation2.class);
	}
}
