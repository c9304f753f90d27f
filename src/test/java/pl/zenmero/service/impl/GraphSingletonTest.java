package pl.zenmero.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.vividsolutions.jts.geom.Coordinate;

import java.util.Collections;

import org.junit.Test;

/**
 * The square index of the sample street points.
 */
public class GraphSingletonTest {

	@Test
	public void findsStreetPointsWithinTheToleranceOnlyAndNoSquareOutsideTheGrid() {
		GraphSingleton graphSingleton = new GraphSingleton();
		// (29600, 109300) is 247 away, in the same square
		Coordinate near = new Coordinate(29479, 109084);
		assertEquals(Collections.singleton(new Coordinate(29470, 109080)), graphSingleton.findSquare(near).findNearest(near));
		// (29600, 109300) lies 1 left of the border x 29601 and is found from the square to its right
		Coordinate acrossBorder = new Coordinate(29610, 109300);
		assertEquals(Collections.singleton(new Coordinate(29600, 109300)), graphSingleton.findSquare(acrossBorder).findNearest(acrossBorder));
		// the bounds reach down to y 95001, below the last full row of squares
		Coordinate south = new Coordinate(31005, 95505);
		assertEquals(Collections.singleton(new Coordinate(31000, 95500)), graphSingleton.findSquare(south).findNearest(south));
		assertNull(graphSingleton.findSquare(new Coordinate(10000, 100000)));
	}
}
