/*
 * Holds network settings: environment name strings, base addresses, timeouts, a 401 status
 * constant, and Env subclasses whose constructors each choose an apiBaseUrl.
 */
package com.caldetec.iot.common.data.local;

public class HttpConstant {

    // ###################################String Constant #########################

    public static final String HTTP_API_ENV = "HTTP_API_ENV";
    public static final String HTTP_API_ENV_DEV = "dev";
    public static final String HTTP_API_ENV_LUCK = "luck";
    public static final String HTTP_API_ENV_RELEASE = "release";

    public static final String TEST_PERSONAL_URL = "192.168.1.231:8068/";
    public static final String TEST_FZ_URL = "cloud.example/";
    /**
     * Not final, so it can be reassigned at run time. LuckEnv and ReleaseEnv copy its value when
     * constructed, so an Env created before a reassignment keeps the old address.
     */
    public static String RELEASE_URL = "https://api.example/api/";
    /**
     * The OCR service that FindPresenter, SearchVinPresenter and AddCarPresenter post photos to.
     */
    public static String OCR_URL = "https://etoplive.com/ocr/v2/recogInterface.srvc";
    public static String LOCAL_URL = "http://172.16.17.126:8888";
    public static String TEST_URL = "cloud.example/";


    // ###################################Long Constant Start #########################
    public static final Long CONNECT_TIME_OUT = 300L;
    /**
     * Chained onto CONNECT_TIME_OUT, so all three timeouts share the value 300, and changing
     * CONNECT_TIME_OUT changes read and write as well. The fields are boxed Long, so they are not
     * compile-time constants.
     */
    public static final Long READ_TIME_OUT = CONNECT_TIME_OUT;
    public static final Long WRITE_TIME_OUT = READ_TIME_OUT;
    // ###################################Long Constant End #########################

    // ###################################Integer Constant Start #########################
    public static final int CODE_TOKEN_PAST = 401;
    // ###################################Integer Constant End #########################

    // ###################################Env Start #########################
    public static abstract class Env {
        /**
         * Only subclass constructors assign this. The abstract class itself sets nothing, so it
         * stays null until a subclass runs.
         */
        public String apiBaseUrl;
    }

    /**
     * The only Env that uses a fixed literal address instead of reading RELEASE_URL.
     */
    public static class DevEnv extends Env {
        public DevEnv() {
            apiBaseUrl = "http://203.0.113.10:10417"; //测试
        }
    }

    /**
     * Same address as ReleaseEnv; the two differ only in type.
     */
    public static class LuckEnv extends Env {
        public LuckEnv() {
            apiBaseUrl = RELEASE_URL;
        }
    }

    public static class ReleaseEnv extends Env {
        public ReleaseEnv() {
            apiBaseUrl = RELEASE_URL;
        }
    }
    // ###################################Env End #########################


}
