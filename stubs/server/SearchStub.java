// Stand-in for the Algolia search and insights service the app's search screens call, over the same
// catalogue as the REST stand-in (StubServer). Answers searchSingleIndex (POST /1/indexes/{index}/query),
// multi-index search (POST /1/indexes/*/queries) and insights events (POST /1/events). A "neural" index answers
// free-text prompts (AI search) by word relevance instead of needing every word.

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Serves any index name from the in-memory catalogue, where Algolia answers an unknown index with
 * an error, and matches by plain lower-case substring tests with none of Algolia's typo tolerance
 * or relevance ranking, so hits keep catalogue order except in the neural branch.
 */
final class SearchStub {

    static final List<Object> events = new ArrayList<>();

    static void handle(HttpExchange x) throws IOException {
        StubServer.Out out;
        try {
            StubServer.Req r = StubServer.read(x);
            String[] p = r.path.replaceAll("^/+|/+$", "").split("/");
            synchronized (StubServer.LOCK) {
                Object res = route(r, p);
                out = res == null ? StubServer.Out.json(404, StubServer.o("status", 404, "message", "Not found"))
                        : StubServer.Out.json(200, res);
            }
            System.out.println("[search] " + r.method + " " + x.getRequestURI() + " -> " + out.status);
        } catch (Exception e) {
            e.printStackTrace();
            out = StubServer.Out.json(400, StubServer.o("status", 400, "message", String.valueOf(e)));
        }
        StubServer.send(x, out);
    }

    static Object route(StubServer.Req r, String[] p) {
        if (p.length == 2 && p[0].equals("1") && p[1].equals("events")) {
            List<Object> ev = StubServer.list(r.json.get("events"));
            // Any events list is stored as sent, without the field checks the Insights API uses to
            // reject malformed events.
            events.addAll(ev);
            return StubServer.o("status", 200, "message", "OK");
        }
        if (p.length == 4 && p[1].equals("indexes") && p[2].equals("*") && p[3].equals("queries")) {
            List<Object> results = new ArrayList<>();
            for (Object q : StubServer.list(r.json.get("requests"))) {
                Map<String, Object> req = StubServer.map(q);
                results.add(search(StubServer.s(req.get("indexName")), req, r));
            }
            return StubServer.o("results", results);
        }
        if (p.length == 4 && p[1].equals("indexes") && p[3].equals("query")) {
            String index = java.net.URLDecoder.decode(p[2], StandardCharsets.UTF_8);
            return search(index, r.json, r);
        }
        return null;
    }

