/*
 * Serves a fantasy video-league API: register maps each method and path pattern to a handler, and
 * withUser answers 401 when the request has no user, otherwise running the handler while holding
 * the lock on s.state. Leagues, contests, video pools and star teams are read from the s.catalogue
 * JSON, while each user's teams and each contest's entries are kept in s.state lists created on
 * first use. List answers are cut into pages of PAGE_SIZE with next and previous links built from
 * the request path and query. Saving a team checks its size, its credit total against the league's
 * cap, that captain and vice captain differ and are in the team, and that it is not a duplicate,
 * before it takes an id from s.state.nextTeamId. Joining a contest checks that the team belongs to
 * the contest's league, has not already joined and that a spot is free. It then splits the fee
 * across the promotional, top-up and winnings balances, records the debit and appends an entry.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The fantasy game (tube11: app.tube11.Tube11ApiService, app.zalledex.ZalleDexApi): a league's
 * contests with its metadata, the user's teams and joined contests, team creation and editing, the
 * league configuration and joining a contest with a team (the fee, less the usable promotional
 * share, comes off the TOPUP then the WINNINGS balance; too little gives "BetterApp-604").
 */
final class Tube11Routes {
    static final int PAGE_SIZE = 20;

    private Tube11Routes() {
    }

    static void register(BackendStandIn s) {
        s.on("GET", "tube11/client/leagues/v2", r -> withUser(s, r, u -> leagues(s, r)));
        s.on("GET", "tube11/client/user-leagues", r -> withUser(s, r, u -> userLeagues(s, r, u)));
        s.on("GET", "tube11/client/contests", r -> withUser(s, r, u -> contests(s, r)));
        s.on("GET", "tube11/client/user-contest", r -> withUser(s, r, u -> myContests(s, r, u)));
        s.on("POST", "tube11/client/user-contest", r -> withUser(s, r, u -> join(s, r, u)));
        s.on("GET", "tube11/client/user-team", r -> withUser(s, r, u -> r.query.containsKey("team_id")
                ? teamDetails(s, r, u) : myTeams(s, r, u)));
        s.on("POST", "tube11/client/user-team", r -> withUser(s, r, u -> saveTeam(s, r, u, false)));
        s.on("PUT", "tube11/client/user-team", r -> withUser(s, r, u -> saveTeam(s, r, u, true)));
        s.on("GET", "tube11/client/star-teams", r -> withUser(s, r, u -> starTeams(s, r)));
        s.on("POST", "tube11/client/star-teams", r -> withUser(s, r, u -> pickStarTeam(s, r, u)));
        s.on("GET", "tube11/client/contest/([^/]+)", r -> withUser(s, r, u -> contestDetails(s, r.match.group(1), u)));
        s.on("GET", "tube11/client/contest/([^/]+)/leaderboard", r -> withUser(s, r, u -> leaderboard(s, r, r.match.group(1), u)));
        s.on("GET", "tube11/client/league-configuration/([^/]+)", r -> withUser(s, r, u -> configuration(s, r.match.group(1))));
        s.on("GET", "tube11/client/league/([^/]+)/video", r -> withUser(s, r, u -> videoInfo(s, r.match.group(1), r.query.get("video_id"))));
    }

    private interface UserHandler {
        Object handle(State.User user);
    }

    private static Object withUser(BackendStandIn s, BackendStandIn.Request r, UserHandler handler) {
        State.User user = s.state.user(r);
        if (user == null) {
            return TournamentRoutes.error(401, "BetterApp-401", "Session expired", "Please log in again.");
        }
        synchronized (s.state) {
            return handler.handle(user);
        }
    }

    static JsonObject league(BackendStandIn s, String id) {
        for (JsonElement l : s.catalogue.getAsJsonObject("tube11").getAsJsonArray("leagues")) {
            if (l.getAsJsonObject().get("id").getAsString().equals(id)) {
                return l.getAsJsonObject();
            }
        }
        return null;
    }

