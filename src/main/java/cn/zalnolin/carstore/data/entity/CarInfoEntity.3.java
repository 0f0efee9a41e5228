package cn.zalnolin.carstore.data.entity;

/**
 * Holds EngineBean as a static nested type, so an EngineBean can be created and kept without any
 * CarInfoEntity instance.
 */
public class CarInfoEntity {

    /**
     * Mutable holder for engine and powertrain specs, every one a nullable String. Equality is by
     * value across all 42 fields, so two separate beans with the same text in every field are
     * equal. A bean with every field null equals any other all-null bean.
     */
    public static class EngineBean {
        /**
         * Every spec is kept as text, even the numeric-looking ones, so all comparisons are
         * textual: "1.5" and "1.50" differ, "" and null differ, and case and surrounding spaces
         * count. A field added here must also be added to both equals and hashCode, or equal beans
         * may hash differently.
         */
        private String displacement;
        /**
         * Stored apart from displacement and compared on its own. Nothing in this class derives
         * one from the other or keeps them in step, so setting one leaves the other unchanged.
         */
        private String displacementml;
        private String intakeform;
        private String cylindernum;
        private String cylinderarrangetype;
        private String maxhorsepower;
        private String maxmileage;
        private String fuelmethod;
        /**
         * Kept independent of maxhorsepower. Both fields take part in equals, so beans that agree
         * on one and differ on the other are unequal.
         */
        private String maxpower;
        private String maxpowerspeed;
        private String maxtorque;
        private String maxtorquespeed;
        private String cylinderheadmaterial;
        private String cylinderbodymaterial;
        private String valvestructure;
        private String fuelgrade;
        private String fueltype;
        private String stroke;
        private String bore;
        private String valvetrain;
        private String compressionratio;
        private String environmentalstandards;
        private String model;
        private String modelacdelco;
        private String modelbosch;
        private String position;
        private String powerconsumption;
        private String startstopsystem;
        /**
         * The front, rear, motor and integrated power and torque fields are separate values. No
         * total is computed from the parts, so each must be set on its own.
         */
        private String frontmaxpower;
        private String frontmaxtorque;
        private String rearmaxpower;
        private String rearmaxtorque;
        private String motorpower;
        private String motortorque;
        private String batterycapacity;
        private String batterywarranty;
        private String integratedpower;
        private String integratedtorque;
        private String nedcmaxmileage;
        private String fueltankcapacity;
        private String batteryfastchargetime;
        private String batteryslowchargetime;

