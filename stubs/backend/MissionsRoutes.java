package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The missions backend (app.mission.api.MissionApi): the missions, a mission's details with the
 * user's progress, joining (the fee comes off the TOPUP then the WINNINGS balance; too little gives
 * 402, joining twice 400) and the user's missions history. A trade the user places counts on every
 * mission joined (tradePlaced); each milestone reached pays its reward into WINNINGS once.
 */
final class MissionsRoutes {
    private MissionsRoutes() {
    }

    static void register(BackendStandIn s) {
        s.on("GET", "missions", request -> missions(s, request));
        s.on("GET", "mission/detail", request -> detail(s, request));
        s.on("POST", "mission/join", request -> join(s, request));
        s.on("GET", "missions/history", request -> history(s, request));
    }

    private static JsonObject mission(BackendStandIn s, String id) {
        for (JsonElement m : s.catalogue.getAsJsonArray("missions")) {
            if (m.getAsJsonObject().get("mission_id").getAsString().equals(id)) {
                return m.getAsJsonObject();
            }
        }
        return null;
    }

    private static int page(BackendStandIn.Request request) {
        String page = request.query.get("page");
        return page == null || page.isEmpty() || page.equals("null") ? 1 : Integer.parseInt(page);
    }

    private static JsonObject paged(List<? extends JsonElement> items, int page, String path) {
        int size = TournamentRoutes.PAGE_SIZE;
        int from = Math.min((page - 1) * size, items.size());
        int to = Math.min(from + size, items.size());
        JsonArray results = new JsonArray();
        items.subList(from, to).forEach(results::add);
        JsonObject body = new JsonObject();
        body.addProperty("count", items.size());
        body.addProperty("next", to < items.size() ? path + "?page=" + (page + 1) : null);
        body.addProperty("previous", page > 1 ? path + "?page=" + (page - 1) : null);
        body.add("results", results);
        return body;
    }

    private static Object missions(BackendStandIn s, BackendStandIn.Request request) {
        List<JsonObject> tabs = new ArrayList<>();
        for (JsonElement e : s.catalogue.getAsJsonArray("missions")) {
            JsonObject m = e.getAsJsonObject();
            JsonObject tab = new JsonObject();
            tab.addProperty("mission_id", m.get("mission_id").getAsString());
            tab.addProperty("title", m.get("title").getAsString());
            tab.addProperty("mission_title", m.get("mission_title").getAsString());
            tabs.add(tab);
        }
        return paged(tabs, page(request), "missions");
    }

    private static Object detail(BackendStandIn s, BackendStandIn.Request request) {
        String id = request.query.get("mission_id");
        JsonObject m = id == null ? null : mission(s, id);
        if (m == null) {
            return TournamentRoutes.error(404, "BetterApp-404", "Not Found", "There is no mission " + id + ".");
        }
        State.User user = s.state.user(request);
        JsonObject details = new JsonObject();
        details.addProperty("mission_id", id);
        details.addProperty("mission_title", m.get("mission_title").getAsString());
        details.addProperty("participation_fees", m.get("participation_fees").getAsString());
        details.addProperty("end_date", m.get("end_date").getAsString());
        details.add("rewards", m.get("rewards"));
        details.add("info", m.get("info"));
        details.addProperty("potential_win", m.get("potential_win").getAsInt());
        JsonObject meta = new JsonObject();
        synchronized (s.state) {
            Integer trades = user == null ? null : s.state.missionTrades.getOrDefault(user.id, Map.of()).get(id);
            double won = 0;
            for (JsonObject entry : user == null ? List.<JsonObject>of() : s.state.missionHistory.getOrDefault(user.id, List.of())) {
                if (!entry.get("is_debit").getAsBoolean() && entry.get("mission_id").getAsString().equals(id)) {
                    won += entry.get("amount").getAsDouble();
                }
            }
            JsonObject rewardProgress = new JsonObject();
            for (String key : m.getAsJsonObject("rewards").getAsJsonObject("milestones").keySet()) {
                rewardProgress.addProperty(key, user != null
                        && s.state.missionMilestonesPaid.getOrDefault(user.id, Set.of()).contains(id + ":" + key));
            }
            meta.addProperty("mission_joined", trades != null);
            meta.addProperty("total_winnings", String.valueOf(won));
            meta.addProperty("current_winnings", String.valueOf(won));
            meta.add("reward_progress", rewardProgress);
            meta.addProperty("mission_progress", trades == null ? null : String.valueOf(trades));
        }
        details.add("user_metadata", meta);
        return details;
    }

