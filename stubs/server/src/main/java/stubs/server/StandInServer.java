/*
 * Stand-in for the app's backend (not the real service). It serves, on this machine, what the app's callers use: the
 * main REST API, the chat REST API, the chat socket (socket.io, on the next port), Google's token exchange and the KRETA
 * identity provider's discovery, login page and token endpoints, all from in-memory state seeded from seed.json.
 * Start alone: java -cp <classpath> stubs.server.StandInServer [port]
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * Answers Google's token exchange and the OpenID Connect provider endpoints from in-memory state
 * alone. It checks no client id, client secret, redirect URI or token signature, and it issues no
 * signed tokens. Google and a provider keeping to the OpenID Connect standard check the client and
 * sign the tokens they give out.
 */
public final class StandInServer {
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");

    final Store store = Store.seeded();
    private final Http http = new Http();
    private HttpServer server;
    private ChatSocket socket;
    private int port;

    /** Starts the REST server on 127.0.0.1:port (0 = a free port) and the chat socket on port + 1. */
    public static StandInServer start(int port) throws Exception {
        StandInServer s = new StandInServer();
        s.routes();
        for (int attempt = 0; ; attempt++) {
            try {
                s.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
                s.port = s.server.getAddress().getPort();
                s.socket = new ChatSocket(s.store, s.port + 1);
                break;
            } catch (Exception e) {
                if (s.server != null) {
                    s.server.stop(0);
                }
                if (port != 0 || attempt > 20) {
                    throw e;
                }
            }
        }
        // requests that arrive together take turns at the store, under the lock the chat socket takes too
        s.server.createContext("/", ex -> {
            synchronized (s.store) {
                s.http.serve(ex);
            }
        });
        s.server.setExecutor(Executors.newFixedThreadPool(4));
        s.server.start();
        return s;
    }

    public int port() {
        return port;
    }

    /** The value for the app's setting (system property classroom.backend): this server's address. */
    public String address() {
        return "127.0.0.1:" + port;
    }

    public void stop() {
        server.stop(0);
        ((java.util.concurrent.ExecutorService) server.getExecutor()).shutdownNow();
        socket.stop();
    }

    public static void main(String[] args) throws Exception {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stand-in backend on http://" + s.address() + "/ (chat socket on port " + (s.port + 1) + ")");
    }

    // ---------------------------------------------------------------------------------------------------------------

    /** The key's user; a missing, empty or unknown key (a deleted account's too) is refused with 401 INVALID_TOKEN. */
    private JsonObject me(Http.Req r) {
        JsonObject u = store.userByKey(r.headers.getOrDefault("x-api-key", r.query.get("apiKey")));
        if (u == null) {
            throw new Http.ApiError(401, "INVALID_TOKEN", "No session");
        }
        return u;
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) {
                o.add((String) kv[i], (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty((String) kv[i], (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty((String) kv[i], (Boolean) v);
            } else {
                o.addProperty((String) kv[i], v == null ? null : v.toString());
            }
        }
        return o;
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null;
    }

    private static JsonArray arr(List<? extends JsonElement> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }

    private static <T> List<T> page(List<T> all, int page, int limit) {
        int from = Math.max(0, (page - 1) * limit);
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + limit));
    }

