package ru.lanmelia.rusitlnphrfree;

/**
 * The quiz of the Conversation2 phrases.
 */
public class Conversation1 extends TopicQuiz {
	public Conversation1() {
		super(Conversation2.rus, Conversation2.names, Conversation2.cemyilmaz, Conversation2.class);
	}
}
