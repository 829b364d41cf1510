/*
 * Registers the profile, wallets, ledger and referral routes on the BackendStandIn, and wraps each
 * one in withUser, which finds the caller through State.user and answers 401 when no user matches.
 * GET profile combines the fields saved in State.profiles with the wallet balances from
 * user.balances and the KYC map of the user's PayAccount. PUT profile checks the name and email,
 * turns a dd/MM/yyyy date of birth into yyyy-MM-dd, and writes the result into that same profiles
 * map. GET wallets lists the three WALLET_TYPES first, using zero for any the user lacks, then any
 * other balance types the user holds. GET ledger copies the user's history and returns it in pages
 * of LEDGER_PAGE_SIZE entries, and all amounts go out as two-decimal strings. The referral check
 * always returns the catalogue's referral_bonus and does not read the request.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Profile and referrals: the profile (read and update), the wallets, the balance history (ledger,
 * paged) and the referral bonus. Paths as profile/ProfileApiService and the payments
 * services call them.
 */
final class ProfileRoutes {
    /** Ledger entries a page holds; the app follows "next" until it is null. */
    static final int LEDGER_PAGE_SIZE = 10;
    static final String[] WALLET_TYPES = {"TOPUP", "WINNINGS", "PROMOTIONAL"};

    private ProfileRoutes() {
    }

    static void register(BackendStandIn s) {
        s.on("GET", "profile", r -> withUser(s, r, user -> profile(s.state, user)));
        s.on("PUT", "profile", r -> withUser(s, r, user -> updateProfile(s.state, user, r)));
        s.on("GET", "wallets", r -> withUser(s, r, user -> wallets(s.state, user)));
        s.on("GET", "ledger", r -> withUser(s, r, user -> ledger(s.state, user, r)));
        s.on("GET", "profile/validate_referral", r -> withUser(s, r, user -> {
            JsonObject body = new JsonObject();
            body.add("expected_referral_bonus", s.catalogue.getAsJsonObject("profile").get("referral_bonus"));
            return body;
        }));
    }

    interface UserHandler {
        Object handle(State.User user) throws java.io.IOException;
    }

    /** Answers 401 when the request carries no known session. */
    static Object withUser(BackendStandIn s, BackendStandIn.Request r, UserHandler handler) throws java.io.IOException {
        State.User user = s.state.user(r);
        if (user == null) {
            return BackendStandIn.Reply.error(401, "401", "Session expired", "Please log in again.");
        }
        return handler.handle(user);
    }

    /** The code a user shares to refer friends. */
    static String referralCodeOf(State.User user) {
        return "REF" + user.id;
    }

    static JsonObject profile(State state, State.User user) {
        JsonObject saved;
        synchronized (state) {
            saved = state.profiles.computeIfAbsent(user.id, id -> new JsonObject());
        }
        JsonObject body = new JsonObject();
        body.add("access_token", JsonNull.INSTANCE);
        body.addProperty("phone", user.phone);
        for (String key : new String[]{"name", "email", "dob", "state"}) {
            body.add(key, saved.has(key) ? saved.get(key) : JsonNull.INSTANCE);
        }
        body.addProperty("referral_code", referralCodeOf(user));
        body.addProperty("registration_date", user.registeredOn);
        body.add("category_preference", new JsonArray());
        body.add("user_classifications", new JsonArray());
        body.addProperty("user_category", user.registered ? "NEW_USER" : "ONBOARDING");
        body.addProperty("withdraw_count", 0);
        body.addProperty("is_transaction_in_progress", false);
        // Every user is on the daily trading streak (the spin wheel's, TradeRoutes).
        body.addProperty("is_streak_attached", true);
        synchronized (state) {
            body.addProperty("balance", amount(total(user)));
            body.addProperty("topup", amount(balance(user, "TOPUP")));
            body.addProperty("winnings", amount(balance(user, "WINNINGS")));
            body.addProperty("promotional", amount(balance(user, "PROMOTIONAL")));
            // The KYC status the pay routes hold (a withdrawal asks for KYC first)
            State.PayAccount account = state.pay(user);
            JsonObject kyc = new JsonObject();
            kyc.addProperty("is_kyc_verified", "VERIFIED".equals(account.kyc.get("status")));
            kyc.addProperty("pan", (String) account.kyc.get("pan"));
            kyc.addProperty("full_name", (String) account.kyc.get("name"));
            kyc.addProperty("kyc_dob", (String) account.kyc.get("kyc_dob"));
            body.add("kyc_details", kyc);
        }
        return body;
    }

