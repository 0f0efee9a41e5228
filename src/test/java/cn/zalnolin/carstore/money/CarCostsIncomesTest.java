/*
 * Drives a car's money screens under Robolectric: each test signs in with a car, opens
 * CarMoneyActivity or a create screen through ARouter, fills fields and taps, then checks the
 * widgets and also what the backend's tables and request list hold. Create and edit screens are
 * reached with opened() or openForResult(), and pickers are answered by pickMember and pickItem,
 * which other money tests reuse. Replies and list refreshes arrive later, so checks on them go
 * through waitUntil. A record read from a table is kept and polled again after a later edit.
 */
package cn.zalnolin.carstore.money;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.BillItemEntity;
import cn.zalnolin.carstore.data.entity.BillMemberEntity;
import cn.zalnolin.carstore.ui.page.bill.CarMoneyActivity;
import cn.zalnolin.carstore.ui.page.bill.CreateCarIncomeActivity;
import cn.zalnolin.carstore.ui.page.bill.CreateCarPayActivity;

import backend.Table;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A car's costs and incomes, from CarMoneyActivity. */
@RunWith(RobolectricTestRunner.class)
public class CarCostsIncomesTest extends MoneyTestBase {

    /**
     * Takes one car through a full cycle: a 50000 purchase cost split 30000/20000 between the user
     * and a partner, an 80000 sale by the partner, and so a profit of 80000 - 50000 = 30000. It
     * then edits the income's description, deletes the cost, and checks the totals handed back on
     * Back.
     */
    @Test
    public void recordACostAndAnIncome() throws Exception {
        signInWithCar("13800004101");
        JsonObject partner = member("13800004102");
        ARouter.getInstance().build("/app/store/CarMoneyActivity").withString("id", carId()).navigation();
        CarMoneyActivity money = (CarMoneyActivity) opened();
        // Waits, without asserting, until the cost list request has gone out before the + button
        // is tapped.
        waitUntil(() -> backend.requests.contains("GET ledger/car/pay/" + carId() + "/list"));

        // 成本 tab → + : the purchase price, 50000, paid 30000 by me and 20000 by the partner.
        tap(money, R.id.fabAdd);
        // With the cost tab selected, the + button opens the pay screen with the purchase price
        // preset as its item.
        CreateCarPayActivity pay = (CreateCarPayActivity) opened();
        assertEquals("收车价", text(pay, R.id.tvIncome));
        ((EditText) pay.findViewById(R.id.etIncome)).setText("50000");
        // llItem holds the payment rows, each with an amount (etMoney) and a payer (tvUser); row 0
        // takes the user's 30000.
        LinearLayout rows = pay.findViewById(R.id.llItem);
        ((EditText) rows.getChildAt(0).findViewById(R.id.etMoney)).setText("30000");
        // The rest is a second payment, up to 20000.
        ((EditText) rows.getChildAt(1).findViewById(R.id.etMoney)).setText("25000");
        // The second amount is capped at what remains: 50000 - 30000 = 20000, so the typed 25000
        // turns into 20000 and a toast says an entry may not exceed the total.
        assertEquals("20000", ((EditText) rows.getChildAt(1).findViewById(R.id.etMoney)).getText().toString());
        assertEquals("输入金额不能超过总金额", ShadowToast.getTextOfLatestToast());
        // The second row's payer opens the member picker, which pickMember answers with the
        // partner.
        tap(rows.getChildAt(1).findViewById(R.id.tvUser));
        pickMember(pay, partner);
        ((EditText) pay.findViewById(R.id.etDescription)).setText("从车主处收车");
        tap(pay, R.id.tvSave);
        // The pay screen finishing is the sign that the save was accepted.
        assertTrue(waitUntil(pay::isFinishing));
        JsonObject cost = backend.table("carPays").all().get(0);
        assertEquals(50000, cost.get("totalAmount").getAsInt());
        assertEquals(2, cost.getAsJsonArray("detaileds").size());
        // Detail row 1 carries the partner's id as payUserId, as chosen in the picker above.
        assertEquals(partner.get("id").getAsInt(), cost.getAsJsonArray("detaileds").get(1).getAsJsonObject().get("payUserId").getAsInt());
        // The money screen's cost total refreshes later, hence the poll.
        assertTrue(waitUntil(() -> text(money, R.id.tvTotalPay).equals("50000")));

        // 收入 tab → + : the sale price 80000, sold by the partner.
        ((TabLayout) money.findViewById(R.id.tbTitle)).getTabAt(1).select();
        // The + button now follows the selected income tab and opens the income screen.
        tap(money, R.id.fabAdd);
        CreateCarIncomeActivity income = (CreateCarIncomeActivity) opened();
        // With no sale recorded yet, the sale-price item is preset once the screen's data has
        // arrived.
        assertTrue(waitUntil(() -> text(income, R.id.tvIncome).equals("销售价")));
        // tvSold opens the seller picker; the partner chosen there becomes saleUserId.
        tap(income, R.id.tvSold);
        pickMember(income, partner);
        ((EditText) income.findViewById(R.id.etIncome)).setText("80000");
        tap(income, R.id.tvSave);
        assertTrue(waitUntil(income::isFinishing));
        JsonObject sale = backend.table("carIncomes").all().get(0);
        assertEquals("销售价", sale.get("incomeTypeName").getAsString());
        assertEquals(partner.get("id").getAsString(), sale.get("saleUserId").getAsString());
        assertTrue(waitUntil(() -> text(money, R.id.tvTotalIncome).equals("80000")));
        // Profit is shown with two decimals: 80000 income - 50000 cost = 30000.00.
        assertEquals("30000.00", text(money, R.id.tvTotalProfit));
        // The server's own account figure is read with a direct call in the same session and must
        // match the screen.
        JsonObject account = new com.google.gson.JsonParser().parse(call(session, "GET", "ledger/cars/" + carId() + "/account", null)).getAsJsonObject();
        assertEquals(30000, account.get("profitAmount").getAsInt());

        // The income row opens for editing; its change is sent for this car.
        describeTheOnlyIncome(money, "客户已提车");
        // sale is the record read from the table before the edit; the poll rereads its description
        // until the saved change shows.
        assertTrue(waitUntil(() -> "客户已提车".equals(sale.get("description").getAsString())));

        // The cost row opens; 删除 removes it.
        ((TabLayout) money.findViewById(R.id.tbTitle)).getTabAt(0).select();
        // Tab 0's list holds the costs; its only row is the 50000 cost.
        android.support.v7.widget.RecyclerView costs = fragmentList(money, 0);
        clickRow(costs, 0);
        // The row opens the pay screen for result in edit mode, where tvRight deletes.
        CreateCarPayActivity remove = (CreateCarPayActivity) openForResult(money);
        tap(remove, R.id.tvRight);
        // Deletion asks for confirmation first, and confirmDialog accepts it.
        confirmDialog();
        assertTrue(waitUntil(() -> backend.table("carPays").all().isEmpty()));
        // With the only cost gone, the cost total falls to 0.
        assertTrue(waitUntil(() -> text(money, R.id.tvTotalPay).equals("0")));

        // Back hands both lists and totals to the car screen.
        money.onBackPressed();
        // num carries the cost total, now 0; the default of -1 makes a missing extra fail.
        assertEquals(0.0, shadowOf(money).getResultIntent().getDoubleExtra("num", -1), 0);
        // num2 carries the income total of 80000; a missing extra would give the default 0 and
        // fail.
        assertEquals(80000.0, shadowOf(money).getResultIntent().getDoubleExtra("num2", 0), 0);
    }

