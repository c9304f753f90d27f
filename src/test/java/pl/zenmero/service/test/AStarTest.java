package pl.zenmero.service.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.LinkedList;

import org.junit.Test;

/**
 * The uniform cost search of AStar on a small cost matrix.
 */
public class AStarTest {

	@Test
	public void findsTheCheapestPathOrNone() {
		AStar astar = new AStar();
		astar.numNodes = 4;
		astar.goalNode = 3;
		// 0-3 direct costs 5, 0-2-3 costs 4, 0-1-3 costs 2; nothing leads back to 0
		astar.edges = new double[][] {{0, 1, 1, 5}, {0, 0, 0, 1}, {0, 0, 0, 3}, {0, 0, 0, 0}};
		AStar.State result = astar.search(astar.new State(0, new LinkedList<Integer>(), 0));
		assertEquals(Arrays.asList(0, 1, 3), result.path);
		assertEquals(2, result.getCost(), 0);
		astar.goalNode = 0;
		assertNull(astar.search(astar.new State(1, new LinkedList<Integer>(), 0)));
	}
}
