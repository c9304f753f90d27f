package pl.zenmero.model;

import com.vividsolutions.jts.geom.LineString;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.Proxy;
import org.hibernate.annotations.Type;

/**
 * One street axis: a row of the streets_axis table, its line read through Hibernate Spatial. It
 * is read whole, never through a lazy proxy.
 */
@Entity
@Table(name = "streets_axis")
@Proxy(lazy = false)
public class StreetsAxis {

	@Id
	private Integer id;

	@Type(type = "org.hibernatespatial.GeometryUserType")
	private LineString geometry;

	/**
	 * @return the row id
	 */
	public Integer getId() {
		return id;
	}

	/**
	 * @return the street axis line
	 */
	public LineString getGeometry() {
		return geometry;
	}
}
