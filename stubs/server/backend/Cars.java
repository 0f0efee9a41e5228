/*
 * Part of the backend stand-in (see Backend.java): the cars of a ledger (AddCarInfoEntity rows),
 * kept as the app sends them, in the ledger that is current for the user who adds them; their
 * report rows and month figures (BillCarEntity, MonthCarEntity) computed from them and from the
 * money tables; their memo, history log, photos; sending a car to another ledger or store; the
 * car catalogue (brands, series, models, specs, VIN prefixes, plate cities) read from
 * catalogue.json beside this file; and the OCR service that the app posts photos to
 * (HttpConstant.OCR_URL), which cannot read photos and answers with Backend.onThePhoto.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class Cars {
    /** The path of the OCR stand-in on this server; HttpConstant.OCR_URL points here in a run. */
    static final String OCR_PATH = "ocr/v2/recogInterface.srvc";
    /** The OCR's answer when nothing can be read ("0" is success). */
    static final String OCR_FAILED = "1";

    private Cars() {
    }

    static void install(Backend backend) {
        Table cars = backend.table("ledgerCars");
        Table logs = backend.table("carLogs");
        JsonObject catalogue = catalogue();

        backend.on("POST", "ledger/cars", call -> {
            JsonObject car = call.object();
            JsonObject ledger = Ledgers.current(backend, call);
            car.add("ledgerId", ledger.get("id"));
            car.add("creatorId", call.user().get("id"));
            car.addProperty("createTime", now());
            cars.insert(car);
            // The costs, incomes and partners entered before the car had an id are kept where the
            // money endpoints keep them.
            CarMoney.keepWithCar(backend, call, car);
            take(car, "carPays");
            take(car, "carIncomes");
            take(car, "carPartners");
            log(logs, car, call, "addCar", "新增车辆", car.has("brandModel") ? text(car, "brandModel") : "");
            Account.toMembers(backend, call, 1, ledger, 4, text(car, "id"), "加车入单", text(call.user(), "name") + "新增车辆：" + carName(car));
            return Backend.DONE;
        });
        backend.on("GET", "ledger/cars/{id}", call -> view(backend, car(backend, call, call.var("id"))));
        backend.on("PUT", "ledger/cars/{id}", call -> {
            JsonObject car = car(backend, call, call.var("id"));
            JsonObject update = call.object();
            take(update, "carPays");
            take(update, "carIncomes");
            boolean edited = false;
            for (Map.Entry<String, JsonElement> field : update.entrySet()) {
                JsonElement old = car.get(field.getKey());
                if (field.getValue().isJsonPrimitive() && !field.getValue().equals(old)
                        && !(old == null && field.getValue().getAsString().isEmpty())) {
                    log(logs, car, call, field.getKey(), label(field.getKey()),
                            (old == null || old.isJsonNull() ? "" : old.getAsString()) + " → " + field.getValue().getAsString());
                    edited = true;
                }
            }
            Table.merge(car, update);
            if (edited) {
                Account.toMembers(backend, call, 1, backend.table("ledgers").get(car.get("ledgerId")), 9, text(car, "id"), "车辆日志",
                        text(call.user(), "name") + "修改了车辆：" + carName(car));
            }
            return Backend.DONE;
        });
        backend.on("DELETE", "ledger/cars/{id}", call -> {
            cars.remove(car(backend, call, call.var("id")).get("id"));
            return Backend.DONE;
        });
        backend.on("PUT", "ledger/cars/{id}/send", call -> {
            JsonObject car = car(backend, call, call.var("id"));
            JsonObject send = call.object();
            if (Table.is(send, "type", 2)) {
                JsonObject shop = backend.table("shops").get(send.get("id"));
                if (shop == null || backend.table("shopMembers").first(m -> Table.is(m, "shopId", shop.get("id").getAsString())
                        && Table.is(m, "userId", call.userId())) == null) {
                    throw new Backend.Fail(404, "shop", "微店不存在");
                }
                // The store lists the car itself, as a store car.
                StoreCars.list(backend, call, text(shop, "id"), text(car, "id"));
                log(logs, car, call, "send", "发送车辆", "发送到微店：" + text(shop, "name"));
                Account.toMembers(backend, call, 2, shop, 17, text(car, "id"), "接收车辆", text(call.user(), "name") + "发送车辆到微店：" + carName(car));
            } else {
                JsonObject ledger = backend.table("ledgers").get(send.get("id"));
                if (ledger == null || !member(backend, call, ledger.get("id").getAsString())) {
                    throw new Backend.Fail(404, "ledger", "账本不存在");
                }
                JsonObject copy = car.deepCopy();
                copy.remove("id");
                copy.add("fromCarId", car.get("id"));
                copy.add("fromLedgerId", car.get("ledgerId"));
                copy.add("senderId", call.user().get("id"));
                copy.addProperty("createTime", now());
                copy.add("ledgerId", ledger.get("id"));
                cars.insert(copy);
                log(logs, car, call, "send", "发送车辆", "发送到账本：" + text(ledger, "name"));
                Account.toMembers(backend, call, 1, ledger, 19, text(copy, "id"), "接收车辆", text(call.user(), "name") + "发送车辆到账本：" + carName(car));
            }
            return Backend.DONE;
        });
        backend.on("GET", "ledger/car/memorandum/{lCarId}", call -> {
            JsonObject car = car(backend, call, call.var("lCarId"));
            JsonObject memo = car.has("memorandum") && car.get("memorandum").isJsonObject()
                    ? car.getAsJsonObject("memorandum").deepCopy() : new JsonObject();
            memo.addProperty("lcarId", car.get("id").getAsString());
            return memo;
        });
        backend.on("GET", "ledger/car/log/{id}", call -> {
            JsonObject car = car(backend, call, call.var("id"));
            List<JsonObject> rows = logs.where(l -> Table.is(l, "lcarId", car.get("id").getAsString()));
            JsonArray list = new JsonArray();
            long newest = rows.isEmpty() ? 0 : rows.get(rows.size() - 1).get("batch").getAsLong();
            for (int i = rows.size() - 1; i >= 0; i--) {
                JsonObject entry = rows.get(i).deepCopy();
                entry.addProperty("isUpdateNew", entry.get("batch").getAsLong() == newest ? "1" : "0");
                list.add(entry);
            }
            return list;
        });
        backend.on("POST", "ledger/car/images/{lCarId}/{resourcesItem}", call -> {
            JsonObject car = car(backend, call, call.var("lCarId"));
            String field = imageField(call.var("resourcesItem"));
            car.add(field, call.json().isJsonArray() ? call.json() : new JsonArray());
            return Backend.DONE;
        });
        backend.on("DELETE", "ledger/car/images/{id}", call -> {
            String id = call.var("id");
            for (JsonObject car : cars.where(c -> member(backend, call, text(c, "ledgerId")))) {
                for (String field : new String[]{"carSelfImages", "carPagersImages", "carConditionImages"}) {
                    if (car.has(field) && car.get(field).isJsonArray()) {
                        JsonArray kept = new JsonArray();
                        for (JsonElement image : car.getAsJsonArray(field)) {
                            if (!(image.isJsonObject() && Table.is(image.getAsJsonObject(), "id", id))) {
                                kept.add(image);
                            }
                        }
                        car.add(field, kept);
                    }
                }
            }
            return Backend.DONE;
        });

        backend.on("GET", "ledger-car/report/list", call -> {
            String ledgerId = call.query("ledgerId");
            if (ledgerId == null || !member(backend, call, ledgerId)) {
                throw new Backend.Fail(404, "ledger", "账本不存在");
            }
            boolean sold = "2".equals(call.query("type"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject car : cars.where(c -> Table.is(c, "ledgerId", ledgerId))) {
                JsonObject row = report(backend, car, call, catalogue);
                if (row.get("bolSale").getAsBoolean() == sold && matches(row, car, call)) {
                    rows.add(row);
                }
            }
            String order = call.query("orderByType");
            if (order != null && !order.isEmpty()) {
                String field = order.startsWith("COLLECT_DATE") ? "collectDate" : order.startsWith("PAY_AMOUNT") ? "payAmount"
                        : order.startsWith("FIRST_LICENSE") ? "firstLicense" : "salePrice";
                Comparator<JsonObject> by = Comparator.comparing(r -> sortKey(r, field));
                rows.sort(order.endsWith("DESC") ? by.reversed() : by);
            }
            JsonArray list = new JsonArray();
            rows.forEach(list::add);
            return list;
        });
        backend.on("GET", "ledger-car/report/total", call -> {
            String ledgerId = call.query("ledgerId");
            if (ledgerId == null || !member(backend, call, ledgerId)) {
                throw new Backend.Fail(404, "ledger", "账本不存在");
            }
            boolean sold = "2".equals(call.query("type"));
            String month = LocalDate.now().toString().substring(0, 7);
            double total = 0;
            int count = 0;
            int mine = 0;
            for (JsonObject car : cars.where(c -> Table.is(c, "ledgerId", ledgerId))) {
                JsonObject row = report(backend, car, call, catalogue);
                if (row.get("bolSale").getAsBoolean() != sold
                        || sold && !text(row, "saleDate").startsWith(month)) {
                    continue;
                }
                count++;
                total += sold ? row.get("saleAmount").getAsDouble() : row.get("payAmount").getAsDouble();
                if (Table.is(car, "collectUserId", call.userId())) {
                    mine++;
                }
            }
            JsonObject totals = new JsonObject();
            totals.addProperty("totalAmount", total);
            totals.addProperty("avgAmount", count == 0 ? 0 : total / count);
            totals.addProperty("totalCarNum", count);
            totals.addProperty("myCarNum", mine);
            return totals;
        });

        backend.on("GET", "ledger/cars/vin/{vinCode}", call -> {
            call.user();
            String vin = call.var("vinCode").trim().toUpperCase();
            JsonObject model = null;
            for (Map.Entry<String, JsonElement> prefix : catalogue.getAsJsonObject("vinPrefixes").entrySet()) {
                if (vin.length() == 17 && vin.startsWith(prefix.getKey())) {
                    model = catalogueCar(catalogue, prefix.getValue().getAsInt());
                }
            }
            if (model == null) {
                throw new Backend.Fail(404, "vin", "无法找到Vin码所对应的车辆信息");
            }
            return vinInfo(model, vin);
        });
        backend.on("GET", "car/brands", call -> {
            JsonArray brands = new JsonArray();
            for (JsonElement brand : catalogue.getAsJsonArray("brands")) {
                JsonObject view = brand.getAsJsonObject().deepCopy();
                view.remove("mfrs");
                brands.add(view);
            }
            return brands;
        });
        backend.on("GET", "car/{carId}/mfrs", call -> {
            JsonObject brand = find(catalogue.getAsJsonArray("brands"), call.var("carId"));
            if (brand == null) {
                throw new Backend.Fail(404, "brand", "没有该品牌");
            }
            JsonArray mfrs = new JsonArray();
            for (JsonElement mfr : brand.getAsJsonArray("mfrs")) {
                JsonObject view = mfr.getAsJsonObject().deepCopy();
                for (JsonElement series : view.getAsJsonArray("models")) {
                    series.getAsJsonObject().remove("cars");
                    series.getAsJsonObject().addProperty("brandName", text(brand, "name"));
                }
                mfrs.add(view);
            }
            return mfrs;
        });
        backend.on("GET", "car/{carId}/displacement/geartype", call -> {
            JsonObject series = series(catalogue, call.var("carId"));
            JsonArray displacement = new JsonArray();
            JsonArray geartype = new JsonArray();
            for (JsonElement car : series.getAsJsonArray("cars")) {
                addOnce(displacement, car.getAsJsonObject().get("displacement"));
                addOnce(geartype, car.getAsJsonObject().get("geartype"));
            }
            JsonObject gear = new JsonObject();
            gear.add("displacement", displacement);
            gear.add("geartype", geartype);
            return gear;
        });
        backend.on("GET", "car/{carId}/models", call -> {
            JsonObject series = series(catalogue, call.var("carId"));
            JsonArray years = new JsonArray();
            for (JsonElement element : series.getAsJsonArray("cars")) {
                JsonObject car = element.getAsJsonObject().deepCopy();
                boolean wanted = true;
                for (String filter : new String[]{"displacement", "geartype", "yeartype"}) {
                    String value = call.query(filter);
                    if (value != null && !value.isEmpty() && !Table.is(car, filter, value)) {
                        wanted = false;
                    }
                }
                if (!wanted) {
                    continue;
                }
                car.remove("infos");
                car.addProperty("brandName", text(series, "brandName"));
                JsonObject year = null;
                for (JsonElement y : years) {
                    if (Table.is(y.getAsJsonObject(), "yeartype", text(car, "yeartype"))) {
                        year = y.getAsJsonObject();
                    }
                }
                if (year == null) {
                    year = new JsonObject();
                    year.addProperty("yeartype", text(car, "yeartype"));
                    year.add("cars", new JsonArray());
                    years.add(year);
                }
                year.getAsJsonArray("cars").add(car);
            }
            return years;
        });
        backend.on("GET", "car/{carId}/infos", call -> {
            JsonObject car = catalogueCar(catalogue, Integer.parseInt(call.var("carId")));
            if (car == null) {
                throw new Backend.Fail(404, "car", "没有该车型");
            }
            // Every group that the app's CarInfoEntity declares: the sample's where it has one, else empty.
            JsonObject infos = car.has("infos") ? car.getAsJsonObject("infos") : new JsonObject();
            for (String group : new String[] {"actualtest", "aircondrefrigerator", "basic", "bodyVO", "boxcab", "chassisbrake",
                    "doormirror", "drivingauxiliary", "engine", "entcom", "gearbox", "internalconfig", "light", "safe", "seat", "wheel"}) {
                if (!infos.has(group)) {
                    infos.add(group, new JsonObject());
                }
            }
            return infos;
        });
        backend.on("GET", "car/cityplate", call -> {
            String plate = call.query("plate") == null ? "" : call.query("plate").trim();
            JsonObject plates = catalogue.getAsJsonObject("plates");
            if (plate.length() < 2 || !plates.has(plate.substring(0, 2))) {
                throw new Backend.Fail(404, "plate", "无法识别车牌所属城市");
            }
            return plates.get(plate.substring(0, 2));
        });
        // The licence photo sent through the app's backend: the same reading as the OCR service's.
        backend.on("POST", "car/orc", call -> {
            call.user();
            return licence(backend);
        });
        backend.on("POST", OCR_PATH, call -> {
            // Only the pid form field is read here, and the posted image is never looked at. A
            // recognition service reads the photo it is sent, whereas this stub answers for pid 5
            // with the licence fields from backend.onThePhoto, and otherwise with its VIN entry,
            // or a failure when that entry is null.
            String pid = formField(call.text(), "pid");
            if ("5".equals(pid)) {
                return licence(backend);
            }
            JsonObject answer = new JsonObject();
            String vin = backend.onThePhoto.get("VIN");
            answer.addProperty("Status", vin == null ? "FAILED" : "OK");
            answer.addProperty("ErrorCode", vin == null ? OCR_FAILED : "0");
            answer.addProperty("VIN", vin);
            return answer;
        });
    }

    /** The car with this id in a ledger of which the user is a member; 404 otherwise. */
    static JsonObject car(Backend backend, Call call, String id) {
        JsonObject car = backend.table("ledgerCars").get(id);
        if (car == null || !member(backend, call, text(car, "ledgerId"))) {
            throw new Backend.Fail(404, "car", "车辆不存在");
        }
        return car;
    }

    static boolean member(Backend backend, Call call, String ledgerId) {
        String userId = call.user().get("id").getAsString();
        return backend.table("ledgerMembers").first(m -> Table.is(m, "userId", userId) && Table.is(m, "ledgerId", ledgerId)) != null;
    }

    /** A stored car as AddCarInfoEntity reads it: papers, prepare state and money from their tables. */
    private static JsonObject view(Backend backend, JsonObject car) {
        JsonObject view = car.deepCopy();
        view.addProperty("id", car.get("id").getAsString());
        if (car.has("papersDTO")) {
            view.add("papers", car.get("papersDTO"));
        }
        if (car.has("prepareDTO")) {
            view.add("carPrepareVO", car.get("prepareDTO"));
        }
        for (String flag : new String[]{"bolUpkeepClaim", "bolSyncNet"}) {
            if (!view.has(flag) || view.get(flag).isJsonNull()) {
                view.addProperty(flag, false);
            }
        }
        if (!view.has("carType") || view.get("carType").isJsonNull()) {
            view.addProperty("carType", 1);
        }
        view.add("carPays", money(backend.table("carPays"), car));
        view.add("carIncomes", money(backend.table("carIncomes"), car));
        return view;
    }

    /** A car's report row (BillCarEntity): its stored fields and what its money comes to. */
    private static JsonObject report(Backend backend, JsonObject car, Call call, JsonObject catalogue) {
        JsonObject row = new JsonObject();
        for (String field : new String[]{"brandModel", "carNumber", "collectDate", "collectUser", "engine", "epa",
                "firstLicense", "floorPrice", "gearbox", "mileage", "salePrice", "carId", "stmentType"}) {
            if (car.has(field)) {
                row.add(field, car.get(field));
            }
        }
        row.addProperty("id", car.get("id").getAsString());
        JsonObject model = model(catalogue, car);
        if (model != null) {
            row.add("brandId", model.get("brandId"));
            row.add("seriesId", model.get("seriesId"));
        }
        row.addProperty("carType", car.has("carType") && !car.get("carType").isJsonNull() ? car.get("carType").getAsInt() : 1);
        row.addProperty("prepareStatus", car.has("prepareStatus") && !car.get("prepareStatus").isJsonNull()
                ? car.get("prepareStatus").getAsInt() : 1);
        row.addProperty("image", firstImage(car));
        row.addProperty("collectDays", days(text(car, "collectDate")));
        if (!row.has("brandModel")) {
            row.addProperty("brandModel", "");
        }
        Table payTable = backend.table("carPays");
        Table incomeTable = backend.table("carIncomes");
        JsonObject account = CarMoney.account(backend, car);
        double pay = account.get("payAmount").getAsDouble();
        double income = account.get("incomeAmount").getAsDouble();
        row.addProperty("payAmount", pay);
        row.addProperty("incomeAmount", income);
        row.addProperty("unPayAmount", unsettled(payTable, car, "unPayAmount"));
        row.addProperty("unIncomeAmount", unsettled(incomeTable, car, "unInAmount"));
        row.addProperty("inCheck", payTable.first(p -> Table.is(p, "lcarId", text(car, "id")) && Table.is(p, "checkStatus", 1)) != null);
        JsonObject sale = incomeTable.first(i -> Table.is(i, "lcarId", text(car, "id")) && Table.is(i, "incomeTypeName", "销售价"));
        row.addProperty("bolSale", sale != null);
        if (sale != null) {
            row.addProperty("saleAmount", amount(sale));
            row.addProperty("salePrice", amount(sale) / 10000);
            String date = text(sale, "saleDate").isEmpty() ? text(sale, "createTime") : text(sale, "saleDate");
            row.addProperty("saleDate", date.isEmpty() ? LocalDate.now().toString() : date);
            row.addProperty("profit", income - pay);
        }
        return row;
    }

    /** Whether a report row passes the garage's filters (search, filtration, collector, brand). */
    private static boolean matches(JsonObject row, JsonObject car, Call call) {
        String search = call.query("fuzzySearch");
        if (search != null && !search.trim().isEmpty()) {
            String s = search.trim();
            if (!(text(car, "brandModel").contains(s) || text(car, "vinCode").contains(s) || text(car, "carNumber").contains(s))) {
                return false;
            }
        }
        String collector = call.query("collectUserId");
        if (collector != null && !collector.isEmpty() && !Table.is(car, "collectUserId", collector)) {
            return false;
        }
        // The brand and series come from the catalogue model the car was picked as (its carId).
        String brand = call.query("brandId");
        if (brand != null && !brand.isEmpty() && !Table.is(row, "brandId", brand)) {
            return false;
        }
        String series = call.query("seriesId");
        if (series != null && !series.isEmpty() && !Table.is(row, "seriesId", series)) {
            return false;
        }
        String filtration = call.query("filtration");
        if (filtration == null || filtration.isEmpty()) {
            return true;
        }
        switch (filtration) {
            case "UNPAY":
                return row.get("unPayAmount").getAsDouble() > 0 || row.get("unIncomeAmount").getAsDouble() > 0;
            case "CHECKING":
                return row.get("inCheck").getAsBoolean();
            case "UNPREPARED":
                return row.get("prepareStatus").getAsInt() == 1;
            case "PREPARING":
                return row.get("prepareStatus").getAsInt() == 2;
            case "REPLACE":
                return text(car, "carTags").contains("置换");
            case "CONSIGNMENT":
                return text(car, "carTags").contains("寄售");
            default:
                return true;
        }
    }

    private static Comparable sortKey(JsonObject row, String field) {
        JsonElement value = row.get(field);
        if (value == null || value.isJsonNull()) {
            return "";
        }
        return value.getAsJsonPrimitive().isNumber() ? String.format("%020.2f", value.getAsDouble()) : value.getAsString();
    }

    private static JsonArray money(Table table, JsonObject car) {
        JsonArray list = new JsonArray();
        table.where(r -> Table.is(r, "lcarId", text(car, "id"))).forEach(list::add);
        return list;
    }

    private static String carName(JsonObject car) {
        return text(car, "brandModel").isEmpty() ? "车辆" : text(car, "brandModel");
    }

    private static double unsettled(Table table, JsonObject car, String field) {
        double total = 0;
        for (JsonObject row : table.where(r -> Table.is(r, "lcarId", text(car, "id")))) {
            total += row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsDouble() : 0;
        }
        return total;
    }

    private static double amount(JsonObject row) {
        return row.has("totalAmount") && !row.get("totalAmount").isJsonNull() ? row.get("totalAmount").getAsDouble() : 0;
    }

    /** Keeps the costs or incomes sent with a new car in their table, for the car just stored. */
    private static JsonArray take(JsonObject object, String field) {
        JsonElement value = object.remove(field);
        return value != null && value.isJsonArray() ? value.getAsJsonArray() : new JsonArray();
    }

    /** One entry of the car's history log; the entries of one request share a batch number. */
    private static void log(Table logs, JsonObject car, Call call, String code, String name, String description) {
        JsonObject entry = new JsonObject();
        long batch = logs.all().stream().mapToLong(l -> l.get("batch").getAsLong()).max().orElse(0);
        JsonObject last = logs.all().isEmpty() ? null : logs.all().get(logs.all().size() - 1);
        if (last == null || !Table.is(last, "request", System.identityHashCode(call))) {
            batch++;
        }
        entry.addProperty("request", System.identityHashCode(call));
        entry.addProperty("batch", batch);
        entry.addProperty("lcarId", car.get("id").getAsString());
        entry.addProperty("itemCode", code);
        entry.addProperty("itemName", name);
        entry.addProperty("description", description);
        entry.addProperty("createInfo", text(call.user(), "name") + " " + now());
        logs.insert(entry);
    }

    private static String label(String field) {
        switch (field) {
            case "brandModel": return "品牌车型";
            case "salePrice": return "零售价";
            case "floorPrice": return "底价";
            case "mileage": return "表显里程";
            case "vinCode": return "车架号";
            case "carNumber": return "车牌号";
            case "exteriorColor": return "外观颜色";
            case "innerColor": return "内饰颜色";
            case "firstLicense": return "首次上牌";
            case "collectUser": return "收车人";
            case "collectDate": return "收车日期";
            case "carNotice": return "车辆备注";
            case "carCondition": return "车况";
            case "carIntroduce": return "车辆介绍";
            default: return field;
        }
    }

    private static String imageField(String resourcesItem) {
        switch (resourcesItem) {
            case "1": return "carSelfImages";
            case "2": return "carPagersImages";
            case "3": return "carConditionImages";
            default: throw new Backend.Fail(400, "resourcesItem", "没有该类照片");
        }
    }

    private static String firstImage(JsonObject car) {
        if (car.has("carSelfImages") && car.get("carSelfImages").isJsonArray()) {
            for (JsonElement image : car.getAsJsonArray("carSelfImages")) {
                if (image.isJsonObject() && Table.is(image.getAsJsonObject(), "resourcesType", 1)) {
                    return text(image.getAsJsonObject(), "resourcesUrl");
                }
            }
        }
        return "";
    }

    static int days(String date) {
        try {
            return (int) ChronoUnit.DAYS.between(LocalDate.parse(date.substring(0, 10)), LocalDate.now());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** The licence the run put "on the photo", in OrcCodeEntity's shape; ErrorCode 1 when none. */
    private static JsonObject licence(Backend backend) {
        JsonObject answer = new JsonObject();
        if (backend.onThePhoto.isEmpty()) {
            answer.addProperty("ErrorCode", Integer.parseInt(OCR_FAILED));
            answer.add("ResultList", new JsonArray());
            return answer;
        }
        JsonArray fields = new JsonArray();
        for (Map.Entry<String, String> text : backend.onThePhoto.entrySet()) {
            JsonObject field = new JsonObject();
            field.addProperty("Key", text.getKey());
            field.addProperty("Value", text.getValue());
            fields.add(field);
        }
        JsonObject result = new JsonObject();
        result.add("FieldList", fields);
        JsonArray results = new JsonArray();
        results.add(result);
        answer.addProperty("ErrorCode", 0);
        answer.add("ResultList", results);
        return answer;
    }

    private static String formField(String form, String name) {
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && java.net.URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8).equals(name)) {
                return java.net.URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    /** VinCarInfoEntity for a catalogue model found by its VIN. */
    private static JsonObject vinInfo(JsonObject model, String vin) {
        JsonObject info = new JsonObject();
        info.addProperty("vin", vin);
        info.addProperty("carid", model.get("id").getAsInt());
        info.addProperty("brand", text(model, "brandName"));
        info.addProperty("name", text(model, "name"));
        info.addProperty("model", text(model, "seriesName"));
        info.addProperty("typename", text(model, "seriesName"));
        info.addProperty("manufacturer", text(model, "mfrName"));
        info.addProperty("price", text(model, "price"));
        info.addProperty("marketprice", text(model, "price"));
        info.addProperty("yeartype", text(model, "yeartype"));
        info.addProperty("listdate", text(model, "listdate"));
        info.addProperty("sizetype", text(model, "sizetype"));
        info.addProperty("gearbox", text(model, "gearbox"));
        info.addProperty("geartype", text(model, "geartype"));
        info.addProperty("displacementml", text(model, "displacementml"));
        info.addProperty("environmentalstandards", text(model, "environmentalstandards"));
        info.addProperty("fueltype", text(model, "fueltype"));
        info.addProperty("logo", text(model, "logo"));
        info.addProperty("iscorrect", 1);
        info.addProperty("isimport", 0);
        JsonArray images = new JsonArray();
        if (!text(model, "logo").isEmpty()) {
            images.add(text(model, "logo"));
        }
        info.add("images", images);
        info.addProperty("showImage", text(model, "logo"));
        JsonObject item = new JsonObject();
        item.addProperty("carid", model.get("id").getAsInt());
        item.addProperty("name", text(model, "name"));
        item.addProperty("model", text(model, "seriesName"));
        item.addProperty("typename", text(model, "seriesName"));
        item.addProperty("typeid", model.get("seriesId").getAsInt());
        JsonArray list = new JsonArray();
        list.add(item);
        info.add("carlist", list);
        return info;
    }

    /** The catalogue model a ledger car was picked as (its carId), or null. */
    static JsonObject model(JsonObject catalogue, JsonObject car) {
        return car.has("carId") && !car.get("carId").isJsonNull() ? catalogueCar(catalogue, car.get("carId").getAsInt()) : null;
    }

    /** A catalogue model by its id, with its brand, maker and series names, series id and body type added. */
    private static JsonObject catalogueCar(JsonObject catalogue, int id) {
        for (JsonElement brand : catalogue.getAsJsonArray("brands")) {
            for (JsonElement mfr : brand.getAsJsonObject().getAsJsonArray("mfrs")) {
                for (JsonElement series : mfr.getAsJsonObject().getAsJsonArray("models")) {
                    for (JsonElement car : series.getAsJsonObject().getAsJsonArray("cars")) {
                        if (car.getAsJsonObject().get("id").getAsInt() == id) {
                            JsonObject found = car.getAsJsonObject().deepCopy();
                            found.addProperty("brandName", text(brand.getAsJsonObject(), "name"));
                            found.addProperty("mfrName", text(mfr.getAsJsonObject(), "name"));
                            found.addProperty("seriesName", text(series.getAsJsonObject(), "name"));
                            found.add("seriesId", series.getAsJsonObject().get("id"));
                            found.add("brandId", brand.getAsJsonObject().get("id"));
                            found.add("bodyType", series.getAsJsonObject().get("bodyType"));
                            return found;
                        }
                    }
                }
            }
        }
        return null;
    }

    /** A series (CarBrandStyleEntity.ModelsBean) by its id, with its models ("cars") and brand name. */
    private static JsonObject series(JsonObject catalogue, String id) {
        for (JsonElement brand : catalogue.getAsJsonArray("brands")) {
            for (JsonElement mfr : brand.getAsJsonObject().getAsJsonArray("mfrs")) {
                JsonObject series = find(mfr.getAsJsonObject().getAsJsonArray("models"), id);
                if (series != null) {
                    JsonObject found = series.deepCopy();
                    found.addProperty("brandName", text(brand.getAsJsonObject(), "name"));
                    return found;
                }
            }
        }
        throw new Backend.Fail(404, "series", "没有该车系");
    }

    private static JsonObject find(JsonArray list, String id) {
        for (JsonElement element : list) {
            if (Table.is(element.getAsJsonObject(), "id", id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static void addOnce(JsonArray list, JsonElement value) {
        if (value != null && !value.isJsonNull() && !list.contains(value)) {
            list.add(value);
        }
    }

    static String text(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? "" : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    private static String now() {
        return LocalDateTime.now().withNano(0).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** The car catalogue: catalogue.json from the test classpath, else from stubs/server/backend. */
    static JsonObject catalogue() {
        try (InputStream in = Cars.class.getResourceAsStream("catalogue.json")) {
            if (in != null) {
                return new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            }
            return new JsonParser().parse(new String(Files.readAllBytes(Paths.get("stubs/server/backend/catalogue.json")),
                    StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException("car catalogue not found", e);
        }
    }
}
