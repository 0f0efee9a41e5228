/*
 * Lombok data holder with a no-arg constructor; all seven fields are nullable wrappers, and the
 * class is Serializable.
 */
package cn.zalnolin.carstore.data.entity;

import java.io.Serializable;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class CarStmentEntity implements Serializable {

    private Boolean bolFirst;
    private Boolean bolMonth;
    private Double firstPay;
    private String lcarId;
    private Double monthPay;
    private Integer stmentType;
    /**
     * Typed as Number, so any numeric wrapper fits.
     */
    private Number yearRate;

}
