package ru.lanmelia.rusitlnphrfree;

/**
 * The quiz of the Taksi2 phrases.
 */
public class Taksi1 extends TopicQuiz {
	public Taksi1() {
		super(Taksi2.transliterations, Taksi2.italianText, Taksi2.russianText, Taksi2.class);
	}
}
