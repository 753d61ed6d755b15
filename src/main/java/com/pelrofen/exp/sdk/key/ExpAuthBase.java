/*
 * Wraps authenticate so it repeats only until a call succeeds, keeping the code in static fields
 * shared by every subclass; release destroys the native engine and allows authenticating again.
 */
package com.pelrofen.exp.sdk.key;

import android.app.Application;

import com.pelrofen.nativelib.ExpScanner;

public abstract class ExpAuthBase extends AuthManager {
	
	private static boolean isInited = false;
	private static int resultCode = 0;
	
	public int initOnce(Application activity, String licenseKey){
		if(isInited == false){
			if(licenseKey == null) 
				return -1;
			resultCode = super.authenticate(activity, licenseKey);
			if(resultCode == 0)
				isInited = true;
		}
		return resultCode;
	}
	
	public void release(){
		ExpScanner.Destroy();
        isInited = false;
    }
	
	
}
