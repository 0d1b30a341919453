/*
 * Reads cacheconfig.properties from the classpath root when the web application starts and copies
 * each setting into the static fields of CacheConfig. Those fields stay unset until
 * contextInitialized has run.
 */
package cn.mitetia.yht.listener;

import cn.mitetia.yht.bean.CacheConfig;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

public class InitCacheServletContextListener implements ServletContextListener {

	public void contextInitialized(ServletContextEvent evt) {
		Properties prop = new Properties();
		InputStream is = null;
		try {
			is = this.getClass().getResourceAsStream("/cacheconfig.properties");
			prop.load(is);
			CacheConfig.SERVERS = prop.getProperty("servers");
			CacheConfig.WEIGHTS = prop.getProperty("weights");
			CacheConfig.INITCONN = prop.getProperty("initConn");
			CacheConfig.MINCONN = prop.getProperty("minConn") ;
			CacheConfig.MAXCONN = prop.getProperty("maxConn") ;
			CacheConfig.MAXIDLE = prop.getProperty("maxIdle") ;
			CacheConfig.MAINTSLEEP = prop.getProperty("maintSleep") ;
			CacheConfig.SOCKETTO = prop.getProperty("socketTO") ;
			CacheConfig.SOCKETCONNECTTO = prop.getProperty("socketConnectTO") ;
			CacheConfig.DOMAIN = prop.getProperty("domain") ;
			// sessionExpire must be present and a decimal integer. Otherwise parseInt throws
			// NumberFormatException, which the IOException handler does not catch, and
			// COOKIE_DOMAIN is not assigned.
			CacheConfig.SESSION_EXPIRE = Integer.parseInt(prop.getProperty("sessionExpire")) ;
			CacheConfig.COOKIE_DOMAIN = prop.getProperty("cookieDomain") ;
		} catch (IOException e) {
		} finally {
			// The stream is closed whether or not loading succeeded; an error while closing is
			// ignored.
			if(is != null){
				try {
					is.close();
				} catch (IOException e) {
				}
			}
			
		}
	}

	public void contextDestroyed(ServletContextEvent arg0) {

	}

}
