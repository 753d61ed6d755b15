/*
 * Reads a whole asset file as text with the platform default charset, joining its lines without
 * line breaks. On an IOException the stack trace is printed and whatever was read so far is
 * returned, which may be an empty string.
 */
package com.talnelin.common.bean;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 *  从assets目录中读取json文件数据
 */
public class GetJsonDataUtil {

    public String getJson(Context context, String fileName) {

        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) !=  null) {
                stringBuilder.append(line);
            }
        }  catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
