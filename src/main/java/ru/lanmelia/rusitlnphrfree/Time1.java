package ru.lanmelia.rusitlnphrfree;

/**
 * The quiz of the Time2 phrases.
 */
public class Time1 extends TopicQuiz {
	public Time1() {
		super(Time2.rus, Time2.names, Time2.cemyilmaz, Time2.class);
	}
}
