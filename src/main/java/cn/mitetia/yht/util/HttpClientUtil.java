/*
 * Posts a map as a URL-encoded UTF-8 form to the given URL, opening a fresh client for each call
 * and closing it together with the response.
 */
package cn.mitetia.yht.util;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.message.BasicNameValuePair;

public class HttpClientUtil {

	/**
	 * 以 UTF-8 表单 POST 接口参数；失败只打印，不中断启动
	 */
	public static void postInterface(String url, Map<String, Object> params) {
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		for (Map.Entry<String, Object> param : params.entrySet()) {
			// String.valueOf sends a null value as the text "null" and any other object as its
			// toString, so 2 is sent as "2".
			pairs.add(new BasicNameValuePair(param.getKey(), String.valueOf(param.getValue())));
		}
		HttpPost post = new HttpPost(url);
		post.setEntity(new UrlEncodedFormEntity(pairs, StandardCharsets.UTF_8));
		try (CloseableHttpClient client = HttpClients.createDefault()) {
			// The response is closed without being read. Only IOException is caught, so runtime
			// exceptions still reach the caller.
			client.execute(post).close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
