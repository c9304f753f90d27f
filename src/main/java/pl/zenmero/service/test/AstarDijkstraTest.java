/*
 * Loads a Spring bean factory and uses the streets DAO to read every street axis. It splits each
 * street line into segments and feeds them to a GeoTools line graph generator. It then sizes an
 * AStar adjacency matrix by the graph's node count. Finally it walks every node and its edges,
 * collecting both into sets.
 */
package pl.zenmero.service.test;

import com.vividsolutions.jts.geom.LineSegment;
import com.vividsolutions.jts.geom.LineString;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.geotools.graph.build.line.BasicLineGraphGenerator;
import org.geotools.graph.structure.Edge;
import org.geotools.graph.structure.Graph;
import org.geotools.graph.structure.Node;
import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.xml.XmlBeanFactory;
import org.springframework.core.io.FileSystemResource;

import pl.zenmero.dao.hibernatespatial.StreetsAxisDaoHibernatespatialImpl;
import pl.zenmero.model.StreetsAxis;

public class AstarDijkstraTest {
	public static void main(String[] args) {
		
		BeanFactory factory = new XmlBeanFactory(new FileSystemResource("etc/applicationContext.xml"));
		
		StreetsAxisDaoHibernatespatialImpl streetsAxisDAO = (StreetsAxisDaoHibernatespatialImpl) factory.getBean("streetsAxisDAO");

		// get all streets (roads axis)
		StreetsAxis firstStreetsAxis = streetsAxisDAO.getStreetsAxisList().iterator().next();

		BasicLineGraphGenerator lsgg = new BasicLineGraphGenerator();

		Iterator<StreetsAxis> roadsIterator = streetsAxisDAO.getStreetsAxisList().iterator();
		int edgesCount = 0;
		while (roadsIterator.hasNext()) {
			StreetsAxis street = roadsIterator.next();
			LineString ls = street.getGeometry();
			// A line with n coordinates yields n-1 segments, e.g. 4 coordinates give segments 0-1,
			// 1-2 and 2-3.
			for (int i=1; i<=ls.getCoordinates().length-1; i++) {
				System.out.println("coordinates: "+ls.getCoordinateN(i-1)+":"+ls.getCoordinateN(i));
				LineSegment segment = new LineSegment( ls.getCoordinateN(i-1), ls.getCoordinateN(i));
				lsgg.add (segment);
				edgesCount++;
			}
		}

		// Hash sets collapse repeats, so each edge that two nodes share is kept once.
		Set<Node> visitedNode = new HashSet<Node>();
		Set<Edge> visitedEdge = new HashSet<Edge>();
		Graph graph = lsgg.getGraph();
		Collection <Node> nodes = graph.getNodes();
		// The constructor runs its search at once, so it sees the default field values and not the
		// ones assigned below.
		AStar astar = new AStar ();
		astar.numNodes = nodes.size();
		// New double arrays hold zeros, which AStar.next reads as no edge.
		astar.edges = new double [astar.numNodes][astar.numNodes];
		for(Node node : nodes) {
			visitedNode.add(node);
			Collection<Edge> nodeEdges = node.getEdges();

			for(Edge edge : nodeEdges) {
				visitedEdge.add(edge);
			}
		}
	}
}
