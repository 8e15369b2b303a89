/*
 * Reads a local file whole into memory and returns it as single-line Base64 text. Its stream copy
 * helper is also used by UploadImageDialog to save picked pictures.
 */
package com.ixdenex.oil.utils;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件读取
 */
public class UriUtils {

    /**
     * 读取文件内容，返回Base64文本（不换行）；文件不存在或无法读取时返回""
     */
    public static String readStream(String path) {
        if (path == null) {
            return "";
        }
        InputStream in = null;
        try {
            in = new FileInputStream(path);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            // NO_WRAP leaves out the line breaks that Base64.DEFAULT inserts every 76 characters,
            // so the text fits in one request field.
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            // in stays null when the file could not be opened, and then there is nothing to close.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 把输入流全部写到输出流
     */
    public static void copy(InputStream in, OutputStream out) throws IOException {
        // Neither stream is closed here; the callers own both. Each pass writes only what was
        // read, at most 8192 bytes: a 20000-byte file may go out as 8192, 8192 and 3616.
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
    }
}
