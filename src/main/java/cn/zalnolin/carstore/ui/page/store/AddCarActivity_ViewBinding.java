/*
 * Connects the add-car screen to its layout. It finds each required view, stores most of them in
 * the activity's fields and attaches a debounced click listener to the interactive ones. Every
 * listener forwards the clicked view to the activity's one onclick method. Construction must
 * happen after the activity's content view exists, because each lookup throws on a missing id.
 * unbind undoes the work once by nulling the activity's fields and detaching each listener, and a
 * second call throws.
 */
package cn.zalnolin.carstore.ui.page.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.ui.widget.MyRatingStar;

public class AddCarActivity_ViewBinding implements Unbinder {
  /**
   * This is held only until unbind, and the null check on it is the only guard against unbinding
   * twice.
   */
  private AddCarActivity target;

  /**
   * Fields of this kind keep each click view so unbind can remove its listener. Some of these
   * views, such as the one for ivCi, have no matching field on the activity, so this is the only
   * reference to them.
   */
  private View viewLlShowMore;

  private View viewRlDetailEngine;

  private View viewIvCi;

  private View viewIvClivta;

  private View viewIvVin;

  private View viewLlBrand;

  private View viewTvExact;

  private View viewTvHandle;

  private View viewLlKey;

  private View viewLlStandard;

  private View viewLlNature;

  private View viewRlSale;

  private View viewTvIncome;

  private View viewTvDetail;

  private View viewTvDatum;

  private View viewIvAddCar;

  private View viewIvAddCondition;

  private View viewRlOwner;

  private View viewIvAddPager;

  private View viewLlFirst;

  private View viewRlSoldTime;

  private View viewLlCheck;

  private View viewRlBusiness;

  private View viewLlFactory;

  private View viewRlTraffic;

  private View viewTvTag;

  private View viewRlout;

  private View viewRlInside;

  private View viewTvGearbox;

  private View viewLlAddress;

  private View viewLlArea;

  private View viewTvPrepare;

  private View viewTvPrepareIng;

  private View viewTvPrepareReady;

  private View viewTvPrepareUser;

  private View viewTvPrepareFinish;

  private View viewTvSave;

  private View viewTvCopy;

  private View viewIvRight;

  private View viewTvStoreAddress;

  private View viewTvCustomer;