    /** One search over an index: the suggestions index answers query texts, any other the mixes. */
    static Map<String, Object> search(String index, Map<String, Object> params, StubServer.Req r) {
        String query = params.get("query") == null ? "" : StubServer.s(params.get("query"));
        int page = (int) StubServer.n(params.get("page"));
        int perPage = params.get("hitsPerPage") == null ? 20 : (int) StubServer.n(params.get("hitsPerPage"));
        String filters = params.get("filters") == null ? "" : StubServer.s(params.get("filters"));
        List<Map<String, Object>> all = new ArrayList<>();
        if (index.contains("suggestion")) {
            Set<String> texts = new LinkedHashSet<>();
            for (Map<String, Object> g : StubServer.cat("genres")) texts.add(StubServer.s(g.get("title")).toLowerCase(Locale.ROOT));
            for (Map<String, Object> d : StubServer.cat("djs")) texts.add(StubServer.s(d.get("name")).toLowerCase(Locale.ROOT));
            for (Map<String, Object> m : StubServer.cat("mixes")) texts.add(StubServer.s(m.get("title")).toLowerCase(Locale.ROOT));
            // Popularity here is only a countdown in catalogue order, not a search count as in
            // Algolia's query suggestions records.
            int popularity = texts.size();
            for (String t : texts)
                if (t.contains(query.toLowerCase(Locale.ROOT))) all.add(StubServer.o("objectID", t, "query", t, "popularity", popularity--));
        } else if (index.contains("neural")) {
            // a free-text prompt: hits rank by how many of the prompt's words (3+ letters) they hold; none, left out
            List<Map<String, Object>> ranked = new ArrayList<>();
            Map<Map<String, Object>, Integer> score = new java.util.IdentityHashMap<>();
            for (Map<String, Object> m : StubServer.cat("mixes")) {
                Map<String, Object> hit = hit(m, r);
                int words = relevance(hit, query);
                if ((words > 0 || query.isBlank()) && filter(hit, filters)) {
                    ranked.add(hit);
                    score.put(hit, words);
                }
            }
            ranked.sort((a, b) -> score.get(b) - score.get(a));
            all.addAll(ranked);
        } else {
            for (Map<String, Object> m : StubServer.cat("mixes")) {
                Map<String, Object> hit = hit(m, r);
                if (matches(hit, query) && filter(hit, filters)) all.add(hit);
            }
        }
        int from = Math.min(all.size(), page * perPage), to = Math.min(all.size(), from + perPage);
        // A queryID comes back on every search, whereas Algolia returns one only when
        // clickAnalytics is on, and params holds the query without URL-encoding.
        return StubServer.o("hits", new ArrayList<>(all.subList(from, to)), "nbHits", all.size(), "page", page,
                "nbPages", (all.size() + perPage - 1) / Math.max(1, perPage), "hitsPerPage", perPage, "processingTimeMS", 1,
                "exhaustiveNbHits", true, "query", query, "params", "query=" + query + "&page=" + page + "&hitsPerPage=" + perPage,
                "index", index, "queryID", StubServer.newToken());
    }

    /** A mix as an Algolia record: the app's AlgoliaMix fields plus the attributes its filters use. */
    static Map<String, Object> hit(Map<String, Object> m, StubServer.Req r) {
        String id = StubServer.s(m.get("id"));
        Map<String, Object> dj = StubServer.byId("djs", m.get("dj_id"));
        Map<String, Object> genre = StubServer.byId("genres", StubServer.ids(m.get("genre_ids")).get(0));
        List<Object> tracks = StubServer.list(m.get("tracklist"));
        Map<String, Object> first = tracks.isEmpty() ? new LinkedHashMap<>() : StubServer.map(tracks.get(0));
        Map<String, Object> h = new LinkedHashMap<>();
        h.put("objectID", id);
        h.put("id", id);
        h.put("title", m.get("title"));
        h.put("description", m.get("description"));
        h.put("dj_id", StubServer.s(m.get("dj_id")));
        h.put("dj_name", dj == null ? "" : dj.get("name"));
        h.put("genre_name", genre.get("title"));
        h.put("thumbnail", m.get("thumbnail"));
        h.put("background_image", m.get("background_image"));
        h.put("length", m.get("length"));
        h.put("Tags", m.get("Tags"));
        h.put("explicit", StubServer.s(m.get("explicit")));
        h.put("min_bpm", StubServer.s(m.get("min_bpm")));
        h.put("max_bpm", StubServer.n(m.get("max_bpm")));
        h.put("bpm", StubServer.n(m.get("bpm")));
        h.put("total_time", StubServer.lengthSeconds(m));
        h.put("artist", first.get("artist"));
        h.put("track", first.get("track"));
        h.put("tracklistcount", String.valueOf(tracks.size()));
        h.put("newuntildate", StubServer.n(m.get("newuntildate")));
        h.put("is_trending", StubServer.n(m.get("is_trending")));
        h.put("enhanced_tracklist", 0);
        h.put("score", 0.0);
        h.put("active", "1");
        h.put("deleted", "0");
        h.put("platform_exclusivity", "0");
        h.put("dj", dj == null ? null : StubServer.o("name", dj.get("name"), "thumbnail", dj.get("thumbnail"), "image", dj.get("image")));
        h.put("hls_filename", StubServer.restBase + "media/" + id + "/playlist.m3u8");
        h.put("url", h.get("hls_filename"));
        h.put("default_url", h.get("hls_filename"));
        h.put("android_url", h.get("hls_filename"));
        h.put("stored_filename", id + ".mp3");
        return h;
    }

