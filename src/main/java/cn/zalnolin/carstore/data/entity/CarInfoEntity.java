/*
 * Models one car's specification sheet as a tree of mutable beans whose values are all text.
 * CarInfoEntity holds one bean per spec section plus a list of image strings, and each static
 * nested bean holds that section's values. Lombok's @Data supplies accessors, equals, hashCode and
 * toString for most of them. EngineBean and DrivingauxiliaryBean write every such method by hand,
 * and DoormirrorBean writes all but its getters. An entity's equality descends into each section's
 * own equals, so two entities match only when every section and the image list match. No method
 * parses, validates or cross-checks a value, the types share no state, and no call order is
 * required.
 */
package cn.zalnolin.carstore.data.entity;

import java.util.List;

import lombok.Data;

@Data
public class CarInfoEntity {

    /**
     * Each section field holds a reference to a bean created separately. The generated setter
     * stores the given object itself, so a bean kept elsewhere and changed later also changes what
     * this entity reports, how it hashes and what it compares equal to.
     */
    private ActualtestBean actualtest;
    private AircondrefrigeratorBean aircondrefrigerator;
    private BasicBean basic;
    private BodyVOBean bodyVO;
    private BoxcabBean boxcab;
    private ChassisbrakeBean chassisbrake;
    private DoormirrorBean doormirror;
    private DrivingauxiliaryBean drivingauxiliary;
    /**
     * EngineBean has no annotation either. A field added to it but not to its equals and hashCode
     * will not affect whether two entities compare equal.
     */
    private EngineBean engine;
    private EntcomBean entcom;
    private GearboxBean gearbox;
    private InternalconfigBean internalconfig;
    private LightBean light;
    private SafeBean safe;
    private SeatBean seat;
    private WheelBean wheel;
    /**
     * The generated equals compares images with List.equals, which goes element by element and is
     * order-sensitive. Lists holding the same two strings in swapped order make two otherwise
     * identical entities unequal. A null list and an empty list also compare unequal, because null
     * matches only null.
     */
    private List<String> images;

    @Data
    public static class WheelBean {
        /**
         * Tyre sizes and track widths are free text. Nothing splits or checks them, so front and
         * rear values can arrive in different formats and still be stored and compared as given.
         */
        private String fronttiresize;
        private String fronttrack;
        private String hubmaterial;
        private String reartiresize;
        private String reartrack;
        private String sparetiretype;
        /**
         * tirenum is a String like every other field. A caller that needs a count must parse it,
         * and must handle null when the value was never set.
         */
        private String tirenum;
    }

    @Data
    public static class LightBean {
        /**
         * All fifteen fields are nullable text. Passing null to a setter simply stores null, and
         * the generated equals treats two nulls in the same field as matching.
         */
        private String daytimerunninglight;
        private String frontfoglight;
        private String headlightautomaticclean;
        private String headlightautomaticopen;
        private String headlightdelayoff;
        private String headlightdimming;
        private String headlightdynamicsteering;
        private String headlightilluminationadjustment;
        private String headlighttype;
        private String interiorairlight;
        private String leddaytimerunninglight;
        private String ledtaillight;
        private String lightsteeringassist;
        private String optionalheadlighttype;
        private String readinglight;

        /**
         * Setters assign without copying, trimming or checking. An empty string and null therefore
         * remain distinct values and compare unequal.
         */
        public void setDaytimerunninglight(String daytimerunninglight) {
            this.daytimerunninglight = daytimerunninglight;
        }

        public void setFrontfoglight(String frontfoglight) {
            this.frontfoglight = frontfoglight;
        }

        public void setHeadlightautomaticclean(String headlightautomaticclean) {
            this.headlightautomaticclean = headlightautomaticclean;
        }

        public void setHeadlightautomaticopen(String headlightautomaticopen) {
            this.headlightautomaticopen = headlightautomaticopen;
        }

        public void setHeadlightdelayoff(String headlightdelayoff) {
            this.headlightdelayoff = headlightdelayoff;
        }

        public void setHeadlightdimming(String headlightdimming) {
            this.headlightdimming = headlightdimming;
        }

        public void setHeadlightdynamicsteering(String headlightdynamicsteering) {
            this.headlightdynamicsteering = headlightdynamicsteering;
        }

        public void setHeadlightilluminationadjustment(String headlightilluminationadjustment) {
            this.headlightilluminationadjustment = headlightilluminationadjustment;
        }

        public void setHeadlighttype(String headlighttype) {
            this.headlighttype = headlighttype;
        }

        public void setInteriorairlight(String interiorairlight) {
            this.interiorairlight = interiorairlight;
        }

        public void setLeddaytimerunninglight(String leddaytimerunninglight) {
            this.leddaytimerunninglight = leddaytimerunninglight;
        }

        public void setLedtaillight(String ledtaillight) {
            this.ledtaillight = ledtaillight;
        }

        public void setLightsteeringassist(String lightsteeringassist) {
            this.lightsteeringassist = lightsteeringassist;
        }

        public void setOptionalheadlighttype(String optionalheadlighttype) {
            this.optionalheadlighttype = optionalheadlighttype;
        }

        public void setReadinglight(String readinglight) {
            this.readinglight = readinglight;
        }

        /**
         * Getters return the stored reference unchanged, so a field that was never set reads back
         * as null.
         */
        public String getDaytimerunninglight() {
            return daytimerunninglight;
        }

        public String getFrontfoglight() {
            return frontfoglight;
        }

        public String getHeadlightautomaticclean() {
            return headlightautomaticclean;
        }

        public String getHeadlightautomaticopen() {
            return headlightautomaticopen;
        }

        public String getHeadlightdelayoff() {
            return headlightdelayoff;
        }

        public String getHeadlightdimming() {
            return headlightdimming;
        }

        public String getHeadlightdynamicsteering() {
            return headlightdynamicsteering;
        }

        public String getHeadlightilluminationadjustment() {
            return headlightilluminationadjustment;
        }

        public String getHeadlighttype() {
            return headlighttype;
        }

        public String getInteriorairlight() {
            return interiorairlight;
        }

        public String getLeddaytimerunninglight() {
            return leddaytimerunninglight;
        }

        public String getLedtaillight() {
            return ledtaillight;
        }

        public String getLightsteeringassist() {
            return lightsteeringassist;
        }

        public String getOptionalheadlighttype() {
            return optionalheadlighttype;
        }

        public String getReadinglight() {
            return readinglight;
        }
    }

    @Data
    public static class InternalconfigBean {
        private String activenoisereduction;
        private String computerscreen;
        private String interiorcolor;
        private String interiormaterial;
        private String rearcupholder;
        private String steeringwheeladjustmentmode;
        private String steeringwheelbeforeadjustment;
        private String steeringwheelheating;
        private String steeringwheelmaterial;
        private String steeringwheelmemory;
        private String steeringwheelmultifunction;
        private String steeringwheelshift;
        private String steeringwheelupadjustment;
        /**
         * supplyvoltage is text as well. A caller that wants a number parses it and must cope with
         * null or non-numeric content.
         */
        private String supplyvoltage;

        /**
         * Each setter writes exactly one field, and there is no bulk setter. Filling the bean
         * takes one call per value, and any value left out stays null.
         */
        public void setActivenoisereduction(String activenoisereduction) {
            this.activenoisereduction = activenoisereduction;
        }

        public void setComputerscreen(String computerscreen) {
            this.computerscreen = computerscreen;
        }

        public void setInteriorcolor(String interiorcolor) {
            this.interiorcolor = interiorcolor;
        }

        public void setInteriormaterial(String interiormaterial) {
            this.interiormaterial = interiormaterial;
        }

        public void setRearcupholder(String rearcupholder) {
            this.rearcupholder = rearcupholder;
        }

        public void setSteeringwheeladjustmentmode(String steeringwheeladjustmentmode) {
            this.steeringwheeladjustmentmode = steeringwheeladjustmentmode;
        }

        public void setSteeringwheelbeforeadjustment(String steeringwheelbeforeadjustment) {
            this.steeringwheelbeforeadjustment = steeringwheelbeforeadjustment;
        }

        public void setSteeringwheelheating(String steeringwheelheating) {
            this.steeringwheelheating = steeringwheelheating;
        }

        public void setSteeringwheelmaterial(String steeringwheelmaterial) {
            this.steeringwheelmaterial = steeringwheelmaterial;
        }

