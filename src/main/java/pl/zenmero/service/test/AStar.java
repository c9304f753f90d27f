/*
 * Finds a cheapest path in a weighted directed graph held as an adjacency matrix, where a zero
 * entry means no edge. Each State records a node, a copy of the path that reached it and the total
 * cost so far. search pops states in order of cost plus heuristic. It expands each node only on
 * its first pop and stops at the first goal state popped. The heuristic is zero, so the order is
 * by path cost alone.
 */
package pl.zenmero.service.test;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.PriorityQueue;

public class AStar
{
	public int startNode;
	public int goalNode;
	public int numNodes;
	public double edges[][];

	/**
	 * Orders states by getEstimate, so the priority queue pops the lowest estimate first.
	 */
	public class State implements Comparable<State>
	{
		int node;
		LinkedList<Integer> path;
		double cost;
		/**
		 * Copies prev_path rather than sharing it, so sibling states never change each other's
		 * paths.
		 */
		public State(int curr, LinkedList<Integer> prev_path, double new_cost)
		{
			node = curr;
			path = new LinkedList<Integer>();
			path.addAll(prev_path);
			path.add(curr);
			cost = new_cost;
		}
		double getCost()
		{
			return cost;
		}
		double getHeur()
		{
			return 0;  // same as uniform cost
		}
		double getEstimate()
		{
			return this.getCost() + this.getHeur();
		}
		/**
		 * Pushes one successor per nonzero entry in this node's row, e.g. cost 2 plus
		 * edges[node][3]=1.5 gives a state for node 3 with cost 3.5.
		 */
		void next(PriorityQueue<State> Q)
		{
			for (int i=0; i<numNodes; i++)
			{
				// get all adjacent nodes
				if (edges[node][i] == 0) continue;
				double new_cost = this.cost + edges[node][i];
				State new_state = new State(i, this.path, new_cost);
				Q.add(new_state);
			}
		}
		boolean isGoal()
		{
			if (node == goalNode) {
				return true;
			} else {
				return false;
			}
		}
		public int compareTo(State O)
		{
			double z = this.getEstimate();
			double oz = O.getEstimate();
			if (z < oz) return -1;
			if (z > oz) return 1;
			return 0;
		}
		public String toString()
		{
			return ""+node;
		}
	}

	public State search(State start_state)
	{
		PriorityQueue<State> Q = new PriorityQueue<State>();
		Q.add(start_state);
		HashSet<String> visited = new HashSet<String>(4096, 0.5F);
		// The goal is tested before the visited check, so a goal is returned on its first pop.
		while (Q.peek() != null)
		{
			State s = Q.poll();
			if (s.isGoal()) return s;
			// Keys the visited set on toString, which is the node number alone.
			String str = s.toString();
			if (visited.contains(str)) continue;
			visited.add(str);
			s.next(Q);
		}
		return null;
	}

	/**
	 * Reads startNode and the other fields while the constructor body runs.
	 */
	public AStar()
	{
		State start = new State(startNode, new LinkedList<Integer>(), 0);
		State r = search (start);
		if (r == null) System.out.println("No path");
		else
		{
			System.out.println("path = " + r.path + " cost = " + r.getCost());
		}
	}
}
