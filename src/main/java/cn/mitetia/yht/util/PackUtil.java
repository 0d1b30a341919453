/*
 * Finds a package's classes by asking the context class loader for every resource on the package
 * path and walking each one that is a plain directory. addClasses recurses into subfolders, adding
 * each folder name to the package name, and loads every .class file through that same loader.
 * Resources inside jars are skipped.
 */
package cn.mitetia.yht.util;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;

/**
 * 包扫描
 */
public class PackUtil {

	/**
	 * 取包及其子包内的类，只查找类路径上的目录（WEB-INF/classes 即是）
	 */
	public static Set<Class<?>> getClasses(String packageName) throws IOException {
		Set<Class<?>> classes = new HashSet<Class<?>>();
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		Enumeration<URL> dirs = loader.getResources(packageName.replace('.', '/'));
		while (dirs.hasMoreElements()) {
			URL url = dirs.nextElement();
			if ("file".equals(url.getProtocol())) {
				// Decoding turns escapes such as %20 in the URL path back into the characters the
				// File needs.
				addClasses(loader, packageName, new File(URLDecoder.decode(url.getFile(), "UTF-8")), classes);
			}
		}
		return classes;
	}

	private static void addClasses(ClassLoader loader, String packageName, File dir, Set<Class<?>> classes) {
		File[] files = dir.listFiles();
		if (files == null) {
			return;
		}
		for (File file : files) {
			String name = file.getName();
			if (file.isDirectory()) {
				addClasses(loader, packageName + "." + name, file, classes);
			} else if (name.endsWith(".class")) {
				try {
					// Cutting six characters drops ".class", so UserApi.class found under
					// cn.mitetia.yht.sample.user loads as cn.mitetia.yht.sample.user.UserApi. A
					// class that fails to load is printed and skipped.
					classes.add(loader.loadClass(packageName + "." + name.substring(0, name.length() - 6)));
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