        public void setSteeringwheelmemory(String steeringwheelmemory) {
            this.steeringwheelmemory = steeringwheelmemory;
        }

        public void setSteeringwheelmultifunction(String steeringwheelmultifunction) {
            this.steeringwheelmultifunction = steeringwheelmultifunction;
        }

        public void setSteeringwheelshift(String steeringwheelshift) {
            this.steeringwheelshift = steeringwheelshift;
        }

        public void setSteeringwheelupadjustment(String steeringwheelupadjustment) {
            this.steeringwheelupadjustment = steeringwheelupadjustment;
        }

        public void setSupplyvoltage(String supplyvoltage) {
            this.supplyvoltage = supplyvoltage;
        }

        /**
         * Getters return the stored value as is, null included. They do no defaulting or
         * formatting.
         */
        public String getActivenoisereduction() {
            return activenoisereduction;
        }

        public String getComputerscreen() {
            return computerscreen;
        }

        public String getInteriorcolor() {
            return interiorcolor;
        }

        public String getInteriormaterial() {
            return interiormaterial;
        }

        public String getRearcupholder() {
            return rearcupholder;
        }

        public String getSteeringwheeladjustmentmode() {
            return steeringwheeladjustmentmode;
        }

        public String getSteeringwheelbeforeadjustment() {
            return steeringwheelbeforeadjustment;
        }

        public String getSteeringwheelheating() {
            return steeringwheelheating;
        }

        public String getSteeringwheelmaterial() {
            return steeringwheelmaterial;
        }

        public String getSteeringwheelmemory() {
            return steeringwheelmemory;
        }

        public String getSteeringwheelmultifunction() {
            return steeringwheelmultifunction;
        }

        public String getSteeringwheelshift() {
            return steeringwheelshift;
        }

        public String getSteeringwheelupadjustment() {
            return steeringwheelupadjustment;
        }

        public String getSupplyvoltage() {
            return supplyvoltage;
        }
    }

    /**
     * Holds EngineBean as a static nested type, so an EngineBean can be created and kept without any
     * CarInfoEntity instance.
     * Mutable holder for engine and powertrain specs, every one a nullable String. Equality is by
     * value across all 42 fields, so two separate beans with the same text in every field are
     * equal. A bean with every field null equals any other all-null bean.
     * Every value is kept as a String, even numeric-looking ones such as cylindernum,
     * displacementml or maxpower. Nothing in this class parses, trims or checks them, so a caller
     * that converts one to a number must handle null, empty or non-numeric text itself. Being a
     * static nested class, it can be created without an enclosing CarInfoEntity instance.
     */
    public static class EngineBean {
        /**
         * Fields are declared in this order, but equals, hashCode and toString visit them
         * alphabetically. The alphabetical sequence in those methods determines the hash value.
         * Reordering these declarations changes nothing, whereas reordering the hashCode lines
         * would change every hash.
         */
        private String displacement;
        private String displacementml;
        private String intakeform;
        private String cylindernum;
        private String cylinderarrangetype;
        private String maxhorsepower;
        private String maxmileage;
        private String fuelmethod;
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
        /**
         * The two charge-time fields are declared last, yet they are the second and third to be
         * compared, hashed and printed, because those methods go by field name.
         */
        private String batteryslowchargetime;

        /**
         * Compares field by field in name order and returns false at the first mismatch, so the
         * cost depends on how early two beans differ. For example, two beans that differ only in
         * valvetrain pass 41 checks before failing on the last one.
         */
        @Override
        public boolean equals(final Object o) {
            // The same reference returns true at once, so comparing a bean with itself reads no
            // field.
            if (o == this) return true;
            // instanceof is false for null, so equals(null) returns false here without an explicit
            // null check. Objects of unrelated types are also rejected before the cast below.
            if (!(o instanceof EngineBean)) return false;
            final EngineBean other = (EngineBean) o;
            // The reverse canEqual call keeps equality symmetric with subclasses. If a subclass
            // overrides canEqual to accept only its own type, base.equals(sub) fails here just as
            // sub.equals(base) fails in the subclass, so the two directions never disagree.
            if (!other.canEqual(this)) return false;
            // Values are read through getters rather than fields, so a subclass that overrides a
            // getter changes what is compared.
            final String thisBatterycapacity = this.getBatterycapacity();
            final String otherBatterycapacity = other.getBatterycapacity();
            // The comparison is null-aware: when this side is null, the pair matches only if the
            // other side is null too. Otherwise String.equals decides, which is case-sensitive and
            // does not trim, so "AB" and "ab " differ.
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
            // Some checks fit on one line and others put the return on the next. The logic is the
            // same in both shapes.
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
            // Reached only when all 42 field pairs matched, each pair either both null or equal as
            // strings.
            return true;
        }

        /**
         * Hashes all 42 fields in the same name order as equals, so equal beans always produce the
         * same hash, as HashMap and HashSet require. Comparing a field in equals that is not
         * hashed here would keep that guarantee. Hashing a field that equals ignores would break
         * it.
         */
        @Override
        public int hashCode() {
            // Each step multiplies the running total by 59 before adding the next field's share,
            // so a value's effect depends on its position. For two fields with shares a and b, the
            // result is (59 + a) * 59 + b.
            final int PRIME = 59;
            // With every field null, the first two steps give 1*59+43 = 102 and then 102*59+43 =
            // 6061. Every all-null EngineBean therefore reaches the same final value.
            int result = 1;
            final String batterycapacity = this.getBatterycapacity();
            // A null field contributes 43 instead of a string hash, so null and a string whose
            // hashCode is 43 add the same amount at that step; equals still tells them apart.
            // Swapping values between fields changes the hash. With batterycapacity null and
            // batteryfastchargetime "a" (hash 97), the first two steps give 102*59+97 = 6115. The
            // reverse arrangement gives 156*59+43 = 9247.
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
            // After 42 multiplications by 59 the total has overflowed many times. Java int
            // arithmetic wraps silently, so the hash can be any int, negative ones included, and
            // callers must not assume a sign or range.
            result = result * PRIME + (valvetrain == null ? 43 : valvetrain.hashCode());
            return result;
        }

        /**
         * Setters appear in no particular order and each one only assigns its field. None
         * validates, copies or normalises its input, and none updates a derived value, because the
         * class keeps none.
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

        /**
         * equals calls this on the other object, and it accepts any EngineBean, subclass instances
         * included. A subclass that overrides it can refuse comparison with plain EngineBean
         * instances.
         */
        protected boolean canEqual(final Object other) {
            return other instanceof EngineBean;
        }

