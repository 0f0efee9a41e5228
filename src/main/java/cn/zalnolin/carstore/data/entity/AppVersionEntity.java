/*
 * Serializable Lombok data holder for a version type and version string.
 */
package cn.zalnolin.carstore.data.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class AppVersionEntity implements Serializable {

    /**
     * type : string
     * version : string
     */

    private String type;
    private String version;


    /**
     * Static, so it is shared process-wide and is left out of equals, hashCode and serialization.
     */
    public static boolean CANPAY = false;
}