    /** The league and contest of a contest id, or null. */
    private static JsonObject[] contest(BackendStandIn s, String contestId) {
        for (JsonElement l : s.catalogue.getAsJsonObject("tube11").getAsJsonArray("leagues")) {
            for (JsonElement c : l.getAsJsonObject().getAsJsonArray("contests")) {
                if (c.getAsJsonObject().get("id").getAsString().equals(contestId)) {
                    return new JsonObject[] {l.getAsJsonObject(), c.getAsJsonObject()};
                }
            }
        }
        return null;
    }

    private static Object notFound(String what) {
        return TournamentRoutes.error(404, "BetterApp-404", "Not Found", "There is no " + what + ".");
    }

    private static int page(BackendStandIn.Request r) {
        String page = r.query.get("page");
        return page == null || page.isEmpty() ? 1 : Integer.parseInt(page);
    }

    /** count, next/previous ("/path?query&page=n", as the app appends them to its base URL) and the page's results. */
    private static JsonObject paged(List<JsonObject> items, BackendStandIn.Request r, String query) {
        int page = page(r);
        int from = Math.min((page - 1) * PAGE_SIZE, items.size());
        int to = Math.min(from + PAGE_SIZE, items.size());
        JsonArray results = new JsonArray();
        items.subList(from, to).forEach(results::add);
        String path = "/" + r.path + "?" + query + "&page=";
        JsonObject body = new JsonObject();
        body.addProperty("count", items.size());
        body.addProperty("next", to < items.size() ? path + (page + 1) : null);
        body.addProperty("previous", page > 1 ? path + (page - 1) : null);
        body.add("results", results);
        return body;
    }

    private static List<JsonObject> entries(BackendStandIn s, String contestId) {
        return s.state.contestEntries.computeIfAbsent(contestId, id -> new ArrayList<>());
    }

    private static List<JsonObject> teams(BackendStandIn s, State.User user) {
        return s.state.teams.computeIfAbsent(user.id, id -> new ArrayList<>());
    }

    private static JsonObject metadata(JsonObject league) {
        JsonObject meta = new JsonObject();
        for (String key : new String[] {"id", "title", "start_time", "end_time", "started"}) {
            meta.add(key, league.get(key));
        }
        return meta;
    }

    private static long distinctUsers(List<JsonObject> entries) {
        return entries.stream().map(e -> e.get("user_id").getAsString()).distinct().count();
    }

    /** The leagues not yet started, paged, with those that hold a MEGA contest as featured (its prize pool). */
    private static Object leagues(BackendStandIn s, BackendStandIn.Request r) {
        List<JsonObject> items = new ArrayList<>();
        JsonArray featured = new JsonArray();
        for (JsonElement e : s.catalogue.getAsJsonObject("tube11").getAsJsonArray("leagues")) {
            JsonObject league = e.getAsJsonObject();
            if (league.get("started").getAsBoolean()) {
                continue;
            }
            JsonObject item = metadata(league);
            JsonArray types = new JsonArray();
            boolean isFeatured = false;
            for (JsonElement c : league.getAsJsonArray("contests")) {
                JsonObject contest = c.getAsJsonObject();
                types.add(contest.get("type"));
                if ("MEGA".equals(contest.get("type").getAsString()) && !isFeatured) {
                    JsonObject f = metadata(league);
                    f.add("featured_contest_id", contest.get("id"));
                    f.add("featured_contest_type", contest.get("type"));
                    f.add("featured_pool_prize", contest.get("pool_prize"));
                    featured.add(f);
                    isFeatured = true;
                }
            }
            item.add("featured_contest_types", types);
            items.add(item);
        }
        JsonObject body = paged(items, r, "");
        body.add("featured_leagues", featured);
        body.add("popup_data", JsonNull.INSTANCE);
        return body;
    }

