package com.zw.fuse.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Scanner;

/**
 * Posts the ad reports to the ad server.
 */
public class ZWServerHelper {
    public static final String SPLASH = "splash";
    public static final String BANNER = "banner";
    public static final String INTERSTITIAL = "interstitial";

    /**
     * The ad server's address (scheme, host and port, such as http://127.0.0.1:8080). When it is
     * set, a report goes there with its URL's own path; when null, to the URL as given.
     */
    public static String mServerAddress;

    /**
     * Posts the params as a form and gives back the HTTP status and the server's answer.
     */
    public static String post(String url, Map<String, String> params) throws IOException {
        if (mServerAddress != null) {
            url = mServerAddress + new URL(url).getPath();
        }
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (body.length() > 0) {
                body.append('&');
            }
            body.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(param.getValue()), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes("UTF-8"));
            }
            int code = connection.getResponseCode();
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            Scanner answer = new Scanner(in, "UTF-8").useDelimiter("\\A");
            return code + " " + (answer.hasNext() ? answer.next() : "");
        } finally {
            connection.disconnect();
        }
    }
}