    /**
     * A sale price stored with a sale date keeps that date when only its description is edited on
     * screen.
     */
    @Test
    public void editedSaleKeepsItsSaleDate() throws Exception {
        signInWithCar("13800004103");
        JsonObject partner = member("13800004104");
        // The sale is seeded straight through the API with sale type 1 and a fixed sale date, so
        // only the screen's edit could change that date.
        call(session, "POST", "ledger/car/income", "{\"lcarId\":\"" + carId() + "\",\"incomeTypeId\":\"1443542328518344709\","
                + "\"incomeTypeName\":\"销售价\",\"totalAmount\":80000,\"saleType\":1,\"saleDate\":\"2026-11-03 10:00:00\","
                + "\"saleUser\":\"13800004104\",\"saleUserId\":\"" + partner.get("id").getAsString() + "\",\"detaileds\":[]}");
        ARouter.getInstance().build("/app/store/CarMoneyActivity").withString("id", carId()).navigation();
        CarMoneyActivity money = (CarMoneyActivity) opened();
        ((TabLayout) money.findViewById(R.id.tbTitle)).getTabAt(1).select();
        describeTheOnlyIncome(money, "客户已提车");
        JsonObject sale = backend.table("carIncomes").all().get(0);
        assertTrue(waitUntil(() -> Table.is(sale, "description", "客户已提车")));
        // The saleDate read after the edit still equals the seeded value.
        assertEquals("2026-11-03 10:00:00", sale.get("saleDate").getAsString());
    }

