/*
 * Stand-in for the app's backend (not the real service): a small request router on the JDK's HTTP server.
 */
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** One request as the handlers see it, and the routing table. */
final class Http {

    static final class Req {
        final String method;
        final String path;
        final Map<String, String> query = new HashMap<>();
        final Map<String, String> headers = new HashMap<>();
        final byte[] body;
        final String contentType;
        List<String> params = new ArrayList<>();

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            String raw = ex.getRequestURI().getRawPath();
            path = URLDecoder.decode(raw, StandardCharsets.UTF_8);
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) {
                for (String pair : q.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                                URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                    }
                }
            }
            ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
            try (InputStream in = ex.getRequestBody()) {
                body = in.readAllBytes();
            }
            contentType = headers.getOrDefault("content-type", "");
        }

        String param(int i) {
            return params.get(i);
        }

        JsonObject json() {
            if (body.length == 0) {
                return new JsonObject();
            }
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        /** The first file part of a multipart body: [name, content type, bytes]. */
        Object[] filePart() {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
            if (!m.find()) {
                return null;
            }
            byte[] boundary = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
            String all = new String(body, StandardCharsets.ISO_8859_1);
            String b = new String(boundary, StandardCharsets.ISO_8859_1);
            for (String part : all.split(Pattern.quote(b))) {
                int headerEnd = part.indexOf("\r\n\r\n");
                if (headerEnd < 0 || !part.contains("filename=")) {
                    continue;
                }
                String head = part.substring(0, headerEnd);
                Matcher fn = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                Matcher ct = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)").matcher(head);
                String data = part.substring(headerEnd + 4);
                if (data.endsWith("\r\n")) {
                    data = data.substring(0, data.length() - 2);
                }
                return new Object[]{fn.find() ? fn.group(1) : "file", ct.find() ? ct.group(1).trim() : "application/octet-stream",
                        data.getBytes(StandardCharsets.ISO_8859_1)};
            }
            return null;
        }
    }

    static final class Resp {
        final int status;
        final String contentType;
        final byte[] body;

        Resp(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Resp json(int status, JsonElement e) {
            return new Resp(status, "application/json; charset=utf-8", e.toString().getBytes(StandardCharsets.UTF_8));
        }

        static Resp ok(JsonElement e) {
            return json(200, e);
        }

        /** A redirect (302) to url, as a login page answers when it is done. */
        static Resp redirect(String url) {
            Resp r = new Resp(302, "text/plain", new byte[0]);
            r.location = url;
            return r;
        }

        String location;
    }

    interface Handler {
        Resp handle(Req req) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final Handler handler;

        Route(String method, Pattern pattern, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.handler = handler;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    /** path: literal segments and {name} placeholders, e.g. "/api/classes/{id}". */
    void on(String method, String path, Handler handler) {
        String regex = path.replaceAll("\\{[^/]+}", "([^/]+)");
        routes.add(new Route(method, Pattern.compile("/*" + regex.replaceFirst("^/+", "") + "/?"), handler));
    }

    void serve(HttpExchange ex) throws IOException {
        Resp resp;
        try {
            Req req = new Req(ex);
            resp = null;
            for (Route r : routes) {
                Matcher m = r.pattern.matcher(req.path);
                if (r.method.equals(req.method) && m.matches()) {
                    for (int i = 1; i <= m.groupCount(); i++) {
                        req.params.add(m.group(i));
                    }
                    resp = r.handler.handle(req);
                    break;
                }
            }
            if (resp == null) {
                JsonObject e = new JsonObject();
                e.addProperty("message", "no route " + req.method + " " + req.path);
                resp = Resp.json(404, e);
            }
        } catch (ApiError e) {
            resp = Resp.json(e.status, e.body());
        } catch (Exception e) {
            JsonObject err = new JsonObject();
            err.addProperty("message", String.valueOf(e));
            resp = Resp.json(500, err);
        }
        ex.getResponseHeaders().set("Content-Type", resp.contentType);
        if (resp.location != null) {
            ex.getResponseHeaders().set("Location", resp.location);
        }
        ex.sendResponseHeaders(resp.status, resp.body.length == 0 ? -1 : resp.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(resp.body);
        }
        ex.close();
    }

    /** An error answered as the app's ApiErrorResponse body: {name, message, code, type, data{message}}. */
    static final class ApiError extends RuntimeException {
        final int status;
        final String type;

        ApiError(int status, String type, String message) {
            super(message);
            this.status = status;
            this.type = type;
        }

        JsonObject body() {
            JsonObject o = new JsonObject();
            o.addProperty("name", "ApiError");
            o.addProperty("message", getMessage());
            o.addProperty("code", status);
            o.addProperty("type", type);
            JsonObject data = new JsonObject();
            data.addProperty("message", getMessage());
            o.add("data", data);
            return o;
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }
}
