/*
 * Serializable holder of pkId, pkName, payDate and validityDate strings; the dates are stored as
 * text and not parsed.
 */
package cn.zalnolin.carstore.data.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * description: 用户套餐
 */
@Data
public class UserPackageEntity implements Serializable {
    private String payDate;
    private String pkId;
    private String pkName;
    private String validityDate;
}
