package server;

import com.google.gson.JsonObject;

/** Test access to the backend stand-in: more prescription records than the seed holds. */
public final class Prescribed {

    /** Copies of a seeded prescription, written for the given patient. */
    public static void copy(String id, String patientId, int times) {
        JsonObject prescription = Db.find(Backend.db.prescriptions, "id", id);
        for (int i = 0; i < times; i++) {
            JsonObject copy = prescription.deepCopy();
            copy.addProperty("id", Backend.db.nextId());
            copy.addProperty("patientId", patientId);
            Backend.db.prescriptions.add(copy);
        }
    }
}