        @Override
        public boolean equals(final Object o) {
            if (o == this) return true;
            // instanceof is false for null, so equals(null) returns false rather than throwing.
            if (!(o instanceof EngineBean)) return false;
            final EngineBean other = (EngineBean) o;
            // The other object, not this one, is asked whether it accepts the comparison. A type
            // passing the instanceof test above can still make the result false here.
            if (!other.canEqual(this)) return false;
            // Fields are compared in alphabetical order by name, not in declaration order,
            // matching the order in hashCode. Order does not change the result, only which
            // mismatch returns first.
            final String thisBatterycapacity = this.getBatterycapacity();
            final String otherBatterycapacity = other.getBatterycapacity();
            if (thisBatterycapacity == null ? otherBatterycapacity != null : !thisBatterycapacity.equals(otherBatterycapacity))
                return false;
            final String thisBatteryfastchargetime = this.getBatteryfastchargetime();
            final String otherBatteryfastchargetime = other.getBatteryfastchargetime();
            if (thisBatteryfastchargetime == null ? otherBatteryfastchargetime != null : !thisBatteryfastchargetime.equals(otherBatteryfastchargetime))
                return false;
            final String thisBatteryslowchargetime = this.getBatteryslowchargetime();
            final String otherBatteryslowchargetime = other.getBatteryslowchargetime();
            if (thisBatteryslowchargetime == null ? otherBatteryslowchargetime != null : !thisBatteryslowchargetime.equals(otherBatteryslowchargetime))
                return false;
            final String thisBatterywarranty = this.getBatterywarranty();
            final String otherBatterywarranty = other.getBatterywarranty();
            if (thisBatterywarranty == null ? otherBatterywarranty != null : !thisBatterywarranty.equals(otherBatterywarranty))
                return false;
            final String thisBore = this.getBore();
            final String otherBore = other.getBore();
            if (thisBore == null ? otherBore != null : !thisBore.equals(otherBore)) return false;
            final String thisCompressionratio = this.getCompressionratio();
            final String otherCompressionratio = other.getCompressionratio();
            if (thisCompressionratio == null ? otherCompressionratio != null : !thisCompressionratio.equals(otherCompressionratio))
                return false;
            final String thisCylinderarrangetype = this.getCylinderarrangetype();
            final String otherCylinderarrangetype = other.getCylinderarrangetype();
            if (thisCylinderarrangetype == null ? otherCylinderarrangetype != null : !thisCylinderarrangetype.equals(otherCylinderarrangetype))
                return false;
            final String thisCylinderbodymaterial = this.getCylinderbodymaterial();
            final String otherCylinderbodymaterial = other.getCylinderbodymaterial();
            if (thisCylinderbodymaterial == null ? otherCylinderbodymaterial != null : !thisCylinderbodymaterial.equals(otherCylinderbodymaterial))
                return false;
            final String thisCylinderheadmaterial = this.getCylinderheadmaterial();
            final String otherCylinderheadmaterial = other.getCylinderheadmaterial();
            if (thisCylinderheadmaterial == null ? otherCylinderheadmaterial != null : !thisCylinderheadmaterial.equals(otherCylinderheadmaterial))
                return false;
            final String thisCylindernum = this.getCylindernum();
            final String otherCylindernum = other.getCylindernum();
            if (thisCylindernum == null ? otherCylindernum != null : !thisCylindernum.equals(otherCylindernum))
                return false;
            final String thisDisplacement = this.getDisplacement();
            final String otherDisplacement = other.getDisplacement();
            if (thisDisplacement == null ? otherDisplacement != null : !thisDisplacement.equals(otherDisplacement))
                return false;
            final String thisDisplacementml = this.getDisplacementml();
            final String otherDisplacementml = other.getDisplacementml();
            if (thisDisplacementml == null ? otherDisplacementml != null : !thisDisplacementml.equals(otherDisplacementml))
                return false;
            final String thisEnvironmentalstandards = this.getEnvironmentalstandards();
            final String otherEnvironmentalstandards = other.getEnvironmentalstandards();
            if (thisEnvironmentalstandards == null ? otherEnvironmentalstandards != null : !thisEnvironmentalstandards.equals(otherEnvironmentalstandards))
                return false;
            final String thisFrontmaxpower = this.getFrontmaxpower();
            final String otherFrontmaxpower = other.getFrontmaxpower();
            if (thisFrontmaxpower == null ? otherFrontmaxpower != null : !thisFrontmaxpower.equals(otherFrontmaxpower))
                return false;
            final String thisFrontmaxtorque = this.getFrontmaxtorque();
            final String otherFrontmaxtorque = other.getFrontmaxtorque();
            if (thisFrontmaxtorque == null ? otherFrontmaxtorque != null : !thisFrontmaxtorque.equals(otherFrontmaxtorque))
                return false;
            final String thisFuelgrade = this.getFuelgrade();
            final String otherFuelgrade = other.getFuelgrade();
            if (thisFuelgrade == null ? otherFuelgrade != null : !thisFuelgrade.equals(otherFuelgrade)) return false;
            final String thisFuelmethod = this.getFuelmethod();
            final String otherFuelmethod = other.getFuelmethod();
            if (thisFuelmethod == null ? otherFuelmethod != null : !thisFuelmethod.equals(otherFuelmethod))
                return false;
            final String thisFueltankcapacity = this.getFueltankcapacity();
            final String otherFueltankcapacity = other.getFueltankcapacity();
            if (thisFueltankcapacity == null ? otherFueltankcapacity != null : !thisFueltankcapacity.equals(otherFueltankcapacity))
                return false;
            final String thisFueltype = this.getFueltype();
            final String otherFueltype = other.getFueltype();
            if (thisFueltype == null ? otherFueltype != null : !thisFueltype.equals(otherFueltype)) return false;
            final String thisIntakeform = this.getIntakeform();
            final String otherIntakeform = other.getIntakeform();
            if (thisIntakeform == null ? otherIntakeform != null : !thisIntakeform.equals(otherIntakeform))
                return false;
            final String thisIntegratedpower = this.getIntegratedpower();
            final String otherIntegratedpower = other.getIntegratedpower();
            if (thisIntegratedpower == null ? otherIntegratedpower != null : !thisIntegratedpower.equals(otherIntegratedpower))
                return false;
            final String thisIntegratedtorque = this.getIntegratedtorque();
            final String otherIntegratedtorque = other.getIntegratedtorque();
            if (thisIntegratedtorque == null ? otherIntegratedtorque != null : !thisIntegratedtorque.equals(otherIntegratedtorque))
                return false;
            final String thisMaxhorsepower = this.getMaxhorsepower();
            final String otherMaxhorsepower = other.getMaxhorsepower();
            if (thisMaxhorsepower == null ? otherMaxhorsepower != null : !thisMaxhorsepower.equals(otherMaxhorsepower))
                return false;
            final String thisMaxmileage = this.getMaxmileage();
            final String otherMaxmileage = other.getMaxmileage();
            if (thisMaxmileage == null ? otherMaxmileage != null : !thisMaxmileage.equals(otherMaxmileage))
                return false;
            final String thisMaxpower = this.getMaxpower();
            final String otherMaxpower = other.getMaxpower();
            if (thisMaxpower == null ? otherMaxpower != null : !thisMaxpower.equals(otherMaxpower)) return false;
            final String thisMaxpowerspeed = this.getMaxpowerspeed();
            final String otherMaxpowerspeed = other.getMaxpowerspeed();
            if (thisMaxpowerspeed == null ? otherMaxpowerspeed != null : !thisMaxpowerspeed.equals(otherMaxpowerspeed))
                return false;
            final String thisMaxtorque = this.getMaxtorque();
            final String otherMaxtorque = other.getMaxtorque();
            if (thisMaxtorque == null ? otherMaxtorque != null : !thisMaxtorque.equals(otherMaxtorque)) return false;
            final String thisMaxtorquespeed = this.getMaxtorquespeed();
            final String otherMaxtorquespeed = other.getMaxtorquespeed();
            if (thisMaxtorquespeed == null ? otherMaxtorquespeed != null : !thisMaxtorquespeed.equals(otherMaxtorquespeed))
                return false;
            final String thisModel = this.getModel();
            final String otherModel = other.getModel();
            if (thisModel == null ? otherModel != null : !thisModel.equals(otherModel)) return false;
            final String thisModelacdelco = this.getModelacdelco();
            final String otherModelacdelco = other.getModelacdelco();
            if (thisModelacdelco == null ? otherModelacdelco != null : !thisModelacdelco.equals(otherModelacdelco))
                return false;
            final String thisModelbosch = this.getModelbosch();
            final String otherModelbosch = other.getModelbosch();
            if (thisModelbosch == null ? otherModelbosch != null : !thisModelbosch.equals(otherModelbosch))
                return false;
            final String thisMotorpower = this.getMotorpower();
            final String otherMotorpower = other.getMotorpower();
            if (thisMotorpower == null ? otherMotorpower != null : !thisMotorpower.equals(otherMotorpower))
                return false;
            final String thisMotortorque = this.getMotortorque();
            final String otherMotortorque = other.getMotortorque();
            if (thisMotortorque == null ? otherMotortorque != null : !thisMotortorque.equals(otherMotortorque))
                return false;
            final String thisNedcmaxmileage = this.getNedcmaxmileage();
            final String otherNedcmaxmileage = other.getNedcmaxmileage();
            if (thisNedcmaxmileage == null ? otherNedcmaxmileage != null : !thisNedcmaxmileage.equals(otherNedcmaxmileage))
                return false;
            final String thisPosition = this.getPosition();
            final String otherPosition = other.getPosition();
            if (thisPosition == null ? otherPosition != null : !thisPosition.equals(otherPosition)) return false;
            final String thisPowerconsumption = this.getPowerconsumption();
            final String otherPowerconsumption = other.getPowerconsumption();
            if (thisPowerconsumption == null ? otherPowerconsumption != null : !thisPowerconsumption.equals(otherPowerconsumption))
                return false;
            final String thisRearmaxpower = this.getRearmaxpower();
            final String otherRearmaxpower = other.getRearmaxpower();
            if (thisRearmaxpower == null ? otherRearmaxpower != null : !thisRearmaxpower.equals(otherRearmaxpower))
                return false;
            final String thisRearmaxtorque = this.getRearmaxtorque();
            final String otherRearmaxtorque = other.getRearmaxtorque();
            if (thisRearmaxtorque == null ? otherRearmaxtorque != null : !thisRearmaxtorque.equals(otherRearmaxtorque))
                return false;
            final String thisStartstopsystem = this.getStartstopsystem();
            final String otherStartstopsystem = other.getStartstopsystem();
            if (thisStartstopsystem == null ? otherStartstopsystem != null : !thisStartstopsystem.equals(otherStartstopsystem))
                return false;
            final String thisStroke = this.getStroke();
            final String otherStroke = other.getStroke();
            if (thisStroke == null ? otherStroke != null : !thisStroke.equals(otherStroke)) return false;
            final String thisValvestructure = this.getValvestructure();
            final String otherValvestructure = other.getValvestructure();
            if (thisValvestructure == null ? otherValvestructure != null : !thisValvestructure.equals(otherValvestructure))
                return false;
            final String thisValvetrain = this.getValvetrain();
            final String otherValvetrain = other.getValvetrain();
            if (thisValvetrain == null ? otherValvetrain != null : !thisValvetrain.equals(otherValvetrain))
                return false;
            // Reached only when all 42 fields matched.
            return true;
        }

