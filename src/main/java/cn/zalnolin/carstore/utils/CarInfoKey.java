/*
 * Turns stored car-listing values into display text: two small integer codes (vehicle age band and
 * purchase method) and a large set of lowercase attribute keys, each mapped to a fixed Chinese
 * label. All three methods are static, share no state and can be called in any order. Each one
 * builds its answer in a local string that a switch overwrites, and each returns the empty string
 * when the input matches no case.
 */
package cn.zalnolin.carstore.utils;

/**
 * Holds only static lookup methods and no fields, so callers use it without creating an instance.
 */
public class CarInfoKey {

    /**
     * Maps an age-band code from 1 to 7 to its label; for example carAge(4) falls to case 4 and
     * returns "3-5 年", while carAge(0) or carAge(8) matches nothing and returns "".
     */
    public static  String  carAge(Integer i){
        // The empty string is the result for any code the switch does not list, because this
        // switch has no default branch to overwrite it.
        String str="";
        // This check must come before the switch: switching on an Integer unboxes it, and a null
        // would throw NullPointerException instead of giving "".
        if(i==null) return "";
        switch (i){
            // Code 1 is the "no limit" choice rather than a range, so only codes 2 to 7 name an
            // actual age interval.
            case 1:str="不限";break;
            case 2: str="1年以内";break;
            case 3: str="1-3 年";break;
            case 4: str="3-5 年";break;
            case 5: str="5-8 年";break;
            case 6: str="8-10年";break;
            // Code 7 is the open-ended top band; any larger number still falls through to the
            // empty result.
            case 7: str="10年以上";break;
        }
        return str;
    }

    /**
     * Maps a purchase-method code from 1 to 3 to its label; for example buyType(2) returns "全款",
     * and buyType(5) returns "" because no case sets str.
     */
    public static String  buyType(Integer i){
        String str="";
        // As in carAge, the null check avoids the unboxing NullPointerException and makes a
        // missing code show as blank text.
        if(i==null) return "";
        switch (i){
            case 1:str="贷款";break;
            case 2: str="全款";break;
            // Code 3 is the "either is fine" option, so a caller storing both choices at once
            // should use 3 rather than combining 1 and 2.
            case 3: str="都可以";break;
        }
        return str;
    }

