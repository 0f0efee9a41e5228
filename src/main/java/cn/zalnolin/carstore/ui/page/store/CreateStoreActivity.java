package cn.zalnolin.carstore.ui.page.store;

//新建门店
public class CreateStoreActivity  {
}
