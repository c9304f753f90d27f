<html>
<head><title>Input refused</title></head>
<body>
<h1>Input refused</h1>
<p>The input was refused: give the x and y of each point.</p>
</body>
</html>
