/*
 * Part of the backend stand-in (see Backend.java): ledgers (账本) and their members. A user's
 * current ledger is kept on the user's row as "ledgerId"; the first ledger one creates or joins
 * becomes current.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

final class Ledgers {
    private Ledgers() {
    }

    static void install(Backend backend) {
        Table ledgers = backend.table("ledgers");
        Table members = backend.table("ledgerMembers");
        backend.on("POST", "ledgers", call -> {
            JsonObject user = call.user();
            String name = call.object().has("name") ? call.object().get("name").getAsString().trim() : "";
            if (name.isEmpty()) {
                throw new Backend.Fail(400, "name", "请输入账本名称");
            }
            JsonObject ledger = new JsonObject();
            ledger.addProperty("name", name);
            ledger.add("adminId", user.get("id"));
            ledgers.insert(ledger);
            JsonObject member = new JsonObject();
            member.add("ledgerId", ledger.get("id"));
            member.add("userId", user.get("id"));
            member.addProperty("state", 1);
            members.insert(member);
            if (!user.has("ledgerId")) {
                user.add("ledgerId", ledger.get("id"));
            }
            return Backend.DONE;
        });
        backend.on("GET", "ledgers/my", call -> {
            JsonObject user = call.user();
            JsonArray collection = new JsonArray();
            for (JsonObject member : members.where(m -> Table.is(m, "userId", user.get("id").getAsString()))) {
                JsonObject ledger = ledgers.get(member.get("ledgerId"));
                if (ledger != null) {
                    collection.add(view(backend, ledger, user));
                }
            }
            JsonObject page = new JsonObject();
            page.addProperty("page", 1);
            page.addProperty("size", collection.size());
            page.addProperty("total", collection.size());
            page.add("collection", collection);
            return page;
        });
        backend.on("GET", "ledgers/current", call -> view(backend, current(backend, call), call.user()));
    }

    /** The user's current ledger; 404 when the user has none. */
    static JsonObject current(Backend backend, Call call) {
        JsonObject ledger = backend.table("ledgers").get(call.user().get("ledgerId"));
        if (ledger == null) {
            throw new Backend.Fail(404, "ledger", "请先创建或加入账本");
        }
        return ledger;
    }

    /** A ledger as its member sees it: whether the user is its admin and how many members it has. */
    static JsonObject view(Backend backend, JsonObject ledger, JsonObject user) {
        JsonObject view = ledger.deepCopy();
        view.addProperty("id", ledger.get("id").getAsString());
        view.addProperty("admin", Table.is(ledger, "adminId", user.get("id").getAsString()));
        List<JsonObject> joined = backend.table("ledgerMembers").where(m -> Table.is(m, "ledgerId", ledger.get("id").getAsString()));
        view.addProperty("memberNum", joined.size());
        return view;
    }
}
