package pl.zenmero.service;

import com.vividsolutions.jts.geom.Coordinate;

import java.util.List;

/**
 * The coordinate array must have an even length. Each pair of neighbouring points forms one leg of
 * the route.
 */
public interface StreetsService {

	/**
	 *  Calculate shortest path
	 * 	array of double value has structure
	 * 
	 * {Start x position, start y position, end x position, end y position}
	 * 
	 * This array of double define start and end of street which user want to get shortest path to
	 * 
	 * @param arrayCoordinations array of consecutive x, y values of points
	 * @return list of coordinates of shortest path, empty when a leg has none
	 */
	public List<Coordinate> calculateShortestPath(double[] arrayCoordinations);
}
