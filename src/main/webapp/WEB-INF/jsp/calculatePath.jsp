<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>Shortest path</title></head>
<body>
<h1>Shortest path</h1>
<table>
	<tr><th>x</th><th>y</th></tr>
	<s:iterator value="resultList">
	<tr><td><s:property value="x"/></td><td><s:property value="y"/></td></tr>
	</s:iterator>
</table>
</body>
</html>
