// Stand-in for the app's backend HTTP API (not the real server): waybill checks, scan uploads, scan
// records, push failures, to-deliver lists, daily counters, statistics and problem parcels.
package backend.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static backend.stub.BackendStub.fail;
import static backend.stub.BackendStub.ok;
import static backend.stub.BackendStub.okMsg;
import static backend.stub.Store.str;

final class ScanRoutes {
    // optType codes the app sends (ExpressUtils.getOptType)
    static final String ARRIVE = "10", SEND = "20", ASSIGN = "21", STRAIGHT = "22", DELIVER = "30", SIGN = "40", ARRIVE_DELIVER = "50", PROBLEM = "60";
    static final Map<String, String> OPT_NAMES = new LinkedHashMap<>();

    static {
        OPT_NAMES.put(ARRIVE, "到件");
        OPT_NAMES.put(SEND, "发件");
        OPT_NAMES.put(ASSIGN, "指派");
        OPT_NAMES.put(STRAIGHT, "驿站直送");
        OPT_NAMES.put(DELIVER, "派件");
        OPT_NAMES.put(SIGN, "签收");
        OPT_NAMES.put(ARRIVE_DELIVER, "到派一体");
        OPT_NAMES.put(PROBLEM, "问题件");
        OPT_NAMES.put("in", "入库");
        OPT_NAMES.put("out", "出库");
    }

    private ScanRoutes() {
    }

    static void register(BackendStub s) {
        Store st = s.store;

        // ---- waybill checks
        BackendStub.Handler verify = r -> {
            JsonObject b = r.obj();
            List<String> nos = waybillNos(r);
            if (nos.isEmpty()) return fail("请输入运单号");
            JsonArray out = new JsonArray();
            for (String no : nos) out.add(validate(st, r.user, no, b, r.path));
            return ok(out);
        };
        s.post("sys/waybillNo/verifier", verify);
        s.post("sys/stationOrder/stationInOutPutVerify", verify);
        s.post("sys/stationStraight/orderStraightVerify", verify);
        s.post("sys/waybillNo/order-express-info", r -> {
            JsonObject w = st.waybill(str(r.obj(), "waybillNo", "waybill"));
            if (w == null) return fail("运单不存在");
            JsonObject o = Store.obj("waybillNo", str(w, "waybillNo"), "recipientMan", str(w, "recipientName"),
                    "recipientMobile", str(w, "recipientPhone"), "recipientAddress", str(w, "recipientAddress"),
                    "vipStatus", Store.bool(w, "vip") ? 1 : 0, "changeAddrStatus", str(w, "changeAddr").isEmpty() ? 0 : 1,
                    "changeAddrMsg", str(w, "changeAddr"));
            return ok(o);
        });
        s.post("sys/waybillNo/toDeliveryList", r -> {
            JsonArray out = new JsonArray();
            for (String no : waybillNos(r)) {
                JsonObject w = st.waybill(no);
                if (w == null) continue;
                JsonObject o = new JsonObject();
                o.addProperty("waybillNo", str(w, "waybillNo"));
                o.addProperty("iscod", Store.dbl(w, "cod") > 0);
                out.add(o);
            }
            return ok(out);
        });

        // ---- uploads
        s.post("sys/dispatchaction", r -> upload(st, r, r.list("dataList", "list"), "", "上传成功"));
        s.post("sys/send", r -> {
            List<JsonObject> items = r.list("dataList", "list");
            Map<String, String> next = new LinkedHashMap<>();
            for (JsonObject n : r.list("nextOrgList")) next.put(str(n, "expressCode"), str(n, "nextOrgCode"));
            if (r.obj().has("dataList")) {
                for (JsonObject i : items) {
                    if (str(i, "nextExpressOrgCode").isEmpty()) i.addProperty("nextExpressOrgCode", next.getOrDefault(expressOf(i), ""));
                }
            }
            return upload(st, r, items, SEND, "发件上传成功");
        });
        s.post("sys/assign", r -> upload(st, r, r.list("dataList", "list"), ASSIGN, "指派上传成功"));
        s.post("sys/stationOrder/stationInOutPutUpload", r -> upload(st, r, r.list("dataList", "list"), "station", "出入库上传成功"));

        // ---- records
        s.post("sys/scanRecord", r -> {
            JsonObject b = r.obj();
            String emp = str(b, "empCode");
            String scanType = str(b, "scanType", "optType");
            String courier = str(b, "deliveryEmpCode");
            String next = str(b, "nextExpressOrgCode");
            String post = str(b, "poststationCode");
            JsonArray out = new JsonArray();
            for (JsonObject rec : st.records(mine(r.user, emp).and(range(b)).and(express(b)).and(waybillLike(b)))) {
                if (!scanType.isEmpty() && !scanType.equals(str(rec, "optType")) && !(ARRIVE_DELIVER.equals(str(rec, "optType"))
                        && (ARRIVE.equals(scanType) || DELIVER.equals(scanType)))) continue;
                if (!courier.isEmpty() && !courier.equals(str(rec, "courierCode"))) continue;
                if (!next.isEmpty() && !next.equals(str(rec, "nextExpressOrgCode"))) continue;
                if (!post.isEmpty() && !st.stationCode(post).equals(st.stationCode(str(rec, "stationCode")))) continue;
                if (!smsWaybillFilter(st, b, rec)) continue;
                out.add(view(st, rec));
            }
            return ok(out);
        });
        s.post("sys/signed-other", r -> {
            JsonObject b = r.obj();
            JsonArray out = new JsonArray();
            for (JsonObject w : st.waybills) {
                if (!"signed".equals(str(w, "status")) || !str(w, "orgCode").equals(str(r.user, "orgCode"))) continue;
                if (str(w, "signEmpCode").equals(str(r.user, "jobNumber")) || !Store.inRange(str(w, "signTime"), start(b), end(b))) continue;
                if (!express(b).test(w) || !waybillLike(b).test(w)) continue;
                JsonObject rec = Store.obj("waybillNo", str(w, "waybillNo"), "optType", SIGN, "scanTime", str(w, "signTime"),
                        "empName", str(w, "signChannel").isEmpty() ? "其他渠道" : str(w, "signChannel"), "pushStatus", 1);
                out.add(view(st, rec));
            }
            return ok(out);
        });
        s.post("sys/assignRecord", r -> {
            JsonObject b = r.obj();
            String resp = str(b, "responseCode", "pushStatus");
            JsonArray out = new JsonArray();
            for (JsonObject rec : st.records(mine(r.user, "").and(range(b)).and(express(b)).and(waybillLike(b)))) {
                if (!ASSIGN.equals(str(rec, "optType")) || !str(rec, "stationOp").isEmpty() || Store.bool(rec, "removed")) continue;
                if (!resp.isEmpty() && (Store.num(rec, "pushStatus", 1) == 1) != isSuccessCode(resp)) continue;
                out.add(view(st, rec));
            }
            return ok(out);
        });

        // ---- push failures
        s.post("sys/query-push-fail-list", r -> {
            JsonObject b = r.obj();
            String opt = str(b, "optType", "scanType");
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject rec : failures(st, r.user, Store.num(b, "isUnion", 0) == 1)) {
                if (!opt.isEmpty() && !opt.equals(str(rec, "optType")) && !opt.equals(str(rec, "stationOp"))) continue;
                if (!range(b).test(rec) || !express(b).test(rec) || !waybillLike(b).test(rec) || !smsWaybillFilter(st, b, rec)) continue;
                String name = str(b, "deliveryName");
                if (!name.isEmpty() && !str(rec, "courierName").contains(name)) continue;
                hits.add(rec);
            }
            JsonArray out = new JsonArray();
            for (JsonObject rec : page(hits, b)) out.add(view(st, rec));
            return ok(out);
        });
        s.post("sys/home/failStatic", r -> {
            JsonObject b = r.obj();
            List<JsonObject> fails = Store.filter(failures(st, r.user, false), range(b).and(express(b)).and(waybillLike(b)));
            JsonObject o = Store.obj("arrivePushFail", corner(st, fails, rec -> ARRIVE.equals(str(rec, "optType"))),
                    "deliveryPushFail", corner(st, fails, rec -> DELIVER.equals(str(rec, "optType"))),
                    "arriveDeliveryPushFail", corner(st, fails, rec -> ARRIVE_DELIVER.equals(str(rec, "optType"))),
                    "courierinPushFail", corner(st, fails, rec -> !str(rec, "stationOp").isEmpty() || STRAIGHT.equals(str(rec, "optType"))),
                    "signPushFail", corner(st, fails, rec -> SIGN.equals(str(rec, "optType"))),
                    "assignPushFail", corner(st, fails, rec -> ASSIGN.equals(str(rec, "optType")) && str(rec, "stationOp").isEmpty()),
                    "omissionFail", corner(st, omissions(st, r.user, new JsonObject()), rec -> true));
            return ok(o);
        });
        BackendStub.Handler repush = r -> {
            JsonObject b = r.obj();
            String scanType = str(b, "scanType", "optType");
            List<String> nos = waybillNos(r);
            if (nos.isEmpty()) return fail("请选择要重新推送的运单");
            Map<String, JsonObject> overrides = new LinkedHashMap<>();
            for (JsonObject i : r.list("waybillList")) overrides.put(str(i, "waybillNo", "wayBillNo"), i);
            int good = 0, bad = 0;
            for (JsonObject rec : failures(st, r.user, false)) {
                if (!nos.contains(str(rec, "waybillNo"))) continue;
                if (!scanType.isEmpty() && !scanType.equals(str(rec, "optType")) && !scanTypeMatchesNumber(scanType, rec)) continue;
                JsonObject o = overrides.get(str(rec, "waybillNo"));
                if (o != null && !str(o, "courierCode").isEmpty()) {
                    rec.addProperty("courierCode", str(o, "courierCode"));
                    rec.addProperty("courierName", str(o, "courierName"));
                }
                if (o != null && !str(o, "stationCode").isEmpty()) rec.addProperty("stationCode", str(o, "stationCode"));
                if (push(st, r.user, rec)) good++;
                else bad++;
            }
            if (good + bad == 0) return fail("没有找到可重新推送的失败记录");
            if (good == 0) return fail("重新推送失败" + bad + "条，请稍后再试");
            return okMsg("推送成功" + good + "条，失败" + bad + "条", String.valueOf(good));
        };
        s.post("sys/repush-failed-package", repush);
        s.post("sys/reupload-failed-package", repush);
        s.post("sys/stationOrder/dStationOrderFailedRepush", repush);
        s.post("sys/waybillNo/delete", r -> {
            List<String> nos = waybillNos(r);
            int n = 0;
            for (JsonObject rec : failures(st, r.user, false)) {
                if (nos.contains(str(rec, "waybillNo"))) {
                    rec.addProperty("removed", true);
                    n++;
                }
            }
            return n == 0 ? fail("没有可删除的失败记录") : okMsg("删除成功", String.valueOf(n));
        });

