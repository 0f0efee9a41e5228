/*
 * Part of the backend stand-in (see Backend.java): the account area. The user agreement and privacy
 * pages (crm/protocol), feedback (crm/suggest/app), push registrations (user/mobiles), the user's
 * package (app-package/my/pk, app-package/{id}), bulletins and messages (message/index,
 * message/{mainId}, message/sys).
 *
 * Packages: the stand-in keeps one package, the one it gives every user ("免费版", at most
 * FREE_MEMBERS ledger members and FREE_MEMBERS store members); a user gets it, unpaid (no payDate),
 * the first time the app asks for the user's package.
 * Messages are rows of the table "accountMessages", one per addressee, recorded by message(...)
 * when the action they tell of happens: feedback records a system message (mainType 3) to its
 * sender; the other areas record theirs (see the README's stand-in list for which action writes
 * which msgType). Reading a group (message/{mainId}, message/sys) marks it read.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Account {
    /** The member cap of the package every user gets: small, so that a test can reach it. */
    static final int FREE_MEMBERS = 2;

    private Account() {
    }

    static void install(Backend backend) {
        Table packages = backend.table("accountPackages");
        JsonObject free = new JsonObject();
        free.addProperty("name", "免费版");
        free.addProperty("ledgerMembers", FREE_MEMBERS);
        free.addProperty("shopMembers", FREE_MEMBERS);
        packages.insert(free);

        backend.on("GET", "crm/protocol", call -> protocol(backend));
        backend.on("POST", "crm/suggest/app", call -> {
            JsonObject feedback = call.object();
            String description = feedback.has("description") && !feedback.get("description").isJsonNull()
                    ? feedback.get("description").getAsString() : "";
            feedback.add("userId", call.user().get("id"));
            feedback.addProperty("createTime", now());
            backend.table("accountFeedback").insert(feedback);
            message(backend, call.userId(), null, 3, "sys", "系统消息", 1, feedback.get("id").getAsString(),
                    "意见反馈", "已收到您的反馈：" + description);
            return Backend.DONE;
        });
        backend.on("POST", "user/mobiles", call -> {
            JsonObject mobile = call.object();
            if (!mobile.has("jpushId") || mobile.get("jpushId").isJsonNull() || mobile.get("jpushId").getAsString().isEmpty()) {
                throw new Backend.Fail(400, "jpushId", "没有推送注册id");
            }
            Table mobiles = backend.table("accountMobiles");
            JsonObject known = mobiles.first(row -> Table.is(row, "userId", call.userId())
                    && Table.is(row, "jpushId", mobile.get("jpushId").getAsString()));
            if (known == null) {
                mobile.add("userId", call.user().get("id"));
                mobiles.insert(mobile);
            }
            return Backend.DONE;
        });
        backend.on("GET", "app-package/my/pk", call -> {
            JsonObject mine = userPackage(backend, call.user());
            JsonObject pk = packages.get(mine.get("pkId"));
            JsonObject answer = new JsonObject();
            answer.addProperty("pkId", mine.get("pkId").getAsString());
            answer.add("pkName", pk.get("name"));
            answer.add("payDate", mine.get("payDate"));
            answer.add("validityDate", mine.get("validityDate"));
            return answer;
        });
        backend.on("GET", "app-package/{id}", call -> {
            call.user();
            JsonObject pk = packages.get(call.var("id"));
            if (pk == null) {
                throw new Backend.Fail(404, "package", "没有这个套餐");
            }
            return pk;
        });
        backend.on("GET", "bulletins", call -> {
            call.user();
            return page(backend.table("accountBulletins").all());
        });
        backend.on("GET", "message/index", call -> {
            JsonObject user = call.user();
            Map<String, JsonObject> groups = new LinkedHashMap<>();
            for (JsonObject message : backend.table("accountMessages").where(m -> Table.is(m, "toUser", user.get("id").getAsString()))) {
                JsonObject group = new JsonObject();
                group.add("mainId", message.get("mainId"));
                group.add("mainType", message.get("mainType"));
                group.add("name", message.get("name"));
                group.add("message", message);
                groups.put(message.get("mainId").getAsString(), group);
            }
            JsonArray list = new JsonArray();
            groups.values().forEach(list::add);
            return list;
        });
        backend.on("GET", "message/sys", call -> read(backend, call.user(), "sys"));
        backend.on("GET", "message/{mainId}", call -> read(backend, call.user(), call.var("mainId")));
    }

    /**
     * Records a message to a user. mainType 1 ledger, 2 store, 3 system; mainId names the group the
     * message list shows it in (with name as the group's title); msgType and bizId say what a tap
     * on it opens (see the app's MessageItemAdapter).
     */
    static JsonObject message(Backend backend, long toUser, Long fromUser, int mainType, String mainId, String name,
                              int msgType, String bizId, String title, String content) {
        JsonObject message = new JsonObject();
        message.addProperty("toUser", toUser);
        message.addProperty("fromUser", fromUser);
        message.addProperty("mainType", mainType);
        message.addProperty("mainId", mainId);
        message.addProperty("name", name);
        message.addProperty("msgType", msgType);
        message.addProperty("bizId", bizId);
        message.addProperty("msgTitle", title);
        message.addProperty("msgContent", content);
        message.addProperty("createTime", now());
        message.addProperty("bolRead", false);
        return backend.table("accountMessages").insert(message);
    }

    /**
     * Records a message to each joined member of a ledger (mainType 1) or store (mainType 2) but
     * the user who acted, in the group of that ledger or store.
     */
    static void toMembers(Backend backend, Call call, int mainType, JsonObject group, int msgType, String bizId,
                          String title, String content) {
        String kind = mainType == 1 ? "ledger" : "shop";
        for (JsonObject member : backend.table(kind + "Members").where(m -> Table.is(m, kind + "Id", group.get("id").getAsString())
                && Table.is(m, "memberStatus", 2) && !Table.is(m, "userId", call.userId()))) {
            message(backend, member.get("userId").getAsLong(), call.userId(), mainType, kind + group.get("id").getAsString(),
                    group.get("name").getAsString(), msgType, bizId, title, content);
        }
    }

    /** One group of the user's messages, newest first, in the app's page shape; marks them read. */
    private static JsonObject read(Backend backend, JsonObject user, String mainId) {
        List<JsonObject> found = backend.table("accountMessages").where(m -> Table.is(m, "toUser", user.get("id").getAsString())
                && Table.is(m, "mainId", mainId));
        java.util.Collections.reverse(found);
        JsonObject page = page(found);
        found.forEach(m -> m.addProperty("bolRead", true));
        return page;
    }

    private static JsonObject page(List<JsonObject> rows) {
        JsonArray collection = new JsonArray();
        rows.forEach(row -> collection.add(row.deepCopy()));
        return Backend.page(collection);
    }

    /** The user's package row; a user without one gets the package every user gets, unpaid. */
    private static synchronized JsonObject userPackage(Backend backend, JsonObject user) {
        Table userPackages = backend.table("accountUserPackages");
        JsonObject mine = userPackages.first(row -> Table.is(row, "userId", user.get("id").getAsString()));
        if (mine == null) {
            mine = new JsonObject();
            mine.add("userId", user.get("id"));
            mine.add("pkId", backend.table("accountPackages").all().get(0).get("id"));
            mine.add("payDate", com.google.gson.JsonNull.INSTANCE);
            mine.add("validityDate", com.google.gson.JsonNull.INSTANCE);
            userPackages.insert(mine);
        }
        return mine;
    }

    /**
     * The user agreement and the privacy policy: one row of "accountProtocols" whose pages this
     * server keeps and serves (made on first use, as the stand-in's own short pages).
     */
    private static synchronized JsonObject protocol(Backend backend) {
        Table protocols = backend.table("accountProtocols");
        if (protocols.all().isEmpty()) {
            JsonObject protocol = new JsonObject();
            protocol.addProperty("userWord", "用户服务协议");
            protocol.addProperty("userHtml", page(backend, "user.html", "用户服务协议"));
            protocol.addProperty("privacyWord", "隐私政策");
            protocol.addProperty("privacyHtml", page(backend, "privacy.html", "隐私政策"));
            protocol.addProperty("updateTime", now());
            protocols.insert(protocol);
        }
        List<JsonObject> all = protocols.all();
        JsonObject latest = all.get(all.size() - 1).deepCopy();
        latest.addProperty("id", latest.get("id").getAsString());
        return latest;
    }

    private static String page(Backend backend, String file, String title) {
        String html = "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                + "</h1><p>后端替身保存的" + title + "页面。</p></body></html>";
        return backend.keepFile(file, html.getBytes(StandardCharsets.UTF_8));
    }

    private static String now() {
        return LocalDateTime.now().withNano(0).toString().replace('T', ' ');
    }
}
