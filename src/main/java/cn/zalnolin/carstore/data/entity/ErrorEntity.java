/*
 * Lombok @Data holder of error details; cause and error are typed Object, so any value fits.
 */
package cn.zalnolin.carstore.data.entity;

import lombok.Data;

@Data
public class ErrorEntity {
    
    private Integer httpStatus;
    private String serviceIp;
    private String serviceName;
    private Object cause;
    private Boolean restful;
    private Object error;
}
