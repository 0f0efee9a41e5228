/*
 * Shows one car's listing: labeled rows, price lines, a text summary, an image banner and a column
 * of images. initView asks the presenter for the car data and for the payment plan, and getCarSuc
 * and getStementSuc fill the views with the results. getCarSuc also keeps the entity, so a tap on
 * tvMore can open CarDetailActivity with its brand and int id. A tap on tvCall opens the dialer.
 */
package cn.zalnolin.carstore.ui.page.store;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.AddCarInfoEntity;
import cn.zalnolin.carstore.data.entity.CarStmentEntity;
import cn.zalnolin.carstore.ui.contract.store.CarInfoContract;
import cn.zalnolin.carstore.ui.presenter.store.CarInfoPresenter;
import cn.zalnolin.carstore.ui.widget.CarInfoItemView;
import cn.zalnolin.carstore.ui.widget.ItemImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.caldetec.iot.common.base.MvpFragment;
import com.caldetec.iot.common.data.entity.TokenEntity;
import com.caldetec.iot.common.utils.LogUtils;
import com.caldetec.iot.common.utils.StringUtils;
import com.caldetec.iot.common.utils.ToastHelper;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class CarInfoFragment extends MvpFragment<CarInfoContract.Presenter, CarInfoContract.MvpView>
        implements CarInfoContract.MvpView {

@BindView(R.id.llCar)
LinearLayout llCar;

@BindView(R.id.banner)
Banner banner;
/**
 * addContent builds this summary line by line. It is only appended to, so it grows with each
 * getCarSuc call.
 */
String contentDetail = "";

private AddCarInfoEntity carInfoEntity;
private String carId;
private String showImageUrl = "";
private boolean isSetCar = false;

/**
 * Used when the system recreates the fragment. carId then comes from the arguments in initView.
 */
public CarInfoFragment() {
}

/**
 * carId comes from this constructor and is null when the host activity got no String "id".
 * It is kept in the arguments too, for the fragment that the system recreates without it.
 */
public CarInfoFragment(String carId) {
this.carId = carId;
Bundle arguments = new Bundle();
arguments.putString("id", carId);
setArguments(arguments);
}

@Override
protected CarInfoContract.Presenter createPresenter() {
return new CarInfoPresenter();
}

@Override
protected int getLayoutResID() {
return R.layout.activity_store_car_info;
}

@Override
protected void initView(View view) {
// Falls back to the arguments saved by the other constructor, the only source of carId after
// recreation.
if (carId == null) carId = getArguments().getString("id");
mvpPresenter.getCarInfo(getToken(), carId);
mvpPresenter.getStment(getToken(), carId);
// getCarSuc hands this loader to the banner.
loader = new MyImageLoader();
}

@OnClick({R.id.tvCall, R.id.tvMore})
void onclick(View v){
switch (v.getId()) {
case R.id.tvCall:
// ACTION_DIAL only fills in the number in the dialer; the user still places the call.
Intent intent = new Intent(Intent.ACTION_DIAL);
intent.setData(Uri.parse("tel:0000-00000000"));
startActivity(intent);
break;
case R.id.tvMore:
// carInfoEntity is set only in getCarSuc, so before the car data has loaded the tap does nothing.
if (carInfoEntity == null) break;
LogUtils.e("car_info",carInfoEntity.getCarId() +"---");
// The id goes as an int because CarDetailActivity reads it with getIntExtra.
ARouter.getInstance().build("/app/store/CarDetailActivity")
        .withString("name", carInfoEntity.getBrandModel())
        .withInt("id", carInfoEntity.getCarId())
        .withString("url", showImageUrl).navigation();
break;
}
}



@Override
public void refreshTokenSuc(TokenEntity entity) {

}
@Override
public void getCarSuc(final AddCarInfoEntity carInfoEntity) {
LogUtils.e("car_info",carInfoEntity.toString());
this.carInfoEntity = carInfoEntity;
tvTitle.setText(carInfoEntity.getBrandModel());


// Each labeled row shows one field. Numbers such as mileage and key count become text by string
// concatenation, with their unit shown beside them.
cvFirstLicense.setContent(carInfoEntity.getFirstLicense());
cvLocation.setContent(carInfoEntity.getCarLocationZn());
cvMileage.setContentWithUnit(carInfoEntity.getMileage()+"", "万公里");
cvBelong.setContent(carInfoEntity.getCarBelongZn());
cvGearbox.setContent(carInfoEntity.getGearbox());
cvEpa.setContent(carInfoEntity.getEpa());
cvYearlyCheck.setContent(carInfoEntity.getYearlyCheck());
cvNature.setContent(carInfoEntity.getCarNature());
cvClivta.setContent(carInfoEntity.getClivta());
cvColor.setContent(StringUtils.getValue(carInfoEntity.getExteriorColor()) + "/" + StringUtils.getValue(carInfoEntity.getInnerColor()));
cvCi.setContent(carInfoEntity.getCi());
cvKeyNum.setContentWithUnit(carInfoEntity.getKeyNum()+"", "把");
// The current price is the floor price ("现在仅售" below), or the sale price when the car has none.
setContent(tvNow, (carInfoEntity.getFloorPrice() == null ? carInfoEntity.getSalePrice() : carInfoEntity.getFloorPrice())+"");
String beforePrice = carInfoEntity.getSalePrice() + "";
String before = StringUtils.emptyOrNull(beforePrice)?"": carInfoEntity.getSalePrice() + "";
// tvInfo shows the sale price as the original price, between "原价" and "万元".
tvInfo.setText("原价" + before + "万元");
String afterPrice = carInfoEntity.getSalePrice().floatValue()*0.3+"";
String after = StringUtils.double2Str(afterPrice);


// Each call adds one summary line unless its content is null or empty. For a mileage of 3.5, the
// line reads 【表显里程】3.5万公里 followed by a newline.
addContent("品牌车型", carInfoEntity.getBrandModel(), "");
addContent("新车含税", carInfoEntity.getSalePrice() + "", "万元");
addContent("现在仅售", carInfoEntity.getFloorPrice()+"", "万元");
addContent("上牌日期", carInfoEntity.getFirstLicense(), "");
addContent("表显里程", carInfoEntity.getMileage()+"", "万公里");
addContent("发变配置", carInfoEntity.getGearbox(), "");
addContent("外观内饰", StringUtils.getValue(carInfoEntity.getExteriorColor()) + "/" + StringUtils.getValue(carInfoEntity.getInnerColor()), "");
addContent("配置简介", carInfoEntity.getCarNotice()+"", "");
LogUtils.e("content_info", contentDetail + "--");
tvDetailMode.setText(contentDetail);
// Without images, the banner and the image column stay as the layout left them.
if (carInfoEntity.getCarSelfImages() == null) return;
// A failure while setting up the banner only shows a toast, and the image column below is still
// filled.
try {
// One empty title per image keeps the title list as long as the image list.
List<String> list = new ArrayList<>();
for (int i = 0, len = carInfoEntity.getCarSelfImages().size(); i < len; i++) {
list.add("");
}
banner.setBannerStyle(4);
//设置图片加载器
banner.setImageLoader(loader);
//设置banner动画效果
banner.setBannerAnimation(Transformer.ZoomOutSlide);
//设置自动轮播
banner.isAutoPlay(true);
//设置轮播时间
banner.setDelayTime(5000);
//设置图片集合
banner.setImages(carInfoEntity.getCarSelfImages());
//设置轮播图的标题集合
banner.setBannerTitles(list);
//banner设置方法全部调用完毕时最后调用
banner.start();
} catch (Exception e) {
ToastHelper.show(getContext(), "不能进行图片播放");
}

// The banner shows every image. Only entries of resourcesType 1 with a non-empty URL are added as
// rows to llCar, which is appended to rather than cleared.
for (AddCarInfoEntity.ImagesBean imageUrl : carInfoEntity.getCarSelfImages()) {
if (imageUrl.getResourcesType() == 1) {
if (!StringUtils.emptyOrNull(imageUrl.getResourcesUrl())) {
ItemImageView item = new ItemImageView(getContext(), imageUrl.getResourcesUrl());
llCar.addView(item);
}
}
}
}

/**
 * Appends 【name】, the content, the unit and a newline to contentDetail. Null or empty content is
 * skipped, so missing fields leave no line.
 */
private void addContent(String name, String content, String unit) {
if (StringUtils.emptyOrNull(content)) return;
contentDetail += "【" + name + "】" + content + unit + "\n";
}

@Override
public void getStementSuc(CarStmentEntity entity) {
// tvInfo2 shows the plan's down payment; for example, a first pay of 3 gives "首付3万开回家".
tvInfo2.setText("首付"+entity.getFirstPay() +"万开回家");
}

private MyImageLoader loader;

@Override
public void doFail(Throwable e) {

}

@Override
public void showLoading() {


}

@Override
public void hideLoading() {

}

/**
 * Receives each element of the list given to setImages, so that list must hold ImagesBean objects
 * or the cast fails. It loads the URL with Glide from mContext rather than from the context
 * argument.
 */
class MyImageLoader extends ImageLoader {
@Override
public void displayImage(Context context, Object path, ImageView imageView) {
AddCarInfoEntity.ImagesBean entity = (AddCarInfoEntity.ImagesBean) path;
Glide.with(mContext)
.load(entity.getResourcesUrl())
.into(imageView);
}
}

@BindView(R.id.tvDetailMode)
TextView tvDetailMode;

@BindView(R.id.tvTitle)
TextView tvTitle;
@BindView(R.id.cvBelong)
CarInfoItemView cvBelong;
@BindView(R.id.cvClivta)
CarInfoItemView cvClivta;
@BindView(R.id.cvCi)
CarInfoItemView cvCi;
@BindView(R.id.cvYearlyCheck)
CarInfoItemView cvYearlyCheck;
@BindView(R.id.cvEpa)
CarInfoItemView cvEpa;
@BindView(R.id.cvMileage)
CarInfoItemView cvMileage;
@BindView(R.id.cvGearbox)
CarInfoItemView cvGearbox;
@BindView(R.id.cvColor)
CarInfoItemView cvColor;
@BindView(R.id.cvNature)
CarInfoItemView cvNature;
@BindView(R.id.cvFirstLicense)
CarInfoItemView cvFirstLicense;
@BindView(R.id.cvLocation)
CarInfoItemView cvLocation;
@BindView(R.id.cvKeyNum)
CarInfoItemView cvKeyNum;
/**
 * tvInfo and tvNow are set in getCarSuc, and tvInfo2 in getStementSuc.
 */
@BindView(R.id.tvInfo)
TextView tvInfo;
@BindView(R.id.tvNow)
TextView tvNow;
@BindView(R.id.tvInfo2)
TextView tvInfo2;
}
