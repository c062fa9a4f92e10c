/*
 * Sends form-encoded POST requests through Apache HttpClient and keeps the last response body as
 * text for getResponse. The constructor seeds the pairs list from the AppCstVar constant map, and
 * addPair can append more before request is called. request picks a mode: type 1 builds a fresh
 * list with the request key set to "2" followed by the constants, type 2 sends the accumulated
 * pairs, and any other type sends nothing. Callers read getResponse after request returns, since
 * the call blocks until the body is read.
 */
package com.dordador.lockscreen;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;

public class HttpPoster {

    /**
     * Null until a request completes; set to "" when the request throws, and left unchanged when
     * the response has no entity.
     */
    private String response;
    /**
     * Rebuilt on every type 1 request, so it never carries entries from an earlier call.
     */
    private ArrayList postParams;
    /**
     * Lives as long as the poster, so repeated type 2 requests resend the same pairs plus anything
     * added since.
     */
    private ArrayList pairs = new ArrayList();
    private AppCstVar appConstants;

    public HttpPoster(){

        pairs.clear();
        appConstants = AppCstVar.getInstance();
        Map constantList = appConstants.getConstantList();
        for (Iterator it = constantList.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry entry = (Map.Entry)it.next();
            // Keys and values are cast to String, so a constant map holding other types throws
            // ClassCastException here.
            addPair((String)entry.getKey(), (String)entry.getValue());
        }
    }

    /**
     * Reads line by line and appends a newline after each, so the result always ends with one and
     * line breaks come out as newlines. The reader uses the platform default charset. A read error
     * is logged and the text read so far is returned; the stream is closed in finally either way.
     */
    private static String readStream(InputStream is) {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        try {
            String line = null;
            while ((line = reader.readLine()) != null) {
                sb.append(line + "\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try{
                is.close();
            }catch(IOException e){
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    private void postWithParams(String url) {

        HttpClient httpClient = new DefaultHttpClient();
        // Sends the device's own http.agent property as the User-Agent.
        httpClient.getParams().setParameter("http.useragent",
                System.getProperty("http.agent"));
        HttpPost httpPostRequest = new HttpPost(url);

        // Post Data
        postParams = new ArrayList();
        postParams.clear();
        // The request key with value "2" goes first, then each constant in the map's iteration
        // order.
        postParams.add(new BasicNameValuePair(appConstants.getRequestKey(), "2"));
        Map constantList = appConstants.getConstantList();
        for (Iterator it = constantList.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry entry = (Map.Entry)it.next();
            postParams.add(new BasicNameValuePair((String)entry.getKey(), (String)entry.getValue()));
        }

        try {
            // If UTF-8 encoding is refused, the error is logged and the request goes out with no
            // body.
            UrlEncodedFormEntity formEntity = new UrlEncodedFormEntity(postParams, HTTP.UTF_8);
            httpPostRequest.setEntity(formEntity);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {

            HttpResponse httpResponse = httpClient.execute(httpPostRequest);
            HttpEntity httpEntity = httpResponse.getEntity();

            if (httpEntity != null) {
                InputStream content = httpEntity.getContent();
                response = readStream(content);
                content.close();
            }
        } catch (ClientProtocolException e) {
            // Protocol and I/O failures shut the client's connection manager down; the generic
            // catch below only logs.
            httpClient.getConnectionManager().shutdown();
            e.printStackTrace();
            response = "";
        } catch (IOException e) {
            httpClient.getConnectionManager().shutdown();
            e.printStackTrace();
            response = "";
        } catch (Exception e) {
            e.printStackTrace();
            response = "";
        }
    }

    private void postWithPairs(String url) {

        HttpClient httpClient = new DefaultHttpClient();
        httpClient.getParams().setParameter("http.useragent",
                System.getProperty("http.agent"));
        HttpPost httpPostRequest = new HttpPost(url);

        try {
            // Encodes whatever pairs hold now, including the constructor's constants and later
            // addPair calls.
            UrlEncodedFormEntity formEntity = new UrlEncodedFormEntity(pairs,
                    HTTP.UTF_8);
            httpPostRequest.setEntity(formEntity);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            HttpResponse httpResponse = httpClient.execute(httpPostRequest);
            HttpEntity httpEntity = httpResponse.getEntity();
            if (httpEntity != null) {
                InputStream content = httpEntity.getContent();
                response = readStream(content);
                content.close();
            }
        } catch (ClientProtocolException e) {
            httpClient.getConnectionManager().shutdown();
            e.printStackTrace();
            response = "";
        } catch (IOException e) {
            httpClient.getConnectionManager().shutdown();
            e.printStackTrace();
            response = "";
        } catch (Exception e) {
            e.printStackTrace();
            response = "";
        }
    }

    public String getResponse(){
        return response;
    }

    /**
     * Blocks until the chosen request finishes, so it must not run on the UI thread.
     */
    public void request(String url, int requestType) {

        switch (requestType) {
            case 1:
                postWithParams(url);
                break;
            case 2:
                postWithPairs(url);
                break;

            default:
                break;
        }
    }

    public void addPair(String key, String value) {
        // Appends even when the key already exists, so duplicates are sent as separate fields.
        pairs.add(new BasicNameValuePair(key, value));
    }

}
