package pl.zenmero.service.impl;

import static org.junit.Assert.assertEquals;

import com.vividsolutions.jts.geom.Coordinate;

import java.util.Arrays;
import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Shortest paths on the graph of the sample streets, where street 2 is drawn from B to the
 * crossing J, against a route from J to B.
 */
public class StreetsServiceImplTest {

	private static final Coordinate A = new Coordinate(31830.714, 102024.973);
	private static final Coordinate Q = new Coordinate(30500, 102800);
	private static final Coordinate J = new Coordinate(29000, 103500);
	private static final Coordinate P = new Coordinate(27500, 104000);
	private static final Coordinate B = new Coordinate(26183.73, 104587.66);
	private static final Coordinate N = new Coordinate(29470, 109080);

	private static StreetsServiceImpl service;

	@BeforeClass
	public static void buildGraph() {
		service = new StreetsServiceImpl();
		service.setGraphSingleton(new GraphSingleton());
	}

	@Test
	public void oneLegOverAStreetDrawnAgainstTheRouteKeepsStartAndEnd() {
		assertEquals(Arrays.asList(J, P, B), service.calculateShortestPath(new double[] {J.x, J.y, B.x, B.y}));
	}

	@Test
	public void twoLegsTakeTheShorterWayAndFollowEachOther() {
		assertEquals(Arrays.asList(A, Q, J, P, B, B, P, J, N), service.calculateShortestPath(new double[] {A.x, A.y, B.x, B.y, N.x, N.y}));
	}

	@Test
	public void aLegFromNoNodeOrToAnotherNetworkLeavesTheRouteEmpty() {
		assertEquals(Collections.emptyList(), service.calculateShortestPath(new double[] {A.x + 1, A.y, B.x, B.y}));
		// street 5 is joined to none of the others
		assertEquals(Collections.emptyList(), service.calculateShortestPath(new double[] {A.x, A.y, B.x, B.y, 31000, 95500}));
	}
}
