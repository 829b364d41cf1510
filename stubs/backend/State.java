package backend;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/** What the stand-in holds in memory: users, their sessions and balances; each area keeps its own maps here. */
final class State {
    static final class User {
        final String id;
        final String phone;
        final String token = UUID.randomUUID().toString();
        boolean registered;
        /** The day the user registered (dd-MM-yyyy, the form GET profile's registration_date takes). */
        String registeredOn;
        String referralCodeUsed;
        /** Balances by wallet type, as the app's wallet models name them. */
        final Map<String, Double> balances = new LinkedHashMap<>();

        User(String id, String phone) {
            this.id = id;
            this.phone = phone;
        }
    }

    private int nextUserId = 1001;
    /** Opinion trading: each user's opinion orders, the order books and last prices as trades
     * moved them, each user's poll orders and the day they last spun the wheel. */
    int nextTradeId = 1;
    final Map<String, List<JsonObject>> trades = new HashMap<>();
    final Map<String, JsonObject> orderBooks = new HashMap<>();
    final Map<String, JsonObject> lastPrices = new HashMap<>();
    final Map<String, List<JsonObject>> pollOrders = new HashMap<>();
    final Map<String, String> lastSpin = new HashMap<>();
    final Map<String, User> usersByPhone = new HashMap<>();
    final Map<String, User> usersByToken = new HashMap<>();

    /** Onboarding: the OTP sent in each session (session id -> {phone, otp}). */
    final Map<String, String[]> otpSessions = new HashMap<>();
    /** Onboarding: the tracking ids each user's app sent to POST analytics (user id -> type -> id). */
    final Map<String, Map<String, String>> analyticsIds = new HashMap<>();

    synchronized User userForPhone(String phone) {
        return usersByPhone.computeIfAbsent(phone, p -> {
            User user = new User(String.valueOf(nextUserId++), p);
            usersByToken.put(user.token, user);
            return user;
        });
    }

    /** Tournaments: the ids each user (by id) joined, and when each tournament ends (epoch ms). */
    final Map<String, java.util.Set<String>> tournamentsJoined = new HashMap<>();
    final Map<String, Long> tournamentEndsAt = new HashMap<>();

    /** Missions, by user id: trades counted on each joined mission, milestones paid, history (newest first). */
    final Map<String, Map<String, Integer>> missionTrades = new HashMap<>();
    final Map<String, java.util.Set<String>> missionMilestonesPaid = new HashMap<>();
    final Map<String, java.util.List<com.google.gson.JsonObject>> missionHistory = new HashMap<>();

    /** The user whose token the request carries in Authorization, or null. */
    synchronized User user(BackendStandIn.Request request) {
        String token = request.headers.get("authorization");
        return token == null ? null : usersByToken.get(token.replaceFirst("^Bearer ", ""));
    }

    /** Profile fields a user saved (name, email, dob as yyyy-MM-dd, state), by user id. */
    final Map<String, JsonObject> profiles = new HashMap<>();
    /** Balance history by user id, newest first, as GET ledger pages it. */
    final Map<String, List<JsonObject>> ledgers = new HashMap<>();

    /** A debit paid from the wallets: one entry for each wallet that paid a part, with that part. */
    synchronized void recordDebit(User user, String title, String description, double promotional, double topUp, double winnings) {
        String[] wallets = {"PROMOTIONAL", "TOPUP", "WINNINGS"};
        double[] parts = {promotional, topUp, winnings};
        for (int i = 0; i < wallets.length; i++) {
            if (parts[i] > 1e-9) {
                recordLedger(user, title, description, wallets[i], parts[i], true);
            }
        }
    }

    /**
     * Records a balance change in the user's history: routes that move money (top-up, trade,
     * withdrawal, reward) call this after changing user.balances.
     */
    synchronized void recordLedger(User user, String title, String description, String wallet, double amount, boolean debit) {
        List<JsonObject> entries = ledgers.computeIfAbsent(user.id, id -> new ArrayList<>());
        double closing = 0;
        for (double value : user.balances.values()) {
            closing += value;
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("id", String.valueOf(entries.size() + 1));
        entry.addProperty("title", title);
        entry.addProperty("description", description);
        entry.addProperty("entry_date", new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.US).format(new Date()));
        entry.addProperty("amount", String.format(Locale.US, "%.2f", amount));
        entry.addProperty("is_debit", debit);
        entry.addProperty("source_wallet", wallet);
        entry.addProperty("closing_balance", String.format(Locale.US, "%.2f", closing));
        entries.add(0, entry);
    }

    /** Wallet and payments: a user's top-up orders, payout details, KYC and bank ledger. */
    static final class PayAccount {
        final Map<String, Map<String, Object>> orders = new LinkedHashMap<>();
        final Map<String, Object> bank = new LinkedHashMap<>();
        String upiId;
        final Map<String, Object> kyc = new LinkedHashMap<>();
        final java.util.List<Map<String, Object>> ledger = new java.util.ArrayList<>();
        double toppedUp;
        double withdrawn;
    }

    private int nextPayId = 1;
    final Map<String, PayAccount> payAccounts = new HashMap<>();

    synchronized PayAccount pay(User user) {
        return payAccounts.computeIfAbsent(user.id, id -> new PayAccount());
    }

    synchronized int nextPayId() {
        return nextPayId++;
    }
    /** Home and browsing: the notification ids each user has read, and the fingerprints posted. */
    final Map<String, java.util.Set<String>> readNotificationIds = new HashMap<>();
    final Map<String, String> fingerprintVisitorIds = new HashMap<>();
    /** Whether the requests come from a region the app isn't offered in: a server places its callers, the stand-in can't place localhost, so a test says so. */
    boolean regionUnsupported;
    final Map<String, com.google.gson.JsonElement> shieldDeviceModels = new HashMap<>();
    /** Fantasy (tube11): each user's teams (by user id, oldest first) and each contest's entries {user_id, team_id}. */
    int nextTeamId = 1;
    final Map<String, List<JsonObject>> teams = new HashMap<>();
    final Map<String, List<JsonObject>> contestEntries = new HashMap<>();
}
