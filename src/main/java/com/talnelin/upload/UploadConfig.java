/*
 * Shared upload settings that turn an UploadInfo into the callback variables sent with each object
 * upload. buildVars fills x:-prefixed keys that match placeholders in callbackTemplate,
 * substitutes defaults for missing values, and asks the subclass through resolveAuthKey for the
 * image source. encodeVars flattens such a map into one string for logging.
 */
package com.talnelin.upload;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class UploadConfig {
	/**
	 * Each ${x:name} placeholder matches a key written by buildVars; the placeholders without the
	 * x: prefix are not set here.
	 */
	protected String callbackTemplate() {
		return "{\"bucket\":${bucket},\"object\":${object},\"mimeType\":${mimeType},\"size\":${size},\"etag\":${etag},\"waybillNo\":${x:waybillNo},\"expressName\":${x:expressName},\"opOrgCode\":${x:opOrgCode},\"stationCode\":${x:stationCode},\"opCode\":${x:opCode},\"snNumber\":${x:snNumber},\"imgSource\":${x:imgSource},\"operateTimeStamp\":${x:operateTimeStamp}}";
	}
	private String snNumber;
    public abstract String resolveAuthKey(String authOpCode);
    
    /**
     * Joins entries as key:value, each followed by a comma, in the map's iteration order; {a=1}
     * gives "a:1," and an empty map gives an empty string.
     */
    public String encodeVars(Map<String, String> callbackVars) {
		Iterator<Map.Entry<String, String>> iterator = callbackVars.entrySet().iterator();
		StringBuilder sb = new StringBuilder();

		while (iterator.hasNext()) {
			Map.Entry<String, String> e = iterator.next();
			String key = e.getKey();
			String value = e.getValue();
			sb.append(key).append(":").append(value).append(",");
		}
		return sb.toString();
	}

	public HashMap<String, String> buildVars(UploadInfo uploadContent) {
		final HashMap<String, String> ret = new HashMap<>();
		ret.put("x:waybillNo", uploadContent.getWaybillNo());
		ret.put("x:stationCode",uploadContent.getStationCode());
		String logisticsCode=uploadContent.getLogisticsCode();

		// A null logistics code or the code BLC00001 is sent as an empty express name.
		if("BLC00001".equals(logisticsCode) || logisticsCode==null){
			logisticsCode="";
		}
		ret.put("x:expressName", logisticsCode);
		ret.put("x:opOrgCode", uploadContent.getOrgCode());
		ret.put("x:opCode", uploadContent.getUploadOpCode());
		String usedSnNumber=snNumber;
		// A null or empty serial number falls back to DEFAULT.
		if(TextUtils.isEmpty(usedSnNumber)){
			usedSnNumber="DEFAULT";
		}
		ret.put("x:snNumber", usedSnNumber);

		String imgSource=resolveAuthKey(uploadContent.getAuthOpCode());
		if(imgSource==null){
			imgSource="";
		}
		ret.put("x:imgSource",imgSource);
		// When time is null or empty the key is left out, so the map has no operateTimeStamp
		// entry.
		if(!TextUtils.isEmpty(uploadContent.getTime())){
			ret.put("x:operateTimeStamp", uploadContent.getTime());
		}
		return ret;
	}
	public void setSnNumber(String snNumber) {
		this.snNumber = snNumber;
	}
}
