package ru.lanmelia.rusitlnphrfree;

/**
 * The list of the Numbers2 phrases.
 */
public class Numbers extends TopicList {
	public Numbers() {
		super(Numbers2.rus, Numbers2.names, Numbers2.cemyilmaz, Numbers2.class);
	}
}