    static boolean matches(Map<String, Object> hit, String query) {
        if (query.isBlank()) return true;
        String text = text(hit);
        for (String word : query.toLowerCase(Locale.ROOT).split("\\s+")) if (!word.isEmpty() && !text.contains(word)) return false;
        return true;
    }

    static String text(Map<String, Object> hit) {
        return (hit.get("title") + " " + hit.get("dj_name") + " " + hit.get("genre_name") + " " + hit.get("description") + " "
                + hit.get("Tags") + " " + hit.get("artist") + " " + hit.get("track")).toLowerCase(Locale.ROOT);
    }

    /** How many distinct words of 3+ letters of the prompt the hit's text holds. */
    static int relevance(Map<String, Object> hit, String prompt) {
        String text = text(hit);
        Set<String> words = new LinkedHashSet<>();
        for (String word : prompt.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")) if (word.length() >= 3) words.add(word);
        int n = 0;
        for (String word : words) if (text.contains(word)) n++;
        return n;
    }

    // --------------------------------------------------------------- filters: AND / OR / ( ), attr:"v", attr:lo TO hi

    static boolean filter(Map<String, Object> hit, String expr) {
        expr = expr.trim();
        if (expr.isEmpty()) return true;
        List<String> ors = split(expr, " OR ");
        if (ors.size() > 1) {
            for (String o : ors) if (filter(hit, o)) return true;
            return false;
        }
        List<String> ands = split(expr, " AND ");
        if (ands.size() > 1) {
            for (String a : ands) if (!filter(hit, a)) return false;
            return true;
        }
        if (expr.startsWith("(") && expr.endsWith(")")) return filter(hit, expr.substring(1, expr.length() - 1));
        if (expr.startsWith("NOT ")) return !filter(hit, expr.substring(4));
        int colon = expr.indexOf(':');
        // A filter with no colon, such as a numeric comparison like bpm > 120, matches every hit
        // here, whereas Algolia applies the comparison.
        if (colon < 0) return true;
        String attr = expr.substring(0, colon).trim(), value = expr.substring(colon + 1).trim();
        Object actual = hit.get(attr);
        int to = value.indexOf(" TO ");
        if (to > 0) {
            double lo = Double.parseDouble(value.substring(0, to).trim()), hi = Double.parseDouble(value.substring(to + 4).trim());
            try {
                double v = Double.parseDouble(String.valueOf(actual));
                return v >= lo && v <= hi;
            } catch (NumberFormatException e) {
                return false;
            }
        }
        if (value.startsWith("\"") && value.endsWith("\"")) value = value.substring(1, value.length() - 1);
        if (actual instanceof List) {
            for (Object a : (List<?>) actual) if (String.valueOf(a).equalsIgnoreCase(value)) return true;
            return false;
        }
        return actual != null && StubServer.s(actual).equalsIgnoreCase(value);
    }

    /** Splits on sep outside parentheses and quotes. */
    static List<String> split(String s, String sep) {
        List<String> parts = new ArrayList<>();
        int depth = 0, start = 0;
        boolean quoted = false;
        for (int k = 0; k < s.length(); k++) {
            char c = s.charAt(k);
            if (c == '"') quoted = !quoted;
            else if (!quoted && c == '(') depth++;
            else if (!quoted && c == ')') depth--;
            else if (!quoted && depth == 0 && s.startsWith(sep, k)) {
                parts.add(s.substring(start, k));
                start = k + sep.length();
                k += sep.length() - 1;
            }
        }
        parts.add(s.substring(start));
        return parts;
    }
}
