/*
 * Holds a static string check that treats null and zero-length strings alike as empty.
 */
package cn.mitetia.yht.framework.utils;

public class ComUtil {

	public static class Str {

		/** null 或空串 */
		public static boolean isEmpty(String str) {
			return str == null || str.isEmpty();
		}
	}
}
