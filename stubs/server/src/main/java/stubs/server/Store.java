/*
 * Stand-in for the app's backend (not the real service): the in-memory state it keeps, seeded from seed.json.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/** Users, classrooms, lessons, assignments, students and chat conversations, as JSON objects in the app's own shapes. */
final class Store {
    /** How the backend answers dates: UTC with millis and "Z". */
    private static final java.time.format.DateTimeFormatter ISO =
            java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(java.time.ZoneOffset.UTC);

    final Map<String, JsonObject> users = new LinkedHashMap<>();
    /** passwords by user id */
    final Map<String, String> passwords = new LinkedHashMap<>();
    final Map<String, String> resetCodes = new LinkedHashMap<>();
    final Map<String, JsonObject> students = new LinkedHashMap<>();
    final Map<String, JsonObject> classrooms = new LinkedHashMap<>();
    final Map<String, JsonObject> lessons = new LinkedHashMap<>();
    final Map<String, JsonObject> assignments = new LinkedHashMap<>();
    /** favourite lesson ids by user id */
    final Map<String, List<String>> favourites = new LinkedHashMap<>();
    /** vocabulary by student id: {active[Expression], passive[Expression]} */
    final Map<String, JsonObject> vocabulary = new LinkedHashMap<>();
    /** chat: conversation id -> messages, oldest first */
    final Map<String, List<JsonObject>> messages = new LinkedHashMap<>();
    /** chat: conversation id -> member id -> creation time of the last message read */
    final Map<String, Map<String, String>> lastRead = new LinkedHashMap<>();
    /** uploaded chat files by path */
    final Map<String, byte[]> files = new LinkedHashMap<>();
    final Map<String, String> fileTypes = new LinkedHashMap<>();
    JsonObject searchConfig = new JsonObject();
    private final AtomicLong ids = new AtomicLong(0x5f0000000000L);

    String newId() {
        return String.format("%024x", ids.incrementAndGet());
    }

    static String now() {
        return iso(Instant.now());
    }

    /** A time written as the backend answers dates. */
    static String iso(Instant at) {
        return ISO.format(at);
    }

    /** A date the app sent (ISO 8601, offset as "Z", "+00:00" or "+0000"), stored as the backend answers dates: UTC with millis and "Z". */
    static String isoDate(String value) {
        if (value == null) {
            return null;
        }
        for (java.time.format.DateTimeFormatter in : new java.time.format.DateTimeFormatter[]{
                java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ"), java.time.format.DateTimeFormatter.ISO_OFFSET_DATE_TIME}) {
            try {
                Instant at = java.time.OffsetDateTime.parse(value, in).toInstant();
                return iso(at);
            } catch (java.time.format.DateTimeParseException e) {
                // next form
            }
        }
        return value;
    }

    static Store seeded() {
        Store s = new Store();
        try (InputStream in = Store.class.getResourceAsStream("/seed.json")) {
            JsonObject seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (JsonElement e : seed.getAsJsonArray("users")) {
                JsonObject u = e.getAsJsonObject();
                String password = u.remove("password").getAsString();
                s.addUser(u, password);
            }
            for (JsonElement e : seed.getAsJsonArray("students")) {
                s.students.put(id(e), e.getAsJsonObject());
            }
            for (JsonElement e : seed.getAsJsonArray("lessons")) {
                s.lessons.put(id(e), e.getAsJsonObject());
            }
            for (JsonElement e : seed.getAsJsonArray("classrooms")) {
                s.classrooms.put(id(e), e.getAsJsonObject());
                // A roster entry's student is the student itself, so a change to the student shows in every roster.
                for (JsonElement r : e.getAsJsonObject().getAsJsonArray("roster")) {
                    JsonElement st = r.getAsJsonObject().get("student");
                    if (st != null && st.isJsonObject() && s.students.containsKey(id(st))) {
                        r.getAsJsonObject().add("student", s.students.get(id(st)));
                    }
                }
            }
            for (JsonElement e : seed.getAsJsonArray("assignments")) {
                s.assignments.put(id(e), e.getAsJsonObject());
            }
            for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("vocabulary").entrySet()) {
                s.vocabulary.put(e.getKey(), e.getValue().getAsJsonObject());
            }
            for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("messages").entrySet()) {
                List<JsonObject> list = new ArrayList<>();
                for (JsonElement m : e.getValue().getAsJsonArray()) {
                    list.add(m.getAsJsonObject());
                }
                s.messages.put(e.getKey(), list);
            }
            s.searchConfig = seed.getAsJsonObject("searchConfig");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return s;
    }

