package cn.zalnolin.carstore.data.entity;

import java.util.List;

import lombok.Data;

@Data
public class CarInfoEntity {

    private ActualtestBean actualtest;
    private AircondrefrigeratorBean aircondrefrigerator;
    private BasicBean basic;
    private BodyVOBean bodyVO;
    private BoxcabBean boxcab;
    private ChassisbrakeBean chassisbrake;
    private DoormirrorBean doormirror;
    private DrivingauxiliaryBean drivingauxiliary;
    private EngineBean engine;
    private EntcomBean entcom;
    private GearboxBean gearbox;
    private InternalconfigBean internalconfig;
    private LightBean light;
    private SafeBean safe;
    private SeatBean seat;
    private WheelBean wheel;
    private List<String> images;

    @Data
    public static class WheelBean {
        /**
         * All wheel values, counts and sizes included, are strings, so this class neither parses
         * nor checks them.
         */
        private String fronttiresize;
        private String fronttrack;
        private String hubmaterial;
        private String reartiresize;
        private String reartrack;
        private String sparetiretype;
        private String tirenum;
    }
}
