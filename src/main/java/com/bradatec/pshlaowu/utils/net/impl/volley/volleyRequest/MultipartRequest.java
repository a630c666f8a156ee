/*
 * Builds a multipart/form-data POST body for Volley from text and file fields added with put
 * before the request is queued, and returns the response body as UTF-8 text. Fields keep insertion
 * order: all text fields are written first, then all file fields, each opened by the shared
 * boundary, and one closing boundary ends the body. Putting the same key twice in one group keeps
 * only the last value.
 */
package com.bradatec.pshlaowu.utils.net.impl.volley.volleyRequest;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.bradatec.pshlaowu.utils.diskUtil.FileUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 上传文件的 POST multipart/form-data 请求：字符串参数为普通字段，File 与 byte[] 为文件字段；
 * 响应按 UTF-8 文本读取
 */
public class MultipartRequest extends mBaseRequest<String> {
    /**
     * Set once per class load from the time in hex; getBodyContentType and getBody use this same
     * value, so the server can split the parts.
     */
    private static final String BOUNDARY = "----VolleyMultipart" + Long.toHexString(System.currentTimeMillis());
    private final Map<String, String> stringParts = new LinkedHashMap<>();
    /**
     * Each value is {file name, bytes}, read back by index in getBody.
     */
    private final Map<String, Object[]> fileParts = new LinkedHashMap<>();

    public MultipartRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Method.POST, url, listener, errorListener);
    }

    public void put(String key, String value) {
        stringParts.put(key, value);
    }

    public void put(String key, File file) {
        // The whole file is read into memory now, not at send time. A file that cannot be read is
        // stored with null bytes and goes out as an empty part.
        fileParts.put(key, new Object[]{file.getName(), FileUtil.readFile(file)});
    }

    public void put(String key, byte[] data, String fileName) {
        fileParts.put(key, new Object[]{fileName, data});
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data; boundary=" + BOUNDARY;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Map.Entry<String, String> e : stringParts.entrySet()) {
            write(out, "--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + e.getKey()
                    + "\"\r\n\r\n" + e.getValue() + "\r\n");
        }
        for (Map.Entry<String, Object[]> e : fileParts.entrySet()) {
            String fileName = (String) e.getValue()[0];
            // The type is guessed from the file name's extension, e.g. "a.jpg" gives image/jpeg;
            // an unknown extension falls back to application/octet-stream.
            String type = URLConnection.guessContentTypeFromName(fileName);
            write(out, "--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + e.getKey()
                    + "\"; filename=\"" + fileName + "\"\r\nContent-Type: "
                    + (type != null ? type : "application/octet-stream") + "\r\n\r\n");
            byte[] data = (byte[]) e.getValue()[1];
            if (data != null)
                out.write(data, 0, data.length);
            // The CRLF after the data ends the part before the next boundary line.
            write(out, "\r\n");
        }
        // The closing boundary carries a trailing "--" to mark the end of the body.
        write(out, "--" + BOUNDARY + "--\r\n");
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String text) {
        // Headers and text values are encoded as UTF-8, so non-ASCII names and values keep their
        // characters.
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        out.write(bytes, 0, bytes.length);
    }

    @Override
    Response<String> parse(NetworkResponse response) {
        // The body is always decoded as UTF-8, whatever charset the response declares.
        return Response.success(new String(response.data, StandardCharsets.UTF_8), HttpHeaderParser.parseCacheHeaders(response));
    }
}
