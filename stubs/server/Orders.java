// Stands in for the app's backend: visit and revisit orders, chat control, patients, common phrases, notices,
// catalogues and prescriptions of the server stand-in.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import static server.Backend.db;
import static server.Backend.fail;
import static server.Db.flag;
import static server.Db.obj;
import static server.Db.s;

final class Orders {
    private static final List<String> WAIT = Arrays.asList("PAY", "WAIT_HAVE", "HAVE", "START");
    private static final List<String> DONE = Arrays.asList("END", "CANCEL", "DECLINE");

    static void register() {
        for (String type : new String[]{"VISIT", "REVISIT"}) {
            String prefix = type.equals("VISIT") ? "hosVisit/" : "hosRevisit/";
            Backend.routes.put(prefix + (type.equals("VISIT") ? "visitOrderList" : "revisitOrderList"), c -> list(c, type));
            Backend.routes.put(prefix + "count", c -> obj("wait", String.valueOf(mine(c, type, "wait").size()),
                    "success", String.valueOf(mine(c, type, "success").size())));
            Backend.routes.put(prefix + (type.equals("VISIT") ? "visitData" : "revisitData"), c -> detail(order(c, type)));
            Backend.routes.put(prefix + (type.equals("VISIT") ? "visitResult" : "revisitResult"), c -> {
                JsonObject o = order(c, type);
                return obj("sickName", s(db.patient(s(o, "patientId")), "name"), "content", s(o, "content"), "type", db.name(type),
                        "date", s(o, "date"), "firstVisit", s(o, "firstVisit"), "doctorAdvice", s(o, "doctorAdvice"));
            });
            Backend.routes.put(prefix + (type.equals("VISIT") ? "writeVisitResult" : "writeRevisitResult"), c -> {
                JsonObject o = order(c, type);
                o.addProperty("doctorAdvice", c.s("doctorAdvice"));
                if (!c.s("firstVisit").isEmpty()) {
                    o.addProperty("firstVisit", c.s("firstVisit"));
                    o.addProperty("medicalCertificate", c.s("firstVisit"));
                }
                return JsonNull.INSTANCE;
            });
            Backend.routes.put(prefix + (type.equals("VISIT") ? "haveVisit" : "haveRevisit"),
                    c -> move(c, type, "HAVE", "订单不是待接诊状态", "PAY", "WAIT_HAVE"));
            Backend.routes.put(prefix + "cancelVisit", c -> move(c, type, "CANCEL", "订单不能取消", "PAY", "WAIT_HAVE", "HAVE"));
            Backend.routes.put("doctorChat/" + (type.equals("VISIT") ? "stopVistChat" : "stopRevisitChat"), c -> {
                JsonObject o = order(c, type);
                move(c, type, "END", "订单未在服务中", "HAVE", "START");
                o.addProperty("endTime", Db.time(System.currentTimeMillis()));
                db.credit(c.myId(), s(o, "totalPrice"), type, db.name(type) + "-" + s(db.patient(s(o, "patientId")), "name"));
                return JsonNull.INSTANCE;
            });
        }
        Backend.routes.put("hosVisit/refuseVisit", c -> move(c, "VISIT", "DECLINE", "订单不是待接诊状态", "PAY", "WAIT_HAVE"));
        Backend.routes.put("hosRevisit/revisitTransfer", Orders::transfer);
        Backend.routes.put("hosRevisit/getArchives", c -> {
            order(c, "REVISIT");
            return db.seed.get("archives");
        });
        Backend.routes.put("doctorChat/startChat", c -> {
            if (c.s("orderId", "id").isEmpty()) {
                return JsonNull.INSTANCE; // a chat with no order: nothing to serve, read as ended
            }
            JsonObject o = order(c.s("orderId", "id"), c.s("type"), c);
            JsonObject r = startChat(o);
            r.addProperty("type", s(o, "type"));
            r.addProperty("orderId", s(o, "orderId"));
            return r;
        });
        Backend.routes.put("doctorChat/startVistChat", c -> {
            JsonObject r = startChat(order(c, "VISIT"));
            return obj("cutDown", s(r, "cutDown"), "msg", s(r, "msg"));
        });
        Backend.routes.put("patient/patientList", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject p : db.patients) {
                if (hasPatient(c.myId(), s(p, "id"))) {
                    out.add(obj("id", s(p, "id"), "name", s(p, "name"), "sex", s(p, "sex"), "age", s(p, "age")));
                }
            }
            return out;
        });
        Backend.routes.put("patient/patientMsg", c -> {
            JsonObject p = db.patient(c.s("id"));
            if (p == null) {
                throw fail("患者不存在");
            }
            return obj("name", s(p, "name"), "sex", s(p, "sex"), "age", s(p, "age"));
        });
        Backend.routes.put("work/workbenchtest", c -> obj("visitWait", mine(c, "VISIT", "wait").size(),
                "revisitWait", mine(c, "REVISIT", "wait").size()));
        Backend.routes.put("doctorChat/commonWords", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject w : db.words) {
                if (s(w, "doctorId").equals(c.myId())) {
                    out.add(obj("id", s(w, "id"), "content", s(w, "content")));
                }
            }
            return out;
        });
        Backend.routes.put("doctorChat/updateChatWords", c -> {
            if (c.s("content").isEmpty()) {
                throw fail("请输入常用语");
            }
            JsonObject w = c.s("id").isEmpty() ? null : Db.find(db.words, "id", c.s("id"));
            if (w == null && !c.s("id").isEmpty() || w != null && !s(w, "doctorId").equals(c.myId())) {
                throw fail("常用语不存在");
            }
            if (w == null) {
                w = obj("id", db.nextId(), "doctorId", c.myId());
                db.words.add(w);
            }
            w.addProperty("content", c.s("content"));
            return JsonNull.INSTANCE;
        });
        Backend.routes.put("doctorChat/pushMessage", c -> {
            String type = c.s("noticeType", "type");
            return page(c, db.notices, n -> s(n, "noticeType").equals(type)
                    && (s(n, "doctorId").isEmpty() || s(n, "doctorId").equals(c.myId())), "setTime");
        });
        Backend.routes.put("hosRevisit/diseaseList", c -> search(c, db.diseases, c.s("diseaseName")));
        Backend.routes.put("hosRevisit/drugList", c -> search(c, db.drugs, c.s("drugName")));
        Backend.routes.put("hosRevisit/getOneDrug", c -> {
            JsonObject d = Db.find(db.drugs, "id", c.s("id"));
            if (d == null) {
                throw fail("药品不存在");
            }
            return d;
        });
        Backend.routes.put("hosRevisit/dictList", c -> {
            JsonElement dict = db.seed.getAsJsonObject("dicts").get(c.s("type"));
            return dict == null ? new JsonArray() : dict;
        });
        Backend.routes.put("pre/taboo", c -> db.seed.get("taboos"));
        Prescriptions.register();
    }

    // ---- orders

    private static JsonArray list(Backend.Call c, String type) {
        List<JsonObject> rows = mine(c, type, c.s("status"));
        String sick = c.s("sickId");
        rows.removeIf(o -> !sick.isEmpty() && !s(o, "patientId").equals(sick));
        JsonArray out = new JsonArray();
        for (JsonElement e : page(c, rows, o -> true, "createTime")) {
            JsonObject o = e.getAsJsonObject();
            JsonObject d = detail(o);
            JsonObject row = obj("orderId", s(o, "orderId"), "patientId", s(o, "patientId"), "name", s(d, "name"), "date", s(o, "date"));
            for (String k : new String[]{"status", "statusName", "type", "typeName", "createTime", "endTime", "content", "checkStatus",
                    "totalPrice", "isCanChat", "btnJson"}) {
                if (d.has(k)) {
                    row.add(k, d.get(k));
                }
            }
            out.add(row);
        }
        return out;
    }

    /** This doctor's orders of a kind in a tab: "wait", "success" or anything else for all shown to doctors. */
    private static List<JsonObject> mine(Backend.Call c, String type, String tab) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : db.orders) {
            String st = s(o, "status");
            if (s(o, "type").equals(type) && s(o, "doctorID").equals(c.myId())
                    && (tab.equals("wait") ? WAIT.contains(st) : tab.equals("success") ? DONE.contains(st) : !st.equals("WAIT"))) {
                out.add(o);
            }
        }
        return out;
    }

    static JsonObject order(Backend.Call c, String type) throws Backend.Fail {
        return order(c.s("id"), type, c);
    }

    static JsonObject order(String id, String type, Backend.Call c) throws Backend.Fail {
        JsonObject o = db.order(id, type);
        if (o == null || !s(o, "doctorID").equals(c.myId())) {
            throw fail("订单不存在");
        }
        return o;
    }

    private static JsonElement move(Backend.Call c, String type, String to, String refusal, String... from) throws Backend.Fail {
        JsonObject o = order(c, type);
        if (!Arrays.asList(from).contains(s(o, "status"))) {
            throw fail(refusal);
        }
        o.addProperty("status", to);
        if (!c.s("msg").isEmpty()) {
            o.addProperty("reason", c.s("msg"));
        }
        o.addProperty("deadline", System.currentTimeMillis() + Db.DAY);
        return JsonNull.INSTANCE;
    }

    private static JsonElement transfer(Backend.Call c) throws Backend.Fail {
        JsonObject o = order(c, "REVISIT");
        if (!s(o, "status").equals("PAY") && !s(o, "status").equals("WAIT_HAVE")) {
            throw fail("订单不能转诊");
        }
        for (JsonObject d : db.doctors) {
            if (!s(d, "id").equals(c.myId()) && s(d, "isRevisit").equals("1") && !d.has("cancelled")
                    && s(d, "departName").equals(s(c.me, "departName"))) {
                o.addProperty("doctorID", s(d, "id"));
                o.addProperty("status", "WAIT_HAVE");
                o.addProperty("reason", c.s("msg"));
                return JsonNull.INSTANCE;
            }
        }
        throw fail("没有可转诊的医生");
    }

    /** Opens the chat of an accepted order (HAVE → START) and tells the time left. */
    private static JsonObject startChat(JsonObject o) {
        String st = s(o, "status");
        if (st.equals("HAVE")) {
            o.addProperty("status", "START");
            o.addProperty("deadline", System.currentTimeMillis() + Db.DAY);
            st = "START";
        }
        boolean on = st.equals("START");
        return obj("isCanChat", flag(on), "orderStatus", st, "cutDown", on ? countDown(o) : "",
                "msg", on ? "服务中" : st.equals("END") ? "服务已结束" : "订单未开始服务");
    }

    private static String countDown(JsonObject o) {
        return String.valueOf(Math.max(0, (o.get("deadline").getAsLong() - System.currentTimeMillis()) / 1000));
    }

    /** InquiryOrderDetailEntity of an order; the list rows take their keys from it. */
    static JsonObject detail(JsonObject o) {
        JsonObject d = o.deepCopy();
        d.remove("deadline");
        String st = s(o, "status");
        JsonObject p = db.patient(s(o, "patientId"));
        JsonObject pr = db.prescription(s(o, "type"), s(o, "orderId"));
        boolean waiting = st.equals("PAY") || st.equals("WAIT_HAVE");
        boolean serving = st.equals("HAVE") || st.equals("START");
        d.addProperty("name", s(p, "name"));
        d.addProperty("sex", s(p, "sex"));
        d.addProperty("age", s(p, "age"));
        d.addProperty("headImg", s(p, "headImg"));
        d.addProperty("statusName", db.name(st));
        d.addProperty("typeName", db.name(s(o, "type")));
        if (pr != null) {
            d.addProperty("checkStatus", s(pr, "checkStatus"));
        }
        d.addProperty("isCanStart", flag(serving));
        d.addProperty("isCanChat", flag(serving));
        d.addProperty("countDown", waiting || serving ? countDown(o) : "");
        d.add("btnJson", obj("agree", flag(waiting), "refuse", flag(waiting), "transfer", flag(waiting && s(o, "type").equals("REVISIT")),
                "details", "1", "into", flag(serving), "prescription", flag(serving || st.equals("END") && pr != null
                        && s(pr, "checkStatus").equals("REJECT"))));
        return d;
    }

    private static boolean hasPatient(String doctorId, String patientId) {
        for (JsonObject o : db.orders) {
            if (s(o, "doctorID").equals(doctorId) && s(o, "patientId").equals(patientId)) {
                return true;
            }
        }
        for (JsonObject o : db.mdt) {
            if (s(o, "patientId").equals(patientId) && Mdt.part(o, doctorId) != null) {
                return true;
            }
        }
        return false;
    }

    // ---- lists

    private static JsonArray search(Backend.Call c, List<JsonObject> rows, String keyword) {
        return page(c, rows, o -> s(o, "name").contains(keyword) || s(o, "code").contains(keyword), "none");
    }

    /** One page (page/limit of the request) of the rows that pass, newest first by the given time key (kept in order if absent). */
    static JsonArray page(Backend.Call c, List<JsonObject> rows, Predicate<JsonObject> keep, String timeKey) {
        List<JsonObject> sorted = new ArrayList<>();
        for (JsonObject o : rows) {
            if (keep.test(o)) {
                sorted.add(o);
            }
        }
        sorted.sort(Comparator.comparing((JsonObject o) -> s(o, timeKey)).reversed());
        int page = Math.max(1, c.body.has("page") ? c.body.get("page").getAsInt() : 1);
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * limit(c); i < sorted.size() && out.size() < limit(c); i++) {
            out.add(sorted.get(i));
        }
        return out;
    }

    private static int limit(Backend.Call c) {
        return c.body.has("limit") ? Math.max(1, c.body.get("limit").getAsInt()) : 20;
    }
}