    /**
     * The leagues the user joined a contest of, by section (upcoming: not started; ongoing: started and
     * not ended; completed): without a section, the first page of each; with one, that section's page.
     */
    private static Object userLeagues(BackendStandIn s, BackendStandIn.Request r, State.User user) {
        String now = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new java.util.Date());
        java.util.Map<String, List<JsonObject>> sections = new java.util.LinkedHashMap<>();
        for (String section : new String[] {"upcoming", "ongoing", "completed"}) {
            sections.put(section, new ArrayList<>());
        }
        for (JsonElement e : s.catalogue.getAsJsonObject("tube11").getAsJsonArray("leagues")) {
            JsonObject league = e.getAsJsonObject();
            boolean joined = false;
            for (JsonElement c : league.getAsJsonArray("contests")) {
                for (JsonObject entry : entries(s, c.getAsJsonObject().get("id").getAsString())) {
                    joined |= entry.get("user_id").getAsString().equals(user.id);
                }
            }
            if (joined) {
                String section = !league.get("started").getAsBoolean() ? "upcoming"
                        : league.get("end_time").getAsString().compareTo(now) > 0 ? "ongoing" : "completed";
                sections.get(section).add(metadata(league));
            }
        }
        String section = r.query.get("section");
        if (section != null && !section.isEmpty()) {
            return paged(sections.getOrDefault(section, new ArrayList<>()), r, "section=" + section);
        }
        JsonObject body = paged(new ArrayList<>(), r, "");
        boolean more = false;
        for (java.util.Map.Entry<String, List<JsonObject>> e : sections.entrySet()) {
            JsonArray firstPage = new JsonArray();
            e.getValue().stream().limit(PAGE_SIZE).forEach(firstPage::add);
            body.add(e.getKey(), firstPage);
            more |= e.getValue().size() > PAGE_SIZE;
        }
        body.addProperty("next", more ? "/" + r.path + "?page=2" : null);
        return body;
    }

    private static Object contests(BackendStandIn s, BackendStandIn.Request r) {
        String leagueId = r.query.get("league_id");
        JsonObject league = leagueId == null ? null : league(s, leagueId);
        if (league == null) {
            return notFound("league " + leagueId);
        }
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : league.getAsJsonArray("contests")) {
            JsonObject contest = e.getAsJsonObject().deepCopy();
            List<JsonObject> entries = entries(s, contest.get("id").getAsString());
            int total = contest.get("total_spots").getAsInt();
            contest.addProperty("occupied_spots", entries.size());
            contest.addProperty("free_spots", total - entries.size());
            contest.addProperty("distinct_user_count", distinctUsers(entries));
            items.add(contest);
        }
        JsonObject body = paged(items, r, "league_id=" + leagueId);
        body.add("league_metadata", metadata(league));
        return body;
    }

    private static Object myContests(BackendStandIn s, BackendStandIn.Request r, State.User user) {
        String leagueId = r.query.get("league_id");
        JsonObject league = leagueId == null ? null : league(s, leagueId);
        if (league == null) {
            return notFound("league " + leagueId);
        }
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : league.getAsJsonArray("contests")) {
            JsonObject contest = e.getAsJsonObject();
            List<JsonObject> entries = entries(s, contest.get("id").getAsString());
            JsonArray mine = new JsonArray();
            for (JsonObject entry : entries) {
                if (entry.get("user_id").getAsString().equals(user.id)) {
                    JsonObject team = team(s, user, entry.get("team_id").getAsString());
                    JsonObject participation = new JsonObject();
                    participation.addProperty("team_id", team.get("id").getAsString());
                    participation.addProperty("team_name", team.get("name").getAsString());
                    mine.add(participation);
                }
            }
            if (mine.isEmpty()) {
                continue;
            }
            int total = contest.get("total_spots").getAsInt();
            JsonObject item = new JsonObject();
            item.add("contest_id", contest.get("id"));
            item.add("contest_title", contest.get("name"));
            item.add("contest_type", contest.get("type"));
            item.add("discounted_entry_fee", contest.get("discounted_entry_fee"));
            item.addProperty("distinct_user_count", distinctUsers(entries));
            item.add("is_flexible", contest.get("is_flexible"));
            item.add("winning_prize", contest.get("winnings_prize"));
            item.addProperty("max_spots", total);
            item.addProperty("occupied_spots", entries.size());
            item.addProperty("available_spots", total - entries.size());
            item.add("pool_prize", contest.get("pool_prize"));
            item.add("entry_fee", contest.get("entry_fee"));
            item.addProperty("usable_promo", contest.get("usable_promo").isJsonNull() ? "0" : contest.get("usable_promo").getAsString());
            item.add("team_participation", mine);
            items.add(item);
        }
        return paged(items, r, "league_id=" + leagueId);
    }

    private static JsonObject team(BackendStandIn s, State.User user, String teamId) {
        for (JsonObject team : teams(s, user)) {
            if (team.get("id").getAsString().equals(teamId)) {
                return team;
            }
        }
        return null;
    }

    private static JsonObject video(JsonObject league, String videoId) {
        for (JsonElement section : league.getAsJsonArray("video_pool")) {
            for (JsonElement v : section.getAsJsonObject().getAsJsonArray("videos")) {
                if (v.getAsJsonObject().get("id").getAsString().equals(videoId)) {
                    return v.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static JsonObject videoRef(JsonObject league, String videoId) {
        JsonObject v = video(league, videoId);
        JsonObject ref = new JsonObject();
        ref.addProperty("id", videoId);
        ref.add("thumbnail", v == null ? JsonNull.INSTANCE : v.get("thumbnail"));
        ref.add("title", v == null ? JsonNull.INSTANCE : v.get("title"));
        return ref;
    }

    private static boolean used(BackendStandIn s, String contestId, String teamId) {
        return contestId != null && entries(s, contestId).stream().anyMatch(e -> e.get("team_id").getAsString().equals(teamId));
    }

    private static Object myTeams(BackendStandIn s, BackendStandIn.Request r, State.User user) {
        String leagueId = r.query.get("league_id");
        JsonObject league = leagueId == null ? null : league(s, leagueId);
        if (league == null) {
            return notFound("league " + leagueId);
        }
        String contestId = r.query.get("contest_id");
        List<JsonObject> items = new ArrayList<>();
        int eligible = 0;
        for (JsonObject team : teams(s, user)) {
            if (!team.get("league_id").getAsString().equals(leagueId)) {
                continue;
            }
            boolean used = used(s, contestId, team.get("id").getAsString());
            eligible += used ? 0 : 1;
            items.add(teamItem(league, team, used));
        }
        JsonObject body = paged(items, r, "league_id=" + leagueId + (contestId == null ? "" : "&contest_id=" + contestId));
        body.add("star_teams", new JsonArray());
        body.addProperty("is_any_team_eligible", eligible > 0);
        body.addProperty("eligible_team_count", eligible);
        return body;
    }

    /** A team as the teams lists give it (app.daltetia.MyTeamModel). */
    private static JsonObject teamItem(JsonObject league, JsonObject team, boolean used) {
        JsonObject item = new JsonObject();
        item.add("id", team.get("id"));
        item.add("name", team.get("name"));
        item.add("captain", videoRef(league, team.get("captain").getAsString()));
        item.add("vice_captain", videoRef(league, team.get("vice_captain").getAsString()));
        item.addProperty("total_videos", team.getAsJsonArray("videos").size());
        item.addProperty("has_user_participated_with_team", used);
        item.add("star_score", team.has("star_score") ? team.get("star_score") : JsonNull.INSTANCE);
        return item;
    }

    /** A league's star team (the catalogue's picks, which a user copies into their teams), or null. */
    private static JsonObject starTeam(BackendStandIn s, String teamId) {
        for (JsonElement l : s.catalogue.getAsJsonObject("tube11").getAsJsonArray("leagues")) {
            if (!l.getAsJsonObject().has("star_teams")) {
                continue;
            }
            for (JsonElement t : l.getAsJsonObject().getAsJsonArray("star_teams")) {
                if (t.getAsJsonObject().get("id").getAsString().equals(teamId)) {
                    return t.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static Object starTeams(BackendStandIn s, BackendStandIn.Request r) {
        String leagueId = r.query.get("league_id");
        JsonObject league = leagueId == null ? null : league(s, leagueId);
        if (league == null) {
            return notFound("league " + leagueId);
        }
        JsonArray items = new JsonArray();
        if (league.has("star_teams")) {
            for (JsonElement t : league.getAsJsonArray("star_teams")) {
                items.add(teamItem(league, t.getAsJsonObject(), false));
            }
        }
        return items;
    }

    /** Copies the league's star team "team_id" into the user's teams. */
    private static Object pickStarTeam(BackendStandIn s, BackendStandIn.Request r, State.User user) {
        String leagueId = r.query.get("league_id");
        JsonObject star = starTeam(s, r.query.get("team_id"));
        if (star == null || !star.get("league_id").getAsString().equals(leagueId)) {
            return notFound("star team " + r.query.get("team_id"));
        }
        long inLeague = teams(s, user).stream().filter(t -> t.get("league_id").getAsString().equals(leagueId)).count();
        JsonObject team = new JsonObject();
        team.addProperty("id", String.valueOf(s.state.nextTeamId++));
        team.addProperty("name", "T" + (inLeague + 1));
        team.addProperty("league_id", leagueId);
        team.add("captain", star.get("captain"));
        team.add("vice_captain", star.get("vice_captain"));
        team.add("videos", star.getAsJsonArray("videos").deepCopy());
        teams(s, user).add(team);
        JsonObject body = new JsonObject();
        body.addProperty("success", true);
        return body;
    }

    private static Object teamDetails(BackendStandIn s, BackendStandIn.Request r, State.User user) {
        JsonObject team = team(s, user, r.query.get("team_id"));
        if (team == null) {
            team = starTeam(s, r.query.get("team_id"));
        }
        if (team == null) {
            return notFound("team " + r.query.get("team_id"));
        }
        JsonObject league = league(s, team.get("league_id").getAsString());
        JsonArray sections = new JsonArray();
        for (JsonElement e : league.getAsJsonArray("video_pool")) {
            JsonObject section = e.getAsJsonObject().deepCopy();
            JsonArray picked = new JsonArray();
            for (JsonElement v : section.getAsJsonArray("videos")) {
                if (team.getAsJsonArray("videos").contains(v.getAsJsonObject().get("id"))) {
                    picked.add(v);
                }
            }
            section.add("videos", picked);
            sections.add(section);
        }
        JsonObject body = new JsonObject();
        body.add("captain", team.get("captain"));
        body.add("vice_captain", team.get("vice_captain"));
        body.add("team", sections);
        return body;
    }

    /** A new team (POST) or the user's team "id" changed (PUT), checked against the league's rules. */
    private static Object saveTeam(BackendStandIn s, BackendStandIn.Request r, State.User user, boolean edit) {
        JsonObject sent = r.body == null ? new JsonObject() : r.body.getAsJsonObject();
        String leagueId = r.bodyString("league_id");
        JsonObject league = leagueId == null ? null : league(s, leagueId);
        if (league == null) {
            return notFound("league " + leagueId);
        }
        JsonObject team = edit ? team(s, user, r.bodyString("id")) : new JsonObject();
        if (team == null) {
            return notFound("team " + r.bodyString("id"));
        }
        JsonArray videos = sent.has("videos") ? sent.getAsJsonArray("videos") : new JsonArray();
        double credits = 0;
        for (JsonElement id : videos) {
            JsonObject v = video(league, id.getAsString());
            if (v == null) {
                return notFound("video " + id.getAsString());
            }
            credits += v.get("credits").getAsDouble();
        }
        String captain = r.bodyString("captain");
        String viceCaptain = r.bodyString("vice_captain");
        if (videos.size() != league.get("max_team_size").getAsInt() || credits > league.get("max_credit_per_team").getAsDouble()
                || captain == null || captain.equals(viceCaptain) || !videos.contains(sent.get("captain"))
                || !videos.contains(sent.get("vice_captain"))) {
            return TournamentRoutes.error(400, "BetterApp-400", "Invalid team", "This team doesn't follow the league's rules.");
        }
        for (JsonObject other : teams(s, user)) {
            if (other != team && other.get("league_id").getAsString().equals(leagueId)
                    && other.get("videos").equals(videos) && other.get("captain").getAsString().equals(captain)
                    && other.get("vice_captain").getAsString().equals(viceCaptain)) {
                return TournamentRoutes.error(412, "BetterApp-TUBE11-412", "Team exists", "You already have this team. Join another contest with it.");
            }
        }
        if (!edit) {
            long inLeague = teams(s, user).stream().filter(t -> t.get("league_id").getAsString().equals(leagueId)).count();
            team.addProperty("id", String.valueOf(s.state.nextTeamId++));
            team.addProperty("name", "T" + (inLeague + 1));
            team.addProperty("league_id", leagueId);
            teams(s, user).add(team);
        }
        team.addProperty("captain", captain);
        team.addProperty("vice_captain", viceCaptain);
        team.add("videos", videos.deepCopy());
        JsonObject body = new JsonObject();
        body.addProperty("success", true);
        return body;
    }

    private static Object configuration(BackendStandIn s, String id) {
        JsonObject league = league(s, id);
        if (league == null) {
            return notFound("league " + id);
        }
        JsonObject body = metadata(league);
        for (String key : new String[] {"time_left", "max_team_size", "max_credit_per_team", "video_pool"}) {
            body.add(key, league.get(key));
        }
        return body;
    }

    /** A league video's details and its views day by day (app.videoinfo.VideoInfoResponse). */
    private static Object videoInfo(BackendStandIn s, String leagueId, String videoId) {
        JsonObject league = league(s, leagueId);
        JsonObject video = league == null ? null : video(league, videoId);
        if (video == null) {
            return notFound("video " + videoId);
        }
        JsonArray views = video.getAsJsonArray("views");
        JsonArray days = new JsonArray();
        for (int i = 1; i <= views.size(); i++) {
            days.add(String.valueOf(i));
        }
        int last = views.get(views.size() - 1).getAsInt();
        JsonObject body = new JsonObject();
        body.addProperty("credit", video.get("credits").getAsString());
        body.addProperty("current_views", String.valueOf(last));
        body.add("creator", video.get("creator"));
        body.add("thumbnail", video.get("thumbnail"));
        body.add("title", video.get("title"));
        body.add("url", video.get("url"));
        body.add("points_details", titled("Points", video.get("points").getAsString()));
        body.add("view_details", titled("Views gained", String.valueOf(last - views.get(0).getAsInt())));
        JsonObject stats = new JsonObject();
        stats.add("x-axis", axis("Day", days));
        stats.add("y-axis", axis("Views", views));
        body.add("view_stats", stats);
        return body;
    }

    private static JsonObject titled(String title, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        o.addProperty("value", value);
        return o;
    }

    private static JsonObject axis(String label, JsonArray values) {
        JsonObject o = new JsonObject();
        o.addProperty("label", label);
        o.add("values", values);
        return o;
    }

    private static double balance(State.User user, String type) {
        return user.balances.getOrDefault(type, 0.0);
    }

    /** Joins the contest with the user's team: the fee less the usable promo share (capped at PROMOTIONAL) is paid from TOPUP, then WINNINGS. */
    private static Object join(BackendStandIn s, BackendStandIn.Request r, State.User user) {
        String contestId = r.bodyString("contest_id");
        JsonObject[] found = contestId == null ? null : contest(s, contestId);
        if (found == null) {
            return notFound("contest " + contestId);
        }
        JsonObject contest = found[1];
        String teamId = r.bodyString("team_id");
        JsonObject team = teamId == null ? null : team(s, user, teamId);
        if (team == null || !team.get("league_id").getAsString().equals(found[0].get("id").getAsString())) {
            return notFound("team " + teamId);
        }
        if (used(s, contestId, teamId)) {
            return TournamentRoutes.error(400, "BetterApp-400", "Team already joined", "This team has already joined this contest.");
        }
        List<JsonObject> entries = entries(s, contestId);
        if (entries.size() >= contest.get("total_spots").getAsInt()) {
            return TournamentRoutes.error(400, "BetterApp-400", "Contest full", "This contest has no spots left.");
        }
        double fee = contest.get("discounted_entry_fee").isJsonNull() || contest.get("discounted_entry_fee").getAsString().isEmpty()
                ? contest.get("entry_fee").getAsDouble() : contest.get("discounted_entry_fee").getAsDouble();
        double promo = contest.get("usable_promo").isJsonNull() ? 0
                : Math.min(fee * contest.get("usable_promo").getAsDouble() / 100, balance(user, "PROMOTIONAL"));
        double cash = fee - promo;
        double topUp = balance(user, "TOPUP");
        double winnings = balance(user, "WINNINGS");
        if (topUp + winnings < cash) {
            return TournamentRoutes.error(400, "BetterApp-604", "Low balance", "Add money to join this contest.");
        }
        double fromTopUp = Math.min(topUp, cash);
        user.balances.put("PROMOTIONAL", balance(user, "PROMOTIONAL") - promo);
        user.balances.put("TOPUP", topUp - fromTopUp);
        user.balances.put("WINNINGS", winnings - (cash - fromTopUp));
        s.state.recordDebit(user, "Contest joined", contest.get("name").getAsString(), promo, fromTopUp, cash - fromTopUp);
        JsonObject entry = new JsonObject();
        entry.addProperty("user_id", user.id);
        entry.addProperty("team_id", teamId);
        entries.add(entry);
        JsonObject body = new JsonObject();
        body.add("type", contest.get("type"));
        body.add("pool_prize", contest.get("pool_prize"));
        body.addProperty("max_spots", String.valueOf(contest.get("total_spots").getAsInt()));
        return body;
    }

    /** A contest with its league, spots, winnings by rank and rules (app.contest.model.ZalroNexModel). */
    private static Object contestDetails(BackendStandIn s, String contestId, State.User user) {
        JsonObject[] found = contest(s, contestId);
        if (found == null) {
            return notFound("contest " + contestId);
        }
        JsonObject contest = found[1];
        List<JsonObject> entries = entries(s, contestId);
        int total = contest.get("total_spots").getAsInt();
        JsonObject body = new JsonObject();
        for (String key : new String[] {"id", "name", "type", "pool_prize", "winnings_prize", "discounted_entry_fee", "is_flexible", "usable_promo"}) {
            body.add(key, contest.get(key));
        }
        body.add("league", metadata(found[0]));
        body.addProperty("entry_fee", contest.get("entry_fee").getAsString());
        body.addProperty("max_spots", String.valueOf(total));
        body.addProperty("occupied_spots", String.valueOf(entries.size()));
        body.addProperty("free_spots", String.valueOf(total - entries.size()));
        JsonObject winnings = new JsonObject();
        winnings.addProperty("1", contest.get("winnings_prize").getAsString());
        body.add("winnings", winnings);
        JsonArray rules = new JsonArray();
        rules.add("One entry per team.");
        body.add("rules", rules);
        body.add("leaderboard", new JsonArray());
        return body;
    }

    /** The contest's entries in joining order (no scores before the start), with the user's own teams (name, rank, score). */
    private static Object leaderboard(BackendStandIn s, BackendStandIn.Request r, String contestId, State.User user) {
        if (contest(s, contestId) == null) {
            return notFound("contest " + contestId);
        }
        List<JsonObject> items = new ArrayList<>();
        JsonObject teams = new JsonObject();
        for (JsonObject e : entries(s, contestId)) {
            JsonObject item = new JsonObject();
            item.add("user_id", e.get("user_id"));
            item.addProperty("name", "User " + e.get("user_id").getAsString());
            item.addProperty("rank", String.valueOf(items.size() + 1));
            item.addProperty("score", "0");
            item.add("team_id", e.get("team_id"));
            item.addProperty("team_name", e.get("team_id").getAsString());
            items.add(item);
            if (e.get("user_id").getAsString().equals(user.id)) {
                JsonObject team = new JsonObject();
                team.addProperty("rank", String.valueOf(items.size()));
                team.add("team_name", team(s, user, e.get("team_id").getAsString()).get("name"));
                team.addProperty("score", "0");
                teams.add(e.get("team_id").getAsString(), team);
            }
        }
        JsonObject body = paged(items, r, "league_id=" + r.query.get("league_id"));
        JsonObject me = new JsonObject();
        me.addProperty("user_name", user.phone);
        me.add("teams", teams);
        body.add("user", me);
        return body;
    }
}