    /**
     * Writes the server refuses show its message as a toast: deleting an income that was already
     * removed elsewhere, and adding a second sale price.
     */
    @Test
    public void refusedIncomeWritesAreShown() throws Exception {
        signInWithCar("13800004105");
        JsonObject partner = member("13800004106");
        // One other income of 500 is seeded so that the list shows a single row.
        call(session, "POST", "ledger/car/income", "{\"lcarId\":\"" + carId() + "\",\"incomeTypeName\":\"其他收入\",\"totalAmount\":500,\"detaileds\":[]}");
        ARouter.getInstance().build("/app/store/CarMoneyActivity").withString("id", carId()).navigation();
        CarMoneyActivity money = (CarMoneyActivity) opened();
        ((TabLayout) money.findViewById(R.id.tbTitle)).getTabAt(1).select();
        android.support.v7.widget.RecyclerView incomes = fragmentList(money, 1);
        assertTrue(waitUntil(() -> rows(incomes).size() == 1));
        // The car is sold meanwhile, and the income is removed, from another phone.
        call(session, "POST", "ledger/car/income", "{\"lcarId\":\"" + carId() + "\",\"incomeTypeName\":\"销售价\",\"totalAmount\":80000,\"detaileds\":[]}");
        // Deletes the first record in the incomes table through the API; the list is not reloaded
        // here, so it keeps showing the old row.
        call(session, "DELETE", "ledger/car/income/" + backend.table("carIncomes").all().get(0).get("id").getAsString(), null);

        // The stale row is opened in edit mode and its delete is confirmed.
        clickRow(incomes, 0);
        CreateCarIncomeActivity edit = (CreateCarIncomeActivity) openForResult(money);
        tap(edit, R.id.tvRight);
        confirmDialog();
        // The record-not-found text comes back only after the request, hence the poll.
        assertTrue(waitUntil(() -> "记录不存在".equals(ShadowToast.getTextOfLatestToast())));

        // A fresh income screen still presets the sale price, although the sale posted above
        // already exists.
        ARouter.getInstance().build("/app/bill/CreateCarIncomeActivity").withString("id", carId()).navigation();
        CreateCarIncomeActivity sale = (CreateCarIncomeActivity) opened();
        assertTrue(waitUntil(() -> text(sale, R.id.tvIncome).equals("销售价")));
        tap(sale, R.id.tvSold);
        pickMember(sale, partner);
        ((EditText) sale.findViewById(R.id.etIncome)).setText("86000");
        tap(sale, R.id.tvSave);
        // Saving that preset sale price is refused, and the refusal is shown as a toast.
        assertTrue(waitUntil(() -> "已添加过销售价".equals(ShadowToast.getTextOfLatestToast())));
    }