    private static JsonObject historyEntry(JsonObject m, double amount, boolean debit, int trades) {
        JsonObject entry = new JsonObject();
        entry.addProperty("mission_id", m.get("mission_id").getAsString());
        entry.addProperty("mission_title", m.get("mission_title").getAsString());
        entry.addProperty("entry_date", new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.ENGLISH).format(new Date()));
        entry.addProperty("amount", String.valueOf(amount));
        entry.addProperty("is_debit", debit);
        entry.add("info", m.get("info"));
        entry.addProperty("progress", trades + "/" + m.getAsJsonObject("rewards").get("max_count").getAsInt());
        return entry;
    }

    private static Object join(BackendStandIn s, BackendStandIn.Request request) {
        State.User user = s.state.user(request);
        if (user == null) {
            return TournamentRoutes.error(401, "BetterApp-401", "Unauthorized", "Please log in again.");
        }
        String id = request.bodyString("mission_id");
        JsonObject m = id == null ? null : mission(s, id);
        if (m == null) {
            return TournamentRoutes.error(404, "BetterApp-404", "Not Found", "There is no mission " + id + ".");
        }
        synchronized (s.state) {
            Map<String, Integer> trades = s.state.missionTrades.computeIfAbsent(user.id, u -> new HashMap<>());
            if (trades.containsKey(id)) {
                return TournamentRoutes.error(400, "BetterApp-400", "Already joined", "You have already joined this mission.");
            }
            double fee = Double.parseDouble(m.get("participation_fees").getAsString());
            double topUp = user.balances.getOrDefault("TOPUP", 0.0);
            double winnings = user.balances.getOrDefault("WINNINGS", 0.0);
            if (topUp + winnings < fee) {
                return TournamentRoutes.error(402, "BetterApp-402", "Low balance", "You don't have enough balance to join this mission.");
            }
            double fromTopUp = Math.min(topUp, fee);
            user.balances.put("TOPUP", topUp - fromTopUp);
            user.balances.put("WINNINGS", winnings - (fee - fromTopUp));
            s.state.recordDebit(user, "Mission joined", m.get("mission_title").getAsString(), 0, fromTopUp, fee - fromTopUp);
            trades.put(id, 0);
            s.state.missionHistory.computeIfAbsent(user.id, u -> new ArrayList<>()).add(0, historyEntry(m, fee, true, 0));
        }
        JsonObject body = new JsonObject();
        body.addProperty("success", true);
        return body;
    }

    private static Object history(BackendStandIn s, BackendStandIn.Request request) {
        State.User user = s.state.user(request);
        List<JsonObject> entries;
        synchronized (s.state) {
            entries = user == null ? new ArrayList<>() : new ArrayList<>(s.state.missionHistory.getOrDefault(user.id, List.of()));
        }
        return paged(entries, page(request), "missions/history");
    }

    /**
     * Counts a trade the user placed on every mission they joined (up to its max count) and pays
     * each milestone reached (keys are percentages of the max count) into WINNINGS once. POST
     * opinion calls it once the trade is placed.
     */
    static void tradePlaced(BackendStandIn s, State.User user) {
        synchronized (s.state) {
            Map<String, Integer> trades = s.state.missionTrades.get(user.id);
            if (trades == null) {
                return;
            }
            for (Map.Entry<String, Integer> joined : trades.entrySet()) {
                JsonObject m = mission(s, joined.getKey());
                JsonObject rewards = m.getAsJsonObject("rewards");
                int max = rewards.get("max_count").getAsInt();
                int count = Math.min(joined.getValue() + 1, max);
                joined.setValue(count);
                for (String key : rewards.getAsJsonObject("milestones").keySet()) {
                    String paid = joined.getKey() + ":" + key;
                    if (count * 100f / max >= Float.parseFloat(key)
                            && s.state.missionMilestonesPaid.computeIfAbsent(user.id, u -> new HashSet<>()).add(paid)) {
                        double reward = rewards.getAsJsonObject("milestones").get(key).getAsDouble();
                        user.balances.merge("WINNINGS", reward, Double::sum);
                        s.state.recordLedger(user, "Mission reward", m.get("mission_title").getAsString(), "WINNINGS", reward, false);
                        s.state.missionHistory.computeIfAbsent(user.id, u -> new ArrayList<>()).add(0, historyEntry(m, reward, false, count));
                    }
                }
            }
        }
    }
}
