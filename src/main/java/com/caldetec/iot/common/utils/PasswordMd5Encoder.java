package com.caldetec.iot.common.utils;

/**
 * <md5加密>
 */
public class PasswordMd5Encoder {

    /**
     * Determine if to return an hex or base-64 string output
     */
    static int hexcase = 0;

    /**
     * Define a base-64 pad character. "=" is standard; "" is recommended
     */
    static String b64pad = "";

    /**
     * MD5 encrypt
     *
     * @param clearString clear string
     * @return encrypted string
     */
    public static String encode(String clearString) {
        return b64_md5(hex_md5(clearString));
    }

    /**
     * These are the functions you'll usually want to call
     * They take string arguments and return either hex or base-64 encoded strings
     *
     * @param s data
     * @return encoded string
     */
    public static String hex_md5(String s) {
        return rstr2hex(rstr_md5(str2rstr_utf8(s)));
    }

    /**
     * b64_md5
     *
     * @param s data
     * @return string
     */
    public static String b64_md5(String s) {
        return rstr2b64(rstr_md5(str2rstr_utf8(s)));
    }

    /**
     * rstr_md5
     *
     * @param s data
     * @return string
     */
    private static String rstr_md5(String s) {
        return binl2rstr(binl_md5(rstr2binl(s), s.length() * 8));
    }

    /**
     * Convert a raw string to a hex string
     *
     * @param input input
     * @return string
     */
    private static String rstr2hex(String input) {
        String hexTab = hexcase > 0 ? "0123456789ABCDEF" : "0123456789abcdef";
        String output = "";
        int x;
        for (int i = 0; i < input.length(); i++) {
            x = charCodeAt(input, i);
            output += String.valueOf(new char[]{hexTab.charAt((x >>> 4) & 0x0F),
                    hexTab.charAt(x & 0x0F)});
        }
        return output;
    }

    /**
     * Convert a raw string to a base-64 string
     *
     * @param input String
     * @return base–64 string
     */
    private static String rstr2b64(String input) {
        String tab = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
        String output = "";
        int len = input.length();
        for (int i = 0; i < len; i += 3) {
            int triplet = (charCodeAt(input, i) << 16)
                    | (i + 1 < len ? charCodeAt(input, i + 1) << 8 : 0)
                    | (i + 2 < len ? charCodeAt(input, i + 2) : 0);
            for (int j = 0; j < 4; j++) {
                if (i * 8 + j * 6 > input.length() * 8) {
                    output += b64pad;
                } else {
                    output += tab.charAt((triplet >>> 6 * (3 - j)) & 0x3F);
                }
            }
        }
        return output;
    }

    /**
     * Encode a string as utf-8.
     * For efficiency, this assumes the input is valid utf-16.
     *
     * @param input String
     * @return utf-8 string
     */
    private static String str2rstr_utf8(String input) {
        StringBuffer output = new StringBuffer();
        int i = -1;
        int x, y;

        while (++i < input.length()) {
            x = charCodeAt(input, i);
            y = i + 1 < input.length() ? charCodeAt(input, i + 1) : 0;
            if (0xD800 <= x && x <= 0xDBFF && 0xDC00 <= y && y <= 0xDFFF) {
                x = ((x & 0x03FF) << 10) + 0x10000 + (y & 0x03FF);
                i++;
            }

            if (x <= 0x7F) {
                output.append((char) x);
            } else if (x <= 0x7FF) {
                output.append((char) (0xC0 | ((x >>> 6) & 0x1F)));
                output.append((char) (0x80 | (x & 0x3F)));
            } else if (x <= 0xFFFF) {
                output.append((char) (0xE0 | ((x >>> 12) & 0x0F)));
                output.append((char) (0x80 | ((x >>> 6) & 0x3F)));
                output.append((char) (0x80 | (x & 0x3F)));
            } else if (x <= 0x1FFFFF) {
                output.append((char) (0xF0 | ((x >>> 18) & 0x07)));
                output.append((char) (0x80 | ((x >>> 12) & 0x3F)));
                output.append((char) (0x80 | ((x >>> 6) & 0x3F)));
                output.append((char) (0x80 | (x & 0x3F)));
            }
        }

        return output.toString();
    }

    /**
     * Convert a string to an array of little-endian words
     * Characters above 255 have their high byte ignored.
     *
     * @param input String
     * @return array of words
     */
    private static int[] rstr2binl(String input) {
        int[] output = new int[(input.length() * 8 + 64 >>> 9 << 4) + 16];
        for (int i = 0; i < input.length() * 8; i += 8) {
            output[i >> 5] |= (charCodeAt(input, i / 8) & 0xFF) << (i % 32);
        }
        return output;
    }