        /**
         * Getters return the field as stored. equals, hashCode and toString all read values
         * through these getters, never the fields directly.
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
         * Builds a text form listing all 42 fields in name order. Null values print as the word
         * null, because string concatenation renders a null reference that way. Values are neither
         * quoted nor escaped, so the result is meant for reading, not for parsing back.
         */
        @Override
        public String toString() {
            // The prefix includes the enclosing class name, so the output reads like
            // CarInfoEntity.EngineBean(batterycapacity=..., batteryfastchargetime=..., ...).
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

    /**
     * Holds the driving assistance feature values, with accessors, equality, hashing and string form.
     */
    public static class DrivingauxiliaryBean {
        /**
         * All 29 fields are nullable text, and each one takes part in equals, hashCode and
         * toString. The space before each semicolon has no effect.
         */
        private String abs ;
        private String activebraking ;
        private String adaptivecruise ;
        private String autodriveassist ;
        private String automaticparking ;
        private String automaticparkingintoplace ;
        private String blindspotdetection ;
        private String brakeassist ;
        private String cruisecontrol ;
        private String drivemodechoose ;
        private String ebd ;
        private String eps ;
        private String esp ;
        private String fatiguereminder ;
        private String frontparkingradar ;
        private String gps ;
        private String hilldescent ;
        private String hillstartassist ;
        private String integralactivesteering ;
        private String lanekeep ;
        private String ldws ;
        private String nightvisionsystem ;
        private String panoramiccamera ;
        private String parallelaid ;
        private String remoteparking ;
        private String reverseimage ;
        private String reversingradar ;
        private String tractioncontrol ;
        private String variablesteering ;


        /**
         * Declaration order does not matter here. equals calls this on the other object to keep
         * comparison symmetric with any subclass that narrows which types it accepts.
         */
        protected boolean canEqual(Object other) {
            return other instanceof DrivingauxiliaryBean;
        }

        /**
         * Walks the fields in declaration order, which is also alphabetical here, and stops at the
         * first pair that differs. All 29 fields must match for true.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof DrivingauxiliaryBean)) return false;
            final DrivingauxiliaryBean other = (DrivingauxiliaryBean) o;
            // If other is a subclass whose canEqual rejects this plain bean, the comparison fails
            // here even when every field matches.
            if (!other.canEqual(this)) return false;
            // Values are held as Object, so the check below dispatches to String.equals at run
            // time. That remains an exact, case-sensitive text comparison.
            final Object this$abs = this.getAbs();
            final Object other$abs = other.getAbs();
            // Each field follows the same null-aware rule: null matches only null, and any other
            // value must be equal text.
            if (this$abs == null ? other$abs != null : !this$abs.equals(other$abs)) return false;
            final Object this$activebraking = this.getActivebraking();
            final Object other$activebraking = other.getActivebraking();
            if (this$activebraking == null ? other$activebraking != null : !this$activebraking.equals(other$activebraking))
                return false;
            final Object this$adaptivecruise = this.getAdaptivecruise();
            final Object other$adaptivecruise = other.getAdaptivecruise();
            if (this$adaptivecruise == null ? other$adaptivecruise != null : !this$adaptivecruise.equals(other$adaptivecruise))
                return false;
            final Object this$autodriveassist = this.getAutodriveassist();
            final Object other$autodriveassist = other.getAutodriveassist();
            if (this$autodriveassist == null ? other$autodriveassist != null : !this$autodriveassist.equals(other$autodriveassist))
                return false;
            final Object this$automaticparking = this.getAutomaticparking();
            final Object other$automaticparking = other.getAutomaticparking();
            if (this$automaticparking == null ? other$automaticparking != null : !this$automaticparking.equals(other$automaticparking))
                return false;
            final Object this$automaticparkingintoplace = this.getAutomaticparkingintoplace();
            final Object other$automaticparkingintoplace = other.getAutomaticparkingintoplace();
            if (this$automaticparkingintoplace == null ? other$automaticparkingintoplace != null : !this$automaticparkingintoplace.equals(other$automaticparkingintoplace))
                return false;
            final Object this$blindspotdetection = this.getBlindspotdetection();
            final Object other$blindspotdetection = other.getBlindspotdetection();
            if (this$blindspotdetection == null ? other$blindspotdetection != null : !this$blindspotdetection.equals(other$blindspotdetection))
                return false;
            final Object this$brakeassist = this.getBrakeassist();
            final Object other$brakeassist = other.getBrakeassist();
            if (this$brakeassist == null ? other$brakeassist != null : !this$brakeassist.equals(other$brakeassist))
                return false;
            final Object this$cruisecontrol = this.getCruisecontrol();
            final Object other$cruisecontrol = other.getCruisecontrol();
            if (this$cruisecontrol == null ? other$cruisecontrol != null : !this$cruisecontrol.equals(other$cruisecontrol))
                return false;
            final Object this$drivemodechoose = this.getDrivemodechoose();
            final Object other$drivemodechoose = other.getDrivemodechoose();
            if (this$drivemodechoose == null ? other$drivemodechoose != null : !this$drivemodechoose.equals(other$drivemodechoose))
                return false;
            final Object this$ebd = this.getEbd();
            final Object other$ebd = other.getEbd();
            // The one-line form behaves exactly like the wrapped checks around it.
            if (this$ebd == null ? other$ebd != null : !this$ebd.equals(other$ebd)) return false;
            final Object this$eps = this.getEps();
            final Object other$eps = other.getEps();
            if (this$eps == null ? other$eps != null : !this$eps.equals(other$eps)) return false;
            final Object this$esp = this.getEsp();
            final Object other$esp = other.getEsp();
            if (this$esp == null ? other$esp != null : !this$esp.equals(other$esp)) return false;
            final Object this$fatiguereminder = this.getFatiguereminder();
            final Object other$fatiguereminder = other.getFatiguereminder();
            if (this$fatiguereminder == null ? other$fatiguereminder != null : !this$fatiguereminder.equals(other$fatiguereminder))
                return false;
            final Object this$frontparkingradar = this.getFrontparkingradar();
            final Object other$frontparkingradar = other.getFrontparkingradar();
            if (this$frontparkingradar == null ? other$frontparkingradar != null : !this$frontparkingradar.equals(other$frontparkingradar))
                return false;
            final Object this$gps = this.getGps();
            final Object other$gps = other.getGps();
            if (this$gps == null ? other$gps != null : !this$gps.equals(other$gps)) return false;
            final Object this$hilldescent = this.getHilldescent();
            final Object other$hilldescent = other.getHilldescent();
            if (this$hilldescent == null ? other$hilldescent != null : !this$hilldescent.equals(other$hilldescent))
                return false;
            final Object this$hillstartassist = this.getHillstartassist();
            final Object other$hillstartassist = other.getHillstartassist();
            if (this$hillstartassist == null ? other$hillstartassist != null : !this$hillstartassist.equals(other$hillstartassist))
                return false;
            final Object this$integralactivesteering = this.getIntegralactivesteering();
            final Object other$integralactivesteering = other.getIntegralactivesteering();
            if (this$integralactivesteering == null ? other$integralactivesteering != null : !this$integralactivesteering.equals(other$integralactivesteering))
                return false;
            final Object this$lanekeep = this.getLanekeep();
            final Object other$lanekeep = other.getLanekeep();
            if (this$lanekeep == null ? other$lanekeep != null : !this$lanekeep.equals(other$lanekeep))
                return false;
            final Object this$ldws = this.getLdws();
            final Object other$ldws = other.getLdws();
            if (this$ldws == null ? other$ldws != null : !this$ldws.equals(other$ldws)) return false;
            final Object this$nightvisionsystem = this.getNightvisionsystem();
            final Object other$nightvisionsystem = other.getNightvisionsystem();
            if (this$nightvisionsystem == null ? other$nightvisionsystem != null : !this$nightvisionsystem.equals(other$nightvisionsystem))
                return false;
            final Object this$panoramiccamera = this.getPanoramiccamera();
            final Object other$panoramiccamera = other.getPanoramiccamera();
            if (this$panoramiccamera == null ? other$panoramiccamera != null : !this$panoramiccamera.equals(other$panoramiccamera))
                return false;
            final Object this$parallelaid = this.getParallelaid();
            final Object other$parallelaid = other.getParallelaid();
            if (this$parallelaid == null ? other$parallelaid != null : !this$parallelaid.equals(other$parallelaid))
                return false;
            final Object this$remoteparking = this.getRemoteparking();
            final Object other$remoteparking = other.getRemoteparking();
            if (this$remoteparking == null ? other$remoteparking != null : !this$remoteparking.equals(other$remoteparking))
                return false;
            final Object this$reverseimage = this.getReverseimage();
            final Object other$reverseimage = other.getReverseimage();
            if (this$reverseimage == null ? other$reverseimage != null : !this$reverseimage.equals(other$reverseimage))
                return false;
            final Object this$reversingradar = this.getReversingradar();
            final Object other$reversingradar = other.getReversingradar();
            if (this$reversingradar == null ? other$reversingradar != null : !this$reversingradar.equals(other$reversingradar))
                return false;
            final Object this$tractioncontrol = this.getTractioncontrol();
            final Object other$tractioncontrol = other.getTractioncontrol();
            if (this$tractioncontrol == null ? other$tractioncontrol != null : !this$tractioncontrol.equals(other$tractioncontrol))
                return false;
            final Object this$variablesteering = this.getVariablesteering();
            final Object other$variablesteering = other.getVariablesteering();
            if (this$variablesteering == null ? other$variablesteering != null : !this$variablesteering.equals(other$variablesteering))
                return false;
            // Returning true here means all 29 pairs matched, each both null or equal strings.
            return true;
        }

        /**
         * Uses the same 59/43 scheme as EngineBean, over the same field order as its own equals,
         * so equal beans share a hash. Every bean with all 29 fields null hashes to the same
         * value. Many such beans in a HashSet also compare equal, so they collapse to one entry.
         */
        @Override
        public int hashCode() {
            // The multiplier and the value used for null are local constants, so changing either
            // changes every hash this bean produces.
            final int PRIME = 59;
            int result = 1;
            final Object $abs = this.getAbs();
            // With abs set to "x" (hash 120) and activebraking null, the running total after these
            // two steps is (59+120)*59+43 = 10604.
            result = result * PRIME + ($abs == null ? 43 : $abs.hashCode());
            final Object $activebraking = this.getActivebraking();
            result = result * PRIME + ($activebraking == null ? 43 : $activebraking.hashCode());
            final Object $adaptivecruise = this.getAdaptivecruise();
            result = result * PRIME + ($adaptivecruise == null ? 43 : $adaptivecruise.hashCode());
            final Object $autodriveassist = this.getAutodriveassist();
            result = result * PRIME + ($autodriveassist == null ? 43 : $autodriveassist.hashCode());
            final Object $automaticparking = this.getAutomaticparking();
            result = result * PRIME + ($automaticparking == null ? 43 : $automaticparking.hashCode());
            final Object $automaticparkingintoplace = this.getAutomaticparkingintoplace();
            result = result * PRIME + ($automaticparkingintoplace == null ? 43 : $automaticparkingintoplace.hashCode());
            final Object $blindspotdetection = this.getBlindspotdetection();
            result = result * PRIME + ($blindspotdetection == null ? 43 : $blindspotdetection.hashCode());
            final Object $brakeassist = this.getBrakeassist();
            result = result * PRIME + ($brakeassist == null ? 43 : $brakeassist.hashCode());
            final Object $cruisecontrol = this.getCruisecontrol();
            result = result * PRIME + ($cruisecontrol == null ? 43 : $cruisecontrol.hashCode());
            final Object $drivemodechoose = this.getDrivemodechoose();
            result = result * PRIME + ($drivemodechoose == null ? 43 : $drivemodechoose.hashCode());
            final Object $ebd = this.getEbd();
            result = result * PRIME + ($ebd == null ? 43 : $ebd.hashCode());
            final Object $eps = this.getEps();
            result = result * PRIME + ($eps == null ? 43 : $eps.hashCode());
            final Object $esp = this.getEsp();
            result = result * PRIME + ($esp == null ? 43 : $esp.hashCode());
            final Object $fatiguereminder = this.getFatiguereminder();
            result = result * PRIME + ($fatiguereminder == null ? 43 : $fatiguereminder.hashCode());
            final Object $frontparkingradar = this.getFrontparkingradar();
            result = result * PRIME + ($frontparkingradar == null ? 43 : $frontparkingradar.hashCode());
            final Object $gps = this.getGps();
            result = result * PRIME + ($gps == null ? 43 : $gps.hashCode());
            final Object $hilldescent = this.getHilldescent();
            result = result * PRIME + ($hilldescent == null ? 43 : $hilldescent.hashCode());
            final Object $hillstartassist = this.getHillstartassist();
            result = result * PRIME + ($hillstartassist == null ? 43 : $hillstartassist.hashCode());
            final Object $integralactivesteering = this.getIntegralactivesteering();
            result = result * PRIME + ($integralactivesteering == null ? 43 : $integralactivesteering.hashCode());
            final Object $lanekeep = this.getLanekeep();
            result = result * PRIME + ($lanekeep == null ? 43 : $lanekeep.hashCode());
            final Object $ldws = this.getLdws();
            result = result * PRIME + ($ldws == null ? 43 : $ldws.hashCode());
            final Object $nightvisionsystem = this.getNightvisionsystem();
            result = result * PRIME + ($nightvisionsystem == null ? 43 : $nightvisionsystem.hashCode());
            final Object $panoramiccamera = this.getPanoramiccamera();
            result = result * PRIME + ($panoramiccamera == null ? 43 : $panoramiccamera.hashCode());
            final Object $parallelaid = this.getParallelaid();
            result = result * PRIME + ($parallelaid == null ? 43 : $parallelaid.hashCode());
            final Object $remoteparking = this.getRemoteparking();
            result = result * PRIME + ($remoteparking == null ? 43 : $remoteparking.hashCode());
            final Object $reverseimage = this.getReverseimage();
            result = result * PRIME + ($reverseimage == null ? 43 : $reverseimage.hashCode());
            final Object $reversingradar = this.getReversingradar();
            result = result * PRIME + ($reversingradar == null ? 43 : $reversingradar.hashCode());
            final Object $tractioncontrol = this.getTractioncontrol();
            result = result * PRIME + ($tractioncontrol == null ? 43 : $tractioncontrol.hashCode());
            final Object $variablesteering = this.getVariablesteering();
            result = result * PRIME + ($variablesteering == null ? 43 : $variablesteering.hashCode());
            // The int may have wrapped around many times. The only promise is that equal beans get
            // equal hashes, not any particular range.
            return result;
        }

        /**
         * Setters store the argument unchanged. Passing null returns a field to the state a new
         * bean starts in.
         */
        public void setAbs(String abs) {
            this.abs = abs;
        }

        public void setActivebraking(String activebraking) {
            this.activebraking = activebraking;
        }

        public void setAdaptivecruise(String adaptivecruise) {
            this.adaptivecruise = adaptivecruise;
        }

        public void setAutodriveassist(String autodriveassist) {
            this.autodriveassist = autodriveassist;
        }

        public void setAutomaticparking(String automaticparking) {
            this.automaticparking = automaticparking;
        }

        public void setAutomaticparkingintoplace(String automaticparkingintoplace) {
            this.automaticparkingintoplace = automaticparkingintoplace;
        }

        public void setBlindspotdetection(String blindspotdetection) {
            this.blindspotdetection = blindspotdetection;
        }

        public void setBrakeassist(String brakeassist) {
            this.brakeassist = brakeassist;
        }

        public void setCruisecontrol(String cruisecontrol) {
            this.cruisecontrol = cruisecontrol;
        }

        public void setDrivemodechoose(String drivemodechoose) {
            this.drivemodechoose = drivemodechoose;
        }

        public void setEbd(String ebd) {
            this.ebd = ebd;
        }

        public void setEps(String eps) {
            this.eps = eps;
        }

        public void setEsp(String esp) {
            this.esp = esp;
        }

        public void setFatiguereminder(String fatiguereminder) {
            this.fatiguereminder = fatiguereminder;
        }

        public void setFrontparkingradar(String frontparkingradar) {
            this.frontparkingradar = frontparkingradar;
        }

        public void setGps(String gps) {
            this.gps = gps;
        }

        public void setHilldescent(String hilldescent) {
            this.hilldescent = hilldescent;
        }

        public void setHillstartassist(String hillstartassist) {
            this.hillstartassist = hillstartassist;
        }

        public void setIntegralactivesteering(String integralactivesteering) {
            this.integralactivesteering = integralactivesteering;
        }

        public void setLanekeep(String lanekeep) {
            this.lanekeep = lanekeep;
        }

        public void setLdws(String ldws) {
            this.ldws = ldws;
        }

        public void setNightvisionsystem(String nightvisionsystem) {
            this.nightvisionsystem = nightvisionsystem;
        }

        public void setPanoramiccamera(String panoramiccamera) {
            this.panoramiccamera = panoramiccamera;
        }

        public void setParallelaid(String parallelaid) {
            this.parallelaid = parallelaid;
        }

        public void setRemoteparking(String remoteparking) {
            this.remoteparking = remoteparking;
        }

        public void setReverseimage(String reverseimage) {
            this.reverseimage = reverseimage;
        }

        public void setReversingradar(String reversingradar) {
            this.reversingradar = reversingradar;
        }

        public void setTractioncontrol(String tractioncontrol) {
            this.tractioncontrol = tractioncontrol;
        }

        public void setVariablesteering(String variablesteering) {
            this.variablesteering = variablesteering;
        }

        /**
         * Produces one line listing all 29 fields in declaration order, with unset values printed
         * as null. Values are not quoted, so an empty string shows as nothing after the equals
         * sign.
         */
        @Override
        public String toString() {
            return "CarInfoEntity.DrivingauxiliaryBean(abs=" + this.getAbs() + ", activebraking=" + this.getActivebraking() + ", adaptivecruise=" + this.getAdaptivecruise() + ", autodriveassist=" + this.getAutodriveassist() + ", automaticparking=" + this.getAutomaticparking() + ", automaticparkingintoplace=" + this.getAutomaticparkingintoplace() + ", blindspotdetection=" + this.getBlindspotdetection() + ", brakeassist=" + this.getBrakeassist() + ", cruisecontrol=" + this.getCruisecontrol() + ", drivemodechoose=" + this.getDrivemodechoose() + ", ebd=" + this.getEbd() + ", eps=" + this.getEps() + ", esp=" + this.getEsp() + ", fatiguereminder=" + this.getFatiguereminder() + ", frontparkingradar=" + this.getFrontparkingradar() + ", gps=" + this.getGps() + ", hilldescent=" + this.getHilldescent() + ", hillstartassist=" + this.getHillstartassist() + ", integralactivesteering=" + this.getIntegralactivesteering() + ", lanekeep=" + this.getLanekeep() + ", ldws=" + this.getLdws() + ", nightvisionsystem=" + this.getNightvisionsystem() + ", panoramiccamera=" + this.getPanoramiccamera() + ", parallelaid=" + this.getParallelaid() + ", remoteparking=" + this.getRemoteparking() + ", reverseimage=" + this.getReverseimage() + ", reversingradar=" + this.getReversingradar() + ", tractioncontrol=" + this.getTractioncontrol() + ", variablesteering=" + this.getVariablesteering() + ")";
        }

        /**
         * Getters are plain reads. equals, hashCode and toString call them rather than reading
         * fields directly.
         */
        public String getAbs() {
            return abs;
        }

        public String getActivebraking() {
            return activebraking;
        }

        public String getAdaptivecruise() {
            return adaptivecruise;
        }

        public String getAutodriveassist() {
            return autodriveassist;
        }

        public String getAutomaticparking() {
            return automaticparking;
        }

        public String getAutomaticparkingintoplace() {
            return automaticparkingintoplace;
        }

        public String getBlindspotdetection() {
            return blindspotdetection;
        }

        public String getBrakeassist() {
            return brakeassist;
        }

        public String getCruisecontrol() {
            return cruisecontrol;
        }

        public String getDrivemodechoose() {
            return drivemodechoose;
        }

        public String getEbd() {
            return ebd;
        }

        public String getEps() {
            return eps;
        }

        public String getEsp() {
            return esp;
        }

        public String getFatiguereminder() {
            return fatiguereminder;
        }

        public String getFrontparkingradar() {
            return frontparkingradar;
        }

        public String getGps() {
            return gps;
        }

        public String getHilldescent() {
            return hilldescent;
        }

        public String getHillstartassist() {
            return hillstartassist;
        }

        public String getIntegralactivesteering() {
            return integralactivesteering;
        }

        public String getLanekeep() {
            return lanekeep;
        }

        public String getLdws() {
            return ldws;
        }

        public String getNightvisionsystem() {
            return nightvisionsystem;
        }

        public String getPanoramiccamera() {
            return panoramiccamera;
        }

        public String getParallelaid() {
            return parallelaid;
        }

        public String getRemoteparking() {
            return remoteparking;
        }

        public String getReverseimage() {
            return reverseimage;
        }

        public String getReversingradar() {
            return reversingradar;
        }

        public String getTractioncontrol() {
            return tractioncontrol;
        }

        public String getVariablesteering() {
            return variablesteering;
        }

    }

    @Data
    public static class DoormirrorBean {

        /**
         * equals consults this on the other object. Accepting any DoormirrorBean keeps plain
         * instances comparable with each other.
         */
        protected boolean canEqual(Object other) {
            return other instanceof DoormirrorBean;
        }

        /**
         * Checks all 31 fields in alphabetical order and returns false at the first difference.
         * The fields are declared further down the class, which Java permits.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof DoormirrorBean)) return false;
            final DoormirrorBean other = (DoormirrorBean) o;
            if (!other.canEqual(this)) return false;
            // These getter calls resolve to the accessors @Data generates, so each comparison
            // reads the current field value.
            final Object this$antipinchwindow = this.getAntipinchwindow();
            final Object other$antipinchwindow = other.getAntipinchwindow();
            if (this$antipinchwindow == null ? other$antipinchwindow != null : !this$antipinchwindow.equals(other$antipinchwindow))
                return false;
            final Object this$autoheadlight = this.getAutoheadlight();
            final Object other$autoheadlight = other.getAutoheadlight();
            if (this$autoheadlight == null ? other$autoheadlight != null : !this$autoheadlight.equals(other$autoheadlight))
                return false;
            final Object this$electricpulldoor = this.getElectricpulldoor();
            final Object other$electricpulldoor = other.getElectricpulldoor();
            if (this$electricpulldoor == null ? other$electricpulldoor != null : !this$electricpulldoor.equals(other$electricpulldoor))
                return false;
            final Object this$electricslidingdoor = this.getElectricslidingdoor();
            final Object other$electricslidingdoor = other.getElectricslidingdoor();
            if (this$electricslidingdoor == null ? other$electricslidingdoor != null : !this$electricslidingdoor.equals(other$electricslidingdoor))
                return false;
            final Object this$electricsuctiondoor = this.getElectricsuctiondoor();
            final Object other$electricsuctiondoor = other.getElectricsuctiondoor();
            if (this$electricsuctiondoor == null ? other$electricsuctiondoor != null : !this$electricsuctiondoor.equals(other$electricsuctiondoor))
                return false;
            final Object this$electricwindow = this.getElectricwindow();
            final Object other$electricwindow = other.getElectricwindow();
            if (this$electricwindow == null ? other$electricwindow != null : !this$electricwindow.equals(other$electricwindow))
                return false;
            final Object this$externalmirroradjustment = this.getExternalmirroradjustment();
            final Object other$externalmirroradjustment = other.getExternalmirroradjustment();
            if (this$externalmirroradjustment == null ? other$externalmirroradjustment != null : !this$externalmirroradjustment.equals(other$externalmirroradjustment))
                return false;
            final Object this$externalmirrorantiglare = this.getExternalmirrorantiglare();
            final Object other$externalmirrorantiglare = other.getExternalmirrorantiglare();
            if (this$externalmirrorantiglare == null ? other$externalmirrorantiglare != null : !this$externalmirrorantiglare.equals(other$externalmirrorantiglare))
                return false;
            final Object this$externalmirrorfolding = this.getExternalmirrorfolding();
            final Object other$externalmirrorfolding = other.getExternalmirrorfolding();
            if (this$externalmirrorfolding == null ? other$externalmirrorfolding != null : !this$externalmirrorfolding.equals(other$externalmirrorfolding))
                return false;
            final Object this$externalmirrorheating = this.getExternalmirrorheating();
            final Object other$externalmirrorheating = other.getExternalmirrorheating();
            if (this$externalmirrorheating == null ? other$externalmirrorheating != null : !this$externalmirrorheating.equals(other$externalmirrorheating))
                return false;
            final Object this$externalmirrormedia = this.getExternalmirrormedia();
            final Object other$externalmirrormedia = other.getExternalmirrormedia();
            if (this$externalmirrormedia == null ? other$externalmirrormedia != null : !this$externalmirrormedia.equals(other$externalmirrormedia))
                return false;
            final Object this$externalmirrormemory = this.getExternalmirrormemory();
            final Object other$externalmirrormemory = other.getExternalmirrormemory();
            if (this$externalmirrormemory == null ? other$externalmirrormemory != null : !this$externalmirrormemory.equals(other$externalmirrormemory))
                return false;
            final Object this$frontelectricwindow = this.getFrontelectricwindow();
            final Object other$frontelectricwindow = other.getFrontelectricwindow();
            if (this$frontelectricwindow == null ? other$frontelectricwindow != null : !this$frontelectricwindow.equals(other$frontelectricwindow))
                return false;
            final Object this$frontwiper = this.getFrontwiper();
            final Object other$frontwiper = other.getFrontwiper();
            if (this$frontwiper == null ? other$frontwiper != null : !this$frontwiper.equals(other$frontwiper))
                return false;
            final Object this$headlightfeature = this.getHeadlightfeature();
            final Object other$headlightfeature = other.getHeadlightfeature();
            if (this$headlightfeature == null ? other$headlightfeature != null : !this$headlightfeature.equals(other$headlightfeature))
                return false;
            final Object this$openstyle = this.getOpenstyle();
            final Object other$openstyle = other.getOpenstyle();
            if (this$openstyle == null ? other$openstyle != null : !this$openstyle.equals(other$openstyle))
                return false;
            final Object this$privacyglass = this.getPrivacyglass();
            final Object other$privacyglass = other.getPrivacyglass();
            if (this$privacyglass == null ? other$privacyglass != null : !this$privacyglass.equals(other$privacyglass))
                return false;
            final Object this$rearelectricwindow = this.getRearelectricwindow();
            final Object other$rearelectricwindow = other.getRearelectricwindow();
            if (this$rearelectricwindow == null ? other$rearelectricwindow != null : !this$rearelectricwindow.equals(other$rearelectricwindow))
                return false;
            final Object this$rearmirrorwithturnlamp = this.getRearmirrorwithturnlamp();
            final Object other$rearmirrorwithturnlamp = other.getRearmirrorwithturnlamp();
            if (this$rearmirrorwithturnlamp == null ? other$rearmirrorwithturnlamp != null : !this$rearmirrorwithturnlamp.equals(other$rearmirrorwithturnlamp))
                return false;
            final Object this$rearsidesunshade = this.getRearsidesunshade();
            final Object other$rearsidesunshade = other.getRearsidesunshade();
            if (this$rearsidesunshade == null ? other$rearsidesunshade != null : !this$rearsidesunshade.equals(other$rearsidesunshade))
                return false;
            final Object this$rearviewmirrorantiglare = this.getRearviewmirrorantiglare();
            final Object other$rearviewmirrorantiglare = other.getRearviewmirrorantiglare();
            if (this$rearviewmirrorantiglare == null ? other$rearviewmirrorantiglare != null : !this$rearviewmirrorantiglare.equals(other$rearviewmirrorantiglare))
                return false;
            final Object this$rearviewmirrormedia = this.getRearviewmirrormedia();
            final Object other$rearviewmirrormedia = other.getRearviewmirrormedia();
            if (this$rearviewmirrormedia == null ? other$rearviewmirrormedia != null : !this$rearviewmirrormedia.equals(other$rearviewmirrormedia))
                return false;
            final Object this$rearwindowsunshade = this.getRearwindowsunshade();
            final Object other$rearwindowsunshade = other.getRearwindowsunshade();
            if (this$rearwindowsunshade == null ? other$rearwindowsunshade != null : !this$rearwindowsunshade.equals(other$rearwindowsunshade))
                return false;
            final Object this$rearwing = this.getRearwing();
            final Object other$rearwing = other.getRearwing();
            if (this$rearwing == null ? other$rearwing != null : !this$rearwing.equals(other$rearwing))
                return false;
            final Object this$rearwiper = this.getRearwiper();
            final Object other$rearwiper = other.getRearwiper();
            if (this$rearwiper == null ? other$rearwiper != null : !this$rearwiper.equals(other$rearwiper))
                return false;
            final Object this$roofrack = this.getRoofrack();
            final Object other$roofrack = other.getRoofrack();
            if (this$roofrack == null ? other$roofrack != null : !this$roofrack.equals(other$roofrack))
                return false;
            final Object this$sensingwiper = this.getSensingwiper();
            final Object other$sensingwiper = other.getSensingwiper();
            if (this$sensingwiper == null ? other$sensingwiper != null : !this$sensingwiper.equals(other$sensingwiper))
                return false;
            final Object this$skylightopeningmode = this.getSkylightopeningmode();
            final Object other$skylightopeningmode = other.getSkylightopeningmode();
            if (this$skylightopeningmode == null ? other$skylightopeningmode != null : !this$skylightopeningmode.equals(other$skylightopeningmode))
                return false;
            final Object this$skylightstype = this.getSkylightstype();
            final Object other$skylightstype = other.getSkylightstype();
            if (this$skylightstype == null ? other$skylightstype != null : !this$skylightstype.equals(other$skylightstype))
                return false;
            final Object this$sunvisormirror = this.getSunvisormirror();
            final Object other$sunvisormirror = other.getSunvisormirror();
            if (this$sunvisormirror == null ? other$sunvisormirror != null : !this$sunvisormirror.equals(other$sunvisormirror))
                return false;
            final Object this$uvinterceptingglass = this.getUvinterceptingglass();
            final Object other$uvinterceptingglass = other.getUvinterceptingglass();
            if (this$uvinterceptingglass == null ? other$uvinterceptingglass != null : !this$uvinterceptingglass.equals(other$uvinterceptingglass))
                return false;
            // All 31 pairs matched, each both null or equal text.
            return true;
        }

        /**
         * Hashes the 31 fields in the same order as equals, using multiplier 59 and 43 for null,
         * so equal beans always hash alike. For example, a bean with only antipinchwindow set to
         * "a" starts from 1*59+97 = 156 before the remaining 30 nulls are mixed in.
         */
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final Object $antipinchwindow = this.getAntipinchwindow();
            result = result * PRIME + ($antipinchwindow == null ? 43 : $antipinchwindow.hashCode());
            final Object $autoheadlight = this.getAutoheadlight();
            result = result * PRIME + ($autoheadlight == null ? 43 : $autoheadlight.hashCode());
            final Object $electricpulldoor = this.getElectricpulldoor();
            result = result * PRIME + ($electricpulldoor == null ? 43 : $electricpulldoor.hashCode());
            final Object $electricslidingdoor = this.getElectricslidingdoor();
            result = result * PRIME + ($electricslidingdoor == null ? 43 : $electricslidingdoor.hashCode());
            final Object $electricsuctiondoor = this.getElectricsuctiondoor();
            result = result * PRIME + ($electricsuctiondoor == null ? 43 : $electricsuctiondoor.hashCode());
            final Object $electricwindow = this.getElectricwindow();
            result = result * PRIME + ($electricwindow == null ? 43 : $electricwindow.hashCode());
            final Object $externalmirroradjustment = this.getExternalmirroradjustment();
            result = result * PRIME + ($externalmirroradjustment == null ? 43 : $externalmirroradjustment.hashCode());
            final Object $externalmirrorantiglare = this.getExternalmirrorantiglare();
            result = result * PRIME + ($externalmirrorantiglare == null ? 43 : $externalmirrorantiglare.hashCode());
            final Object $externalmirrorfolding = this.getExternalmirrorfolding();
            result = result * PRIME + ($externalmirrorfolding == null ? 43 : $externalmirrorfolding.hashCode());
            final Object $externalmirrorheating = this.getExternalmirrorheating();
            result = result * PRIME + ($externalmirrorheating == null ? 43 : $externalmirrorheating.hashCode());
            final Object $externalmirrormedia = this.getExternalmirrormedia();
            result = result * PRIME + ($externalmirrormedia == null ? 43 : $externalmirrormedia.hashCode());
            final Object $externalmirrormemory = this.getExternalmirrormemory();
            result = result * PRIME + ($externalmirrormemory == null ? 43 : $externalmirrormemory.hashCode());
            final Object $frontelectricwindow = this.getFrontelectricwindow();
            result = result * PRIME + ($frontelectricwindow == null ? 43 : $frontelectricwindow.hashCode());
            final Object $frontwiper = this.getFrontwiper();
            result = result * PRIME + ($frontwiper == null ? 43 : $frontwiper.hashCode());
            final Object $headlightfeature = this.getHeadlightfeature();
            result = result * PRIME + ($headlightfeature == null ? 43 : $headlightfeature.hashCode());
            final Object $openstyle = this.getOpenstyle();
            result = result * PRIME + ($openstyle == null ? 43 : $openstyle.hashCode());
            final Object $privacyglass = this.getPrivacyglass();
            result = result * PRIME + ($privacyglass == null ? 43 : $privacyglass.hashCode());
            final Object $rearelectricwindow = this.getRearelectricwindow();
            result = result * PRIME + ($rearelectricwindow == null ? 43 : $rearelectricwindow.hashCode());
            final Object $rearmirrorwithturnlamp = this.getRearmirrorwithturnlamp();
            result = result * PRIME + ($rearmirrorwithturnlamp == null ? 43 : $rearmirrorwithturnlamp.hashCode());
            final Object $rearsidesunshade = this.getRearsidesunshade();
            result = result * PRIME + ($rearsidesunshade == null ? 43 : $rearsidesunshade.hashCode());
            final Object $rearviewmirrorantiglare = this.getRearviewmirrorantiglare();
            result = result * PRIME + ($rearviewmirrorantiglare == null ? 43 : $rearviewmirrorantiglare.hashCode());
            final Object $rearviewmirrormedia = this.getRearviewmirrormedia();
            result = result * PRIME + ($rearviewmirrormedia == null ? 43 : $rearviewmirrormedia.hashCode());
            final Object $rearwindowsunshade = this.getRearwindowsunshade();
            result = result * PRIME + ($rearwindowsunshade == null ? 43 : $rearwindowsunshade.hashCode());
            final Object $rearwing = this.getRearwing();
            result = result * PRIME + ($rearwing == null ? 43 : $rearwing.hashCode());
            final Object $rearwiper = this.getRearwiper();
            result = result * PRIME + ($rearwiper == null ? 43 : $rearwiper.hashCode());
            final Object $roofrack = this.getRoofrack();
            result = result * PRIME + ($roofrack == null ? 43 : $roofrack.hashCode());
            final Object $sensingwiper = this.getSensingwiper();
            result = result * PRIME + ($sensingwiper == null ? 43 : $sensingwiper.hashCode());
            final Object $skylightopeningmode = this.getSkylightopeningmode();
            result = result * PRIME + ($skylightopeningmode == null ? 43 : $skylightopeningmode.hashCode());
            final Object $skylightstype = this.getSkylightstype();
            result = result * PRIME + ($skylightstype == null ? 43 : $skylightstype.hashCode());
            final Object $sunvisormirror = this.getSunvisormirror();
            result = result * PRIME + ($sunvisormirror == null ? 43 : $sunvisormirror.hashCode());
            final Object $uvinterceptingglass = this.getUvinterceptingglass();
            result = result * PRIME + ($uvinterceptingglass == null ? 43 : $uvinterceptingglass.hashCode());
            return result;
        }

        /**
         * These explicit setters take the place of Lombok's; each assigns its field without any
         * check.
         */
        public void setAntipinchwindow(String antipinchwindow) {
            this.antipinchwindow = antipinchwindow;
        }

        public void setAutoheadlight(String autoheadlight) {
            this.autoheadlight = autoheadlight;
        }

        public void setElectricpulldoor(String electricpulldoor) {
            this.electricpulldoor = electricpulldoor;
        }

        public void setElectricslidingdoor(String electricslidingdoor) {
            this.electricslidingdoor = electricslidingdoor;
        }

        public void setElectricsuctiondoor(String electricsuctiondoor) {
            this.electricsuctiondoor = electricsuctiondoor;
        }

        public void setElectricwindow(String electricwindow) {
            this.electricwindow = electricwindow;
        }

        public void setExternalmirroradjustment(String externalmirroradjustment) {
            this.externalmirroradjustment = externalmirroradjustment;
        }

        public void setExternalmirrorantiglare(String externalmirrorantiglare) {
            this.externalmirrorantiglare = externalmirrorantiglare;
        }

        public void setExternalmirrorfolding(String externalmirrorfolding) {
            this.externalmirrorfolding = externalmirrorfolding;
        }

        public void setExternalmirrorheating(String externalmirrorheating) {
            this.externalmirrorheating = externalmirrorheating;
        }

        public void setExternalmirrormedia(String externalmirrormedia) {
            this.externalmirrormedia = externalmirrormedia;
        }

        public void setExternalmirrormemory(String externalmirrormemory) {
            this.externalmirrormemory = externalmirrormemory;
        }

        public void setFrontelectricwindow(String frontelectricwindow) {
            this.frontelectricwindow = frontelectricwindow;
        }

        public void setFrontwiper(String frontwiper) {
            this.frontwiper = frontwiper;
        }

        public void setHeadlightfeature(String headlightfeature) {
            this.headlightfeature = headlightfeature;
        }

        public void setOpenstyle(String openstyle) {
            this.openstyle = openstyle;
        }

        public void setPrivacyglass(String privacyglass) {
            this.privacyglass = privacyglass;
        }

        public void setRearelectricwindow(String rearelectricwindow) {
            this.rearelectricwindow = rearelectricwindow;
        }

        public void setRearmirrorwithturnlamp(String rearmirrorwithturnlamp) {
            this.rearmirrorwithturnlamp = rearmirrorwithturnlamp;
        }

        public void setRearsidesunshade(String rearsidesunshade) {
            this.rearsidesunshade = rearsidesunshade;
        }

        public void setRearviewmirrorantiglare(String rearviewmirrorantiglare) {
            this.rearviewmirrorantiglare = rearviewmirrorantiglare;
        }

        public void setRearviewmirrormedia(String rearviewmirrormedia) {
            this.rearviewmirrormedia = rearviewmirrormedia;
        }

        public void setRearwindowsunshade(String rearwindowsunshade) {
            this.rearwindowsunshade = rearwindowsunshade;
        }

        public void setRearwing(String rearwing) {
            this.rearwing = rearwing;
        }

        public void setRearwiper(String rearwiper) {
            this.rearwiper = rearwiper;
        }

        public void setRoofrack(String roofrack) {
            this.roofrack = roofrack;
        }

        public void setSensingwiper(String sensingwiper) {
            this.sensingwiper = sensingwiper;
        }

        public void setSkylightopeningmode(String skylightopeningmode) {
            this.skylightopeningmode = skylightopeningmode;
        }

        public void setSkylightstype(String skylightstype) {
            this.skylightstype = skylightstype;
        }

        public void setSunvisormirror(String sunvisormirror) {
            this.sunvisormirror = sunvisormirror;
        }

        public void setUvinterceptingglass(String uvinterceptingglass) {
            this.uvinterceptingglass = uvinterceptingglass;
        }

        public String toString() {
            return "CarInfoEntity.DoormirrorBean(antipinchwindow=" + this.getAntipinchwindow() + ", autoheadlight=" + this.getAutoheadlight() + ", electricpulldoor=" + this.getElectricpulldoor() + ", electricslidingdoor=" + this.getElectricslidingdoor() + ", electricsuctiondoor=" + this.getElectricsuctiondoor() + ", electricwindow=" + this.getElectricwindow() + ", externalmirroradjustment=" + this.getExternalmirroradjustment() + ", externalmirrorantiglare=" + this.getExternalmirrorantiglare() + ", externalmirrorfolding=" + this.getExternalmirrorfolding() + ", externalmirrorheating=" + this.getExternalmirrorheating() + ", externalmirrormedia=" + this.getExternalmirrormedia() + ", externalmirrormemory=" + this.getExternalmirrormemory() + ", frontelectricwindow=" + this.getFrontelectricwindow() + ", frontwiper=" + this.getFrontwiper() + ", headlightfeature=" + this.getHeadlightfeature() + ", openstyle=" + this.getOpenstyle() + ", privacyglass=" + this.getPrivacyglass() + ", rearelectricwindow=" + this.getRearelectricwindow() + ", rearmirrorwithturnlamp=" + this.getRearmirrorwithturnlamp() + ", rearsidesunshade=" + this.getRearsidesunshade() + ", rearviewmirrorantiglare=" + this.getRearviewmirrorantiglare() + ", rearviewmirrormedia=" + this.getRearviewmirrormedia() + ", rearwindowsunshade=" + this.getRearwindowsunshade() + ", rearwing=" + this.getRearwing() + ", rearwiper=" + this.getRearwiper() + ", roofrack=" + this.getRoofrack() + ", sensingwiper=" + this.getSensingwiper() + ", skylightopeningmode=" + this.getSkylightopeningmode() + ", skylightstype=" + this.getSkylightstype() + ", sunvisormirror=" + this.getSunvisormirror() + ", uvinterceptingglass=" + this.getUvinterceptingglass() + ")";
        }

        /**
         * 防夹手（脚）功能车窗
         */
        private String antipinchwindow;
        /**
         * 自动大灯
         */
        private String autoheadlight;
        /**
         * Like every field in this bean, it is compared, hashed and printed by the methods above
         * and set through its own setter.
         */
        private String electricpulldoor;
        /**
         * 电动滑移门
         */
        private String electricslidingdoor;
        /**
         * 电动吸合门
         */
        private String electricsuctiondoor;
        /**
         * 电动车窗
         */
        private String electricwindow;
        /**
         * 外后视镜调节
         */
        private String externalmirroradjustment;
        /**
         * 外后视镜防眩目
         */
        private String externalmirrorantiglare;
        /**
         * 外后视镜折叠
         */
        private String externalmirrorfolding;
        /**
         * 后视镜加热
         */
        private String externalmirrorheating;
        private String externalmirrormedia;
        /**
         * 后视镜记忆
         */
        private String externalmirrormemory;
        /**
         * 前电动车窗功能
         */
        private String frontelectricwindow;
        /**
         * 前雨刷
         */
        private String frontwiper;
        /**
         * 车灯功能
         */
        private String headlightfeature;
        /**
         * 开合方式
         */
        private String openstyle;
        /**
         * 隐私玻璃
         */
        private String privacyglass;
        /**
         * 后电动车窗功能
         */
        private String rearelectricwindow;
        /**
         * 后视镜带转向灯
         */
        private String rearmirrorwithturnlamp;
        /**
         * 后侧遮阳帘
         */
        private String rearsidesunshade;
        /**
         * 后视镜防眩目
         */
        private String rearviewmirrorantiglare;
        /**
         * 后视镜多媒体屏
         */
        private String rearviewmirrormedia;
        /**
         * 后风窗遮阳帘
         */
        private String rearwindowsunshade;
        /**
         * 后尾翼
         */
        private String rearwing;
        /**
         * 后雨刷
         */
        private String rearwiper;
        /**
         * 车顶行李架
         */
        private String roofrack;
        /**
         * 感应雨刷
         */
        private String sensingwiper;
        /**
         * 天窗开启
         */
        private String skylightopeningmode;
        /**
         * 天窗形式
         */
        private String skylightstype;
        /**
         * 遮阳板镜灯
         */
        private String sunvisormirror;
        /**
         * UV隔绝/防紫外线玻璃
         */
        private String uvinterceptingglass;
    }

