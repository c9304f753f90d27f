/*
 * Holds one grid square's bounds and the street vertices assigned to it, and finds which of those
 * vertices lie within a fixed distance of a query point. The upper-left corner is (x0, y0) and the
 * lower-right corner is (xn, yn), with y0 above yn. GraphSingleton fills coordinatesSet through
 * addCoordinate while it builds its graph, and later calls findNearest on the square that
 * findSquare returns.
 */
package pl.zenmero.service.impl;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.LineString;

import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 *  This class represents little square container which is one element of GraphSingleton
 *  
 *
 */
public class SquareContainer {

	private static final Logger logger = Logger.getLogger(SquareContainer.class);
		
	/**
	 * One value shared by every container and by GraphSingleton's insertion test; because it is a
	 * non-final static, changing it moves both the insertion margin and the findNearest radius.
	 */
	public static double SQUARE_SEARCH_TOLERANCE = 20;
			
	private double x0 ; // 0,0
	private double y0 ;
	
	private double xn ;// n,n
	private double yn ;

	private Set<LineString> lineStringSet; 

	private Set<Coordinate> coordinatesSet; 
	
	public SquareContainer() {
		if (logger.isDebugEnabled()){
			logger.debug("Create SquareContainer");
		}
		lineStringSet = new LinkedHashSet<LineString>();
		// The sets keep insertion order, and JTS Coordinate equality compares x and y, so a vertex
		// shared by several streets is stored once per square.
		coordinatesSet = new LinkedHashSet<Coordinate>();
	}
	
	
	public SquareContainer(double x0, double y0, double xn, double yn) {
		if (logger.isDebugEnabled()){
			logger.debug(String.format("Create SquareContainer x0: %f, y0: %f, xn %f, yn: %f",x0,y0,xn,yn));
		}
		setX0(x0);
		setXn(xn);
		setYn(yn);
		setY0(y0);
		lineStringSet = new LinkedHashSet<LineString>();

		coordinatesSet = new LinkedHashSet<Coordinate>();

	}

	public boolean isInSquare(Coordinate coordinateN){
		logger.warn("Method wasnt tested yet!");
		Rectangle2D rec2d = new java.awt.Rectangle();
		// y0 is the upper edge, so the rectangle starts at yn
		rec2d.setRect(x0, yn, xn-x0, y0-yn);
		return rec2d.contains(coordinateN.x, coordinateN.y);		
	}
	
	public boolean isInSquare(LineString lineString){
		// This sees only the line strings added through addLineString and performs no geometric
		// test.
		return lineStringSet.contains(lineString);
	}
	
	public Set<Coordinate> findNearest(Coordinate coordinateN){
		if (logger.isDebugEnabled()){
			logger.debug(String.format("Procedure finding nearest point to: x: %f, y: %f",coordinateN.x,coordinateN.y));
		}
		Set<Coordinate> coordinateResultSet = new HashSet<Coordinate>();

		for (Iterator iterator = coordinatesSet.iterator(); iterator
				.hasNext();) {
			Coordinate coordinate = (Coordinate) iterator.next();
			// The distance is Euclidean and the bound is inclusive: with tolerance 20, a vertex
			// offset by (12,16) from the query lies exactly 20 away and is returned.
			double distance = Math.sqrt(Math.pow(coordinateN.x-coordinate.x, 2)+Math.pow(coordinateN.y-coordinate.y, 2));
			if (distance<=SQUARE_SEARCH_TOLERANCE) {
				coordinateResultSet.add(coordinate);
				if (logger.isDebugEnabled()){
					logger.debug(String.format("Found point: x: %f, y: %f",coordinate.x,coordinate.y));
				}
			}
		}
		
		return coordinateResultSet;
	}
	
	
	public void addCoordinate(Coordinate coordinate) {
		if (logger.isDebugEnabled()){
			logger.debug(String.format("Inserting coordinate x: %f, y: %f, to SquareContainer x0: %f, y0: %f, xn %f, yn: %f",coordinate.x,coordinate.y,getX0(),getY0(),getXn(),getYn()));
		}
		coordinatesSet.add(coordinate);
	}
	public void addLineString(LineString lineString) {
		lineStringSet.add(lineString);
	}
	
	public double getX0() {
		return x0;
	}

	public void setX0(double x0) {
		this.x0 = x0;
	}

	public double getY0() {
		return y0;
	}

	public void setY0(double y0) {
		this.y0 = y0;
	}

	public double getXn() {
		return xn;
	}

	public void setXn(double xn) {
		this.xn = xn;
	}

	public double getYn() {
		return yn;
	}

	public void setYn(double yn) {
		this.yn = yn;
	}

	public Set<LineString> getLineStringSet() {
		return lineStringSet;
	}

	public void setLineStringSet(Set<LineString> lineStringSet) {
		this.lineStringSet = lineStringSet;
	}

	public Set<Coordinate> getCoordinatesSet() {
		return coordinatesSet;
	}

	public void setCoordinatesSet(Set<Coordinate> coordinatesSet) {
		this.coordinatesSet = coordinatesSet;
	}
	
	
	
}
