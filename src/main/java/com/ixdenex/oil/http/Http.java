/*
 * Sends POST or GET requests through one Volley queue to httpUrl plus a method path, and reports
 * each outcome to an OnHttpListener tagged with the caller's httpId. Most senders read alternating
 * key and value strings and send them either as form fields or as JSON text in one reqdata field.
 * They then judge success from the reply's code or status field; the Other and Normol variants
 * pass any reply through unchecked. Static helpers load images with Universal Image Loader and
 * filter repeated clicks using timing state shared by the whole process.
 */
package com.ixdenex.oil.http;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request.Method;
import com.android.volley.RequestQueue;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpClientStack;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.ixdenex.oil.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.client.CookieStore;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 封装了http请求上传
 */
public class Http {

    /**
     * 接口地址
     */
    public static String httpUrl = "http://www.oil-app.example";
    /**
     * 图片地址
     */
    public static String URLIMG = "/pdsyImg";

    /**
     * 回调函数
     */
    public interface OnHttpListener {
        /**
         * 当服务器有返回结果
         */
        void httpDone(int httpId, String result);

        /**
         * 当虽然连接上服务器但是服务器返回状态非成功
         */
        void dataError(int httpId, String msg);

        /**
         * 当服务器连接失败
         */
        void httpError(int httpId);
    }

    /**
     * One queue per Http instance. Every send method only builds a request and adds it here,
     * returning before any reply arrives; the listener runs later, on the main thread by Volley's
     * default delivery.
     */
    private RequestQueue mQueue;

    public Http(Context context) {

        mQueue = Volley.newRequestQueue(context);
    }

    /**
     * Gives the queue an Apache HttpClient with its own cookie store, so cookies a server sets are
     * sent again on later requests of this instance; a new instance starts with no cookies.
     */
    public Http(Context context, int h) {

        DefaultHttpClient httpclient = new DefaultHttpClient();
        CookieStore cookieStore = new BasicCookieStore();
        httpclient.setCookieStore(cookieStore);
        HttpStack httpStack = new HttpClientStack(httpclient);
        mQueue = Volley.newRequestQueue(context, httpStack);

    }

    /**
     * 清除缓存
     */
    public void clearCache() {
        mQueue.getCache().clear();
    }

    /**
     * Form-POSTs the pairs and calls exactly one callback: httpDone with the raw reply when code
     * is 1001, dataError with the code itself otherwise, and httpError when the reply is not JSON,
     * lacks code, or the request fails. A numeric 1001 also matches, because Android's getString
     * returns numbers as text.
     */
    public void onHttp(final int httpId, String method, final OnHttpListener onHttpListener, String... keysValues) {

        Listener<String> listener = new Listener<String>() {
            @Override
            public void onResponse(String s) {

                Log.w("Volley", s);

                try {
                    JSONObject jsonResult = new JSONObject(s);

                    String code = jsonResult.getString("code");

                    if (code.equals("1001")) {
                        onHttpListener.httpDone(httpId, s);
                    } else {
                        onHttpListener.dataError(httpId, jsonResult.getString("code"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    onHttpListener.httpError(httpId);

                }
            }
        };

        ErrorListener errorListener = new ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError ve) {
                onHttpListener.httpError(httpId);
            }
        };

        String key = null;
        boolean isKey = true;
        final Map<String, String> map = new HashMap<String, String>();
        // Even positions are keys and odd positions are values, so ("id","5","page","2") gives
        // {id=5, page=2}. A value after a null or empty key is dropped, a repeated key keeps its
        // last value, and a trailing key with no value is ignored.
        for (String string : keysValues) {
            if (isKey) {
                key = string;
            } else {
                if (!TextUtils.isEmpty(key)) {
                    map.put(key, string);
                }
            }
            // Flips between key and value on every element, so the pairing depends only on
            // position.
            if (!isKey) {
                isKey = true;
            } else {
                isKey = false;
            }
        }
        // Logs only the last key read, or null when no arguments were passed.
        Log.w("key", String.valueOf(key));
        // 只记录参数名，不记录参数值
        Log.w("map", map.keySet().toString());

        // getParams hands the map to Volley, which sends it as the form-encoded POST body; the map
        // is captured when the request is built.
        StringRequest stringRequest = new StringRequest(Method.POST, httpUrl + method, listener, errorListener) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return map;
            }
        };

