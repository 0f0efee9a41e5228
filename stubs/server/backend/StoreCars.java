/*
 * Part of the backend stand-in (see Backend.java): the cars of a store (微店). A store car is a
 * ledger car (table ledgerCars) that a member of the store put on it (table storecarsListings:
 * shopId, lcarId); its listing values (prices, notes, instalment plan, owner) live on the ledger
 * car row, in the fields of AddCarInfoEntity. A listed car counts as sold once its ledger has a
 * "销售价" income for it (table carIncomes). Also here: the store's articles (软文), its posters
 * (poster rows are put in by the backend's operators, there is no app call that makes them) and
 * the text templates for car introductions (the operators' template texts, filled in by
 * template/{id}/transform).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class StoreCars {
    private StoreCars() {
    }

    /** The introduction templates the operators publish: name and text; 【...】 marks a value. */
    static final String[][] TEMPLATES = {
            {"标准介绍", "【品牌车型】，【上牌时间】上牌，表显里程【公里数】万公里，【变速箱】，外观/内饰【颜色】，售价【售价】万，欢迎到店看车。"},
            {"精品推荐", "精品推荐：【品牌车型】，车况优良，【上牌时间】上牌，仅跑【公里数】万公里，诚售【售价】万。"},
            {"急售", "急售！【品牌车型】，【变速箱】，【颜色】，【上牌时间】上牌，价格【售价】万可谈。"},
    };
    /** The template markers and the transform query parameters (and car fields) that fill them. */
    static final String[][] MARKERS = {
            {"【售价】", "a102", "salePrice"}, {"【上牌时间】", "a103", "firstLicense"}, {"【公里数】", "a104", "mileage"},
            {"【变速箱】", "a105", "gearbox"}, {"【颜色】", "a106", null}, {"【品牌车型】", null, "brandModel"},
    };

    static void install(Backend backend) {
        Table listings = backend.table("storecarsListings");
        Table texts = backend.table("storecarsSofttexts");
        Table posters = backend.table("storecarsPosters");
        Table templates = backend.table("storecarsTemplates");
        JsonObject catalogue = Cars.catalogue();
        for (String[] template : TEMPLATES) {
            JsonObject row = new JsonObject();
            row.addProperty("name", template[0]);
            row.addProperty("description", template[1]);
            JsonArray codes = new JsonArray();
            for (String[] marker : MARKERS) {
                if (template[1].contains(marker[0])) {
                    codes.add(marker[0]);
                }
            }
            row.add("templateCode", codes);
            row.addProperty("updateTime", LocalDate.now().toString());
            templates.insert(row);
        }

        backend.on("POST", "minshop/cars", call -> {
            JsonObject shop = Stores.current(backend, call);
            JsonArray ids = call.object().has("carIds") ? call.object().getAsJsonArray("carIds") : new JsonArray();
            if (ids.size() == 0) {
                throw new Backend.Fail(400, "carIds", "请选择车辆");
            }
            for (JsonElement id : ids) {
                JsonObject car = ledgerCar(backend, call, id.getAsString());
                if (number(car, "salePrice") <= 0) {
                    throw new Backend.Fail(400, "salePrice", "无法添加售价为0的车辆");
                }
            }
            for (JsonElement id : ids) {
                list(backend, call, shop.get("id").getAsString(), id.getAsString());
            }
            return Backend.DONE;
        });
        backend.on("PUT", "minshop/cars", call -> {
            JsonObject update = call.object();
            JsonObject car = storeCar(backend, call, update.has("lcarId") ? update.get("lcarId").getAsString() : null);
            int type = update.has("updateType") ? update.get("updateType").getAsInt() : 0;
            String[] fields = {null, "salePrice", "floorPrice", "bolUpkeepClaim", "toStoreMsg", "carIntroduce"};
            if (type < 1 || type > 5 || !update.has(fields[type]) || update.get(fields[type]).isJsonNull()) {
                throw new Backend.Fail(400, "updateType", "没有要修改的内容");
            }
            car.add(fields[type], update.get(fields[type]));
            return Backend.DONE;
        });
        backend.on("DELETE", "minshop/cars/{carId}/remove", call -> {
            storeCar(backend, call, call.var("carId"));
            for (JsonObject listing : listings.where(l -> Table.is(l, "lcarId", call.var("carId"))
                    && memberOf(backend, "shopMembers", "shopId", l.get("shopId").getAsString(), call))) {
                listings.remove(listing.get("id"));
            }
            return Backend.DONE;
        });
        backend.on("GET", "minshop/cars/{carId}/template", call -> {
            JsonObject car = storeCar(backend, call, call.var("carId"));
            String introduce = text(car, "carIntroduce");
            return introduce.isEmpty() ? fill(TEMPLATES[0][1], car, null) : introduce;
        });
        backend.on("GET", "H5/shop/car-list", call -> {
            String shopId = call.query("shopId");
            if (shopId == null || !memberOf(backend, "shopMembers", "shopId", shopId, call)) {
                throw new Backend.Fail(404, "shop", "店铺不存在");
            }
            boolean sold = "2".equals(call.query("type"));
            JsonArray cars = new JsonArray();
            for (JsonObject listing : listings.where(l -> Table.is(l, "shopId", shopId))) {
                JsonObject car = backend.table("ledgerCars").get(listing.get("lcarId"));
                if (car != null && sale(backend, car) != null == sold && matches(car, Cars.model(catalogue, car), call)) {
                    cars.add(listItem(backend, car));
                }
            }
            return cars;
        });
        backend.on("GET", "H5/shop/cars/{carId}", call -> {
            JsonObject car = storeCar(backend, call, call.var("carId")).deepCopy();
            if (!car.has("bolUpkeepClaim") || car.get("bolUpkeepClaim").isJsonNull()) {
                car.addProperty("bolUpkeepClaim", false);
            }
            return car;
        });

        backend.on("GET", "ledger/car/stment/{id}", call -> {
            JsonObject car = storeCar(backend, call, call.var("id"));
            if (!car.has("carStment") || !car.get("carStment").isJsonObject()) {
                throw new Backend.Fail(404, "stment", "暂无分期方案");
            }
            return car.get("carStment");
        });
        backend.on("POST", "ledger/car/stment", call -> {
            JsonObject plan = call.object();
            JsonObject car = storeCar(backend, call, plan.has("lcarId") ? plan.get("lcarId").getAsString() : null);
            if (!plan.has("yearRate") || plan.get("yearRate").isJsonNull()) {
                throw new Backend.Fail(400, "yearRate", "请输入年利率");
            }
            car.add("carStment", plan);
            return Backend.DONE;
        });
        backend.on("GET", "ledger/car/owner/{lCarId}", call -> {
            JsonObject car = storeCar(backend, call, call.var("lCarId"));
            return car.has("ownerDTO") && car.get("ownerDTO").isJsonObject() ? car.get("ownerDTO") : new JsonObject();
        });
        backend.on("PUT", "ledger/car/owner/{lCarId}", call -> {
            storeCar(backend, call, call.var("lCarId")).add("ownerDTO", call.object());
            return Backend.DONE;
        });

        backend.on("GET", "shop/softtext/{type}/{id}", call -> {
            boolean car = "car".equals(call.var("type"));
            if (car) {
                storeCar(backend, call, call.var("id"));
            } else if (!memberOf(backend, "shopMembers", "shopId", call.var("id"), call)) {
                throw new Backend.Fail(404, "shop", "店铺不存在");
            }
            JsonArray collection = new JsonArray();
            for (JsonObject text : texts.where(t -> car ? Table.is(t, "textType", 2) && Table.is(t, "lcarId", call.var("id"))
                    : Table.is(t, "textType", 1) && Table.is(t, "shopId", call.var("id")))) {
                JsonObject view = text.deepCopy();
                view.addProperty("id", text.get("id").getAsString());
                collection.add(view);
            }
            return Backend.page(collection);
        });
        backend.on("POST", "shop/softtext", call -> {
            JsonObject text = call.object();
            JsonObject shop = Stores.current(backend, call);
            if (Table.is(text, "textType", 2)) {
                storeCar(backend, call, text.has("lcarId") ? text.get("lcarId").getAsString() : null);
            } else {
                text.addProperty("textType", 1);
                text.remove("lcarId");
            }
            text.addProperty("shopId", shop.get("id").getAsString());
            text.add("createBy", call.user().get("id"));
            text.addProperty("updateTime", now());
            texts.insert(text);
            return Backend.DONE;
        });

        backend.on("GET", "extension-img/items/app", call -> {
            String shopId = Stores.current(backend, call).get("id").getAsString();
            Map<String, JsonObject> items = new LinkedHashMap<>();
            for (JsonObject image : posters.where(p -> !p.has("shopId") || Table.is(p, "shopId", shopId))) {
                JsonObject item = items.computeIfAbsent(text(image, "itemId"), k -> {
                    JsonObject group = new JsonObject();
                    group.addProperty("id", k);
                    group.addProperty("name", text(image, "itemName"));
                    group.add("images", new JsonArray());
                    return group;
                });
                JsonObject view = image.deepCopy();
                view.addProperty("id", image.get("id").getAsString());
                item.getAsJsonArray("images").add(view);
            }
            JsonArray list = new JsonArray();
            items.values().forEach(list::add);
            return list;
        });
        backend.on("DELETE", "extension-img/items/{id}", call -> {
            JsonObject image = posters.get(call.var("id"));
            String shopId = Stores.current(backend, call).get("id").getAsString();
            if (image == null || image.has("shopId") && !Table.is(image, "shopId", shopId)) {
                throw new Backend.Fail(404, "image", "海报不存在");
            }
            if (!image.has("shopId")) {
                throw new Backend.Fail(403, "image", "系统海报不能删除");
            }
            posters.remove(image.get("id"));
            return Backend.DONE;
        });

        backend.on("GET", "template", call -> {
            call.user();
            JsonArray collection = new JsonArray();
            for (JsonObject template : templates.all()) {
                JsonObject view = template.deepCopy();
                view.addProperty("id", template.get("id").getAsString());
                collection.add(view);
            }
            return Backend.page(collection);
        });
        backend.on("GET", "template/{id}/transform", call -> {
            call.user();
            JsonObject template = templates.get(call.var("id"));
            if (template == null) {
                throw new Backend.Fail(404, "template", "模板不存在");
            }
            return fill(template.get("description").getAsString(), null, call);
        });
    }

    /** Fills a template's markers from the query (when given) or else from the car's fields. */
    static String fill(String template, JsonObject car, Call call) {
        String text = template;
        for (String[] marker : MARKERS) {
            String value = call != null && marker[1] != null ? call.query(marker[1]) : null;
            if ((value == null || value.isEmpty()) && car != null) {
                value = marker[2] != null ? text(car, marker[2])
                        : (text(car, "exteriorColor") + "/" + text(car, "innerColor")).replaceAll("^/|/$", "");
            }
            if (value != null && !value.isEmpty()) {
                text = text.replace(marker[0], value);
            }
        }
        return text;
    }

    /** A ledger car of a ledger the user is a member of; 404 otherwise. */
    static JsonObject ledgerCar(Backend backend, Call call, String id) {
        JsonObject car = backend.table("ledgerCars").get(id);
        if (car == null || !memberOf(backend, "ledgerMembers", "ledgerId", car.get("ledgerId").getAsString(), call)) {
            throw new Backend.Fail(404, "car", "车辆不存在");
        }
        return car;
    }

    /** Puts a ledger car on a store (once), as the user who acts. */
    static void list(Backend backend, Call call, String shopId, String carId) {
        Table listings = backend.table("storecarsListings");
        if (listings.first(l -> Table.is(l, "shopId", shopId) && Table.is(l, "lcarId", carId)) == null) {
            JsonObject listing = new JsonObject();
            listing.addProperty("shopId", shopId);
            listing.addProperty("lcarId", carId);
            listing.add("userId", call.user().get("id"));
            listing.addProperty("createTime", now());
            listings.insert(listing);
        }
    }

    /** A ledger car that the user sees: through its ledger or through a store that lists it. */
    static JsonObject storeCar(Backend backend, Call call, String id) {
        JsonObject car = backend.table("ledgerCars").get(id);
        if (car != null && backend.table("storecarsListings").first(l -> Table.is(l, "lcarId", id)
                && memberOf(backend, "shopMembers", "shopId", l.get("shopId").getAsString(), call)) != null) {
            return car;
        }
        return ledgerCar(backend, call, id);
    }

    static boolean memberOf(Backend backend, String table, String key, String id, Call call) {
        String userId = call.user().get("id").getAsString();
        return backend.table(table).first(m -> Table.is(m, key, id) && Table.is(m, "userId", userId)
                && (!m.has("state") || Table.is(m, "state", 1))) != null;
    }

    /** The car's sale (its "销售价" income), or null while it is for sale. */
    static JsonObject sale(Backend backend, JsonObject car) {
        String id = car.get("id").getAsString();
        return backend.table("carIncomes").first(i -> Table.is(i, "lcarId", id) && Table.is(i, "incomeTypeName", "销售价"));
    }

    /**
     * Whether the car passes the list's filters (the query names of StoreFragment's chips); brand,
     * series and body type are those of its catalogue model.
     */
    static boolean matches(JsonObject car, JsonObject model, Call call) {
        String search = call.query("fuzzySearch");
        if (search != null && !search.isEmpty() && !(text(car, "brandModel") + " " + text(car, "carNumber") + " "
                + text(car, "vinCode") + " " + text(car, "carIntroduce")).contains(search)) {
            return false;
        }
        String[][] ofModel = {{"brandId", "brandId"}, {"seriesId", "seriesId"}, {"bodyType", "bodyType"}};
        String[][] ofCar = {{"gearbox", "gearbox"}, {"outColours", "exteriorColor"}, {"innerColours", "innerColor"}, {"driveMode", "driveMode"}};
        if (!same(model == null ? new JsonObject() : model, ofModel, call) || !same(car, ofCar, call)) {
            return false;
        }
        String epa = call.query("epa");
        if (epa != null && !epa.isEmpty()
                && !Arrays.asList(epa.replaceAll("[\\[\\]]", "").split(",\\s*")).contains(text(car, "epa"))) {
            return false;
        }
        return within(number(car, "salePrice"), call.query("salePriceStart"), call.query("salePriceEnd"))
                && within(number(car, "mileage"), call.query("mileageStart"), call.query("mileageEnd"))
                && (call.query("firstLicenseStart") == null || text(car, "firstLicense").compareTo(call.query("firstLicenseStart")) >= 0)
                && (call.query("firstLicenseEnd") == null || !text(car, "firstLicense").isEmpty()
                && text(car, "firstLicense").compareTo(call.query("firstLicenseEnd")) <= 0);
    }

    /** Whether the row's field (pair[1]) is what each filter that the query sets (pair[0]) asks for. */
    private static boolean same(JsonObject row, String[][] pairs, Call call) {
        for (String[] pair : pairs) {
            String wanted = call.query(pair[0]);
            if (wanted != null && !wanted.isEmpty() && !text(row, pair[1]).equals(wanted)) {
                return false;
            }
        }
        return true;
    }

    static boolean within(double value, String start, String end) {
        return (start == null || start.isEmpty() || value >= Double.parseDouble(start))
                && (end == null || end.isEmpty() || value <= Double.parseDouble(end));
    }

    /** A list row (BillCarEntity) of a ledger car. */
    static JsonObject listItem(Backend backend, JsonObject car) {
        JsonObject item = new JsonObject();
        item.addProperty("id", car.get("id").getAsString());
        for (String field : Arrays.asList("brandModel", "carNumber", "collectDate", "collectUser", "engine", "epa", "firstLicense",
                "floorPrice", "gearbox", "mileage", "salePrice", "carId", "carType", "brandId", "prepareStatus")) {
            if (car.has(field)) {
                item.add(field, car.get(field));
            }
        }
        if (!item.has("carType")) {
            item.addProperty("carType", 1);
        }
        List<JsonObject> images = new ArrayList<>();
        if (car.has("carSelfImages") && car.get("carSelfImages").isJsonArray()) {
            car.getAsJsonArray("carSelfImages").forEach(i -> images.add(i.getAsJsonObject()));
        }
        images.sort((a, b) -> Double.compare(number(a, "sortNum"), number(b, "sortNum")));
        item.addProperty("image", images.isEmpty() ? (car.has("headImgUrl") ? text(car, "headImgUrl") : null) : text(images.get(0), "resourcesUrl"));
        if (car.has("carStment") && car.get("carStment").isJsonObject()) {
            JsonObject plan = car.getAsJsonObject("carStment");
            item.addProperty("stmentType", (int) number(plan, "stmentType"));
            item.addProperty("firstPay", number(plan, "firstPay"));
        }
        item.addProperty("collectDays", Cars.days(text(car, "collectDate")));
        JsonObject sale = sale(backend, car);
        if (sale != null) {
            item.addProperty("saleDate", text(sale, "saleDate"));
            item.addProperty("saleAmount", number(sale, "totalAmount"));
            item.addProperty("salePrice", number(sale, "totalAmount") / 10000);
        }
        return item;
    }


    static String text(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? "" : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    static double number(JsonObject row, String field) {
        try {
            return Double.parseDouble(text(row, field));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String now() {
        return LocalDateTime.now().withNano(0).toString().replace('T', ' ');
    }
}