    @Data
    public static class ActualtestBean {
        /**
         * Timing and distance figures are text, so units and decimals come through exactly as
         * supplied. Any caller doing arithmetic must parse them first.
         */
        private String accelerationtime100;
        private String brakingdistance;
        private String testaccelerationtime100;
    }

    /**
     * Nine nullable text fields with generated accessors and value equality. Under the generated
     * equals, an empty string and null are different values.
     */
    @Data
    public static class AircondrefrigeratorBean {
        private String airconditioning;
        private String airconditioningcontrolmode;
        private String airpurifyingdevice;
        private String carrefrigerator;
        private String fragrance;
        private String frontairconditioning;
        private String rearairconditioning;
        private String reardischargeoutlet;
        private String tempzonecontrol;
    }

    /**
     * Ten generated String properties. Two BasicBeans are equal only when all ten match, with null
     * matching only null.
     */
    @Data
    public static class BasicBean {
        /**
         * price and saleprice are text, so comparing them is a string comparison unless a caller
         * converts them; "100" and "100.0" compare unequal.
         */
        private String price;
        private String saleprice;
        private String warrantypolicy;
        private String vechiletax;
        private String seatnum;
        private String maxspeed;
        /**
         * officialaccelerationtime100 sits beside the two acceleration figures in ActualtestBean,
         * but no code here links or cross-checks them.
         */
        private String officialaccelerationtime100;
        private String comfuelconsumption;
        private String mixfuelconsumption;
        private String userfuelconsumption;
    }

