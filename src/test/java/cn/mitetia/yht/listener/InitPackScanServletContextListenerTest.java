/*
 * Runs the pack-scan listener against a throwaway HTTP server on localhost:18090, which records
 * each form POST to /interface as a map. It then checks what was uploaded for the sample UserApi.
 * Exactly two posts are expected: the class first, then its annotated list method. The unannotated
 * detail method sends nothing.
 */
package cn.mitetia.yht.listener;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.mock;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import javax.servlet.ServletContext;
import javax.servlet.ServletContextEvent;

import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

public class InitPackScanServletContextListenerTest {

	/** The test packscanconfig.properties names this receiver and the package cn.mitetia.yht.sample. */
	@Test
	public void uploadsAnnotatedClassAndMethodOnly() throws Exception {
		final List<Map<String, String>> received = new ArrayList<Map<String, String>>();
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 18090), 0);
		server.createContext("/interface", exchange -> {
			Map<String, String> form = new HashMap<String, String>();
			// The \\A delimiter makes next() return the whole body. Splitting each pair at the
			// first "=" only keeps any "=" that appears inside a value.
			for (String pair : new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next().split("&")) {
				String[] field = pair.split("=", 2);
				form.put(field[0], URLDecoder.decode(field[1], "UTF-8"));
			}
			received.add(form);
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		server.start();
		try {
			new InitPackScanServletContextListener().contextInitialized(new ServletContextEvent(mock(ServletContext.class)));
		} finally {
			server.stop(0);
		}

		assertEquals(2, received.size());
		Map<String, String> type = received.get(0);
		assertEquals("user", type.get("interface_no"));
		// The posted url is "/yht" followed by the annotation's path, so "/user" arrives as
		// "/yht/user".
		assertEquals("/yht/user", type.get("interface_url"));
		assertEquals("0", type.get("interface_pno"));
		assertEquals("2", type.get("version"));
		Map<String, String> method = received.get(1);
		assertEquals("user.list", method.get("interface_no"));
		assertEquals("/yht/user/list", method.get("interface_url"));
		assertEquals("user", method.get("interface_pno"));
		// The method's annotation gives no version and arrives as "1", while the class's version =
		// 2 arrives as "2".
		assertEquals("1", method.get("version"));
	}
}
