/*
 * Stand-in for GeoTools' graph module (org.geotools.graph), which Maven Central does not serve:
 * only the members this program calls.
 */
package org.geotools.graph.path;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.PriorityQueue;

import org.geotools.graph.structure.Edge;
import org.geotools.graph.structure.Graph;
import org.geotools.graph.structure.Node;
import org.geotools.graph.traverse.standard.DijkstraIterator;

/**
 * Shortest paths from one source node to every node of its graph, by Dijkstra's algorithm.
 */
public class DijkstraShortestPathFinder {

	private final Node source;

	private final DijkstraIterator.EdgeWeighter weighter;

	private final Map<Node, Double> costs = new HashMap<Node, Double>();

	private final Map<Node, Edge> parentEdges = new HashMap<Node, Edge>();

	/**
	 * @param graph the graph the source belongs to
	 * @param source the node the paths start from
	 * @param weighter the cost of each edge
	 */
	public DijkstraShortestPathFinder(Graph graph, Node source, DijkstraIterator.EdgeWeighter weighter) {
		this.source = source;
		this.weighter = weighter;
	}

	/**
	 * Runs the search from the source over every node it reaches.
	 */
	public void calculate() {
		costs.clear();
		parentEdges.clear();
		PriorityQueue<Node> queue = new PriorityQueue<Node>(16, new Comparator<Node>() {
			public int compare(Node a, Node b) {
				return Double.compare(costs.get(a), costs.get(b));
			}
		});
		costs.put(source, 0.0);
		queue.add(source);
		while (!queue.isEmpty()) {
			Node node = queue.poll();
			double nodeCost = costs.get(node);
			for (Edge edge : node.getEdges()) {
				Node other = edge.getOtherNode(node);
				double cost = nodeCost + weighter.getWeight(edge);
				if (!costs.containsKey(other) || cost < costs.get(other)) {
					queue.remove(other);
					costs.put(other, cost);
					parentEdges.put(other, edge);
					queue.add(other);
				}
			}
		}
	}

	/**
	 * @param g the node the path starts at
	 * @return the path from g back to the source, or null when the source does not reach g
	 */
	public Path getPath(Node g) {
		if (!costs.containsKey(g)) {
			return null;
		}
		Path path = new Path();
		path.add(g);
		Node node = g;
		Edge edge;
		while ((edge = parentEdges.get(node)) != null) {
			node = edge.getOtherNode(node);
			path.getEdges().add(edge);
			path.add(node);
		}
		return path;
	}
}
