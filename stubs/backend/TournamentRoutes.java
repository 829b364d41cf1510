/*
 * Serves the tournament home list, a tournament's events and metadata, joining, and the
 * leaderboard. It combines the catalogue's "tournaments" array with two State maps:
 * tournamentsJoined and tournamentEndsAt. Participants come from scanning every user for a joined
 * set that contains the tournament id, sorted by numeric user id, and the leaderboard ranks follow
 * that order with zero investment and winnings. Lists go through paged in slices of PAGE_SIZE,
 * with next and previous given as relative paths, or null at the ends. hoursLeft sets a
 * tournament's end time the first time it is asked for, from hours_left_at_start, and counts down
 * from then on. Join charges the fee from TOPUP first and WINNINGS for the rest, while holding the
 * State lock. It records the debit through recordDebit and answers 402 when the two balances
 * together fall short. Joining again costs nothing and still answers success.
 */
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

/**
 * The tournaments backend (tournament.api.TournamentApi, relative to its base URL): the home list,
 * a tournament's events with its metadata, joining (the entry fee comes off the TOPUP then the
 * WINNINGS balance; too little gives 402) and the leaderboard of the users who joined.
 */
final class TournamentRoutes {
    static final int PAGE_SIZE = 10;

    private TournamentRoutes() {
    }

    static void register(BackendStandIn s) {
        s.on("GET", "tournaments", request -> home(s, request));
        s.on("GET", "tournament/([^/]+)/events", request -> events(s, request));
        s.on("POST", "tournament/join", request -> join(s, request));
        s.on("GET", "tournament/([^/]+)/leaderboard", request -> leaderboard(s, request));
    }

    static JsonObject tournament(BackendStandIn s, String id) {
        for (JsonElement t : s.catalogue.getAsJsonArray("tournaments")) {
            if (t.getAsJsonObject().get("id").getAsString().equals(id)) {
                return t.getAsJsonObject();
            }
        }
        return null;
    }

    static BackendStandIn.Reply error(int status, String code, String title, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("error_code", code);
        error.addProperty("error_title", title);
        error.addProperty("error_message", message);
        return new BackendStandIn.Reply(status, error);
    }

    private static int page(BackendStandIn.Request request) {
        String page = request.query.get("page");
        return page == null || page.isEmpty() || page.equals("null") ? 1 : Integer.parseInt(page);
    }

    /** The page's slice of items, with count, next (the same path at page + 1, or null) and previous. */
    private static JsonObject paged(List<? extends JsonElement> items, int page, String path) {
        int from = Math.min((page - 1) * PAGE_SIZE, items.size());
        int to = Math.min(from + PAGE_SIZE, items.size());
        JsonArray results = new JsonArray();
        items.subList(from, to).forEach(results::add);
        JsonObject body = new JsonObject();
        body.addProperty("count", items.size());
        body.addProperty("next", to < items.size() ? path + (path.contains("?") ? "&" : "?") + "page=" + (page + 1) : null);
        body.addProperty("previous", page > 1 ? path + (path.contains("?") ? "&" : "?") + "page=" + (page - 1) : null);
        body.add("results", results);
        return body;
    }

    private static Set<String> joined(BackendStandIn s, State.User user) {
        synchronized (s.state) {
            return user == null ? new HashSet<>() : s.state.tournamentsJoined.computeIfAbsent(user.id, id -> new HashSet<>());
        }
    }

    /** The ids of the users who joined the tournament, in user-id order. */
    private static List<String> participants(BackendStandIn s, String tournamentId) {
        List<String> ids = new ArrayList<>();
        synchronized (s.state) {
            for (State.User user : s.state.usersByPhone.values()) {
                Set<String> joined = s.state.tournamentsJoined.get(user.id);
                if (joined != null && joined.contains(tournamentId)) {
                    ids.add(user.id);
                }
            }
        }
        ids.sort(java.util.Comparator.comparingLong(Long::parseLong));
        return ids;
    }

