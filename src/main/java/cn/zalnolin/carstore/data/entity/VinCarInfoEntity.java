/*
 * Holds one vehicle record as plain serializable data: specification fields, a nested oil
 * specification and a list of related car entries, plus fields for licence recognition results and
 * display images. Lombok's @Data generates getters, setters, equals, hashCode and toString for
 * every field, so callers use accessors only, and no method checks or converts values.
 */
package cn.zalnolin.carstore.data.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class VinCarInfoEntity implements Serializable {

    /**
     * Most specification values are kept as text, so numbers arrive unparsed and callers must
     * convert them before doing arithmetic.
     */
    private String fueltype;
    private String frontbraketype;
    private String comfuelconsumption;
    private String enginemodel;
    private String gearnum;
    private MachineoilBean machineoil;
    private String len;
    private String maxhorsepower;
    private String price;
    private String parkingbraketype;
    private String logo;
    private String vin;
    private String model;
    private String brand;
    private String environmentalstandards;
    private String rearbraketype;
    private String height;
    private String drivemode;
    private String displacementml;
    /**
     * Integer rather than int, so an absent value stays null instead of defaulting to zero; carid
     * and isimport behave the same way.
     */
    private Integer iscorrect;
    private String groupid;
    private String weight;
    private String version;
    private String groupname;
    private String yeartype;
    private String sizetype;
    private String seatnum;
    private String doornum;
    private String wheelbase;
    private String name;
    private String geartype;
    private String cylindernum;
    private String bodystructure;
    private String fuelgrade;
    private Integer carid;
    private String manufacturer;
    private String fuelmethod;
    private String engine;
    private String bodytype;
    private String gearbox;
    private String fronttiresize;
    private String maxpower;
    private Integer isimport;
    private String reartiresize;
    private String listdate;
    private String width;
    private String typename;
    private String marketprice;
    /**
     * The generated equals and hashCode compare this list element by element.
     */
    private List<CarlistBean> carlist;

    //行驶证ocr返回信息
    private String fileUrl;
    private String useCharacter;
    private String firstTime;
    private String carNum;
    private OrcCodeEntity orcCodeEntity;
    private CarPlateEntity carPlateEntity;
    //车辆展示图片
    private List<String> images;
    private String showImage;

    /**
     * Lombok does not generate a setter that is already written, so this hand-written one is the
     * one used.
     */
    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setShowImage(String showImage) {
        this.showImage = showImage;
    }

    /**
     * Static nesting lets it be built and serialized without an outer instance; its hand-written
     * setters replace the generated ones.
     */
    @Data
    public static class MachineoilBean implements Serializable {

        private String level;
        private String volume;
        private String viscosity;
        private String grade;

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setViscosity(String viscosity) {
            this.viscosity = viscosity;
        }

        public void setVolume(String volume) {
            this.volume = volume;
        }
    }

    /**
     * Repeats the outer carid, name, model and typename fields and adds typeid.
     */
    @Data
    public static class CarlistBean implements Serializable {

        private Integer carid;
        private String name;
        private Integer typeid;
        private String model;
        private String typename;
    }
}
