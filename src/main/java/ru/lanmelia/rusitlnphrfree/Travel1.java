package ru.lanmelia.rusitlnphrfree;

/**
 * The quiz of the Travel2 phrases.
 */
public class Travel1 extends TopicQuiz {
	public Travel1() {
		super(Travel2.rus, Travel2.names, Travel2.cemyilmaz, Travel2.class);
	}
}
