package com.solvavel.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * One request as a route sees it: method, path below /Ensourceapi with single slashes, the decoded
 * query, the {name} segments of the route, headers, body (as text, JSON, form or multipart parts)
 * and, on token-checked routes, the calling agent.
 */
public final class Request {

    /** One part of a multipart body. */
    public static final class Part {
        public final String name;
        public final String fileName;
        public final String contentType;
        public final byte[] data;

        Part(String name, String fileName, String contentType, byte[] data) {
            this.name = name;
            this.fileName = fileName;
            this.contentType = contentType;
            this.data = data;
        }
    }

    public final String method;
    public final String path;
    public final Map<String, String> query;
    public final Map<String, String> params;
    public final byte[] body;
    private final Headers headers;
    JsonObject user;

    Request(String method, String path, String rawQuery, Map<String, String> params, Headers headers, byte[] body) {
        this.method = method;
        this.path = path;
        this.query = Collections.unmodifiableMap(pairs(rawQuery));
        this.params = params;
        this.headers = headers;
        this.body = body;
    }

    public String header(String name) {
        return headers.getFirst(name);
    }

    /** A query parameter (names compared ignoring case), or null. */
    public String q(String name) {
        return query.get(name);
    }

    /** A {name} segment of the matched route. */
    public String param(String name) {
        return params.get(name);
    }

    /** The agent of the Bearer token (token-checked routes only). */
    public JsonObject user() {
        return user;
    }

    public String userName() {
        return user == null ? null : user.get("userName").getAsString();
    }

    public String text() {
        return new String(body, StandardCharsets.UTF_8);
    }

    /** The body as JSON; JsonNull when empty. */
    public JsonElement json() {
        String t = text().trim();
        return t.isEmpty() ? JsonNull.INSTANCE : JsonParser.parseString(t);
    }

    /** The body as a JSON object; an empty object when the body is empty or not an object. */
    public JsonObject jsonObject() {
        JsonElement e = json();
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** An application/x-www-form-urlencoded body (names compared ignoring case, as the backend does). */
    public Map<String, String> form() {
        return pairs(text());
    }

    /** The parts of a multipart/form-data body (empty when the body is not multipart). */
    public List<Part> parts() {
        List<Part> parts = new ArrayList<>();
        String type = header("Content-Type");
        int at = type == null ? -1 : type.toLowerCase(Locale.ROOT).indexOf("boundary=");
        if (at < 0) {
            return parts;
        }
        String boundary = type.substring(at + 9).split(";")[0].trim().replace("\"", "");
        // ISO-8859-1 maps each byte to one char and back, so binary parts survive the split.
        String all = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        for (String chunk : all.split(java.util.regex.Pattern.quote(delimiter))) {
            if (chunk.startsWith("--") || chunk.trim().isEmpty()) {
                continue;
            }
            int headEnd = chunk.indexOf("\r\n\r\n");
            if (headEnd < 0) {
                continue;
            }
            String name = null;
            String fileName = null;
            String contentType = null;
            for (String line : chunk.substring(0, headEnd).split("\r\n")) {
                String lower = line.toLowerCase(Locale.ROOT);
                if (lower.startsWith("content-disposition:")) {
                    name = attribute(line, "name");
                    fileName = attribute(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    contentType = line.substring(13).trim();
                }
            }
            String content = chunk.substring(headEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            parts.add(new Part(name, fileName, contentType, content.getBytes(StandardCharsets.ISO_8859_1)));
        }
        return parts;
    }

    private static String attribute(String header, String key) {
        for (String piece : header.split(";")) {
            String p = piece.trim();
            if (p.toLowerCase(Locale.ROOT).startsWith(key + "=")) {
                String v = new String(p.substring(key.length() + 1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                return v.startsWith("\"") && v.endsWith("\"") && v.length() > 1 ? v.substring(1, v.length() - 1) : v;
            }
        }
        return null;
    }

    /** name=value&... decoded, names ignoring case; the first value of a repeated name wins. */
    static Map<String, String> pairs(String raw) {
        Map<String, String> map = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq), true);
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1), true);
            map.putIfAbsent(k, v);
        }
        return map;
    }

    /** Percent-decoding; '+' means a space only in queries and forms. */
    static String decode(String s, boolean plusIsSpace) {
        try {
            return URLDecoder.decode(plusIsSpace ? s : s.replace("+", "%2B"), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }
}
