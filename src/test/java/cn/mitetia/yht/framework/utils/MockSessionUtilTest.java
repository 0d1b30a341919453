/*
 * Drives MockSessionUtil end to end against a live memcached, using Mockito requests and
 * responses. Values set under one request are read back through the cookies it wrote, then removed
 * with delete and deleteAll. The cache listener runs first, so CacheConfig is filled before
 * MemcachedUtil builds its pool.
 */
package cn.mitetia.yht.framework.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import cn.mitetia.yht.domain.Module;
import cn.mitetia.yht.listener.InitCacheServletContextListener;

import java.util.List;
import java.util.UUID;

import javax.servlet.ServletContext;
import javax.servlet.ServletContextEvent;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.junit.Test;
import org.mockito.ArgumentCaptor;

/** Needs memcached on 127.0.0.1:11211, as the shipped cacheconfig.properties names it. */
public class MockSessionUtilTest {

	/**
	 * A fresh UUID for each test instance keeps cache keys apart from earlier runs against the
	 * same server.
	 */
	private final String sessionId = UUID.randomUUID().toString();

	private HttpServletRequest request(Cookie... cookies) {
		HttpServletRequest request = mock(HttpServletRequest.class);
		HttpSession session = mock(HttpSession.class);
		when(session.getId()).thenReturn(sessionId);
		when(request.getSession()).thenReturn(session);
		// Passing no cookies yields null, as a servlet container returns, so the null path in
		// cookie lookup is exercised.
		when(request.getCookies()).thenReturn(cookies.length == 0 ? null : cookies);
		return request;
	}

	@Test
	public void keepsValuesThroughTheCookieUntilDeleted() {
		new InitCacheServletContextListener().contextInitialized(new ServletContextEvent(mock(ServletContext.class)));
		Module module = new Module();
		module.setModule_code("m1");
		module.setReq_type(2);
		HttpServletResponse response = mock(HttpServletResponse.class);
		HttpServletRequest first = request();
		MockSessionUtil.set(first, response, MemKey.MODULE, module, 60);
		MockSessionUtil.set(first, response, MemKey.USER, "alice", 60);
		// A null value writes no cookie and stores nothing. That is why only two addCookie calls
		// are expected, and why the ROLE key (the name, "_" and the session id) reads back null.
		MockSessionUtil.set(first, response, MemKey.ROLE, null, 60);

		ArgumentCaptor<Cookie> written = ArgumentCaptor.forClass(Cookie.class);
		verify(response, times(2)).addCookie(written.capture());
		List<Cookie> cookies = written.getAllValues();
		assertEquals(MemKey.MODULE, cookies.get(0).getName());
		assertEquals(sessionId, cookies.get(0).getValue());
		assertEquals("/", cookies.get(0).getPath());
		assertEquals(60, cookies.get(0).getMaxAge());
		// The shipped COOKIE_DOMAIN is empty, so no domain is set on the cookie.
		assertNull(cookies.get(0).getDomain());
		assertNull(MemcachedUtil.get(MemKey.ROLE + "_" + sessionId));

		// An unrelated JSESSIONID cookie comes first, so lookup must match cookies by name rather
		// than by position.
		HttpServletRequest next = request(new Cookie("JSESSIONID", "node0"), cookies.get(0), cookies.get(1));
		Module found = (Module) MockSessionUtil.get(next, response, MemKey.MODULE);
		assertEquals("m1", found.getModule_code());
		assertEquals(2, found.getReq_type());
		assertEquals("alice", MockSessionUtil.get(next, response, MemKey.USER));
		// A request without cookies finds nothing, even though the value is still cached.
		assertNull(MockSessionUtil.get(request(), response, MemKey.USER));

		MockSessionUtil.delete(next, response, MemKey.USER);
		assertNull(MockSessionUtil.get(next, response, MemKey.USER));
		assertEquals("m1", ((Module) MockSessionUtil.get(next, response, MemKey.MODULE)).getModule_code());

		MockSessionUtil.set(next, response, MemKey.USER, "alice", 60);
		// The test expects USER to be gone after deleteAll while MODULE stays readable.
		MockSessionUtil.deleteAll(next, response);
		assertNull(MockSessionUtil.get(next, response, MemKey.USER));
		assertEquals("m1", ((Module) MockSessionUtil.get(next, response, MemKey.MODULE)).getModule_code());
	}
}
