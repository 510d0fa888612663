package ru.lanmelia.rusitlnphrfree;

/**
 * The quiz of the Telefon2 phrases.
 */
public class Telefon1 extends TopicQuiz {
	public Telefon1() {
		super(Telefon2.rus, Telefon2.names, Telefon2.cemyilmaz, Telefon2.class);
	}
}
