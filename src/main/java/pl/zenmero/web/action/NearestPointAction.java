/*
 * Takes a point from the x and y setters, finds the square holding it through the injected
 * GraphSingleton, and stores that square's findNearest result in coordinateSet for the view.
 * Returns "error" when the point is exactly the origin or no square is found. The coordinates and
 * graphSingleton must be set before execute runs.
 */
package pl.zenmero.web.action;

import com.opensymphony.xwork2.ActionSupport;
import com.vividsolutions.jts.geom.Coordinate;

import java.util.Set;

import pl.zenmero.service.impl.GraphSingleton;
import pl.zenmero.service.impl.SquareContainer;

public class NearestPointAction extends ActionSupport {

	private static final long serialVersionUID = 7718987496276802302L;

	private GraphSingleton graphSingleton;
	
	private Set<Coordinate> coordinateSet;
	
	/**
	 * Both default to 0.0, so a request that sets neither coordinate ends in "error".
	 */
	private double pointx, pointy;

	public String execute() throws Exception{
		String result = "success";
		// Only the exact origin is rejected: a point such as (0.0, 5.0) goes on to the square
		// lookup.
		if(pointx == 0.0  &&  pointy == 0.0) {
			result = "error";
		}
		else {		
			Coordinate coor = new Coordinate(pointx, pointy);
			// A point outside the squares, or on a square's edge, has no square to search.
			SquareContainer square = graphSingleton.findSquare(coor);
			if (square == null) {
				// On this early return coordinateSet keeps its previous value, null unless it was
				// set.
				return "error";
			}
			coordinateSet = square.findNearest(coor);
		}
		return result;
	}

	public Set<Coordinate> getCoordinateSet() {
		return coordinateSet;
	}

	public void setCoordinateSet(Set<Coordinate> coordinateSet) {
		this.coordinateSet = coordinateSet;
	}

	public double getPointx() {
		return pointx;
	}

	public void setPointx(double pointx) {
		this.pointx = pointx;
	}

	public double getPointy() {
		return pointy;
	}

	public void setPointy(double pointy) {
		this.pointy = pointy;
	}
	
	public GraphSingleton getGraphSingleton() {
		return graphSingleton;
	}

	public void setGraphSingleton(GraphSingleton graphSingleton) {
		this.graphSingleton = graphSingleton;
	}	
}
