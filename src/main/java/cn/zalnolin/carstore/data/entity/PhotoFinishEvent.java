package cn.zalnolin.carstore.data.entity;

import java.util.List;

/**
 * EventBus event posted by a photo page once its media are uploaded: type is the page
 * (1 车辆，2 证件，3 其他), imgLength its image count, imageList the uploaded resources.
 */
public class PhotoFinishEvent {
    private int type;
    private int imgLength;
    private List<AddCarInfoEntity.ImagesBean> imageList;

    public PhotoFinishEvent(int type, int imgLength, List<AddCarInfoEntity.ImagesBean> imageList) {
        this.type = type;
        this.imgLength = imgLength;
        this.imageList = imageList;
    }

    public int getType() {
        return type;
    }

    public int getImgLength() {
        return imgLength;
    }

    public List<AddCarInfoEntity.ImagesBean> getImageList() {
        return imageList;
    }
}
