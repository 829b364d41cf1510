package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Onboarding and session: OTP login, registration with a referral code, the
 * migration check and the analytics id sync. The OTP a session was sent is the one it accepts;
 * registration marks the user registered and credits the code's promotional balance.
 */
public final class OnboardingRoutes {
    private static final SecureRandom RANDOM = new SecureRandom();

    private OnboardingRoutes() {
    }

    static void register(BackendStandIn s) {
        // POST otp/send {phone} -> {Status, Details}: Details is the session id verify must send back.
        s.on("POST", "otp/send", request -> {
            String phone = request.bodyString("phone");
            if (phone == null || !phone.matches("[6-9][0-9]{9}")) {
                return BackendStandIn.Reply.error(400, "400", "Invalid phone number", "Please enter a valid mobile number.");
            }
            String sessionId = UUID.randomUUID().toString();
            String otp = String.format("%06d", RANDOM.nextInt(1_000_000));
            synchronized (s.state) {
                s.state.otpSessions.put(sessionId, new String[]{phone, otp});
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("Status", "Success");
            reply.put("Details", sessionId);
            return reply;
        });

        // POST otp/verify {phone, session_id, otp} -> {Details, Status, REGISTRATION_REQUIRED, user_id, token}
        s.on("POST", "otp/verify", request -> {
            String phone = request.bodyString("phone");
            String sessionId = request.bodyString("session_id");
            String otp = request.bodyString("otp");
            String[] sent;
            synchronized (s.state) {
                sent = sessionId == null ? null : s.state.otpSessions.get(sessionId);
            }
            if (sent == null || !sent[0].equals(phone) || !sent[1].equals(otp)) {
                return BackendStandIn.Reply.error(400, "400", "Wrong OTP", "The OTP you entered is not correct.");
            }
            synchronized (s.state) {
                s.state.otpSessions.remove(sessionId);
            }
            State.User user = s.state.userForPhone(phone);
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("Details", "OTP Matched");
            reply.put("Status", "Success");
            reply.put("REGISTRATION_REQUIRED", !user.registered);
            reply.put("user_id", user.registered ? user.id : null);
            reply.put("token", user.token);
            return reply;
        });

        // POST profile (header user: -1) {phone, referral_code_used} -> {id, token, promotional_balance}
        s.on("POST", "profile", request -> {
            String phone = request.bodyString("phone");
            if (phone == null || phone.isEmpty()) {
                return BackendStandIn.Reply.error(400, "400", "Invalid phone number", "Please enter a valid mobile number.");
            }
            String code = request.bodyString("referral_code_used");
            double bonus = onboarding(s).get("signup_promotional_balance").getAsDouble();
            if (code != null) {
                JsonElement codeBonus = onboarding(s).getAsJsonObject("referral_codes").get(code.trim().toUpperCase());
                if (codeBonus == null) {
                    return BackendStandIn.Reply.error(400, "400", "Invalid referral code",
                            "The referral code " + code + " is not valid.");
                }
                bonus += codeBonus.getAsDouble();
            }
            State.User user = s.state.userForPhone(phone);
            synchronized (s.state) {
                if (!user.registered) {
                    user.registered = true;
                    user.registeredOn = new java.text.SimpleDateFormat("dd-MM-yyyy", java.util.Locale.US).format(new java.util.Date());
                    user.referralCodeUsed = code;
                    user.balances.merge("PROMOTIONAL", bonus, Double::sum);
                }
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("id", user.id);
            reply.put("token", user.token);
            reply.put("promotional_balance", formatAmount(user.balances.getOrDefault("PROMOTIONAL", 0.0)));
            return reply;
        });

        // GET migrated_user_info: the signed-in user's record, for the splash's migration check.
        s.on("GET", "migrated_user_info", request -> {
            State.User user = s.state.user(request);
            if (user == null) {
                return BackendStandIn.Reply.error(401, "401", "Session expired", "Please log in again.");
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("user_id", user.id);
            reply.put("phone", user.phone);
            return reply;
        });

        // POST analytics [{reference_id, type}]: kept per signed-in user (else by the "user" header).
        s.on("POST", "analytics", request -> {
            State.User signedIn = s.state.user(request);
            String userId = signedIn != null ? signedIn.id : request.headers.getOrDefault("user", "");
            Map<String, String> ids = new HashMap<>();
            if (request.body != null && request.body.isJsonArray()) {
                JsonArray items = request.body.getAsJsonArray();
                for (JsonElement item : items) {
                    JsonObject o = item.getAsJsonObject();
                    if (o.has("reference_id")) ids.put(o.get("type").getAsString(), o.get("reference_id").getAsString());
                }
            }
            synchronized (s.state) {
                s.state.analyticsIds.computeIfAbsent(userId, k -> new HashMap<>()).putAll(ids);
            }
            return new JsonObject();
        });
    }

    /** The OTP the stand-in sent to this phone in its latest open session, or null (for tests). */
    public static String lastOtp(BackendStandIn s, String phone) {
        synchronized (s.state) {
            String otp = null;
            for (String[] sent : s.state.otpSessions.values()) {
                if (sent[0].equals(phone)) {
                    otp = sent[1];
                }
            }
            return otp;
        }
    }

    private static JsonObject onboarding(BackendStandIn s) {
        return s.catalogue.getAsJsonObject("onboarding");
    }

    private static String formatAmount(double amount) {
        return amount == Math.rint(amount) ? String.valueOf((long) amount) : String.valueOf(amount);
    }
}
