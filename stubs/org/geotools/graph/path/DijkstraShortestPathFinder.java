/*
 * Stand-in for GeoTools' graph module (org.geotools.graph), which Maven Central does not serve:
 * only the members this program calls.
 */
package org.geotools.graph.path;

import java.util.AbstractMap;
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
		// each node is queued with the cost it was found at; an entry that a cheaper one has
		// replaced is skipped when it comes out
		PriorityQueue<Map.Entry<Node, Double>> queue = new PriorityQueue<Map.Entry<Node, Double>>(16, new Comparator<Map.Entry<Node, Double>>() {
			public int compare(Map.Entry<Node, Double> a, Map.Entry<Node, Double> b) {
				return Double.compare(a.getValue(), b.getValue());
			}
		});
		costs.put(source, 0.0);
		queue.add(new AbstractMap.SimpleEntry<Node, Double>(source, 0.0));
		while (!queue.isEmpty()) {
			Map.Entry<Node, Double> entry = queue.poll();
			Node node = entry.getKey();
			double nodeCost = entry.getValue();
			if (nodeCost > costs.get(node)) {
				continue;
			}
			for (Edge edge : node.getEdges()) {
				Node other = edge.getOtherNode(node);
				double cost = nodeCost + weighter.getWeight(edge);
				if (!costs.containsKey(other) || cost < costs.get(other)) {
					costs.put(other, cost);
					parentEdges.put(other, edge);
					queue.add(new AbstractMap.SimpleEntry<Node, Double>(other, cost));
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
