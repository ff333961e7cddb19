/*
 * Saves a UserData object as a JSON string in the host's local storage, keyed by uid, and
 * getUserData parses that string back into UserData.
 */
package com.pelvavik.learn300english;

import com.pelvavik.engine.JsonConverter;
import com.pelvavik.engine.uHost;

public class PrivateStore {
	public static void setUserData(uHost host, String uid, UserData input) {
		host.localStorage_setStringItem(uid, JsonConverter.ToString(input));
	}
	
	public static UserData getUserData(uHost host, String uid) {
		return JsonConverter.FromString(UserData.class, host.localStorage_getStringItem(uid));
	}
}
