/*
 * Builds a street routing graph and a coarse grid index over the same street vertices, all inside
 * the constructor. It loads the street DAO from a Spring XML file and lays fixed-size squares over
 * a fixed bounding box. It then reads every street geometry, adding each vertex to the squares it
 * lies near and each consecutive vertex pair as a segment to a line graph generator. Callers map
 * coordinates to graph nodes through getLsgg and search paths on getGraph; findSquare with
 * SquareContainer.findNearest lists stored vertices close to a point.
 */
package pl.zenmero.service.impl;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.LineSegment;
import com.vividsolutions.jts.geom.LineString;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.geotools.graph.build.line.BasicLineGraphGenerator;
import org.geotools.graph.structure.Graph;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.xml.XmlBeanFactory;
import org.springframework.core.io.FileSystemResource;

import pl.zenmero.dao.StreetsAxisDAO;
import pl.zenmero.dao.hibernatespatial.StreetsAxisDaoHibernatespatialImpl;
import pl.zenmero.model.StreetsAxis;

/**
 *  This class represents singleton for graph calculation. 
 *
 */

public class GraphSingleton {

	private static final Logger logger = Logger.getLogger(GraphSingleton.class);
	
	

	/**
	 * positionX0 and positionY0 are the left and upper edges of the box, positionXn and positionYn
	 * the right and lower ones.
	 */
	private static double positionX0 = 13601;
	private static double positionY0 = 120000;
	private static double positionXn = 37600;
	private static double positionYn = 95001;
	
	/**
	 * Math.ceil sets the grid size so that the squares cover the bounds: (37600-13601)/4000 gives
	 * 6 columns and (120000-95001)/4000 gives 7 rows, 42 squares, the last row reaching 92000.
	 */
	private static double squareSize = 4000;

	
	private List<SquareContainer> squareContainerList;
	
	private StreetsAxisDAO streetsAxisDAO;

	private BasicLineGraphGenerator lsgg;
	
	private Graph graph;
	
	private BeanFactory beanFactory;

	public GraphSingleton(){
		
		//try catch for enabled calculation in local (easier) develpoment
		BeanFactory factory = null;
		// The path relative to the working directory is tried first, and the second file is used
		// only if that throws.
		try{
		 factory = new XmlBeanFactory(new FileSystemResource("etc/applicationContext.xml"));
		}catch (Exception e){
		 factory = new XmlBeanFactory(new FileSystemResource("/home/user/workspace/magisterka/etc/applicationContext.xml"));		
		}
		streetsAxisDAO = (StreetsAxisDaoHibernatespatialImpl)factory.getBean("streetsAxisDAO");
		
		// initializeSquares must run first, because buildGraph inserts vertices into
		// squareContainerList.
		initializeSquares();
		buildGraph();
	}
	
	private void initializeSquares(){
		squareContainerList = new ArrayList<SquareContainer>();
		long xDimension  = (long)Math.ceil((positionXn-positionX0)/squareSize);
		long yDimension  = (long)Math.ceil((positionY0-positionYn)/squareSize);
		SquareContainer sc;
		
		for(int iValue=0;iValue<yDimension;iValue++) {
			for(int jValue=0;jValue<xDimension;jValue++) {
				sc = new SquareContainer();
				sc.setX0(positionX0+squareSize*jValue);
				sc.setXn(positionX0+squareSize*(jValue+1));
				// Rows run downward, so y0 is a square's upper edge and yn its lower one; the
				// first square spans x 13601 to 17601 and y 120000 to 116000, and the list holds
				// rows from top to bottom, each from left to right.
				sc.setY0(positionY0-squareSize*iValue);
				sc.setYn(positionY0-squareSize*(iValue+1));
				squareContainerList.add(sc);
				if(logger.isDebugEnabled()){
					logger.debug("new square - x0: "+sc.getX0()+" xn: "+sc.getXn()+" y0: "+sc.getY0()+" yn: "+sc.getYn());
				}
			}
		}
	}
	
	private void insertElementToSquare(Coordinate coordinate) {
 		for (SquareContainer squareContariner : squareContainerList) {
			// The tolerance widens each square by 20 on every side, so a vertex near a border goes
			// into both neighbours, and near a corner into up to four: x = 17610 matches the
			// square ending at 17601 and the one starting there.
			if((squareContariner.getX0()-SquareContainer.SQUARE_SEARCH_TOLERANCE<coordinate.x) && (squareContariner.getXn()+SquareContainer.SQUARE_SEARCH_TOLERANCE>coordinate.x) && 
					(squareContariner.getY0()+SquareContainer.SQUARE_SEARCH_TOLERANCE>coordinate.y) && (squareContariner.getYn()-SquareContainer.SQUARE_SEARCH_TOLERANCE<coordinate.y) ) {
				squareContariner.addCoordinate(coordinate);
			}
		}
	}
	
	private void insertElementToSquare(LineString lineString) {
		throw new RuntimeException("Not implemented yet");		
	}
	
	public SquareContainer findSquare(Coordinate coordinate) {
		SquareContainer squareContarinerResult = null;
		for (SquareContainer squareContariner : squareContainerList) {
			
			// Unlike insertion, this test is strict and has no tolerance, so a point exactly on a
			// grid line or outside the box matches no square and null is returned; the first match
			// in list order wins.
			if((squareContariner.getX0()<coordinate.x) && (squareContariner.getXn()>coordinate.x) && 
					(squareContariner.getY0()>coordinate.y) && (squareContariner.getYn()<coordinate.y) ) {
				squareContarinerResult = squareContariner;
				break;
			}
		}
		
		return squareContarinerResult;
	}
	
	
	public static void main(String[] args) {
		
		Coordinate coor = new Coordinate(29479,109084);
		// Builds the whole grid and graph only to list the stored vertices within tolerance of one
		// point; the result is discarded.
		new GraphSingleton().findSquare(coor).findNearest(coor);
	}
	
	
	private void buildGraph() {
		lsgg = new BasicLineGraphGenerator();
		Iterator<StreetsAxis> roadsIterator = streetsAxisDAO.getStreetsAxisList().iterator();

		while(roadsIterator.hasNext()) {
			
			LineString ls = roadsIterator.next().getGeometry();
			for(int i=1;i<=ls.getCoordinates().length-1;i++) {
				
				// Coordinate 0 is inserted only on the first pass and each later vertex once after
				// that, so every vertex of a line is indexed; a line with a single coordinate adds
				// nothing.
				if(i==1) {
					insertElementToSquare(ls.getCoordinateN(0));
				}
				insertElementToSquare(ls.getCoordinateN(i));
				LineSegment segment = new LineSegment(ls.getCoordinateN(i-1),ls.getCoordinateN(i));
				lsgg.add(segment);
			}
		}
		
		// Buld the graph structure after adding all linesegments
		graph = lsgg.getGraph();
	}


	public StreetsAxisDAO getStreetsAxisDAO() {
		return streetsAxisDAO;
	}

	public void setStreetsAxisDAO(StreetsAxisDAO streetsAxisDAO) {
		this.streetsAxisDAO = streetsAxisDAO;
	}

	public Graph getGraph() {
		return graph;
	}

	public void setGraph(Graph graph) {
		this.graph = graph;
	}
	public BasicLineGraphGenerator getLsgg() {
		return lsgg;
	}

	public void setBeanFactory(BeanFactory beanFactory) throws BeansException {
		this.beanFactory = beanFactory;
		
	}
}
