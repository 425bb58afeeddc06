/*
 * Contract for looking up and storing word definitions as Entry objects.
 */
package com.ibm.dictionaryapp.database;

public interface Dictionary {
	public Entry lookup(String word) throws Exception;
	public void define(Entry entry) throws Exception;
}
