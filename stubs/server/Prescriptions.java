// Stands in for the app's backend: prescriptions (create, sign, submit, force, records) of the server stand-in.
// There is no pharmacist here: WAIT stays WAIT; PASS and REJECT come from the seed.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Arrays;

import static server.Backend.db;
import static server.Backend.fail;
import static server.Db.obj;
import static server.Db.s;

final class Prescriptions {

    static void register() {
        Backend.routes.put("pre/create", c -> {
            String type = c.s("type");
            String orderId = c.s("orderId");
            if (type.equals("MDT")) {
                Mdt.order(c, orderId);
            } else {
                Orders.order(orderId, type, c);
            }
            JsonObject current = db.prescription(type, orderId);
            if (current != null && Arrays.asList("WAIT", "PASS").contains(s(current, "checkStatus"))) {
                throw fail("处方审核中或已通过，不能重新开具");
            }
            JsonObject p = db.newPrescription(type, orderId, c.myId(), c.body);
            db.prescriptions.remove(current);
            db.prescriptions.add(p);
            return obj("id", s(p, "id"));
        });
        Backend.routes.put("pre/details", c -> view(found(c)));
        Backend.routes.put("pre/getPrescription", c -> view(found(c)));
        Backend.routes.put("pre/sign", c -> {
            JsonObject p = Db.find(db.prescriptions, "id", c.s("id"));
            if (p == null || !s(p, "checkStatus").equals("NOTSIGN")) {
                throw fail("处方不能签名");
            }
            p.addProperty("checkStatus", "SIGN");
            p.addProperty("doctorSignet", s(c.me, "signet"));
            return new JsonPrimitive(s(c.me, "signet"));
        });
        Backend.routes.put("pre/commit", c -> {
            JsonObject p = found(c);
            if (s(p, "checkStatus").equals("SIGN")) {
                p.addProperty("checkStatus", "WAIT");
                p.addProperty("submitTime", Db.time(System.currentTimeMillis()));
            } else if (s(p, "checkStatus").equals("REJECT") && s(p, "isDisable").equals("0")) {
                p.addProperty("checkStatus", "PASS");
                p.addProperty("forced", Db.time(System.currentTimeMillis()));
            } else {
                throw fail("处方当前状态不能提交");
            }
            return JsonNull.INSTANCE;
        });
        Backend.routes.put("pre/status", c -> {
            JsonObject p = lookup(c);
            if (p == null) {
                return JsonNull.INSTANCE;
            }
            String st = s(p, "checkStatus");
            return obj("status", st, "statusName", db.name(st), "content", st.equals("REJECT") ? s(p, "checkContent") : "",
                    "isDisable", s(p, "isDisable"), "doctorSignet", s(p, "doctorSignet"));
        });
        Backend.routes.put("pre/list", c -> {
            String type = c.s("type");
            String patient = c.s("id");
            String states = c.s("checkStatus");
            JsonArray out = new JsonArray();
            for (JsonElement e : Orders.page(c, db.prescriptions, p -> s(p, "doctorId").equals(c.myId())
                    && (type.isEmpty() || s(p, "type").equals(type)) && (patient.isEmpty() || s(p, "patientId").equals(patient))
                    && (states.isEmpty() || Arrays.asList(states.split(",")).contains(s(p, "checkStatus"))), "createTime")) {
                JsonObject p = e.getAsJsonObject();
                JsonObject row = obj("name", s(p, "sickName"), "otherId", s(p, "orderId"), "checkStatusName", db.name(s(p, "checkStatus")),
                        "status", s(p, "checkStatus").equals("NOTSIGN") ? "0" : "1");
                for (String k : new String[]{"id", "type", "age", "sex", "mobile", "isDisable", "checkStatus", "medicalCertificate",
                        "totalPrice", "createTime", "drugName"}) {
                    row.add(k, p.get(k));
                }
                out.add(row);
            }
            return out;
        });
        Backend.routes.put("hosRevisit/commitPrescription", c -> {
            JsonObject p = found(c);
            if (!s(p, "checkStatus").equals("REJECT")) {
                throw fail("处方未被驳回");
            }
            JsonObject copy = p.deepCopy();
            copy.addProperty("id", db.nextId());
            copy.addProperty("prescriptionNum", "RX" + s(copy, "id"));
            copy.addProperty("createTime", Db.time(System.currentTimeMillis()));
            for (String k : new String[]{"doctorSignet", "manualCheckPharmaceutist", "manualCheckPharmaceutistId", "manualCheckTime",
                    "manualCheckContent", "checkContent"}) {
                copy.addProperty(k, "");
            }
            copy.addProperty("checkStatus", "NOTSIGN");
            copy.addProperty("isDisable", "0");
            db.prescriptions.set(db.prescriptions.indexOf(p), copy);
            return obj("id", s(copy, "id"));
        });
        Backend.routes.put("mdtOrder/prescriptionStatus", c -> {
            Mdt.order(c, c.s("orderId"));
            JsonObject p = db.prescription("MDT", c.s("orderId"));
            return p == null ? new JsonObject() : obj("checkStatus", s(p, "checkStatus"));
        });
    }

    /** By id when given, else the current prescription of (type, orderId); null when none. */
    private static JsonObject lookup(Backend.Call c) {
        return c.s("id").isEmpty() ? db.prescription(c.s("type"), c.s("orderId")) : Db.find(db.prescriptions, "id", c.s("id"));
    }

    private static JsonObject found(Backend.Call c) throws Backend.Fail {
        JsonObject p = lookup(c);
        if (p == null) {
            throw fail("处方不存在");
        }
        return p;
    }

    /** PrescribeDetailEntity: the stored prescription with its taboo answers as TabooBean rows (chosen answer first). */
    private static JsonObject view(JsonObject p) {
        JsonObject d = p.deepCopy();
        JsonObject answers = d.remove("tabooAnswers").getAsJsonObject();
        JsonArray taboos = new JsonArray();
        for (JsonElement e : db.seed.getAsJsonArray("taboos")) {
            JsonObject t = e.getAsJsonObject();
            String v = s(answers, s(t, "code"));
            if (v.isEmpty()) {
                continue;
            }
            JsonObject chosen = t.get("type").getAsString().equals("TEXT") ? null : Db.find(list(t.getAsJsonArray("value")), "code", v);
            JsonArray value = new JsonArray();
            value.add(chosen != null ? chosen : obj("code", v, "name", v));
            taboos.add(obj("code", s(t, "code"), "name", s(t, "name"), "type", s(t, "type"), "value", value));
        }
        d.add("taboos", taboos);
        return d;
    }

    private static java.util.List<JsonObject> list(JsonArray a) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : a) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }
}