    /**
     * Convert an array of little-endian words to a string.
     * @param input input
     * @return string
     */
    private static String binl2rstr(int[] input) {
        StringBuffer output = new StringBuffer();
        for (int i = 0; i < input.length * 32; i += 8) {

            output.append((char) ((input[i >> 5] >>> (i % 32)) & 0xFF));
        }
        return output.toString();
    }

    /**
     * Calculate the MD5 of an array of little-endian words, and a bit length.
     * @param r array
     * @param alen int
     * @return array
     */
    private static int[] binl_md5(int[] r, int alen) {
        r[alen >> 5] |= 0x80 << (alen % 32);
        r[(((alen + 64) >>> 9) << 4) + 14] = alen;

        int a = 1732584193;
        int b = -271733879;
        int c = -1732584194;
        int d = 271733878;

        for (int i = 0; i < r.length; i += 16) {
            int olda = a;
            int oldb = b;
            int oldc = c;
            int oldd = d;
            a = md5_ff(a, b, c, d, r[i + 0], 7, -680876936);
            d = md5_ff(d, a, b, c, r[i + 1], 12, -389564586);
            c = md5_ff(c, d, a, b, r[i + 2], 17, 606105819);
            b = md5_ff(b, c, d, a, r[i + 3], 22, -1044525330);
            a = md5_ff(a, b, c, d, r[i + 4], 7, -176418897);
            d = md5_ff(d, a, b, c, r[i + 5], 12, 1200080426);
            c = md5_ff(c, d, a, b, r[i + 6], 17, -1473231341);
            b = md5_ff(b, c, d, a, r[i + 7], 22, -45705983);
            a = md5_ff(a, b, c, d, r[i + 8], 7, 1770035416);
            d = md5_ff(d, a, b, c, r[i + 9], 12, -1958414417);
            c = md5_ff(c, d, a, b, r[i + 10], 17, -42063);
            b = md5_ff(b, c, d, a, r[i + 11], 22, -1990404162);
            a = md5_ff(a, b, c, d, r[i + 12], 7, 1804603682);
            d = md5_ff(d, a, b, c, r[i + 13], 12, -40341101);
            c = md5_ff(c, d, a, b, r[i + 14], 17, -1502002290);
            b = md5_ff(b, c, d, a, r[i + 15], 22, 1236535329);

            a = md5_gg(a, b, c, d, r[i + 1], 5, -165796510);
            d = md5_gg(d, a, b, c, r[i + 6], 9, -1069501632);
            c = md5_gg(c, d, a, b, r[i + 11], 14, 643717713);
            b = md5_gg(b, c, d, a, r[i + 0], 20, -373897302);
            a = md5_gg(a, b, c, d, r[i + 5], 5, -701558691);
            d = md5_gg(d, a, b, c, r[i + 10], 9, 38016083);
            c = md5_gg(c, d, a, b, r[i + 15], 14, -660478335);
            b = md5_gg(b, c, d, a, r[i + 4], 20, -405537848);
            a = md5_gg(a, b, c, d, r[i + 9], 5, 568446438);
            d = md5_gg(d, a, b, c, r[i + 14], 9, -1019803690);
            c = md5_gg(c, d, a, b, r[i + 3], 14, -187363961);
            b = md5_gg(b, c, d, a, r[i + 8], 20, 1163531501);
            a = md5_gg(a, b, c, d, r[i + 13], 5, -1444681467);
            d = md5_gg(d, a, b, c, r[i + 2], 9, -51403784);
            c = md5_gg(c, d, a, b, r[i + 7], 14, 1735328473);
            b = md5_gg(b, c, d, a, r[i + 12], 20, -1926607734);

            a = md5_hh(a, b, c, d, r[i + 5], 4, -378558);
            d = md5_hh(d, a, b, c, r[i + 8], 11, -2022574463);
            c = md5_hh(c, d, a, b, r[i + 11], 16, 1839030562);
            b = md5_hh(b, c, d, a, r[i + 14], 23, -35309556);
            a = md5_hh(a, b, c, d, r[i + 1], 4, -1530992060);
            d = md5_hh(d, a, b, c, r[i + 4], 11, 1272893353);
            c = md5_hh(c, d, a, b, r[i + 7], 16, -155497632);
            b = md5_hh(b, c, d, a, r[i + 10], 23, -1094730640);
            a = md5_hh(a, b, c, d, r[i + 13], 4, 681279174);
            d = md5_hh(d, a, b, c, r[i + 0], 11, -358537222);
            c = md5_hh(c, d, a, b, r[i + 3], 16, -722521979);
            b = md5_hh(b, c, d, a, r[i + 6], 23, 76029189);
            a = md5_hh(a, b, c, d, r[i + 9], 4, -640364487);
            d = md5_hh(d, a, b, c, r[i + 12], 11, -421815835);
            c = md5_hh(c, d, a, b, r[i + 15], 16, 530742520);
            b = md5_hh(b, c, d, a, r[i + 2], 23, -995338651);

            a = md5_ii(a, b, c, d, r[i + 0], 6, -198630844);
            d = md5_ii(d, a, b, c, r[i + 7], 10, 1126891415);
            c = md5_ii(c, d, a, b, r[i + 14], 15, -1416354905);
            b = md5_ii(b, c, d, a, r[i + 5], 21, -57434055);
            a = md5_ii(a, b, c, d, r[i + 12], 6, 1700485571);
            d = md5_ii(d, a, b, c, r[i + 3], 10, -1894986606);
            c = md5_ii(c, d, a, b, r[i + 10], 15, -1051523);
            b = md5_ii(b, c, d, a, r[i + 1], 21, -2054922799);
            a = md5_ii(a, b, c, d, r[i + 8], 6, 1873313359);
            d = md5_ii(d, a, b, c, r[i + 15], 10, -30611744);
            c = md5_ii(c, d, a, b, r[i + 6], 15, -1560198380);
            b = md5_ii(b, c, d, a, r[i + 13], 21, 1309151649);
            a = md5_ii(a, b, c, d, r[i + 4], 6, -145523070);
            d = md5_ii(d, a, b, c, r[i + 11], 10, -1120210379);
            c = md5_ii(c, d, a, b, r[i + 2], 15, 718787259);
            b = md5_ii(b, c, d, a, r[i + 9], 21, -343485551);

            a = safe_add(a, olda);
            b = safe_add(b, oldb);
            c = safe_add(c, oldc);
            d = safe_add(d, oldd);
        }
        return new int[]{a, b, c, d};
    }

