/*
 * Part of the backend stand-in (see Backend.java): stores (微店), their members, addresses and
 * notices, and the ledgers' notices. A user's current store is kept on the user's row as "shopId";
 * the first store one creates or joins becomes current.
 *
 * Tables: "shops" (StoreCurrentEntity fields; adminId, addressId), "shopMembers" (shopId, userId,
 * memberStatus 1 = waiting for the manager, 2 = member; inviteId; the four permission flags),
 * "storesAddresses" (shopId, address, latitude, longitude) and "storesNotices" (kind "shop" or
 * "ledger", ownerId, description, openNotice, bolPublish).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Registers the store, membership, address and notice routes on the Backend, and each handler
 * throws Backend.Fail with a status, a field and a message when a check fails. Access checks are
 * layered: current resolves the user's shopId, member requires a row with memberStatus 2, and
 * managed or managedCurrent also require the caller to be the store's adminId. join and leave keep
 * the user's shopId on a store that exists: join sets it only when the current one is missing, and
 * leave moves it to another store the user has joined or drops it. Notice rows are created lazily
 * by notice, so even a GET of a notice inserts an empty row.
 */
final class Stores {
    private Stores() {
    }

    /** The edit types of PUT minshop/{id}/{type} and the store field each one writes. */
    private static final Map<String, String> EDITS = new LinkedHashMap<>();

    static {
        EDITS.put("name", "name");
        EDITS.put("showname", "showName");
        EDITS.put("showphone", "showPhone");
        EDITS.put("showwx", "showWx");
        EDITS.put("shoplogo", "shopLogo");
        EDITS.put("btnshop", "btnShop");
        EDITS.put("btnagent", "btnAgent");
    }

    private static final String[] PERMISSIONS = {"addCar", "opMember", "refreshCar", "removeCar"};

