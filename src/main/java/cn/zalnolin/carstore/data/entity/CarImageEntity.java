/*
 * Serializable holder of three image lists, each paired with a count, with Lombok writing the
 * accessors.
 */
package cn.zalnolin.carstore.data.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class CarImageEntity implements Serializable{
    /**
     * The counts are stored apart from the lists and are never derived from their sizes.
     */
    private int conditionCount;    //车况图片数
    private int pagerCount;    //行驶证图片数
    private int selfCount;    //自拍照片数
    private List<AddCarInfoEntity.ImagesBean> carConditionImages;
    private List<AddCarInfoEntity.ImagesBean> carPagersImages;
    private List<AddCarInfoEntity.ImagesBean> carSelfImages;
}
