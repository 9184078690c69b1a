// Stands in for the app's backend: MDT consultations (lists, taking, data review, time, report, signing, room) and the
// doctor's bills of the server stand-in.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static server.Backend.db;
import static server.Backend.fail;
import static server.Db.flag;
import static server.Db.obj;
import static server.Db.s;

final class Mdt {
    private static final String[] TABS = {"HAVE", "AGREE", "OLD"};
    private static final String[] TEXTS = {"demand", "checkup", "medicalHistorySummary", "consultationSummary", "diagnosisResults", "treatmentPlan"};

    static void register() {
        Backend.routes.put("mdtOrder/count", c -> {
            int[] counts = new int[TABS.length];
            for (JsonObject o : db.mdt) {
                for (int i = 0; i < TABS.length; i++) {
                    counts[i] += TABS[i].equals(tab(o, c.myId())) ? 1 : 0;
                }
            }
            return obj("haveListSize", counts[0], "agreeListSize", counts[1], "oldListSize", counts[2]);
        });
        Backend.routes.put("mdtOrder/list", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : Orders.page(c, db.mdt, o -> c.s("type").equals(tab(o, c.myId())), "createTime")) {
                out.add(view(e.getAsJsonObject(), c.myId(), false));
            }
            return out;
        });
        Backend.routes.put("mdtOrder/details", c -> view(order(c, c.s("orderId")), c.myId(), true));
        Backend.routes.put("mdtOrder/receivingOrders", c -> {
            JsonObject part = part(order(c, c.s("orderId")), c.myId());
            if (!s(part, "isHave").equals("0")) {
                throw fail("订单已接");
            }
            part.addProperty("isHave", "1");
            return JsonNull.INSTANCE;
        });
        Backend.routes.put("mdtOrder/medicalHistory", c -> {
            order(c, c.s("orderId"));
            return db.seed.get("mdtHistory");
        });
        Backend.routes.put("mdtOrder/auditReview", c -> {
            JsonObject o = order(c, c.s("orderId"));
            if (!s(o, "status").equals("ILLNESS_EXAMINE") || !s(o, "auditResult").equals("0")) {
                throw fail("资料已审核");
            }
            if (c.s("auditResult").equals("1")) {
                // passed: the clinic proposes a time at once
                o.addProperty("auditResult", "1");
                o.addProperty("status", "CONSULTATION_CONFIRM");
                o.addProperty("mdtAppointmentTime", Db.time(System.currentTimeMillis() + Db.DAY));
                agreeAll(o, "0");
            } else {
                o.addProperty("auditResult", "2");
                o.addProperty("auditOpinion", c.s("auditOpinion"));
            }
            return JsonNull.INSTANCE;
        });
        Backend.routes.put("mdtOrder/doctorAgree", c -> {
            JsonObject o = order(c, c.s("orderId"));
            JsonObject part = part(o, c.myId());
            if (s(o, "mdtAppointmentTime").isEmpty() || !s(part, "isAgree").equals("0")) {
                throw fail("当前不能确认会诊时间");
            }
            if (c.s("isAgree").equals("1")) {
                part.addProperty("isAgree", "1");
                if (s(o, "status").equals("CONSULTATION_CONFIRM") && all(o, "isAgree")) {
                    o.addProperty("status", "CONSULTATION");
                    o.addProperty("mdtRoomId", s(o, "id"));
                }
            } else {
                // declined: the clinic proposes the next day at the same hour
                o.addProperty("mdtAppointmentTime", Db.time(millis(s(o, "mdtAppointmentTime")) + Db.DAY));
                agreeAll(o, "0");
            }
            return JsonNull.INSTANCE;
        });
        Backend.routes.put("mdtOrder/report", c -> {
            JsonObject o = order(c, c.s("orderId"));
            if (!s(o, "status").equals("CONSULTATION") || !s(part(o, c.myId()), "isReportDoctor").equals("1")) {
                throw fail("当前不能撰写报告");
            }
            JsonObject report = obj("isImg", c.s("isImage").equals("1") ? "1" : "0", "reportUrl", c.s("imgPath"), "author", c.myId());
            for (String k : TEXTS) {
                report.addProperty(k, c.s(k));
            }
            o.add("report", report);
            for (JsonElement p : o.getAsJsonArray("parts")) {
                p.getAsJsonObject().addProperty("signed", "0");
            }
            return JsonNull.INSTANCE;
        });
        Backend.routes.put("mdtOrder/orderReport", c -> {
            JsonObject o = order(c, c.s("orderId"));
            if (!o.has("report")) {
                return JsonNull.INSTANCE;
            }
            JsonObject r = o.getAsJsonObject("report").deepCopy();
            JsonObject p = db.patient(s(o, "patientId"));
            JsonArray signs = new JsonArray();
            for (JsonElement e : o.getAsJsonArray("parts")) {
                if (s(e.getAsJsonObject(), "signed").equals("1")) {
                    signs.add(s(db.doctor(s(e.getAsJsonObject(), "doctorId")), "signet"));
                }
            }
            r.addProperty("reportAuthor", s(db.doctor(s(r, "author")), "name"));
            r.remove("author");
            r.add("signList", signs);
            for (Object[] kv : new Object[][]{{"orderNum", s(o, "orderNum")}, {"sickName", s(p, "name")}, {"age", s(p, "age")},
                    {"sex", s(p, "sex")}, {"sexName", s(p, "sex")}, {"consultationDoctor", names(o, false)},
                    {"mdtAppointmentTime", s(o, "mdtAppointmentTime")}, {"mdtStartTime", s(o, "mdtAppointmentTime")}, {"mdtEndTime", ""}}) {
                r.addProperty((String) kv[0], (String) kv[1]);
            }
            return r;
        });
        Backend.routes.put("mdtOrder/sign", c -> {
            JsonObject o = order(c, c.s("orderId"));
            JsonObject part = part(o, c.myId());
            if (!o.has("report") || s(part, "userRole").equals("ASSISTANT") || s(part, "signed").equals("1")) {
                throw fail("当前不能签署报告");
            }
            part.addProperty("signed", "1");
            if (all(o, "signed")) {
                o.addProperty("status", "CONSULTATION_END");
                String patient = s(db.patient(s(o, "patientId")), "name");
                for (JsonElement e : o.getAsJsonArray("parts")) {
                    String id = s(e.getAsJsonObject(), "doctorId");
                    db.credit(id, s(o, "share"), "MDT", db.name("MDT") + "收入-" + patient);
                    db.mdtBills.add(obj("doctorId", id, "doctorNames", names(o, false), "changeAmount", s(o, "share"),
                            "appointmentTime", s(o, "mdtAppointmentTime"), "createTime", Db.time(System.currentTimeMillis())));
                }
            }
            return JsonNull.INSTANCE;
        });
        Backend.routes.put("mdtOrder/bill", c -> {
            String month = month(c.s("data"));
            return Orders.page(c, db.mdtBills, b -> s(b, "doctorId").equals(c.myId()) && s(b, "createTime").startsWith(month), "createTime");
        });
        Backend.routes.put("consultation/get-room-id", c -> {
            JsonObject o = order(c, c.query.containsKey("con_id") ? c.query.get("con_id") : "");
            if (!s(o, "status").equals("CONSULTATION") || s(o, "mdtRoomId").isEmpty()) {
                throw fail("会诊室未开放");
            }
            return obj("status", 200, "msg", "", "data", s(o, "mdtRoomId"));
        });
        Backend.routes.put("work/balanceLogType", c -> db.seed.get("billTypes"));
        Backend.routes.put("work/balanceLog", c -> {
            String month = month(c.s("date"));
            String income = month.isEmpty() ? new SimpleDateFormat("yyyy-MM").format(new Date()) : month;
            String type = c.s("type").equals("ALL") ? "" : c.s("type");
            double sum = 0;
            for (JsonObject r : db.balanceLog) {
                if (s(r, "doctorId").equals(c.myId()) && s(r, "creatTime").startsWith(income) && !s(r, "changeAmount").startsWith("-")) {
                    sum += Double.parseDouble(s(r, "changeAmount"));
                }
            }
            JsonArray list = new JsonArray();
            for (JsonElement e : Orders.page(c, db.balanceLog, r -> s(r, "doctorId").equals(c.myId()) && s(r, "creatTime").startsWith(month)
                    && (type.isEmpty() || s(r, "type").equals(type)), "creatTime")) {
                JsonObject r = e.getAsJsonObject().deepCopy();
                r.remove("doctorId");
                list.add(r);
            }
            return obj("count", Db.money(sum), "list", list);
        });
    }

    /** The MDT order with this id, if the calling doctor takes part in it. */
    static JsonObject order(Backend.Call c, String id) throws Backend.Fail {
        JsonObject o = Db.find(db.mdt, "id", id);
        if (o == null || part(o, c.myId()) == null) {
            throw fail("会诊订单不存在");
        }
        return o;
    }

    static JsonObject part(JsonObject o, String doctorId) {
        for (JsonElement e : o.getAsJsonArray("parts")) {
            if (s(e.getAsJsonObject(), "doctorId").equals(doctorId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** HAVE (offered, not taken), AGREE (taken, not ended) or OLD (ended) for this doctor; null if not a participant. */
    private static String tab(JsonObject o, String doctorId) {
        JsonObject part = part(o, doctorId);
        if (part == null) {
            return null;
        }
        return s(o, "status").equals("CONSULTATION_END") ? "OLD" : s(part, "isHave").equals("1") ? "AGREE" : "HAVE";
    }

    /** Whether every participant but the assistants has the flag on. */
    private static boolean all(JsonObject o, String key) {
        for (JsonElement e : o.getAsJsonArray("parts")) {
            JsonObject p = e.getAsJsonObject();
            if (!s(p, "userRole").equals("ASSISTANT") && !s(p, key).equals("1")) {
                return false;
            }
        }
        return true;
    }

    private static void agreeAll(JsonObject o, String value) {
        for (JsonElement e : o.getAsJsonArray("parts")) {
            e.getAsJsonObject().addProperty("isAgree", value);
        }
    }

    private static String names(JsonObject o, boolean assistants) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : o.getAsJsonArray("parts")) {
            if (s(e.getAsJsonObject(), "userRole").equals("ASSISTANT") == assistants) {
                out.add(s(db.doctor(s(e.getAsJsonObject(), "doctorId")), "name"));
            }
        }
        return String.join("、", out);
    }

    /** MdtOrderBean (list) or MdtOrderDetailBean (detail), with the flags of this doctor. */
    private static JsonObject view(JsonObject o, String doctorId, boolean detail) {
        JsonObject part = part(o, doctorId);
        JsonObject p = db.patient(s(o, "patientId"));
        String st = s(o, "status");
        boolean reported = o.has("report");
        JsonObject v = obj("statusName", db.name(st.equals("ILLNESS_EXAMINE") && s(o, "auditResult").equals("2") ? "AUDIT_REJECT" : st),
                "isCanSign", s(part, "signed"), "isWriteReport", flag(reported), "isAllSignReport", flag(reported && all(o, "signed")),
                "isCanChat", flag(st.equals("CONSULTATION")), "patientName", s(p, "name"), "patientAge", s(p, "age"),
                "patientSex", detail ? s(p, "sex") : flag(!s(p, "sex").equals("女")));
        for (String k : new String[]{"id", "status", "price", "mdtAppointmentTime", "mdtRoomId", "adminId", "auditResult"}) {
            v.addProperty(k, s(o, k));
        }
        for (String k : new String[]{"userRole", "isHave", "isAgree", "isReportDoctor", "isPrescriptionDoctor"}) {
            v.addProperty(k, s(part, k));
        }
        if (!detail) {
            v.addProperty("doctors", names(o, false));
            return v;
        }
        for (String k : new String[]{"orderNum", "createTime", "payTime", "adminName"}) {
            v.addProperty(k, s(o, k));
        }
        v.addProperty("consultantDoctors", names(o, false));
        v.addProperty("assistantDoctors", names(o, true));
        v.addProperty("mobile", s(p, "mobile"));
        v.addProperty("patientIdCard", s(p, "idCard"));
        return v;
    }

    /** The leading year and month of a picked time as yyyy-MM; "" when there is none. */
    private static String month(String text) {
        Matcher m = Pattern.compile("^\\s*(\\d{4})\\D+(\\d{1,2})").matcher(text);
        return m.find() ? m.group(1) + "-" + String.format("%02d", Integer.parseInt(m.group(2))) : "";
    }

    private static long millis(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (ParseException e) {
            return System.currentTimeMillis();
        }
    }
}
