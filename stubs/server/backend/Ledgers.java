/*
 * Part of the backend stand-in (see Backend.java): ledgers (账本), their members with their
 * permissions, reimbursement approvers and garage addresses. A user's current ledger is kept on
 * the user's row as "ledgerId"; the first ledger one creates or joins becomes current.
 *
 * Rows: ledgers {name, adminId, papersRemind, bolSyncShop, syncShopId, syncShopName, approvalType};
 * ledgerMembers {ledgerId, userId, memberStatus (1 waits for the admin, 2 joined), inviteId, the
 * permission flags of BillMemberEntity, carWarn}; ledgersApprovers {ledgerId, approvaId};
 * ledgersGarages {ledgerId, address, orderSort}.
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
import java.util.List;

import javax.imageio.ImageIO;

final class Ledgers {
    /** Flags of a member row, by the permission page that sets them (car, bill, remind). */
    static final String[] CAR_FLAGS = {"addCar", "modifyCar", "profitPermission"};
    static final String[] BILL_FLAGS = {"viewBill", "addBill", "modifyBill"};
    static final String[] REMIND_FLAGS = {"motTips", "clivtaTips", "materialTips"};

    private Ledgers() {
    }

    static void install(Backend backend) {
        Table ledgers = backend.table("ledgers");
        Table members = backend.table("ledgerMembers");
        Table approvers = backend.table("ledgersApprovers");
        Table garages = backend.table("ledgersGarages");

        backend.on("POST", "ledgers", call -> {
            JsonObject user = call.user();
            String name = text(call.object(), "name");
            if (name.isEmpty()) {
                throw new Backend.Fail(400, "name", "请输入账本名称");
            }
            JsonObject ledger = new JsonObject();
            ledger.addProperty("name", name);
            ledger.add("adminId", user.get("id"));
            ledger.addProperty("approvalType", 1);
            ledger.addProperty("bolSyncShop", false);
            ledgers.insert(ledger);
            JsonObject member = newMember(ledger, user, 2);
            for (String flag : allFlags()) {
                member.addProperty(flag, true);
            }
            members.insert(member);
            if (ledgers.get(user.get("ledgerId")) == null) {
                user.add("ledgerId", ledger.get("id"));
            }
            return Backend.DONE;
        });
        backend.on("GET", "ledgers/my", call -> {
            JsonObject user = call.user();
            JsonArray collection = new JsonArray();
            for (JsonObject member : members.where(m -> Table.is(m, "userId", user.get("id").getAsString())
                    && Table.is(m, "memberStatus", 2))) {
                JsonObject ledger = ledgers.get(member.get("ledgerId"));
                if (ledger != null) {
                    collection.add(view(backend, ledger, user));
                }
            }
            return Backend.page(collection);
        });
        backend.on("GET", "ledgers/current", call -> view(backend, current(backend, call), call.user()));
        backend.on("PUT", "ledgers/switch", call -> {
            JsonObject ledger = joined(backend, call, call.object().get("ledgerId"));
            call.user().add("ledgerId", ledger.get("id"));
            return Backend.DONE;
        });
        backend.on("PUT", "ledgers/{id}", call -> {
            JsonObject ledger = administered(backend, call, call.var("id"));
            String name = text(call.object(), "name");
            if (name.isEmpty()) {
                throw new Backend.Fail(400, "name", "请输入账本名称");
            }
            ledger.addProperty("name", name);
            return Backend.DONE;
        });
        backend.on("DELETE", "ledgers/{id}", call -> {
            JsonObject ledger = administered(backend, call, call.var("id"));
            String id = ledger.get("id").getAsString();
            ledgers.remove(id);
            for (JsonObject member : members.where(m -> Table.is(m, "ledgerId", id))) {
                members.remove(member.get("id"));
                leave(backend, member);
            }
            approvers.where(a -> Table.is(a, "ledgerId", id)).forEach(a -> approvers.remove(a.get("id")));
            garages.where(g -> Table.is(g, "ledgerId", id)).forEach(g -> garages.remove(g.get("id")));
            return Backend.DONE;
        });
        backend.on("PUT", "ledgers/{id}/admin", call -> {
            JsonObject ledger = administered(backend, call, call.var("id"));
            JsonElement adminId = call.object().get("adminId");
            if (adminId == null || adminId.isJsonNull() || membership(backend, ledger, adminId.getAsString()) == null) {
                throw new Backend.Fail(400, "adminId", "请选择账本成员");
            }
            ledger.add("adminId", adminId);
            return Backend.DONE;
        });
        backend.on("PUT", "ledgers/{id}/bolsyncshop", call -> {
            JsonObject ledger = administered(backend, call, call.var("id"));
            JsonObject sync = call.object();
            JsonElement on = sync.get("bolSyncShop");
            if (on == null || on.isJsonNull()) {
                throw new Backend.Fail(400, "bolSyncShop", "请选择是否同步到微店");
            }
            if (on.getAsBoolean()) {
                syncShop(backend, call, ledger, sync.get("syncShopId"));
            }
            ledger.addProperty("bolSyncShop", on.getAsBoolean());
            return Backend.DONE;
        });
        backend.on("PUT", "ledgers/{id}/syncshopid", call -> {
            JsonObject ledger = administered(backend, call, call.var("id"));
            JsonObject sync = call.object();
            syncShop(backend, call, ledger, sync.get("syncShopId"));
            if (sync.has("bolSyncShop") && !sync.get("bolSyncShop").isJsonNull()) {
                ledger.addProperty("bolSyncShop", sync.get("bolSyncShop").getAsBoolean());
            }
            return Backend.DONE;
        });
        backend.on("PUT", "ledgers/{id}/papers/remind", call -> {
            JsonObject ledger = administered(backend, call, call.var("id"));
            JsonElement month = call.object().get("month");
            if (month == null || month.isJsonNull() || month.getAsInt() < 1 || month.getAsInt() > 3) {
                throw new Backend.Fail(400, "month", "请选择提前提醒的月数");
            }
            ledger.addProperty("papersRemind", month.getAsInt());
            return Backend.DONE;
        });
        permissions(backend, "ledgers/car/permission", CAR_FLAGS);
        permissions(backend, "ledgers/bill/permission", BILL_FLAGS);
        permissions(backend, "ledgers/remind/permission", REMIND_FLAGS);

        // Members. The QR invite carries "ledger_<ledgerId>_<inviter's user id>"; scanning it asks
        // to join, and the admin approves or refuses the request.
        backend.on("GET", "ledger/members/invite/img", call -> {
            JsonObject ledger = current(backend, call);
            JsonObject answer = new JsonObject();
            answer.addProperty("url", "data:image/png;base64,"
                    + qrPng("ledger_" + ledger.get("id").getAsString() + "_" + call.userId()));
            return answer;
        });
        backend.on("DELETE", "ledger/members/quit", call -> {
            JsonObject ledger = current(backend, call);
            if (Table.is(ledger, "adminId", call.userId())) {
                throw new Backend.Fail(400, "member", "管理员不能退出账本，请先转让管理员");
            }
            JsonObject member = membership(backend, ledger, String.valueOf(call.userId()));
            members.remove(member.get("id"));
            leave(backend, member);
            return Backend.DONE;
        });
        backend.on("GET", "ledger/members/{ledgerId}", call -> {
            JsonObject ledger = joined(backend, call, call.var("ledgerId"));
            JsonArray collection = new JsonArray();
            for (JsonObject member : members.where(m -> Table.is(m, "ledgerId", ledger.get("id").getAsString()))) {
                collection.add(memberView(backend, ledger, member));
            }
            return Backend.page(collection);
        });
        backend.on("POST", "ledger/members", call -> {
            JsonObject user = call.user();
            JsonObject invite = call.object();
            JsonObject ledger = ledgers.get(invite.get("ledgerId"));
            JsonElement inviteId = invite.get("inviteId");
            if (ledger == null || inviteId == null || inviteId.isJsonNull()
                    || membership(backend, ledger, inviteId.getAsString()) == null) {
                throw new Backend.Fail(400, "inviteId", "邀请已失效");
            }
            JsonObject mine = members.first(m -> Table.is(m, "ledgerId", ledger.get("id").getAsString())
                    && Table.is(m, "userId", user.get("id").getAsString()));
            if (mine != null) {
                throw new Backend.Fail(400, "member", Table.is(mine, "memberStatus", 2) ? "您已是该账本成员" : "已申请加入，请等待管理员审核");
            }
            JsonObject member = newMember(ledger, user, 1);
            member.add("inviteId", inviteId);
            members.insert(member);
            Account.message(backend, ledger.get("adminId").getAsLong(), call.userId(), 1, "ledger" + ledger.get("id").getAsString(),
                    text(ledger, "name"), 5, member.get("id").getAsString(), "成员申请", text(user, "name") + "申请加入账本");
            return Backend.DONE;
        });
        backend.on("PUT", "ledger/members", call -> {
            JsonObject check = call.object();
            JsonObject member = members.get(check.get("id"));
            if (member == null) {
                throw new Backend.Fail(404, "id", "没有该成员");
            }
            administered(backend, call, member.get("ledgerId").getAsString());
            if (!Table.is(member, "memberStatus", 1)) {
                throw new Backend.Fail(400, "id", "该成员已审核");
            }
            if (check.has("pass") && !check.get("pass").isJsonNull() && check.get("pass").getAsBoolean()) {
                member.addProperty("memberStatus", 2);
                JsonObject user = backend.table("users").get(member.get("userId"));
                if (user != null && ledgers.get(user.get("ledgerId")) == null) {
                    user.add("ledgerId", member.get("ledgerId"));
                }
            } else {
                members.remove(member.get("id"));
            }
            return Backend.DONE;
        });
        backend.on("DELETE", "ledger/members/{id}", call -> {
            JsonObject member = members.get(call.var("id"));
            if (member == null) {
                throw new Backend.Fail(404, "id", "没有该成员");
            }
            JsonObject ledger = administered(backend, call, member.get("ledgerId").getAsString());
            if (Table.is(ledger, "adminId", member.get("userId").getAsString())) {
                throw new Backend.Fail(400, "id", "不能删除管理员");
            }
            members.remove(member.get("id"));
            leave(backend, member);
            return Backend.DONE;
        });
        backend.on("PUT", "ledger/members/car/warn/permission", call -> {
            JsonArray list = call.json().isJsonArray() ? call.json().getAsJsonArray() : new JsonArray();
            JsonArray changed = new JsonArray();
            for (JsonElement item : list) {
                JsonObject permission = item.getAsJsonObject();
                JsonObject member = members.get(permission.get("id"));
                JsonElement yes = permission.get("yes");
                if (member == null || yes == null || yes.isJsonNull()) {
                    throw new Backend.Fail(400, "id", "请选择成员");
                }
                administered(backend, call, member.get("ledgerId").getAsString());
                member.addProperty("carWarn", yes.getAsBoolean());
                changed.add(member.get("id"));
            }
            return changed;
        });

        // Reimbursement approvers of a ledger and how they approve (approvalType 1 or 2).
        backend.on("GET", "ledger/approva/{id}/approvaltype", call -> {
            JsonObject ledger = joined(backend, call, call.var("id"));
            JsonObject answer = new JsonObject();
            answer.add("approvalType", ledger.get("approvalType"));
            JsonArray list = new JsonArray();
            for (JsonObject approver : approvers.where(a -> Table.is(a, "ledgerId", ledger.get("id").getAsString()))) {
                JsonObject view = approver.deepCopy();
                view.addProperty("id", approver.get("id").getAsString());
                JsonObject user = backend.table("users").get(approver.get("approvaId"));
                view.add("approvaName", user == null ? null : user.get("name"));
                view.add("phone", user == null ? null : user.get("phone"));
                list.add(view);
            }
            answer.add("approvas", list);
            return answer;
        });
        backend.on("PUT", "ledger/approva/type", call -> {
            JsonObject ledger = administered(backend, call, current(backend, call).get("id").getAsString());
            JsonElement type = call.object().get("approvalType");
            if (type == null || type.isJsonNull() || (type.getAsInt() != 1 && type.getAsInt() != 2)) {
                throw new Backend.Fail(400, "approvalType", "请选择审批类型");
            }
            ledger.addProperty("approvalType", type.getAsInt());
            return Backend.DONE;
        });
        backend.on("POST", "ledger/approva", call -> {
            JsonObject request = call.object();
            JsonObject ledger = administered(backend, call, text(request, "ledgerId"));
            JsonElement approvaId = request.get("approvaId");
            if (approvaId == null || approvaId.isJsonNull() || membership(backend, ledger, approvaId.getAsString()) == null) {
                throw new Backend.Fail(400, "approvaId", "请选择账本成员");
            }
            if (approvers.first(a -> Table.is(a, "ledgerId", ledger.get("id").getAsString())
                    && Table.is(a, "approvaId", approvaId.getAsString())) != null) {
                throw new Backend.Fail(400, "approvaId", "该成员已是审批人");
            }
            JsonObject approver = new JsonObject();
            approver.add("ledgerId", ledger.get("id"));
            approver.addProperty("approvaId", approvaId.getAsLong());
            approvers.insert(approver);
            return Backend.DONE;
        });
        backend.on("DELETE", "ledger/approva/{id}", call -> {
            JsonObject approver = approvers.get(call.var("id"));
            if (approver == null) {
                throw new Backend.Fail(404, "id", "没有该审批人");
            }
            administered(backend, call, approver.get("ledgerId").getAsString());
            approvers.remove(approver.get("id"));
            return Backend.DONE;
        });

        // Garage / parking addresses of the current ledger.
        backend.on("GET", "ledger/car/garages", call -> {
            JsonObject ledger = current(backend, call);
            JsonArray list = new JsonArray();
            for (JsonObject garage : garages.where(g -> Table.is(g, "ledgerId", ledger.get("id").getAsString()))) {
                JsonObject view = garage.deepCopy();
                view.addProperty("id", garage.get("id").getAsString());
                list.add(view);
            }
            return list;
        });
        backend.on("POST", "ledger/car/garages", call -> {
            JsonObject ledger = current(backend, call);
            String address = text(call.object(), "address");
            if (address.isEmpty()) {
                throw new Backend.Fail(400, "address", "请输入地址");
            }
            JsonObject garage = new JsonObject();
            garage.add("ledgerId", ledger.get("id"));
            garage.addProperty("address", address);
            garage.addProperty("orderSort", garages.where(g -> Table.is(g, "ledgerId", ledger.get("id").getAsString())).size());
            garages.insert(garage);
            return Backend.DONE;
        });
        backend.on("PUT", "ledger/car/garages/{id}", call -> {
            JsonObject garage = garages.get(call.var("id"));
            if (garage == null) {
                throw new Backend.Fail(404, "id", "没有该地址");
            }
            joined(backend, call, garage.get("ledgerId"));
            String address = text(call.object(), "address");
            if (address.isEmpty()) {
                throw new Backend.Fail(400, "address", "请输入地址");
            }
            garage.addProperty("address", address);
            return Backend.DONE;
        });
    }

    /** The user's current ledger (one the user has joined); 404 when the user has none. */
    static JsonObject current(Backend backend, Call call) {
        JsonObject ledger = backend.table("ledgers").get(call.user().get("ledgerId"));
        if (ledger == null || membership(backend, ledger, call.user().get("id").getAsString()) == null) {
            throw new Backend.Fail(404, "ledger", "请先创建或加入账本");
        }
        return ledger;
    }

    /** The ledger with this id if the user has joined it; 404 / 403 otherwise. */
    static JsonObject joined(Backend backend, Call call, Object id) {
        JsonObject ledger = backend.table("ledgers").get(id);
        if (ledger == null) {
            throw new Backend.Fail(404, "ledger", "账本不存在");
        }
        if (membership(backend, ledger, call.user().get("id").getAsString()) == null) {
            throw new Backend.Fail(403, "ledger", "您不是该账本成员");
        }
        return ledger;
    }

    /** The ledger with this id if the user is its admin; 404 / 403 otherwise. */
    static JsonObject administered(Backend backend, Call call, Object id) {
        JsonObject ledger = joined(backend, call, id);
        if (!Table.is(ledger, "adminId", call.user().get("id").getAsString())) {
            throw new Backend.Fail(403, "ledger", "只有账本管理员可以操作");
        }
        return ledger;
    }

    /** The joined member row of this user in this ledger, or null. */
    static JsonObject membership(Backend backend, JsonObject ledger, String userId) {
        return backend.table("ledgerMembers").first(m -> Table.is(m, "ledgerId", ledger.get("id").getAsString())
                && Table.is(m, "userId", userId) && Table.is(m, "memberStatus", 2));
    }

    /** A ledger as its member sees it: whether the user is its admin and how many members it has. */
    static JsonObject view(Backend backend, JsonObject ledger, JsonObject user) {
        JsonObject view = ledger.deepCopy();
        view.addProperty("id", ledger.get("id").getAsString());
        view.addProperty("admin", Table.is(ledger, "adminId", user.get("id").getAsString()));
        List<JsonObject> joined = backend.table("ledgerMembers").where(m -> Table.is(m, "ledgerId", ledger.get("id").getAsString())
                && Table.is(m, "memberStatus", 2));
        view.addProperty("memberNum", joined.size());
        return view;
    }

    private static JsonObject memberView(Backend backend, JsonObject ledger, JsonObject member) {
        JsonObject view = member.deepCopy();
        view.addProperty("id", member.get("id").getAsString());
        view.addProperty("ledgerId", ledger.get("id").getAsString());
        view.add("memberId", member.get("userId"));
        boolean admin = Table.is(ledger, "adminId", member.get("userId").getAsString());
        view.addProperty("admin", admin);
        JsonObject user = backend.table("users").get(member.get("userId"));
        view.add("memberName", user == null ? null : user.get("name"));
        view.add("memberPhone", user == null ? null : user.get("phone"));
        JsonObject inviter = backend.table("users").get(member.get("inviteId"));
        view.add("inviteName", inviter == null ? null : inviter.get("name"));
        view.add("invitePhone", inviter == null ? null : inviter.get("phone"));
        view.addProperty("hasNotice", false);
        return view;
    }

    private static JsonObject newMember(JsonObject ledger, JsonObject user, int status) {
        JsonObject member = new JsonObject();
        member.add("ledgerId", ledger.get("id"));
        member.add("userId", user.get("id"));
        member.addProperty("memberStatus", status);
        for (String flag : allFlags()) {
            member.addProperty(flag, false);
        }
        member.addProperty("carWarn", false);
        return member;
    }

    private static String[] allFlags() {
        String[] all = new String[CAR_FLAGS.length + BILL_FLAGS.length + REMIND_FLAGS.length];
        System.arraycopy(CAR_FLAGS, 0, all, 0, 3);
        System.arraycopy(BILL_FLAGS, 0, all, 3, 3);
        System.arraycopy(REMIND_FLAGS, 0, all, 6, 3);
        return all;
    }

    /** A member left a ledger: when it was the user's current one, another joined one (or none) becomes current. */
    private static void leave(Backend backend, JsonObject member) {
        JsonObject user = backend.table("users").get(member.get("userId"));
        if (user == null || !Table.is(user, "ledgerId", member.get("ledgerId").getAsString())) {
            return;
        }
        user.remove("ledgerId");
        JsonObject other = backend.table("ledgerMembers").first(m -> Table.is(m, "userId", user.get("id").getAsString())
                && Table.is(m, "memberStatus", 2) && backend.table("ledgers").get(m.get("ledgerId")) != null);
        if (other != null) {
            user.add("ledgerId", other.get("ledgerId"));
        }
    }

    /** PUT of one permission page: sets that page's flags on each listed member of a ledger the user administers. */
    private static void permissions(Backend backend, String path, String[] flags) {
        backend.on("PUT", path, call -> {
            JsonArray list = call.json().isJsonArray() ? call.json().getAsJsonArray() : new JsonArray();
            JsonArray changed = new JsonArray();
            for (JsonElement item : list) {
                JsonObject permission = item.getAsJsonObject();
                JsonObject member = backend.table("ledgerMembers").get(permission.get("id"));
                if (member == null) {
                    throw new Backend.Fail(404, "id", "没有该成员");
                }
                JsonObject ledger = administered(backend, call, member.get("ledgerId").getAsString());
                if (Table.is(ledger, "adminId", member.get("userId").getAsString())) {
                    throw new Backend.Fail(400, "id", "管理员的权限不能修改");
                }
                for (String flag : flags) {
                    if (permission.has(flag) && !permission.get(flag).isJsonNull()) {
                        member.addProperty(flag, permission.get(flag).getAsBoolean());
                    }
                }
                changed.add(memberView(backend, ledger, member));
            }
            return changed;
        });
    }

    private static void syncShop(Backend backend, Call call, JsonObject ledger, JsonElement shopId) {
        JsonObject shop = shopId == null || shopId.isJsonNull() ? null : backend.table("shops").get(shopId);
        if (shop == null || backend.table("shopMembers").first(m -> Table.is(m, "shopId", shop.get("id").getAsString())
                && Table.is(m, "userId", call.user().get("id").getAsString())) == null) {
            throw new Backend.Fail(400, "syncShopId", "请选择微店");
        }
        ledger.addProperty("syncShopId", shop.get("id").getAsString());
        ledger.add("syncShopName", shop.get("name"));
    }


    private static String text(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString().trim();
    }

    /** A QR code of the text as PNG, in base64. */
    static String qrPng(String text) throws Exception {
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
