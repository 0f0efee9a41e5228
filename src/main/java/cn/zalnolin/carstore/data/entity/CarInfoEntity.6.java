package cn.zalnolin.carstore.data.entity;

import lombok.Data;

/**
 * Outer holder for the nested bean; it has no state of its own, and DoormirrorBean is static, so
 * the bean can be created without a CarInfoEntity instance.
 */
public class CarInfoEntity {

    @Data
    public static class DoormirrorBean {

        /**
         * Part of the equality contract: a subclass that adds its own state can override this to
         * return false, so a base instance and a subclass instance never compare equal in one
         * direction only.
         */
        protected boolean canEqual(Object other) {
            return other instanceof DoormirrorBean;
        }

        /**
         * Two beans are equal only when all 31 string fields match, with null equal only to null.
         * Keep the field list identical to the one in hashCode, or equal beans could hash
         * differently and break HashMap and HashSet lookups.
         */
        @Override
        public boolean equals(Object o) {
            // Identity shortcut; it also keeps comparing a bean to itself cheap.
            if (o == this) return true;
            // instanceof is false for null, so equals(null) returns false here without further
            // checks.
            if (!(o instanceof DoormirrorBean)) return false;
            final DoormirrorBean other = (DoormirrorBean) o;
            // Asks the other side as well, so equality stays symmetric when either object is a
            // subclass that narrows canEqual.
            if (!other.canEqual((Object) this)) return false;
            // Values are read through the getters, not the fields, so a subclass that overrides a
            // getter changes what is compared.
            final Object this$antipinchwindow = this.getAntipinchwindow();
            final Object other$antipinchwindow = other.getAntipinchwindow();
            // Null-safe comparison used for every field: null on both sides counts as a match,
            // null on one side is a mismatch, otherwise String.equals decides, which is
            // case-sensitive and treats "" as different from null.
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
            // Reached only when every field has matched.
            return true;
        }

        /**
         * Folds each field into the result in the same order as equals. Arithmetic wraps silently
         * on int overflow, which is harmless for a hash. Reordering or dropping a field changes
         * the hash values, which matters only if hashes were stored somewhere.
         */
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            // A null field contributes the constant 43 rather than 0, so it still moves the
            // result. With the first two fields null the running value is 1 * 59 + 43 = 102, then
            // 102 * 59 + 43 = 6061.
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
         * Setters store the value as given, with no trimming or null check; null is allowed and is
         * handled by equals, hashCode and toString.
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

        /**
         * Lists every field in declaration order. String concatenation prints a null field as the
         * text "null", so the output cannot tell a null field from one holding the string "null".
         */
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
}
