package ru.lanmelia.rusitlnphrfree;

/**
 * The quiz of the Shopping2 phrases.
 */
public class Shopping1 extends TopicQuiz {
	public Shopping1() {
		super(Shopping2.rus, Shopping2.names, Shopping2.cemyilmaz, Shopping2.class);
	}
}
