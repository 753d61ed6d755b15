// Stand-in for the app's backend HTTP API (not the real server): parcel stations (check-in/out and
// direct delivery), parcel lockers (cabinets, boxes, orders, favourites) and unmanned vehicles.
package backend.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.stub.BackendStub.fail;
import static backend.stub.BackendStub.ok;
import static backend.stub.BackendStub.okMsg;
import static backend.stub.Store.str;

final class SiteRoutes {
    // locker order status as the app reads it: 0 created (box not opened yet), 1 in the box, 2 picked up, -1 cancelled
    static final int CREATED = 0, IN_BOX = 1, PICKED_UP = 2, CANCELLED = -1;
    // vehicle order status as the app's tabs read it: 1 to depart, 2 delivering, 3 done, 0 cancelled
    static final int TO_DEPART = 1, DELIVERING = 2, DONE = 3, V_CANCELLED = 0;
    /** departVehicle: the vehicle is already out on another order. */
    static final int VEHICLE_BUSY = 4101;

    private SiteRoutes() {
    }

    static void register(BackendStub s) {
        Store st = s.store;

        // ================================================================ stations
        s.post("sys/stationOrder/queryEmpStationInfo", r -> {
            String emp = UserRoutes.nz(r.q("empCode"));
            if (emp.isEmpty()) emp = str(r.user, "jobNumber");
            String name = str(r.obj(), "stationName", "keyword");
            JsonArray out = new JsonArray();
            for (JsonObject x : st.stations) {
                if (!Store.strings(x, "empCodes").contains(emp) || !name.isEmpty() && !str(x, "stationName").contains(name)) continue;
                out.add(stationBean(x));
            }
            return ok(out);
        });
        s.post("sys/stationOrder/queryStationStatic", r -> {
            JsonObject b = r.obj();
            String from = ScanRoutes.start(b).isEmpty() ? Store.today() : ScanRoutes.start(b), to = ScanRoutes.end(b).isEmpty() ? Store.today() : ScanRoutes.end(b);
            Map<String, Integer> in = new LinkedHashMap<>(), out = new LinkedHashMap<>();
            for (JsonObject rec : stationRecords(st, r.user)) {
                if (Store.num(rec, "pushStatus", 1) != 1 || !Store.inRange(str(rec, "scanTime"), from, to)) continue;
                String code = stationOf(st, rec);
                ("in".equals(str(rec, "stationOp")) ? in : out).merge(code, 1, Integer::sum);
            }
            JsonObject o = Store.obj("inStationNum", in.values().stream().mapToInt(Integer::intValue).sum(),
                    "outStationNum", out.values().stream().mapToInt(Integer::intValue).sum(), "inStationList", stationCounts(st, in),
                    "outStationList", stationCounts(st, out));
            return ok(o);
        });
        s.post("sys/stationOrder/queryStationPage", r -> {
            JsonObject b = r.obj();
            String opt = str(b, "optType"), push = str(b, "pushStatus"), station = str(b, "stationCode"), last = str(b, "lastWaybillNo");
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject rec : stationRecords(st, r.user)) {
                String dir = str(rec, "stationOp");
                if (!ScanRoutes.stationDirection(opt).isEmpty() && !ScanRoutes.stationDirection(opt).equals(dir)) continue;
                if (!push.isEmpty() && (Store.num(rec, "pushStatus", 1) == 1) != "1".equals(push)) continue;
                if (!station.isEmpty() && !st.stationCode(station).equals(stationOf(st, rec))) continue;
                if (b.has("inStorageMessageStatus") && !b.get("inStorageMessageStatus").isJsonNull()
                        && Store.num(rec, "inStorageMessageStatus", 0) != Store.num(b, "inStorageMessageStatus", 0)) continue;
                if (!ScanRoutes.range(b).test(rec) || !ScanRoutes.express(b).test(rec) || !ScanRoutes.smsWaybillFilter(st, b, rec)) continue;
                hits.add(rec);
            }
            if (!last.isEmpty()) { // keyset paging: the items after lastWaybillNo
                int i = 0;
                while (i < hits.size() && !str(hits.get(i), "waybillNo").equals(last)) i++;
                if (i < hits.size()) hits = new ArrayList<>(hits.subList(i + 1, hits.size()));
            }
            return ok(ScanRoutes.pageObject(st, hits, b, rec -> ScanRoutes.view(st, rec)));
        });
        s.post("sys/stationOrder/repeatSendTakeCode", r -> {
            List<String> nos = ScanRoutes.waybillNos(r);
            if (nos.isEmpty()) return fail("请选择运单");
            int n = 0;
            for (String no : nos) {
                JsonObject w = st.waybill(no);
                if (w == null) return fail("运单不存在: " + no);
                if (!"instation".equals(str(w, "status"))) return fail("运单未入库: " + no);
                MiscRoutes.recordSms(st, r.user, w, "【取件通知】您的快递" + no + "在驿站待取，取件码" + str(w, "taskCode") + "。", "pickup");
                n++;
            }
            return okMsg("取件码已重新发送" + n + "条", null);
        });

