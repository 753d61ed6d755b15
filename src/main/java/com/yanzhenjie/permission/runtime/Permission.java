/*
 * Groups the runtime permission strings the app uses and turns a list of permissions into the
 * Chinese group names shown to the user. transformText checks each permission against the camera,
 * location and phone groups in that order and skips permissions that belong to none.
 */
package com.yanzhenjie.permission.runtime;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions, their groups, and the names shown to the user.
 */
public final class Permission {
    public static final String CAMERA = "android.permission.CAMERA";
    public static final String ACCESS_FINE_LOCATION = "android.permission.ACCESS_FINE_LOCATION";
    public static final String ACCESS_COARSE_LOCATION = "android.permission.ACCESS_COARSE_LOCATION";
    public static final String READ_PHONE_STATE = "android.permission.READ_PHONE_STATE";

    public static final class Group {
        public static final String[] CAMERA = {Permission.CAMERA};
        /**
         * Both location permissions share one group, so asking for fine and coarse location shows
         * a single name.
         */
        public static final String[] LOCATION = {ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION};
        public static final String[] PHONE = {READ_PHONE_STATE};
    }

    private Permission() {
    }

    /**
     * The user-facing names of the groups the permissions belong to, each once, in order of first appearance.
     */
    public static List<String> transformText(Context context, List<String> permissions) {
        List<String> names = new ArrayList<>();
        for (String permission : permissions) {
            String name;
            if (contains(Group.CAMERA, permission)) {
                name = "相机";
            } else if (contains(Group.LOCATION, permission)) {
                name = "位置信息";
            } else if (contains(Group.PHONE, permission)) {
                name = "电话";
            } else {
                // Permissions outside the three groups add no name, so a list made only of such
                // permissions gives an empty list.
                continue;
            }
            // For example, [ACCESS_FINE_LOCATION, CAMERA, ACCESS_COARSE_LOCATION] gives ["位置信息",
            // "相机"], because the second location permission finds its name already present.
            if (!names.contains(name)) {
                names.add(name);
            }
        }
        return names;
    }

    private static boolean contains(String[] group, String permission) {
        for (String p : group) {
            if (p.equals(permission)) {
                return true;
            }
        }
        return false;
    }
}