    /**
     * BodyVOBean is the largest generated bean, with 31 text fields. Its setters and getters
     * follow the field names, for example setLen and getLen.
     */
    @Data
    public static class BodyVOBean {
        private String color;
        private String len;
        private String width;
        private String height;
        private String wheelbase;
        private String weight;
        private String fullweight;
        private String totalweight;
        private String ratedloadweight;
        private String loadweightfactor;
        private String trailerweight;
        private String trailermaxbearweight;
        private String frontsuspension;
        private String rearsuspension;
        private String mingroundclearance;
        private String approachangle;
        private String departureangle;
        private String rampangle;
        private String maxwadingdepth;
        private String minturndiameter;
        private String bodytype;
        /**
         * doornum is a count held as text, so a caller that wants a number must parse it and
         * handle null.
         */
        private String doornum;
        private String tooftype;
        private String hoodtype;
        private String roofluggagerack;
        private String sportpackage;
        private String luggagevolume;
        private String luggagemode;
        private String luggageopenmode;
        private String inductionluggage;
        private String electricluggage;
    }

    /**
     * Seven generated text properties. The box dimensions are stored independently, so no method
     * computes a volume or checks units.
     */
    @Data
    public static class BoxcabBean {
        private String boxlen;
        private String boxwidth;
        private String boxheight;
        private String cabseatnum;
        private String reflector;
        private String reflectorcompany;
        private String reflectortm;
    }

