/*
 * Stand-in for GeoTools' graph module (org.geotools.graph), which Maven Central does not serve:
 * only the members this program calls.
 */
package org.geotools.graph.traverse.standard;

import org.geotools.graph.structure.Edge;

/**
 * Holds the weighter of a Dijkstra traversal; the search itself is DijkstraShortestPathFinder.
 */
public class DijkstraIterator {

	/**
	 * Gives the cost of crossing an edge.
	 */
	public static interface EdgeWeighter {

		/**
		 * @param e the edge
		 * @return its non-negative cost
		 */
		public double getWeight(Edge e);
	}
}
