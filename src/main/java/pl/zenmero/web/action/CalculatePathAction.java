package pl.zenmero.web.action;

import com.opensymphony.xwork2.ActionSupport;
import com.vividsolutions.jts.geom.Coordinate;

import java.util.List;

import pl.zenmero.service.StreetsService;

public class CalculatePathAction extends ActionSupport {

	private static final long serialVersionUID = 7718987496276802302L;

	private StreetsService streetsService;
	
	private double[] arrayCoor;
	
	private List<Coordinate> resultList;

	/**
	 * Returns "error" when the array is missing, has fewer than two entries, or any of its first
	 * two or last two entries is exactly 0.0.
	 */
	public String execute() throws Exception{
		String result = "success";
		// start and end points must both be fully set
		if(arrayCoor == null  ||  arrayCoor.length < 2  ||  arrayCoor[0] == 0.0  ||  arrayCoor[1] == 0.0  ||  arrayCoor[arrayCoor.length-2] == 0.0  ||  arrayCoor[arrayCoor.length-1] == 0.0) {
			result = "error";
		}
		else {			
			// resultList is set only here, so an "error" result leaves it unchanged.
			resultList = streetsService.calculateShortestPath(arrayCoor);
		}
		return result;
	}

	public List<Coordinate> getResultList() {
		return resultList;
	}

	public void setResultList(List<Coordinate> resultList) {
		this.resultList = resultList;
	}

	public StreetsService getStreetsService() {
		return streetsService;
	}

	public void setStreetsService(StreetsService streetsService) {
		this.streetsService = streetsService;
	}
	
	public double[] getArrayCoor() {
		return arrayCoor;
	}

	public void setArrayCoor(double[] arrayCoor) {
		this.arrayCoor = arrayCoor;
	}
}
