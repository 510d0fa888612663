package ru.lanmelia.rusitlnphrfree;

/**
 * The quiz of the Common2 phrases.
 */
public class Common1 extends TopicQuiz {
	public Common1() {
		super(Common2.rus, Common2.names, Common2.cemyilmaz, Common2.class);
	}
}