        mQueue.add(stringRequest);
    }

    /**
     * Packs the pairs into one JSON object sent as the form field reqdata, so ("id","5") posts
     * reqdata={"id":"5"}, with every value as a JSON string. Code 1001 goes to httpDone, 1000 goes
     * to dataError with "1000", and any other code goes to dataError with the msg field; a missing
     * msg becomes httpError.
     */
    public void onHttpJson(final int httpId, String method, final OnHttpListener onHttpListener, String... keysValues) {

        Listener<String> listener = new Listener<String>() {
            @Override
            public void onResponse(String s) {
                Log.w("Volley", s);
                try {
                    JSONObject jsonResult = new JSONObject(s);
                    String code = jsonResult.getString("code");

                    if (code.equals("1001")) {
                        onHttpListener.httpDone(httpId, s);
                    } else if (code.equals("1000")) {
                        onHttpListener.dataError(httpId, jsonResult.getString("code"));
                    } else {
                        onHttpListener.dataError(httpId, jsonResult.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    onHttpListener.httpError(httpId);
                }
            }
        };

        ErrorListener errorListener = new ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError ve) {
                onHttpListener.httpError(httpId);
            }
        };
        String key = null;
        boolean isKey = true;
        final Map<String, String> map = new HashMap<String, String>();
        try {
            JSONObject jsonObject = new JSONObject();
            for (String string : keysValues) {
                if (isKey) {
                    key = string;
                } else {
                    if (!TextUtils.isEmpty(key)) {
                        jsonObject.put(key, string);
                    }
                }
                if (!isKey) {
                    isKey = true;
                } else {
                    isKey = false;
                }
            }
            map.put("reqdata", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        StringRequest stringRequest = new StringRequest(Method.POST, httpUrl + method, listener, errorListener) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return map;
            }
        };

        mQueue.add(stringRequest);
    }

    /**
     * Sends regionId as a JSON number inside the URL query rather than the body, and supplies no
     * params, so the POST carries no body fields. Success is code 1001; any other code reports the
     * msg field.
     */
    public void onHttpCitiesPost(final int httpId, String method,
                                 final OnHttpListener onHttpListener, int regionId) {
        Listener<String> listener = new Listener<String>() {
            @Override
            public void onResponse(String s) {
                try {
                    JSONObject jsonResult = new JSONObject(s);
                    String code = jsonResult.getString("code");
                    if (code.equals("1001")) {
                        onHttpListener.httpDone(httpId, s);
                    } else {
                        onHttpListener.dataError(httpId, jsonResult.getString("msg"));
                    }
                } catch (JSONException e) {

                    e.printStackTrace();
                    onHttpListener.httpError(httpId);
                }
            }
        };

        ErrorListener errorListener = new ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError ve) {
                onHttpListener.httpError(httpId);
            }
        };

        JSONObject jsonObject = new JSONObject();

        try {

            jsonObject.put("regionId", regionId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Uri.encode escapes the JSON, so regionId 12 gives ?reqdata=%7B%22regionId%22%3A12%7D
        // appended to httpUrl plus method.
        String url = httpUrl + method + "?reqdata=" + Uri.encode(jsonObject.toString());
        StringRequest stringRequest = new StringRequest(Method.POST, url, listener, errorListener) {};
        mQueue.add(stringRequest);
    }


    /**
     * Same query and reply handling as onHttpCitiesPost, but sent as a GET.
     */
    public void onHttpCities(final int httpId, String method, final OnHttpListener onHttpListener, int regionId) {
        Listener<String> listener = new Listener<String>() {
            @Override
            public void onResponse(String s) {
                try {
                    JSONObject jsonResult = new JSONObject(s);
                    String code = jsonResult.getString("code");
                    if (code.equals("1001")) {
                        onHttpListener.httpDone(httpId, s);
                    } else {
                        onHttpListener.dataError(httpId, jsonResult.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    onHttpListener.httpError(httpId);
                }
            }
        };

        ErrorListener errorListener = new ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError ve) {
                onHttpListener.httpError(httpId);
            }
        };

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("regionId", regionId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = httpUrl + method + "?reqdata=" + Uri.encode(jsonObject.toString());
        StringRequest stringRequest = new StringRequest(Method.GET, url, listener, errorListener) {
        };
        mQueue.add(stringRequest);
    }

    /**
     * Form-POSTs the pairs like onHttp but hands every reply, whatever its content, to httpDone;
     * dataError is never called, and httpError only follows a failed request.
     */
    public void onHttpOther(final int httpId, String method, final OnHttpListener onHttpListener, String... keysValues) {
        Listener<String> listener = new Listener<String>() {
            @Override
            public void onResponse(String s) {
                onHttpListener.httpDone(httpId, s);
            }
        };

        ErrorListener errorListener = new ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError ve) {
                onHttpListener.httpError(httpId);
            }
        };
        String key = null;
        boolean isKey = true;
        final Map<String, String> map = new HashMap<String, String>();
        for (String string : keysValues) {
            if (isKey) {
                key = string;
            } else {
                if (!TextUtils.isEmpty(key)) {
                    map.put(key, string);
                }
            }
            if (!isKey) {
                isKey = true;
            } else {
                isKey = false;
            }
        }

        StringRequest stringRequest = new StringRequest(Method.POST, httpUrl + method, listener, errorListener) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return map;
            }
        };

        mQueue.add(stringRequest);
    }

    /**
     * Sends the reqdata JSON field like onHttpJson but, like onHttpOther, passes every reply to
     * httpDone without reading code.
     */
    public void onHttpJsonNormol(final int httpId, String method, final OnHttpListener onHttpListener, String... keysValues) {

        Listener<String> listener = new Listener<String>() {
            @Override
            public void onResponse(String s) {
                onHttpListener.httpDone(httpId, s);
            }
        };

        ErrorListener errorListener = new ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError ve) {
                onHttpListener.httpError(httpId);
            }
        };
        String key = null;
        boolean isKey = true;
        final Map<String, String> map = new HashMap<String, String>();
        try {
            JSONObject jsonObject = new JSONObject();
            for (String string : keysValues) {
                if (isKey) {
                    key = string;
                } else {
                    if (!TextUtils.isEmpty(key)) {
                        jsonObject.put(key, string);
                    }
                }
                if (!isKey) {
                    isKey = true;
                } else {
                    isKey = false;
                }
            }
            map.put("reqdata", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        StringRequest stringRequest = new StringRequest(Method.POST, httpUrl + method, listener, errorListener) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return map;
            }
        };

        mQueue.add(stringRequest);
    }

    /**
     * Form-POSTs the pairs and judges success by the status field instead of code. Both fields
     * must exist even on success, because code is read first; otherwise httpError follows. For
     * example, {"code":"1002","status":"0"} gives dataError("0"), while code 1000 with status 0
     * reports msg.
     */
    public void onHttpStatus(final int httpId, String method, final OnHttpListener onHttpListener, String... keysValues) {

        Listener<String> listener = new Listener<String>() {
            @Override
            public void onResponse(String s) {
                try {
                    JSONObject jsonResult = new JSONObject(s);
                    String code = jsonResult.getString("code");
                    String status = jsonResult.getString("status");
                    if (status.equals("1")) {
                        onHttpListener.httpDone(httpId, s);
                    } else if (code.equals("1000")) {
                        onHttpListener.dataError(httpId, jsonResult.getString("msg"));
                    } else {
                        onHttpListener.dataError(httpId, jsonResult.getString("status"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    onHttpListener.httpError(httpId);
                }
            }
        };

        ErrorListener errorListener = new ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError ve) {
                onHttpListener.httpError(httpId);
            }
        };
        String key = null;
        boolean isKey = true;
        final Map<String, String> map = new HashMap<String, String>();
        for (String string : keysValues) {
            if (isKey) {
                key = string;
            } else {
                if (!TextUtils.isEmpty(key)) {
                    map.put(key, string);
                }
            }
            if (!isKey) {
                isKey = true;
            } else {
                isKey = false;
            }
        }

        StringRequest stringRequest = new StringRequest(Method.POST, httpUrl + method, listener, errorListener) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return map;
            }
        };

        mQueue.add(stringRequest);
    }

    /**
     * An empty or null uri calls onLoadingFailed at once with three null arguments, so the
     * listener must accept nulls. Otherwise the image is fetched into the disk cache only and
     * delivered to the listener, not to a view.
     */
    public static void loadImageL(Context mContext, String uri, ImageLoadingListener l) {
        if (TextUtils.isEmpty(uri)) {
            l.onLoadingFailed(null, null, null);
        } else {
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .cacheInMemory(false)// 设置下载的图片是否缓存在内存中
                    .cacheOnDisk(true)// 设置下载的图片是否缓存在SD卡中
                    .showImageOnFail(R.drawable.icon)// 设置图片加载/解码过程中错误时候显示的图片
                    .showImageOnLoading(R.drawable.icon)//设置图片在下载期间显示的图片
                    .bitmapConfig(Bitmap.Config.RGB_565)                     //设置图片的解码类型
                    .build();
            //全局初始化ImageLoader
            ImageLoaderConfiguration configuration = ImageLoaderConfiguration.createDefault(mContext);
            // The singleton is configured before every load, so it is ready whichever helper runs
            // first.
            ImageLoader.getInstance().init(configuration);
            //正式下载图片listener
            ImageLoader.getInstance().loadImage(uri, options, l);
        }
    }

    /**
     * An empty uri shows the icon drawable directly. Otherwise the icon shows while loading and on
     * failure, and these options keep no copy in memory or on disk.
     */
    public static void displayImage(Context mContext, String uri, ImageView img) {
        if (TextUtils.isEmpty(uri)) {
            img.setImageResource(R.drawable.icon);
        } else {
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .cacheInMemory(false)// 设置下载的图片是否缓存在内存中
                    .cacheOnDisk(false)// 设置下载的图片是否缓存在SD卡中
                    .showImageOnFail(R.drawable.icon)// 设置图片加载/解码过程中错误时候显示的图片
                    .showImageOnLoading(R.drawable.icon)//设置图片在下载期间显示的图片
                    .bitmapConfig(Bitmap.Config.RGB_565)                     //设置图片的解码类型
                    .build();
            //全局初始化ImageLoader
            ImageLoaderConfiguration configuration = ImageLoaderConfiguration.createDefault(mContext);
            ImageLoader.getInstance().init(configuration);
            ImageLoader.getInstance().displayImage(uri, img, options);
        }

    }


    /**
     * Static click state shared by every caller in the process; 0 means no accepted click yet, and
     * DIFF is the default window of 5000 ms.
     */
    private static long lastClickTime = 0;
    private static long DIFF = 5000;
    private static int lastButtonId = -1;

    /**
     * 判断两次点击的间隔，如果小于5秒，则认为是多次无效点击
     */
    public static boolean isFastDoubleClick() {
        // Passes -1, the same id lastButtonId starts with, so id-less calls are all treated as one
        // button; the lastClickTime check stops the very first call from being rejected.
        return isFastDoubleClick(-1, DIFF);
    }

    public static boolean isFastDoubleClick(int buttonId) {
        return isFastDoubleClick(buttonId, DIFF);
    }

    /**
     * Rejects only a repeat of the last accepted button within diff ms. Rejected clicks leave the
     * state unchanged, so the window runs from the last accepted click: button 7 at 1000 is
     * accepted, at 3000 is rejected (2000 < 5000), and at 6500 is accepted and stored. Any other
     * button id is accepted and replaces lastButtonId.
     */
    public static boolean isFastDoubleClick(int buttonId, long diff) {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        Log.v("xxxx", "lastButtonId = " + lastButtonId + "  buttonId = " + buttonId);
        if (lastButtonId == buttonId && lastClickTime > 0 && timeD < diff) {
            Log.v("isFastDoubleClick", "短时间内按钮多次触发");
            return true;
        }
        lastClickTime = time;
        lastButtonId = buttonId;
        return false;
    }
}
