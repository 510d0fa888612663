package ru.lanmelia.rusitlnphrfree;

/**
 * The quiz of the Bank2 phrases.
 */
public class Bank1 extends TopicQuiz {
	public Bank1() {
		super(Bank2.rus, Bank2.names, Bank2.cemyilmaz, Bank2.class);
	}
}