    private static int intOr(String s, int def) {
        try {
            return s == null ? def : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private JsonObject classroom(String id) {
        JsonObject c = store.classrooms.get(id);
        if (c == null) {
            throw new Http.ApiError(400, "NOT_FOUND", "No classroom " + id);
        }
        return c;
    }

    private JsonObject assignment(String id) {
        JsonObject a = store.assignments.get(id);
        if (a == null) {
            throw new Http.ApiError(400, "NOT_FOUND", "No assignment " + id);
        }
        return a;
    }

    private void validatePassword(String password) {
        if (password == null || password.length() < 5) {
            throw new Http.ApiError(400, "PASSWORD_VALIDATION_ERROR_MIN", "The password is too short");
        }
        if (password.length() > 64) {
            throw new Http.ApiError(400, "PASSWORD_VALIDATION_ERROR_MAX", "The password is too long");
        }
        if (!password.matches(".*\\d.*")) {
            throw new Http.ApiError(400, "PASSWORD_VALIDATION_ERROR_DIGITS", "The password needs a digit");
        }
        if (!password.matches(".*[a-z].*")) {
            throw new Http.ApiError(400, "PASSWORD_VALIDATION_ERROR_LOWERCASE", "The password needs a lowercase letter");
        }
        if (password.contains(" ")) {
            throw new Http.ApiError(400, "PASSWORD_VALIDATION_ERROR_SPACES", "The password may not contain spaces");
        }
    }

    private void checkEmail(String email, JsonObject self) {
        if (email == null || !EMAIL.matcher(email).matches()) {
            throw new Http.ApiError(400, "EMAIL_NOT_VALID", "The email address is not valid");
        }
        JsonObject other = store.userByEmail(email);
        if (other != null && other != self) {
            throw new Http.ApiError(400, "EMAIL_EXISTS", "The email address is taken");
        }
    }

    /** Social and IdP tokens from the sign-in stand-ins are "<provider>:<email>"; any other token is a fixed test account. */
    private JsonObject socialUser(String provider, String token, boolean create, String language) {
        String email = token != null && token.contains(":") ? token.substring(token.indexOf(':') + 1) : provider + ".user@example.com";
        JsonObject u = store.userByEmail(email);
        if (u == null && create) {
            u = store.addUser(obj("fullName", email.substring(0, email.indexOf('@')), "email", email, "provider", provider), null);
            if (language != null) {
                u.getAsJsonObject("settings").addProperty("language", language);
            }
        }
        if (u == null) {
            throw new Http.ApiError(400, "NO_EMAIL_ADDRESS", "User not found");
        }
        return u;
    }

    private void routes() {
        users();
        classrooms();
        library();
        assignments();
        studentsRoutes();
        chat();
        identity();
        // KRETA delivers the teacher's classes now: the import is done. Only a test's own call does this.
        http.on("POST", "/stand-in/kreta/{userId}/delivered", r -> {
            kretaImports.computeIfPresent(r.param(0), (k, v) -> System.currentTimeMillis());
            return Http.Resp.ok(obj("upToDate", kretaImportDone(store.users.get(r.param(0)))));
        });
        // Only a test's own call sets the plan; nothing in the app calls this.
        http.on("POST", "/stand-in/limitations/{userId}", r -> {
            JsonObject u = store.users.get(r.param(0));
            u.add("limitations", r.json());
            return Http.Resp.ok(u);
        });
    }

    private void users() {
        http.on("POST", "/api/users", r -> {
            JsonObject b = r.json();
            String provider = str(b, "provider");
            if ("google".equals(provider) || "facebook".equals(provider)) {
                String token = str(b, "google".equals(provider) ? "googleAuthToken" : "facebookAuthToken");
                return Http.Resp.ok(socialUser(provider, token, true, str(b, "language")));
            }
            checkEmail(str(b, "email"), null);
            validatePassword(str(b, "password"));
            JsonObject u = store.addUser(obj("fullName", str(b, "fullName"), "email", str(b, "email"), "provider", "email"),
                    str(b, "password"));
            if (str(b, "language") != null) {
                u.getAsJsonObject("settings").addProperty("language", str(b, "language"));
            }
            return Http.Resp.ok(u);
        });
        http.on("POST", "/api/users/login", r -> {
            JsonObject b = r.json();
            JsonObject u = store.userByEmail(String.valueOf(str(b, "email")));
            if (u == null || !String.valueOf(str(b, "password")).equals(store.passwords.get(str(u, "_id")))) {
                throw new Http.ApiError(400, "WRONG_PASSWORD", "Wrong email or password");
            }
            return Http.Resp.ok(u);
        });
        http.on("POST", "/api/users/login/google", r -> Http.Resp.ok(socialUser("google", str(r.json(), "googleAuthToken"), false, null)));
        http.on("POST", "/api/users/login/facebook", r -> Http.Resp.ok(socialUser("facebook", str(r.json(), "facebookAuthToken"), false, null)));
        http.on("POST", "/dkt/users", r -> {
            String token = str(r.json(), "idpToken");
            if (token != null && token.split("\\.", -1).length == 3) {
                // an id token from the IdP stand-in: its subject is the account
                String payload = new String(Base64.getUrlDecoder().decode(token.split("\\.")[1]), StandardCharsets.UTF_8);
                token = str(com.google.gson.JsonParser.parseString(payload).getAsJsonObject(), "sub");
            }
            if (token != null && token.startsWith("student:")) {
                throw new Http.ApiError(400, "IDP_ROLE_ERROR", "Students can't sign in here");
            }
            JsonObject u = socialUser("idp", "idp:" + token, true, null);
            u.addProperty("provider", "idp");
            // The first KRETA sign-in starts importing the teacher's KRETA classes; it takes a few seconds.
            kretaImports.putIfAbsent(str(u, "_id"), System.currentTimeMillis() + KRETA_IMPORT_MILLIS);
            return Http.Resp.ok(u);
        });
        http.on("POST", "/api/users/checkEmailUniqueness", r ->
                Http.Resp.ok(obj("available", store.userByEmail(String.valueOf(str(r.json(), "email"))) == null)));
        // The session check: without a stored key the app sends none (or an empty one), which is no session.
        http.on("GET", "/api/users/me", r -> Http.Resp.ok(me(r)));
        http.on("PUT", "/api/users/me", r -> {
            JsonObject u = me(r);
            JsonObject b = r.json();
            if (b.has("teacherMetaData")) {
                u.add("teacherMetaData", b.get("teacherMetaData"));
            }
            if (b.has("email")) {
                checkEmail(str(b, "email"), u);
                u.addProperty("email", str(b, "email"));
            }
            if (b.has("fullName")) {
                u.addProperty("fullName", str(b, "fullName"));
            }
            return Http.Resp.ok(u);
        });
        http.on("DELETE", "/api/users/me", r -> {
            JsonObject u = me(r);
            store.users.remove(str(u, "_id"));
            store.passwords.remove(str(u, "_id"));
            return Http.Resp.ok(obj("deleted", true));
        });
        http.on("GET", "/api/users/me/settings", r -> Http.Resp.ok(me(r).getAsJsonObject("settings")));
        http.on("POST", "/api/users/me/settings", r -> {
            JsonObject settings = me(r).getAsJsonObject("settings");
            for (Map.Entry<String, JsonElement> e : r.json().entrySet()) {
                if (e.getValue().isJsonObject() && settings.get(e.getKey()) instanceof JsonObject nested) {
                    // complexSettings: only the keys given (a null language is left out of the body, the stored one stays)
                    e.getValue().getAsJsonObject().entrySet().forEach(n -> nested.add(n.getKey(), n.getValue()));
                } else {
                    settings.add(e.getKey(), e.getValue());
                }
            }
            return Http.Resp.ok(settings);
        });
        http.on("GET", "/api/users/me/usageStatistics", r -> {
            String teacher = str(me(r), "_id");
            int invited = 0;
            for (JsonObject c : store.classrooms.values()) {
                if (teacher.equals(str(c, "teacher"))) {
                    invited += c.getAsJsonArray("roster").size();
                }
            }
            return Http.Resp.ok(obj("allInvitedStudentCount", invited));
        });
        http.on("POST", "/api/users/generatePasswordReset", r -> {
            JsonObject u = store.userByEmail(String.valueOf(str(r.json(), "email")));
            if (u == null) {
                throw new Http.ApiError(400, "NO_EMAIL_ADDRESS", "No such email address");
            }
            store.resetCodes.put("reset-" + store.newId(), str(u, "_id"));
            return Http.Resp.ok(obj("result", 1));
        });
        http.on("POST", "/api/users/resetPassword", r -> {
            JsonObject b = r.json();
            String userId = store.resetCodes.remove(String.valueOf(str(b, "passwordResetCode")));
            if (userId == null) {
                throw new Http.ApiError(400, "INVALID_TOKEN", "The reset link is not valid");
            }
            validatePassword(str(b, "password"));
            store.passwords.put(userId, str(b, "password"));
            return Http.Resp.ok(store.users.get(userId));
        });
        http.on("POST", "/api/users/me/changePassword", r -> {
            JsonObject u = me(r);
            JsonObject b = r.json();
            // the signed-in user may set a new password; an old one, when sent, must be right
            if (str(b, "oldPassword") != null && !str(b, "oldPassword").equals(store.passwords.get(str(u, "_id")))) {
                throw new Http.ApiError(400, "WRONG_PASSWORD", "Incorrect password");
            }
            validatePassword(str(b, "newPassword"));
            store.passwords.put(str(u, "_id"), str(b, "newPassword"));
            return Http.Resp.ok(u);
        });
        http.on("POST", "/api/users/me/registerDevice", r -> {
            JsonObject u = me(r);
            JsonObject device = r.json();
            device.addProperty("_id", store.newId());
            removeDevice(u, str(device, "deviceToken"));
            u.getAsJsonArray("devices").add(device);
            return Http.Resp.ok(u);
        });
        http.on("DELETE", "/api/users/me/removeDevice", r -> {
            JsonObject u = me(r);
            removeDevice(u, str(r.json(), "deviceToken"));
            return Http.Resp.ok(u);
        });
        http.on("POST", "/api/users/me/uploadProfilePicture", r -> {
            JsonObject u = me(r);
            Object[] part = r.filePart();
            String path = "/files/" + store.newId() + "/" + (part == null ? "avatar" : part[0]);
            store.files.put(path, part == null ? r.body : (byte[]) part[2]);
            store.fileTypes.put(path, part == null ? "image/png" : (String) part[1]);
            u.addProperty("profileImageUrl", "http://" + address() + path);
            return Http.Resp.ok(u);
        });
        http.on("DELETE", "/api/users/me/removeProfilePicture", r -> {
            JsonObject u = me(r);
            u.addProperty("profileImageUrl", "");
            return Http.Resp.ok(u);
        });
        http.on("GET", "/files/{id}/{name}", r -> {
            String path = "/files/" + r.param(0) + "/" + r.param(1);
            byte[] data = store.files.get(path);
            if (data == null) {
                throw new Http.ApiError(400, "NOT_FOUND", "No file");
            }
            return new Http.Resp(200, store.fileTypes.get(path), data);
        });
        http.on("POST", "/api/favouriteLessons/{lessonId}/add", r -> {
            List<String> fav = store.favourites.computeIfAbsent(str(me(r), "_id"), k -> new ArrayList<>());
            if (!fav.contains(r.param(0))) {
                fav.add(r.param(0));
            }
            return Http.Resp.ok(obj("_id", store.newId(), "lesson", r.param(0)));
        });
        http.on("POST", "/api/favouriteLessons/{lessonId}/remove", r -> {
            List<String> fav = store.favourites.computeIfAbsent(str(me(r), "_id"), k -> new ArrayList<>());
            return Http.Resp.ok(obj("deleted", fav.remove(r.param(0))));
        });
        http.on("GET", "/api/favouriteLessons/{page}", r -> {
            List<String> fav = store.favourites.getOrDefault(str(me(r), "_id"), new ArrayList<>());
            // The app counts these pages from 0 (first page 0, then 1, 2, ...).
            int page = intOr(r.param(0), 0);
            int limit = 4;
            List<JsonObject> rows = new ArrayList<>();
            for (String id : page(fav, page + 1, limit)) {
                JsonObject lesson = withFavourite(store.lessons.get(id), fav);
                rows.add(obj("_id", id, "lesson", lesson));
            }
            return Http.Resp.ok(obj("result", arr(rows), "total", fav.size(), "limit", limit, "page", page));
        });
    }

    private static void removeDevice(JsonObject user, String deviceToken) {
        JsonArray devices = user.getAsJsonArray("devices");
        for (int i = devices.size() - 1; i >= 0; i--) {
            if (String.valueOf(deviceToken).equals(str(devices.get(i).getAsJsonObject(), "deviceToken"))) {
                devices.remove(i);
            }
        }
    }

    /** The merge's answer (MergeClassroomsResponse): the classroom with each roster entry's student given by its id. */
    private JsonObject withStudentIds(JsonObject classroom) {
        JsonObject copy = classroom.deepCopy();
        for (JsonElement entry : copy.getAsJsonArray("roster")) {
            JsonElement st = entry.getAsJsonObject().get("student");
            if (st != null && st.isJsonObject()) {
                entry.getAsJsonObject().add("student", st.getAsJsonObject().get("_id"));
            }
        }
        return copy;
    }

    private JsonObject withFavourite(JsonObject lesson, List<String> fav) {
        JsonObject copy = lesson.deepCopy();
        copy.addProperty("isFavourite", fav != null && fav.contains(str(lesson, "_id")));
        return copy;
    }

    // ---------------------------------------------------------------------------------------------------------------

    private List<JsonObject> classesOf(JsonObject user) {
        String id = str(user, "_id");
        return store.classrooms.values().stream().filter(c -> id.equals(str(c, "teacher"))).collect(Collectors.toList());
    }

    private JsonObject rosterEntry(String studentId, String name, String email, int status) {
        JsonObject st = studentId == null ? null : store.students.get(studentId);
        return obj("_id", store.newId(), "status", status, "student", st, "name", name, "email", email,
                "invitationToken", "inv-" + store.newId(), "invitationDate", Store.now(), "invitationReminderSent", false);
    }

    /** How long the import of a KRETA teacher's classes takes after the first KRETA sign-in, unless KRETA delivers sooner. */
    static final long KRETA_IMPORT_MILLIS = 45_000;
    /** KRETA teachers' user id -> when the import of their KRETA classes is done */
    private final Map<String, Long> kretaImports = new java.util.concurrent.ConcurrentHashMap<>();
    private final java.util.Set<String> kretaImported = java.util.concurrent.ConcurrentHashMap.newKeySet();

    /** Whether the user's KRETA import is done (true for everyone else); once it is, the KRETA class is theirs. */
    private boolean kretaImportDone(JsonObject u) {
        String id = str(u, "_id");
        Long done = kretaImports.get(id);
        if (done == null) {
            return true;
        }
        if (done > System.currentTimeMillis()) {
            return false;
        }
        if (kretaImported.add(id)) {
            JsonObject c = newClassroom("KRETA " + str(u, "fullName"), "en", id);
            // KRETA's own ids of the teacher, the subject and the class group
            c.add("dkt", obj("tanarId", 4711, "tantargyId", 12, "osztalyCsoportId", 701));
        }
        return true;
    }

    private JsonObject newClassroom(String name, String language, String teacherId) {
        String id = store.newId();
        JsonObject settings = new JsonObject();
        for (String k : new String[]{"studentCanSeeLeaderboard", "studentCanSeeEachOtherResults", "emailNotifications",
                "pushNotifications", "aggregateStudentData", "studentCanSeeEachOtherMessagesNotification"}) {
            settings.addProperty(k, true);
        }
        String chatRoomId = store.newId();
        store.messages.put(chatRoomId, new ArrayList<>());
        JsonObject c = obj("_id", id, "name", name, "code", id.substring(18).toUpperCase(), "settings", settings,
                "roster", new JsonArray(), "chatRoomId", chatRoomId, "openAssignments", 0,
                "learnedLanguage", language, "teacher", teacherId);
        store.classrooms.put(id, c);
        return c;
    }

    private void classrooms() {
        Http.Handler list = r -> {
            JsonObject u = me(r);
            kretaImportDone(u);
            String scope = r.query.getOrDefault("scope", "personal");
            List<JsonObject> mine = classesOf(u);
            JsonArray personal = new JsonArray();
            JsonArray dkt = new JsonArray();
            JsonArray substitute = new JsonArray();
            for (JsonObject c : mine) {
                if (c.has("dkt") && !c.get("dkt").isJsonNull()) {
                    if (scope.contains("dkt")) {
                        dkt.add(c);
                    }
                } else if (scope.contains("personal")) {
                    personal.add(c);
                }
            }
            return Http.Resp.ok(obj("dkt", dkt, "substitute", substitute, "personal", personal));
        };
        http.on("GET", "/api/classes/dkt", list);
        http.on("GET", "/api/classes", list);
        http.on("POST", "/api/classes", r -> {
            JsonObject u = me(r);
            JsonObject b = r.json();
            JsonObject limits = u.getAsJsonObject("limitations");
            if (!limits.get("boughtPro").getAsBoolean() && classesOf(u).size() >= limits.get("classes").getAsInt()) {
                throw new Http.ApiError(400, "LIMIT_REACHED", "The free plan's classroom limit is reached");
            }
            return Http.Resp.ok(newClassroom(str(b, "name"), str(b, "learnedLanguage"), str(u, "_id")));
        });
        http.on("POST", "/api/classes/merge", r -> {
            JsonObject b = r.json();
            JsonObject u = me(r);
            String id = store.newId();
            JsonArray roster = new JsonArray();
            JsonObject first = null;
            for (JsonElement cid : b.getAsJsonArray("classes")) {
                JsonObject c = classroom(cid.getAsString());
                first = first == null ? c : first;
                c.getAsJsonArray("roster").forEach(roster::add);
                store.classrooms.remove(cid.getAsString());
            }
            String chatRoomId = store.newId();
            store.messages.put(chatRoomId, new ArrayList<>());
            JsonObject c = obj("_id", id, "name", str(b, "newName"), "code", id.substring(18).toUpperCase(),
                    "settings", first == null ? new JsonObject() : first.get("settings"), "roster", roster,
                    "chatRoomId", chatRoomId, "openAssignments", 0,
                    "learnedLanguage", first == null ? "en" : str(first, "learnedLanguage"), "teacher", str(u, "_id"),
                    "status", 1, "createdAt", Store.now(), "updatedAt", Store.now(), "__v", 0);
            store.classrooms.put(id, c);
            return Http.Resp.ok(withStudentIds(c));
        });
        http.on("POST", "/api/classes/moveStudent", r -> {
            JsonObject b = r.json();
            JsonObject from = classroom(str(b, "classId"));
            JsonObject to = store.classrooms.get(str(b, "newClassId"));
            if (to == null) {
                throw new Http.ApiError(400, "NOT_FOUND", "The target classroom doesn't exist");
            }
            JsonArray roster = from.getAsJsonArray("roster");
            for (int i = 0; i < roster.size(); i++) {
                if (String.valueOf(str(b, "rosterId")).equals(str(roster.get(i).getAsJsonObject(), "_id"))) {
                    to.getAsJsonArray("roster").add(roster.remove(i));
                    return Http.Resp.ok(obj("moved", true, "message", "Moved"));
                }
            }
            throw new Http.ApiError(400, "NOT_FOUND", "The student is not in this classroom");
        });
        http.on("GET", "/api/classes/{id}", r -> Http.Resp.ok(withOpenCount(classroom(r.param(0)))));
        http.on("PUT", "/api/classes/{id}", r -> {
            JsonObject c = classroom(r.param(0));
            JsonObject b = r.json();
            if (b.has("name")) {
                c.addProperty("name", str(b, "name"));
            }
            if (b.has("settings") && b.get("settings").isJsonObject()) {
                b.getAsJsonObject("settings").entrySet().forEach(e -> c.getAsJsonObject("settings").add(e.getKey(), e.getValue()));
            }
            if (b.has("learnedLanguage")) {
                c.addProperty("learnedLanguage", str(b, "learnedLanguage"));
            }
            return Http.Resp.ok(c);
        });
        http.on("DELETE", "/api/classes/{id}", r -> Http.Resp.ok(obj("deleted", store.classrooms.remove(r.param(0)) != null)));
        http.on("GET", "/api/classes/{id}/students", r -> Http.Resp.ok(classroom(r.param(0)).getAsJsonArray("roster")));
        http.on("DELETE", "/api/classes/{id}/students/{rosterId}", r -> {
            JsonArray roster = classroom(r.param(0)).getAsJsonArray("roster");
            for (int i = 0; i < roster.size(); i++) {
                if (r.param(1).equals(str(roster.get(i).getAsJsonObject(), "_id"))) {
                    roster.remove(i);
                    return Http.Resp.ok(obj("removed", true));
                }
            }
            return Http.Resp.ok(obj("removed", false));
        });
        http.on("POST", "/api/classes/{id}/invite", r -> {
            JsonObject c = classroom(r.param(0));
            JsonArray out = new JsonArray();
            for (JsonElement e : r.json().getAsJsonArray("invitations")) {
                JsonObject inv = e.getAsJsonObject();
                String email = str(inv, "email");
                String result;
                if (email == null || !EMAIL.matcher(email).matches()) {
                    result = "INVALID_EMAIL";
                } else if (inRoster(c, email)) {
                    result = "ALREADY_INVITED";
                } else {
                    c.getAsJsonArray("roster").add(rosterEntry(null, str(inv, "name"), email, 0));
                    result = "OK";
                }
                out.add(obj("email", email, "name", str(inv, "name"), "result", result));
            }
            return Http.Resp.ok(out);
        });
        http.on("POST", "/api/classes/{id}/emailAvailibilityChecker", r ->
                Http.Resp.ok(obj("available", !inRoster(classroom(r.param(0)), str(r.json(), "email")))));
        http.on("GET", "/api/classes/{id}/instructions/pdf", r -> {
            JsonObject c = classroom(r.param(0));
            return new Http.Resp(200, "application/pdf", Pdf.document("Classroom " + str(c, "name"), "Join code: " + str(c, "code")));
        });
        http.on("GET", "/api/classes/{id}/leaderboard/{limit}", r -> {
            List<JsonObject> board = leaderboard(classroom(r.param(0)));
            int limit = intOr(r.param(1), 10);
            return Http.Resp.ok(obj("result", arr(board.subList(0, Math.min(limit, board.size()))), "total", board.size(), "limit", limit));
        });
        http.on("GET", "/api/classes/{id}/leaderboardHistory/{page}", r -> {
            JsonObject c = classroom(r.param(0));
            // The app counts these pages from 0: page 0 is last week, the first history tab.
            int page = intOr(r.param(1), 0);
            JsonArray weeks = new JsonArray();
            List<JsonObject> board = leaderboard(c);
            if (page == 0) {
                JsonArray champions = new JsonArray();
                int place = 1;
                for (JsonObject s : board.subList(0, Math.min(3, board.size()))) {
                    String medal = place == 1 ? "GOLD" : place == 2 ? "SILVER" : "BRONZE";
                    JsonObject level = obj("points", s.getAsJsonObject("stats").get("xp"), "level", 1, "old_level", 1,
                            "next_level_points", 1000, "current_level_points", 0, "levelup_percent", 0,
                            "rank", obj("medal", medal, "name", medal.toLowerCase()), "old_rank", null, "sale_flow_activated", false);
                    champions.add(obj("id", place, "name", str(s, "fullName"), "profile_image_url", str(s, "profileImageUrl"),
                            "language_code", str(c, "learnedLanguage"), "placement", place, "score", s.getAsJsonObject("stats").get("xp"),
                            "level", level, "top_10_league_badge_earned", false, "_id", str(s, "_id"), "proStatus", false,
                            "externalId", str(s, "externalId")));
                    place++;
                }
                weeks.add(obj("page", page, "main_title", "Last week", "date_title", Instant.now().toString().substring(0, 10),
                        "champions", champions));
            }
            return Http.Resp.ok(obj("page", page, "page_size", 1, "next", null, "previous_weeks", weeks));
        });
        http.on("GET", "/api/classes/{id}/skillStats", r -> Http.Resp.ok(skillStats(rosterStudents(classroom(r.param(0))))));
        http.on("GET", "/api/classes/{id}/lessons/upcomingLessons", r -> {
            JsonArray rows = new JsonArray();
            int order = 0;
            for (JsonObject l : store.lessons.values()) {
                // An upcoming lesson carries its lessons as rows of their own (the lesson screen lists them).
                JsonArray lessons = new JsonArray();
                lessons.add(obj("_id", str(l, "_id"), "order", 0, "title", str(l, "title"), "lesson", l));
                rows.add(obj("_id", str(l, "_id"), "order", order++, "title", str(l, "title"), "duration", l.get("duration"),
                        "externalId", str(l, "externalId"), "lessons", lessons, "lesson", l, "subTitle", str(l, "subTitle")));
            }
            return Http.Resp.ok(obj("result", rows, "total", rows.size()));
        });
        http.on("GET", "/api/classes/{id}/lessons/nextUp/{n}", r -> lessonList(me(r), intOr(r.param(1), 2), l -> true));
        http.on("GET", "/api/classes/{id}/lessons/practiceWeaknesses", r -> lessonList(me(r), 2, l -> l.get("type").getAsInt() == 6));
        http.on("GET", "/api/classes/{id}/lessons/suggestedByInterests/{n}", r -> lessonList(me(r), intOr(r.param(1), 2), l -> true));
        http.on("GET", "/api/classes/{id}/assignments/latest/{n}", r -> assignmentList(r, r.param(0), null, null, 0, intOr(r.param(1), 2)));
        http.on("GET", "/api/classes/{id}/assignments/closed/{page}", r ->
                assignmentList(r, r.param(0), null, false, intOr(r.param(1), 0), intOr(r.query.get("limit"), 6)));
        http.on("GET", "/api/v2/classes/{id}/assignments/open/{page}", r ->
                assignmentList(r, r.param(0), null, true, intOr(r.param(1), 0), intOr(r.query.get("limit"), 6)));
        http.on("GET", "/api/classes/{id}/students/{studentId}/assignments/closed/{page}", r ->
                assignmentList(r, r.param(0), r.param(1), false, intOr(r.param(2), 0), intOr(r.query.get("limit"), 6)));
        http.on("GET", "/api/v2/classes/{id}/students/{studentId}/assignments/open/{page}", r ->
                assignmentList(r, r.param(0), r.param(1), true, intOr(r.param(2), 0), intOr(r.query.get("limit"), 6)));
        http.on("GET", "/api/classes/{id}/students/{studentId}/profile", r -> {
            JsonObject st = student(r.param(1));
            JsonArray usage = new JsonArray();
            // time spent (seconds of solving) per day the student solved something, labelled as the chart shows days
            java.util.TreeMap<String, Integer> perDay = new java.util.TreeMap<>();
            for (JsonObject res : resultsOf(r.param(1))) {
                String day = String.valueOf(str(res, "solutionDate")).substring(0, 10);
                perDay.merge(day, res.has("solutionTime") ? res.get("solutionTime").getAsInt() : 0, Integer::sum);
            }
            java.time.format.DateTimeFormatter label = java.time.format.DateTimeFormatter.ofPattern("MMM dd", java.util.Locale.ENGLISH);
            perDay.forEach((day, seconds) -> usage.add(obj("date", java.time.LocalDate.parse(day).format(label), "value", seconds)));
            JsonObject v = store.vocabulary.getOrDefault(r.param(1), new JsonObject());
            int active = v.has("active") ? v.getAsJsonArray("active").size() : 0;
            int passive = v.has("passive") ? v.getAsJsonArray("passive").size() : 0;
            return Http.Resp.ok(obj("student", st, "usage", usage, "vocabulary", obj("active", active, "passive", passive, "all", active + passive)));
        });
        http.on("GET", "/api/classes/{id}/students/{studentId}/reports/current/pdf", r ->
                new Http.Resp(200, "application/pdf", Pdf.document("Report: " + str(student(r.param(1)), "fullName"),
                        "Results: " + resultsOf(r.param(1)).size())));
    }

    private JsonObject withOpenCount(JsonObject c) {
        long open = store.assignments.values().stream()
                .filter(a -> str(c, "_id").equals(classId(a)) && isOpen(a)).count();
        c.addProperty("openAssignments", open);
        return c;
    }

    private static boolean inRoster(JsonObject c, String email) {
        for (JsonElement e : c.getAsJsonArray("roster")) {
            JsonObject entry = e.getAsJsonObject();
            JsonObject st = entry.has("student") && entry.get("student").isJsonObject() ? entry.getAsJsonObject("student") : null;
            if (email != null && (email.equalsIgnoreCase(str(entry, "email")) || st != null && email.equalsIgnoreCase(str(st, "email")))) {
                return true;
            }
        }
        return false;
    }

    private JsonObject student(String id) {
        JsonObject st = store.students.get(id);
        if (st == null) {
            throw new Http.ApiError(400, "NOT_FOUND", "No student " + id);
        }
        return st;
    }

    private List<JsonObject> rosterStudents(JsonObject c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : c.getAsJsonArray("roster")) {
            JsonObject entry = e.getAsJsonObject();
            if (entry.has("student") && entry.get("student").isJsonObject()) {
                out.add(store.students.getOrDefault(str(entry.getAsJsonObject("student"), "_id"), entry.getAsJsonObject("student")));
            }
        }
        return out;
    }

    private List<JsonObject> resultsOf(String studentId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : store.assignments.values()) {
            if (a.has("results")) {
                for (JsonElement e : a.getAsJsonArray("results")) {
                    if (studentId.equals(str(e.getAsJsonObject(), "student"))) {
                        out.add(e.getAsJsonObject());
                    }
                }
            }
        }
        return out;
    }

