package cn.zalnolin.carstore.data.entity;

/**
 * In this file the outer class holds only the nested EngineBean type and has no fields or methods
 * of its own.
 */
public class CarInfoEntity {

    /**
     * Every value is kept as a String, even numeric-looking ones such as cylindernum,
     * displacementml or maxpower. Nothing in this class parses, trims or checks them, so a caller
     * that converts one to a number must handle null, empty or non-numeric text itself. Being a
     * static nested class, it can be created without an enclosing CarInfoEntity instance.
     */
    public static class EngineBean {
        /**
         * No constructor or setter in this class assigns any field. Each one stays null unless it
         * is filled from outside these methods, so every getter may return null.
         */
        private String batterycapacity;
        private String batteryfastchargetime;
        private String batteryslowchargetime;
        private String batterywarranty;
        private String bore;
        private String compressionratio;
        private String cylinderarrangetype;
        private String cylinderbodymaterial;
        private String cylinderheadmaterial;
        private String cylindernum;
        private String displacement;
        private String displacementml;
        private String environmentalstandards;
        private String frontmaxpower;
        private String frontmaxtorque;
        private String fuelgrade;
        private String fuelmethod;
        private String fueltankcapacity;
        private String fueltype;
        private String intakeform;
        private String integratedpower;
        private String integratedtorque;
        private String maxhorsepower;
        private String maxmileage;
        private String maxpower;
        private String maxpowerspeed;
        private String maxtorque;
        private String maxtorquespeed;
        private String model;
        private String modelacdelco;
        private String modelbosch;
        private String motorpower;
        private String motortorque;
        private String nedcmaxmileage;
        private String position;
        private String powerconsumption;
        private String rearmaxpower;
        private String rearmaxtorque;
        private String startstopsystem;
        private String stroke;
        private String valvestructure;
        private String valvetrain;

        /**
         * Each getter returns the stored reference unchanged and never substitutes a default for
         * null or empty text.
         */
        public String getBatterycapacity() {
            return batterycapacity;
        }

        public String getBatteryfastchargetime() {
            return batteryfastchargetime;
        }

        public String getBatteryslowchargetime() {
            return batteryslowchargetime;
        }

        public String getBatterywarranty() {
            return batterywarranty;
        }

        public String getBore() {
            return bore;
        }

        public String getCompressionratio() {
            return compressionratio;
        }

        public String getCylinderarrangetype() {
            return cylinderarrangetype;
        }

        public String getCylinderbodymaterial() {
            return cylinderbodymaterial;
        }

        public String getCylinderheadmaterial() {
            return cylinderheadmaterial;
        }

        public String getCylindernum() {
            return cylindernum;
        }

        public String getDisplacement() {
            return displacement;
        }

        public String getDisplacementml() {
            return displacementml;
        }

        public String getEnvironmentalstandards() {
            return environmentalstandards;
        }

        public String getFrontmaxpower() {
            return frontmaxpower;
        }

        public String getFrontmaxtorque() {
            return frontmaxtorque;
        }

        public String getFuelgrade() {
            return fuelgrade;
        }

        public String getFuelmethod() {
            return fuelmethod;
        }

        public String getFueltankcapacity() {
            return fueltankcapacity;
        }

        public String getFueltype() {
            return fueltype;
        }

        public String getIntakeform() {
            return intakeform;
        }

        public String getIntegratedpower() {
            return integratedpower;
        }

        public String getIntegratedtorque() {
            return integratedtorque;
        }

        public String getMaxhorsepower() {
            return maxhorsepower;
        }

        public String getMaxmileage() {
            return maxmileage;
        }

        public String getMaxpower() {
            return maxpower;
        }

        public String getMaxpowerspeed() {
            return maxpowerspeed;
        }

        public String getMaxtorque() {
            return maxtorque;
        }

        public String getMaxtorquespeed() {
            return maxtorquespeed;
        }

        public String getModel() {
            return model;
        }

        public String getModelacdelco() {
            return modelacdelco;
        }

