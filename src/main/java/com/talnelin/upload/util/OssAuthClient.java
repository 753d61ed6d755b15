/*
 * Fetches temporary OSS upload credentials from an authorization server with an HTTP POST.
 * getOssAuth builds a signed JSON request from an AuthInfo and hands it to postAuthRequest.
 * postAuthRequest sends it, checks the HTTP status and then the response's own code, and copies
 * the returned credential fields into an OssAuthResult stamped with the current time. Every
 * failure surfaces as an exception, never as a null result. retryCount is per-instance state that
 * getOssAuth resets and the log lines report.
 */
package com.talnelin.upload.util;

import android.os.Build;
import android.text.TextUtils;

import com.talnelin.base.utils.LogUtils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.common.utils.IOUtils;
import com.talnelin.upload.AuthInfo;
import com.talnelin.upload.aliyun.OssAuthResult;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.json.JSONObject;

public class OssAuthClient {
    /**
     * Attempt counter reported in log lines; getOssAuth sets it to zero before each request.
     */
    private int retryCount = 0;

    /**
     * Sends content as a UTF-8 JSON body to url and returns the parsed credentials tagged with
     * opcode. A non-200 status or a code other than "1300" throws.
     */
    private OssAuthResult postAuthRequest(String opcode, String url, String content) throws Exception {
        LogUtils.logDebug("auth retry times:" + retryCount);
        LogUtils.logDebug(content);

        HttpURLConnection conn = null;
        BufferedWriter writer = null;
        Charset charset;

        try {
            URL httpUrl = new URL(url);
            conn = (HttpURLConnection) httpUrl.openConnection();
            conn.setRequestMethod("POST");
            // 15 * 1000 ms = 15 s. This limit applies to connecting and to reading.
            conn.setConnectTimeout(1000 * 15);
            conn.setReadTimeout(1000 * 15);
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setUseCaches(false);
            conn.setRequestProperty("Content-Type", "application/json;charset=utf-8");
            conn.connect();
            // StandardCharsets exists from API 19 (KITKAT). Older releases look UTF-8 up by name,
            // so both branches encode the body the same way.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                charset = StandardCharsets.UTF_8;
            } else {
                charset = Charset.forName("UTF-8");
            }
            writer = new BufferedWriter(new OutputStreamWriter(conn.getOutputStream(), charset));
            writer.write(content);
            writer.flush();
            // The body is written and closed before getResponseCode, which completes the request
            // and reads the status.
            writer.close();
            int resultCode = conn.getResponseCode();
            LogUtils.logDebug("resultCode:" + resultCode);
            if (HttpURLConnection.HTTP_OK == resultCode) {
                // The whole response is read as UTF-8 and parsed at once. getString throws a
                // JSONException, which is not caught below, if code, message or any data field is
                // absent.
                String resultString = IOUtils.readStreamAsString(conn.getInputStream(), "utf-8");
                JSONObject jsonObj = new JSONObject(resultString);
                String code = jsonObj.getString("code");
                String message = jsonObj.getString("message");
                // "1300" marks a successful authorization
                if (!TextUtils.isEmpty(code) && code.equals("1300")) {
                    JSONObject dataObj = jsonObj.getJSONObject("data");
                    String endPoint = dataObj.getString("endPoint");
                    String bucketName = dataObj.getString("bucketName");

                    String sessionName = dataObj.getString("sessionName");
                    String accessKeyId = dataObj.getString("accessKeyId");
                    String secretAccessKey = dataObj.getString("secretAccessKey");
                    String securityToken = dataObj.getString("securityToken");
                    String expirationTime = dataObj.getString("expirationTime");

                    OssAuthResult result = new OssAuthResult();
                    result.setAuthOpCode(opcode);
                    result.setEndPoint(endPoint);
                    result.setBucketName(bucketName);
                    result.setSessionName(sessionName);
                    result.setAccessKeyId(accessKeyId);
                    result.setSecretAccessKey(secretAccessKey);
                    result.setSecurityToken(securityToken);
                    result.setExpirationTime(expirationTime);
                    result.setLastAuthTime(System.currentTimeMillis());
                    return result;
                } else {
                    throw new ClientException("OSS Auth ErrorCode: " + code + "| ErrorMessage: " + message);
                }
            } else {
                LogUtils.logInfo("auth fail：" + resultCode + ">retry.count=" + retryCount);
                throw new Exception("请求失败:" + resultCode);
            }
        } catch (IOException e) {
            e.printStackTrace();
            LogUtils.logInfo(e.getMessage() + ">retry.count=" + retryCount);
            throw new Exception("请求失败:" + e.getMessage());
        } finally {
            // Runs on every path. It closes the writer if an exception came before the explicit
            // close, and it disconnects the connection once opened.
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException ignored) {
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * ossAuthServer is the POST target. authInfo supplies the token, the operation code and the
     * server value that is folded into the signature.
     */
    public OssAuthResult getOssAuth(String ossAuthServer, AuthInfo authInfo) throws Exception {
        LogUtils.logInfo("start get oss auth.opCode:" + authInfo.getAuthOpCode());
        this.retryCount = 0;
        // A random UUID without its four hyphens gives a 32-character hex session name, so each
        // call signs different input.
        String sessionName = UUID.randomUUID().toString().replace("-", "");
        // The signature input is the plain concatenation token + opCode + sessionName +
        // authServer. Reordering it yields a different MD5 hash.
        String sign = authInfo.getAuthToken() + authInfo.getAuthOpCode() + sessionName + authInfo.getAuthServer();
        sign = SignUtil.md5Base64(sign);
        JSONObject param = new JSONObject();
        param.put("appId", authInfo.getAuthToken());
        param.put("sessionName", sessionName);
        param.put("sign", sign);
        param.put("opCode", authInfo.getAuthOpCode());
        return this.postAuthRequest(authInfo.getAuthOpCode(), ossAuthServer, param.toString());
    }

}