    /**
     * Both lists fill again after the activity is recreated, and a row of the new instance still
     * opens its record.
     */
    @Test
    public void costsAndIncomesComeBackWhenTheScreenIsRecreated() throws Exception {
        signInWithCar("13800004107");
        call(session, "POST", "ledger/car/pay", "{\"lcarId\":\"" + carId() + "\",\"payTypeName\":\"收车价\",\"totalAmount\":100,\"detaileds\":[]}");
        call(session, "POST", "ledger/car/income", "{\"lcarId\":\"" + carId() + "\",\"incomeTypeName\":\"其他收入\",\"totalAmount\":500,\"detaileds\":[]}");
        ARouter.getInstance().build("/app/store/CarMoneyActivity").withString("id", carId()).navigation();
        // openedScreen returns the ActivityController so the test can recreate the activity;
        // screen.get() is called afresh each time because recreation gives a new instance.
        org.robolectric.android.controller.ActivityController<CarMoneyActivity> screen = openedScreen();
        assertTrue(waitUntil(() -> rows(fragmentList(screen.get(), 0)).size() == 1));
        // As after a rotation, or when Android brings the app back after ending its process, once
        // the screen's delayed first totals have run.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(1, java.util.concurrent.TimeUnit.SECONDS);
        screen.recreate();
        // The fragment manager makes both tab fragments again, so each list is looked up anew and
        // must show its one row.
        assertTrue(waitUntil(() -> rows(fragmentList(screen.get(), 0)).size() == 1 && rows(fragmentList(screen.get(), 1)).size() == 1));
        clickRow(fragmentList(screen.get(), 1), 0);
        CreateCarIncomeActivity edit = (CreateCarIncomeActivity) openForResult(screen.get());
        // The edit screen shows the row's own item, 其他收入, so the recreated list holds the real
        // records.
        assertEquals("其他收入", text(edit, R.id.tvIncome));
    }

    /**
     * For a car that has no id, a saved cost stays on the money screen and opens again with its
     * amount.
     */
    @Test
    public void costOfACarNotSavedYetOpensAgain() throws Exception {
        signInWithCar("13800004108");
        // A car being added has no id yet: its costs stay on the money screen until the car is saved.
        ARouter.getInstance().build("/app/store/CarMoneyActivity").withSerializable("object", new cn.zalnolin.carstore.data.entity.MoneyCarEntity()).navigation();
        CarMoneyActivity money = (CarMoneyActivity) opened();
        tap(money, R.id.fabAdd);
        CreateCarPayActivity pay = (CreateCarPayActivity) opened();
        ((EditText) pay.findViewById(R.id.etIncome)).setText("50000");
        tap(((LinearLayout) pay.findViewById(R.id.llItem)).getChildAt(0).findViewById(R.id.tvUser));
        // The payer is the signed-in user.
        pickMember(pay, user);
        tap(pay, R.id.tvSave);
        assertTrue(waitUntil(pay::isFinishing));
        android.support.v7.widget.RecyclerView costs = fragmentList(money, 0);
        // The cost is checked in the list only; no backend table is read.
        assertTrue(waitUntil(() -> rows(costs).size() == 1));

        clickRow(costs, 0);
        CreateCarPayActivity again = (CreateCarPayActivity) openForResult(money);
        // The amount comes back as a double's text: 50000 typed returns as "50000.0", so the
        // reopened screen shows the kept number rather than the typed string.
        assertEquals("50000.0", ((EditText) again.findViewById(R.id.etIncome)).getText().toString());
    }

    /** Opens the income tab's only row for editing, gives it this description and saves it. */
    private void describeTheOnlyIncome(CarMoneyActivity money, String description) throws Exception {
        android.support.v7.widget.RecyclerView incomes = fragmentList(money, 1);
        // Exactly one row is awaited, so the click below hits the only income.
        assertTrue(waitUntil(() -> rows(incomes).size() == 1));
        clickRow(incomes, 0);
        CreateCarIncomeActivity edit = (CreateCarIncomeActivity) openForResult(money);
        ((EditText) edit.findViewById(R.id.etDescription)).setText(description);
        // Returns right after tapping save without waiting for the screen to finish; callers poll
        // the stored record.
        tap(edit, R.id.tvSave);
    }

