/*
 * Writes and reads cookies by name. set adds a cookie on the root path and takes its domain from
 * CacheConfig only when that value is non-empty. get returns the value of the first cookie whose
 * name matches.
 */
package cn.mitetia.yht.framework.utils;

import cn.mitetia.yht.bean.CacheConfig;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class CookieUtil {

	/**
	 * 写 cookie，路径为 /，配置了 cookieDomain 时设其域名
	 */
	public static void set(HttpServletRequest request, HttpServletResponse response, String name, String value,
			int maxAge) {
		Cookie cookie = new Cookie(name, value);
		cookie.setMaxAge(maxAge);
		cookie.setPath("/");
		if (!ComUtil.Str.isEmpty(CacheConfig.COOKIE_DOMAIN)) {
			cookie.setDomain(CacheConfig.COOKIE_DOMAIN);
		}
		response.addCookie(cookie);
	}

	/**
	 * 读 cookie，没有则为 null
	 */
	public static String get(HttpServletRequest request, String name) {
		Cookie[] cookies = request.getCookies();
		// getCookies gives null when the request sent no cookies, so the loop is guarded and the
		// method falls through to null.
		if (cookies != null) {
			for (Cookie cookie : cookies) {
				if (cookie.getName().equals(name)) {
					return cookie.getValue();
				}
			}
		}
		return null;
	}
}
