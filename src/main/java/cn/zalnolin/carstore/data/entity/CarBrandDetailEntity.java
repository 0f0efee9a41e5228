/*
 * Groups a list of car records under one year-type string. Each nested record keeps its own year
 * type and brand name, and Lombok generates accessors, equals and hashCode.
 */
package cn.zalnolin.carstore.data.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class CarBrandDetailEntity {

    private String yeartype;
    private List<CarsBean> cars;

    @Data
    public static class CarsBean implements Serializable {

        private String color;
        private String displacement;
        private String environmentalstandards;
        private String gearbox;
        private String gearnum;
        private String geartype;
        /**
         * The only non-String field, and boxed, so it may be null.
         */
        private Integer id;
        private String listdate;
        private String logo;
        private String name;
        private String price;
        private String productionstate;
        private String salestate;
        private String sizetype;
        private String yeartype;
        private String brandName;
    }
}
