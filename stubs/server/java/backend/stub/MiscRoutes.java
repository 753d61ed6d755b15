// Stand-in for the app's backend HTTP API (not the real server): SMS notices and templates, SMS
// credit orders, OSS upload tokens and callbacks, stored files, lines and next stations, sign
// templates, route planning and address clusters.
package backend.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.stub.BackendStub.fail;
import static backend.stub.BackendStub.ok;
import static backend.stub.BackendStub.okMsg;
import static backend.stub.Store.str;

final class MiscRoutes {
    /** Success code of the OSS token service (SignImageUploadModel, OssAuthClient). */
    static final int OSS_OK = 1300, OSS_FAIL = 1301;
    // SMS status codes (MsgStatusEnum)
    static final int SMS_SENT = 102, SMS_FAILED = 103, SMS_NOT_SENT = 104;

    private MiscRoutes() {
    }

    static void register(BackendStub s) {
        Store st = s.store;

        // ================================================================ SMS
        s.post("sys/sms/dispatch/smsSand", r -> {
            List<String> nos = ScanRoutes.waybillNos(r);
            JsonArray out = new JsonArray();
            for (String no : nos) {
                List<JsonObject> sent = Store.filter(st.smsSends, m -> no.equals(str(m, "waybillNo")));
                JsonObject o = new JsonObject();
                o.addProperty("waybillNo", no);
                o.addProperty("smsTotal", sent.size());
                JsonObject last = sent.isEmpty() ? null : sent.get(sent.size() - 1);
                // the app reads 1 sending, 2 sent, 3 failed, anything else not sent (SmsStatusUtils)
                o.addProperty("sendStatus", last == null ? 0 : Store.num(last, "status", SMS_SENT) - 100);
                o.addProperty("sendTime", str(last, "sendTime"));
                out.add(o);
            }
            return ok(out);
        });
        s.post("smsManager/sendSms", r -> {
            List<JsonObject> items = r.list("smsSendInfoRequestList", "list");
            if (items.isEmpty()) return fail("请选择要通知的收件人");
            JsonObject org = st.org(str(r.user, "orgCode"));
            int balance = Store.num(org, "smsBalance", 0);
            int valid = 0;
            for (JsonObject i : items) if (str(i, "mobile").matches("1\\d{10}")) valid++;
            if (valid > balance) return fail("短信余额不足，请充值后再发送");
            int sent = 0;
            for (JsonObject i : items) {
                String content = str(i, "content");
                JsonObject w = st.waybill(str(i, "waybillNo"));
                boolean good = str(i, "mobile").matches("1\\d{10}") && !content.isEmpty();
                JsonObject m = Store.obj("waybillNo", str(i, "waybillNo"), "mobile", str(i, "mobile"), "recipientName", str(i, "recipientName"),
                        "content", content, "purpose", "notice", "empCode", str(r.user, "jobNumber"), "sendTime", Store.now(),
                        "status", good ? SMS_SENT : SMS_FAILED);
                st.smsSends.add(m);
                if (w != null) w.addProperty("smsStatus", good ? 1 : 2);
                if (good) sent++;
            }
            if (org != null) org.addProperty("smsBalance", balance - sent);
            return okMsg("发送成功" + sent + "条" + (sent < items.size() ? "，失败" + (items.size() - sent) + "条" : ""), String.valueOf(sent));
        });
        s.post("sys/sms/template/queryTemplateList", r -> {
            JsonObject b = r.obj();
            String type = str(b, "codeType"), name = str(b, "name", "keyword");
            JsonArray out = new JsonArray();
            for (JsonObject t : st.smsTemplates) {
                if (!type.isEmpty() && !type.equals(str(t, "codeType")) || !name.isEmpty() && !str(t, "name").contains(name)) continue;
                out.add(t);
            }
            return ok(out);
        });
        s.get("sys/sms/template/query", r -> {
            JsonObject t = Store.find(st.smsTemplates, x -> "standard".equals(str(x, "tag")));
            return t == null ? fail("没有标准模板") : ok(t);
        });

        // ---- SMS credit orders (paid in the H5 page)
        BackendStub.Handler check = r -> {
            JsonObject o = smsOrder(st, r);
            if (o == null) return fail("订单不存在");
            String type = r.path.endsWith("checkWxOrder") ? "wx" : "ali";
            if (!type.equals(str(o, "payType"))) return fail("支付方式不符");
            // the app compares the answer with success / cancle / payment (JsResultEnum)
            if (!"paid".equals(str(o, "status"))) return okMsg("订单未支付", "payment");
            if (!Store.bool(o, "credited")) {
                JsonObject org = st.org(str(r.user, "orgCode"));
                org.addProperty("smsBalance", Store.num(org, "smsBalance", 0) + Store.num(o, "smsCount", 0));
                o.addProperty("credited", true);
            }
            return okMsg("支付成功", "success");
        };
        s.get("sys/pay/checkAliPayOrder", check);
        s.get("sys/pay/checkWxOrder", check);
        s.post("sys/pay/deleteSmsOrder", r -> {
            JsonObject o = smsOrder(st, r);
            if (o == null) return fail("订单不存在");
            if ("paid".equals(str(o, "status"))) return fail("订单已支付，不能删除");
            st.smsOrders.remove(o);
            return okMsg("删除成功", str(o, "orderCode"));
        });

        // ================================================================ OSS tokens, callbacks, files
        BackendStub.Handler ossToken = r -> {
            JsonObject b = r.obj();
            String session = str(b, "sessionName", "nonce");
            if (str(b, "sign").isEmpty() || session.isEmpty() || str(b, "opCode", "bizCode").isEmpty()) {
                JsonObject e = BackendStub.envelope(OSS_FAIL, "签名参数不完整", null);
                e.addProperty("message", "签名参数不完整");
                return e;
            }
            JsonObject oss = st.seed.has("oss") ? st.seed.getAsJsonObject("oss") : new JsonObject();
            JsonObject d = Store.obj("accessKeyId", "STS." + Store.token().substring(0, 16), "secretAccessKey", Store.token(),
                    "securityToken", Store.token() + Store.token(), "sessionName", session,
                    "expirationTime", ZonedDateTime.now(ZoneOffset.UTC).plusHours(1).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'")),
                    "bucketName", str(oss, "bucketName").isEmpty() ? "sign-img" : str(oss, "bucketName"),
                    "endPoint", s.url().substring(0, s.url().length() - 1));
            JsonObject e = BackendStub.envelope(OSS_OK, "成功", d);
            e.addProperty("message", "成功");
            return e;
        };
        s.route("POST", "nabs-image-up-api/image/newOssAuthorizeToken", false, ossToken);
        s.route("POST", "oss/sts", false, ossToken);
        s.route("POST", "oss/callback", false, r -> {
            JsonObject b = r.obj();
            JsonObject w = st.waybill(str(b, "waybillNo"));
            if (w == null) return fail("运单不存在");
            String url = s.url() + str(b, "bucket") + "/" + str(b, "object");
            if (!w.has("signImgList")) w.add("signImgList", new JsonArray());
            w.getAsJsonArray("signImgList").add(url);
            return okMsg("回调成功", url);
        });
        s.route("GET", "files/{id}", false, r -> {
            JsonObject f = Store.find(st.files, x -> str(x, "id").equals(r.q("id")));
            if (f == null) return new BackendStub.Raw(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return new BackendStub.Raw(200, "image/jpeg", (byte[]) st.fileData.get(str(f, "id")));
        });

        // ================================================================ lines, next stations, templates
        s.post("sys/querySendPage", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject n : nextStationsOf(st, r.user, "")) {
                JsonObject o = new JsonObject();
                o.addProperty("sendCode", str(n, "sendCode"));
                o.addProperty("sendName", str(n, "sendName"));
                out.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("resultData", out);
            return ok(o);
        });
        s.post("sys/getLineRelated", r -> {
            JsonObject b = r.obj();
            String org = str(b, "orgCode");
            if (!org.isEmpty() && st.org(org) == null) return fail("网点不存在");
            long version = Store.num(b, "versionNo", 0);
            JsonArray next = new JsonArray(), lines = new JsonArray();
            for (JsonObject n : nextStationsOf(st, r.user, "")) {
                JsonObject o = Store.obj("nextOrgCode", str(n, "sendCode"), "nextOrgName", str(n, "sendName"),
                        "expressCompanyType", str(n, "expressCode"));
                next.add(o);
            }
            for (JsonObject l : st.lines) if (Store.num(l, "versionNo", 0) > version || version == 0) lines.add(l);
            JsonObject o = new JsonObject();
            o.add("nextOrgCodeRspList", next);
            o.add("lineRelatedList", lines);
            return ok(o);
        });
        s.get("sys/sign-action/sign-templates", r -> ok(BackendStub.array(st.signTemplates)));
        s.get("sys/sign-delivery-type", r -> ok(BackendStub.array(st.signDeliveryTypes)));
        s.post("sys/can-check-delivery-signed", r -> {
            int n = 0;
            for (JsonObject w : st.waybills) {
                if ("delivering".equals(str(w, "status")) && str(w, "courierCode").equals(str(r.user, "jobNumber"))) n++;
            }
            return okMsg("待签收" + n + "件", n);
        });
        s.post("sys/can-click-delivery-signed", r -> {
            JsonObject org = st.org(str(r.user, "orgCode"));
            return ok(Store.bool(org, "signDisabled") ? "0" : "1");
        });

        // ================================================================ route plan and address clusters
        s.post("sys/addressCluster", r -> {
            JsonArray list = new JsonArray();
            for (Map.Entry<String, List<JsonObject>> e : clusters(st, r).entrySet()) {
                JsonObject o = new JsonObject();
                List<JsonObject> ws = e.getValue();
                Store.put(o, "addressKey", e.getKey(), "addressDetail", e.getKey(), "addressNum", ws.size(),
                        "clusterDate", Store.today());
                JsonArray items = new JsonArray(), pics = new JsonArray(), codes = new JsonArray();
                for (JsonObject w : ws) {
                    JsonObject i = Store.obj("waybillNo", str(w, "waybillNo"), "expressCode", str(w, "expressCode"),
                            "expressName", st.carrierName(str(w, "expressCode")), "recipientName", str(w, "recipientName"),
                            "recipientPhone", str(w, "recipientPhone"), "deliveryDate", str(w, "deliveryTime"));
                    items.add(i);
                    if (!codes.contains(w.get("expressCode"))) {
                        codes.add(w.get("expressCode"));
                        JsonObject p = new JsonObject();
                        p.addProperty("pictureUrl", str(st.carrier(str(w, "expressCode")), "logoUrl"));
                        p.addProperty("drawable", 0);
                        pics.add(p);
                    }
                }
                Store.put(o, "waybillList", items, "expressPicList", pics, "expressCodeList", codes);
                list.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("list", list);
            return ok(o);
        });
        s.post("sys/pathPlan", r -> {
            Map<String, List<JsonObject>> groups = clusters(st, r);
            JsonObject org = st.org(str(r.user, "orgCode"));
            double lat = Store.dbl(org, "latitude"), lng = Store.dbl(org, "longitude"), dist = 0;
            List<String> left = new ArrayList<>(groups.keySet());
            JsonArray list = new JsonArray();
            int index = 0;
            while (!left.isEmpty()) { // nearest neighbour from the branch
                String best = null;
                double bestD = Double.MAX_VALUE;
                for (String a : left) {
                    double[] at = where(groups.get(a), org);
                    double d = haversine(lat, lng, at[0], at[1]);
                    if (d < bestD) {
                        bestD = d;
                        best = a;
                    }
                }
                left.remove(best);
                double[] at = where(groups.get(best), org);
                dist += bestD;
                lat = at[0];
                lng = at[1];
                JsonObject p = Store.obj("latitude", lat, "longitude", lng, "addressDetail", best, "waybillNum", groups.get(best).size(),
                        "addressKey", best, "index", ++index);
                list.add(p);
            }
            JsonObject o = new JsonObject();
            o.addProperty("distance", (int) Math.round(dist));
            o.addProperty("duration", (int) Math.round(dist / 5.0)); // ~18 km/h
            o.add("list", list);
            return ok(o);
        });
    }

    // ---------------------------------------------------------------- helpers

    static JsonObject smsOrder(Store st, BackendStub.Req r) {
        String code = UserRoutes.nz(r.q("orderCode"));
        return Store.find(st.smsOrders, o -> str(o, "orderCode").equals(code) && str(o, "orgCode").equals(str(r.user, "orgCode")));
    }

    /** Keeps an uploaded file; it is served at GET files/{id}. */
    static JsonObject saveFile(Store st, byte[] data, String name, String kind, String waybillNo) {
        JsonObject f = Store.obj("id", String.valueOf(Store.nextId()), "name", name == null ? "upload.jpg" : name, "kind", kind,
                "waybillNo", waybillNo, "size", data.length, "time", Store.now());
        st.files.add(f);
        st.fileData.put(str(f, "id"), data);
        return f;
    }

    /** Records an SMS to a waybill's recipient (pickup codes, locker notices); costs one credit when there is one. */
    static void recordSms(Store st, JsonObject user, JsonObject w, String content, String purpose) {
        JsonObject org = st.org(str(user, "orgCode"));
        int balance = Store.num(org, "smsBalance", 0);
        boolean good = balance > 0 && str(w, "recipientPhone").matches("1\\d{10}");
        JsonObject m = Store.obj("waybillNo", str(w, "waybillNo"), "mobile", str(w, "recipientPhone"), "content", content, "purpose", purpose,
                "empCode", str(user, "jobNumber"), "sendTime", Store.now(), "status", good ? SMS_SENT : SMS_FAILED);
        st.smsSends.add(m);
        if (good && org != null) org.addProperty("smsBalance", balance - 1);
        JsonObject real = st.waybill(str(w, "waybillNo"));
        if (real != null) real.addProperty("smsStatus", good ? 1 : 2);
    }

    static List<JsonObject> nextStationsOf(Store st, JsonObject user, String expressCode) {
        List<String> mine = new ArrayList<>();
        for (JsonObject l : Store.links(user)) mine.add(str(l, "expressCode"));
        return Store.filter(st.nextStations, n -> (str(n, "orgCode").isEmpty() || str(n, "orgCode").equals(str(user, "orgCode")))
                && mine.contains(str(n, "expressCode")) && (expressCode.isEmpty() || expressCode.equals(str(n, "expressCode"))));
    }

    /** The courier's parcels out for delivery (dispatched in the body's time range), grouped by address. */
    static Map<String, List<JsonObject>> clusters(Store st, BackendStub.Req r) {
        JsonObject b = r.obj();
        String emp = str(b, "empCode").isEmpty() ? str(r.user, "jobNumber") : str(b, "empCode");
        Map<String, List<JsonObject>> out = new LinkedHashMap<>();
        for (JsonObject w : st.waybills) {
            if (!"delivering".equals(str(w, "status")) || !emp.equals(str(w, "courierCode"))) continue;
            if (!Store.inRange(str(w, "deliveryTime"), ScanRoutes.start(b), ScanRoutes.end(b))) continue;
            out.computeIfAbsent(str(w, "recipientAddress"), k -> new ArrayList<>()).add(w);
        }
        return out;
    }

    /** Where an address lies: the first of its parcels with coordinates, else the branch. */
    static double[] where(List<JsonObject> parcels, JsonObject org) {
        for (JsonObject w : parcels) if (Store.dbl(w, "latitude") != 0) return new double[]{Store.dbl(w, "latitude"), Store.dbl(w, "longitude")};
        return new double[]{Store.dbl(org, "latitude"), Store.dbl(org, "longitude")};
    }

    /** Distance in metres. */
    static double haversine(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000, dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }
}
