/*
 * Sends a bodiless HTTP POST to a URL with the Apache HttpClient and returns the response body as
 * text. post builds a client that carries the platform's http.agent user agent, executes the
 * request, and hands the entity's content stream to readStream, which reads it line by line and
 * closes it. Protocol and I/O failures shut down the connection manager. Every failure is logged
 * and makes the returned text an empty string.
 */
package com.dordador.lockscreen;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreProtocolPNames;

public class HttpTextFetcher {
	private Context context;
	private String result;

	// 생성자
	public HttpTextFetcher(Context context) {
		super();
		this.context = context;
	}
	
	// 스트림을 읽어 String으로 반환하는 도우미 함수(Helper Function)
	private static String readStream(InputStream is)
	{
	    BufferedReader rd = new BufferedReader(new InputStreamReader(is));
		StringBuilder sb = new StringBuilder();

		try {
			// readLine drops line terminators and each line gets "\n" appended, so "a\r\nb"
			// becomes "a\nb\n". On a read error, the lines read so far are still returned.
			for (String line = rd.readLine(); line != null; line = rd.readLine())
				sb.append(line + "\n");
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				is.close();
			} catch (IOException ignore) {
				ignore.printStackTrace();
			}
		}
		
		return sb.toString();
	}
	
	// 외부에서 호출되는 함수
	public String post(String url) {
		HttpClient httpClient = new DefaultHttpClient();
		httpClient.getParams().setParameter(CoreProtocolPNames.USER_AGENT, System.getProperty("http.agent"));
		
		HttpPost httpPost = new HttpPost(url);

		try {
			HttpResponse response = httpClient.execute(httpPost);
			HttpEntity entity = response.getEntity();

			if (entity != null) {
				InputStream instream = entity.getContent();
				result = readStream(instream);
				instream.close();
			}
		} catch (ClientProtocolException e) {
			httpClient.getConnectionManager().shutdown();
			e.printStackTrace();
			result = "";
		} catch (IOException e) {
			httpClient.getConnectionManager().shutdown();
			e.printStackTrace();
			result = "";
		} catch (Exception e) {
			e.printStackTrace();
			result = "";
		}
		
		return result;
	}
}
