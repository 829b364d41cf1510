package backend;

import java.util.HashMap;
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

    /** Home and browsing: the notification ids each user has read, and the fingerprints posted. */
    final Map<String, java.util.Set<String>> readNotificationIds = new HashMap<>();
    final Map<String, String> fingerprintVisitorIds = new HashMap<>();
    final Map<String, com.google.gson.JsonElement> shieldDeviceModels = new HashMap<>();
}
