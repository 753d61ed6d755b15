/*
 * Builds a support report on the host app and the last init result, and writes it to
 * ScanLog/ScanLog.txt under external storage. buildReport collects the package name and an MD5 hex
 * of the first signing certificate, via getPackageSignature, md5Hex and toHex. It adds the app
 * key, an expiry date for long keys, and the static initCode and webResponse as they stand at call
 * time. writeLog overwrites the file, so only the newest report remains.
 */
package com.pelrofen.exp.sdk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Environment;
import android.text.TextUtils;

import com.pelrofen.exp.sdk.key.AuthManager;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.Calendar;

/**
 * 侦错日志类，用于把一些重要信息写入日志文件，方便维护人员集中查看处理
 *
 */
public class DebugLog {

	public static String getDate() {
		Calendar cal = Calendar.getInstance();
		int year = cal.get(Calendar.YEAR);
		// Calendar.MONTH counts from 0, hence +1; month and day are not zero-padded.
		int month = cal.get(Calendar.MONTH) + 1;
		int day = cal.get(Calendar.DATE);
		return (new StringBuilder(String.valueOf(year))).append("-").append(String.valueOf(month)).append("-")
				.append(String.valueOf(day)).toString();
	}

	/**
	 * Codes -3/103, -2/102 and -1/101 share messages; any unlisted code, including -100, gives
	 * null.
	 */
	public static String getInitMessage(int initCode) {
		String message=null;
		switch (initCode) {
		case 0:
			message= "初始化成功";
			break;
		case -3:
		case 103:
			message="超过时间限制";
			break;
		case -1:
			message="AppKEY错误";
			break;
		case 104:
			message="达到设备限制";
			break;
		case 201:
			message="签名有误";
			break;
		case -2:
		case 102:
			message="包名有误";
			break;
		case 203:
			message="服务器错误";
			break;
		case 204:
			message="网络错误";
			break;
		case 202:
			message="其他错误";
			break;
		case 205:
			message="包名/签名错误";
			break;
		case 101:
			message="AppKEY错误";
			break;
		}
		return message;
	
	}

	/**
	 * -100 means no code recorded, so buildReport omits the code and message lines.
	 */
	public static int initCode = -100;
	public static String webResponse="";//用户初始化时，服务器的回应信息
	public static String buildReport(Context context, String appkey) {
		StringBuffer sb = new StringBuffer();
		// app info
		String packageName = context.getPackageName();
		String signature = getPackageSignature(context, packageName);
		sb.append("请将下面日志发送给示例公司技术支持：");
		sb.append(packageName == null ? "" : "Pkg:" + packageName + "\n");
		sb.append(signature == null ? "" : "Sig:" + signature + "\n");
		sb.append("Appkey:" + appkey + "\n");
		// Only keys of 26 or more characters get an expiry line.
		if(appkey.length()>= 26){
		  sb.append("ExpireDate:" + AuthManager.parseVersionDate(appkey) + "\n");
		}
		if(!TextUtils.isEmpty(webResponse)){
			sb.append("web response:" + webResponse + "\n");	
		}
		if(initCode!=-100){
			sb.append("init code:" + initCode + "\n");
			sb.append("init msg:" + getInitMessage(initCode) + "\n");
		} 
			// A failed write is ignored and the report is still returned.
			try {
				writeLog(sb.toString());
			} catch (IOException e) {
			}
		return sb.toString();
	}

    /**
     * 返回16进制字符串
     * 
     * @param data 二进制数组
     * @return String
     */
    private static String toHex(byte[] data) {
        char hexDigits[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8',
                '9', 'A', 'B', 'C', 'D', 'E', 'F' };
        StringBuilder r = new StringBuilder();
        for (byte b : data) {
            // The shift sign-extends the byte, so the mask keeps one nibble: byte -1 (0xFF) gives
            // "FF".
            r.append(hexDigits[(b >> 4) & 0x0F]);
            r.append(hexDigits[b & 0x0F]);
        }
        return r.toString();
    }

	public final static String logDir = Environment.getExternalStorageDirectory() + "/ScanLog/";

	public static void writeLog(String log) throws IOException {
		File dir = new File(logDir);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		File file = new File(logDir + "ScanLog" + ".txt");
		if (!file.exists()) {
			file.createNewFile();
		}
		FileWriter filerWriter = null;
		log = "时间:" + getDate() + "---error:" + log;
		try {

			// false opens the file in overwrite mode. Errors here are only printed, while errors
			// from createNewFile or close reach the caller.
			filerWriter = new FileWriter(file, false);
			filerWriter.write(log + "\r\n");

		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (filerWriter != null) {
				filerWriter.close();
			}

		}
	}

    private static String getPackageSignature(Context context,
            String PKG) {
        String signature = null;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(PKG,
                    PackageManager.GET_SIGNATURES);
            Signature[] signatures = pi.signatures;
            // Any exception, such as an unknown package, gives null, and buildReport then omits
            // the Sig line.
            if (signatures.length != 0) {
                signature = md5Hex(signatures[0].toByteArray());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return signature;
    }

    /**
     * 计算二进制数据的MD5值
     * 
     * @param binaryData 二进制数组
     * @return String
     */
    private static String md5Hex(byte[] binaryData) {
        try {
            java.security.MessageDigest alg = java.security.MessageDigest
                    .getInstance("MD5");
            alg.update(binaryData, 0, binaryData.length);
            String r = toHex(alg.digest());
            return r;
        } catch (Exception e) {
            return null;
        }
    }

    
	
}