        @Override
        public int hashCode() {
            // Each step multiplies the running value by 59 and adds the field's hash, or 43 for
            // null. With the first field null the value becomes 1*59+43 = 102. If the second is
            // null as well it becomes 102*59+43 = 6061. Overflow past the int range wraps around
            // silently, and the same fields still give the same result.
            final int PRIME = 59;
            int result = 1;
            // Unlike equals, the order of steps changes the value. Swapping the texts of two
            // fields usually gives a different hash, and reordering these lines changes every hash
            // computed.
            final String batterycapacity = this.getBatterycapacity();
            // A null field adds 43 where an empty string adds 0, so null and "" hash differently,
            // consistent with equals treating them as unequal.
            result = result * PRIME + (batterycapacity == null ? 43 : batterycapacity.hashCode());
            final String batteryfastchargetime = this.getBatteryfastchargetime();
            result = result * PRIME + (batteryfastchargetime == null ? 43 : batteryfastchargetime.hashCode());
            final String batteryslowchargetime = this.getBatteryslowchargetime();
            result = result * PRIME + (batteryslowchargetime == null ? 43 : batteryslowchargetime.hashCode());
            final String batterywarranty = this.getBatterywarranty();
            result = result * PRIME + (batterywarranty == null ? 43 : batterywarranty.hashCode());
            final String bore = this.getBore();
            result = result * PRIME + (bore == null ? 43 : bore.hashCode());
            final String compressionratio = this.getCompressionratio();
            result = result * PRIME + (compressionratio == null ? 43 : compressionratio.hashCode());
            final String cylinderarrangetype = this.getCylinderarrangetype();
            result = result * PRIME + (cylinderarrangetype == null ? 43 : cylinderarrangetype.hashCode());
            final String cylinderbodymaterial = this.getCylinderbodymaterial();
            result = result * PRIME + (cylinderbodymaterial == null ? 43 : cylinderbodymaterial.hashCode());
            final String cylinderheadmaterial = this.getCylinderheadmaterial();
            result = result * PRIME + (cylinderheadmaterial == null ? 43 : cylinderheadmaterial.hashCode());
            final String cylindernum = this.getCylindernum();
            result = result * PRIME + (cylindernum == null ? 43 : cylindernum.hashCode());
            final String displacement = this.getDisplacement();
            result = result * PRIME + (displacement == null ? 43 : displacement.hashCode());
            final String displacementml = this.getDisplacementml();
            result = result * PRIME + (displacementml == null ? 43 : displacementml.hashCode());
            final String environmentalstandards = this.getEnvironmentalstandards();
            result = result * PRIME + (environmentalstandards == null ? 43 : environmentalstandards.hashCode());
            final String frontmaxpower = this.getFrontmaxpower();
            result = result * PRIME + (frontmaxpower == null ? 43 : frontmaxpower.hashCode());
            final String frontmaxtorque = this.getFrontmaxtorque();
            result = result * PRIME + (frontmaxtorque == null ? 43 : frontmaxtorque.hashCode());
            final String fuelgrade = this.getFuelgrade();
            result = result * PRIME + (fuelgrade == null ? 43 : fuelgrade.hashCode());
            final String fuelmethod = this.getFuelmethod();
            result = result * PRIME + (fuelmethod == null ? 43 : fuelmethod.hashCode());
            final String fueltankcapacity = this.getFueltankcapacity();
            result = result * PRIME + (fueltankcapacity == null ? 43 : fueltankcapacity.hashCode());
            final String fueltype = this.getFueltype();
            result = result * PRIME + (fueltype == null ? 43 : fueltype.hashCode());
            final String intakeform = this.getIntakeform();
            result = result * PRIME + (intakeform == null ? 43 : intakeform.hashCode());
            final String integratedpower = this.getIntegratedpower();
            result = result * PRIME + (integratedpower == null ? 43 : integratedpower.hashCode());
            final String integratedtorque = this.getIntegratedtorque();
            result = result * PRIME + (integratedtorque == null ? 43 : integratedtorque.hashCode());
            final String maxhorsepower = this.getMaxhorsepower();
            result = result * PRIME + (maxhorsepower == null ? 43 : maxhorsepower.hashCode());
            final String maxmileage = this.getMaxmileage();
            result = result * PRIME + (maxmileage == null ? 43 : maxmileage.hashCode());
            final String maxpower = this.getMaxpower();
            result = result * PRIME + (maxpower == null ? 43 : maxpower.hashCode());
            final String maxpowerspeed = this.getMaxpowerspeed();
            result = result * PRIME + (maxpowerspeed == null ? 43 : maxpowerspeed.hashCode());
            final String maxtorque = this.getMaxtorque();
            result = result * PRIME + (maxtorque == null ? 43 : maxtorque.hashCode());
            final String maxtorquespeed = this.getMaxtorquespeed();
            result = result * PRIME + (maxtorquespeed == null ? 43 : maxtorquespeed.hashCode());
            final String model = this.getModel();
            result = result * PRIME + (model == null ? 43 : model.hashCode());
            final String modelacdelco = this.getModelacdelco();
            result = result * PRIME + (modelacdelco == null ? 43 : modelacdelco.hashCode());
            final String modelbosch = this.getModelbosch();
            result = result * PRIME + (modelbosch == null ? 43 : modelbosch.hashCode());
            final String motorpower = this.getMotorpower();
            result = result * PRIME + (motorpower == null ? 43 : motorpower.hashCode());
            final String motortorque = this.getMotortorque();
            result = result * PRIME + (motortorque == null ? 43 : motortorque.hashCode());
            final String nedcmaxmileage = this.getNedcmaxmileage();
            result = result * PRIME + (nedcmaxmileage == null ? 43 : nedcmaxmileage.hashCode());
            final String position = this.getPosition();
            result = result * PRIME + (position == null ? 43 : position.hashCode());
            final String powerconsumption = this.getPowerconsumption();
            result = result * PRIME + (powerconsumption == null ? 43 : powerconsumption.hashCode());
            final String rearmaxpower = this.getRearmaxpower();
            result = result * PRIME + (rearmaxpower == null ? 43 : rearmaxpower.hashCode());
            final String rearmaxtorque = this.getRearmaxtorque();
            result = result * PRIME + (rearmaxtorque == null ? 43 : rearmaxtorque.hashCode());
            final String startstopsystem = this.getStartstopsystem();
            result = result * PRIME + (startstopsystem == null ? 43 : startstopsystem.hashCode());
            final String stroke = this.getStroke();
            result = result * PRIME + (stroke == null ? 43 : stroke.hashCode());
            final String valvestructure = this.getValvestructure();
            result = result * PRIME + (valvestructure == null ? 43 : valvestructure.hashCode());
            final String valvetrain = this.getValvetrain();
            result = result * PRIME + (valvetrain == null ? 43 : valvetrain.hashCode());
            // The result depends on mutable fields. Calling a setter after the bean is stored in a
            // HashSet, or used as a HashMap key, leaves it under its old hash, so lookups with
            // equal beans can miss it.
            return result;
        }