    /**
     * Cost screen checks, in order: no item chosen, no amount, then a second purchase price
     * refused while the table keeps its one row.
     */
    @Test
    public void costChecks() throws Exception {
        signInWithCar("13800004103");
        // Seeds a purchase price of 100 through the API, which makes 收车价 a duplicate below.
        call(session, "POST", "ledger/car/pay", "{\"lcarId\":\"" + carId() + "\",\"payTypeName\":\"收车价\",\"totalAmount\":100}");
        // A car that has its purchase price: no preset item.
        ARouter.getInstance().build("/app/bill/CreateCarPayActivity").withString("id", carId()).withBoolean("is_select", true).navigation();
        CreateCarPayActivity pay = (CreateCarPayActivity) opened();
        // Nothing has been chosen yet, so the item check fires first.
        tap(pay, R.id.tvSave);
        assertEquals("请选择支出项目", ShadowToast.getTextOfLatestToast());
        tap(pay, R.id.tvIncome);
        pickItem(pay, "收车价");
        tap(pay, R.id.tvSave);
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        ((EditText) pay.findViewById(R.id.etIncome)).setText("900");
        tap(pay, R.id.tvSave);
        // 900 is refused as a second 收车价, and the table still holds only the seeded record.
        assertEquals("已添加过收车价", ShadowToast.getTextOfLatestToast());
        assertEquals(1, backend.table("carPays").all().size());
    }

    /**
     * Income screen checks with is_select set, then a loan sale that saves, then the preset sale
     * price without is_select.
     */
    @Test
    public void incomeChecks() throws Exception {
        signInWithCar("13800004104");
        ARouter.getInstance().build("/app/bill/CreateCarIncomeActivity").withString("id", carId()).withBoolean("is_select", true).navigation();
        CreateCarIncomeActivity income = (CreateCarIncomeActivity) opened();
        // Waits, without asserting, for the income item list (itemType=4) to be requested before
        // save is tapped.
        waitUntil(() -> backend.requests.contains("GET pay-income/items?itemType=4"));
        tap(income, R.id.tvSave);
        assertEquals("请选择收入项目", ShadowToast.getTextOfLatestToast());
        // A car that is sold already (is_select) takes no second sale price.
        tap(income, R.id.tvIncome);
        pickItem(income, "销售价");
        ((EditText) income.findViewById(R.id.etIncome)).setText("3000");
        tap(income, R.id.tvSave);
        assertEquals("已添加过销售价", ShadowToast.getTextOfLatestToast());
        tap(income, R.id.tvIncome);
        pickItem(income, "其他收入");
        ((EditText) income.findViewById(R.id.etIncome)).setText("");
        tap(income, R.id.tvSave);
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        ((EditText) income.findViewById(R.id.etIncome)).setText("3000");
        // One tap on tvType switches the payment to a loan, which brings in the down-payment and
        // loan-amount checks.
        tap(income, R.id.tvType);
        assertEquals("贷款", text(income, R.id.tvType));
        tap(income, R.id.tvSave);
        assertEquals("请输入首付金额", ShadowToast.getTextOfLatestToast());
        ((EditText) income.findViewById(R.id.etFirst)).setText("1000");
        tap(income, R.id.tvSave);
        assertEquals("请输入贷款金额", ShadowToast.getTextOfLatestToast());
        ((EditText) income.findViewById(R.id.etOther)).setText("2000");
        // tvLoan opens the loan company picker; its first row is chosen and the result handed
        // back.
        tap(income, R.id.tvLoan);
        Activity loans = openForResult(income);
        android.support.v7.widget.RecyclerView list = loans.findViewById(R.id.rv_list);
        assertTrue(waitUntil(() -> rows(list).size() > 0));
        clickRow(list, 0);
        returnResult(income, loans);
        tap(income, R.id.tvSave);
        // With a 1000 down payment, a 2000 loan (together the 3000 total) and a company chosen,
        // the save goes through.
        assertTrue(waitUntil(income::isFinishing));
        JsonObject stored = backend.table("carIncomes").all().get(0);
        // saleType 2 is the loan choice toggled above, and loanCompany holds the chosen row's id.
        assertEquals(2, stored.get("saleType").getAsInt());
        assertEquals(((BillItemEntity) rows(list).get(0)).getId(), stored.get("loanCompany").getAsString());

        // Without a sale yet, the sale price comes preset and asks for its seller first.
        ARouter.getInstance().build("/app/bill/CreateCarIncomeActivity").withString("id", carId()).navigation();
        CreateCarIncomeActivity sale = (CreateCarIncomeActivity) opened();
        assertTrue(waitUntil(() -> text(sale, R.id.tvIncome).equals("销售价")));
        tap(sale, R.id.tvSave);
        // On the preset sale price, the seller is checked before anything else.
        assertEquals("请选择销售人", ShadowToast.getTextOfLatestToast());
    }

