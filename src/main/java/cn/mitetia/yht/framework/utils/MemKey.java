/*
 * String names that MockSessionUtil uses both as cookie names and as prefixes of Memcached keys.
 */
package cn.mitetia.yht.framework.utils;

public class MemKey {
	public final static String USER = "user";

	public final static String VERIFY = "verify";

	public final static String ROLE = "role";

	public final static String PROJECT = "project";

	public final static String MENU = "menu";

	public final static String MODULE = "module";
}