        /**
         * Every setter stores the given reference as is. There is no trimming or checking, and
         * null is accepted and clears the field. Any call can change both equals and hashCode.
         */
        public void setBatteryfastchargetime(String batteryfastchargetime) {
            this.batteryfastchargetime = batteryfastchargetime;
        }

        public void setBatteryslowchargetime(String batteryslowchargetime) {
            this.batteryslowchargetime = batteryslowchargetime;
        }

        public void setDisplacement(String displacement) {
            this.displacement = displacement;
        }

        public void setDisplacementml(String displacementml) {
            this.displacementml = displacementml;
        }

        public void setIntakeform(String intakeform) {
            this.intakeform = intakeform;
        }

        public void setCylindernum(String cylindernum) {
            this.cylindernum = cylindernum;
        }

        public void setCylinderarrangetype(String cylinderarrangetype) {
            this.cylinderarrangetype = cylinderarrangetype;
        }

        public void setMaxhorsepower(String maxhorsepower) {
            this.maxhorsepower = maxhorsepower;
        }

        public void setMaxmileage(String maxmileage) {
            this.maxmileage = maxmileage;
        }

        public void setFuelmethod(String fuelmethod) {
            this.fuelmethod = fuelmethod;
        }

        public void setMaxpower(String maxpower) {
            this.maxpower = maxpower;
        }

