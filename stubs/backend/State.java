package backend;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/** What the stand-in holds in memory: users, their sessions and balances; each area keeps its own maps here. */
final class State {
    static final class User {
        final String id;
        final String phone;
        final String token = UUID.randomUUID().toString();
        boolean registered;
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

    synchronized User userForPhone(String phone) {
        return usersByPhone.computeIfAbsent(phone, p -> {
            User user = new User(String.valueOf(nextUserId++), p);
            usersByToken.put(user.token, user);
            return user;
        });
    }

    /** The user whose token the request carries in Authorization, or null. */
    synchronized User user(BackendStandIn.Request request) {
        String token = request.headers.get("authorization");
        return token == null ? null : usersByToken.get(token.replaceFirst("^Bearer ", ""));
    }
}
