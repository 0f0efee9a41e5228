package cn.zalnolin.carstore.data.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * description: 证件识别结果（营运证/行驶证）。VinCarInfoEntity holds it and travels as a
 * Serializable extra, so the beans are Serializable too. Capitalised names as in VinCodeEntity.
 */
@Data
public class OrcCodeEntity implements Serializable {
    /**
     * 0 is success.
     */
    private Integer ErrorCode;
    private List<ResultListBean> ResultList;

    @Data
    public static class ResultListBean implements Serializable {
        private List<FieldListBean> FieldList;

        /**
         * One recognised field, e.g. Key "VIN", "PlateNo", "EngineNo", "UseCharacter", "RegisterDate".
         */
        @Data
        public static class FieldListBean implements Serializable {
            private String Key;
            private String Value;
        }
    }
}
