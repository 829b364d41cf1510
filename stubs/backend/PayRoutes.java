package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Wallet and payments: balances, top-up orders (the gateway answers the app directly), coupons,
 * the payout beneficiary (bank account, UPI id), KYC, withdrawals, the limits table and the bank
 * ledger. Balances live in State.User.balances under the app's wallet types.
 */
final class PayRoutes {
    static final String TOPUP = "TOPUP";
    static final String WINNINGS = "WINNINGS";
    static final String PROMOTIONAL = "PROMOTIONAL";
    static final String TOURNAMENT_WINNINGS = "TOURNAMENT_WINNINGS";
    private static final String[] WALLETS = {TOPUP, WINNINGS, PROMOTIONAL, TOURNAMENT_WINNINGS};
    private static final Pattern UPI = Pattern.compile("^[a-zA-Z0-9._\\-]{2,48}@[a-zA-Z_.]{3,48}$");
    /** An IFSC as banks issue it: four letters of the bank, a zero, six characters of the branch. */
    private static final Pattern IFSC = Pattern.compile("^[A-Z]{4}0[A-Z0-9]{6}$");
    private static final Pattern PAN = Pattern.compile("^[A-Z]{5}[0-9]{4}[A-Z]$");
    private static final int LEDGER_PAGE = 10;

    private PayRoutes() {
    }

    static void register(BackendStandIn s) {
        s.on("POST", "topup", r -> withUser(s, r, u -> createTopup(s, r, u)));
        s.on("PUT", "topup/success", r -> withUser(s, r, u -> topupSuccess(s, r, u)));
        s.on("POST", "topup/cancel", r -> withUser(s, r, u -> topupCancel(s, r, u)));
        s.on("GET", "coupons", r -> withUser(s, r, u -> pay(s).get("coupons")));
        s.on("POST", "coupons/validate", r -> withUser(s, r, u -> validateCoupon(s, r)));
        s.on("GET", "beneficiary", r -> withUser(s, r, u -> beneficiary(s, u)));
        s.on("POST", "beneficiary", r -> withUser(s, r, u -> addBeneficiary(s, r, u)));
        s.on("PATCH", "beneficiary", r -> withUser(s, r, u -> setUpi(s, r, u)));
        s.on("DELETE", "bank/remove", r -> withUser(s, r, u -> removeBank(s, u)));
        s.on("GET", "tds-summary", r -> withUser(s, r, u -> tdsSummary(s, u)));
        s.on("GET", "topup_withdrawal_relation", r -> withUser(s, r, u -> relation(s, u)));
        s.on("GET", "ifsc", r -> withUser(s, r, u -> ifsc(s, r)));
        s.on("GET", "ledger/bank", r -> withUser(s, r, u -> ledger(s, r, u)));
        s.on("POST", "withdrawal-breakup", r -> withUser(s, r, u -> breakup(r)));
        s.on("POST", "withdraw", r -> withUser(s, r, u -> r.body != null && r.body.getAsJsonObject().has("requested_coins")
                ? withdrawCoins(s, r, u) : withdraw(s, r, u, WINNINGS)));
        s.on("POST", "withdraw/tournament_winnings", r -> withUser(s, r, u -> withdraw(s, r, u, TOURNAMENT_WINNINGS)));
        s.on("GET", "withdraw", r -> withUser(s, r, u -> withdrawDetails(s, u)));
        s.on("GET", "kyc", r -> withUser(s, r, u -> kyc(s, u)));
        s.on("POST", "kyc", r -> withUser(s, r, u -> submitKyc(s, r, u)));
    }

    private interface UserHandler {
        Object handle(State.User user);
    }

    private static Object withUser(BackendStandIn s, BackendStandIn.Request r, UserHandler handler) {
        State.User user = s.state.user(r);
        if (user == null) {
            return error(401, "BetterApp-401", "Session expired", "Please log in again.");
        }
        synchronized (s.state) {
            return handler.handle(user);
        }
    }

