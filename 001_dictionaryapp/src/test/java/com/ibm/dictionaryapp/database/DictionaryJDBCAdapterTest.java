/*
 * Checks the adapter against a fresh H2 in-memory database: an unknown word looks up as null, and
 * redefining a word replaces only its definition.
 */
package com.ibm.dictionaryapp.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.h2.jdbcx.JdbcDataSource;
import org.junit.Test;

public class DictionaryJDBCAdapterTest {
	@Test
	public void lookupDefineAndRedefine() throws Exception {
		JdbcDataSource datasource = new JdbcDataSource();
		// DB_CLOSE_DELAY=-1 keeps the in-memory database alive between connections, and INIT runs
		// dictionary.sql on each connect to create the schema.
		datasource.setURL("jdbc:h2:mem:adapter;DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM 'classpath:dictionary.sql'");
		DictionaryJDBCAdapter adapter = new DictionaryJDBCAdapter(datasource);

		assertNull(adapter.lookup("cat"));
		adapter.define(new Entry("cat", "a small feline"));
		adapter.define(new Entry("dog", "a loyal canine"));
		assertEquals("a small feline", adapter.lookup("cat").getDefinition());
		adapter.define(new Entry("cat", "a purring pet"));
		assertEquals("a purring pet", adapter.lookup("cat").getDefinition());
		assertEquals("a loyal canine", adapter.lookup("dog").getDefinition());
	}
}
