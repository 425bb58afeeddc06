package com.ibm.dictionaryapp.servlet;

import com.ibm.dictionaryapp.database.Dictionary;
import com.ibm.dictionaryapp.database.DictionaryJDBCAdapter;
import com.ibm.dictionaryapp.database.Entry;
import com.ibm.dictionaryapp.datautil.Logger;

import java.io.IOException;

import javax.annotation.Resource;
import javax.servlet.RequestDispatcher;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

/*
 * We find an Entry in the Dictionary as needed and direct the response using the
 * request object, following the processing model of the MVC design pattern.
 * Jump to showentry.jsp to finish.
 */

public class DictionaryServlet extends HttpServlet {
	private static final long serialVersionUID = 1L;

	/**
	 * The container injects this before init(), which builds the adapter from it.
	 */
	@Resource(name="jdbc/DictionaryDB")
	public DataSource datasource;

	private DictionaryJDBCAdapter jdbcadapter;
	
	/**
	 * @see HttpServlet#HttpServlet()
	 */
	public DictionaryServlet() {
		super();
	}

	@Override
	public void init() throws ServletException {
		super.init();
		// create the DictionaryJDBCAdapter object
		jdbcadapter = new DictionaryJDBCAdapter(datasource);
	}
	
	/*
	 * (non-Javadoc)
	 * @see javax.servlet.http.HttpServlet#doGet(javax.servlet.http.HttpServletRequest,
	 * javax.servlet.http.HttpServletResponse)
	 */
	protected void doGet(HttpServletRequest request, HttpServletResponse response) 
			throws ServletException, IOException {
		
		String message = "";
		String action = request.getParameter("action");
		String strlogmsg = "";
		Dictionary dictionary = jdbcadapter;

		try {
			// A missing action gets a label so the log call below has a non-null name; no lookup
			// or define runs. Any other unrecognized action also falls through and is logged with
			// an empty message.
			if (action == null) {
				action = "NO ACTION";
				// ...else if look it up...
			} else if (action.equals("LOOKUP")) {
				String word = request.getParameter("word");
				// Null and empty are both rejected, but a whitespace-only word passes and is
				// looked up.
				if ((word == null) || (word.length() == 0)) {
					message = "Please enter a word to look up.";
				} else {
					Entry entry = dictionary.lookup(word);
					if (entry == null) {
						message = word + " was not found.  Please define it.";
						// set the word attribute so we can default the define form
						request.setAttribute("word", word);
						// log message
						strlogmsg = "FAILED";
					} else {	
	                    // play back the word and definition attributes
						request.setAttribute("word", entry.getWord());
						request.setAttribute("definition", entry.getDefinition());
						// log message
						strlogmsg = entry.toString();
					}
				}
				// ...else if define it...
			} else if (action.equals("DEFINE")) {
				String word = request.getParameter("word");
				String definition = request.getParameter("definition");
				if ((word == null) || (word.length() == 0) ||
						(definition == null) || (definition.length() == 0)) {
					message = "Please enter a word and defintion.";
				} else {
					Entry entry  = new Entry(word, definition);
					dictionary.define(entry);
					message = word + " has been defined.";
					// play back the word and definition attributes
					request.setAttribute("word", word);
					request.setAttribute("definition", definition);
					// log message
					strlogmsg = entry.toString();
				}
			} 
			// This is reached only when no exception was thrown, so failed requests are logged as
			// errors instead.
			Logger.logAction(action, strlogmsg);
		} catch (Exception e) {
			Logger.logError(e);
			// Only the exception class name reaches the page; the forward below still runs.
			message = "ERROR : " + e.getClass().getName();
		}

		// set the message attribute
		request.setAttribute("message", message);
		
		// transfer control to the entry JSP
		ServletContext ctx = getServletContext();
		// Attributes must be set before forwarding, because the JSP reads them from this same
		// request.
		RequestDispatcher rd = ctx.getRequestDispatcher("/showentry.jsp");
		rd.forward(request, response);
	}

}
