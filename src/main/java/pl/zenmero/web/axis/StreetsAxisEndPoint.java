package pl.zenmero.web.axis;

import com.vividsolutions.jts.geom.Coordinate;

import java.util.List;

import org.springframework.remoting.jaxrpc.ServletEndpointSupport;

import pl.zenmero.service.StreetsService;

/**
 * Streets web service endpoint
 */
public class StreetsAxisEndPoint extends ServletEndpointSupport {

	/**
	 * Calculates the shortest path through the given points.
	 * @param arrayCoordinate consecutive x, y values of points, as for StreetsService
	 * @return the x, y values of the path's points, one pair after another
	 */
    public double[] getCalculatedPathArray(double[] arrayCoordinate) {
    	List<Coordinate> path = streetsService.calculateShortestPath(arrayCoordinate);
    	double[] result = new double[path.size()*2];
    	for (int i = 0; i < path.size(); i++) {
    		result[i*2] = path.get(i).x;
    		result[i*2+1] = path.get(i).y;
    	}
    	return result;
    }
	
	private StreetsService streetsService;
	
	protected void onInit() {
		streetsService = (StreetsService) getWebApplicationContext().getBean("streetsService");
	}

	public StreetsService getStreetsService() {
		return streetsService;
	}

	public void setStreetsService(StreetsService streetsService) {
		this.streetsService = streetsService;
	}
}
