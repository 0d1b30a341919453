/*
 * Serializable record for one module entry: its code, group code, name, request type, URL and
 * owning menu code. Each value sits in a public field that the getters and setters simply read and
 * write, so callers can reach the data either way.
 */
package cn.mitetia.yht.domain;

import java.io.Serializable;

public class Module implements Serializable{
	/**
	 * Fixed serialization id; changing it makes Module objects serialized earlier fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 3840851818420145710L;
	
	/** 功能编码 **/
	public String module_code;

	/** 分组编码 **/
	public String group_module_code;
	
	/** 功能名称 **/
	public String module_name;
	
	/** 请求类型 **/
	public int req_type;
	
	/** 请求路径 **/
	public String url;
	
	/** 所属菜单 **/
	public String menu_code;

	public String getModule_code() {
		return module_code;
	}

	public void setModule_code(String module_code) {
		this.module_code = module_code;
	}

	public String getGroup_module_code() {
		return group_module_code;
	}

	public void setGroup_module_code(String group_module_code) {
		this.group_module_code = group_module_code;
	}

	public String getModule_name() {
		return module_name;
	}

	public void setModule_name(String module_name) {
		this.module_name = module_name;
	}

	public int getReq_type() {
		return req_type;
	}

	public void setReq_type(int req_type) {
		this.req_type = req_type;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getMenu_code() {
		return menu_code;
	}

	public void setMenu_code(String menu_code) {
		this.menu_code = menu_code;
	}

}