    /** The error body the app reads (BetterAppErrorResponse and BetterError keys). */
    static BackendStandIn.Reply error(int status, String code, String title, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("error_code", code);
        error.addProperty("error_title", title);
        error.addProperty("error_message", message);
        return new BackendStandIn.Reply(status, error);
    }

    private static JsonObject pay(BackendStandIn s) {
        return s.catalogue.getAsJsonObject("pay");
    }

    static double balance(State.User user, String type) {
        return user.balances.getOrDefault(type, 0.0);
    }

    private static void credit(State.User user, String type, double amount) {
        user.balances.put(type, balance(user, type) + amount);
    }

    private static String money(double value) {
        return String.format(java.util.Locale.US, "%.2f", value);
    }

    private static Object createTopup(BackendStandIn s, BackendStandIn.Request r, State.User user) {
        JsonElement amountField = r.body == null ? null : r.body.getAsJsonObject().get("amount");
        int amount = amountField == null ? 0 : amountField.getAsInt();
        if (amount <= 0) {
            return error(400, "BetterApp-400", "Invalid amount", "Please enter an amount.");
        }
        String couponId = r.bodyString("coupon_id");
        if (couponId != null && findCoupon(s, "id", couponId) == null) {
            return error(400, "BetterApp-400", "Invalid coupon", "This coupon can no longer be applied.");
        }
        int n = s.state.nextPayId();
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("amount", amount);
        order.put("coupon_id", couponId);
        order.put("status", "ACTIVE");
        String orderId = "order_" + n;
        s.state.pay(user).orders.put(orderId, order);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("orderAmount", amount);
        out.put("orderId", orderId);
        out.put("cftoken", "token_" + n);
        out.put("payment_session_id", "session_" + n);
        return out;
    }

    private static Object topupSuccess(BackendStandIn s, BackendStandIn.Request r, State.User user) {
        State.PayAccount account = s.state.pay(user);
        String orderId = r.bodyString("order_id");
        Map<String, Object> order = orderId == null ? null : account.orders.get(orderId);
        if (order == null) {
            return error(404, "BetterApp-404", "Order not found", "We could not find this top-up.");
        }
        if (!"ACTIVE".equals(order.get("status"))) {
            return error(400, "BetterApp-400", "Top-up closed", "This top-up is already " + order.get("status") + ".");
        }
        order.put("status", "PAID");
        int amount = (Integer) order.get("amount");
        credit(user, TOPUP, amount);
        s.state.recordLedger(user, "Money added", "Top-up", TOPUP, amount, false);
        account.toppedUp += amount;
        JsonObject coupon = order.get("coupon_id") == null ? null : findCoupon(s, "id", (String) order.get("coupon_id"));
        if (coupon != null) {
            double cashback = Math.min(amount * coupon.get("deduction_percentage").getAsDouble() / 100,
                    coupon.get("max_applicable_amt").getAsDouble());
            credit(user, coupon.get("destination_wallet").getAsString(), cashback);
            s.state.recordLedger(user, "Cashback", coupon.get("title").getAsString(), coupon.get("destination_wallet").getAsString(), cashback, false);
        }
        account.ledger.add(0, entry(s, orderId, "Money added", amount, false, "success"));
        return new JsonObject();
    }

    private static Object topupCancel(BackendStandIn s, BackendStandIn.Request r, State.User user) {
        State.PayAccount account = s.state.pay(user);
        String orderId = r.bodyString("order_id");
        Map<String, Object> order = orderId == null ? null : account.orders.get(orderId);
        if (order == null) {
            return error(404, "BetterApp-404", "Order not found", "We could not find this top-up.");
        }
        if ("ACTIVE".equals(order.get("status"))) {
            order.put("status", "CANCELLED");
            account.ledger.add(0, entry(s, orderId, "Money added", (Integer) order.get("amount"), false, "cancel"));
        }
        return new JsonObject();
    }