    static String id(JsonElement e) {
        return e.getAsJsonObject().get("_id").getAsString();
    }

    JsonObject addUser(JsonObject u, String password) {
        if (!u.has("_id")) {
            u.addProperty("_id", newId());
        }
        if (!u.has("apiKeys")) {
            JsonArray keys = new JsonArray();
            JsonObject key = new JsonObject();
            key.addProperty("_id", newId());
            key.addProperty("expirationDate", iso(Instant.now().plusSeconds(365L * 24 * 3600)));
            key.addProperty("key", "key-" + newId());
            keys.add(key);
            u.add("apiKeys", keys);
        }
        if (!u.has("token")) {
            u.addProperty("token", "chat-" + newId());
        }
        if (!u.has("limitations")) {
            u.add("limitations", freeLimitations());
        }
        if (!u.has("settings")) {
            JsonObject settings = new JsonObject();
            JsonObject complex = new JsonObject();
            complex.addProperty("start_sample_task_language", "en");
            settings.add("complexSettings", complex);
            settings.addProperty("language", "en");
            settings.addProperty("is_dkt_onboarding_done", false);
            u.add("settings", settings);
        }
        if (!u.has("devices")) {
            u.add("devices", new JsonArray());
        }
        if (!u.has("status")) {
            u.addProperty("status", 1);
        }
        if (!u.has("profileImageUrl")) {
            u.addProperty("profileImageUrl", "");
        }
        users.put(u.get("_id").getAsString(), u);
        if (password != null) {
            passwords.put(u.get("_id").getAsString(), password);
        }
        return u;
    }

    /** The free plan: nothing bought. Only a test's own call to the stand-in's /stand-in/limitations changes it. */
    static JsonObject freeLimitations() {
        JsonObject l = new JsonObject();
        l.addProperty("students", 30);
        l.addProperty("classes", 3);
        l.addProperty("proVisibility", true);
        l.addProperty("boughtPro", false);
        return l;
    }

    static String key(JsonObject user) {
        return user.getAsJsonArray("apiKeys").get(0).getAsJsonObject().get("key").getAsString();
    }

    JsonObject userByKey(String key) {
        if (key != null && !key.isEmpty()) {
            for (JsonObject u : users.values()) {
                if (key.equals(key(u)) || key.equals(u.get("token").getAsString())) {
                    return u;
                }
            }
        }
        // An unknown or empty key (a deleted account's too) is no one's: the caller refuses it, as the backend does.
        return null;
    }

    JsonObject userByEmail(String email) {
        for (JsonObject u : users.values()) {
            if (u.has("email") && u.get("email").getAsString().equalsIgnoreCase(email)) {
                return u;
            }
        }
        return null;
    }

    /** A chat member for a user or a student id. */
    JsonObject member(String id) {
        JsonObject m = new JsonObject();
        m.addProperty("_id", id);
        JsonObject u = users.get(id);
        JsonObject st = students.get(id);
        m.addProperty("name", u != null ? u.get("fullName").getAsString() : st != null ? st.get("fullName").getAsString() : "");
        m.addProperty("profileImageUrl", u != null ? u.get("profileImageUrl").getAsString() : "");
        return m;
    }
}
