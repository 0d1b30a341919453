/*
 * Checks that the cache listener copies the shipped cacheconfig.properties into CacheConfig's
 * static fields. Every field is compared as a string except SESSION_EXPIRE, which is compared as
 * the int 1800.
 */
package cn.mitetia.yht.listener;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.mock;

import cn.mitetia.yht.bean.CacheConfig;

import javax.servlet.ServletContext;
import javax.servlet.ServletContextEvent;

import org.junit.Test;

public class InitCacheServletContextListenerTest {

	@Test
	public void fillsCacheConfigFromShippedProperties() {
		new InitCacheServletContextListener().contextInitialized(new ServletContextEvent(mock(ServletContext.class)));

		assertEquals("127.0.0.1:11211", CacheConfig.SERVERS);
		assertEquals("1", CacheConfig.WEIGHTS);
		assertEquals("10", CacheConfig.INITCONN);
		assertEquals("5", CacheConfig.MINCONN);
		assertEquals("50", CacheConfig.MAXCONN);
		assertEquals("21600000", CacheConfig.MAXIDLE);
		assertEquals("30000", CacheConfig.MAINTSLEEP);
		assertEquals("3000", CacheConfig.SOCKETTO);
		assertEquals("1000", CacheConfig.SOCKETCONNECTTO);
		assertEquals("localhost", CacheConfig.DOMAIN);
		assertEquals(1800, CacheConfig.SESSION_EXPIRE);
		// An empty COOKIE_DOMAIN makes CookieUtil.set leave the cookie's domain unset.
		assertEquals("", CacheConfig.COOKIE_DOMAIN);
	}
}
