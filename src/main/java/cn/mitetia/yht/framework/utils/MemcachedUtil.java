/*
 * Wraps one lazily built memcached client. put, get and delete all go through getClient, which on
 * first use configures and starts the library's shared socket pool from the string values in
 * CacheConfig. Those values must already be filled in when the first call arrives, and each later
 * call reuses the same client.
 */
package cn.mitetia.yht.framework.utils;

import cn.mitetia.yht.bean.CacheConfig;

import java.util.Date;

import com.whalin.MemCached.MemCachedClient;
import com.whalin.MemCached.SockIOPool;

public class MemcachedUtil {

	private static MemCachedClient client;

	/**
	 * 首次使用时按 CacheConfig 初始化连接池，故须在 InitCacheServletContextListener 之后
	 */
	private static synchronized MemCachedClient getClient() {
		if (client == null) {
			String[] weights = CacheConfig.WEIGHTS.split(",");
			Integer[] weightValues = new Integer[weights.length];
			for (int i = 0; i < weights.length; i++) {
				weightValues[i] = Integer.valueOf(weights[i]);
			}
			SockIOPool pool = SockIOPool.getInstance();
			pool.setServers(CacheConfig.SERVERS.split(","));
			pool.setWeights(weightValues);
			pool.setInitConn(Integer.parseInt(CacheConfig.INITCONN));
			pool.setMinConn(Integer.parseInt(CacheConfig.MINCONN));
			pool.setMaxConn(Integer.parseInt(CacheConfig.MAXCONN));
			pool.setMaxIdle(Integer.parseInt(CacheConfig.MAXIDLE));
			pool.setMaintSleep(Long.parseLong(CacheConfig.MAINTSLEEP));
			pool.setSocketTO(Integer.parseInt(CacheConfig.SOCKETTO));
			pool.setSocketConnectTO(Integer.parseInt(CacheConfig.SOCKETCONNECTTO));
			pool.initialize();
			client = new MemCachedClient();
		}
		return client;
	}

	/**
	 * expire 为秒数
	 */
	public static boolean put(String key, Object value, int expire) {
		// Seconds become milliseconds in long arithmetic, so 1800 gives new Date(1800000L) without
		// int overflow.
		return getClient().set(key, value, new Date(expire * 1000L));
	}

	public static Object get(String key) {
		return getClient().get(key);
	}

	public static boolean delete(String key) {
		return getClient().delete(key);
	}
}
