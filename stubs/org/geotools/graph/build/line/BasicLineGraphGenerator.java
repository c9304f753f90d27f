/*
 * Stand-in for GeoTools' graph module (org.geotools.graph), which Maven Central does not serve:
 * only the members this program calls.
 */
package org.geotools.graph.build.line;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.LineSegment;

import java.util.LinkedHashMap;
import java.util.Map;

import org.geotools.graph.structure.Edge;
import org.geotools.graph.structure.Graph;
import org.geotools.graph.structure.Node;

/**
 * Builds a graph from line segments: one node per distinct end coordinate, one edge per segment.
 */
public class BasicLineGraphGenerator {

	private final Map<Object, Node> nodeMap = new LinkedHashMap<Object, Node>();

	/**
	 * Adds an edge with node A at the first point of the segment and node B at the second.
	 * 
	 * @param lineSegment the segment to add
	 * @return the new edge
	 */
	public Edge add(LineSegment lineSegment) {
		return new Edge(nodeAt(lineSegment.p0), nodeAt(lineSegment.p1));
	}

	private Node nodeAt(Coordinate coordinate) {
		Node node = nodeMap.get(coordinate);
		if (node == null) {
			node = new Node(coordinate);
			nodeMap.put(coordinate, node);
		}
		return node;
	}

	/**
	 * @param coordinate the exact coordinate of a segment end
	 * @return the node at that coordinate, or null when there is none
	 */
	public Node getNode(Coordinate coordinate) {
		return nodeMap.get(coordinate);
	}

	/**
	 * @return the nodes keyed by their coordinate
	 */
	public Map<Object, Node> getNodeMap() {
		return nodeMap;
	}

	/**
	 * @return the graph of the segments added so far
	 */
	public Graph getGraph() {
		return new Graph(nodeMap.values());
	}
}