    /**
     * These privates implement the four basic operations the algorithm uses.
     *
     * @param q private
     * @param a private
     * @param b private
     * @param x private
     * @param s private
     * @param t private
     * @return result
     */
    private static int md5_cmn(int q, int a, int b, int x, int s, int t) {
        return safe_add(bit_rol(safe_add(safe_add(a, q), safe_add(x, t)), s), b);
    }

    /**
     * md5_ff
     *
     * @param a private
     * @param b private
     * @param c private
     * @param d private
     * @param x private
     * @param s private
     * @param t private
     * @return result
     */
    private static int md5_ff(int a, int b, int c, int d, int x, int s, int t) {
        return md5_cmn((b & c) | ((~b) & d), a, b, x, s, t);
    }

    /**
     * md5_gg
     *
     * @param a private
     * @param b private
     * @param c private
     * @param d private
     * @param x private
     * @param s private
     * @param t private
     * @return result
     */
    private static int md5_gg(int a, int b, int c, int d, int x, int s, int t) {
        return md5_cmn((b & d) | (c & (~d)), a, b, x, s, t);
    }

    /**
     * md5_hh
     *
     * @param a private
     * @param b private
     * @param c private
     * @param d private
     * @param x private
     * @param s private
     * @param t private
     * @return result
     */
    private static int md5_hh(int a, int b, int c, int d, int x, int s, int t) {
        return md5_cmn(b ^ c ^ d, a, b, x, s, t);
    }

    /**
     * md5_ii
     *
     * @param a private
     * @param b private
     * @param c private
     * @param d private
     * @param x private
     * @param s private
     * @param t private
     * @return result
     */
    private static int md5_ii(int a, int b, int c, int d, int x, int s, int t) {
        return md5_cmn(c ^ (b | (~d)), a, b, x, s, t);
    }

    /**
     * Get char code at the specific index
     *
     * @param input input string
     * @param index index
     * @return char code at the index
     */
    private static int charCodeAt(String input, int index) {
        return input.toCharArray()[index];
    }

    /**
     * Bitwise rotate a 32-bit number to the left.
     *
     * @param num number
     * @param cnt number
     * @return rotated value
     */
    private static int bit_rol(int num, int cnt) {
        return (num << cnt) | (num >>> (32 - cnt));
    }

    /**
     * Add integers, wrapping at 2^32, using 16-bit operations.
     *
     * @param x  number
     * @param y number
     * @return sum
     */
    private static int safe_add(int x, int y) {
        int lsw = (x & 0xFFFF) + (y & 0xFFFF);
        int msw = (x >> 16) + (y >> 16) + (lsw >> 16);
        return (msw << 16) | (lsw & 0xFFFF);
    }
}