    /** Stores what was sent; the date of birth comes as dd/MM/yyyy and is kept as yyyy-MM-dd. */
    static Object updateProfile(State state, State.User user, BackendStandIn.Request r) {
        String name = r.bodyString("name");
        String email = r.bodyString("email");
        String dob = r.bodyString("dob");
        String place = r.bodyString("state");
        if (name == null || name.trim().isEmpty() || email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return BackendStandIn.Reply.error(400, "400", "Invalid details", "Please enter a valid name and email.");
        }
        String isoDob;
        try {
            SimpleDateFormat in = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
            in.setLenient(false);
            isoDob = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(in.parse(dob == null ? "" : dob));
        } catch (ParseException e) {
            return BackendStandIn.Reply.error(400, "400", "Invalid date of birth", "Please enter your date of birth as DD/MM/YYYY.");
        }
        JsonObject saved;
        synchronized (state) {
            saved = state.profiles.computeIfAbsent(user.id, id -> new JsonObject());
            saved.addProperty("name", name.trim());
            saved.addProperty("email", email.trim());
            saved.addProperty("dob", isoDob);
            if (place != null) {
                saved.addProperty("state", place.trim());
            }
        }
        JsonObject body = new JsonObject();
        body.add("category_preference", new JsonArray());
        body.add("dob", saved.get("dob"));
        body.add("email", saved.get("email"));
        body.add("name", saved.get("name"));
        body.add("state", saved.has("state") ? saved.get("state") : JsonNull.INSTANCE);
        body.addProperty("phone", user.phone);
        body.addProperty("status", "success");
        return body;
    }

    static JsonObject wallets(State state, State.User user) {
        JsonObject body = new JsonObject();
        JsonArray list = new JsonArray();
        synchronized (state) {
            Map<String, Double> all = new LinkedHashMap<>();
            for (String type : WALLET_TYPES) {
                all.put(type, balance(user, type));
            }
            all.putAll(user.balances);
            for (Map.Entry<String, Double> e : all.entrySet()) {
                JsonObject wallet = new JsonObject();
                wallet.addProperty("type", e.getKey());
                wallet.addProperty("balance", amount(e.getValue()));
                list.add(wallet);
            }
            body.addProperty("total_balance", amount(total(user)));
        }
        body.addProperty("is_transaction_in_progress", false);
        body.add("wallets", list);
        body.addProperty("current_financial_year", "2024-25");
        body.addProperty("is_tds_enabled", false);
        return body;
    }

    /** One page of the user's balance history, newest first; "next" is the relative URL of the next page. */
    static JsonObject ledger(State state, State.User user, BackendStandIn.Request r) {
        int page;
        try {
            page = Math.max(1, Integer.parseInt(r.query.getOrDefault("page", "1")));
        } catch (NumberFormatException e) {
            page = 1;
        }
        List<JsonObject> entries;
        synchronized (state) {
            entries = new ArrayList<>(state.ledgers.getOrDefault(user.id, new ArrayList<>()));
        }
        int from = Math.min((page - 1) * LEDGER_PAGE_SIZE, entries.size());
        int to = Math.min(from + LEDGER_PAGE_SIZE, entries.size());
        JsonArray results = new JsonArray();
        for (JsonElement entry : entries.subList(from, to)) {
            results.add(entry);
        }
        JsonObject body = new JsonObject();
        body.addProperty("count", entries.size());
        body.add("results", results);
        body.add("next", to < entries.size() ? new com.google.gson.JsonPrimitive("ledger?page=" + (page + 1)) : JsonNull.INSTANCE);
        body.add("previous", page > 1 ? new com.google.gson.JsonPrimitive("ledger?page=" + (page - 1)) : JsonNull.INSTANCE);
        return body;
    }

    static double balance(State.User user, String type) {
        Double value = user.balances.get(type);
        return value == null ? 0.0 : value;
    }

    static double total(State.User user) {
        double sum = 0;
        for (double value : user.balances.values()) {
            sum += value;
        }
        return sum;
    }

    static String amount(double value) {
        return String.format(Locale.US, "%.2f", value);
    }
}
