package pl.zenmero.dao;

import java.util.List;

import pl.zenmero.model.StreetsAxis;

/**
 * Read-only access to street axis data, the source used to build the routing graph.
 */
public interface StreetsAxisDAO {

	/**
	 *  Method to retrieve StreetsAxis object representing streets lines and data.
	 *  
	 * @return List of StreetsAxis object from dataconnection
	 */
	public List<StreetsAxis> getStreetsAxisList();
	
}
