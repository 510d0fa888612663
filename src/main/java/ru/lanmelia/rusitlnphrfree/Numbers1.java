package ru.lanmelia.rusitlnphrfree;

/**
 * The quiz of the Numbers2 phrases.
 */
public class Numbers1 extends TopicQuiz {
	public Numbers1() {
		super(Numbers2.rus, Numbers2.names, Numbers2.cemyilmaz, Numbers2.class);
	}
}