  /**
   * This constructor uses the window's decor view as the search root, so ids anywhere in the
   * activity's window are found. setContentView must already have run, or the first required
   * lookup throws. The UiThread annotation marks it as main-thread only, as view access requires.
   */
  @UiThread
  public AddCarActivity_ViewBinding(AddCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * This constructor accepts any root view, so callers can bind against a layout other than the
   * full window. target is final because each anonymous listener below captures it.
   */
  @UiThread
  public AddCarActivity_ViewBinding(final AddCarActivity target, View source) {
    this.target = target;

    // One local is reused for each view that needs both a field and a listener, or only a
    // listener.
    View view;
    // A plain field binding looks the view up under source and casts it in one step. A missing id
    // or the wrong class throws IllegalStateException, and its message carries the quoted
    // description.
    target.rlInput = Utils.findRequiredViewAsType(source, R.id.rlInput, "field 'rlInput'", RelativeLayout.class);
    target.rlBrand = Utils.findRequiredViewAsType(source, R.id.rlBrand, "field 'rlBrand'", RelativeLayout.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tvBrand, "field 'tvBrand'", TextView.class);
    target.etBrand = Utils.findRequiredViewAsType(source, R.id.etBrand, "field 'etBrand'", EditText.class);
    // A view that is both a field and a click source is looked up once with findRequiredView. The
    // description names both uses, so a missing-id error says what depended on the view.
    view = Utils.findRequiredView(source, R.id.tvGearbox, "field 'tvGearbox' and method 'onclick'");
    // castView checks the class separately, so the error for a wrong type mentions only the field.
    target.tvGearbox = Utils.castView(view, R.id.tvGearbox, "field 'tvGearbox'", TextView.class);
    // The view is stored here as a plain View so unbind can detach its listener without the
    // activity's field, which unbind nulls first.
    viewTvGearbox = view;
    // The debouncing wrapper shares one enabled flag across its instances. After any bound click,
    // further clicks on this or another bound view are dropped until a re-enable message posted to
    // the main thread runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through unchanged, and it is the only thing that tells
        // onclick which of these views fired.
        target.onclick(p0);
      }
    });
    // Display-only fields get no listener and no separate view reference here, so unbind only has
    // to null them.
    target.tvEngine = Utils.findRequiredViewAsType(source, R.id.tvEngine, "field 'tvEngine'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tvMore, "field 'tvMore'", TextView.class);
    target.etVin = Utils.findRequiredViewAsType(source, R.id.etVin, "field 'etVin'", EditText.class);
    target.tvFirstLicense = Utils.findRequiredViewAsType(source, R.id.tvFirstLicense, "field 'tvFirstLicense'", TextView.class);
    target.etMileage = Utils.findRequiredViewAsType(source, R.id.etMileage, "field 'etMileage'", EditText.class);
    target.tvExteriorColor = Utils.findRequiredViewAsType(source, R.id.tvExteriorColor, "field 'tvExteriorColor'", TextView.class);
    target.tvInnerColor = Utils.findRequiredViewAsType(source, R.id.tvInnerColor, "field 'tvInnerColor'", TextView.class);
    target.tvStandard = Utils.findRequiredViewAsType(source, R.id.tvStandard, "field 'tvStandard'", TextView.class);
    target.tvFactory = Utils.findRequiredViewAsType(source, R.id.tvFactory, "field 'tvFactory'", TextView.class);
    target.tvYearlyCheck = Utils.findRequiredViewAsType(source, R.id.tvYearlyCheck, "field 'tvYearlyCheck'", TextView.class);
    target.tvTraffic = Utils.findRequiredViewAsType(source, R.id.tvTraffic, "field 'tvTraffic'", TextView.class);
    target.tvBusiness = Utils.findRequiredViewAsType(source, R.id.tvBusiness, "field 'tvBusiness'", TextView.class);
    target.tvNature = Utils.findRequiredViewAsType(source, R.id.tvNature, "field 'tvNature'", TextView.class);
    target.tvKey = Utils.findRequiredViewAsType(source, R.id.tvKey, "field 'tvKey'", TextView.class);
    target.tvSale = Utils.findRequiredViewAsType(source, R.id.tvSale, "field 'tvSale'", TextView.class);
    // ivAddCar, ivAddPager and ivAddCondition follow the same find, cast, store and listen
    // sequence as tvGearbox.
    view = Utils.findRequiredView(source, R.id.ivAddCar, "field 'ivAddCar' and method 'onclick'");
    target.ivAddCar = Utils.castView(view, R.id.ivAddCar, "field 'ivAddCar'", ImageView.class);
    viewIvAddCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Lookup order only decides which error surfaces first when several ids are missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.ivAddPager, "field 'ivAddPager' and method 'onclick'");
    target.ivAddPager = Utils.castView(view, R.id.ivAddPager, "field 'ivAddPager'", ImageView.class);
    viewIvAddPager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAddCondition, "field 'ivAddCondition' and method 'onclick'");
    target.ivAddCondition = Utils.castView(view, R.id.ivAddCondition, "field 'ivAddCondition'", ImageView.class);
    viewIvAddCondition = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // If any lookup throws, the constructor stops at that point. Fields and listeners set before
    // it stay in place, and no binding object is returned to call unbind on. The three count
    // fields here are display-only.
    target.tvPaperCount = Utils.findRequiredViewAsType(source, R.id.tvPaperCount, "field 'tvPaperCount'", TextView.class);
    target.tvConditionCount = Utils.findRequiredViewAsType(source, R.id.tvConditionCount, "field 'tvConditionCount'", TextView.class);
    target.tvCarCount = Utils.findRequiredViewAsType(source, R.id.tvCarCount, "field 'tvCarCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onclick'");
    target.ivRight = Utils.castView(view, R.id.ivRight, "field 'ivRight'", ImageView.class);
    viewIvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.etSalePrice = Utils.findRequiredViewAsType(source, R.id.etSalePrice, "field 'etSalePrice'", EditText.class);
    target.etFloorPrice = Utils.findRequiredViewAsType(source, R.id.etFloorPrice, "field 'etFloorPrice'", EditText.class);
    // tvDatum and tvTag are clickable text fields. etNotice between them is an EditText field, and
    // this binding adds no listener for its text input.
    view = Utils.findRequiredView(source, R.id.tvDatum, "field 'tvDatum' and method 'onclick'");
    target.tvDatum = Utils.castView(view, R.id.tvDatum, "field 'tvDatum'", TextView.class);
    viewTvDatum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.etNotice = Utils.findRequiredViewAsType(source, R.id.etNotice, "field 'etNotice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvTag, "field 'tvTag' and method 'onclick'");
    target.tvTag = Utils.castView(view, R.id.tvTag, "field 'tvTag'", TextView.class);
    viewTvTag = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tvOwner = Utils.findRequiredViewAsType(source, R.id.tvOwner, "field 'tvOwner'", TextView.class);
    target.etCarNum = Utils.findRequiredViewAsType(source, R.id.etCarNum, "field 'etCarNum'", EditText.class);
    // rsLevel uses the app's MyRatingStar widget, so the layout must declare that class or a
    // subclass under this id for the cast to pass.
    target.rsLevel = Utils.findRequiredViewAsType(source, R.id.rsLevel, "field 'rsLevel'", MyRatingStar.class);
    target.etCarNotice = Utils.findRequiredViewAsType(source, R.id.etCarNotice, "field 'etCarNotice'", EditText.class);
    target.etCarCondition = Utils.findRequiredViewAsType(source, R.id.etCarCondition, "field 'etCarCondition'", EditText.class);
    // tvExact and tvHandle are bound back to back with identical wiring, so onclick can tell them
    // apart only as different views.
    view = Utils.findRequiredView(source, R.id.tvExact, "field 'tvExact' and method 'onclick'");
    target.tvExact = Utils.castView(view, R.id.tvExact, "field 'tvExact'", TextView.class);
    viewTvExact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvHandle, "field 'tvHandle' and method 'onclick'");
    target.tvHandle = Utils.castView(view, R.id.tvHandle, "field 'tvHandle'", TextView.class);
    viewTvHandle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // tvTotalPay shares its id name with a view bound by the sold-bill fragment. Each lookup is
    // scoped to its own source root, so the two do not clash.
    target.tvTotalPay = Utils.findRequiredViewAsType(source, R.id.tvTotalPay, "field 'tvTotalPay'", TextView.class);
    target.tvTotalIncome = Utils.findRequiredViewAsType(source, R.id.tvTotalIncome, "field 'tvTotalIncome'", TextView.class);
    target.tvTotalProfit = Utils.findRequiredViewAsType(source, R.id.tvTotalProfit, "field 'tvTotalProfit'", TextView.class);
    // tvCustomer is the only clickable view among the text fields bound around it. tvCollectDate,
    // tvArea and tvAddress stay display-only.
    view = Utils.findRequiredView(source, R.id.tvCustomer, "field 'tvCustomer' and method 'onclick'");
    target.tvCustomer = Utils.castView(view, R.id.tvCustomer, "field 'tvCustomer'", TextView.class);
    viewTvCustomer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tvCollectDate = Utils.findRequiredViewAsType(source, R.id.tvCollectDate, "field 'tvCollectDate'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'tvArea'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    // llMore is only a field, while llShowMore below is clickable. Clicks on llShowMore reach
    // onclick, but clicks on llMore get no listener from this binding.
    target.llMore = Utils.findRequiredViewAsType(source, R.id.llMore, "field 'llMore'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llShowMore, "field 'llShowMore' and method 'onclick'");
    target.llShowMore = Utils.castView(view, R.id.llShowMore, "field 'llShowMore'", LinearLayout.class);
    viewLlShowMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tvMarkMileage = Utils.findRequiredViewAsType(source, R.id.tvMarkMileage, "field 'tvMarkMileage'", TextView.class);
    target.tvMarkStandard = Utils.findRequiredViewAsType(source, R.id.tvMarkStandard, "field 'tvMarkStandard'", TextView.class);
    target.tvMarkFactory = Utils.findRequiredViewAsType(source, R.id.tvMarkFactory, "field 'tvMarkFactory'", TextView.class);
    target.rlAdress = Utils.findRequiredViewAsType(source, R.id.rlAdress, "field 'rlAdress'", RelativeLayout.class);
    target.rlArea = Utils.findRequiredViewAsType(source, R.id.rlArea, "field 'rlArea'", RelativeLayout.class);
    // rlSale is looked up with findRequiredView and cast to RelativeLayout, and the same view also
    // gets a click listener. rlArea and rlNum around it are fields only.
    view = Utils.findRequiredView(source, R.id.rlSale, "field 'rlSale' and method 'onclick'");
    target.rlSale = Utils.castView(view, R.id.rlSale, "field 'rlSale'", RelativeLayout.class);
    viewRlSale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.rlNum = Utils.findRequiredViewAsType(source, R.id.rlNum, "field 'rlNum'", RelativeLayout.class);
    // tvStoreAddress is clickable and is a separate view from the tvAddress field. The rlAdress
    // container is a field only, and llAddress is wired later as a click-only view.
    view = Utils.findRequiredView(source, R.id.tvStoreAddress, "field 'tvStoreAddress' and method 'onclick'");
    target.tvStoreAddress = Utils.castView(view, R.id.tvStoreAddress, "field 'tvStoreAddress'", TextView.class);
    viewTvStoreAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Five prepare text views are clickable and stored. The four prepare RelativeLayouts between
    // them are plain fields, so only the text views deliver clicks to onclick.
    view = Utils.findRequiredView(source, R.id.tvPrepare, "field 'tvPrepare' and method 'onclick'");
    target.tvPrepare = Utils.castView(view, R.id.tvPrepare, "field 'tvPrepare'", TextView.class);
    viewTvPrepare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPrepareUser, "field 'tvPrepareUser' and method 'onclick'");
    target.tvPrepareUser = Utils.castView(view, R.id.tvPrepareUser, "field 'tvPrepareUser'", TextView.class);
    viewTvPrepareUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.rlPrepareUser = Utils.findRequiredViewAsType(source, R.id.rlPrepareUser, "field 'rlPrepareUser'", RelativeLayout.class);
    // Each prepare text view and its RelativeLayout are looked up independently, so the text view
    // does not have to sit inside that layout for binding to succeed.
    view = Utils.findRequiredView(source, R.id.tvPrepareReady, "field 'tvPrepareReady' and method 'onclick'");
    target.tvPrepareReady = Utils.castView(view, R.id.tvPrepareReady, "field 'tvPrepareReady'", TextView.class);
    viewTvPrepareReady = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.rlPrepareReady = Utils.findRequiredViewAsType(source, R.id.rlPrepareReady, "field 'rlPrepareReady'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvPrepareIng, "field 'tvPrepareIng' and method 'onclick'");
    target.tvPrepareIng = Utils.castView(view, R.id.tvPrepareIng, "field 'tvPrepareIng'", TextView.class);
    viewTvPrepareIng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.rlPrepareIng = Utils.findRequiredViewAsType(source, R.id.rlPrepareIng, "field 'rlPrepareIng'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvPrepareFinish, "field 'tvPrepareFinish' and method 'onclick'");
    target.tvPrepareFinish = Utils.castView(view, R.id.tvPrepareFinish, "field 'tvPrepareFinish'", TextView.class);
    viewTvPrepareFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // llPrepare and rlFirst are fields only. llFirst, bound further down, is a click source with
    // no activity field.
    target.rlPrepareFinish = Utils.findRequiredViewAsType(source, R.id.rlPrepareFinish, "field 'rlPrepareFinish'", RelativeLayout.class);
    target.llPrepare = Utils.findRequiredViewAsType(source, R.id.llPrepare, "field 'llPrepare'", LinearLayout.class);
    target.rlFirst = Utils.findRequiredViewAsType(source, R.id.rlFirst, "field 'rlFirst'", RelativeLayout.class);
    // The two Switch fields get no listener here, so any reaction to toggling them has to be set
    // up by the activity itself.
    target.switch1 = Utils.findRequiredViewAsType(source, R.id.switch1, "field 'switch1'", Switch.class);
    // rvTemp is bound as a RecyclerView field only, and this binding does not touch its adapter or
    // layout manager.
    target.rvTemp = Utils.findRequiredViewAsType(source, R.id.rvTemp, "field 'rvTemp'", RecyclerView.class);
    target.switchAsync = Utils.findRequiredViewAsType(source, R.id.switchAsync, "field 'switchAsync'", Switch.class);
    target.etMsg = Utils.findRequiredViewAsType(source, R.id.etMsg, "field 'etMsg'", EditText.class);
    target.tvReceiver = Utils.findRequiredViewAsType(source, R.id.tvReceiver, "field 'tvReceiver'", TextView.class);
    target.tvReceiveTime = Utils.findRequiredViewAsType(source, R.id.tvReceiveTime, "field 'tvReceiveTime'", TextView.class);
    // rlDetailGearbox is a field only, while rlDetailEngine right after it is both a field and a
    // click source.
    target.rlDetailGearbox = Utils.findRequiredViewAsType(source, R.id.rlDetailGearbox, "field 'rlDetailGearbox'", RelativeLayout.class);
    // rlDetailEngine and tvGearbox deliver clicks, while rlDetailGearbox and tvEngine, their
    // counterparts by name, do not.
    view = Utils.findRequiredView(source, R.id.rlDetailEngine, "field 'rlDetailEngine' and method 'onclick'");
    target.rlDetailEngine = Utils.castView(view, R.id.rlDetailEngine, "field 'rlDetailEngine'", RelativeLayout.class);
    viewRlDetailEngine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // From here on each view is a click source only. findRequiredView still throws on a missing
    // id, but nothing is cast, so no type check is made, and the activity has no field for these
    // views.
    view = Utils.findRequiredView(source, R.id.ivCi, "method 'onclick'");
    viewIvCi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClivta, "method 'onclick'");
    viewIvClivta = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivVin, "method 'onclick'");
    viewIvVin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // llBrand is a separate view from the rlBrand field bound at the top, and clicks come from
    // llBrand only.
    view = Utils.findRequiredView(source, R.id.llBrand, "method 'onclick'");
    viewLlBrand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llKey, "method 'onclick'");
    viewLlKey = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llStandard, "method 'onclick'");
    viewLlStandard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llNature, "method 'onclick'");
    viewLlNature = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // tvIncome and tvDetail are pure click sources, held as View and never cast. A different view
    // class under these ids would still bind.
    view = Utils.findRequiredView(source, R.id.tvIncome, "method 'onclick'");
    viewTvIncome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDetail, "method 'onclick'");
    viewTvDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // rlOwner is a click-only container, while tvOwner, bound earlier, is a display field. A
    // layout that drops either id fails at that id's own lookup.
    view = Utils.findRequiredView(source, R.id.rlOwner, "method 'onclick'");
    viewRlOwner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llFirst, "method 'onclick'");
    viewLlFirst = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSoldTime, "method 'onclick'");
    viewRlSoldTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCheck, "method 'onclick'");
    viewLlCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlBusiness, "method 'onclick'");
    viewRlBusiness = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llFactory, "method 'onclick'");
    viewLlFactory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlTraffic, "method 'onclick'");
    viewRlTraffic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlout, "method 'onclick'");
    viewRlout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlInside, "method 'onclick'");
    viewRlInside = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // llAddress and llArea are click sources only and are separate from the rlAdress and rlArea
    // fields bound earlier, so all four ids must exist in the layout.
    view = Utils.findRequiredView(source, R.id.llAddress, "method 'onclick'");
    viewLlAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llArea, "method 'onclick'");
    viewLlArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // tvSave and tvCopy are the last listeners attached. Once the constructor returns without
    // throwing, every listener in it is in place.
    view = Utils.findRequiredView(source, R.id.tvSave, "method 'onclick'");
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCopy, "method 'onclick'");
    viewTvCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  /**
   * CallSuper requires an overriding subclass to call this method, so the fields and listeners
   * still get cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local so the field can be nulled before the clearing work begins.
    AddCarActivity target = this.target;
    // A second unbind fails here with IllegalStateException, because the first call nulled the
    // field on the next line before doing anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views, so the activity does not
    // keep the view tree alive. Any later code in the activity that reads these fields will see
    // null.
    target.rlInput = null;
    target.rlBrand = null;
    target.tvBrand = null;
    target.etBrand = null;
    target.tvGearbox = null;
    target.tvEngine = null;
    target.ivArrow = null;
    target.tvMore = null;
    target.etVin = null;
    target.tvFirstLicense = null;
    target.etMileage = null;
    target.tvExteriorColor = null;
    target.tvInnerColor = null;
    target.tvStandard = null;
    target.tvFactory = null;
    target.tvYearlyCheck = null;
    target.tvTraffic = null;
    target.tvBusiness = null;
    target.tvNature = null;
    target.tvKey = null;
    target.tvSale = null;
    target.ivAddCar = null;
    target.ivAddPager = null;
    target.ivAddCondition = null;
    target.tvPaperCount = null;
    target.tvConditionCount = null;
    target.tvCarCount = null;
    target.ivRight = null;
    target.etSalePrice = null;
    target.etFloorPrice = null;
    target.tvDatum = null;
    target.etNotice = null;
    target.tvTag = null;
    target.tvOwner = null;
    target.etCarNum = null;
    target.rsLevel = null;
    target.etCarNotice = null;
    target.etCarCondition = null;
    target.tvExact = null;
    target.tvHandle = null;
    target.tvTitle = null;
    target.tvTotalPay = null;
    target.tvTotalIncome = null;
    target.tvTotalProfit = null;
    target.tvCustomer = null;
    target.tvCollectDate = null;
    target.tvArea = null;
    target.tvAddress = null;
    target.llMore = null;
    target.llShowMore = null;
    target.tvMarkMileage = null;
    target.tvMarkStandard = null;
    target.tvMarkFactory = null;
    target.rlAdress = null;
    target.rlArea = null;
    target.rlSale = null;
    target.rlNum = null;
    target.tvStoreAddress = null;
    target.tvPrepare = null;
    target.tvPrepareUser = null;
    target.rlPrepareUser = null;
    target.tvPrepareReady = null;
    target.rlPrepareReady = null;
    target.tvPrepareIng = null;
    target.rlPrepareIng = null;
    target.tvPrepareFinish = null;
    target.rlPrepareFinish = null;
    target.llPrepare = null;
    target.rlFirst = null;
    target.switch1 = null;
    target.rvTemp = null;
    target.switchAsync = null;
    target.etMsg = null;
    target.tvReceiver = null;
    target.tvReceiveTime = null;
    target.rlDetailGearbox = null;
    // This is the last activity field, and the view references held by this binding are cleared
    // next.
    target.rlDetailEngine = null;

    // Detaching each listener removes the views' references to the anonymous listeners, which hold
    // the activity through the captured target. After this, neither side keeps the other
    // reachable.
    viewLlShowMore.setOnClickListener(null);
    viewLlShowMore = null;
    viewRlDetailEngine.setOnClickListener(null);
    viewRlDetailEngine = null;
    viewIvCi.setOnClickListener(null);
    viewIvCi = null;
    viewIvClivta.setOnClickListener(null);
    viewIvClivta = null;
    viewIvVin.setOnClickListener(null);
    viewIvVin = null;
    viewLlBrand.setOnClickListener(null);
    viewLlBrand = null;
    viewTvExact.setOnClickListener(null);
    viewTvExact = null;
    viewTvHandle.setOnClickListener(null);
    viewTvHandle = null;
    viewLlKey.setOnClickListener(null);
    viewLlKey = null;
    viewLlStandard.setOnClickListener(null);
    viewLlStandard = null;
    viewLlNature.setOnClickListener(null);
    viewLlNature = null;
    viewRlSale.setOnClickListener(null);
    viewRlSale = null;
    viewTvIncome.setOnClickListener(null);
    viewTvIncome = null;
    viewTvDetail.setOnClickListener(null);
    viewTvDetail = null;
    viewTvDatum.setOnClickListener(null);
    viewTvDatum = null;
    viewIvAddCar.setOnClickListener(null);
    viewIvAddCar = null;
    viewIvAddCondition.setOnClickListener(null);
    viewIvAddCondition = null;
    viewRlOwner.setOnClickListener(null);
    viewRlOwner = null;
    viewIvAddPager.setOnClickListener(null);
    viewIvAddPager = null;
    viewLlFirst.setOnClickListener(null);
    viewLlFirst = null;
    viewRlSoldTime.setOnClickListener(null);
    viewRlSoldTime = null;
    viewLlCheck.setOnClickListener(null);
    viewLlCheck = null;
    viewRlBusiness.setOnClickListener(null);
    viewRlBusiness = null;
    viewLlFactory.setOnClickListener(null);
    viewLlFactory = null;
    viewRlTraffic.setOnClickListener(null);
    viewRlTraffic = null;
    viewTvTag.setOnClickListener(null);
    viewTvTag = null;
    viewRlout.setOnClickListener(null);
    viewRlout = null;
    viewRlInside.setOnClickListener(null);
    viewRlInside = null;
    // Nulling each stored view after detaching it means this binding also stops referencing the
    // view tree, even if the binding object itself is kept.
    viewTvGearbox.setOnClickListener(null);
    viewTvGearbox = null;
    viewLlAddress.setOnClickListener(null);
    viewLlAddress = null;
    viewLlArea.setOnClickListener(null);
    viewLlArea = null;
    viewTvPrepare.setOnClickListener(null);
    viewTvPrepare = null;
    viewTvPrepareIng.setOnClickListener(null);
    viewTvPrepareIng = null;
    viewTvPrepareReady.setOnClickListener(null);
    viewTvPrepareReady = null;
    viewTvPrepareUser.setOnClickListener(null);
    viewTvPrepareUser = null;
    viewTvPrepareFinish.setOnClickListener(null);
    viewTvPrepareFinish = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
    viewTvCopy.setOnClickListener(null);
    viewTvCopy = null;
    // ivRight, tvStoreAddress and tvCustomer are detached last although they were attached early.
    // The order here does not matter because each listener is independent.
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
    viewTvStoreAddress.setOnClickListener(null);
    viewTvStoreAddress = null;
    viewTvCustomer.setOnClickListener(null);
    viewTvCustomer = null;
  }
}
