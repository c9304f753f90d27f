/*
 * Stand-in for GeoTools' graph module (org.geotools.graph), which Maven Central does not serve:
 * only the members this program calls.
 */
package org.geotools.graph.structure;

/**
 * An undirected edge between node A and node B, registered with both nodes.
 */
public class Edge {

	private final Node nodeA;

	private final Node nodeB;

	/**
	 * @param nodeA the node at the first point of the edge
	 * @param nodeB the node at the second point of the edge
	 */
	public Edge(Node nodeA, Node nodeB) {
		this.nodeA = nodeA;
		this.nodeB = nodeB;
		nodeA.getEdges().add(this);
		nodeB.getEdges().add(this);
	}

	/**
	 * @return the node at the first point of the edge
	 */
	public Node getNodeA() {
		return nodeA;
	}

	/**
	 * @return the node at the second point of the edge
	 */
	public Node getNodeB() {
		return nodeB;
	}

	/**
	 * @param node one end of this edge
	 * @return the other end
	 */
	public Node getOtherNode(Node node) {
		return node == nodeA ? nodeB : nodeA;
	}
}
