package cn.zalnolin.carstore.data.entity;

public class CarInfoEntity {

    /**
     * Holds the driving assistance feature values, with accessors, equality, hashing and string form.
     */
    public static class DrivingauxiliaryBean {
        /**
         * Fields start as null until a setter assigns them, and all three generated methods handle
         * null.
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
         * Returns true for this type and any subclass. A subclass that adds fields to equals
         * should override this method too, or it could compare equal to a plain instance from one
         * side only.
         */
        protected boolean canEqual(Object other) {
            return other instanceof DrivingauxiliaryBean;
        }

        /**
         * Two instances are equal only when all 29 values match pairwise. Two nulls count as a
         * match, while null against any string, including an empty one, does not. The String
         * comparison is case-sensitive and does not trim, so values differing only in case or
         * surrounding spaces are unequal.
         */
        @Override
        public boolean equals(Object o) {
            // Same reference is accepted at once, before any field is read.
            if (o == this) return true;
            // Null and foreign types fail here, so the cast on the next line cannot throw.
            if (!(o instanceof DrivingauxiliaryBean)) return false;
            final DrivingauxiliaryBean other = (DrivingauxiliaryBean) o;
            // The check is run on the other object, so a subclass that overrides canEqual to
            // accept only its own type makes equality fail in both directions. This keeps equals
            // symmetric when a subclass adds state of its own.
            if (!other.canEqual((Object) this)) return false;
            // Values are read through the getters rather than the fields, so a subclass that
            // overrides a getter changes what equality, hashing and the string form see.
            final Object this$abs = this.getAbs();
            final Object other$abs = other.getAbs();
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
            // Reached only when every field pair has matched. The first mismatch returns false
            // without reading the remaining fields.
            return true;
        }

        /**
         * The hash is built to stay consistent with equals: it reads the same 29 values through
         * the same getters, so any two instances that equals accepts produce the same number. A
         * field added to or removed from one of the two methods must be changed in the other as
         * well.
         */
        @Override
        public int hashCode() {
            // Each step multiplies the running result by 59 and then adds the next field's hash,
            // so the order of the steps decides the result. Swapping two fields that hold
            // different values usually changes the hash, while equals would still accept the same
            // pairs.
            final int PRIME = 59;
            int result = 1;
            final Object $abs = this.getAbs();
            // A null field adds 43 instead of a String hash, so null still moves the result. With
            // all fields null, the first step gives 1 * 59 + 43 = 102 and the second gives 102 *
            // 59 + 43 = 6061.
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
            // The int arithmetic wraps silently on overflow, so after a few fields the result may
            // be negative. Callers should treat it only as a hash and never as an ordering or an
            // identifier.
            return result;
        }

        /**
         * Stores the value as given, null included, with no trimming or checks. The same holds for
         * every setter below.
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
         * A null field prints as the text "null", so the output cannot tell a null from a field
         * that holds that same four-letter string. The field order matches equals and hashCode.
         */
        @Override
        public String toString() {
            return "CarInfoEntity.DrivingauxiliaryBean(abs=" + this.getAbs() + ", activebraking=" + this.getActivebraking() + ", adaptivecruise=" + this.getAdaptivecruise() + ", autodriveassist=" + this.getAutodriveassist() + ", automaticparking=" + this.getAutomaticparking() + ", automaticparkingintoplace=" + this.getAutomaticparkingintoplace() + ", blindspotdetection=" + this.getBlindspotdetection() + ", brakeassist=" + this.getBrakeassist() + ", cruisecontrol=" + this.getCruisecontrol() + ", drivemodechoose=" + this.getDrivemodechoose() + ", ebd=" + this.getEbd() + ", eps=" + this.getEps() + ", esp=" + this.getEsp() + ", fatiguereminder=" + this.getFatiguereminder() + ", frontparkingradar=" + this.getFrontparkingradar() + ", gps=" + this.getGps() + ", hilldescent=" + this.getHilldescent() + ", hillstartassist=" + this.getHillstartassist() + ", integralactivesteering=" + this.getIntegralactivesteering() + ", lanekeep=" + this.getLanekeep() + ", ldws=" + this.getLdws() + ", nightvisionsystem=" + this.getNightvisionsystem() + ", panoramiccamera=" + this.getPanoramiccamera() + ", parallelaid=" + this.getParallelaid() + ", remoteparking=" + this.getRemoteparking() + ", reverseimage=" + this.getReverseimage() + ", reversingradar=" + this.getReversingradar() + ", tractioncontrol=" + this.getTractioncontrol() + ", variablesteering=" + this.getVariablesteering() + ")";
        }

        /**
         * Returns the stored reference unchanged, null included. The same holds for every getter
         * below.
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

}