    /**
     * Nineteen generated text properties for chassis and brake values. Equality requires all
     * nineteen to match.
     */
    @Data
    public static class ChassisbrakeBean {
        private String bodystructure;
        private String chassis;
        private String chassiscompany;
        private String chassisid;
        private String chassistype;
        private String drivemode;
        private String powersteering;
        private String steeringtype;
        private String frontsuspensiontype;
        private String rearsuspensiontype;
        private String adjustablesuspension;
        private String airsuspension;
        private String leafspringnum;
        private String axlenum;
        private String axleload;
        private String centerdifferentiallock;
        private String frontbraketype;
        private String rearbraketype;
        private String parkingbraketype;
    }

    @Data
    public static class EntcomBean {
        private String consolelcdscreen;
        private String lcdscreensize;
        private String rearlcdscreen;
        private String fulllcddashboard;
        private String huddisplay;
        private String locationservice;
        private String bluetooth;
        private String phoneconnect;
        private String carapp;
        private String cartv;
        /**
         * The generated accessors for this field are getNet4g and setNet4g, since Lombok
         * capitalises only the first letter.
         */
        private String net4g;
        private String voicecontrol;
        private String gesturecontrol;
        private String remotecontrol;
        private String roadrescue;
        private String drivingrecorder;
        private String wirelesscharge;
        private String externalaudiointerface;
        private String cd;
        private String dvd;
        private String builtinharddisk;
        private String audiobrand;
        private String speakernum;
    }

