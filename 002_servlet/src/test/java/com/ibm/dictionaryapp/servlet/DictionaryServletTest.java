/*
 * Drives the servlet's doGet against an H2 database, using mocked container objects, and checks
 * the attributes it sets for each action. start injects the data source and calls init. get builds
 * a request from the three parameters, calls doGet and verifies the forward to /showentry.jsp.
 * Steps within a test share one named in-memory database, so a lookup sees earlier definitions.
 */
package com.ibm.dictionaryapp.servlet;

import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.ArgumentMatchers.startsWith;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.h2.jdbcx.JdbcDataSource;
import org.junit.Test;

public class DictionaryServletTest {
	/**
	 * Shared across calls. Each get verifies forward with its own fresh request and response, so
	 * an earlier forward does not satisfy a later check.
	 */
	private RequestDispatcher dispatcher = mock(RequestDispatcher.class);

	private DictionaryServlet start(String url) throws Exception {
		JdbcDataSource datasource = new JdbcDataSource();
		datasource.setURL(url);
		ServletContext context = mock(ServletContext.class);
		when(context.getRequestDispatcher("/showentry.jsp")).thenReturn(dispatcher);
		ServletConfig config = mock(ServletConfig.class);
		when(config.getServletContext()).thenReturn(context);
		DictionaryServlet servlet = new DictionaryServlet();
		// Assigned directly before init so the source is in place when init runs.
		servlet.datasource = datasource;
		servlet.init(config);
		return servlet;
	}

	private HttpServletRequest get(DictionaryServlet servlet, String action, String word, String definition) throws Exception {
		HttpServletRequest request = mock(HttpServletRequest.class);
		when(request.getParameter("action")).thenReturn(action);
		when(request.getParameter("word")).thenReturn(word);
		when(request.getParameter("definition")).thenReturn(definition);
		HttpServletResponse response = mock(HttpServletResponse.class);
		servlet.doGet(request, response);
		verify(dispatcher).forward(request, response);
		return request;
	}

	@Test
	public void looksUpAndDefinesWords() throws Exception {
		DictionaryServlet servlet = start("jdbc:h2:mem:servlet;DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM 'classpath:dictionary.sql'");
		verify(get(servlet, "LOOKUP", "cat", null)).setAttribute("message", "cat was not found.  Please define it.");
		verify(get(servlet, "DEFINE", "cat", "a small feline")).setAttribute("message", "cat has been defined.");
		verify(get(servlet, "LOOKUP", "cat", null)).setAttribute("definition", "a small feline");
		// An empty definition counts as missing input and produces the prompt message.
		verify(get(servlet, "DEFINE", "cat", "")).setAttribute("message", "Please enter a word and defintion.");
	}

	@Test
	public void reportsADatabaseError() throws Exception {
		// Without an INIT script this fresh database has no tables, so the lookup fails and the
		// servlet is expected to set an ERROR message.
		DictionaryServlet servlet = start("jdbc:h2:mem:notable");
		verify(get(servlet, "LOOKUP", "cat", null)).setAttribute(eq("message"), startsWith("ERROR : "));
	}
}
