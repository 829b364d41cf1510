package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Opinion trading and polls: events and their live price stream, placing, listing, cancelling and
 * selling opinions, polls and poll orders, live events, the spin wheel and the winning card.
 * Events and polls come from the catalogue's "trade" section; what a user placed is kept in
 * State.trades and the balances it moves are the user's.
 */
final class TradeRoutes {
    /** The price positions of an order book, as its JSON keys. */
    static final String[] PRICES = {"0.3", "0.5", "1.0", "2.0", "3.0", "4.0", "5.0", "6.0", "7.0", "8.0", "9.0", "9.5", "9.7"};
    /** The wallets, as the low-balance answer lists them. */
    static final String[] WALLETS = {"TOPUP", "WINNINGS", "PROMOTIONAL"};

    private TradeRoutes() {
    }

    static void register(BackendStandIn s) {
        JsonObject trade = s.catalogue.getAsJsonObject("trade");
        State state = s.state;

        s.on("GET", "event/(\\d+)", r -> {
            JsonObject event = event(trade, r.match.group(1));
            return event == null ? error(404, "404", "Not Found", "No such event") : eventDetails(state, event);
        });

        // The live price stream: one "data:" line with the event's prices and order book, then a
        // new one each time they change, until the client goes away.
        s.on("GET", "event/ltp/(\\d+)", r -> {
            JsonObject event = event(trade, r.match.group(1));
            if (event == null) {
                return error(404, "404", "Not Found", "No such event");
            }
            return new BackendStandIn.Stream(out -> {
                String last = null;
                for (int tick = 0; tick < 600 && !s.stopped; tick++) {
                    String line = ltp(state, event).toString();
                    if (!line.equals(last)) {
                        writeLine(out, "data:" + line);
                        last = line;
                    }
                    sleep(100);
                }
            });
        });

        s.on("POST", "opinion", r -> {
            State.User user = state.user(r);
            if (user == null) {
                return unauthorized();
            }
            JsonObject event = event(trade, r.bodyString("event_id"));
            if (event == null) {
                return error(400, "BetterApp-400", "Invalid event", "No such event");
            }
            String choice = r.bodyString("choice");
            double price = Double.parseDouble(r.bodyString("value"));
            int quantity = Integer.parseInt(r.bodyString("quantity"));
            if (!"yes".equals(choice) && !"no".equals(choice) || quantity < 1 || quantity > 300) {
                return error(400, "BetterApp-400", "Invalid opinion", "Choose yes or no and a quantity from 1 to 300");
            }
            double amount = quantity * price;
            if (!debit(s, user, amount, "Opinion placed", event.get("title").getAsString())) {
                return lowBalance(user);
            }
            JsonArray ids = new JsonArray();
            synchronized (state) {
                // The counterpart's quantity at the complementary price is matched first; what
                // the book cannot match waits unmatched.
                String key = priceKey(10 - price);
                JsonObject counterBook = book(state, event).getAsJsonObject("yes".equals(choice) ? "no" : "yes");
                int available = counterBook.has(key) ? counterBook.get(key).getAsInt() : 0;
                int matched = Math.min(available, quantity);
                if (key != null && matched > 0) {
                    counterBook.addProperty(key, available - matched);
                    ids.add(order(state, user, event, choice, price, matched, "MATCHED").get("id"));
                }
                if (quantity > matched) {
                    ids.add(order(state, user, event, choice, price, quantity - matched, "UNMATCHED").get("id"));
                }
                // The last traded price of the chosen side follows a matched order.
                if (matched > 0) {
                    prices(state, event).addProperty("yes".equals(choice) ? "yes" : "no", plain(price));
                    prices(state, event).addProperty("yes".equals(choice) ? "no" : "yes", plain(10 - price));
                }
            }
            MissionsRoutes.tradePlaced(s, user);
            JsonObject reply = new JsonObject();
            reply.add("created_opinion_ids", ids);
            reply.addProperty("count", ids.size());
            return reply;
        });

        s.on("GET", "opinion/matched", r -> {
            State.User user = state.user(r);
            JsonObject order = user == null ? null : orderById(state, user, r.query.get("opinion_id"));
            JsonObject reply = new JsonObject();
            boolean found = order != null && "MATCHED".equals(order.get("status").getAsString());
            reply.addProperty("match_found", found);
            if (found) {
                reply.addProperty("matched_username", "trader_" + (order.get("id").getAsInt() % 97));
            }
            return reply;
        });

        // With event_id: the user's orders in that event by section; without: the user's events
        // and polls, open or closed (is_expired), ten a page.
        s.on("GET", "opinion", r -> {
            State.User user = state.user(r);
            if (user == null) {
                return unauthorized();
            }
            if (r.query.containsKey("event_id")) {
                JsonObject details = opinionDetails(trade, state, user, r.query.get("event_id"));
                return details == null ? error(404, "404", "Not Found", "No such event") : details;
            }
            return opinionList(trade, state, user, "true".equals(r.query.get("is_expired")), page(r));
        });

        s.on("POST", "opinion/cancel", r -> cancel(trade, state, r, r.bodyString("value")));
        s.on("POST", "cancel_unmatched_opinions", r -> cancel(trade, state, r, r.bodyString("value")));

        s.on("GET", "sell_order/metadata", r -> {
            JsonObject event = event(trade, r.query.get("event_id"));
            if (event == null) {
                return error(400, "BetterApp-400", "Invalid event", "No such event");
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("last_trade_yes", prices(state, event).get("yes").getAsString());
            reply.addProperty("last_trade_no", prices(state, event).get("no").getAsString());
            reply.add("metadata", book(state, event).deepCopy());
            return reply;
        });

        // Sells the matched orders of a choice at a price: what the book buys at the sell price
        // is sold at once and paid out, the rest waits as a sell order.
        s.on("POST", "sell_order", r -> {
            State.User user = state.user(r);
            if (user == null) {
                return unauthorized();
            }
            JsonObject event = event(trade, r.bodyString("event_id"));
            String choice = r.bodyString("choice");
            String value = r.bodyString("value");
            double sellPrice = Double.parseDouble(r.bodyString("sell_price"));
            JsonObject first = null;
            int quantity = 0;
            synchronized (state) {
                for (JsonObject order : state.trades.getOrDefault(user.id, new ArrayList<>())) {
                    if (event != null && order.get("event_id").getAsString().equals(event.get("id").getAsString())
                            && order.get("choice").getAsString().equals(choice)
                            && same(order.get("value").getAsDouble(), Double.parseDouble(value))
                            && "MATCHED".equals(order.get("status").getAsString())) {
                        order.addProperty("status", "SELL");
                        order.addProperty("sell_price", plain(sellPrice));
                        order.addProperty("sold_quantity", 0);
                        quantity += order.get("quantity").getAsInt();
                        if (first == null) {
                            first = order;
                        }
                        JsonObject ownBook = book(state, event).getAsJsonObject(choice);
                        String key = priceKey(sellPrice);
                        int buyers = key != null && ownBook.has(key) ? ownBook.get(key).getAsInt() : 0;
                        int sold = Math.min(buyers, order.get("quantity").getAsInt());
                        if (sold > 0) {
                            ownBook.addProperty(key, buyers - sold);
                            order.addProperty("sold_quantity", sold);
                            order.addProperty("sold_on", LocalDate.now().toString());
                            credit(user, "WINNINGS", sold * sellPrice);
                            state.recordLedger(user, "Opinion sold", event.get("title").getAsString(), "WINNINGS", sold * sellPrice, false);
                        }
                    }
                }
            }
            if (first == null) {
                return error(400, "BetterApp-400", "Nothing to sell", "You have no matched opinions at this price");
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("sell_order_first_opinion_id", first.get("id").getAsString());
            reply.addProperty("sell_order_opinion_quantity", quantity);
            reply.addProperty("sell_order_logs_quantity", quantity);
            reply.addProperty("complimentary_opinions_quantity", 0);
            return reply;
        });

        s.on("GET", "sell_order/status", r -> {
            State.User user = state.user(r);
            JsonObject order = user == null ? null : orderById(state, user, r.query.get("opinion_id"));
            JsonObject reply = new JsonObject();
            reply.addProperty("opinion_sold", order != null && order.has("sold_quantity")
                    && order.get("sold_quantity").getAsInt() > 0);
            return reply;
        });

        s.on("GET", "polls/(\\d+)", r -> {
            JsonObject poll = poll(trade, r.match.group(1));
            return poll == null ? error(404, "404", "Not Found", "No such poll") : poll;
        });

        s.on("GET", "polls/metadata/(\\d+)", r -> {
            JsonObject poll = poll(trade, r.match.group(1));
            if (poll == null) {
                return error(404, "404", "Not Found", "No such poll");
            }
            JsonObject reply = new JsonObject();
            for (String key : new String[]{"options", "expiry_date", "base_price", "entry_date", "use_time_linked_brier_score",
                    "related_sub_categories", "order_placement_config", "image_url"}) {
                reply.add(key, poll.get(key));
            }
            reply.add("poll_title", poll.get("title"));
            reply.addProperty("prize_pool", poll.get("prize_pool").getAsString());
            reply.addProperty("traders", poll.get("no_of_traders").getAsInt());
            return reply;
        });

        // A poll order costs its stake, the poll's base price a unit (the "Invest" of the order
        // sheet); the platform fee of the config is charged on the winnings, not here.
        s.on("POST", "polls/orders", r -> {
            State.User user = state.user(r);
            if (user == null) {
                return unauthorized();
            }
            JsonObject poll = poll(trade, r.bodyString("poll_id"));
            if (poll == null) {
                return error(400, "BetterApp-400", "Invalid poll", "No such poll");
            }
            int quantity = Integer.parseInt(r.bodyString("quantity"));
            double amount = quantity * poll.get("base_price").getAsDouble();
            if (!debit(s, user, amount, "Poll order", poll.get("title").getAsString())) {
                return lowBalance(user);
            }
            JsonObject order = new JsonObject();
            synchronized (state) {
                order.addProperty("id", state.nextTradeId++);
            }
            order.addProperty("poll_id", poll.get("id").getAsString());
            order.addProperty("option_id", r.bodyString("option_id"));
            order.addProperty("quantity", quantity);
            order.addProperty("total_investment", plain(amount));
            String potential = r.bodyString("frontend_potential_win");
            order.addProperty("potential_win", potential == null ? plain(amount) : potential);
            order.addProperty("date", LocalDate.now().toString());
            synchronized (state) {
                state.pollOrders.computeIfAbsent(user.id, k -> new ArrayList<>()).add(order);
            }
            return "";
        });

        s.on("GET", "polls/orders/(\\d+)", r -> {
            State.User user = state.user(r);
            JsonObject poll = poll(trade, r.match.group(1));
            if (user == null) {
                return unauthorized();
            }
            if (poll == null) {
                return error(404, "404", "Not Found", "No such poll");
            }
            JsonArray choices = new JsonArray();
            synchronized (state) {
                for (JsonObject order : state.pollOrders.getOrDefault(user.id, new ArrayList<>())) {
                    if (order.get("poll_id").getAsString().equals(poll.get("id").getAsString())) {
                        JsonObject choice = new JsonObject();
                        choice.addProperty("choice", optionTitle(poll, order.get("option_id").getAsString()));
                        choice.addProperty("option_id", order.get("option_id").getAsString());
                        choice.addProperty("date", order.get("date").getAsString());
                        choice.addProperty("total_investment", order.get("total_investment").getAsDouble());
                        choice.addProperty("total_potential_win", order.get("potential_win").getAsDouble());
                        choice.addProperty("current_value", order.get("total_investment").getAsString());
                        choices.add(choice);
                    }
                }
            }
            JsonObject details = new JsonObject();
            details.add("poll_id", poll.get("id"));
            details.add("poll_title", poll.get("title"));
            details.add("poll_image", poll.get("image_url"));
            details.add("base_price", poll.get("base_price"));
            details.add("is_expired", poll.get("is_expired"));
            details.addProperty("participation_fees", s.catalogue.getAsJsonObject("config").get("poll_platform_fees").getAsString());
            JsonObject reply = new JsonObject();
            reply.add("choices", choices);
            reply.add("poll_details", details);
            return reply;
        });

        // The wheel's outcome is drawn once a day per user; the reward is credited to the
        // promotional wallet when it is claimed, and only once that day.
        s.on("GET", "spin_the_wheel", r -> {
            State.User user = state.user(r);
            if (user == null) {
                return unauthorized();
            }
            if (LocalDate.now().toString().equals(state.lastSpin.get(user.id))) {
                return error(400, "BetterApp-605", "Come back tomorrow", "You have already spun the wheel today");
            }
            // The streak's task of the day is done once the user has placed an opinion or a poll order.
            JsonObject reply = spin(trade, user);
            synchronized (state) {
                reply.addProperty("completed", !state.trades.getOrDefault(user.id, new ArrayList<>()).isEmpty()
                        || !state.pollOrders.getOrDefault(user.id, new ArrayList<>()).isEmpty());
            }
            return reply;
        });

        s.on("POST", "spin_the_wheel", r -> {
            State.User user = state.user(r);
            if (user == null) {
                return unauthorized();
            }
            String today = LocalDate.now().toString();
            synchronized (state) {
                if (today.equals(state.lastSpin.get(user.id))) {
                    return error(400, "BetterApp-605", "Come back tomorrow", "You have already spun the wheel today");
                }
                double offered = spin(trade, user).get("reward_amount").getAsDouble();
                String sent = r.bodyString("reward_amount");
                if (sent == null || !same(Double.parseDouble(sent), offered)) {
                    return error(400, "BetterApp-400", "Invalid reward", "The reward does not match the wheel");
                }
                state.lastSpin.put(user.id, today);
                credit(user, "PROMOTIONAL", offered);
                state.recordLedger(user, "Spin the wheel", "Reward", "PROMOTIONAL", offered, false);
            }
            return "";
        });

        s.on("GET", "winning_card", r -> {
            State.User user = state.user(r);
            if (user == null) {
                return unauthorized();
            }
            // What the user's sales brought in yesterday; with nothing won, the app shows what
            // others won (auto_generate_amount).
            double won = 0;
            String yesterday = LocalDate.now().minusDays(1).toString();
            synchronized (state) {
                for (JsonObject order : state.trades.getOrDefault(user.id, new ArrayList<>())) {
                    if (order.has("sold_on") && yesterday.equals(order.get("sold_on").getAsString())) {
                        won += order.get("sold_quantity").getAsInt() * order.get("sell_price").getAsDouble();
                    }
                }
            }
            JsonArray events = new JsonArray();
            for (JsonElement e : trade.getAsJsonArray("events")) {
                JsonObject related = new JsonObject();
                related.addProperty("type", "Event");
                related.add("id", e.getAsJsonObject().get("id"));
                related.add("title", e.getAsJsonObject().get("title"));
                related.add("image_url", e.getAsJsonObject().get("image_url"));
                events.add(related);
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("auto_generate_amount", won == 0);
            reply.addProperty("previous_day_win_amount", plain(won));
            reply.add("events", events);
            reply.add("banners", new JsonArray());
            return reply;
        });

        // Live events by sub-category: each group with its events as cards, prices as they are.
        s.on("GET", "v1/live", r -> {
            JsonArray groups = new JsonArray();
            for (JsonElement e : trade.getAsJsonArray("events")) {
                JsonObject event = e.getAsJsonObject();
                JsonObject item = new JsonObject();
                for (String key : new String[]{"id", "title", "image_url", "applicable_value_source", "is_instant_match_available",
                        "trade_volume", "expiry_date", "contributor_info"}) {
                    item.add(key, event.get(key));
                }
                item.addProperty("type", "event");
                item.addProperty("last_trade_yes", prices(state, event).get("yes").getAsString());
                item.addProperty("last_trade_no", prices(state, event).get("no").getAsString());
                item.addProperty("is_locked", false);
                liveGroup(groups, event).add(item);
            }
            for (JsonElement p : trade.getAsJsonArray("polls")) {
                JsonObject poll = p.getAsJsonObject();
                JsonObject item = new JsonObject();
                for (String key : new String[]{"id", "title", "image_url", "options", "expiry_date", "base_price", "entry_date",
                        "use_time_linked_brier_score", "related_sub_categories", "order_placement_config"}) {
                    item.add(key, poll.get(key));
                }
                item.addProperty("type", "poll");
                item.addProperty("is_locked", false);
                liveGroup(groups, poll).add(item);
            }
            return groups;
        });
    }

    /** The live group of the event's or poll's sub-category (added if new): its list of cards. */
    static JsonArray liveGroup(JsonArray groups, JsonObject entry) {
        JsonObject category = entry.getAsJsonObject("sub_category");
        for (JsonElement g : groups) {
            if (g.getAsJsonObject().get("sub_category_id").equals(category.get("id"))) {
                return g.getAsJsonObject().getAsJsonArray("events");
            }
        }
        JsonObject group = new JsonObject();
        group.add("category_id", entry.getAsJsonObject("category").get("id"));
        group.add("sub_category_id", category.get("id"));
        group.add("sub_category_name", category.get("name"));
        group.add("sub_category_image_url", category.get("image_url"));
        group.add("events", new JsonArray());
        groups.add(group);
        return group.getAsJsonArray("events");
    }

    // ---- events and their market ----

    static JsonObject event(JsonObject trade, String id) {
        for (JsonElement e : trade.getAsJsonArray("events")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject poll(JsonObject trade, String id) {
        for (JsonElement e : trade.getAsJsonArray("polls")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The event's order book as it is now: the catalogue's, less what orders have taken. */
    static JsonObject book(State state, JsonObject event) {
        synchronized (state) {
            return state.orderBooks.computeIfAbsent(event.get("id").getAsString(),
                    k -> event.getAsJsonObject("order_book").deepCopy());
        }
    }

    /** The last traded yes and no prices of the event. */
    static JsonObject prices(State state, JsonObject event) {
        synchronized (state) {
            return state.lastPrices.computeIfAbsent(event.get("id").getAsString(), k -> {
                JsonObject prices = new JsonObject();
                prices.add("yes", event.get("last_trade_yes"));
                prices.add("no", event.get("last_trade_no"));
                return prices;
            });
        }
    }

    static JsonObject eventDetails(State state, JsonObject event) {
        JsonObject details = event.deepCopy();
        details.add("order_book", book(state, event).deepCopy());
        details.addProperty("last_trade_yes", prices(state, event).get("yes").getAsString());
        details.addProperty("last_trade_no", prices(state, event).get("no").getAsString());
        return details;
    }

    static JsonObject ltp(State state, JsonObject event) {
        JsonObject ltp = new JsonObject();
        synchronized (state) {
            ltp.addProperty("yes", prices(state, event).get("yes").getAsString());
            ltp.addProperty("no", prices(state, event).get("no").getAsString());
            ltp.add("promote_yes", event.has("promote_yes") ? event.get("promote_yes") : JsonNull.INSTANCE);
            JsonObject body = new JsonObject();
            body.add("ltp", ltp);
            body.add("order_book", book(state, event).deepCopy());
            return body;
        }
    }

    // ---- the user's orders ----

    static JsonObject order(State state, State.User user, JsonObject event, String choice, double price, int quantity, String status) {
        JsonObject order = new JsonObject();
        order.addProperty("id", state.nextTradeId++);
        order.addProperty("event_id", event.get("id").getAsString());
        order.addProperty("choice", choice);
        order.addProperty("value", plain(price));
        order.addProperty("quantity", quantity);
        order.addProperty("total_investment", plain(quantity * price));
        order.addProperty("potential_win", plain(quantity * event.get("event_value").getAsDouble()));
        order.addProperty("status", status);
        state.trades.computeIfAbsent(user.id, k -> new ArrayList<>()).add(order);
        return order;
    }

    static JsonObject orderById(State state, State.User user, String id) {
        synchronized (state) {
            for (JsonObject order : state.trades.getOrDefault(user.id, new ArrayList<>())) {
                if (order.get("id").getAsString().equals(id)) {
                    return order;
                }
            }
        }
        return null;
    }

    static JsonObject opinionDetails(JsonObject trade, State state, State.User user, String eventId) {
        JsonObject event = event(trade, eventId);
        if (event == null) {
            return null;
        }
        JsonArray matched = new JsonArray();
        JsonArray unmatched = new JsonArray();
        JsonArray sell = new JsonArray();
        JsonArray cancelled = new JsonArray();
        synchronized (state) {
            for (JsonObject order : state.trades.getOrDefault(user.id, new ArrayList<>())) {
                if (!order.get("event_id").getAsString().equals(eventId)) {
                    continue;
                }
                JsonObject row = new JsonObject();
                for (String key : new String[]{"choice", "value", "total_investment", "potential_win"}) {
                    row.addProperty(key, order.get(key).getAsString());
                }
                row.addProperty("quantity", order.get("quantity").getAsString());
                row.addProperty("is_settlement_in_progress", false);
                switch (order.get("status").getAsString()) {
                    case "MATCHED":
                        row.addProperty("profit", "0");
                        row.addProperty("loss", "0");
                        matched.add(row);
                        break;
                    case "UNMATCHED":
                        row.addProperty("return_amount", order.get("total_investment").getAsString());
                        row.addProperty("is_cancellable", true);
                        row.addProperty("is_cancelled", false);
                        unmatched.add(row);
                        break;
                    case "SELL":
                        row.addProperty("sell_price", order.get("sell_price").getAsString());
                        row.addProperty("sold_quantity", order.get("sold_quantity").getAsString());
                        row.addProperty("is_cancelled", false);
                        row.addProperty("is_abandoned", false);
                        row.addProperty("profit", "0");
                        row.addProperty("loss", "0");
                        sell.add(row);
                        break;
                    default:
                        row.addProperty("return_amount", order.get("total_investment").getAsString());
                        cancelled.add(row);
                }
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("event_id", eventId);
        reply.add("event_title", event.get("title"));
        reply.add("event_image", event.get("image_url"));
        reply.addProperty("event_value", event.get("event_value").getAsString());
        reply.addProperty("is_expired", expired(event));
        reply.add("MATCHED", matched);
        reply.add("UNMATCHED", unmatched);
        reply.add("SELL", sell);
        reply.add("CANCELLED", cancelled);
        return reply;
    }

    /** One card per event (and per poll) the user holds orders in, paged by ten. */
    static Object opinionList(JsonObject trade, State state, State.User user, boolean expired, int page) {
        List<JsonObject> cards = new ArrayList<>();
        synchronized (state) {
            for (JsonElement e : trade.getAsJsonArray("events")) {
                JsonObject event = e.getAsJsonObject();
                if (expired(event) != expired) {
                    continue;
                }
                double invested = 0;
                double potential = 0;
                int matchedCount = 0;
                int total = 0;
                boolean cancelled = true;
                for (JsonObject order : state.trades.getOrDefault(user.id, new ArrayList<>())) {
                    if (order.get("event_id").getAsString().equals(event.get("id").getAsString())) {
                        total++;
                        invested += order.get("total_investment").getAsDouble();
                        potential += order.get("potential_win").getAsDouble();
                        String status = order.get("status").getAsString();
                        matchedCount += "MATCHED".equals(status) || "SELL".equals(status) ? 1 : 0;
                        cancelled &= "CANCELLED".equals(status);
                    }
                }
                if (total == 0) {
                    continue;
                }
                JsonObject card = new JsonObject();
                card.addProperty("type", "Event");
                card.addProperty("event_id", event.get("id").getAsInt());
                card.add("event_title", event.get("title"));
                card.add("event_image", event.get("image_url"));
                card.addProperty("total_investment", plain(invested));
                card.addProperty("potential_win", plain(potential));
                card.addProperty("return_amount", cancelled ? plain(invested) : "0");
                card.addProperty("profit", "0");
                card.addProperty("loss", "0");
                card.addProperty("matched_count", String.valueOf(matchedCount));
                card.addProperty("total_count", String.valueOf(total));
                card.addProperty("is_cancelled", cancelled);
                card.addProperty("is_abandoned", false);
                card.addProperty("is_settlement_in_progress", false);
                cards.add(card);
            }
            for (JsonElement p : trade.getAsJsonArray("polls")) {
                JsonObject poll = p.getAsJsonObject();
                if (poll.get("is_expired").getAsBoolean() != expired) {
                    continue;
                }
                double invested = 0;
                int total = 0;
                for (JsonObject order : state.pollOrders.getOrDefault(user.id, new ArrayList<>())) {
                    if (order.get("poll_id").getAsString().equals(poll.get("id").getAsString())) {
                        total++;
                        invested += order.get("total_investment").getAsDouble();
                    }
                }
                if (total == 0) {
                    continue;
                }
                JsonObject card = new JsonObject();
                card.addProperty("type", "Poll");
                card.addProperty("poll_id", poll.get("id").getAsInt());
                card.add("poll_title", poll.get("title"));
                card.add("poll_image", poll.get("image_url"));
                card.addProperty("total_investment", plain(invested));
                card.addProperty("matched_count", String.valueOf(total));
                card.addProperty("total_count", String.valueOf(total));
                card.addProperty("is_cancelled", false);
                card.addProperty("is_abandoned", false);
                card.addProperty("is_settlement_in_progress", false);
                cards.add(card);
            }
        }
        if (cards.isEmpty()) {
            return error(404, "404", "Not Found", "You have no opinions here yet");
        }
        int from = (page - 1) * 10;
        JsonArray results = new JsonArray();
        for (int i = from; i < Math.min(cards.size(), from + 10); i++) {
            results.add(cards.get(i));
        }
        JsonObject reply = new JsonObject();
        reply.add("results", results);
        reply.addProperty("count", cards.size());
        reply.addProperty("next", from + 10 < cards.size() ? "opinion?page=" + (page + 1) + "&is_expired=" + expired : null);
        reply.addProperty("previous", page > 1 ? "opinion?page=" + (page - 1) + "&is_expired=" + expired : null);
        return reply;
    }

    /** Cancels the user's unmatched orders of a choice at a price and refunds them. */
    static Object cancel(JsonObject trade, State state, BackendStandIn.Request r, String value) {
        State.User user = state.user(r);
        if (user == null) {
            return unauthorized();
        }
        String eventId = r.bodyString("event_id");
        String choice = r.bodyString("choice");
        int count = 0;
        synchronized (state) {
            for (JsonObject order : state.trades.getOrDefault(user.id, new ArrayList<>())) {
                if (order.get("event_id").getAsString().equals(eventId) && order.get("choice").getAsString().equals(choice)
                        && same(order.get("value").getAsDouble(), Double.parseDouble(value))
                        && "UNMATCHED".equals(order.get("status").getAsString())) {
                    order.addProperty("status", "CANCELLED");
                    credit(user, "TOPUP", order.get("total_investment").getAsDouble());
                    state.recordLedger(user, "Opinion cancelled", event(trade, eventId).get("title").getAsString(), "TOPUP",
                            order.get("total_investment").getAsDouble(), false);
                    count++;
                }
            }
        }
        if (count == 0) {
            return error(400, "BetterApp-400", "Nothing to cancel", "No unmatched opinions at this price");
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("cancelled", count);
        return reply;
    }

    // ---- money ----

    /**
     * Takes the amount: the usable promotional share as the app computes it (the config's
     * promotional_max_share of the amount, capped by the promotional wallet), the rest from top-up
     * then winnings; false, and nothing taken, if short. Each wallet's part goes into the balance history.
     */
    static boolean debit(BackendStandIn s, State.User user, double amount, String title, String description) {
        double share = s.catalogue.getAsJsonObject("config").get("promotional_max_share").getAsDouble();
        double promo;
        double fromTopUp;
        double left;
        synchronized (user) {
            promo = Math.min(amount * share / 100, user.balances.getOrDefault("PROMOTIONAL", 0.0));
            left = amount - promo;
            double topUp = user.balances.getOrDefault("TOPUP", 0.0);
            double winnings = user.balances.getOrDefault("WINNINGS", 0.0);
            if (topUp + winnings + 1e-9 < left) {
                return false;
            }
            if (promo > 0) {
                user.balances.put("PROMOTIONAL", user.balances.get("PROMOTIONAL") - promo);
            }
            fromTopUp = Math.min(topUp, left);
            user.balances.put("TOPUP", topUp - fromTopUp);
            user.balances.put("WINNINGS", winnings - (left - fromTopUp));
        }
        s.state.recordDebit(user, title, description, promo, fromTopUp, left - fromTopUp);
        return true;
    }

    static void credit(State.User user, String wallet, double amount) {
        synchronized (user) {
            user.balances.put(wallet, user.balances.getOrDefault(wallet, 0.0) + amount);
        }
    }

    /** "BetterApp-604" with the user's balances by wallet as its message. */
    static BackendStandIn.Reply lowBalance(State.User user) {
        JsonObject balances = new JsonObject();
        synchronized (user) {
            for (String wallet : WALLETS) {
                balances.addProperty(wallet, plain(user.balances.getOrDefault(wallet, 0.0)));
            }
        }
        return error(400, "BetterApp-604", "Low balance", balances.toString());
    }

    // ---- the wheel ----

    static JsonObject spin(JsonObject trade, State.User user) {
        JsonObject wheel = trade.getAsJsonObject("spin_wheel");
        JsonArray slices = wheel.getAsJsonArray("slices");
        int outcome = Math.floorMod((user.id + LocalDate.now()).hashCode(), slices.size());
        JsonArray details = new JsonArray();
        for (int i = 0; i < slices.size(); i++) {
            JsonObject slice = slices.get(i).getAsJsonObject().deepCopy();
            slice.addProperty("is_outcome", i == outcome);
            details.add(slice);
        }
        JsonObject wheelDetails = new JsonObject();
        wheelDetails.add("wheel_details", details);
        JsonObject reply = new JsonObject();
        reply.addProperty("activity_sequence", 1);
        reply.addProperty("completed", false);
        reply.addProperty("streak_id", "streak-" + user.id);
        reply.add("wheel_details", wheelDetails);
        reply.addProperty("reward_amount", slices.get(outcome).getAsJsonObject().get("amount").getAsDouble());
        reply.add("description", wheel.get("description"));
        reply.add("pre_spw_title", wheel.get("title"));
        reply.add("pre_spw_description", wheel.get("description"));
        reply.add("pre_spw_sub_title", wheel.get("subtitle"));
        return reply;
    }

    // ---- helpers ----

    static boolean expired(JsonObject event) {
        return LocalDate.parse(event.get("expiry_date").getAsString()).isBefore(LocalDate.now());
    }

    static String optionTitle(JsonObject poll, String optionId) {
        for (JsonElement o : poll.getAsJsonArray("options")) {
            if (o.getAsJsonObject().get("id").getAsString().equals(optionId)) {
                return o.getAsJsonObject().get("title").getAsString();
            }
        }
        return optionId;
    }

    /** The order-book key of a price ("4.0", "9.5"...), or null off the scale. */
    static String priceKey(double price) {
        for (String key : PRICES) {
            if (same(Double.parseDouble(key), price)) {
                return key;
            }
        }
        return null;
    }

    static String plain(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.format(Locale.ROOT, "%.2f", value).replaceAll("0+$", "");
    }

    static boolean same(double a, double b) {
        return Math.abs(a - b) < 1e-6;
    }

    static int page(BackendStandIn.Request r) {
        String page = r.query.get("page");
        return page == null ? 1 : Math.max(1, Integer.parseInt(page));
    }

    /** An error in the shape the app parses (BetterAppErrorResponse). */
    static BackendStandIn.Reply error(int status, String code, String title, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("error_code", code);
        error.addProperty("error_title", title);
        error.addProperty("error_message", message);
        return new BackendStandIn.Reply(status, error);
    }

    static BackendStandIn.Reply unauthorized() {
        return error(401, "401", "Session expired", "Please log in again");
    }

    static void writeLine(OutputStream out, String line) throws IOException {
        out.write((line + "\n").getBytes(StandardCharsets.UTF_8));
        out.flush();
    }

    static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
