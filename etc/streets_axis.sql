-- Schema of the streets table and a small sample street network inside the grid of
-- GraphSingleton (x 13601 to 37600, y 95001 to 120000). Running it again lays the table anew.
CREATE EXTENSION IF NOT EXISTS postgis;

DROP TABLE IF EXISTS streets_axis;
CREATE TABLE streets_axis (
	id integer PRIMARY KEY,
	geometry geometry(LineString) NOT NULL
);

INSERT INTO streets_axis (id, geometry) VALUES
	-- from (31830.714 102024.973) west to the crossing (29000 103500)
	(1, 'LINESTRING(31830.714 102024.973, 30500 102800, 29000 103500)'),
	-- drawn from (26183.73 104587.66) east to the crossing, against a route from the east
	(2, 'LINESTRING(26183.73 104587.66, 27500 104000, 29000 103500)'),
	-- from the crossing north, past a point within 20 of (29479 109084)
	(3, 'LINESTRING(29000 103500, 29470 109080, 29600 109300)'),
	-- a longer way round from (31830.714 102024.973) to the north street
	(4, 'LINESTRING(31830.714 102024.973, 33000 106000, 29470 109080)'),
	-- a street of its own in the south, joined to none of the others
	(5, 'LINESTRING(31000 95500, 31500 95800)');

GRANT SELECT ON streets_axis TO streets;