        public void setMaxpowerspeed(String maxpowerspeed) {
            this.maxpowerspeed = maxpowerspeed;
        }

        public void setMaxtorque(String maxtorque) {
            this.maxtorque = maxtorque;
        }

        public void setMaxtorquespeed(String maxtorquespeed) {
            this.maxtorquespeed = maxtorquespeed;
        }

        public void setCylinderheadmaterial(String cylinderheadmaterial) {
            this.cylinderheadmaterial = cylinderheadmaterial;
        }

        public void setCylinderbodymaterial(String cylinderbodymaterial) {
            this.cylinderbodymaterial = cylinderbodymaterial;
        }

        public void setValvestructure(String valvestructure) {
            this.valvestructure = valvestructure;
        }

        public void setFuelgrade(String fuelgrade) {
            this.fuelgrade = fuelgrade;
        }

        public void setFueltype(String fueltype) {
            this.fueltype = fueltype;
        }

        public void setStroke(String stroke) {
            this.stroke = stroke;
        }

        public void setBore(String bore) {
            this.bore = bore;
        }

        public void setValvetrain(String valvetrain) {
            this.valvetrain = valvetrain;
        }

        public void setCompressionratio(String compressionratio) {
            this.compressionratio = compressionratio;
        }

        public void setEnvironmentalstandards(String environmentalstandards) {
            this.environmentalstandards = environmentalstandards;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public void setModelacdelco(String modelacdelco) {
            this.modelacdelco = modelacdelco;
        }

        public void setModelbosch(String modelbosch) {
            this.modelbosch = modelbosch;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public void setStartstopsystem(String startstopsystem) {
            this.startstopsystem = startstopsystem;
        }

        public void setPowerconsumption(String powerconsumption) {
            this.powerconsumption = powerconsumption;
        }

        public void setFrontmaxpower(String frontmaxpower) {
            this.frontmaxpower = frontmaxpower;
        }

        public void setFrontmaxtorque(String frontmaxtorque) {
            this.frontmaxtorque = frontmaxtorque;
        }

        public void setRearmaxpower(String rearmaxpower) {
            this.rearmaxpower = rearmaxpower;
        }

        public void setRearmaxtorque(String rearmaxtorque) {
            this.rearmaxtorque = rearmaxtorque;
        }

        public void setMotorpower(String motorpower) {
            this.motorpower = motorpower;
        }

        public void setMotortorque(String motortorque) {
            this.motortorque = motortorque;
        }

        public void setBatterycapacity(String batterycapacity) {
            this.batterycapacity = batterycapacity;
        }

        public void setBatterywarranty(String batterywarranty) {
            this.batterywarranty = batterywarranty;
        }

        public void setIntegratedpower(String integratedpower) {
            this.integratedpower = integratedpower;
        }

        public void setIntegratedtorque(String integratedtorque) {
            this.integratedtorque = integratedtorque;
        }

        public void setNedcmaxmileage(String nedcmaxmileage) {
            this.nedcmaxmileage = nedcmaxmileage;
        }

        public void setFueltankcapacity(String fueltankcapacity) {
            this.fueltankcapacity = fueltankcapacity;
        }
    }
}
