package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Home and browsing: the home feeds (home_event, home, banners), categories and sub-categories,
 * news, notifications, search, referral bonus, logout, the device fingerprint posts, the web
 * pages (FAQ, contact us, terms, privacy) and the pictures. The catalogue's "home" key holds the data.
 */
final class HomeRoutes {
    static final int PAGE_SIZE = 10;

    private HomeRoutes() {
    }

    static void register(BackendStandIn s) {
        JsonObject home = s.catalogue.getAsJsonObject("home");

        // GET home_event?metadata&page&order_by&filter&reverse: events and polls, sorted and filtered.
        s.on("GET", "home_event", r -> {
            List<JsonObject> events = filterEvents(home, r.query.get("filter"), e -> true);
            sort(events, r.query.get("order_by"), r.query.get("reverse"));
            JsonObject page = page(events, r.query.get("page"), "home_event");
            if ("true".equals(r.query.get("metadata"))) {
                JsonObject metadata = new JsonObject();
                metadata.add("categories", home.get("categories"));
                metadata.add("sub_categories", home.get("sub_categories"));
                page.add("metadata", metadata);
            }
            return page;
        });

        // GET banners[?type]: every banner, or those of one type.
        s.on("GET", "banners", r -> {
            String type = r.query.get("type");
            JsonArray banners = new JsonArray();
            for (JsonElement b : home.getAsJsonArray("banners")) {
                if (type == null || type.equals(b.getAsJsonObject().get("type").getAsString())) banners.add(b);
            }
            return banners;
        });

        // GET home: each category with its events and news (the View home's tabs); 402 in a region the app isn't offered in.
        s.on("GET", "home", r -> {
            if (s.state.regionUnsupported) return BackendStandIn.Reply.error(402, "BetterApp-402", "Unsupported region", "The app is not offered in your region.");
            JsonArray items = new JsonArray();
            for (JsonElement c : home.getAsJsonArray("categories")) {
                String id = c.getAsJsonObject().get("id").getAsString();
                JsonObject item = new JsonObject();
                item.addProperty("category_id", id);
                item.add("category_name", c.getAsJsonObject().get("name"));
                item.add("category_image_url", c.getAsJsonObject().get("image_url"));
                item.add("events", toArray(filterEvents(home, null, e -> id.equals(str(e, "category_id")))));
                JsonArray news = new JsonArray();
                for (JsonElement n : home.getAsJsonArray("news")) {
                    if (id.equals(str(n.getAsJsonObject(), "category_id"))) news.add(n);
                }
                item.add("news", news);
                items.add(item);
            }
            return items;
        });

        // GET category/{id}: the category's events; metadata=true adds its sub-categories.
        s.on("GET", "category/([^/]+)", r -> {
            String id = r.match.group(1);
            JsonObject category = byId(home.getAsJsonArray("categories"), id);
            if (category == null) return BackendStandIn.Reply.error(404, "404", "Not Found", "No category " + id);
            List<JsonObject> events = filterEvents(home, r.query.get("filter"), e -> id.equals(str(e, "category_id")));
            sort(events, r.query.get("order_by"), r.query.get("reverse"));
            JsonObject page = page(events, r.query.get("page"), "category/" + id);
            page.addProperty("category_id", id);
            page.add("category_title", category.get("name"));
            page.add("category_image_url", category.get("image_url"));
            if ("true".equals(r.query.get("metadata"))) {
                JsonArray subs = new JsonArray();
                for (JsonElement sub : home.getAsJsonArray("sub_categories")) {
                    JsonObject o = sub.getAsJsonObject();
                    if (!id.equals(str(o, "category_id"))) continue;
                    JsonObject m = new JsonObject();
                    m.add("sub_category_id", o.get("id"));
                    m.add("sub_category_title", o.get("name"));
                    m.add("sub_category_image_url", o.get("image_url"));
                    subs.add(m);
                }
                page.add("metadata", subs);
            }
            return page;
        });

        // GET sub_category/{id}: the sub-category's events, optionally of one tag; event_tags=true adds its tags.
        s.on("GET", "sub_category/([^/]+)", r -> {
            String id = r.match.group(1);
            JsonObject sub = byId(home.getAsJsonArray("sub_categories"), id);
            if (sub == null) return BackendStandIn.Reply.error(404, "404", "Not Found", "No sub-category " + id);
            String tag = r.query.get("tag");
            List<JsonObject> events = filterEvents(home, r.query.get("filter"),
                    e -> id.equals(str(e, "sub_category_id")) && (tag == null || tag.isEmpty() || tag.equalsIgnoreCase(str(e, "tag"))));
            sort(events, r.query.get("order_by"), r.query.get("reverse"));
            JsonObject page = page(events, r.query.get("page"), "sub_category/" + id);
            page.addProperty("sub_category_id", id);
            page.add("sub_category_title", sub.get("name"));
            page.add("sub_category_image_url", sub.get("image_url"));
            if ("true".equals(r.query.get("event_tags"))) page.add("event_tags", sub.get("tags"));
            return page;
        });

        // GET news?news_id: one news item.
        s.on("GET", "news", r -> {
            JsonObject news = byId(home.getAsJsonArray("news"), r.query.get("news_id"));
            return news != null ? news : BackendStandIn.Reply.error(404, "404", "Not Found", "No news " + r.query.get("news_id"));
        });

        // GET notifications?page&type&order_by: type ALL gives alerts and updates, ALERT or UPDATE one of them.
        s.on("GET", "notifications", r -> {
            State.User user = s.state.user(r);
            if (user == null) return unauthorized();
            Set<String> read = readIds(s, user);
            String type = r.query.getOrDefault("type", "ALL");
            int pageNo = parsePage(r.query.get("page"));
            JsonObject response = new JsonObject();
            for (String kind : new String[]{"ALERT", "UPDATE"}) {
                if (!type.equalsIgnoreCase("ALL") && !type.equalsIgnoreCase(kind)) continue;
                List<JsonObject> items = new ArrayList<>();
                for (JsonElement n : home.getAsJsonArray("notifications")) {
                    JsonObject o = n.getAsJsonObject().deepCopy();
                    if (!kind.equals(str(o, "type"))) continue;
                    if (read.contains(str(o, "id"))) o.addProperty("status", "READ");
                    items.add(o);
                }
                int from = (pageNo - 1) * PAGE_SIZE;
                JsonObject list = new JsonObject();
                list.add("items", toArray(items.subList(Math.min(from, items.size()), Math.min(from + PAGE_SIZE, items.size()))));
                list.addProperty("next", from + PAGE_SIZE < items.size()
                        ? "notifications?page=" + (pageNo + 1) + "&type=" + kind + "&order_by=recent" : null);
                response.add(kind.toLowerCase(Locale.ROOT), list);
            }
            return response;
        });

        // POST notifications/read {groups:[{ids,type}],layout}: the ids read on the device.
        s.on("POST", "notifications/read", r -> {
            State.User user = s.state.user(r);
            if (user == null) return unauthorized();
            Set<String> read = readIds(s, user);
            JsonArray groups = r.body != null && r.body.isJsonObject() ? r.body.getAsJsonObject().getAsJsonArray("groups") : null;
            if (groups != null) {
                for (JsonElement g : groups) {
                    for (JsonElement id : g.getAsJsonObject().getAsJsonArray("ids")) read.add(id.getAsString());
                }
            }
            return new JsonObject();
        });

        // GET search/autosuggest?query: what matches the query, grouped by kind.
        s.on("GET", "search/autosuggest", r -> {
            String q = r.query.getOrDefault("query", "").trim().toLowerCase(Locale.ROOT);
            JsonObject response = new JsonObject();
            JsonArray eventsOut = new JsonArray();
            JsonArray pollsOut = new JsonArray();
            for (JsonElement e : home.getAsJsonArray("events")) {
                JsonObject o = e.getAsJsonObject();
                if (!matches(o, "title", q)) continue;
                JsonObject item = suggestion(str(o, "id"), str(o, "image_url"), str(o, "title"), str(o, "sub_category_name"));
                ("Poll".equalsIgnoreCase(str(o, "type")) ? pollsOut : eventsOut).add(item);
            }
            JsonArray subsOut = new JsonArray();
            for (JsonElement sub : home.getAsJsonArray("sub_categories")) {
                JsonObject o = sub.getAsJsonObject();
                if (matches(o, "name", q)) subsOut.add(suggestion(str(o, "id"), str(o, "image_url"), str(o, "name"), "Sub category"));
            }
            JsonArray catsOut = new JsonArray();
            for (JsonElement c : home.getAsJsonArray("categories")) {
                JsonObject o = c.getAsJsonObject();
                if (matches(o, "name", q)) catsOut.add(suggestion(str(o, "id"), str(o, "image_url"), str(o, "name"), "Category"));
            }
            JsonArray toursOut = new JsonArray();
            for (JsonElement t : home.getAsJsonArray("tournaments")) {
                JsonObject o = t.getAsJsonObject();
                if (matches(o, "title", q)) toursOut.add(suggestion(str(o, "id"), str(o, "image_url"), str(o, "title"), "Tournament"));
            }
            response.add("Category", catsOut);
            response.add("Event", eventsOut);
            response.add("Poll", pollsOut);
            response.add("Subcategory", subsOut);
            response.add("Tournament", toursOut);
            return response;
        });

        // GET search?query&page: the events, sub-categories and tournaments that match.
        s.on("GET", "search", r -> {
            String q = r.query.getOrDefault("query", "").trim().toLowerCase(Locale.ROOT);
            List<JsonObject> events = filterEvents(home, null, e -> matches(e, "title", q));
            int pageNo = parsePage(r.query.get("page"));
            int from = (pageNo - 1) * PAGE_SIZE;
            JsonObject results = new JsonObject();
            results.add("Event", toArray(events.subList(Math.min(from, events.size()), Math.min(from + PAGE_SIZE, events.size()))));
            JsonArray subs = new JsonArray();
            for (JsonElement sub : home.getAsJsonArray("sub_categories")) {
                JsonObject o = sub.getAsJsonObject();
                if (!matches(o, "name", q)) continue;
                JsonObject m = new JsonObject();
                m.add("id", o.get("id"));
                m.add("title", o.get("name"));
                m.add("category_name", o.get("name"));
                m.add("image_url", o.get("image_url"));
                subs.add(m);
            }
            results.add("Subcategory", pageNo == 1 ? subs : new JsonArray());
            JsonArray tours = new JsonArray();
            for (JsonElement t : home.getAsJsonArray("tournaments")) {
                if (matches(t.getAsJsonObject(), "title", q)) tours.add(t);
            }
            results.add("Tournament", pageNo == 1 ? tours : new JsonArray());
            JsonObject response = new JsonObject();
            response.addProperty("count", events.size());
            response.addProperty("next", from + PAGE_SIZE < events.size()
                    ? "search?query=" + r.query.getOrDefault("query", "") + "&page=" + (pageNo + 1) : null);
            response.add("previous", JsonNull.INSTANCE);
            response.add("results", results);
            return response;
        });

        // GET profile/validate_referral: the bonus a referral earns the user.
        s.on("GET", "profile/validate_referral", r -> {
            if (s.state.user(r) == null) return unauthorized();
            JsonObject response = new JsonObject();
            response.add("expected_referral_bonus", home.get("referral_bonus"));
            return response;
        });

        // POST logout: ends the session; its token is no longer accepted.
        s.on("POST", "logout", r -> {
            State.User user = s.state.user(r);
            if (user == null) return unauthorized();
            synchronized (s.state) {
                s.state.usersByToken.remove(user.token);
            }
            JsonObject response = new JsonObject();
            response.addProperty("success", true);
            return response;
        });

        // POST device_fingerprint/js {visitor_id} and device_fingerprint/shield: kept for the user.
        s.on("POST", "device_fingerprint/js", r -> {
            State.User user = s.state.user(r);
            if (user == null) return unauthorized();
            synchronized (s.state) {
                s.state.fingerprintVisitorIds.put(user.id, r.bodyString("visitor_id"));
            }
            return new JsonObject();
        });
        s.on("POST", "device_fingerprint/shield", r -> {
            State.User user = s.state.user(r);
            if (user == null) return unauthorized();
            synchronized (s.state) {
                s.state.shieldDeviceModels.put(user.id, r.body);
            }
            return new JsonObject();
        });

        // The web pages the FAQ, contact-us, terms and privacy screens open.
        s.on("GET", "(faqs|contact-us|terms-conditions|privacy-policy)/?", r -> {
            String title = home.getAsJsonObject("pages").get(r.match.group(1)).getAsString();
            return new BackendStandIn.Reply(200, "<html><body><h1>" + title + "</h1></body></html>");
        });

        // The catalogue's pictures (images/...): one plain placeholder for every one of them.
        s.on("GET", "images/.+", r -> java.nio.file.Files.readAllBytes(java.nio.file.Path.of("stubs/backend/placeholder.png")));
    }

