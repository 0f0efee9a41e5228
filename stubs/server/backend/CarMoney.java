/*
 * Part of the backend stand-in (see Backend.java): a car's money. The costs (carPays) and incomes
 * (carIncomes) of the ledger's cars, with their approval; the pay / income items of a ledger
 * (payIncomeItems, shared with the daily bookkeeping); loan companies; a car's temporary partners
 * and its reminder; and the figures computed from the stored costs and incomes (a car's account,
 * each member's share). Rows are kept as the app sends them (CarPayEntity, CarIncomeEntitiy,
 * BillItemEntity, CarPartnerEntity, CarWarnEntity), scoped to the ledger of the car or to the
 * user's current ledger, and only members of that ledger reach them.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CarMoney {
    /** The items every ledger starts with, by item type (1 income, 2 pay, 3 car cost, 4 car income, 6 customer source). */
    private static final String[][] BUILT_IN_ITEMS = {
            {}, {"其他收入"}, {"其他支出"}, {"收车价", "其他成本"}, {"销售价", "其他收入"}, {}, {"到店", "电话", "网络", "朋友介绍", "其他"}};
    /** Loan companies are kept as items of this type; each ledger starts with these. */
    private static final int LOAN_COMPANY = 5;
    private static final String[] BUILT_IN_LOAN_COMPANIES = {"平安银行", "招商银行", "建设银行", "工商银行"};
    /** checkStatus of a cost: 0 no approval asked, 1 waiting, 2 passed, 3 refused. */
    private static final int WAITING = 1;
    private static final int PASSED = 2;
    private static final int REFUSED = 3;

    private CarMoney() {
    }

    static void install(Backend backend) {
        Table pays = backend.table("carPays");
        Table incomes = backend.table("carIncomes");
        Table items = backend.table("payIncomeItems");
        Table partners = backend.table("moneyCarPartners");
        Table warns = backend.table("moneyCarWarns");

        // ---- pay / income items of the current ledger
        backend.on("GET", "pay-income/items", call -> {
            JsonObject ledger = ledgerItems(backend, call);
            int type = Integer.parseInt(call.query("itemType") == null ? "0" : call.query("itemType").trim());
            return itemList(items, ledger, type);
        });
        String[][] addPaths = {{"income", "1"}, {"pay", "2"}, {"car/pay", "3"}, {"car/income", "4"}};
        for (String[] add : addPaths) {
            backend.on("POST", "pay-income/items/" + add[0], call -> {
                JsonObject ledger = ledgerItems(backend, call);
                int type = Integer.parseInt(add[1]);
                String name = text(call.object(), "name");
                if (name.isEmpty()) {
                    throw new Backend.Fail(400, "name", "请输入名称");
                }
                List<JsonObject> same = items.where(i -> inLedger(i, ledger) && Table.is(i, "itemType", type));
                if (same.stream().anyMatch(i -> Table.is(i, "name", name))) {
                    throw new Backend.Fail(400, "name", "该项目已存在");
                }
                JsonObject item = new JsonObject();
                item.add("ledgerId", ledger.get("id"));
                item.addProperty("name", name);
                item.addProperty("itemType", type);
                item.addProperty("orderSort", same.stream().mapToInt(i -> i.get("orderSort").getAsInt()).max().orElse(-1) + 1);
                item.addProperty("builtIn", false);
                items.insert(item);
                return Backend.DONE;
            });
        }
        backend.on("DELETE", "pay-income/items/car/income/{id}", call -> {
            JsonObject ledger = ledgerItems(backend, call);
            JsonObject item = items.get(call.var("id"));
            if (item == null || !inLedger(item, ledger)) {
                throw new Backend.Fail(404, "item", "项目不存在");
            }
            if (item.get("builtIn").getAsBoolean()) {
                throw new Backend.Fail(400, "item", "系统项目不能删除");
            }
            items.remove(item.get("id"));
            return Backend.DONE;
        });
        backend.on("POST", "pay-income/items/car/income/sort", call -> {
            JsonObject ledger = ledgerItems(backend, call);
            JsonElement body = call.json();
            if (!body.isJsonArray()) {
                throw new Backend.Fail(400, "items", "没有项目");
            }
            int order = 0;
            for (JsonElement sent : body.getAsJsonArray()) {
                JsonObject item = items.get(sent.getAsJsonObject().get("id"));
                if (item != null && inLedger(item, ledger)) {
                    JsonElement sort = sent.getAsJsonObject().get("orderSort");
                    item.addProperty("orderSort", sort == null || sort.isJsonNull() ? order : sort.getAsInt());
                }
                order++;
            }
            return Backend.DONE;
        });
        backend.on("GET", "ledger/car/loancompany", call -> itemList(items, ledgerItems(backend, call), LOAN_COMPANY));

        // ---- a car's costs
        backend.on("GET", "ledger/car/pay/{lCarId}/list", call -> {
            JsonObject car = car(backend, call, call.var("lCarId"));
            return list(pays.where(p -> Table.is(p, "lcarId", car.get("id").getAsString())));
        });
        backend.on("GET", "ledger/car/pay/{id}", call -> mine(backend, call, pays, call.var("id"), "记录不存在"));
        backend.on("POST", "ledger/car/pay", call -> {
            JsonObject pay = call.object();
            JsonObject car = car(backend, call, text(pay, "lcarId"));
            askApprovers(backend, call, car, pays.insert(newPay(backend, call, car, pay)));
            return Backend.DONE;
        });
        backend.on("PUT", "ledger/car/pay/{id}", call -> {
            JsonObject pay = mine(backend, call, pays, call.var("id"), "记录不存在");
            JsonObject update = call.object();
            for (String kept : new String[]{"lcarId", "ledgerId", "checkStatus", "selectCheck", "createBy"}) {
                update.remove(kept);
            }
            Table.merge(pay, update);
            checkAmounts(pay);
            return Backend.DONE;
        });
        backend.on("DELETE", "ledger/car/pay/{id}", call -> {
            JsonObject pay = mine(backend, call, pays, call.var("id"), "记录不存在");
            pays.remove(pay.get("id"));
            return Backend.DONE;
        });
        backend.on("PUT", "ledger/car/pay/{id}/check", call -> {
            JsonObject pay = mine(backend, call, pays, call.var("id"), "记录不存在");
            JsonObject check = call.object();
            JsonObject user = call.user();
            boolean approver = false;
            for (JsonElement id : array(pay, "checkUser")) {
                approver |= id.getAsString().equals(user.get("id").getAsString());
            }
            if (!approver) {
                throw new Backend.Fail(403, "check", "您不是该记录的审批人");
            }
            if (pay.get("checkStatus").getAsInt() != WAITING) {
                throw new Backend.Fail(400, "check", "该记录已审批");
            }
            boolean pass = check.has("pass") && !check.get("pass").isJsonNull() && check.get("pass").getAsBoolean();
            pay.addProperty("checkStatus", pass ? PASSED : REFUSED);
            pay.add("checkBy", user.get("id"));
            pay.add("checkByName", user.get("name"));
            pay.addProperty("checkRemark", text(check, "checkRemark"));
            pay.addProperty("checkTime", now());
            return Backend.DONE;
        });

        // ---- a car's incomes
        backend.on("GET", "ledger/car/income/{lCarId}/list", call -> {
            JsonObject car = car(backend, call, call.var("lCarId"));
            return list(incomes.where(i -> Table.is(i, "lcarId", car.get("id").getAsString())));
        });
        backend.on("GET", "ledger/car/income/{id}", call -> mine(backend, call, incomes, call.var("id"), "记录不存在"));
        backend.on("POST", "ledger/car/income", call -> {
            JsonObject income = call.object();
            JsonObject car = car(backend, call, text(income, "lcarId"));
            if (Table.is(income, "incomeTypeName", "销售价") && incomes.first(i -> Table.is(i, "lcarId", car.get("id").getAsString())
                    && Table.is(i, "incomeTypeName", "销售价")) != null) {
                throw new Backend.Fail(400, "incomeTypeName", "已添加过销售价");
            }
            income.remove("id");
            income.add("ledgerId", car.get("ledgerId"));
            income.add("lcarId", car.get("id"));
            income.add("createBy", call.user().get("id"));
            if (!income.has("createByName") || income.get("createByName").isJsonNull()) {
                income.add("createByName", call.user().get("name"));
            }
            if (!income.has("createTime") || income.get("createTime").isJsonNull()) {
                income.addProperty("createTime", now());
            }
            checkAmounts(income);
            incomes.insert(income);
            return Backend.DONE;
        });
        backend.on("PUT", "ledger/car/income/{id}", call -> {
            JsonObject income = mine(backend, call, incomes, call.var("id"), "记录不存在");
            JsonObject update = call.object();
            update.remove("lcarId");
            update.remove("ledgerId");
            update.remove("createBy");
            Table.merge(income, update);
            checkAmounts(income);
            return Backend.DONE;
        });
        backend.on("DELETE", "ledger/car/income/{id}", call -> {
            JsonObject income = mine(backend, call, incomes, call.var("id"), "记录不存在");
            incomes.remove(income.get("id"));
            return Backend.DONE;
        });

        // ---- figures computed from the stored costs and incomes
        backend.on("GET", "ledger/cars/{id}/account", call -> account(backend, car(backend, call, call.var("id"))));
        backend.on("GET", "ledger/cars/{id}/member-pay-income", call -> {
            JsonObject car = car(backend, call, call.var("id"));
            Map<String, JsonObject> shares = new LinkedHashMap<>();
            for (JsonObject member : backend.table("ledgerMembers").where(m -> Table.is(m, "ledgerId", car.get("ledgerId").getAsString())
                    && Table.is(m, "memberStatus", 2))) {
                JsonObject user = backend.table("users").get(member.get("userId"));
                if (user != null) {
                    share(shares, user.get("id").getAsString(), user.get("name").getAsString()).addProperty("url",
                            user.has("headImgUrl") && !user.get("headImgUrl").isJsonNull() ? user.get("headImgUrl").getAsString() : "");
                }
            }
            BigDecimal payTotal = BigDecimal.ZERO;
            BigDecimal incomeTotal = BigDecimal.ZERO;
            for (JsonObject detail : payDetails(counted(pays, car), null)) {
                JsonObject share = share(shares, text(detail, "userId"), text(detail, "userName"));
                share.addProperty("payAmount", amount(share, "payAmount").add(amount(detail, "amount")));
                payTotal = payTotal.add(amount(detail, "amount"));
            }
            for (JsonObject detail : incomeDetails(incomes.where(i -> Table.is(i, "lcarId", car.get("id").getAsString())), null)) {
                JsonObject share = share(shares, text(detail, "userId"), text(detail, "userName"));
                share.addProperty("incomeAmount", amount(share, "incomeAmount").add(amount(detail, "amount")));
                incomeTotal = incomeTotal.add(amount(detail, "amount"));
            }
            JsonArray list = new JsonArray();
            for (JsonObject share : shares.values()) {
                share.addProperty("payAmount", number(amount(share, "payAmount")));
                share.addProperty("incomeAmount", number(amount(share, "incomeAmount")));
                list.add(share);
            }
            JsonObject money = new JsonObject();
            money.add("lcarId", car.get("id"));
            // These three are whole numbers in MemberMoneyEntity.
            money.addProperty("payAmount", payTotal.setScale(0, java.math.RoundingMode.HALF_UP).longValue());
            money.addProperty("incomeAmount", incomeTotal.setScale(0, java.math.RoundingMode.HALF_UP).longValue());
            money.addProperty("profitAmount", incomeTotal.subtract(payTotal).setScale(0, java.math.RoundingMode.HALF_UP).longValue());
            money.add("list", list);
            return money;
        });
        backend.on("GET", "ledger/cars/{id}/member-pay-income/detail", call -> {
            JsonObject car = car(backend, call, call.var("id"));
            String memberId = call.query("memberId");
            if (memberId == null || memberId.trim().isEmpty()) {
                throw new Backend.Fail(400, "memberId", "请选择成员");
            }
            List<JsonObject> payDetail = payDetails(counted(pays, car), memberId.trim());
            List<JsonObject> incomeDetail = incomeDetails(incomes.where(i -> Table.is(i, "lcarId", car.get("id").getAsString())), memberId.trim());
            JsonObject user = backend.table("users").get(memberId.trim());
            JsonObject detail = new JsonObject();
            detail.addProperty("memberId", Long.parseLong(memberId.trim()));
            detail.addProperty("memberName", user != null ? user.get("name").getAsString() : call.query("memberName"));
            detail.addProperty("payAmount", number(payDetail.stream().map(d -> amount(d, "amount")).reduce(BigDecimal.ZERO, BigDecimal::add)));
            detail.addProperty("incomeAmount", number(incomeDetail.stream().map(d -> amount(d, "amount")).reduce(BigDecimal.ZERO, BigDecimal::add)));
            detail.add("payDetail", list(payDetail));
            detail.add("incomeDetail", list(incomeDetail));
            return detail;
        });

        // ---- a car's temporary partners
        backend.on("GET", "ledger/car/partners/{lCarId}/list", call -> {
            JsonObject car = car(backend, call, call.var("lCarId"));
            return list(partners.where(p -> Table.is(p, "lcarId", car.get("id").getAsString())));
        });
        backend.on("POST", "ledger/car/partners", call -> {
            JsonObject partner = call.object();
            JsonObject car = car(backend, call, text(partner, "lcarId"));
            if (text(partner, "partnerName").isEmpty()) {
                throw new Backend.Fail(400, "partnerName", "请选择合车人");
            }
            partner.remove("id");
            partner.add("ledgerId", car.get("ledgerId"));
            partner.add("lcarId", car.get("id"));
            partners.insert(partnerShape(partner));
            return Backend.DONE;
        });
        backend.on("PUT", "ledger/car/partners/{id}", call -> {
            JsonObject partner = mine(backend, call, partners, call.var("id"), "合车人不存在");
            JsonObject update = call.object();
            update.remove("lcarId");
            update.remove("ledgerId");
            if (update.has("detaileds")) {
                partner.remove("detaileds");
            }
            Table.merge(partner, update);
            partnerShape(partner);
            return Backend.DONE;
        });

        // ---- a car's reminder (one per car)
        backend.on("GET", "ledger/car/warn/{lCarId}", call -> {
            JsonObject car = car(backend, call, call.var("lCarId"));
            JsonObject warn = warns.first(w -> Table.is(w, "lcarId", car.get("id").getAsString()));
            if (warn == null) {
                warn = new JsonObject();
                warn.addProperty("lcarId", car.get("id").getAsString());
                warn.addProperty("bolOpen", false);
                warn.addProperty("description", "");
                warn.add("users", new JsonArray());
                warn.add("images", new JsonArray());
            }
            return warn;
        });
        backend.on("POST", "ledger/car/warn", call -> {
            JsonObject sent = call.object();
            JsonObject car = car(backend, call, text(sent, "lcarId"));
            if (text(sent, "warnTime").isEmpty() && sent.has("bolOpen") && !sent.get("bolOpen").isJsonNull()
                    && sent.get("bolOpen").getAsBoolean()) {
                throw new Backend.Fail(400, "warnTime", "请选择提醒时间");
            }
            for (JsonElement id : array(sent, "users")) {
                if (!joined(backend, car.get("ledgerId"), id.getAsString())) {
                    throw new Backend.Fail(400, "users", "提醒人不是账本成员");
                }
            }
            JsonObject warn = warns.first(w -> Table.is(w, "lcarId", car.get("id").getAsString()));
            sent.addProperty("lcarId", car.get("id").getAsString());
            sent.add("ledgerId", car.get("ledgerId"));
            sent.add("createBy", call.user().get("id"));
            if (warn == null) {
                sent.remove("id");
                warns.insert(sent);
            } else {
                Table.merge(warn, sent);
            }
            return Backend.DONE;
        });
    }

    /**
     * For POST ledger/cars (Cars): a car saved with the costs, incomes and partners that were entered before
     * it had an id (AddCarInfoEntity carPays, carIncomes, carPartners) keeps those rows here, so the
     * money endpoints and figures see them. Call it once the car row has its id and ledgerId.
     */
    static void keepWithCar(Backend backend, Call call, JsonObject car) {
        for (JsonElement pay : array(car, "carPays")) {
            JsonObject row = pay.getAsJsonObject().deepCopy();
            if (!Table.is(row, "payTypeName", "收车价") || backend.table("carPays").first(p -> Table.is(p, "lcarId", car.get("id").getAsString())
                    && Table.is(p, "payTypeName", "收车价")) == null) {
                askApprovers(backend, call, car, backend.table("carPays").insert(newPay(backend, call, car, row)));
            }
        }
        for (JsonElement income : array(car, "carIncomes")) {
            JsonObject row = income.getAsJsonObject().deepCopy();
            row.remove("id");
            row.add("ledgerId", car.get("ledgerId"));
            row.add("lcarId", car.get("id"));
            row.add("createBy", call.user().get("id"));
            backend.table("carIncomes").insert(row);
        }
        for (JsonElement partner : array(car, "carPartners")) {
            JsonObject row = partner.getAsJsonObject().deepCopy();
            row.remove("id");
            row.add("ledgerId", car.get("ledgerId"));
            row.add("lcarId", car.get("id"));
            backend.table("moneyCarPartners").insert(partnerShape(row));
        }
    }

    /** A new cost as the app sends it, made ready to keep: ledger, creator, approval state. */
    private static JsonObject newPay(Backend backend, Call call, JsonObject car, JsonObject pay) {
        pay.remove("id");
        pay.add("ledgerId", car.get("ledgerId"));
        pay.add("lcarId", car.get("id"));
        pay.add("createBy", call.user().get("id"));
        if (!pay.has("createByName") || pay.get("createByName").isJsonNull()) {
            pay.add("createByName", call.user().get("name"));
        }
        if (!pay.has("createTime") || pay.get("createTime").isJsonNull()) {
            pay.addProperty("createTime", now());
        }
        if (text(pay, "payTypeName").isEmpty()) {
            throw new Backend.Fail(400, "payTypeName", "请选择支出项目");
        }
        if (Table.is(pay, "payTypeName", "收车价") && backend.table("carPays").first(p -> Table.is(p, "lcarId", car.get("id").getAsString())
                && Table.is(p, "payTypeName", "收车价")) != null) {
            throw new Backend.Fail(400, "payTypeName", "已添加过收车价");
        }
        // A reimbursement names its approvers (user ids, checked to be members of the ledger) and
        // waits for one of them; selectCheck lists them as ApprovasBean rows.
        JsonArray approvers = new JsonArray();
        boolean reimburse = pay.has("bolReimburse") && !pay.get("bolReimburse").isJsonNull() && pay.get("bolReimburse").getAsBoolean();
        if (reimburse) {
            for (JsonElement id : array(pay, "checkUser")) {
                JsonObject user = backend.table("users").get(id);
                if (user == null || !joined(backend, car.get("ledgerId"), id.getAsString())) {
                    throw new Backend.Fail(400, "checkUser", "审批人不是账本成员");
                }
                JsonObject approver = new JsonObject();
                approver.add("ledgerId", car.get("ledgerId"));
                approver.add("approvaId", user.get("id"));
                approver.add("approvalId", user.get("id"));
                approver.add("approvaName", user.get("name"));
                approver.add("approvalName", user.get("name"));
                approver.add("phone", user.get("phone"));
                approvers.add(approver);
            }
        }
        pay.add("selectCheck", approvers);
        pay.addProperty("checkStatus", approvers.size() > 0 ? WAITING : 0);
        checkAmounts(pay);
        return pay;
    }

    /** Tells each approver of a cost that waits for approval (msgType 7, bizId the cost, which CreateCarPayActivity opens). */
    private static void askApprovers(Backend backend, Call call, JsonObject car, JsonObject pay) {
        JsonObject ledger = backend.table("ledgers").get(car.get("ledgerId"));
        for (JsonElement approver : array(pay, "selectCheck")) {
            Account.message(backend, approver.getAsJsonObject().get("approvaId").getAsLong(), call.userId(), 1,
                    "ledger" + ledger.get("id").getAsString(), ledger.get("name").getAsString(), 7, pay.get("id").getAsString(), "报销审批",
                    call.user().get("name").getAsString() + "申请报销：" + text(pay, "payTypeName") + " " + number(amount(pay, "totalAmount")) + "元");
        }
    }

    /** The amounts must be numbers; a cost's details must not add up to more than its total. */
    private static void checkAmounts(JsonObject row) {
        BigDecimal total = amount(row, "totalAmount");
        if (total.signum() <= 0) {
            throw new Backend.Fail(400, "totalAmount", "请输入金额");
        }
        BigDecimal parts = BigDecimal.ZERO;
        for (JsonElement detail : array(row, "detaileds")) {
            parts = parts.add(amount(detail.getAsJsonObject(), row.has("payTypeName") ? "payAmount" : "incomeAmount"));
        }
        if (parts.compareTo(total) > 0) {
            throw new Backend.Fail(400, "detaileds", "输入金额不能超过总金额");
        }
    }

    /** A car's account, from its incomes and the costs that count; the garage and sold rows read it too. */
    static JsonObject account(Backend backend, JsonObject car) {
        BigDecimal pay = BigDecimal.ZERO;
        BigDecimal income = BigDecimal.ZERO;
        for (JsonObject p : counted(backend.table("carPays"), car)) {
            pay = pay.add(amount(p, "totalAmount"));
        }
        for (JsonObject i : backend.table("carIncomes").where(i -> Table.is(i, "lcarId", car.get("id").getAsString()))) {
            income = income.add(amount(i, "totalAmount"));
        }
        BigDecimal profit = income.subtract(pay);
        JsonObject account = new JsonObject();
        account.addProperty("incomeAmount", number(income));
        account.addProperty("payAmount", number(pay));
        account.addProperty("profitAmount", number(profit));
        // 1 a gain (or even), 2 a loss.
        account.addProperty("profitType", profit.signum() < 0 ? 2 : 1);
        return account;
    }

    /** The costs that count: a refused reimbursement does not. */
    private static List<JsonObject> counted(Table pays, JsonObject car) {
        return pays.where(p -> Table.is(p, "lcarId", car.get("id").getAsString()) && !Table.is(p, "checkStatus", REFUSED));
    }

    /** Each payer's part of the costs, as PayDetailBean rows; only this member's when memberId is given. */
    private static List<JsonObject> payDetails(List<JsonObject> pays, String memberId) {
        List<JsonObject> details = new java.util.ArrayList<>();
        for (JsonObject pay : pays) {
            for (JsonElement element : array(pay, "detaileds")) {
                JsonObject part = element.getAsJsonObject();
                if (text(part, "payUserId").isEmpty() || memberId != null && !Table.is(part, "payUserId", memberId)) {
                    continue;
                }
                JsonObject detail = detail(pay, 2, "payTypeId", "payTypeName");
                detail.addProperty("amount", number(amount(part, "payAmount")));
                detail.addProperty("payIncomeDate", text(part, "payDate").isEmpty() ? text(pay, "createTime") : text(part, "payDate"));
                detail.add("userId", part.get("payUserId"));
                detail.add("userName", part.get("payUser"));
                detail.add("bolReimburse", pay.get("bolReimburse"));
                detail.add("checkStatus", pay.get("checkStatus"));
                detail.add("otherAmount", pay.get("handlingFee"));
                details.add(detail);
            }
        }
        return details;
    }

    /** Each payee's part of the incomes, as PayDetailBean rows; only this member's when memberId is given. */
    private static List<JsonObject> incomeDetails(List<JsonObject> incomes, String memberId) {
        List<JsonObject> details = new java.util.ArrayList<>();
        for (JsonObject income : incomes) {
            for (JsonElement element : array(income, "detaileds")) {
                JsonObject part = element.getAsJsonObject();
                if (text(part, "payeeUserId").isEmpty() || memberId != null && !Table.is(part, "payeeUserId", memberId)) {
                    continue;
                }
                JsonObject detail = detail(income, 1, "incomeTypeId", "incomeTypeName");
                detail.addProperty("amount", number(amount(part, "incomeAmount")));
                detail.addProperty("payIncomeDate", text(part, "collectionDate").isEmpty() ? text(income, "createTime") : text(part, "collectionDate"));
                detail.add("userId", part.get("payeeUserId"));
                detail.add("userName", part.get("payeeUser"));
                detail.add("otherAmount", part.get("otherAmount"));
                details.add(detail);
            }
        }
        return details;
    }

    private static JsonObject detail(JsonObject row, int itemType, String typeId, String typeName) {
        JsonObject detail = new JsonObject();
        detail.addProperty("id", row.get("id").getAsString());
        detail.addProperty("itemType", itemType);
        detail.add("lcarId", row.get("lcarId"));
        detail.add("ledgerId", row.get("ledgerId"));
        detail.add("typeId", row.get(typeId));
        detail.add("typeName", row.get(typeName));
        detail.addProperty("bolPayIncome", true);
        return detail;
    }

    private static JsonObject share(Map<String, JsonObject> shares, String memberId, String name) {
        return shares.computeIfAbsent(memberId, id -> {
            JsonObject share = new JsonObject();
            share.addProperty("memberId", Long.parseLong(id));
            share.addProperty("memberName", name);
            share.addProperty("payAmount", 0);
            share.addProperty("incomeAmount", 0);
            share.addProperty("url", "");
            return share;
        });
    }

    /** A partner as the list shows it: paid when the transfers reach the amount. */
    private static JsonObject partnerShape(JsonObject partner) {
        if (!partner.has("detaileds") || partner.get("detaileds").isJsonNull()) {
            partner.add("detaileds", new JsonArray());
        }
        if (!partner.has("images") || partner.get("images").isJsonNull()) {
            partner.add("images", new JsonArray());
        }
        BigDecimal paid = BigDecimal.ZERO;
        for (JsonElement detail : array(partner, "detaileds")) {
            paid = paid.add(amount(detail.getAsJsonObject(), "payAmount"));
        }
        partner.addProperty("bolPay", paid.compareTo(amount(partner, "amount")) >= 0);
        return partner;
    }

    /** The user's current ledger, whose items start with the built-in ones. */
    private static JsonObject ledgerItems(Backend backend, Call call) {
        JsonObject ledger = Ledgers.current(backend, call);
        Table items = backend.table("payIncomeItems");
        Table made = backend.table("moneyItemLedgers");
        if (made.first(m -> Table.is(m, "ledgerId", ledger.get("id").getAsString())) == null) {
            JsonObject mark = new JsonObject();
            mark.add("ledgerId", ledger.get("id"));
            made.insert(mark);
            for (int type = 1; type < BUILT_IN_ITEMS.length; type++) {
                for (int i = 0; i < BUILT_IN_ITEMS[type].length; i++) {
                    items.insert(item(ledger, BUILT_IN_ITEMS[type][i], type, i));
                }
            }
            for (int i = 0; i < BUILT_IN_LOAN_COMPANIES.length; i++) {
                items.insert(item(ledger, BUILT_IN_LOAN_COMPANIES[i], LOAN_COMPANY, i));
            }
        }
        return ledger;
    }

    private static JsonObject item(JsonObject ledger, String name, int type, int order) {
        JsonObject item = new JsonObject();
        item.add("ledgerId", ledger.get("id"));
        item.addProperty("name", name);
        item.addProperty("itemType", type);
        item.addProperty("orderSort", order);
        item.addProperty("builtIn", true);
        return item;
    }

    private static JsonArray itemList(Table items, JsonObject ledger, int type) {
        JsonArray list = new JsonArray();
        items.where(i -> inLedger(i, ledger) && Table.is(i, "itemType", type)).stream()
                .sorted(Comparator.comparingInt((JsonObject i) -> i.get("orderSort").getAsInt()).thenComparingLong(i -> i.get("id").getAsLong()))
                .forEach(i -> {
                    JsonObject view = i.deepCopy();
                    view.addProperty("id", i.get("id").getAsString());
                    view.addProperty("orderNum", i.get("orderSort").getAsInt());
                    list.add(view);
                });
        return list;
    }

    private static boolean inLedger(JsonObject row, JsonObject ledger) {
        return Table.is(row, "ledgerId", ledger.get("id").getAsString());
    }

    /** The car with this id, when the user is a member of its ledger; 404 otherwise. */
    static JsonObject car(Backend backend, Call call, String id) {
        JsonObject car = backend.table("ledgerCars").get(id);
        if (car == null || !member(backend, call, car.get("ledgerId"))) {
            throw new Backend.Fail(404, "car", "车辆不存在");
        }
        return car;
    }

    /** The row with this id, when the user is a member of its ledger; 404 otherwise. */
    private static JsonObject mine(Backend backend, Call call, Table table, String id, String missing) {
        JsonObject row = table.get(id);
        if (row == null || !member(backend, call, row.get("ledgerId"))) {
            throw new Backend.Fail(404, "id", missing);
        }
        return row;
    }

    private static boolean member(Backend backend, Call call, JsonElement ledgerId) {
        return joined(backend, ledgerId, call.user().get("id").getAsString());
    }

    /** Whether the user has joined the ledger (Ledgers.membership). */
    private static boolean joined(Backend backend, JsonElement ledgerId, String userId) {
        JsonObject ledger = ledgerId == null || ledgerId.isJsonNull() ? null : backend.table("ledgers").get(ledgerId);
        return ledger != null && Ledgers.membership(backend, ledger, userId) != null;
    }

    /** Rows as the app reads them: ids as text. */
    private static JsonArray list(List<JsonObject> rows) {
        JsonArray list = new JsonArray();
        for (JsonObject row : rows) {
            JsonObject view = row.deepCopy();
            if (row.has("id")) {
                view.addProperty("id", row.get("id").getAsString());
            }
            list.add(view);
        }
        return list;
    }

    private static JsonArray array(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value != null && value.isJsonArray() ? value.getAsJsonArray() : new JsonArray();
    }

    private static String text(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? "" : (value.isJsonPrimitive() ? value.getAsString() : value.toString()).trim();
    }

    private static BigDecimal amount(JsonObject row, String field) {
        String value = text(row, field);
        try {
            return value.isEmpty() ? BigDecimal.ZERO : new BigDecimal(value);
        } catch (NumberFormatException e) {
            throw new Backend.Fail(400, field, "请输入金额");
        }
    }

    private static Number number(BigDecimal value) {
        BigDecimal plain = value.stripTrailingZeros();
        return plain.scale() <= 0 ? (Number) plain.longValueExact() : (Number) plain.doubleValue();
    }

    private static String now() {
        return java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ');
    }
}