    /**
     * Three generated properties. gearnum is a count kept as text and must be parsed by any caller
     * that needs a number.
     */
    @Data
    public static class GearboxBean {
        private String geartype;
        private String gearnum;
        private String shiftpaddles;
    }

    /**
     * Twenty-five generated properties. A feature that was never set reads as null, which stays
     * distinct from an empty string under the generated equals.
     */
    @Data
    public static class SafeBean {
        private String airbagdrivingposition;
        private String airbagfrontpassenger;
        private String airbagfrontside;
        private String airbagrearside;
        private String airbagfronthead;
        private String airbagrearhead;
        private String airbagknee;
        private String rearcentralairbag;
        private String sideaircurtain;
        private String seatbeltairbag;
        private String safetybeltprompt;
        private String safetybeltpretightening;
        private String safetybeltlimiting;
        private String frontsafetybeltadjustment;
        private String rearsafetybelt;
        private String tirepressuremonitoring;
        private String zeropressurecontinued;
        private String childseatfixdevice;
        private String childlock;
        private String centrallocking;
        private String remotekey;
        private String smartkey;
        private String keylessentry;
        private String keylessstart;
        private String engineantitheft;
    }

    /**
     * Twenty-four generated properties. Like the other section beans it starts with every field
     * null and is filled through its setters.
     */
    @Data
    public static class SeatBean {
        private String seatmaterial;
        private String sportseat;
        private String thirdrowseat;
        private String seatheightadjustment;
        private String driverseatadjustmentmode;
        private String auxiliaryseatadjustmentmode;
        private String driverseatelectricadjustment;
        private String auxiliaryseatelectricadjustment;
        private String driverseatlumbarsupportadjustment;
        private String driverseatshouldersupportadjustment;
        private String frontseatheadrestadjustment;
        private String secondrowseatadjustment;
        private String secondrowseatelectricadjustment;
        private String rearseatadjustmentmode;
        private String rearseatangleadjustment;
        private String rearseatreclineproportion;
        private String frontseatfunction;
        private String rearseatfunction;
        private String frontseatcenterarmrest;
        private String rearseatcenterarmrest;
        private String seatheating;
        private String seatventilation;
        private String seatmassage;
        private String electricseatmemory;
    }
}
