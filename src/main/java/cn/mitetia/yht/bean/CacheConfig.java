package cn.mitetia.yht.bean;

/**
 * Filled by InitCacheServletContextListener from cacheconfig.properties; until then every String
 * field is null and SESSION_EXPIRE is 0.
 */
public class CacheConfig {
	
	public static String SERVERS;
	
	public static String WEIGHTS;
	/** 初始链接池大小 */
	public static String INITCONN;
	 /** 最小链接池的大小 */
	public static String MINCONN;
	 /** 最大连接池的大小 */
	public static String MAXCONN;
	 /** 设置连接池最大空闲时间 */
	public static String MAXIDLE;
	 /** 设置连接池维护线程的睡眠时间 */
    public static String MAINTSLEEP;
    /** 设置Socket的读取等待超时时间 */
	public static String SOCKETTO;
	/** socket连接的等待超时时间 */
	public static String SOCKETCONNECTTO;
	/** cookie 域名*/
	public static String COOKIE_DOMAIN;
	/** 域名*/
	public static String DOMAIN;
	/** session 有效时间*/
	public static int SESSION_EXPIRE;
}
