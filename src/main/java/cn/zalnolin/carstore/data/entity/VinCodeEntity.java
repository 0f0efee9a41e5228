/*
 * Holds Status, VIN and ErrorCode strings with Lombok accessors, plus a nested RecogInfoBean with
 * begin and end times.
 */
package cn.zalnolin.carstore.data.entity;

import lombok.Data;
import lombok.ToString;

/**
 * description: 车架号
 */
@Data
@ToString
public class VinCodeEntity {
    private String Status;
    private String VIN;
    private String ErrorCode;
    private RecogInfoBean recogInfo;

    /**
     * Static, so it can be created without an enclosing VinCodeEntity.
     */
    @Data
    public static class RecogInfoBean {

        private Object requestId;
        private String beginTime;
        private String endTime;
        private Integer time;
        private String responseId;
    }

}
