package ru.lanmelia.rusitlnphrfree;

/**
 * The quiz of the Border2 phrases.
 */
public class Border1 extends TopicQuiz {
	public Border1() {
		super(Border2.rus, Border2.names, Border2.cemyilmaz, Border2.class);
	}
}
