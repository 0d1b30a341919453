/*
 * Stores per-user objects in Memcached rather than in the container session. set caches the object
 * under the key name_sessionId and writes the session id into a cookie called name. get and delete
 * read that cookie back to rebuild the same key. Every method is synchronized on the class, so
 * calls run one at a time within this JVM.
 */
package cn.mitetia.yht.framework.utils;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class MockSessionUtil {

        /**
         * 保存到session
         * @param request
         * @param response
         * @param name
         * @param object
         * @param maxAge
         */
        public synchronized static void set(HttpServletRequest request,
                        HttpServletResponse response, String name, Object object, int maxAge) {
                // A null object is ignored: no cookie is written and any existing cache entry
                // stays as it is.
                if (object != null) {
                        // getSession() creates a container session when none exists; e.g. name
                        // user with session id abc gives cache key user_abc.
                        String key = request.getSession().getId();
                        // The same maxAge is passed to both the cookie and the cache entry.
                        CookieUtil.set(request, response, name, key, maxAge);
                        MemcachedUtil.put(name+"_"+key, object, maxAge);
                }
        }

        /**
         * 从session获取
         * @param request
         * @param response
         * @param name
         * @return
         */
        public synchronized static Object get(HttpServletRequest request,
                        HttpServletResponse response, String name) {
                Object result = null;
                String key = CookieUtil.get(request, name);
                // When the cookie value counts as empty, the cache is not queried and null is
                // returned.
                if (!ComUtil.Str.isEmpty(key)) {
                        result = MemcachedUtil.get(name+"_"+key);
                }
                return result;
        }

        /**
         * 清除session
         * @param request
         * @param response
         * @param name
         */
        public synchronized static void delete(HttpServletRequest request,
                        HttpServletResponse response, String name) {
                // Only the cache entry is removed; this method leaves the cookie itself untouched.
                String strValue = CookieUtil.get(request, name);
                if (!ComUtil.Str.isEmpty(strValue))
                        MemcachedUtil.delete(name+"_"+strValue);

        }

        /**
         * 清除临时缓存
         * @param request
         * @param response
         */
        public synchronized static void deleteAll(HttpServletRequest request,
                        HttpServletResponse response) {
                // Clears the entries for USER, ROLE, MENU, PROJECT and VERIFY, one name at a time.
                delete(request, response, MemKey.USER);
                delete(request, response, MemKey.ROLE);
                delete(request, response, MemKey.MENU);
                delete(request, response, MemKey.PROJECT);
                delete(request, response, MemKey.VERIFY);
        }

}
