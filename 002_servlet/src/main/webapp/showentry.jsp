<%@ page contentType="text/html; charset=UTF-8" %>
<%
	Object word = request.getAttribute("word");
	Object definition = request.getAttribute("definition");
	if (word == null)
		word = "";
	if (definition == null)
		definition = "";
%>
<html>
<head><title>Dictionary</title></head>
<body>
	<h1>Dictionary</h1>
	<p><%= request.getAttribute("message") %></p>
	<form action="DictionaryServlet" method="get">
		<input type="hidden" name="action" value="LOOKUP">
		Word: <input type="text" name="word" value="<%= word %>">
		<input type="submit" value="Look up">
	</form>
	<form action="DictionaryServlet" method="get">
		<input type="hidden" name="action" value="DEFINE">
		Word: <input type="text" name="word" value="<%= word %>">
		Definition: <input type="text" name="definition" value="<%= definition %>">
		<input type="submit" value="Define">
	</form>
</body>
</html>
