package pl.zenmero.dao.hibernatespatial;

import static org.junit.Assert.assertEquals;

import com.vividsolutions.jts.geom.Coordinate;

import java.util.List;

import org.junit.Test;
import org.springframework.beans.factory.xml.XmlBeanFactory;
import org.springframework.core.io.FileSystemResource;

import pl.zenmero.dao.StreetsAxisDAO;
import pl.zenmero.model.StreetsAxis;

/**
 * Reads the sample streets of etc/streets_axis.sql through the data context.
 */
public class StreetsAxisDaoHibernatespatialImplTest {

	@Test
	public void readsTheSampleStreetsWithTheirGeometry() {
		StreetsAxisDAO dao = (StreetsAxisDAO) new XmlBeanFactory(new FileSystemResource("etc/applicationContext.xml")).getBean("streetsAxisDAO");
		List<StreetsAxis> streets = dao.getStreetsAxisList();
		assertEquals(4, streets.size());
		for (StreetsAxis street : streets) {
			if (street.getId() == 2) {
				assertEquals(3, street.getGeometry().getNumPoints());
				assertEquals(new Coordinate(26183.73, 104587.66), street.getGeometry().getCoordinateN(0));
				assertEquals(new Coordinate(29000, 103500), street.getGeometry().getCoordinateN(2));
			}
		}
	}
}
