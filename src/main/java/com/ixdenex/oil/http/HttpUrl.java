/*
 * Holds the server endpoint paths, a server clock kept in memory, and an HmacMD5 helper that signs
 * text with a key and returns the signature as hex; the two paths ending in a question mark take a
 * query string appended directly.
 */
package com.ixdenex.oil.http;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 接口地址（拼接在Http.httpUrl之后）和服务器时间
 */
public class HttpUrl {

    /** 获取随机码，参数t */
    public static final String RANDOMCODE = "/validate/randomCode";
    /** 添加团队联系人 */
    public static final String MMEMBERADD = "/hhapp/mmemberAdd";
    /** 油类供需列表 */
    public static final String OILINDEXAJAX = "/supplyDemandForApp/oilIndexAjax?";
    /** 气类供需列表 */
    public static final String GASINDEXAJAX = "/supplyDemandForApp/gasIndexAjax?";
    /** 抢购列表 */
    public static final String PANICBUYINDEX = "/panicBuyForApp/panicBuyIndex";
    /** 抢购详情 */
    public static final String PANICBUYDETAIL = "/panicBuyForApp/panicBuyDetail";
    /** 抢购下单 */
    public static final String PANICBUYDO = "/panicBuyForApp/panicBuyDo";

    /**
     * Server clock in ms, taken from the "sysTime" of a reply and moved on by the countdown
     * timers; the device clock until a reply arrives.
     */
    private static long sysTime = System.currentTimeMillis();

    public static long getSysTime() {
        return sysTime;
    }

    public static void setSysTime(long time) {
        sysTime = time;
    }

    /**
     * 距离目标时间的秒数
     */
    public static long getSecondsUntil(long target, long now) {
        // Integer division truncates toward zero: 1999 ms left gives 1, 999 ms gives 0, and -1500
        // ms gives -1, so a target already past yields zero or a negative count.
        return (target - now) / 1000;
    }

    /**
     * 以key为密钥对text做HmacMD5签名，返回小写十六进制
     */
    public static String Md5(String key, String text) {
        try {
            byte[] keyBytes = key.getBytes("UTF-8");
            // A new Mac is created on every call, so calls share no signing state.
            Mac mac = Mac.getInstance("HmacMD5");
            // HMAC pads the key with zero bytes, so an empty key (no random code yet) signs like a
            // single zero byte, which SecretKeySpec accepts.
            mac.init(new SecretKeySpec(keyBytes.length == 0 ? new byte[1] : keyBytes, "HmacMD5"));
            StringBuilder sb = new StringBuilder();
            for (byte b : mac.doFinal(text.getBytes("UTF-8"))) {
                // Masking with 0xff turns a negative byte into 0 to 255, so each byte prints as
                // exactly two hex digits; the 16-byte HmacMD5 result gives 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // Checked errors, such as a missing algorithm or encoding, leave as unchecked
            // exceptions, so callers need no try block.
            throw new RuntimeException(e);
        }
    }
}
