/*
 * Plain serializable data holder for a customer record: Lombok's @Data generates getters, setters,
 * equals, hashCode and toString from the fields, and the nested bean holds one follow-up record
 * referenced by followDTO.
 */
package cn.zalnolin.carstore.data.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class CustomerInfoEntity implements Serializable {
    private Integer belongTo;
    private String birthday;
    private Boolean bolSaleCar;
    private Integer buyType;
    private Integer carAge;
    private String carBelong;
    private String carNum;
    private Integer clientCarBrand;
    private String clientInnerColour;
    private String clientOutColour;
    private Integer clientType;
    private Integer createBy;
    private String description;
    private String firstLicense;
    /**
     * The nested bean also implements Serializable, so serializing this object with followDTO set
     * does not fail on that field.
     */
    private FollowDTOBean followDTO;
    private String fromSrc;
    private String idCard;
    private String introducer;
    private String lcarId;
    private Integer level;
    private String limitDay;
    /**
     * Typed as Number, so generated equals compares subclass values: Integer 5 and Long 5 are
     * unequal.
     */
    private Number maxBudget;
    private Integer mileage;
    private Number minBudget;
    private String name;
    private String phone;
    private Integer sex;
    private String wxImg;
    private String wxNum;
    /**
     * List fields start null, not empty; equality compares them element by element.
     */
    private List<String> carBrands;
    private List<Integer> carBrandsIds;
    private List<String> carTypes;
    private List<String> focusPoints;
    private List<String> images;
    private List<String> innerColours;
    private List<String> outColours;

    /**
     * Static, so it can be created without an outer CustomerInfoEntity instance.
     */
    @Data
    public static class FollowDTOBean implements Serializable {
        private Boolean bolNext;
        private String clientId;
        private String description;
        private String followTime;
        private Integer followType;
        private String nextTime;
        private List<String> images;
    }
}
