// Stands in for the app's backend: the in-memory state of the server stand-in, seeded from stubs/server/seed.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Db {
    static final String SEED = "stubs/server/seed.json";
    static final long MINUTE = 60_000L;
    static final long HOUR = 60 * MINUTE;
    static final long DAY = 24 * HOUR;

    JsonObject seed;
    final List<JsonObject> doctors = new ArrayList<>();
    final List<JsonObject> patients = new ArrayList<>();
    final List<JsonObject> orders = new ArrayList<>();        // visit and revisit orders (key "type")
    final List<JsonObject> prescriptions = new ArrayList<>(); // the current one per (type, orderId)
    final List<JsonObject> mdt = new ArrayList<>();
    final List<JsonObject> diseases = new ArrayList<>();
    final List<JsonObject> drugs = new ArrayList<>();
    final List<JsonObject> words = new ArrayList<>();
    final List<JsonObject> notices = new ArrayList<>();
    final List<JsonObject> balanceLog = new ArrayList<>();
    final List<JsonObject> mdtBills = new ArrayList<>();
    final List<JsonObject> feedback = new ArrayList<>();
    final Set<String> seededFiles = new HashSet<>();
    private int seq = 20000;

    String nextId() {
        return String.valueOf(++seq);
    }

    static Db load(String base) throws IOException {
        String text = new String(Files.readAllBytes(Paths.get(SEED)), StandardCharsets.UTF_8);
        text = text.replace("{base}", base);
        Matcher m = Pattern.compile("\\{([dm])([+-]\\d+)\\}").matcher(text);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            Calendar cal = Calendar.getInstance();
            boolean day = m.group(1).equals("d");
            cal.add(day ? Calendar.DAY_OF_MONTH : Calendar.MONTH, Integer.parseInt(m.group(2)));
            m.appendReplacement(out, new SimpleDateFormat(day ? "yyyy-MM-dd" : "yyyy-MM").format(cal.getTime()));
        }
        m.appendTail(out);
        text = out.toString();
        Db db = new Db();
        Matcher files = Pattern.compile("files/([\\w.-]+)").matcher(text);
        while (files.find()) {
            db.seededFiles.add(files.group(1));
        }
        db.seed = new JsonParser().parse(text).getAsJsonObject();
        db.fill();
        return db;
    }

    private void fill() {
        addAll(doctors, "doctors");
        addAll(patients, "patients");
        addAll(words, "commonWords");
        addAll(notices, "notices");
        addAll(balanceLog, "balanceLog");
        addAll(mdtBills, "mdtBills");
        int n = 0;
        for (JsonElement e : seed.getAsJsonArray("diseases")) {
            JsonArray r = e.getAsJsonArray();
            diseases.add(obj("id", String.valueOf(++n), "code", r.get(0).getAsString(), "name", r.get(1).getAsString(), "isDelete", "0"));
        }
        String[] keys = {"name", "size", "packUnitName", "price", "unitMeasure", "doseUnit", "drugDosName"};
        String[] flags = {"isAntibiotics", "isAnesthesia", "isMonitor", "isInjection"};
        for (JsonElement e : seed.getAsJsonArray("drugs")) {
            JsonArray r = e.getAsJsonArray();
            String id = String.valueOf(drugs.size() + 1);
            JsonObject d = obj("id", id, "createTime", "2024-01-01 08:00:00", "updateTime", "2024-01-01 08:00:00", "createUserId", "1", "status", "1");
            for (int i = 0; i < keys.length; i++) {
                d.addProperty(keys[i], r.get(i).getAsString());
            }
            for (int i = 0; i < flags.length; i++) {
                d.addProperty(flags[i], String.valueOf(r.get(7).getAsString().charAt(i)));
            }
            d.addProperty("packUnitCode", s(d, "packUnitName"));
            d.addProperty("drugDosCode", s(d, "drugDosName"));
            d.addProperty("freqMedCode", r.get(8).getAsString());
            d.addProperty("freqMedName", dictName("YYPC", r.get(8).getAsString()));
            d.addProperty("routeAdmiCode", r.get(9).getAsString());
            d.addProperty("routeAdmiName", dictName("ROUTE_ADMI", r.get(9).getAsString()));
            d.addProperty("content", Backend.base + "pages/drug_" + id);
            drugs.add(d);
        }
        for (JsonObject doctor : doctors) {
            double sum = 0;
            for (JsonObject row : balanceLog) {
                if (s(row, "doctorId").equals(s(doctor, "id"))) {
                    sum += Double.parseDouble(s(row, "changeAmount"));
                }
            }
            doctor.addProperty("balance", money(sum));
        }
        seedOrders();
        seedMdt();
    }

    private void seedOrders() {
        long now = System.currentTimeMillis();
        JsonArray samples = seed.getAsJsonArray("orderSamples");
        int rejects = 0;
        for (JsonElement pe : seed.getAsJsonArray("orderPlans")) {
            JsonObject plan = pe.getAsJsonObject();
            JsonArray states = plan.has("states") ? plan.getAsJsonArray("states") : seed.getAsJsonArray("orderStates");
            String type = s(plan, "type");
            for (int i = 0; i < states.size(); i++) {
                String[] st = states.get(i).getAsString().split(":");
                JsonObject sample = samples.get(i % samples.size()).getAsJsonObject();
                long created = now - (i + 1) * HOUR - (type.equals("VISIT") ? 0 : 10 * MINUTE);
                String id = String.valueOf(plan.get("firstId").getAsInt() + i);
                JsonObject o = obj("orderId", id, "orderNum", type.substring(0, 1) + time(created).replaceAll("\\D", "") + id,
                        "type", type, "doctorID", s(plan, "doctorId"), "patientId", patientFor(i, st.length > 1),
                        "status", st[0], "createTime", time(created), "payTime", time(created + 5 * MINUTE),
                        "date", time(created + 30 * MINUTE), "revisitTimeStr", time(created + 30 * MINUTE),
                        "content", s(sample, "content"), "diseaseName", s(sample, "diseaseName"), "totalPrice", s(plan, "price"),
                        "doctorAdvice", "", "firstVisit", "", "medicalCertificate", "", "fiveStar", "", "endTime", "");
                o.add("imgList", sample.get("imgList").deepCopy());
                o.addProperty("deadline", now + DAY);
                if (st[0].equals("END")) {
                    o.addProperty("endTime", time(created + HOUR));
                    o.addProperty("doctorAdvice", s(sample, "advice"));
                    o.addProperty("firstVisit", s(sample, "firstVisit"));
                    o.addProperty("medicalCertificate", s(sample, "firstVisit"));
                    o.addProperty("fiveStar", type.equals("REVISIT") ? s(sample, "fiveStar") : "");
                }
                orders.add(o);
                if (st.length > 1) {
                    seedPrescription(type, id, s(plan, "doctorId"), st[1], created + 40 * MINUTE, st[1].equals("REJECT") && rejects++ % 2 == 1);
                }
            }
        }
    }

    private void seedMdt() {
        long now = System.currentTimeMillis();
        JsonObject plan = seed.getAsJsonObject("mdtPlan");
        JsonArray scenarios = plan.getAsJsonArray("scenarios");
        JsonArray reports = seed.getAsJsonArray("mdtReports");
        int rejects = 0;
        for (int i = 0; i < scenarios.size(); i++) {
            String[] sc = scenarios.get(i).getAsString().split(":");
            String k = sc[0];
            String id = String.valueOf(plan.get("firstId").getAsInt() + i);
            long created = now - (i + 1) * 2 * HOUR;
            String status = k.equals("HAVE") || k.equals("REVIEW") ? "ILLNESS_EXAMINE" : k.equals("CONFIRM") ? "CONSULTATION_CONFIRM"
                    : k.equals("END") ? "CONSULTATION_END" : "CONSULTATION";
            boolean agreed = status.equals("CONSULTATION") || status.equals("CONSULTATION_END");
            String appointment = status.equals("ILLNESS_EXAMINE") ? "" : time(k.equals("END") ? created + DAY / 2 : now + (agreed ? 0 : DAY));
            JsonObject o = obj("id", id, "orderNum", "MDT" + time(created).replaceAll("\\D", "") + id, "patientId", patientFor(i, sc.length > 1),
                    "status", status, "price", s(plan, "price"), "share", s(plan, "share"), "createTime", time(created),
                    "payTime", time(created + 5 * MINUTE), "mdtAppointmentTime", appointment, "mdtRoomId", agreed ? id : "",
                    "adminId", s(plan, "adminId"), "adminName", s(plan, "adminName"), "auditResult", status.equals("ILLNESS_EXAMINE") ? "0" : "1",
                    "auditOpinion", "");
            JsonArray parts = new JsonArray();
            parts.add(part("1", k.equals("ASSIST") ? "ASSISTANT" : "EXPERT", !k.equals("HAVE"), agreed, k.equals("REPORT"), k.equals("END"), k.equals("END")));
            parts.add(part("3", "EXPERT", true, agreed || k.equals("CONFIRM"), !k.equals("REPORT"), false, k.equals("END") || k.equals("SIGN")));
            parts.add(part("4", "ASSISTANT", true, agreed || k.equals("CONFIRM"), false, false, false));
            o.add("parts", parts);
            if (k.equals("SIGN") || k.equals("ASSIST") || k.equals("END")) {
                JsonObject report = reports.get(i % reports.size()).getAsJsonObject().deepCopy();
                report.addProperty("author", "3");
                o.add("report", report);
            }
            mdt.add(o);
            if (sc.length > 1) {
                seedPrescription("MDT", id, "1", sc[1], created + DAY, sc[1].equals("REJECT") && rejects++ % 2 == 1);
            }
        }
    }

    private static JsonObject part(String doctorId, String role, boolean have, boolean agree, boolean report, boolean prescribe, boolean signed) {
        return obj("doctorId", doctorId, "userRole", role, "isHave", flag(have), "isAgree", flag(agree), "isReportDoctor", flag(report),
                "isPrescriptionDoctor", flag(prescribe), "signed", flag(signed));
    }

    /** Seeded prescriptions go through the same path as pre/create, then get their state. */
    private void seedPrescription(String type, String orderId, String doctorId, String state, long created, boolean hard) {
        JsonObject review = seed.getAsJsonObject("review");
        JsonObject p;
        try {
            p = newPrescription(type, orderId, doctorId, seed.getAsJsonObject("prescriptionSample"));
        } catch (Backend.Fail e) {
            throw new IllegalStateException(e.getMessage());
        }
        p.addProperty("id", String.valueOf(Integer.parseInt(orderId) + 10000));
        p.addProperty("createTime", time(created));
        p.addProperty("checkStatus", state);
        if (!state.equals("NOTSIGN")) {
            p.addProperty("doctorSignet", s(doctor(doctorId), "signet"));
        }
        if (state.equals("PASS") || state.equals("REJECT")) {
            String reason = s(review, state.equals("PASS") ? "pass" : "reject");
            p.addProperty("manualCheckPharmaceutist", s(review, "manualCheckPharmaceutist"));
            p.addProperty("manualCheckPharmaceutistId", s(review, "manualCheckPharmaceutistId"));
            p.addProperty("manualCheckTime", time(created + HOUR));
            p.addProperty("manualCheckContent", reason);
            p.addProperty("checkContent", reason);
            p.addProperty("isDisable", flag(hard));
        }
        prescriptions.add(p);
    }

    /** A NOTSIGN prescription built from a pre/create body (ReqCreatePrescribe). */
    JsonObject newPrescription(String type, String orderId, String doctorId, JsonObject req) throws Backend.Fail {
        JsonObject patient = patient(type.equals("MDT") ? s(find(mdt, "id", orderId), "patientId") : s(order(orderId, type), "patientId"));
        JsonObject doctor = doctor(doctorId);
        JsonArray dis = new JsonArray();
        List<String> names = new ArrayList<>();
        for (JsonElement c : arr(req, "diseaseCodes")) {
            JsonObject d = find(diseases, "code", c.getAsString());
            if (d == null) {
                throw Backend.fail("疾病不存在：" + c.getAsString());
            }
            dis.add(obj("diseaseCode", s(d, "code"), "diseaseName", s(d, "name")));
            names.add(s(d, "name"));
        }
        JsonArray list = new JsonArray();
        List<String> drugNames = new ArrayList<>();
        double total = 0;
        for (JsonElement e : arr(req, "drugs")) {
            JsonObject r = e.getAsJsonObject();
            JsonObject d = find(drugs, "id", s(r, "drugId"));
            if (d == null) {
                throw Backend.fail("药品不存在：" + s(r, "drugId"));
            }
            String number = s(r, "number").isEmpty() ? "1" : s(r, "number");
            total += Double.parseDouble(s(d, "price")) * Double.parseDouble(number);
            drugNames.add(s(d, "name"));
            list.add(obj("drugId", s(d, "id"), "name", s(d, "name"), "size", s(d, "size"), "packUnitName", s(d, "packUnitName"),
                    "number", number, "useDay", s(r, "useDay"), "dosage", s(r, "dosage"), "doseUnit", or(s(r, "doseUnit"), s(d, "doseUnit")),
                    "unitMeasure", or(s(r, "unitMeasure"), s(d, "unitMeasure")), "freqMedCode", s(r, "freqMedCode"),
                    "freqMedName", or(dictName("YYPC", s(r, "freqMedCode")), s(r, "frequency")), "routeAdmiCode", s(r, "routeAdmiCode"),
                    "routeAdmiName", or(dictName("ROUTE_ADMI", s(r, "routeAdmiCode")), s(r, "usage")), "content", s(d, "content")));
        }
        if (dis.size() == 0 || list.size() == 0) {
            throw Backend.fail("请选择疾病和药品");
        }
        JsonObject answers = new JsonObject();
        for (JsonElement t : seed.getAsJsonArray("taboos")) {
            String code = s(t.getAsJsonObject(), "code");
            if (!s(req, code).isEmpty()) {
                answers.addProperty(code, s(req, code));
            }
        }
        String id = nextId();
        JsonObject p = obj("id", id, "prescriptionNum", "RX" + id, "type", type, "orderId", orderId, "doctorId", doctorId,
                "patientId", s(patient, "id"), "sickName", s(patient, "name"), "sex", s(patient, "sex"), "age", s(patient, "age"),
                "mobile", s(patient, "mobile"), "checkStatus", "NOTSIGN", "createTime", time(System.currentTimeMillis()),
                "totalPrice", money(total), "feeType", "自费", "departName", s(doctor, "departName"), "doctorSignet", "",
                "isDisable", "0", "medicalCertificate", String.join("、", names), "drugName", String.join("、", drugNames),
                "checkPharmaceutist", s(seed.getAsJsonObject("review"), "checkPharmaceutist"), "manualCheckPharmaceutist", "",
                "manualCheckPharmaceutistId", "", "manualCheckTime", "", "manualCheckContent", "", "checkContent", "");
        p.add("diseases", dis);
        p.add("drugs", list);
        p.add("tabooAnswers", answers);
        return p;
    }

    /** Most data sits on P1 (the first patient) so the per-patient screens have rows in every tab. */
    private String patientFor(int i, boolean withPrescription) {
        int k = withPrescription || i % 2 == 0 ? 0 : 1 + (i / 2) % (patients.size() - 1);
        return s(patients.get(k), "id");
    }

    // ---- look-ups

    JsonObject doctor(String id) {
        return find(doctors, "id", id);
    }

    JsonObject patient(String id) {
        return find(patients, "id", id);
    }

    JsonObject order(String id, String type) {
        JsonObject o = find(orders, "orderId", id);
        return o != null && s(o, "type").equals(type) ? o : null;
    }

    JsonObject prescription(String type, String orderId) {
        for (JsonObject p : prescriptions) {
            if (s(p, "type").equals(type) && s(p, "orderId").equals(orderId)) {
                return p;
            }
        }
        return null;
    }

    String name(String code) {
        return s(seed.getAsJsonObject("names"), code);
    }

    String dictName(String type, String code) {
        JsonArray dict = seed.getAsJsonObject("dicts").getAsJsonArray(type);
        for (JsonElement e : dict) {
            if (s(e.getAsJsonObject(), "code").equals(code)) {
                return s(e.getAsJsonObject(), "name");
            }
        }
        return "";
    }

    /** Adds an income row to the doctor's balance log and balance. */
    void credit(String doctorId, String amount, String type, String remark) {
        JsonObject d = doctor(doctorId);
        d.addProperty("balance", money(Double.parseDouble(s(d, "balance")) + Double.parseDouble(amount)));
        d.addProperty("orderNumber", String.valueOf(Integer.parseInt(or(s(d, "orderNumber"), "0")) + 1));
        balanceLog.add(obj("doctorId", doctorId, "creatTime", time(System.currentTimeMillis()), "type", type,
                "changeAmount", "+" + money(Double.parseDouble(amount)), "remark", remark));
    }

    private void addAll(List<JsonObject> to, String key) {
        for (JsonElement e : seed.getAsJsonArray(key)) {
            to.add(e.getAsJsonObject());
        }
    }

    // ---- JSON helpers

    static JsonObject find(List<JsonObject> list, String key, String value) {
        for (JsonObject o : list) {
            if (s(o, key).equals(value)) {
                return o;
            }
        }
        return null;
    }

    /** The first of the keys holding a non-empty value, as a string; "" when none (missing, null and "" alike). */
    static String s(JsonObject o, String... keys) {
        for (String k : keys) {
            JsonElement e = o == null ? null : o.get(k);
            if (e != null && e.isJsonPrimitive() && !e.getAsString().isEmpty()) {
                return e.getAsString();
            }
        }
        return "";
    }

    static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v
                    : v instanceof Number ? new JsonPrimitive((Number) v) : new JsonPrimitive(String.valueOf(v)));
        }
        return o;
    }

    static String or(String a, String b) {
        return a.isEmpty() ? b : a;
    }

    static String flag(boolean b) {
        return b ? "1" : "0";
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }
}