    private static BackendStandIn.Reply unauthorized() {
        return BackendStandIn.Reply.error(401, "401", "Session expired", "Please log in again.");
    }

    private static Set<String> readIds(BackendStandIn s, State.User user) {
        synchronized (s.state) {
            return s.state.readNotificationIds.computeIfAbsent(user.id, id -> java.util.Collections.synchronizedSet(new HashSet<>()));
        }
    }

    /** The catalogue's events, filtered by the app's "event,poll" filter and by keep. */
    private static List<JsonObject> filterEvents(JsonObject home, String filter, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : home.getAsJsonArray("events")) {
            JsonObject o = e.getAsJsonObject();
            boolean poll = "Poll".equalsIgnoreCase(str(o, "type"));
            if (filter != null && !filter.isEmpty() && !filter.contains(poll ? "poll" : "event")) continue;
            if (keep.test(o)) out.add(o);
        }
        return out;
    }

    /** order_by volume sorts by volume (largest first), expiry_date by expiry; reverse=false keeps ascending. */
    private static void sort(List<JsonObject> events, String orderBy, String reverse) {
        if ("volume".equals(orderBy)) {
            events.sort((a, b) -> Double.compare(b.get("volume").getAsDouble(), a.get("volume").getAsDouble()));
        } else if ("expiry_date".equals(orderBy)) {
            events.sort((a, b) -> str(a, "expiry_date").compareTo(str(b, "expiry_date")));
            if ("true".equals(reverse)) java.util.Collections.reverse(events);
        } else if ("liquidity".equals(orderBy)) {
            events.sort((a, b) -> Boolean.compare(b.get("is_instant_match_available").getAsBoolean(), a.get("is_instant_match_available").getAsBoolean()));
        }
    }

    private static JsonObject page(List<JsonObject> items, String pageParam, String path) {
        int pageNo = parsePage(pageParam);
        int from = (pageNo - 1) * PAGE_SIZE;
        JsonObject page = new JsonObject();
        page.addProperty("count", items.size());
        page.add("results", toArray(items.subList(Math.min(from, items.size()), Math.min(from + PAGE_SIZE, items.size()))));
        page.addProperty("next", from + PAGE_SIZE < items.size() ? path + "?page=" + (pageNo + 1) : null);
        page.addProperty("previous", pageNo > 1 ? path + "?page=" + (pageNo - 1) : null);
        return page;
    }

    private static int parsePage(String page) {
        try {
            return Math.max(1, Integer.parseInt(page));
        } catch (RuntimeException e) {
            return 1;
        }
    }

    private static JsonArray toArray(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        items.forEach(array::add);
        return array;
    }

    private static JsonObject byId(JsonArray items, String id) {
        if (id == null) return null;
        for (JsonElement e : items) {
            if (id.equals(str(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        }
        return null;
    }

    private static boolean matches(JsonObject o, String field, String query) {
        return !query.isEmpty() && str(o, field).toLowerCase(Locale.ROOT).contains(query);
    }

    private static JsonObject suggestion(String id, String imageUrl, String title, String tag) {
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.addProperty("image_url", imageUrl);
        item.addProperty("title", title);
        item.addProperty("tag", tag);
        return item;
    }

    private static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
