/*
 * Loads the Spring beans from etc/applicationContext.xml, switches on Hibernate statistics, then
 * reads every street axis through the DAO. It checks that exactly one session was closed, that
 * five rows came back and that street 2 is a three-point line from B to J.
 */
package pl.zenmero.dao.hibernatespatial;

import static org.junit.Assert.assertEquals;

import com.vividsolutions.jts.geom.Coordinate;

import java.util.List;

import org.hibernate.SessionFactory;
import org.hibernate.stat.Statistics;
import org.junit.Test;
import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.xml.XmlBeanFactory;
import org.springframework.core.io.FileSystemResource;

import pl.zenmero.dao.StreetsAxisDAO;
import pl.zenmero.model.StreetsAxis;

/**
 * Reads the sample streets of etc/streets_axis.sql through the data context.
 */
public class StreetsAxisDaoHibernatespatialImplTest {

	@Test
	public void readsTheSampleStreetsWithTheirGeometryAndReleasesTheSession() {
		BeanFactory factory = new XmlBeanFactory(new FileSystemResource("etc/applicationContext.xml"));
		Statistics statistics = ((SessionFactory) factory.getBean("sessionFactory")).getStatistics();
		// Statistics must be on before the DAO call, or its session close would not be counted and
		// the check below would see 0.
		statistics.setStatisticsEnabled(true);
		List<StreetsAxis> streets = ((StreetsAxisDAO) factory.getBean("streetsAxisDAO")).getStreetsAxisList();
		assertEquals(1, statistics.getSessionCloseCount());
		assertEquals(5, streets.size());
		for (StreetsAxis street : streets) {
			if (street.getId() == 2) {
				assertEquals(3, street.getGeometry().getNumPoints());
				assertEquals(new Coordinate(26183.73, 104587.66), street.getGeometry().getCoordinateN(0));
				assertEquals(new Coordinate(29000, 103500), street.getGeometry().getCoordinateN(2));
			}
		}
	}
}