    /**
     * Maps an attribute key to its display label by exact, case-sensitive match;
     * getKey("wheelbase") returns "轴距(mm)", while "WheelBase" or an unknown key returns "". The
     * key must not be null, because a switch on a String calls hashCode on it and throws
     * NullPointerException.
     */
    public static  String  getKey(String key){
        // Every path, including default, assigns str before the return, so this starting value
        // never reaches the caller.
        String str="";
        // Java compiles a String switch to a hash lookup followed by equals, and rejects duplicate
        // case labels, so each key appears once and the order of cases has no effect on the
        // result.
        switch (key){
            // The three cargo-box keys are spread through the switch: boxwidth here, boxheight
            // further down and boxlen much later; only the boxlen label names a unit.
            case "boxwidth":
                str="货箱栏板内尺寸宽";
                break;
            case "wheelbase":
                str="轴距(mm)";
                break;
            case "reartrack":
                str="后轮距(mm)";
                break;
            case "fronttrack":
                str="前轮距(mm)";
                break;
            case "headlighttype":
                str="前大灯类型";
                 break;
            // fullweight, totalweight and ratedloadweight are separate keys with separate labels,
            // all in kilograms; a caller must pick the one matching the stored field.
            case "fullweight":
                str="满载质量(kg)";
                break;
            case "totalweight":
                str="总质量(kg)";
                break;
            case "ratedloadweight":
                str="额定载质量(kg)";
                break;
            // stroke and bore both give labels in millimetres; they sit beside displacementml,
            // whose label is in millilitres.
            case "stroke":
                str="行程(mm)";
                 break;
            // displacementml and displacement (further down) are two different keys: this one
            // labels the value in mL, the other in L, so 1998 under displacementml and 2.0 under
            // displacement each show a matching unit.
            case "displacementml":
                str="排量(mL)";
                break;
            case "bore":
                str="缸径(mm)";
                 break;
            // These two labels put units in square brackets, while most others use round brackets,
            // so code that pulls units out of labels cannot rely on one bracket style.
            case "integratedpower":
                str="系统综合功率[kW]";
                 break;
            case "integratedtorque":
                str="系统综合扭矩[N.m]";
                 break;
            case "chassis":
                str="底盘型号";
                break;
            // chassis, chassiscompany, chassisid, chassistype and chassisbrake are five separate
            // keys; only an exact key string selects one.
            case "chassiscompany":
                str="底盘生产企业";
                break;
            case "boxheight":
                str="货箱栏板内尺寸高";
                 break;
            case "gesturecontrol":
                str="手势控制系统";
                break;
            case "rearbraketype":
                str="后制动类型";
                 break;
            case "fronttiresize":
                str="前轮胎规格";
                 break;
            case "steeringtype":
                str="转向型式";
                 break;
            // airsuspension and adjustablesuspension are distinct keys with distinct labels, even
            // though both concern the suspension.
            case "airsuspension":
                str="空气悬挂";
                 break;
            case "height":
                str="车高(mm)";
                 break;
            // The deeper indentation of the assignments from here on does not change behaviour;
            // each case still sets str and breaks.
            case "autoheadlight":
                    str="自动大灯";
                break;
            case "daytimerunninglight":
                    str="日间行车灯";
                break;
            case "phoneconnect":
                    str="手机互联(Carplay&Android)";
                break;
            case "luggagemode":
                    str="行李厢盖开合方式";
                break;
            // The battery keys, with capacity in kWh, slow and fast charge times and warranty,
            // each return a label only; charge times carry no unit in the label.
            case "batterycapacity":
                    str="电池容量[kwh]";
                break;
            // maxmileage and nedcmaxmileage (a few cases below) are two separate keys, so one
            // shown value must use the key that matches how it was measured.
            case "maxmileage":
                    str="最大续航里程[km]";
                break;
            case "batteryslowchargetime":
                    str="电池慢充充电时间";
                break;
            case "batteryfastchargetime":
                    str="电池快充充电时间";
                break;
            case "batterywarranty":
                    str="电池组质保";
                break;
            // accelerationtime100, testaccelerationtime100 and officialaccelerationtime100 are
            // three distinct keys, all in seconds, and each returns its own label text.
            case "accelerationtime100":
                    str="加速时间（0—100km/h）(s)";
                break;
            case "testaccelerationtime100":
                    str="实测0-100公里加速时间(s)";
                break;
            case "brakingdistance":
                    str="制动距离（100—0km/h）(m)";
                break;
            case "maxspeed":
                    str="最高车速(km/h)";
                break;
            case "nedcmaxmileage":
                    str="NEDC最大续航里程[km]";
                break;
            case "powerconsumption":
                    str="耗电量[kwh/100km]";
                break;
            case "ledtaillight":
                    str="LED尾灯";
                break;
            // seatnum and cabseatnum differ: the first labels a passenger range and the second the
            // cab seating, so swapping them shows the wrong heading.
            case "seatnum":
                    str="乘员人数（区间）(个)";
                break;
            case "cabseatnum":
                    str="驾驶室准乘人数（人）";
                break;
            // axlenum and axleload give labels with no unit, so any unit has to come from the
            // value itself.
            case "axlenum":
                    str="轴数";
                break;
            case "axleload":
                    str="轴荷";
                break;
            case "boxcab":
                    str="车厢";
                break;
            case "blindspotdetection":
                    str="盲点检测";
                break;
            // The seat-adjustment keys, for driver, front passenger, second row and rear, come in
            // several near-identical spellings; only the exact string listed here gives a label.
            case "driverseatadjustmentmode":
                    str="驾驶座座椅调节方式";
                break;
            case "auxiliaryseatadjustmentmode":
                    str="副驾驶座椅调节方式";
                break;
            case "rearseatreclineproportion":
                    str="后排座位放倒比例";
                break;
            case "secondrowseatadjustment":
                    str="第二排座椅调节方式";
                break;
            case "rearseatangleadjustment":
                    str="后排座椅角度调节";
                break;
            case "steeringwheelmemory":
                    str="方向盘记忆设置";
                break;
            case "seatventilation":
                    str="座椅通风";
                break;
            case "seatmassage":
                    str="座椅按摩功能";
                break;
            case "rearsidesunshade":
                    str="后排侧遮阳帘";
                break;
            case "rearwindowsunshade":
                    str="后窗遮阳帘";
                break;
            case "sunvisormirror":
                    str="遮阳板化妆镜";
                break;
            case "wirelesscharge":
                    str="手机无线充电";
                break;
            case "externalmirrorheating":
                    str="外后视镜加热功能";
                break;
            case "frontseatfunction":
                    str="前排座椅功能";
                break;
            case "rearseatfunction":
                    str="后排座椅功能";
                break;
            case "carrefrigerator":
                    str="车载冰箱";
                break;
            case "aircondrefrigerator":
                    str="空调冰箱";
                break;
            case "lanekeep":
                    str="车道保持";
                break;
            // Each of these labels is one literal string that includes the listed abbreviations in
            // brackets; nothing is built from parts.
            case "brakeassist":
                    str="刹车辅助(EBA/BAS/BA/EVA等)";
                break;
            case "tractioncontrol":
                    str="牵引力控制(ASR/TCS/TRC/ATC等)";
                break;
            case "automaticparking":
                    str="自动驻车";
                break;
            case "hilldescent":
                    str="陡坡缓降";
                break;
            case "reverseimage":
                    str="倒车影像";
                break;
            // roofluggagerack here and roofrack further down are different keys with different
            // label text.
            case "roofluggagerack":
                    str="车顶行李箱架";
                break;
            case "fulllcddashboard":
                    str="全液晶仪表盘";
                break;
            case "huddisplay":
                    str="HUD抬头数字显示";
                break;
            case "headlightfeature":
                    str="大灯功能";
                break;
            case "activebraking":
                    str="主动刹车/主动安全系统";
                break;
            // Acronym keys such as ldws, abs, ebd, eps, esp, gps, cd and dvd are lowercase, so the
            // uppercase form of any of them falls to default and returns "".
            case "ldws":
                    str="车道偏离预警系统";
                break;
            case "frontparkingradar":
                    str="泊车雷达(车前)";
                break;
            case "reversingradar":
                    str="倒车雷达(车后)";
                break;
            case "lcdscreensize":
                    str="液晶屏尺寸";
                break;
            case "skylightstype":
                    str="天窗型式";
                break;
            case "inductionluggage":
                    str="感应行李厢";
                break;
            case "electricluggage":
                    str="电动行李厢";
                break;
            case "smartkey":
                    str="智能钥匙";
                break;
            case "voicecontrol":
                    str="语音控制";
                break;
            // The airbag keys (front side, rear side, front head, rear head, knee, driving
            // position, front passenger, rear central, seat belt) each map separately; no key
            // covers them as a group.
            case "airbagfrontside":
                    str="前排侧安全气囊";
                break;
            case "airbagrearside":
                    str="后排侧安全气囊";
                break;
            case "airbagfronthead":
                    str="前排头部气囊(气帘)";
                break;
            case "airbagrearhead":
                    str="后排头部气囊(气帘)";
                break;
            case "airbagknee":
                    str="膝部气囊";
                break;
            case "abs":
                    str="刹车防抱死(ABS)";
                break;
            case "ebd":
                    str="电子制动力分配系统(EBD)";
                break;
            // tirepressuremonitoring and zeropressurecontinued (further down) are separate keys,
            // each with its own label.
            case "tirepressuremonitoring":
                    str="胎压监测装置";
                break;
            case "airpurifyingdevice":
                    str="车内空气净化装置";
                    break;
            case "centerdifferentiallock":
                    str="中央差速器锁";
                    break;
            case "hillstartassist":
                    str="上坡辅助";
                    break;
            case "loadweightfactor":
                    str="载质量利用系数";
                    break;
            case "hoodtype":
                    str="车篷型式";
                    break;
            case "roofrack":
                    str="车顶行李架";
                    break;
            // The front and rear electric-motor keys come in pairs for power and torque, spread
            // across the switch: frontmaxpower, rearmaxpower, frontmaxtorque and rearmaxtorque.
            case "rearmaxtorque":
                    str="后电动机最大扭矩[N.m]";
                    break;
            case "modelbosch":
                str="bosch表发动机型号";
                break;
            case "modelacdelco":
                str="acdelco表发动机型号";
                break;
            // fueltype, fuelgrade, fuelmethod and fueltankcapacity are four keys; only the tank
            // capacity label gives a unit, in litres.
            case "fueltype":
                str="燃料类型";
                break;
            case "fuelgrade":
                str="燃油标号";
                break;
            case "supplyvoltage":
                str="车内电源电压";
                break;
            // maxpower labels kilowatts and maxhorsepower (further down) labels Ps, so the same
            // engine output needs the key that matches its stored unit.
            case "maxpower":
                str="最大功率(kW)";
                break;
            case "frontbraketype":
                str="前制动类型";
                break;
            case "parkingbraketype":
                str="驻车制动类型";
                break;
            case "thirdrowseat":
                str="第三排座椅";
                break;
            case "displacement":
                str="排量(L)";
                break;
            case "activenoisereduction":
                str="主动降噪";
                break;
            case "seatmaterial":
                str="座椅材料";
                break;
            case "speakernum":
                str="扬声器数量";
                break;
            case "cylindernum":
                str="气缸数(个)";
                break;
            case "cylinderarrangetype":
                str="气缸排列型式";
                break;
            case "compressionratio":
                str="压缩比";
                break;
            case "valvetrain":
                str="每缸气门数(个)";
                break;
            case "valvestructure":
                str="气门结构";
                break;
            case "cylinderheadmaterial":
                str="缸盖材料";
                break;
            case "cylinderbodymaterial":
                str="缸体材料";
                break;
            case "intakeform":
                str="进气形式";
                break;
            // maxpowerspeed and maxtorquespeed both give labels in rpm and are separate from
            // maxpower and maxtorque.
            case "maxpowerspeed":
                str="最大功率转速(rpm)";
                break;
            case "fueltankcapacity":
                str="燃油箱容积(L)";
                break;
            // rearsuspension and frontsuspension label single measurements, while
            // rearsuspensiontype and frontsuspensiontype label the type; only the frontsuspension
            // label shows "(mm)".
            case "rearsuspension":
                str="后悬";
                break;
            case "drivemode":
                str="驱动方式";
                break;
            case "frontsuspensiontype":
                str="前悬挂类型";
                break;
            case "rearsuspensiontype":
                str="后悬挂类型";
                break;
            case "frontmaxpower":
                str="前电动机最大功率[kW]";
                break;
            case "rearmaxpower":
                str="后电动机最大功率[kW]";
                break;
            case "maxtorquespeed":
                str="最大扭矩转速(rpm)";
                break;
            // The key "position" returns an engine-related label, so a caller must not reuse it
            // for any other kind of position.
            case "position":
                str="发动机位置";
                break;
            case "rampangle":
                str="通过角[°]";
                break;
            case "doornum":
                str="车门数(个)";
                break;
            case "consolelcdscreen":
                str="中控台液晶屏";
                break;
            case "motortorque":
                str="电动机总扭矩[N.m]";
                break;
            case "motorpower":
                str="电动机总功率[kW]";
                break;
            case "maxtorque":
                str="最大扭矩(Nm)";
                break;
            // headlightdimming, headlightautomaticclean, headlightautomaticopen,
            // headlightdynamicsteering, headlightilluminationadjustment and headlightdelayoff are
            // six separate headlight keys, each with its own label.
            case "headlightdimming":
                str="会车前灯防眩目功能";
                break;
            case "autodriveassist":
                str="自动驾驶辅助";
                break;
            case "externalmirrorfolding":
                str="外后视镜电动折叠功能";
                break;
            case "drivemodechoose":
                str="驾驶模式选择";
                break;
            case "sportpackage":
                str="运动外观套件";
                break;
            case "remotecontrol":
                str="远程遥控功能";
                break;
            case "rearwing":
                str="尾翼/扰流板";
                break;
            // geartype, gearnum, gearbox, shiftpaddles and steeringwheelshift are five separate
            // keys, and each returns a different label.
            case "geartype":
                str="变速箱类型";
                break;
            case "gearnum":
                str="挡位个数";
                break;
            case "shiftpaddles":
                str="换挡拨片";
                break;
            case "dvd":
                str="DVD";
                break;
            case "builtinharddisk":
                str="内置硬盘";
                break;
            case "gps":
                str="GPS导航系统";
                break;
            case "bluetooth":
                str="蓝牙系统";
                break;
            case "audiobrand":
                str="音响品牌";
                break;
            case "externalaudiointerface":
                str="外接音源接口";
                break;
            case "hubmaterial":
                str="轮毂材料";
                break;
            // saleprice and price (further down) are separate keys with separate label text, so
            // both can be shown side by side.
            case "saleprice":
                str="商家报价";
                break;
            case "warrantypolicy":
                str="保修政策";
                break;
            case "gearbox":
                str="变速箱";
                break;
            case "headlightautomaticclean":
                str="前大灯自动清洗功能";
                break;
            case "headlightautomaticopen":
                str="前大灯自动开闭";
                break;
            case "headlightdynamicsteering":
                str="前大灯随动转向";
                break;
            case "lightsteeringassist":
                str="转向辅助灯";
                break;
            case "automaticparkingintoplace":
                str="自动泊车入位";
                break;
            case "keylessentry":
                str="无钥匙进入系统";
                break;
            case "keylessstart":
                str="无钥匙启动系统";
                break;
            // The three reflector keys label the maker, the brand and the model number as three
            // separate fields.
            case "reflectorcompany":
                str="反光标识生产企业";
                break;
            case "reflectortm":
                str="反光标识商标";
                break;
            case "reflector":
                str="反光标识型号";
                break;
            case "integralactivesteering":
                str="整体主动转向系统";
                break;
            // This label ends with a space, and getKey returns it unchanged, so a caller that
            // compares or joins labels gets that space too.
            case "readinglight":
                str="阅读灯 ";
                break;
            // The body dimension keys are len, width and height; a caller must pass "len" as
            // written to get the length label.
            case "len":
                str="车长(mm)";
                break;
            case "width":
                str="车宽(mm)";
                break;
            case "weight":
                str="整备质量(kg)";
                break;
            case "environmentalstandards":
                str="环保标准";
                break;
            case "steeringwheelupadjustment":
                str="方向盘上下调节";
                break;
            case "color":
                str="外观颜色";
                break;
            // The keys from here to bodyvo return wider headings than the single-attribute keys
            // above, but the switch treats them exactly like every other case.
            case "actualtest":
                str="基本参数";
                break;
            case "internalconfig":
                str="内部配置";
                break;
            case "basic":
                str="基本信息";
                break;
            case "price":
                str="厂商指导价";
                break;
            case "engine":
                str="动力系统";
                break;
            case "seat":
                str="座椅配置";
                break;
            case "light":
                str="灯光配置";
                break;
            case "cartv":
                str="车载电视";
                break;
            case "wheel":
                str="车轮";
                break;
            case "safe":
                str="安全配置";
                break;
            // This is the only key pair that falls through: "bodyVO" and "bodyvo" share one label,
            // so both spellings return the same text while other keys accept only lowercase.
            case "bodyVO":
            case "bodyvo":
                str="车身尺寸";
                break;
            case "carapp":
                str="车载APP应用";
                break;
            case "entcom":
                str="信息娱乐";
                break;
            case "net4g":
                str="4G网络";
                break;
            case "powersteering":
                str="转向助力";
                break;
            case "steeringwheelbeforeadjustment":
                str="方向盘前后调节";
                break;
            case "leafspringnum":
                str="钢板弹簧片数（前/后）";
                break;
            // comfuelconsumption, mixfuelconsumption and userfuelconsumption are three separate
            // keys, each labelled in L/100km.
            case "comfuelconsumption":
                str="综合工况油耗(L/100km)";
                break;
            case "electricslidingdoor":
                str="电动侧滑门";
                break;
            case "externalmirrormedia":
                str="流媒体外后视镜";
                break;
            case "rearviewmirrormedia":
                str="流媒体内后视镜";
                break;
            case "drivingrecorder":
                str="车载行车记录仪";
                break;
            case "remotekey":
                str="遥控钥匙";
                break;
            case "centrallocking":
                str="中控门锁";
                break;
            case "childlock":
                str="儿童锁";
                break;
            case "rearwiper":
                str="后雨刷器";
                break;
            case "electricwindow":
                str="电动车窗";
                break;
            case "childseatfixdevice":
                str="儿童安全座椅固定装置";
                break;
            case "headlightilluminationadjustment":
                str="前大灯照射范围调整";
                break;
            case "maxhorsepower":
                str="最大马力(Ps)";
                break;
            case "reardischargeoutlet":
                // The rear-cabin comfort keys (rear air outlet, rear air conditioning, rear
                // armrest, rear cup holder) each map separately.
                str="后排出风口";
                break;
            case "rearviewmirrorantiglare":
                str="内后视镜防眩目功能";
                break;
            case "tempzonecontrol":
                str="温度分区控制";
                break;
            case "officialaccelerationtime100":
                str="官方0-100公里加速时间(s)";
                break;
            case "fatiguereminder":
                str="疲劳提醒";
                break;
            case "remoteparking":
                str="遥控泊车";
                break;
            case "frontseatheadrestadjustment":
                str="前座椅头枕调节";
                break;
            case "driverseatshouldersupportadjustment":
                str="驾驶座肩部支撑调节";
                break;
            case "frontsuspension":
                str="前悬(mm)";
                break;
            case "externalmirrorantiglare":
                str="外后视镜自动防眩目";
                break;
            case "frontairconditioning":
                str="前排空调";
                break;
            case "rearseatcenterarmrest":
                str="后座中央扶手";
                break;
            case "airconditioning":
                str="空气调节/花粉过滤";
                break;
            case "rearlcdscreen":
                str="后排液晶屏";
                break;
            case "electricsuctiondoor":
                str="电吸门";
                break;
            case "boxlen":
                str="货箱栏板内尺寸(mm) 长";
                break;
            case "leddaytimerunninglight":
                str="LED日间行车灯";
                break;
            case "tirenum":
                str="轮胎个数";
                break;
            case "mixfuelconsumption":
                str="混合工况油耗[L/100km]";
                break;
            case "seatheating":
                str="座椅加热";
                break;
            // cruisecontrol and adaptivecruise are distinct keys with distinct labels.
            case "cruisecontrol":
                str="定速巡航";
                break;
            case "adaptivecruise":
                str="自适应巡航";
                break;
            case "userfuelconsumption":
                str="网友油耗(L/100km)";
                break;
            case "sparetiretype":
                str="备胎类型";
                break;
            // The key is matched exactly as spelled here; getKey applies no correction or fuzzy
            // match.
            case "tooftype":
                str="车顶型式";
                break;
            case "rearairconditioning":
                str="后排独立空调";
                break;
            case "sportseat":
                str="运动座椅";
                break;
            case "chassisbrake":
                str="底盘制动";
                break;
            case "optionalheadlighttype":
                str="选配前大灯类型";
                break;
            case "rearelectricwindow":
                str="后电动车窗";
                break;
            case "airconditioningcontrolmode":
                str="空调控制方式";
                break;
            // departureangle and approachangle (further down) both label degrees in round
            // brackets, while rampangle uses the ° sign in square brackets.
            case "departureangle":
                str="离去角(°)";
                break;
            case "sensingwiper":
                str="感应雨刷";
                break;
            case "airbagdrivingposition":
                str="驾驶位安全气囊";
                break;
            case "antipinchwindow":
                str="电动窗防夹功能";
                break;
            case "privacyglass":
                str="隐私玻璃";
                break;
            case "rearcentralairbag":
                str="后排中央气囊";
                break;
            case "interiorairlight":
                str="车内氛围灯";
                break;
            case "rearsafetybelt":
                str="后排安全带";
                break;
            case "startstopsystem":
                str="启停系统";
                break;
            case "roadrescue":
                str="紧急道路救援";
                break;
            case "maxwadingdepth":
                str="最大涉水深度[mm]";
                break;
            case "steeringwheelheating":
                str="方向盘加热";
                break;
            case "nightvisionsystem":
                str="夜视系统";
                break;
            case "safetybeltprompt":
                str="安全带未系提示";
                break;
            case "frontwiper":
                str="前雨刷器";
                break;
            case "electricseatmemory":
                str="电动座椅记忆";
                break;
            case "sideaircurtain":
                str="侧安全气帘";
                break;
            // steeringwheeladjustmentmode, steeringwheelupadjustment and
            // steeringwheelbeforeadjustment are separate keys, and each returns its own label.
            case "steeringwheeladjustmentmode":
                str="方向盘调节方式";
                break;
            case "electricpulldoor":
                str="电动吸合门";
                break;
            case "externalmirroradjustment":
                str="外后视镜电动调节";
                break;
            case "skylightopeningmode":
                str="天窗开合方式";
                break;
            case "seatheightadjustment":
                str="座椅高低调节";
                break;
            case "steeringwheelmaterial":
                str="方向盘表面材料";
                break;
            case "luggagevolume":
                str="行李厢容积(L)";
                break;
            case "cd":
                str="CD";
                break;
            case "eps":
                str="随速助力转向调节(EPS)";
                break;
            case "esp":
                str="动态稳定控制系统（ESP）";
                break;
            case "trailerweight":
                str="准拖挂车总质量(kg)";
                break;
            case "safetybeltpretightening":
                str="安全带预收紧功能";
                break;
            case "frontelectricwindow":
                str="前电动车窗";
                break;
            case "locationservice":
                str="定位互动服务";
                break;
            // The key doormirror returns a label about doors and windows; the mirror features have
            // their own externalmirror and rearviewmirror keys.
            case "doormirror":
                str="车门车窗";
                break;
            case "interiormaterial":
                str="内饰材质";
                break;
            case "fragrance":
                str="香氛系统";
                break;
            case "zeropressurecontinued":
                str="零压续行(零胎压继续行驶)";
                break;
            case "frontsafetybeltadjustment":
                str="前安全带调节";
                break;
            case "auxiliaryseatelectricadjustment":
                str="副座椅电动调节";
                break;
            case "rearcupholder":
                str="后排杯架";
                break;
            case "fuelmethod":
                str="供油方式";
                break;
            case "parallelaid":
                str="并线辅助";
                break;
            case "airbagfrontpassenger":
                str="副驾驶位安全气囊";
                break;
            case "chassistype":
                str="底盘类别";
                break;
            case "driverseatelectricadjustment":
                str="主座椅电动调节";
                break;
            case "frontfoglight":
                str="前雾灯";
                break;
            case "rearmirrorwithturnlamp":
                str="后视镜带侧转向灯";
                break;
            case "variablesteering":
                str="可变齿比转向";
                break;
            case "frontseatcenterarmrest":
                str="前座中央扶手";
                break;
            case "luggageopenmode":
                str="行李厢打开方式";
                break;
            case "adjustablesuspension":
                str="可调悬挂";
                break;
            // This pairs with frontmaxpower above; both front-motor labels use square-bracket
            // units.
            case "frontmaxtorque":
                str="前电动机最大扭矩[N.m]";
                break;
            case "bodystructure":
                str="车体结构";
                break;
            case "drivingauxiliary":
                str="驾驶辅助";
                break;
            case "reartiresize":
                str="后轮胎规格";
                break;
            case "rearseatadjustmentmode":
                str="后排座椅调节方式";
                break;
            case "steeringwheelshift":
                str="方向盘换挡";
                break;
            case "trailermaxbearweight":
                str="半挂车鞍座最大允许承载质量";
                break;
            case "interiorcolor":
                str="内饰颜色";
                break;
            case "headlightdelayoff":
                str="前大灯延时关闭";
                break;
            case "computerscreen":
                str="行车电脑显示屏";
                break;
            // Only this label measures turning in metres; it stands apart from the millimetre body
            // and clearance labels.
            case "minturndiameter":
                str="最小转弯直径[m]";
                break;
            case "steeringwheelmultifunction":
                str="多功能方向盘";
                break;
            case "openstyle":
                str="开门方式";
                break;
            case "chassisid":
                str="底盘ID";
                break;
            case "bodytype":
                str="车身型式";
                break;
            case "seatbeltairbag":
                str="安全带气囊";
                break;
            case "externalmirrormemory":
                str="外后视镜记忆功能";
                break;
            case "panoramiccamera":
                str="全景摄像头";
                break;
            case "secondrowseatelectricadjustment":
                str="第二排座椅电动调节";
                break;
            case "safetybeltlimiting":
                str="安全带限力功能";
                break;
            case "uvinterceptingglass":
                str="防紫外线/隔热玻璃";
                break;
            case "mingroundclearance":
                str="最小离地间隙(mm)";
                break;
            // As with every key, only this exact spelling returns the label, and any other
            // spelling returns "".
            case "vechiletax":
                str="车船税减免";
                break;
            case "approachangle":
                str="接近角(°)";
                break;
            case "engineantitheft":
                str="发动机电子防盗";
                break;
            case "driverseatlumbarsupportadjustment":
                str="驾驶座腰部支撑调节";
                break;
            // Any key not listed, including the empty string, lands here and returns "", so
            // callers cannot tell an unknown key from a key whose label is blank.
            default:
                str="";
                break;

        }
        // This single return serves every branch; for any non-null key the result is a label or
        // "", and never null.
        return str;
    }
}
