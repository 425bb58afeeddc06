/*
 * Reads and writes word definitions in a dictionary table over JDBC, taking a fresh connection
 * from the given DataSource on each call and closing it before returning. lookup returns the first
 * row for a word, or null. define checks whether the word has a row, then updates or inserts it.
 */
package com.ibm.dictionaryapp.database;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.sql.DataSource;

public class DictionaryJDBCAdapter implements Dictionary {
	public DataSource datasource;

	public DictionaryJDBCAdapter(DataSource datasource) {
		this.datasource = datasource;
	}

	/**
	 * Returns null rather than throwing when no row matches; if several rows share the word, only
	 * the first one the query yields is used.
	 */
	public Entry lookup(String word) throws SQLException {
		Connection connection = null;
		PreparedStatement statement = null;
		ResultSet resultset = null;
		try {
			connection = this.datasource.getConnection();
			statement = connection.prepareStatement("SELECT * FROM Dictionary WHERE WORD = ?");
			statement.setString(1, word);
			resultset = statement.executeQuery();
			if (resultset.next())
				return new Entry(resultset.getString("WORD"), resultset.getString("DEFINITION"));
			return null;
		} finally {
			if (resultset != null)
				resultset.close();
			if (statement != null)
				statement.close();
			if (connection != null)
				connection.close();
		}
	}

	/**
	 * Upsert keyed by word: all three statements are prepared and bound up front, but only update
	 * or insert runs, chosen by whether the check query finds a row.
	 */
	public void define(Entry entry) throws SQLException {
		Connection connection = null;
		PreparedStatement verifystatement = null;
		PreparedStatement updatestatement = null;
		PreparedStatement insertstatement = null;
		ResultSet verifyresults = null;
		try {
			connection = this.datasource.getConnection();
			verifystatement = connection.prepareStatement("SELECT * FROM DICTIONARY WHERE WORD = ?");
			updatestatement = connection.prepareStatement("UPDATE DICTIONARY SET DEFINITION = ? WHERE WORD = ?");
			insertstatement = connection.prepareStatement("INSERT INTO DICTIONARY (WORD, DEFINITION) VALUES (?, ?)");
			verifystatement.setString(1, entry.getWord());
			updatestatement.setString(1, entry.getDefinition());
			updatestatement.setString(2, entry.getWord());
			insertstatement.setString(1, entry.getWord());
			insertstatement.setString(2, entry.getDefinition());
			verifyresults = verifystatement.executeQuery();
			if (verifyresults.next()) {
				updatestatement.execute();
			} else {
				insertstatement.execute();
			}
		} finally {
			if (verifystatement != null)
				verifystatement.close();
			if (updatestatement != null)
				updatestatement.close();
			if (insertstatement != null)
				insertstatement.close();
			if (connection != null)
				connection.close();
		}
	}
}
