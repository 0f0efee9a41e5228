/*
 * Part of the backend stand-in (see Backend.java): the endpoints of one area of the app.
 */
package backend;

final class Account {
    private Account() {
    }

    static void install(Backend backend) {
    }
}
