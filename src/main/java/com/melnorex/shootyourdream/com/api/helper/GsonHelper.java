/*
 * Wraps Gson deserialization so callers get null instead of an exception when input does not fit
 * the target type. It handles single objects and lists, from either a JSON string or an
 * already-parsed JsonElement. Each call builds a fresh Gson, so nothing is shared between calls.
 */
package com.melnorex.shootyourdream.com.api.helper;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class GsonHelper {
	private GsonHelper()
	{
		//Do nothing
	}

	/**
	 * A JSON null input also yields null, so callers cannot tell it apart from a parse failure.
	 */
	public static <T> T parse(Class<T> clazz, JsonElement input) {
		T result = null;
		try {
			Gson gson = new Gson();
			result = gson.fromJson(input, clazz);
		} catch (Exception e) {
			// unparsable input yields null
		}
		return result;
	}

	public static <T> T parse(Class<T> clazz, String input) {
		T result = null;
		try {
			Gson gson = new Gson();
			result = gson.fromJson(input, clazz);
		} catch (Exception e) {
			// unparsable input yields null
		}
		return result;
	}

	/**
	 * The element type comes only from the Type argument, such as a TypeToken for ArrayList of
	 * String; T is inferred at the call site and is not checked against it.
	 */
	public static <T> ArrayList<T> parseAsList(Type type, String input) {
		ArrayList<T> result = null;
		try {
			Gson gson = new Gson();
			result = gson.fromJson(input, type);
		} catch (Exception e) {
			// unparsable input yields null
		}
		return result;
	}

	/**
	 * Unlike the other three methods, a failure here is printed and logged under the GSON tag
	 * before null is returned.
	 */
	public static <T> ArrayList<T> parseAsList(Type type, JsonElement input) {
		ArrayList<T> result = null;
		try {
			Gson gson = new Gson();
			result = gson.fromJson(input, type);
		} catch (Exception e) {
			e.printStackTrace();
			Log.w("GSON", e.getMessage());
		}
		return result;
	}

}
