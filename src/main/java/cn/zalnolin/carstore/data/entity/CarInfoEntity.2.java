package cn.zalnolin.carstore.data.entity;

import lombok.Data;

/**
 * Only a container for the nested bean types. They are static, so each can be built without a
 * CarInfoEntity instance, which a no-argument constructor call such as reflection needs.
 */
public class CarInfoEntity {

    @Data
    public static class LightBean {
        /**
         * Every field is a String and starts as null until its setter runs. Values are kept as
         * given, with no parsing or checking, so an empty string and null stay distinct.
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
         * Each accessor name is the field name with its first letter capitalized, so the bean
         * property name matches the field exactly. Renaming a field without its accessors, or the
         * reverse, splits one property into two for anything that matches properties by name.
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
         * The getters return the stored reference unchanged, so a field never set reads back as
         * null.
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

    /**
     * Same pattern as LightBean: static, all String fields, hand-written accessors that Lombok
     * leaves alone. The generated equals and hashCode cover every field. Changing a field after
     * the object is used as a hash key changes its hash, and the object can no longer be found.
     */
    @Data
    public static class InternalconfigBean {
        /**
         * Fields are independent, so no field depends on another and the setters can run in any
         * order.
         */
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
         * Kept as text like the others, so any unit or number inside is not interpreted here.
         */
        private String supplyvoltage;

        /**
         * Setters just assign, with no null or format check, so whatever the caller passes,
         * including null, is what the getter returns.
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

}
