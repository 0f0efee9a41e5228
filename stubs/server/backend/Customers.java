/*
 * Part of the backend stand-in (see Backend.java): the customers (CRM, table "customers", rows in
 * the shape of CustomerEntity) of the ledger that is current for the user, their follow-ups
 * (table "customerFollows", CustomerProgressEntity rows), and the Find tab's count of new cars.
 *
 * A customer belongs to the ledger in which it was created; every member of that ledger sees it in
 * the public pool (crm/client/public), its creator also under crm/client/my. clientType tells its
 * state: 1 followed (what the app's form sends), 2 dealt, 3 failed; a failed customer (clientType
 * 3 or a failReason) leaves both lists for crm/client/fail. A follow-up becomes the customer's
 * followVO, and its author the customer's follower.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

final class Customers {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private Customers() {
    }

    static void install(Backend backend) {
        Table customers = backend.table("customers");
        Table follows = backend.table("customerFollows");

        backend.on("POST", "crm/client", call -> {
            JsonObject user = call.user();
            JsonObject ledger = Ledgers.current(backend, call);
            JsonObject customer = call.object();
            customer.remove("id");
            customer.add("ledgerId", ledger.get("id"));
            customer.add("createBy", user.get("id"));
            customer.add("createByName", user.get("name"));
            customer.add("createByPhone", user.get("phone"));
            customer.addProperty("createTime", LocalDateTime.now().format(TIME));
            customer.addProperty("followUser", user.get("id").getAsString());
            customer.add("followUserName", user.get("name"));
            customer.add("followUserPhone", user.get("phone"));
            if (!customer.has("clientType")) {
                customer.addProperty("clientType", 1);
            }
            if (!customer.has("images")) {
                customer.add("images", new JsonArray());
            }
            customers.insert(customer);
            return Backend.DONE;
        });
        backend.on("GET", "crm/client/public", call -> list(customers, call, c -> !failed(c)));
        backend.on("GET", "crm/client/my", call -> {
            String me = call.user().get("id").getAsString();
            return list(customers, call, c -> !failed(c) && Table.is(c, "createBy", me));
        });
        backend.on("GET", "crm/client/fail", call -> list(customers, call, Customers::failed));
        backend.on("GET", "crm/client/state", call -> {
            String ledgerId = Ledgers.current(backend, call).get("id").getAsString();
            List<JsonObject> mine = customers.where(c -> Table.is(c, "ledgerId", ledgerId));
            LocalDate today = LocalDate.now();
            JsonObject state = new JsonObject();
            state.addProperty("today", count(mine, "createTime", today, today));
            state.addProperty("yesterday", count(mine, "createTime", today.minusDays(1), today.minusDays(1)));
            state.addProperty("thisMonth", count(mine, "createTime", today.withDayOfMonth(1), today));
            state.addProperty("lashMonth", count(mine, "createTime", today.withDayOfMonth(1).minusMonths(1),
                    today.withDayOfMonth(1).minusDays(1)));
            state.addProperty("thisMonthDeal", count(mine, "dealTime", today.withDayOfMonth(1), today));
            state.addProperty("lastMonthDeal", count(mine, "dealTime", today.withDayOfMonth(1).minusMonths(1),
                    today.withDayOfMonth(1).minusDays(1)));
            return state;
        });
        backend.on("POST", "crm/client/follow", call -> {
            JsonObject user = call.user();
            JsonObject follow = call.object();
            JsonObject customer = visible(backend, customers, call, follow.get("clientId"));
            if (customer == null) {
                throw new Backend.Fail(400, "clientId", "请先保存客户");
            }
            follow.remove("id");
            follow.addProperty("clientId", customer.get("id").getAsString());
            follow.add("createBy", user.get("id"));
            follow.add("createByName", user.get("name"));
            follow.addProperty("createTime", LocalDateTime.now().format(TIME));
            if (!follow.has("followTime") || follow.get("followTime").isJsonNull()) {
                follow.addProperty("followTime", LocalDateTime.now().format(TIME));
            }
            follows.insert(follow);
            JsonObject followVO = follow.deepCopy();
            followVO.addProperty("id", follow.get("id").getAsString());
            customer.add("followVO", followVO);
            customer.add("followTime", follow.get("followTime"));
            customer.addProperty("followUser", user.get("id").getAsString());
            customer.add("followUserName", user.get("name"));
            customer.add("followUserPhone", user.get("phone"));
            return Backend.DONE;
        });
        backend.on("GET", "crm/client/{id}", call -> {
            JsonObject customer = visible(backend, customers, call, call.var("id"));
            if (customer == null) {
                throw new Backend.Fail(404, "client", "客户不存在");
            }
            return customer;
        });
        backend.on("PUT", "crm/client/{id}", call -> {
            JsonObject customer = visible(backend, customers, call, call.var("id"));
            if (customer == null) {
                throw new Backend.Fail(404, "client", "客户不存在");
            }
            JsonObject update = call.object();
            for (String kept : new String[]{"ledgerId", "createBy", "createByName", "createByPhone", "createTime"}) {
                update.remove(kept);
            }
            boolean dealt = Table.is(customer, "clientType", 2);
            Table.merge(customer, update);
            if (!dealt && Table.is(customer, "clientType", 2)) {
                customer.addProperty("dealTime", LocalDateTime.now().format(TIME));
            }
            return Backend.DONE;
        });

        // 今日新增: the cars stored today in the ledgers of every dealer (the intranet's car source).
        backend.on("GET", "intranet/new-cars", call -> {
            call.user();
            LocalDate today = LocalDate.now();
            return String.valueOf(count(backend.table("ledgerCars").all(), "createTime", today, today));
        });
    }

    /** Failed: marked clientType 3 or given a failReason. */
    static boolean failed(JsonObject customer) {
        JsonElement reason = customer.get("failReason");
        return Table.is(customer, "clientType", 3)
                || reason != null && !reason.isJsonNull() && !reason.getAsString().trim().isEmpty();
    }

    /** The customers of the user's current ledger that pass the filter, newest first. */
    private static JsonArray list(Table customers, Call call, Predicate<JsonObject> filter) {
        String ledgerId = Ledgers.current(call.backend, call).get("id").getAsString();
        List<JsonObject> found = customers.where(c -> Table.is(c, "ledgerId", ledgerId) && filter.test(c));
        Collections.reverse(found);
        JsonArray array = new JsonArray();
        found.forEach(array::add);
        return array;
    }

    /** The customer with this id if it is in a ledger the user is a member of; else null. */
    private static JsonObject visible(Backend backend, Table customers, Call call, Object id) {
        JsonObject customer = customers.get(id);
        String userId = call.user().get("id").getAsString();
        if (customer == null || backend.table("ledgerMembers").first(m -> Table.is(m, "userId", userId)
                && Table.is(m, "ledgerId", customer.get("ledgerId").getAsString())) == null) {
            return null;
        }
        return customer;
    }

    /** How many rows have a time field (yyyy-MM-dd ...) on a day from first to last. */
    private static int count(List<JsonObject> rows, String field, LocalDate first, LocalDate last) {
        int n = 0;
        for (JsonObject row : rows) {
            JsonElement time = row.get(field);
            if (time == null || time.isJsonNull() || time.getAsString().length() < 10) {
                continue;
            }
            LocalDate day = LocalDate.parse(time.getAsString().substring(0, 10));
            if (!day.isBefore(first) && !day.isAfter(last)) {
                n++;
            }
        }
        return n;
    }
}