    /** Students ranked by the points of their stored results (result x 100 each). */
    private List<JsonObject> leaderboard(JsonObject c) {
        List<JsonObject> board = new ArrayList<>();
        for (JsonObject st : rosterStudents(c)) {
            JsonObject copy = st.deepCopy();
            double xp = 0;
            for (JsonObject res : resultsOf(str(st, "_id"))) {
                xp += res.get("result").getAsDouble() * 100;
            }
            copy.add("stats", obj("xp", Math.round(xp)));
            board.add(copy);
        }
        board.sort(Comparator.comparingLong((JsonObject s) -> s.getAsJsonObject("stats").get("xp").getAsLong()).reversed());
        return board;
    }

    /** Strongest and weakest vocabulary and grammar, from the stored results' per-skill rates. */
    private JsonObject skillStats(List<JsonObject> students) {
        JsonObject out = new JsonObject();
        JsonArray strongV = new JsonArray(), weakV = new JsonArray(), strongG = new JsonArray(), weakG = new JsonArray();
        for (JsonObject st : students) {
            JsonObject v = store.vocabulary.get(str(st, "_id"));
            if (v != null) {
                v.getAsJsonArray("active").forEach(e -> strongV.add(obj("name", str(e.getAsJsonObject(), "expression"), "rate", 1)));
                v.getAsJsonArray("passive").forEach(e -> weakV.add(obj("name", str(e.getAsJsonObject(), "expression"), "rate", 0.3)));
            }
            for (JsonObject res : resultsOf(str(st, "_id"))) {
                double rate = res.get("result").getAsDouble();
                String grammar = res.has("grammar") ? str(res, "grammar") : "Present simple";
                (rate >= 0.5 ? strongG : weakG).add(obj("name", grammar, "rate", rate));
            }
        }
        out.add("strongestVocabulary", strongV);
        out.add("weakestVocabulary", weakV);
        out.add("strongestGrammar", strongG);
        out.add("weakestGrammar", weakG);
        return out;
    }