    static void install(Backend backend) {
        Table shops = backend.table("shops");
        Table members = backend.table("shopMembers");
        Table addresses = backend.table("storesAddresses");
        backend.on("POST", "minshop", call -> {
            JsonObject user = call.user();
            String name = text(call.object(), "name");
            if (name.isEmpty()) {
                throw new Backend.Fail(400, "name", "请输入微店名称");
            }
            JsonObject shop = new JsonObject();
            shop.addProperty("name", name);
            shop.add("adminId", user.get("id"));
            shop.addProperty("showName", user.has("name") ? user.get("name").getAsString() : "");
            shop.add("showPhone", user.get("phone"));
            shop.addProperty("btnShop", false);
            shop.addProperty("btnAgent", false);
            shop.addProperty("openNotice", false);
            shops.insert(shop);
            join(backend, shop, user, null);
            return Backend.DONE;
        });
        backend.on("GET", "minshop/my", call -> {
            JsonObject user = call.user();
            JsonArray collection = new JsonArray();
            for (JsonObject member : members.where(m -> Table.is(m, "userId", user.get("id").getAsString())
                    && Table.is(m, "memberStatus", 2))) {
                JsonObject shop = shops.get(member.get("shopId"));
                if (shop != null) {
                    collection.add(view(backend, shop, user));
                }
            }
            return Backend.page(collection);
        });
        backend.on("GET", "minshop/current", call -> view(backend, current(backend, call), call.user()));
        backend.on("PUT", "minshop/switch", call -> {
            JsonObject shop = shops.get(call.object().get("shopId"));
            if (shop == null || member(backend, shop, call.user()) == null) {
                throw new Backend.Fail(404, "shopId", "微店不存在");
            }
            call.user().add("shopId", shop.get("id"));
            return Backend.DONE;
        });
        backend.on("PUT", "minshop/{id}/shopaddress", call -> {
            JsonObject shop = managed(backend, call);
            JsonObject address = addresses.get(call.object().get("addressId"));
            if (address == null || !Table.is(address, "shopId", shop.get("id").getAsString())) {
                throw new Backend.Fail(404, "addressId", "地址不存在");
            }
            shop.add("addressId", address.get("id"));
            return Backend.DONE;
        });
        backend.on("PUT", "minshop/{id}/admin", call -> {
            JsonObject shop = managed(backend, call);
            JsonObject user = backend.table("users").get(call.object().get("adminId"));
            if (user == null) {
                throw new Backend.Fail(404, "adminId", "成员不存在");
            }
            JsonObject member = members.first(m -> Table.is(m, "shopId", shop.get("id").getAsString())
                    && Table.is(m, "userId", user.get("id").getAsString()));
            if (member == null) {
                join(backend, shop, user, call.user().get("id"));
            } else {
                member.addProperty("memberStatus", 2);
            }
            shop.add("adminId", user.get("id"));
            return Backend.DONE;
        });
        backend.on("PUT", "minshop/{id}/{type}", call -> {
            JsonObject shop = managed(backend, call);
            String field = EDITS.get(call.var("type"));
            JsonElement value = call.object().get(field);
            if (field == null || value == null || value.isJsonNull()) {
                throw new Backend.Fail(400, "type", "无法修改该项");
            }
            if (field.equals("name") && value.getAsString().trim().isEmpty()) {
                throw new Backend.Fail(400, "name", "请输入微店名称");
            }
            shop.add(field, value);
            return Backend.DONE;
        });
        backend.on("DELETE", "minshop/{id}", call -> {
            JsonObject shop = managed(backend, call);
            String shopId = shop.get("id").getAsString();
            shops.remove(shopId);
            for (JsonObject member : members.where(m -> Table.is(m, "shopId", shopId))) {
                leave(backend, member);
            }
            for (JsonObject address : addresses.where(a -> Table.is(a, "shopId", shopId))) {
                addresses.remove(address.get("id"));
            }
            return Backend.DONE;
        });

        backend.on("GET", "shop/members", call -> {
            JsonObject shop = current(backend, call);
            if (member(backend, shop, call.user()) == null) {
                throw new Backend.Fail(403, "shop", "您不是该微店成员");
            }
            JsonArray collection = new JsonArray();
            for (JsonObject member : members.where(m -> Table.is(m, "shopId", shop.get("id").getAsString()))) {
                JsonObject user = backend.table("users").get(member.get("userId"));
                JsonObject inviter = backend.table("users").get(member.get("inviteId"));
                JsonObject row = member.deepCopy();
                row.addProperty("id", member.get("id").getAsString());
                row.addProperty("shopId", shop.get("id").getAsString());
                row.add("memberId", member.get("userId"));
                row.add("memberName", user == null ? null : user.get("name"));
                row.add("memberPhone", user == null ? null : user.get("phone"));
                row.add("inviteName", inviter == null ? null : inviter.get("name"));
                row.add("invitePhone", inviter == null ? null : inviter.get("phone"));
                row.addProperty("admin", Table.is(shop, "adminId", member.get("userId").getAsString()));
                collection.add(row);
            }
            return Backend.page(collection);
        });
        backend.on("POST", "shop/members", call -> {
            JsonObject user = call.user();
            JsonObject invite = call.object();
            JsonObject shop = shops.get(invite.get("shopId"));
            JsonObject inviter = backend.table("users").get(invite.get("inviteId"));
            if (shop == null || inviter == null || member(backend, shop, inviter) == null) {
                throw new Backend.Fail(404, "shopId", "邀请已失效");
            }
            JsonObject member = members.first(m -> Table.is(m, "shopId", shop.get("id").getAsString())
                    && Table.is(m, "userId", user.get("id").getAsString()));
            if (member != null) {
                throw new Backend.Fail(400, "shopId", Table.is(member, "memberStatus", 2)
                        ? "您已是该微店成员" : "已申请加入，请等待店长审核");
            }
            member = new JsonObject();
            member.add("shopId", shop.get("id"));
            member.add("userId", user.get("id"));
            member.addProperty("memberStatus", 1);
            member.add("inviteId", inviter.get("id"));
            member.addProperty("createTime", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
            for (String permission : PERMISSIONS) {
                member.addProperty(permission, false);
            }
            members.insert(member);
            Account.message(backend, shop.get("adminId").getAsLong(), call.userId(), 2, "shop" + shop.get("id").getAsString(),
                    text(shop, "name"), 5, member.get("id").getAsString(), "成员申请", text(user, "name") + "申请加入微店");
            return Backend.DONE;
        });
        backend.on("PUT", "shop/members", call -> {
            JsonObject shop = managedCurrent(backend, call);
            JsonObject check = call.object();
            JsonObject member = members.get(check.get("id"));
            if (member == null || !Table.is(member, "shopId", shop.get("id").getAsString())
                    || !Table.is(member, "memberStatus", 1)) {
                throw new Backend.Fail(404, "id", "没有待审核的成员");
            }
            if (check.has("pass") && check.get("pass").getAsBoolean()) {
                member.addProperty("memberStatus", 2);
                JsonObject user = backend.table("users").get(member.get("userId"));
                if (user != null && shops.get(user.get("shopId")) == null) {
                    user.add("shopId", shop.get("id"));
                }
            } else {
                members.remove(member.get("id"));
            }
            return Backend.DONE;
        });
        backend.on("PUT", "shop/members/bill/permission", call -> {
            JsonObject shop = managedCurrent(backend, call);
            for (JsonElement element : call.json().getAsJsonArray()) {
                JsonObject permission = element.getAsJsonObject();
                JsonObject member = members.first(m -> Table.is(m, "shopId", shop.get("id").getAsString())
                        && Table.is(m, "userId", permission.get("id").getAsString()));
                if (member == null) {
                    throw new Backend.Fail(404, "id", "成员不存在");
                }
                for (String flag : PERMISSIONS) {
                    if (permission.has(flag) && !permission.get(flag).isJsonNull()) {
                        member.add(flag, permission.get(flag));
                    }
                }
            }
            return Backend.DONE;
        });
        backend.on("GET", "shop/members/invite/img", call -> {
            JsonObject shop = current(backend, call);
            if (member(backend, shop, call.user()) == null) {
                throw new Backend.Fail(403, "shop", "您不是该微店成员");
            }
            // What the app's QR scan reads back: "shop_{shopId}_{inviteId}" (GarageFragment).
            JsonObject url = new JsonObject();
            url.addProperty("url", "data:image/png;base64," + qrCode("shop_" + shop.get("id").getAsString() + "_" + call.userId()));
            return url;
        });
        backend.on("DELETE", "shop/members/quit", call -> {
            JsonObject shop = current(backend, call);
            JsonObject member = member(backend, shop, call.user());
            if (member == null) {
                throw new Backend.Fail(403, "shop", "您不是该微店成员");
            }
            if (Table.is(shop, "adminId", call.user().get("id").getAsString())) {
                throw new Backend.Fail(400, "shop", "店长不能退出微店，请先转让店长");
            }
            leave(backend, member);
            return Backend.DONE;
        });
        backend.on("DELETE", "shop/members/{id}", call -> {
            JsonObject shop = managedCurrent(backend, call);
            JsonObject member = members.get(call.var("id"));
            if (member == null || !Table.is(member, "shopId", shop.get("id").getAsString())) {
                throw new Backend.Fail(404, "id", "成员不存在");
            }
            if (Table.is(shop, "adminId", member.get("userId").getAsString())) {
                throw new Backend.Fail(400, "id", "不能删除店长");
            }
            leave(backend, member);
            return Backend.DONE;
        });

        backend.on("GET", "shop/address", call -> {
            JsonObject shop = joinedCurrent(backend, call);
            JsonArray list = new JsonArray();
            for (JsonObject address : addresses.where(a -> Table.is(a, "shopId", shop.get("id").getAsString()))) {
                list.add(address(address));
            }
            return list;
        });
        backend.on("POST", "shop/address", call -> {
            JsonObject shop = joinedCurrent(backend, call);
            JsonObject address = place(call.object(), new JsonObject());
            address.add("shopId", shop.get("id"));
            addresses.insert(address);
            return Backend.DONE;
        });
        backend.on("PUT", "shop/address/{id}", call -> {
            JsonObject shop = joinedCurrent(backend, call);
            JsonObject address = addresses.get(call.var("id"));
            if (address == null || !Table.is(address, "shopId", shop.get("id").getAsString())) {
                throw new Backend.Fail(404, "id", "地址不存在");
            }
            place(call.object(), address);
            return Backend.DONE;
        });

        backend.on("GET", "shop/notice", call -> notice(backend, "shop", joinedCurrent(backend, call).get("id")));
        backend.on("POST", "shop/notice", call -> {
            JsonObject shop = managedCurrent(backend, call);
            publish(backend, "shop", shop.get("id"), call.object());
            return Backend.DONE;
        });
        backend.on("GET", "ledger/notice/{ledgerId}", call -> notice(backend, "ledger", ledger(backend, call, false).get("id")));
        backend.on("PUT", "ledger/notice/{ledgerId}/btn", call -> {
            JsonObject ledger = ledger(backend, call, true);
            JsonObject notice = notice(backend, "ledger", ledger.get("id"));
            notice.addProperty("openNotice", call.object().has("openNotice") && call.object().get("openNotice").getAsBoolean());
            return Backend.DONE;
        });
        backend.on("POST", "ledgers/{ledgerId}/notice", call -> {
            JsonObject ledger = ledger(backend, call, true);
            publish(backend, "ledger", ledger.get("id"), call.object());
            return Backend.DONE;
        });
    }

    /** The user's current store; 404 when the user has none. */
    static JsonObject current(Backend backend, Call call) {
        JsonObject shop = backend.table("shops").get(call.user().get("shopId"));
        if (shop == null) {
            throw new Backend.Fail(404, "shop", "请先创建或加入微店");
        }
        return shop;
    }

    /** The user's membership row of the store (memberStatus 2), or null. */
    static JsonObject member(Backend backend, JsonObject shop, JsonObject user) {
        return backend.table("shopMembers").first(m -> Table.is(m, "shopId", shop.get("id").getAsString())
                && Table.is(m, "userId", user.get("id").getAsString()) && Table.is(m, "memberStatus", 2));
    }

    /** A store as its member sees it: whether the user is its admin, its member count and address. */
    static JsonObject view(Backend backend, JsonObject shop, JsonObject user) {
        JsonObject view = shop.deepCopy();
        view.addProperty("id", shop.get("id").getAsString());
        view.addProperty("admin", Table.is(shop, "adminId", user.get("id").getAsString()));
        view.addProperty("memberNum", backend.table("shopMembers").where(m -> Table.is(m, "shopId", shop.get("id").getAsString())
                && Table.is(m, "memberStatus", 2)).size());
        JsonObject address = backend.table("storesAddresses").get(shop.get("addressId"));
        view.add("address", address == null ? null : address(address));
        view.remove("addressId");
        return view;
    }

    /** The current store of a joined member. */
    private static JsonObject joinedCurrent(Backend backend, Call call) {
        JsonObject shop = current(backend, call);
        if (member(backend, shop, call.user()) == null) {
            throw new Backend.Fail(403, "shop", "您不是该微店成员");
        }
        return shop;
    }

    /** The current store, when the user is its manager. */
    private static JsonObject managedCurrent(Backend backend, Call call) {
        return manager(current(backend, call), call);
    }

    /** The store of the path's {id}, when the user is its manager. */
    private static JsonObject managed(Backend backend, Call call) {
        JsonObject shop = backend.table("shops").get(call.var("id"));
        if (shop == null) {
            throw new Backend.Fail(404, "id", "微店不存在");
        }
        return manager(shop, call);
    }

    private static JsonObject manager(JsonObject shop, Call call) {
        if (!Table.is(shop, "adminId", call.user().get("id").getAsString())) {
            throw new Backend.Fail(403, "shop", "只有店长可以操作");
        }
        return shop;
    }

    /** Makes the user a member of the store and, if the user has no current store, its current one. */
    private static void join(Backend backend, JsonObject shop, JsonObject user, JsonElement inviteId) {
        JsonObject member = new JsonObject();
        member.add("shopId", shop.get("id"));
        member.add("userId", user.get("id"));
        member.addProperty("memberStatus", 2);
        member.add("inviteId", inviteId);
        member.addProperty("createTime", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        for (String permission : PERMISSIONS) {
            member.addProperty(permission, true);
        }
        backend.table("shopMembers").insert(member);
        if (backend.table("shops").get(user.get("shopId")) == null) {
            user.add("shopId", shop.get("id"));
        }
    }

    /** Removes a membership; a user whose current store it was moves to another store of theirs. */
    private static void leave(Backend backend, JsonObject member) {
        Table members = backend.table("shopMembers");
        members.remove(member.get("id"));
        JsonObject user = backend.table("users").get(member.get("userId"));
        if (user == null || !Table.is(user, "shopId", member.get("shopId").getAsString())) {
            return;
        }
        user.remove("shopId");
        for (JsonObject other : members.where(m -> Table.is(m, "userId", user.get("id").getAsString()) && Table.is(m, "memberStatus", 2))) {
            if (backend.table("shops").get(other.get("shopId")) != null) {
                user.add("shopId", other.get("shopId"));
                return;
            }
        }
    }

    /** Copies an address and its point from the request; the address must not be empty. */
    private static JsonObject place(JsonObject from, JsonObject address) {
        String text = text(from, "address");
        if (text.isEmpty()) {
            throw new Backend.Fail(400, "address", "请输入地址");
        }
        address.addProperty("address", text);
        for (String field : new String[]{"latitude", "longitude"}) {
            if (from.has(field) && !from.get(field).isJsonNull()) {
                address.add(field, from.get(field));
            }
        }
        return address;
    }

    private static JsonObject address(JsonObject address) {
        JsonObject view = address.deepCopy();
        view.addProperty("id", address.get("id").getAsString());
        view.addProperty("shopId", address.get("shopId").getAsString());
        return view;
    }

    /** The ledger of the path's {ledgerId}, for one of its members (its admin when asked). */
    private static JsonObject ledger(Backend backend, Call call, boolean admin) {
        JsonObject ledger = backend.table("ledgers").get(call.var("ledgerId"));
        String userId = call.user().get("id").getAsString();
        if (ledger == null || backend.table("ledgerMembers").first(m -> Table.is(m, "ledgerId", ledger.get("id").getAsString())
                && Table.is(m, "userId", userId) && !Table.is(m, "memberStatus", 1)) == null) {
            throw new Backend.Fail(404, "ledgerId", "账本不存在");
        }
        if (admin && !Table.is(ledger, "adminId", userId)) {
            throw new Backend.Fail(403, "ledgerId", "只有账本管理员可以操作");
        }
        return ledger;
    }

    /** The notice row of a store or a ledger, made empty on first use. */
    private static JsonObject notice(Backend backend, String kind, JsonElement ownerId) {
        Table notices = backend.table("storesNotices");
        JsonObject notice = notices.first(n -> Table.is(n, "kind", kind) && Table.is(n, "ownerId", ownerId.getAsString()));
        if (notice == null) {
            notice = new JsonObject();
            notice.addProperty("kind", kind);
            notice.addProperty("ownerId", ownerId.getAsString());
            notice.add("description", null);
            notice.addProperty("openNotice", false);
            notice.addProperty("bolPublish", false);
            if (kind.equals("shop")) {
                notice.addProperty("shopId", ownerId.getAsString());
            }
            notices.insert(notice);
        }
        return notice;
    }

    private static void publish(Backend backend, String kind, JsonElement ownerId, JsonObject sent) {
        String description = text(sent, "description");
        if (description.isEmpty()) {
            throw new Backend.Fail(400, "description", "请输入通知内容");
        }
        JsonObject notice = notice(backend, kind, ownerId);
        notice.addProperty("description", description);
        notice.addProperty("bolPublish", true);
        notice.addProperty("publishTime", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
    }


    private static String text(JsonObject object, String field) {
        return object.has(field) && !object.get(field).isJsonNull() ? object.get(field).getAsString().trim() : "";
    }

    /** A PNG QR code of the text, base64-encoded. */
    private static String qrCode(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return Base64.getEncoder().encodeToString(png.toByteArray());
    }
}
