/*
 * Collects the parameters, file parts and headers for one request and turns them into OkHttp
 * objects. Callers chain putParams, putFile and putHeader, then read getParams (for a query
 * string), getHeaders and getRequestBody. getRequestBody picks one body kind in a fixed order:
 * JSON when the JSON flag is set, then a body handed in through setRequestBody, then multipart
 * when any file was added, otherwise a form body. Common parameters and headers from HttpConfig
 * are merged in on each read rather than stored here. They go into getParams, getHeaders and every
 * body built from the maps, but not into preset JSON text or a body given through setRequestBody.
 */
package com.dorvilin.base.net;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.dorvilin.base.utils.LogUtils;
import com.dorvilin.base.utils.StringUtils;

import java.io.File;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map.Entry;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpRequestParams {

    /**
     * Form fields keyed by name; a second put with the same key replaces the earlier Part. Null
     * until the first accepted put.
     */
    private ArrayMap<String, Part> mParams;
    /**
     * File parts in insertion order; unlike mParams, several parts may share one key, which is how
     * putFiles sends many files under one name.
     */
    private ArrayList<Part> mFiles;
    /**
     * Per-request headers; putHeader only ever stores non-empty values.
     */
    private ArrayMap<String, String> mHeaders;

    /**
     * When true, getRequestBody sends JSON and ignores both added files and any preset body.
     */
    private boolean applicationJson;
    /**
     * Raw JSON text; when non-null it replaces the map-built JSON object entirely, including
     * common params.
     */
    private String jsonParams;

    /**
     * Caller-supplied body, used only while the JSON flag is off; it then takes priority over
     * files.
     */
    private RequestBody requestBody;

    /**
     * Only read back through isUrlEncoder; Utils.getFullUrl takes such a flag to percent-encode
     * query keys and values.
     */
    private boolean urlEncoder;


    public HttpRequestParams() {

    }

    /**
     * Builds a fresh list on each call: own params first in map order, then HttpConfig's common
     * params appended without de-duplication. A common param with the same key as an own one
     * therefore appears twice. With no own params, the common ones are still returned.
     */
    public List<Part> getParams() {
        List<Part> result = new ArrayList<>();
        if (mParams != null && !mParams.isEmpty()) {
            for (Entry<String, Part> stringPartEntry : mParams.entrySet()) {
                result.add(stringPartEntry.getValue());
            }
        }
        List<Part> commonParams = HttpConfig.get().getCommonParams();
        if (commonParams != null && !commonParams.isEmpty()) {
            result.addAll(commonParams);
        }
        return result;
    }

    public HttpRequestParams putParams(String key, long value) {
        return putParams(key, String.valueOf(value));
    }

    public HttpRequestParams putParams(String key, int value) {
        return putParams(key, String.valueOf(value));
    }

    /**
     * Uses the default-locale NumberFormat with grouping off, so 1234567.5 becomes "1234567.5"
     * rather than "1,234,567.5". The default format keeps at most three fraction digits (0.12345
     * becomes "0.123"), and the decimal separator follows the device locale.
     */
    public HttpRequestParams putParams(String key, double value) {
        NumberFormat format = NumberFormat.getInstance();
        format.setGroupingUsed(false);
        return putParams(key, format.format(value));
    }

    public HttpRequestParams putParams(String key, boolean value) {
        return putParams(key, String.valueOf(value));
    }

    /**
     * An empty key or a null value is dropped silently; an empty string value is kept. Returns
     * this so calls can be chained.
     */
    public HttpRequestParams putParams(String key, String value) {
        if (!TextUtils.isEmpty(key) && value != null) {
            if (mParams == null) {
                mParams = new ArrayMap<>();
            }
            mParams.put(key, new Part(key, value));
        }
        return this;
    }

    /**
     * Removing a key that was never added, or before any put, does nothing.
     */
    public HttpRequestParams removeParams(String key) {
        if (mParams != null && mParams.containsKey(key)) {
            mParams.remove(key);
        }
        return this;
    }

    /**
     * A path that is empty, or does not point at an existing non-empty regular file, is dropped
     * without error.
     */
    public HttpRequestParams putFile(String key, String path) {
        if (StringUtils.isNotEmpty(path)) {
            File file = new File(path);
            if (Utils.checkFile(file)) {
                putFile(key, file);
            }
        }
        return this;
    }

    /**
     * Chooses the media type from the extension, ignoring case: "a.PNG" gets the PNG type, "b.jpg"
     * the JPEG type, and anything else (including "c.jpeg") is added with a null media type. The
     * stricter regular-file check happens later in putFile(String, FileWrapper).
     */
    public HttpRequestParams putFile(String key, File file) {
        if (file != null && file.exists() && file.length() != 0) {
            boolean isPng = Utils.isFileType(file, "png");
            if (isPng) {
                putFile(key, file, ContentType.PNG.getContentType());
                return this;
            }
            boolean isJPG = Utils.isFileType(file, "jpg");
            if (isJPG) {
                putFile(key, file, ContentType.JPEG.getContentType());
                return this;
            }
            if (!isPng && !isJPG) {
                putFile(key, new FileWrapper(file, null));
            }
        }
        return this;
    }

    /**
     * Rebuilds the list, keeping each part whose key differs, so every file stored under that key
     * is removed at once.
     */
    public HttpRequestParams removeFile(String key) {
        if (mFiles != null && !mFiles.isEmpty()) {
            ArrayList<Part> parts = new ArrayList<>();
            for (Part part : mFiles) {
                if (!StringUtils.isEquals(part.getKey(), key)) {
                    parts.add(part);
                }
            }
            mFiles.clear();
            mFiles.addAll(parts);
        }
        return this;
    }

    /**
     * Final gate for all the file overloads: an empty key, a null wrapper or a file failing
     * Utils.checkFile is skipped. Parts are only appended, never replaced.
     */
    private HttpRequestParams putFile(String key, FileWrapper wrapper) {
        if (!TextUtils.isEmpty(key) && wrapper != null && Utils.checkFile(wrapper.getFile())) {
            if (mFiles == null) {
                mFiles = new ArrayList<>();
            }
            mFiles.add(new Part(key, wrapper));
        }
        return this;
    }


    /**
     * If parsing the media type throws, the exception is only logged and the file is still added
     * with a null type.
     */
    public HttpRequestParams putFile(String key, File file, String mediaType) {
        if (Utils.checkFile(file)) {
            MediaType tempType = null;
            try {
                tempType = MediaType.parse(mediaType);
            } catch (Exception e) {
                Utils.eLog(e);
            }
            putFile(key, new FileWrapper(file, tempType));
        }
        return this;

    }

    /**
     * Every file goes under the same key, each given its own media type by putFile(String, File).
     */
    public HttpRequestParams putFiles(String key, List<File> files) {
        if (files != null) {
            for (File file : files) {
                if (Utils.checkFile(file)) {
                    putFile(key, file);
                }
            }
        }
        return this;
    }

    /**
     * Skips everything when the key is empty or the list is null or empty; each path then goes
     * through the single-path checks.
     */
    public HttpRequestParams putFile(String key, List<String> paths) {
        if ((StringUtils.isNotEmpty(key)) && paths != null && !paths.isEmpty()) {
            for (String path : paths) {
                putFile(key, path);
            }
        }
        return this;
    }

    public HttpRequestParams putHeader(String key, int value) {
        return putHeader(key, String.valueOf(value));
    }

    /**
     * Same grouping-free, locale-dependent formatting as putParams(String, double).
     */
    public HttpRequestParams putHeader(String key, double value) {
        NumberFormat format = NumberFormat.getInstance();
        format.setGroupingUsed(false);
        return putHeader(key, format.format(value));
    }

    public HttpRequestParams removeHeader(String key) {
        if (mHeaders != null && mHeaders.containsKey(key)) {
            mHeaders.remove(key);
        }
        return this;
    }

    /**
     * An empty key is ignored, and so is an empty or null value, even though the map is created
     * first. putHeader("X", "") therefore leaves an existing "X" in place; removeHeader is the way
     * to drop it.
     */
    public HttpRequestParams putHeader(String key, String value) {
        if (!TextUtils.isEmpty(key)) {
            if (mHeaders == null) {
                mHeaders = new ArrayMap<>();
            }
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                mHeaders.put(key, value);
            }
        }
        return this;
    }

    /**
     * Always starts with a "charset: UTF-8" header, then own headers, then common headers.
     * Headers.Builder.add appends rather than replaces, so a name set both here and in the common
     * headers is sent twice. For each distinct common header name, only the value returned by
     * get(name) is copied.
     */
    public Headers getHeaders() {
        Headers.Builder headers = new Headers.Builder();
        headers.add("charset", "UTF-8");
        if (mHeaders != null) {
            for (Entry<String, String> stringStringEntry : mHeaders.entrySet()) {
                if (TextUtils.isEmpty(stringStringEntry.getValue())) {
                    headers.add(stringStringEntry.getKey());
                } else {
                    headers.add(stringStringEntry.getKey(), stringStringEntry.getValue());
                }
            }
        }
        Headers commonHeaders = HttpConfig.get().getCommonHeaders();
        if (commonHeaders != null) {
            for (String name : commonHeaders.names()) {
                headers.add(name, commonHeaders.get(name));
            }
        }
        return headers.build();
    }

    public HttpRequestParams urlEncoder() {
        urlEncoder = true;
        return this;
    }

    public boolean isUrlEncoder() {
        return urlEncoder;
    }

    /**
     * Turns JSON mode on; the body is then built from the params maps unless setJsonParams
     * supplied text.
     */
    public HttpRequestParams isApplicationJson() {
        applicationJson = true;
        return this;
    }

    /**
     * Also turns JSON mode on; passing null keeps JSON mode but falls back to building the object
     * from the maps.
     */
    public HttpRequestParams setJsonParams(String jsonParams) {
        applicationJson = true;
        this.jsonParams = jsonParams;
        return this;
    }

    /**
     * A null argument keeps any earlier body instead of clearing it.
     */
    public HttpRequestParams setRequestBody(RequestBody requestBody) {
        if (requestBody != null) {
            this.requestBody = requestBody;
        }
        return this;
    }

    /**
     * Adds common params first, then own params; files are never included here. With no params at
     * all, the result is an empty form body.
     */
    private RequestBody createFormBody() {
        FormBody.Builder fromRequestBody = new FormBody.Builder();
        List<Part> commonParams = HttpConfig.get().getCommonParams();
        if (commonParams != null) {
            for (Part commonParam : commonParams) {
                fromRequestBody.add(commonParam.getKey(), commonParam.getValue());
            }
        }
        if (mParams != null && !mParams.isEmpty()) {
            for (Entry<String, Part> entry : mParams.entrySet()) {
                fromRequestBody.add(entry.getKey(), entry.getValue().getValue());
            }
        }
        return fromRequestBody.build();
    }

    /**
     * Only reached when mFiles is non-empty; text fields go in first (common, then own), followed
     * by each file part.
     */
    private RequestBody createFileReqeustBody() {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        List<Part> commonParams = HttpConfig.get().getCommonParams();
        if (commonParams != null) {
            for (Part commonParam : commonParams) {
                builder.addFormDataPart(commonParam.getKey(), commonParam.getValue());
            }
        }
        if (mParams != null && !mParams.isEmpty()) {
            for (Entry<String, Part> entry : mParams.entrySet()) {
                builder.addFormDataPart(entry.getKey(), entry.getValue().getValue());
            }
        }
        if (mFiles != null && !mFiles.isEmpty()) {
            for (Part entry : mFiles) {
                FileWrapper fileWrapper = entry.getFileWrapper();
                if (fileWrapper != null) {
                    // Each file part is named by its key and carries the wrapper's file name and
                    // media type. The file is read when the body is written, so it must still
                    // exist at send time.
                    builder.addFormDataPart(entry.getKey(), fileWrapper.getFileName(), RequestBody.create(fileWrapper.getMediaType(), fileWrapper.getFile()));
                }
            }
        }
        return builder.build();
    }

    /**
     * Without preset text, builds a JSONObject from the common params and then the own params.
     * Because JSONObject.put replaces, an own param overrides a common one with the same key,
     * unlike in getParams. Every value goes in as a string, so putParams("n", 5) yields {"n":"5"}.
     * With preset text, the text is parsed and re-serialised; invalid JSON is logged and an empty
     * body is sent.
     */
    private RequestBody createJsonRequestBody() {
        String json;
        if (jsonParams == null) {
            JSONObject jsonObject = new JSONObject();
            List<Part> commonParams = HttpConfig.get().getCommonParams();
            if (commonParams != null) {
                for (Part commonParam : commonParams) {
                    try {
                        jsonObject.put(commonParam.getKey(), commonParam.getValue());
                    } catch (JSONException e) {
                        Utils.eLog(e);
                    }
                }
            }
            if (mParams != null && !mParams.isEmpty()) {
                for (Entry<String, Part> entry : mParams.entrySet()) {
                    try {
                        jsonObject.put(entry.getKey(), entry.getValue().getValue());
                    } catch (JSONException e) {
                        Utils.eLog(e);
                    }
                }
            }
            json = jsonObject.toString();

            // The assembled object is logged only in debug mode; the preset-text branch is not
            // logged.
            if (HttpConfig.get().isDebug()) {
                LogUtils.json("OkHttpResult", jsonObject.toString());
            }

        } else {

            try {
                JSONObject jsonObject = new JSONObject(jsonParams);
                json = jsonObject.toString();
            } catch (JSONException e) {
                json = "";
                Utils.eLog(e);
            }
        }

        return RequestBody.create(MediaType.parse(ContentType.JSON.getContentType()), json);
    }

    /**
     * The order of checks decides the body: the JSON flag wins even over setRequestBody and files,
     * a preset body wins over files, and any file forces multipart. Every branch yields a body, so
     * this never returns null.
     */
    public RequestBody getRequestBody() {

        RequestBody requestBody = null;

        if (applicationJson) {
            requestBody = createJsonRequestBody();
        } else if (this.requestBody != null) {
            requestBody = this.requestBody;
        } else if (mFiles != null && !mFiles.isEmpty()) {
            requestBody = createFileReqeustBody();
        } else {
            requestBody = createFormBody();
        }

        return requestBody;
    }

    /**
     * Produces a debug dump of own headers, file paths and own params, each under its own label
     * and left out when empty; common params and headers from HttpConfig are not shown.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();

        if (mHeaders != null && !mHeaders.isEmpty()) {
            builder.append("请求Header");
            builder.append("\n");
            for (Entry<String, String> entry : mHeaders.entrySet()) {
                builder.append(String.format("%s = %s", entry.getKey(), entry.getValue()));
                builder.append("\n");
            }
        }

        if (mFiles != null && !mFiles.isEmpty()) {
            builder.append("上传文件列表");
            builder.append("\n");
            for (Part file : mFiles) {
                builder.append(file.getFileWrapper().getFile());
                builder.append("\n");
            }
        }

        if (mParams != null && !mParams.isEmpty()) {

            builder.append("请求参数");
            builder.append("\n");

            for (Entry<String, Part> entry : mParams.entrySet()) {
                builder.append(String.format("%s = %s", entry.getKey(), entry.getValue().getValue()));
                builder.append("\n");
            }
        }


        return builder.toString();
    }
}
