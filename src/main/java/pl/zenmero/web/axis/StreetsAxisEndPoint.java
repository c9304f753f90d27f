package pl.zenmero.web.axis;

import pl.zenmero.service.StreetsService;

/**
 * Streets web service endpoint
 */
public class StreetsAxisEndPoint {

	/**
	 * Returns a placeholder array; the path is not calculated here.
	 * @param arrayCoordinate 
	 */
    public double[] getCalculatedPathArray(double[] arrayCoordinate) {
    	// Always a one-element array holding 0.0, whatever arrayCoordinate is, even null.
    	return new double[1];
    }
	
	private StreetsService streetsService;
	
	protected void onInit() {
		
	}

	public StreetsService getStreetsService() {
		return streetsService;
	}

	public void setStreetsService(StreetsService streetsService) {
		this.streetsService = streetsService;
	}
}