        // ---- to-deliver list
        s.post("sys/query-delivery-list", r -> {
            JsonObject b = r.obj();
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject w : st.waybills) {
                if (!"delivering".equals(str(w, "status")) || !str(w, "courierCode").equals(str(r.user, "jobNumber"))) continue;
                if (!Store.inRange(str(w, "deliveryTime"), start(b), end(b)) || !waybillLike(b).test(w) || !smsWaybillFilter(st, b, w)) continue;
                all.add(w);
            }
            Map<String, Integer> byCarrier = new LinkedHashMap<>();
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject w : all) {
                byCarrier.merge(str(w, "expressCode"), 1, Integer::sum);
                if (express(b).test(w)) hits.add(w);
            }
            JsonArray stats = new JsonArray();
            byCarrier.forEach((c, n) -> {
                JsonObject o = Store.obj("expressName", st.carrierName(c), "expressAmount", String.valueOf(n), "expressCode", c);
                stats.add(o);
            });
            JsonObject list = pageObject(st, hits, b, w -> view(st, deliveryRecord(w)));
            JsonObject o = new JsonObject();
            o.add("toDeliveryList", list);
            o.add("deliveryStatistics", stats);
            return ok(o);
        });
        s.post("sys/remove-delivery-list", r -> {
            List<String> nos = waybillNos(r);
            if (nos.isEmpty()) return fail("请选择要删除的运单");
            int n = 0;
            for (String no : nos) {
                JsonObject w = st.waybill(no);
                if (w != null && "delivering".equals(str(w, "status")) && str(w, "courierCode").equals(str(r.user, "jobNumber"))) {
                    Store.put(w, "status", "arrived", "courierCode", "", "courierName", "");
                    n++;
                }
            }
            return n == 0 ? fail("运单不在待派列表中") : okMsg("删除成功" + n + "条", null);
        });

        // ---- missed scans (arrived, never dispatched)
        s.post("sys/query-omission-list", r -> {
            List<JsonObject> hits = omissions(st, r.user, r.obj());
            JsonArray out = new JsonArray();
            for (JsonObject w : hits) out.add(view(st, omissionRecord(w)));
            JsonObject o = new JsonObject();
            o.add("resultData", out);
            o.addProperty("total", hits.size());
            return ok(o);
        });
        s.post("sys/remove-omission-list", r -> {
            int n = 0;
            for (String no : waybillNos(r)) {
                JsonObject w = st.waybill(no);
                if (w != null && isOmission(w) && str(w, "orgCode").equals(str(r.user, "orgCode"))) {
                    w.addProperty("omissionRemoved", true);
                    n++;
                }
            }
            return n == 0 ? fail("运单不在漏扫列表中") : okMsg("删除成功", null);
        });

        // ---- counters and statistics
        s.get("sys/daliy-orgemp", r -> {
            String today = Store.today();
            JsonObject b = new JsonObject();
            b.addProperty("startTime", today);
            b.addProperty("endTime", today);
            List<JsonObject> recs = st.records(mine(r.user, "").and(range(b)).and(rec -> Store.num(rec, "pushStatus", 1) == 1));
            JsonObject o = new JsonObject();
            o.addProperty("arrivedNum", String.valueOf(count(recs, ARRIVE, ARRIVE_DELIVER)));
            o.addProperty("needDeliveryNum", String.valueOf(Store.filter(st.waybills, w -> "delivering".equals(str(w, "status"))
                    && str(w, "courierCode").equals(str(r.user, "jobNumber"))).size()));
            o.addProperty("deliveryNum", String.valueOf(count(recs, DELIVER, ARRIVE_DELIVER)));
            o.addProperty("signNum", String.valueOf(count(recs, SIGN)));
            o.addProperty("errorPakcageNum", String.valueOf(Store.filter(st.problemParcels, p -> !Store.bool(p, "deleted")
                    && str(p, "empCode").equals(str(r.user, "jobNumber")) && str(p, "uploadTime").startsWith(today)).size()));
            return ok(o);
        });
        s.post("sys/statistic-emp", r -> {
            JsonObject b = r.obj();
            List<JsonObject> recs = st.records(mine(r.user, "").and(range(b)).and(rec -> Store.num(rec, "pushStatus", 1) == 1));
            JsonObject o = Store.obj("arriveList", perCarrier(st, Store.filter(recs, rec -> isOpt(rec, ARRIVE, ARRIVE_DELIVER))),
                    "deliveryList", perCarrier(st, Store.filter(recs, rec -> isOpt(rec, DELIVER, ARRIVE_DELIVER))),
                    "signList", perCarrier(st, Store.filter(recs, rec -> isOpt(rec, SIGN))));
            o.add("noSignList", perCarrier(st, Store.filter(st.waybills, w -> "delivering".equals(str(w, "status"))
                    && str(w, "courierCode").equals(str(r.user, "jobNumber")) && Store.inRange(str(w, "deliveryTime"), start(b), end(b)))));
            o.add("errorList", perCarrier(st, Store.filter(st.problemParcels, p -> !Store.bool(p, "deleted")
                    && str(p, "empCode").equals(str(r.user, "jobNumber")) && Store.inRange(str(p, "uploadTime"), start(b), end(b)))));
            return ok(o);
        });

        // ---- problem parcels
        s.get("sys/trouble-package-type", r -> {
            String code = UserRoutes.nz(r.q("expressCode"));
            if (!code.isEmpty() && st.carrier(code) == null) return fail("未知快递公司");
            JsonArray big = new JsonArray();
            for (JsonElement e : st.problemTypes) {
                JsonObject t = e.getAsJsonObject();
                if (code.isEmpty() || !t.has("expressCodes") || Store.strings(t, "expressCodes").contains(code)) {
                    JsonObject c = t.deepCopy();
                    c.remove("expressCodes");
                    big.add(c);
                }
            }
            JsonObject o = new JsonObject();
            o.add("bigCat", big);
            return ok(o);
        });
        s.post("sys/trouble-img-upload", r -> {
            BackendStub.Part p = filePart(r);
            if (p == null) return fail("请选择图片");
            String no = UserRoutes.nz(r.q("waybillNo"));
            JsonObject f = MiscRoutes.saveFile(st, p.data, p.fileName, "trouble", no);
            return ok(picBean(s, f, no));
        });
        s.post("sys/orderFile/uploadSignFile", r -> {
            BackendStub.Part p = filePart(r);
            if (p == null) return fail("请选择签收图片");
            String no = UserRoutes.nz(r.q("wayBillNo"));
            JsonObject w = st.waybill(no);
            if (w == null) return fail("运单不存在");
            JsonObject f = MiscRoutes.saveFile(st, p.data, p.fileName, "sign", no);
            if (!w.has("signImgList")) w.add("signImgList", new JsonArray());
            w.getAsJsonArray("signImgList").add(s.url() + "files/" + str(f, "id"));
            return ok(picBean(s, f, no));
        });
        s.post("sys/trouble-package", r -> {
            JsonObject b = r.obj();
            JsonObject w = st.waybill(str(b, "waybillNo"));
            if (w == null) return fail("运单不存在");
            String big = str(b, "errorType"), small = str(b, "serrorType");
            JsonObject type = null, sub = null;
            for (JsonElement e : st.problemTypes) if (str(e.getAsJsonObject(), "code").equals(big)) type = e.getAsJsonObject();
            if (type == null) return fail("请选择问题件类型");
            if (type.has("smallCatList") && type.getAsJsonArray("smallCatList").size() > 0) {
                for (JsonElement e : type.getAsJsonArray("smallCatList")) if (str(e.getAsJsonObject(), "code").equals(small)) sub = e.getAsJsonObject();
                if (sub == null) return fail("请选择问题件原因");
            }
            String code = str(b, "expressCompCode", "expressCode");
            if (code.isEmpty()) code = str(w, "expressCode");
            JsonObject p = new JsonObject();
            long id = Store.nextId();
            Store.put(p, "id", id, "waybillNo", str(w, "waybillNo"), "expressCode", code, "errorType", big, "errorTypeDesc", str(type, "name"),
                    "serrorType", small, "serrorTypeDesc", str(sub, "name"), "errorMessage", str(b, "errorMessage"),
                    "reportPic", str(b, "reportPic"), "otherReportPic", str(b, "otherReportPic"), "empCode", str(r.user, "jobNumber"),
                    "empName", str(r.user, "name"), "orgCode", str(r.user, "orgCode"), "uploadTime", Store.now());
            JsonObject link = Store.link(r.user, code);
            boolean pushed = link != null && "ok".equals(str(link, "loginStatus"));
            Store.put(p, "pushStatus", pushed ? 1 : 0, "pushMessage", pushed ? "推送成功" : "快递公司平台账号未配置或未登录", "pushTime", Store.now());
            st.problemParcels.add(p);
            w.addProperty("problem", true);
            return okMsg("问题件上报成功", String.valueOf(id));
        });
        BackendStub.Handler problems = r -> {
            JsonObject b = r.obj();
            boolean failedOnly = r.path.endsWith("fail-fetch");
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject p : st.problemParcels) {
                if (Store.bool(p, "deleted") || !str(p, "orgCode").equals(str(r.user, "orgCode"))) continue;
                if (failedOnly && Store.num(p, "pushStatus", 1) == 1) continue;
                if (!Store.inRange(str(p, "uploadTime"), start(b), end(b)) || !express(b).test(p) || !waybillLike(b).test(p)) continue;
                hits.add(p);
            }
            JsonArray out = new JsonArray();
            for (JsonObject p : page(hits, b)) out.add(view(st, problemRecord(p)));
            JsonObject o = new JsonObject();
            o.add("resultData", out);
            o.addProperty("total", hits.size());
            return ok(o);
        };
        s.post("sys/error/list", problems);
        s.post("sys/trouble-packages-fetch", problems);
        s.post("sys/trouble-packages-fail-fetch", problems);
        s.post("sys/trouble-packages-del", r -> {
            List<String> ids = Store.strings(r.obj(), "idList", "ids");
            if (ids.isEmpty()) return fail("请选择要删除的问题件");
            int n = 0;
            for (JsonObject p : st.problemParcels) {
                if (ids.contains(str(p, "id")) && !Store.bool(p, "deleted") && str(p, "orgCode").equals(str(r.user, "orgCode"))) {
                    p.addProperty("deleted", true);
                    n++;
                }
            }
            return n == 0 ? fail("问题件不存在") : okMsg("删除成功" + n + "条", null);
        });
    }

    // ================================================================ validation and push

    /**
     * ValidateExpressBean for one waybill and operation: the operation comes as optType, opType or (scan screen)
     * optSubCode; the station as stationCode or (station direct) courierCode with its partThreeCode.
     */
    static JsonObject validate(Store st, JsonObject user, String no, JsonObject b, String path) {
        String opt = str(b, "optType", "opType", "optSubCode"), expressHint = str(b, "expressCode");
        JsonObject w = st.waybill(no);
        JsonObject o = new JsonObject();
        o.addProperty("waybillNo", no);
        o.addProperty("opType", opt);
        int code = 200;
        String msg = "正常单";
        if (w == null) {
            code = -3;
            msg = "运单不存在或未知快递公司";
            o.addProperty("expressCode", expressHint);
            o.addProperty("expressName", expressHint.isEmpty() ? "" : st.carrierName(expressHint));
        } else {
            String ec = str(w, "expressCode");
            JsonObject link = Store.link(user, ec);
            String status = str(w, "status");
            JsonObject station = st.station(str(b, "stationCode", "courierCode"));
            String stationThree = str(b, "partThreeCode").isEmpty() ? str(station, "threeCode") : str(b, "partThreeCode");
            if (link == null) {
                code = 30021;
                msg = "快递公司平台账号未配置或被禁用";
            } else if (!"ok".equals(str(link, "loginStatus"))) {
                code = -1;
                msg = "当前平台用户未登录或登录失效";
            } else if (Store.bool(w, "intercept")) {
                code = 604;
                msg = "拦截件，请勿操作";
            } else if (!str(w, "orgCode").equals(str(user, "orgCode")) && !SEND.equals(opt)) {
                code = 6002;
                msg = "非当前网点运单";
            } else if ("signed".equals(status)) {
                code = 612;
                msg = "已做签收";
            } else if (path.startsWith("sys/stationStraight") && "station".equals(status)) {
                code = 701;
                msg = "重复驿站直送";
            } else if (!str(w, "threeCode").isEmpty() && !stationThree.isEmpty() && !str(w, "threeCode").equals(stationThree)) {
                code = 202;
                msg = "运单三段码与驿站三段码不一致，请确认是否发出";
            } else if ((ARRIVE.equals(opt) || ARRIVE_DELIVER.equals(opt)) && !str(w, "arriveTime").isEmpty() && !"created".equals(status)) {
                code = ARRIVE.equals(opt) ? 627 : "delivering".equals(status) ? 609 : 200;
                msg = code == 627 ? "已做到件" : code == 609 ? "已做派件" : msg;
            } else if (DELIVER.equals(opt) && "delivering".equals(status)) {
                code = 609;
                msg = "已做派件";
            } else if (SIGN.equals(opt) && !"delivering".equals(status) && !"instation".equals(status)) {
                code = 6001;
                msg = "未派件";
            }
            o.addProperty("expressCode", ec);
            o.addProperty("expressName", st.carrierName(ec));
            double cod = Store.dbl(w, "cod");
            Store.put(o, "codStatus", cod > 0 ? 1 : 0, "codCharge", cod > 0 ? String.format("%.2f", cod) : "",
                    "codInfo", cod > 0 ? String.format("代收/到付:%.2f元", cod) : "", "freshStatus", Store.bool(w, "fresh") ? 1 : 0,
                    "freshMsg", Store.bool(w, "fresh") ? "生鲜件，请优先派送" : "", "tipStatus", str(w, "tip").isEmpty() ? 0 : 1, "tipMsg", str(w, "tip"),
                    "yzdStatus", str(w, "stationCode").isEmpty() ? 0 : 1, "yzdMsg", str(w, "stationCode").isEmpty() ? "" : "驿站件",
                    "prePayStatus", Store.bool(w, "prepay") ? 1 : 0, "prePayMsg", Store.bool(w, "prepay") ? "预付款运单，请确认已付款" : "",
                    "taskCode", pickupNumber(st, w, b, path), "logisticsCode", ec);
            JsonObject ws = st.station(str(w, "stationCode"));
            Store.put(o, "stationCode", str(w, "stationCode"), "stationName", str(ws, "stationName"), "stationEmpCode", str(ws, "stationEmpCode"),
                    "stationEmpName", str(ws, "stationEmpName"), "destName", str(w, "recipientName"), "destPhone", str(w, "recipientPhone"),
                    "endCode", str(w, "threeCode"));
        }
        o.addProperty("code", code);
        o.addProperty("message", msg);
        return o;
    }

    /**
     * The check's taskCode, which the app appends to the shelf(-layer) prefix of a check-in: the waybill's last
     * four characters (taskCodeType 1, 货架号+单号后四位), or in mode 2 (货架号+层号+序号) the station's next serial
     * number, kept for the parcel (the check carries no shelf, so one sequence serves the station). A parcel in a
     * station already keeps its code.
     */
    static String pickupNumber(Store st, JsonObject w, JsonObject b, String path) {
        if (!path.endsWith("stationInOutPutVerify") || "instation".equals(str(w, "status"))) return str(w, "taskCode");
        String no = str(w, "waybillNo"), station = st.stationCode(str(b, "stationCode"));
        if (Store.num(b, "taskCodeType", 1) != 2) return no.substring(Math.max(0, no.length() - 4));
        if (str(w, "serial").isEmpty() || !station.equals(str(w, "serialStation"))) {
            Store.put(w, "serial", String.valueOf(st.taskSerials.merge(station, 1, Integer::sum)), "serialStation", station);
        }
        return str(w, "serial");
    }

    /** Stores each uploaded scan as a record and pushes it to the carrier (changing the waybill on success). */
    static JsonObject upload(Store st, BackendStub.Req r, List<JsonObject> items, String defaultOpt, String okText) {
        if (items.isEmpty()) return fail("没有需要上传的数据");
        List<JsonObject> made = new ArrayList<>();
        for (JsonObject i : items) {
            String no = str(i, "waybillNo", "wayBillNo", "waybill");
            if (no.isEmpty()) return fail("运单号不能为空");
            JsonObject rec = new JsonObject();
            rec.addProperty("id", Store.nextId());
            rec.addProperty("waybillNo", no);
            String opt = defaultOpt.equals("station") || str(i, "optType").isEmpty() ? defaultOpt : str(i, "optType");
            if ("station".equals(defaultOpt)) {
                opt = str(i, "optType");
                if (stationDirection(opt).isEmpty()) return fail("出入库操作类型错误: " + no);
            }
            if (!stationDirection(opt).isEmpty()) rec.addProperty("stationOp", stationDirection(opt));
            if (opt.isEmpty()) return fail("操作类型不能为空: " + no);
            rec.addProperty("optType", opt);
            JsonObject w = st.waybill(no);
            rec.addProperty("expressCode", w != null ? str(w, "expressCode") : expressOf(i));
            for (String k : new String[]{"courierCode", "courierName", "nextExpressOrgCode", "stationCode", "stationName", "stationEmpCode", "stationEmpName",
                    "signBy", "signRemark", "carSignedCode", "lineNo", "frequencyNo", "partThreeCode", "taskCode", "destName", "destPhone", "recipientPhone", "destAddr"}) {
                if (!str(i, k).isEmpty()) rec.addProperty(k, str(i, k));
            }
            if (rec.has("stationOp") && str(rec, "stationCode").isEmpty() && st.station(str(rec, "courierCode")) != null) {
                // the collection page (代收入库) names its station as courierCode/courierName
                Store.put(rec, "stationCode", st.stationCode(str(rec, "courierCode")), "stationName", str(rec, "courierName"));
            }
            if (str(rec, "courierCode").isEmpty() && (DELIVER.equals(opt) || ARRIVE_DELIVER.equals(opt) || ASSIGN.equals(opt) && !rec.has("stationOp"))) {
                // the courier picked on the screen comes as optEmpCode/empCode (the logged-in user by default)
                Store.put(rec, "courierCode", str(i, "optEmpCode", "empCode"), "courierName", str(i, "optEmpName", "empName"));
            }
            if (i.has("signImgList") && i.get("signImgList").isJsonArray()) rec.add("signImgList", i.get("signImgList"));
            if (!str(i, "taskCodeType").isEmpty()) rec.addProperty("taskCodeType", str(i, "taskCodeType"));
            if (i.has("isSendTaskCode")) rec.addProperty("isSendTaskCode", Store.num(i, "isSendTaskCode", 1));
            String next = str(rec, "nextExpressOrgCode");
            JsonObject ns = Store.find(st.nextStations, n -> str(n, "sendCode").equals(next));
            if (ns != null) rec.addProperty("nextExpressOrgName", str(ns, "sendName"));
            Store.put(rec, "empCode", str(r.user, "jobNumber"), "empName", str(r.user, "name"), "orgCode", str(r.user, "orgCode"),
                    "scanTime", str(i, "scanTime", "opTime").isEmpty() ? Store.now() : str(i, "scanTime", "opTime"), "uploadTime", Store.now());
            if (r.header("devSn") != null) rec.addProperty("devSn", r.header("devSn"));
            if (r.header("latitude") != null) rec.addProperty("latitude", r.header("latitude"));
            if (r.header("longitude") != null) rec.addProperty("longitude", r.header("longitude"));
            made.add(rec);
        }
        int good = 0;
        for (JsonObject rec : made) {
            st.scanRecords.add(rec);
            if (push(st, r.user, rec)) good++;
        }
        String msg = okText + "，共" + made.size() + "条" + (good < made.size() ? "，推送失败" + (made.size() - good) + "条" : "");
        return okMsg(msg, String.valueOf(made.size()));
    }

    /** Pushes one record to its carrier: success changes the waybill; failure keeps the reason on the record. */
    static boolean push(Store st, JsonObject user, JsonObject rec) {
        JsonObject w = st.waybill(str(rec, "waybillNo"));
        String opt = str(rec, "optType"), stationOp = str(rec, "stationOp");
        String why = null;
        JsonObject link = w == null ? null : Store.link(user, str(w, "expressCode"));
        if (w == null) why = "运单号不存在";
        else if (link == null) why = "快递公司平台账号未配置或被禁用";
        else if (!"ok".equals(str(link, "loginStatus"))) why = "快递平台账号未登录";
        else if (Store.bool(w, "intercept")) why = "拦截件，禁止操作";
        else if ("signed".equals(str(w, "status")) && !PROBLEM.equals(opt)) why = "运单已签收";
        else if ("out".equals(stationOp) && !"instation".equals(str(w, "status"))) why = "运单未入库，不能出库";
        else if ("in".equals(stationOp) && "instation".equals(str(w, "status"))) why = "运单已入库";
        else if (SIGN.equals(opt) && !"delivering".equals(str(w, "status")) && !"instation".equals(str(w, "status")) && !"station".equals(str(w, "status"))) why = "运单未派件，不能签收";
        rec.addProperty("pushTime", Store.now());
        if (why != null) {
            rec.addProperty("pushStatus", 0);
            rec.addProperty("pushMessage", why);
            return false;
        }
        rec.addProperty("pushStatus", 1);
        rec.addProperty("pushMessage", "推送成功");
        String now = str(rec, "scanTime");
        if (ARRIVE.equals(opt) || ARRIVE_DELIVER.equals(opt)) {
            Store.put(w, "status", "arrived", "arriveTime", now, "orgCode", str(user, "orgCode"));
        }
        if (DELIVER.equals(opt) || ARRIVE_DELIVER.equals(opt)) {
            String courier = str(rec, "courierCode").isEmpty() ? str(user, "jobNumber") : str(rec, "courierCode");
            JsonObject c = st.accountByJob(courier);
            Store.put(w, "status", "delivering", "courierCode", courier, "courierName", c == null ? str(rec, "courierName") : str(c, "name"),
                    "deliveryTime", now);
        } else if (ASSIGN.equals(opt) && stationOp.isEmpty()) {
            w.addProperty("courierCode", str(rec, "courierCode"));
            w.addProperty("courierName", str(rec, "courierName"));
        } else if (SEND.equals(opt)) {
            w.addProperty("status", "sent");
            w.addProperty("nextOrgCode", str(rec, "nextExpressOrgCode"));
        } else if (STRAIGHT.equals(opt)) {
            w.addProperty("status", "station");
            w.addProperty("stationCode", str(rec, "stationCode"));
        } else if (SIGN.equals(opt)) {
            Store.put(w, "status", "signed", "signTime", now, "signBy", str(rec, "signBy"), "signEmpCode", str(user, "jobNumber"));
            if (rec.has("signImgList")) w.add("signImgList", rec.get("signImgList"));
        } else if ("in".equals(stationOp)) {
            Store.put(w, "status", "instation", "stationCode", str(rec, "stationCode").isEmpty() ? str(w, "stationCode") : str(rec, "stationCode"),
                    "inStationTime", now);
            String takeCode = str(rec, "taskCode").isEmpty() ? Store.digits(2) + "-" + Store.digits(4) : str(rec, "taskCode");
            w.addProperty("taskCode", takeCode);
            rec.addProperty("taskCode", takeCode);
            rec.addProperty("inStoragePushStatus", 1);
            if (Store.num(rec, "isSendTaskCode", 1) == 1 && !str(w, "recipientPhone").isEmpty()) {
                MiscRoutes.recordSms(st, user, w, "【取件通知】您的快递" + str(w, "waybillNo") + "已到驿站，取件码" + takeCode + "。", "pickup");
                rec.addProperty("inStorageMessageStatus", 1);
            }
        } else if ("out".equals(stationOp)) {
            Store.put(w, "status", "signed", "signTime", now, "signBy", "驿站出库", "signEmpCode", str(user, "jobNumber"));
            rec.addProperty("outStoragePushStatus", 1);
        }
        return true;
    }

    /** The station direction of the app's op code: 91 check-in, 92 check-out (as JsBridgeActivity uses them); "" for others. */
    static String stationDirection(String optType) {
        return "91".equals(optType) ? "in" : "92".equals(optType) ? "out" : "";
    }

    // ================================================================ views

    /** One record as the app's ScanRecordBean / FailListBean (both field sets), merged with its waybill. */
    static JsonObject view(Store st, JsonObject rec) {
        JsonObject w = st.waybill(str(rec, "waybillNo"));
        JsonObject o = new JsonObject();
        String ec = str(rec, "expressCode").isEmpty() ? str(w, "expressCode") : str(rec, "expressCode");
        String opt = str(rec, "optType");
        String optName = OPT_NAMES.getOrDefault(str(rec, "stationOp").isEmpty() ? opt : str(rec, "stationOp"), opt);
        long id = rec.has("id") ? rec.get("id").getAsLong() : 0;
        Store.put(o, "id", id, "orderId", id, "waybillNo", str(rec, "waybillNo"), "wayBillNo", str(rec, "waybillNo"), "expressCode", ec,
                "expressCompCode", ec, "expressName", st.carrierName(ec), "optType", opt, "optTypeDesc", optName, "optTypeName", optName);
        for (String k : new String[]{"scanTime", "uploadTime", "pushTime", "pushMessage", "empCode", "empName", "orgCode", "courierCode", "courierName",
                "nextExpressOrgCode", "nextExpressOrgName", "stationCode", "stationName", "stationEmpCode", "stationEmpName", "taskCode", "partThreeCode",
                "errorType", "errorTypeDesc", "serrorType", "serrorTypeDesc", "errorMessage", "reportCode", "reportDesc"}) {
            o.addProperty(k, str(rec, k));
        }
        Store.put(o, "updateTime", str(rec, "uploadTime", "scanTime"), "responseMessage", str(rec, "pushMessage"),
                "pushStatus", Store.num(rec, "pushStatus", 1), "errorStatus", Store.num(rec, "pushStatus", 1) == 1 ? 0 : 1,
                "inStoragePushStatus", Store.num(rec, "inStoragePushStatus", 0),
                "inStorageMessageStatus", Store.num(rec, "inStorageMessageStatus", 0),
                "outStoragePushStatus", Store.num(rec, "outStoragePushStatus", 0), "deliveryPushStatus", Store.num(rec, "pushStatus", 1),
                "deliveryPushTime", str(rec, "pushTime"), "isUnion", 0);
        JsonObject org = st.org(str(rec, "orgCode"));
        o.addProperty("orgName", str(org, "orgName"));
        if (w != null) {
            double cod = Store.dbl(w, "cod");
            Store.put(o, "recipientName", str(w, "recipientName"), "recipientPhone", str(w, "recipientPhone"),
                    "recipientAddress", str(w, "recipientAddress"), "destName", str(w, "recipientName"), "destPhone", str(w, "recipientPhone"),
                    "destAddr", str(w, "recipientAddress"), "sendName", str(w, "senderName"), "sendPhone", str(w, "senderPhone"),
                    "sendAddress", str(w, "senderAddress"), "codStatus", cod > 0 ? 1 : 0,
                    "codInfo", cod > 0 ? String.format("代收/到付:%.2f元", cod) : "", "codCharge", cod > 0 ? String.format("%.2f", cod) : "",
                    "showAmount", cod > 0 ? String.format("%.2f", cod) : "", "payAmount", Math.round(cod * 100),
                    "payMent", Store.num(w, "payMent", 0), "signMent", "signed".equals(str(w, "status")) ? 1 : 0,
                    "prePayStatus", Store.bool(w, "prepay") ? 1 : 0, "freshStatus", Store.bool(w, "fresh") ? 1 : 0,
                    "vipStatus", Store.bool(w, "vip") ? 1 : 0, "changeAddStatus", str(w, "changeAddr").isEmpty() ? 0 : 1,
                    "changeAddInfo", str(w, "changeAddr"), "smsStatus", Store.num(w, "smsStatus", 0),
                    "delieverStatus", "delivering".equals(str(w, "status")) ? 1 : "signed".equals(str(w, "status")) ? 2 : 0,
                    "deliveryTime", str(w, "deliveryTime"), "signTime", str(w, "signTime"), "signBy", str(w, "signBy"));
            if (o.get("taskCode").getAsString().isEmpty()) o.addProperty("taskCode", str(w, "taskCode"));
            if (o.get("courierCode").getAsString().isEmpty()) {
                o.addProperty("courierCode", str(w, "courierCode"));
                o.addProperty("courierName", str(w, "courierName"));
            }
            if (o.get("stationCode").getAsString().isEmpty()) o.addProperty("stationCode", str(w, "stationCode"));
            if (o.get("stationName").getAsString().isEmpty()) {
                JsonObject sn = st.station(o.get("stationCode").getAsString());
                o.addProperty("stationName", str(sn, "stationName"));
            }
            JsonArray types = new JsonArray();
            if (cod > 0) types.add(1);
            if (Store.bool(w, "fresh")) types.add(2);
            if (Store.bool(w, "prepay")) types.add(3);
            o.add("waybillTypeList", types);
        }
        return o;
    }

    static JsonObject deliveryRecord(JsonObject w) {
        JsonObject rec = Store.obj("id", Math.abs(str(w, "waybillNo").hashCode()), "waybillNo", str(w, "waybillNo"), "optType", DELIVER,
                "scanTime", str(w, "deliveryTime"), "courierCode", str(w, "courierCode"), "courierName", str(w, "courierName"),
                "orgCode", str(w, "orgCode"));
        return rec;
    }

    static JsonObject omissionRecord(JsonObject w) {
        JsonObject rec = deliveryRecord(w);
        Store.put(rec, "optType", ARRIVE, "scanTime", str(w, "arriveTime"), "pushMessage", "到件后未派件");
        return rec;
    }

    static JsonObject problemRecord(JsonObject p) {
        JsonObject rec = p.deepCopy();
        Store.put(rec, "optType", PROBLEM, "scanTime", str(p, "uploadTime"), "reportCode", str(p, "errorType"),
                "reportDesc", str(p, "errorTypeDesc"));
        return rec;
    }

    static JsonObject picBean(BackendStub s, JsonObject f, String no) {
        JsonObject o = new JsonObject();
        String url = s.url() + "files/" + str(f, "id");
        Store.put(o, "fileUrl", url, "otherFilePath", url, "yjtFilePath", url, "wayBillNo", no);
        return o;
    }

    // ================================================================ filters and helpers

    static List<JsonObject> failures(Store st, JsonObject user, boolean wholeOrg) {
        return st.records(rec -> Store.num(rec, "pushStatus", 1) == 0 && !Store.bool(rec, "removed")
                && (wholeOrg ? str(rec, "orgCode").equals(str(user, "orgCode")) : str(rec, "empCode").equals(str(user, "jobNumber"))));
    }

    static boolean isOmission(JsonObject w) {
        return "arrived".equals(str(w, "status")) && !Store.bool(w, "omissionRemoved")
                && (Store.bool(w, "omission") || str(w, "arriveTime").compareTo(Store.today()) < 0);
    }

    static List<JsonObject> omissions(Store st, JsonObject user, JsonObject b) {
        return Store.filter(st.waybills, w -> isOmission(w) && str(w, "orgCode").equals(str(user, "orgCode"))
                && Store.inRange(str(w, "arriveTime"), start(b), end(b)) && express(b).test(w) && waybillLike(b).test(w));
    }

    static JsonObject corner(Store st, List<JsonObject> items, Predicate<JsonObject> p) {
        Map<String, Integer> by = new LinkedHashMap<>();
        int total = 0;
        for (JsonObject i : items) {
            if (!p.test(i)) continue;
            total++;
            by.merge(str(i, "expressCode").isEmpty() ? str(st.waybill(str(i, "waybillNo")), "expressCode") : str(i, "expressCode"), 1, Integer::sum);
        }
        JsonArray list = new JsonArray();
        by.forEach((c, n) -> {
            JsonObject e = Store.obj("expressCode", c, "expressName", st.carrierName(c), "pushFailNum", n);
            list.add(e);
        });
        JsonObject o = new JsonObject();
        o.addProperty("pushFailNum", total);
        o.add("expressPushFailList", list);
        return o;
    }

    static JsonArray perCarrier(Store st, List<JsonObject> items) {
        Map<String, Integer> by = new LinkedHashMap<>();
        for (JsonObject c : st.carriers) by.put(str(c, "expressCode"), 0);
        for (JsonObject i : items) by.merge(str(i, "expressCode"), 1, Integer::sum);
        JsonArray out = new JsonArray();
        by.forEach((c, n) -> {
            if (n == 0) return;
            JsonObject e = Store.obj("name", st.carrierName(c), "nums", n, "expCode", c, "orderNum", String.valueOf(n));
            out.add(e);
        });
        return out;
    }

    static int count(List<JsonObject> recs, String... opts) {
        int n = 0;
        for (JsonObject r : recs) if (isOpt(r, opts)) n++;
        return n;
    }

    static boolean isOpt(JsonObject rec, String... opts) {
        for (String o : opts) if (o.equals(str(rec, "optType")) && str(rec, "stationOp").isEmpty()) return true;
        return false;
    }

    static boolean isSuccessCode(String s) {
        return !("0".equals(s) || "2".equals(s) || "fail".equalsIgnoreCase(s) || "false".equalsIgnoreCase(s));
    }

    static boolean scanTypeMatchesNumber(String scanType, JsonObject rec) {
        // scanType as UploadErrorListFragment.getOperationType sends it: 1 arrive, 2 deliver, 3 sign, 4 send,
        // 5 arrive+deliver, 301 station-in, 0 any other module
        String[] map = {null, ARRIVE, DELIVER, SIGN, SEND, ARRIVE_DELIVER};
        if ("301".equals(scanType)) return "in".equals(str(rec, "stationOp"));
        try {
            int i = Integer.parseInt(scanType);
            return i == 0 || i > 0 && i < map.length && map[i].equals(str(rec, "optType"));
        } catch (NumberFormatException e) {
            return false;
        }
    }

    static Predicate<JsonObject> mine(JsonObject user, String empCode) {
        String emp = empCode == null || empCode.isEmpty() ? str(user, "jobNumber") : empCode;
        return rec -> str(rec, "empCode").equals(emp) && str(rec, "orgCode").equals(str(user, "orgCode"));
    }

    static String start(JsonObject b) {
        return str(b, "startTime", "startDate", "startPushTime", "scanStartTime", "statictisDate", "beginTime");
    }

    static String end(JsonObject b) {
        return str(b, "endTime", "endDate", "endPushTime", "scanEndTime", "statictisEndDate");
    }

    /** Time range on a record's scan time (or a problem parcel's upload time). */
    static Predicate<JsonObject> range(JsonObject b) {
        String s = start(b), e = end(b);
        return rec -> Store.inRange(str(rec, "scanTime", "uploadTime"), s, e);
    }

    static Predicate<JsonObject> express(JsonObject b) {
        String c = str(b, "expressCompCode", "expressCmpCode", "expressCode", "logisticsCode");
        return rec -> c.isEmpty() || c.equalsIgnoreCase(str(rec, "expressCode", "expressCompCode"));
    }

    static Predicate<JsonObject> waybillLike(JsonObject b) {
        String no = str(b, "waybillNo", "wayBillNo");
        return rec -> no.isEmpty() || str(rec, "waybillNo").toUpperCase().contains(no.trim().toUpperCase())
                || str(rec, "recipientPhone").endsWith(no.trim());
    }

    /** smsStatus (0 unsent, 1 sent, 2 failed) and waybillType (1 COD, 2 fresh, 3 prepay) filters on the record's waybill. */
    static boolean smsWaybillFilter(Store st, JsonObject b, JsonObject recOrWaybill) {
        JsonObject w = st.waybill(str(recOrWaybill, "waybillNo"));
        if (b.has("smsStatus") && !b.get("smsStatus").isJsonNull() && Store.num(w, "smsStatus", 0) != Store.num(b, "smsStatus", 0)) return false;
        if (b.has("waybillType") && !b.get("waybillType").isJsonNull()) {
            int t = Store.num(b, "waybillType", 0);
            boolean hit = t == 1 ? Store.dbl(w, "cod") > 0 : t == 2 ? Store.bool(w, "fresh") : t == 3 ? Store.bool(w, "prepay") : true;
            if (!hit) return false;
        }
        return true;
    }

    static String expressOf(JsonObject i) {
        return str(i, "expressCompCode", "expressCode", "logisticsCode");
    }

    /** Waybill numbers from a body: a list under one of the usual keys, objects with waybillNo, or a single waybillNo. */
    static List<String> waybillNos(BackendStub.Req r) {
        List<String> out = new ArrayList<>();
        JsonElement e = r.json();
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) addNo(out, x);
            return out;
        }
        JsonObject b = r.obj();
        for (String k : new String[]{"waybillNos", "waybillNoList", "wayBLists", "waybillList", "waybillDetailList", "waybills", "list"}) {
            if (b.has(k) && b.get(k).isJsonArray()) for (JsonElement x : b.getAsJsonArray(k)) addNo(out, x);
        }
        if (out.isEmpty()) {
            String one = str(b, "waybillNo", "wayBillNo", "waybill");
            if (!one.isEmpty()) out.add(one.trim());
        }
        return out;
    }

    private static void addNo(List<String> out, JsonElement x) {
        String no = x.isJsonObject() ? str(x.getAsJsonObject(), "waybillNo", "wayBillNo", "expressNumber") : x.isJsonNull() ? "" : x.getAsString();
        if (!no.isEmpty() && !out.contains(no.trim())) out.add(no.trim());
    }

    /** pageNo (from 1) and limit/pageSize; no limit gives everything. */
    static <T> List<T> page(List<T> items, JsonObject b) {
        int limit = Store.num(b, "limit", Store.num(b, "pageSize", 0));
        if (limit <= 0) return items;
        int pageNo = Math.max(1, Store.num(b, "pageNo", Store.num(b, "pageNum", 1)));
        int from = Math.min(items.size(), (pageNo - 1) * limit);
        return items.subList(from, Math.min(items.size(), from + limit));
    }

    /** BasePageResponseBean: {pageNo, total, pages, resultData}. */
    static JsonObject pageObject(Store st, List<JsonObject> items, JsonObject b, java.util.function.Function<JsonObject, JsonElement> map) {
        int limit = Store.num(b, "limit", Store.num(b, "pageSize", 0));
        JsonArray data = new JsonArray();
        for (JsonObject i : page(items, b)) data.add(map.apply(i));
        JsonObject o = Store.obj("pageNo", Math.max(1, Store.num(b, "pageNo", 1)), "total", items.size(),
                "pages", limit <= 0 ? (items.isEmpty() ? 0 : 1) : (items.size() + limit - 1) / limit, "resultData", data);
        return o;
    }

    static BackendStub.Part filePart(BackendStub.Req r) {
        BackendStub.Part best = null;
        for (BackendStub.Part p : r.parts().values()) if (p.fileName != null || "file".equals(p.name)) best = p;
        if (best == null && r.body.length > 0 && !r.parts().isEmpty()) return null;
        if (best == null && r.body.length > 0 && r.header("content-type") != null && r.header("content-type").startsWith("image/")) {
            best = new BackendStub.Part("file", "upload.jpg", r.header("content-type"), r.body);
        }
        return best == null || best.data.length == 0 ? null : best;
    }
}