        // ---- station direct delivery
        s.post("sys/stationStraight/queryBrandList", r -> ok(BackendStub.array(st.brands)));
        s.post("sys/stationStraight/sentStraightStation", r -> {
            JsonObject b = r.obj();
            String brand = str(b, "endCodeBrand"), three = str(b, "threeCode"), name = str(b, "stationName");
            JsonArray out = new JsonArray();
            for (JsonObject x : st.stations) {
                if (!brand.isEmpty() && !brand.equals(str(x, "endCodeBrand"))) continue;
                if (!three.isEmpty() && !str(x, "threeCode").startsWith(three)) continue;
                if (!name.isEmpty() && !str(x, "stationName").contains(name)) continue;
                out.add(stationBean(x));
            }
            return ok(out);
        });
        s.post("sys/stationStraight/scanUpload", r -> {
            JsonObject res = ScanRoutes.upload(st, r, r.list("dataList", "list"), ScanRoutes.STRAIGHT, "驿站直送上传成功");
            if (res.get("code").getAsInt() != BackendStub.OK) return res;
            JsonArray used = new JsonArray();
            List<String> seen = new ArrayList<>();
            for (JsonObject i : r.list("dataList", "list")) {
                JsonObject x = st.station(str(i, "stationCode"));
                if (x != null && !seen.contains(str(x, "stationCode"))) {
                    seen.add(str(x, "stationCode"));
                    used.add(stationBean(x));
                }
            }
            return okMsg(res.get("msg").getAsString(), used);
        });
        s.post("sys/stationStraight/queryOrderStraightList", r -> {
            JsonObject b = r.obj();
            String courier = str(b, "courierCode");
            List<JsonObject> hits = st.records(rec -> ScanRoutes.STRAIGHT.equals(str(rec, "optType")) && str(rec, "orgCode").equals(str(r.user, "orgCode"))
                    && (courier.isEmpty() || courier.equals(str(rec, "courierCode")) || courier.equals(str(rec, "empCode")))
                    && ScanRoutes.range(b).test(rec) && ScanRoutes.express(b).test(rec) && ScanRoutes.waybillLike(b).test(rec));
            return ok(ScanRoutes.pageObject(st, hits, b, rec -> ScanRoutes.view(st, rec)));
        });
        s.post("sys/stationStraight/queryOrderStraightRecord", r -> {
            JsonObject b = r.obj();
            Map<String, JsonObject> by = new LinkedHashMap<>();
            for (JsonObject rec : st.records(rec -> ScanRoutes.STRAIGHT.equals(str(rec, "optType")) && str(rec, "orgCode").equals(str(r.user, "orgCode"))
                    && ScanRoutes.range(b).test(rec))) {
                String code = str(rec, "courierCode").isEmpty() ? str(rec, "empCode") : str(rec, "courierCode");
                JsonObject o = by.computeIfAbsent(code, c -> {
                    JsonObject n = new JsonObject();
                    JsonObject a = st.accountByJob(c);
                    Store.put(n, "courierCode", c, "courierName", a == null ? str(rec, "courierName") : str(a, "name"), "arriveCount", 0,
                            "inputCount", 0, "rejectCount", 0, "totalCount", "0");
                    return n;
                });
                o.addProperty("inputCount", o.get("inputCount").getAsInt() + 1);
                boolean good = Store.num(rec, "pushStatus", 1) == 1;
                o.addProperty(good ? "arriveCount" : "rejectCount", o.get(good ? "arriveCount" : "rejectCount").getAsInt() + 1);
                o.addProperty("totalCount", String.valueOf(o.get("inputCount").getAsInt()));
            }
            return ok(BackendStub.array(by.values()));
        });

