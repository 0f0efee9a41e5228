/*
 * Holds a JSON document, parsed with Gson, whose top-level object maps fixed six-digit string keys
 * to arrays of code/name records. Each key is bound through @SerializedName to its own list field.
 * The elements of each list are read into a nested bean type of their own, although every bean has
 * the same two String fields. Lombok's @Data generates the accessors, equals, hashCode and
 * toString that callers use to read the lists.
 */
package cn.zalnolin.carstore.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

/**
 * Gson reads and writes the fields directly by reflection, so the getters and setters Lombok
 * generates here serve callers, not parsing.
 */
@Data
public class CityListEntity {

    /**
     * The annotation is required because a Java field name cannot start with a digit. Without it,
     * Gson would look for a key named region110000List and leave this field null. A key missing
     * from the input also leaves its list null rather than empty, so iterating it needs a null
     * check.
     */
    @SerializedName("110000")
    private List<Region110000Bean> region110000List;
    /**
     * Keys in the input that match none of these annotations are skipped by Gson. Reading another
     * key therefore means adding both a field and its bean type.
     */
    @SerializedName("120000")
    private List<Region120000Bean> region120000List;
    @SerializedName("130000")
    private List<Region130000Bean> region130000List;
    @SerializedName("140000")
    private List<Region140000Bean> region140000List;
    @SerializedName("150000")
    private List<Region150000Bean> region150000List;
    @SerializedName("210000")
    private List<Region210000Bean> region210000List;
    @SerializedName("220000")
    private List<Region220000Bean> region220000List;
    @SerializedName("230000")
    private List<Region230000Bean> region230000List;
    @SerializedName("310000")
    private List<Region310000Bean> region310000List;
    @SerializedName("320000")
    private List<Region320000Bean> region320000List;
    @SerializedName("330000")
    private List<Region330000Bean> region330000List;
    @SerializedName("340000")
    private List<Region340000Bean> region340000List;
    @SerializedName("350000")
    private List<Region350000Bean> region350000List;
    @SerializedName("360000")
    private List<Region360000Bean> region360000List;
    @SerializedName("370000")
    private List<Region370000Bean> region370000List;
    @SerializedName("410000")
    private List<Region410000Bean> region410000List;
    @SerializedName("420000")
    private List<Region420000Bean> region420000List;
    @SerializedName("430000")
    private List<Region430000Bean> region430000List;
    @SerializedName("440000")
    private List<Region440000Bean> region440000List;
    @SerializedName("450000")
    private List<Region450000Bean> region450000List;
    @SerializedName("460000")
    private List<Region460000Bean> region460000List;
    /**
     * The order of fields has no effect on parsing, because Gson matches by key name.
     */
    @SerializedName("500000")
    private List<Region500000Bean> region500000List;
    @SerializedName("510000")
    private List<Region510000Bean> region510000List;
    @SerializedName("520000")
    private List<Region520000Bean> region520000List;
    @SerializedName("530000")
    private List<Region530000Bean> region530000List;
    @SerializedName("540000")
    private List<Region540000Bean> region540000List;
    @SerializedName("610000")
    private List<Region610000Bean> region610000List;
    @SerializedName("620000")
    private List<Region620000Bean> region620000List;
    @SerializedName("630000")
    private List<Region630000Bean> region630000List;
    @SerializedName("640000")
    private List<Region640000Bean> region640000List;
    @SerializedName("650000")
    private List<Region650000Bean> region650000List;

    @Data
    public static class Region110000Bean {
        /**
         * The values are kept as strings. Gson turns a numeric JSON value for code into its string
         * form, and a missing key leaves null.
         */
        private String code;
        private String name;
    }

    @Data
    public static class Region120000Bean {
        private String code;
        private String name;
    }

    @Data
    public static class Region130000Bean {
        private String code;
        private String name;
    }

    @Data
    public static class Region140000Bean {
        private String code;
        private String name;
    }

    @Data
    public static class Region150000Bean {
        private String code;
        private String name;
    }

    @Data
    public static class Region210000Bean {
        private String code;
        private String name;
    }

    @Data
    public static class Region220000Bean {
        private String code;
        private String name;
    }

    @Data
    public static class Region230000Bean {
        private String code;
        private String name;
    }

    @Data
    public static class Region310000Bean {
        private String code;
        private String name;
    }

    @Data
    public static class Region320000Bean {
        private String code;
        private String name;
    }

    @Data
    public static class Region330000Bean {
        private String code;
        private String name;
    }

    @Data
    public static class Region340000Bean {
        private String code;
        private String name;
    }

    @Data
    public static class Region350000Bean {
        private String code;
        private String name;
    }

    @Data
    public static class Region360000Bean {
        private String code;
        private String name;
    }

    @Data
    public static class Region370000Bean {
        private String code;
        private String name;
    }

    @Data
    public static class Region410000Bean {
        private String code;
        private String name;
    }

    @Data
    public static class Region420000Bean {
        private String code;
        private String name;
    }

    @Data
    public static class Region430000Bean {
        private String code;
        private String name;
    }

    @Data
    public static class Region440000Bean {
        private String code;
        private String name;
    }

    @Data
    public static class Region450000Bean {
        private String code;
        private String name;
    }

    @Data
    public static class Region460000Bean {
        private String code;
        private String name;
    }

    /**
     * Elements keep the JSON array order, so index 0 of this list is the first object in the
     * "500000" array.
     */
    @Data
    public static class Region500000Bean {
        private String code;
        private String name;
    }

    @Data
    public static class Region510000Bean {
        private String code;
        private String name;
    }

    @Data
    public static class Region520000Bean {
        private String code;
        private String name;
    }

    @Data
    public static class Region530000Bean {
        private String code;
        private String name;
    }

    @Data
    public static class Region540000Bean {
        private String code;
        private String name;
    }

    @Data
    public static class Region610000Bean {
        private String code;
        private String name;
    }

    @Data
    public static class Region620000Bean {
        private String code;
        private String name;
    }

    @Data
    public static class Region630000Bean {
        private String code;
        private String name;
    }

    @Data
    public static class Region640000Bean {
        private String code;
        private String name;
    }

    /**
     * This bean has the same shape as the others. Each is a distinct class, and Lombok's equals
     * checks the type, so a Region650000Bean never equals a Region110000Bean that has the same
     * code and name.
     */
    @Data
    public static class Region650000Bean {
        private String code;
        private String name;
    }

}
