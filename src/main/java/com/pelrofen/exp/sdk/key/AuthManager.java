/*
 * Authorizes the SDK for the host app and starts its native engine. authenticate gathers the
 * package name, the signing-certificate digest and a stored device id, then picks one of two paths
 * by where the last '-' sits in the license key. A long key starts the engine directly and may
 * then report usage or check a cached server reply. A short key is checked against the server, and
 * the returned secret starts the engine. Server replies are JSON with error, secret and deadLine,
 * cached in SharedPreferences and refreshed on background threads; prefs must be set before
 * getDeviceId2 runs, which authenticate ensures.
 */
package com.pelrofen.exp.sdk.key;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.pelrofen.exp.sdk.DebugLog;
import com.pelrofen.nativelib.ExpScanner;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

/**
 * 向服务器发送验证请求，判断是否有authorization
 * 发送app_id、device_id和app_key，接收error、secret和deadLine
 */

@SuppressLint("NewApi")
public class AuthManager {

    /**
     * Key given to authenticate; the position of its last '-' picks the path, and on the long path
     * it also supplies the report type digit and the channel suffix.
     */
    String licenseKey;
    String packageName;
    /**
     * Store named IDCardScanSDK, assigned by authenticate; getDeviceId2 and checkInstallTime
     * dereference it, so calling them before authenticate throws NullPointerException.
     */
    SharedPreferences prefs;
    /**
     * Upper-case hex digest of the first signing certificate, or null if it could not be read;
     * server secrets are compared against it.
     */
    String signatureHash;
    /**
     * Secret from the most recent reply, written before that reply is judged, so it is set even
     * when the reply carries an error; the short-key path passes it to initEngine.
     */
    private String secret = "";
    /**
     * Value returned by getDeviceId2 during authenticate; reportInfo sends it URL-encoded.
     */
    String deviceId;
    /**
     * Any non-zero value, including -1 from a failed parse, makes authenticate consult the cached
     * reply.
     */
    int reportType = 0; // 授权类型，取自授权码：1-上报使用次数，2-试用期后上报
    /**
     * Static, so the suffix from the most recent long key is shared by every instance and read by
     * reportInfo.
     */
    static String channelCode = "";

    private String cipherKey = "";

