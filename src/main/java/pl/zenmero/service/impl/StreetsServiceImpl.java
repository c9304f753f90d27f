package pl.zenmero.service.impl;

import com.vividsolutions.jts.geom.Coordinate;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;
import org.geotools.graph.path.DijkstraShortestPathFinder;
import org.geotools.graph.path.Path;
import org.geotools.graph.structure.Edge;
import org.geotools.graph.structure.Graph;
import org.geotools.graph.structure.Node;
import org.geotools.graph.traverse.standard.DijkstraIterator;

import pl.zenmero.dao.StreetsAxisDAO;
import pl.zenmero.service.StreetsService;

public class StreetsServiceImpl implements StreetsService{

	private static final Logger logger = Logger.getLogger(StreetsServiceImpl.class);

	private StreetsAxisDAO streetsAxisDAO;

	private GraphSingleton graphSingleton;
	
	
	public GraphSingleton getGraphSingleton() {
		return graphSingleton;
	}


	public void setGraphSingleton(GraphSingleton graphSingleton) {
		this.graphSingleton = graphSingleton;
	}


	/**
	 * Number of legs is length/2-1: 6 values give 3 points and 2 legs. With 7 values the last one
	 * is ignored, and with fewer than 4 the list is empty. It is empty too when a leg has no path.
	 */
	public List<Coordinate> calculateShortestPath(double[] arrayCoordinations) {
		int iterationValue = arrayCoordinations.length/2 -1;
		
		List<Coordinate> resultPathPointList = new ArrayList<Coordinate>();
		
		Set<Coordinate> pointsPathSet;
		logger.info("Preparing set of points");
		
		for (int iValue = 0; iValue < iterationValue; iValue++) {
			final int index = iValue*2;
			if (logger.isDebugEnabled()){
				logger.debug(String.format("Search the path from x:%f y%f to x:%f y:%f",arrayCoordinations[index],arrayCoordinations[index+1],arrayCoordinations[index+2],arrayCoordinations[index+3]));
			}
			// The second point of each leg is passed as the start and the first as the end. Each
			// leg's set holds both of its ends, so a point shared by two legs can appear twice in
			// the list.
			pointsPathSet = getPointsPath(arrayCoordinations[index+2],arrayCoordinations[index+3],arrayCoordinations[index],arrayCoordinations[index+1]);
			if (pointsPathSet.isEmpty()) {
				return new ArrayList<Coordinate>();
			}
			resultPathPointList.addAll(pointsPathSet);
		}
		
		return resultPathPointList;
	}

	
	/**
	 * The coordinates must equal graph node coordinates exactly, because nodes are looked up by
	 * coordinate, not by nearest point. The set is empty when either point is no node or the two
	 * are not connected.
	 */
	private Set<Coordinate> getPointsPath(double startx, double starty, double endx, double endy) {
		
		long startTime = 0;
		// startTime is set only when info logging is on, and elapsed time is logged under the same
		// check.
		if (logger.isInfoEnabled()) {
			logger.info("Path searching has been started");
			startTime = System.nanoTime();
		}
		
		if (logger.isDebugEnabled()){
			logger.debug(String.format("quering on path form x:%f, y:%f to x:%f, y:%f",startx,starty,endx,endy));
		}
		Node startNode  = graphSingleton.getLsgg().getNode(new Coordinate(startx,starty));
		Node endNode = graphSingleton.getLsgg().getNode(new Coordinate(endx,endy));
		if (startNode == null || endNode == null) {
			return new LinkedHashSet<Coordinate>();
		}

		Graph graph = graphSingleton.getGraph();
		
		DijkstraIterator.EdgeWeighter weighter = new DijkstraIterator.EdgeWeighter() {
			
			public double getWeight(Edge e) {
				Coordinate c1 =(Coordinate)e.getNodeA().getObject();
				Coordinate c2 =(Coordinate)e.getNodeB().getObject();
				double result = Math.sqrt(Math.pow(c1.x-c2.x,2)+Math.pow(c1.y-c2.y, 2));
				if (logger.isDebugEnabled()){
					logger.debug("checking distance beetwen node a: "+e.getNodeA()+" node b: "+e.getNodeB()+" distance is: "+result);
				}
				return result;
			}
		};
		
		// Each call runs a new Dijkstra search over the shared graph.
		DijkstraShortestPathFinder pf = new DijkstraShortestPathFinder(graph,startNode,weighter);
		pf.calculate();
	
		Path path = pf.getPath(endNode);
	
		// LinkedHashSet keeps the path order but keeps only the first visit to a repeated point.
		Set<Coordinate> pointsSet = new LinkedHashSet<Coordinate>();
		if (path == null) {
			return pointsSet;
		}
		
		// Take the points from the path's nodes, which run from start to end; an edge may be drawn
		// against the route, so its point A need not come first
		for (Node node : path) {
			if (logger.isDebugEnabled()){
				logger.debug("Adding path point to list: "+node.getObject());
			}
			pointsSet.add((Coordinate)node.getObject());
		}
		logger.info("End of path searching");

		if (logger.isInfoEnabled()) {
			long elapsedTime = System.nanoTime() - startTime;
			// Long division comes first, so 2,500,000 ns is reported as 2 ms.
			logger.info(String.format("System found path in %d nanosecond in other way %d milisecond ",elapsedTime,Math.round(elapsedTime/1000000L)));
		}
		
		return pointsSet;
	}
	
	public StreetsAxisDAO getStreetsAxisDAO() {
		return streetsAxisDAO;
	}

	public void setStreetsAxisDAO(StreetsAxisDAO streetsAxisDAO) {
		this.streetsAxisDAO = streetsAxisDAO;
	}
}
