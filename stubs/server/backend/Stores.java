/*
 * Part of the backend stand-in (see Backend.java): stores (微店) and their members. A user's
 * current store is kept on the user's row as "shopId"; the first store one creates or joins
 * becomes current.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class Stores {
    private Stores() {
    }

    static void install(Backend backend) {
        Table shops = backend.table("shops");
        Table members = backend.table("shopMembers");
        backend.on("POST", "minshop", call -> {
            JsonObject user = call.user();
            JsonObject shop = call.object();
            String name = shop.has("name") ? shop.get("name").getAsString().trim() : "";
            if (name.isEmpty()) {
                throw new Backend.Fail(400, "name", "请输入店铺名称");
            }
            shop.add("adminId", user.get("id"));
            shops.insert(shop);
            JsonObject member = new JsonObject();
            member.add("shopId", shop.get("id"));
            member.add("userId", user.get("id"));
            member.addProperty("state", 1);
            members.insert(member);
            if (!user.has("shopId")) {
                user.add("shopId", shop.get("id"));
            }
            return Backend.DONE;
        });
        backend.on("GET", "minshop/my", call -> {
            JsonObject user = call.user();
            JsonArray collection = new JsonArray();
            for (JsonObject member : members.where(m -> Table.is(m, "userId", user.get("id").getAsString()))) {
                JsonObject shop = shops.get(member.get("shopId"));
                if (shop != null) {
                    collection.add(view(backend, shop, user));
                }
            }
            JsonObject page = new JsonObject();
            page.addProperty("page", 1);
            page.addProperty("size", collection.size());
            page.addProperty("total", collection.size());
            page.add("collection", collection);
            return page;
        });
        backend.on("GET", "minshop/current", call -> view(backend, current(backend, call), call.user()));
    }

    /** The user's current store; 404 when the user has none. */
    static JsonObject current(Backend backend, Call call) {
        JsonObject shop = backend.table("shops").get(call.user().get("shopId"));
        if (shop == null) {
            throw new Backend.Fail(404, "shop", "请先创建或加入店铺");
        }
        return shop;
    }

    /** A store as its member sees it: whether the user is its admin and how many members it has. */
    static JsonObject view(Backend backend, JsonObject shop, JsonObject user) {
        JsonObject view = shop.deepCopy();
        view.addProperty("id", shop.get("id").getAsString());
        view.addProperty("admin", Table.is(shop, "adminId", user.get("id").getAsString()));
        view.addProperty("memberNum", backend.table("shopMembers").where(m -> Table.is(m, "shopId", shop.get("id").getAsString())).size());
        return view;
    }
}