    private Http.Resp lessonList(JsonObject user, int n, Predicate<JsonObject> filter) {
        List<String> fav = store.favourites.get(str(user, "_id"));
        List<JsonObject> rows = store.lessons.values().stream().filter(filter).limit(n).map(l -> withFavourite(l, fav))
                .collect(Collectors.toList());
        return Http.Resp.ok(obj("result", arr(rows), "total", rows.size()));
    }

    // ---------------------------------------------------------------------------------------------------------------

    private void library() {
        http.on("GET", "/api/library/searchConfig", r -> Http.Resp.ok(store.searchConfig));
        http.on("POST", "/api/library/search", r -> {
            JsonObject b = r.json();
            JsonArray sections = new JsonArray();
            for (JsonElement t : store.searchConfig.getAsJsonArray("taskTypes")) {
                JsonObject section = section(me(r), b, t.getAsJsonObject(), 0);
                // only the task types asked for (all when none is)
                if (section.get("total").getAsInt() > 0 && anyOrContains(b, "taskTypes", str(t.getAsJsonObject(), "key"))) {
                    sections.add(section);
                }
            }
            return Http.Resp.ok(obj("stat", obj("executionTime", 1), "sections", sections));
        });
        http.on("POST", "/api/library/search/{sectionId}/{page}", r -> {
            for (JsonElement t : store.searchConfig.getAsJsonArray("taskTypes")) {
                if (r.param(0).equals(str(t.getAsJsonObject(), "key"))) {
                    return Http.Resp.ok(obj("stat", obj("executionTime", 1),
                            "result", section(me(r), r.json(), t.getAsJsonObject(), intOr(r.param(1), 0))));
                }
            }
            throw new Http.ApiError(400, "NOT_FOUND", "No section " + r.param(0));
        });
    }

