package ru.lanmelia.rusitlnphrfree;

/**
 * The list of the Bank2 phrases.
 */
public class Bank extends TopicList {
	public Bank() {
		super(Bank2.rus, Bank2.names, Bank2.cemyilmaz, Bank2.class);
	}
}
