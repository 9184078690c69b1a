package server;

import com.google.gson.JsonArray;

/** Test access to the backend stand-in's taboo types (pre/taboo); a reset serves the seed's again. */
public final class Taboos {

    /** Serves only the taboo type of this code. */
    public static void only(String code) {
        JsonArray taboos = Backend.db.seed.getAsJsonArray("taboos");
        for (int i = taboos.size() - 1; i >= 0; i--) {
            if (!code.equals(Db.s(taboos.get(i).getAsJsonObject(), "code"))) {
                taboos.remove(i);
            }
        }
    }
}