    private static boolean anyOrContains(JsonObject body, String key, String value) {
        if (!body.has(key) || body.getAsJsonArray(key).size() == 0) {
            return true;
        }
        for (JsonElement e : body.getAsJsonArray(key)) {
            if (e.getAsString().equalsIgnoreCase(String.valueOf(value))) {
                return true;
            }
        }
        return false;
    }

    /** One search section: the lessons of one task type that match the term, levels, topics and grammars, 2 a page (pages counted from 0 as the app does). */
    private JsonObject section(JsonObject user, JsonObject b, JsonObject type, int page) {
        String term = str(b, "term") == null ? "" : str(b, "term").toLowerCase();
        List<String> fav = store.favourites.get(str(user, "_id"));
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject l : store.lessons.values()) {
            boolean levelOk = true;
            if (b.has("taskLevels") && b.getAsJsonArray("taskLevels").size() > 0) {
                levelOk = false;
                JsonArray levels = store.searchConfig.getAsJsonArray("levels");
                for (JsonElement lv : b.getAsJsonArray("taskLevels")) {
                    // the app sends range-bar positions: indices into the level list served in searchConfig
                    int position = lv.getAsInt();
                    if (position < 0 || position >= levels.size()) {
                        continue;
                    }
                    int level = Integer.parseInt(str(levels.get(position).getAsJsonObject(), "key"));
                    levelOk |= level >= l.get("minLevel").getAsInt() && level <= l.get("maxLevel").getAsInt();
                }
            }
            if (String.valueOf(l.get("type").getAsInt()).equals(str(type, "key"))
                    && str(l, "title").toLowerCase().contains(term)
                    && levelOk
                    && anyOrContains(b, "topics", str(l, "topic"))
                    && anyOrContains(b, "grammars", str(l, "dominantGrammar"))) {
                hits.add(withFavourite(l, fav));
            }
        }
        int limit = 2;
        return obj("title", str(type, "title"), "id", str(type, "key"), "result", arr(page(hits, page + 1, limit)),
                "total", hits.size(), "limit", limit, "page", page);
    }

    // ---------------------------------------------------------------------------------------------------------------

    private static String classId(JsonObject a) {
        JsonElement c = a.get("class");
        return c == null || c.isJsonNull() ? null : c.isJsonObject() ? str(c.getAsJsonObject(), "_id") : c.getAsString();
    }

    private static boolean isOpen(JsonObject a) {
        String deadline = str(a, "deadline");
        return deadline == null || deadline.isEmpty() || Instant.parse(deadline).isAfter(Instant.now());
    }

    /** One page of a classroom's (or a student's) assignments; pages counted from 0 as the app does. */
    private Http.Resp assignmentList(Http.Req r, String classroomId, String studentId, Boolean open, int page, int limit) {
        List<JsonObject> rows = store.assignments.values().stream()
                .filter(a -> classroomId.equals(classId(a)))
                .filter(a -> open == null || isOpen(a) == open)
                .filter(a -> studentId == null || hasStudent(a, studentId))
                .collect(Collectors.toList());
        String order = r.query.getOrDefault("order", "createdAt");
        Comparator<JsonObject> cmp = "percent".equals(order)
                ? Comparator.comparingDouble(a -> a.getAsJsonObject("completionRate").get("percent").getAsDouble())
                : Comparator.comparing((JsonObject a) -> String.valueOf(str(a, "date".equals(order) ? "deadline" : "dateOfCreation")));
        rows.sort(cmp.reversed());
        List<JsonObject> served = page(rows, page + 1, limit).stream().map(this::withStudentAssignments).collect(Collectors.toList());
        return Http.Resp.ok(obj("result", arr(served), "total", rows.size(), "limit", limit, "page", page));
    }

    /** One student's part of an assignment: the student, the stored result and that result per lesson id. */
    private JsonObject studentAssignment(JsonObject a, JsonObject result) {
        JsonObject lesson = a.has("lesson") && a.get("lesson").isJsonObject() ? a.getAsJsonObject("lesson") : null;
        JsonObject scored = result.deepCopy();
        scored.add("stat", resultStat(a, List.of(result), lesson));
        JsonObject perLesson = new JsonObject();
        if (lesson != null) {
            perLesson.add(str(lesson, "_id"), scored);
        }
        return obj("_id", str(result, "_id"), "student", student(str(result, "student")), "result", scored, "lessonResults", perLesson);
    }

    /**
     * ResultByStat worked out from stored results: each result (a student's score 0..1 on the lesson) counts for every
     * grammar (the result's own "grammar", else the lesson's grammars), topic, goal (objective), test (the lesson) and
     * word (the result's "words", else the student's words learnt from the lesson's topic) it covers; each row is
     * {name, quantity = results counted, rate = their mean score}.
     */
    private JsonObject resultStat(JsonObject a, List<JsonObject> results, JsonObject lesson) {
        Map<String, Map<String, double[]>> by = new java.util.LinkedHashMap<>();
        for (String k : List.of("byGrammar", "byExpressionTopic", "byGoals", "byTest", "byPhrase")) {
            by.put(k, new java.util.LinkedHashMap<>());
        }
        for (JsonObject r : results) {
            double score = r.get("result").getAsDouble();
            List<String> grammars = r.has("grammar") ? List.of(str(r, "grammar")) : names(lesson, "grammars");
            List<String> words = r.has("words") ? names(r, "words") : learntWords(str(r, "student"), lesson);
            count(by.get("byGrammar"), grammars, score);
            count(by.get("byExpressionTopic"), names(lesson, "topics"), score);
            count(by.get("byGoals"), names(lesson, "objectives"), score);
            count(by.get("byTest"), lesson == null ? List.of() : List.of(str(lesson, "title")), score);
            count(by.get("byPhrase"), words, score);
        }
        JsonObject stat = obj("_id", str(a, "_id"));
        by.forEach((k, rows) -> {
            JsonArray list = new JsonArray();
            rows.forEach((name, sum) -> list.add(obj("name", name, "rate", sum[0] / sum[1], "quantity", (int) sum[1],
                    "_id", k + ":" + name, "id", k + ":" + name)));
            stat.add(k, list);
        });
        return stat;
    }

    private static List<String> names(JsonObject o, String key) {
        List<String> out = new ArrayList<>();
        if (o != null && o.has(key) && o.get(key).isJsonArray()) {
            o.getAsJsonArray(key).forEach(e -> out.add(e.getAsString()));
        }
        return out;
    }

    private static void count(Map<String, double[]> rows, List<String> names, double score) {
        for (String name : names) {
            double[] sum = rows.computeIfAbsent(name, n -> new double[2]);
            sum[0] += score;
            sum[1]++;
        }
    }

    /** The student's words (active and passive) whose source is the lesson's topic. */
    private List<String> learntWords(String studentId, JsonObject lesson) {
        List<String> out = new ArrayList<>();
        JsonObject v = studentId == null ? null : store.vocabulary.get(studentId);
        if (v == null || lesson == null) {
            return out;
        }
        for (String list : List.of("active", "passive")) {
            if (v.has(list)) {
                for (JsonElement e : v.getAsJsonArray(list)) {
                    if (String.valueOf(str(lesson, "topic")).equals(str(e.getAsJsonObject(), "source"))) {
                        out.add(str(e.getAsJsonObject(), "expression"));
                    }
                }
            }
        }
        return out;
    }

    /** The assignment as it is served: a copy whose studentAssignments are built from its stored results. */
    private JsonObject withStudentAssignments(JsonObject a) {
        JsonObject copy = a.deepCopy();
        JsonArray parts = new JsonArray();
        if (a.has("results")) {
            for (JsonElement e : a.getAsJsonArray("results")) {
                parts.add(studentAssignment(a, e.getAsJsonObject()));
            }
        }
        copy.add("studentAssignments", parts);
        // The whole assignment's stats, and per lesson of a bundle those of the results on that lesson.
        List<JsonObject> results = new ArrayList<>();
        if (a.has("results")) {
            a.getAsJsonArray("results").forEach(e -> results.add(e.getAsJsonObject()));
        }
        copy.add("stat", resultStat(a, results, a.has("lesson") && a.get("lesson").isJsonObject() ? a.getAsJsonObject("lesson") : null));
        JsonObject lessonStats = new JsonObject();
        if (a.has("lessons")) {
            for (JsonElement l : a.getAsJsonArray("lessons")) {
                String lessonId = str(l.getAsJsonObject(), "_id");
                lessonStats.add(lessonId, resultStat(a, results.stream()
                        .filter(r -> !r.has("lesson") || lessonId.equals(str(r, "lesson"))).collect(Collectors.toList()), l.getAsJsonObject()));
            }
        }
        copy.add("lessonStats", lessonStats);
        return copy;
    }

    private static boolean hasStudent(JsonObject a, String studentId) {
        for (JsonElement s : a.getAsJsonArray("students")) {
            if (studentId.equals(s.isJsonObject() ? str(s.getAsJsonObject(), "_id") : s.getAsString())) {
                return true;
            }
        }
        return false;
    }

    /** Completion rate: how many of the assignment's students have a result. */
    private void updateStats(JsonObject a) {
        int count = a.getAsJsonArray("students").size();
        int completed = a.has("results") ? a.getAsJsonArray("results").size() : 0;
        a.add("completionRate", obj("_id", str(a, "_id"), "count", count, "completed", completed,
                "percent", count == 0 ? 0 : completed * 100.0 / count));
        a.addProperty("statUpdatedAt", Store.now());
        a.addProperty("expectedStatUpdateAt", Store.iso(Instant.now().plusSeconds(600)));
    }

    private JsonObject newAssignment(JsonObject lesson, JsonObject classroom, List<JsonObject> students, JsonObject b, int type) {
        String id = store.newId();
        JsonObject a = obj("_id", id, "title", lesson == null ? "Generated task" : str(lesson, "title"),
                "subTitle", lesson == null ? "" : str(lesson, "subTitle"), "breadcrumbTitle", lesson == null ? "" : str(lesson, "breadcrumbTitle"),
                "type", type, "dateOfCreation", Store.now(), "deadline", Store.isoDate(str(b, "deadline")),
                "class", obj("_id", str(classroom, "_id"), "name", str(classroom, "name"), "learnedLanguage", str(classroom, "learnedLanguage")),
                "students", arr(students), "isVoluntary", b.has("isVoluntary") && b.get("isVoluntary").getAsBoolean(),
                "lesson", lesson, "lessons", lesson == null ? new JsonArray() : arr(List.of(lesson)), "lessonStats", new JsonObject(),
                "lessonCompletionRates", new JsonObject(), "status", 0, "studentAssignments", new JsonArray(), "results", new JsonArray());
        if (b.has("labels")) {
            a.add("labels", b.get("labels"));
        }
        updateStats(a);
        store.assignments.put(id, a);
        return a;
    }

    /** [(classroom, students)] from {students:[{classId, studentIds}]} or {classIds:[..]} or {classId}. */
    private List<Object[]> targets(JsonObject b) {
        List<Object[]> out = new ArrayList<>();
        if (b.has("students") && b.get("students").isJsonArray()) {
            for (JsonElement e : b.getAsJsonArray("students")) {
                JsonObject t = e.getAsJsonObject();
                List<JsonObject> sts = new ArrayList<>();
                t.getAsJsonArray("studentIds").forEach(s -> sts.add(student(s.getAsString())));
                out.add(new Object[]{classroom(str(t, "classId")), sts});
            }
        }
        if (b.has("classIds")) {
            for (JsonElement e : b.getAsJsonArray("classIds")) {
                JsonObject c = classroom(e.getAsString());
                out.add(new Object[]{c, rosterStudents(c)});
            }
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private void assignments() {
        http.on("POST", "/api/assignments/updateStats", r -> {
            int n = 0;
            for (JsonElement id : r.json().getAsJsonArray("assignmentIds")) {
                JsonObject a = store.assignments.get(id.getAsString());
                if (a != null) {
                    updateStats(a);
                    n++;
                }
            }
            return Http.Resp.ok(obj("updated", n > 0));
        });
        http.on("POST", "/api/assignments", r -> {
            JsonObject b = r.json();
            JsonArray out = new JsonArray();
            for (Object[] t : targets(b)) {
                for (JsonElement lid : b.getAsJsonArray("lessonIds")) {
                    JsonObject lesson = store.lessons.get(lid.getAsString());
                    newAssignment(lesson, (JsonObject) t[0], (List<JsonObject>) t[1], b, lesson == null ? 0 : lesson.get("type").getAsInt());
                    out.add(new JsonObject());
                }
            }
            return Http.Resp.ok(out);
        });
        http.on("POST", "/api/assignments/generated", r -> {
            JsonObject b = r.json();
            JsonArray out = new JsonArray();
            int type = "grammar".equals(str(b, "type")) ? 6 : 1;
            for (Object[] t : targets(b)) {
                newAssignment(null, (JsonObject) t[0], (List<JsonObject>) t[1], b, type);
                out.add(new JsonObject());
            }
            return Http.Resp.ok(out);
        });
        http.on("PATCH", "/api/assignments/{id}", r -> {
            JsonObject a = assignment(r.param(0));
            JsonObject b = r.json();
            if (b.has("studentIds")) {
                List<JsonObject> sts = new ArrayList<>();
                b.getAsJsonArray("studentIds").forEach(s -> sts.add(student(s.getAsString())));
                a.add("students", arr(sts));
            } else if (b.has("classId")) {
                a.add("students", arr(rosterStudents(classroom(str(b, "classId")))));
            }
            if (b.has("isVoluntary")) {
                a.add("isVoluntary", b.get("isVoluntary"));
            }
            if (b.has("deadline")) {
                a.addProperty("deadline", Store.isoDate(str(b, "deadline")));
            }
            updateStats(a);
            JsonArray ids = new JsonArray();
            a.getAsJsonArray("students").forEach(s -> ids.add(str(s.getAsJsonObject(), "_id")));
            JsonObject resp = obj("_id", str(a, "_id"), "title", str(a, "title"), "subTitle", str(a, "subTitle"),
                    "breadcrumbTitle", str(a, "breadcrumbTitle"), "type", a.get("type"), "dateOfCreation", str(a, "dateOfCreation"),
                    "deadline", str(a, "deadline"), "class", classId(a), "belongsToClass", true, "results", a.get("results"),
                    "createdAt", str(a, "dateOfCreation"), "updatedAt", Store.now(), "__v", 0, "students", ids,
                    "isVoluntary", a.get("isVoluntary"), "isStudentVoluntary", a.get("isVoluntary"),
                    "completionRate", a.get("completionRate"),
                    "notifications", obj("notification_about_new_assignment", true, "notification_before_assignment_deadline", true,
                            "notification_due_today", true), "status", a.get("status"), "studentAssignments", a.get("studentAssignments"));
            return Http.Resp.ok(resp);
        });
        http.on("DELETE", "/api/assignments/{id}", r -> {
            assignment(r.param(0));
            store.assignments.remove(r.param(0));
            return Http.Resp.ok(new JsonObject());
        });
        http.on("GET", "/api/assignments/{id}", r -> Http.Resp.ok(withStudentAssignments(assignment(r.param(0)))));
        http.on("GET", "/api/assignments/{id}/students/{studentId}", r -> {
            JsonObject a = assignment(r.param(0)).deepCopy();
            JsonObject result = null;
            for (JsonElement e : a.getAsJsonArray("results")) {
                if (r.param(1).equals(str(e.getAsJsonObject(), "student"))) {
                    result = e.getAsJsonObject();
                }
            }
            a.add("studentAssignment", result == null ? obj("_id", r.param(1), "student", student(r.param(1)))
                    : studentAssignment(a, result));
            a.add("result", result);
            return Http.Resp.ok(a);
        });
        http.on("GET", "/api/lessons/suggestConnectedTasks/{lessonId}", r -> {
            JsonObject lesson = store.lessons.get(r.param(0));
            List<JsonObject> related = store.lessons.values().stream()
                    .filter(l -> lesson != null && l != lesson && String.valueOf(str(l, "topic")).equals(str(lesson, "topic")))
                    .collect(Collectors.toList());
            return Http.Resp.ok(arr(related));
        });
        http.on("POST", "/api/assignments/generateLessonForSampleTask", r -> {
            JsonObject b = r.json();
            JsonArray labels = b.has("labels") ? b.getAsJsonArray("labels") : new JsonArray();
            String id = store.newId();
            // the generated lesson's id and level are numbers (GeneratedLesson)
            long number = Long.parseLong(id, 16) & 0x7fffffffL;
            return Http.Resp.ok(obj("id", number, "lesson_type", str(b, "type"), "title", "Practice: " + labels,
                    "label", labels.size() > 0 ? labels.get(0).getAsString() : "", "expression_lesson_id", id,
                    "is_chatbot_expression_learner", false, "name", "Practice", "cover_image", "", "read_time", 5,
                    "state", "ready", "has_video", false, "position", 0, "level", 1, "cover_image_rect", "",
                    "cover_image_portrait", "", "cover_image_wide_rect", "", "input_grammar_tags", new JsonArray(),
                    "input_topic_tags", new JsonArray(), "input_expressions", new JsonArray()));
        });
        http.on("POST", "/api/assignments/suggestVocabularyForTopics", r -> {
            // A topic names a vocabulary topic (an expression's source) or a word itself (the overview passes the class's
            // weakest words); each stored expression is suggested once.
            JsonArray topics = r.json().getAsJsonArray("topics");
            JsonArray out = new JsonArray();
            Set<String> ids = new HashSet<>();
            for (JsonObject v : store.vocabulary.values()) {
                for (String k : new String[]{"active", "passive"}) {
                    for (JsonElement e : v.getAsJsonArray(k)) {
                        JsonObject ex = e.getAsJsonObject();
                        if ((topics == null || topics.size() == 0 || topics.contains(new JsonPrimitive(String.valueOf(str(ex, "source"))))
                                || topics.contains(new JsonPrimitive(String.valueOf(str(ex, "expression"))))) && ids.add(str(ex, "id"))) {
                            out.add(ex);
                        }
                    }
                }
            }
            return Http.Resp.ok(obj("expressions", out));
        });
    }

    private void studentsRoutes() {
        http.on("POST", "/api/students/updateStats", r -> {
            // As for assignments: the stats are recomputed now, and the next run is expected in ten minutes.
            int n = 0;
            JsonElement ids = r.json().get("studentIds");
            for (JsonElement id : ids == null || !ids.isJsonArray() ? new JsonArray() : ids.getAsJsonArray()) {
                JsonObject st = id.isJsonNull() ? null : store.students.get(id.getAsString());
                if (st != null) {
                    st.addProperty("statUpdatedAt", Store.now());
                    st.addProperty("expectedStatUpdateAt", Store.iso(Instant.now().plusSeconds(600)));
                    n++;
                }
            }
            return Http.Resp.ok(obj("updated", n > 0));
        });
        http.on("GET", "/api/students/{id}/skillStats", r -> Http.Resp.ok(skillStats(List.of(student(r.param(0))))));
        http.on("GET", "/api/students/{id}/suggestWeakWords", r -> {
            JsonObject v = store.vocabulary.get(r.param(0));
            return Http.Resp.ok(v == null ? new JsonArray() : v.getAsJsonArray("passive"));
        });
        http.on("GET", "/api/students/{id}/vocabulary/{kind}/{page}", r -> {
            JsonObject v = store.vocabulary.get(r.param(0));
            List<JsonElement> all = new ArrayList<>();
            if (v != null && v.has(r.param(1))) {
                v.getAsJsonArray(r.param(1)).forEach(all::add);
            }
            // The app pages vocabulary from 0, 15 words a page.
            return Http.Resp.ok(arr(page(all, intOr(r.param(2), 0) + 1, 15)));
        });
        http.on("GET", "/dkt/users/syncStatus/poll", r -> Http.Resp.ok(obj("upToDate", kretaImportDone(me(r)))));
    }

    // ---------------------------------------------------------------------------------------------------------------

    private void chat() {
        http.on("GET", "/chat/conversations/{id}/messages", r -> {
            List<JsonObject> all = newestFirst(r.param(0));
            int page = intOr(r.query.get("page"), 1);
            int limit = intOr(r.query.get("limit"), 20);
            return Http.Resp.ok(obj("messages", arr(page(all, page, limit)), "limit", limit, "total", all.size(),
                    "page", page, "currentPage", page));
        });
        http.on("GET", "/chat/conversations/{id}/messagesFromTimeStamp/{ts}", r -> {
            List<JsonObject> all = store.messages.getOrDefault(r.param(0), new ArrayList<>());
            String ts = r.param(1);
            // the time stamp: ISO 8601 or epoch milliseconds; the messages created after it are sent
            Instant since = ts.matches("\\d+") ? Instant.ofEpochMilli(Long.parseLong(ts)) : Instant.parse(ts);
            List<JsonObject> newer = new ArrayList<>();
            for (JsonObject m : all) {
                if (Instant.parse(str(m, "createdAt")).isAfter(since)) {
                    newer.add(m);
                }
            }
            if (newer.size() > 100) {
                throw new Http.ApiError(400, "TOO_MANY_MESSAGES", "TOO_MANY_MESSAGES");
            }
            java.util.Collections.reverse(newer);
            return Http.Resp.ok(obj("messages", arr(newer), "limit", newer.size(), "total", newer.size(), "page", 1, "currentPage", 1));
        });
        http.on("POST", "/chat/conversations/{id}/attachments/{senderId}", r -> {
            Object[] part = r.filePart();
            if (part == null) {
                throw new Http.ApiError(400, "NO_FILE", "No file part");
            }
            String path = "/files/" + store.newId() + "/" + part[0];
            store.files.put(path, (byte[]) part[2]);
            store.fileTypes.put(path, (String) part[1]);
            String fileName = (String) part[0];
            boolean image = ((String) part[1]).startsWith("image/") || fileName.matches("(?i).*\\.(png|jpe?g|gif|webp)$");
            JsonObject m = obj("_id", store.newId(), "clientId", store.newId(), "conversationId", r.param(0), "createdAt", Store.now(),
                    "isMetadataShown", false, "sender", store.member(r.param(1)), "status", "SENT", "text", "", "type", "Attachment",
                    "attachment", obj("type", image ? "Image" : "File", "url", "http://" + address() + path, "fileName", fileName));
            store.messages.computeIfAbsent(r.param(0), k -> new ArrayList<>()).add(m);
            socket.broadcast(r.param(0), "messageReceived", m, r.param(1));
            socket.broadcast(r.param(0), "onAttachmentUploaded", m, null);
            return Http.Resp.ok(m);
        });
        http.on("DELETE", "/chat/conversations/{id}/messages/{messageId}", r -> {
            JsonObject user = me(r);
            List<JsonObject> all = store.messages.getOrDefault(r.param(0), new ArrayList<>());
            for (JsonObject m : all) {
                if (r.param(1).equals(str(m, "_id"))) {
                    if (!str(user, "_id").equals(str(m.getAsJsonObject("sender"), "_id"))) {
                        throw new Http.ApiError(403, "NOT_OWNER", "Only the sender can delete a message");
                    }
                    all.remove(m);
                    socket.broadcast(r.param(0), "onMessageDeleted", obj("messageId", r.param(1)), str(user, "_id"));
                    return Http.Resp.ok(obj("message", "Deleted"));
                }
            }
            throw new Http.ApiError(400, "NOT_FOUND", "No such message");
        });
        http.on("GET", "/chat/conversations/{id}/unseenMessages", r -> {
            JsonObject user = me(r);
            List<JsonObject> all = store.messages.getOrDefault(r.param(0), new ArrayList<>());
            String last = store.lastRead.getOrDefault(r.param(0), Map.of()).get(str(user, "_id"));
            List<JsonObject> unseen = new ArrayList<>();
            for (JsonObject m : all) {
                boolean after = last == null || Instant.parse(str(m, "createdAt")).isAfter(Instant.parse(last));
                if (after && !str(user, "_id").equals(str(m.getAsJsonObject("sender"), "_id"))) {
                    unseen.add(m);
                }
            }
            return Http.Resp.ok(obj("messages", arr(unseen), "total", unseen.size()));
        });
    }

    private List<JsonObject> newestFirst(String conversationId) {
        List<JsonObject> all = new ArrayList<>(store.messages.getOrDefault(conversationId, new ArrayList<>()));
        java.util.Collections.reverse(all);
        return all;
    }

    // ---------------------------------------------------------------------------------------------------------------

    /** The KRETA IdP's codes given out and not yet exchanged: the account, client and nonce each was given for. */
    private final Map<String, JsonObject> idpCodes = new java.util.concurrent.ConcurrentHashMap<>();

    /** Google's token exchange and the KRETA IdP's OpenID endpoints, answered for the sign-in stand-ins' test accounts. */
    private void identity() {
        // Google's token endpoint checks the grant type, client id, secret and redirect URI, and
        // gives a signed JWT as id_token. This one reads only "code" and sends back that
        // "google:<email>" string, or the fixed test account for any other code, as both id_token
        // and access_token. It also always adds a refresh token, which Google gives only for
        // offline access.
        http.on("POST", "/oauth2/v4/token", r -> {
            // the code of a test account ("google:<email>", the sign-in stand-in's server auth code) is that account
            String code = str(r.json(), "code");
            String account = code != null && code.startsWith("google:") ? code : "google:google.user@example.com";
            return Http.Resp.ok(obj("expires_in", 3600, "token_type", "Bearer",
                    "refresh_token", "refresh-" + store.newId(), "id_token", account, "access_token", account));
        });
        // OpenID Connect Discovery requires RS256 among the ID token signing algorithms. This
        // document offers only "none".
        http.on("GET", "/.well-known/openid-configuration", r -> {
            String base = "http://" + address();
            return Http.Resp.ok(obj("issuer", base, "authorization_endpoint", base + "/connect/authorize",
                    "token_endpoint", base + "/connect/token", "jwks_uri", base + "/.well-known/jwks",
                    "response_types_supported", arr(List.of(new JsonPrimitive("code"))),
                    "subject_types_supported", arr(List.of(new JsonPrimitive("public"))),
                    "id_token_signing_alg_values_supported", arr(List.of(new JsonPrimitive("none")))));
        });
        // The IdP's login page: the user signs in as "login" (an account, "student:<email>" for a student), or is still
        // signed in as the subject of id_token_hint (an id token it issued before); it sends a one-time code back.
        http.on("GET", "/connect/authorize", r -> {
            String subject = r.query.get("login");
            String hint = r.query.get("id_token_hint");
            if (hint != null && hint.split("\\.", -1).length == 3) {
                String payload = new String(Base64.getUrlDecoder().decode(hint.split("\\.")[1]), StandardCharsets.UTF_8);
                subject = str(com.google.gson.JsonParser.parseString(payload).getAsJsonObject(), "sub");
            }
            String redirect = r.query.get("redirect_uri");
            if (subject == null || subject.isEmpty() || redirect == null) {
                // By the standard, an error at the authorization endpoint goes back to the
                // client's redirect URI with an error parameter. Here it is a plain 400 answer.
                throw new Http.ApiError(400, "LOGIN_REQUIRED", "Nobody signed in");
            }
            String code = store.newId();
            idpCodes.put(code, obj("sub", subject, "aud", r.query.get("client_id"), "nonce", r.query.get("nonce")));
            String state = r.query.get("state");
            return Http.Resp.redirect(redirect + (redirect.contains("?") ? "&" : "?") + "code=" + code
                    + (state == null ? "" : "&state=" + java.net.URLEncoder.encode(state, StandardCharsets.UTF_8)));
        });
        // Only the code is read from the form. The standard's token endpoint also checks the grant
        // type, that redirect_uri matches the authorization request, and the client's
        // authentication, all of which this one ignores.
        http.on("POST", "/connect/token", r -> {
            String form = new String(r.body, StandardCharsets.UTF_8);
            String code = "";
            for (String pair : form.split("&")) {
                if (pair.startsWith("code=")) {
                    code = java.net.URLDecoder.decode(pair.substring(5), StandardCharsets.UTF_8);
                }
            }
            // a code is good for one exchange; the id token names the account it was issued for
            JsonObject grant = idpCodes.remove(code);
            if (grant == null) {
                throw new Http.ApiError(400, "invalid_grant", "Unknown or used code");
            }
            // The ID token's header says alg "none" and its signature part is empty. OpenID
            // Connect allows an unsigned ID token only for a client registered to use none;
            // otherwise a provider signs it.
            String header = Base64.getUrlEncoder().withoutPadding().encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8));
            JsonObject claims = obj("iss", "http://" + address(), "sub", str(grant, "sub"), "aud", str(grant, "aud"),
                    "exp", Instant.now().getEpochSecond() + 3600, "iat", Instant.now().getEpochSecond());
            if (str(grant, "nonce") != null) {
                claims.addProperty("nonce", str(grant, "nonce"));
            }
            String payload = Base64.getUrlEncoder().withoutPadding().encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8));
            return Http.Resp.ok(obj("access_token", "idp:" + str(grant, "sub"), "token_type", "Bearer", "expires_in", 3600,
                    "id_token", header + "." + payload + "."));
        });
    }
}
