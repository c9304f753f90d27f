/*
 * Stand-in for GeoTools' graph module (org.geotools.graph), which Maven Central does not serve:
 * only the members this program calls.
 */
package org.geotools.graph.path;

import java.util.ArrayList;
import java.util.List;

import org.geotools.graph.structure.Edge;
import org.geotools.graph.structure.Node;

/**
 * A sequence of nodes, with the edges that join each node to the next.
 */
public class Path extends ArrayList<Node> {

	private static final long serialVersionUID = 1L;

	private final List<Edge> edges = new ArrayList<Edge>();

	/**
	 * @return the edges of the path, in the order of its nodes
	 */
	public List<Edge> getEdges() {
		return edges;
	}
}
