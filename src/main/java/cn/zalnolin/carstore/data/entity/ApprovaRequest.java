/*
 * Lombok data holder pairing an approvaId number with a ledgerId string.
 */
package cn.zalnolin.carstore.data.entity;

import lombok.Data;

@Data
public class ApprovaRequest {

    private Integer approvaId;
    private String ledgerId;
}