    /**
     * Shifts letters by 13 within their own case and leaves other characters unchanged, so
     * applying it twice restores the input; 'a' becomes 'n', and 'N' reaches A+13, fails the
     * lower-half test and becomes 'A'.
     */
    static char rot13(char ch) {
        int baseA = (ch >= 'a' && ch <= 'z') ? 'a' : 'A';
        if ((ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z')) {
            ch = (ch >= baseA && ch < baseA + 13 ? (char) (ch + 13)
                    : (char) (ch - 13));
        }
        return ch;
    }

    /**
     * A cached AUTHINFO reply is judged by handleAuthResponse; with no cache a fetch starts on
     * another thread and 0 is returned immediately, so a first run succeeds before the server has
     * answered.
     */
    private int checkLocalAuth(Context context, String signatureHash2,
                               SharedPreferences prefs) {
        String contentInfo = prefs.getString("AUTHINFO", null);
        if (!TextUtils.isEmpty(contentInfo)) {
            Log.d("Test--Local-content", contentInfo + "");
            return handleAuthResponse(contentInfo, signatureHash2, context,
                    packageName, licenseKey, false);
        } else {
            Log.d("Test-Local-No-content", "");
            // no cache, try fetch
            authInBackground(context, packageName, licenseKey, signatureHash2,
                    this.prefs);
        }
        return 0;
    }

    /**
     * Posts app id, device id and key as newline-separated name:value lines, then judges a 200
     * reply with handleAuthResponse in fetch mode. Any other status is returned as is, and any
     * exception, including an unknown host, gives 204.
     */
    private int fetchAuth(Context context, String pkg, String key,
                          String signature, SharedPreferences prefs2) {
        HttpURLConnection conn = null;
        try {
            String param = "app_id:" + pkg + "\ndevice_id:"
                    + getDeviceId2(context) + "\napp_key:" + key;
            String urlStr = "https://auth.sdkvendor.example/bcr/BCRSDK_Update_Usage_2?app_key="
                    + key + "&app_id=" + pkg;
            Log.d("Test---HTTP--urlStr", urlStr + "");
            Log.d("Test---HTTP--postData", param + "");
            URL url = new URL(urlStr);
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("POST");
            OutputStream outputStream = conn.getOutputStream();
            outputStream.write(param.getBytes());
            int code = conn.getResponseCode();
            Log.d("Test---HTTP--CODE", code + "");
            if (code == 200) {
                InputStream is = conn.getInputStream();
                String content = readStream(is);
                // Saved before it is judged, so an error or mismatched reply also replaces the
                // cache and decides the next offline check.
                saveAuthInfo(content, prefs2);
                return handleAuthResponse(content, signature, context, pkg,
                        key, true);
            }
            // Statuses other than 200 pass through unchanged, so callers can receive HTTP codes
            // alongside the SDK's own codes.
            return code;
        } catch (UnknownHostException e) {
            return 204;
        } catch (Exception e) {
            e.printStackTrace();
            return 204;
        } finally {
            if (conn != null)
                conn.disconnect();
        }
    }

    /**
     * Judges a reply for the short-key path. A non-zero error is returned first; then a non-empty
     * secret must equal the digest once colons are dropped and letters upper-cased, otherwise 201;
     * then a past deadline, in seconds, gives 103; invalid JSON gives 202. For example, secret
     * "ab:cd" becomes "ABCD" and matches digest "ABCD". An empty secret skips the signature test.
     */
    private int parseAuthResponse(String contentInfo, String defaultSignature) {
        try {
            JSONObject object = new JSONObject(contentInfo);
            int error = object.optInt("error");
            String secretStr = object.optString("secret");
            // optLong yields 0 when deadLine is absent, so such a reply counts as expired.
            long deadline = object.optLong("deadLine");
            secret = secretStr;
            long currentTime = System.currentTimeMillis() / 1000;
            if (error != 0)
                return error;
            if (!TextUtils.isEmpty(secretStr)
                    && !TextUtils.equals(defaultSignature,
                    secretStr.replace(":", "").toUpperCase())) {
                return 201;
            }
            if (currentTime > deadline)
                return 103;
        } catch (Exception e) {
            e.printStackTrace();
            return 202;
        }
        return 0;
    }

    /**
     * Judges a reply for the long-key path. For a cached reply (isFetch false) only error 103
     * matters: it triggers a blocking fetchAuth whose result is returned. Otherwise an expired
     * deadline starts a background refresh, and 0 is returned whatever the error or secret. For a
     * fresh reply the error and then the signature rule apply as in parseAuthResponse, and the
     * deadline is not checked. fetchAuth calls back with isFetch true, so the recursion goes at
     * most one level deep.
     */
    private int handleAuthResponse(String contentInfo, String defaultSignature,
                                   Context context, String pkg, String key, boolean isFetch) {
        try {
            JSONObject object = new JSONObject(contentInfo);
            int error = object.optInt("error");
            String secretStr = object.optString("secret");
            long deadline = object.optLong("deadLine");
            secret = secretStr;
            Log.d("Test-Local--content--detail:", "error:" + error + ",secret："
                    + secretStr + ",deadLine" + deadline);
            if (!isFetch) {
                if (error == 103) { // invalid cache
                    // Uses the prefs field rather than a parameter, so authenticate must have set
                    // it.
                    return fetchAuth(context, pkg, key, defaultSignature, prefs);
                } else {
                    long currentTime = System.currentTimeMillis() / 1000;
                    // formatDate takes milliseconds, hence the factor of 1000 on the seconds-based
                    // deadline.
                    Log.d("Test-Time:deadLine date:", formatDate(1000 * deadline
                            + ""));
                    Log.d("Test-Time:", "currentTime:" + currentTime + ","
                            + "deadLine：" + deadline);
                    // A stale cache still authorizes this run; only the refresh for later runs is
                    // started.
                    if (currentTime > deadline) {
                        authInBackground(context, pkg, key, defaultSignature,
                                prefs);
                    }
                    return 0;
                }
            }
            if (error != 0)
                return error;
            Log.d("secret:", "secret:" + secretStr + ",signature：" + defaultSignature );
            if (!TextUtils.isEmpty(secretStr)
                    && !TextUtils.equals(defaultSignature,
                    secretStr.replace(":", "").toUpperCase())) {
                Log.d("secret:", "secret:" + secretStr + ",signature：" + defaultSignature );
                return 201;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return 202;
        }
        return 0;
    }

    /**
     * Appends a newline after every line, so non-empty results end in '\n'; InputStreamReader
     * decodes with the platform default charset.
     */
    private String readStream(InputStream is) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuffer sb = new StringBuffer();
        String line;
        while ((line = reader.readLine()) != null) {
            sb.append(line + "\n");
        }
        return sb.toString();
    }

    /**
     * Writes each byte as two upper-case hex digits, high nibble first; masking with 0xf keeps
     * negative bytes in range, so byte -1 becomes "FF". Upper case matters because server secrets
     * are upper-cased before comparison.
     */
    private String toHex(byte[] data) {
        char[] digits = new char[]{'0', '1', '2', '3', '4', '5', '6', '7',
                '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        StringBuilder r = new StringBuilder();
        for (byte b : data) {
            r.append(digits[(b >> 4) & 0xf]);
            r.append(digits[b & 0xf]);
        }
        return r.toString();
    }

    private void logDebug(String msg) {
        Log.d("SDK", msg);
    }

    /**
     * commit writes synchronously; this may run on a background thread started by
     * authInBackground.
     */
    private void saveAuthInfo(String contentInfo, SharedPreferences prefs2) {
        Log.d("Test---HTTP--saveAuthInfo", contentInfo + "");
        prefs2.edit().putString("AUTHINFO", contentInfo).commit();
    }

    /**
     * Judges the cached AUTHINFOOPEN reply with parseAuthResponse; with no cache it returns 103,
     * which makes authenticateWithSignature fetch from the server.
     */
    private int checkCachedOpenAuth(Context context, String signatureHash2,
                                    SharedPreferences prefs2) {
        String contentInfo = prefs2.getString("AUTHINFOOPEN", null);
        if (!TextUtils.isEmpty(contentInfo)) {
            return parseAuthResponse(contentInfo, signatureHash2);
        }
        return 103;
    }

    /**
     * Sends the same request as fetchAuth, but caches the reply under AUTHINFOOPEN, judges it with
     * parseAuthResponse, and maps every status other than 200 to 203; exceptions give 204.
     */
    private int fetchOpenAuth(Context context, String pkg, String key,
                              String signature, SharedPreferences prefs2) {
        HttpURLConnection conn = null;
        try {
            String param = "app_id:" + pkg + "\ndevice_id:"
                    + getDeviceId2(context) + "\napp_key:" + key;
            String urlStr = "https://auth.sdkvendor.example/bcr/BCRSDK_Update_Usage_2?app_key="
                    + key + "&app_id=" + pkg;
            URL url = new URL(urlStr);
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("POST");
            // Enables a request body on the connection before getOutputStream is called.
            conn.setDoOutput(true);
            OutputStream outputStream = conn.getOutputStream();
            outputStream.write(param.getBytes());
            int code = conn.getResponseCode();
            if (code == 200) {
                InputStream is = conn.getInputStream();
                String content = readStream(is);
                saveOpenAuthInfo(content, prefs2);
                return parseAuthResponse(content, signature);
            }
            return 203;
        } catch (UnknownHostException e) {
            return 204;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (conn != null)
                conn.disconnect();
        }
        // Reached only after a general exception has been printed.
        return 204;
    }

    /**
     * 上报设备ID、系统版本、渠道、机型、国家和语言
     */
    public String reportInfo() {
        // Sends a GET whose ID parameter joins device id, OS release, channel, model and country,
        // plus the language; only the status code is read and logged. The method always returns
        // null, and any failure is only printed.
        try {
            String channel = channelCode;
            {
                String deviceApiVersion = "" + Build.VERSION.RELEASE;
                String model = Build.MODEL;
                Locale l = Locale.getDefault();
                String lang = l.toString().toLowerCase();
                int idx = lang.length() <= 5 ? lang.length() : 5;
                lang.subSequence(0, idx);

                String url = "https://download.sdkvendor.example/app/query_updates2?ID="
                        + urlEncode(deviceId)
                        + ""
                        + urlEncode(deviceApiVersion)
                        + ""
                        + channel
                        + ""
                        + urlEncode(model)
                        + ""
                        + l.getCountry()
                        + "&LANG=" + lang;
                HttpURLConnection conn = (HttpURLConnection) new URL(url)
                        .openConnection();
                // Both timeouts are 3000 ms, which bounds how long the reporting thread can wait.
                conn.setConnectTimeout(3000);
                conn.setReadTimeout(3000);
                // getResponseCode is what actually sends the request.
                int code = conn.getResponseCode();
                conn.disconnect();
                Log.d("report info: ", url + "");
                Log.d("report code", code + "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Digests the first signing certificate of the package. It returns null when none is listed or
     * when the lookup or digest fails, and a null digest makes any non-empty server secret count
     * as a mismatch (201).
     */
    private String getPackageSignature(Context context, String pkg) {
        try {
            Signature[] sigs = context.getPackageManager().getPackageInfo(
                    pkg, PackageManager.GET_SIGNATURES).signatures;
            if (sigs.length != 0)
                return computeDigest(sigs[0].toByteArray());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Takes five hex digits from the key: those ending two places before the last '-', or
     * positions 20 to 24 when there is no '-' past the first character. It adds their value to
     * 20000000 and returns the sum as text; sums under 20150000 give null and non-hex text gives
     * "error". For example, hex 1F6E4 is 128740, giving 20128740, which is below the floor and so
     * yields null. Input too short for these positions throws StringIndexOutOfBoundsException.
     */
    public static String parseVersionDate(String version) {
        int idx = version.lastIndexOf('-');
        try {
            String hexStr = null;
            if (idx > 0)
                hexStr = version.substring(idx - 6, idx - 1);
            else
                hexStr = version.substring(20, 25);
            int date = 20000000 + Integer.parseInt(hexStr, 16);
            if (date < 20150000)
                return null;
            return date + "";
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return "error";
        }
    }
    
    /**
     * Reads the single character just before the last '-', or the last character when there is no
     * '-' past the first, so a key ending "...7-xyz" gives 7. A non-digit gives -1.
     */
    public static int parseReportType(String version) {
        try {
            int idx = version.lastIndexOf('-');
            if (idx > 0) {
                String t = version.substring(idx - 1, idx);
                return Integer.parseInt(t);
            }
            
            String t = version.substring(version.length()-1, version.length());
            return Integer.parseInt(t);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Returns the digest as upper-case hex through toHex, or null on any exception.
     */
    private String computeDigest(byte[] source) {
        try {
            MessageDigest messageDigest;
            messageDigest = MessageDigest.getInstance("");

            byte[] bytes = source;
            messageDigest.update(bytes);

            String result = toHex(messageDigest.digest());
            return result;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Works like saveAuthInfo but uses AUTHINFOOPEN, so the two paths keep separate caches.
     */
    private void saveOpenAuthInfo(String contentInfo, SharedPreferences prefs2) {
        Log.d("Test---HTTP--saveAuthInfo--OPNE", contentInfo + "");
        prefs2.edit().putString("AUTHINFOOPEN", contentInfo).commit();
    }

    /**
     * Starts the native engine with a fixed eight-entry table and the given key or secret, then
     * maps engine results -1, -2 and -3 to 102, 205 and 103. Other values pass through unchanged,
     * and authenticate reads 0 as success.
     */
    private int initEngine(Context context, String secret) {
        String[] kingdata = new String[8];
        kingdata[0] = "10000";
        kingdata[1] = "";
        kingdata[2] = "10001";
        kingdata[3] = "";
        kingdata[4] = "100";
        kingdata[5] = "";
        kingdata[6] = "101";
        kingdata[7] = "";

        byte[] info = new byte[1];

        // 初始化引擎:native调用
        Log.e("versionid:" , ExpScanner.GetVersion());
        System.out.println("versionid"+ "1");
        int iret = ExpScanner.InitEngine(context, "", kingdata, secret, info);
        // Recorded before mapping, so DebugLog sees the engine's own code.
        DebugLog.initCode = iret;
        Log.d("sdklog:", DebugLog.buildReport(context, secret));

        // 将引擎返回值转换为SDK错误码
        if (iret == -1)
            return 102;

        if (iret == -2)
            return 205;

        if (iret == -3)
            return 103;

        return iret;
    }

    /**
     * Runs fetchAuth on a new thread and discards its result; what remains is the AUTHINFO write
     * and the update of the secret field.
     */
    private void authInBackground(final Context context, final String pkg,
                                  final String key, final String signature,
                                  final SharedPreferences prefs2) {
        new Thread(new Runnable() {

            @Override
            public void run() {
                fetchAuth(context, pkg, key, signature, prefs2);
            }
        }).start();
    }

    /**
     * Short-key path. A valid AUTHINFOOPEN cache returns 0 at once and refreshes on another
     * thread; a cached failure or no cache triggers a blocking server fetch whose code is
     * returned.
     */
    private int authenticateWithSignature(Context context,
                                          String licenseKey2) {
        SharedPreferences prefs = context.getSharedPreferences("IDCardScanSDK", 0);
        String pkg = context.getPackageName();
        String signature = getPackageSignature(context, pkg);
        logDebug(" pkg " + pkg + " " + signature);
        int code = checkCachedOpenAuth(context, signature, prefs);
        if (code != 0) {
            code = fetchOpenAuth(context, pkg, licenseKey2, signature, prefs);
        } else {
            // cached auth is valid, refresh it in background
            authOpenInBackground(context, pkg, licenseKey2, signature, prefs);
        }
        return code;
    }

    /**
     * Works like authInBackground, but for fetchOpenAuth and the AUTHINFOOPEN cache.
     */
    private void authOpenInBackground(final Context context, final String pkg,
                                      final String key, final String signature,
                                      final SharedPreferences prefs2) {
        new Thread(new Runnable() {

            @Override
            public void run() {
                fetchOpenAuth(context, pkg, key, signature, prefs2);
            }
        }).start();
    }

    /**
     * Treats null, or an id with more than ten '0' characters anywhere in it, as unusable, which
     * sends getDeviceId2 on to the serial number. For example, an id of fifteen zeros is rejected.
     */
    private boolean isWeakDeviceId(String id) {
        if (id == null)
            return true;
        char[] ca = id.toCharArray();
        int zeros = 0;
        for (char c : ca) {
            if (c == '0') {
                zeros++;
            }
        }
        return zeros > 10;
    }

    /**
     * 将毫秒时间戳格式化为日期字符串
     */
    public static String formatDate(String time) {
        // Parses the text as milliseconds, so a non-numeric string throws NumberFormatException;
        // the formatter uses the device's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(new Date(new Long(time).longValue()));
    }

    /**
     * Returns the text after the last '-' with rot13 applied, or null when there is no '-' past
     * the first character; "...-nop" gives "abc", and a trailing '-' gives an empty string.
     */
    public static String extractKey(String arg) {
        int idx = arg.lastIndexOf('-');
        if (idx > 0) {
            try {
                String encoded = arg.substring(idx + 1);
                char[] uids = new char[encoded.length()];
                for (int i = 0; i < uids.length; i++) {
                    char ch = encoded.charAt(i);
                    uids[i] = rot13(ch);
                }
                return new String(uids);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Encodes as UTF-8 form data, with spaces becoming '+', and falls back to the raw text if the
     * charset is refused.
     */
    private String urlEncode(String deviceId2) {
        try {
            return URLEncoder.encode(deviceId2, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return deviceId2;
    }

    /**
     * Returns an SDK code, with 0 meaning success. A null key returns 102 once licenseKey has been
     * stored.
     */
    public int authenticate(Context context, String licenseKey_) {
        this.licenseKey = licenseKey_;

        if (licenseKey == null) {
            return 102;
        }
        int code = 0;
        // Must come before getDeviceId2, which reads prefs.
        prefs = context.getSharedPreferences("IDCardScanSDK", 0);
        packageName = context.getPackageName();
        signatureHash = getPackageSignature(context, packageName);

        logDebug(" pkg " + packageName + " " + signatureHash);
        // 读取设备ID
        deviceId = getDeviceId2(context);

        int linenum = licenseKey.lastIndexOf("-");

        Log.d("Test--linenum", linenum + "");

        // A key with no '-' gives -1 and takes the server path whatever its length; a 30-character
        // key followed by "-abc" has its last '-' at index 30 and starts the engine directly.
        if ((linenum == 0 && licenseKey.length() >= 26) || (linenum >= 26)) {

            // 使用授权码初始化引擎
            code = initEngine(context, licenseKey);
            Log.d("Test--Auth-code", code + "");
            if (code == 0) {
                // 处理时间期限、使用次数的类型
                reportType = parseReportType(licenseKey);
                Log.d("Test---type_of_report",""+reportType);
                String channel = extractKey(licenseKey);
                if (channel != null) {
                    channelCode = channel;
                }

                handleReportType(context, reportType);

                // With type 0 the engine result alone decides; otherwise the cached reply decides,
                // or 0 is returned while a first fetch runs.
                if (reportType != 0) {
                    code = checkLocalAuth(context, signatureHash, prefs);
                }
            }
        } else {// 长度不够，使用平台验证
            // 使用包名+APPKEY来校验合法性
            code = authenticateWithSignature(context, licenseKey);
            // The engine's result is not kept here, so the server code alone is returned.
            if (code == 0) {
                // 授权成功后，使用验证返回的secret初始化引擎
                initEngine(context, secret);

            }
        }
        Log.d("Test--Auth-Finish---code",code+"");

        return code;
    }

    public String getDeviceId2(Context context) {

        // A stored id wins, so the id stays fixed once chosen.
        if (prefs.getString("DEVICEID", null) != null) {
            String did = prefs.getString("DEVICEID", null);
            try {
                did = TripleDesCipher.decrypt(cipherKey, did);
            } catch (Exception e) {
                Log.d("AESEncryptor", "AESEncryptor error");
            }
            // Decrypted text, or the stored text if decryption throws.
            return did;
        } else {

            String deviceId2 = null;

            try {
                TelephonyManager tm = (TelephonyManager) context
                        .getSystemService(Context.TELEPHONY_SERVICE);
                // A SecurityException or an unavailable service is caught, leaving the id null.
                deviceId2 = tm.getDeviceId();
            } catch (Exception e) {
                Log.d("TelephonyManager", "TelephonyManager error");
            }

            if (TextUtils.isEmpty(deviceId2) || isWeakDeviceId(deviceId2)) {
                try {
                    // SystemProperties is hidden from the public SDK, so it is reached by
                    // reflection; the receiver passed to invoke is ignored because get is static.
                    Class<?> c = Class.forName("android.os.SystemProperties");
                    Method get = c.getMethod("get", String.class);
                    deviceId2 = (String) (get.invoke(c, "ro.serialno"));
                } catch (Exception e) {
                    Log.d("ro.serialno", "ro.serialno error");
                }
            }

            if (TextUtils.isEmpty(deviceId2))
                deviceId2 = Settings.Secure.getString(
                        context.getContentResolver(),
                        Settings.Secure.ANDROID_ID);

            if (TextUtils.isEmpty(deviceId2)) {
                // Last resort, so an id always exists; it is stored below and reused afterwards.
                deviceId2 = System.currentTimeMillis() + "";
            }
            try {
                // If encryption throws, the plain id is stored instead.
                deviceId2 = TripleDesCipher.encrypt(cipherKey, deviceId2);
            } catch (Exception e) {
                Log.d("AESEncryptor", "AESEncryptor error");
            }

            prefs.edit().putString("DEVICEID", deviceId2).commit();
            return deviceId2;
        }

    }

    /**
     * 上报使用次数
     */
    void reportUsageAsync() {
        // Runs reportInfo off the calling thread because it does network I/O.
        new Thread(
                new Runnable() {

                    @Override
                    public void run() {
                        try {
                            reportInfo();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
    }

    /**
     * 处理时间期限、使用次数的类型
     */
    void handleReportType(Context context, int type) {
        // Unknown types, including -1, do nothing.
        switch (type) {
            case 1:
                // 上报使用次数
                reportUsageAsync();
                break;
            case 2:
                // 判定使用时间
                checkInstallTime(context);
                break;
            case 0:
            default:
                break;
        }
    }

    /**
     * 判定使用时间
     */
    void checkInstallTime(Context context) {

        // The marker value -1 means "not yet recorded"; the stored value is then read from prefs.
        long installTimeDefaultValue = -1;

        long installTimeInServer = installTimeDefaultValue;

        if (installTimeInServer == installTimeDefaultValue) {
            // The first call stores the current time as the install time and later calls reuse it,
            // so the trial window counts from the first type-2 authentication; clearing app data
            // restarts it.
            installTimeInServer = prefs.getLong("PELROFEN-SDK-INSTALL-TIME",
                    installTimeDefaultValue);
            if (installTimeInServer == installTimeDefaultValue) {
                installTimeInServer = System.currentTimeMillis();
                SharedPreferences sp = prefs;
                sp.edit()
                        .putLong("PELROFEN-SDK-INSTALL-TIME",
                                installTimeInServer).commit();
            }
        }

        // 试用期（毫秒）
        if (System.currentTimeMillis() > installTimeInServer + 1471228928L) {
            // Usage is reported only after the window has passed; before that, nothing happens.
            reportUsageAsync();
        }

    }

}
