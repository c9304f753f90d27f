<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>Nearest street points</title></head>
<body>
<h1>Nearest street points</h1>
<table>
	<tr><th>x</th><th>y</th></tr>
	<s:iterator value="coordinateSet">
	<tr><td><s:property value="x"/></td><td><s:property value="y"/></td></tr>
	</s:iterator>
</table>
</body>
</html>