    private static Map<String, Object> entry(BackendStandIn s, String transactionId, String title, double amount,
                                             boolean debit, String status) {
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("id", String.valueOf(s.state.nextPayId()));
        entry.put("entry_date", LocalDate.now().toString());
        entry.put("status", status);
        entry.put("transaction_id", transactionId);
        entry.put("amount", money(amount));
        entry.put("is_debit", debit);
        entry.put("title", title);
        return entry;
    }

    private static JsonObject findCoupon(BackendStandIn s, String key, String value) {
        for (JsonElement element : pay(s).getAsJsonArray("coupons")) {
            JsonObject coupon = element.getAsJsonObject();
            if (value.equals(coupon.get(key).getAsString()) && "ACTIVE".equals(coupon.get("status").getAsString())) {
                return coupon;
            }
        }
        return null;
    }

    private static Object validateCoupon(BackendStandIn s, BackendStandIn.Request r) {
        String code = r.query.get("coupon_code");
        JsonObject coupon = code == null ? null : findCoupon(s, "code", code);
        if (coupon == null) {
            return error(400, "BetterApp-400", "Invalid coupon", "This coupon code is not valid.");
        }
        return coupon;
    }

    private static Map<String, Object> beneficiary(BackendStandIn s, State.User user) {
        State.PayAccount account = s.state.pay(user);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", "ben_" + user.id);
        out.put("name", account.bank.get("name"));
        out.put("beneficiary_id", account.bank.isEmpty() ? null : "ben_" + user.id);
        out.put("bank_account", account.bank.get("bank_account"));
        out.put("ifsc", account.bank.get("ifsc"));
        out.put("upi_id", account.upiId);
        out.put("is_bank_account_added", !account.bank.isEmpty());
        out.put("bank_name", account.bank.get("bank_name"));
        out.put("status", account.bank.getOrDefault("status", "UNVERIFIED"));
        return out;
    }

    private static Object addBeneficiary(BackendStandIn s, BackendStandIn.Request r, State.User user) {
        String account = r.bodyString("bank_account");
        String ifsc = r.bodyString("ifsc");
        String name = r.bodyString("name");
        if (account == null || !account.matches("[0-9]+") || ifsc == null || !IFSC.matcher(ifsc).matches()
                || name == null || name.isBlank()) {
            return error(400, "BetterApp-400", "Invalid bank details", "Please check the account number, IFSC and name.");
        }
        State.PayAccount pay = s.state.pay(user);
        pay.bank.clear();
        pay.bank.put("bank_account", account);
        pay.bank.put("ifsc", ifsc);
        pay.bank.put("name", name);
        pay.bank.put("bank_name", r.bodyString("bank_name"));
        pay.bank.put("status", "UNVERIFIED");
        return beneficiary(s, user);
    }

    private static Object setUpi(BackendStandIn s, BackendStandIn.Request r, State.User user) {
        String upiId = r.bodyString("upi_id");
        if (upiId == null || !UPI.matcher(upiId).matches()) {
            return error(400, "BetterApp-400", "Invalid UPI ID", "Please enter a valid UPI ID.");
        }
        s.state.pay(user).upiId = upiId;
        return beneficiary(s, user);
    }

    private static Object removeBank(BackendStandIn s, State.User user) {
        s.state.pay(user).bank.clear();
        return new JsonObject();
    }

    private static Object tdsSummary(BackendStandIn s, State.User user) {
        State.PayAccount account = s.state.pay(user);
        Map<String, Object> summary = new LinkedHashMap<>();
        summary.put("total_deposits", money(account.toppedUp));
        summary.put("total_withdrawals", money(account.withdrawn));
        summary.put("net_winnings", money(Math.max(0, account.withdrawn - account.toppedUp)));
        summary.put("tds_deducted", money(0));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("2026-27", summary);
        return out;
    }

