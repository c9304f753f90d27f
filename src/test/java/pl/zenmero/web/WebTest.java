/*
 * Starts the web application context from src/main/webapp through ContextLoader on a
 * MockServletContext, once for the class. Each action test hands its own new action a bean from
 * that context and drives it through execute and the result getters. The endpoint test reaches the
 * same context through a ServletEndpointContext proxy.
 */
package pl.zenmero.web;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.vividsolutions.jts.geom.Coordinate;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;

import javax.xml.rpc.server.ServletEndpointContext;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.core.io.FileSystemResourceLoader;
import org.springframework.mock.web.MockServletContext;
import org.springframework.web.context.ContextLoader;
import org.springframework.web.context.WebApplicationContext;

import pl.zenmero.service.StreetsService;
import pl.zenmero.service.impl.GraphSingleton;
import pl.zenmero.web.action.CalculatePathAction;
import pl.zenmero.web.action.NearestPointAction;
import pl.zenmero.web.axis.StreetsAxisEndPoint;

/**
 * The actions and the SOAP endpoint, on the beans of the web context as web.xml starts it.
 */
public class WebTest {

	private static final double[] A_TO_B = {31830.714, 102024.973, 26183.73, 104587.66};

	/**
	 * The expected route from A to B as flattened x, y pairs: A, Q, J, P, B, the same five points
	 * the path action is expected to list.
	 */
	private static final double[] A_TO_B_PATH = {31830.714, 102024.973, 30500, 102800, 29000, 103500, 27500, 104000, 26183.73, 104587.66};

	/**
	 * Kept so the endpoint test can hand out the same servlet context, and with it the Spring
	 * context that ContextLoader stored there.
	 */
	private static MockServletContext servletContext;

	private static WebApplicationContext context;

	@BeforeClass
	public static void startWebContext() {
		servletContext = new MockServletContext("src/main/webapp", new FileSystemResourceLoader());
		context = new ContextLoader().initWebApplicationContext(servletContext);
	}

	@Test
	public void calculatePathListsThePathAndRefusesAZeroOrMissingCoordinate() throws Exception {
		CalculatePathAction action = new CalculatePathAction();
		action.setStreetsService((StreetsService) context.getBean("streetsService"));
		action.setArrayCoor(A_TO_B);
		assertEquals("success", action.execute());
		assertEquals(5, action.getResultList().size());
		assertEquals(new Coordinate(A_TO_B[0], A_TO_B[1]), action.getResultList().get(0));
		assertEquals(new Coordinate(A_TO_B[2], A_TO_B[3]), action.getResultList().get(4));
		// A y of 0 is expected to count as a missing coordinate, so the action answers error.
		action.setArrayCoor(new double[] {31830.714, 102024.973, 26183.73, 0});
		assertEquals("error", action.execute());
		action.setArrayCoor(null);
		assertEquals("error", action.execute());
	}

	@Test
	public void nearestPointListsNearStreetPointsAndRefusesTheZeroPointAndPointsOutsideTheGrid() throws Exception {
		NearestPointAction action = new NearestPointAction();
		action.setGraphSingleton((GraphSingleton) context.getBean("graphSingleton"));
		action.setPointx(29479);
		action.setPointy(109084);
		assertEquals("success", action.execute());
		assertEquals(Collections.singleton(new Coordinate(29470, 109080)), action.getCoordinateSet());
		// The point (0, 0) is expected to be refused as unset rather than looked up in the grid.
		action.setPointx(0);
		action.setPointy(0);
		assertEquals("error", action.execute());
		// outside the grid
		action.setPointx(10000);
		action.setPointy(100000);
		assertEquals("error", action.execute());
	}

	@Test
	public void endpointReturnsThePathAsXyPairs() throws Exception {
		StreetsAxisEndPoint endPoint = new StreetsAxisEndPoint();
		// The proxy answers every ServletEndpointContext method with the mock servlet context,
		// from which the endpoint is expected to find the web context.
		endPoint.init(Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {ServletEndpointContext.class}, new InvocationHandler() {
			public Object invoke(Object proxy, Method method, Object[] args) {
				return servletContext;
			}
		}));
		// A delta of 0 demands the exact coordinates back, since the route runs through the street
		// points themselves.
		assertArrayEquals(A_TO_B_PATH, endPoint.getCalculatedPathArray(A_TO_B), 0);
	}
}
