/*
 * Stand-in for Hibernate Spatial's geometry type, which Maven Central does not serve for
 * Hibernate 3: a PostGIS geometry column read as, and written from, a JTS geometry.
 */
package org.hibernatespatial;

import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.io.ParseException;
import com.vividsolutions.jts.io.WKBReader;
import com.vividsolutions.jts.io.WKBWriter;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import org.hibernate.HibernateException;
import org.hibernate.usertype.UserType;

/**
 * Maps a PostGIS geometry column, which PostGIS hands over as hex EWKB, to an immutable JTS
 * geometry.
 */
public class GeometryUserType implements UserType {

	/**
	 * @return the SQL type of the column
	 */
	public int[] sqlTypes() {
		return new int[] {Types.OTHER};
	}

	/**
	 * @return the JTS geometry class
	 */
	public Class returnedClass() {
		return Geometry.class;
	}

	/**
	 * @return whether both geometries are equal, or both null
	 */
	public boolean equals(Object x, Object y) {
		return x == null ? y == null : x.equals(y);
	}

	/**
	 * @return the hash code of the geometry
	 */
	public int hashCode(Object x) {
		return x.hashCode();
	}

	/**
	 * Reads the hex EWKB of the column into a geometry.
	 * 
	 * @return the geometry, or null for SQL NULL
	 */
	public Object nullSafeGet(ResultSet rs, String[] names, Object owner) throws SQLException {
		String hex = rs.getString(names[0]);
		try {
			return hex == null ? null : new WKBReader().read(WKBReader.hexToBytes(hex));
		} catch (ParseException e) {
			throw new HibernateException("Not a geometry: " + hex, e);
		}
	}

	/**
	 * Writes the geometry as hex WKB, which PostGIS takes as geometry input.
	 */
	public void nullSafeSet(PreparedStatement st, Object value, int index) throws SQLException {
		st.setObject(index, value == null ? null : WKBWriter.toHex(new WKBWriter().write((Geometry) value)), Types.OTHER);
	}

	/**
	 * @return the same geometry, as geometries are not changed in place
	 */
	public Object deepCopy(Object value) {
		return value;
	}

	/**
	 * @return false, geometries are not changed in place
	 */
	public boolean isMutable() {
		return false;
	}

	/**
	 * @return the geometry, which is serializable
	 */
	public Serializable disassemble(Object value) {
		return (Serializable) value;
	}

	/**
	 * @return the cached geometry
	 */
	public Object assemble(Serializable cached, Object owner) {
		return cached;
	}

	/**
	 * @return the original geometry
	 */
	public Object replace(Object original, Object target, Object owner) {
		return original;
	}
}
