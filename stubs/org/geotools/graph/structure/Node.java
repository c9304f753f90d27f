/*
 * Stand-in for GeoTools' graph module (org.geotools.graph), which Maven Central does not serve:
 * only the members this program calls.
 */
package org.geotools.graph.structure;

import java.util.ArrayList;
import java.util.List;

/**
 * A graph node: the object it stands for, here a segment end coordinate, and the edges that meet
 * at it.
 */
public class Node {

	private final Object object;

	private final List<Edge> edges = new ArrayList<Edge>();

	/**
	 * @param object the object the node stands for
	 */
	public Node(Object object) {
		this.object = object;
	}

	/**
	 * @return the object the node stands for
	 */
	public Object getObject() {
		return object;
	}

	/**
	 * @return the edges that meet at this node
	 */
	public List<Edge> getEdges() {
		return edges;
	}

	/**
	 * @return the text of the object the node stands for
	 */
	public String toString() {
		return String.valueOf(object);
	}
}