        public String getModelbosch() {
            return modelbosch;
        }

        public String getMotorpower() {
            return motorpower;
        }

        public String getMotortorque() {
            return motortorque;
        }

        public String getNedcmaxmileage() {
            return nedcmaxmileage;
        }

        public String getPosition() {
            return position;
        }

        public String getPowerconsumption() {
            return powerconsumption;
        }

        public String getRearmaxpower() {
            return rearmaxpower;
        }

        public String getRearmaxtorque() {
            return rearmaxtorque;
        }

        public String getStartstopsystem() {
            return startstopsystem;
        }

        public String getStroke() {
            return stroke;
        }

        public String getValvestructure() {
            return valvestructure;
        }

        public String getValvetrain() {
            return valvetrain;
        }

        /**
         * Values are read through the getters rather than the fields directly, so an override of a
         * getter in a subclass would change what is printed here.
         */
        @Override
        public String toString() {
            // Fields are listed in declaration order, which is alphabetical. A null field is
            // written as the text "null" by string concatenation, so the output cannot tell a
            // missing value from the literal string "null". A field added to the class must also
            // be added here, or it is left out of the output without any error.
            return "CarInfoEntity.EngineBean(" +
                    "batterycapacity=" + getBatterycapacity() + ", " +
                    "batteryfastchargetime=" + getBatteryfastchargetime() + ", " +
                    "batteryslowchargetime=" + getBatteryslowchargetime() + ", " +
                    "batterywarranty=" + getBatterywarranty() + ", " +
                    "bore=" + getBore() + ", " +
                    "compressionratio=" + getCompressionratio() + ", " +
                    "cylinderarrangetype=" + getCylinderarrangetype() + ", " +
                    "cylinderbodymaterial=" + getCylinderbodymaterial() + ", " +
                    "cylinderheadmaterial=" + getCylinderheadmaterial() + ", " +
                    "cylindernum=" + getCylindernum() + ", " +
                    "displacement=" + getDisplacement() + ", " +
                    "displacementml=" + getDisplacementml() + ", " +
                    "environmentalstandards=" + getEnvironmentalstandards() + ", " +
                    "frontmaxpower=" + getFrontmaxpower() + ", " +
                    "frontmaxtorque=" + getFrontmaxtorque() + ", " +
                    "fuelgrade=" + getFuelgrade() + ", " +
                    "fuelmethod=" + getFuelmethod() + ", " +
                    "fueltankcapacity=" + getFueltankcapacity() + ", " +
                    "fueltype=" + getFueltype() + ", " +
                    "intakeform=" + getIntakeform() + ", " +
                    "integratedpower=" + getIntegratedpower() + ", " +
                    "integratedtorque=" + getIntegratedtorque() + ", " +
                    "maxhorsepower=" + getMaxhorsepower() + ", " +
                    "maxmileage=" + getMaxmileage() + ", " +
                    "maxpower=" + getMaxpower() + ", " +
                    "maxpowerspeed=" + getMaxpowerspeed() + ", " +
                    "maxtorque=" + getMaxtorque() + ", " +
                    "maxtorquespeed=" + getMaxtorquespeed() + ", " +
                    "model=" + getModel() + ", " +
                    "modelacdelco=" + getModelacdelco() + ", " +
                    "modelbosch=" + getModelbosch() + ", " +
                    "motorpower=" + getMotorpower() + ", " +
                    "motortorque=" + getMotortorque() + ", " +
                    "nedcmaxmileage=" + getNedcmaxmileage() + ", " +
                    "position=" + getPosition() + ", " +
                    "powerconsumption=" + getPowerconsumption() + ", " +
                    "rearmaxpower=" + getRearmaxpower() + ", " +
                    "rearmaxtorque=" + getRearmaxtorque() + ", " +
                    "startstopsystem=" + getStartstopsystem() + ", " +
                    "stroke=" + getStroke() + ", " +
                    "valvestructure=" + getValvestructure() + ", " +
                    "valvetrain=" + getValvetrain() + ")";
        }
    }

}
