/*
 * Keeps per-user scan data in the SharedPreferences file AlterSamplesList: a list of address tags
 * and a list of message templates, each stored as one Gson JSON string, plus a single telephone
 * number. Every key ends with the value SPUtils returns for JOB_NUMBER, so each job number reads
 * and writes its own set. The add methods load the whole stored list, add one entry and save the
 * whole list back through the matching save method, which commits synchronously.
 */
package com.talnelin.scan.component;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.talnelin.base.utils.SPUtils;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.talnelin.base.BaseApplication;
import com.talnelin.scan.model.TemplateContentEntity;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class TemplateUtils {
    /**
     * Holds the entity built by the most recent addTemplate call; no other method of this class
     * reads it.
     */
    TemplateContentEntity templateEntity;

    /**
     * sp缓存获取ArrayList<String>类型的数据
     */
    public ArrayList<String> loadAddressTags() {
        SharedPreferences pre = BaseApplication.getAppContext()
                .getSharedPreferences("AlterSamplesList", Context.MODE_PRIVATE);
        // A missing key yields null here, so a user who has never saved tags gets null from this
        // method rather than an empty list, while a saved empty list comes back as an empty
        // ArrayList.
        String json = pre.getString("AddressTags" + SPUtils.getStringValue("JOB_NUMBER"),
                null);
        if (json != null) {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds an
            // ArrayList of String rather than a list of raw objects.
            Type type = new TypeToken<ArrayList<String>>() {
            }.getType();
            ArrayList<String> mDatas = new ArrayList<>();
            mDatas = gson.fromJson(json, type);
            for (int i = 0; i < mDatas.size(); i++) {
                Log.d("sp取出ArrayList<String>", "获取数据后mDatas的size =" + mDatas.size() + "mDatas数据 =" + mDatas.get(i));
            }
            return mDatas;
        } else {

            return null;
        }
    }

    /**
     * 保存String到sp类型的数据
     */
    public void addAddressTag(String tag) {
        ArrayList<String> mDatas = new ArrayList<>();
        // Stored tags are copied first, so the new tag is appended after them; duplicates are not
        // checked, so adding A to a stored [A, B] saves [A, B, A].
        if (loadAddressTags() != null) {
            for (String model : loadAddressTags()) {
                mDatas.add(model);
                Log.d("从sp的列表取出model", model.toString());
            }
        }
        mDatas.add(tag);
        for (int i = 0; i < mDatas.size(); i++) {
            Log.d("mDatas", "添加String后mDatas的size" + mDatas.size() + mDatas.get(i));
        }

        saveAddressTags(mDatas);
    }
    /**
     *  使用sp缓存存储数据
     * 添加模板内容到缓存
     *
     */
    public void addTemplate(String templateName, String templateContentTag,String templateContent,String dispatcherTelephone) {
        ArrayList<TemplateContentEntity> mDatas = new ArrayList<>();
        // Stored templates are copied in their saved order before the new one is inserted.
        if (loadTemplates() != null) {
            for (TemplateContentEntity model : loadTemplates()) {
                mDatas.add(model);
                Log.d("从sp的列表取出model", model.toString());
            }

        }

        templateEntity=new TemplateContentEntity();
        templateEntity.setTemplateName(templateName);
        templateEntity.setTemplateContentTag(templateContentTag);
        templateEntity.setTemplateContent(templateContent);
        templateEntity.setDispatcherTelephone(dispatcherTelephone);
        // Inserting at index 0 keeps the list newest first: with [T1] stored, adding T2 saves [T2,
        // T1].
        mDatas.add(0,templateEntity);
        for (int i = 0; i < mDatas.size(); i++) {
            Log.d("mDatas", "添加数据后mDatas的size" + mDatas.size() + mDatas.get(i).getTemplateName()
                    + ":" +mDatas.get(i).getTemplateContent()+":" +mDatas.get(i).getDispatcherTelephone());
        }

        saveTemplates(mDatas);
    }

    /**
     * sp缓存存储ArrayList<String>类型的数据
     */
    public void saveAddressTags(ArrayList<String> mDatas) {
        SharedPreferences preferences = BaseApplication.getAppContext().getSharedPreferences("AlterSamplesList", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        Gson gson = new Gson();
        //转换成json数据，再保存
        String strJson = gson.toJson(mDatas);
        Log.d("使用sp缓存ArrayList<String>", "saved json is " + strJson);
        // Writes the whole list under the same job-number key that loadAddressTags reads,
        // replacing what was there; commit writes synchronously before returning.
        editor.putString("AddressTags" + SPUtils.getStringValue("JOB_NUMBER"), strJson);
        editor.commit();

    }

    /**
     * 获取模板电话号码的内容
     */
    public String getTelephoneNumber(){
        SharedPreferences pre = BaseApplication.getAppContext()
                .getSharedPreferences("AlterSamplesList", Context.MODE_PRIVATE);
        // Falls back to an empty string rather than null when no number was saved for the current
        // job number.
        return pre.getString("TelephoneNumber"+ SPUtils.getStringValue("JOB_NUMBER"),"");

    }
    /**
     * 保存String到sp
     */
    public void saveTelephoneNumber(String telephoneNumber){
        SharedPreferences preferences = BaseApplication.getAppContext().getSharedPreferences("AlterSamplesList", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("TelephoneNumber"+ SPUtils.getStringValue("JOB_NUMBER"),telephoneNumber);
        editor.commit();
    }

    /**
     * sp缓存存储ArrayList<bean>类型的数据
     */
    public void saveTemplates(ArrayList<TemplateContentEntity> mDatas) {
        SharedPreferences preferences = BaseApplication.getAppContext().getSharedPreferences("AlterSamplesList", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        Gson gson = new Gson();
        //转换成json数据，再保存
        String strJson = gson.toJson(mDatas);
        Log.d("使用sp缓存ArrayList<bean>", "saved json is " + strJson);
        // The key alterSampleJson plus the job number must match the one in loadTemplates, or
        // saved templates will not be found.
        editor.putString("alterSampleJson"+SPUtils.getStringValue("JOB_NUMBER"), strJson);
        editor.commit();

    }

    /**
     * sp缓存获取ArrayList<bean>的数据
     */
    public ArrayList<TemplateContentEntity> loadTemplates() {
        SharedPreferences pre = BaseApplication.getAppContext()
                .getSharedPreferences("AlterSamplesList", Context.MODE_PRIVATE);
        // As with the tags, an absent key returns null rather than an empty list, so callers must
        // check for null.
        String json = pre.getString("alterSampleJson"+ SPUtils.getStringValue("JOB_NUMBER"),
                null);
        if (json != null) {
            Gson gson = new Gson();
            Type type = new TypeToken<ArrayList<TemplateContentEntity>>() {
            }.getType();
            ArrayList<TemplateContentEntity> mDatas = new ArrayList<>();
            mDatas = gson.fromJson(json, type);
            for (int i = 0; i < mDatas.size(); i++) {
                Log.d("sp缓存取出数据ArrayList<bean>", "获取数据后mDatas的size" + mDatas.size() + mDatas.get(i).getTemplateName() + ":"
                        +mDatas.get(i).getTemplateContent()+":" +mDatas.get(i).getDispatcherTelephone());
            }

            return mDatas;
        } else {
            return null;
        }
    }

}
