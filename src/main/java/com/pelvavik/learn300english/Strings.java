/*
 * Wraps Android string resource ids in typed constants handed to StringsBase; the private
 * constructor means these static fields are the only instances.
 */
package com.pelvavik.learn300english;

import com.pelvavik.android.learntop300englishwords.R;
import com.pelvavik.engine.StringsBase;

public class Strings extends StringsBase {
	private Strings(int stringId){
		super(stringId);
	}
	
	public static final Strings app_name = new Strings(R.string.app_name);

	public static final Strings Help1 = new Strings(R.string.Help1); 
	public static final Strings Help2 = new Strings(R.string.Help2); 
	
	/**
	 * Each constant binds one resource id.
	 */
	public static final Strings RepeatingWordsWarning = new Strings(R.string.RepeatingWordsWarning);
}
