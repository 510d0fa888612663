package ru.lanmelia.rusitlnphrfree;

/**
 * The list of the Time2 phrases.
 */
public class Time extends TopicList {
	public Time() {
		super(Time2.rus, Time2.names, Time2.cemyilmaz, Time2.class);
	}
}
