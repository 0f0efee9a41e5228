/*
 * Holds one brand's id and name plus its list of models, each with an id, name, logo path, sale
 * state and brand name; Lombok's @Data writes the accessors, equals, hashCode and toString for
 * both classes.
 */
package cn.zalnolin.carstore.data.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class CarBrandStyleEntity {


    /**
     * id : 228
     * name : 阿尔法罗密欧
     * models : [{"id":1440,"name":"阿尔法罗密欧 4C","logo":"/logo/alfaromeo1440.jpg","salestate":"停售","brandName":"阿尔法罗密欧"},{"id":1319,"name":"阿尔法罗密欧 Giulia(进口)","logo":"/logo/alfaromeo1319.jpg","salestate":"在售","brandName":"阿尔法罗密欧"},{"id":1292,"name":"阿尔法罗密欧 Stelvio","logo":"/logo/alfaromeo1292.jpg","salestate":"待销","brandName":"阿尔法罗密欧"},{"id":134,"name":"阿尔法罗密欧 GT","logo":"/logo/alfaromeo134.jpg","salestate":"停售","brandName":"阿尔法罗密欧"},{"id":133,"name":"阿尔法罗密欧 Brera","logo":"/logo/alfaromeo133.jpg","salestate":"停售","brandName":"阿尔法罗密欧"}]
     */

    private Integer id;
    private String name;
    /**
     * This list stays null until it is set, because no empty list is created here.
     */
    private List<ModelsBean> models;


    /**
     * Only this nested type implements Serializable; the enclosing brand class does not.
     */
    @Data
    public static class ModelsBean  implements Serializable{
        /**
         * id : 1440
         * name : 阿尔法罗密欧 4C
         * logo : /logo/alfaromeo1440.jpg
         * salestate : 停售
         * brandName : 阿尔法罗密欧
         */

        private Integer id;
        private String name;
        private String logo;
        private String salestate;
        private String brandName;

    }
}