    /** "hh:mm:ss" left until the tournament ends; its end is fixed the first time it is asked for. */
    private static String hoursLeft(BackendStandIn s, JsonObject t) {
        long endsAt;
        synchronized (s.state) {
            endsAt = s.state.tournamentEndsAt.computeIfAbsent(t.get("id").getAsString(),
                    id -> System.currentTimeMillis() + t.get("hours_left_at_start").getAsLong() * 3_600_000L);
        }
        long seconds = Math.max(0, (endsAt - System.currentTimeMillis()) / 1000);
        return String.format(Locale.ROOT, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    private static Object home(BackendStandIn s, BackendStandIn.Request request) {
        Set<String> joined = joined(s, s.state.user(request));
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : s.catalogue.getAsJsonArray("tournaments")) {
            JsonObject t = e.getAsJsonObject();
            String id = t.get("id").getAsString();
            JsonObject item = new JsonObject();
            item.addProperty("id", id);
            item.addProperty("title", t.get("title").getAsString());
            item.addProperty("banner_image_url", t.get("banner_image_url").getAsString());
            item.add("rewards", t.get("rewards"));
            item.addProperty("started", t.get("started").getAsBoolean());
            item.addProperty("date_range", t.get("date_range").getAsString());
            item.add("days_left", JsonNull.INSTANCE);
            item.addProperty("hours_left", hoursLeft(s, t));
            item.addProperty("pool_occupancy", participants(s, id).size());
            item.addProperty("tournament_joined", joined.contains(id));
            item.addProperty("pool_size", t.get("pool_size").getAsInt());
            item.addProperty("pool_requirement", t.get("pool_requirement").getAsInt());
            items.add(item);
        }
        return paged(items, page(request), "tournaments");
    }

    private static JsonObject leaderboardItem(String userId, int rank) {
        JsonObject item = new JsonObject();
        item.addProperty("user_id", userId);
        item.addProperty("name", "User " + userId);
        item.addProperty("investment", "0");
        item.addProperty("rank", String.valueOf(rank));
        item.addProperty("winnings", "0");
        return item;
    }

    private static Object events(BackendStandIn s, BackendStandIn.Request request) {
        String id = request.match.group(1);
        JsonObject t = tournament(s, id);
        if (t == null) {
            return error(404, "BetterApp-404", "Not Found", "There is no tournament " + id + ".");
        }
        State.User user = s.state.user(request);
        String filter = request.query.getOrDefault("filter", "");
        List<JsonObject> events = new ArrayList<>();
        for (JsonElement e : t.getAsJsonArray("events")) {
            JsonObject event = e.getAsJsonObject();
            if (filter.isEmpty() || List.of(filter.toLowerCase(Locale.ROOT).split(","))
                    .contains(event.get("type").getAsString().toLowerCase(Locale.ROOT))) {
                events.add(event);
            }
        }
        if ("volume".equals(request.query.get("sort"))) {
            events.sort((a, b) -> Double.compare(b.get("volume").getAsDouble(), a.get("volume").getAsDouble()));
        }
        JsonObject body = paged(events, page(request), "tournament/" + id + "/events");
        if (!"false".equals(request.query.get("metadata"))) {
            List<String> participants = participants(s, id);
            boolean joined = joined(s, user).contains(id);
            JsonObject metadata = new JsonObject();
            metadata.addProperty("type", t.get("type").getAsString());
            metadata.addProperty("tournament_joined", joined);
            metadata.addProperty("participation_fees", t.get("participation_fees").getAsDouble());
            metadata.addProperty("daily_withdrawal_limit", t.get("daily_withdrawal_limit").getAsString());
            metadata.addProperty("title", t.get("title").getAsString());
            metadata.addProperty("investment_details", "0(0)");
            metadata.addProperty("rank_details", joined ? (participants.indexOf(user.id) + 1) + "/" + participants.size() : "-");
            metadata.addProperty("hours_left", hoursLeft(s, t));
            metadata.add("end_date", JsonNull.INSTANCE);
            metadata.addProperty("date_range", t.get("date_range").getAsString());
            JsonArray rewards = new JsonArray();
            for (String rank : t.getAsJsonObject("rewards").keySet()) {
                JsonObject reward = new JsonObject();
                reward.addProperty("rank", rank);
                reward.addProperty("winnings", t.getAsJsonObject("rewards").get(rank).getAsString());
                rewards.add(reward);
            }
            metadata.add("rewards", rewards);
            metadata.add("rules", t.get("rules"));
            JsonArray leaderboard = new JsonArray();
            for (int i = 0; i < participants.size(); i++) {
                leaderboard.add(leaderboardItem(participants.get(i), i + 1));
            }
            metadata.add("leaderboard", leaderboard);
            body.add("metadata", metadata);
        }
        return body;
    }

    private static Object join(BackendStandIn s, BackendStandIn.Request request) {
        State.User user = s.state.user(request);
        if (user == null) {
            return error(401, "BetterApp-401", "Unauthorized", "Please log in again.");
        }
        String id = request.bodyString("tournament_id");
        JsonObject t = id == null ? null : tournament(s, id);
        if (t == null) {
            return error(404, "BetterApp-404", "Not Found", "There is no tournament " + id + ".");
        }
        synchronized (s.state) {
            Set<String> joined = joined(s, user);
            if (!joined.contains(id)) {
                double fee = t.get("participation_fees").getAsDouble();
                double topUp = user.balances.getOrDefault("TOPUP", 0.0);
                double winnings = user.balances.getOrDefault("WINNINGS", 0.0);
                if (topUp + winnings < fee) {
                    return error(402, "BetterApp-402", "Low balance", "You don't have enough balance to join this tournament.");
                }
                double fromTopUp = Math.min(topUp, fee);
                user.balances.put("TOPUP", topUp - fromTopUp);
                user.balances.put("WINNINGS", winnings - (fee - fromTopUp));
                s.state.recordDebit(user, "Tournament joined", t.get("title").getAsString(), 0, fromTopUp, fee - fromTopUp);
                joined.add(id);
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("success", true);
        return body;
    }

    private static Object leaderboard(BackendStandIn s, BackendStandIn.Request request) {
        String id = request.match.group(1);
        if (tournament(s, id) == null) {
            return error(404, "BetterApp-404", "Not Found", "There is no tournament " + id + ".");
        }
        List<String> participants = participants(s, id);
        List<JsonObject> items = new ArrayList<>();
        for (int i = 0; i < participants.size(); i++) {
            items.add(leaderboardItem(participants.get(i), i + 1));
        }
        return paged(items, page(request), "tournament/" + id + "/leaderboard");
    }
}
