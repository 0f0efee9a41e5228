/*
 * Part of the backend stand-in (see Backend.java): the cars of a ledger (AddCarInfoEntity rows),
 * kept as the app sends them, in the ledger that is current for the user who adds them.
 */
package backend;

import com.google.gson.JsonObject;

final class Cars {
    private Cars() {
    }

    static void install(Backend backend) {
        Table cars = backend.table("ledgerCars");
        backend.on("POST", "ledger/cars", call -> {
            JsonObject car = call.object();
            JsonObject ledger = Ledgers.current(backend, call);
            car.add("ledgerId", ledger.get("id"));
            car.add("creatorId", call.user().get("id"));
            cars.insert(car);
            return Backend.DONE;
        });
        backend.on("GET", "ledger/cars/{id}", call -> {
            JsonObject car = cars.get(call.var("id"));
            if (car == null || !backend.table("ledgerMembers").where(m -> Table.is(m, "userId", call.user().get("id").getAsString())
                    && Table.is(m, "ledgerId", car.get("ledgerId").getAsString())).iterator().hasNext()) {
                throw new Backend.Fail(404, "car", "车辆不存在");
            }
            return car;
        });
    }
}
