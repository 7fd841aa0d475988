/*
 * Stores strings and Serializable objects as one file per key under the app's cache directory. A
 * read returns null when the file is missing or cannot be read or deserialized. A write logs
 * errors instead of throwing.
 */
package com.lanbeza.common.utils;

import android.content.Context;

import com.lanbeza.common.log.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 简单的键值缓存，每个键一个文件，存放在应用缓存目录下
 */
public class ACache {
	private final File cacheDir;

	private ACache(File cacheDir) {
		this.cacheDir = cacheDir;
		cacheDir.mkdirs();
	}

	public static ACache get(Context ctx) {
		// Each call builds a new instance on the same directory; mkdirs does nothing when the
		// directory already exists.
		return new ACache(new File(ctx.getCacheDir(), "ACache"));
	}

	private File file(String key) {
		// The file name is the key's hashCode in decimal, so keys with equal hashes share a file;
		// for example, "Aa" and "BB" both map to 2112.
		return new File(cacheDir, String.valueOf(key.hashCode()));
	}

	public synchronized void put(String key, String value) {
		try {
			FileOutputStream out = new FileOutputStream(file(key));
			out.write(value.getBytes("UTF-8"));
			out.close();
		} catch (Exception e) {
			Logger.error("ACache put " + key, e);
		}
	}

	/**
	 * Read the value back with the getter that matches the put overload used; getAsObject on a
	 * value saved as text fails and returns null.
	 */
	public synchronized void put(String key, Serializable value) {
		try {
			ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)));
			out.writeObject(value);
			out.close();
		} catch (Exception e) {
			Logger.error("ACache put " + key, e);
		}
	}

	public synchronized String getAsString(String key) {
		File f = file(key);
		if (!f.exists()) {
			return null;
		}
		try {
			FileInputStream in = new FileInputStream(f);
			byte[] data = new byte[(int) f.length()];
			int n = 0;
			// Loops because read may return fewer bytes than requested; stops early at end of
			// stream.
			while (n < data.length) {
				int r = in.read(data, n, data.length - n);
				if (r < 0) break;
				n += r;
			}
			in.close();
			return new String(data, 0, n, "UTF-8");
		} catch (Exception e) {
			Logger.error("ACache get " + key, e);
			return null;
		}
	}

	public synchronized Object getAsObject(String key) {
		File f = file(key);
		if (!f.exists()) {
			return null;
		}
		try {
			ObjectInputStream in = new ObjectInputStream(new FileInputStream(f));
			Object o = in.readObject();
			in.close();
			return o;
		} catch (Exception e) {
			Logger.error("ACache get " + key, e);
			return null;
		}
	}

	public synchronized boolean remove(String key) {
		return file(key).delete();
	}
}
