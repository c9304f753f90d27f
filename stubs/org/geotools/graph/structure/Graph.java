/*
 * Stand-in for GeoTools' graph module (org.geotools.graph), which Maven Central does not serve:
 * only the members this program calls.
 */
package org.geotools.graph.structure;

import java.util.Collection;

/**
 * A graph given by its nodes; the edges hang on the nodes.
 */
public class Graph {

	private final Collection<Node> nodes;

	/**
	 * @param nodes the nodes of the graph
	 */
	public Graph(Collection<Node> nodes) {
		this.nodes = nodes;
	}

	/**
	 * @return the nodes of the graph
	 */
	public Collection<Node> getNodes() {
		return nodes;
	}
}