    /** The member picker (BillMemberActivity) hands back the chosen member. */
    static void pickMember(Activity screen, JsonObject who) throws Exception {
        // A one-slot array lets the lambda keep the intent it finds.
        org.robolectric.shadows.ShadowActivity.IntentForResult[] started = new org.robolectric.shadows.ShadowActivity.IntentForResult[1];
        waitUntil(() -> {
            started[0] = shadowOf(screen).getNextStartedActivityForResult();
            // Launches with a negative request code come from plain startActivity, which Android
            // sends through startActivityForResult with -1; they are skipped so only a real
            // for-result request is answered.
            while (started[0] != null && started[0].requestCode < 0) {
                started[0] = shadowOf(screen).getNextStartedActivityForResult();
            }
            return started[0] != null;
        });
        Intent request = started[0].intent;
        // The request must target the member picker; any other screen fails the test.
        assertEquals("cn.zalnolin.carstore.ui.page.bill.BillMemberActivity", request.getComponent().getClassName());
        // The reply is built from the member JSON's id and name only.
        BillMemberEntity.CollectionBean member = new BillMemberEntity.CollectionBean();
        member.setMemberId(who.get("id").getAsInt());
        member.setMemberName(who.get("name").getAsString());
        // RESULT_OK with the member under "object" is delivered as the picker's result; passing
        // the request intent lets the shadow match its request code.
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("object", member));
    }

    /** Opens the item picker the screen asked for and taps the named item. */
    static void pickItem(Activity screen, String name) throws Exception {
        // The picker is the activity the screen started for result.
        Activity picker = openForResult(screen);
        android.support.v7.widget.RecyclerView list = picker.findViewById(R.id.rv_list);
        // Items load after the picker opens, so the wait lasts until a row with that name is
        // present.
        assertTrue(waitUntil(() -> rows(list).stream().anyMatch(i -> name.equals(((BillItemEntity) i).getName()))));
        // Every row with that name is clicked, and the list is read again on each pass.
        for (int i = 0; i < rows(list).size(); i++) {
            if (name.equals(((BillItemEntity) rows(list).get(i)).getName())) {
                clickRow(list, i);
            }
        }
        // Hands the picker's result back to the screen.
        returnResult(screen, picker);
    }

    /** The list of the money screen's tab (0 costs, 1 incomes). */
    static android.support.v7.widget.RecyclerView fragmentList(CarMoneyActivity money, int tab) {
        // Relies on the fragments being in tab order and on each fragment's view already existing;
        // getView() is null before the view is created.
        return money.getSupportFragmentManager().getFragments().get(tab).getView().findViewById(R.id.rv_list);
    }
}
