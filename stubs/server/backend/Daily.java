/*
 * Part of the backend stand-in (see Backend.java): daily bookkeeping (日常记账) of a ledger.
 * Expenses (BillPayEntity, table dailyPays) and incomes (BillIncomeEntity, table dailyIncomes) are
 * kept as the app sends them, in the ledger that is current for the user who records them. An
 * expense sent with bolReimburse is a reimbursement: it waits (checkStatus 1) for one of the
 * approvers named in checkUser, who passes it (2) or refuses it (3) with PUT ledger-pays/{id}/check;
 * an expense without it has checkStatus 0. Each approver is told by a ledger message (msgType 2). pay-income/report/list lists both kinds of entry
 * (BillReportListEntity) and pay-income/report/total/CurrentMonth sums this month's entries
 * (MonthPayEntity). A ledger's admin may do all of it; another member needs the ledger's daily
 * bookkeeping permissions (viewBill to read, addBill to record, modifyBill to edit or delete).
 * Car costs and incomes (ledger/car/pay, ledger/car/income) have their own
 * reports (ledger-car/report/...) and are not counted here: the list that these totals head opens
 * only daily entries.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class Daily {
    private Daily() {
    }

    static void install(Backend backend) {
        Table pays = backend.table("dailyPays");
        Table incomes = backend.table("dailyIncomes");

        backend.on("POST", "ledger-pays", call -> {
            JsonObject pay = call.object();
            amount(pay, "payAmount", "请填写支出金额");
            JsonObject ledger = Ledgers.current(backend, call);
            require(backend, call, ledger, "addBill");
            stamp(backend, call, pay, ledger);
            pay.addProperty("itemType", 2);
            itemName(backend, pay, "payTypeId", "payTypeName");
            if (blank(pay, "payUser")) {
                pay.add("payUser", call.user().get("name"));
                pay.add("payUserId", call.user().get("id"));
            }
            reimbursement(pay, null);
            pays.insert(pay);
            askApprovers(backend, call, pay, ledger);
            return Backend.DONE;
        });
        backend.on("GET", "ledger-pays/{id}", call -> payView(backend, entry(backend, call, pays, "支出", "viewBill")));
        backend.on("PUT", "ledger-pays/{id}", call -> {
            JsonObject pay = entry(backend, call, pays, "支出", "modifyBill");
            JsonObject update = call.object();
            amount(update, "payAmount", "请填写支出金额");
            Integer status = status(pay);
            if (status == 2 || status == 3) {
                throw new Backend.Fail(400, "checkStatus", "该记录已审批，不能修改");
            }
            for (String field : new String[]{"id", "ledgerId", "createBy", "createTime", "checkStatus", "checkBy",
                    "checkRemark", "checkTime", "selectCheck", "bolCheckUser", "itemType"}) {
                update.remove(field);
            }
            Table.merge(pay, update);
            if (update.has("payTypeId") && !update.has("payTypeName")) {
                pay.remove("payTypeName");
            }
            itemName(backend, pay, "payTypeId", "payTypeName");
            reimbursement(pay, status);
            if (status(pay) == 1 && status != 1) {
                askApprovers(backend, call, pay, backend.table("ledgers").get(pay.get("ledgerId")));
            }
            return Backend.DONE;
        });
        backend.on("DELETE", "ledger-pays/{id}", call -> {
            pays.remove(entry(backend, call, pays, "支出", "modifyBill").get("id"));
            return Backend.DONE;
        });
        backend.on("PUT", "ledger-pays/{id}/check", call -> {
            JsonObject pay = entry(backend, call, pays, "支出", "viewBill");
            String userId = call.user().get("id").getAsString();
            if (status(pay) != 1 || !approvers(pay).contains(userId)) {
                throw new Backend.Fail(403, "check", "无权审批该记录");
            }
            JsonObject check = call.object();
            boolean pass = check.has("pass") && !check.get("pass").isJsonNull() && check.get("pass").getAsBoolean();
            pay.addProperty("checkStatus", pass ? 2 : 3);
            pay.add("checkBy", call.user().get("id"));
            pay.add("checkRemark", check.has("checkRemark") ? check.get("checkRemark") : null);
            pay.addProperty("checkTime", now());
            return Backend.DONE;
        });

        backend.on("POST", "ledger-incomes", call -> {
            JsonObject income = call.object();
            amount(income, "incomeAmount", "请填写收入金额");
            JsonObject ledger = Ledgers.current(backend, call);
            require(backend, call, ledger, "addBill");
            stamp(backend, call, income, ledger);
            itemName(backend, income, "incomeTypeId", "incomeTypeName");
            if (blank(income, "payeeUser")) {
                income.add("payeeUser", call.user().get("name"));
                income.add("payeeUserId", call.user().get("id"));
            }
            incomes.insert(income);
            return Backend.DONE;
        });
        backend.on("GET", "ledger-incomes/{id}", call -> {
            JsonObject income = entry(backend, call, incomes, "收入", "viewBill").deepCopy();
            if (!income.has("images")) {
                income.add("images", new JsonArray());
            }
            return income;
        });
        backend.on("PUT", "ledger-incomes/{id}", call -> {
            JsonObject income = entry(backend, call, incomes, "收入", "modifyBill");
            JsonObject update = call.object();
            amount(update, "incomeAmount", "请填写收入金额");
            for (String field : new String[]{"id", "ledgerId", "createBy", "createTime"}) {
                update.remove(field);
            }
            Table.merge(income, update);
            if (update.has("incomeTypeId") && !update.has("incomeTypeName")) {
                income.remove("incomeTypeName");
            }
            itemName(backend, income, "incomeTypeId", "incomeTypeName");
            return Backend.DONE;
        });
        backend.on("DELETE", "ledger-incomes/{id}", call -> {
            incomes.remove(entry(backend, call, incomes, "收入", "modifyBill").get("id"));
            return Backend.DONE;
        });

        backend.on("GET", "pay-income/report/list", call -> {
            JsonObject ledger = ledger(backend, call);
            String ledgerId = ledger.get("id").getAsString();
            String type = call.query("itemType");
            String start = call.query("payIncomeDateStart");
            String end = call.query("payIncomeDateEnd");
            String search = call.query("fuzzySearch");
            String userId = call.user().get("id").getAsString();
            List<JsonObject> rows = new ArrayList<>();
            if (type == null || type.isEmpty() || type.equals("0") || type.equals("2")) {
                for (JsonObject pay : pays.where(p -> Table.is(p, "ledgerId", ledgerId))) {
                    JsonObject row = row(pay, 2, "payTypeName", "payAmount", "payDate", "payUser", "payTypeId");
                    Integer status = status(pay);
                    row.add("checkStatus", status == 0 ? null : new JsonPrimitive(status));
                    row.addProperty("bolCheckUser", status == 1 && approvers(pay).contains(userId));
                    rows.add(row);
                }
            }
            if (type == null || type.isEmpty() || type.equals("0") || type.equals("1")) {
                for (JsonObject income : incomes.where(i -> Table.is(i, "ledgerId", ledgerId))) {
                    JsonObject row = row(income, 1, "incomeTypeName", "incomeAmount", "collectionDate", "payeeUser", "incomeTypeId");
                    row.add("checkStatus", null);
                    row.addProperty("bolCheckUser", false);
                    rows.add(row);
                }
            }
            rows.removeIf(row -> {
                String day = row.get("payIncomeDate").getAsString().substring(0, 10);
                if (start != null && !start.isEmpty() && day.compareTo(start.trim()) < 0) {
                    return true;
                }
                if (end != null && !end.isEmpty() && day.compareTo(end.trim()) > 0) {
                    return true;
                }
                return search != null && !search.trim().isEmpty() && !matches(row, search.trim());
            });
            rows.sort(Comparator.comparing((JsonObject row) -> row.get("payIncomeDate").getAsString())
                    .thenComparing(row -> row.get("createTime").getAsString()).reversed());
            JsonArray collection = new JsonArray();
            for (JsonObject row : rows) {
                row.remove("description");
                row.remove("createTime");
                collection.add(row);
            }
            return Backend.page(collection);
        });

        backend.on("GET", "pay-income/report/total/CurrentMonth", call -> {
            JsonObject ledger = ledger(backend, call);
            String ledgerId = ledger.get("id").getAsString();
            LocalDate today = LocalDate.now();
            String month = today.toString().substring(0, 7);
            BigDecimal pay = BigDecimal.ZERO;
            BigDecimal income = BigDecimal.ZERO;
            int count = 0;
            // A refused reimbursement is not paid out of the ledger.
            for (JsonObject row : pays.where(p -> Table.is(p, "ledgerId", ledgerId) && day(p, "payDate").startsWith(month)
                    && status(p) != 3)) {
                pay = pay.add(new BigDecimal(row.get("payAmount").getAsString()));
                count++;
            }
            for (JsonObject row : incomes.where(i -> Table.is(i, "ledgerId", ledgerId) && day(i, "collectionDate").startsWith(month))) {
                income = income.add(new BigDecimal(row.get("incomeAmount").getAsString()));
                count++;
            }
            JsonObject total = new JsonObject();
            total.addProperty("month", today.getMonthValue());
            total.addProperty("count", count);
            total.addProperty("payAmount", plain(pay));
            total.addProperty("incomeAmount", plain(income));
            total.addProperty("amount", plain(income.subtract(pay)));
            return total;
        });
    }

    /** The sum without trailing zeros, written out plainly (300, not 3E+2). */
    private static BigDecimal plain(BigDecimal sum) {
        return new BigDecimal(sum.stripTrailingZeros().toPlainString());
    }

    /** The amount field must hold a number; it is kept as a number. */
    private static void amount(JsonObject entry, String field, String message) {
        try {
            entry.addProperty(field, new BigDecimal(entry.get(field).getAsString().trim()));
        } catch (RuntimeException e) {
            throw new Backend.Fail(400, field, message);
        }
    }

    /** Files a new entry in the ledger for the user who records it, dated today when no date is sent. */
    private static void stamp(Backend backend, Call call, JsonObject entry, JsonObject ledger) {
        entry.remove("id");
        entry.add("ledgerId", ledger.get("id"));
        entry.add("createBy", call.user().get("id"));
        entry.addProperty("createTime", now());
        String dateField = entry.has("incomeAmount") ? "collectionDate" : "payDate";
        if (blank(entry, dateField)) {
            entry.addProperty(dateField, LocalDate.now().toString());
        }
        if (!entry.has("images") || !entry.get("images").isJsonArray()) {
            entry.add("images", new JsonArray());
        }
    }

    /**
     * Names the entry's item after the pay / income item (pay-income/items) of its id, when there is
     * one: the expense forms send only the id of a newly picked item, beside the old name.
     */
    private static void itemName(Backend backend, JsonObject entry, String idField, String nameField) {
        if (!blank(entry, idField)) {
            JsonObject item = backend.table("payIncomeItems").get(entry.get(idField));
            if (item != null && item.has("name")) {
                entry.add(nameField, item.get("name"));
            }
        }
    }

    /**
     * Sets the approval state after a save: a reimbursement waits for its approvers (1) unless it
     * was already decided; an expense that is not one has none (0).
     */
    private static void reimbursement(JsonObject pay, Integer before) {
        boolean reimburse = pay.has("bolReimburse") && !pay.get("bolReimburse").isJsonNull() && pay.get("bolReimburse").getAsBoolean();
        pay.addProperty("bolReimburse", reimburse);
        if (!reimburse) {
            pay.addProperty("checkStatus", 0);
        } else if (before == null || before == 0 || before == 1) {
            pay.addProperty("checkStatus", 1);
        }
    }

    /**
     * A reimbursement waiting for approval is announced to each of its approvers as a ledger
     * message of type 2 (its bizId the expense's id), which opens the expense for approval.
     */
    private static void askApprovers(Backend backend, Call call, JsonObject pay, JsonObject ledger) {
        if (status(pay) != 1) {
            return;
        }
        String item = blank(pay, "payTypeName") ? "日常支出" : pay.get("payTypeName").getAsString();
        for (String approver : approvers(pay)) {
            Account.message(backend, Long.parseLong(approver), call.userId(), 1, "ledger" + ledger.get("id").getAsString(),
                    ledger.get("name").getAsString(), 2, pay.get("id").getAsString(), "报销审批",
                    call.user().get("name").getAsString() + "申请报销：" + item + " " + pay.get("payAmount").getAsString() + "元");
        }
    }

    private static Integer status(JsonObject pay) {
        return pay.has("checkStatus") && !pay.get("checkStatus").isJsonNull() ? pay.get("checkStatus").getAsInt() : 0;
    }

    /** The user ids named as approvers of the expense (checkUser), as text. */
    private static List<String> approvers(JsonObject pay) {
        List<String> ids = new ArrayList<>();
        if (pay.has("checkUser") && pay.get("checkUser").isJsonArray()) {
            for (JsonElement id : pay.getAsJsonArray("checkUser")) {
                if (!id.isJsonNull()) {
                    ids.add(id.getAsString());
                }
            }
        }
        return ids;
    }

    /**
     * An expense as GET ledger-pays/{id} gives it: the stored fields and its approvers as
     * selectCheck rows; the app compares the user id and the ledger's approvers with their approvalId.
     */
    private static JsonObject payView(Backend backend, JsonObject pay) {
        JsonObject view = pay.deepCopy();
        JsonArray selectCheck = new JsonArray();
        for (String id : approvers(pay)) {
            JsonObject approver = backend.table("users").get(id);
            JsonObject bean = new JsonObject();
            bean.addProperty("id", id);
            bean.add("ledgerId", pay.get("ledgerId"));
            bean.addProperty("approvaId", Long.parseLong(id));
            bean.addProperty("approvalId", Long.parseLong(id));
            bean.add("approvaName", approver == null ? null : approver.get("name"));
            bean.add("phone", approver == null ? null : approver.get("phone"));
            bean.addProperty("payId", pay.get("id").getAsString());
            selectCheck.add(bean);
        }
        view.add("selectCheck", selectCheck);
        view.addProperty("checkStatus", status(pay));
        return view;
    }

    /**
     * The entry of the path's id when the user may do this with it (flag: the member permission
     * needed); an expense's approvers may also read it. 404 / 403 otherwise.
     */
    private static JsonObject entry(Backend backend, Call call, Table table, String kind, String flag) {
        JsonObject entry = table.get(call.var("id"));
        JsonObject ledger = entry == null ? null : backend.table("ledgers").get(entry.get("ledgerId"));
        if (ledger == null || Ledgers.membership(backend, ledger, call.user().get("id").getAsString()) == null) {
            throw new Backend.Fail(404, "id", "该" + kind + "记录不存在");
        }
        if (!allowed(backend, call.user(), ledger, flag)
                && !(flag.equals("viewBill") && approvers(entry).contains(call.user().get("id").getAsString()))) {
            throw new Backend.Fail(403, flag, "没有日常记账权限");
        }
        return entry;
    }

    /** The ledger named by the query's ledgerId (the user's current one when none is given), if the user may view its entries. */
    private static JsonObject ledger(Backend backend, Call call) {
        String id = call.query("ledgerId");
        JsonObject ledger = id == null || id.trim().isEmpty() ? Ledgers.current(backend, call) : Ledgers.joined(backend, call, id);
        require(backend, call, ledger, "viewBill");
        return ledger;
    }

    /**
     * Whether the user may do this in the ledger: its admin always, another joined member when the
     * ledger's daily bookkeeping permission (viewBill, addBill or modifyBill, set on the
     * "设置日常记账/管理权限" page) is on for the member.
     */
    private static boolean allowed(Backend backend, JsonObject user, JsonObject ledger, String flag) {
        JsonObject member = Ledgers.membership(backend, ledger, user.get("id").getAsString());
        return member != null && (Table.is(ledger, "adminId", user.get("id").getAsString()) || Table.is(member, flag, true));
    }

    private static void require(Backend backend, Call call, JsonObject ledger, String flag) {
        if (!allowed(backend, call.user(), ledger, flag)) {
            throw new Backend.Fail(403, flag, "没有日常记账权限");
        }
    }

    /** One row of pay-income/report/list (BillReportListEntity.CollectionBean). */
    private static JsonObject row(JsonObject entry, int itemType, String nameField, String amountField,
                                  String dateField, String userField, String typeField) {
        JsonObject row = new JsonObject();
        row.add("id", entry.get("id"));
        row.addProperty("itemType", itemType);
        row.add("itemName", entry.get(nameField));
        row.addProperty("ledgerId", entry.get("ledgerId").getAsString());
        row.add("payIncomeAmount", entry.get(amountField));
        String day = day(entry, dateField);
        row.addProperty("payIncomeDate", day + " 00:00:00");
        row.addProperty("payIncomeMonth", day.substring(0, 7));
        row.add("payIncomeUser", entry.get(userField));
        row.add("typeId", entry.get(typeField));
        row.add("description", entry.get("description"));
        row.add("createTime", entry.get("createTime"));
        return row;
    }

    /** The entry's date as yyyy-MM-dd. */
    private static String day(JsonObject entry, String field) {
        String date = blank(entry, field) ? LocalDate.now().toString() : entry.get(field).getAsString().trim();
        return date.length() > 10 ? date.substring(0, 10) : date;
    }

    /** True when the search text is in the row's item, person, amount or note. */
    private static boolean matches(JsonObject row, String search) {
        for (String field : new String[]{"itemName", "payIncomeUser", "payIncomeAmount", "description"}) {
            if (!blank(row, field) && row.get(field).getAsString().contains(search)) {
                return true;
            }
        }
        return false;
    }

    private static boolean blank(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() || (value.isJsonPrimitive() && value.getAsString().trim().isEmpty());
    }

    private static String now() {
        return LocalDateTime.now().withNano(0).toString().replace('T', ' ');
    }
}