        // ================================================================ lockers
        s.post("sys/queryDevice", r -> {
            JsonObject b = r.obj();
            List<JsonObject> hits = cabinetsNear(st, b, null);
            JsonObject page = new JsonObject();
            page.addProperty("pageNo", Math.max(1, Store.num(b, "page", 1)));
            JsonObject q = b.deepCopy();
            q.addProperty("pageNo", Math.max(1, Store.num(b, "page", Store.num(b, "pageNo", 1))));
            if (!q.has("limit")) q.addProperty("limit", 20);
            List<JsonObject> part = ScanRoutes.page(hits, q);
            JsonArray list = new JsonArray();
            for (JsonObject c : part) list.add(deviceBean(c, b));
            JsonObject o = new JsonObject();
            o.addProperty("isLastPage", q.get("pageNo").getAsInt() * q.get("limit").getAsInt() >= hits.size());
            o.add("deviceModelResponseList", list);
            return ok(o);
        });
        s.post("sys/queryCollectionList", r -> {
            JsonObject b = r.obj();
            List<Integer> fav = st.favourites.computeIfAbsent(str(r.user, "jobNumber"), k -> new ArrayList<>());
            List<JsonObject> hits = cabinetsNear(st, b, fav);
            return ok(ScanRoutes.pageObject(st, hits, b, c -> deviceBean(c, b)));
        });
        s.post("sys/addCollection", r -> {
            int id = Store.num(r.obj(), "deviceId", -1);
            if (cabinet(st, id) == null) return fail("柜子不存在");
            List<Integer> fav = st.favourites.computeIfAbsent(str(r.user, "jobNumber"), k -> new ArrayList<>());
            if (fav.contains(id)) return fail("已收藏该柜子");
            fav.add(id);
            return okMsg("收藏成功", String.valueOf(id));
        });
        s.post("sys/removeCollection", r -> {
            int id = Store.num(r.obj(), "deviceId", -1);
            List<Integer> fav = st.favourites.computeIfAbsent(str(r.user, "jobNumber"), k -> new ArrayList<>());
            if (!fav.remove(Integer.valueOf(id))) return fail("未收藏该柜子");
            return okMsg("已取消收藏", String.valueOf(id));
        });
        s.post("sys/createListOrder", r -> {
            JsonObject b = r.obj();
            JsonObject c = cabinet(st, Store.num(b, "deviceId", -1));
            if (c == null) c = Store.find(st.cabinets, x -> str(x, "deviceGroupSn").equals(str(b, "deviceGroupSn")) || str(x, "customerSn").equals(str(b, "deviceGroupSn")));
            if (c == null) return fail("柜子不存在");
            List<JsonObject> items = new ArrayList<>();
            if (b.has("orderExpress") && b.get("orderExpress").isJsonArray()) for (JsonElement e : b.getAsJsonArray("orderExpress")) items.add(e.getAsJsonObject());
            if (items.isEmpty()) return fail("请选择要投递的运单");
            String mobile = str(b, "outMobile");
            if (!mobile.matches("1\\d{10}")) return fail("收件人手机号有误");
            for (JsonObject i : items) {
                JsonObject w = st.waybill(str(i, "expressNumber"));
                if (w == null) return fail("运单不存在: " + str(i, "expressNumber"));
                if ("signed".equals(str(w, "status"))) return fail("运单已签收: " + str(i, "expressNumber"));
                if (!str(w, "recipientPhone").isEmpty() && !str(w, "recipientPhone").equals(mobile)) return fail("一个格口只能投递同一收件人的快件");
            }
            int type = Store.num(b, "cellType", 0);
            JsonObject cell = null;
            for (JsonElement e : c.getAsJsonArray("cells")) {
                JsonObject x = e.getAsJsonObject();
                if (Store.bool(x, "free") && (type == 0 || Store.num(x, "cellType", 0) == type)) {
                    cell = x;
                    break;
                }
            }
            if (cell == null) return fail("该柜子没有可用的空箱");
            cell.addProperty("free", false);
            JsonObject o = new JsonObject();
            String orderId = Store.id("GZ");
            Store.put(o, "id", String.valueOf(Store.nextId()), "orderId", orderId, "boxOrderId", Store.id("BX"),
                    "deviceId", Store.num(c, "deviceId", 0), "deviceGroupSn", str(c, "deviceGroupSn"), "cellId", str(cell, "cellId"),
                    "cellCode", str(cell, "cellCode"), "cellType", Store.num(cell, "cellType", 0), "cellFee", str(cell, "fee"), "outMobile", mobile,
                    "outName", str(b, "outName"), "outAddress", str(b, "outAddress").isEmpty() ? str(c, "detailAddress") : str(b, "outAddress"),
                    "detailAddress", str(c, "detailAddress"), "expressPhone", str(r.user, "phone"), "expressmanCode", str(r.user, "jobNumber"),
                    "orgCode", str(r.user, "orgCode"));
            String ec = str(items.get(0), "expressCode");
            Store.put(o, "expressCode", ec, "expressName", st.carrierName(ec), "isMulti", items.size() > 1 ? "1" : "0",
                    "putNum", String.valueOf(items.size()), "orderStatus", CREATED, "createTime", Store.now(), "updateTime", Store.now(),
                    "putcabinetTime", "", "pickupCode", Store.digits(6));
            JsonArray ws = new JsonArray();
            for (JsonObject i : items) {
                JsonObject x = Store.obj("expressNumber", str(i, "expressNumber"), "expressCode", str(i, "expressCode"),
                        "expressName", st.carrierName(str(i, "expressCode")));
                ws.add(x);
            }
            o.add("waybillInfoList", ws);
            st.cabinetOrders.add(o);
            if (Store.bool(b, "isOnkey")) openBox(st, r.user, o);
            return okMsg("下单成功", orderId);
        });
        s.post("sys/putCabinet", r -> {
            JsonObject b = r.obj();
            JsonObject o = cabinetOrder(st, b);
            if (o == null) return fail("投递订单不存在");
            JsonObject res = new JsonObject();
            if (Store.num(o, "orderStatus", 0) != IN_BOX && Store.num(o, "orderStatus", 0) != CREATED) {
                res.addProperty("Success", false);
                res.addProperty("Msg", Store.num(o, "orderStatus", 0) == CANCELLED ? "订单已取消，不能开箱" : "快件已取走，不能开箱");
                return okMsg(str(res, "Msg"), res);
            }
            openBox(st, r.user, o);
            res.addProperty("Success", true);
            res.addProperty("Msg", str(o, "cellCode") + "号格口已打开");
            return okMsg("开箱成功", res);
        });
        s.post("sys/cancelOrder", r -> {
            JsonObject o = cabinetOrder(st, r.obj());
            if (o == null) return fail("投递订单不存在");
            if (Store.num(o, "orderStatus", 0) != IN_BOX && Store.num(o, "orderStatus", 0) != CREATED) return fail("订单状态不允许取消");
            Store.put(o, "orderStatus", CANCELLED, "cancelTime", Store.now(), "updateTime", Store.now());
            freeCell(st, o);
            return okMsg("取消成功", str(o, "orderId"));
        });
        s.post("sys/queryOrder", r -> {
            JsonObject b = r.obj();
            String no = str(b, "waybillNo", "keyword");
            boolean anyStatus = !b.has("orderStatus") || b.get("orderStatus").isJsonNull();
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject o : st.cabinetOrders) {
                if (!str(o, "expressmanCode").equals(str(r.user, "jobNumber"))) continue;
                if (!anyStatus && Store.num(o, "orderStatus", 0) != Store.num(b, "orderStatus", 0)) continue;
                if (!no.isEmpty() && !o.toString().contains(no)) continue;
                hits.add(o);
            }
            hits.sort(Comparator.comparing((JsonObject o) -> str(o, "createTime")).reversed());
            return ok(ScanRoutes.pageObject(st, hits, b, o -> {
                JsonObject v = o.deepCopy();
                v.remove("pickupCode");
                return v;
            }));
        });

        // ================================================================ unmanned vehicles
        s.get("sys/vehicle/queryOrgStationInfo", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject vs : st.vehicleStations) {
                if (!str(vs, "orgCode").isEmpty() && !str(vs, "orgCode").equals(str(r.user, "orgCode"))) continue;
                JsonObject o = Store.obj("id", Store.num(vs, "id", 0), "name", str(vs, "name"), "address", str(vs, "address"),
                        "lng", Store.dbl(vs, "lng"), "lat", Store.dbl(vs, "lat"));
                JsonArray vl = new JsonArray();
                for (JsonObject v : vehicles(vs)) {
                    JsonObject x = Store.obj("vin", str(v, "vin"), "name", str(v, "name"), "soc", Store.num(v, "soc", 0),
                            "socMileage", Store.dbl(v, "socMileage"), "isSelectFlag", false);
                    vl.add(x);
                }
                o.add("vehicleList", vl);
                list.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("stationList", list);
            return ok(o);
        });
        s.post("sys/vehicle/saveVehicleOrder", r -> {
            JsonObject b = r.obj();
            JsonObject v = vehicle(st, str(b, "vin"));
            if (v == null) return fail("车辆不存在");
            JsonObject vs = Store.find(st.vehicleStations, x -> Store.num(x, "id", -1) == Store.num(b, "stationId", -2));
            if (vs == null) return fail("站点不存在");
            List<JsonObject> items = new ArrayList<>();
            if (b.has("waybills") && b.get("waybills").isJsonArray()) for (JsonElement e : b.getAsJsonArray("waybills")) items.add(e.getAsJsonObject());
            if (items.isEmpty()) return fail("请扫描要配送的运单");
            JsonArray ws = new JsonArray();
            for (JsonObject i : items) {
                JsonObject w = st.waybill(str(i, "waybillNo"));
                if (w == null) return fail("运单不存在: " + str(i, "waybillNo"));
                if ("signed".equals(str(w, "status"))) return fail("运单已签收: " + str(i, "waybillNo"));
                for (JsonObject o : st.vehicleOrders) {
                    if ((Store.num(o, "status", -1) == TO_DEPART || Store.num(o, "status", -1) == DELIVERING) && o.toString().contains("\"" + str(w, "waybillNo") + "\"")) {
                        return fail("运单已在无车配送订单" + str(o, "orderNo") + "中");
                    }
                }
                JsonObject x = Store.obj("waybillNo", str(w, "waybillNo"),
                        "destName", str(i, "destName").isEmpty() ? str(w, "recipientName") : str(i, "destName"),
                        "destPhone", str(i, "destPhone").isEmpty() ? str(w, "recipientPhone") : str(i, "destPhone"),
                        "destAddr", str(i, "destAddr").isEmpty() ? str(w, "recipientAddress") : str(i, "destAddr"),
                        "expressCode", str(w, "expressCode"), "createTime", Store.now());
                ws.add(x);
            }
            String no = Store.id("WC");
            JsonObject o = Store.obj("orderNo", no, "vin", str(v, "vin"), "vehicleName", str(v, "name"), "stationId", Store.num(vs, "id", 0),
                    "stationName", str(vs, "name"), "address", str(b, "address").isEmpty() ? str(vs, "address") : str(b, "address"),
                    "detailAddr", str(vs, "address"), "createTime", Store.now(), "status", TO_DEPART, "empCode", str(r.user, "jobNumber"),
                    "waybills", ws);
            st.vehicleOrders.add(o);
            return okMsg("下单成功", no);
        });
        s.post("sys/vehicle/queryVehicleOrder", r -> {
            JsonObject b = r.obj();
            String status = str(b, "status");
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject o : st.vehicleOrders) {
                if (!str(o, "empCode").equals(str(r.user, "jobNumber"))) continue;
                if (!status.isEmpty() && !status.equals(str(o, "status"))) continue;
                if (!Store.inRange(str(o, "createTime"), ScanRoutes.start(b), ScanRoutes.end(b))) continue;
                hits.add(o);
            }
            return ok(ScanRoutes.pageObject(st, hits, b, o -> {
                JsonObject v = o.deepCopy();
                v.addProperty("waybillNumber", o.getAsJsonArray("waybills").size());
                v.remove("waybills");
                return v;
            }));
        });
        s.post("sys/vehicle/queryVehicleWaybill", r -> {
            JsonObject o = vehicleOrder(st, r);
            if (o == null) return fail("订单不存在");
            JsonArray out = new JsonArray();
            for (JsonElement e : o.getAsJsonArray("waybills")) {
                JsonObject x = e.getAsJsonObject().deepCopy();
                x.addProperty("vehicleOrderNo", str(o, "orderNo"));
                out.add(x);
            }
            return ok(out);
        });
        s.post("sys/vehicle/departVehicle", r -> {
            JsonObject o = vehicleOrder(st, r);
            if (o == null) return fail("订单不存在");
            if (Store.num(o, "status", -1) != TO_DEPART) return fail("订单状态不允许发车");
            JsonObject busy = Store.find(st.vehicleOrders, x -> x != o && str(x, "vin").equals(str(o, "vin")) && Store.num(x, "status", -1) == DELIVERING);
            if (busy != null) return BackendStub.envelope(VEHICLE_BUSY, "车辆正在配送其他订单", null);
            JsonObject v = vehicle(st, str(o, "vin"));
            if (Store.num(v, "soc", 0) < 10) return fail("车辆电量不足，不能发车");
            o.addProperty("status", DELIVERING);
            o.addProperty("departTime", Store.now());
            return okMsg("发车成功", str(o, "orderNo"));
        });
        s.post("sys/vehicle/cancelVehicleOrder", r -> {
            JsonObject o = vehicleOrder(st, r);
            if (o == null) return fail("订单不存在");
            if (Store.num(o, "status", -1) != TO_DEPART) return fail("只能取消待发车的订单");
            o.addProperty("status", V_CANCELLED);
            return okMsg("取消成功", str(o, "orderNo"));
        });
        s.post("sys/vehicle/deleteVehicleWaybill", r -> {
            JsonObject o = vehicleOrder(st, r);
            if (o == null) return fail("订单不存在");
            if (Store.num(o, "status", -1) != TO_DEPART) return fail("订单已发车，不能删除运单");
            List<String> nos = Store.strings(r.obj(), "waybillNos");
            if (nos.isEmpty()) nos = ScanRoutes.waybillNos(r);
            JsonArray keep = new JsonArray();
            int removed = 0;
            for (JsonElement e : o.getAsJsonArray("waybills")) {
                if (nos.contains(str(e.getAsJsonObject(), "waybillNo"))) removed++;
                else keep.add(e);
            }
            if (removed == 0) return fail("运单不在该订单中");
            o.add("waybills", keep);
            if (keep.size() == 0) o.addProperty("status", V_CANCELLED);
            return okMsg("删除成功" + removed + "条", String.valueOf(keep.size()));
        });
        s.post("sys/vehicle/queryVehiclePosition", r -> {
            JsonObject v = vehicle(st, str(r.obj(), "vin"));
            if (v == null) return fail("车辆不存在");
            JsonObject o = Store.obj("lon", Store.dbl(v, "lon"), "lat", Store.dbl(v, "lat"), "soc", Store.num(v, "soc", 0),
                    "socMileage", Store.dbl(v, "socMileage"));
            return ok(o);
        });
    }

    // ---------------------------------------------------------------- stations

    static JsonObject stationBean(JsonObject x) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"stationCode", "stationName", "poststationCode", "threeCode", "endCodeName", "endCodeBrand", "endCodeBrandName"}) {
            o.addProperty(k, str(x, k));
        }
        o.addProperty("isSelect", false);
        return o;
    }

    static List<JsonObject> stationRecords(Store st, JsonObject user) {
        return st.records(rec -> !str(rec, "stationOp").isEmpty() && str(rec, "orgCode").equals(str(user, "orgCode"))
                && !Store.bool(rec, "removed"));
    }

    static String stationOf(Store st, JsonObject rec) {
        return st.stationCode(str(rec, "stationCode").isEmpty() ? str(st.waybill(str(rec, "waybillNo")), "stationCode") : str(rec, "stationCode"));
    }

    static JsonArray stationCounts(Store st, Map<String, Integer> counts) {
        JsonArray out = new JsonArray();
        counts.forEach((code, n) -> {
            JsonObject x = st.station(code);
            JsonObject o = Store.obj("stationCode", code, "stationName", str(x, "stationName"), "stationNum", n);
            out.add(o);
        });
        return out;
    }

    // ---------------------------------------------------------------- lockers

    static JsonObject cabinet(Store st, int id) {
        return Store.find(st.cabinets, c -> Store.num(c, "deviceId", -2) == id);
    }

    /** Cabinets (optionally only the given ids), filtered by city/keyword, nearest first from the body's latitude/longitude. */
    static List<JsonObject> cabinetsNear(Store st, JsonObject b, List<Integer> only) {
        String city = str(b, "cityName", "city"), key = str(b, "keyword", "customerSn", "searchContent");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject c : st.cabinets) {
            if (only != null && !only.contains(Store.num(c, "deviceId", -1))) continue;
            if (!city.isEmpty() && !str(c, "city").contains(city.replace("市", ""))) continue;
            if (!key.isEmpty() && !str(c, "customerSn").contains(key) && !str(c, "detailAddress").contains(key)) continue;
            hits.add(c);
        }
        hits.sort(Comparator.comparingDouble(c -> distance(b, c)));
        return hits;
    }

    static double distance(JsonObject b, JsonObject c) {
        double lat = Store.dbl(b, "latitude"), lng = Store.dbl(b, "longitude");
        if (lat == 0 && lng == 0) return 0;
        return MiscRoutes.haversine(lat, lng, Store.dbl(c, "latitude"), Store.dbl(c, "longitude"));
    }

    /** DeviceModelListBean: free boxes counted per cell type. */
    static JsonObject deviceBean(JsonObject c, JsonObject b) {
        JsonObject o = Store.obj("deviceId", Store.num(c, "deviceId", 0), "customerSN", str(c, "customerSn"), "customerSn", str(c, "customerSn"),
                "detailAddress", str(c, "detailAddress"), "distance", (float) distance(b, c), "latitude", Store.dbl(c, "latitude"),
                "longitude", Store.dbl(c, "longitude"));
        Map<Integer, Integer> free = new LinkedHashMap<>();
        int all = 0, can = 0;
        for (JsonElement e : c.getAsJsonArray("cells")) {
            JsonObject x = e.getAsJsonObject();
            all++;
            free.putIfAbsent(Store.num(x, "cellType", 0), 0);
            if (Store.bool(x, "free")) {
                can++;
                free.merge(Store.num(x, "cellType", 0), 1, Integer::sum);
            }
        }
        o.addProperty("cellCount", all);
        o.addProperty("canCellCount", can);
        JsonArray d = new JsonArray();
        free.forEach((t, n) -> {
            JsonObject x = Store.obj("cellType", t, "cellCount", n, "CellType", t, "CellCount", n);
            d.add(x);
        });
        o.add("cellDetailResponseList", d);
        return o;
    }

    static JsonObject cabinetOrder(Store st, JsonObject b) {
        String id = str(b, "id"), orderId = str(b, "orderId"), box = str(b, "boxOrderId");
        return Store.find(st.cabinetOrders, o -> !orderId.isEmpty() && orderId.equals(str(o, "orderId"))
                || !box.isEmpty() && box.equals(str(o, "boxOrderId")) || !id.isEmpty() && id.equals(str(o, "id")));
    }

    static void openBox(Store st, JsonObject user, JsonObject o) {
        JsonObject c = cabinet(st, Store.num(o, "deviceId", -1));
        if (c != null) {
            for (JsonElement e : c.getAsJsonArray("cells")) {
                JsonObject x = e.getAsJsonObject();
                if (str(x, "cellId").equals(str(o, "cellId"))) x.addProperty("openCount", Store.num(x, "openCount", 0) + 1);
            }
        }
        o.addProperty("putcabinetTime", Store.now());
        o.addProperty("updateTime", Store.now());
        o.addProperty("orderStatus", IN_BOX);
        if (!Store.bool(o, "notified")) {
            JsonObject w = st.waybill(str(o.getAsJsonArray("waybillInfoList").get(0).getAsJsonObject(), "expressNumber"));
            JsonObject target = w == null ? new JsonObject() : w.deepCopy();
            target.addProperty("recipientPhone", str(o, "outMobile"));
            target.addProperty("waybillNo", w == null ? "" : str(w, "waybillNo"));
            MiscRoutes.recordSms(st, user, target, "【快递柜】您的快递已存入" + str(o, "detailAddress") + "，取件码" + str(o, "pickupCode") + "。", "cabinet");
            o.addProperty("notified", true);
        }
    }

    static void freeCell(Store st, JsonObject o) {
        JsonObject c = cabinet(st, Store.num(o, "deviceId", -1));
        if (c == null) return;
        for (JsonElement e : c.getAsJsonArray("cells")) {
            JsonObject x = e.getAsJsonObject();
            if (str(x, "cellId").equals(str(o, "cellId"))) x.addProperty("free", true);
        }
    }

    // ---------------------------------------------------------------- vehicles

    static List<JsonObject> vehicles(JsonObject vs) {
        List<JsonObject> out = new ArrayList<>();
        if (vs.has("vehicles")) for (JsonElement e : vs.getAsJsonArray("vehicles")) out.add(e.getAsJsonObject());
        return out;
    }

    static JsonObject vehicle(Store st, String vin) {
        for (JsonObject vs : st.vehicleStations) for (JsonObject v : vehicles(vs)) if (str(v, "vin").equals(vin)) return v;
        return null;
    }

    static JsonObject vehicleOrder(Store st, BackendStub.Req r) {
        String no = str(r.obj(), "vehicleOrderNo", "orderNo");
        return Store.find(st.vehicleOrders, o -> str(o, "orderNo").equals(no) && str(o, "empCode").equals(str(r.user, "jobNumber")));
    }
}
