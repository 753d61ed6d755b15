// Stand-in for the app's backend HTTP API (not the real server): accounts, login, codes, passwords,
// profile, carrier accounts, app version and guide texts.
package backend.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static backend.stub.BackendStub.fail;
import static backend.stub.BackendStub.ok;
import static backend.stub.BackendStub.okMsg;
import static backend.stub.Store.str;

final class UserRoutes {
    /** Login code for "password right, but some carrier accounts failed their check" (the app shows the message and offers to go on). */
    static final int CARRIER_CHECK_FAILED = 4021;
    static final int MAX_GUN_CHECKS = 5;

    private UserRoutes() {
    }

    static void register(BackendStub s) {
        Store st = s.store;

        // ---- picture and SMS codes, login
        s.route("GET", "sys/getCaptchCode", false, r -> ok(st.issuePicCode()));
        s.route("GET", "api/loginController/getCaptchCode", false, r -> {
            JsonObject o = st.issuePicCode();
            o.addProperty("code", BackendStub.OK);
            return o; // bare PicCodeBean (PicApiInterface)
        });
        s.route("POST", "sys/validateCaptchCode", false, r -> {
            JsonObject b = r.obj();
            String phone = phone(b), org = str(b, "orgCode");
            JsonObject a = st.account(phone, org);
            if (a == null) return fail("手机号或网点编码不存在");
            if (!st.checkPicCode(str(b, "captchaToken"), str(b, "picCode", "captchaCode", "code"))) return fail("图形验证码错误");
            return okMsg("短信验证码已发送", st.sendSmsCode(phone, "登录"));
        });
        s.route("POST", "sys/validateSMSCode", false, r -> {
            JsonObject b = r.obj();
            String phone = phone(b);
            if (phone.isEmpty()) phone = nz(st.phoneOfSmsToken(str(b, "smsToken")));
            if (!st.checkSmsCode(phone, str(b, "smsToken"), str(b, "smsCode", "code"))) return fail("短信验证码错误或已失效");
            st.markSmsVerified(phone);
            return ok();
        });
        s.route("POST", "sys/loginsys", false, r -> {
            JsonObject b = r.obj();
            String phone = phone(b), org = str(b, "orgCode");
            if (phone.isEmpty() || org.isEmpty()) return fail("请输入网点编码和手机号");
            JsonObject a = st.account(phone, org);
            if (a == null) return fail(st.account(phone, null) == null ? "账号不存在" : "网点编码错误");
            if (Store.bool(a, "disabled")) return fail("账号已停用，请联系网点管理员");
            if (!Store.passwordMatches(a, str(b, "userPass", "password", "pwd"))) return fail("密码错误");
            if (r.header("devSn") != null) a.addProperty("lastDevSn", r.header("devSn"));
            boolean second = st.isSmsVerified(phone);
            List<String> failed = new ArrayList<>();
            for (JsonObject l : Store.links(a)) if (!"ok".equals(str(l, "loginStatus"))) failed.add(st.carrierName(str(l, "expressCode")));
            if (!second && !failed.isEmpty()) {
                return BackendStub.envelope(CARRIER_CHECK_FAILED, String.join("、", failed) + "账号验证失败，请验证后重新登录或继续登录", null);
            }
            return okMsg("登录成功", loginBean(st, a, second ? st.openSession(a) : null));
        });

        // ---- passwords
        s.post("sys/changeuserpass", r -> {
            JsonObject b = r.obj();
            String nw = str(b, "newUserPass", "newPass"), confirm = str(b, "confirmUserPass", "confirmPass");
            if (!Store.passwordMatches(r.user, str(b, "oldUserPass", "oldPass"))) return fail("原密码错误");
            if (nw.isEmpty() || !nw.equals(confirm)) return fail("两次输入的新密码不一致");
            if (Store.passwordMatches(r.user, nw)) return fail("新密码不能与原密码相同");
            Store.setPassword(r.user, nw);
            st.closeSessions(r.user);
            return okMsg("密码修改成功，请重新登录", null);
        });
        s.route("GET", "sys/forgetwdCaptchCode/{mobile}/{orgCode}", false, r -> {
            JsonObject a = st.account(r.q("mobile"), r.q("orgCode"));
            if (a == null) return fail("手机号与网点编码不匹配");
            return ok(st.issuePicCode());
        });
        s.route("POST", "sys/validateForgetPwdCaptchCode", false, r -> {
            JsonObject b = r.obj();
            String phone = phone(b);
            if (st.account(phone, str(b, "orgCode")) == null) return fail("手机号与网点编码不匹配");
            if (!st.checkPicCode(str(b, "captchaToken"), str(b, "picCode", "code"))) return fail("图形验证码错误");
            return okMsg("短信验证码已发送", st.sendSmsCode(phone, "找回密码"));
        });
        s.route("POST", "sys/validateSMSFPCode", false, r -> {
            JsonObject b = r.obj();
            String phone = phone(b);
            if (phone.isEmpty()) phone = nz(st.phoneOfSmsToken(str(b, "smsToken")));
            JsonObject a = st.account(phone, str(b, "orgCode"));
            if (a == null) return fail("手机号与网点编码不匹配");
            if (!st.checkSmsCode(phone, str(b, "smsToken"), str(b, "smsCode", "code"))) return fail("短信验证码错误或已失效");
            String fp = Store.token();
            st.fpTokens.put(fp, phone + "|" + str(a, "orgCode"));
            return ok(fp);
        });
        s.route("POST", "sys/updateUserPwd", false, r -> {
            JsonObject b = r.obj();
            String who = st.fpTokens.remove(str(b, "fpToken"));
            if (who == null) return fail("验证已失效，请重新获取短信验证码");
            String nw = str(b, "newPass", "newUserPass"), confirm = str(b, "confirmPass", "confirmUserPass");
            if (nw.isEmpty() || !nw.equals(confirm)) return fail("两次输入的新密码不一致");
            String[] p = who.split("\\|", -1);
            JsonObject a = st.account(p[0], p[1]);
            Store.setPassword(a, nw);
            st.closeSessions(a);
            return okMsg("密码重置成功", null);
        });

        // ---- profile
        s.post("sys/uploadPersonInfo", r -> {
            byte[] img = null;
            for (BackendStub.Part p : r.parts().values()) if (p.fileName != null || p.data.length > 64) img = p.data;
            if (img == null && r.header("content-type") != null && r.header("content-type").startsWith("image/")) img = r.body;
            if (img == null || img.length == 0) return fail("请选择头像图片");
            JsonObject f = MiscRoutes.saveFile(st, img, str(r.user, "jobNumber") + ".jpg", "avatar", "");
            r.user.addProperty("headPic", s.url() + "files/" + str(f, "id"));
            return okMsg("头像上传成功", s.url() + "files/" + str(f, "id"));
        });
        s.post("sys/downloadPersonInfo", r -> {
            String emp = str(r.obj(), "empCode");
            JsonObject a = emp.isEmpty() ? r.user : st.accountByJob(emp);
            if (a == null) return fail("员工不存在");
            JsonObject o = Store.obj("userName", str(a, "name"), "empSex", str(a, "sex"), "headPic", str(a, "headPic"));
            return ok(o);
        });
        s.route("GET", "sys/personal-guide", false, r -> ok(st.guide));
        s.post("sys/user-suggest", r -> {
            JsonObject b = r.obj();
            String text = str(b, "contents", "content", "suggest", "suggestion", "advice", "message", "remark");
            if (text.isEmpty()) return fail("请输入反馈内容");
            JsonObject o = b.deepCopy();
            o.addProperty("empCode", str(r.user, "jobNumber"));
            o.addProperty("createTime", Store.now());
            st.suggestions.add(o);
            return okMsg("提交成功", null);
        });
        s.get("sys/user-gate-list", r -> ok(r.user.has("gates") ? r.user.get("gates") : new JsonArray()));

        // ---- app version
        BackendStub.Handler version = r -> {
            String org = r.q("orgCode");
            if (org != null && st.org(org) == null && !org.equals(r.q("appType"))) return fail("网点不存在");
            JsonObject v = st.appVersion.deepCopy();
            if (str(v, "updateUrl").isEmpty()) v.addProperty("updateUrl", s.url() + "download/" + writePackage(st, v).getName());
            return ok(v);
        };
        s.route("GET", "download/{file}", false, r -> {
            File f = st.downloads == null ? null : new File(st.downloads, r.q("file"));
            if (f == null || !f.isFile()) return new BackendStub.Raw(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return new BackendStub.Raw(200, "application/vnd.android.package-archive", Files.readAllBytes(f.toPath()));
        });
        s.route("GET", "sys/latest-appinfo-new/1/{orgCode}/{appType}", false, version);
        s.route("GET", "sys/latest-appinfo-new/1/{orgCode}", false, version);
        s.route("GET", "sys/latest-appinfo/1", false, version);

        // ---- carrier (express company) accounts of the employee
        s.get("sys/emp-rel-express", r -> {
            JsonObject a = r.q("userCode") == null || r.q("userCode").isEmpty() ? r.user : st.accountByJob(r.q("userCode"));
            if (a == null) return fail("员工不存在");
            String code = nz(r.q("expressCode"));
            if ("EMPTY".equals(code)) code = ""; // the app sends EMPTY for "all companies"
            JsonArray out = new JsonArray();
            for (JsonObject l : Store.links(a)) {
                if (!code.isEmpty() && !code.equalsIgnoreCase(str(l, "expressCode"))) continue;
                JsonObject o = Store.obj("expressName", st.carrierName(str(l, "expressCode")), "expressCode", str(l, "expressCode"),
                        "isSelect", false);
                out.add(o);
            }
            return ok(out);
        });
        s.get("sys/emp-express-info", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject l : Store.links(r.user)) out.add(spear(st, r.user, l));
            return ok(out);
        });
        s.get("sys/emp-express-code-info", r -> {
            String plat = nz(r.q("platCode"));
            for (JsonObject l : Store.links(r.user)) {
                JsonObject c = st.carrier(str(l, "expressCode"));
                if (plat.equalsIgnoreCase(str(l, "platCode")) || plat.equalsIgnoreCase(str(c, "platCode")) || plat.equalsIgnoreCase(str(l, "expressCode"))) {
                    return ok(spear(st, r.user, l));
                }
            }
            return fail("未配置该快递平台账号");
        });
        s.post("sys/emp-check-gun", r -> {
            JsonObject b = r.obj();
            String code = str(b, "expressCode");
            JsonObject c = st.carrier(code);
            if (c == null) return fail("未知快递公司");
            JsonObject l = Store.link(r.user, code);
            int used = l == null ? 0 : Store.num(l, "gunChecks", 0);
            if (used >= MAX_GUN_CHECKS) return fail("今日校验次数已用完");
            boolean good = false;
            if (c.has("gunAccounts")) {
                for (JsonElement e : c.getAsJsonArray("gunAccounts")) {
                    JsonObject g = e.getAsJsonObject();
                    good |= str(g, "gunCode").equals(str(b, "gunCode")) && str(g, "gunPass").equals(str(b, "gunPass"))
                            && (str(g, "expressEmpCode").isEmpty() || str(g, "expressEmpCode").equals(str(b, "expressEmpCode")));
                }
            }
            if (l != null) {
                l.addProperty("gunChecks", used + 1);
                l.addProperty("checkStatus", good ? 1 : 0);
            }
            // checkNumber: checks allowed a day; surplusNumber: checks left (the app shows checkNumber - surplusNumber as used)
            JsonObject o = Store.obj("checkNumber", MAX_GUN_CHECKS, "surplusNumber", MAX_GUN_CHECKS - used - 1, "checkStatus", good ? 1 : 0,
                    "checkMessage", good ? "校验通过" : "巴枪账号或密码错误");
            return ok(o);
        });
        s.post("sys/update-emp-express", r -> {
            JsonObject b = r.obj();
            String code = str(b, "expressCode");
            if (st.carrier(code) == null) return fail("未知快递公司");
            JsonObject l = Store.link(r.user, code);
            if (l == null) {
                l = new JsonObject();
                l.addProperty("expressCode", code);
                l.addProperty("loginStatus", "ok");
                if (!r.user.has("carriers")) r.user.add("carriers", new JsonArray());
                r.user.getAsJsonArray("carriers").add(l);
            }
            for (String k : new String[]{"expressEmpName", "expressEmpCode", "expressEmpPhone", "expressEmpPhonePass", "gunCode", "gunPass",
                    "thirdNumber", "platCode", "ttDevSn", "expressOrgCode", "ydWdbDeviceNo"}) {
                if (b.has(k) && !b.get(k).isJsonNull()) l.addProperty(k, b.get(k).getAsString());
            }
            if (b.has("checkStatus")) l.addProperty("checkStatus", Store.num(b, "checkStatus", 0));
            return okMsg("保存成功", null);
        });
        s.post("sys/zzt-msg-send", r -> {
            JsonObject b = r.obj();
            JsonObject l = Store.link(r.user, str(b, "expressCode"));
            if (l == null) return fail("未配置该快递公司账号");
            String phone = str(b, "phoneNum", "phone", "mobile");
            if (!phone.equals(str(l, "expressEmpPhone"))) return fail("手机号与快递平台注册手机号不一致");
            st.sendSmsCode(phone, st.carrierName(str(l, "expressCode")) + "账号验证");
            JsonObject o = expressLogin(st, r.user, l);
            o.addProperty("message", "验证码已发送");
            return okMsg("验证码已发送", o);
        });
        s.post("sys/other-sys-login", r -> {
            JsonObject b = r.obj();
            JsonObject l = Store.link(r.user, str(b, "expressCode"));
            if (l == null) return fail("未配置该快递公司账号");
            String phone = str(b, "phoneNum", "phone", "mobile");
            if (phone.isEmpty()) phone = str(l, "expressEmpPhone");
            if (!st.checkSmsCode(phone, null, str(b, "smsVerifier", "smsCode", "code"))) return fail("验证码错误");
            l.addProperty("loginStatus", "ok");
            return okMsg("验证成功", expressLogin(st, r.user, l));
        });
        s.get("sys/personal-config", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject l : Store.links(r.user)) {
                JsonObject o = Store.obj("expressName", st.carrierName(str(l, "expressCode")), "expressCode", str(l, "expressCode"),
                        "thirdNumber", str(l, "thirdNumber"));
                out.add(o);
            }
            return ok(out);
        });
        s.post("sys/thirdNumber-update", r -> {
            int n = 0;
            for (JsonObject b : r.list("list", "dataList", "thirdNumberList")) {
                JsonObject l = Store.link(r.user, str(b, "expressCode"));
                if (l == null) return fail("未配置该快递公司账号: " + str(b, "expressCode"));
                l.addProperty("thirdNumber", str(b, "thirdNumber"));
                n++;
            }
            return n == 0 ? fail("没有要保存的数据") : okMsg("保存成功", null);
        });
        s.get("sys/configed-emp", r -> {
            String emp = nz(r.q("empCode"));
            JsonArray out = new JsonArray();
            for (JsonObject a : st.accounts) {
                if (!str(a, "orgCode").equals(str(r.user, "orgCode")) || !emp.isEmpty() && !emp.equals(str(a, "jobNumber"))) continue;
                List<String> names = new ArrayList<>();
                for (JsonObject l : Store.links(a)) names.add(st.carrierName(str(l, "expressCode")));
                JsonObject o = Store.obj("empName", str(a, "name"), "empCode", str(a, "jobNumber"), "expressListStr", String.join(",", names));
                out.add(o);
            }
            return ok(out);
        });
    }

    static JsonObject loginBean(Store st, JsonObject a, String token) {
        JsonObject org = st.org(str(a, "orgCode"));
        JsonObject o = Store.obj("token", token, "empCode", str(a, "jobNumber"), "empName", str(a, "name"), "mobile", str(a, "phone"),
                "orgCode", str(a, "orgCode"), "orgName", str(org, "orgName"), "orgLevel", str(org, "orgLevel"), "roleType", str(a, "roleType"),
                "roleName", str(a, "roleName"), "isAssign", Store.num(a, "isAssign", 0));
        for (String f : new String[]{"expressCabinet", "expressStation", "expressStationDirect", "showSmsSend", "showDispatchFee", "showVehicle", "showPathPlan", "canEditSpear"}) {
            o.addProperty(f, Store.bool(a, f) || Store.bool(org, f));
        }
        if (a.has("functionPermissionControl")) o.add("functionPermissionControl", a.get("functionPermissionControl"));
        o.addProperty("initialPwdFlag", Store.bool(a, "initialPassword"));
        JsonArray list = new JsonArray();
        for (JsonObject l : Store.links(a)) list.add(expressLogin(st, a, l));
        o.add("expressLoginList", list);
        return o;
    }

    /** ExpressLoginBean for one carrier link: code 200 when its platform login passed. */
    static JsonObject expressLogin(Store st, JsonObject a, JsonObject l) {
        String status = str(l, "loginStatus");
        JsonObject c = st.carrier(str(l, "expressCode"));
        JsonObject o = Store.obj("code", "ok".equals(status) ? 200 : "sms".equals(status) ? 4022 : 4020,
                "message", "ok".equals(status) ? "登录成功" : "sms".equals(status) ? "需要短信验证快递平台账号" : "快递平台账号或密码错误",
                "expressOrgCode", str(l, "expressOrgCode"), "busiPlatform", str(c, "platCode"), "expressCmpCode", str(l, "expressCode"),
                "userRegisterPlatPhone", "sms".equals(status) ? str(l, "expressEmpPhone") : "", "cmpInfo", str(c, "expressName"),
                "empGun", spear(st, a, l), "gunFlag", str(l, "gunCode").isEmpty() ? 0 : 1);
        return o;
    }

    /** SpearListItemBean for one carrier link. */
    static JsonObject spear(Store st, JsonObject a, JsonObject l) {
        JsonObject c = st.carrier(str(l, "expressCode"));
        JsonObject o = new JsonObject();
        o.addProperty("empCode", str(a, "jobNumber"));
        for (String k : new String[]{"expressCode", "expressEmpName", "expressEmpCode", "expressEmpPhone", "expressEmpPhonePass", "gunCode", "gunPass",
                "thirdNumber", "ttDevSn", "expressOrgCode", "ydWdbDeviceNo"}) {
            o.addProperty(k, str(l, k));
        }
        Store.put(o, "platCode", str(l, "platCode").isEmpty() ? str(c, "platCode") : str(l, "platCode"), "platName", str(c, "platName"),
                "expressName", str(c, "expressName"), "checkStatus", Store.num(l, "checkStatus", 0),
                "platResult", "ok".equals(str(l, "loginStatus")) ? "登录成功" : "未登录");
        return o;
    }

    static String phone(JsonObject b) {
        return str(b, "userPhone", "mobile", "phone", "phoneNum", "loginPhone");
    }

    /** Writes the package of the announced version (a zip naming it) to the stand-in's download folder, once. */
    static File writePackage(Store st, JsonObject v) throws IOException {
        synchronized (st) {
            if (st.downloads == null) {
                st.downloads = Files.createTempDirectory("backend-stub-download").toFile();
                st.downloads.deleteOnExit();
            }
            File f = new File(st.downloads, "app-" + str(v, "appVersion") + ".apk");
            if (!f.isFile()) {
                // The written file holds only version.txt with the version name and number, so it
                // is a plain zip and not an installable Android package, even though the download
                // route serves it with the Android package content type.
                try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(f))) {
                    zip.putNextEntry(new ZipEntry("version.txt"));
                    zip.write((str(v, "appVersion") + " " + str(v, "versionNum") + "\n").getBytes(StandardCharsets.UTF_8));
                }
                f.deleteOnExit();
            }
            return f;
        }
    }

    static String nz(String s) {
        return s == null ? "" : s;
    }
}
