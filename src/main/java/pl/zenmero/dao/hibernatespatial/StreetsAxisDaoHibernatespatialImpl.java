/*
 * Reads every street axis record through Hibernate and, when run on its own, turns those records
 * into a routing graph and finds one shortest route. The main method loads the DAO bean from a
 * Spring XML file and splits each street geometry into segments between consecutive coordinates. A
 * line graph generator joins segments that share an end coordinate into nodes. Dijkstra's search
 * then runs between two fixed coordinates, weighting each edge by its straight-line length, and
 * the node map, path and edges are printed.
 */
package pl.zenmero.dao.hibernatespatial;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.LineSegment;
import com.vividsolutions.jts.geom.LineString;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.geotools.graph.build.line.BasicLineGraphGenerator;
import org.geotools.graph.path.DijkstraShortestPathFinder;
import org.geotools.graph.path.Path;
import org.geotools.graph.structure.Edge;
import org.geotools.graph.structure.Graph;
import org.geotools.graph.structure.Node;
import org.geotools.graph.traverse.standard.DijkstraIterator;
import org.hibernate.Criteria;
import org.hibernate.Session;
import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.xml.XmlBeanFactory;
import org.springframework.core.io.FileSystemResource;
import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

import pl.zenmero.dao.StreetsAxisDAO;
import pl.zenmero.model.StreetsAxis;

public class StreetsAxisDaoHibernatespatialImpl extends HibernateDaoSupport implements StreetsAxisDAO{

	/**
	 * Loads every StreetsAxis row with no filter, through the session HibernateDaoSupport
	 * provides, and releases that session after the read.
	 */
	public List<StreetsAxis> getStreetsAxisList() {
		Session session = this.getSession();
		try {
			Criteria criteria = session.createCriteria(StreetsAxis.class);
			return criteria.list();
		} finally {
			releaseSession(session);
		}
	}

	public static void main(String[] args) throws Exception{
		BeanFactory factory = new XmlBeanFactory(new FileSystemResource("etc/applicationContext.xml"));
		// The bean named streetsAxisDAO must be this Hibernate class, or this cast fails.
		StreetsAxisDaoHibernatespatialImpl streetsAxisDAO = (StreetsAxisDaoHibernatespatialImpl)factory.getBean("streetsAxisDAO");
		// Needs at least one row, since next() on the iterator of an empty list throws
		// NoSuchElementException.
		StreetsAxis firstStreetsAxis = streetsAxisDAO.getStreetsAxisList().iterator().next();
		System.out.println(firstStreetsAxis.getGeometry());
		BasicLineGraphGenerator lsgg = new BasicLineGraphGenerator();
		Iterator<StreetsAxis> roadsIterator = streetsAxisDAO.getStreetsAxisList().iterator();
		while(roadsIterator.hasNext()) {
			LineString ls = roadsIterator.next().getGeometry();
			// Each pair of neighbouring coordinates becomes one segment: a line of 4 coordinates
			// runs i = 1..3 and gives 3 segments, and a line of one coordinate adds none.
			for(int i=1;i<=ls.getCoordinates().length-1;i++) {
				System.out.println("coordinates: "+ls.getCoordinateN(i-1)+":"+ls.getCoordinateN(i));
				LineSegment segment = new LineSegment(ls.getCoordinateN(i-1),ls.getCoordinateN(i));
				lsgg.add(segment);
			}
		}
		Set<Object> keySet = lsgg.getNodeMap().keySet();
		for (Iterator iterator = keySet.iterator(); iterator.hasNext();) {
			Object object = iterator.next();
			System.out.println("Key: "+object+" value: "+lsgg.getNodeMap().get(object));
			
		}
		
		System.out.println(lsgg.getNode(new Coordinate(31830.714,102024.973)));
		System.out.println(lsgg.getNode(new Coordinate(26183.73,104587.660)));

		// Nodes are looked up by exact coordinate equality, so both points must be vertices of
		// some street geometry.
		Node startNode  = lsgg.getNode(new Coordinate(31830.714,102024.973));
		Node endNode = lsgg.getNode(new Coordinate(26183.73,104587.660));

		
		Graph graph = lsgg.getGraph();
		
		DijkstraIterator.EdgeWeighter weighter = new DijkstraIterator.EdgeWeighter() {
			
			// The weight is the Euclidean distance between the two node coordinates; nodes at
			// (0,0) and (3,4) weigh 5.
			public double getWeight(Edge e) {
				Coordinate c1 =(Coordinate)e.getNodeA().getObject();
				Coordinate c2 =(Coordinate)e.getNodeB().getObject();
				double result = Math.sqrt(Math.pow(c1.x-c2.x,2)+Math.pow(c1.y-c2.y, 2));
				System.out.println("node a: "+e.getNodeA()+" node b: "+e.getNodeB()+" odleglosc to: "+result);
				return result;
			}
		};
		
		// calculate() must run before getPath, which reads the distances it computed from
		// startNode.
		DijkstraShortestPathFinder pf = new DijkstraShortestPathFinder(graph,startNode,weighter);
		pf.calculate();
	
		Path path = pf.getPath(endNode);
		System.out.println(path);
	
		List<Edge> edges = path.getEdges();
		for (Edge edge : edges) {
			System.out.println("Idz z "+edge.getNodeA().getObject()+" do "+edge.getNodeB().getObject());
		}
		
		System.out.println(edges.size());
	}
}