    private static Object relation(BackendStandIn s, State.User user) {
        State.PayAccount account = s.state.pay(user);
        JsonObject table = pay(s).getAsJsonObject("relation").deepCopy();
        // The row the user is in: the last one whose top-up threshold they have reached.
        JsonArray thresholds = table.remove("topup_thresholds").getAsJsonArray();
        int selected = 0;
        for (int i = 0; i < thresholds.size(); i++) {
            if (account.toppedUp >= thresholds.get(i).getAsDouble()) {
                selected = i + 1;
            }
        }
        table.addProperty("selected_index", selected);
        JsonObject stats = new JsonObject();
        stats.addProperty("topup", money(account.toppedUp));
        stats.addProperty("withdrawal", money(account.withdrawn));
        stats.addProperty("spots_in_tube11", "0");
        table.add("user_stats", stats);
        return table;
    }

    private static Object ifsc(BackendStandIn s, BackendStandIn.Request r) {
        String code = r.query.get("code");
        JsonObject banks = pay(s).getAsJsonObject("ifsc");
        if (code == null || !IFSC.matcher(code).matches() || !banks.has(code.substring(0, 4))) {
            return error(404, "BetterApp-404", "Invalid IFSC", "We could not find a branch for this IFSC.");
        }
        JsonObject bank = banks.getAsJsonObject(code.substring(0, 4)).deepCopy();
        bank.addProperty("branch", bank.get("branch").getAsString() + " " + code.substring(7));
        return bank;
    }

    private static Object ledger(BackendStandIn s, BackendStandIn.Request r, State.User user) {
        List<Map<String, Object>> entries = s.state.pay(user).ledger;
        if (entries.isEmpty()) {
            return error(404, "BetterApp-404", "No transactions", "You have no bank transactions yet.");
        }
        int page = Integer.parseInt(r.query.getOrDefault("page", "1"));
        int from = Math.min((page - 1) * LEDGER_PAGE, entries.size());
        int to = Math.min(from + LEDGER_PAGE, entries.size());
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("results", new ArrayList<>(entries.subList(from, to)));
        out.put("next", to < entries.size() ? "/ledger/bank?page=" + (page + 1) : null);
        return out;
    }

    /** The charges of a transfer mode: UPI is free, a bank transfer costs a fixed fee. */
    private static double charges(String transferMode) {
        return "bank_transfer".equals(transferMode) ? 5 : 0;
    }

    private static Object breakup(BackendStandIn.Request r) {
        JsonElement amountField = r.body == null ? null : r.body.getAsJsonObject().get("requested_amount");
        int amount = amountField == null ? 0 : amountField.getAsInt();
        String mode = r.bodyString("transfer_mode");
        if (amount <= 0) {
            return error(400, "BetterApp-400", "Invalid Amount", "Please enter an amount.");
        }
        double fee = charges(mode);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("Withdrawal amount", money(amount));
        out.put("TDS", money(0));
        out.put("Transfer charges", money(fee));
        out.put("Amount credited", money(amount - fee));
        return out;
    }

    private static Object withdraw(BackendStandIn s, BackendStandIn.Request r, State.User user, String wallet) {
        State.PayAccount account = s.state.pay(user);
        JsonElement amountField = r.body == null ? null : r.body.getAsJsonObject().get("requested_amount");
        int amount = amountField == null ? 0 : amountField.getAsInt();
        String mode = r.bodyString("transfer_mode");
        if (!"VERIFIED".equals(account.kyc.get("status"))) {
            return error(400, "BetterApp-400", "KYC pending", "Please complete your KYC before withdrawing.");
        }
        if ("upi".equals(mode) ? account.upiId == null : account.bank.isEmpty()) {
            return error(400, "BetterApp-400", "No payout details", "Please add your bank account or UPI ID.");
        }
        int minimum = "upi".equals(mode) ? 11 : 6;
        if (amount < minimum) {
            return error(400, "BetterApp-400", "Invalid Amount", "The minimum withdrawal is " + minimum + ".");
        }
        if (amount > balance(user, wallet)) {
            return error(400, "BetterApp-604", "Insufficient balance", "You can withdraw up to " + money(balance(user, wallet)) + ".");
        }
        credit(user, wallet, -amount);
        s.state.recordLedger(user, "Withdrawal", "upi".equals(mode) ? "UPI" : "Bank transfer", wallet, amount, true);
        account.withdrawn += amount;
        account.ledger.add(0, entry(s, "wd_" + s.state.nextPayId(), "Withdrawal", amount - charges(mode), true, "inprogress"));
        return new JsonObject();
    }

