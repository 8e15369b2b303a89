/*
 * Persists one UserText in the "ThumbLock" preferences by Java-serializing it and storing the
 * Base64 text under "product". getProduct reverses this and clear wipes the whole file. The static
 * mSharedPreferences and editor are reassigned on every call, so they only point at the file most
 * recently opened.
 */
package com.ixdenex.oil.activity.login;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

//保存本地
public class loginSave {
	public static SharedPreferences mSharedPreferences;
	public static Editor editor;

	public static void saveProduct(final UserText product,Context mContext) {

		mSharedPreferences = mContext.getSharedPreferences("ThumbLock",
				Activity.MODE_PRIVATE);
		editor = mSharedPreferences.edit();

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try {
			ObjectOutputStream oos = new ObjectOutputStream(baos);
			// UserText must be Serializable, otherwise writeObject throws an IOException and the
			// catch skips the save entirely.
			oos.writeObject(product);

			String temp = new String(Base64.encode(baos.toByteArray(),
					Base64.DEFAULT)); 
			Log.i("AAA存储", temp);
			
			editor.putString("product", temp);
			Log.i("保存的数据：", product .toString());
			editor.commit();

		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public  static void clear(Context mContext){
		mSharedPreferences = mContext.getSharedPreferences("ThumbLock",
				Activity.MODE_PRIVATE);
		mSharedPreferences.edit().clear().commit();
	}

	public static UserText getProduct(Context mContext) {
		 mSharedPreferences = mContext.getSharedPreferences("ThumbLock",
				 Activity.MODE_PRIVATE);
		String temp = mSharedPreferences.getString("product", "");
		 UserText product = null ;
		// With nothing stored, a fresh UserText from init() is returned rather than null.
		if (TextUtils. isEmpty(temp)) {
			Log. i("temp", "空" );
			 product = new UserText().init();
		} else {
			ByteArrayInputStream bais = new ByteArrayInputStream(
					Base64. decode(temp .getBytes(), Base64.DEFAULT)) ;
			try {
				ObjectInputStream ois = new ObjectInputStream( bais);
				// If decoding or reading fails, the exceptions are only logged and product stays
				// null, so callers receive null.
				product =(UserText)ois .readObject();

			} catch (IOException e) {
				Log. i("AAA读取1", e.toString());
			} catch (ClassNotFoundException e) {
				Log. i("AAA读取2", e.toString());
			}

		}
		return product;

	}
}
