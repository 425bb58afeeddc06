/*
 * Immutable word and definition pair with no setters; toString renders it as "word: definition",
 * e.g. "cat: a small feline".
 */
package com.ibm.dictionaryapp.database;

public class Entry {
	private String word;
	private String definition;

	public Entry(String word, String definition) {
		this.word = word;
		this.definition = definition;
	}

	public String getWord() {
		return word;
	}

	public String getDefinition() {
		return definition;
	}

	@Override
	public String toString() {
		return word + ": " + definition;
	}
}