    /** The coin withdrawal: coins are tenths of a rupee of the winnings. */
    private static Object withdrawDetails(BackendStandIn s, State.User user) {
        int coins = (int) (balance(user, WINNINGS) * 10);
        JsonObject out = pay(s).getAsJsonObject("coin_withdrawal").deepCopy();
        for (JsonElement button : out.getAsJsonArray("buttons")) {
            JsonObject b = button.getAsJsonObject();
            b.addProperty("is_enabled", Integer.parseInt(b.get("text").getAsString()) <= coins);
        }
        JsonObject details = new JsonObject();
        details.addProperty("withdrawable_balance", coins);
        details.addProperty("withdrawal_level", 1);
        out.add("user_details", details);
        return out;
    }

    private static Object withdrawCoins(BackendStandIn s, BackendStandIn.Request r, State.User user) {
        int coins = r.body.getAsJsonObject().get("requested_coins").getAsInt();
        double rupees = coins / 10.0;
        if (coins <= 0 || rupees > balance(user, WINNINGS)) {
            return error(400, "BetterApp-604", "Insufficient balance", "You do not have enough coins.");
        }
        credit(user, WINNINGS, -rupees);
        s.state.recordLedger(user, "Withdrawal", coins + " coins", WINNINGS, rupees, true);
        s.state.pay(user).withdrawn += rupees;
        s.state.pay(user).ledger.add(0, entry(s, "wd_" + s.state.nextPayId(), "Withdrawal", rupees, true, "inprogress"));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("success", true);
        out.put("message", "Your withdrawal of " + money(rupees) + " is on its way.");
        out.put("withdrawable_balance", (int) (balance(user, WINNINGS) * 10));
        return out;
    }

    private static Object kyc(BackendStandIn s, State.User user) {
        State.PayAccount account = s.state.pay(user);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", "kyc_" + user.id);
        out.put("status", account.kyc.getOrDefault("status", "UNVERIFIED"));
        out.put("pan", account.kyc.get("pan"));
        out.put("name", account.kyc.get("name"));
        out.put("kyc_dob", account.kyc.get("kyc_dob"));
        return out;
    }

    private static Object submitKyc(BackendStandIn s, BackendStandIn.Request r, State.User user) {
        String pan = r.bodyString("pan");
        String dob = r.bodyString("kyc_dob");
        if (pan == null || !PAN.matcher(pan).matches()) {
            return error(400, "BetterApp-400", "Invalid PAN", "Please enter a valid PAN.");
        }
        int age;
        try {
            age = Period.between(LocalDate.parse(dob), LocalDate.now()).getYears();
        } catch (DateTimeParseException | NullPointerException e) {
            return error(400, "BetterApp-400", "Invalid date of birth", "Please pick your date of birth.");
        }
        if (age < 18 || age > 100) {
            return error(400, "BetterApp-400", "Invalid date of birth", "You must be 18 or older.");
        }
        State.PayAccount account = s.state.pay(user);
        account.kyc.put("pan", pan);
        account.kyc.put("kyc_dob", dob);
        account.kyc.put("name", account.bank.getOrDefault("name", ""));
        account.kyc.put("status", "VERIFIED");
        JsonObject out = new JsonObject();
        out.addProperty("id", "kyc_" + user.id);
        return out;
    }
}
