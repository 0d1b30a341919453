/*
 * Reads packscanconfig.properties when the web application starts and, unless debug is "0", loads
 * the classes of each listed package. It passes every class and each of its public methods to
 * Post. Post sends only elements carrying ApiRest to the endpoint named by url. It prefixes each
 * interface_url with the service value before calling HttpClientUtil.postInterface.
 */
package cn.mitetia.yht.listener;

import cn.mitetia.yht.core.ApiRest;
import cn.mitetia.yht.util.HttpClientUtil;
import cn.mitetia.yht.util.PackUtil;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

/**
 * 扫描配置包内类和方法上的 ApiRest 注解 上传到接口管理
 */
public class InitPackScanServletContextListener implements ServletContextListener {

	public void contextInitialized(ServletContextEvent evt) {
		Properties prop = new Properties();
		InputStream is = null;
		try {
			is =  this.getClass().getResourceAsStream("/packscanconfig.properties");
			prop.load(is);
			String url = prop.getProperty("url");
			String pack = prop.getProperty("pack");
			String service = prop.getProperty("service");
			String debug =  prop.getProperty("debug");
			// Any debug value other than "0" enables uploading; a missing debug key leaves debug
			// null, so equals cannot be called on it.
			if(debug.equals("0")){//是否开启上传传递参数
				return ;
			}
			// e.g. pack "a.b,c.d" yields two package names; a space after a comma stays part of
			// the following name.
			String[] packs=pack.split(",");
			for(String packName:packs){
				Set<Class<?>> classes=PackUtil.getClasses(packName);
				for (Class<?> cl: classes){
					Post(service,url,cl);
					// getMethods includes inherited public methods, so an annotated inherited
					// method is posted again for each scanned class that inherits it.
					for(Method m:cl.getMethods()){
						Post(service,url,m);
					}
				}
			}
		} catch (IOException e) {
				e.printStackTrace();
		} finally {
			if(is != null){
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	public void contextDestroyed(ServletContextEvent arg0) {

	}

	@Override
	public String toString() {
		return "InitPackScanServletContextListener [getClass()=" + getClass() + ", hashCode()=" + hashCode() + ", toString()=" + super.toString() + "]";
	}

	/**
	 * 上传
	 */
	public void Post(String serverRoot,String url,AnnotatedElement m){
		// Elements without ApiRest are skipped, which lets the caller pass in every class and
		// method unfiltered.
		ApiRest mapping= m.getAnnotation(ApiRest.class);
		if(mapping!=null){
			Map<String,Object> params=new HashMap<String, Object>();
			params.put("interface_no", mapping.interface_no());
			params.put("interface_name", mapping.interface_name());
			// Plain concatenation: service "S" and interface_url "/list" give "S/list", so the
			// separators must come from the config or the annotation.
			params.put("interface_url", serverRoot+mapping.interface_url());
			params.put("interface_type", mapping.interface_type());
			params.put("interface_note",mapping.interface_note());
			params.put("version", mapping.version());
			params.put("interface_pno", mapping.interface_pno());//父编号
			params.put("parameter_value", mapping.parameter_value());
			// Prints the target url and interface number to standard error before each post.
			System.err.println(url+"_"+mapping.interface_no());
			HttpClientUtil.postInterface(url,params);
		}
	}
}
